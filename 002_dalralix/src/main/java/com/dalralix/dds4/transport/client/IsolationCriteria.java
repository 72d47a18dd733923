package com.dalralix.dds4.transport.client;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Groups the messages of one class by a parameter: the listeners get the messages of one group
 * one at a time and in order, while different groups run side by side. With noQueue, only the
 * newest message of a group waits; an older one still waiting is dropped.
 */
public abstract class IsolationCriteria {

    private final Class<?> messageClass;
    private volatile boolean noQueue;

    public IsolationCriteria(Class<?> messageClass) {
        this.messageClass = messageClass;
    }

    /**
     * The group of the message; null runs it outside any group.
     */
    public abstract Object getCheckParameter(ProtocolMessage object);

    public Class<?> getMessageClass() {
        return messageClass;
    }

    public boolean isNoQueue() {
        return noQueue;
    }

    public void setNoQueue(boolean noQueue) {
        this.noQueue = noQueue;
    }
}
