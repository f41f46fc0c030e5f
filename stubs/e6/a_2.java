// Stand-in for the Cast framework's CastButtonFactory (R8 name e6.a_2): puts the cast route selector
// on a menu item's androidx MediaRouteActionProvider.
package e6;

import android.content.Context;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final List<WeakReference<MenuItem>> a = new ArrayList<>();
    public static final List<WeakReference<MediaRouteButton>> b = new ArrayList<>();

    public static void a(Context context, MenuItem item) {
        if (!(MenuItemCompat.getActionProvider(item) instanceof MediaRouteActionProvider)) {
            throw new IllegalArgumentException();
        }
        MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
        b_2 castContext = b_2.e(context);
        if (castContext != null) {
            provider.setRouteSelector(castContext.a());
        }
    }
}
