/*
 * Registers the rollovers map of RolloverGroupMessage and nine fields it shares with the other
 * handlers under short ids. Reads and writes are then routed through switches keyed on those same
 * ids. getFieldValue calls a getter, setFieldValue casts and calls a setter, and createNewInstance
 * provides the empty object to fill. An id present in init but missing from a switch would be
 * silently skipped, because both switches ignore unknown ids.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
 * The type parameter ties every hook to RolloverGroupMessage.
 */
public class DirectInvocationHandlerRolloverGroupMessage extends DirectInvocationHandler<RolloverGroupMessage> {
    private static final long serialVersionUID = 222000000197205776L;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init(){
        // FieldInfo records only Map.class, so nothing here describes the key or value types of
        // the rollovers map.
        FieldInfo fieldInfo = new FieldInfo("rollovers", (short)28044, Map.class);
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
     * Returns the getter result for the id, such as getRollovers() for 28044, and returns null for
     * any id with no case.
     */
    public Object getFieldValue(short fieldId, RolloverGroupMessage object){
        switch (fieldId){
            case -23568: return object.getCounter();
            case -23478: return object.getSourceServiceType();
            case 15729: return object.getSourceNode();
            case 28044: return object.getRollovers();
            case 28132: return object.getSessionId();
            case -31160: return object.getUserId();
            case 9208: return object.getAccountLoginId();
            case 17261: return object.getRequestId();
            case -28332: return object.getTimestamp();
            case -29489: return object.getSynchRequestId();
        }
        return null;
    }

    /**
     * No field is marked for compression, so this always returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, RolloverGroupMessage object){
        switch (fieldId){
        }
        return null;
    }

    /**
     * Casts value to the class registered in init and then calls the setter. Unknown ids change
     * nothing.
     */
    public void setFieldValue(short fieldId, Object value, RolloverGroupMessage object){
        switch (fieldId){
            case -23568: object.setCounter((Long) value); break;
            case -23478: object.setSourceServiceType((String) value); break;
            case 15729: object.setSourceNode((String) value); break;
            // The raw Map cast checks only that value is a Map, not the types of its keys or
            // values.
            case 28044: object.setRollovers((Map) value); break;
            case 28132: object.setSessionId((String) value); break;
            case -31160: object.setUserId((String) value); break;
            case 9208: object.setAccountLoginId((String) value); break;
            case 17261: object.setRequestId((String) value); break;
            case -28332: object.setTimestamp((Long) value); break;
            case -29489: object.setSynchRequestId((Long) value); break;
        }
    }

    /**
     * The empty switch makes this a no-op for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RolloverGroupMessage object){
        switch (fieldId){
        }
    }

    /**
     * Each call returns a new RolloverGroupMessage for decoding into.
     */
    public RolloverGroupMessage createNewInstance(){
        return new RolloverGroupMessage();
    }

    /**
     * The lazy-decoding hooks cover no id: this setter does nothing, and the getter below returns
     * null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value , RolloverGroupMessage object){
        switch (fieldId){
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, RolloverGroupMessage object) {
        switch (fieldId){
        }
        return null;
    }

}
