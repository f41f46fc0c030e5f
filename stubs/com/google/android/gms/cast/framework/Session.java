// Stand-in for the Cast framework's Session: a session of a route category, handed to listeners
// wrapped (getProxyWrapper) and driven through its SessionProxyImpl binder.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import app.cast.session.SessionProxyStub;

import dynamic.wrapper.ObjectWrapper;
import dynamic.wrapper.WrappedObject;

public abstract class Session {
    public final Context context;
    public final String category;
    public final String sessionId;
    public final SessionProxyImpl proxy = new SessionProxyImpl();
    private final WrappedObject<Session> wrapper = new WrappedObject<>(this);

    protected Session(Context context, String category, String sessionId) {
        this.context = context;
        this.category = category;
        this.sessionId = sessionId;
    }

    public final ObjectWrapper getProxyWrapper() {
        return wrapper;
    }

    public abstract void start(Bundle extras);

    public abstract void resume(Bundle extras);

    public abstract void end(boolean stopCasting);

    public void onStarting(Bundle extras) {
    }

    public void onResuming(Bundle extras) {
    }

    /** Remaining time of the session, in ms. */
    public long getSessionRemainingTimeMs() {
        return 0L;
    }

    public final class SessionProxyImpl extends SessionProxyStub {
        public final Session outer = Session.this;
    }
}
