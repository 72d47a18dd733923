/*
 * Binds the eleven fields of a CustodianSubscribeMessage to short numeric codes so that the binary
 * protocol layer can read and write them one code at a time. init registers each field's name,
 * code and Java type through addField. getFieldValue and setFieldValue switch on those same codes
 * to call the matching getter or setter, and createNewInstance supplies the empty message that
 * setFieldValue fills during decoding. The compressed and lazy-decoding hooks exist but give no
 * field a special path. For a field to round-trip, its code must appear with the same type in
 * init, getFieldValue and setFieldValue.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCustodianSubscribeMessage extends DirectInvocationHandler<CustodianSubscribeMessage> {

    /**
     * Version identity for Java serialization of this handler; changing it stops previously
     * serialized handler instances from being read back.
     */
    private static final long serialVersionUID = 221999999797596365L;

    /**
     * Each code is a short cast, so a new one must lie in -32768..32767, which also lets it serve
     * as a case label in the switches below. The two list fields are registered only as List, so
     * their element types are not described here.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("subscribes", (short)-12586, List.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("users", (short)31618, List.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("frequency", (short)-32699, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldCode, CustodianSubscribeMessage message) {
        // Cases run in ascending code order. An unregistered code such as 12345 returns null,
        // which a caller cannot tell apart from a registered field whose getter returns null.
        switch(fieldCode) {
            case -32699:
                return message.getFrequency();
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -12586:
                return message.getSubscribes();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 31618:
                return message.getUsers();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, CustodianSubscribeMessage message) {
        // No field has a compressed form, so every code yields null.
        switch(fieldCode) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldCode, Object value, CustodianSubscribeMessage message) {
        // Each value is cast to the type registered in init, so setFieldValue(-32699, 60L, msg)
        // calls setFrequency(60L), while a String for that code throws ClassCastException; a null
        // value passes the cast unchanged. Unknown codes fall to default and leave the message
        // untouched.
        switch(fieldCode) {
            case -32699:
                message.setFrequency((Long)value);
                break;
            case -31160:
                message.setUserId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -12586:
                // The unchecked List cast does not inspect elements, so a list holding any element
                // type is accepted.
                message.setSubscribes((List)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 31618:
                message.setUsers((List)value);
                break;
            default:
                break;
        }

    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] value, CustodianSubscribeMessage message) {
        // Compressed bytes are dropped for every code.
        switch(fieldCode) {
            default:
        }
    }

    @Override
    public CustodianSubscribeMessage createNewInstance() {
        // Each call builds a separate message for setFieldValue to populate.
        return new CustodianSubscribeMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] value, CustodianSubscribeMessage message) {
        // Lazy-decoding bytes are dropped for every code; no field defers its decoding.
        switch(fieldCode) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, CustodianSubscribeMessage message) {
        // Every code returns null because no field is stored in a lazily decoded form.
        switch(fieldCode) {
            default:
                return null;
        }
    }
}
