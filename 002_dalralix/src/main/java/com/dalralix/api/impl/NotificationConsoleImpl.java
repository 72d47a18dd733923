package com.dalralix.api.impl;

import com.dalralix.api.IConsole;
import com.dalralix.dds2.greed.util.INotificationUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * A console whose lines become messages of the platform's notifications: the output and the client
 * info and notification streams give info messages, the error stream error messages, the warning
 * stream warnings. Subclasses may set other streams.
 */
public class NotificationConsoleImpl implements IConsole {

    protected PrintStream outputStream;
    protected PrintStream errorStream;
    protected PrintStream warnStream;
    protected PrintStream infoclientStream;
    protected PrintStream notifclientStream;

    public NotificationConsoleImpl(final INotificationUtils notificationUtils) {
        outputStream = lines(notificationUtils::postInfoMessage);
        errorStream = lines(notificationUtils::postErrorMessage);
        warnStream = lines(notificationUtils::postWarningMessage);
        infoclientStream = outputStream;
        notifclientStream = outputStream;
    }

    private static PrintStream lines(final Consumer<String> poster) {
        return new PrintStream(new ByteArrayOutputStream() {
            @Override
            public synchronized void flush() {
                String text = new String(toByteArray(), StandardCharsets.UTF_8);
                reset();
                for (String line : text.split("\\r?\\n")) {
                    if (!line.isEmpty()) {
                        poster.accept(line);
                    }
                }
            }
        }, true);
    }

    /**
     * Limits the messages kept of this console; the notifications keep their own limit, so this does
     * nothing here.
     */
    public void setMaxMessages(int maxNumber) {
    }

    @Override
    public PrintStream getOut() {
        return outputStream;
    }

    @Override
    public PrintStream getErr() {
        return errorStream;
    }

    @Override
    public PrintStream getWarn() {
        return warnStream;
    }

    @Override
    public PrintStream getInfo() {
        return infoclientStream;
    }

    @Override
    public PrintStream getNotif() {
        return notifclientStream;
    }
}
