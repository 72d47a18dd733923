/*
 * Bridges one strategy to the live feed and the trading server through a single strategy thread
 * that runs every callback in the order it was posted. FeedListener turns ticks into onTick calls
 * and pairs the ask and bid halves of each finished bar into one onBar call. LiveEngine builds an
 * order group per submitted order, keeps a LiveOrder under its label and publishes the group as an
 * order entry event. OrdersListener routes the server's order groups by external id to those
 * LiveOrders, whose update decides the new state and posts onMessage. The stopped flag, set first
 * by stop, makes post drop every later callback.
 */
package com.dalralix.api.impl.connect;

import com.dalralix.api.IAccount;
import com.dalralix.api.IConsole;
import com.dalralix.api.IContext;
import com.dalralix.api.IEngine;
import com.dalralix.api.IHistory;
import com.dalralix.api.IMessage;
import com.dalralix.api.IOrder;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.impl.History;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.orders.OrdersProvider;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.CancelOrderAction;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.agent.indicator.AccountProvider;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterHistory;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.model.AccountInfoListener;
import com.dalralix.dds2.greed.util.IndicatorHelper;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs one strategy in this client on the live feed: its own thread calls onStart, then onTick for
 * each tick of its instruments and onBar for each bar they complete (the periods of the tester),
 * onMessage for the changes of its orders, onAccount for each account update and onStop. Its
 * orders are order groups sent to the trading server as the order entry sends them (label =
 * external id); the server's answers, seen by a listener of the transport client, give the orders
 * their state. Its instruments are the client's subscribed ones plus those it asks for, kept in the
 * instrument manager as the required instruments of this task. What the strategy prints goes to
 * its console; an error it throws, to the messages panel.
 */
public class JForexTaskManager {

    /**
     * Where a task runs. No task of this version asks for it.
     */
    public enum Environment {
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(JForexTaskManager.class);
    /**
     * Strategy amounts are in millions and the server's in units, so 0.25 is sent as 250000 and a
     * server amount of 250000 reads back as 0.25.
     */
    private static final BigDecimal ONE_MILLION = BigDecimal.valueOf(1000000);

    private final String name;
    private final IStrategy strategy;
    private final IFeedDataProvider feedDataProvider;
    private final IConsole console;
    /**
     * A single-thread executor, so onStart, onTick, onBar, onMessage, onAccount and onStop never
     * run at the same time and keep the order in which they were posted.
     */
    private final ExecutorService thread;
    /**
     * A concurrent set, because stop iterates it on the caller's thread while the strategy may add
     * instruments on its own thread.
     */
    private final Set<Instrument> instruments = Collections.newSetFromMap(new ConcurrentHashMap<Instrument, Boolean>());
    /**
     * Keyed by label; submitOrder adds entries and nothing here removes them, so closed and
     * cancelled orders stay and the engine's getters filter them by state.
     */
    private final Map<String, LiveOrder> orders = new ConcurrentHashMap<String, LiveOrder>();
    /**
     * Holds the first side of a bar until its other side arrives; the key leaves out the side so
     * both halves of one bar meet under the same key.
     */
    private final Map<String, CandleData> halfBars = new ConcurrentHashMap<String, CandleData>();
    private final IContext context = new LiveContext();
    private final IEngine engine = new LiveEngine();
    private final IHistory history;
    private final FeedListener feedListener = new FeedListener();
    private final OrdersListener ordersListener = new OrdersListener();
    /**
     * The update's own argument is not used; the strategy gets the account that AccountProvider
     * holds when the call runs.
     */
    private final AccountInfoListener accountListener = accountInfo -> post(() -> {
        JForexTaskManager.this.strategy.onAccount(AccountProvider.getAccount());
        return null;
    });
    /**
     * Set by the thread factory when the executor creates its thread; executeTask compares against
     * it to tell whether it is already on the strategy thread.
     */
    private volatile Thread strategyThread;
    /**
     * Volatile so that post, called from feed and transport threads, sees the flag as soon as stop
     * sets it.
     */
    private volatile boolean stopped;

