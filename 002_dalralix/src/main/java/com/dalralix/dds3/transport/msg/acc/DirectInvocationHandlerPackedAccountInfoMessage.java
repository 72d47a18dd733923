/*
 * Maps PackedAccountInfoMessage fields to short numeric codes so a binary protocol layer can read
 * and write them by code through direct getter and setter calls rather than by name. init
 * registers eleven fields, each with a name, a code and a Java type, and getFieldValue and
 * setFieldValue switch on the same codes, so the three lists must stay in step. The seven codes
 * from synchRequestId to counter are the same values the SetlQuote handler uses for its fields of
 * those names. The compressed and lazy-decoding hooks handle no code, and createNewInstance
 * supplies the empty message that setFieldValue then fills.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPackedAccountInfoMessage
     extends DirectInvocationHandler<PackedAccountInfoMessage> {

    private static final long serialVersionUID = 221999997881331618L;

    @Override
    public void init() {
        // Each FieldInfo is built and passed to the inherited addField before the variable is
        // reused for the next one. Adding a field means an entry here plus a case with the same
        // code in both switches below.
        FieldInfo<?> info;
        info = new FieldInfo<java.util.List>("groups", (short) -17942, java.util.List.class);
        addField(info);
        info = new FieldInfo<java.util.List>("orders", (short) -23746, java.util.List.class);
        addField(info);
        info = new FieldInfo<com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit>("account", (short) -2970, com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit.class);
        addField(info);
        info = new FieldInfo<java.lang.Long>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("userId", (short) -31160, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("requestId", (short) 17261, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("sourceNode", (short) 15729, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.Long>("timestamp", (short) -28332, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<java.lang.Long>("counter", (short) -23568, java.lang.Long.class);
        addField(info);
    }

    /**
     * Picks the getter by code and returns its value as an Object, so Long fields come back boxed.
     * An unknown code returns null, which a caller cannot tell apart from a known field whose
     * value is null.
     */
    @Override
    public Object getFieldValue(short fieldCode,
                                  PackedAccountInfoMessage message) {
        switch( fieldCode) {
            case (short) -17942:
                return message.getGroups();
            case (short) -23746:
                return message.getOrders();
            case (short) -2970:
                return message.getAccount();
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
            default:
                return null;
        }
    }

    /**
     * The switch has no case, so every code returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode,
              PackedAccountInfoMessage message) {
        switch( fieldCode) {
            default:
                return null;
        }
    }

    /**
     * Casts fieldValue to the type registered for that code in init and passes it to the setter. A
     * null value passes the cast and clears the field. A value of another type throws
     * ClassCastException. An unknown code leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldCode,
                                Object fieldValue,
                                PackedAccountInfoMessage message) {
        switch( fieldCode) {
            case (short) -17942:
                // The raw List cast does not check element types, so a list holding any kind of
                // element is stored as given.
                message.setGroups((java.util.List) fieldValue);
                break;
            case (short) -23746:
                message.setOrders((java.util.List) fieldValue);
                break;
            case (short) -2970:
                message.setAccount((com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit) fieldValue);
                break;
            case (short) -29489:
                message.setSynchRequestId((java.lang.Long) fieldValue);
                break;
            case (short) -31160:
                message.setUserId((java.lang.String) fieldValue);
                break;
            case (short) 17261:
                message.setRequestId((java.lang.String) fieldValue);
                break;
            case (short) 9208:
                message.setAccountLoginId((java.lang.String) fieldValue);
                break;
            case (short) 15729:
                message.setSourceNode((java.lang.String) fieldValue);
                break;
            case (short) -23478:
                message.setSourceServiceType((java.lang.String) fieldValue);
                break;
            case (short) -28332:
                message.setTimestamp((java.lang.Long) fieldValue);
                break;
            case (short) -23568:
                message.setCounter((java.lang.Long) fieldValue);
                break;
            default:
                break;
        }
    }

    /**
     * No code has a case, so the compressed bytes are ignored and the message is left as it was.
     */
    @Override
    public void setCompressedFieldValue(short fieldCode,
              byte[] compressedValue,
              PackedAccountInfoMessage message) {
        switch( fieldCode) {
            default:
                break;
        }
    }

    /**
     * Returns a new message with only the values its own constructor sets.
     */
    @Override
    public PackedAccountInfoMessage createNewInstance() {
        return new PackedAccountInfoMessage();
    }

    /**
     * Every code falls to the default, so lazyFieldValue is never applied to the message.
     */
    @Override
    public void setLazyDecodingFieldValue(final short fieldCode,
            final byte[] lazyFieldValue,
            final PackedAccountInfoMessage message) {
        switch( fieldCode) {
            default:
                break;
        }
    }

    /**
     * The only branch is a default that breaks, so null is returned for any code.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(final short fieldCode,
            final PackedAccountInfoMessage message) {
        switch( fieldCode) {
            default:
                break;
        }
        return null;
    }
}
