/*
 * Simulates a broker for a test. submitOrder stores TesterOrders in the shared
 * TesterOrdersProvider and fills a market order at once if its instrument has already had a tick.
 * onTick, called by the runner for each tick, records the tick, expires or triggers waiting orders
 * of that instrument, and closes filled orders at their stop loss or take profit. revalue then
 * recomputes the account's equity and used margin. Commission is charged on each fill and each
 * close. Order state changes happen under the custodian's monitor, and TesterOrder's changing
 * getters lock the same monitor, so reads from other threads see consistent values.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.IEngine;
import com.dalralix.api.IOrder;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The simulated order execution of a test. Market orders fill at the current price (the ask for a
 * buy, the bid for a sell), entry orders when the price reaches theirs, and filled orders close at
 * their stop loss or take profit. Amounts are in millions; profit and loss go to the account in its
 * currency, through the tested instruments' prices.
 */
public class TesterCustodian implements IEngine {

    /**
     * Order amounts are in millions of the base currency, so an amount of 0.1 is 100,000 units.
     */
    private static final double MILLION = 1000000d;

    private final TesterAccount account;
    private final TesterOrdersProvider ordersProvider;
    private final double commissionPerMillion;
    /**
     * The last tick of each instrument supplies fill prices, close prices and the conversion rates
     * used by toAccountCurrency.
     */
    private final Map<Instrument, ITick> lastTicks = new HashMap<Instrument, ITick>();
    /**
     * Follows the ticks and stamps creation, cancel and close times.
     */
    private long currentTime;
    /**
     * Incremented only after validation passes, so ids run 1, 2, 3 over the accepted orders.
     */
    private int nextId = 1;
    private double commissions;

    public TesterCustodian(TesterAccount account, TesterOrdersProvider ordersProvider, double commissionPerMillion) {
        this.account = account;
        this.ordersProvider = ordersProvider;
        this.commissionPerMillion = commissionPerMillion;
    }

    @Override
    public synchronized IOrder submitOrder(String label, Instrument instrument, OrderCommand orderCommand, double amount, double price,
            double slippage, double stopLossPrice, double takeProfitPrice, long goodTillTime) throws JFException {
        if (label == null || label.isEmpty()) {
            throw new JFException("Label is empty");
        }
        // Uniqueness is checked only among live orders, because getOrder skips closed and canceled
        // ones. A label can be reused after its order ends.
        if (getOrder(label) != null) {
            throw new JFException("Label not unique: " + label);
        }
        if (amount <= 0) {
            throw new JFException("Amount must be positive: " + amount);
        }
        boolean market = orderCommand == OrderCommand.BUY || orderCommand == OrderCommand.SELL;
        // Market orders take their price from the tick, so only entry orders need a price.
        if (!market && price <= 0) {
            throw new JFException("Price must be positive for " + orderCommand);
        }
        TesterOrder order = new TesterOrder(String.valueOf(nextId++), label, instrument, orderCommand, amount, price, stopLossPrice,
                takeProfitPrice, goodTillTime, currentTime);
        ordersProvider.add(order);
        ITick tick = lastTicks.get(instrument);
        // A market order with no tick yet stays CREATED. It fills on its instrument's first tick,
        // because isTriggered always returns true for BUY and SELL.
        if (market && tick != null) {
            fill(order, tick);
        }
        return order;
    }