    public JForexTaskManager(final String name, IStrategy strategy, IFeedDataProvider feedDataProvider, IConsole console) {
        this.name = name;
        this.strategy = strategy;
        this.feedDataProvider = feedDataProvider;
        this.console = console;
        this.history = new History(OrdersProvider.getInstance(), IndicatorHelper.getAccountCurrency(), feedDataProvider);
        // A daemon thread, so a strategy that never returns cannot keep the JVM from exiting.
        this.thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "Strategy " + name);
            t.setDaemon(true);
            strategyThread = t;
            return t;
        });
    }

    /**
     * Calls onStart on the strategy's thread and waits for it; then the feed and the orders reach
     * the strategy.
     */
    public void start() throws Exception {
        // The client's subscribed instruments become the task's starting set, subscribed to ticks
        // and bars before onStart is queued.
        setInstruments(feedDataProvider.getInstrumentManager().getSubscribedInstruments());
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        // Without a transport client no order answers reach the LiveOrders, so their states stay
        // as created.
        if (transportClient != null) {
            transportClient.getTransportClient().addListener(ordersListener);
        }
        // the manager's listeners are called and kept on the event thread
        SwingUtilities.invokeLater(() -> GreedContext.getAccountInfoMessageManager().addListener(accountListener));
        try {
            // get blocks the caller until onStart returns; an exception from onStart arrives
            // wrapped in an ExecutionException and is caught below.
            thread.submit(() -> {
                strategy.onStart(context);
                return null;
            }).get();
        } catch (Exception e) {
            // Undoes the subscriptions and listeners and shuts the thread without calling onStop,
            // since onStart did not finish, then rethrows.
            stop(false);
            throw e;
        }
    }

    /**
     * Calls onStop on the strategy's thread, after the feed and the orders are turned away.
     */
    public void stop() throws Exception {
        stop(true);
    }

    private void stop(boolean callOnStop) throws Exception {
        // Set before anything is unsubscribed, so ticks, bars and order messages that arrive
        // meanwhile are dropped by post.
        stopped = true;
        for (Instrument instrument : instruments) {
            unsubscribe(instrument);
        }
        // Releases this task's required instruments so the instrument manager no longer counts
        // them for it.
        feedDataProvider.getInstrumentManager().removeRequiredInstruments(this);
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient != null) {
            transportClient.getTransportClient().removeListener(ordersListener);
        }
        SwingUtilities.invokeLater(() -> GreedContext.getAccountInfoMessageManager().removeListener(accountListener));
        try {
            if (callOnStop) {
                // onStop is queued behind the callbacks already posted and runs after them; a wait
                // beyond 30 seconds throws TimeoutException to the caller.
                thread.submit(() -> {
                    strategy.onStop();
                    return null;
                }).get(30, TimeUnit.SECONDS);
            }
        } finally {
            // Runs even when onStop threw or timed out: interrupts the strategy thread and
            // discards any tasks still queued.
            thread.shutdownNow();
        }
    }

    public IContext getContext() {
        return context;
    }

    /**
     * Only adds: instruments missing from the new set stay subscribed. With {EURUSD} held and
     * {GBPUSD} given, added is {GBPUSD} and the set becomes {EURUSD, GBPUSD}.
     */
    private void setInstruments(Set<Instrument> newInstruments) {
        Set<Instrument> added = new LinkedHashSet<Instrument>(newInstruments);
        added.removeAll(instruments);
        instruments.addAll(added);
        // A fresh copy goes to the instrument manager, so later changes to the live set do not
        // reach it unasked.
        feedDataProvider.getInstrumentManager().setRequiredInstruments(this, new LinkedHashSet<Instrument>(instruments));
        for (Instrument instrument : added) {
            feedDataProvider.subscribeToLiveFeed(instrument, feedListener);
            for (Period period : TesterHistory.PERIODS) {
                for (OfferSide side : OfferSide.values()) {
                    try {
                        // One subscription per tester period and offer side; a failure is logged
                        // and the remaining periods and sides are still subscribed.
                        feedDataProvider.subscribeToPeriodNotifications(instrument, period, side, feedListener);
                    } catch (DataCacheException e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                }
            }
        }
    }

    /**
     * Mirrors the subscriptions of setInstruments with the same listener, so every tick and bar
     * notification of the instrument stops.
     */
    private void unsubscribe(Instrument instrument) {
        feedDataProvider.unsubscribeFromLiveFeed(instrument, feedListener);
        for (Period period : TesterHistory.PERIODS) {
            for (OfferSide side : OfferSide.values()) {
                feedDataProvider.unsubscribeFromPeriodNotifications(instrument, period, side, feedListener);
            }
        }
    }

    /**
     * Runs the call on the strategy's thread; an error of the strategy goes to the messages panel.
     */
    private void post(final Callable<Void> call) {
        // After stop nothing more reaches the strategy, and the call is dropped without notice.
        if (stopped) {
            return;
        }
        // The returned future is discarded, so the exception is caught inside the task and
        // reported; otherwise it would stay unseen in the future.
        thread.submit(() -> {
            try {
                return call.call();
            } catch (Exception e) {
                NotificationUtilsProvider.getNotificationUtils().postErrorMessage("Strategy " + name + " error: " + e, e,
                        false);
                return null;
            }
        });
    }

    /**
     * Ticks go to onTick; a completed bar goes to onBar once both its sides are known (in either
     * order).
     */
    private class FeedListener implements LiveFeedListener {

        @Override
        public void newTick(final Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            // Built on the feed thread and captured, so the strategy gets the values of this tick
            // even if more ticks arrive before it runs.
            final TickData tick = new TickData(time, ask, bid, askVol, bidVol);
            post(() -> {
                strategy.onTick(instrument, tick);
                return null;
            });
        }

        @Override
        public void newCandle(final Instrument instrument, final Period period, OfferSide side, long time, double open, double close,
                double low, double high, double vol) {
            // For example the ASK bar of EURUSD, one minute, at time t is stored here; when the
            // BID bar for the same key comes, it removes the ASK bar and onBar gets both.
            String key = instrument + "|" + period + "|" + time;
            CandleData bar = new CandleData(time, open, close, low, high, vol);
            CandleData other = halfBars.remove(key);
            if (other == null) {
                halfBars.put(key, bar);
                return;
            }
            // The side of the arriving bar decides which of the two halves is the ask bar,
            // whatever order they came in.
            final CandleData askBar = side == OfferSide.ASK ? bar : other;
            final CandleData bidBar = side == OfferSide.ASK ? other : bar;
            post(() -> {
                strategy.onBar(instrument, period, askBar, bidBar);
                return null;
            });
        }
    }

    /**
     * The trading server's order groups of this strategy's labels update its orders.
     */
    private class OrdersListener implements ClientListener {

        /**
         * No work on authorization; only order group messages matter to this listener.
         */
        @Override
        public void authorized(ITransportClient transportClient) {
        }

        @Override
        public void disconnected(DisconnectedEvent disconnectedEvent) {
        }

        @Override
        public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage message) {
            if (message instanceof OrderGroupMessage) {
                OrderGroupMessage group = (OrderGroupMessage) message;
                // Groups without an external id, or whose id matches none of this task's labels,
                // belong to other orders and are ignored.
                LiveOrder order = group.getExternalSysId() == null ? null : orders.get(group.getExternalSysId());
                if (order != null) {
                    order.update(group);
                }
            }
        }
    }

    private class LiveContext implements IContext {

        @Override
        public IAccount getAccount() {
            // Read on each call, so the strategy sees the account AccountProvider holds at that
            // moment.
            return AccountProvider.getAccount();
        }

        @Override
        public IEngine getEngine() {
            return engine;
        }

        @Override
        public IConsole getConsole() {
            return console;
        }

        @Override
        public IHistory getHistory() {
            return history;
        }

        @Override
        public Set<Instrument> getSubscribedInstruments() {
            // A snapshot copy, so the strategy can neither change the live set nor see it change
            // under its iteration.
            return Collections.unmodifiableSet(new LinkedHashSet<Instrument>(instruments));
        }

        @Override
        public void setSubscribedInstruments(Set<Instrument> newInstruments) {
            setInstruments(newInstruments);
        }

        /**
         * The lock flag is not used; this behaves exactly as the one-argument form.
         */
        @Override
        public void setSubscribedInstruments(Set<Instrument> newInstruments, boolean lock) {
            setInstruments(newInstruments);
        }

        /**
         * Runs the task on the strategy's thread; called from that thread, at once.
         */
        @Override
        public <T> Future<T> executeTask(Callable<T> callable) {
            // Run inline on the strategy thread, since a task queued there and awaited by that
            // same thread would never start and the wait would hang.
            if (Thread.currentThread() == strategyThread) {
                FutureTask<T> task = new FutureTask<T>(callable);
                // Runs synchronously; an exception from the callable is kept in the future and
                // thrown by its get.
                task.run();
                return task;
            }
            return thread.submit(callable);
        }
    }

    private class LiveEngine implements IEngine {

        /**
         * Market orders (price 0) fill at the market, the other commands wait for their price; the
         * stop loss and take profit go with the order as its closing orders. Amount in millions.
         */
        @Override
        public IOrder submitOrder(String label, Instrument instrument, OrderCommand command, double amount, double price, double slippage,
                double stopLossPrice, double takeProfitPrice, long goodTillTime) throws JFException {
            // Labels must be unique among every order this task has submitted, closed or not,
            // because the map keeps them all.
            if (label == null || label.isEmpty() || orders.containsKey(label)) {
                throw new JFException("Label [" + label + "] is empty or not unique");
            }
            if (amount <= 0) {
                throw new JFException("Amount [" + amount + "] must be positive");
            }
            // Every command other than BUY and SELL is an entry order and needs a positive price;
            // market orders ignore the price given.
            boolean entry = command != OrderCommand.BUY && command != OrderCommand.SELL;
            if (entry && price <= 0) {
                throw new JFException("Price [" + price + "] of the " + command + " order must be positive");
            }
            OrderSide side = command.isLong() ? OrderSide.BUY : OrderSide.SELL;
            OrderGroupMessage group = new OrderGroupMessage();
            group.setTimestamp(System.currentTimeMillis());
            group.setInstrument(instrument.toString());
            group.setExternalSysId(label);
            OrderMessageExt opening = new OrderMessageExt();
            opening.setInstrument(instrument.toString());
            opening.setDirection(OrderDirection.OPEN);
            opening.setSide(side);
            // For example an amount of 0.1 becomes 100000 units.
            opening.setAmount(BigDecimal.valueOf(amount).multiply(ONE_MILLION));
            opening.setExternalSysId(label);
            if (entry) {
                opening.setPriceStop(BigDecimal.valueOf(price));
                opening.setStopDirection(getStopDirection(command));
            } else {
                // The client price is the ask for a long and the bid for a short; with no tick yet
                // the price is left unset.
                TickData tick = feedDataProvider.getLastTick(instrument);
                if (tick != null) {
                    opening.setPriceClient(BigDecimal.valueOf(command.isLong() ? tick.getAsk() : tick.getBid()));
                }
                // Slippage is in pips and is turned into a price distance, so 5 pips with a pip
                // value of 0.0001 give 0.0005; zero or negative slippage sets no limit.
                if (slippage > 0 && !Double.isNaN(slippage)) {
                    opening.setPriceTrailingLimit(BigDecimal.valueOf(slippage * instrument.getPipValue()));
                }
            }
            List<OrderMessageExt> groupOrders = new ArrayList<OrderMessageExt>();
            groupOrders.add(opening);
            if (stopLossPrice > 0) {
                // A long order's closing orders watch the bid and a short's the ask, the side on
                // which the position would be closed.
                groupOrders.add(createClosingOrder(opening, stopLossPrice, command.isLong() ? StopDirection.LESS_BID : StopDirection.GREATER_ASK));
            }
            if (takeProfitPrice > 0) {
                groupOrders.add(createClosingOrder(opening, takeProfitPrice, command.isLong() ? StopDirection.GREATER_BID : StopDirection.LESS_ASK));
            }
            group.setOrders(groupOrders);
            PlatformInitUtils.setExtSysIdForOrderGroup(group);
            LiveOrder order = new LiveOrder(label, instrument, command, amount, entry ? price : 0, stopLossPrice, goodTillTime);
            // Stored before the event is published, so the server's first answer for this label
            // already finds the order.
            orders.put(label, order);
            GreedContext.publishEvent(new OrderEntryAction(JForexTaskManager.this, group, false));
            // The order is CREATED until the server answers; its state then changes only in
            // update.
            return order;
        }

        @Override
        public IOrder getOrder(String label) throws JFException {
            LiveOrder order = orders.get(label);
            // Orders that are closed or cancelled stay in the map but are reported here as absent.
            return order != null && isActive(order) ? order : null;
        }

        @Override
        public List<IOrder> getOrders() throws JFException {
            List<IOrder> result = new ArrayList<IOrder>();
            for (LiveOrder order : orders.values()) {
                if (isActive(order)) {
                    result.add(order);
                }
            }
            return result;
        }

        /**
         * CREATED, OPENED and FILLED count as active; every other state is left out of getOrder
         * and getOrders.
         */
        private boolean isActive(LiveOrder order) {
            IOrder.State state = order.getState();
            return state == IOrder.State.CREATED || state == IOrder.State.OPENED || state == IOrder.State.FILLED;
        }
    }

    /**
     * Only entry commands reach this, so BUY and SELL never do; BUYLIMIT and SELLSTOP_BYASK map to
     * LESS_ASK, BUYSTOP to GREATER_ASK, SELLLIMIT and BUYSTOP_BYBID to GREATER_BID, and every
     * other command to LESS_BID.
     */
    private static StopDirection getStopDirection(IEngine.OrderCommand command) {
        switch (command) {
            case BUYLIMIT:
            case SELLSTOP_BYASK:
                return StopDirection.LESS_ASK;
            case BUYSTOP:
                return StopDirection.GREATER_ASK;
            case SELLLIMIT:
            case BUYSTOP_BYBID:
                return StopDirection.GREATER_BID;
            default:
                return StopDirection.LESS_BID;
        }
    }

    /**
     * Closes the opening order's position: opposite side, same amount in units, triggered at the
     * given stop price in the given direction.
     */
    private static OrderMessageExt createClosingOrder(OrderMessageExt opening, double price, StopDirection stopDirection) {
        OrderMessageExt order = new OrderMessageExt();
        order.setInstrument(opening.getInstrument());
        order.setDirection(OrderDirection.CLOSE);
        order.setSide(opening.getSide() == OrderSide.BUY ? OrderSide.SELL : OrderSide.BUY);
        order.setAmount(opening.getAmount());
        order.setPriceStop(BigDecimal.valueOf(price));
        order.setStopDirection(stopDirection);
        return order;
    }

    /**
     * An order of the strategy: the position or entry order of one order group of the server.
     */
    private class LiveOrder implements IOrder {

        private final String label;
        private final Instrument instrument;
        private final IEngine.OrderCommand command;
        private final double requestedAmount;
        private final double stopLossPrice;
        private final long goodTillTime;
        private final long creationTime = System.currentTimeMillis();
        /**
         * Fields written by update on the transport thread and read by the strategy on its own
         * thread are volatile so each read sees the latest write.
         */
        private volatile OrderGroupMessage group;
        private volatile State state = State.CREATED;
        private volatile double amount;
        private volatile double openPrice;
        private volatile long fillTime;
        private volatile long closeTime;

        LiveOrder(String label, Instrument instrument, IEngine.OrderCommand command, double amount, double price, double stopLossPrice,
                long goodTillTime) {
            this.label = label;
            this.instrument = instrument;
            this.command = command;
            this.requestedAmount = amount;
            this.amount = amount;
            this.openPrice = price;
            this.stopLossPrice = stopLossPrice;
            this.goodTillTime = goodTillTime;
        }

        /**
         * Takes the server's view of the group; a change of state goes to the strategy's onMessage.
         */
        void update(OrderGroupMessage newGroup) {
            group = newGroup;
            OrderMessageExt opening = null;
            // If a group holds several opening orders, the last one listed is taken.
            for (OrderMessageExt order : newGroup.getOrders()) {
                if (order.getDirection() == OrderDirection.OPEN) {
                    opening = order;
                }
            }
            State newState = state;
            IMessage.Type type = null;
            // A positive amount means a position exists; an absent amount counts as none.
            boolean open = newGroup.getAmount() != null && newGroup.getAmount().signum() > 0;
            // Each such update sets FILLED, but after the first fill the state no longer changes,
            // so later amount or price changes update the fields without a message.
            if (open && newGroup.getStatus() != PositionStatus.CLOSE) {
                newState = State.FILLED;
                type = IMessage.Type.ORDER_FILL_OK;
                // Dividing by a power of ten always terminates, so this exact BigDecimal division
                // cannot throw; 300000 gives 0.3.
                amount = newGroup.getAmount().divide(ONE_MILLION).doubleValue();
                // The position's open price wins over the group's open price; with neither, the
                // requested price stays.
                BigDecimal price = newGroup.getPricePosOpen() != null ? newGroup.getPricePosOpen() : newGroup.getPriceOpen();
                if (price != null) {
                    openPrice = price.doubleValue();
                }
            } else if (state == State.FILLED) {
                newState = State.CLOSED;
                type = IMessage.Type.ORDER_CLOSE_OK;
            } else if (opening != null && opening.getState() == OrderState.REJECTED) {
                newState = State.CANCELED;
                type = IMessage.Type.ORDER_SUBMIT_REJECTED;
            } else if (opening != null && opening.getState() == OrderState.CANCELLED) {
                newState = State.CANCELED;
                type = IMessage.Type.ORDER_CLOSE_OK;
            } else if (opening != null && state == State.CREATED) {
                newState = State.OPENED;
                type = IMessage.Type.ORDER_SUBMIT_OK;
            }
            // Repeated or unchanged groups produce no message, so onMessage is called once per
            // change of state.
            if (newState == state) {
                return;
            }
            if (newState == State.FILLED) {
                // Fill and close times come from this client's clock when the answer is handled,
                // not from the server.
                fillTime = System.currentTimeMillis();
            } else if (newState == State.CLOSED || newState == State.CANCELED) {
                closeTime = System.currentTimeMillis();
            }
            state = newState;
            final IMessage message = new LiveMessage(type, this);
            // Posted to the strategy thread, so onMessage runs there and is dropped after stop.
            post(() -> {
                strategy.onMessage(message);
                return null;
            });
        }

        @Override
        public String getId() {
            // Null until the server's first order group for this label has arrived.
            return group == null ? null : group.getOrderGroupId();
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
            return state;
        }

        @Override
        public IEngine.OrderCommand getOrderCommand() {
            return command;
        }

        @Override
        public double getAmount() {
            return amount;
        }

        @Override
        public double getRequestedAmount() {
            return requestedAmount;
        }

        @Override
        public double getOpenPrice() {
            return openPrice;
        }

        @Override
        public long getCreationTime() {
            return creationTime;
        }

        @Override
        public long getFillTime() {
            return fillTime;
        }

        @Override
        public long getCloseTime() {
            return closeTime;
        }

        @Override
        public long getGoodTillTime() {
            return goodTillTime;
        }

        @Override
        public double getCommission() {
            return group == null || group.getOrderGroupCommission() == null ? 0 : group.getOrderGroupCommission().doubleValue();
        }

        @Override
        public double getCommissionInUSD() {
            // Returns the same value as getCommission without any currency conversion.
            return getCommission();
        }

        @Override
        public double getStopLossPrice() {
            return stopLossPrice;
        }

        @Override
        public boolean isLong() {
            return command.isLong();
        }

        /**
         * Closes the position (all of it when the amount is 0) at the market, or cancels the entry
         * order that is still waiting.
         */
        @Override
        public void close(double closeAmount) throws JFException {
            // Reads the volatile group once, so the checks and the requests below all use the same
            // group.
            OrderGroupMessage current = group;
            // A CREATED order has no server group yet and cannot be closed; nor can a closed or
            // cancelled one.
            if (current == null || (state != State.FILLED && state != State.OPENED)) {
                throw new JFException("Order [" + label + "] is " + state + " and cannot be closed");
            }
            if (state == State.OPENED) {
                // A waiting entry order is cancelled by publishing a cancel event for each opening
                // order of the group.
                for (OrderMessageExt order : current.getOrders()) {
                    if (order.getDirection() == OrderDirection.OPEN) {
                        GreedContext.publishEvent(new CancelOrderAction(JForexTaskManager.this, current, order));
                    }
                }
                return;
            }
            TickData tick = feedDataProvider.getLastTick(instrument);
            OrderMessageExt closing = ProtocolUtils.createClosingOrderModified(current,
                    tick == null ? null : BigDecimal.valueOf(isLong() ? tick.getBid() : tick.getAsk()));
            if (closing == null) {
                throw new JFException("Order [" + label + "] has no position to close");
            }
            // A positive amount in millions replaces the amount of the closing order, so 0.05
            // closes 50000 units; zero or less keeps the amount createClosingOrderModified chose.
            if (closeAmount > 0) {
                closing.setAmount(BigDecimal.valueOf(closeAmount).multiply(ONE_MILLION));
            }
            OrderGroupMessage request = ProtocolUtils.get(closing);
            List<OrderMessageExt> requestOrders = new ArrayList<OrderMessageExt>();
            requestOrders.add(closing);
            request.setOrders(requestOrders);
            PlatformInitUtils.setExtSysIdForOrderGroup(request);
            // The state is unchanged here; CLOSED comes only when the server's updated group
            // reaches update.
            GreedContext.publishEvent(new OrderEntryAction(JForexTaskManager.this, request, false));
        }

        @Override
        public String toString() {
            return "[" + label + "]-" + state + "-" + instrument + "-" + command + "-" + amount;
        }
    }

    private static final class LiveMessage implements IMessage {

        private final Type type;
        private final IOrder order;

        LiveMessage(Type type, IOrder order) {
            this.type = type;
            this.order = order;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public String getContent() {
            // Joins the type with the order's text, for example ORDER_FILL_OK
            // [myLabel]-FILLED-<instrument>-BUY-0.1.
            return type + " " + order;
        }

        @Override
        public IOrder getOrder() {
            return order;
        }
    }
}
