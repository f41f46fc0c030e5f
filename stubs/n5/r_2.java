// Stand-in for the ad SDK's client singleton (R8 n5.r_2): d is the instance, c its flag reader,
// a(flag) the flag's value.
package n5;

import v6.yj;

public final class r_2 {

    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(yj flag) {
            return flag.value;
        }
    }
}
