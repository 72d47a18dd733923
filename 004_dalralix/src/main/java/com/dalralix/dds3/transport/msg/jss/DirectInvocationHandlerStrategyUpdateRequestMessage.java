/*
 * Maps the fields of a StrategyUpdateRequestMessage to short numeric ids so binary transport code
 * can read and write them by id. init registers sixteen fields through addField, including a
 * parameters collection typed as a raw Set. getFieldValue and setFieldValue branch on the same ids
 * to the message's getters and setters, and createNewInstance supplies an empty message for
 * setFieldValue to fill. The compressed and lazy-decoding accessors consist of a default branch
 * only, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * Covers the raw FieldInfo constructions and the raw Set passed to setParameters.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerStrategyUpdateRequestMessage  extends DirectInvocationHandler<StrategyUpdateRequestMessage> {
    /**
     * Java serialization compares this value on reading, so changing it breaks reading of earlier
     * serialized instances of this handler.
     */
    private static final long serialVersionUID = 222000001198853115L;

    /**
     * Each id must equal its case label in getFieldValue and setFieldValue, or the field reads as
     * null and is never written. pid and fileId keep the ids -8695 and 20403 used by the stop
     * handlers.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("pid", (short) -8695, java.lang.String.class);
        addField(field);
        field = new FieldInfo("fileId", (short) 20403, java.lang.Long.class);
        addField(field);
        // Registered as the raw java.util.Set class, so FieldInfo records no element type, and
        // setFieldValue checks only that the value is a Set.
        field = new FieldInfo("parameters", (short) -21656, java.util.Set.class);
        addField(field);
        field = new FieldInfo("loginName", (short) -3049, java.lang.String.class);
        addField(field);
        // Registered with the primitive Boolean.TYPE, while jssVersion uses the Integer wrapper
        // class.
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
    public Object getFieldValue(short fieldId, StrategyUpdateRequestMessage baseObject) {
        // Returns the getter's result for the id as an Object. For example, (short) -21656 returns
        // getParameters(), the Set held by the message. A null baseObject throws only for a
        // registered id.
        switch (fieldId) {
        case (short) -8695 : 
            return baseObject.getPid();
        case (short) 20403 : 
            return baseObject.getFileId();
        case (short) -21656 : 
            return baseObject.getParameters();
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
            // Unregistered ids return null, indistinguishable from a registered field whose value
            // is null.
            return baseObject.getCounter();        default:
            return null;
        }
    }    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyUpdateRequestMessage baseObject) {
        // Only the default branch exists, so every id yields null.
        switch (fieldId) {
        default:
           return null;
        }
    }    @Override
    public void setFieldValue(short fieldId, Object value, StrategyUpdateRequestMessage baseObject) {
        // Casts value to the registered class and calls the setter. For example, id -21656 with
        // any Set calls setParameters with it, whatever its elements are. A value of another class
        // throws ClassCastException, while null passes the cast.
        switch (fieldId) {
        case (short) -8695 : 
            baseObject.setPid((String) value);
            break;
        case (short) 20403 : 
            baseObject.setFileId((Long) value);
            break;
        case (short) -21656 : 
            baseObject.setParameters((Set) value);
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
            // Unknown ids are ignored silently, leaving that field as createNewInstance produced
            // it.
            break;        default:
           break;
        }
    }    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyUpdateRequestMessage baseObject) {
        // No case is present, so the bytes are discarded for every id.
        switch (fieldId) {
        default:
           break;
        }
    }    @Override
    public StrategyUpdateRequestMessage createNewInstance() {
        // Returns a fresh, unfilled message each call for setFieldValue to populate.
        return new StrategyUpdateRequestMessage();
    }    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, StrategyUpdateRequestMessage baseObject) {
        // Every id reaches default, so the bytes are never applied to the message.
        switch (fieldId) {
        default:
            break;
        }
    }    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyUpdateRequestMessage baseObject) {
        // With only a default branch, no field ever returns lazily decoded bytes.
        switch (fieldId) {
        default:

            return null;
        }
    }

}
