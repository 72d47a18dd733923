/*
 * Maps the fields of ApiSplitGroupMessage to short numeric ids so generic code can read and write
 * them by id instead of by name. init registers each field's name, id and type, getFieldValue and
 * setFieldValue switch on the same ids to reach the getters and setters, and createNewInstance
 * supplies an empty message to fill. The compressed and lazy-decoding methods handle no id at all,
 * so every field goes through the plain get and set path.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerApiSplitGroupMessage extends DirectInvocationHandler<ApiSplitGroupMessage> {

    /**
     * Serialization identifier for this handler class; changing it invalidates stored serialized
     * forms.
     */
    private static final long serialVersionUID = 222000000215800543L;
    
    /**
     * Each id registered here has to match a case in getFieldValue and setFieldValue; a field
     * added here but not there reads as null and ignores writes.
     */
    public void init(){
        FieldInfo<?> fieldInfo = new FieldInfo("splits", (short)-27631, List.class);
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
     * Cases are listed in ascending id order; an unknown id returns null rather than failing.
     */
    public Object getFieldValue(short fieldId, ApiSplitGroupMessage object) {
        switch(fieldId) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28332:
                return object.getTimestamp();
            case -27631:
                return object.getSplits();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 28132:
                return object.getSessionId();
            default :
                return null;
        }
    
    }
    
    /**
     * Declares no compressed field, so every id yields null.
     */
    public byte[] getCompressedFieldValue(short fieldId, ApiSplitGroupMessage object) {
        switch(fieldId) {
            default :
                return null;
        }
    
    }
    
    /**
     * Casts fieldValue to the type registered in init, so a value of another type raises
     * ClassCastException; an unknown id is ignored silently. The raw List cast leaves the element
     * type of splits unchecked.
     */
    public void setFieldValue(short fieldId, Object fieldValue, ApiSplitGroupMessage object) {
        switch(fieldId) {
            case -31160:
                object.setUserId((String)fieldValue);
                break;
            case -29489:
                object.setSynchRequestId((Long)fieldValue);
                break;
            case -28332:
                object.setTimestamp((Long)fieldValue);
                break;
            case -27631:
                object.setSplits((List)fieldValue);
                break;
            case -23568:
                object.setCounter((Long)fieldValue);
                break;
            case -23478:
                object.setSourceServiceType((String)fieldValue);
                break;
            case 9208:
                object.setAccountLoginId((String)fieldValue);
                break;
            case 15729:
                object.setSourceNode((String)fieldValue);
                break;
            case 17261:
                object.setRequestId((String)fieldValue);
                break;
            case 28132:
                object.setSessionId((String)fieldValue);
                break;
        }
    
    }
    
    /**
     * No field is stored compressed, so this does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ApiSplitGroupMessage object) {
        switch(fieldId) {
        }
    
    }
    
    /**
     * Returns a message with all fields unset, which setFieldValue then fills one id at a time.
     */
    public ApiSplitGroupMessage createNewInstance() {
        return new ApiSplitGroupMessage();
    }
    
    /**
     * No field is decoded lazily, so incoming bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, ApiSplitGroupMessage object) {
        switch(fieldId) {
        }
    
    }
    
    /**
     * Returns null for every id, since no field has a lazily decoded form.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ApiSplitGroupMessage object) {
        switch(fieldId) {
            default :
                return null;
        }
    }

}
