/*
 * Describes InitRequestMessage to the DirectInvocationHandler base class. It has five fields of
 * its own: three boolean flags, a set of user ids and a session id. It also has the same eight
 * inherited fields and ids as the other handlers in this package. init registers name, id and type
 * for each field, plus an extra Boolean value for the three flags. getFieldValue and setFieldValue
 * dispatch on those ids, and createNewInstance supplies the empty message they fill. The
 * compressed and lazy-decoding hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInitRequestMessage extends DirectInvocationHandler<InitRequestMessage> {

    private static final long serialVersionUID = 221999999086651032L;

    public void init() {
        FieldInfo<?> info;
        // The three flags pass a fourth Boolean argument to FieldInfo: true for sendGroups and
        // sendSettlementPrices, false for sendPacked. Every other field uses the three-argument
        // form.
        info = new FieldInfo<>("sendGroups", (short) 7369, boolean.class, Boolean.valueOf(true));
        addField(info);
        info = new FieldInfo<>("sendPacked", (short) -13069, boolean.class, Boolean.valueOf(false));
        addField(info);
        info = new FieldInfo<>("sendSettlementPrices", (short) 16406, boolean.class, Boolean.valueOf(true));
        addField(info);
        // Registered as a raw Set, so no element type is recorded for userIdList.
        info = new FieldInfo<>("userIdList", (short) 4758, java.util.Set.class);
        addField(info);
        info = new FieldInfo<>("sessionId", (short) 28132, java.lang.String.class);
        addField(info);
        // From here on, the ids and types match the inherited fields in the other two handlers,
        // for example -29489 for synchRequestId. The common fields therefore keep one id across
        // these message types.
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
     * Cases run in ascending id order, from -31160 up to 28132; any id not listed returns null.
     */
    public Object getFieldValue(short fieldId, InitRequestMessage message) {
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
            case (short) -13069: {
                return message.isSendPacked();
            }
            case (short) 4758: {
                return message.getUserIdList();
            }
            case (short) 7369: {
                return message.isSendGroups();
            }
            case (short) 9208: {
                return message.getAccountLoginId();
            }
            case (short) 15729: {
                return message.getSourceNode();
            }
            case (short) 16406: {
                return message.isSendSettlementPrices();
            }
            case (short) 17261: {
                return message.getRequestId();
            }
            case (short) 28132: {
                return message.getSessionId();
            }
            default:
                return null;
        }
    }

    /**
     * Only the default branch exists, so every id gives null.
     */
    public byte[] getCompressedFieldValue(short fieldId, InitRequestMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Unlisted ids are ignored silently. Each case casts to the type registered in init, and any
     * other type throws ClassCastException.
     */
    public void setFieldValue(short fieldId, Object value, InitRequestMessage message) {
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
            case (short) -13069: {
                // The three flag cases require a Boolean value; anything else fails at the cast.
                message.setSendPacked((Boolean) value);
                break;
            }
            case (short) 4758: {
                // The raw Set cast checks only that the value is a Set. The element types are not
                // checked here.
                message.setUserIdList((java.util.Set) value);
                break;
            }
            case (short) 7369: {
                message.setSendGroups((Boolean) value);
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
            case (short) 16406: {
                message.setSendSettlementPrices((Boolean) value);
                break;
            }
            case (short) 17261: {
                message.setRequestId((String) value);
                break;
            }
            case (short) 28132: {
                // sessionId has the highest id, 28132, so it is the last case.
                message.setSessionId((String) value);
                break;
            }
        }
    }

    /**
     * Does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, InitRequestMessage message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns a fresh message for the caller to populate through setFieldValue.
     */
    public InitRequestMessage createNewInstance() {
        return new InitRequestMessage();
    }

    /**
     * No lazy-decoding fields, so the bytes are dropped for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InitRequestMessage message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, InitRequestMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
