/*
 * Builds and sends orders for the platform client, reading the settings storage and the client GUI
 * from GreedContext by name on each call. For a market order, it turns the pip offsets from the
 * settings into closing stop-loss and take-profit orders and adds them to the caller's list. Chart
 * requests come through the IOrderUtils methods: P/L in pips, a P/L label in the account currency,
 * the stored offsets and flags, and new orders. A new order is confirmed, built as a one-order
 * group, labelled, and published as an OrderEntryAction. Cancelling finds the order's group in the
 * orders table and publishes a CancelOrderAction.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.IEngine;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFCurrency;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.CancelOrderAction;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Window;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order helpers of the platform client: the default stop loss and take profit of market orders,
 * cancelling orders of the orders table, and what the charts ask ({@link IOrderUtils}).
 */
public class OrderUtils implements IOrderUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderUtils.class);

    public static final BigDecimal NEGATIVE_ONE = BigDecimal.ONE.negate();

    /**
     * The class has no instance fields, so this shared instance carries no state of its own.
     */
    private static final OrderUtils INSTANCE = new OrderUtils();

    public static OrderUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call rather than cached, so each method sees whatever storage GreedContext
     * holds at that moment.
     */
    private static ClientSettingsStorage getStorage() {
        return (ClientSettingsStorage) GreedContext.get("settingsStorage");
    }

    /**
     * Adds to a market order the stop loss and take profit that the settings ask for market
     * orders, at their distance in pips from the order's price.
     */
    public static void addDefaultStopLossAndTakeProfitToMarketGroup(OrderMessageExt openingOrder, List<OrderMessageExt> orders) {
        ClientSettingsStorage storage = getStorage();
        Instrument instrument = Instrument.fromString(openingOrder.getInstrument());
        BigDecimal price = openingOrder.getPriceClient();
        // Without storage, a known instrument or a price there is nothing to measure from, so the
        // list is returned unchanged.
        if (storage == null || instrument == null || price == null) {
            return;
        }
        InstrumentsType type = InstrumentsType.getType(instrument);
        // Only BUY counts as long; any other side is treated as short.
        boolean isLong = openingOrder.getSide() == OrderSide.BUY;
        BigDecimal pip = BigDecimal.valueOf(instrument.getPipValue());
        if (storage.restoreApplyStopLossMarketOrders()) {
            // The stored offset is in pips. For example, 20 pips times a pip of 0.0001 is 0.0020,
            // so a long opened at 1.1000 gets its stop at 1.0980, with direction LESS_BID.
            BigDecimal distance = storage.restoreStopLossOffset(type).multiply(pip);
            orders.add(createClosingOrder(openingOrder, isLong ? price.subtract(distance) : price.add(distance),
                isLong ? StopDirection.LESS_BID : StopDirection.GREATER_ASK));
        }
        if (storage.restoreApplyTakeProfitMarketOrders()) {
            // For a short at 1.1000 with 30 pips, the take profit is at 1.0970 with direction
            // LESS_ASK: a short closes by buying, so the trigger watches the ask.
            BigDecimal distance = storage.restoreTakeProfitOffset(type).multiply(pip);
            orders.add(createClosingOrder(openingOrder, isLong ? price.add(distance) : price.subtract(distance),
                isLong ? StopDirection.GREATER_BID : StopDirection.LESS_ASK));
        }
    }

    /**
     * Makes a CLOSE order on the opposite side for the opening order's full amount, in the same
     * group and on the same instrument. The trigger price goes in priceStop. No external id is set
     * here.
     */
    private static OrderMessageExt createClosingOrder(OrderMessageExt openingOrder, BigDecimal price, StopDirection stopDirection) {
        OrderMessageExt order = new OrderMessageExt();
        order.setOrderGroupId(openingOrder.getOrderGroupId());
        order.setInstrument(openingOrder.getInstrument());
        order.setDirection(OrderDirection.CLOSE);
        order.setSide(openingOrder.getSide() == OrderSide.BUY ? OrderSide.SELL : OrderSide.BUY);
        order.setAmount(openingOrder.getAmount());
        order.setPriceStop(price);
        order.setStopDirection(stopDirection);
        return order;
    }

    /**
     * Cancels the order of the orders table with that id; nothing when the table has none.
     */
    public void cancelOrder(String orderId) {
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        // A missing client GUI is treated like an unknown order: both end in the warning below.
        OrderGroupMessage group = clientForm == null ? null : clientForm.getOrdersPanel().getModel().getGroupByOrderId(orderId);
        if (group == null) {
            LOGGER.warn("No order {} to cancel", orderId);
            return;
        }
        // Only the first order with that id is cancelled. If the group holds none, nothing is
        // published and nothing is logged.
        for (OrderMessageExt order : group.getOrders()) {
            if (orderId.equals(order.getOrderId())) {
                GreedContext.publishEvent(new CancelOrderAction(this, group, order));
                return;
            }
        }
    }

    /**
     * The instruments of the orders and positions tables.
     */
    public static Set<Instrument> getInstrumentsUsedByOrdersAndPositions() {
        // A set, so an instrument used by several rows appears once.
        Set<Instrument> instruments = new HashSet<>();
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        if (clientForm != null) {
            for (int row = 0; row < clientForm.getOrdersPanel().getModel().getRowCount(); row++) {
                // Each row of the orders model is read as one group.
                addInstrument(instruments, clientForm.getOrdersPanel().getModel().getGroup(row).getInstrument());
            }
            for (int row = 0; row < clientForm.getPositionsPanel().getTable().getModel().getRowCount(); row++) {
                Position position = clientForm.getPositionsPanel().getTable().getModel().getPosition(row);
                addInstrument(instruments, position.getInstrument());
            }
        }
        return instruments;
    }

    private static void addInstrument(Set<Instrument> instruments, String name) {
        // Names that Instrument.fromString cannot resolve return null here and are dropped.
        Instrument instrument = Instrument.fromString(name);
        if (instrument != null) {
            instruments.add(instrument);
        }
    }

    /**
     * Gives null when either price is missing; otherwise the move in pips, positive when it
     * favours the position's side.
     */
    @Override
    public BigDecimal calculatePlPips(BigDecimal openPrice, BigDecimal price, Instrument instrument, boolean isLong) {
        if (openPrice == null || price == null) {
            return null;
        }
        // For example, open 1.1000 and price 1.1025 with pip 0.0001 give 0.0025 / 0.0001 = 25.0,
        // rounded HALF_UP to one decimal; a short negates it to -25.0.
        BigDecimal pips = price.subtract(openPrice).divide(BigDecimal.valueOf(instrument.getPipValue()), 1, RoundingMode.HALF_UP);
        return isLong ? pips : pips.negate();
    }

    /**
     * Converted at the quotes of the account's last state (else the last prices); in the secondary
     * currency while the account's currency or a price is unknown.
     */
    @Override
    public String getProfitLossInAccountCurrencyLabel(BigDecimal profitLoss, Instrument instrument) {
        if (profitLoss == null) {
            return null;
        }
        // The default is the instrument's secondary currency, so a EUR/USD result stays in USD
        // when no conversion happens.
        String currency = instrument.getSecondaryJFCurrency().getCurrencyCode();
        BigDecimal amount = profitLoss;
        AccountStatement accountStatement = GreedContext.getAccountStatement();
        AccountInfoMessage accountState = accountStatement == null ? null : accountStatement.getLastAccountState();
        // Converts only when the account currency is known and differs from the secondary
        // currency.
        if (accountState != null && accountState.getCurrency() != null && !accountState.getCurrency().equals(currency)) {
            BigDecimal converted = CurrencyConverter.getCurrencyConverter().convertToAccountCurrency(profitLoss,
                instrument.getSecondaryJFCurrency(), JFCurrency.getInstance(accountState.getCurrency()), accountState.getInstrQuote(),
                accountStatement.getCurrencyPrecision());
            // When the converter gives no result, the label keeps the unconverted amount in the
            // secondary currency, so amount and currency always match.
            if (converted != null) {
                amount = converted;
                currency = accountState.getCurrency();
            }
        }
        // Two decimals HALF_UP, so 12.345 becomes "12.35 USD"; toPlainString avoids exponent
        // notation.
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + currency;
    }

    @Override
    public BigDecimal getTpSlOffset(Instrument instrument, boolean takeProfit) {
        // Offsets are stored per instrument type, not per instrument.
        InstrumentsType type = InstrumentsType.getType(instrument);
        return takeProfit ? getStorage().restoreTakeProfitOffset(type) : getStorage().restoreStopLossOffset(type);
    }

    @Override
    public boolean isApplyStopLossStopLimitMitOrders() {
        return getStorage().restoreApplyStopLossStopLimitMitOrders();
    }

    @Override
    public boolean isApplyTakeProfitStopLimitMitOrders() {
        return getStorage().restoreApplyTakeProfitStopLimitMitOrders();
    }

    /**
     * Asked first unless one-click trading is on; a limit or stop order waits for its price, a
     * buy or sell is a market order.
     */
    @Override
    public void submitNewOrder(Window parent, Instrument instrument, IEngine.OrderCommand command, double price, BigDecimal amount) {
        ClientSettingsStorage storage = getStorage();
        // One-click mode skips the dialog. Otherwise any answer other than OK, such as cancelling
        // or closing the dialog, ends without sending.
        if (!storage.restoreOneClickState() && CommonOptionPane.showConfirmationMessage(parent,
                LocalizationManager.getText("button.submit.order") + ": " + command + " " + amount.toPlainString() + " " + instrument
                    + " @ " + price) != JOptionPane.OK_OPTION) {
            return;
        }
        // These four commands buy; every other command sells.
        boolean buy = command == IEngine.OrderCommand.BUY || command == IEngine.OrderCommand.BUYLIMIT
            || command == IEngine.OrderCommand.BUYSTOP || command == IEngine.OrderCommand.BUYSTOP_BYBID;
        OrderGroupMessage group = new OrderGroupMessage();
        group.setInstrument(instrument.toString());
        OrderMessageExt order = new OrderMessageExt();
        order.setInstrument(instrument.toString());
        order.setDirection(OrderDirection.OPEN);
        order.setSide(buy ? OrderSide.BUY : OrderSide.SELL);
        order.setAmount(amount);
        // The scale is the pip scale plus one, so a price can keep a fraction of a pip. For
        // example, pip scale 4 turns 1.123456 into 1.12346.
        BigDecimal orderPrice = BigDecimal.valueOf(price).setScale(instrument.getPipScale() + 1, RoundingMode.HALF_UP);
        // Limit and stop commands wait at priceStop for the side of the quote named by their
        // direction. The _BYBID and _BYASK variants watch the other side of the quote.
        switch (command) {
            case BUYLIMIT:
                order.setPriceStop(orderPrice);
                order.setStopDirection(StopDirection.LESS_ASK);
                break;
            case SELLLIMIT:
                order.setPriceStop(orderPrice);
                order.setStopDirection(StopDirection.GREATER_BID);
                break;
            case BUYSTOP:
                order.setPriceStop(orderPrice);
                order.setStopDirection(StopDirection.GREATER_ASK);
                break;
            case SELLSTOP:
                order.setPriceStop(orderPrice);
                order.setStopDirection(StopDirection.LESS_BID);
                break;
            case BUYSTOP_BYBID:
                order.setPriceStop(orderPrice);
                order.setStopDirection(StopDirection.GREATER_BID);
                break;
            case SELLSTOP_BYASK:
                order.setPriceStop(orderPrice);
                order.setStopDirection(StopDirection.LESS_ASK);
                break;
            default:
                // BUY, SELL and any command not listed above become market orders, with the price
                // only as the client price and no stop direction.
                order.setPriceClient(orderPrice);
        }
        List<OrderMessageExt> orders = new ArrayList<>();
        orders.add(order);
        group.setOrders(orders);
        // Runs after setOrders so that the order itself also gets the group's label.
        PlatformInitUtils.setExtSysIdForOrderGroup(group);
        GreedContext.publishEvent(new OrderEntryAction(this, group, false));
    }
}
