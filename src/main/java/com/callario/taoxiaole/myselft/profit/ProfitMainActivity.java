package com.callario.taoxiaole.myselft.profit;

/**
 * 收益管理: the same screen as ProfitMainActivity1 (its binding binds the same views and clicks).
 */
public class ProfitMainActivity extends ProfitMainActivity1 {
}
