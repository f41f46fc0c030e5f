package android.support.v4.media;

import java.util.List;

/** R8's outlined helper: a list read. */
public final class a_2 {
    public static Object a(List list, int i) {
        return list.get(i);
    }
}
