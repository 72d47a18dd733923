/*
 * Forwards every call of the IRemoteActLog interface unchanged to a NewRemoteActLog that this
 * object owns, so callers keep one type while the records are built elsewhere. Construction is the
 * only step with logic of its own. It initializes the process-wide RemoteLog with the two service
 * URLs unless that has already happened, then creates the delegate with the send interval.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.connect.PingResult;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.RemoteLog;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderDirection;

import java.util.List;

/**
 * The activity log: records are made by {@link NewRemoteActLog} and sent by {@link RemoteLog},
 * started here with the addresses of the trade log and activity log services.
 */
public class RemoteActLog implements IRemoteActLog {

    /**
     * Every interface method is passed to this delegate; it is set once in the constructor and
     * never replaced.
     */
    private final IRemoteActLog newLog;

    /**
     * Only the first instance built while RemoteLog is uninitialized decides the URLs. For any
     * later instance tradeLogUrl and alsUrl are ignored, while sendIntervalInSec still goes to
     * that instance's own delegate.
     */
    public RemoteActLog(int sendIntervalInSec, String tradeLogUrl, String alsUrl) {
        if (!RemoteLog.isInitialized()) {
            RemoteLog.initialize(tradeLogUrl, alsUrl);
        }
        // RemoteLog is initialized before the delegate is created, so its URLs are already set by
        // the time any message can be added.
        newLog = new NewRemoteActLog(sendIntervalInSec);
    }

    @Override
    public void addMessage(String datumType, List<String> messages) {
        newLog.addMessage(datumType, messages);
    }

    @Override
    public void addPingMessage(String datumType, List<PingResult> pingResults) {
        newLog.addPingMessage(datumType, pingResults);
    }

    @Override
    public void add(Object ogid, OrderGroupMessage ogm, OrderDirection coo) {
        newLog.add(ogid, ogm, coo);
    }

    @Override
    public void add(Object ogid, OrderGroupMessage ogm, OrderDirection coo, boolean simpleAdd, long timestamp) {
        newLog.add(ogid, ogm, coo, simpleAdd, timestamp);
    }

    @Override
    public void add(OrderGroupMessage oldOgm, OrderGroupMessage newOgm) {
        newLog.add(oldOgm, newOgm);
    }

    @Override
    public void add(String datumType) {
        newLog.add(datumType);
    }

    @Override
    public void add(String datumType, String type, RemoteLogMessageType remoteLogMessageType, AlsMessageBean alsMessageBean) {
        newLog.add(datumType, type, remoteLogMessageType, alsMessageBean);
    }

    @Override
    public void add(String datumType, long reconnectIn) {
        newLog.add(datumType, reconnectIn);
    }

    @Override
    public void add(String datumType, long traffic, String trafficId) {
        newLog.add(datumType, traffic, trafficId);
    }

    @Override
    public void add(OrderMessage ordMsg) {
        newLog.add(ordMsg);
    }
}
