// Stand-in for the Cast SDK's callback of a tracked request (RequestTracker).
package cast.media;

public interface RequestCallback {
    void onRequestFinished(long requestId, int statusCode, Object data);

    void onRequestReplaced(long requestId);
}
