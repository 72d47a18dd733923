/*
 * Stand-in for the trading server's account and order execution (a host, not part of this
 * project). One account, as the settings give it (currency, balance, leverage). Each order group
 * is a position: market orders fill at once at the ask (buy) or bid (sell) of the latest tick;
 * orders with a stop price (entry, stop loss, take profit) wait and fill on the first tick that
 * meets their stop direction; orders of one OCO set cancel each other. Closing fills reduce the
 * position and book the profit or loss into the balance. Equity, profit/loss and margin follow
 * the ticks, converted to the account currency through the instruments' prices.
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;
import com.dalralix.dds3.transport.msg.acc.PackedAccountInfoMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class TradingAccount {

    private static final Logger LOGGER = LoggerFactory.getLogger(TradingAccount.class);
    private static final MathContext MC = MathContext.DECIMAL64;

    /** Refusal of a request; the client hears the reason. */
    static final class RejectedException extends Exception {
        private static final long serialVersionUID = 1L;

        RejectedException(String reason) {
            super(reason);
        }
    }

    private final Market market;
    private final String login;
    private final String currency;
    private final int leverage;
    private BigDecimal balance;
    /** Groups with a position or waiting orders, by id. */
    private final Map<String, OrderGroupMessage> groups = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000 % 100000000L * 10);
    /** Where the account's changes go: the sessions of its login. */
    private final Consumer<ProtocolMessage> out;

    TradingAccount(Market market, String login, String currency, BigDecimal balance, int leverage, Consumer<ProtocolMessage> out) {
        this.market = market;
        this.login = login;
        this.currency = currency;
        this.balance = balance;
        this.leverage = leverage;
        this.out = out;
    }

    String getLogin() {
        return login;
    }

    /**
     * New orders join a new group, or the group they name; an order with the id of a waiting order
     * replaces it. Every order is checked before any takes effect.
     *
     * @return the group as it is after the request
     */
    synchronized OrderGroupMessage submit(OrderGroupMessage request) throws RejectedException {
        if (request.getOrders().isEmpty()) {
            throw new RejectedException("No order in the request");
        }
        OrderGroupMessage group = request.getOrderGroupId() == null ? null : groups.get(request.getOrderGroupId());
        if (group == null && request.getOrderGroupId() != null && !request.getOrderGroupId().isEmpty()) {
            throw new RejectedException("No position or order " + request.getOrderGroupId());
        }
        if (group == null) {
            group = new OrderGroupMessage();
            group.setOrderGroupId(String.valueOf(ids.incrementAndGet()));
            group.setInstrument(request.getInstrument() != null ? request.getInstrument() : request.getOrders().get(0).getInstrument());
            group.setExternalSysId(request.getExternalSysId());
            group.setAccCcy(currency);
        }
        Market.Tick tick = market.getLastTick(group.getInstrument());
        if (tick == null) {
            throw new RejectedException("No prices for " + group.getInstrument());
        }
        List<OrderMessageExt> accepted = new ArrayList<>();
        for (OrderMessageExt order : request.getOrders()) {
            accepted.add(accept(group, order));
        }
        for (OrderMessageExt order : accepted) {
            OrderMessageExt waiting = find(group, order.getOrderId());
            if (waiting != null) {
                group.getOrders().remove(waiting);
                if (order.getDirection() == OrderDirection.OPEN && positionAmount(group).signum() == 0) {
                    resizeClosingOrders(group, order.getAmount());
                }
            }
            group.getOrders().add(order);
        }
        groups.put(group.getOrderGroupId(), group);
        for (OrderMessageExt order : accepted) {
            if (order.getPriceStop() == null) {
                fill(group, order, tick);
            } else {
                notify(order, NotificationMessageCode.ORDER_ACCEPTED, NotificationLevel.INFO, "Order " + order.getOrderId() + " "
                        + order.getSide() + " " + order.getAmount().stripTrailingZeros().toPlainString() + " " + order.getInstrument()
                        + " accepted, " + kind(order) + " " + order.getStopDirection() + " " + order.getPriceStop().toPlainString());
            }
        }
        return publish(group);
    }

    private OrderMessageExt accept(OrderGroupMessage group, OrderMessageExt request) throws RejectedException {
        if (request.getSide() == null || request.getDirection() == null) {
            throw new RejectedException("Order side and direction are required");
        }
        OrderMessageExt waiting = request.getOrderId() == null ? null : find(group, request.getOrderId());
        if (waiting != null) {
            if (waiting.getState() != OrderState.PENDING) {
                throw new RejectedException("Order " + request.getOrderId() + " is " + waiting.getState());
            }
        }
        OrderMessageExt order = new OrderMessageExt(request);
        order.setSynchRequestId(null);
        order.setOrderGroupId(group.getOrderGroupId());
        order.setInstrument(group.getInstrument());
        order.setOrderId(waiting != null ? waiting.getOrderId() : String.valueOf(ids.incrementAndGet()));
        order.setCreatedDate(waiting != null ? waiting.getCreatedDate() : new Date());
        order.setOcoGroupId(waiting != null ? waiting.getOcoGroupId() : null);
        if (order.getDirection() == OrderDirection.CLOSE && order.getAmount() == null) {
            order.setAmount(positionAmount(group));
        }
        if (order.getAmount() == null || order.getAmount().signum() <= 0) {
            throw new RejectedException("Order amount must be positive");
        }
        if (order.getPriceStop() != null && order.getStopDirection() == null) {
            throw new RejectedException("Order with a price needs a stop direction");
        }
        order.setState(order.getPriceStop() == null ? OrderState.EXECUTING : OrderState.PENDING);
        return order;
    }

    /**
     * The kind of a waiting order, as the text of its acceptance names it.
     */
    private static String kind(OrderMessageExt order) {
        if (order.isPlaceOffer()) {
            return order.getSide() == OrderSide.BUY ? "PLACE BID" : "PLACE OFFER";
        }
        return order.isTakeProfit() ? "TAKE PROFIT" : order.isStopLoss() ? "STOP LOSS" : order.isLimit() ? "LIMIT" : order.isMIT() ? "MIT" : "STOP";
    }

    synchronized OrderGroupMessage cancel(String orderId) throws RejectedException {
        for (OrderGroupMessage group : groups.values()) {
            OrderMessageExt order = find(group, orderId);
            if (order != null) {
                if (order.getState() != OrderState.PENDING) {
                    throw new RejectedException("Order " + orderId + " is " + order.getState());
                }
                cancel(group, order);
                if (order.getDirection() == OrderDirection.OPEN && positionAmount(group).signum() == 0) {
                    cancelClosingOrders(group);
                }
                return publish(group);
            }
        }
        throw new RejectedException("No waiting order " + orderId);
    }

    synchronized OrderGroupMessage modify(String orderId, BigDecimal amount, BigDecimal price) throws RejectedException {
        for (OrderGroupMessage group : groups.values()) {
            OrderMessageExt order = find(group, orderId);
            if (order != null) {
                if (order.getState() != OrderState.PENDING) {
                    throw new RejectedException("Order " + orderId + " is " + order.getState());
                }
                if (amount != null && amount.signum() > 0) {
                    order.setAmount(amount);
                }
                if (price != null && price.signum() > 0) {
                    order.setPriceStop(price);
                }
                return publish(group);
            }
        }
        throw new RejectedException("No waiting order " + orderId);
    }

    /**
     * Closes the position at the market, wholly or the given amount of it.
     */
    synchronized OrderGroupMessage close(String orderGroupId, BigDecimal amount) throws RejectedException {
        OrderGroupMessage group = groups.get(orderGroupId);
        if (group == null || positionAmount(group).signum() == 0) {
            throw new RejectedException("No position " + orderGroupId);
        }
        OrderMessageExt order = new OrderMessageExt();
        order.setDirection(OrderDirection.CLOSE);
        order.setSide(group.getSide() == PositionSide.LONG ? OrderSide.SELL : OrderSide.BUY);
        order.setAmount(amount);
        OrderGroupMessage request = new OrderGroupMessage();
        request.setOrderGroupId(orderGroupId);
        request.getOrders().add(order);
        return submit(request);
    }

    /**
     * Ties the waiting orders of the request into one OCO set (those marked oco), or frees them.
     */
    synchronized List<OrderGroupMessage> setOco(List<OrderMessageExt> orders) throws RejectedException {
        Long ocoGroupId = ids.incrementAndGet();
        List<OrderGroupMessage> changed = new ArrayList<>();
        for (OrderMessageExt requested : orders) {
            OrderGroupMessage group = requested.getOrderGroupId() == null ? null : groups.get(requested.getOrderGroupId());
            OrderMessageExt order = group == null ? null : find(group, requested.getOrderId());
            if (order == null || order.getState() != OrderState.PENDING) {
                throw new RejectedException("No waiting order " + requested.getOrderId());
            }
            order.setOco(requested.isOco());
            order.setOcoGroupId(requested.isOco() ? ocoGroupId : null);
            if (!changed.contains(group)) {
                changed.add(group);
            }
        }
        List<OrderGroupMessage> result = new ArrayList<>();
        for (OrderGroupMessage group : changed) {
            result.add(publish(group));
        }
        return result;
    }

    /**
     * Fills the waiting orders whose condition the tick meets.
     */
    synchronized void onTick(Market.Tick tick) {
        for (OrderGroupMessage group : new ArrayList<>(groups.values())) {
            if (!group.getInstrument().equals(tick.instrument)) {
                continue;
            }
            boolean changed = false;
            for (OrderMessageExt order : new ArrayList<>(group.getOrders())) {
                if (order.getState() == OrderState.PENDING && triggered(order, tick)
                        && (order.getDirection() == OrderDirection.OPEN || positionAmount(group).signum() > 0)) {
                    fill(group, order, tick);
                    changed = true;
                }
            }
            if (changed) {
                publish(group);
            }
        }
    }

    static boolean triggered(OrderMessageExt order, Market.Tick tick) {
        BigDecimal price = order.getPriceStop();
        StopDirection direction = order.getStopDirection();
        if (direction == StopDirection.GREATER_ASK) {
            return tick.ask().compareTo(price) >= 0;
        } else if (direction == StopDirection.GREATER_BID) {
            return tick.bid().compareTo(price) >= 0;
        } else if (direction == StopDirection.LESS_ASK) {
            return tick.ask().compareTo(price) <= 0;
        } else {
            return tick.bid().compareTo(price) <= 0;
        }
    }

    private void fill(OrderGroupMessage group, OrderMessageExt order, Market.Tick tick) {
        BigDecimal price = order.getSide() == OrderSide.BUY ? tick.ask() : tick.bid();
        BigDecimal position = positionAmount(group);
        if (order.getDirection() == OrderDirection.CLOSE) {
            if (position.signum() == 0) {
                reject(group, order, NotificationMessageCode.REJECT_INVALID_ORDER, "no position to close");
                return;
            }
            order.setAmount(order.getAmount().min(position));
        } else if (requiredMargin(group.getInstrument(), order.getAmount()).compareTo(usableMargin()) > 0) {
            reject(group, order, NotificationMessageCode.REJECT_NO_MARGIN, "not enough margin");
            return;
        }
        BigDecimal openPrice = group.getPricePosOpen();
        PositionSide side = group.getSide();
        order.setState(OrderState.FILLED);
        order.setPriceClient(price);
        order.setPriceClientInitial(price);
        order.setExecPrice(price);
        order.setExecAmount(order.getAmount());
        if (order.getDirection() == OrderDirection.CLOSE) {
            BigDecimal difference = side == PositionSide.LONG ? price.subtract(openPrice) : openPrice.subtract(price);
            BigDecimal profit = convert(difference.multiply(order.getAmount()), secondary(group.getInstrument()));
            balance = balance.add(profit == null ? BigDecimal.ZERO : profit).setScale(2, RoundingMode.HALF_EVEN);
        }
        updatePosition(group);
        notify(order, NotificationMessageCode.ORDER_FILLED, NotificationLevel.INFO, "Order " + order.getOrderId() + " " + order.getSide()
                + " " + order.getAmount().stripTrailingZeros().toPlainString() + " " + order.getInstrument() + " filled at "
                + price.toPlainString());
        if (order.getOcoGroupId() != null) {
            for (OrderGroupMessage other : new ArrayList<>(groups.values())) {
                for (OrderMessageExt sibling : new ArrayList<>(other.getOrders())) {
                    if (sibling != order && order.getOcoGroupId().equals(sibling.getOcoGroupId()) && sibling.getState() == OrderState.PENDING) {
                        cancel(other, sibling);
                        if (other != group) {
                            publish(other);
                        }
                    }
                }
            }
        }
        if (order.getDirection() == OrderDirection.CLOSE && positionAmount(group).signum() == 0) {
            cancelClosingOrders(group);
        }
    }

    /**
     * The stop loss and take profit of an entry order that has not filled yet close what it opens.
     */
    private static void resizeClosingOrders(OrderGroupMessage group, BigDecimal amount) {
        for (OrderMessageExt waiting : group.getOrders()) {
            if (waiting.getState() == OrderState.PENDING && waiting.getDirection() == OrderDirection.CLOSE) {
                waiting.setAmount(amount);
            }
        }
    }

    /**
     * Cancels the stop loss and take profit orders of a group that has nothing left to close.
     */
    private void cancelClosingOrders(OrderGroupMessage group) {
        for (OrderMessageExt waiting : new ArrayList<>(group.getOrders())) {
            if (waiting.getState() == OrderState.PENDING && waiting.getDirection() == OrderDirection.CLOSE) {
                cancel(group, waiting);
            }
        }
    }

    private void reject(OrderGroupMessage group, OrderMessageExt order, NotificationMessageCode code, String reason) {
        order.setState(OrderState.REJECTED);
        notify(order, code, NotificationLevel.ERROR, "Order " + order.getOrderId() + " " + order.getSide() + " "
                + order.getAmount().stripTrailingZeros().toPlainString() + " " + order.getInstrument() + " rejected: " + reason);
    }

    private void cancel(OrderGroupMessage group, OrderMessageExt order) {
        order.setState(OrderState.CANCELLED);
        notify(order, NotificationMessageCode.ORDER_CANCELED, NotificationLevel.INFO, "Order " + order.getOrderId() + " "
                + order.getSide() + " " + order.getAmount().stripTrailingZeros().toPlainString() + " " + order.getInstrument() + " cancelled");
    }

    /**
     * Position amount, side and open price from the group's filled orders: the net of buys and
     * sells, at the average price of the larger side.
     */
    private static void updatePosition(OrderGroupMessage group) {
        BigDecimal bought = BigDecimal.ZERO;
        BigDecimal sold = BigDecimal.ZERO;
        BigDecimal boughtValue = BigDecimal.ZERO;
        BigDecimal soldValue = BigDecimal.ZERO;
        for (OrderMessageExt order : group.getOrders()) {
            if (order.getState() == OrderState.FILLED) {
                if (order.getSide() == OrderSide.BUY) {
                    bought = bought.add(order.getAmount());
                    boughtValue = boughtValue.add(order.getAmount().multiply(order.getPriceClient()));
                } else {
                    sold = sold.add(order.getAmount());
                    soldValue = soldValue.add(order.getAmount().multiply(order.getPriceClient()));
                }
            }
        }
        boolean isLong = bought.compareTo(sold) > 0;
        BigDecimal amount = bought.subtract(sold).abs();
        group.setAmount(amount);
        group.setSide(isLong ? PositionSide.LONG : PositionSide.SHORT);
        group.setStatus(amount.signum() > 0 ? PositionStatus.OPEN : PositionStatus.CLOSE);
        BigDecimal larger = isLong ? bought : sold;
        if (larger.signum() > 0) {
            int scale = group.getOrders().stream().filter(o -> o.getState() == OrderState.FILLED).findFirst().get().getPriceClient().scale();
            BigDecimal price = (isLong ? boughtValue : soldValue).divide(larger, scale, RoundingMode.HALF_EVEN);
            if (group.getPriceOpen() == null) {
                group.setPriceOpen(price);
            }
            group.setPricePosOpen(price);
        }
    }

    private static BigDecimal positionAmount(OrderGroupMessage group) {
        return group.getAmount() == null ? BigDecimal.ZERO : group.getAmount();
    }

    private static OrderMessageExt find(OrderGroupMessage group, String orderId) {
        for (OrderMessageExt order : group.getOrders()) {
            if (order.getOrderId() != null && order.getOrderId().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Sends the group as it is, then keeps only what still counts: filled and waiting orders of a
     * group with a position or waiting orders.
     */
    private OrderGroupMessage publish(OrderGroupMessage group) {
        OrderGroupMessage copy = copy(group);
        copy.setTimestamp(System.currentTimeMillis());
        out.accept(copy);
        group.getOrders().removeIf(o -> o.getState() != OrderState.FILLED && o.getState() != OrderState.PENDING);
        boolean waiting = group.getOrders().stream().anyMatch(o -> o.getState() == OrderState.PENDING);
        if (!waiting && positionAmount(group).signum() == 0) {
            groups.remove(group.getOrderGroupId());
        }
        out.accept(getAccountInfo());
        return copy;
    }

    private static OrderGroupMessage copy(OrderGroupMessage group) {
        OrderGroupMessage copy = new OrderGroupMessage(group);
        copy.getOrders().clear();
        for (OrderMessageExt order : group.getOrders()) {
            copy.getOrders().add(new OrderMessageExt(order));
        }
        return copy;
    }

    private void notify(OrderMessageExt order, NotificationMessageCode code, NotificationLevel level, String text) {
        NotificationMessage notification = new NotificationMessage();
        notification.setCode(code);
        notification.setLevel(level);
        notification.setText(text);
        notification.setOrderId(order.getOrderId());
        notification.setOrderGroupId(order.getOrderGroupId());
        notification.setExternalSysId(order.getExternalSysId());
        notification.setTimestamp(System.currentTimeMillis());
        LOGGER.info(text);
        out.accept(notification);
    }

    /**
     * The account, its open groups and their waiting orders, as the client gets them at login.
     */
    synchronized PackedAccountInfoMessage getPackedAccountInfo() {
        PackedAccountInfoMessage packed = new PackedAccountInfoMessage();
        packed.setAccount(getAccountInfoInit());
        packed.setGroups(getGroups());
        return packed;
    }

    /**
     * Copies of the groups with a position or waiting orders.
     */
    synchronized List<OrderGroupMessage> getGroups() {
        List<OrderGroupMessage> open = new ArrayList<>();
        for (OrderGroupMessage group : groups.values()) {
            open.add(copy(group));
        }
        return open;
    }

    /**
     * The account's first message of a session: the state of getAccountInfo in the message that
     * the client waits for after its login.
     */
    synchronized AccountInfoMessageInit getAccountInfoInit() {
        AccountInfoMessageInit init = new AccountInfoMessageInit();
        AccountInfoMessage account = getAccountInfo();
        init.setCurrency(account.getCurrency());
        init.setBalance(account.getBalance());
        init.setEquity(account.getEquity());
        init.setBaseEquity(account.getBaseEquity());
        init.setUsableMargin(account.getUsableMargin());
        init.setLeverage(account.getLeverage());
        init.setState(account.getState());
        init.setUserId(account.getUserId());
        init.setTimestamp(account.getTimestamp());
        return init;
    }

    synchronized AccountInfoMessage getAccountInfo() {
        BigDecimal profit = BigDecimal.ZERO;
        for (OrderGroupMessage group : groups.values()) {
            Market.Tick tick = market.getLastTick(group.getInstrument());
            if (positionAmount(group).signum() > 0 && tick != null) {
                BigDecimal difference = group.getSide() == PositionSide.LONG ? tick.bid().subtract(group.getPricePosOpen())
                        : group.getPricePosOpen().subtract(tick.ask());
                BigDecimal converted = convert(difference.multiply(group.getAmount()), secondary(group.getInstrument()));
                profit = profit.add(converted == null ? BigDecimal.ZERO : converted);
            }
        }
        BigDecimal equity = balance.add(profit).setScale(2, RoundingMode.HALF_EVEN);
        BigDecimal usable = equity.subtract(usedMargin()).setScale(2, RoundingMode.HALF_EVEN);
        AccountInfoMessage account = new AccountInfoMessage();
        account.setName(login);
        account.setUserId(login);
        account.setCurrency(currency);
        account.setBalance(balance);
        account.setEquity(equity);
        account.setBaseEquity(equity);
        account.setUsableMargin(usable);
        account.setPl(profit.setScale(2, RoundingMode.HALF_EVEN));
        account.setComm(BigDecimal.ZERO);
        account.setLeverage(leverage);
        account.setState(usable.signum() >= 0 ? AccountState.OK : AccountState.MARGIN_CALL);
        account.setTimestamp(System.currentTimeMillis());
        return account;
    }

    private BigDecimal usableMargin() {
        return getAccountInfo().getUsableMargin();
    }

    private BigDecimal usedMargin() {
        BigDecimal used = BigDecimal.ZERO;
        for (OrderGroupMessage group : groups.values()) {
            if (positionAmount(group).signum() > 0) {
                used = used.add(requiredMargin(group.getInstrument(), group.getAmount()));
            }
        }
        return used;
    }

    /**
     * The amount's value in the account currency (the instrument's primary currency converted),
     * divided by the leverage.
     */
    private BigDecimal requiredMargin(String instrument, BigDecimal amount) {
        BigDecimal value = convert(amount, instrument.substring(0, instrument.indexOf('/')));
        return value == null ? BigDecimal.ZERO : value.divide(BigDecimal.valueOf(leverage), 2, RoundingMode.HALF_EVEN);
    }

    private static String secondary(String instrument) {
        return instrument.substring(instrument.indexOf('/') + 1);
    }

    /**
     * Converts an amount of the currency into the account currency at the mid price of an
     * instrument that joins them, directly or through one other currency; null when none does.
     */
    BigDecimal convert(BigDecimal amount, String from) {
        if (from.equals(currency)) {
            return amount;
        }
        BigDecimal rate = rate(from, currency);
        if (rate == null) {
            for (String instrument : market.getInstruments()) {
                String[] pair = instrument.split("/");
                String via = pair[0].equals(from) ? pair[1] : pair[1].equals(from) ? pair[0] : null;
                BigDecimal first = via == null ? null : rate(from, via);
                BigDecimal second = via == null ? null : rate(via, currency);
                if (first != null && second != null) {
                    rate = first.multiply(second, MC);
                    break;
                }
            }
        }
        if (rate == null) {
            LOGGER.warn("No price to convert {} to {}", from, currency);
            return null;
        }
        return amount.multiply(rate, MC);
    }

    private BigDecimal rate(String from, String to) {
        Market.Tick direct = market.getLastTick(from + "/" + to);
        if (direct != null) {
            return mid(direct);
        }
        Market.Tick inverse = market.getLastTick(to + "/" + from);
        return inverse == null ? null : BigDecimal.ONE.divide(mid(inverse), MC);
    }

    private static BigDecimal mid(Market.Tick tick) {
        return tick.ask().add(tick.bid()).divide(BigDecimal.valueOf(2), MC);
    }

    /**
     * Closes the positions of the groups, one after the other.
     */
    synchronized void closeAll(Set<String> orderGroupIds) throws RejectedException {
        for (Iterator<String> it = orderGroupIds.iterator(); it.hasNext();) {
            close(it.next(), null);
        }
    }
}
