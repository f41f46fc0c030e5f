package app.cast.session;

import android.content.Context;

import com.google.android.gms.cast.framework.Session;

import common.Checks;

import java.util.Objects;

public abstract class SessionProvider {
    public final ProviderBinder stub = new ProviderBinder();
    public final Context appContext;
    public final String applicationId;

    public SessionProvider(Context context, String applicationId) {
        // A null context fails here with "null reference".
        Objects.requireNonNull(context, "null reference");
        // Keeps the application context rather than the one passed in, so no activity is held.
        this.appContext = context.getApplicationContext();

        Checks.requireNotEmpty(applicationId);
        this.applicationId = applicationId;
    }

    /**
     * May return null. SessionProviderStub then replies with a null interface.
     */
    public abstract Session createSession(String sessionId);

    public abstract boolean isEnabled();

    public final class ProviderBinder extends SessionProviderStub {
        // Enclosing provider, read by SessionProviderStub.
        final SessionProvider outer = SessionProvider.this;
    }

}
