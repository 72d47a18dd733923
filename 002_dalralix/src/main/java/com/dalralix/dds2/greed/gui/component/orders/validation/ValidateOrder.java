package com.dalralix.dds2.greed.gui.component.orders.validation;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.gui.l10n.LocalizationKeys;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks an order group before it is sent. A conditional price whose condition the market (or,
 * for stop loss and take profit of an entry order, the entry price) already meets would fire at
 * once; each such price gives one message. An empty result means nothing to warn about.
 */
public class ValidateOrder {

    private static final ValidateOrder INSTANCE = new ValidateOrder();

    public static ValidateOrder getInstance() {
        return INSTANCE;
    }

    /**
     * Market order: stop loss and take profit are checked against the current bid and ask.
     */
    public OrderValidationBean validateMarketOrder(OrderGroupMessage orderGroup) {
        OrderValidationBean result = new OrderValidationBean();
        ITick tick = getLastTick(orderGroup);
        if (tick != null) {
            checkAgainstMarket(ProtocolUtils.getStopLossOrder(orderGroup), tick, result,
                    LocalizationKeys.VALIDATION_SL_GREATER_THAN_BID, LocalizationKeys.VALIDATION_SL_GREATER_THAN_ASK,
                    LocalizationKeys.VALIDATION_SL_LESS_THAN_BID, LocalizationKeys.VALIDATION_SL_LESS_THAN_ASK);
            checkAgainstMarket(ProtocolUtils.getTakeProfitOrder(orderGroup), tick, result,
                    LocalizationKeys.VALIDATION_TP_GREATER_THAN_BID, LocalizationKeys.VALIDATION_TP_GREATER_THAN_ASK,
                    LocalizationKeys.VALIDATION_TP_LESS_THAN_BID, LocalizationKeys.VALIDATION_TP_LESS_THAN_BID);
        }
        return result;
    }

    /**
     * Any order: a conditional opening (entry) order is checked against the market and its stop
     * loss and take profit against the entry price; otherwise it is checked as a market order.
     */
    public OrderValidationBean validateOrder(OrderGroupMessage orderGroup) {
        OrderMessage opening = ProtocolUtils.getOpeningOrder(orderGroup);
        if (opening == null || opening.getPriceStop() == null || opening.getStopDirection() == null) {
            return validateMarketOrder(orderGroup);
        }
        OrderValidationBean result = new OrderValidationBean();
        ITick tick = getLastTick(orderGroup);
        if (tick != null) {
            checkAgainstMarket(opening, tick, result,
                    LocalizationKeys.VALIDATION_ENTY_GREATER_THAN_MARKET, LocalizationKeys.VALIDATION_ENTY_GREATER_THAN_MARKET,
                    LocalizationKeys.VALIDATION_ENTY_LESS_THAN_MARKET, LocalizationKeys.VALIDATION_ENTY_LESS_THAN_MARKET);
        }
        BigDecimal entry = opening.getPriceStop();
        checkAgainstEntry(ProtocolUtils.getStopLossOrder(orderGroup), entry, result,
                LocalizationKeys.VALIDATION_SL_GREATER_THAN_ENTRY, LocalizationKeys.VALIDATION_SL_LESS_THAN_ENTRY);
        checkAgainstEntry(ProtocolUtils.getTakeProfitOrder(orderGroup), entry, result,
                LocalizationKeys.VALIDATION_TP_GREATER_THAN_ENTRY, LocalizationKeys.VALIDATION_TP_LESS_THAN_ENTRY);
        return result;
    }

    /**
     * A LESS_* price must lie below the side's current price and a GREATER_* price above it; the
     * keys name the fault for LESS_BID, LESS_ASK, GREATER_BID and GREATER_ASK orders.
     */
    private void checkAgainstMarket(OrderMessage order, ITick tick, OrderValidationBean result,
                                    String lessBidKey, String lessAskKey, String greaterBidKey, String greaterAskKey) {
        if (order == null || order.getPriceStop() == null || order.getStopDirection() == null) {
            return;
        }
        StopDirection direction = order.getStopDirection();
        boolean bid = direction == StopDirection.LESS_BID || direction == StopDirection.GREATER_BID;
        BigDecimal market = BigDecimal.valueOf(bid ? tick.getBid() : tick.getAsk());
        int comparison = order.getPriceStop().compareTo(market);
        if (isLess(direction) && comparison >= 0) {
            result.addMessage(bid ? lessBidKey : lessAskKey);
        } else if (!isLess(direction) && comparison <= 0) {
            result.addMessage(bid ? greaterBidKey : greaterAskKey);
        }
    }

    private void checkAgainstEntry(OrderMessage order, BigDecimal entry, OrderValidationBean result, String lessKey, String greaterKey) {
        if (order == null || order.getPriceStop() == null || order.getStopDirection() == null) {
            return;
        }
        int comparison = order.getPriceStop().compareTo(entry);
        if (isLess(order.getStopDirection()) && comparison >= 0) {
            result.addMessage(lessKey);
        } else if (!isLess(order.getStopDirection()) && comparison <= 0) {
            result.addMessage(greaterKey);
        }
    }

    private static boolean isLess(StopDirection direction) {
        return direction == StopDirection.LESS_BID || direction == StopDirection.LESS_ASK;
    }

    private ITick getLastTick(OrderGroupMessage orderGroup) {
        Instrument instrument = Instrument.fromString(orderGroup.getInstrument());
        return instrument == null ? null : FeedDataProvider.getDefaultInstance().getLastTick(instrument);
    }

    /**
     * Localized messages of one validation.
     */
    public static class OrderValidationBean {

        private final List<String> messages = new ArrayList<String>();

        void addMessage(String key) {
            messages.add(LocalizationManager.getText(key));
        }

        public List<String> getMessages() {
            return messages;
        }
    }
}
