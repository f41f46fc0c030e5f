// Stand-in for Play services measurement's holder of the preloaded flags.
package measurement;

public final class PreloadedFlagsHolder {
    public static final PreloadedFlags PRELOADED = new PreloadedFlags();
}
