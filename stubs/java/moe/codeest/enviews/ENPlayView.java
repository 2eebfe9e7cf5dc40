// Stand-in for ENViews (moe.codeest.enviews.ENPlayView): a round play/pause button drawn as a play triangle while
// paused and two bars while playing (no morphing animation).
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs are only handed on to View, and the lines are always white and 4dp wide; ENViews'
     * ENPlayView instead reads its line colour, background line colour and line width from these
     * attributes.
     */
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void play() {
        if (currentState != STATE_PLAY) {
            currentState = STATE_PLAY;
            invalidate();
        }
    }

    public void pause() {
        if (currentState != STATE_PAUSE) {
            currentState = STATE_PAUSE;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, paint);
        float size = radius / 2f;
        if (currentState == STATE_PLAY) {
            canvas.drawLine(cx - size / 2f, cy - size, cx - size / 2f, cy + size, paint);
            canvas.drawLine(cx + size / 2f, cy - size, cx + size / 2f, cy + size, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(cx - size / 2f, cy - size);
            path.lineTo(cx + size, cy);
            path.lineTo(cx - size / 2f, cy + size);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
