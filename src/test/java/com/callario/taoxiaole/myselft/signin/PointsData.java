/*
 * Builds the JSON that seeds the points and sign-in tests, with dates relative to the current day
 * so the streak, today's slot and the reward sums hold on any run.
 */
package com.callario.taoxiaole.myselft.signin;

import java.time.LocalDate;

/** Server data for the points and sign-in screens: streak of two days up to yesterday. */
public final class PointsData {
    /**
     * Computed once when the class loads, in the ISO form that LocalDate.toString gives, which
     * matches the sign_days entries, so a test can look for today after signing in.
     */
    public static final String TODAY = LocalDate.now().toString();

    /**
     * An empty mobile seeds an unbound user. A price of 10 on top of credit1 100 gives 110 after
     * signing in, the everyday tasks carry statuses 0 to 3 in order, and the sprog tasks carry 1
     * and 2.
     */
    public static String data(String mobile) {
        return "{'integral':{'credit':'积分','price':10,'day':7,'dayPrice':20,'mn':100,'attorn':100,"
                + "'creditinfo':'每100积分可兑换1元','info':'每天签到可得10积分',"
                + "'statusInfo':['领任务','去完成','领奖励','已完成']},"
                + "'user':{'mobile':'" + mobile + "','credit1':100,"
                + "'sign_days':['" + LocalDate.now().minusDays(2) + "','" + LocalDate.now().minusDays(1) + "'],"
                + "'register_reward':{'status':0,'price':'5'},"
                + "'tasks':{'everyday':["
                + "{'title':'看视频','type':4,'num':1,'nums':0,'price':5,'status':0,'logo':''},"
                + "{'title':'逛首页','type':1,'num':3,'nums':1,'price':6,'status':1,'logo':''},"
                + "{'title':'分享商品','type':2,'num':1,'nums':1,'price':8,'status':2,'logo':''},"
                + "{'title':'邀请好友','type':3,'num':1,'nums':1,'price':9,'status':3,'logo':''}],"
                + "'sprog':[{'title':'邀请首位好友','type':3,'num':1,'nums':0,'price':50,'status':1,'logo':''},"
                + "{'title':'绑定邀请人','type':2,'num':1,'nums':1,'price':30,'status':2,'logo':''}]}}}";
    }

    private PointsData() {
    }
}
