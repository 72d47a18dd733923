/*
 * Reads and writes the fields of a NewsLanguagesResponseMessage by short id: a set of languages, a
 * default language, and the ten shared fields from userName to counter. init declares each field's
 * name, id and Java type. getFieldValue and setFieldValue switch on the same ids and call the
 * message's getters and setters. languages is handled as one Set object and defaultLanguage as one
 * NewsLanguage object, so this handler does not reach into their contents. The compressed and
 * lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerNewsLanguagesResponseMessage extends DirectInvocationHandler<NewsLanguagesResponseMessage> {

    /**
     * Serialization version identifier for this handler class; changing it breaks deserialization
     * of earlier serialized instances.
     */
    private static final long serialVersionUID = 221999999800493306L;

    public void init() {
        FieldInfo<?> fi;
        // languages is registered with the raw Set.class, so the element type of the set is not
        // recorded here.
        fi = new FieldInfo("languages", (short) 12569, Set.class);
        addField(fi);
        // defaultLanguage is typed as NewsLanguage, the same class whose fields the NewsLanguage
        // handler in this package maps by id.
        fi = new FieldInfo("defaultLanguage", (short) 17230, NewsLanguage.class);
        addField(fi);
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
     * Returns the Set and the NewsLanguage exactly as the message holds them; no copy is made
     * here. Any id not listed returns null.
     */
    public Object getFieldValue(short id, NewsLanguagesResponseMessage message) {
        switch (id) {
            case (short) 12569:
                return message.getLanguages();
            case (short) 17230:
                return message.getDefaultLanguage();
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
     * The switch has no cases, so null is returned for every id.
     */
    public byte[] getCompressedFieldValue(short id, NewsLanguagesResponseMessage message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Unknown ids are ignored. A value that does not match the cast for its id throws
     * ClassCastException. Null passes every cast.
     */
    public void setFieldValue(short id, Object fieldValue, NewsLanguagesResponseMessage message) {
        switch (id) {
            case (short) 12569:
                // The (Set) cast checks only that the value is a Set. Its elements are not checked
                // here.
                message.setLanguages((Set) fieldValue);
                break;
            case (short) 17230:
                // A value that is not a NewsLanguage throws ClassCastException. Null is passed to
                // setDefaultLanguage unchanged.
                message.setDefaultLanguage((NewsLanguage) fieldValue);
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
     * Compressed bytes are dropped for every id.
     */
    public void setCompressedFieldValue(short id, byte[] fieldValue, NewsLanguagesResponseMessage message) {
        switch (id) {
        }
    }

    /**
     * Builds an empty response message with its no-argument constructor.
     */
    public NewsLanguagesResponseMessage createNewInstance() {
        return new NewsLanguagesResponseMessage();
    }

    /**
     * Lazy-decoding bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, NewsLanguagesResponseMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, NewsLanguagesResponseMessage message) {
        switch (id) {
        }
        return null;
    }
}
