/*
 * Maps HdeUpdateProvidersMessage fields to short wire ids: the providers set under -10381, plus
 * the eight fields shared with the other handlers of this package. init registers each name, id
 * and boxed class. getFieldValue and setFieldValue switch on the same ids to the message's getters
 * and setters, and createNewInstance supplies the message to populate. The compressed and lazy
 * hooks have no cases, so every field passes as a plain value.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeUpdateProvidersMessage extends DirectInvocationHandler<HdeUpdateProvidersMessage> {

    /**
     * Fixed id for Java serialization; changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 221999998116723345L;

    @Override
    public void init() {
        FieldInfo<?> field;
        // Registered with raw Set.class, so the FieldInfo records no element type for providers.
        field = new FieldInfo<Set>("providers", (short)-10381, Set.class);
        this.addField(field);
        
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        this.addField(field);
        
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        this.addField(field);
        
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        this.addField(field);
    }
    
    @Override
    public Object getFieldValue(short fid, HdeUpdateProvidersMessage msg) {
        switch (fid) {
            case -10381: return msg.getProviders();
            case -29489: return msg.getSynchRequestId();
            case -31160: return msg.getUserId();
            case 17261: return msg.getRequestId();
            case 9208: return msg.getAccountLoginId();
            case 15729: return msg.getSourceNode();
            case -23478: return msg.getSourceServiceType();
            case -28332: return msg.getTimestamp();
            case -23568: return msg.getCounter();
        }
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fid, HdeUpdateProvidersMessage msg) {
        switch (fid) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fid, Object fieldValue, HdeUpdateProvidersMessage msg) {
        switch (fid) {
            // The raw Set cast checks only that the value is some Set, not the type of its
            // elements.
            case -10381: msg.setProviders((Set)fieldValue); break;
            
            case -29489: msg.setSynchRequestId((Long)fieldValue); break;
            
            case -31160: msg.setUserId((String)fieldValue); break;
            
            case 17261: msg.setRequestId((String)fieldValue); break;
            
            case 9208: msg.setAccountLoginId((String)fieldValue); break;
            
            case 15729: msg.setSourceNode((String)fieldValue); break;
            
            case -23478: msg.setSourceServiceType((String)fieldValue); break;
            
            case -28332: msg.setTimestamp((Long)fieldValue); break;
            
            case -23568: msg.setCounter((Long)fieldValue); break;
            
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fid, byte[] data, HdeUpdateProvidersMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public HdeUpdateProvidersMessage createNewInstance() {
        return new HdeUpdateProvidersMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fid, byte[] data, HdeUpdateProvidersMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fid, HdeUpdateProvidersMessage msg) {
        switch (fid) {
        }
        return null;
    }
}
