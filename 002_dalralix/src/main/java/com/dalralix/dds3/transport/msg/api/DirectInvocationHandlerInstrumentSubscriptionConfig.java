/*
 * Declares the fifteen fields of InstrumentSubscriptionConfig with their ids and classes, and
 * routes reads and writes by id to the config's accessors. The six fields specific to this type
 * are one TicksSubscribeAction value and five flags. The remaining nine are the fields shared
 * across the sibling handlers. init feeds the table to addField, the two switches resolve the same
 * ids to getters and setters, and createNewInstance gives the setters a fresh object. Adding a
 * field means keeping its id identical in init and both switches. The compressed and lazy methods
 * handle no field.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentSubscriptionConfig extends DirectInvocationHandler<InstrumentSubscriptionConfig> {

    /**
     * Serialization version number. A mismatch with a stored stream makes deserialization fail.
     */
    private static final long serialVersionUID = 222000000391539997L;

    @Override
    public void init() {
        FieldInfo fi;
        // subscribeToTicksAction is registered with TicksSubscribeAction as its class, and
        // setFieldValue casts incoming values to that type.
        fi = new FieldInfo("subscribeToTicksAction", (short) -5878, TicksSubscribeAction.class);
        addField(fi);
        // The five flag fields, needLastTick through subscribeOnSplits, are the only ones here
        // built with the primitive boolean.class and a fourth constructor argument of false. Every
        // other field uses the three-argument form.
        fi = new FieldInfo("needLastTick", (short) -1766, boolean.class, false);
        addField(fi);
        fi = new FieldInfo("needInstrumentInfo", (short) 20437, boolean.class, false);
        addField(fi);
        fi = new FieldInfo("needFirstTimes", (short) 15839, boolean.class, false);
        addField(fi);
        fi = new FieldInfo("needInstrumentStatus", (short) 21649, boolean.class, false);
        addField(fi);
        fi = new FieldInfo("subscribeOnSplits", (short) 28892, boolean.class, false);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, InstrumentSubscriptionConfig message) {
        switch (fieldId) {
            case (short) -23478:// sourceServiceType
                return message.getSourceServiceType();
            case (short) -29489:// synchRequestId
                return message.getSynchRequestId();
            case (short) 15729:// sourceNode
                return message.getSourceNode();
            case (short) -5878:// subscribeToTicksAction
                return message.getSubscribeToTicksAction();
            case (short) -31160:// userId
                return message.getUserId();
            case (short) -28332:// timestamp
                return message.getTimestamp();
            case (short) 15839:// needFirstTimes
                return message.isNeedFirstTimes();
            case (short) 21649:// needInstrumentStatus
                return message.isNeedInstrumentStatus();
            case (short) 9208:// accountLoginId
                return message.getAccountLoginId();
            case (short) 17261:// requestId
                return message.getRequestId();
            case (short) 20437:// needInstrumentInfo
                return message.isNeedInstrumentInfo();
            case (short) -23568:// counter
                return message.getCounter();
            case (short) 28892:// subscribeOnSplits
                return message.isSubscribeOnSplits();
            case (short) -1766:// needLastTick
                return message.isNeedLastTick();
            case (short) 28132:// sessionId
                return message.getSessionId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentSubscriptionConfig message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentSubscriptionConfig message) {
        switch (fieldId) {
            case (short) -23478:// sourceServiceType
                message.setSourceServiceType((String) value);
                break;
            case (short) -29489:// synchRequestId
                message.setSynchRequestId((Long) value);
                break;
            case (short) 15729:// sourceNode
                message.setSourceNode((String) value);
                break;
            case (short) -5878:// subscribeToTicksAction
                message.setSubscribeToTicksAction((TicksSubscribeAction) value);
                break;
            case (short) -31160:// userId
                message.setUserId((String) value);
                break;
            case (short) -28332:// timestamp
                message.setTimestamp((Long) value);
                break;
            case (short) 15839:// needFirstTimes
                message.setNeedFirstTimes((Boolean) value);
                break;
            case (short) 21649:// needInstrumentStatus
                message.setNeedInstrumentStatus((Boolean) value);
                break;
            case (short) 9208:// accountLoginId
                message.setAccountLoginId((String) value);
                break;
            case (short) 17261:// requestId
                message.setRequestId((String) value);
                break;
            case (short) 20437:// needInstrumentInfo
                message.setNeedInstrumentInfo((Boolean) value);
                break;
            case (short) -23568:// counter
                message.setCounter((Long) value);
                break;
            case (short) 28892:// subscribeOnSplits
                message.setSubscribeOnSplits((Boolean) value);
                break;
            case (short) -1766:// needLastTick
                message.setNeedLastTick((Boolean) value);
                break;
            case (short) 28132:// sessionId
                message.setSessionId((String) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, InstrumentSubscriptionConfig message) {
        switch (fieldId) {
        }
    }

    @Override
    public InstrumentSubscriptionConfig createNewInstance() {
        return new InstrumentSubscriptionConfig();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedValue, InstrumentSubscriptionConfig message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSubscriptionConfig message) {
        switch (fieldId) {
        }
// Always null, because no field has a lazy byte form.
return null;
    }
}
