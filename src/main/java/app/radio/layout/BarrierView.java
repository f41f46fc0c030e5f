package app.radio.layout;

import android.content.Context;

public final class BarrierView extends androidx.constraintlayout.widget.a_2 {
    public t.b_2 barrier;
    public BarrierView(Context context) {
        super(context);
        // Starts as View.GONE (8).
        setVisibility(8);
    }
    @Override
    public final void b() {
        barrier = new t.b_2();
        // The barrier is handed to the superclass before d() runs.
        super.t=barrier;
        d();
    }

    public int getType() {
        return type;
    }

    public int resolvedType;

    public int type;

    /**
     * barrier stays null until b() runs, so calling this or setType earlier throws
     * NullPointerException.
     */
    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        barrier.m0 = allowsGoneWidget;
    }

    public void setType(int type) {
        this.type = type;
        // type keeps the requested value; resolvedType is what the barrier gets. In right-to-left
        // layouts (direction 1), 5 becomes 1 and 6 becomes 0; otherwise 5 becomes 0 and 6 becomes
        // 1.
        resolvedType = type;

        // Types 5 and 6 are mirrored for right-to-left layouts
        if (1 == getResources().getConfiguration().getLayoutDirection()) {
            if(type == 5) {
                resolvedType = 1;
            }
            else if(type == 6) {
                resolvedType = 0;
            }
        }
        else{
            if(type == 5) {
                resolvedType = 0;
            }
            else if(type == 6) {
                resolvedType = 1;
            }
        }
        barrier.k0 = resolvedType;
    }
}
