/*
 * Maps a DownloadTickerChangeRequestMessage to and from numbered fields for the binary protocol's
 * DirectInvocationHandler. init registers nine FieldInfo entries, each pairing a field name, a
 * short id and a Java type. getFieldValue and setFieldValue switch on those same ids to call the
 * message's getters and setters directly. Each id appears in init and in both switches, so adding
 * or renaming a field means editing all three places. The compressed and lazy-decoding hooks have
 * no cases, so every field goes through the plain get and set path.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadTickerChangeRequestMessage extends DirectInvocationHandler<DownloadTickerChangeRequestMessage> {

    /**
     * Fixed serialization id, so the serialized form of this handler keeps the same identity
     * across rebuilds.
     */
    private static final long serialVersionUID = 221999998251905612L;

    /**
     * Registers one FieldInfo per message field through the inherited addField; the short ids here
     * are the keys both switches below must match.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // Registered as a raw Set, so no element type is recorded for isins.
        fieldInfo = new FieldInfo("isins", (short) -25850, java.util.Set.class);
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
     * Looks up the getter for fieldId; for example, (short) 9208 returns
     * message.getAccountLoginId(). The case order differs from init, and only the id matters.
     */
    public Object getFieldValue(short fieldId, DownloadTickerChangeRequestMessage message) {
        switch (fieldId) {
            case (short) 9208: return message.getAccountLoginId();
            case (short) -23568: return message.getCounter();
            case (short) -25850: return message.getIsins();
            case (short) 17261: return message.getRequestId();
            case (short) -29489: return message.getSynchRequestId();
            case (short) 15729: return message.getSourceNode();
            case (short) -23478: return message.getSourceServiceType();
            case (short) -28332: return message.getTimestamp();
            case (short) -31160: return message.getUserId();
            // An id that is not registered in init, such as (short) 1, yields null rather than an
            // exception.
            default: return null;
        }
    }

    /**
     * No field of this message is handled in compressed form, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, DownloadTickerChangeRequestMessage message) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Applies value through the matching setter after casting it to the type registered in init. A
     * value of another type throws ClassCastException. A null value passes the cast and reaches
     * the setter. An unknown id is silently ignored.
     */
    public void setFieldValue(short fieldId, Object value, DownloadTickerChangeRequestMessage message) {
        switch (fieldId) {
            case (short) 9208: message.setAccountLoginId((java.lang.String) value);break;
            case (short) -23568: message.setCounter((java.lang.Long) value);break;
            // The raw Set cast does not check the elements, so a set of any element type is
            // accepted here.
            case (short) -25850: message.setIsins((java.util.Set) value);break;
            case (short) 17261: message.setRequestId((java.lang.String) value);break;
            case (short) -29489: message.setSynchRequestId((java.lang.Long) value);break;
            case (short) 15729: message.setSourceNode((java.lang.String) value);break;
            case (short) -23478: message.setSourceServiceType((java.lang.String) value);break;
            case (short) -28332: message.setTimestamp((java.lang.Long) value);break;
            case (short) -31160: message.setUserId((java.lang.String) value);break;
        }
    }

    /**
     * Has no cases, so compressed input is discarded for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, DownloadTickerChangeRequestMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty message for the caller to fill through setFieldValue.
     */
    public DownloadTickerChangeRequestMessage createNewInstance() {
        return new DownloadTickerChangeRequestMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are ignored for every field.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DownloadTickerChangeRequestMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Every id falls through the empty switch and gets null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, DownloadTickerChangeRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
