/*
 * Describes CustodianOnlineMessage to the DirectInvocationHandler base class: its own online flag
 * plus the eight inherited fields, each with a name, short id and type. The inherited fields use
 * the same ids as in the ApiOnlineMessage handler. init registers the table, and getFieldValue and
 * setFieldValue dispatch on those ids. createNewInstance provides the empty instance that
 * setFieldValue fills. The compressed and lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCustodianOnlineMessage extends DirectInvocationHandler<CustodianOnlineMessage> {

    private static final long serialVersionUID = 221999997991805398L;

    public void init() {
        FieldInfo<?> info;
        // online is registered with the primitive boolean.class, unlike the boxed types used for
        // the inherited fields.
        info = new FieldInfo<>("online", (short) -3412, boolean.class);
        addField(info);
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
     * Unknown ids return null. Cases are sorted by id, so -3412 for online sits between the
     * inherited ids.
     */
    public Object getFieldValue(short fieldId, CustodianOnlineMessage message) {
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
            // isOnline returns a primitive, so the value is boxed to a Boolean to fit the Object
            // return type.
            case (short) -3412: {
                return message.isOnline();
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

    public byte[] getCompressedFieldValue(short fieldId, CustodianOnlineMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Unlisted ids are ignored silently, and each cast must match the type registered in init.
     */
    public void setFieldValue(short fieldId, Object value, CustodianOnlineMessage message) {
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
            case (short) -3412: {
                // The cast result is unboxed for setOnline(boolean). A null value throws
                // NullPointerException, and a non-Boolean throws ClassCastException.
                message.setOnline((Boolean) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianOnlineMessage message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Uses the protected no-argument constructor, which is reachable because both classes share a
     * package. online stays false until id -3412 is set.
     */
    public CustodianOnlineMessage createNewInstance() {
        return new CustodianOnlineMessage();
    }

    /**
     * No lazy-decoding fields, so the bytes are dropped.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianOnlineMessage message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, CustodianOnlineMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
