// Stand-in for the Cast framework's IMediaRouter implementation: the callbacks by selector on an
// androidx MediaRouter.
package cast.media;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MediaRouterStubImpl extends MediaRouterStub {
    public final Map<MediaRouteSelector, Set<MediaRouter.Callback>> callbacks = new HashMap<>();
    public final MediaRouter mediaRouter;

    public MediaRouterStubImpl(MediaRouter mediaRouter) {
        this.mediaRouter = mediaRouter;
    }
}
