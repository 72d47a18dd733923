package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.IRemoteDevLog;
import com.dalralix.dds2.greed.remotelog.IRemoteLog;

public class RemoteLogFactory {

    /**
     * Each call creates a new activity log beside the developer log (which must be initialized),
     * and the returned IRemoteLog always hands back those two instances.
     */
    public static IRemoteLog createLog(int sendIntervalInSec, String tradeLogUrlSuffix) {
        // The activity log URL is services1.url with the suffix appended. A null property value
        // becomes the text "null" before the suffix.
        final RemoteActLog remoteActLog = new RemoteActLog(sendIntervalInSec, GreedContext.getProperty("services1.url") + tradeLogUrlSuffix, (String) GreedContext.getProperty("alslog.url"));
        final RemoteDevLog remoteDevLog = RemoteDevLog.getInstance();

        IRemoteLog log = new IRemoteLog() {
            @Override
            public IRemoteDevLog getRemoteDevLog() {
                return remoteDevLog;
            }

            @Override
            public IRemoteActLog getRemoteActLog() {
                return remoteActLog;
            }
        };
        return log;
    }
    
}
