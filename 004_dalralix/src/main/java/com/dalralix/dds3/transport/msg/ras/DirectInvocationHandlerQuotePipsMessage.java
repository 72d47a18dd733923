/*
 * Maps the eleven fields of QuotePipsMessage to short ids for a generic binary handler. init
 * records each field's name, id and type, and getFieldValue and setFieldValue route the same ids
 * to the message's getters and setters. Besides the shared header fields, the message carries
 * instrument, ucn and the quotePips list. instrument and ucn keep the ids used in the sibling
 * handlers. The compressed and lazy-decoding methods handle no id.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerQuotePipsMessage extends DirectInvocationHandler<QuotePipsMessage> {
    /**
     * Serialization version for this handler; if it changes, copies serialized under the old value
     * no longer deserialize.
     */
    private static final long serialVersionUID = 221999998904688432L;

    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);

        // quotePips is registered with the raw List type, so nothing in this handler states or
        // checks the element type.
        fieldInfo = new FieldInfo("quotePips", (short) -18740, List.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("ucn", (short) -5805, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Returns the value of the field with this id, for example (short) -5805 gives getUcn(). Case
     * order plays no part in matching, so the ucn case can sit after the positive ids.
     */
    public Object getFieldValue(short fieldId, QuotePipsMessage message) {
        switch (fieldId) {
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
            case -18740:
                return message.getQuotePips();
            case 9208:
                return message.getAccountLoginId();
            case 12424:
                return message.getInstrument();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case -5805:
                return message.getUcn();
        }
        // Any id without a case ends here and yields null, as does a registered field whose getter
        // returns null.
        return null;
    }

    /**
     * Has no cases; null for every id because no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, QuotePipsMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * The (List) cast at -18740 checks only that value is a List, not its elements. A wrong-typed
     * value for any other id throws ClassCastException, and an unknown id changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, QuotePipsMessage message) {
        switch (fieldId) {
            case -31160:
                message.setUserId((String) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -18740:
                message.setQuotePips((List) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 12424:
                message.setInstrument((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case -5805:
                message.setUcn((String) value);
                break;
        }
    }

    /**
     * Ignores the bytes for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, QuotePipsMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Gives a fresh QuotePipsMessage per call, independent of every earlier one.
     */
    public QuotePipsMessage createNewInstance() {
        return new QuotePipsMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, QuotePipsMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * No field has a lazily decoded form, so the result is null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, QuotePipsMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
