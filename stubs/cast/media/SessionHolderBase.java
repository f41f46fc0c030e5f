package cast.media;

/** Stand-in for the Cast framework's base of the device controller listener that CastSessionHolder extends. */
public abstract class SessionHolderBase {
}
