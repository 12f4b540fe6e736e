/*
 * Renders a loaded UC banner. It inflates the left-image layout and sizes a NativeAdView from the
 * configured ad size or the screen, then adds it to the policy layout. Title, description and
 * cover image are filled from the ad assets, and the clickable views are registered with the SDK.
 * The close text gets a CloseClickListener, the view is stored in processor.container for
 * BannerAdListener's close view, and a show event is sent last.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.R;
import com.ellaza.ads.base.helper.ViewHelper;
import com.ellaza.ads.base.http.request.ImageRequest;
import com.ellaza.ads.base.http.request.RequestQueue;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.base.rt.event.EventDispatcher;
import com.ellaza.ads.c.feedlist.ADSize;
import com.noah.api.NativeAd;
import com.noah.api.NativeAdView;

final class ShowAdTask implements Runnable {

    private BannerAdListener listener;
    private NativeAd ad;

    ShowAdTask(BannerAdListener listener, NativeAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        BannerTemplateProcessor processor = listener.processor;
        Activity activity = listener.activity;
        ViewGroup layout = listener.layout;

        // The configured size comes from the processor's loader. Values above zero are converted
        // with ViewHelper.toPx; any other value is left as is and triggers the screen-based size
        // below.
        ADSize adsize = processor.loader.getAdSize();
        // Inflated with no parent; it is attached later as the NativeAdView's custom view.
        ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.kdsdk_banner_uc_native20_leftimage_ad, null);
        int advalueWidth = adsize.getAdWidth();
        int advalueHeight = adsize.getAdHeight();

        if (advalueWidth > 0) {
            advalueWidth = ViewHelper.toPx(activity, advalueWidth);
        }

        if (advalueHeight > 0) {
            advalueHeight = ViewHelper.toPx(activity, advalueHeight);
        }

        NativeAdView view = new NativeAdView(activity);
        // If either dimension is zero or negative, both are replaced: on a 1080 px wide screen the
        // view becomes 1080 by Math.round(1080 / 6.4F) = 169 px.
        if (advalueWidth <= 0 || advalueHeight <= 0) {
            // 未指定尺寸时按屏幕宽度和 6.4:1 的比例展示
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            advalueWidth = point.x;
            advalueHeight = Math.round(point.x / 6.4F);

            layout.addView(view, new FrameLayout.LayoutParams(advalueWidth, advalueHeight));
        } else {
            layout.addView(view, new FrameLayout.LayoutParams(advalueWidth, advalueHeight));
        }

        ImageView iconHolder = (ImageView) group.findViewById(R.id.ad_image);
        TextView titleHolder = (TextView) group.findViewById(R.id.ad_title);
        TextView descriptionHolder = (TextView) group.findViewById(R.id.ad_desc);
        TextView closeHolder = (TextView) group.findViewById(R.id.ad_close);

        view.setCustomView(group);
        view.setNativeAd(ad);

        NativeAd.NativeAssets assets = ad.getAdAssets();
        String title = assets.getTitle();
        String desc = assets.getDescription();
        String url = assets.getCover().getUrl();

        titleHolder.setText(title);
        descriptionHolder.setText(desc);

        // The image is fetched only for a non-empty URL, and its result arrives through
        // ImageLoadListener or ImageErrorListener.
        if (url != null && !url.isEmpty()) {
            ImageRequest request = new ImageRequest(url, new ImageLoadListener(iconHolder),
                    Bitmap.Config.ARGB_8888, new ImageErrorListener(), (byte) 0);
            RequestQueue.add(request);
        }

        if (closeHolder != null) {
            closeHolder.setOnClickListener(new CloseClickListener(processor, group));
        }

        // The inflated root, icon, title and description are all registered as click targets on
        // the NativeAdView.
        View[] clickViews = new View[4];
        clickViews[0] = group;
        clickViews[1] = iconHolder;
        clickViews[2] = titleHolder;
        clickViews[3] = descriptionHolder;

        ad.registerViewForInteraction(view, clickViews);

        // Set only after the view is registered; until this point BannerAdListener skips adding
        // the close view.
        processor.container = view;
        EventDispatcher.dispatch(Event.obtain("show", listener.entry));
    }
}
