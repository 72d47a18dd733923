/*
 * Builds prepared AlsMessageBean instances for recurring platform events: transport queue timing,
 * system load, IP and ping details, clock changes and transport statistics. Each builder pairs a
 * message type with a translation key, then adds named parameters through the chained addParameter
 * calls. The parameter names come from AlsMessageParameterNames. The keys come from
 * AlsTranslationKeys.Common.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.dds2.greed.util.SystemInfo;

public class AlsMessageFactory {

    public static AlsMessageBean create(RemoteLogMessageType remoteLogMessageType, String translationKey) {
        AlsMessageBean alsMessageBean = new AlsMessageBean(remoteLogMessageType, translationKey);
        return alsMessageBean;
    }

    /**
     * Seeds the bean's message from the key's plain text. Every Common key has an empty plain
     * text, so the builders below, except the transport-queue ones, also pass the key itself to
     * setMessage.
     */
    public static AlsMessageBean create(RemoteLogMessageType remoteLogMessageType, IAlsTranslationKey translationKey) {
        AlsMessageBean alsMessageBean = new AlsMessageBean(remoteLogMessageType, translationKey);
        alsMessageBean.setMessage(translationKey.getPlainMessage());
        return alsMessageBean;
    }

    /**
     * Delegates with an empty general-info parameter, so the GENERAL_INFO parameter is always
     * present on the bean.
     */
    public static AlsMessageBean createTransportQueueALsMessage(long time) {
        return createTransportQueueALsMessage(time, "");
    }

    /**
     * The time is stored as its decimal string. For example, 1500 becomes the MILLISECONDS
     * parameter "1500". Unlike the other builders, this one does not call setMessage after create.
     */
    public static AlsMessageBean createTransportQueueALsMessage(long time, String generalInfo) {
        String timeInMsAsString = String.valueOf(time);
        AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TRANSPORT_QUEUE, AlsTranslationKeys.Common.TRANSPORT_QUEUE)
                .addParameter(AlsMessageParameterNames.MILLISECONDS, timeInMsAsString)
                .addParameter(AlsMessageParameterNames.GENERAL_INFO, generalInfo);
        return alsMessageBean;
    }

    /**
     * Reports three values read from SystemInfo at call time: system CPU load, process CPU load
     * and available processor count. The message type is WARNING_NO_RESPONSE, while the key is
     * SYSTEM_INFO.
     */
    public static AlsMessageBean createSystemInfoAlsMessageBean() {
        AlsMessageBean alsMessageBean = create(RemoteLogMessageType.WARNING_NO_RESPONSE, AlsTranslationKeys.Common.SYSTEM_INFO)
                .setMessage(AlsTranslationKeys.Common.SYSTEM_INFO)
                .addParameter(AlsMessageParameterNames.SYSTEM_CPU_LOAD, SystemInfo.getSystemCpuLoadAsString())
                .addParameter(AlsMessageParameterNames.PROCESS_CPU_LOAD, SystemInfo.getProcessCpuLoadAsString())
                .addParameter(AlsMessageParameterNames.CORES_QUANTITY, SystemInfo.getAvailableProcessors());
        return alsMessageBean;
    }

    /**
     * Pairs the client and API addresses with one ping time, all under the IP_INFO type and key.
     */
    public static AlsMessageBean createIPInfoAlsMessageBean(String clientIpAddress, String apiIpAddress, long pingTime) {
        AlsMessageBean alsMessageBean = create(RemoteLogMessageType.IP_INFO, AlsTranslationKeys.Common.IP_INFO)
                .setMessage(AlsTranslationKeys.Common.IP_INFO)
                .addParameter(AlsMessageParameterNames.CLIENT_IP_ADDRESS, clientIpAddress)
                .addParameter(AlsMessageParameterNames.API_IP_ADDRESS, apiIpAddress)
                .addParameter(AlsMessageParameterNames.PING_TIME, pingTime);
        return alsMessageBean;
    }

    /**
     * Both times are taken as already formatted strings and stored unchanged as WAS_TIME and
     * NOW_TIME.
     */
    public static AlsMessageBean createTimeChangedAlsMessageBean(String timeWas, String timeNow) {
        AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TIME_CHANGE_LOG, AlsTranslationKeys.Common.TIME_CHANGE)
                .setMessage(AlsTranslationKeys.Common.TIME_CHANGE)
                .addParameter(AlsMessageParameterNames.WAS_TIME, timeWas)
                .addParameter(AlsMessageParameterNames.NOW_TIME, timeNow);
        return alsMessageBean;
    }

    public static AlsMessageBean createTransportSessionStatisticsAlsMessageBean(String statistics) {
        AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TRANSPORT_SESSION_STATISTICS_LOG, AlsTranslationKeys.Common.TRANSPORT_SESSION_STATISTICS)
                .setMessage(AlsTranslationKeys.Common.TRANSPORT_SESSION_STATISTICS)
                .addParameter(AlsMessageParameterNames.TRANSPORT_SESSION_STATISTICS, statistics);
        return alsMessageBean;
    }


    /**
     * Reports the maximum ping time of each channel for one API in a single SLOW_PING message. The
     * primary value goes under PRIMARY_CHANNEL and the secondary under SECONDARY_CHANNEL.
     */
    public static AlsMessageBean createSlowPingAlsMessageBean(String apiName, long primaryMaxPingTime, long secondaryMaxPingTime) {
        AlsMessageBean alsMessageBean = create(RemoteLogMessageType.PING_API, AlsTranslationKeys.Common.SLOW_PING)
                .setMessage(AlsTranslationKeys.Common.SLOW_PING)
                .addParameter(AlsMessageParameterNames.API_NAME, apiName)
                .addParameter(AlsMessageParameterNames.PRIMARY_CHANNEL, primaryMaxPingTime)
                .addParameter(AlsMessageParameterNames.SECONDARY_CHANNEL, secondaryMaxPingTime);
        return alsMessageBean;
    }

    /**
     * Chooses the key from the channel flag. For example, primaryChannel=false gives
     * SLOW_PING_SECONDARY. The free-form ping detail goes under PING_DETAIL.
     */
    public static AlsMessageBean createSlowPingAlsMessageBean(String apiName, String pingDetail, boolean primaryChannel) {
        AlsTranslationKeys.Common alsTranslationKeys = null;
        if (primaryChannel) {
            alsTranslationKeys = AlsTranslationKeys.Common.SLOW_PING_PRIMARY;
        } else {
            alsTranslationKeys = AlsTranslationKeys.Common.SLOW_PING_SECONDARY;
        }
        AlsMessageBean alsMessageBean = create(RemoteLogMessageType.PING_API, alsTranslationKeys)
                .setMessage(alsTranslationKeys)
                .addParameter(AlsMessageParameterNames.API_NAME, apiName)
                .addParameter(AlsMessageParameterNames.PING_DETAIL, pingDetail);
        return alsMessageBean;
    }

}
