package v6;

// Stand-in for an ad SDK flag: a.e() reads its value (off by default).
public final class ol {
    public static final ol a = new ol();
    public Object value = Boolean.FALSE;

    public Object e() {
        return value;
    }
}
