/*
 * Reconnects at the user's request. An info message is posted first, then a transport client that
 * exists and is not terminated is told to disconnect.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.remotelog.AlsTranslationKeys;
import com.dalralix.dds2.greed.util.NotificationUtils;

/**
 * Reconnect, asked by the user: the session with the trading server is closed and opened again.
 */
public class ReloginAction extends AppActionEvent {

    private static final long serialVersionUID = -1750389418325950736L;

    public ReloginAction(Object source) {
        super(source, false, false);
    }

    @Override
    public void doAction() {
        NotificationUtils.getInstance().postInfoMessage(AlsTranslationKeys.Connection.RECONNECT_INIT_BY_USER.getPlainMessage());
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient != null && !transportClient.isTerminated()) {
            // Calls disconnect(true), not the terminate() that the logout and exit events use; a
            // missing or terminated client is left alone.
            transportClient.disconnect(true);
        }
    }
}
