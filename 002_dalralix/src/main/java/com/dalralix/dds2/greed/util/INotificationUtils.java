package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;

/**
 * Posts messages to the platform's messages panel and the activity log. Where two texts are given,
 * the first is shown and the second (English) goes to the log.
 */
public interface INotificationUtils {

    void postInfoMessage(String message);

    void postWarningMessage(String message);

    void postWarningMessage(String message, String englishMessage, boolean sendToRemoteLog);

    void postErrorMessage(String message);

    void postErrorMessage(String message, boolean sendToRemoteLog);

    void postErrorMessage(String message, Throwable throwable, boolean sendToRemoteLog);

    void postFatalMessage(String message);

    void postFatalMessage(String message, String englishMessage, RemoteLogMessageType remoteLogMessageType);

    /**
     * Sends the message to the activity log, unless it is marked not to be sent.
     */
    void postMessage(AlsMessageBean alsMessageBean);
}
