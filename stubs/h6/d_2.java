// Stand-in for Play services' GoogleApi (R8 name h6.d_2): an API used from a context; a_2.c = the default settings.
package h6;

import android.content.Context;

public class d_2<O extends h6.a_2.d_2> {
    public d_2(Context context, h6.a_2<O> api, O options, a_2 settings) {
    }

    /** Settings. */
    public static final class a_2 {
        public static final a_2 c = new a_2();
    }
}
