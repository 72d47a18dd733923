/*
 * Gives id-based read and write access to the fifteen fields of a MarketInfo. The first six fields
 * are name, shortName, timeZone, dayOffset and the two work-hours values; the other nine, from
 * sessionId to counter, use the same ids as in the other handlers here. init declares each field's
 * id and class, the two switches map the same ids onto the message's getters and setters, and
 * createNewInstance returns a new MarketInfo. No field has a compressed or lazily decoded form, so
 * those four methods have empty switches.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMarketInfo extends DirectInvocationHandler<MarketInfo> {

    /**
     * Serialization version identifier for this handler class; keep it unchanged for as long as
     * serialized handler instances must stay readable.
     */
    private static final long serialVersionUID = 222000000995766497L;

	/**
	 * The switches below do not depend on the order of registration here; what links them is the
	 * id. Each id here therefore needs a matching case in both getFieldValue and setFieldValue.
	 */
	@Override
    public void init() {
        FieldInfo<?> fi = new FieldInfo<Object>("name", (short) -24304, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("shortName", (short) -11923, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("timeZone", (short) -23581, java.lang.String.class);
        addField(fi);
        // dayOffset and both work-hours bounds are registered as Long, matching the
        // (java.lang.Long) casts in setFieldValue.
        fi = new FieldInfo<Object>("dayOffset", (short) 28642, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("workHoursOpen", (short) 32189, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("workHoursClose", (short) -24142, java.lang.Long.class);
        addField(fi);
        // These shared fields use the same ids as in the sibling handlers, e.g. sessionId is 28132
        // and counter is -23568 in each handler that registers them.
        fi = new FieldInfo<Object>("sessionId", (short) 28132, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("userId", (short) -31160, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("requestId", (short) 17261, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("counter", (short) -23568, java.lang.Long.class);
        addField(fi);
    }

    /**
     * Returns the getter result for a known id and null otherwise. The cases list the ids in a
     * different order from init, which is harmless because each case is matched by value.
     */
    @Override
    public Object getFieldValue(short id, MarketInfo message) {
        Object value = null;
        switch (id) {
            case (short) -23568:  value = message.getCounter();
                            break;
            case (short) -24142:  value = message.getWorkHoursClose();
                            break;
            case (short) 28642:  value = message.getDayOffset();
                            break;
            case (short) 32189:  value = message.getWorkHoursOpen();
                            break;
            case (short) -28332:  value = message.getTimestamp();
                            break;
            case (short) 17261:  value = message.getRequestId();
                            break;
            case (short) 28132:  value = message.getSessionId();
                            break;
            case (short) -24304:  value = message.getName();
                            break;
            case (short) -11923:  value = message.getShortName();
                            break;
            case (short) -29489:  value = message.getSynchRequestId();
                            break;
            case (short) -31160:  value = message.getUserId();
                            break;
            case (short) -23581:  value = message.getTimeZone();
                            break;
            case (short) 9208:  value = message.getAccountLoginId();
                            break;
            case (short) 15729:  value = message.getSourceNode();
                            break;
            case (short) -23478:  value = message.getSourceServiceType();
                            break;
        }
        return value;
    }

    /**
     * Always null, since MarketInfo has no field with a compressed representation.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, MarketInfo message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

    /**
     * Each branch casts before setting, so a value of the wrong class fails with
     * ClassCastException. For example, passing Integer 3 for dayOffset (id 28642) throws, because
     * Integer is not a Long, while Long 3L is stored.
     */
    @Override
    public void setFieldValue(short id, Object value, MarketInfo message) {
        switch (id) {
            case (short) -23568:  message.setCounter((java.lang.Long) value);
                               break;
            case (short) -24142:  message.setWorkHoursClose((java.lang.Long) value);
                               break;
            case (short) 28642:  message.setDayOffset((java.lang.Long) value);
                               break;
            case (short) 32189:  message.setWorkHoursOpen((java.lang.Long) value);
                               break;
            case (short) -28332:  message.setTimestamp((java.lang.Long) value);
                               break;
            case (short) 17261:  message.setRequestId((java.lang.String) value);
                               break;
            case (short) 28132:  message.setSessionId((java.lang.String) value);
                               break;
            case (short) -24304:  message.setName((java.lang.String) value);
                               break;
            case (short) -11923:  message.setShortName((java.lang.String) value);
                               break;
            case (short) -29489:  message.setSynchRequestId((java.lang.Long) value);
                               break;
            case (short) -31160:  message.setUserId((java.lang.String) value);
                               break;
            case (short) -23581:  message.setTimeZone((java.lang.String) value);
                               break;
            case (short) 9208:  message.setAccountLoginId((java.lang.String) value);
                               break;
            case (short) 15729:  message.setSourceNode((java.lang.String) value);
                               break;
            case (short) -23478:  message.setSourceServiceType((java.lang.String) value);
                               break;
        }

    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, MarketInfo message) {
        switch (id) {
        }
    }

    /**
     * Creates a MarketInfo with its no-argument constructor and returns a distinct object on every
     * call.
     */
    @Override
    public MarketInfo createNewInstance() {
        return new MarketInfo();
    }

    /**
     * Both lazy-decoding methods are no-ops for this type: set ignores the bytes, and get returns
     * null for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, MarketInfo message) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, MarketInfo message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

}
