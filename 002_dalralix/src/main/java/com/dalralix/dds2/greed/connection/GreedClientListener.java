/*
 * Receives the transport client's callbacks for the login, the disconnection and every server
 * message. Each message is first shown to AccountInfoMessageWaitingHelper, which may drop it, and
 * is then passed to dispatch, where only the first branch whose type matches runs. Account states
 * and order groups, whether single or packed, go through the shared helpers accountInfoReceived
 * and orderGroupReceived. Table updates are queued on the Event Dispatch Thread, while every other
 * handler runs on the thread that delivered the message.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.charts.data.datacache.TickListener;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.actions.UpdateWeekendModeAction;
import com.dalralix.dds2.greed.actions.connections.AuthenticatedAction;
import com.dalralix.dds2.greed.actions.connections.DisconnectAction;
import com.dalralix.dds2.greed.actions.news.ProcessNewsStoryMessageActionEvent;
import com.dalralix.dds2.greed.actions.orders.OrderResponseTimeMgr;
import com.dalralix.dds2.greed.agent.indicator.AccountProvider;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.util.NotificationMessageUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.ManualWeekendMode;
import com.dalralix.dds3.transport.msg.acc.PackedAccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectReason;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands each message of the trading server to the part of the client that handles it: ticks to
 * the feed, trading states to the market view and the widgets, account states to the account
 * statement and its listeners, news stories, weekend mode and notifications to their actions, order
 * groups to the response timer and the orders and positions tables. A login starts an {@link AuthenticatedAction}, a lost connection a
 * {@link DisconnectAction}. Other components that want the server's messages add their own
 * listener to the transport client.
 */
