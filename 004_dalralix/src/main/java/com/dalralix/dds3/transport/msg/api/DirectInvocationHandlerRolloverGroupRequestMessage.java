/*
 * Registers the fields of RolloverGroupRequestMessage under short ids: a set of instrument names,
 * a userName, sessionId, and the eight fields common to the handlers in this package. init lists
 * each field with its class. getFieldValue and setFieldValue dispatch on the same ids to the
 * getters and setters, and createNewInstance creates the object that decoding fills. Keeping ids
 * identical across init and both switches is what connects a registered field to its accessor.
 * Compressed and lazy-decoding hooks handle none of them.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * The type parameter makes RolloverGroupRequestMessage the object every hook works on.
 */
public class DirectInvocationHandlerRolloverGroupRequestMessage extends DirectInvocationHandler<RolloverGroupRequestMessage> {
    private static final long serialVersionUID = 222000000638323535L;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init(){
        // instrumentNames is registered as Set.class only, so the element type of the set is not
        // described here.
        FieldInfo fieldInfo = new FieldInfo("instrumentNames", (short)12662, Set.class);
        addField(fieldInfo);
        // userName (14530) is registered by no other handler in this package, while sessionId
        // below reuses 28132 as in the other handlers that carry it.
        fieldInfo = new FieldInfo("userName", (short)14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short)28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the boxed getter result, for example getInstrumentNames() for 12662. Any id without
     * a case yields null.
     */
    public Object getFieldValue(short fieldId, RolloverGroupRequestMessage object){
        switch (fieldId){
            case -23568: return object.getCounter();
            case -23478: return object.getSourceServiceType();
            case 15729: return object.getSourceNode();
            case 14530: return object.getUserName();
            case 28132: return object.getSessionId();
            case -31160: return object.getUserId();
            case 9208: return object.getAccountLoginId();
            case 17261: return object.getRequestId();
            case -28332: return object.getTimestamp();
            case -29489: return object.getSynchRequestId();
            case 12662: return object.getInstrumentNames();
        }
        return null;
    }

    /**
     * No field is compressed, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, RolloverGroupRequestMessage object){
        switch (fieldId){
        }
        return null;
    }

    /**
     * Casts value to the registered class and calls the setter. An id with no case leaves the
     * object as it was.
     */
    public void setFieldValue(short fieldId, Object value, RolloverGroupRequestMessage object){
        switch (fieldId){
            case -23568: object.setCounter((Long) value); break;
            case -23478: object.setSourceServiceType((String) value); break;
            case 15729: object.setSourceNode((String) value); break;
            case 14530: object.setUserName((String) value); break;
            case 28132: object.setSessionId((String) value); break;
            case -31160: object.setUserId((String) value); break;
            case 9208: object.setAccountLoginId((String) value); break;
            case 17261: object.setRequestId((String) value); break;
            case -28332: object.setTimestamp((Long) value); break;
            case -29489: object.setSynchRequestId((Long) value); break;
            // The raw Set cast checks only that value is a Set, not its elements.
            case 12662: object.setInstrumentNames((Set) value); break;
        }
    }

    /**
     * The empty switch makes this a no-op.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RolloverGroupRequestMessage object){
        switch (fieldId){
        }
    }

    /**
     * Each call returns a new RolloverGroupRequestMessage.
     */
    public RolloverGroupRequestMessage createNewInstance(){
        return new RolloverGroupRequestMessage();
    }

    /**
     * Neither lazy-decoding hook handles any id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value , RolloverGroupRequestMessage object){
        switch (fieldId){
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, RolloverGroupRequestMessage object) {
        switch (fieldId){
        }
        return null;
    }

}
