package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.remotelog.AlsMessageFactory;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.google.common.util.concurrent.FutureCallback;
import com.dalralix.ui.l10n.LocalizationManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends an order group (new orders, or changes of existing ones) to the trading server. Its
 * answer is awaited by the {@link OrderResponseTimeMgr}; the server's order messages update the
 * tables. The order goes to the activity log unless the caller logs it later itself.
 */
public class OrderEntryAction extends TimingOrderAction {

    private static final long serialVersionUID = 5346617466950591187L;
    private static final Logger LOGGER = LoggerFactory.getLogger(OrderEntryAction.class);

    private final OrderGroupMessage orderGroup;
    private final boolean deferredTradeLog;

    public OrderEntryAction(Object source, OrderGroupMessage orderGroup, boolean deferredTradeLog) {
        super(source, false, false);
        this.orderGroup = orderGroup;
        this.deferredTradeLog = deferredTradeLog;
    }

    @Override
    protected void doActionImpl() {
        send(orderGroup);
        if (!deferredTradeLog && GreedContext.isActivityLoggingEnabled()) {
            IRemoteActLog remoteActLog = GreedContext.getRemoteActLog();
            if (remoteActLog != null && !orderGroup.getOrders().isEmpty()) {
                OrderMessageExt order = orderGroup.getOrders().get(0);
                remoteActLog.add(orderGroup.getOrderGroupId(), orderGroup, order.getDirection());
            }
        }
    }

    /**
     * Sends the message and waits for its answer in the background; false when the client is
     * offline (the user is told).
     */
    static boolean send(ProtocolMessage message) {
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(message);
        if (transportClient == null || !transportClient.isOnline()) {
            LOGGER.warn("Order not sent, the client is offline: {}", message);
            NotificationUtils.getInstance().postWarningMessage(LocalizationManager.getText("order.not.sent.offline"));
            NotificationUtils.getInstance().postMessage(AlsMessageFactory.createOrderIsNotSentIsOfflineAlsMessageBean());
            return false;
        }
        OrderResponseTimeMgr.getInstance().regOutgoingMsg(message);
        transportClient.controlRequestAsync(message, new FutureCallback<ProtocolMessage>() {
            @Override
            public void onSuccess(ProtocolMessage answer) {
                if (answer instanceof ErrorResponseMessage) {
                    LOGGER.warn("Order refused: {}", answer);
                    NotificationUtils.getInstance().postErrorMessage(((ErrorResponseMessage) answer).getReason());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LOGGER.error("No answer to " + message + ": " + t.getMessage(), t);
            }
        });
        return true;
    }
}
