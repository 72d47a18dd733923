/*
 * Binds the twelve fields of FxHistoricalNewsResponseMessage to short ids for the binary protocol
 * layer in DirectInvocationHandler. The twelve are the ok flag, the error text and the ten shared
 * header fields. init registers each name, id and type. getFieldValue and setFieldValue dispatch
 * on those same ids, and createNewInstance provides the empty response that decoding fills. The
 * compressed and lazy-decoding hooks have no cases, so they return null or do nothing for every
 * id.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFxHistoricalNewsResponseMessage extends DirectInvocationHandler<FxHistoricalNewsResponseMessage> {

    /**
     * Generated serial UID
     */
    private static final long          serialVersionUID   = 222000000268107451L;

    /**
     * ok is registered with Boolean.TYPE, which is the same Class object as boolean.class. It is
     * therefore described as a primitive, while setFieldValue receives it as a Boolean.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo<>("ok", (short) -2455, Boolean.TYPE);
        addField(field);

        field = new FieldInfo<>("error", (short) -15630, String.class);
        addField(field);

        // From here to counter, the names, ids and types match the block in the request handler,
        // so one id denotes the same field in both messages.
        field = new FieldInfo<>("userName", (short) 14530, String.class);
        addField(field);

        field = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(field);

        field = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(field);

    }

    @Override
    public Object getFieldValue(short fieldId, FxHistoricalNewsResponseMessage message) {
        // Id -2455 returns isOk() autoboxed to Boolean, and id -15630 returns the error text. Any
        // id not registered in init yields null.
        switch(fieldId) {
            case -2455: return message.isOk();
            case -15630: return message.getError();
            case 14530: return message.getUserName();
            case 28132: return message.getSessionId();
            case -29489: return message.getSynchRequestId();
            case -31160: return message.getUserId();
            case 17261: return message.getRequestId();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case -23478: return message.getSourceServiceType();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, FxHistoricalNewsResponseMessage message) {
        // Always null, because no field is compressed.
        switch(fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, FxHistoricalNewsResponseMessage message) {
        switch(fieldId) {
            // Each value is cast to the boxed type of its field. A mismatched type throws
            // ClassCastException, and an unknown id changes nothing.
            case -2455: message.setOk((Boolean)value); return;
            case -15630: message.setError((String)value); return;
            case 14530: message.setUserName((String)value); return;
            case 28132: message.setSessionId((String)value); return;
            case -29489: message.setSynchRequestId((Long)value); return;
            case -31160: message.setUserId((String)value); return;
            case 17261: message.setRequestId((String)value); return;
            case 9208: message.setAccountLoginId((String)value); return;
            case 15729: message.setSourceNode((String)value); return;
            case -23478: message.setSourceServiceType((String)value); return;
            case -28332: message.setTimestamp((Long)value); return;
            case -23568: message.setCounter((Long)value); return;
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, FxHistoricalNewsResponseMessage message) {
        // No compressed fields, so every id is ignored.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public FxHistoricalNewsResponseMessage createNewInstance() {
        // Blank response for a decoder to fill through setFieldValue.
        return new FxHistoricalNewsResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, FxHistoricalNewsResponseMessage message) {
        // No lazily decoded fields; the bytes are dropped for every id.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FxHistoricalNewsResponseMessage message) {
        // Always null, since no field is lazily decoded.
        switch(fieldId) {
            default: return null;
        }
    }
}
