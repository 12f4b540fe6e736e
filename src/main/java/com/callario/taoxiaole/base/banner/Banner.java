/*
 * ViewPager that shows one picture per url, through an adapter created in the constructor. Each
 * page is a center-cropped ImageView that Glide loads when the pager instantiates it. The page is
 * removed from the container when the pager destroys it. setImages replaces the list and notifies
 * the adapter, so the pages follow the new urls.
 */
package com.callario.taoxiaole.base.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** A row of pictures swiped one at a time, each loaded from its url. */
public class Banner extends ViewPager {
    /**
     * Read by the adapter on every call; change it only through setImages, which notifies the
     * adapter afterwards.
     */
    private final List<String> images = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext()).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setImages(List<String> urls) {
        images.clear();
        images.addAll(urls);
        // Must follow the list change, because ViewPager throws when the adapter's count changes
        // without this notification.
        getAdapter().notifyDataSetChanged();
    }
}
