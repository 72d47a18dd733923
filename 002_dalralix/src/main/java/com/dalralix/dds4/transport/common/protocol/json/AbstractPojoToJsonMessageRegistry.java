package com.dalralix.dds4.transport.common.protocol.json;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.DisconnectRequestMessage;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.HaloRequestMessage;
import com.dalralix.dds4.transport.msg.system.HaloResponseMessage;
import com.dalralix.dds4.transport.msg.system.LoginRequestMessage;
import com.dalralix.dds4.transport.msg.system.OkResponseMessage;
import com.dalralix.dds4.transport.msg.system.PingResponseMessage;
import com.dalralix.dds4.transport.msg.system.SystemTimeRequestMessage;
import com.dalralix.dds4.transport.msg.system.SystemTimeResponseMessage;
import com.dalralix.dds4.transport.msg.system.UdpHeartbeatRequestMessage;
import com.dalralix.dds4.transport.msg.system.UdpHeartbeatResponseMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names of the message classes in their JSON form, and the field handlers of those classes.
 * Subclasses list their classes; the system messages of the transport are listed here. This class
 * creates each handler from the class's DirectHandler once and keeps it.
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractPojoToJsonMessageRegistry {

    private static final Class[] SYSTEM_MESSAGES = {CurrencyMarket.class, ErrorResponseMessage.class, OkResponseMessage.class,
            HaloRequestMessage.class, HaloResponseMessage.class, LoginRequestMessage.class, PingResponseMessage.class,
            DisconnectRequestMessage.class, SystemTimeRequestMessage.class, SystemTimeResponseMessage.class,
            UdpHeartbeatRequestMessage.class, UdpHeartbeatResponseMessage.class};

    private final Map<Class, DirectInvocationHandler> handlers = new ConcurrentHashMap<Class, DirectInvocationHandler>();
    private volatile Map<Class, String> jsonTypes;

    /**
     * The handler of the class with this JSON name, or null for an unknown name.
     */
    public abstract DirectInvocationHandler getMessageHandler(String jsonType);

    public abstract String getJsonType(Class messageClass);

    public abstract Map<Class, String> getJsonTypes();

    /**
     * The handler named by the class's DirectHandler, or null when it has none.
     */
    public DirectInvocationHandler getDirectInvocationHandler(Class messageClass) {
        DirectInvocationHandler handler = handlers.get(messageClass);
        if (handler == null) {
            DirectHandler directHandler = (DirectHandler) messageClass.getAnnotation(DirectHandler.class);
            if (directHandler == null) {
                return null;
            }
            try {
                handler = directHandler.value().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the handler of " + messageClass.getName(), e);
            }
            handlers.put(messageClass, handler);
        }
        return handler;
    }

    /**
     * The system messages and getJsonTypes, each under its simple class name, built once and kept
     * read-only.
     */
    public Map<Class, String> _getJsonTypes() {
        Map<Class, String> types = jsonTypes;
        if (types == null) {
            types = new HashMap<Class, String>();
            for (Class systemMessage : SYSTEM_MESSAGES) {
                types.put(systemMessage, systemMessage.getSimpleName());
            }
            types.putAll(getJsonTypes());
            types = Collections.unmodifiableMap(types);
            jsonTypes = types;
        }
        return types;
    }
}
