/*
 * Maps each field of a NewsLanguage message to a fixed short id, and reads or writes that field by
 * id through direct getter and setter calls. init registers one FieldInfo per field, giving its
 * name, id and Java type. getFieldValue and setFieldValue switch on the same ids, so an id added
 * to init needs matching cases in both methods before the field can be read and written. The
 * compressed and lazy-decoding hooks have no cases and leave every id to their default return.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsLanguage extends DirectInvocationHandler<NewsLanguage> {

    /**
     * Java serialization uses this identifier if the handler is serialized; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 222000000345876327L;

    /**
     * Registers thirteen fields. The first three belong to the language itself. The other ten,
     * from userName to counter, have the same names, ids and types as in the language request and
     * response handlers.
     */
    public void init() {
        FieldInfo<?> fi;
        // The raw FieldInfo constructor leaves the generic parameter unchecked. The third argument
        // records the Java type that setFieldValue later casts the incoming value to.
        fi = new FieldInfo("code", (short) -8890, String.class);
        addField(fi);
        fi = new FieldInfo("name", (short) -24304, String.class);
        addField(fi);
        fi = new FieldInfo("nationalName", (short) 30061, String.class);
        addField(fi);
        fi = new FieldInfo("userName", (short) 14530, String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        // synchRequestId, timestamp and counter are registered as boxed Long, matching the (Long)
        // casts in setFieldValue.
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
     * Returns the field for an id registered in init, boxed as Object. Any other id falls through
     * to null, so a null result can mean either an unset field or an unknown id.
     */
    public Object getFieldValue(short id, NewsLanguage message) {
        switch (id) {
            case (short) -8890:
                return message.getCode();
            case (short) -24304:
                return message.getName();
            case (short) 30061:
                return message.getNationalName();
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
     * No field of this message is registered for compressed handling, so the empty switch returns
     * null for every id.
     */
    public byte[] getCompressedFieldValue(short id, NewsLanguage message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Writes fieldValue through the setter for a known id, and ignores unknown ids without error.
     * A value of the wrong type for the id throws ClassCastException at the cast. A null value
     * passes the cast and is handed to the setter.
     */
    public void setFieldValue(short id, Object fieldValue, NewsLanguage message) {
        switch (id) {
            case (short) -8890:
                message.setCode((String) fieldValue);
                break;
            case (short) -24304:
                message.setName((String) fieldValue);
                break;
            case (short) 30061:
                message.setNationalName((String) fieldValue);
                break;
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
     * Has no cases, so compressed bytes passed here are dropped for every id.
     */
    public void setCompressedFieldValue(short id, byte[] fieldValue, NewsLanguage message) {
        switch (id) {
        }
    }

    /**
     * Builds a fresh NewsLanguage with its no-argument constructor; no field is set by this
     * handler.
     */
    public NewsLanguage createNewInstance() {
        return new NewsLanguage();
    }

    /**
     * Lazy-decoding bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, NewsLanguage message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id, because the switch has no cases.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, NewsLanguage message) {
        switch (id) {
        }
        return null;
    }
}
