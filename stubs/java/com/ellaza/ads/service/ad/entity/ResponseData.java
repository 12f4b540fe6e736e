/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.service.ad.entity;

/** The ad server's answer for a request: which data source serves it, how, and the network's ids. */
public class ResponseData {

    public static final int SOURCE_SDK = 1;
    public static final int SOURCE_API = 2;
    public static final int FILL_TEMPLATE = 1;
    public static final int FILL_SELF_RENDER = 2;

    private final int dataSource;
    private final int sourceType;
    private final boolean useApi;
    private final int fillType;
    private final Sdk3rdConfig sdk3rdConfig;

    public ResponseData(int dataSource, int sourceType, boolean useApi, int fillType, Sdk3rdConfig sdk3rdConfig) {
        this.dataSource = dataSource;
        this.sourceType = sourceType;
        this.useApi = useApi;
        this.fillType = fillType;
        this.sdk3rdConfig = sdk3rdConfig;
    }

    public int getDataSource() {
        return dataSource;
    }

    public boolean isSdkSource() {
        return sourceType == SOURCE_SDK;
    }

    public boolean isApiSource() {
        return sourceType == SOURCE_API;
    }

    public boolean isUseApi() {
        return useApi;
    }

    public boolean isTemplateFillType() {
        return fillType == FILL_TEMPLATE;
    }

    public boolean isSelfRenderFillType() {
        return fillType == FILL_SELF_RENDER;
    }

    public Sdk3rdConfig getSdk3rdConfig() {
        return sdk3rdConfig;
    }
}
