// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): an ImageView showing a still of its SVGA movie.
// startAnimation plays nothing; it reports onFinished once the run would have ended (frames / FPS x loops), and
// with loops == 0 (endless) it never finishes until stopAnimation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = this::finishRun;
    private boolean isAnimating;
    private int loops;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGAVideoEntity getVideoItem() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        stopAnimation(false);
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem, dynamicItem));
    }

    public void startAnimation() {
        startAnimation(null, false);
    }

    public void startAnimation(SVGARange range) {
        startAnimation(range, false);
    }

    /**
     * No frame is drawn and reverse is ignored here. SVGAPlayer runs an animator over the range,
     * playing it backwards when reverse is set. It also reports onStep for every frame and
     * onRepeat for every loop, and this stub calls neither.
     */
    public void startAnimation(SVGARange range, boolean reverse) {
        stopAnimation(false);
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        SVGADrawable svgaDrawable = (SVGADrawable) drawable;
        svgaDrawable.setCleared(false);
        SVGAVideoEntity videoItem = svgaDrawable.getVideoItem();
        int startFrame = Math.max(0, range == null ? 0 : range.getLocation());
        long lastFrame = Math.min((long) videoItem.getFrames() - 1,
                (long) (range == null ? 0 : range.getLocation()) + (range == null ? Integer.MAX_VALUE : range.getLength()) - 1);
        long frameCount = Math.max(0, lastFrame - startFrame + 1);
        long loopMillis = videoItem.getFPS() > 0 ? frameCount * 1000 / videoItem.getFPS() : 0;
        isAnimating = true;
        if (loops > 0) {
            handler.postDelayed(finishTask, loopMillis * loops);
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(finishTask);
        isAnimating = false;
        Drawable drawable = getDrawable();
        if (clear && drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(true);
        }
    }

    private void finishRun() {
        isAnimating = false;
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(false);
    }
}
