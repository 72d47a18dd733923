/*
 * Connects LogMessage to the binary protocol's field-by-field access. init registers seventeen
 * fields, each with a name, a short id and a value class. getFieldValue and setFieldValue turn
 * those same ids into calls on LogMessage's getters and setters. The ids are the only link between
 * the registration and the two switches, so a field added or renumbered in init needs a matching
 * case in both switches. The compressed and lazy-decoding hooks have empty switches, so no field
 * goes through those paths.
 */
package com.dalralix.dds3.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;
import java.util.Map;

public class DirectInvocationHandlerLogMessage extends DirectInvocationHandler<LogMessage> {
    
    /**
     * Fixed serialization id; if instances are serialized, changing it makes those written under
     * the old id fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 221999998448330267L;

    /**
     * Each call passes the same seventeen descriptors to addField, reusing one local variable. The
     * class given for each id is the type setFieldValue later casts to: "level" with id -32279 is
     * registered as Integer and is cast with (Integer) when it is set.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<Long>("time", (short) -9533, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("hash", (short) -13189, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Integer>("system", (short) 18859, Integer.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Integer>("nodeId", (short) 11211, Integer.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Integer>("level", (short) -32279, Integer.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Integer>("cat", (short) -21309, Integer.class);
        addField(fieldInfo);
        
        // The raw List class is used here and for "objects", and the raw Map class for "mdc", so
        // nothing in this handler checks element, key or value types of these collections.
        fieldInfo = new FieldInfo<List>("strings", (short) 4417, List.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<List>("objects", (short) -29899, List.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Map>("mdc", (short) 10175, Map.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the current value of the field whose id is fid, boxed where a getter returns a
     * primitive. An id that matches no case, such as 0, falls through to null, which a caller
     * cannot tell apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fid, LogMessage m) {
        switch (fid) {
        case (short) -32279:
            return m.getLevel();
        case (short) -31160:
            return m.getUserId();
        case (short) -29899:
            return m.getObjects();
        case (short) -29489:
            return m.getSynchRequestId();
        case (short) -28332:
            return m.getTimestamp();
        case (short) -23568:
            return m.getCounter();
        case (short) -23478:
            return m.getSourceServiceType();
        case (short) -21309:
            return m.getCat();
        case (short) -13189:
            return m.getHash();
        case (short) -9533:
            return m.getTime();
        case (short) 4417:
            return m.getStrings();
        case (short) 9208:
            return m.getAccountLoginId();
        case (short) 10175:
            return m.getMdc();
        case (short) 11211:
            return m.getNodeId();
        case (short) 15729:
            return m.getSourceNode();
        case (short) 17261:
            return m.getRequestId();
        case (short) 18859:
            return m.getSystem();
        }
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every fid, including the seventeen
     * registered ones.
     */
    @Override
    public byte[] getCompressedFieldValue(short fid, LogMessage m) {
        switch (fid) {
        }
        return null;
    }

    /**
     * Casts value to the class registered in init for fid and stores it through the matching
     * setter. A value of another class throws ClassCastException: id -28332 takes a Long through
     * setTimestamp, and an Integer there would fail the cast. An unknown fid matches no case and
     * leaves m unchanged.
     */
    @Override
    public void setFieldValue(short fid, Object value, LogMessage m) {
        switch (fid) {
        case (short) -32279:
            m.setLevel((java.lang.Integer) value);
            break;
        case (short) -31160:
            m.setUserId((java.lang.String) value);
            break;
        case (short) -29899:
            m.setObjects((java.util.List) value);
            break;
        case (short) -29489:
            m.setSynchRequestId((java.lang.Long) value);
            break;
        case (short) -28332:
            m.setTimestamp((java.lang.Long) value);
            break;
        case (short) -23568:
            m.setCounter((java.lang.Long) value);
            break;
        case (short) -23478:
            m.setSourceServiceType((java.lang.String) value);
            break;
        case (short) -21309:
            m.setCat((java.lang.Integer) value);
            break;
        case (short) -13189:
            m.setHash((java.lang.Long) value);
            break;
        case (short) -9533:
            m.setTime((java.lang.Long) value);
            break;
        case (short) 4417:
            m.setStrings((java.util.List) value);
            break;
        case (short) 9208:
            m.setAccountLoginId((java.lang.String) value);
            break;
        case (short) 10175:
            m.setMdc((java.util.Map) value);
            break;
        case (short) 11211:
            m.setNodeId((java.lang.Integer) value);
            break;
        case (short) 15729:
            m.setSourceNode((java.lang.String) value);
            break;
        case (short) 17261:
            m.setRequestId((java.lang.String) value);
            break;
        case (short) 18859:
            m.setSystem((java.lang.Integer) value);
            break;
        }
    }

    /**
     * The switch has no cases, so this ignores the byte array for every fid and leaves m
     * unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fid, byte[] value, LogMessage m) {
        switch (fid) {
        }
    }

    /**
     * Builds a new LogMessage with its no-argument constructor on every call, so instances
     * returned by separate calls are never shared.
     */
    @Override
    public LogMessage createNewInstance() {
        return new LogMessage();
    }

    /**
     * As with the compressed setter, no fid has a case, so the bytes are dropped and m is not
     * modified.
     */
    @Override
    public void setLazyDecodingFieldValue(short fid, byte[] value, LogMessage m) {
        switch (fid) {
        }
    }

    /**
     * The switch has no cases, so this returns null for every fid.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fid, LogMessage m) {
        switch (fid) {
        }
        return null;
    }
}
