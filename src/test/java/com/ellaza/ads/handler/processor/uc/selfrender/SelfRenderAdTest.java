package com.ellaza.ads.handler.processor.uc.selfrender;

import static com.ellaza.ads.service.ad.entity.ResponseData.FILL_SELF_RENDER;
import static com.ellaza.ads.service.ad.entity.ResponseData.SOURCE_SDK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ellaza.ads.client.AdType;
import com.ellaza.ads.client.NativeADData;
import com.ellaza.ads.handler.processor.AdHandlerFactory;
import com.ellaza.ads.handler.processor.AdTestSupport;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.noah.api.NativeAd;
import com.noah.api.NativeAdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfRenderAdTest extends AdTestSupport {
    private Activity activity;

    @Before
    public void setUp() {
        NativeAd.fill("feed-slot", "新人礼包", "首单立减", "https://ads.example/cover.png");
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    }

    private SelfRenderAdProcessor load(Recorder[] recorder, int esp) throws Exception {
        AdEntity entity = entity(activity, null, AdType.INFORMATION_FLOW, null, 75, SOURCE_SDK, false, FILL_SELF_RENDER, "feed-slot");
        entity.getAdLoader().setParameter("com.sdk.key.ESP", esp);
        recorder[0] = new Recorder(entity.getAdLoader());
        SelfRenderAdProcessor processor = (SelfRenderAdProcessor) AdHandlerFactory.getInstance().createAdHandler(entity);
        processor.handle(entity, recorder[0]);
        Recorder r = recorder[0];
        waitFor(() -> !r.events.isEmpty());
        return processor;
    }

    @Test
    public void loadDeliversOneAdAndForwardsShownClickedAndClosedToIt() throws Exception {
        Recorder[] recorder = new Recorder[1];
        load(recorder, 0);
        assertEquals("loaded", recorder[0].events.get(0).getAction());
        List<?> ads = (List<?>) recorder[0].events.get(0).getArg2();
        assertEquals(1, ads.size());
        SelfRenderAdInfo ad = (SelfRenderAdInfo) ads.get(0);
        assertEquals("新人礼包", ad.getTitle());
        assertEquals("首单立减", ad.getDescription());
        assertEquals("https://ads.example/cover.png", ad.getCoverUrl());

        NativeAdView view = new NativeAdView(activity);
        View close = new View(activity);
        view.addView(close);
        activity.setContentView(view);
        ad.registerViews(view, close, view);
        idle();
        view.performClick();
        close.performClick();
        assertEquals(Arrays.asList("loaded", "exposure", "click", "dismiss"), recorder[0].actions());
        assertSame(ad, recorder[0].events.get(3).getArg2());
    }

    @Test
    public void releaseReleasesTheAdsUnlessBit2048OfEspAsksOnlyToClearThem() throws Exception {
        Recorder[] recorder = new Recorder[1];
        SelfRenderAdProcessor released = load(recorder, 1);
        NativeADData releasedAd = released.ads.get(0);
        SelfRenderAdProcessor cleared = load(recorder, 2048 | 1);
        NativeADData clearedAd = cleared.ads.get(0);

        released.release();
        cleared.release();
        assertTrue(releasedAd.isRecycled());
        assertFalse(clearedAd.isRecycled());
        assertTrue(released.ads.isEmpty());
        assertTrue(cleared.ads.isEmpty());
    }
}
