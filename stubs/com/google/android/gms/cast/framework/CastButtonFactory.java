// Stand-in for the Cast framework's CastButtonFactory: puts the cast route selector on a menu item's
// androidx MediaRouteActionProvider.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CastButtonFactory {
    public static final List<WeakReference<MenuItem>> menuItems = new ArrayList<>();
    public static final List<WeakReference<MediaRouteButton>> mediaRouteButtons = new ArrayList<>();

    public static void setUpMenuItem(Context context, MenuItem item) {
        if (!(MenuItemCompat.getActionProvider(item) instanceof MediaRouteActionProvider)) {
            throw new IllegalArgumentException();
        }
        MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
        // Unlike the SDK, this stub does not add the item to menuItems, so that list stays empty.
        CastContext castContext = CastContext.getSharedInstanceOrNull(context);
        if (castContext != null) {
            provider.setRouteSelector(castContext.getMergedSelector());
        }
    }
}
