/*
 * Maps message and value classes to numeric ids and back for the binary protocol, and caches the
 * compatibility translators that resolve field ids. Registration order fixes the ids, so the
 * constructor's base list, and whatever subclasses add after it, must match on both peers. Writers
 * look classes up in classInfos, and readers look ids up in classes, which registerTransaltion can
 * also fill.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import com.dalralix.dds4.transport.common.mina.DisconnectReason;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.dds4.transport.msg.system.DisconnectHint;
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
import com.dalralix.dds4.transport.msg.types.StreamState;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dictionary whose class ids follow the order of registration, so both peers get the same ids
 * from the same list. Id 0 stands for null. The value types and the system messages are
 * registered first, here; subclasses add their message classes behind them. Class ids are shorts
 * up to protocol version 3 and ints from version 4 on; field ids are shorts.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractStaticSessionDictionary implements IMessageDictionary {

    // Class to id and optional direct handler; used when writing.
    private final Map<Class, ClassInfo<Short>> classInfos = new ConcurrentHashMap<Class, ClassInfo<Short>>();
    // Id to class; used when reading.
    private final Map<Short, Class> classes = new ConcurrentHashMap<Short, Class>();
    private final Map<Class, CompatibilityTranslator> translators = new ConcurrentHashMap<Class, CompatibilityTranslator>();
    // Starts at 1 because id 0 is written for null.
    private short nextId = 1;

    protected AbstractStaticSessionDictionary() {
        // Ids are handed out in array order: Boolean 1, Byte 2, and so on up to String 9.
        // Inserting, removing or moving an entry shifts every later id, including those of
        // subclass classes, and peers built from different lists would decode the wrong classes.
        Class[] base = {Boolean.class, Byte.class, Short.class, Character.class, Integer.class, Long.class, Float.class,
                Double.class, String.class, BigDecimal.class, Date.class, Currency.class, List.class, ArrayList.class,
                LinkedList.class, Set.class, HashSet.class, LinkedHashSet.class, TreeSet.class, Map.class, HashMap.class,
                LinkedHashMap.class, TreeMap.class, byte[].class, int[].class, long[].class, double[].class,
                String[].class, Object[].class, ClassMappingMessage.class, CompatibilityTranslator.class,
                ErrorResponseMessage.class, OkResponseMessage.class, HaloRequestMessage.class, HaloResponseMessage.class,
                LoginRequestMessage.class, PingResponseMessage.class, DisconnectRequestMessage.class,
                DisconnectReason.class, DisconnectHint.class, SystemTimeRequestMessage.class,
                SystemTimeResponseMessage.class, UdpHeartbeatRequestMessage.class, UdpHeartbeatResponseMessage.class,
                CurrencyMarket.class, CurrencyOffer.class, StreamState.class};
        for (Class clazz : base) {
            addClassInfo(clazz);
        }
    }

    /**
     * Gives the class the next id. A class registered twice keeps its first id.
     */
    protected synchronized ClassInfo<Short> addClassInfo(Class clazz) {
        // The method is synchronized, so the id increment and both map updates happen together. A
        // repeat registration returns the existing info and uses up no id.
        ClassInfo<Short> classInfo = classInfos.get(clazz);
        if (classInfo == null) {
            short id = nextId++;
            classInfo = new ClassInfo<Short>(id, newDirectInvocationHandler(clazz));
            classInfos.put(clazz, classInfo);
            classes.put(id, clazz);
        }
        return classInfo;
    }

    private static DirectInvocationHandler newDirectInvocationHandler(Class clazz) {
        // Only classes annotated with DirectHandler get a handler. The handler class is built
        // through its no-argument constructor, and a failure stops registration with an
        // IllegalStateException.
        DirectHandler annotation = (DirectHandler) clazz.getAnnotation(DirectHandler.class);
        if (annotation == null) {
            return null;
        }
        try {
            return annotation.value().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the handler of " + clazz.getName(), e);
        }
    }

    @Override
    public ClassInfo getClassInfo(Class clazz, EncodingContext context) {
        ClassInfo<Short> classInfo = classInfos.get(clazz);
        // An enum constant with a body is an anonymous subclass of its enum.
        if (classInfo == null && clazz.isAnonymousClass() && clazz.getSuperclass() != null && clazz.getSuperclass().isEnum()) {
            classInfo = classInfos.get(clazz.getSuperclass());
        }
        // Null when neither the class nor its enum is registered; writeClassId turns that into an
        // exception.
        return classInfo;
    }

    @Override
    public Class readClass(int protocolVersion, DataInputStream dis) throws IOException {
        // Versions 3 and below read two bytes, version 4 and above four. Id 0 yields null, and an
        // id with no registered class also yields null, since the map has no entry for it.
        int id = protocolVersion < 4 ? dis.readShort() : dis.readInt();
        return id == 0 ? null : classes.get((short) id);
    }

    @Override
    public void writeClassId(int protocolVersion, DataOutputStream dos, Class clazz, EncodingContext context) throws IOException {
        int id = 0;
        if (clazz != null) {
            ClassInfo<Short> classInfo = getClassInfo(clazz, context);
            if (classInfo == null) {
                throw new IllegalArgumentException("Unable to find " + clazz + " in dictionary");
            }
            id = classInfo.id;
        }
        // The width must match what the peer's readClass expects for the same negotiated version:
        // a short before 4, an int from 4 on.
        if (protocolVersion < 4) {
            dos.writeShort(id);
        } else {
            dos.writeInt(id);
        }
    }

    @Override
    public FieldInfo readFieldId(int protocolVersion, DataInputStream dis, CompatibilityTranslator translator) throws IOException {
        // Field ids are two bytes in every version; the class's translator resolves them to field
        // infos.
        return translator.getFieldInfo(dis.readShort());
    }

    @Override
    public void writeFieldId(int protocolVersion, DataOutputStream dos, FieldInfo fieldInfo) throws IOException {
        dos.writeShort(fieldInfo.getFieldId());
    }

    @Override
    public boolean isFieldLenMode() {
        return false;
    }

    @Override
    public void registerTransaltion(short id, Class<? extends BinaryProtocolMessage> clazz) {
        // Only the id-to-class map changes, so the class can be read under this id while writing
        // still uses its registered id.
        classes.put(id, clazz);
    }

    @Override
    public CompatibilityTranslator createCompatibilityTranslator(String transportName, DirectInvocationHandler handler, Class clazz) {
        // A class without a direct handler gets no translator.
        if (handler == null) {
            return null;
        }
        CompatibilityTranslator translator = new CompatibilityTranslator(clazz.getName(), handler);
        translator.assemble(transportName, handler, this);
        // The translator is assembled against this dictionary and cached per class, replacing any
        // earlier one.
        translators.put(clazz, translator);
        return translator;
    }

    @Override
    public void putCompatibilityTranslator(Class<BinaryProtocolMessage> clazz, CompatibilityTranslator translator) {
        translators.put(clazz, translator);
    }

    @Override
    public CompatibilityTranslator getCompatibilityTranslator(Class clazz) {
        return translators.get(clazz);
    }

    @Override
    public String toString() {
        // The count covers every readable id, including any added by registerTransaltion.
        return getClass().getSimpleName() + "(" + classes.size() + " classes)";
    }
}
