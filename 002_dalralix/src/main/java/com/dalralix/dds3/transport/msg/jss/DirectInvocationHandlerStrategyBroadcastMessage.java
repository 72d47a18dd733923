/*
 * Binds the fields of a StrategyBroadcastMessage to short wire tags and reads or writes them by
 * tag. init registers fourteen fields, including topic, message and accountName, each with the tag
 * that the two switch statements below use. getFieldValue and setFieldValue dispatch on that tag
 * to the message's getters and setters. createNewInstance gives setFieldValue an empty object to
 * fill. The compressed and lazy-decoding hooks return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyBroadcastMessage extends DirectInvocationHandler<StrategyBroadcastMessage> {

    /**
     * Java serialization checks this value when a serialized handler is restored, so altering it
     * breaks compatibility with earlier serialized forms.
     */
    private static final long serialVersionUID = 221999998522877280L;

    @Override
    public void init() {
        // Unlike the sibling handlers, no sessionId entry is registered. Tag 28132 therefore has
        // no case below: it reads as null and is ignored on write.
        FieldInfo info = null;
        info = new FieldInfo("topic", (short) -9176, String.class);
        addField(info);
        info = new FieldInfo("message", (short) 18888, String.class);
        addField(info);
        info = new FieldInfo("accountName", (short) 18537, String.class);
        addField(info);
        info = new FieldInfo("loginName", (short) -3049, String.class);
        addField(info);
        // Registered as a primitive boolean, yet the value travels as a boxed Boolean through
        // getFieldValue and setFieldValue.
        info = new FieldInfo("responseRequired", (short) -23103, boolean.class);
        addField(info);
        info = new FieldInfo("clientPlatformName", (short) -17365, String.class);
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
    public Object getFieldValue(short fieldTag, StrategyBroadcastMessage jssObject) {
        // Each registered tag picks one getter, and primitive results come back boxed inside the
        // Object. For example, tag -9176 yields getTopic(), while tag 28132 matches no case and
        // returns null.
        switch (fieldTag) {
            case 18537:
                return jssObject.getAccountName();
            case -3049:
                return jssObject.getLoginName();
            case 18888:
                return jssObject.getMessage();
            case -23568:
                return jssObject.getCounter();
            case -31160:
                return jssObject.getUserId();
            case 17261:
                return jssObject.getRequestId();
            case -9176:
                return jssObject.getTopic();
            case 15729:
                return jssObject.getSourceNode();
            case -17365:
                return jssObject.getClientPlatformName();
            case -28332:
                return jssObject.getTimestamp();
            case -23478:
                return jssObject.getSourceServiceType();
            case 9208:
                return jssObject.getAccountLoginId();
            case -23103:
                return jssObject.isResponseRequired();
            case -29489:
                return jssObject.getSynchRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldTag, StrategyBroadcastMessage jssObject) {
        // Returns null for every tag, so no field of this message is offered in compressed form.
        return null;
    }

    @Override
    public void setFieldValue(short fieldTag, Object fieldValue, StrategyBroadcastMessage jssObject) {
        // The value is cast to the registered type before the setter runs, and a mismatched class
        // throws ClassCastException. For example, (short) 18888 with "hi" calls setMessage("hi"),
        // while any tag outside the fourteen registered ones reaches the default branch and
        // changes nothing.
        switch (fieldTag) {
            case 18537:
                jssObject.setAccountName((String) fieldValue);
                return;

            case -3049:
                jssObject.setLoginName((String) fieldValue);
                return;

            case 18888:
                jssObject.setMessage((String) fieldValue);
                return;

            case -23568:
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

            case -17365:
                jssObject.setClientPlatformName((String) fieldValue);
                return;

            case -28332:
                jssObject.setTimestamp((Long) fieldValue);
                return;

            case -9176:
                jssObject.setTopic((String) fieldValue);
                return;

            case -23478:
                jssObject.setSourceServiceType((String) fieldValue);
                return;

            case 9208:
                jssObject.setAccountLoginId((String) fieldValue);
                return;

            case -23103:
                jssObject.setResponseRequired((Boolean) fieldValue);
                return;

            case -29489:
                jssObject.setSynchRequestId((Long) fieldValue);
                return;

            default:
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldTag, byte[] fieldValue, StrategyBroadcastMessage jssObject) {

    }

    @Override
    public StrategyBroadcastMessage createNewInstance() {
        // Returns a fresh, empty message on each call, which setFieldValue then fills field by
        // field.
        return new StrategyBroadcastMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldTag, byte[] fieldValue, StrategyBroadcastMessage jssObject) {

    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldTag, StrategyBroadcastMessage jssObject) {
        return null;
    }

}
