// Stand-in for XPopup's ImageViewerPopupView: a full-screen dialog paging through images.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

import d.w.c.f.g_2;

public class ImageViewerPopupView extends FrameLayout {

    private final List<Object> urls;
    private final XPopupImageLoader loader;
    private final g_2 pageListener;
    private final ViewPager pager;
    private final TextView indicator;
    private ImageView srcView;
    private Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                g_2 pageListener, XPopupImageLoader loader) {
        super(context);
        this.srcView = srcView;
        this.urls = urls;
        this.pageListener = pageListener;
        this.loader = loader;
        setBackgroundColor(Color.BLACK);

        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ImageViewerPopupView.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageViewerPopupView.this.loader.loadImage(index, ImageViewerPopupView.this.urls.get(index), image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                updateIndicator();
                if (ImageViewerPopupView.this.pageListener != null) {
                    ImageViewerPopupView.this.pageListener.a(ImageViewerPopupView.this, index);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        updateIndicator();
    }

    private void updateIndicator() {
        indicator.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
    }

    /**
     * Whether the "page/total" indicator is shown.
     */
    public ImageViewerPopupView d(boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /**
     * Sets the thumbnail the current page belongs to.
     */
    public void a(ImageView srcView) {
        // Only stored here; the image viewer library uses the thumbnail for its zoom transition.
        this.srcView = srcView;
    }

    /**
     * Opens a plain full-screen dialog with no transition, unlike the library, which animates the
     * image out of the thumbnail.
     */
    public ImageViewerPopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(this);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
