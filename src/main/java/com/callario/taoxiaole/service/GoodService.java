package com.callario.taoxiaole.service;

import android.content.Context;

import com.callario.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Goods: found by id, or by the text on the clipboard. */
public class GoodService extends BaseService {
    private static GoodService instance;

    public static synchronized GoodService getInstance(Context context) {
        if (instance == null) {
            instance = new GoodService();
        }
        return instance;
    }

    /** The clipboard search: goods that the copied text names, or the text itself. */
    public void getTanChuang(String content, OnLoadListener<HashMap> listener) {
        post("/goods/tanchuang", params("content", content), listener);
    }

    public void getmaterial_detail(String goodsType, String goodsId, OnLoadListener<HashMap> listener) {
        post("/goods/material_detail", params("goods_type", goodsType, "goods_id", goodsId), listener);
    }

    public void getGoodsInfoFromId(String goodsId, OnLoadListener<HashMap> listener) {
        post("/goods/info", params("goods_id", goodsId), listener);
    }

    public void getGoods_pdd_DetailFromId(String goodsId, OnLoadListener<HashMap> listener) {
        post("/goods/pdd_detail", params("goods_id", goodsId), listener);
    }

    /** Goods whose title holds the keyword on a platform tab (0 Taobao, 1 JD, 2 Pdd, 3 Vipshop). */
    public void searchGoods(String keyword, int type, int page, OnLoadListener<HashMap> listener) {
        post("/goods/search", params("keyword", keyword, "type", String.valueOf(type), "page", String.valueOf(page)), listener);
    }

    /** Collects the goods, or drops it from the collection; the reply says which (is_collect). */
    public void collectGoods(String goodsId, OnLoadListener<HashMap> listener) {
        post("/goods/collect", params("goods_id", goodsId), listener);
    }

    /** The user's link and 淘口令 of the goods, to buy or share it. */
    public void getShareInfo(String goodsId, OnLoadListener<HashMap> listener) {
        post("/goods/share", params("goods_id", goodsId), listener);
    }
}
