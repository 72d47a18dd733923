/*
 * Maps a DownloadedSplitMessage to and from numbered fields for the binary protocol's
 * DirectInvocationHandler. init registers thirteen FieldInfo entries pairing a name, a short id
 * and a type. The getFieldValue and setFieldValue switches dispatch on those ids to the message's
 * getters and setters. The eight header fields reuse the ids seen in the other handlers, for
 * example -31160 for userId. The five split-specific fields have their own ids. The compressed and
 * lazy-decoding hooks contain no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadedSplitMessage extends DirectInvocationHandler<DownloadedSplitMessage> {

    /**
     * Fixed serialization id, keeping the serialized form of this handler stable across rebuilds.
     */
    private static final long serialVersionUID = 221999998977972870L;

    /**
     * Registers the split-specific fields, then the shared header fields; every id here must match
     * a case in both switches.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // actionId and instrumentId are registered as boxed Integer, so setFieldValue casts them
        // to Integer.
        fieldInfo = new FieldInfo("actionId", (short) -17330, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrumentId", (short) 8354, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("isin", (short) -9312, java.lang.String.class);
        addField(fieldInfo);
        // eventDate is carried as a boxed Long rather than a date type; its meaning as a time
        // value is left to the message.
        fieldInfo = new FieldInfo("eventDate", (short) -18155, java.lang.Long.class);
        addField(fieldInfo);
        // eventType uses CorporateActionEventType from the types package, and setFieldValue casts
        // to that same class.
        fieldInfo = new FieldInfo("eventType", (short) -29994, com.dalralix.dds3.transport.msg.types.CorporateActionEventType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter result for fieldId; for example, (short) -9312 gives message.getIsin().
     * Case order does not follow init.
     */
    public Object getFieldValue(short fieldId, DownloadedSplitMessage message) {
        switch (fieldId) {
            case (short) 9208: return message.getAccountLoginId();
            case (short) -23568: return message.getCounter();
            case (short) 17261: return message.getRequestId();
            case (short) -29489: return message.getSynchRequestId();
            case (short) 15729: return message.getSourceNode();
            case (short) -23478: return message.getSourceServiceType();
            case (short) 8354: return message.getInstrumentId();
            case (short) -28332: return message.getTimestamp();
            case (short) -31160: return message.getUserId();
            case (short) -18155: return message.getEventDate();
            case (short) -29994: return message.getEventType();
            case (short) -9312: return message.getIsin();
            case (short) -17330: return message.getActionId();
            // An unknown id returns null instead of failing.
            default: return null;
        }
    }

    /**
     * No field of this message is handled in compressed form, so null is returned for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, DownloadedSplitMessage message) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts value to the registered type and calls the matching setter. A wrong type throws
     * ClassCastException, null reaches the setter, and an unregistered id does nothing.
     */
    public void setFieldValue(short fieldId, Object value, DownloadedSplitMessage message) {
        switch (fieldId) {
            case (short) 9208: message.setAccountLoginId((java.lang.String) value);break;
            case (short) -23568: message.setCounter((java.lang.Long) value);break;
            case (short) 17261: message.setRequestId((java.lang.String) value);break;
            case (short) -29489: message.setSynchRequestId((java.lang.Long) value);break;
            case (short) 15729: message.setSourceNode((java.lang.String) value);break;
            case (short) -23478: message.setSourceServiceType((java.lang.String) value);break;
            case (short) 8354: message.setInstrumentId((java.lang.Integer) value);break;
            case (short) -28332: message.setTimestamp((java.lang.Long) value);break;
            case (short) -31160: message.setUserId((java.lang.String) value);break;
            case (short) -18155: message.setEventDate((java.lang.Long) value);break;
            // Passing any object that is not a CorporateActionEventType here throws
            // ClassCastException.
            case (short) -29994: message.setEventType((com.dalralix.dds3.transport.msg.types.CorporateActionEventType) value);break;
            case (short) -9312: message.setIsin((java.lang.String) value);break;
            case (short) -17330: message.setActionId((java.lang.Integer) value);break;
        }
    }

    /**
     * The empty switch discards compressed input for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, DownloadedSplitMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a fresh split message with nothing set, ready to be filled field by field.
     */
    public DownloadedSplitMessage createNewInstance() {
        return new DownloadedSplitMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are ignored.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DownloadedSplitMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * The switch is empty, so every id yields null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, DownloadedSplitMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
