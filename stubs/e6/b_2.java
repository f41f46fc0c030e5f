// Stand-in for the Cast framework's CastContext (R8 name e6.b_2): one shared instance per process,
// the route selector of the cast category, and the session manager of the stand-in device.
package e6;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

public final class b_2 {
    // The Default Media Receiver's application id; the app names no receiver of its own.
    public static final String APPLICATION_ID = "CC1AD845";
    private static b_2 instance;
    public final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Null when the shared instance cannot be made. */
    public static b_2 e(Context context) {
        try {
            return c(context);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public final MediaRouteSelector a() {
        return new MediaRouteSelector.Builder()
                .addControlCategory("com.google.android.gms.cast.CATEGORY_CAST/" + APPLICATION_ID).build();
    }
}
