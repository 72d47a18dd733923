/*
 * Maps the ten fields of a SettlementStartedMessage to short ids so they can be read or written by
 * id. The message carries an isStarted flag and a ucn String, plus eight fields whose ids match
 * the sibling handlers. init declares each field, and getFieldValue and setFieldValue switch on
 * the same ids. The flag is declared as a primitive boolean but moves through these methods boxed
 * as Boolean. The compressed and lazy hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSettlementStartedMessage extends DirectInvocationHandler<SettlementStartedMessage> {
    private static final long serialVersionUID = 222000000489262448L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // isStarted is the only field declared with a primitive boolean type. It is read through
        // isIsStarted rather than a get-prefixed method.
        fieldInfo = new FieldInfo("isStarted", (short) 24762, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ucn", (short) - 5805, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) - 29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) - 31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) - 23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) - 28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) - 23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SettlementStartedMessage object) {
        // Cases run in ascending id order. For example, 24762 reads the flag and -5805 reads ucn.
        switch (fieldId) {
            case - 31160:
                return object.getUserId();
            case - 29489:
                return object.getSynchRequestId();
            case - 28332:
                return object.getTimestamp();
            case - 23568:
                return object.getCounter();
            case - 23478:
                return object.getSourceServiceType();
            case - 5805:
                return object.getUcn();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 24762:
                // The boolean result is autoboxed to Boolean because getFieldValue returns Object.
                return object.isIsStarted();
        }
        // Any id without a case returns null, for example 12424, which is instrument in
        // SettlementInfo.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, SettlementStartedMessage object) {
        // No id has a compressed form, so every id yields null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, SettlementStartedMessage object) {
        // The value must already be of the cast type. A String "true" for id 24762 throws
        // ClassCastException because nothing here parses values.
        switch (fieldId) {
            case - 31160:
                object.setUserId((String) value);
                break;
            case - 29489:
                object.setSynchRequestId((Long) value);
                break;
            case - 28332:
                object.setTimestamp((Long) value);
                break;
            case - 23568:
                object.setCounter((Long) value);
                break;
            case - 23478:
                object.setSourceServiceType((String) value);
                break;
            case - 5805:
                object.setUcn((String) value);
                break;
            case 9208:
                object.setAccountLoginId((String) value);
                break;
            case 15729:
                object.setSourceNode((String) value);
                break;
            case 17261:
                object.setRequestId((String) value);
                break;
            case 24762:
                // The flag is written with a Boolean cast, so value must be a Boolean.
                object.setIsStarted((Boolean) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SettlementStartedMessage object) {
        switch (fieldId) {
        }
    }

    @Override
    public SettlementStartedMessage createNewInstance() {
        // Gives an empty message for setFieldValue to populate.
        return new SettlementStartedMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SettlementStartedMessage object) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SettlementStartedMessage object) {
        // Has no cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }
}
