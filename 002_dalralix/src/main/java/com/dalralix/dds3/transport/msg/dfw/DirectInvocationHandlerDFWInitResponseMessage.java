/*
 * Maps the ten fields of DFWInitResponseMessage to short numeric ids and routes reads and writes
 * by id to its getters and setters. Nine ids, such as -31160 for userId and 3546 for
 * instrumentGroupsIds, are the same as in the init request handler, and businessTime adds 25348.
 * init registers names, ids and classes with addField. getFieldValue and setFieldValue must cover
 * the same ids; otherwise a registered field reads as null and is never set. The compressed and
 * lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDFWInitResponseMessage extends
        DirectInvocationHandler<DFWInitResponseMessage> {

    /**
     * Fixed serialization version number for this handler class.
     */
    private static final long serialVersionUID = 222000000054488339L;

    /**
     * Ids must be distinct: the switches below use them as case labels, and a duplicate label
     * would not compile.
     */
    @Override
    public void init(){
        FieldInfo<?> field;

        field = new FieldInfo<Set>("instrumentGroupsIds", (short)3546, Set.class);
        addField(field);
        // Registered as Long, matching the (Long) cast in setFieldValue.
        field = new FieldInfo<Long>("businessTime", (short)25348, Long.class);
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
    public Object getFieldValue(short id, DFWInitResponseMessage message){
        // For example, id 25348 returns getBusinessTime(); any id not listed, including one that
        // is only registered in init, returns null.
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
            case (short)25348:
                return message.getBusinessTime();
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
    public byte[] getCompressedFieldValue(short id, DFWInitResponseMessage message){
        switch(id){
            default:
                return null;
        }
    }

    /**
     * A value of the wrong type throws ClassCastException at the cast, a null value passes the
     * cast and reaches the setter, and unknown ids do nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, DFWInitResponseMessage message){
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
                // The cast checks only the Set class, not its elements.
                message.setInstrumentGroupsIds((Set)value);
                break;
            case (short)25348:
                message.setBusinessTime((Long)value);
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

    /**
     * No compressed fields, so incoming bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DFWInitResponseMessage message){
        switch(id){
            default:
                break;
        }
    }

    /**
     * Creates a fresh empty response on each call.
     */
    @Override
    public DFWInitResponseMessage createNewInstance(){
        return new DFWInitResponseMessage();
    }

    /**
     * Lazy decoding is unused, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DFWInitResponseMessage message){
        switch(id){
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, DFWInitResponseMessage message){
        switch(id){
            default:
                return null;
        }
    }
}
