/*
 * Base for per-source factories that pick a handler by ad type instead of by SDK or API origin.
 * Both protected hooks reach createHandlerByAdType, which reads the loader's AdType and calls the
 * matching create method. Subclasses override only the types they serve and leave the rest
 * returning null, which DefaultAdHandlerFactory turns into the unsupported handler.
 */
package com.ellaza.ads.handler.processor;

import com.ellaza.ads.base.exception.AdSdkRuntimeException;
import com.ellaza.ads.client.ADLoader;
import com.ellaza.ads.client.AdType;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.ellaza.ads.service.ad.entity.ResponseData;

public abstract class AdHandlerFactoryAdapter extends AdHandlerFactory {

    /**
     * Final and throwing, so an adapter can be reached only through the default factory's
     * data-source dispatch; calling it directly fails.
     */
    @Override
    public final AdHandler createAdHandler(AdEntity adEntity) {
        throw new AdSdkRuntimeException("AdHandlerFactoryAdapter not support createAdHandler");
    }

    @Override
    protected final AdHandler createSdkHandler(ADLoader adLoader, ResponseData responseData) {
        return createHandlerByAdType(adLoader, responseData);
    }

    @Override
    protected final AdHandler createApiHandler(ADLoader adLoader, ResponseData responseData) {
        return createHandlerByAdType(adLoader, responseData);
    }

    /**
     * Only information-flow creation receives the response data. Reward-video-download,
     * full-screen-video and any unlisted type yield null.
     */
    private AdHandler createHandlerByAdType(ADLoader adLoader, ResponseData responseData) {
        AdType adType = adLoader.getAdType();
        if (AdType.SPLASH == adType) {
            return createSplashHandler();
        } else if (AdType.INFORMATION_FLOW == adType) {
            return createInformationFlowHandler(responseData);
        } else if (AdType.INTERSTITIAL == adType) {
            return createInterstitialHandler();
        } else if (AdType.BANNER == adType) {
            return createBannerHandler();
        } else if (AdType.REWARD_VIDEO == adType) {
            return createRewardVideoHandler();
        } else if (AdType.REWARD_VIDEO_DOWNLOAD == adType) {
            return null;
        } else if (AdType.FULL_SCREEN_VIDEO == adType) {
            return null;
        }
        return null;
    }

    protected AdHandler createInformationFlowHandler(ResponseData responseData) {
        return null;
    }

    protected AdHandler createRewardVideoHandler() {
        return null;
    }

    protected AdHandler createBannerHandler() {
        return null;
    }

    protected AdHandler createInterstitialHandler() {
        return null;
    }

    protected AdHandler createSplashHandler() {
        return null;
    }

}
