/*
 * Binds each field of a UserPropertiesChangeMessage to a short id so a DirectInvocationHandler can
 * move it field by field. init declares eleven fields: userProperties and ten common fields whose
 * ids match the other handlers here. getFieldValue and setFieldValue dispatch on those ids to the
 * message's getters and setters, and createNewInstance provides the target for setFieldValue. The
 * compressed and lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerUserPropertiesChangeMessage extends DirectInvocationHandler<UserPropertiesChangeMessage> {
    
    /**
     * Serialization version id; a changed value breaks deserialization of handler instances
     * written with the old one.
     */
    private static final long serialVersionUID = 222000001847401042L;

    /**
     * Unlike the request and response handlers, this one has no loginName, responseRequired or
     * clientPlatformName; userProperties is registered as a raw Map with id -22658, the same id
     * the response handler uses.
     */
    public void init() {
        FieldInfo<?> fi = new FieldInfo("userProperties", (short)-22658, Map.class);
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
     * Returns the getter result for a known id, boxed where primitive, and null for any id not in
     * the switch.
     */
    @Override
    public Object getFieldValue(short fieldId, UserPropertiesChangeMessage entity) {
        switch(fieldId) {
            case (short)-22658: return entity.getUserProperties();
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
     * No case exists, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, UserPropertiesChangeMessage entity) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered type before calling the setter; a mismatched type throws
     * ClassCastException and an unknown id does nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, UserPropertiesChangeMessage entity) {
        switch(fieldId) {
            // Only the Map type is checked by this raw cast; the key and value types inside the
            // map are not checked here.
            case (short)-22658: entity.setUserProperties((Map) value); break;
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
     * Matches no id, so compressed input is ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, UserPropertiesChangeMessage entity) {
        switch(fieldId) {
        }
    }
    
    /**
     * Returns a new empty message on every call.
     */
    @Override
    public UserPropertiesChangeMessage createNewInstance() {
        UserPropertiesChangeMessage result = new UserPropertiesChangeMessage();
        return result;
    }


    /**
     * No field decodes lazily here, so the bytes are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, UserPropertiesChangeMessage entity) {
        switch(fieldId) {
        }
    }

    /**
     * Always null, because the switch has no cases.
     */
    @Override
    public byte [] getLazyDecodingFieldValue(short fieldId, UserPropertiesChangeMessage entity) {
        switch(fieldId) {
        }

        return null;
    }

}
