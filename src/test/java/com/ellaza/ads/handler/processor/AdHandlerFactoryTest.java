/*
 * Tests the handler AdHandlerFactory picks from an entity's ad type and response fields, the
 * failure of the unsupported handler, and how AdEventHandler filters events by request. The
 * entities have no activity, container or size, since no load is ever started here.
 */
package com.ellaza.ads.handler.processor;

import static com.ellaza.ads.service.ad.entity.ResponseData.FILL_SELF_RENDER;
import static com.ellaza.ads.service.ad.entity.ResponseData.FILL_TEMPLATE;
import static com.ellaza.ads.service.ad.entity.ResponseData.SOURCE_API;
import static com.ellaza.ads.service.ad.entity.ResponseData.SOURCE_SDK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellaza.ads.base.exception.AdSdkException;
import com.ellaza.ads.base.rt.event.Event;
import com.ellaza.ads.client.AdType;
import com.ellaza.ads.handler.processor.uc.banner.BannerTemplateProcessor;
import com.ellaza.ads.handler.processor.uc.interstitial.InterstitialProcessor;
import com.ellaza.ads.handler.processor.uc.selfrender.SelfRenderAdProcessor;
import com.ellaza.ads.service.ad.entity.AdEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHandlerFactoryTest extends AdTestSupport {

    /**
     * Builds an entity with only the routing fields set, and asks the factory's shared instance
     * for its handler.
     */
    private static AdHandler pick(AdType type, int dataSource, int sourceType, boolean useApi, int fillType) {
        AdEntity entity = entity(null, null, type, null, dataSource, sourceType, useApi, fillType, "slot");
        return AdHandlerFactory.getInstance().createAdHandler(entity);
    }

    @Test
    public void factoryPicksTheHandlerByDataSourceAndAdType() {
        // Data source 75 from the SDK gives a banner or interstitial processor according to the ad
        // type; an information-flow ad also needs FILL_SELF_RENDER.
        assertEquals(BannerTemplateProcessor.class, pick(AdType.BANNER, 75, SOURCE_SDK, false, 0).getClass());
        assertEquals(InterstitialProcessor.class, pick(AdType.INTERSTITIAL, 75, SOURCE_SDK, false, 0).getClass());
        assertEquals(SelfRenderAdProcessor.class, pick(AdType.INFORMATION_FLOW, 75, SOURCE_SDK, false, FILL_SELF_RENDER).getClass());
        // Every other combination falls back to the shared AdHandler.UNSUPPORTED, compared by
        // identity: template information flow, splash, and data sources 9 and 100.
        assertSame(AdHandler.UNSUPPORTED, pick(AdType.INFORMATION_FLOW, 75, SOURCE_SDK, false, FILL_TEMPLATE));
        assertSame(AdHandler.UNSUPPORTED, pick(AdType.SPLASH, 75, SOURCE_SDK, false, 0));
        assertSame(AdHandler.UNSUPPORTED, pick(AdType.BANNER, 9, SOURCE_SDK, false, 0));
        assertSame(AdHandler.UNSUPPORTED, pick(AdType.BANNER, 100, SOURCE_SDK, false, 0));
        // An API source is served only when the answer also says to use the API.
        assertSame(AdHandler.UNSUPPORTED, pick(AdType.BANNER, 75, SOURCE_API, false, 0));
        // With useApi true, the same API-sourced banner gets the banner processor again.
        assertEquals(BannerTemplateProcessor.class, pick(AdType.BANNER, 75, SOURCE_API, true, 0).getClass());
    }

    @Test
    public void unsupportedHandlerThrowsCode11() {
        // Source 9 routes to UNSUPPORTED, whose handle must throw AdSdkException; fail() catches a
        // return without an exception.
        AdEntity entity = entity(null, null, AdType.BANNER, null, 9, SOURCE_SDK, false, 0, "slot");
        try {
            AdHandlerFactory.getInstance().createAdHandler(entity).handle(entity, new Recorder(entity.getAdLoader()));
            fail();
        } catch (AdSdkException e) {
            assertEquals(11, e.getCode());
        }
    }

    @Test
    public void eventHandlerPassesOnOnlyEventsOfItsOwnRequest() {
        // Two entities with equal fields are still two requests, because each builds its own
        // ADLoader.
        AdEntity own = entity(null, null, AdType.BANNER, null, 75, SOURCE_SDK, false, 0, "slot");
        AdEntity other = entity(null, null, AdType.BANNER, null, 75, SOURCE_SDK, false, 0, "slot");
        Recorder recorder = new Recorder(own.getAdLoader());

        // An event from the other request is accepted, and handle returns true, but it never
        // reaches handleEvent.
        assertTrue(recorder.handle(Event.obtain("show", other)));
        assertTrue(recorder.events.isEmpty());
        // An event from its own request reaches handleEvent with its action intact.
        assertTrue(recorder.handle(Event.obtain("click", own, "arg")));
        assertEquals("click", recorder.events.get(0).getAction());

        // After release, the handler refuses events by returning false and records nothing more.
        recorder.release();
        assertFalse(recorder.handle(Event.obtain("dismiss", own)));
        assertEquals(1, recorder.events.size());
    }
}
