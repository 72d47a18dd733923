package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.PlatformDisclaimer;
import com.dalralix.dds2.greed.util.PlatformDisclaimerController;
import com.dalralix.dds3.transport.msg.dfs.Disclaimer;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsResponseMessage;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * The disclaimers of the login: once the trading server has accepted the login, the platform asks
 * it for the disclaimers that the account has still to accept and waits for them (some seconds at
 * most); the disclaimer of live trading then shows unless it is accepted. The server's answer
 * names the disclaimers to accept: they become un-accepted, with the server's texts.
 */
public class DisclaimersClientListener implements ClientListener {

    private static final long DETAILS_TIMEOUT_SECONDS = 10;

    @Override
    public void authorized(ITransportClient transportClient) {
        Thread thread = new Thread(() -> {
            PlatformDisclaimerController controller = PlatformServiceProvider.getInstance().getDisclaimerController();
            controller.resetBarrier();
            controller.requestDisclaimersDetails((com.dalralix.dds4.transport.client.ITransportClient) transportClient, GreedContext.isJapanWL());
            controller.awaitBarrier(DETAILS_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            SwingUtilities.invokeLater(() -> DisclaimerDialogProvider.instance().getEuLiveDisclaimerDialog().showDialog());
        }, "Disclaimers");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void disconnected(DisconnectedEvent disconnectedEvent) {
    }

    @Override
    public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage message) {
        if (message instanceof DisclaimerDetailsResponseMessage) {
            PlatformDisclaimerController controller = PlatformServiceProvider.getInstance().getDisclaimerController();
            Collection<Disclaimer> disclaimers = ((DisclaimerDetailsResponseMessage) message).getDisclaimers().values();
            for (Disclaimer disclaimer : disclaimers) {
                PlatformDisclaimer platformDisclaimer = controller.getDisclaimerByType(disclaimer.getTypeId(), disclaimer.getLanguage().getCode());
                if (platformDisclaimer != null) {
                    platformDisclaimer.setAccepted(false);
                }
            }
            controller.update(disclaimers);
        }
    }
}
