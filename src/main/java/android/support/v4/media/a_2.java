package android.support.v4.media;

import java.util.List;

/** R8's outlined helpers: a list read and a three-part string concatenation. */
public final class a_2 {
    public static Object a(List list, int i) {
        return list.get(i);
    }

    public static String b(String a, String b, String c) {
        return a + b + c;
    }
}
