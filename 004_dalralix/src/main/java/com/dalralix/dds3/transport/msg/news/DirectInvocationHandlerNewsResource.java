/*
 * Gives id-based access to the fields of a NewsResource: an int id, a watermark, three attribute
 * strings and the eight shared fields from synchRequestId to counter. init registers each field
 * with its name, short id and type. getFieldValue and setFieldValue dispatch on those ids to the
 * resource's getters and setters. This handler registers no userName or sessionId, so those ids
 * return null on read and are ignored on write. The compressed and lazy-decoding hooks have no
 * cases.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsResource extends DirectInvocationHandler<NewsResource> {

    /**
     * Serialization version identifier; keep it stable so that previously serialized handlers
     * still load.
     */
    private static final long serialVersionUID = 222000001618401309L;

    /**
     * Registers thirteen fields. The id field is the only one registered with a primitive type,
     * int.class; every other field uses a reference type.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("id", (short) -19198, int.class);
        addField(fi);
        fi = new FieldInfo("watermark", (short) 12759, String.class);
        addField(fi);
        fi = new FieldInfo("attr1", (short) -22253, String.class);
        addField(fi);
        fi = new FieldInfo("attr2", (short) 21947, String.class);
        addField(fi);
        fi = new FieldInfo("attr3", (short) -2980, String.class);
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
     * Example: id -22253 returns getAttr1(). Id 14530, which is userName in the language handlers,
     * is not a case here and returns null.
     */
    public Object getFieldValue(short id, NewsResource message) {
        switch (id) {
            case (short) -19198:
                return message.getId();
            case (short) 12759:
                return message.getWatermark();
            case (short) -22253:
                return message.getAttr1();
            case (short) 21947:
                return message.getAttr2();
            case (short) -2980:
                return message.getAttr3();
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
     * Returns null for every id, since no field is compressed.
     */
    public byte[] getCompressedFieldValue(short id, NewsResource message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Unknown ids fall through without effect. Each case casts to its registered type and throws
     * ClassCastException on a mismatch.
     */
    public void setFieldValue(short id, Object fieldValue, NewsResource message) {
        switch (id) {
            case (short) -19198:
                // The field registered as int.class arrives boxed, so the cast is to Integer. A
                // Long or other type throws ClassCastException here.
                message.setId((Integer) fieldValue);
                break;
            case (short) 12759:
                message.setWatermark((String) fieldValue);
                break;
            case (short) -22253:
                message.setAttr1((String) fieldValue);
                break;
            case (short) 21947:
                message.setAttr2((String) fieldValue);
                break;
            case (short) -2980:
                message.setAttr3((String) fieldValue);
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
     * Compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short id, byte[] fieldValue, NewsResource message) {
        switch (id) {
        }
    }

    /**
     * Returns a new NewsResource from its no-argument constructor.
     */
    public NewsResource createNewInstance() {
        return new NewsResource();
    }

    /**
     * Ignores lazy-decoding bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, NewsResource message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, NewsResource message) {
        switch (id) {
        }
        return null;
    }
}
