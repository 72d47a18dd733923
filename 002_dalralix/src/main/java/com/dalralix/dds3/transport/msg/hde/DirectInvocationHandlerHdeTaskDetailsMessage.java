/*
 * Registers and dispatches only the eight fields from synchRequestId through counter for
 * HdeTaskDetailsMessage, using the same ids as the other handlers in this package. init declares
 * each name, id and boxed class, and getFieldValue and setFieldValue switch on those ids to call
 * the message's accessors. createNewInstance provides the empty target for decoding. The
 * compressed and lazy hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeTaskDetailsMessage extends DirectInvocationHandler<HdeTaskDetailsMessage> {

    /**
     * Fixed id for Java serialization; changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 222000000152084589L;

    @Override
    public void init() {
        FieldInfo<?> field;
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
    public Object getFieldValue(short fid, HdeTaskDetailsMessage msg) {
        switch (fid) {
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
    public byte[] getCompressedFieldValue(short fid, HdeTaskDetailsMessage msg) {
        switch (fid) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fid, Object fieldValue, HdeTaskDetailsMessage msg) {
        switch (fid) {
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
    public void setCompressedFieldValue(short fid, byte[] data, HdeTaskDetailsMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public HdeTaskDetailsMessage createNewInstance() {
        return new HdeTaskDetailsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fid, byte[] data, HdeTaskDetailsMessage msg) {
        switch (fid) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fid, HdeTaskDetailsMessage msg) {
        switch (fid) {
        }
        return null;
    }
}
