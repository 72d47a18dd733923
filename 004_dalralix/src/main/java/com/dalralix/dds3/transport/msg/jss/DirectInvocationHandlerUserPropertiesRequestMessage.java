/*
 * Maps the fields of a UserPropertiesRequestMessage to short ids so a DirectInvocationHandler can
 * get and set them one at a time. Its 13 fields are all shared with the response handler, which
 * registers them under the same ids, plus userProperties, error and errorMessage. init registers
 * each field, and getFieldValue and setFieldValue switch over the same ids to the message's
 * accessors. createNewInstance gives setFieldValue an empty message to populate. The compressed
 * and lazy-decoding hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerUserPropertiesRequestMessage extends DirectInvocationHandler<UserPropertiesRequestMessage> {
    
    /**
     * Serialization version id of this handler class; altering it invalidates earlier serialized
     * forms.
     */
    private static final long serialVersionUID = 222000001281285565L;

    /**
     * Registers name, id and type for each field, starting with loginName, responseRequired and
     * clientPlatformName. Every id here needs a case in both switches below, or that field reads
     * as null and is never written.
     */
    public void init() {
        FieldInfo<?> fi = new FieldInfo("loginName", (short)-3049, String.class);
        addField(fi);        
        // responseRequired is declared as primitive boolean.class, but setFieldValue still
        // receives and casts it as Boolean.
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
     * Dispatches on the id to the matching getter. For example, -3049 returns
     * entity.getLoginName() and -23103 returns the boxed result of isResponseRequired(); unlisted
     * ids give null.
     */
    @Override
    public Object getFieldValue(short fieldId, UserPropertiesRequestMessage entity) {
        switch(fieldId) {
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
     * With an empty switch, every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, UserPropertiesRequestMessage entity) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Passes value, cast to the field's registered type, to the setter for that id. For example,
     * id 8387 with Integer 3 calls setJssVersion(3). A wrong type throws ClassCastException, and
     * unknown ids are skipped.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, UserPropertiesRequestMessage entity) {
        switch(fieldId) {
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
     * Matches no id, so compressed bytes have no effect on the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, UserPropertiesRequestMessage entity) {
        switch(fieldId) {
        }
    }
    
    /**
     * Creates the blank message that setFieldValue fills, a new one per call.
     */
    @Override
    public UserPropertiesRequestMessage createNewInstance() {
        UserPropertiesRequestMessage result = new UserPropertiesRequestMessage();
        return result;
    }


    /**
     * Matches no id, so lazily decoded bytes are not stored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, UserPropertiesRequestMessage entity) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id, since the switch is empty.
     */
    @Override
    public byte [] getLazyDecodingFieldValue(short fieldId, UserPropertiesRequestMessage entity) {
        switch(fieldId) {
        }

        return null;
    }

}
