/*
 * Keeps one shared instance holding a remote log plus the latest ping key and results. Ping info
 * stored earlier is passed to the log's activity log when setRemoteLog is called; ping info set
 * afterwards is only stored.
 */
package com.dalralix.dds2.greed.service;

import com.dalralix.api.impl.connect.PingResult;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.IRemoteLog;

import java.util.ArrayList;
import java.util.List;

public class PlatformServiceProvider  {

    private static volatile PlatformServiceProvider instance;
    private volatile IRemoteLog remoteLog;
    
    private volatile String pingKey;
    private volatile List<PingResult> pingResults;
    
    private PlatformServiceProvider() {}

    /**
     * The class lock makes concurrent first calls create and share one instance.
     */
    public synchronized static PlatformServiceProvider getInstance() {
        if (instance == null) {
            instance = new PlatformServiceProvider();
        }
        return instance;
    }

    public synchronized IRemoteLog getRemoteLog() {
        return remoteLog;
    }

    public synchronized void setRemoteLog(IRemoteLog remoteLog) {
        this.remoteLog = remoteLog;
        IRemoteActLog remoteActLog = this.remoteLog.getRemoteActLog();
        // Forwards only when the key has non-blank text and at least one result exists.
        if (pingKey != null && !pingKey.trim().isEmpty() && pingResults != null && pingResults.size() > 0) {
            remoteActLog.addPingMessage(pingKey, pingResults);
        }
    }

    public synchronized void setPingInfo(String pingKey, List<PingResult> pingResults) {
        this.pingKey = pingKey;
        // Copies the caller's list, so its later changes are not seen here.
        this.pingResults = new ArrayList<PingResult>(pingResults); 
    }
}
