/*
 * Stand-in for the data feed server's sentiment index (a host, not part of this project). The
 * index of an instrument (asked as its two currency codes, "EURUSD") is the long share, in
 * percent, of the amounts of the open positions in it of the server's account; with no open
 * position there is no index. A request for bars of an interval gets the bar that holds the
 * market time (or the request's end time, when earlier), at the index of now.
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexBarResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupResponseMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.types.PositionSide;

import java.math.BigDecimal;

final class SentimentIndex {

    private final Market market;
    private final TradingAccount account;

    SentimentIndex(Market market, TradingAccount account) {
        this.market = market;
        this.account = account;
    }

    DFSentimentIndexGroupResponseMessage getBars(DFSentimentIndexGroupRequestMessage request) {
        DFSentimentIndexGroupResponseMessage response = new DFSentimentIndexGroupResponseMessage();
        Double index = request.getInstrument() == null ? null : getIndex(request.getInstrument());
        if (index != null) {
            long time = request.getIndexEndTime() == null ? market.getTime() : Math.min(request.getIndexEndTime(), market.getTime());
            DFSentimentIndexBarResponseMessage bar = new DFSentimentIndexBarResponseMessage();
            bar.setIndexTime(time);
            bar.setBarTime(Market.candleStart(request.getTimeInterval(), time));
            bar.setOpen(index);
            bar.setHigh(index);
            bar.setLow(index);
            bar.setClose(index);
            response.getSentimentIndices().add(bar);
        }
        return response;
    }

    /**
     * The long share of the instrument's open positions in percent, null without any.
     */
    Double getIndex(String currencies) {
        BigDecimal longAmount = BigDecimal.ZERO;
        BigDecimal shortAmount = BigDecimal.ZERO;
        for (OrderGroupMessage group : account.getGroups()) {
            if (group.getAmount() != null && group.getAmount().signum() > 0 && currencies.equals(group.getInstrument().replace("/", ""))) {
                if (group.getSide() == PositionSide.LONG) {
                    longAmount = longAmount.add(group.getAmount());
                } else {
                    shortAmount = shortAmount.add(group.getAmount());
                }
            }
        }
        BigDecimal total = longAmount.add(shortAmount);
        return total.signum() == 0 ? null : longAmount.doubleValue() * 100 / total.doubleValue();
    }
}
