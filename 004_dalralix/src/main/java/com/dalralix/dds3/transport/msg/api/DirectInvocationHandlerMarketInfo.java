/*
 * Gives each field of a MarketInfo a short id and routes reads and writes by id to its getters and
 * setters. Besides the nine common fields, which carry the same ids as in the other handlers here,
 * it covers six market fields. Three are Strings (name, shortName, timeZone) and three are Longs
 * (dayOffset, workHoursOpen, workHoursClose). init registers the fifteen descriptors, and
 * getFieldValue and setFieldValue switch on the same fifteen ids. The compressed and lazy hooks
 * have no cases.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMarketInfo extends DirectInvocationHandler<MarketInfo> {
    /**
     * Serialization compatibility marker: changing it prevents instances serialized with the old
     * value from being read back.
     */
    private static final long serialVersionUID = 222000000995766497L;

    /**
     * Default constructor.
     */
    public DirectInvocationHandlerMarketInfo() {
        super();
    }

    /**
     * Initialization.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // The switches below match fields by id alone. Changing an id here therefore requires
        // changing the same case label in both getFieldValue and setFieldValue.
        fieldInfo = new FieldInfo<>("name", (short) -24304, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("shortName", (short) -11923, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timeZone", (short) -23581, String.class);
        addField(fieldInfo);
        // The three Long fields are registered as Long.class, the boxed type, which is also the
        // type setFieldValue casts to.
        fieldInfo = new FieldInfo<>("dayOffset", (short) 28642, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("workHoursOpen", (short) 32189, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("workHoursClose", (short) -24142, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Gets the field value via getters.
     */
    @Override
    public Object getFieldValue(short fieldId, MarketInfo message) {
        // The cases run by value from -31160 up to 32189. For example, fieldId -24304 returns
        // getName() and 32189 returns getWorkHoursOpen(). Unlisted ids return null.
        switch (fieldId) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -24304:
            return message.getName();
        case -24142:
            return message.getWorkHoursClose();
        case -23581:
            return message.getTimeZone();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -11923:
            return message.getShortName();
        case 9208:
            return message.getAccountLoginId();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 28132:
            return message.getSessionId();
        case 28642:
            return message.getDayOffset();
        case 32189:
            return message.getWorkHoursOpen();
        default:
            return null;
        }
    }

    /**
     * Gets the field's compressed value via getters.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, MarketInfo message) {
        // No MarketInfo field is compressed, so every id yields null.
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Sets the field value via setters.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, MarketInfo message) {
        // Casts follow the registered types: String for the names and time zone, and Long for the
        // offset and hours. A Long field given an Integer, such as setFieldValue(28642, 5, m),
        // throws ClassCastException, because a cast never widens one boxed type to another.
        // Passing 5L works.
        switch (fieldId) {
        case -31160:
            message.setUserId((String) value);
            break;
        case -29489:
            message.setSynchRequestId((Long) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -24304:
            message.setName((String) value);
            break;
        case -24142:
            message.setWorkHoursClose((Long) value);
            break;
        case -23581:
            message.setTimeZone((String) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case -11923:
            message.setShortName((String) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 28132:
            message.setSessionId((String) value);
            break;
        case 28642:
            message.setDayOffset((Long) value);
            break;
        case 32189:
            message.setWorkHoursOpen((Long) value);
            break;
        // Ids outside the fifteen are ignored without error.
        default:
            break;
        }
    }

    /**
     * Sets the field compressed value via setters.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, MarketInfo message) {
    }

    /**
     * Creates the decoding object instance.
     */
    @Override
    public MarketInfo createNewInstance() {
        // A new empty MarketInfo on each call, so no decoded instance is shared.
        return new MarketInfo();
    }

    /**
     * Sets lazy decoding field value.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MarketInfo message) {
        // No cases exist, so lazy bytes are dropped for every id.
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Gets lazy decoding field value.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MarketInfo message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
