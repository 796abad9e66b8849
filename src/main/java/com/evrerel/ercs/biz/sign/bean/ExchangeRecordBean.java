/*
 * Wraps the list of exchanges. getExchange_list returns null when nothing set it, so callers check
 * before iterating.
 */
package com.evrerel.ercs.biz.sign.bean;

import java.util.List;

/**
 * The user's exchanges of points, as the exchange record request returns them.
 */
public class ExchangeRecordBean {
    private List<ExchangeBean> exchange_list;

    public List<ExchangeBean> getExchange_list() {
        return exchange_list;
    }

    public void setExchange_list(List<ExchangeBean> exchange_list) {
        this.exchange_list = exchange_list;
    }
}
