// Stand-in for the ad SDK's client singleton: INSTANCE is the instance, flags its flag reader,
// flags.get(flag) the flag's value.
package mobileads;

public final class AdsClient {

    public static final AdsClient INSTANCE = new AdsClient();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(AdsFlag flag) {
            return flag.value;
        }
    }
}
