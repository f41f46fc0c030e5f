/*
 * Base for providers that create sessions of one category. Its stub binder lets a remote caller
 * create sessions, ask whether they are recoverable and read the category, and each of these calls
 * goes to the methods here.
 */
package app.cast.session;

import android.content.Context;

import com.google.android.gms.cast.framework.Session;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public abstract class SessionProvider {
    public final ProviderBinder stub = new ProviderBinder();
    public final Context appContext;
    public final String category;

    public SessionProvider(Context context, String category) {
        Objects.requireNonNull(context, "null reference");
        // Only the application context is kept, not the context that was passed in.
        this.appContext = context.getApplicationContext();

        Preconditions.checkNotEmpty(category);
        this.category = category;
    }

    public abstract Session createSession(String sessionId);

    public abstract boolean isSessionRecoverable();

    public final class ProviderBinder extends SessionProviderStub {
        // Enclosing provider, read by SessionProviderStub.
        final SessionProvider outer = SessionProvider.this;
    }

}
