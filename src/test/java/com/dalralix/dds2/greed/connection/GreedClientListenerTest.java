/*
 * Feeds server messages built in memory to the GreedClientListener singleton through
 * feedbackMessageReceived and checks where each one ends up. Account info and its packed init form
 * land in the AccountStatement registered in GreedContext, instrument status lands in the
 * MarketView, manual weekend mode lands in CommonContext, and an order notification reaches the
 * registered IOrderNotificationsManager. Each test fills the registry with GreedContext.putAll
 * before it calls the listener, so the handlers find the test's own objects under the keys they
 * use. The weekend-mode result appears asynchronously, so that check polls instead of asserting at
 * once.
 */
package com.dalralix.dds2.greed.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;
import com.dalralix.dds3.transport.msg.acc.ManualWeekendMode;
import com.dalralix.dds3.transport.msg.acc.PackedAccountInfoMessage;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.order.notification.IOrderNotificationsManager;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class GreedClientListenerTest {

    @Test
    public void eachServerMessageReachesItsHandler() throws Exception {
        MarketView marketView = new MarketView();
        AccountStatement accountStatement = new AccountStatement();
        // Records each init state the statement passes to its listeners, so a later size check can
        // count how many notifications were sent.
        List<AccountInfoMessageInit> initsHeard = new CopyOnWriteArrayList<>();
        accountStatement.add(initsHeard::add);
        Map<String, Object> registry = new HashMap<>();
        registry.put("marketView", marketView);
        registry.put("accountStatement", accountStatement);
        // The keys must match the names the handlers look up, or the messages would not reach
        // these instances.
        GreedContext.putAll(registry);
        GreedClientListener listener = GreedClientListener.getInstance();

        AccountInfoMessage account = new AccountInfoMessage();
        account.setCurrency("USD");
        // The connection argument is null because the handlers exercised here only read the
        // message.
        listener.feedbackMessageReceived(null, account);
        assertSame(account, accountStatement.getLastAccountState());

        // the packed form carries the account's settings (and its open orders)
        AccountInfoMessageInit init = new AccountInfoMessageInit();
        PackedAccountInfoMessage packed = new PackedAccountInfoMessage();
        packed.setAccount(init);
        listener.feedbackMessageReceived(null, packed);
        assertSame(init, accountStatement.getLastAccountInitState());
        assertEquals(1, initsHeard.size());
        // The plain account state is still the one set above: handling the packed form changes
        // only the init state and notifies listeners once.
        assertSame(account, accountStatement.getLastAccountState());

        InstrumentStatusUpdateMessage state = new InstrumentStatusUpdateMessage();
        state.setInstrument("EUR/USD");
        state.setState(TradabilityState.TRADING_ALLOWED);
        listener.feedbackMessageReceived(null, state);
        // The status is stored per instrument name, so it is read back by the same "EUR/USD" key.
        assertSame(state, marketView.getInstrumentState("EUR/USD"));

        // the weekend mode goes through its action, on an action thread
        ManualWeekendMode weekendMode = new ManualWeekendMode();
        weekendMode.setOn(true);
        listener.feedbackMessageReceived(null, weekendMode);
        // Polls up to 100 times at 50 ms each, about five seconds, and stops as soon as the exact
        // mode object is stored; the assertion after the loop fails if it never arrives.
        for (int i = 0; i < 100 && CommonContext.getPlatformWeekendMode() != weekendMode; i++) {
            Thread.sleep(50);
        }
        assertSame(weekendMode, CommonContext.getPlatformWeekendMode());
    }

    @Test
    public void aNotificationWithoutExternalIdIsShown() {
        // orders sent from the tables carry no external id, nor do the server's answers about them
        List<NotificationMessage> shown = new CopyOnWriteArrayList<>();
        Map<String, Object> registry = new HashMap<>();
        registry.put("accountStatement", new AccountStatement());
        // Only notificationReceived records anything; isShowOrderNotifications returns true so the
        // show-notifications setting cannot suppress the message.
        registry.put("orderNotificationsManager", new IOrderNotificationsManager() {
            @Override
            public void notificationReceived(NotificationMessage notificationMessage, Notification notification) {
                shown.add(notificationMessage);
            }

            @Override
            public void saveOrderNotificationsEnabledSetting(boolean showOrderNotifications) {
            }

            @Override
            public boolean isShowOrderNotifications() {
                return true;
            }
        });
        GreedContext.putAll(registry);
        NotificationMessage accepted = new NotificationMessage();
        accepted.setCode(NotificationMessageCode.ORDER_ACCEPTED);
        accepted.setLevel(NotificationLevel.INFO);
        // A group id, timestamp and text are set but no external id, which is the case this test
        // covers.
        accepted.setOrderGroupId("42");
        accepted.setTimestamp(System.currentTimeMillis());
        accepted.setText("Order 43 SELL 20000 EUR/USD accepted");
        GreedClientListener.getInstance().feedbackMessageReceived(null, accepted);
        // Exactly one call into the manager means the notification was passed on once and not
        // dropped.
        assertEquals(1, shown.size());
    }
}
