// Stand-in for Play services' Preconditions (R8 name k6.m_2): the main-thread check the cast code makes.
package k6;

import android.os.Looper;

public final class m_2 {
    public static void e(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
