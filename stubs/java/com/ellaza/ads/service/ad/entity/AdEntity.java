/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.service.ad.entity;

import com.ellaza.ads.client.ADLoader;
import com.ellaza.ads.client.AdRequest;

/** One ad to be handled: the request's loader and the server's answer for it. */
public class AdEntity {

    private final ADLoader adLoader;
    private final ResponseData responseData;

    public AdEntity(ADLoader adLoader, ResponseData responseData) {
        this.adLoader = adLoader;
        this.responseData = responseData;
    }

    public ADLoader getAdLoader() {
        return adLoader;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public AdRequest getAdRequest() {
        return adLoader.getAdRequest();
    }

    /** The entity that answers count ads of this request: one entity answers them all here. */
    public AdEntity getEntry(int count) {
        return this;
    }
}
