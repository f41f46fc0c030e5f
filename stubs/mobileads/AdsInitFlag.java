// Stand-in for the ad SDK's client-side init flags: USE_PRIMARY_EXECUTOR and
// USE_SECONDARY_EXECUTOR choose the background executors AdsExecutors.PRIMARY and
// AdsExecutors.SECONDARY; both off here, so initialisation runs on the calling thread.
package mobileads;

public final class AdsInitFlag {

    public static final AdsInitFlag USE_PRIMARY_EXECUTOR = new AdsInitFlag(Boolean.FALSE);

    public static final AdsInitFlag USE_SECONDARY_EXECUTOR = new AdsInitFlag(Boolean.FALSE);

    private final Object value;

    private AdsInitFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
