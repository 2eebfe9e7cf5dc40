// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a full-screen layer added over the activity's decor view
// that holds the popup's implementation layout, dismisses on back or an outside tap as configured, and runs
// onCreate (once), onShow and onDismiss in that order. No show/dismiss animations are played.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * A popup is a layer added straight into the activity's decor view, so back presses and taps reach
 * it through that view tree and the activity's back dispatcher. show() and dismiss() finish their
 * work before they return, and the popup's own lifecycle follows them: created on the first show,
 * resumed on each show, stopped on each dismiss and destroyed by destroy() or with its host
 * activity. Once destroyed, a popup ignores show(). In the library, onShow and onDismiss come only
 * after the show or dismiss animation has run, while here they run inside show() and dismiss()
 * themselves.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int DEFAULT_SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final LifecycleRegistry lifecycleRegistry;
    private final int touchSlop;
    private boolean hasCreated;
    private boolean isDestroyed;
    private float downX;
    private float downY;
    private OnBackPressedCallback backPressedCallback;
    private LifecycleOwner hostLifecycleOwner;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The layout the popup shows; 0 means the subclass builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Called once, the first time the popup is shown, after the implementation layout is in place. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** The popup's container: the first child of this layer. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The view inflated from {@link #getImplLayoutId()}. */
    public View getPopupImplView() {
        View content = getPopupContentView();
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return null;
    }

    /** Inflates the implementation layout into the container; the subclasses decide where it sits. */
    protected void addInnerContent() {
        View content = getPopupContentView();
        int layoutId = getImplLayoutId();
        if (layoutId > 0 && content instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) content;
            View implView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            container.addView(implView);
        }
    }

    /** Applies the options of {@link #popupInfo} each time the popup is shown. */
    protected void initPopupContent() {
        if (popupInfo.hasShadowBg || popupInfo.hasBlurBg) {
            setBackgroundColor(popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : DEFAULT_SHADOW_COLOR);
        } else {
            setBackground(null);
        }
    }

    /**
     * Runs synchronously: onShow and, when configured, the soft input have happened by the time
     * this returns. The library instead returns at once and shows the popup after its animation.
     */
    public BasePopupView show() {
        if (isDestroyed || popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalArgumentException("A popup's context must be an Activity");
        }
        if (activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        popupStatus = PopupStatus.Showing;
        if (popupInfo.decorView == null) {
            popupInfo.decorView = (ViewGroup) activity.getWindow().getDecorView();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupInfo.decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!hasCreated) {
            hasCreated = true;
            addInnerContent();
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        initPopupContent();
        watchHost(activity);
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    /**
     * onDismiss runs before this returns, while the library calls it only after its dismiss
     * animation has run.
     */
    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        hideSoftInput();
        unwatchHost();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            // as the library does once its dismiss animation has run, so work the popup started on dismiss can finish
            handler.postDelayed(this::destroy, popupInfo.animationDuration >= 0 ? popupInfo.animationDuration : 300);
        }
    }

    /** Dismisses now, or right after the popup has finished showing. */
    public void smartDismiss() {
        // popupStatus is Showing only while show() is still running, as when this is called from
        // onCreate. Posting dismissTask lets show() finish first, and dismiss() then takes the
        // popup down. In the library, Showing lasts through the whole show animation.
        if (popupStatus == PopupStatus.Showing) {
            handler.post(dismissTask);
        } else {
            dismiss();
        }
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, Math.max(delay, 0));
    }

    /** Ends the popup for good: its lifecycle is destroyed and it can't be shown again. */
    public void destroy() {
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        dismiss();
        unwatchHost();
        handler.removeCallbacksAndMessages(null);
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroy();
    }

    /** Called once when the popup is destroyed (by destroy(), or with its host activity). */
    protected void onDestroy() {
    }

    /** The x position of the activity's content view in its window (non-zero in split or free-form layouts). */
    public int getActivityContentLeft() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return 0;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return 0;
        }
        int[] location = new int[2];
        content.getLocationInWindow(location);
        return location[0];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo == null || isInsideContent(event.getX(), event.getY())) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (popupInfo.isTouchThrough) {
                    if (popupInfo.isDismissOnTouchOutside) {
                        dismiss();
                    }
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.sqrt(dx * dx + dy * dy) < touchSlop && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return !popupInfo.isTouchThrough;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupStatus == PopupStatus.Show) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onBackPressedInPopup();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackPressedInPopup() {
        if (popupInfo != null && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    private boolean isInsideContent(float x, float y) {
        View content = getPopupContentView();
        if (content == null || content.getVisibility() != View.VISIBLE) {
            return false;
        }
        float left = content.getLeft() + content.getTranslationX();
        float top = content.getTop() + content.getTranslationY();
        return x >= left && x < left + content.getWidth() && y >= top && y < top + content.getHeight();
    }

    private void watchHost(Activity activity) {
        // A popup that back doesn't dismiss leaves back to the activity, as a popup in its own window would not
        // see the activity's own back dispatches.
        if (activity instanceof ComponentActivity && backPressedCallback == null
                && popupInfo != null && popupInfo.isDismissOnBackPressed) {
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressedInPopup();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }
        if (activity instanceof LifecycleOwner && hostLifecycleOwner == null) {
            hostLifecycleOwner = (LifecycleOwner) activity;
            hostLifecycleOwner.getLifecycle().addObserver(hostObserver);
        }
    }

    private void unwatchHost() {
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        if (hostLifecycleOwner != null) {
            hostLifecycleOwner.getLifecycle().removeObserver(hostObserver);
            hostLifecycleOwner = null;
        }
    }

    private void openSoftInput() {
        EditText editText = findFirstEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A container that keeps the implementation view within the popup's width and height limits. */
    protected class PopupContainer extends FrameLayout {
        public PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int measureSpec, int exact, int max) {
            if (exact > 0) {
                return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                int mode = MeasureSpec.getMode(measureSpec);
                int size = MeasureSpec.getSize(measureSpec);
                if (mode == MeasureSpec.UNSPECIFIED) {
                    return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
            }
            return measureSpec;
        }
    }
}
