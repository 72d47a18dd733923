/*
 * Turns a trading platform's strategy callbacks into listener events, and queues order,
 * subscription and history work onto the platform's task thread. Ticks and platform messages come
 * in through onTick and onMessage. They are passed on to tick, market-depth, order and message
 * listeners, which all live in one EventListenerList. Each tick also refreshes the per-instrument
 * depth lists created by subscribeMarketDepth. Order, cancel, subscription and history calls all
 * go through the context passed to onStart, so onStart must run before any of them. A market order
 * that would fully close or reverse an opposite position is limited to one per second. An order
 * refused by that limit is queued and retried by a one-second Timer until the queue is empty.
 */
import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IEngine;
import com.dalralix.api.IMessage;
import com.dalralix.api.IMessage.Type;
import com.dalralix.api.IOrder;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.swing.event.EventListenerList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class EmptyStrategy implements IStrategy {

    private final static Logger _log = LoggerFactory.getLogger(EmptyStrategy.class);

    /**
     * Full set of instruments this strategy wants, guarded by this; the whole set is passed to
     * setSubscribedInstruments on every change rather than a single added or removed instrument.
     */
    private final Set<Instrument> _subscribedInstruments = new HashSet<Instrument>();
    /**
     * A key in this map (and in the bid map) means market depth is subscribed for that instrument;
     * each list holds one item per depth level, indexed from 0.
     */
    private final ConcurrentMap<Instrument, List<MarketDepthItem>> _askMarketDepth = new ConcurrentHashMap<Instrument, List<MarketDepthItem>>();
    private final ConcurrentMap<Instrument, List<MarketDepthItem>> _bidMarketDepth = new ConcurrentHashMap<Instrument, List<MarketDepthItem>>();
    private final EventListenerList _eventListeners = new EventListenerList();
    /**
     * Last commission seen per instrument, used by updateCommission to turn the order's commission
     * into a change since the previous fill or close.
     */
    private final Map<Instrument, Double> _positionCommissions = new HashMap<Instrument, Double>();
    /**
     * Labels whose next ORDER_CHANGED_OK must be swallowed; a label is added on a partial-fill
     * notification and removed when that change arrives.
     */
    private final Set<String> _orderIdToIgnoreOrderChange = new HashSet<String>();
    /**
     * Orders refused by canSubmitOrder and waiting for the retry timer; guarded by its own
     * monitor, not by this.
     */
    private final ArrayList<Order> _pendingSubmitOrders = new ArrayList<Order>();

    private IContext _context = null;
    private IAccount _account = null;
    private final ZoneId _utcZoneId = TimeZone.getTimeZone("UTC").toZoneId();
    /**
     * Time of the last allowed position-closing market order; because it starts at construction
     * time, such an order in the first second is also held back.
     */
    private ZonedDateTime _lastClosePositionTime = ZonedDateTime.now(_utcZoneId);
    private Timer _pendingActionsTimer;

    // Tick listeners (onTick).
    public void addTickListener(ITickListener listener) {
        _eventListeners.add(ITickListener.class, listener);
    }

    public void removeTickListener(ITickListener listener) {
        _eventListeners.remove(ITickListener.class, listener);
    }

    /**
     * getListeners returns only the listeners added under this class, and each is called
     * synchronously on the thread that delivered the tick; the same pattern holds for the other
     * fire methods.
     */
    private void fireTick(Instrument instrument, ITick tick) {
        ITickListener[] listeners = _eventListeners.getListeners(ITickListener.class);
        if (listeners != null) {
            for (ITickListener listener : listeners) {
                listener.onTick(instrument, tick);
            }
        }
    }

    // Market depth listeners (onMarketDepth).
    public void addMarketDepthListener(IMarketDepthListener listener) {
        _eventListeners.add(IMarketDepthListener.class, listener);
    }

    public void removeMarketDepthListener(IMarketDepthListener listener) {
        _eventListeners.remove(IMarketDepthListener.class, listener);
    }

    private void fireMarketDepth(Instrument instrument, boolean isAsk, MarketDepthItem item) {
        IMarketDepthListener[] listeners = _eventListeners.getListeners(IMarketDepthListener.class);
        if (listeners != null) {
            for (IMarketDepthListener listener : listeners) {
                listener.onMarketDepth(instrument, isAsk, item);
            }
        }
    }

    // Order listeners.
    public void addOrderListener(IOrderListener listener) {
        _eventListeners.add(IOrderListener.class, listener);
    }

    public void removeOrderListener(IOrderListener listener) {
        _eventListeners.remove(IOrderListener.class, listener);
    }

    private void fireOrderSubmitRejected(String orderId, String rejectReason) {
        IOrderListener[] listeners = _eventListeners.getListeners(IOrderListener.class);
        if (listeners != null) {
            for (IOrderListener listener : listeners) {
                listener.onOrderSubmitRejected(orderId, rejectReason);
            }
        }
    }

    private void fireOrderCancelRejected(String orderId, String rejectReason) {
        IOrderListener[] listeners = _eventListeners.getListeners(IOrderListener.class);
        if (listeners != null) {
            for (IOrderListener listener : listeners) {
                listener.onOrderCancelRejected(orderId, rejectReason);
            }
        }
    }

    private void fireOrderChanged(IOrder order, double commission, String orderMessage) {
        IOrderListener[] listeners = _eventListeners.getListeners(IOrderListener.class);
        if (listeners != null) {
            for (IOrderListener listener : listeners) {
                listener.onOrderChanged(order, commission, orderMessage);
            }
        }
    }

    private void firePositionChanged(IOrder order, double commissionChange) {
        IOrderListener[] listeners = _eventListeners.getListeners(IOrderListener.class);
        if (listeners != null) {
            for (IOrderListener listener : listeners) {
                listener.onPositionChanged(order, commissionChange);
            }
        }
    }

    // Message listeners (onMessage).
    public void addMessageListener(IMessageListener listener) {
        _eventListeners.add(IMessageListener.class, listener);
    }

    public void removeMessageListener(IMessageListener listener) {
        _eventListeners.remove(IMessageListener.class, listener);
    }

    /**
     * One listener type serves both sources; the flag picks onDatafeedMessage or onBrokerMessage
     * for every listener.
     */
    private void fireMessage(boolean isDatafeedMessage, String message, Type messageType) {
        IMessageListener[] listeners = _eventListeners.getListeners(IMessageListener.class);
        if (listeners != null) {
            for (IMessageListener listener : listeners) {
                if (isDatafeedMessage) {
                    listener.onDatafeedMessage(message, messageType);
                } else {
                    listener.onBrokerMessage(message, messageType);
                }
            }
        }
    }

    // Strategy API.
    public IContext getContext() {
        // Read under the same lock that onStart and onStop use to write the context.
        synchronized (this) {
            return _context;
        }
    }

    @Override
    public void onStart(IContext context) throws JFException {
        // The account is read once here and returned unchanged by getAccount afterwards.
        synchronized (this) {
            _context = context;
            _account = _context.getAccount();
        }
    }

    @Override
    public void onStop() throws JFException {
        // The retry timer is stopped first, so later scheduled retries do not reach submitOrder,
        // which calls into _context.
        stopPendingActionsTimer();
        synchronized (this) {
            _context = null;
        }
    }

    @Override
    public void onTick(Instrument instrument, ITick tick) throws JFException {
        // Listeners get the raw tick before any depth update. Depth is synchronised only when
        // subscribeMarketDepth created lists for this instrument.
        fireTick(instrument, tick);
        List<MarketDepthItem> askMarketDepthItems = _askMarketDepth.get(instrument);
        if (askMarketDepthItems != null) {
            List<MarketDepthItem> bidMarketDepthItems = _bidMarketDepth.get(instrument);
            // Both sides are updated under this, the lock that subscribe and unsubscribe use, so
            // the lists are not changed while they are being compared.
            synchronized (this) {
                synchronizeMarketDepth(instrument, tick.getAsks(), tick.getAskVolumes(), askMarketDepthItems, true);
                synchronizeMarketDepth(instrument, tick.getBids(), tick.getBidVolumes(), bidMarketDepthItems, false);
            }
        }
    }

    @Override
    public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
    }

    @Override
    public void onMessage(IMessage message) throws JFException {
        try {
            if (shouldLogMessage(message)) {
                _log.debug(message.toString());
            }
            String content = message.getContent();
            Type messageType = message.getType();
            switch (messageType) {
                case ORDER_SUBMIT_OK:
                case ORDER_CHANGED_OK:
                case ORDER_CHANGED_REJECTED:
                case ORDER_SUBMIT_REJECTED:
                case ORDER_FILL_REJECTED:
                case ORDER_CLOSE_REJECTED:
                case ORDER_CLOSE_OK:
                case ORDER_FILL_OK:
                    IOrder order = message.getOrder();
                    if (order != null) {
                        String id = order.getId();
                        // An order whose id equals its label, ignoring case, is treated as a
                        // position (the same rule as getPositions); a position raises a position
                        // event and never an order event.
                        if (id != null && id.equalsIgnoreCase(order.getLabel())) {
                            double commission = 0.0;
                            if (messageType == Type.ORDER_FILL_OK || messageType == Type.ORDER_CLOSE_OK
                                    || messageType == Type.ORDER_CHANGED_OK) {
                                commission = updateCommission(order);
                            }
                            firePositionChanged(order, commission);
                        } else {
                            // This break leaves the outer switch, so the order event is skipped
                            // but the content-forwarding stage below still runs for this message.
                            if (messageType == Type.ORDER_CHANGED_OK
                                    && _orderIdToIgnoreOrderChange.remove(order.getLabel())) {
                                break;
                            }
                            double commission = 0.0;
                            String orderMessage = "";
                            switch (messageType) {
                                case ORDER_CLOSE_OK:
                                case ORDER_FILL_OK:
                                    commission = updateCommission(order);
                                    break;
                                case ORDER_SUBMIT_REJECTED:
                                case ORDER_CHANGED_REJECTED:
                                case ORDER_CLOSE_REJECTED:
                                case ORDER_FILL_REJECTED:
                                    // Only the text after the prefix is kept, e.g. "Order rejected
                                    // REASON: no margin " becomes "no margin"; without the prefix
                                    // the whole content is passed on.
                                    orderMessage = message.getContent();
                                    if (orderMessage != null) {
                                        String reasonPrefix = "REASON: ";
                                        int reasonIndex = orderMessage.indexOf(reasonPrefix);
                                        if (reasonIndex >= 0) {
                                            orderMessage = orderMessage.substring(reasonIndex + reasonPrefix.length()).trim();
                                        }
                                    } else {
                                        orderMessage = "";
                                    }
                                    break;
                                default: {
                                }
                            }
                            fireOrderChanged(order, commission, orderMessage);
                        }
                    } else {
                        _log.debug("Order is null.");
                    }
                    break;
                default:
            }
            // ORDERS_MERGE_REJECTED reaches only this stage, because the order switch above does
            // not list it.
            if (content != null && content.length() > 0) {
                switch (messageType) {
                    case ORDER_SUBMIT_REJECTED:
                    case ORDER_FILL_REJECTED:
                    case ORDER_CLOSE_REJECTED:
                    case ORDER_CHANGED_REJECTED:
                    case ORDERS_MERGE_REJECTED: {
                        fireMessage(false, content, messageType);
                        break;
                    }
                    case MAIL:
                    case WITHDRAWAL:
                    case CONNECTION_STATUS: {
                        fireMessage(true, content, messageType);
                        break;
                    }
                    case NOTIFICATION: {
                        IOrder order = message.getOrder();
                        // The partial-fill check must come before the "ORDER_FILLED" check, which
                        // would also match it. Full fills, cancels and acceptances produce no
                        // event here. A position-limit notice becomes a submit rejection keyed by
                        // the order label.
                        if (content.startsWith("ORDER_FILLED_PARTIALLY")) {
                            if (order != null) {
                                _orderIdToIgnoreOrderChange.add(order.getLabel());
                            }
                            fireMessage(false, content, messageType);
                        } else if (content.startsWith("ORDER_FILLED") || content.startsWith("ORDER_CANCELED") || content.contains("Order ACCEPTED:")) {
                        } else if (content.startsWith("POSITION_LIMIT-") && order != null) {
                            fireOrderSubmitRejected(order.getLabel(), content);
                        } else {
                            fireMessage(false, content, messageType);
                        }
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            _log.debug("Unhandled exception in onMessage: " + ex.toString());
        }
    }

    @Override
    public void onAccount(IAccount account) throws JFException {
    }

    private boolean shouldLogMessage(IMessage message) {
        // Only INSTRUMENT_STATUS messages are kept out of the debug log.
        if (message.getType() != Type.INSTRUMENT_STATUS) {
            return true;
        }
        return false;
    }

    /**
     * Returns the commission change since the last stored value for the same instrument, rounded
     * to 7 decimals, and then stores the new value. For example, stored 1.5 and order commission
     * 2.25 returns 0.75. With nothing stored, the full commission is returned.
     */
    public double updateCommission(IOrder order) {
        Double value = _positionCommissions.get(order.getInstrument());
        double oldCommission = (value != null) ? value.doubleValue() : 0.0;
        double newCommission = order.getCommission();
        double commission = Math.round((newCommission - oldCommission) * 10000000.0) / 10000000.0;
        _positionCommissions.put(order.getInstrument(), newCommission);
        return commission;
    }

    /**
     * A duplicate add returns before any platform call. The platform update runs later on the task
     * thread, under this, and passes false as the second argument.
     */
    public void subscribeToInstrument(final Instrument instrument) {
        synchronized (this) {
            if (!_subscribedInstruments.add(instrument)) {
                return;
            }
        }
        _context.executeTask(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                synchronized (EmptyStrategy.this) {
                    _context.setSubscribedInstruments(_subscribedInstruments, false);
                }
                return null;
            }
        });
    }

    /**
     * Subscribes to instrument synchronously.
     *
     * @param instrument Instrument to subscribe to.
     */
    private void subscribeToInstrumentPrivateSync(Instrument instrument) {
        // Runs on the calling thread; its callers already run inside executeTask tasks. It passes
        // true as the second argument instead of false.
        synchronized (this) {
            if (_subscribedInstruments.add(instrument) == false) {
                return;
            }
        }
        synchronized (this) {
            _context.setSubscribedInstruments(_subscribedInstruments, true);
        }
    }

    /**
     * Removing an instrument that is not in the set returns early; otherwise the reduced set is
     * sent on the task thread.
     */
    public void unsubscribeFromInstrument(final Instrument instrument) {
        synchronized (this) {
            if (_subscribedInstruments.remove(instrument) == false) {
                return;
            }
        }
        _context.executeTask(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                synchronized (EmptyStrategy.this) {
                    _context.setSubscribedInstruments(_subscribedInstruments);
                }
                return null;
            }
        });
    }

    /**
     * Returns true when the order is handed to the task thread and false when it is queued for the
     * timer. Retries call this method again, so an order refused again goes back to the end of the
     * queue.
     */
    public boolean submitOrder(Order order) throws Exception {
        boolean shouldSubmit = false;
        synchronized (this) {
            shouldSubmit = canSubmitOrder(order);
        }
        if (shouldSubmit == true) {
            _context.executeTask(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    processSubmitOrder(order);
                    return null;
                }
            });
            return true;
        }

        synchronized (_pendingSubmitOrders) {
            _pendingSubmitOrders.add(order);
        }

        startPendingActionsTimer();
        return false; // Submit canceled for now, but will be resubmitted later.
    }

    /**
     * Checks if order can be submitted now; market orders that close an
     * opposite position are limited to one per second.
     *
     * @param order Order to check.
     * @return True if order can be submitted, otherwise - false.
     */
    private boolean canSubmitOrder(Order order) throws Exception {
        // Every case returns true except one: a market order on the side opposite an existing
        // position, whose amount (quantity / 1,000,000) is at least the position's amount, made
        // less than one second after the last such order. Example: long 1.5 and SELL 2,000,000
        // gives 2.0, which is not below 1.5, so the order is limited; SELL 1,000,000 gives 1.0 and
        // goes through.
        if (order == null) {
            return true;
        }

        // Only market order can affect existing positions.
        if (order.getType() != OrderType.MARKET) {
            return true;
        }

        Instrument instrument = Instrument.fromString(order.getSymbol());
        if (instrument == null) {
            return true;
        }

        IOrder position = getPosition(instrument);
        if (position == null) {
            return true;
        }

        if (order.getSide() == OrderSide.BUY && position.isLong() == true) {
            return true;
        }

        if (order.getSide() == OrderSide.SELL && position.isLong() == false) {
            return true;
        }

        if (((double) order.getQuantity()) / 1000000.000 < position.getAmount()) {
            return true;
        }

        ZonedDateTime time = ZonedDateTime.now(_utcZoneId);
        Duration duration = Duration.between(_lastClosePositionTime, time);
        // getSeconds truncates, so 0.999 s counts as 0 and the order is held; only an allowed
        // order moves the reference time.
        if (duration.getSeconds() >= 1) {
            _lastClosePositionTime = time;
            return true;
        }

        return false;
    }

    private void processSubmitOrder(Order order) {
        // Runs on the task thread. With no engine the order is dropped without any rejection
        // event.
        IEngine engine = _context.getEngine();
        if (engine == null) {
            return;
        }
        try {
            Instrument instrument = Instrument.fromString(order.getSymbol());
            if (instrument == null) {
                fireOrderSubmitRejected(order.getId(), "Instrument not found.");
                return;
            }
            subscribeToInstrumentPrivateSync(instrument);
            _log.debug("Submitting order: " + order.toString());
            IEngine.OrderCommand command = order.getOrderCommand();
            // Quantity is in units and the engine takes amounts in millions, e.g. 250,000 becomes
            // 0.25. The order id is passed as the engine label, so getOrder(label) can find it
            // later.
            double amount = ((double) order.getQuantity()) / 1000000.000;
            // Only the price argument differs by type: 0.0 for market, the limit price for LIMIT
            // and STOPLIMIT, and the stop price for STOP; any other type submits nothing.
            switch (order.getType()) {
                case MARKET:
                    engine.submitOrder(order.getId(), instrument, command, amount, 0.0, Double.NaN, 0.0, 0.0, order.getGoodTillTime());
                    break;
                case LIMIT:
                    engine.submitOrder(order.getId(), instrument, command, amount, order.getPrice(), Double.NaN, 0.0, 0.0, order.getGoodTillTime());
                    break;
                case STOP:
                    engine.submitOrder(order.getId(), instrument, command, amount, order.getStopPrice(), Double.NaN, 0.0, 0.0, order.getGoodTillTime());
                    break;
                case STOPLIMIT:
                    engine.submitOrder(order.getId(), instrument, command, amount, order.getPrice(), Double.NaN, 0.0, 0.0, order.getGoodTillTime());
                    break;
                default: {
                }
            }
        } catch (Exception e) {
            _log.error(e.toString());
            fireOrderSubmitRejected(order.getId(), e.getMessage());
        }
    }

    /**
     * Runs on the task thread; an unknown label does nothing, and an engine error becomes a cancel
     * rejection.
     */
    public void cancelOrder(final String label) throws Exception {
        _context.executeTask(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                processCancelOrder(label);
                return null;
            }
        });
    }

    private void processCancelOrder(String label) {
        IEngine engine = _context.getEngine();
        if (engine == null) {
            return;
        }
        try {
            IOrder order = engine.getOrder(label);
            if (order != null) {
                _log.debug("Cancelling order: " + order.toString());
                // The 0.0 argument passed to close is left exactly as written.
                order.close(0.0);
            }
        } catch (Exception e) {
            _log.error(e.toString());
            fireOrderCancelRejected(label, e.getMessage());
        }
    }

    public List<IOrder> getOrders() throws JFException {
        // Returns null rather than an empty list when there is no engine; getPositions turns that
        // into an empty list.
        IEngine engine = _context.getEngine();
        if (engine == null) {
            return null;
        }
        return engine.getOrders();
    }

    public List<IOrder> getPositions() throws JFException {
        List<IOrder> orders = getOrders();
        List<IOrder> positions = new ArrayList<IOrder>();
        if (orders != null) {
            for (IOrder order : orders) {
                String id = order.getId();
                String label = order.getLabel();
                if (id != null && id.equalsIgnoreCase(label)) {
                    positions.add(order);
                }
            }
        }
        return positions;
    }

    private IOrder getPosition(Instrument instrument) throws JFException {
        // Returns the first position for the instrument, or null; canSubmitOrder treats null as no
        // conflict.
        List<IOrder> positions = getPositions();
        for (IOrder position : positions) {
            if (position.getInstrument().equals(instrument)) {
                return position;
            }
        }
        return null;
    }

    public IOrder getOrder(String label) throws JFException {
        IEngine engine = _context.getEngine();
        if (engine == null) {
            return null;
        }
        return engine.getOrder(label);
    }

    public IAccount getAccount() {
        return _account;
    }

    public double getPipValue(String symbol) throws Exception {
        // An unknown symbol throws instead of returning a default pip value.
        Instrument instrument = Instrument.fromString(symbol);
        if (instrument == null) {
            throw new Exception("Unknown symbol " + symbol);
        }
        return instrument.getPipValue();
    }

    /**
     * Subscribes to market depth for specified instrument.
     *
     * @param symbol Instrument to subscribe.
     */
    public void subscribeMarketDepth(String symbol) throws Exception {
        Instrument instrument = Instrument.fromString(symbol);
        if (instrument == null) {
            throw new Exception("Unknown symbol " + symbol);
        }
        // Repeated calls keep the existing lists. New lists start empty, so the first tick adds
        // and reports every level.
        synchronized (this) {
            if (_askMarketDepth.containsKey(instrument) == false) {
                _askMarketDepth.put(instrument, new ArrayList<MarketDepthItem>(10));
            }
            if (_bidMarketDepth.containsKey(instrument) == false) {
                _bidMarketDepth.put(instrument, new ArrayList<MarketDepthItem>(10));
            }
        }
    }

    /**
     * Unsubscribes from market depth for specified instrument.
     *
     * @param symbol Instrument to unsubscribe.
     */
    public void unsubscribeMarketDepth(String symbol) throws Exception {
        Instrument instrument = Instrument.fromString(symbol);
        if (instrument == null) {
            throw new Exception("Unknown symbol " + symbol);
        }
        // Removing the keys stops onTick from syncing depth; registered depth listeners stay
        // registered.
        synchronized (this) {
            _askMarketDepth.remove(instrument);
            _bidMarketDepth.remove(instrument);
        }
    }

    /**
     * Compares each level of the tick with the stored item, using a tolerance of 1e-10. Changed
     * levels are updated in place and reported; levels past the stored size are appended with
     * their index and reported. Example: 2 stored levels and 3 prices compare levels 0 and 1, then
     * add level 2. Stored levels beyond the tick's length are left unchanged.
     */
    private void synchronizeMarketDepth(Instrument instrument, double[] prices, double[] volumes, List<MarketDepthItem> marketDepth, boolean isAsk) {
        double epsilon = 0.0000000001;
        int len = prices.length;
        int marketDepthSize = marketDepth.size();
        for (int i = 0; i < len; ++i) {
            MarketDepthItem item;
            boolean shouldNotify = false;
            if (i < marketDepthSize) {
                item = marketDepth.get(i);
                if (Math.abs(item.getPrice() - prices[i]) > epsilon || Math.abs(item.getSize() - volumes[i]) > epsilon) {
                    item.setPrice(prices[i]);
                    item.setSize(volumes[i]);
                    shouldNotify = true;
                }
            } else {
                item = new MarketDepthItem(i, prices[i], volumes[i]);
                marketDepth.add(item);
                shouldNotify = true;
            }
            if (shouldNotify) {
                fireMarketDepth(instrument, isAsk, item);
            }
        }
    }

    private void startPendingActionsTimer() {
        synchronized (this) {
            // At most one timer exists. The task first runs after 1 s and then every 1 s, and it
            // stops the timer once the queue is done. Exceptions are caught because an uncaught
            // one would end the Timer thread.
            if (_pendingActionsTimer == null) {
                TimerTask processPendingActionsTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (processPendingActions()) {
                                stopPendingActionsTimer();
                            }
                        } catch (Exception ignore) {
                        }
                    }
                };
                _pendingActionsTimer = new Timer();
                _pendingActionsTimer.schedule(processPendingActionsTask, 1000, 1000);
            }
        }
    }

    private void stopPendingActionsTimer() {
        try {
            synchronized (this) {
                if (_pendingActionsTimer != null) {
                    // The field is cleared after cancel, so the next queued order creates a new
                    // Timer; this is called both from the timer task and from onStop.
                    _pendingActionsTimer.cancel();
                    _pendingActionsTimer = null;
                }
            }
        } catch (Exception e) {
            _log.debug(e.toString());
        }
    }

    /**
     * Returns true when the queue was empty after the removal and the removed order was not
     * queued again, and the timer is then stopped.
     */
    private boolean processPendingActions() {
        // Retries at most one order per run, so a queue of n orders takes at least n seconds to
        // drain.
        boolean isCompleted = true;
        try {
            Order order = null;
            synchronized (_pendingSubmitOrders) {
                if (_pendingSubmitOrders.size() > 0) {
                    order = _pendingSubmitOrders.remove(0);
                }
                isCompleted = _pendingSubmitOrders.size() == 0;
            }
            // submitOrder puts a refused order back in the queue, so completion is withdrawn even
            // if the queue looked empty.
            if (order != null && !submitOrder(order)) {
                isCompleted = false;
            }
        } catch (Exception ex) {
            _log.error(ex.toString());
        }
        return isCompleted;
    }

    public void requestTicks(final Instrument instrument, final long fromDate, final long toDate, final ITicksListener ticksListener) {
        // The instrument is subscribed before loading so that its data is available; any failure
        // goes to the listener's onError instead of the caller.
        _context.executeTask(new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    subscribeToInstrumentPrivateSync(instrument);
                    HistoryLoader historyLoader = new HistoryLoader(_context);
                    historyLoader.requestTicks(instrument, fromDate, toDate, ticksListener);
                } catch (Exception ex) {
                    ticksListener.onError(ex);
                }
                return null;
            }
        });
    }

    public void requestHistory(final Instrument instrument, final TimeFrame timeFrame, final GetQuotesMethod getQuotesMethod, final int barsCount, final long date, final RequestHandler.BarsCollectorListener barsCollectorListener) {
        // Loads a fixed number of bars relative to the given date; errors go to the listener's
        // onError.
        _context.executeTask(new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    subscribeToInstrumentPrivateSync(instrument);
                    HistoryLoader historyLoader = new HistoryLoader(_context);
                    historyLoader.requestHistory(instrument, timeFrame, getQuotesMethod, barsCount, date, barsCollectorListener);
                } catch (Exception ex) {
                    barsCollectorListener.onError(ex);
                }
                return null;
            }
        });
    }

    public void requestHistory(final Instrument instrument, final TimeFrame timeFrame, final GetQuotesMethod getQuotesMethod, final long fromDate, final long toDate, final RequestHandler.BarsCollectorListener barsCollectorListener) {
        // Same as the bar-count variant, but loads the range from fromDate to toDate.
        _context.executeTask(new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    subscribeToInstrumentPrivateSync(instrument);
                    HistoryLoader historyLoader = new HistoryLoader(_context);
                    historyLoader.requestHistory(instrument, timeFrame, getQuotesMethod, fromDate, toDate, barsCollectorListener);
                } catch (Exception ex) {
                    barsCollectorListener.onError(ex);
                }
                return null;
            }
        });
    }
}
