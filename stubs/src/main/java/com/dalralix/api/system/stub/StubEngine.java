/*
 * Stand-in for the platform's trading servers: a netting account on the stand-in's market. Market
 * orders fill at once at the latest ask (buy) or bid (sell); limit and stop orders fill at that
 * price on the first tick that crosses their price, and are cancelled once past their good-till
 * time. A filled order leaves the active orders and is netted into its instrument's position, an
 * order whose id is its label. Balance, equity and used margin follow the positions, converted to
 * the account currency at the latest mid prices and kept in cents; an order that needs more
 * margin than is free is rejected. No commission is charged; slippage, stop-loss and take-profit
 * prices are not acted on.
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.IAccount;
import com.dalralix.api.IEngine;
import com.dalralix.api.IMessage.Type;
import com.dalralix.api.IOrder;
import com.dalralix.api.IOrder.State;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Currency;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class StubEngine implements IEngine {

    private static final Logger LOGGER = LoggerFactory.getLogger(StubEngine.class);
    private static final double UNITS_PER_AMOUNT = 1000000;

    private final StubClient client;
    private final StubMarket market;
    private final String accountId;
    private final Currency currency;
    private final double leverage;
    private final IAccount account;
    /** Active orders: pending orders and positions, oldest first. */
    private final List<StubOrder> orders = new ArrayList<>();
    private final Map<Instrument, StubOrder> positions = new EnumMap<>(Instrument.class);
    private double balance;
    private long lastId;

    StubEngine(StubClient client, StubMarket market, String accountId, Currency currency, double balance, double leverage) {
        this.client = client;
        this.market = market;
        this.accountId = accountId;
        this.currency = currency;
        this.balance = balance;
        this.leverage = leverage;
        this.lastId = market.getTime() / 1000;
        this.account = new IAccount() {
            @Override
            public String getAccountId() {
                return StubEngine.this.accountId;
            }

            @Override
            public String getUserName() {
                return StubEngine.this.client.getUserName();
            }

            @Override
            public Currency getAccountCurrency() {
                return StubEngine.this.currency;
            }

            @Override
            public double getBalance() {
                synchronized (StubEngine.this) {
                    return StubEngine.this.balance;
                }
            }

            @Override
            public double getEquity() {
                return toCents(StubEngine.this.getEquity());
            }

            @Override
            public double getUsedMargin() {
                return toCents(StubEngine.this.getUsedMargin());
            }
        };
    }

    IAccount getAccount() {
        return account;
    }

    @Override
    public synchronized IOrder submitOrder(String label, Instrument instrument, OrderCommand orderCommand, double amount,
            double price, double slippage, double stopLossPrice, double takeProfitPrice, long goodTillTime) throws JFException {
        if (label == null || label.isEmpty() || findActive(label, null) != null) {
            throw new JFException("Label empty or not unique: " + label);
        }
        if (instrument == null || orderCommand == null || !(amount > 0)) {
            throw new JFException("Instrument, order command and a positive amount are required");
        }
        boolean atMarket = orderCommand == OrderCommand.BUY || orderCommand == OrderCommand.SELL;
        if (!atMarket && !(price > 0)) {
            throw new JFException("Price must be positive: " + price);
        }
        StubTick tick = market.getLastTick(instrument);
        if (atMarket && tick == null) {
            throw new JFException("No price for " + instrument);
        }
        StubOrder order = new StubOrder(this, nextId(), label, instrument, orderCommand, amount, atMarket ? 0 : price,
                stopLossPrice, market.getTime(), atMarket ? 0 : goodTillTime);
        order.state = State.OPENED;
        orders.add(order);
        send(Type.ORDER_SUBMIT_OK, "Order submitted: " + order, order);
        if (atMarket) {
            fill(order, tick);
        }
        return order.copy();
    }

    @Override
    public synchronized IOrder getOrder(String label) {
        StubOrder order = findActive(label, null);
        return order == null ? null : order.copy();
    }

    @Override
    public synchronized List<IOrder> getOrders() {
        List<IOrder> copies = new ArrayList<>();
        for (StubOrder order : orders) {
            copies.add(order.copy());
        }
        return copies;
    }

    /**
     * Closes amount (0: all) of a position at the latest price, or cancels a pending order.
     */
    synchronized void close(String id, double amount) throws JFException {
        StubOrder order = findActive(null, id);
        if (order == null) {
            throw new JFException("Order is not active: " + id);
        }
        if (order.state == State.OPENED) {
            cancel(order, "Order canceled: ");
            return;
        }
        double closed = amount > 0 && amount < order.amount ? amount : order.amount;
        StubTick tick = market.getLastTick(order.instrument);
        net(order.instrument, order.isLong() ? -closed : closed, order.isLong() ? tick.getBid() : tick.getAsk());
        client.fireAccount(account);
    }

    /**
     * Fills the pending orders of the tick's instrument that it crosses and cancels those past
     * their good-till time.
     */
    synchronized void onTick(StubTick tick) {
        for (StubOrder order : new ArrayList<>(orders)) {
            if (order.state != State.OPENED || order.instrument != tick.instrument) {
                continue;
            }
            if (order.goodTillTime > 0 && tick.getTime() > order.goodTillTime) {
                cancel(order, "Order expired: ");
            } else if (isCrossed(order, tick)) {
                fill(order, tick);
            }
        }
    }

    private static boolean isCrossed(StubOrder order, StubTick tick) {
        switch (order.command) {
        case BUYLIMIT:
            return tick.getAsk() <= order.price;
        case SELLLIMIT:
            return tick.getBid() >= order.price;
        case BUYSTOP:
            return tick.getAsk() >= order.price;
        case SELLSTOP:
            return tick.getBid() <= order.price;
        case BUYSTOP_BYBID:
            return tick.getBid() >= order.price;
        case SELLSTOP_BYASK:
            return tick.getAsk() <= order.price;
        default:
            return false;
        }
    }

    private void fill(StubOrder order, StubTick tick) {
        double price = order.isLong() ? tick.getAsk() : tick.getBid();
        StubOrder position = positions.get(order.instrument);
        double before = position == null ? 0 : Math.abs(signed(position));
        double added = Math.abs(signed(position) + signed(order)) - before;
        orders.remove(order);
        if (added > 0 && margin(order.instrument, added) > getEquity() - getUsedMargin()) {
            order.state = State.CANCELED;
            order.closeTime = market.getTime();
            send(Type.ORDER_FILL_REJECTED, "Order REJECTED: " + order + " REASON: Not enough margin", order);
            return;
        }
        order.state = State.FILLED;
        order.price = price;
        order.fillTime = market.getTime();
        send(Type.ORDER_FILL_OK, "Order filled: " + order, order);
        net(order.instrument, signed(order), price);
        client.fireAccount(account);
    }

    private void cancel(StubOrder order, String content) {
        orders.remove(order);
        order.state = State.CANCELED;
        order.closeTime = market.getTime();
        send(Type.ORDER_CLOSE_OK, content + order, order);
    }

    /**
     * Adds signedAmount (negative: sold) bought or sold at price to the instrument's position and
     * books the profit of the part that it closes.
     */
    private void net(Instrument instrument, double signedAmount, double price) {
        StubOrder position = positions.get(instrument);
        if (position == null) {
            String id = nextId();
            position = new StubOrder(this, id, id, instrument, signedAmount > 0 ? OrderCommand.BUY : OrderCommand.SELL,
                    Math.abs(signedAmount), price, 0, market.getTime(), 0);
            position.state = State.FILLED;
            position.fillTime = market.getTime();
            positions.put(instrument, position);
            orders.add(position);
            send(Type.ORDER_FILL_OK, "Position opened: " + position, position);
            return;
        }
        double before = signed(position);
        double after = Math.round((before + signedAmount) * UNITS_PER_AMOUNT) / UNITS_PER_AMOUNT;
        if (Math.signum(signedAmount) != Math.signum(before)) {
            balance = toCents(balance + profit(position, Math.min(Math.abs(signedAmount), position.amount), price));
        }
        if (after == 0) {
            position.state = State.CLOSED;
            position.closeTime = market.getTime();
            positions.remove(instrument);
            orders.remove(position);
            send(Type.ORDER_CLOSE_OK, "Position closed: " + position, position);
            return;
        }
        if (Math.signum(after) != Math.signum(before)) {
            position.command = after > 0 ? OrderCommand.BUY : OrderCommand.SELL;
            position.price = price;
            position.fillTime = market.getTime();
        } else if (Math.abs(after) > Math.abs(before)) {
            double average = (position.price * position.amount + price * Math.abs(signedAmount)) / Math.abs(after);
            // Prices have one digit more than the pip.
            int scale = (int) Math.round(-Math.log10(instrument.getPipValue())) + 1;
            position.price = BigDecimal.valueOf(average).setScale(scale, RoundingMode.HALF_EVEN).doubleValue();
        }
        position.amount = Math.abs(after);
        send(Type.ORDER_CHANGED_OK, "Position changed: " + position, position);
    }

    private synchronized double getEquity() {
        double equity = balance;
        for (StubOrder position : positions.values()) {
            StubTick tick = market.getLastTick(position.instrument);
            equity += profit(position, position.amount, position.isLong() ? tick.getBid() : tick.getAsk());
        }
        return equity;
    }

    private synchronized double getUsedMargin() {
        double margin = 0;
        for (StubOrder position : positions.values()) {
            margin += margin(position.instrument, position.amount);
        }
        return margin;
    }

    private double margin(Instrument instrument, double amount) {
        return toAccountCurrency(amount * UNITS_PER_AMOUNT, instrument.toString().split("/")[0]) / leverage;
    }

    private double profit(StubOrder position, double amount, double price) {
        double move = position.isLong() ? price - position.price : position.price - price;
        return toAccountCurrency(amount * UNITS_PER_AMOUNT * move, position.instrument.toString().split("/")[1]);
    }

    /**
     * Converts at the latest mid price of a pair of the two currencies; without one, the value is
     * taken as it is.
     */
    private double toAccountCurrency(double value, String valueCurrency) {
        String accountCurrency = currency.getCurrencyCode();
        if (valueCurrency.equals(accountCurrency)) {
            return value;
        }
        for (Instrument instrument : Instrument.values()) {
            StubTick tick = market.getLastTick(instrument);
            String[] currencies = instrument.toString().split("/");
            if (tick != null && currencies[0].equals(valueCurrency) && currencies[1].equals(accountCurrency)) {
                return value * (tick.getAsk() + tick.getBid()) / 2;
            }
            if (tick != null && currencies[0].equals(accountCurrency) && currencies[1].equals(valueCurrency)) {
                return value / ((tick.getAsk() + tick.getBid()) / 2);
            }
        }
        LOGGER.warn("No price to convert {} to {}; taken as it is.", valueCurrency, accountCurrency);
        return value;
    }

    private static double toCents(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    private static double signed(StubOrder order) {
        return order == null ? 0 : order.isLong() ? order.amount : -order.amount;
    }

    private StubOrder findActive(String label, String id) {
        for (StubOrder order : orders) {
            if (label != null ? label.equals(order.label) : id.equals(order.id)) {
                return order;
            }
        }
        return null;
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private void send(Type type, String content, StubOrder order) {
        client.dispatchMessage(new StubMessage(type, content, order.copy()));
    }
}
