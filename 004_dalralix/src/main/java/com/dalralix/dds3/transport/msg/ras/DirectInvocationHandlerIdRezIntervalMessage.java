/*
 * Exposes the fields of an IdRezIntervalMessage by short numeric id. init records each field's
 * name, id and type, and getFieldValue and setFieldValue use a switch on that id to reach the
 * typed accessor. sequence and idCount share their ids with the IdRezMessage handler, but ranges
 * here is a List under id 11331, while that handler uses a Map under 5606. The compressed and
 * lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerIdRezIntervalMessage extends DirectInvocationHandler<IdRezIntervalMessage> {
    /**
     * Checked by Java serialization when a stored handler is deserialized, so it must stay fixed
     * for existing data to load.
     */
    private static final long serialVersionUID = 221999999767627895L;

    /**
     * Each entry pairs a name with the short id that both switches below test. Adding a field
     * therefore needs a FieldInfo here plus a case in each switch.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo("sequence", (short)-26374, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("idCount", (short)19246, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("ucn", (short)-5805, java.lang.String.class);
        this.addField(field);
        // ranges is a raw List under id 11331. A Map value would fail the cast in setFieldValue.
        field = new FieldInfo("ranges", (short)11331, java.util.List.class);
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
    public Object getFieldValue(short __fieldId, IdRezIntervalMessage message) {
        // Example: id 19246 returns getIdCount() and id 11331 returns getRanges(). Any id without
        // a case ends at the null return.
        switch (__fieldId) {
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -28332: return message.getTimestamp();
            case -26374: return message.getSequence();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case -5805: return message.getUcn();
            case 9208: return message.getAccountLoginId();
            case 11331: return message.getRanges();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
            case 19246: return message.getIdCount();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short __fieldId, IdRezIntervalMessage message) {
        // No fields are compressed, so this returns null for every id.
        switch (__fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short __fieldId, Object value, IdRezIntervalMessage message) {
        // Each case casts the value and calls one setter. idCount and the other Long fields need a
        // Long, so an Integer throws ClassCastException. Unknown ids are ignored.
        switch (__fieldId) {
            case -31160: message.setUserId((java.lang.String)value);break;
            case -29489: message.setSynchRequestId((java.lang.Long)value);break;
            case -28332: message.setTimestamp((java.lang.Long)value);break;
            case -26374: message.setSequence((java.lang.String)value);break;
            case -23568: message.setCounter((java.lang.Long)value);break;
            case -23478: message.setSourceServiceType((java.lang.String)value);break;
            case -5805: message.setUcn((java.lang.String)value);break;
            case 9208: message.setAccountLoginId((java.lang.String)value);break;
            case 11331: message.setRanges((java.util.List)value);break;
            case 15729: message.setSourceNode((java.lang.String)value);break;
            case 17261: message.setRequestId((java.lang.String)value);break;
            case 19246: message.setIdCount((java.lang.Long)value);break;
        }
    }

    @Override
    public void setCompressedFieldValue(short __fieldId, byte[] value, IdRezIntervalMessage message) {
        // The bytes are ignored because no case exists.
        switch (__fieldId) {
        }
    }

    @Override
    public IdRezIntervalMessage createNewInstance() {
        return new IdRezIntervalMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, IdRezIntervalMessage message) {
        // No lazily decoded fields exist, so the message is not changed.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, IdRezIntervalMessage message) {

        // Returns null for every id, since nothing is lazily encoded.
        switch (fieldId) {
        }
        return null;
    }
}
