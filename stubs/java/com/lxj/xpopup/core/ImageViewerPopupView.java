// Stand-in for XPopup (com.lxj.xpopup.core.ImageViewerPopupView): a full-screen pager of pictures loaded by the
// image loader, starting at the given position, with an "n/total" indicator; tapping a picture dismisses it.
// No zoom, drag or transition animation.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected FrameLayout container;
    protected ViewPager pager;
    protected TextView tv_pager_indicator;
    public List<Object> urls = new ArrayList<>();
    public XPopupImageLoader imageLoader;
    public OnSrcViewUpdateListener srcViewUpdateListener;
    public int position;
    public Rect rect = null;
    public ImageView srcView;
    public boolean isShowPlaceholder = true;
    public int placeholderColor = -1;
    public int placeholderStrokeColor = -1;
    public int placeholderRadius = -1;
    /**
     * Nothing in this stub reads this flag and it shows no save button, while XPopup offers one
     * for the current picture when it is true.
     */
    public boolean isShowSaveBtn = true;
    public boolean isShowIndicator = true;
    /**
     * getCount below ignores this flag, so paging stops at both ends here; in XPopup a true value
     * lets the pages wrap around.
     */
    public boolean isInfinite = false;
    public int bgColor = Color.rgb(32, 36, 46);

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener srcViewUpdateListener) {
        this.srcViewUpdateListener = srcViewUpdateListener;
        return this;
    }

    /** Sets the picture the viewer opens from and records where it is on screen. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        if (srcView != null) {
            int[] location = new int[2];
            srcView.getLocationInWindow(location);
            int left = location[0] - getActivityContentLeft();
            rect = new Rect(left, location[1], left + srcView.getWidth(), location[1] + srcView.getHeight());
        }
        return this;
    }

    @Override
    protected void addInnerContent() {
        pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        container.addView(pager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tv_pager_indicator = new TextView(getContext());
        tv_pager_indicator.setTextColor(Color.WHITE);
        int margin = (int) (30 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        container.addView(tv_pager_indicator, indicatorParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                showPagerIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
                }
            }
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        setBackground(null);
        container.setBackgroundColor(bgColor);
        pager.setAdapter(new PhotoAdapter());
        pager.setCurrentItem(position, false);
        showPagerIndicator();
    }

    protected void showPagerIndicator() {
        if (isShowIndicator && urls.size() > 1) {
            tv_pager_indicator.setVisibility(View.VISIBLE);
            tv_pager_indicator.setText((position + 1) + "/" + urls.size());
        } else {
            tv_pager_indicator.setVisibility(View.GONE);
        }
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup parent, int index) {
            ImageView photoView = new ImageView(parent.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Object url = urls.get(index);
            if (imageLoader != null && url != null) {
                imageLoader.loadImage(index, url, photoView);
            }
            photoView.setOnClickListener(v -> dismiss());
            parent.addView(photoView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup parent, int index, @NonNull Object object) {
            parent.removeView((View) object);
        }
    }
}
