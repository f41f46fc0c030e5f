/*
 * Holds a DiscoveryManager binder interface, plus one logger tagged DiscoveryManager that all
 * instances share.
 */
package app.cast.session;

import cast.media.Logger;

public final class DiscoveryManagerWrapper {

    public final DiscoveryManager discoveryManager;

    public static final Logger logger = new Logger("DiscoveryManager");

    public DiscoveryManagerWrapper(DiscoveryManager manager) {
        discoveryManager = manager;
    }

}
