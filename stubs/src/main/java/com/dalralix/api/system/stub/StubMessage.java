/*
 * Stand-in for the platform's servers: a message to strategies about an order or the connection.
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.IMessage;
import com.dalralix.api.IOrder;

final class StubMessage implements IMessage {

    private final Type type;
    private final String content;
    private final IOrder order;

    StubMessage(Type type, String content, IOrder order) {
        this.type = type;
        this.content = content;
        this.order = order;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public IOrder getOrder() {
        return order;
    }

    @Override
    public String toString() {
        return type + ": " + content + (order == null ? "" : " " + order);
    }
}
