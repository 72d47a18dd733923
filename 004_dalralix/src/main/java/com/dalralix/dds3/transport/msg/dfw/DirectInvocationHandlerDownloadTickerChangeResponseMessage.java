/*
 * Maps a DownloadTickerChangeResponseMessage to and from numbered fields for the binary protocol's
 * DirectInvocationHandler. init registers thirteen FieldInfo entries, each holding a name, a short
 * id and a type. getFieldValue and setFieldValue use those same ids in switch statements that call
 * the message's getters and setters. The eight shared header fields, synchRequestId through
 * counter, carry the same ids as in the request handler, for example -29489 for synchRequestId.
 * Compressed and lazy-decoding hooks are empty, so all values travel through the plain get and set
 * path.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadTickerChangeResponseMessage extends DirectInvocationHandler<DownloadTickerChangeResponseMessage> {

    /**
     * Fixed serialization id, so the serialized form of this handler stays stable across rebuilds.
     */
    private static final long serialVersionUID = 222000001064052530L;

    /**
     * Registers the five response-specific fields first, then the eight header fields shared with
     * the other handlers. Each id registered here must also appear in both switches below.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // The type registered for responseResult is this package's ResponseResult; setFieldValue
        // casts to the same class.
        fieldInfo = new FieldInfo("responseResult", (short) 14062, com.dalralix.dds3.transport.msg.dfw.ResponseResult.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("message", (short) 18888, java.lang.String.class);
        addField(fieldInfo);
        // tickerChanges, noActionProvided and notParsed are all registered as raw Sets, so their
        // element types are not recorded or checked.
        fieldInfo = new FieldInfo("tickerChanges", (short) -24557, java.util.Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("noActionProvided", (short) -23467, java.util.Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notParsed", (short) -21502, java.util.Set.class);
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
     * Returns the getter result for fieldId; for example, (short) -24557 yields
     * message.getTickerChanges(). Case order is unrelated to the registration order in init.
     */
    public Object getFieldValue(short fieldId, DownloadTickerChangeResponseMessage message) {
        switch (fieldId) {
            case (short) 9208: return message.getAccountLoginId();
            case (short) -23568: return message.getCounter();
            case (short) 17261: return message.getRequestId();
            case (short) -29489: return message.getSynchRequestId();
            case (short) 15729: return message.getSourceNode();
            case (short) -23478: return message.getSourceServiceType();
            case (short) -28332: return message.getTimestamp();
            case (short) -31160: return message.getUserId();
            case (short) 18888: return message.getMessage();
            case (short) -24557: return message.getTickerChanges();
            case (short) -23467: return message.getNoActionProvided();
            case (short) -21502: return message.getNotParsed();
            case (short) 14062: return message.getResponseResult();
            // An unregistered id returns null, the same value a getter may return for an unset
            // field.
            default: return null;
        }
    }

    /**
     * No field is marked for compression, so every id returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, DownloadTickerChangeResponseMessage message) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts value to the registered type and hands it to the matching setter. A mismatched type
     * throws ClassCastException, null reaches the setter unchanged, and unknown ids are ignored.
     */
    public void setFieldValue(short fieldId, Object value, DownloadTickerChangeResponseMessage message) {
        switch (fieldId) {
            case (short) 9208: message.setAccountLoginId((java.lang.String) value);break;
            case (short) -23568: message.setCounter((java.lang.Long) value);break;
            case (short) 17261: message.setRequestId((java.lang.String) value);break;
            case (short) -29489: message.setSynchRequestId((java.lang.Long) value);break;
            case (short) 15729: message.setSourceNode((java.lang.String) value);break;
            case (short) -23478: message.setSourceServiceType((java.lang.String) value);break;
            case (short) -28332: message.setTimestamp((java.lang.Long) value);break;
            case (short) -31160: message.setUserId((java.lang.String) value);break;
            case (short) 18888: message.setMessage((java.lang.String) value);break;
            // Raw Set casts only check that the value is a Set, not what it contains.
            case (short) -24557: message.setTickerChanges((java.util.Set) value);break;
            case (short) -23467: message.setNoActionProvided((java.util.Set) value);break;
            case (short) -21502: message.setNotParsed((java.util.Set) value);break;
            // The ResponseResult cast fails with ClassCastException for any other object.
            case (short) 14062: message.setResponseResult((com.dalralix.dds3.transport.msg.dfw.ResponseResult) value);break;
        }
    }

    /**
     * Has no cases, so compressed bytes are dropped for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, DownloadTickerChangeResponseMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Produces a blank response message that decoding code can populate through setFieldValue.
     */
    public DownloadTickerChangeResponseMessage createNewInstance() {
        return new DownloadTickerChangeResponseMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are never stored.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DownloadTickerChangeResponseMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * The switch is empty, so null is returned for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, DownloadTickerChangeResponseMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
