/*
 * Maps the thirteen fields of a NewsCommandMessage to short ids and reads or writes each by id
 * through the message's accessors. Its own fields are entityId, action (a CommandType) and source
 * (a NewsSource). userName and sessionId share their ids with the FxNewsFilter handler, and the
 * rest with every handler in this package. The compressed and lazy-decoding accessors handle no
 * id.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsCommandMessage extends DirectInvocationHandler<NewsCommandMessage> {

    /**
     * Serialization version of this handler class; changing it makes earlier serialized forms of
     * the handler unreadable.
     */
    private static final long serialVersionUID = 222000001805028107L;

    /**
     * Registers thirteen descriptors with distinct ids. Each has a matching case in getFieldValue
     * and setFieldValue.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("entityId", (short) 17431, String.class);
        addField(fieldInfo);
        // action here has id 32144 and type CommandType. In the CalendarEvent handler a field of
        // the same name has id -28668 and type String, so ids are tied to each handler's table,
        // not to the name alone.
        fieldInfo = new FieldInfo<>("action", (short) 32144, CommandType.class);
        addField(fieldInfo);
        // source (21234) and sourceNode (15729) are separate fields with separate ids and types.
        fieldInfo = new FieldInfo<>("source", (short) 21234, NewsSource.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userName", (short) 14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
            fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter's result for a known id. Id 32144 gives the CommandType from getAction(),
     * and any unregistered id yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, NewsCommandMessage message) {
        // Cases are in ascending id order, from -31160 up to 32144.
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
        case 9208:
            return message.getAccountLoginId();
        case 14530:
            return message.getUserName();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 17431:
            return message.getEntityId();
        case 21234:
            return message.getSource();
        case 28132:
            return message.getSessionId();
        case 32144:
            return message.getAction();
        default:
        }
        return null;
    }

    /**
     * No field is compressed, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, NewsCommandMessage message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

    /**
     * Casts value to the registered type and calls the setter. A mismatched class, such as a
     * String passed for id 32144, throws ClassCastException, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, NewsCommandMessage message) {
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
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 14530:
            message.setUserName((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 17431:
            message.setEntityId((String) value);
            break;
        case 21234:
            message.setSource((NewsSource) value);
            break;
        case 28132:
            message.setSessionId((String) value);
            break;
        case 32144:
            message.setAction((CommandType) value);
            break;
        default:
        }
    }

    /**
     * No id is handled, so compressed bytes never change the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, NewsCommandMessage message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Returns a new, separate NewsCommandMessage on each call.
     */
    @Override
    public NewsCommandMessage createNewInstance() {
        return new NewsCommandMessage();
    }

    /**
     * Handles no id, so lazily decoded bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, NewsCommandMessage message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Handles no id, so the result is null for every field.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NewsCommandMessage message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

}
