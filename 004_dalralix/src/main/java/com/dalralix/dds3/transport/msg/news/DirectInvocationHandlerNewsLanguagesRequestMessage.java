/*
 * Gives id-based access to the fields of a NewsLanguagesRequestMessage. init registers each
 * field's name, short id and Java type, and getFieldValue and setFieldValue switch on those ids to
 * call the matching getter or setter. The message carries only the ten fields from userName to
 * counter. A field reads and writes correctly only while its id is the same in init and in both
 * switches. The compressed and lazy-decoding methods have no cases.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsLanguagesRequestMessage extends DirectInvocationHandler<NewsLanguagesRequestMessage> {

    /**
     * Serialization version identifier; keep it unchanged so that handler instances serialized
     * earlier still deserialize.
     */
    private static final long serialVersionUID = 222000001397734276L;

    /**
     * Registers ten fields. Each has the same name, id and type as in the NewsLanguage and
     * response handlers, so a value read by id from one of those messages matches the type cast
     * that this handler's setter applies for the same id.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("userName", (short) 14530, String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);
    }

    /**
     * Example: id 28132 returns getSessionId(). Id 12569, the response message's languages field,
     * is not a case here and yields null.
     */
    public Object getFieldValue(short id, NewsLanguagesRequestMessage message) {
        switch (id) {
            case (short) 14530:
                return message.getUserName();
            case (short) 28132:
                return message.getSessionId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
        }
        return null;
    }

    /**
     * The empty switch returns null for every id.
     */
    public byte[] getCompressedFieldValue(short id, NewsLanguagesRequestMessage message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Example: setFieldValue((short) -23568, 5L, m) calls m.setCounter(5L). Passing an Integer
     * instead would throw ClassCastException at the (Long) cast. An unknown id leaves m unchanged.
     */
    public void setFieldValue(short id, Object fieldValue, NewsLanguagesRequestMessage message) {
        switch (id) {
            case (short) 14530:
                message.setUserName((String) fieldValue);
                break;
            case (short) 28132:
                message.setSessionId((String) fieldValue);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -31160:
                message.setUserId((String) fieldValue);
                break;
            case (short) 17261:
                message.setRequestId((String) fieldValue);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case (short) 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case (short) -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case (short) -23568:
                message.setCounter((Long) fieldValue);
                break;
        }
    }

    /**
     * No ids are handled, so the bytes are ignored.
     */
    public void setCompressedFieldValue(short id, byte[] fieldValue, NewsLanguagesRequestMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns a new request message built with the no-argument constructor.
     */
    public NewsLanguagesRequestMessage createNewInstance() {
        return new NewsLanguagesRequestMessage();
    }

    /**
     * Ignores lazy-decoding bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, NewsLanguagesRequestMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, NewsLanguagesRequestMessage message) {
        switch (id) {
        }
        return null;
    }
}
