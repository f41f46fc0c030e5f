// Stand-in for an ad SDK flag: a.e() reads its value (off by default).
package v6;

public final class sl {
    public static final sl a = new sl();
    public Object value = Boolean.FALSE;

    public Object e() {
        return value;
    }
}
