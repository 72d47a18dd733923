/*
 * Maps the nine fields of DFWInitRequestMessage to short numeric ids and routes reads and writes
 * by id to the message's getters and setters. init registers each field's name, id and class
 * through addField. getFieldValue and setFieldValue switch on the same ids, so each id must agree
 * across all three places with a consistent type. The compressed and lazy-decoding hooks cover no
 * field, which leaves every value on the plain getter and setter path.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDFWInitRequestMessage extends DirectInvocationHandler<DFWInitRequestMessage>{

    /**
     * Fixed serialization version number for this handler class.
     */
    private static final long serialVersionUID = 222000000159001675L;

    /**
     * The (short) casts keep each id in the signed 16-bit range; a literal outside -32768..32767,
     * such as 40000, would wrap to -25536.
     */
    @Override
    public void init(){
        FieldInfo<?> field;

        // Only the raw Set class is recorded, not its element type.
        field = new FieldInfo<Set>("instrumentGroupsIds", (short)3546, Set.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short id, DFWInitRequestMessage message){
        // Cases run in ascending signed id order, from -31160 (userId) to 17261 (requestId); an id
        // absent from init returns null.
        switch(id){
            case (short)-31160:
                return message.getUserId();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)3546:
                return message.getInstrumentGroupsIds();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    /**
     * No field here is stored compressed, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DFWInitRequestMessage message){
        switch(id){
            default:
                return null;
        }
    }

    /**
     * Each cast must match the class registered in init. A value of another type throws
     * ClassCastException, a null passes through, and unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, DFWInitRequestMessage message){
        switch(id){
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)3546:
                message.setInstrumentGroupsIds((Set)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DFWInitRequestMessage message){
        switch(id){
            default:
                break;
        }
    }

    /**
     * Returns a new empty message on every call, ready for setFieldValue.
     */
    @Override
    public DFWInitRequestMessage createNewInstance(){
        return new DFWInitRequestMessage();
    }

    /**
     * No field uses lazy decoding, so the bytes passed here are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DFWInitRequestMessage message){
        switch(id){
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, DFWInitRequestMessage message){
        switch(id){
            default:
                return null;
        }
    }
}
