package ads.request;

/**
 * Adds no members of its own; it only re-exposes d_2 under this name.
 */
@Deprecated
public interface LegacyAdCallback extends d_2 {
}
