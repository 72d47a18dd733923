/*
 * Maps the fields of a StrategyStopRequestMessage to short numeric ids for reading and writing by
 * id in binary transport code. init registers fifteen fields through addField, each with a name,
 * an id and a type. getFieldValue and setFieldValue branch on the same ids to the message's
 * getters and setters, and createNewInstance produces an empty message that setFieldValue fills.
 * The compressed and lazy-decoding accessors have only a default branch, returning null or doing
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Silences warnings from building FieldInfo as a raw type.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerStrategyStopRequestMessage  extends DirectInvocationHandler<StrategyStopRequestMessage> {
    /**
     * Java serialization compares this value when reading, so a change makes earlier serialized
     * handlers of this class unreadable.
     */
    private static final long serialVersionUID = 221999999605772788L;

    /**
     * Ids must match the case labels in getFieldValue and setFieldValue. A registered field
     * without a matching case reads as null and is never set. pid uses -8695 and fileId uses 20403
     * here, the same ids used for those fields in the stop-response and update-request handlers.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("pid", (short) -8695, java.lang.String.class);
        addField(field);
        // fileId is registered as the Long wrapper, and setFieldValue casts to Long to match.
        field = new FieldInfo("fileId", (short) 20403, java.lang.Long.class);
        addField(field);
        field = new FieldInfo("loginName", (short) -3049, java.lang.String.class);
        addField(field);
        // Registered with the primitive Boolean.TYPE, unlike jssVersion, which uses the Integer
        // wrapper class.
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
    public Object getFieldValue(short fieldId, StrategyStopRequestMessage baseObject) {
        // Returns the getter's value for the given id as an Object. For example, (short) -8695
        // returns getPid() and (short) 20403 returns getFileId(). A null baseObject only throws
        // for a registered id, since unknown ids never dereference it.
        switch (fieldId) {
        case (short) -8695 : 
            return baseObject.getPid();
        case (short) 20403 : 
            return baseObject.getFileId();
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
            // Unregistered ids return null, the same result as a registered field whose value is
            // null.
            return baseObject.getCounter();        default:
            return null;
        }
    }    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyStopRequestMessage baseObject) {
        // With only a default branch, every id gets null.
        switch (fieldId) {
        default:
           return null;
        }
    }    @Override
    public void setFieldValue(short fieldId, Object value, StrategyStopRequestMessage baseObject) {
        // Casts value to the type registered for the id, then calls the matching setter. For
        // example, id 20403 with Long 42 calls setFileId(42). A value of another class throws
        // ClassCastException, while null survives the cast.
        switch (fieldId) {
        case (short) -8695 : 
            baseObject.setPid((String) value);
            break;
        case (short) 20403 : 
            baseObject.setFileId((Long) value);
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
            // Unknown ids are ignored silently, so the message keeps what createNewInstance gave
            // it for any field sent under a wrong id.
            break;        default:
           break;
        }
    }    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyStopRequestMessage baseObject) {
        // No case exists, so the bytes are dropped for every id.
        switch (fieldId) {
        default:
           break;
        }
    }    @Override
    public StrategyStopRequestMessage createNewInstance() {
        // Creates a new, unfilled message on each call for setFieldValue to populate.
        return new StrategyStopRequestMessage();
    }    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, StrategyStopRequestMessage baseObject) {
        // Every id reaches default, so the supplied bytes are not kept.
        switch (fieldId) {
        default:
            break;
        }
    }    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyStopRequestMessage baseObject) {
        // The lone default branch means null is returned for every field.
        switch (fieldId) {
        default:

            return null;
        }
    }

}
