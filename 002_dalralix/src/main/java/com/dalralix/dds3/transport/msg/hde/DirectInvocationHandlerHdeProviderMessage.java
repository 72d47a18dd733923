/*
 * Binds the ten fields of HdeProviderMessage to short wire ids. init registers a name, an id and a
 * boxed class for each field. getFieldValue and setFieldValue dispatch on the same ids to the
 * message's getters and setters, and createNewInstance gives a blank message to fill. The ids
 * match those of the same-named fields in the instrument handler, for example 7254 for id and
 * -24304 for name. The compressed and lazy hooks are empty, so every field travels as a plain
 * value.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeProviderMessage extends DirectInvocationHandler<HdeProviderMessage> {

    /**
     * Fixed id for Java serialization; changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 221999997883131795L;

    @Override
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo<Integer>("id", (short)7254, Integer.class);
        this.addField(field);
        
        field = new FieldInfo<String>("name", (short)-24304, String.class);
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
    public Object getFieldValue(short fid, HdeProviderMessage msg) {
        switch (fid) {
            case 7254: return msg.getId();
            case -24304: return msg.getName();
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
    public byte[] getCompressedFieldValue(short fid, HdeProviderMessage msg) {
        switch (fid) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fid, Object fieldValue, HdeProviderMessage msg) {
        switch (fid) {
            case 7254: msg.setId((Integer)fieldValue); break;
            
            case -24304: msg.setName((String)fieldValue); break;
            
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
    public void setCompressedFieldValue(short fid, byte[] data, HdeProviderMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public HdeProviderMessage createNewInstance() {
        return new HdeProviderMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fid, byte[] data, HdeProviderMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fid, HdeProviderMessage msg) {
        switch (fid) {
        }
        return null;
    }
}
