// Stand-in for Play services measurement's flag supplier: r.a() gives the flag set, c() and k() read
// two of its flags (their default values).
package c7;

public final class fa {
    public static final fa r = new fa();
    public long c;
    public Object k = Boolean.FALSE;

    public fa a() {
        return this;
    }

    public long c() {
        return c;
    }

    public Object k() {
        return k;
    }
}
