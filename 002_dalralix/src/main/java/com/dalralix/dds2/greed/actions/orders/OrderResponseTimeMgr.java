/*
 * Warns the user when an order, order group or position merge sent to the server gets no matching
 * response within five seconds, and then asks the server to resend positions and orders.
 * regOutgoingMsg stores each tracked message in CACHE under its id, and the regIncomingMsg
 * overloads remove ids as responses or notifications arrive. A daemon thread started by the
 * constructor scans CACHE and reports each entry older than the timeout through popUpErrorMsg on
 * the Swing thread, which ends with a throttled reload. MUTEX lets that thread sleep while CACHE
 * is empty until a registration wakes it.
 */
package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.OrderType;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.AlsMessageFactory;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.ddsApi.InitRequestMessage;
import com.dalralix.dds3.transport.msg.ord.MergePositionsMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.ui.l10n.LocalizationManager;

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
     * Created lazily by the first getInstance call; creating it also starts the checker thread.
     */
    private static volatile OrderResponseTimeMgr instance;

    /**
     * Wall-clock millis of the last reload request; the initial 0 lets the first reload pass the
     * throttle check.
     */
    private volatile long reloadTime = 0;
    /**
     * 5000 ms: the response timeout, and half of the minimum gap between reloads.
     */
    private static final long TIME_DELAY_IN_MILLIS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Pending requests keyed by message id, written by the register methods and read and pruned by
     * the checker thread.
     */
    private final OrderResponseCache<String, OrderResponseItem> CACHE = new OrderResponseCache<>();
    /**
     * Used only for wait/notify, so the checker thread can park while nothing is pending.
     */
    private final Object MUTEX = new Object();

    public static OrderResponseTimeMgr getInstance() {
        if(instance == null) {
            instance = new OrderResponseTimeMgr();
        }
        return instance;
    }

    private OrderResponseTimeMgr() {
        Runnable task = () -> {
            // Runs for the life of the process; being a daemon thread, it does not keep the JVM
            // alive.
            while (true) {
                long now = System.currentTimeMillis();
                Set<Map.Entry<String, OrderResponseItem>> entrySet = CACHE.entrySet();
                Iterator<Map.Entry<String, OrderResponseItem>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, OrderResponseItem> entry = iterator.next();
                    OrderResponseItem value = entry.getValue();
                    // Example: registered at 1000 ms and checked at 6001 ms gives 5001 > 5000, so
                    // it is reported; at exactly 6000 ms it is not yet.
                    if (now - value.time > TIME_DELAY_IN_MILLIS) {
                        popUpErrorMsg(value.message);
                        // Removing through the iterator drops the entry, so each expired request
                        // is reported only once.
                        iterator.remove();
                    }
                }

                boolean waited = false;
                // The emptiness check and the wait happen under MUTEX, and regOutgoingMsg notifies
                // under the same lock after its put, so a wake-up cannot slip in between the check
                // and the wait.
                synchronized (MUTEX) {
                    if (CACHE.isEmpty()) {
                        waited = true;
                        try {
                            // An interrupt just ends the wait and restarts the scan.
                            MUTEX.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                // While requests are pending, polling every 100 ms reports a timeout within about
                // 100 ms of the five-second mark.
                if (!waited) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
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
     * A collector for messages sent to the server that should get incoming response message
     */
    void regOutgoingMsg(ProtocolMessage protocolMessage) {
        if (protocolMessage == null) {
            return;
        }

        // Accounts in the DISABLED or BLOCKED state get no response tracking at all.
        AccountInfoMessage accountInfo = ((AccountStatement) GreedContext.get("accountStatement")).getLastAccountState();
        if (AccountState.DISABLED == accountInfo.getState() || AccountState.BLOCKED == accountInfo.getState()) {
            LOGGER.debug(" Account is " + accountInfo.getState() + ". Skip tracking response time.");
            return;
        }

        // The instrument is null for types other than OrderMessage and OrderGroupMessage, and
        // isInstrumentAllowed treats null as allowed, so position merges are still tracked.
        String instrument = getInstrument(protocolMessage);
        if (!isInstrumentAllowed(instrument)) {
            LOGGER.debug(" Instrument {} is not allowed.", instrument);
            return;
        }

        // A message with a blank id, or of a type getMessageId does not know, is not tracked.
        String messageId = getMessageId(protocolMessage);
        if (!StringUtils.isBlank(messageId)) {
            CACHE.put(messageId, new OrderResponseItem(protocolMessage));
            // Wakes the checker thread if it is parked on an empty cache.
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
        // Null means the message carries no instrument, not that the instrument is forbidden.
        return ((instrument == null) || InstrumentAvailabilityManager.getInstance().isAllowed(instrument));
    }

    /**
     * Order and group messages use the external system id and fall back to the order group id;
     * merges use only the external system id; any other type yields null.
     */
    private String getMessageId(ProtocolMessage protocolMessage) {
        String messageId = null;
        if (protocolMessage instanceof OrderMessage) {
            OrderMessage order = (OrderMessage) protocolMessage;
            messageId = order.getExternalSysId() != null ? order.getExternalSysId() : order.getOrderGroupId();
        } else if (protocolMessage instanceof MergePositionsMessage) {
            MergePositionsMessage mergePositionsMessage = (MergePositionsMessage) protocolMessage;
            messageId = mergePositionsMessage.getExternalSysId();
        } else if (protocolMessage instanceof OrderGroupMessage) {
            OrderGroupMessage orderGroupMessage = (OrderGroupMessage) protocolMessage;
            messageId = orderGroupMessage.getExternalSysId() != null ? orderGroupMessage.getExternalSysId() : orderGroupMessage.getOrderGroupId();
        }
        return messageId;
    }

    /**
     * A handler with any incoming response message that can close any pending requests
     */
    public void regIncomingMsg(OrderGroupMessage orderGroup) {
        if (orderGroup == null) {
            return;
        }

        // The outgoing entry may have been keyed by either id of the group or of any order in it,
        // so each of those ids is removed.
        CACHE.remove(orderGroup.getExternalSysId());
        CACHE.remove(orderGroup.getOrderGroupId());
        for (OrderMessage orderMessage : orderGroup.getOrders()) {
            CACHE.remove(orderMessage.getExternalSysId());
            CACHE.remove(orderMessage.getOrderGroupId());
        }

        LOGGER.debug(" Recieved message from a server for the order: " + orderGroup.getOrderGroupId());
    }

    public void regIncomingMsg(NotificationMessage notificationMessage) {
        if (notificationMessage == null) {
            return;
        }

        // A SYSTEM_UNAVAILABLE notice drops every pending request, so no timeout warnings follow
        // it; any other notice clears only the ids it carries.
        if (ObjectUtils.isEqual(notificationMessage.getCode(), NotificationMessageCode.SYSTEM_UNAVAILABLE)) {
            CACHE.clear();
        } else {
            CACHE.remove(notificationMessage.getExternalSysId());
            CACHE.remove(notificationMessage.getOrderGroupId());
            CACHE.remove(notificationMessage.getOrderId());
        }

        LOGGER.debug(" Recieved request incoming notification from a server: " + notificationMessage);
    }

    private void popUpErrorMsg(ProtocolMessage protocolMessage) {
        if (protocolMessage == null) {
            return;
        }

        // Text and notifications are built on the Swing event thread, not on the checker thread.
        SwingUtilities.invokeLater(() -> {
            if (protocolMessage instanceof OrderMessage || protocolMessage instanceof OrderGroupMessage) {
                OrderMessage stopLossOrder = null, takeProfitOrder = null;
                OrderMessage order;
                if (protocolMessage instanceof OrderMessage) {
                    order = (OrderMessage) protocolMessage;
                } else {
                    OrderGroupMessage orderGroupMessage = (OrderGroupMessage) protocolMessage;
                    // For a group, the warning describes its opening order and mentions any
                    // stop-loss and take-profit orders attached to it.
                    order = ProtocolUtils.getOpeningOrder(orderGroupMessage);
                    stopLossOrder = ProtocolUtils.getStopLossOrder(orderGroupMessage);
                    takeProfitOrder = ProtocolUtils.getTakeProfitOrder(orderGroupMessage);
                }

                // Returning here leaves the lambda, so the reload at the end is skipped in this
                // case.
                if (order == null) {
                    LOGGER.warn("Cannot find opening order");
                    return;
                }

                OrderState state = order.getState();
                OrderDirection orderDirection = order.getDirection();
                String orderType = null;

                String orderTypeEn = null;
                // The label is stop loss, take profit, cancelling, or else the order direction;
                // the English label falls back to the localized one when no English variant was
                // set.
                if (order.isStopLoss()) {
                    orderType = OrderType.STOP_LOSS.toString();
                    orderTypeEn = OrderType.STOP_LOSS.toString(LocalizationManager.Language.ENGLISH);
                } else if (order.isTakeProfit()) {
                    orderType = OrderType.TAKE_PROFIT.toString();
                    orderTypeEn = OrderType.TAKE_PROFIT.toString(LocalizationManager.Language.ENGLISH);
                } else if (OrderState.CANCELLED == state) {
                    orderType = LocalizationManager.getText("warning.order.cancelling");
                    orderTypeEn = LocalizationManager.getTextForLang(LocalizationManager.Language.ENGLISH, "warning.order.cancelling");
                } else {
                    orderType = orderDirection.toString();
                }
                if (orderTypeEn == null) {
                    orderTypeEn = orderType;
                }

                String enFatalMessage;
                String localizedFatalMessage;
                // With no amount, the amount placeholder in the messages is an empty string.
                BigDecimal amount = order.getAmount();
                Instrument instrument = Instrument.fromString(order.getInstrument());
                String amountString = "";
                if (amount != null) {
                    amountString = OrderMessageUtils.getAmountPreviewInfo(amount, instrument);
                }

                // A new opening order that is not cancelled gets one line for itself plus one per
                // attached SL/TP, joined by <br/>, in English and localized versions built in
                // parallel.
                if (OrderDirection.OPEN.equals(orderDirection) && state != OrderState.CANCELLED) {
                    StringBuilder enWarningArgument = new StringBuilder();
                    StringBuilder localizedWarningArgument = new StringBuilder();

                    String orderKey = "warning.open.order";
                    String enOrderWarning = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, orderKey, orderTypeEn, order.getSide(),
                            amountString, order.getInstrument());
                    enWarningArgument.append(enOrderWarning);

                    String localizedOrderWarning = LocalizationManager.getTextWithArguments(orderKey, orderType, order.getSide(), amountString, order.getInstrument());
                    localizedWarningArgument.append(localizedOrderWarning);
                    if (stopLossOrder != null) {
                        // SL/TP lines reuse the opening order's amount and instrument and leave
                        // the side argument empty.
                        String enSlWarning = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, orderKey, OrderType.STOP_LOSS.toString(LocalizationManager.Language.ENGLISH), "",
                                amountString, order.getInstrument());
                        enWarningArgument.append("<br/>");
                        enWarningArgument.append(enSlWarning);
                        String localizedSlWarning = LocalizationManager.getTextWithArguments(orderKey, OrderType.STOP_LOSS.toString(), "", amountString, order.getInstrument());
                        localizedWarningArgument.append("<br/>");
                        localizedWarningArgument.append(localizedSlWarning);
                    }

                    if (takeProfitOrder != null) {
                        String enTpWarning = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, orderKey, OrderType.TAKE_PROFIT.toString(LocalizationManager.Language.ENGLISH), "",
                                amountString, order.getInstrument());
                        enWarningArgument.append("<br/>");
                        enWarningArgument.append(enTpWarning);
                        String localizedTpWarning = LocalizationManager.getTextWithArguments(orderKey, OrderType.TAKE_PROFIT.toString(), "", amountString, order.getInstrument());
                        localizedWarningArgument.append("<br/>");
                        localizedWarningArgument.append(localizedTpWarning);
                    }
                    String key = "warning.no.response.on.open.order";
                    enFatalMessage = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, key, enWarningArgument.toString());
                    localizedFatalMessage = LocalizationManager.getTextWithArguments(key, localizedWarningArgument.toString());

                } else { // change order
                    String key = "warning.no.response.on.order";
                    
                    String enPositionArg = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, "warning.position.id", order.getOrderGroupId());
                    enFatalMessage = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, key, orderTypeEn, order.getSide(),
                            amountString, order.getInstrument(), enPositionArg);
                    
                    String localizedPositionArg = LocalizationManager.getTextWithArguments("warning.position.id", order.getOrderGroupId());
                    localizedFatalMessage = LocalizationManager.getTextWithArguments(key, orderType, order.getSide(), amountString, order.getInstrument(), localizedPositionArg);
                }

                // Posts both the localized and the English text under the WARNING_NO_RESPONSE
                // type.
                NotificationUtils.getInstance().postFatalMessage(localizedFatalMessage, enFatalMessage, RemoteLogMessageType.WARNING_NO_RESPONSE);

                AlsMessageBean alsMessageBean = AlsMessageFactory.createSystemInfoAlsMessageBean();
                // The system-info message is sent unless its doNotSend flag is set; the merge
                // branch below posts it without this check.
                if (!alsMessageBean.isDoNotSend()) {
                    NotificationUtils.getInstance().postMessage(alsMessageBean);
                }

            } else if (protocolMessage instanceof MergePositionsMessage) {
                MergePositionsMessage mergePositionsMessage = (MergePositionsMessage) protocolMessage;
                Collection<String> positionIdList = mergePositionsMessage.getPositionList();
                // Merge warnings list the merged position ids instead of order details.
                String formattedMergedIds = formatPositionsIds(positionIdList);
                String enFatalMessage = LocalizationManager.getTextForLangWithArgs(LocalizationManager.Language.ENGLISH, "warning.no.response.on.merge", formattedMergedIds);
                String localizedFatalMessage = LocalizationManager.getTextWithArguments("warning.no.response.on.merge", formattedMergedIds);

                NotificationUtils.getInstance().postFatalMessage(localizedFatalMessage, enFatalMessage, RemoteLogMessageType.WARNING_NO_RESPONSE);

                AlsMessageBean alsMessageBean = AlsMessageFactory.createSystemInfoAlsMessageBean();
                NotificationUtils.getInstance().postMessage(alsMessageBean);
            }
            // Runs after any expired message that reaches this point, including types that
            // produced no warning.
            reload();
        });
    }

    /**
     * Example: ids a–f give "[a, b, c, d, <br/>e, f]"; exactly four give "[a, b, c, d]", since the
     * last id gets no separator and no break; an empty list gives "[]".
     */
    private String formatPositionsIds(Collection<String> positionIdList) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int size = positionIdList.size();
        int i = 0;
        for (String id : positionIdList) {
            sb.append(id);
            if (i < size - 1) {
                sb.append(", ");

                // split after 4 printed ids
                if ((i > 0) && ((i + 1) % 4 == 0)) {
                    sb.append("<br/>");
                }
            }
            i++;
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Requests a reload of all positions/orders from the server (soft reload)
     */
    private synchronized void reload() {
        GreedTransportClient transport = (GreedTransportClient) GreedContext.get("transportClient");
        // abs guards against the clock moving backwards; reloads less than 10 s apart are dropped.
        long interval = Math.abs(System.currentTimeMillis() - reloadTime);
        // When offline, reloadTime is left unchanged, so the next timeout can still trigger a
        // reload.
        if (interval > TIME_DELAY_IN_MILLIS * 2 && transport.isOnline()) {
            reloadTime = System.currentTimeMillis();
            LOGGER.debug("Reloading positions / orders ...");

            InitRequestMessage initRequest = new InitRequestMessage();
            // The request is packed and sent as a control request to the transport client taken
            // from GreedContext.
            initRequest.setSendPacked(true);
            transport.controlRequest(initRequest);
        }
    }
}
