/*
 * Connects the ten fields of a StrategyLiveParametersErrorResponseMessage to short wire tags so
 * they can be read and written by tag. init registers each name, tag and type, and getFieldValue
 * and setFieldValue switch on the same tags to call the matching getter or setter.
 * createNewInstance supplies the empty object that setFieldValue populates. The compressed and
 * lazy-decoding hooks carry nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyLiveParametersErrorResponseMessage extends DirectInvocationHandler<StrategyLiveParametersErrorResponseMessage> {

    /**
     * Java serialization compares this value when a serialized handler is read back, so changing
     * it breaks earlier serialized forms.
     */
    private static final long serialVersionUID = 222000001672687950L;

    @Override
    public void init() {
        // Only ten fields are registered. loginName, responseRequired and clientPlatformName,
        // present in the sibling handlers, are absent here, so their tags -3049, -23103 and -17365
        // read as null and are ignored on write. The reason field is carried under tag -19257.
        FieldInfo info = null;
        info = new FieldInfo("reason", (short) -19257, String.class);
        addField(info);
        info = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldTag, StrategyLiveParametersErrorResponseMessage jssObject) {
        // Dispatches on the ten registered tags. For example, -19257 returns getReason(), while
        // -3049 has no case and falls through to return null.
        switch (fieldTag) {
            case 28132:
                return jssObject.getSessionId();
            case -23568:
                return jssObject.getCounter();
            case -31160:
                return jssObject.getUserId();
            case 17261:
                return jssObject.getRequestId();
            case 15729:
                return jssObject.getSourceNode();
            case -23478:
                return jssObject.getSourceServiceType();
            case 9208:
                return jssObject.getAccountLoginId();
            case -29489:
                return jssObject.getSynchRequestId();
            case -19257:
                return jssObject.getReason();
            case -28332:
                return jssObject.getTimestamp();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldTag, StrategyLiveParametersErrorResponseMessage jssObject) {
        // Returns null for every tag, so no field of this message is offered in compressed form.
        return null;
    }

    @Override
    public void setFieldValue(short fieldTag, Object fieldValue, StrategyLiveParametersErrorResponseMessage jssObject) {
        // Each case casts the value to its registered type, and a wrong class raises
        // ClassCastException. For example, (short) -19257 with "timeout" calls
        // setReason("timeout"), while an unregistered tag is dropped by the default branch.
        switch (fieldTag) {
            case 28132:
                jssObject.setSessionId((String) fieldValue);
                return;

            case -23568:
                // counter, timestamp and synchRequestId are cast to Long, matching the Long.class
                // registration in init.
                jssObject.setCounter((Long) fieldValue);
                return;

            case -31160:
                jssObject.setUserId((String) fieldValue);
                return;

            case 17261:
                jssObject.setRequestId((String) fieldValue);
                return;

            case 15729:
                jssObject.setSourceNode((String) fieldValue);
                return;

            case -23478:
                jssObject.setSourceServiceType((String) fieldValue);
                return;

            case 9208:
                jssObject.setAccountLoginId((String) fieldValue);
                return;

            case -29489:
                jssObject.setSynchRequestId((Long) fieldValue);
                return;

            case -19257:
                jssObject.setReason((String) fieldValue);
                return;

            case -28332:
                jssObject.setTimestamp((Long) fieldValue);
                return;

            default:
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldTag, byte[] fieldValue, StrategyLiveParametersErrorResponseMessage jssObject) {

    }

    @Override
    public StrategyLiveParametersErrorResponseMessage createNewInstance() {
        // Returns a new, empty message on each call, ready for setFieldValue to fill.
        return new StrategyLiveParametersErrorResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldTag, byte[] fieldValue, StrategyLiveParametersErrorResponseMessage jssObject) {

    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldTag, StrategyLiveParametersErrorResponseMessage jssObject) {
        return null;
    }

}
