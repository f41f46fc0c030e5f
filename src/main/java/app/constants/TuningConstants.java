package app.constants;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public final class TuningConstants extends DrawableWrapper {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Evaluated during class initialization; the result is not used.
        Math.cos(Math.toRadians(45.0));
    }

    /**
     * Protected in a final class: only code in app.constants can instantiate it.
     */
    protected TuningConstants() {
        super(null);
    }
}
