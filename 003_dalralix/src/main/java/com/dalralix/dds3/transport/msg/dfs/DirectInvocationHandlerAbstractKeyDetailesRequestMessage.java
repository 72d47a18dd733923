/*
 * Lets a caller that holds only a short ordinal read or write a property of an
 * AbstractKeyDetailesRequestMessage through its plain getters and setters. init registers 23
 * FieldInfo entries, each giving a property name, an ordinal and a value type. getFieldValue and
 * setFieldValue map each ordinal back to the matching getter or setter, and createNewInstance
 * supplies an empty target object. Ordinals run upward one by one from -32768, the smallest short,
 * in registration order. A field's ordinal must be the same in init and in both switches, or the
 * call reads or writes a different property.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

@SuppressWarnings("all")
public class DirectInvocationHandlerAbstractKeyDetailesRequestMessage extends DirectInvocationHandler<AbstractKeyDetailesRequestMessage> {

    /**
     * Serialization version identifier: a serialized handler deserializes only against a class
     * that declares the same value.
     */
    private static final long serialVersionUID = 221999998270367334L;
    /**
     * Registers the fields through the inherited addField, one FieldInfo per property. The
     * position in this list fixes the ordinal. For example, keyType is the third entry, so its
     * ordinal is -32768 + 2 = -32766, which is the label both switches use for keyType.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<String>("name", (short) -32768, String.class);
            addField(info);
        info = new FieldInfo<String>("description", (short) -32767, String.class);
            addField(info);
        info = new FieldInfo<Long>("keyType", (short) -32766, Long.class);
            addField(info);
        info = new FieldInfo<Long>("executionPlace", (short) -32765, Long.class);
            addField(info);
        info = new FieldInfo<Long>("executionPlatform", (short) -32764, Long.class);
            addField(info);
        info = new FieldInfo<Long>("validityFrom", (short) -32763, Long.class);
            addField(info);
        info = new FieldInfo<Long>("validityTo", (short) -32762, Long.class);
            addField(info);
        info = new FieldInfo<Long>("sessionCount", (short) -32761, Long.class);
            addField(info);
        info = new FieldInfo<Long>("distributionType", (short) -32760, Long.class);
            addField(info);
        // price is the only BigDecimal field, and setFieldValue casts to BigDecimal for it.
        // Passing a Double or a String for this ordinal makes that cast throw ClassCastException.
        info = new FieldInfo<BigDecimal>("price", (short) -32759, BigDecimal.class);
            addField(info);
        info = new FieldInfo<String>("currency", (short) -32758, String.class);
            addField(info);
        info = new FieldInfo<String>("schemaName", (short) -32757, String.class);
            addField(info);
        info = new FieldInfo<String>("wlEnvironmentKey", (short) -32756, String.class);
            addField(info);
        info = new FieldInfo<Long>("clientVersion", (short) -32755, Long.class);
            addField(info);
        info = new FieldInfo<String>("userName", (short) -32754, String.class);
            addField(info);
        info = new FieldInfo<String>("sessionId", (short) -32753, String.class);
            addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -32752, Long.class);
            addField(info);
        info = new FieldInfo<String>("userId", (short) -32751, String.class);
            addField(info);
        info = new FieldInfo<String>("requestId", (short) -32750, String.class);
            addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) -32749, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceNode", (short) -32748, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -32747, String.class);
            addField(info);
        // timestamp is the 23rd entry, so its ordinal is -32768 + 22 = -32746. A field appended
        // after it would take -32745 and would need its own case in both switches.
        info = new FieldInfo<Long>("timestamp", (short) -32746, Long.class);
            addField(info);
    }

    /**
     * Reads one property by ordinal: each case calls the getter for the property that init
     * registered under that ordinal and returns the value as Object.
     */
    @Override
    public Object getFieldValue(short ordinal, AbstractKeyDetailesRequestMessage object) {
        switch (ordinal) {
            case (short) -32768: return object.getName();
            case (short) -32767: return object.getDescription();
            case (short) -32766: return object.getKeyType();
            case (short) -32765: return object.getExecutionPlace();
            case (short) -32764: return object.getExecutionPlatform();
            case (short) -32763: return object.getValidityFrom();
            case (short) -32762: return object.getValidityTo();
            case (short) -32761: return object.getSessionCount();
            case (short) -32760: return object.getDistributionType();
            case (short) -32759: return object.getPrice();
            case (short) -32758: return object.getCurrency();
            case (short) -32757: return object.getSchemaName();
            case (short) -32756: return object.getWlEnvironmentKey();
            case (short) -32755: return object.getClientVersion();
            case (short) -32754: return object.getUserName();
            case (short) -32753: return object.getSessionId();
            case (short) -32752: return object.getSynchRequestId();
            case (short) -32751: return object.getUserId();
            case (short) -32750: return object.getRequestId();
            case (short) -32749: return object.getAccountLoginId();
            case (short) -32748: return object.getSourceNode();
            case (short) -32747: return object.getSourceServiceType();
            case (short) -32746: return object.getTimestamp();
            // An ordinal outside -32768..-32746 matches no property and yields null. A caller
            // cannot tell this apart from a property whose getter returned null.
            default: return null;
        }
    }

    /**
     * The switch has only a default, so every ordinal, known or not, returns null and no property
     * is offered in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short ordinal, AbstractKeyDetailesRequestMessage object) {
        switch (ordinal) {
            default: return null;
        }
    }

    /**
     * Writes one property by ordinal. The value is first cast to the type registered in init for
     * that ordinal, and a value of another type makes the cast throw ClassCastException before the
     * setter runs.
     */
    @Override
    public void setFieldValue(short ordinal, Object value, AbstractKeyDetailesRequestMessage object) {
        // There is no default case, so an unknown ordinal leaves the object untouched and the
        // method returns without error.
        switch (ordinal) {
            case (short) -32768: object.setName((String) value); return;
            case (short) -32767: object.setDescription((String) value); return;
            case (short) -32766: object.setKeyType((Long) value); return;
            case (short) -32765: object.setExecutionPlace((Long) value); return;
            case (short) -32764: object.setExecutionPlatform((Long) value); return;
            case (short) -32763: object.setValidityFrom((Long) value); return;
            case (short) -32762: object.setValidityTo((Long) value); return;
            case (short) -32761: object.setSessionCount((Long) value); return;
            case (short) -32760: object.setDistributionType((Long) value); return;
            case (short) -32759: object.setPrice((BigDecimal) value); return;
            case (short) -32758: object.setCurrency((String) value); return;
            case (short) -32757: object.setSchemaName((String) value); return;
            case (short) -32756: object.setWlEnvironmentKey((String) value); return;
            case (short) -32755: object.setClientVersion((Long) value); return;
            case (short) -32754: object.setUserName((String) value); return;
            case (short) -32753: object.setSessionId((String) value); return;
            case (short) -32752: object.setSynchRequestId((Long) value); return;
            case (short) -32751: object.setUserId((String) value); return;
            case (short) -32750: object.setRequestId((String) value); return;
            case (short) -32749: object.setAccountLoginId((String) value); return;
            case (short) -32748: object.setSourceNode((String) value); return;
            case (short) -32747: object.setSourceServiceType((String) value); return;
            case (short) -32746: object.setTimestamp((Long) value); return;
        }    }

    /**
     * The switch has no cases, so compressedValue is ignored for every ordinal and the object is
     * never changed.
     */
    @Override
    public void setCompressedFieldValue(short ordinal, byte[] compressedValue, AbstractKeyDetailesRequestMessage object) {
        switch (ordinal) {
        }    }

    /**
     * Each call builds a new message with the no-argument constructor, giving setFieldValue a
     * fresh target.
     */
    @Override
    public AbstractKeyDetailesRequestMessage createNewInstance() {
        return new AbstractKeyDetailesRequestMessage();
    }
}
