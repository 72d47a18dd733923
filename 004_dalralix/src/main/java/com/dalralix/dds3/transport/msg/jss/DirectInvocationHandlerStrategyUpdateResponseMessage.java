/*
 * Binds each field of a StrategyUpdateResponseMessage to a fixed short id, so a
 * DirectInvocationHandler can read and write the message one field at a time through direct getter
 * and setter calls. init registers each field's name, id and type with addField. getFieldValue and
 * setFieldValue switch on those same ids, and createNewInstance supplies the empty message that
 * setFieldValue fills. The compressed and lazy-decoding hooks match no id. The ids must agree
 * between init and both switches, and the fields this message shares with the other handlers here
 * use identical ids.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyUpdateResponseMessage extends DirectInvocationHandler<StrategyUpdateResponseMessage> {
    
    /**
     * Java serialization version id for this handler; changing it stops previously serialized
     * handler instances from deserializing.
     */
    private static final long serialVersionUID = 221999997930144611L;

    /**
     * Registers 17 fields in a fixed order: first pid, fileId, error and errorMessage, then the
     * fields common to the other handlers. A field added here without matching cases in
     * getFieldValue and setFieldValue reads as null and is ignored on write.
     */
    public void init() {
        FieldInfo<?> fi = new FieldInfo("pid", (short)-8695, String.class);
        addField(fi);        
        fi = new FieldInfo("fileId", (short)20403, Long.class);
        addField(fi);        
        // error is declared with the primitive boolean.class while numeric fields use wrapper
        // classes, yet setFieldValue still receives and casts it as a Boolean object.
        fi = new FieldInfo("error", (short)28239, boolean.class);
        addField(fi);        
        fi = new FieldInfo("errorMessage", (short)-25586, String.class);
        addField(fi);        
        fi = new FieldInfo("loginName", (short)-3049, String.class);
        addField(fi);        
        fi = new FieldInfo("responseRequired", (short)-23103, boolean.class);
        addField(fi);        
        fi = new FieldInfo("clientPlatformName", (short)-17365, String.class);
        addField(fi);        
        fi = new FieldInfo("jssVersion", (short)8387, Integer.class);
        addField(fi);        
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);        
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);        
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);        
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);        
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);        
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);        
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);        
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);        
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);        
    }

    /**
     * Looks up the id and calls the message's own getter; primitive results come back boxed
     * because the return type is Object. For example, fieldId 8387 yields entity.getJssVersion().
     * An id not listed falls through to null, which looks the same as a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, StrategyUpdateResponseMessage entity) {
        switch(fieldId) {
            case (short)-8695: return entity.getPid();
            case (short)20403: return entity.getFileId();
            case (short)28239: return entity.isError();
            case (short)-25586: return entity.getErrorMessage();
            case (short)-3049: return entity.getLoginName();
            case (short)-23103: return entity.isResponseRequired();
            case (short)-17365: return entity.getClientPlatformName();
            case (short)8387: return entity.getJssVersion();
            case (short) 28132: return entity.getSessionId();
            case (short)-29489: return entity.getSynchRequestId();
            case (short)-31160: return entity.getUserId();
            case (short) 17261: return entity.getRequestId();
            case (short)9208: return entity.getAccountLoginId();
            case (short) 15729: return entity.getSourceNode();
            case (short)-23478: return entity.getSourceServiceType();
            case (short)-28332: return entity.getTimestamp();
            case (short)-23568: return entity.getCounter();
        }

        return null;
    }
    
    /**
     * The empty switch matches nothing, so no field of this message has a compressed form and
     * every id gets null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyUpdateResponseMessage entity) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the type registered in init and passes it to the matching setter; a value of
     * another type throws ClassCastException, and an unknown id is silently ignored. For example,
     * id -23568 with Long 5 calls entity.setCounter(5L).
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StrategyUpdateResponseMessage entity) {
        switch(fieldId) {
            case (short)-8695: entity.setPid((String) value); break;
            case (short)20403: entity.setFileId((Long) value); break;
            case (short)28239: entity.setError((Boolean) value); break;
            case (short)-25586: entity.setErrorMessage((String) value); break;
            case (short)-3049: entity.setLoginName((String) value); break;
            case (short)-23103: entity.setResponseRequired((Boolean) value); break;
            case (short)-17365: entity.setClientPlatformName((String) value); break;
            case (short)8387: entity.setJssVersion((Integer) value); break;
            case (short) 28132: entity.setSessionId((String) value); break;
            case (short)-29489: entity.setSynchRequestId((Long) value); break;
            case (short)-31160: entity.setUserId((String) value); break;
            case (short) 17261: entity.setRequestId((String) value); break;
            case (short)9208: entity.setAccountLoginId((String) value); break;
            case (short) 15729: entity.setSourceNode((String) value); break;
            case (short)-23478: entity.setSourceServiceType((String) value); break;
            case (short)-28332: entity.setTimestamp((Long) value); break;
            case (short)-23568: entity.setCounter((Long) value); break;
        }
    }

    /**
     * Matches no id, so compressed bytes are never written into this message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyUpdateResponseMessage entity) {
        switch(fieldId) {
        }
    }
    
    /**
     * Each call returns a new, empty message for setFieldValue to fill.
     */
    @Override
    public StrategyUpdateResponseMessage createNewInstance() {
        StrategyUpdateResponseMessage result = new StrategyUpdateResponseMessage();
        return result;
    }


    /**
     * Matches no id, so lazily decoded bytes are dropped for every field.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StrategyUpdateResponseMessage entity) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id, since no field of this message is registered for lazy decoding.
     */
    @Override
    public byte [] getLazyDecodingFieldValue(short fieldId, StrategyUpdateResponseMessage entity) {
        switch(fieldId) {
        }

        return null;
    }

}
