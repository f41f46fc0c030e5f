package androidx.fragment.app;

/** R8's outlined string helper: a(s, i) = s + i. */
public final class d_2 {
    public static String a(String s, int i) {
        return s + i;
    }
}
