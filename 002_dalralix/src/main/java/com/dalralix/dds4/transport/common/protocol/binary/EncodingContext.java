package com.dalralix.dds4.transport.common.protocol.binary;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * State of one encoding pass: the class ids a dynamic dictionary introduced while encoding (sent
 * to the peer ahead of the message) and the offset of the current nested message in the output.
 */
public class EncodingContext {

    private Map<Short, String> classesToMap;
    @SuppressWarnings("rawtypes")
    private Map<Class, DirectInvocationHandler> classDirectInvocationHandlers;
    private int deferredPositionOffset;

    public Map<Short, String> getClassesToMap() {
        return classesToMap;
    }

    @SuppressWarnings("rawtypes")
    public Map<Class, DirectInvocationHandler> getClassDirectInvocationHandlers() {
        return classDirectInvocationHandlers;
    }

    /**
     * Records a class id new to the peer, with the handler whose field list goes with it.
     */
    @SuppressWarnings("rawtypes")
    void classMapped(short id, Class clazz, DirectInvocationHandler handler) {
        if (classesToMap == null) {
            classesToMap = new LinkedHashMap<Short, String>();
        }
        classesToMap.put(id, clazz.getName());
        if (handler != null) {
            if (classDirectInvocationHandlers == null) {
                classDirectInvocationHandlers = new LinkedHashMap<Class, DirectInvocationHandler>();
            }
            classDirectInvocationHandlers.put(clazz, handler);
        }
    }

    public int getDeferredPositionOffset() {
        return deferredPositionOffset;
    }

    public void setDeferredPositionOffset(int deferredPositionOffset) {
        this.deferredPositionOffset = deferredPositionOffset;
    }
}
