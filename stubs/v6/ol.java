// Stand-in for an ad SDK flag: a.e() reads its value (off by default).
package v6;

public final class ol {
    public static final ol a = new ol();
    public Object value = Boolean.FALSE;

    public Object e() {
        return value;
    }
}
