// Stand-in for the Cast framework's base of the device controller listener that CastSessionHolder
// extends.
package cast.media;

public abstract class SessionHolderBase {
}
