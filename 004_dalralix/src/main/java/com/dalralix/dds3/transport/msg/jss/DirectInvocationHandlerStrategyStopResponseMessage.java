/*
 * Maps the fields of a StrategyStopResponseMessage to short numeric ids so binary transport code
 * can get and set them by id. init registers seventeen fields through addField. getFieldValue and
 * setFieldValue dispatch on the same ids to the message's accessors, including the error flag and
 * its message text. createNewInstance supplies a blank message for setFieldValue to fill.
 * Compressed and lazy-decoding accessors only have a default branch, so every id returns null or
 * is ignored.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Covers the raw-typed FieldInfo constructions in init.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerStrategyStopResponseMessage  extends DirectInvocationHandler<StrategyStopResponseMessage> {
    /**
     * Java serialization checks this on reading a handler, so changing it makes earlier serialized
     * instances of this class unreadable.
     */
    private static final long serialVersionUID = 222000000084262026L;

    /**
     * Every id here must match a case in getFieldValue and setFieldValue, or the field would read
     * as null and never be written. pid and fileId keep the ids used by the stop-request handler,
     * so the same id names the same field in request and response.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("pid", (short) -8695, java.lang.String.class);
        addField(field);
        field = new FieldInfo("fileId", (short) 20403, java.lang.Long.class);
        addField(field);
        // error is registered with the primitive Boolean.TYPE. Its getter is isError, and
        // setFieldValue casts its value to Boolean.
        field = new FieldInfo("error", (short) 28239, java.lang.Boolean.TYPE);
        addField(field);
        // errorMessage is a plain String field with its own id, kept separate from the error flag.
        field = new FieldInfo("errorMessage", (short) -25586, java.lang.String.class);
        addField(field);
        field = new FieldInfo("loginName", (short) -3049, java.lang.String.class);
        addField(field);
        // Registered with the primitive Boolean.TYPE, as in the other handlers that carry
        // responseRequired.
        field = new FieldInfo("responseRequired", (short) -23103, java.lang.Boolean.TYPE);
        addField(field);
        field = new FieldInfo("clientPlatformName", (short) -17365, java.lang.String.class);
        addField(field);
        field = new FieldInfo("jssVersion", (short) 8387, Integer.class);
        addField(field);
        field = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(field);    }    @Override
    public Object getFieldValue(short fieldId, StrategyStopResponseMessage baseObject) {
        // Switches on the id and returns the getter's result as an Object. For example, (short)
        // 28239 returns isError() and (short) -25586 returns getErrorMessage(). A null baseObject
        // throws only for registered ids.
        switch (fieldId) {
        case (short) -8695 : 
            return baseObject.getPid();
        case (short) 20403 : 
            return baseObject.getFileId();
        case (short) 28239 : 
            return baseObject.isError();
        case (short) -25586 : 
            return baseObject.getErrorMessage();
        case (short) -3049 : 
            return baseObject.getLoginName();
        case (short) -23103 : 
            return baseObject.isResponseRequired();
        case (short) -17365 : 
            return baseObject.getClientPlatformName();
        case (short) 8387 : 
            return baseObject.getJssVersion();
        case (short) 28132 : 
            return baseObject.getSessionId();
        case (short) -29489 : 
            return baseObject.getSynchRequestId();
        case (short) -31160 : 
            return baseObject.getUserId();
        case (short) 17261 : 
            return baseObject.getRequestId();
        case (short) 9208 : 
            return baseObject.getAccountLoginId();
        case (short) 15729 : 
            return baseObject.getSourceNode();
        case (short) -23478 : 
            return baseObject.getSourceServiceType();
        case (short) -28332 : 
            return baseObject.getTimestamp();
        case (short) -23568 : 
            // An id absent from init returns null, the same value as a registered field holding
            // null.
            return baseObject.getCounter();        default:
            return null;
        }
    }    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyStopResponseMessage baseObject) {
        // Only a default branch, so null comes back for every id.
        switch (fieldId) {
        default:
           return null;
        }
    }    @Override
    public void setFieldValue(short fieldId, Object value, StrategyStopResponseMessage baseObject) {
        // Casts value to the registered type and hands it to the setter. For example, id 28239
        // with Boolean.TRUE calls setError(true) and id -25586 with a String calls
        // setErrorMessage. A value of the wrong class throws ClassCastException.
        switch (fieldId) {
        case (short) -8695 : 
            baseObject.setPid((String) value);
            break;
        case (short) 20403 : 
            baseObject.setFileId((Long) value);
            break;
        case (short) 28239 : 
            baseObject.setError((Boolean) value);
            break;
        case (short) -25586 : 
            baseObject.setErrorMessage((String) value);
            break;
        case (short) -3049 : 
            baseObject.setLoginName((String) value);
            break;
        case (short) -23103 : 
            baseObject.setResponseRequired((Boolean) value);
            break;
        case (short) -17365 : 
            baseObject.setClientPlatformName((String) value);
            break;
        case (short) 8387 : 
            baseObject.setJssVersion((Integer) value);
            break;
        case (short) 28132 : 
            baseObject.setSessionId((String) value);
            break;
        case (short) -29489 : 
            baseObject.setSynchRequestId((Long) value);
            break;
        case (short) -31160 : 
            baseObject.setUserId((String) value);
            break;
        case (short) 17261 : 
            baseObject.setRequestId((String) value);
            break;
        case (short) 9208 : 
            baseObject.setAccountLoginId((String) value);
            break;
        case (short) 15729 : 
            baseObject.setSourceNode((String) value);
            break;
        case (short) -23478 : 
            baseObject.setSourceServiceType((String) value);
            break;
        case (short) -28332 : 
            baseObject.setTimestamp((Long) value);
            break;
        case (short) -23568 : 
            baseObject.setCounter((Long) value);
            // Unknown ids are dropped without error, leaving that field as createNewInstance made
            // it.
            break;        default:
           break;
        }
    }    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyStopResponseMessage baseObject) {
        // No id is handled, so the byte array is ignored for every field.
        switch (fieldId) {
        default:
           break;
        }
    }    @Override
    public StrategyStopResponseMessage createNewInstance() {
        // A new empty message per call, which setFieldValue fills field by field.
        return new StrategyStopResponseMessage();
    }    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, StrategyStopResponseMessage baseObject) {
        // Every id goes to default, so nothing is stored from the bytes.
        switch (fieldId) {
        default:
            break;
        }
    }    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyStopResponseMessage baseObject) {
        // The only branch is default, so every id returns null.
        switch (fieldId) {
        default:

            return null;
        }
    }

}
