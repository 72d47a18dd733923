/*
 * Gives field-by-field access to an InstrumentSubscriptionResult through short numeric ids. init
 * registers its fifteen fields with their names, ids and declared classes. getFieldValue and
 * setFieldValue switch on those same ids and call the message's getter or setter directly, and
 * createNewInstance supplies a new message built with the no-argument constructor. The compressed
 * and lazy-decoding hooks contain no cases, so for this type they return null or do nothing
 * whatever id is passed. Adding a field means registering it in init and adding a case with the
 * same id to both switches.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentSubscriptionResult extends DirectInvocationHandler<InstrumentSubscriptionResult> {

    /**
     * Fixed version identifier for Java serialization of this handler; altering it makes instances
     * serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 222000000811905528L;

	/**
	 * Builds the field table by calling addField once per field. The single fi variable is reused,
	 * so each entry must be passed to addField before fi is reassigned, or that entry is lost.
	 */
	@Override
    public void init() {
        // Each id is an int literal narrowed by (short). Every value here lies within
        // -32768..32767 and passes unchanged, but a literal such as 40000 would wrap to -25536 and
        // could clash with another field's id.
        FieldInfo<?> fi = new FieldInfo<Object>("subscribeToTicksResult", (short) 21662, com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult.class);
        addField(fi);
        fi = new FieldInfo<Object>("instrumentStatus", (short) -22258, com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage.class);
        addField(fi);
        fi = new FieldInfo<Object>("lastTick", (short) 12521, com.dalralix.dds4.transport.msg.system.CurrencyMarket.class);
        addField(fi);
        fi = new FieldInfo<Object>("instrumentInfo", (short) -4609, com.dalralix.dds3.transport.msg.api.InstrumentInfo.class);
        addField(fi);
        // firstTimes and splits are registered by their raw Map and Set interfaces, so no key or
        // element types are recorded for them.
        fi = new FieldInfo<Object>("firstTimes", (short) -4359, java.util.Map.class);
        addField(fi);
        fi = new FieldInfo<Object>("splits", (short) -28370, java.util.Set.class);
        addField(fi);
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
     * Dispatches on id to the matching getter and returns its result. An id with no case leaves
     * value at null, so the caller cannot tell an unknown id from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short id, InstrumentSubscriptionResult message) {
        Object value = null;
        // Case labels must be distinct constants, so reusing an id inside this switch fails to
        // compile, while a repeated id in init is not caught there.
        switch (id) {
            case (short) -23568:  value = message.getCounter();
                            break;
            case (short) 12521:  value = message.getLastTick();
                            break;
            case (short) -4609:  value = message.getInstrumentInfo();
                            break;
            case (short) 21662:  value = message.getSubscribeToTicksResult();
                            break;
            case (short) -28332:  value = message.getTimestamp();
                            break;
            case (short) -22258:  value = message.getInstrumentStatus();
                            break;
            case (short) -4359:  value = message.getFirstTimes();
                            break;
            case (short) 17261:  value = message.getRequestId();
                            break;
            case (short) 28132:  value = message.getSessionId();
                            break;
            case (short) -29489:  value = message.getSynchRequestId();
                            break;
            case (short) -31160:  value = message.getUserId();
                            break;
            case (short) 9208:  value = message.getAccountLoginId();
                            break;
            case (short) 15729:  value = message.getSourceNode();
                            break;
            case (short) -23478:  value = message.getSourceServiceType();
                            break;
            case (short) -28370:  value = message.getSplits();
                            break;
        }
        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, InstrumentSubscriptionResult message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

    /**
     * Casts value to the class registered for the id before calling its setter. Null passes any
     * cast and clears the field, and an id with no case is silently ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, InstrumentSubscriptionResult message) {
        switch (id) {
            case (short) -23568:  message.setCounter((java.lang.Long) value);
                               break;
            case (short) 12521:  message.setLastTick((com.dalralix.dds4.transport.msg.system.CurrencyMarket) value);
                               break;
            case (short) -4609:  message.setInstrumentInfo((com.dalralix.dds3.transport.msg.api.InstrumentInfo) value);
                               break;
            case (short) 21662:  message.setSubscribeToTicksResult((com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult) value);
                               break;
            case (short) -28332:  message.setTimestamp((java.lang.Long) value);
                               break;
            case (short) -22258:  message.setInstrumentStatus((com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage) value);
                               break;
            case (short) -4359:  message.setFirstTimes((java.util.Map) value);
                               break;
            case (short) 17261:  message.setRequestId((java.lang.String) value);
                               break;
            case (short) 28132:  message.setSessionId((java.lang.String) value);
                               break;
            case (short) -29489:  message.setSynchRequestId((java.lang.Long) value);
                               break;
            case (short) -31160:  message.setUserId((java.lang.String) value);
                               break;
            case (short) 9208:  message.setAccountLoginId((java.lang.String) value);
                               break;
            case (short) 15729:  message.setSourceNode((java.lang.String) value);
                               break;
            case (short) -23478:  message.setSourceServiceType((java.lang.String) value);
                               break;
            case (short) -28370:  message.setSplits((java.util.Set) value);
                               break;
        }

    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, InstrumentSubscriptionResult message) {
        switch (id) {
        }
    }

    /**
     * Each call returns a separate new message, so callers never share an instance through this
     * method.
     */
    @Override
    public InstrumentSubscriptionResult createNewInstance() {
        return new InstrumentSubscriptionResult();
    }

    /**
     * Like the compressed pair, the lazy-decoding pair has no cases here: incoming bytes are
     * discarded and null is returned for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, InstrumentSubscriptionResult message) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, InstrumentSubscriptionResult message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

}
