/*
 * Gesture listener with two modes picked by constructor. Mode 0 drives a WheelView, turning a
 * fling into scrollBy with the vertical velocity and consuming it; mode 1 serves a
 * TouchController, forwarding long presses to its long-click listener with its view. Flings in
 * mode 1 are reported as not handled, and long presses in mode 0 keep the default behaviour.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.view.TouchController;

import com.contrarywind.view.WheelView;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 0 means target is a WheelView, 1 a TouchController; target is cast according to this value.
     */
    public final int mode;
    public final Object target;

    public WheelGestureListener(WheelView wheelView) {
        this.mode = 0;
        this.target = wheelView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int currentMode = this.mode;
        Object currentTarget = this.target;
        switch (currentMode) {
            case 0:
                WheelView wheelView = (WheelView) currentTarget;
                // Uses only the vertical velocity.
                wheelView.scrollBy(velocityY);
                return true;
            default:
                ((TouchController) currentTarget).getClass();
                // Returning false reports the fling as not handled.
                return false;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 1:
                TouchController controller = (TouchController) this.target;
                View.OnLongClickListener onLongClickListener = controller.longClickListener;
                // With no listener set the long press is ignored.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(controller.view);
                    break;
                }
                break;
            default:
                // Mode 0 keeps the SimpleOnGestureListener default.
                super.onLongPress(motionEvent);
                break;
        }
    }

    public WheelGestureListener(TouchController controller) {
        this.mode = 1;
        this.target = controller;
    }
}
