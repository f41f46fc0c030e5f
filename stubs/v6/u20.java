// Stand-in for the ad SDK's logger (R8 v6.u20): logs under the tag "Ads".
package v6;

import android.util.Log;

public final class u20 {

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
