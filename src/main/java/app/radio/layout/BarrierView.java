package app.radio.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.solver.widgets.Barrier;

public final class BarrierView extends androidx.constraintlayout.widget.ConstraintHelper {
    public Barrier barrier;
    public BarrierView(Context context) {
        super(context);
        // Starts as View.GONE (8).
        setVisibility(View.GONE);
    }
    @Override
    public final void init(AttributeSet attrs) {
        barrier = new Barrier();
        // The barrier is handed to the superclass before validateParams() runs.
        super.mHelperWidget=barrier;
        validateParams();
    }

    public int getType() {
        return type;
    }

    public int resolvedType;

    public int type;

    /**
     * barrier is set by init(), which ConstraintHelper's constructor runs, so it is there before
     * this or setType can be called.
     */
    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        barrier.setAllowsGoneWidget(allowsGoneWidget);
    }

    public void setType(int type) {
        this.type = type;
        // type keeps the requested value; resolvedType is what the barrier gets. In right-to-left
        // layouts (direction 1), 5 becomes 1 and 6 becomes 0; otherwise 5 becomes 0 and 6 becomes
        // 1.
        resolvedType = type;

        // Types 5 and 6 are mirrored for right-to-left layouts
        if (View.LAYOUT_DIRECTION_RTL == getResources().getConfiguration().getLayoutDirection()) {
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
        barrier.setBarrierType(resolvedType);
    }
}
