/*
 * Maps the fields of a NewsStoryDetails to short ids so they can be read and written by id. The
 * fields are title, live link, time prefix and suffix, event time, link description, and the eight
 * shared fields from synchRequestId to counter. init records each field's name, id and type, and
 * getFieldValue and setFieldValue switch on the same ids to call the matching getter or setter on
 * the given object. Like the resource handler, it has no userName or sessionId. The compressed and
 * lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsStoryDetails extends DirectInvocationHandler<NewsStoryDetails> {

    /**
     * Serialization version identifier; altering it makes earlier serialized instances of this
     * handler fail to deserialize.
     */
    private static final long serialVersionUID = 221999999634307100L;

    /**
     * Registers fourteen fields. eventTime and timestamp are both Long, so both take the (Long)
     * cast in setFieldValue. The eight shared fields reuse the ids found in every other handler of
     * this package.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("title", (short) 21080, String.class);
        addField(fi);
        fi = new FieldInfo("linkLive", (short) -22972, String.class);
        addField(fi);
        fi = new FieldInfo("timePrefix", (short) 24546, String.class);
        addField(fi);
        fi = new FieldInfo("timeSuffix", (short) -9359, String.class);
        addField(fi);
        fi = new FieldInfo("eventTime", (short) -5696, Long.class);
        addField(fi);
        fi = new FieldInfo("linkDescription", (short) 32723, String.class);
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
     * Example: id -5696 returns getEventTime() boxed as Object. An id not registered in init, such
     * as 12569, returns null.
     */
    public Object getFieldValue(short id, NewsStoryDetails message) {
        switch (id) {
            case (short) 21080:
                return message.getTitle();
            case (short) -22972:
                return message.getLinkLive();
            case (short) 24546:
                return message.getTimePrefix();
            case (short) -9359:
                return message.getTimeSuffix();
            case (short) -5696:
                return message.getEventTime();
            case (short) 32723:
                return message.getLinkDescription();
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
     * No compressed fields exist, so every id yields null.
     */
    public byte[] getCompressedFieldValue(short id, NewsStoryDetails message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Example: setFieldValue((short) 21080, "Headline", d) calls d.setTitle("Headline"). The same
     * call with id 12759, which is watermark in the resource handler, matches no case and leaves d
     * unchanged.
     */
    public void setFieldValue(short id, Object fieldValue, NewsStoryDetails message) {
        switch (id) {
            case (short) 21080:
                message.setTitle((String) fieldValue);
                break;
            case (short) -22972:
                message.setLinkLive((String) fieldValue);
                break;
            case (short) 24546:
                message.setTimePrefix((String) fieldValue);
                break;
            case (short) -9359:
                message.setTimeSuffix((String) fieldValue);
                break;
            // Requires a Long. An Integer time value throws ClassCastException even though it is
            // numeric.
            case (short) -5696:
                message.setEventTime((Long) fieldValue);
                break;
            case (short) 32723:
                message.setLinkDescription((String) fieldValue);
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
    public void setCompressedFieldValue(short id, byte[] fieldValue, NewsStoryDetails message) {
        switch (id) {
        }
    }

    /**
     * Returns a new NewsStoryDetails from its no-argument constructor.
     */
    public NewsStoryDetails createNewInstance() {
        return new NewsStoryDetails();
    }

    /**
     * Ignores lazy-decoding bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, NewsStoryDetails message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, NewsStoryDetails message) {
        switch (id) {
        }
        return null;
    }
}
