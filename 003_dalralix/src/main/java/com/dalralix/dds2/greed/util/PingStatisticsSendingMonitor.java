/*
 * Runs a singleton background thread that waits 60 seconds, then every 60 seconds reports
 * connection-health statistics as ALS message beans through NotificationUtils. Each cycle reads
 * the primary and secondary ping managers. Only when either session's rounded maximum ping
 * interval exceeds 500 ms does it format both sessions' latest ping stats and post two slow-ping
 * messages. It also posts transport-session queue and processing statistics when the greed
 * property "transport.session.statistics" is "true". initilaize starts the thread once, and
 * cancelSynchronously sets the cancel flag, interrupts any sleep and blocks until run has left its
 * loop.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.AlsMessageFactory;
import com.dalralix.dds4.ping.PingManager;
import com.dalralix.dds4.ping.PingStats;
import com.dalralix.dds4.ping.StatsStruct;
import com.dalralix.dds4.transport.client.TransportClient;
import com.dalralix.dds4.transport.client.utils.TransportSessionStats;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingStatisticsSendingMonitor extends Thread {

    private static final Logger LOGGER = LoggerFactory.getLogger(PingStatisticsSendingMonitor.class);
    
    /**
     * Created lazily under the class lock. The thread is not started until initilaize is called.
     */
    private volatile static PingStatisticsSendingMonitor INSTANCE = null;
    /**
     * Compared with the rounded maximum of each session's ping-interval statistics.
     */
    private static final long MAX_PING_TIME = 500; // ms.
    
    public static synchronized PingStatisticsSendingMonitor getInstance() {
        if ( INSTANCE == null ){
            INSTANCE = new PingStatisticsSendingMonitor();
        }
        return INSTANCE;
    }

    private static final long INITIAL_PAUSE = TimeUnit.SECONDS.toMillis(60);
    private static final long CHECKING_PAUSE = TimeUnit.SECONDS.toMillis(60);

    /**
     * initialized guards start(), cancel is the request set by callers, and canceled is set only
     * by the worker after its loop ends. All three are volatile so that writes from one thread are
     * seen by the other.
     */
    private volatile boolean initialized = false;
    private volatile boolean cancel = false;
    private volatile boolean canceled = false;

    private PingStatisticsSendingMonitor() {
    }

    /**
     * A Thread can be started only once, so the flag prevents an IllegalThreadStateException on a
     * repeated call. Because getInstance keeps returning this instance, a cancelled monitor cannot
     * be started again.
     */
    public synchronized void initilaize() {
        if ( initialized ) {
            return;
        }
        
        start();
        initialized = true;
    }

    @Override
    public void run() {
        pause(INITIAL_PAUSE);
        
        // The cancel flag is checked only between cycles. A cancel that arrives during sending
        // takes effect after both sends of that cycle finish.
        while (!cancel) {
            sendPingStatistics();
            sendTransportSessionStatistics();
            
            pause(CHECKING_PAUSE);
        }

        canceled = true;
    }

    /**
     * No sleep happens once cancel is set. An interrupt from cancelSynchronously ends the sleep
     * early, and the exception is swallowed so that the loop can re-check cancel.
     */
    private void pause(long pause) {
        if (cancel) {
            return;
        }

        try {
            sleep(pause);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Polls every 100 ms while holding this object's lock. It must only be called after
     * initilaize, because canceled is set only by run, and otherwise the wait loop does not end.
     */
    public synchronized void cancelSynchronously() {
        cancel = true;

        interrupt();
        while (!canceled) {
            try {
                Thread.sleep(100);
            } catch (Throwable e) {
            }
        }
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    private void sendTransportSessionStatistics() {
        try {
            Properties greedProperties = GreedContext.getGreedProperties();
            String transportSessionStatistics = (String) greedProperties.get("transport.session.statistics");
            // Boolean.valueOf(null) is false, so a missing property turns this report off.
            boolean isTransportSessionStatistics = Boolean.valueOf(transportSessionStatistics);

            if (isTransportSessionStatistics == false) {
                return;
            }

            GreedTransportClient tc = (GreedTransportClient) GreedContext.get("transportClient");
            TransportClient transportClient = tc.getTransportClient();
            
            TransportSessionStats transportSessionStats = transportClient.getTransportSessionStats();
            // Sized at 8 KB up front because the text holds one entry per message class in each of
            // two maps.
            StringBuilder stringBuilder = new StringBuilder(8 * 1024);
            prepareTransportSessionStatsLog(stringBuilder, transportSessionStats);
            
            AlsMessageBean statisticsAlsBean = AlsMessageFactory.createTransportSessionStatisticsAlsMessageBean(stringBuilder.toString());
            NotificationUtils.getInstance().postMessage(statisticsAlsBean);

        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
    /**
     * Produces text of the form "ServerMsgsInClientQueue[...] ServerMsgsProcessing[...]", filled
     * with per-class stats or "n/a".
     */
    private void prepareTransportSessionStatsLog(StringBuilder builder, TransportSessionStats transportSessionStats) {
        builder.append("ServerMsgsInClientQueue[");
        prepareStatsLog(transportSessionStats.pollServerMsgInClientQueueStats(), builder);
        builder.append("]");
        
        builder.append(" ServerMsgsProcessing[");
        prepareStatsLog(transportSessionStats.pollServerMsgProcessingStats(), builder);
        builder.append("]");
    }
    
    /**
     * Entries look like "ClassName: f=..ms,..." and are joined by "; ". Their order is the key-set
     * iteration order of the supplied map.
     */
    private void prepareStatsLog(Map<Class<?>, StatsStruct> stats, StringBuilder builder) {
        if (stats == null || stats.isEmpty()) {
            builder.append("n/a");
            return;
        }
        
        boolean first = true;
        for (Class<?> clazz : stats.keySet()) {
            if (!first) {
                builder.append("; ");
            }
            
            StatsStruct ss = stats.get(clazz);
            
            builder.append(clazz.getSimpleName()).append(": ");
            append(builder, ss, false, "ms");
            
            first = false;
        }
    }
    
    private void sendPingStatistics() {
        String initiatorName = "JFrorex";
        String opponentName = "API Server";
        try {
            GreedTransportClient tc = (GreedTransportClient) GreedContext.get("transportClient");
            TransportClient transportClient = tc.getTransportClient();

            // Nothing is sent while offline. A missing transport-client entry causes an exception
            // that the catch below logs.
            if ( transportClient == null || !transportClient.isOnline() ){
                return;
            }

            long primaryMaxPingTime = getMaxPingTime(transportClient, true);
            long secondaryMaxPingTime = getMaxPingTime(transportClient, false);
            String bestApiHost = GreedContext.getBestApiHost();

            // If either session is slow, both sessions are reported. For example, primary 320 ms
            // and secondary 740 ms means 740 > 500, so two messages are posted, the primary one
            // flagged true.
            if ( primaryMaxPingTime > MAX_PING_TIME || secondaryMaxPingTime > MAX_PING_TIME ){
                PingStats primaryPingStats = getPingStats(transportClient, true);
                StringBuilder primaryPingStatsBuf = new StringBuilder(512);
                preparePingsLog(primaryPingStats, primaryPingStatsBuf, initiatorName, opponentName);

                PingStats secondaryPingStats = getPingStats(transportClient, false);
                StringBuilder secondaryPingStatsBuf = new StringBuilder(512);
                preparePingsLog(secondaryPingStats, secondaryPingStatsBuf, initiatorName, opponentName);

                AlsMessageBean primaryPingStatAlsMessageBean = AlsMessageFactory.createSlowPingAlsMessageBean(bestApiHost, primaryPingStatsBuf.toString(), true);
                AlsMessageBean secondaryPingStatAlsMessageBean = AlsMessageFactory.createSlowPingAlsMessageBean(bestApiHost, secondaryPingStatsBuf.toString(), false);
                NotificationUtils.getInstance().postMessage(primaryPingStatAlsMessageBean);
                NotificationUtils.getInstance().postMessage(secondaryPingStatAlsMessageBean);
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private PingStats getPingStats(TransportClient transportClient, boolean isPrimarySessoin) {
        PingManager pingManager = transportClient.getPingManager(isPrimarySessoin);
        PingStats latestStats = pingManager.getLatestStats();

        return latestStats;
    }

    /**
     * Uses only the ping-interval stats. Missing latest stats throw an exception, which
     * sendPingStatistics catches and logs, so that cycle's ping report is skipped.
     */
    private long getMaxPingTime(TransportClient transportClient, boolean isPrimarySessoin) {
        PingManager pingManager = transportClient.getPingManager(isPrimarySessoin);
        PingStats latestStats = pingManager.getLatestStats();
        StatsStruct pingInterval = latestStats.getPingInterval();
        long roundedMax = pingInterval.getRoundedMax();

        return roundedMax;
    }

    /**
     * Writes seven bracketed sections: ping turnover, then the server's socket, system CPU and
     * process CPU, then the same three for the client side.
     */
    private void preparePingsLog(PingStats pingStats, StringBuilder builder, String initiatorName, String opponentName) {
        builder.append(" Ping turnover[");
        append(builder, pingStats.getPingInterval(), false, "ms");
        builder.append("] ");

        builder.append(" ").append(opponentName).append(" socket[");
        append(builder, pingStats.getOpponentSocketWriteInterval(), false, "ms");
        builder.append("] ");

        builder.append(" ").append(opponentName).append(" CPU sys[");
        append(builder, pingStats.getOpponentSystemCpu(), "%");
        builder.append("] ");

        builder.append(" ").append(opponentName).append(" CPU proc[");
        append(builder, pingStats.getOpponentProcessCpu(), "%");
        builder.append("] ");

        builder.append(" ").append(initiatorName).append(" socket[");
        append(builder, pingStats.getInitiatorSocketWriteInterval(), false, "ms");
        builder.append("] ");

        builder.append(" ").append(initiatorName).append(" CPU sys[");
        append(builder, pingStats.getInitiatorSystemCpu(), "%");
        builder.append("] ");

        builder.append(" ").append(initiatorName).append(" CPU proc[");
        append(builder, pingStats.getInitiatorProcessCpu(), "%");
        builder.append("] ");
    }

    /**
     * Overload for fractional values: they are multiplied by 100 and labelled with the given unit,
     * here "%".
     */
    private void append(StringBuilder builder, StatsStruct ss, String metric) {
        append(builder, ss, true, metric);
    }

    /**
     * An empty StatsStruct (count of 0 or less) prints "n/a". Percentage values are truncated by
     * the long cast, so a max of 0.237 gives "mx=23%". Time values use the rounded getters, giving
     * for example "f=12ms,l=15ms,mx=40ms,mn=10ms,c=5,a=18ms".
     */
    private void append(StringBuilder builder, StatsStruct ss, boolean percents, String metric) {
        if ( ss.getCount() <= 0 ){
            builder.append("n/a");
            return;
        }


        if (percents) {
            builder.append("f=").append((long) (ss.getFirst() * 100)).append(metric).append(",");
            builder.append("l=").append((long) (ss.getLast() * 100)).append(metric).append(",");
            builder.append("mx=").append((long) (ss.getMax() * 100)).append(metric).append(",");
            builder.append("mn=").append((long) (ss.getMin() * 100)).append(metric).append(",");
            builder.append("c=").append(ss.getCount()).append(",");
            builder.append("a=").append((long) (ss.getAverage() * 100)).append(metric);
        } else {
            builder.append("f=").append(ss.getRoundedFirst()).append(metric).append(",");
            builder.append("l=").append(ss.getRoundedLast()).append(metric).append(",");
            builder.append("mx=").append(ss.getRoundedMax()).append(metric).append(",");
            builder.append("mn=").append(ss.getRoundedMin()).append(metric).append(",");
            builder.append("c=").append(ss.getCount()).append(",");
            builder.append("a=").append(ss.getRoundedAverage()).append(metric);
        }
    }

}
