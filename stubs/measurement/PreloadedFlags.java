// Stand-in for Play services measurement's preloaded flags (only their type is read).
package measurement;

public final class PreloadedFlags {
}
