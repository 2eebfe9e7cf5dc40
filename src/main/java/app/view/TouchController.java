package app.view;

import android.view.View;

/**
 * The view whose long presses WheelGestureListener (mode 1) reports, and the listener it reports to.
 */
public final class TouchController {
    public final View view;
    public View.OnLongClickListener longClickListener;

    public TouchController(View view) {
        this.view = view;
    }
}
