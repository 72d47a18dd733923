/*
 * Maps the fields of a UserPropertiesResponseMessage to short ids for a DirectInvocationHandler.
 * It carries userProperties, error and errorMessage in addition to every field of the request
 * handler, with all shared fields under the same ids. init registers the 16 fields, getFieldValue
 * reads one by id, and setFieldValue writes one by id into the message that createNewInstance
 * returns. The compressed and lazy-decoding hooks match no id, and ids must stay consistent across
 * init and both switches.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerUserPropertiesResponseMessage extends DirectInvocationHandler<UserPropertiesResponseMessage> {
    
    /**
     * Java serialization version id; changing it makes older serialized instances of this handler
     * unreadable.
     */
    private static final long serialVersionUID = 222000000485550561L;

    /**
     * userProperties uses id -22658 as in the change handler, and error and errorMessage use 28239
     * and -25586 as in the strategy update response handler, so one id means the same field in
     * every handler shown.
     */
    public void init() {
        FieldInfo<?> fi = new FieldInfo("userProperties", (short)-22658, Map.class);
        addField(fi);        
        // error is registered as primitive boolean.class, though setFieldValue receives it as a
        // Boolean object.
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
     * Returns the getter value for the id, boxing isError() and isResponseRequired(); for example,
     * 28239 gives entity.isError(). Any id outside the switch yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, UserPropertiesResponseMessage entity) {
        switch(fieldId) {
            case (short)-22658: return entity.getUserProperties();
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
     * No case matches, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, UserPropertiesResponseMessage entity) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the field's registered type and stores it through the setter. For example, id
     * -25586 with a String calls setErrorMessage with that string. A value of the wrong type
     * throws ClassCastException, and an unknown id leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, UserPropertiesResponseMessage entity) {
        switch(fieldId) {
            // The raw Map cast checks only that value is a Map, not the types of its entries.
            case (short)-22658: entity.setUserProperties((Map) value); break;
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
     * Matches no id, so compressed input never reaches the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, UserPropertiesResponseMessage entity) {
        switch(fieldId) {
        }
    }
    
    /**
     * Hands out a fresh empty response on each call for setFieldValue to fill.
     */
    @Override
    public UserPropertiesResponseMessage createNewInstance() {
        UserPropertiesResponseMessage result = new UserPropertiesResponseMessage();
        return result;
    }


    /**
     * Matches no id, so lazily decoded bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, UserPropertiesResponseMessage entity) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id because no field is lazily decoded.
     */
    @Override
    public byte [] getLazyDecodingFieldValue(short fieldId, UserPropertiesResponseMessage entity) {
        switch(fieldId) {
        }

        return null;
    }

}
