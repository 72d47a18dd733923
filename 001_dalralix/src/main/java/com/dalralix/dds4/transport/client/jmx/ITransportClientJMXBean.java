/*
 * Declares the transport client's JMX management interface as an MXBean with Prim and Sec ping
 * statistics, a dropped-message count, a thread-dump logging switch, and connect and disconnect
 * controls. Under MXBean naming rules each getter becomes a read-only attribute.
 */
package com.dalralix.dds4.transport.client.jmx;

import javax.management.MXBean;

/**
 * Defines JMX-based controls on Transport client. These can be seen from within JMX-console (ex: jconsole)
 */
@MXBean
public interface ITransportClientJMXBean {
    public long getPrimLastAveragePing();

    public long getPrimAveragePing();

    public long getPrimLastPing();

    public long getPrimFirstPing();

    public long getPrimMinPing();

    public long getPrimMaxPing();

    public long getPrimTotalPingCount();

    public long getPrimLastPingTime();

    public String getPrimLastPingTimeStr();

    public long getSecLastAveragePing();

    public long getSecAveragePing();

    public long getSecLastPing();

    public long getSecFirstPing();

    public long getSecMinPing();

    public long getSecMaxPing();

    public long getSecTotalPingCount();

    public long getSecLastPingTime();

    public String getSecLastPingTimeStr();
    
    public long getDroppedByTransportClientMessageCount();
    
    /**
     * Paired with getLogEventPoolThreadDumpsOnLongExecution, this setter makes
     * LogEventPoolThreadDumpsOnLongExecution one writable boolean attribute.
     */
    public void setLogEventPoolThreadDumpsOnLongExecution(boolean enabled);
    
    public boolean getLogEventPoolThreadDumpsOnLongExecution();

    /**
     * These methods follow no getter or setter naming, so JMX exposes them as invokable
     * operations.
     */
    public void disconnect();

    public void connect();

}
