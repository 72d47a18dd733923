/*
 * Carries one broadcast as an immutable value: the constructor sets the request id, topic and
 * message text once, and the getters only read them back.
 */
package com.dalralix.jss.nofication.bean;

/**
 * A message one strategy broadcast to the others under a topic.
 */
public class RemoteStrategyBroadcastBean {

    private final String requestId;
    private final String topic;
    private final String message;

    public RemoteStrategyBroadcastBean(String requestId, String topic, String message) {
        this.requestId = requestId;
        this.topic = topic;
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTopic() {
        return topic;
    }

    public String getMessage() {
        return message;
    }
}
