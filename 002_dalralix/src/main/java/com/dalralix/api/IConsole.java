package com.dalralix.api;

import java.io.PrintStream;

/**
 * The console strategies and plugins write to: each stream is a level of their messages.
 */
public interface IConsole {

    PrintStream getOut();

    PrintStream getErr();

    PrintStream getWarn();

    /**
     * @return the stream of info messages for the client
     */
    PrintStream getInfo();

    /**
     * @return the stream of notifications for the client
     */
    PrintStream getNotif();
}
