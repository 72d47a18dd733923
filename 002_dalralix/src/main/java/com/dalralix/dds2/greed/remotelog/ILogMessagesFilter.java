package com.dalralix.dds2.greed.remotelog;

public interface ILogMessagesFilter {

    /**
     * @return false for a message already sent within the timeout
     */
    boolean accept(String message);

    /**
     * Forgets the messages whose timeout has passed.
     */
    void clean();
}
