package com.callario.taoxiaole.shopinfo;

/** The goods screen of Pdd goods: the same screen as the Taobao goods, with the Pdd icon. */
public class ShopPddInfoactivity extends ShopTaobaoInfoactivity {
}
