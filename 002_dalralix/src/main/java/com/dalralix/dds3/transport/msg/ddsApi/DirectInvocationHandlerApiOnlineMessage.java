/*
 * Describes ApiOnlineMessage to the DirectInvocationHandler base class as eight inherited fields,
 * each with a name, a short id and a Java type. It also provides direct getter and setter dispatch
 * on those ids. init registers the field table, and getFieldValue and setFieldValue switch on the
 * same ids. createNewInstance supplies the empty message that setFieldValue then fills. The
 * compressed and lazy-decoding hooks have no field cases.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerApiOnlineMessage extends DirectInvocationHandler<ApiOnlineMessage> {

    private static final long serialVersionUID = 222000001363342634L;

    /**
     * Registers each field once. The id given here must match the case labels in getFieldValue and
     * setFieldValue, and the Class must match the cast in setFieldValue, or a set throws
     * ClassCastException.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(info);
    }

    /**
     * An unknown id returns null, which a caller can't tell apart from a field whose getter
     * returns null. Cases run in ascending id order, not in the order init registers them.
     */
    public Object getFieldValue(short fieldId, ApiOnlineMessage message) {
        switch (fieldId) {
            case (short) -31160: {
                return message.getUserId();
            }
            case (short) -29489: {
                return message.getSynchRequestId();
            }
            case (short) -28332: {
                return message.getTimestamp();
            }
            case (short) -23568: {
                return message.getCounter();
            }
            case (short) -23478: {
                return message.getSourceServiceType();
            }
            case (short) 9208: {
                return message.getAccountLoginId();
            }
            case (short) 15729: {
                return message.getSourceNode();
            }
            case (short) 17261: {
                return message.getRequestId();
            }
            default:
                return null;
        }
    }

    /**
     * Only the default branch exists, so every id gives null; no field of this message has a
     * compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, ApiOnlineMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Unlisted ids are ignored silently. A value of the wrong type for a listed id throws
     * ClassCastException at the cast.
     */
    public void setFieldValue(short fieldId, Object value, ApiOnlineMessage message) {
        switch (fieldId) {
            case (short) -31160: {
                message.setUserId((String) value);
                break;
            }
            case (short) -29489: {
                message.setSynchRequestId((Long) value);
                break;
            }
            case (short) -28332: {
                message.setTimestamp((Long) value);
                break;
            }
            case (short) -23568: {
                message.setCounter((Long) value);
                break;
            }
            case (short) -23478: {
                message.setSourceServiceType((String) value);
                break;
            }
            case (short) 9208: {
                message.setAccountLoginId((String) value);
                break;
            }
            case (short) 15729: {
                message.setSourceNode((String) value);
                break;
            }
            case (short) 17261: {
                message.setRequestId((String) value);
                break;
            }
        }
    }

    /**
     * Does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ApiOnlineMessage message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns a fresh message for the caller to fill through setFieldValue.
     */
    public ApiOnlineMessage createNewInstance() {
        return new ApiOnlineMessage();
    }

    /**
     * No field uses lazy decoding, so the bytes are dropped for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ApiOnlineMessage message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ApiOnlineMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
