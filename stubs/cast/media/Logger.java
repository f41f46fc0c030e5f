// Stand-in for the Cast SDK's internal logger: debug lines under a log tag, each after an optional
// prefix (tag).
package cast.media;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String name;
    public String tag;

    public Logger(String name) {
        this.name = name;
    }

    public final void log(String message) {
        Log.d(name, tag == null ? message : tag + message);
    }

    public final void log(String format, Object... args) {
        log(String.format(Locale.ROOT, format, args));
    }
}
