/*
 * Connects the eleven fields of InstrumentStatusUpdateMessage to short ids so a binary codec can
 * read and write them. The fields are an instrument name, a TradabilityState, a BigDecimal pip
 * value, and the common request and source metadata. init declares each field's name, id and type.
 * The getter and setter switches turn an id into the matching accessor call, and createNewInstance
 * yields the empty message that decoding fills in. An id must appear in init and in both switches
 * for its field to round-trip.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerInstrumentStatusUpdateMessage extends DirectInvocationHandler<InstrumentStatusUpdateMessage> {
    /**
     * Fixed serialization version, so this handler's serialized form stays compatible while its
     * layout is unchanged.
     */
    private static final long serialVersionUID = 222000001034954929L;
    
    /**
     * Adds one FieldInfo per field with addField. The ids registered here are the keys of both
     * switches, so they must stay identical in all three places.
     */
    @Override
    public void init(){
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo<>("instrument", (short)12424, String.class);
        addField(fieldInfo);
        // state (id 4503) and pipValue (id -22933) are the fields specific to this message. The
        // others use the same ids as in the other handlers of this package.
        fieldInfo = new FieldInfo<>("state", (short)4503, TradabilityState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("pipValue", (short)-22933, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Maps an id to the message's current value. An id with no case, such as 0, falls to default
     * and returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, InstrumentStatusUpdateMessage msg){
        switch(fieldId){
            case -31160:
                return msg.getUserId();
            case 9208:
                return msg.getAccountLoginId();
            case 12424:
                return msg.getInstrument();
            case 17261:
                return msg.getRequestId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case 4503:
                return msg.getState();
            case -22933:
                return msg.getPipValue();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            case -29489:
                return msg.getSynchRequestId();
            default:
                return null;
        }
    }
    
    /**
     * Only the default branch exists, so null comes back for every id and no field is offered
     * compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentStatusUpdateMessage msg){
            switch(fieldId){
            default:
                return null;
        }
    }
    
    /**
     * Sets the field chosen by fieldId, casting value to TradabilityState, BigDecimal, String or
     * Long as the field requires. A wrong class throws ClassCastException. An unknown id leaves
     * the message as it was, since the switch has no default.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentStatusUpdateMessage msg){
            switch(fieldId){
            case -31160:
                msg.setUserId((String)value);
                break;
            case 9208:
                msg.setAccountLoginId((String)value);
                break;
            case 12424:
                msg.setInstrument((String)value);
                break;
            case 17261:
                msg.setRequestId((String)value);
                break;
            case 15729:
                msg.setSourceNode((String)value);
                break;
            case -23478:
                msg.setSourceServiceType((String)value);
                break;
            case 4503:
                msg.setState((TradabilityState)value);
                break;
            case -22933:
                msg.setPipValue((BigDecimal)value);
                break;
            case -28332:
                msg.setTimestamp((Long)value);
                break;
            case -23568:
                msg.setCounter((Long)value);
                break;
            case -29489:
                msg.setSynchRequestId((Long)value);
                break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] bytes, InstrumentStatusUpdateMessage msg){
         switch(fieldId){
                
         }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] lazyDecodingValue, InstrumentStatusUpdateMessage t) {
        switch(fieldId){
               
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentStatusUpdateMessage t) {
        switch(fieldId){
        
        }
        return null;
    }

    /**
     * Creates a blank status-update message per call, to be filled through setFieldValue.
     */
    @Override
    public InstrumentStatusUpdateMessage createNewInstance() {
          return new InstrumentStatusUpdateMessage();
    }
}
