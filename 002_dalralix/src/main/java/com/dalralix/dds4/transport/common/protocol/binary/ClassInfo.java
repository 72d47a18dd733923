package com.dalralix.dds4.transport.common.protocol.binary;

/**
 * A class as a dictionary knows it: its wire id and, for messages, the handler of its fields.
 */
public class ClassInfo<K> {

    public K id;
    @SuppressWarnings("rawtypes")
    public DirectInvocationHandler directHandler;

    @SuppressWarnings("rawtypes")
    public ClassInfo(K id, DirectInvocationHandler directHandler) {
        this.id = id;
        this.directHandler = directHandler;
    }

    @Override
    public String toString() {
        return "ClassInfo(" + id + ", " + (directHandler != null ? directHandler.getClass().getSimpleName() : null) + ")";
    }
}
