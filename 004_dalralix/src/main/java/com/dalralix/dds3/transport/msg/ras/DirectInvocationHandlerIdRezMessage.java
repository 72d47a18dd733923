/*
 * Binds the fields of an IdRezMessage to short ids so they can be fetched and stored by number.
 * init registers every field with its id and type, and getFieldValue and setFieldValue switch over
 * the same ids to reach each getter and setter. Besides the fields it shares with the interval
 * handler, it carries ids as a List under -771, and ranges is a Map under 5606, not a List. The
 * compressed and lazy-decoding methods define no field, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerIdRezMessage extends DirectInvocationHandler<IdRezMessage> {
    /**
     * A fixed value that Java serialization compares on read; changing it breaks loading of
     * handlers stored with the old one.
     */
    private static final long serialVersionUID = 222000002062635516L;

    /**
     * The short id in each entry must also appear as a case in both switches, or reads give null
     * and writes are dropped for that field.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo("sequence", (short)-26374, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("idCount", (short)19246, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("ucn", (short)-5805, java.lang.String.class);
        this.addField(field);
        // ids is registered as a raw List, so neither this metadata nor the later cast checks its
        // elements.
        field = new FieldInfo("ids", (short)-771, java.util.List.class);
        this.addField(field);
        // This ranges entry uses id 5606 and type Map. The IdRezIntervalMessage handler uses 11331
        // and List for a field with the same name.
        field = new FieldInfo("ranges", (short)5606, java.util.Map.class);
        this.addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        this.addField(field);
    }

    @Override
    public Object getFieldValue(short __fieldId, IdRezMessage message) {
        // For instance, -771 returns getIds() and 5606 returns the ranges map. An id with no case,
        // such as 11331, returns null here.
        switch (__fieldId) {
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -28332: return message.getTimestamp();
            case -26374: return message.getSequence();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case -5805: return message.getUcn();
            case -771: return message.getIds();
            case 5606: return message.getRanges();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
            case 19246: return message.getIdCount();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short __fieldId, IdRezMessage message) {
        // With no cases, every call returns null.
        switch (__fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short __fieldId, Object value, IdRezMessage message) {
        // Each value is cast to its declared type before the setter runs. Passing a List for 5606
        // throws ClassCastException, and ids without a case leave the message unchanged.
        switch (__fieldId) {
            case -31160: message.setUserId((java.lang.String)value);break;
            case -29489: message.setSynchRequestId((java.lang.Long)value);break;
            case -28332: message.setTimestamp((java.lang.Long)value);break;
            case -26374: message.setSequence((java.lang.String)value);break;
            case -23568: message.setCounter((java.lang.Long)value);break;
            case -23478: message.setSourceServiceType((java.lang.String)value);break;
            case -5805: message.setUcn((java.lang.String)value);break;
            case -771: message.setIds((java.util.List)value);break;
            case 5606: message.setRanges((java.util.Map)value);break;
            case 9208: message.setAccountLoginId((java.lang.String)value);break;
            case 15729: message.setSourceNode((java.lang.String)value);break;
            case 17261: message.setRequestId((java.lang.String)value);break;
            case 19246: message.setIdCount((java.lang.Long)value);break;
        }
    }

    @Override
    public void setCompressedFieldValue(short __fieldId, byte[] value, IdRezMessage message) {
        // No field is compressed, so the bytes are discarded.
        switch (__fieldId) {
        }
    }

    @Override
    public IdRezMessage createNewInstance() {
        return new IdRezMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, IdRezMessage message) {
        // No lazily decoded field exists, so the call has no effect.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, IdRezMessage message) {

        // Always returns null, since the switch lists no ids.
        switch (fieldId) {
        }
        return null;
    }
}
