/*
 * Binds the fields of NewsContentRequest to short ids for the binary protocol layer in
 * DirectInvocationHandler. The fields are the requested item's id, its NewsSource and the shared
 * header fields. init registers a FieldInfo for each, and getFieldValue and setFieldValue switch
 * on the same ids to reach the getter or setter. createNewInstance provides the empty request that
 * decoding fills. The compressed and lazy-decoding hooks have no cases, so every id falls to their
 * defaults.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsContentRequest extends DirectInvocationHandler<NewsContentRequest> {

    /**
     * Generated serial UID
     */
    private static final long          serialVersionUID   = 221999999415261349L;

    /**
     * Registers twelve fields. The ids for userName through counter match those in the other news
     * handlers, and source reuses the NewsCommandMessage id 21234 with the same NewsSource type.
     */
    public void init() {
        // The field named id is a String under field id 136, so it is distinct from the field ids
        // themselves.
        FieldInfo<?> field = new FieldInfo<>("id", (short) 136, String.class);
        addField(field);

        field = new FieldInfo<>("source", (short) 21234, NewsSource.class);
        addField(field);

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
    public Object getFieldValue(short fieldId, NewsContentRequest message) {
        // Id 136 returns getId(), and id 21234 returns getSource(). Any id not registered in init
        // returns null.
        switch(fieldId) {
            case 136: return message.getId();
            case 21234: return message.getSource();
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

    /**
     * Always null, because no field is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, NewsContentRequest message) {
        switch(fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, NewsContentRequest message) {
        // Casts each value to the registered type before calling the setter. A mismatched type
        // throws ClassCastException, and an unknown id leaves the message unchanged.
        switch(fieldId) {
            case 136: message.setId((String)value); return;
            case 21234: message.setSource((NewsSource)value); return;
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
    public void setCompressedFieldValue(short fieldId, byte[] value, NewsContentRequest message) {
        // No compressed fields, so every id is ignored.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public NewsContentRequest createNewInstance() {
        // Blank request for a decoder to populate through setFieldValue.
        return new NewsContentRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, NewsContentRequest message) {
        // No lazily decoded fields; the bytes are dropped for every id.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NewsContentRequest message) {
        // Always null, since no field is lazily decoded.
        switch(fieldId) {
            default: return null;
        }
    }
}