    @Override
    public synchronized IOrder getOrder(String label) {
        for (IOrder order : ordersProvider.getOrders()) {
            // Created, opened and filled orders count as live; closed and canceled ones are
            // skipped.
            if (order.getLabel().equals(label) && (order.getState() == IOrder.State.CREATED || order.getState() == IOrder.State.OPENED
                    || order.getState() == IOrder.State.FILLED)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The orders not yet closed or canceled.
     */
    @Override
    public synchronized List<IOrder> getOrders() {
        List<IOrder> result = ordersProvider.getOrders();
        result.removeIf(o -> o.getState() == IOrder.State.CLOSED || o.getState() == IOrder.State.CANCELED);
        return result;
    }

    public synchronized double getCommissions() {
        return commissions;
    }

    public synchronized ITick getLastTick(Instrument instrument) {
        return lastTicks.get(instrument);
    }

    /**
     * Moves the market to the tick: fills, expires and closes orders by it and values the account.
     */
    public synchronized void onTick(Instrument instrument, ITick tick) {
        // Stored first, so the fills, closes, conversions and revaluation below all use this tick.
        lastTicks.put(instrument, tick);
        currentTime = tick.getTime();
        for (IOrder o : ordersProvider.getOrders()) {
            TesterOrder order = (TesterOrder) o;
            // Only orders of the ticking instrument react. Other instruments' orders wait for
            // their own ticks.
            if (order.instrument != instrument) {
                continue;
            }
            if (order.state == IOrder.State.CREATED || order.state == IOrder.State.OPENED) {
                // Expiry is checked before the trigger, so a tick later than goodTillTime cancels
                // the order even if its price was reached. A goodTillTime of 0 means no expiry.
                if (order.goodTillTime > 0 && tick.getTime() > order.goodTillTime) {
                    order.state = IOrder.State.CANCELED;
                    order.closeTime = tick.getTime();
                } else if (isTriggered(order, tick)) {
                    fill(order, tick);
                }
            } else if (order.state == IOrder.State.FILLED) {
                // A long position exits by selling at the bid and a short one by buying at the
                // ask. For example, a long with its stop loss at 1.0950 and a bid of 1.0948 closes
                // at 1.0948, the tick's price, not at the stop price.
                double exit = order.isLong() ? tick.getBid() : tick.getAsk();
                boolean stopLoss = order.stopLossPrice > 0 && (order.isLong() ? exit <= order.stopLossPrice : exit >= order.stopLossPrice);
                boolean takeProfit = order.takeProfitPrice > 0
                        && (order.isLong() ? exit >= order.takeProfitPrice : exit <= order.takeProfitPrice);
                // When both levels are hit on one tick, the order still closes once, at the exit
                // price.
                if (stopLoss || takeProfit) {
                    closeOrder(order, order.amount, exit);
                }
            }
        }
        // Done once after all orders, so equity reflects every fill and close of this tick.
        revalue();
    }

    /**
     * Closes every filled order and cancels every waiting one, as at the end of a test.
     */
    public synchronized void closeAll() {
        for (IOrder o : ordersProvider.getOrders()) {
            TesterOrder order = (TesterOrder) o;
            if (order.state == IOrder.State.FILLED) {
                ITick tick = lastTicks.get(order.instrument);
                // Closes at the last tick of the order's own instrument.
                closeOrder(order, order.amount, order.isLong() ? tick.getBid() : tick.getAsk());
            } else if (order.state == IOrder.State.CREATED || order.state == IOrder.State.OPENED) {
                order.state = IOrder.State.CANCELED;
                order.closeTime = currentTime;
            }
        }
        revalue();
    }

    /**
     * Limit orders trigger at or better than their price, and stop orders at or worse. The BYBID
     * and BYASK variants compare the opposite side of the quote. For example, a BUYLIMIT at 1.1000
     * fills on an ask of 1.0998 but not on 1.1002.
     */
    private static boolean isTriggered(TesterOrder order, ITick tick) {
        switch (order.command) {
            case BUY:
            case SELL:
                return true;
            case BUYLIMIT:
                return tick.getAsk() <= order.requestedPrice;
            case SELLLIMIT:
                return tick.getBid() >= order.requestedPrice;
            case BUYSTOP:
                return tick.getAsk() >= order.requestedPrice;
            case SELLSTOP:
                return tick.getBid() <= order.requestedPrice;
            case BUYSTOP_BYBID:
                return tick.getBid() >= order.requestedPrice;
            case SELLSTOP_BYASK:
                return tick.getAsk() <= order.requestedPrice;
            default:
                return false;
        }
    }

    private void fill(TesterOrder order, ITick tick) {
        // The fill uses the tick's price, not the requested one, so an entry order triggered by a
        // gap fills at the gapped price.
        order.openPrice = order.isLong() ? tick.getAsk() : tick.getBid();
        order.fillTime = tick.getTime();
        order.state = IOrder.State.FILLED;
        chargeCommission(order, order.amount);
    }

    private void chargeCommission(TesterOrder order, double amount) {
        // For example, 0.5 million at 20 per million is 10, charged on the fill and again when the
        // amount is closed.
        double commission = amount * commissionPerMillion;
        order.commission += commission;
        commissions += commission;
        account.addToBalance(-commission);
    }

    private void closeOrder(TesterOrder order, double amount, double price) {
        // Clamped to the remaining amount. A partial close leaves the order FILLED with a smaller
        // amount.
        double closed = Math.min(amount, order.amount);
        // Profit is worked out in the quote currency and converted before it is booked.
        account.addToBalance(toAccountCurrency(order.instrument, profitLoss(order, price, closed)));
        chargeCommission(order, closed);
        order.amount -= closed;
        // The tolerance absorbs floating-point remainders, such as closing 0.3 and then 0.2 of
        // 0.5, so the order still reaches CLOSED.
        if (order.amount <= 1e-9) {
            order.amount = 0;
            order.state = IOrder.State.CLOSED;
            order.closePrice = price;
            order.closeTime = currentTime;
        }
    }

    /**
     * Profit or loss in the instrument's quote currency.
     */
    private static double profitLoss(TesterOrder order, double price, double amount) {
        // For example, a long opened at 1.1000 and closed at 1.1050 for 0.1 million gives 0.0050 *
        // 0.1 * 1,000,000 = 500 in the quote currency.
        double difference = order.isLong() ? price - order.openPrice : order.openPrice - price;
        return difference * amount * MILLION;
    }

    /**
     * Converts an amount of the instrument's quote currency to the account's currency, through the
     * instrument itself or a tested instrument that links the two currencies; unconverted when
     * none does.
     */
    double toAccountCurrency(Instrument instrument, double amount) {
        String account = this.account.getCurrency().getCurrencyCode();
        String quote = instrument.getSecondaryJFCurrency().getCurrencyCode();
        // An instrument quoted in the account's currency needs no conversion.
        if (quote.equals(account)) {
            return amount;
        }
        // The first matching instrument in the map's iteration order is used, with its last mid
        // price.
        for (Map.Entry<Instrument, ITick> entry : lastTicks.entrySet()) {
            String primary = entry.getKey().getPrimaryJFCurrency().getCurrencyCode();
            String secondary = entry.getKey().getSecondaryJFCurrency().getCurrencyCode();
            double mid = (entry.getValue().getAsk() + entry.getValue().getBid()) / 2;
            // For example, EUR/GBP profit in a USD account, with GBP/USD tested at a mid of 1.25,
            // becomes GBP amount * 1.25.
            if (primary.equals(quote) && secondary.equals(account)) {
                return amount * mid;
            }
            // For example, USD/JPY profit in a USD account, with a mid of 150, becomes JPY amount
            // / 150.
            if (primary.equals(account) && secondary.equals(quote)) {
                return amount / mid;
            }
        }
        return amount;
    }

    private void revalue() {
        double open = 0;
        double margin = 0;
        // Only filled orders hold positions; waiting orders add neither profit nor margin.
        for (IOrder o : ordersProvider.getOrders(IOrder.State.FILLED)) {
            TesterOrder order = (TesterOrder) o;
            ITick tick = lastTicks.get(order.instrument);
            // Open profit is valued at the price each position would exit at now.
            open += toAccountCurrency(order.instrument, profitLoss(order, order.isLong() ? tick.getBid() : tick.getAsk(), order.amount));
            // Margin is the notional at the open price, converted and divided by leverage. For
            // example, 0.1 million at 1.1000 with leverage 100 needs 110,000 / 100 = 1,100.
            margin += toAccountCurrency(order.instrument, order.amount * MILLION * order.openPrice) / account.getLeverage();
        }
        // The account then sets equity to its balance plus this open profit or loss.
        account.update(open, margin);
    }

    /**
     * An order of the test.
     */
    class TesterOrder implements IOrder {

        private final String id;
        private final String label;
        private final Instrument instrument;
        private final OrderCommand command;
        private final double requestedAmount;
        private final double requestedPrice;
        private final double stopLossPrice;
        private final double takeProfitPrice;
        private final long goodTillTime;
        private final long creationTime;
        /**
         * The mutable fields below are changed only by the custodian, while it holds its own
         * monitor.
         */
        private State state;
        private double amount;
        private double openPrice;
        private double closePrice;
        private double commission;
        private long fillTime;
        private long closeTime;

        TesterOrder(String id, String label, Instrument instrument, OrderCommand command, double amount, double price, double stopLossPrice,
                double takeProfitPrice, long goodTillTime, long creationTime) {
            this.id = id;
            this.label = label;
            this.instrument = instrument;
            this.command = command;
            // requestedAmount keeps the submitted size, while amount shrinks with partial closes.
            this.requestedAmount = amount;
            this.amount = amount;
            this.requestedPrice = price;
            this.stopLossPrice = stopLossPrice;
            this.takeProfitPrice = takeProfitPrice;
            this.goodTillTime = goodTillTime;
            this.creationTime = creationTime;
            // Market orders start CREATED and entry orders OPENED. onTick treats both as waiting
            // to fill.
            this.state = command == OrderCommand.BUY || command == OrderCommand.SELL ? State.CREATED : State.OPENED;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public Instrument getInstrument() {
            return instrument;
        }

        @Override
        public State getState() {
            // Locks the custodian's monitor, because the test thread changes the state under it.
            synchronized (TesterCustodian.this) {
                return state;
            }
        }

        @Override
        public OrderCommand getOrderCommand() {
            return command;
        }

        @Override
        public double getAmount() {
            synchronized (TesterCustodian.this) {
                return amount;
            }
        }

        @Override
        public double getRequestedAmount() {
            return requestedAmount;
        }

        @Override
        public double getOpenPrice() {
            synchronized (TesterCustodian.this) {
                return openPrice;
            }
        }

        public double getClosePrice() {
            synchronized (TesterCustodian.this) {
                return closePrice;
            }
        }

        @Override
        public long getCreationTime() {
            return creationTime;
        }

        @Override
        public long getFillTime() {
            synchronized (TesterCustodian.this) {
                return fillTime;
            }
        }

        @Override
        public long getCloseTime() {
            synchronized (TesterCustodian.this) {
                return closeTime;
            }
        }

        @Override
        public long getGoodTillTime() {
            return goodTillTime;
        }

        @Override
        public double getCommission() {
            synchronized (TesterCustodian.this) {
                return commission;
            }
        }

        @Override
        public double getCommissionInUSD() {
            // Returns the same value as getCommission, without conversion.
            return getCommission();
        }

        @Override
        public double getStopLossPrice() {
            return stopLossPrice;
        }

        @Override
        public boolean isLong() {
            // The buy commands are long; every other command is treated as short.
            return command == OrderCommand.BUY || command == OrderCommand.BUYLIMIT || command == OrderCommand.BUYSTOP
                    || command == OrderCommand.BUYSTOP_BYBID;
        }

        /**
         * Closes the amount (all of it for 0) at the current price, or cancels an order not yet
         * filled.
         */
        @Override
        public void close(double amount) throws JFException {
            synchronized (TesterCustodian.this) {
                // An order not yet filled is canceled whatever amount is passed.
                if (state == State.CREATED || state == State.OPENED) {
                    state = State.CANCELED;
                    closeTime = currentTime;
                    return;
                }
                // Closing an order that is already closed or canceled throws.
                if (state != State.FILLED) {
                    throw new JFException("Order " + label + " is " + state);
                }
                ITick tick = lastTicks.get(instrument);
                // An amount of 0 or less closes whatever remains. The revaluation right after
                // updates equity without waiting for the next tick.
                closeOrder(this, amount <= 0 ? this.amount : amount, isLong() ? tick.getBid() : tick.getAsk());
                revalue();
            }
        }

        @Override
        public String toString() {
            return label + " " + command + " " + instrument + " " + requestedAmount + " " + state;
        }
    }
}
