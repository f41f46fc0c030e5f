// Stand-in for the Cast framework's queue-load request of RemoteMediaClient (R8 name f6.d0_2): the
// QUEUE_LOAD message of the items and load options, sent on the media channel; its status comes from
// the queue load's RequestTracker.
package f6;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import cast.media.MediaControlChannel;
import cast.media.RequestCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class d0_2 extends BasePendingResult implements RequestCallback {
    private static final String[] REPEAT_MODES = {"REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE"};
    public final f_2 a;
    public final d6.h_2[] b;
    public final d6.y_2 c;

    public d0_2(f_2 client, GoogleApiClient apiClient, d6.h_2[] items, d6.y_2 options) {
        this.a = client;
        this.b = items;
        this.c = options;
    }

    @Override
    public final void doExecute(GoogleApiClient client) {
        MediaControlChannel channel = a.c;
        long requestId = channel.nextRequestId();
        try {
            JSONObject json = new JSONObject();
            json.put("requestId", requestId);
            json.put("type", "QUEUE_LOAD");
            JSONArray items = new JSONArray();
            for (d6.h_2 item : b) {
                items.put(item.a());
            }
            json.put("items", items);
            if (c.c >= 0 && c.c < REPEAT_MODES.length) {
                json.put("repeatMode", REPEAT_MODES[c.c]);
            }
            json.put("startIndex", c.a);
            if (c.b != -1L) {
                json.put("currentTime", c.b / 1000.0d);
            }
            if (c.d != null) {
                json.put("customData", c.d);
            }
            channel.sendMessage(json.toString(), requestId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        a.q.startRequest(requestId, this);
    }

    @Override
    public final void onRequestFinished(long requestId, int statusCode, Object data) {
        setResult(statusCode);
    }

    @Override
    public final void onRequestReplaced(long requestId) {
        setResult(2103);
    }
}
