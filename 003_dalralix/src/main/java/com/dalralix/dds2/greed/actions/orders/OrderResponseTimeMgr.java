/*
 * Warns the user when an outgoing order, order-group or merge request gets no server reply within
 * five seconds. regOutgoingMsg stores each request in CACHE under its external system id or order
 * group id, and regIncomingMsg removes entries whose ids appear in server replies. A low-priority
 * daemon thread started by the constructor scans CACHE, removes entries older than the delay and
 * shows a warning for each on the Swing thread. That thread waits on MUTEX while CACHE is empty
 * and is woken by each registration. After a warning, reload asks the server for a fresh init, at
 * most once per ten seconds.
 */
package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.OrderType;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.AlsMessageFactory;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.ddsApi.InitRequestMessage;
import com.dalralix.dds3.transport.msg.ord.MergePositionsMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderResponseTimeMgr {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderResponseTimeMgr.class);

    /**
     * Single shared manager created on the first getInstance call; creating it also starts the
     * checker thread.
     */
    private volatile static OrderResponseTimeMgr instance;
    /**
     * Wall-clock millis of the last reload request; 0 means none yet, so the first reload always
     * passes the interval test.
     */
    private volatile long reloadTime = 0;

    /**
     * Age of 5000 ms after which an unanswered request is reported; doubled, it is also the
     * minimum spacing between reloads.
     */
    private static final long TIME_DELAY_IN_MILLIS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Pending requests by message id, filled and emptied by callers of the reg methods and scanned
     * and pruned by the checker thread.
     */
    private final OrderResponseCache<String, OrderResponseItem> CACHE = new OrderResponseCache<String, OrderResponseItem>();
    /**
     * Monitor used only for the checker's wait on an empty cache and the notifyAll after each
     * registration.
     */
    private final Object MUTEX = new Object();

    public static OrderResponseTimeMgr getInstance() {
        if (instance == null) {
            instance = new OrderResponseTimeMgr();
        }
        return instance;
    }

    /**
     * Starting the checker here means it runs as soon as getInstance first creates the manager.
     */
    private OrderResponseTimeMgr() {
        // begin async check
        Runnable task = new Runnable() {

            @Override
            public void run() {
                // The loop never exits; the daemon flag keeps it from holding the JVM open.
                while (true) {
                    long now = System.currentTimeMillis();
                    Set<Map.Entry<String, OrderResponseItem>> entrySet = CACHE.entrySet();
                    Iterator<Map.Entry<String, OrderResponseItem>> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, OrderResponseItem> entry = iterator.next();
                        OrderResponseItem value = entry.getValue();
                        // check send time and output warn msg
                        if (now - value.time > TIME_DELAY_IN_MILLIS) {
                            // Example: an item stamped at t=1000 ms is still pending at t=6000
                            // (5000 is not greater than 5000) and is reported on the first scan
                            // after that; removing it through the iterator means each request is
                            // warned about once.
                            popUpErrorMsg(value.message);
                            iterator.remove();
                        }
                    }
                    boolean waited = false;
                    synchronized (MUTEX) {
                        // The emptiness check and wait share the lock that regOutgoingMsg needs
                        // for notifyAll, so a registration made just after the check cannot be
                        // missed.
                        if (CACHE.isEmpty()) {
                            waited = true;
                            try {
                                MUTEX.wait();
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                    // With entries still pending, the cache is polled every 100 ms, so a warning
                    // fires up to about 100 ms after its deadline.
                    if (!waited) {
                        // odd clock value to postpone recheck time event
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }

        };
        Thread t = new Thread(task, "OrderResponseDelayChecker");
        t.setDaemon(true);
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    /**
     * Silently drops null messages, requests from a disabled or blocked account, requests for an
     * instrument that is not allowed, and messages without a usable id.
     */
    public void regOutgoingMsg(ProtocolMessage protocolMessage) {
        if (protocolMessage == null) {
            return;
        }

        // Expects the context to hold an account statement that already has a last account state.
        AccountStatement accountStatement = (AccountStatement) GreedContext.get("accountStatement");
        AccountInfoMessage accountInfo = accountStatement.getLastAccountState();
        if (AccountState.DISABLED == accountInfo.getState() || AccountState.BLOCKED == accountInfo.getState()) {
            LOGGER.debug(" Account is " + accountInfo.getState() + ". Skip tracking response time.");
            return;
        }

        // Merge requests yield a null instrument, which isInstrumentAllowed treats as allowed.
        String instrument = getInstrument(protocolMessage);
        if (!isInstrumentAllowed(instrument)) {
            LOGGER.debug(" Instrument {} is not allowed.", instrument);
            return;
        }

        String messageId = getMessageId(protocolMessage);
        if (!StringUtils.isBlank(messageId)) {
            // The item keeps the message and its time, which the checker compares against
            // TIME_DELAY_IN_MILLIS.
            CACHE.put(messageId, new OrderResponseItem(protocolMessage));
            // Wakes the checker if it is waiting because the cache was empty.
            synchronized (MUTEX) {
                MUTEX.notifyAll();
            }
            LOGGER.debug(" Outgoing order registred: " + messageId);
        }
    }

    private String getInstrument(ProtocolMessage protocolMessage) {
        String instrument = null;
        if (protocolMessage instanceof OrderMessage) {
            OrderMessage order = (OrderMessage) protocolMessage;
            instrument = order.getInstrument();

        } else if (protocolMessage instanceof OrderGroupMessage) {
            OrderGroupMessage orderGroupMessage = (OrderGroupMessage) protocolMessage;
            instrument = orderGroupMessage.getInstrument();
        }
        return instrument;
    }

    private boolean isInstrumentAllowed(String instrument) {
        if (instrument != null) {
            return InstrumentAvailabilityManager.getInstance().isAllowed(instrument);
        }
        return true;
    }

    /**
     * Prefers the external system id and falls back to the order group id; merges use only the
     * external id, and any other message type gives null and is not tracked.
     */
    private String getMessageId(ProtocolMessage protocolMessage) {
        String messageId = null;

        if (protocolMessage instanceof OrderMessage) {
            OrderMessage order = (OrderMessage) protocolMessage;
            messageId = (order.getExternalSysId() != null) ? order.getExternalSysId() : order.getOrderGroupId();

        } else if (protocolMessage instanceof MergePositionsMessage) {
            MergePositionsMessage mergePositionsMessage = (MergePositionsMessage) protocolMessage;
            messageId = mergePositionsMessage.getExternalSysId();

        } else if (protocolMessage instanceof OrderGroupMessage) {
            OrderGroupMessage orderGroupMessage = (OrderGroupMessage) protocolMessage;
            messageId = (orderGroupMessage.getExternalSysId() != null) ?
                    orderGroupMessage.getExternalSysId() : orderGroupMessage.getOrderGroupId();
        }

        return messageId;
    }

    /**
     * Removes by both ids of the group and of each contained order, so the reply matches whichever
     * id the request was registered under.
     */
    public void regIncomingMsg(OrderGroupMessage orderGroup) {
        if (orderGroup == null) {
            return;
        }
        CACHE.remove(orderGroup.getExternalSysId());
        CACHE.remove(orderGroup.getOrderGroupId());

        for (OrderMessage orderMessage : orderGroup.getOrders()) {
            CACHE.remove(orderMessage.getExternalSysId());
            CACHE.remove(orderMessage.getOrderGroupId());
        }
        LOGGER.debug(" Recieved message from a server for the order: " + orderGroup.getOrderGroupId());
    }

    /**
     * Also removes by order id, since a notification can refer to a request by any of these three
     * ids.
     */
    public void regIncomingMsg(NotificationMessage notificationMessage) {
        if (notificationMessage == null) {
            return;
        }
        CACHE.remove(notificationMessage.getExternalSysId());
        CACHE.remove(notificationMessage.getOrderGroupId());
        CACHE.remove(notificationMessage.getOrderId());

        LOGGER.debug(" Recieved request incoming notification from a server: " + notificationMessage);
    }

    /**
     * Called from the checker thread; all text building and posting happens later on the Swing
     * thread.
     */
    private void popUpErrorMsg(final ProtocolMessage protocolMessage) {
        if (protocolMessage == null) {
            return;
        }

        final Runnable r = new Runnable() {

            @Override
            public void run() {
                if ((protocolMessage instanceof OrderMessage) || (protocolMessage instanceof OrderGroupMessage)) {
                    OrderMessage order = null;
                    OrderMessage stopLossOrder = null;
                    OrderMessage takeProfitOrder = null;
                    if (protocolMessage instanceof OrderMessage) {
                        order = (OrderMessage) protocolMessage;
                    } else {
                        OrderGroupMessage orderGroupMessage = (OrderGroupMessage) protocolMessage;
                        // A group is described by its opening order, plus its stop-loss and
                        // take-profit orders when present.
                        order = ProtocolUtils.getOpeningOrder(orderGroupMessage);
                        stopLossOrder = ProtocolUtils.getStopLossOrder(orderGroupMessage);
                        takeProfitOrder = ProtocolUtils.getTakeProfitOrder(orderGroupMessage);
                    }
                    if (order == null) {
                        LOGGER.warn("Cannot find opening order");
                        return;
                    }

                    OrderState state = order.getState();
                    OrderDirection orderDirection = order.getDirection();

                    String orderType = null;
                    String orderTypeEn = null;
                    // The label is stop loss, take profit, the localized cancelling text, or the
                    // direction name; only the cancelling case has a separate English text.
                    if (order.isStopLoss()) {
                        orderType = OrderType.STOP_LOSS.toString();
                    } else if (order.isTakeProfit()) {
                        orderType = OrderType.TAKE_PROFIT.toString();
                    } else if (OrderState.CANCELLED == state) {
                        orderType = LocalizationManager.getText("warning.order.cancelling");
                        orderTypeEn = LocalizationManager.getTextForLang(LocalizationManager.Language.ENGLISH, "warning.order.cancelling");
                    } else {
                        orderType = orderDirection.toString();
                    }

                    if (orderTypeEn == null) {
                        orderTypeEn = orderType;
                    }

                    BigDecimal amount = order.getAmount();
                    Instrument instrument = Instrument.fromString(order.getInstrument());
                    String amountString = "";
                    // With no amount the amount argument stays empty.
                    if(amount != null) {
                        amountString = OrderMessageUtils.getAmountPreviewInfoValue(order);
                    }

                    String enFatalMessage = null;
                    String localizedFatalMessage = null;

                    // For a pending open: one line for the opening order, and one more each for
                    // stop loss and take profit, joined with <br/> inside the open-order template.
                    if (OrderDirection.OPEN.equals(orderDirection) && state != OrderState.CANCELLED) {
                        StringBuilder enWarningArgument = new StringBuilder();
                        StringBuilder localizedWarningArgument = new StringBuilder();
                        String orderKey = "warning.open.order";
                        // CFD and metal instruments use the contract and unit variants of the
                        // template.
                        if (InstrumentUtils.isCfd(instrument)) {
                            orderKey = "warning.open.order.contract";
                        } else if (InstrumentUtils.isMetal(instrument)) {
                            orderKey = "warning.open.order.unit";
                        }

                        String enOrderWarning = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, orderKey, orderTypeEn, order.getSide(), amountString, order.getInstrument());
                        enWarningArgument.append(enOrderWarning);
                        String localizedOrderWarning = LocalizationManager.getTextWithArguments(orderKey, orderType, order.getSide(), amountString, order.getInstrument());
                        localizedWarningArgument.append(localizedOrderWarning);

                        if (stopLossOrder != null) {
                            // The stop-loss and take-profit lines reuse the opening order's amount
                            // and instrument, with an empty side.
                            String enSlWarning = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, orderKey, OrderType.STOP_LOSS.toString(), "", amountString, order.getInstrument());
                            enWarningArgument.append("<br/>");
                            enWarningArgument.append(enSlWarning);
                            String localizedSlWarning = LocalizationManager.getTextWithArguments(orderKey, OrderType.STOP_LOSS.toString(), "", amountString, order.getInstrument());
                            localizedWarningArgument.append("<br/>");
                            localizedWarningArgument.append(localizedSlWarning);
                        }
                        if (takeProfitOrder != null) {
                            String enTpWarning = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, orderKey, OrderType.TAKE_PROFIT.toString(), "", amountString, order.getInstrument());
                            enWarningArgument.append("<br/>");
                            enWarningArgument.append(enTpWarning);
                            String localizedTpWarning = LocalizationManager.getTextWithArguments(orderKey, OrderType.TAKE_PROFIT.toString(), "", amountString, order.getInstrument());
                            localizedWarningArgument.append("<br/>");
                            localizedWarningArgument.append(localizedTpWarning);
                        }
                        String key = "warning.no.response.on.open.order";

                        enFatalMessage = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, key, enWarningArgument.toString());
                        localizedFatalMessage = LocalizationManager.getTextWithArguments(key, localizedWarningArgument.toString());
                    } else {
                        // Any other case, including cancels, gives a single line that also names
                        // the position by its order group id.
                        String key = "warning.no.response.on.order";
                        if (InstrumentUtils.isCfd(instrument)) {
                            key = "warning.no.response.on.order.contract";
                        } else if (InstrumentUtils.isMetal(instrument)) {
                            key = "warning.no.response.on.order.unit";
                        }
                        String enPositionArg = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, "warning.position.id", order.getOrderGroupId());
                        enFatalMessage = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, key, orderTypeEn, order.getSide(), amountString, order.getInstrument(), enPositionArg);
                        String localizedPositionArg = LocalizationManager.getTextWithArguments("warning.position.id", order.getOrderGroupId());
                        localizedFatalMessage = LocalizationManager.getTextWithArguments(key, orderType, order.getSide(), amountString, order.getInstrument(), localizedPositionArg);
                    }

                    // Posts the localized text for display together with the English text, then a
                    // system info ALS message.
                    NotificationUtils.getInstance().postFatalMessage(localizedFatalMessage, enFatalMessage, RemoteLogMessageType.WARNING_NO_RESPONSE);
                    AlsMessageBean alsMessageBean = AlsMessageFactory.createSystemInfoAlsMessageBean();
                    NotificationUtils.getInstance().postMessage(alsMessageBean);
                } else if (protocolMessage instanceof MergePositionsMessage) {
                    // Merge warnings list the merged position ids.
                    MergePositionsMessage mergePositionsMessage = (MergePositionsMessage) protocolMessage;
                    Collection<String> positionIdList = mergePositionsMessage.getPositionList();
                    String formattedMergedIds = formatPositionsIds(positionIdList);

                    String enFatalMessage = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, "warning.no.response.on.merge", formattedMergedIds);
                    String localizedFatalMessage = LocalizationManager.getTextWithArguments("warning.no.response.on.merge", formattedMergedIds);

                    NotificationUtils.getInstance().postFatalMessage(localizedFatalMessage, enFatalMessage, RemoteLogMessageType.WARNING_NO_RESPONSE);
                    AlsMessageBean alsMessageBean = AlsMessageFactory.createSystemInfoAlsMessageBean();
                    NotificationUtils.getInstance().postMessage(alsMessageBean);
                }

                // Reached after every warning except when a group has no opening order.
                reload();
            }
        };

        // use Swing thread to show popup
        SwingUtilities.invokeLater(r);
    }

    /**
     * Example: ids a, b, c, d, e give "[a, b, c, d, <br/>e]"; four ids give "[a, b, c, d]",
     * because no separator follows the last id; an empty list gives "[]".
     */
    private String formatPositionsIds(Collection<String> positionIdList) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int size = positionIdList.size();
        int i = 0;
        for (String id : positionIdList) {
            sb.append(id);
            if (i < (size - 1)) {
                sb.append(", ");
                if((i > 0) && ((i+1) % 4 == 0)){ //[1000000326, 1000000338, 1000000282, 1000000306, <br/>1000000274, 1000000304, 1000000310, 1000000284]
                    sb.append("<br/>");
                }
            }
            i++;
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Synchronized so two warnings handled close together cannot both pass the interval check.
     * Example: last reload at 100000 ms and now 108000 gives 8000, which is not above 10000, so it
     * is skipped; it is also skipped while the transport is offline.
     */
    synchronized private void reload() {
        GreedTransportClient transport = (GreedTransportClient) GreedContext.get("transportClient");
        long interval = Math.abs(System.currentTimeMillis() - reloadTime);
        if ((interval > (TIME_DELAY_IN_MILLIS * 2)) && transport.isOnline()) {
            reloadTime = System.currentTimeMillis();
            LOGGER.debug("Reloading positions / orders ...");
            InitRequestMessage initRequest = new InitRequestMessage();
            initRequest.setSendPacked(true);
            transport.controlRequest(initRequest);
        }
    }
}
