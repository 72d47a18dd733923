/*
 * Binds the fields of NewsCommandMessage to short ids for the binary protocol layer in
 * DirectInvocationHandler. The fields are entityId, the action and news source, and the shared
 * header fields. init registers a FieldInfo for each, and getFieldValue and setFieldValue switch
 * on the same ids to call the matching getter or setter. createNewInstance provides the empty
 * message that decoding fills. The compressed and lazy-decoding hooks have no cases, so every id
 * reaches their defaults.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsCommandMessage extends DirectInvocationHandler<NewsCommandMessage> {

    /**
     * Generated serial UID
     */
    private static final long          serialVersionUID   = 222000001805028107L;

    /**
     * Registers thirteen fields. The ids from userName onward are the same as in the other news
     * handlers, and each id here must match a case label in both switches below.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo<>("entityId", (short) 17431, String.class);
        addField(field);

        // action and source are typed with the package's CommandType and NewsSource classes rather
        // than a primitive or String. setFieldValue casts incoming values to those same classes.
        field = new FieldInfo<>("action", (short) 32144, CommandType.class);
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
    public Object getFieldValue(short fieldId, NewsCommandMessage message) {
        // Id 32144 returns the CommandType from getAction(), and id 21234 returns the NewsSource.
        // Unregistered ids return null.
        switch(fieldId) {
            case 17431: return message.getEntityId();
            case 32144: return message.getAction();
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

    @Override
    public byte[] getCompressedFieldValue(short fieldId, NewsCommandMessage message) {
        // Always null, because no field is compressed.
        switch(fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, NewsCommandMessage message) {
        // A value whose class differs from the registered type throws ClassCastException at the
        // cast. An unknown id is ignored.
        switch(fieldId) {
            case 17431: message.setEntityId((String)value); return;
            case 32144: message.setAction((CommandType)value); return;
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
    public void setCompressedFieldValue(short fieldId, byte[] value, NewsCommandMessage message) {
        // No compressed fields, so every id is ignored.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public NewsCommandMessage createNewInstance() {
        // Blank command for a decoder to populate through setFieldValue.
        return new NewsCommandMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, NewsCommandMessage message) {
        // No lazily decoded fields; the bytes are discarded for every id.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NewsCommandMessage message) {
        // Always null, as no field is lazily decoded.
        switch(fieldId) {
            default: return null;
        }
    }
}
