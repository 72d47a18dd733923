/*
 * Maps each field of a StrategiesListResponseMessage to a fixed short tag, so a message can be
 * read and written one field at a time. init registers fifteen name, tag and type entries through
 * the inherited addField. getFieldValue turns a tag into the matching getter result, and
 * setFieldValue routes a tag and a value to the matching setter. createNewInstance supplies the
 * empty object that setFieldValue can fill. The compressed and lazy-decoding hooks carry no data
 * for this message: their getters return null and their setters do nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategiesListResponseMessage extends DirectInvocationHandler<StrategiesListResponseMessage> {

    /**
     * Java serialization compares this value when a serialized handler is read back, so changing
     * it breaks compatibility with earlier serialized forms.
     */
    private static final long serialVersionUID = 222000001613872528L;

    @Override
    public void init() {
        // Each entry pairs a field name, its wire tag and its declared type. The tag must match
        // the case label for that field in getFieldValue and setFieldValue; otherwise the field
        // reads as null and is ignored on write. Tags such as -3049 for loginName are the same in
        // the sibling handlers of this package.
        FieldInfo info = null;
        // error is declared as a primitive boolean, but getFieldValue returns it boxed as a
        // Boolean and setFieldValue casts the incoming value to Boolean.
        info = new FieldInfo("error", (short) 28239, boolean.class);
        addField(info);
        info = new FieldInfo("errorMessage", (short) -25586, String.class);
        addField(info);
        // The Set is registered without an element type, so nothing here limits what the
        // strategies collection holds.
        info = new FieldInfo("strategies", (short) 30755, Set.class);
        addField(info);
        info = new FieldInfo("loginName", (short) -3049, String.class);
        addField(info);
        info = new FieldInfo("responseRequired", (short) -23103, boolean.class);
        addField(info);
        info = new FieldInfo("clientPlatformName", (short) -17365, String.class);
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
    public Object getFieldValue(short fieldTag, StrategiesListResponseMessage jssObject) {
        // The short tag is compared against int labels that all lie within the short range. For
        // example, tag -25586 returns getErrorMessage(), while an unregistered tag such as 0
        // matches no case and reaches the final return null.
        switch (fieldTag) {
            case 28132:
                return jssObject.getSessionId();
            case -3049:
                return jssObject.getLoginName();
            case -23568:
                return jssObject.getCounter();
            case -31160:
                return jssObject.getUserId();
            case 17261:
                return jssObject.getRequestId();
            case 28239:
                return jssObject.isError();
            case 15729:
                return jssObject.getSourceNode();
            case -17365:
                return jssObject.getClientPlatformName();
            case 30755:
                return jssObject.getStrategies();
            case -28332:
                return jssObject.getTimestamp();
            case -25586:
                return jssObject.getErrorMessage();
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
    public byte[] getCompressedFieldValue(short fieldTag, StrategiesListResponseMessage jssObject) {
        // Returns null for every tag, so no field of this message is offered in compressed form.
        return null;
    }

    @Override
    public void setFieldValue(short fieldTag, Object fieldValue, StrategiesListResponseMessage jssObject) {
        // Each case casts the Object to the type registered in init before calling the setter. A
        // value of another class raises ClassCastException, and an unknown tag is dropped by the
        // default branch. For example, (short) 28239 with Boolean.TRUE calls setError(true).
        switch (fieldTag) {
            case 28132:
                jssObject.setSessionId((String) fieldValue);
                return;

            case -3049:
                jssObject.setLoginName((String) fieldValue);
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

            case 28239:
                jssObject.setError((Boolean) fieldValue);
                return;

            case 15729:
                jssObject.setSourceNode((String) fieldValue);
                return;

            case -17365:
                jssObject.setClientPlatformName((String) fieldValue);
                return;

            case 30755:
                // The raw Set cast checks only that the value is a Set, not the class of its
                // elements.
                jssObject.setStrategies((Set) fieldValue);
                return;

            case -28332:
                jssObject.setTimestamp((Long) fieldValue);
                return;

            case -25586:
                jssObject.setErrorMessage((String) fieldValue);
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
    public void setCompressedFieldValue(short fieldTag, byte[] fieldValue, StrategiesListResponseMessage jssObject) {

    }

    @Override
    public StrategiesListResponseMessage createNewInstance() {
        // Returns a new, empty message on each call, which setFieldValue can then fill tag by tag.
        return new StrategiesListResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldTag, byte[] fieldValue, StrategiesListResponseMessage jssObject) {

    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldTag, StrategiesListResponseMessage jssObject) {
        return null;
    }

}
