/*
 * Maps the eleven fields of DFWStateChangeMessage to short numeric ids and routes reads and writes
 * by id to its getters and setters. Besides the request, user, source, timestamp and counter
 * fields that share ids with the other handlers, it carries a DFWState under -11962 and two
 * priorities under -14788 and 4170. init registers each field through addField, and the two
 * switches must list the same ids. The compressed and lazy-decoding hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFWStateChangeMessage extends DirectInvocationHandler<DFWStateChangeMessage>{

    /**
     * Fixed serialization version number for this handler class.
     */
    private static final long serialVersionUID = 222000001253686729L;

    @Override
    public void init(){
        FieldInfo<?> field;

        // DFWState is registered by its own class, so setFieldValue expects a DFWState instance
        // for id -11962.
        field = new FieldInfo<DFWState>("state", (short)-11962, DFWState.class);
        addField(field);
        // The priorities are registered with the primitive int.class while the type parameter is
        // Integer, and setFieldValue receives them as Integer objects.
        field = new FieldInfo<Integer>("writerPriority", (short)-14788, int.class);
        addField(field);
        field = new FieldInfo<Integer>("highestPriority", (short)4170, int.class);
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
    public Object getFieldValue(short id, DFWStateChangeMessage message){
        // For example, id 4170 yields getHighestPriority() and -11962 yields getState(); unlisted
        // ids give null.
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
            case (short)-14788:
                return message.getWriterPriority();
            case (short)-11962:
                return message.getState();
            case (short)4170:
                return message.getHighestPriority();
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
     * No compressed fields, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DFWStateChangeMessage message){
        switch(id){
            default:
                return null;
        }
    }

    /**
     * Each cast must match the registered class; a Long sent for a priority, for instance, throws
     * ClassCastException rather than being narrowed.
     */
    @Override
    public void setFieldValue(short id, Object value, DFWStateChangeMessage message){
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
            case (short)-14788:
                message.setWriterPriority((Integer)value);
                break;
            case (short)-11962:
                // Only a DFWState or null passes this cast.
                message.setState((DFWState)value);
                break;
            case (short)4170:
                message.setHighestPriority((Integer)value);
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
            // Unknown ids fall through to here and leave the message unchanged.
            default:
                break;
        }
    }

    /**
     * No compressed fields, so the bytes are ignored.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DFWStateChangeMessage message){
        switch(id){
            default:
                break;
        }
    }

    /**
     * New empty message on each call, for setFieldValue to fill.
     */
    @Override
    public DFWStateChangeMessage createNewInstance(){
        return new DFWStateChangeMessage();
    }

    /**
     * Lazy decoding is unused for every id, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DFWStateChangeMessage message){
        switch(id){
            default:
                break;
        }
    }

    /**
     * Always null, since no field is lazily decoded.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DFWStateChangeMessage message){
        switch(id){
            default:
                return null;
        }
    }
}
