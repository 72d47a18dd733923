package com.dalralix.dds4.transport.common.protocol.mina;

/**
 * Timing of the messages a session receives: how long each waited for a listener thread and how
 * long the listeners took, by message class.
 */
public interface ISessionStats {

    void messageWaitedInQueue(Class<?> messageClass, long millis);

    void messageProcessed(Class<?> messageClass, long millis);
}
