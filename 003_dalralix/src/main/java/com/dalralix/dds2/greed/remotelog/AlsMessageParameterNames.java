/*
 * Shared string constants used as parameter names on AlsMessageBean instances. Each is the name
 * under which AlsMessageFactory stores a value.
 */
package com.dalralix.dds2.greed.remotelog;

public class AlsMessageParameterNames {

    /**
     * The only constant here whose value differs from its field name.
     */
    public static final String SERVER_NAME = "S_NAME";

    /**
     * Load and processor-count names, filled by the system-info message.
     */
    public static final String SYSTEM_CPU_LOAD    = "SYSTEM_CPU_LOAD";
    public static final String PROCESS_CPU_LOAD   = "PROCESS_CPU_LOAD";
    public static final String CORES_QUANTITY     = "CORES_QUANTITY";

    public static final String MILLISECONDS       = "MILLISECONDS";
    public static final String GENERAL_INFO       = "GENERAL_INFO";

    /**
     * API, channel, ping and address names, used by the slow-ping and IP-info messages.
     */
    public static final String API_NAME                   = "API_NAME";
    public static final String PRIMARY_CHANNEL            = "PRIMARY_CHANNEL";
    public static final String SECONDARY_CHANNEL          = "SECONDARY_CHANNEL";
    public static final String PING_DETAIL                = "PING_DETAIL";
    public static final String CLIENT_IP_ADDRESS          = "CLIENT_IP_ADDRESS";
    public static final String API_IP_ADDRESS             = "API_IP_ADDRESS";
    public static final String PING_TIME                  = "PING_TIME";

    /**
     * Names for the clock-change message and the transport-statistics message.
     */
    public static final String WAS_TIME                     = "WAS_TIME";
    public static final String NOW_TIME                     = "NOW_TIME";
    public static final String TRANSPORT_SESSION_STATISTICS = "TRANSPORT_SESSION_STATISTICS";

}
