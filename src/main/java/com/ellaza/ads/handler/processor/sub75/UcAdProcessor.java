/*
 * Picks the UC SDK handler for each ad format. Interstitial, banner and self-render feed ads get
 * new processor instances. Splash, reward video and template feed ads get AdHandler.UNSUPPORTED.
 * Feed ads are the only format whose choice depends on the response data.
 */
package com.ellaza.ads.handler.processor.sub75;

import com.ellaza.ads.handler.processor.AdHandler;
import com.ellaza.ads.handler.processor.AdHandlerFactoryAdapter;
import com.ellaza.ads.handler.processor.uc.banner.BannerTemplateProcessor;
import com.ellaza.ads.handler.processor.uc.selfrender.SelfRenderAdProcessor;
import com.ellaza.ads.handler.processor.uc.interstitial.InterstitialProcessor;
import com.ellaza.ads.service.ad.entity.ResponseData;

/**
 * UC 广告的处理者
 */
public final class UcAdProcessor extends AdHandlerFactoryAdapter {

    @Override
    protected final AdHandler createSplashHandler() {
        return AdHandler.UNSUPPORTED;
    }

    @Override
    protected final AdHandler createInterstitialHandler() {
        return new InterstitialProcessor();
    }

    @Override
    protected final AdHandler createBannerHandler() {
        return new BannerTemplateProcessor();
    }

    /**
     * Template fill is checked first. A response that is neither template nor self-render gets
     * null rather than UNSUPPORTED, so the caller receives no handler at all.
     */
    @Override
    protected final AdHandler createInformationFlowHandler(ResponseData responseData) {
        if (responseData.isTemplateFillType()) {
            return AdHandler.UNSUPPORTED;
        } else if (responseData.isSelfRenderFillType()) {
            return new SelfRenderAdProcessor();
        }

        return null;
    }

    @Override
    protected final AdHandler createRewardVideoHandler() {
        return AdHandler.UNSUPPORTED;
    }

}
