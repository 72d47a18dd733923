/*
 * Maps each field of a MassCloseMessage to a short numeric id so the generic handler it extends
 * can read and write fields by id. init registers one FieldInfo per field, pairing its name and id
 * with the class of its value. getFieldValue and setFieldValue then send each id through a switch
 * to the matching getter or setter. createNewInstance supplies the empty message that
 * setFieldValue fills. The compressed and lazy-decoding hooks have no cases, so no field here has
 * a compressed or lazily decoded form.
 */
package com.dalralix.dds3.transport.msg.ord;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Bound to MassCloseMessage through the type parameter, so every accessor below receives that
 * concrete type and can call its getters and setters directly with no cast of the message itself.
 */
public class DirectInvocationHandlerMassCloseMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<MassCloseMessage>{

    /**
     * Java serialization compares this value against the stored form when reading a serialized
     * handler; changing it makes earlier serialized handlers of this class unreadable.
     */
    private static final long serialVersionUID = 222000001752303201L;

    /**
     * Registers all 21 fields. Each id here must match a case label in both getFieldValue and
     * setFieldValue, or that field reads back as null and writes to it are silently dropped. The
     * shared fields, from bestBid down to counter, carry the same ids as in the MergePositions and
     * OrderGroup handlers of this package.
     */
    public void init() {
        // One variable is reused for every field; each FieldInfo is handed to addField before the
        // next assignment replaces it.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fInfo;
        
        // Registered under the raw Set class, so element types are not checked here; setFieldValue
        // likewise casts to a raw Set.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Set>("orderGroupIDs", (short)-25152, Set.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("bestBid", (short)-7721, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("bestAsk", (short)-31475, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("checkTime", (short)13318, Long.class);
        addField(fInfo);
        // The class token is the primitive boolean.class, unlike the wrapper Long.class used for
        // the numeric fields, yet the value still passes through getFieldValue and setFieldValue
        // as a Boolean object.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("init", (short)-9655, boolean.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("tag", (short)6267, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("internalIp", (short)-11652, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("externalIp", (short)1751, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("platform", (short)-24622, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("rasMessageClass", (short)26630, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("managerId", (short)9521, String.class);
        addField(fInfo);
        // ManagerType is resolved from this same package, which is why it needs no import.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<ManagerType>("managerType", (short)-18137, ManagerType.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("ts", (short)15857, Long.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fInfo);
    }

    /**
     * Returns the current value of the field with the given id. For example, id -7721 yields
     * getBestBid(). The case order differs from init, which is harmless because a switch
     * dispatches by value, not position.
     */
    @Override
    public Object getFieldValue(short fieldId, MassCloseMessage msg) {
        switch (fieldId) {
        case (short)-31475: return msg.getBestAsk();
        case (short)-7721: return msg.getBestBid();
        case (short)13318: return msg.getCheckTime();
        case (short)1751: return msg.getExternalIp();
        case (short)-11652: return msg.getInternalIp();
        case (short)9521: return msg.getManagerId();
        case (short)-18137: return msg.getManagerType();
        case (short)-25152: return msg.getOrderGroupIDs();
        case (short)-24622: return msg.getPlatform();
        case (short)26630: return msg.getRasMessageClass();
        case (short)17261: return msg.getRequestId();
        case (short)-29489: return msg.getSynchRequestId();
        case (short)6267: return msg.getTag();
        case (short)-28332: return msg.getTimestamp();
        case (short)15857: return msg.getTs();
        case (short)-31160: return msg.getUserId();
        // The only case read through an is-accessor, matching the boolean registration in init.
        case (short)-9655: return msg.isInit();
        case (short)9208: return msg.getAccountLoginId();
        case (short)15729: return msg.getSourceNode();
        case (short)-23478: return msg.getSourceServiceType();
        case (short)-23568: return msg.getCounter();
        }
        // Reached for any id not listed above, so a null result cannot tell an unknown id from a
        // field whose value is null.
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, MassCloseMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the value to the field's declared type and hands it to the setter. A value of the
     * wrong type throws ClassCastException, a null passes the cast unchanged, and an unknown id
     * leaves the message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, MassCloseMessage msg) {
        switch (fieldId) {
        case (short)-31475: msg.setBestAsk((java.math.BigDecimal)value); break;
        case (short)-7721: msg.setBestBid((java.math.BigDecimal)value); break;
        case (short)13318: msg.setCheckTime((Long)value); break;
        case (short)1751: msg.setExternalIp((String)value); break;
        case (short)-11652: msg.setInternalIp((String)value); break;
        case (short)9521: msg.setManagerId((String)value); break;
        case (short)-18137: msg.setManagerType((ManagerType)value); break;
        // Raw cast: the set's elements are not checked here.
        case (short)-25152: msg.setOrderGroupIDs((java.util.Set)value); break;
        case (short)-24622: msg.setPlatform((String)value); break;
        case (short)26630: msg.setRasMessageClass((String)value); break;
        case (short)17261: msg.setRequestId((String)value); break;
        case (short)-29489: msg.setSynchRequestId((Long)value); break;
        case (short)6267: msg.setTag((String)value); break;
        case (short)-28332: msg.setTimestamp((Long)value); break;
        case (short)15857: msg.setTs((Long)value); break;
        case (short)-31160: msg.setUserId((String)value); break;
        // The cast is to Boolean, the type getFieldValue returns for this id through isInit().
        case (short)-9655: msg.setInit((Boolean)value); break;
        case (short)9208: msg.setAccountLoginId((String)value); break;
        case (short)15729: msg.setSourceNode((String)value); break;
        case (short)-23478: msg.setSourceServiceType((String)value); break;
        case (short)-23568: msg.setCounter((Long)value); break;
        }
    }

    /**
     * No cases: any compressed bytes passed in are ignored and the message is not changed.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, MassCloseMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Each call builds a new, empty message for setFieldValue to populate, so instances are never
     * shared between decodes.
     */
    @Override
    public MassCloseMessage createNewInstance() {
        return new MassCloseMessage();
    }

    /**
     * No cases, so the buffer is ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] buf, MassCloseMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Always returns null, consistent with the lazy setter above, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MassCloseMessage msg) {
        switch (fieldId) {
        }
        return null;
    }
}
