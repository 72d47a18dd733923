/*
 * Gives id-based access to the eleven fields of CustodianSubscribeMessage, following the same
 * pattern as the close-position handler. init registers each field's name, short id and type, and
 * getFieldValue and setFieldValue switch on those ids. The lazy and compressed hooks are left
 * empty, and createNewInstance supplies a blank message.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * This message is used for requesting last POSITIONS and ORDERS
 *
 */
public class DirectInvocationHandlerCustodianSubscribeMessage
    extends DirectInvocationHandler<CustodianSubscribeMessage>
{
    /**
     * The fixed serialVersionUID keeps Java serialization of this handler class stable.
     */
    private final static long serialVersionUID = 221999999797596365L;

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo<?> info = null;
        // Both list fields are registered with the raw java.util.List class, so no element type is
        // recorded for subscribes or users.
        info = new FieldInfo<java.util.List> ("subscribes", ((short) -12586), java.util.List.class);
        addField(info);
        info = new FieldInfo<java.util.List> ("users", ((short) 31618), java.util.List.class);
        addField(info);
        info = new FieldInfo<Long> ("frequency", ((short) -32699), Long.class);
        addField(info);
        // The request fields from synchRequestId on use the same ids as the close-position
        // handler, and each id must also appear in both switches below.
        info = new FieldInfo<Long> ("synchRequestId", ((short) -29489), Long.class);
        addField(info);
        info = new FieldInfo<String> ("userId", ((short) -31160), String.class);
        addField(info);
        info = new FieldInfo<String> ("requestId", ((short) 17261), String.class);
        addField(info);
        info = new FieldInfo<String> ("accountLoginId", ((short) 9208), String.class);
        addField(info);
        info = new FieldInfo<String> ("sourceNode", ((short) 15729), String.class);
        addField(info);
        info = new FieldInfo<String> ("sourceServiceType", ((short) -23478), String.class);
        addField(info);
        info = new FieldInfo<Long> ("timestamp", ((short) -28332), Long.class);
        addField(info);
        info = new FieldInfo<Long> ("counter", ((short) -23568), Long.class);
        addField(info);
    }

    /**
     * An unknown id returns null, the same result as a field that holds null.
     */
    @Override
    public Object getFieldValue(short fieldId, CustodianSubscribeMessage msg) {
        switch (fieldId) {
            case  - 32699 : return msg.getFrequency();
            case  - 31160 : return msg.getUserId();
            case  - 29489 : return msg.getSynchRequestId();
            case  - 28332 : return msg.getTimestamp();
            case  - 23568 : return msg.getCounter();
            case  - 23478 : return msg.getSourceServiceType();
            case  - 12586 : return msg.getSubscribes();
            case  9208 : return msg.getAccountLoginId();
            case  15729 : return msg.getSourceNode();
            case  17261 : return msg.getRequestId();
            case  31618 : return msg.getUsers();
        }
        return null;
    }

    /**
     * No field uses lazy decoding, so this setter and the getter below ignore every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianSubscribeMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CustodianSubscribeMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts follow the registered types. The list casts are raw, so list elements are not
     * type-checked when set, while a non-List value throws ClassCastException. Unknown ids are
     * ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CustodianSubscribeMessage msg) {
        switch (fieldId) {
            case  - 32699 : msg.setFrequency(((Long) value));
                break;
            case  - 31160 : msg.setUserId(((String) value));
                break;
            case  - 29489 : msg.setSynchRequestId(((Long) value));
                break;
            case  - 28332 : msg.setTimestamp(((Long) value));
                break;
            case  - 23568 : msg.setCounter(((Long) value));
                break;
            case  - 23478 : msg.setSourceServiceType(((String) value));
                break;
            case  - 12586 : msg.setSubscribes(((java.util.List) value));
                break;
            case  9208 : msg.setAccountLoginId(((String) value));
                break;
            case  15729 : msg.setSourceNode(((String) value));
                break;
            case  17261 : msg.setRequestId(((String) value));
                break;
            case  31618 : msg.setUsers(((java.util.List) value));
                break;
        }
    }

    /**
     * No field is compressed either: the getter returns null and the setter does nothing for any
     * id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CustodianSubscribeMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianSubscribeMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new empty message on each call, ready for setFieldValue to fill.
     */
    @Override
    public CustodianSubscribeMessage createNewInstance() {
        return new CustodianSubscribeMessage();
    }

}
