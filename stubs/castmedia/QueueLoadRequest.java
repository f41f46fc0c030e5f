// Stand-in for the Cast framework's queue-load request of RemoteMediaClient: the QUEUE_LOAD message
// of the items and load options, sent on the media channel; its status comes from the queue load's
// RequestTracker.
package castmedia;

import cast.media.MediaControlChannel;
import cast.media.RequestCallback;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QueueLoadRequest extends BasePendingResult implements RequestCallback {
    private static final String[] REPEAT_MODES = {"REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE"};
    public final RemoteMediaClient client;
    public final MediaQueueItem[] items;
    public final QueueLoadOptions options;

    public QueueLoadRequest(RemoteMediaClient client, GoogleApiClient apiClient, MediaQueueItem[] items, QueueLoadOptions options) {
        this.client = client;
        this.items = items;
        this.options = options;
    }

    @Override
    public final void doExecute(GoogleApiClient apiClient) {
        MediaControlChannel channel = client.mediaChannel;
        long requestId = channel.nextRequestId();
        try {
            // Unlike the Cast SDK, which throws IllegalArgumentException when the items are empty,
            // startIndex lies outside them or playPosition is negative other than -1, this stub
            // checks none of these and sends such a message as it is.
            JSONObject json = new JSONObject();
            json.put("requestId", requestId);
            json.put("type", "QUEUE_LOAD");
            JSONArray itemsJson = new JSONArray();
            for (MediaQueueItem item : items) {
                itemsJson.put(item.toJson());
            }
            json.put("items", itemsJson);
            if (options.repeatMode >= 0 && options.repeatMode < REPEAT_MODES.length) {
                json.put("repeatMode", REPEAT_MODES[options.repeatMode]);
            }
            json.put("startIndex", options.startIndex);
            if (options.playPosition != -1L) {
                json.put("currentTime", options.playPosition / 1000.0d);
            }
            if (options.customData != null) {
                json.put("customData", options.customData);
            }
            channel.sendMessage(json.toString(), requestId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        client.queueLoadTracker.startRequest(requestId, this);
    }

    @Override
    public final void onRequestFinished(long requestId, int statusCode, Object data) {
        setResult(statusCode);
    }

    @Override
    public final void onRequestReplaced(long requestId) {
        setResult(CastStatusCodes.REPLACED);
    }
}