public class GreedClientListener implements ClientListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(GreedClientListener.class);

    /**
     * Created on the first call to getInstance, which is synchronized so that only one instance is
     * ever made.
     */
    private static GreedClientListener instance;

    /**
     * One tick listener serves every CurrencyMarket message this instance receives.
     */
    private final TickListener tickListener = new GreedClientTickListener();

    public static synchronized GreedClientListener getInstance() {
        if (instance == null) {
            instance = new GreedClientListener();
        }
        return instance;
    }

    @Override
    public void authorized(ITransportClient transportClient) {
        LOGGER.info("Authorized at the trading server");
        GreedContext.publishEvent(new AuthenticatedAction(this), true);
    }

    @Override
    public void disconnected(DisconnectedEvent disconnectedEvent) {
        LOGGER.info("Disconnected: {}", disconnectedEvent);
        // The helper hears about every disconnection, including one the client asked for itself.
        AccountInfoMessageWaitingHelper.getInstance().processDisconnectEvent(disconnectedEvent);
        // A CONNECTION_LOST action is published only when the client did not ask for the
        // disconnection; for a client request nothing is published here.
        if (disconnectedEvent.getReason() != DisconnectReason.CLIENT_REQUEST) {
            GreedContext.publishEvent(new DisconnectAction(this, DisconnectAction.DisconnectActionType.CONNECTION_LOST), true);
        }
    }

    @Override
    public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage message) {
        AccountInfoMessageWaitingHelper waitingHelper = AccountInfoMessageWaitingHelper.getInstance();
        // Every message reaches the helper, even one that it then says to ignore.
        waitingHelper.messageReceived(message);
        if (waitingHelper.ignoreDueToRestartBecauseOfAccountInfoWaitingTimeout(message)) {
            return;
        }
        try {
            dispatch(message);
        } catch (Throwable t) {
            LOGGER.error("Failed to process " + message + ": " + t.getMessage(), t);
        }
    }

    private void dispatch(ProtocolMessage message) {
        if (message instanceof CurrencyMarket) {
            Object transportClient = GreedContext.get("transportClient");
            // Ticks are dropped only when the context's transportClient is a GreedTransportClient
            // with skipTicks set. If there is no such client, or it is of another type, the ticks
            // still go to the feed.
            if (!(transportClient instanceof GreedTransportClient && ((GreedTransportClient) transportClient).isSkipTicks())) {
                tickListener.tickReceived((CurrencyMarket) message, true);
            }
        } else if (message instanceof InstrumentStatusUpdateMessage) {
            InstrumentStatusUpdateMessage state = (InstrumentStatusUpdateMessage) message;
            MarketView marketView = GreedContext.getMarketView();
            // Without a market view, the state still reaches the availability manager and the
            // tradability manager.
            if (marketView != null) {
                marketView.updateInstrumentState(state);
            }
            InstrumentAvailabilityManager.getInstance().setInstrumentStatusUpdateMessage(state);
            GreedContext.getInstrumentTradabilityStateManager().fireTradabilityStateChanged(state);
        } else if (message instanceof PackedAccountInfoMessage) {
            PackedAccountInfoMessage packed = (PackedAccountInfoMessage) message;
            // The account is handled first, then the groups in list order, and entries that are
            // not an OrderGroupMessage are skipped. Groups that arrive packed are not registered
            // with OrderResponseTimeMgr, unlike a single group.
            if (packed.getAccount() != null) {
                accountInfoReceived(packed.getAccount());
            }
            if (packed.getGroups() != null) {
                for (Object orderGroup : packed.getGroups()) {
                    if (orderGroup instanceof OrderGroupMessage) {
                        orderGroupReceived((OrderGroupMessage) orderGroup);
                    }
                }
            }
        } else if (message instanceof AccountInfoMessage) {
            accountInfoReceived((AccountInfoMessage) message);
        } else if (message instanceof NewsStoryMessage) {
            GreedContext.publishEvent(new ProcessNewsStoryMessageActionEvent(this, (NewsStoryMessage) message));
        } else if (message instanceof ManualWeekendMode) {
            GreedContext.publishEvent(new UpdateWeekendModeAction(this, (ManualWeekendMode) message));
        } else if (message instanceof NotificationMessage) {
            NotificationMessage notificationMessage = (NotificationMessage) message;
            // The response time is registered before the notification is converted, posted and
            // passed to the order notification manager.
            OrderResponseTimeMgr.getInstance().regIncomingMsg(notificationMessage);
            Notification notification = NotificationMessageUtils.convert(notificationMessage);
            GreedContext.publishEvent(new PostMessageAction(this, notification));
            GreedContext.getOrderNotificationManager().notificationReceived(notificationMessage, notification);
        } else if (message instanceof OrderGroupMessage) {
            OrderResponseTimeMgr.getInstance().regIncomingMsg((OrderGroupMessage) message);
            orderGroupReceived((OrderGroupMessage) message);
        } else {
            // Unknown message types are logged only at debug level and otherwise ignored.
            LOGGER.debug("No handler of the client for {}", message);
        }
    }

    /**
     * The orders and positions tables show the group (on the Event Dispatch Thread).
     */
    private void orderGroupReceived(final OrderGroupMessage orderGroup) {
        // With no client form in the context, the group is not shown anywhere.
        final ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        if (clientForm != null) {
            // Both tables are updated in one task on the Event Dispatch Thread, the orders first
            // and then the positions.
            SwingUtilities.invokeLater(() -> {
                clientForm.getOrdersPanel().getModel().updateOrderGroup(orderGroup);
                clientForm.getPositionsPanel().getTable().getModel().updateOrderGroup(orderGroup);
            });
        }
    }

    private void accountInfoReceived(AccountInfoMessage accountInfo) {
        AccountStatement accountStatement = GreedContext.getAccountStatement();
        if (accountStatement != null) {
            accountStatement.onAccountInfo(accountInfo);
        }
        GreedContext.getAccountInfoMessageManager().fireAccountInfo(accountInfo);
        // The account name comes from the session config.
        AccountProvider.updateAccountInfo(accountInfo, (String) GreedContext.getConfig("account_name"));
    }
}
