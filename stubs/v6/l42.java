// Stand-in for the ad SDK's copy of protobuf's ExtensionRegistryLite: c is the empty registry.
package v6;

import com.google.protobuf.ExtensionRegistryLite;

public final class l42 {
    public static final ExtensionRegistryLite c = ExtensionRegistryLite.getEmptyRegistry();
}
