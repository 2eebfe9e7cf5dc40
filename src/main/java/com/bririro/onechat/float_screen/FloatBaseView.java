/*
 * Shows a banner view over the current activity's window and later removes it. The constructor
 * inflates the subclass layout into the decor view, fades it in over 500 ms, and starts a 6 s
 * timer that removes the view when it ends. An upward drag removes the view sooner by sliding it
 * off the top first. Removal cancels the timer as well.
 */
package com.bririro.onechat.float_screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class FloatBaseView implements View.OnTouchListener {
    protected Activity curActivity;
    protected ViewGroup decorView;
    protected View contentView;
    /**
     * Raw screen coordinates recorded on ACTION_DOWN and compared with each ACTION_MOVE.
     */
    private int downX;
    private int downY;
    private CountDownTimer countDownTimer;
    /**
     * Set once the drag threshold is crossed and never reset, so each instance is dismissed by
     * drag at most once.
     */
    private boolean dismissing;
    protected static final int ANIM_DURATION = 600;

    /**
     * Order matters: the view must exist before showView animates its alpha, and subclasses read
     * contentView right after super returns.
     */
    public FloatBaseView(Activity activity){
        curActivity=activity;
        initNotifyView();
        showView();
        startCountDown();



    }



    private void initNotifyView() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(curActivity);
        // Inflated without a parent, so the layout params are set by hand below: full width, with
        // height wrapped to the content.
        contentView = mLayoutInflater.inflate(getLayoutId(), null);
        contentView.setClickable(false);
        contentView.setFocusable(false);
        contentView.setOnTouchListener(this);
        decorView = (ViewGroup) curActivity.getWindow().getDecorView();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(lp);
        // With no decor view the banner is never attached, yet the fade and the timer still run.
        if (decorView != null) {
            decorView.addView(contentView);
        }
    }

    /**
     * Called when the timer ends and when the drag animation ends; it detaches the view and
     * cancels the timer so the timer cannot fire later.
     */
    private void removeContentView() {

        if (contentView != null && decorView != null) {
            decorView.removeView(contentView);
        }
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    private void showView() {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f,1f);
        alphaAnimator.setDuration(500);

        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // The animated fraction from 0 to 1 maps straight to alpha, so at 250 ms the
                // banner is half opaque.
                contentView.setAlpha(fraction);
            }
        });
        alphaAnimator.start();
    }

    private void startCountDown() {
        // A single 6000 ms run whose 1000 ms ticks do nothing; only onFinish has an effect.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                removeContentView();
            }
        };
        countDownTimer.start();
    }

    public abstract int getLayoutId();

    public void animDismiss() {
        if (contentView == null) {
            return;
        }
        // Slides the view 700 px upward over ANIM_DURATION, which is 600 ms, and removes it when
        // the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", 0f, -700f);
        animator.setDuration(ANIM_DURATION);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeContentView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();

                int deltaX = moveX - downX;
                int deltaY = moveY - downY;
                // In raw screen pixels, an upward drag of more than 80 from the down point
                // dismisses the banner. Later MOVEs past the threshold do not start another
                // animation.
                if (deltaY < -80 && !dismissing) {
                    dismissing = true;
                    animDismiss();


                }
                break;
            default:
                break;

        }


        // Returns true for every action so that this view keeps receiving the MOVE events of a
        // gesture that began on it.
        return true;
    }
}
