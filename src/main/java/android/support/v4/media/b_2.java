package android.support.v4.media;

/** R8's outlined helper: a StringBuilder started with a string. */
public final class b_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
