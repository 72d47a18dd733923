/*
 * Maps each field of an MmexSettingsMessage to a short numeric id for the binary protocol layer.
 * init registers each field's name, id and Java type through addField. getFieldValue and
 * setFieldValue then dispatch on those same ids to the message's getters and setters, and
 * createNewInstance returns a new message for setFieldValue to fill. The compressed and
 * lazy-decoding hooks handle no id, so every field goes through the plain get and set paths.
 */
package com.dalralix.msg.router.settings;

/**
 * The type argument fixes targetObject to MmexSettingsMessage in every override, so each getter
 * and setter below is a direct call the compiler checks.
 */
public class DirectInvocationHandlerMmexSettingsMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.msg.router.settings.MmexSettingsMessage> {
    /**
     * Java serialization compares this value when a handler is read back; a stream written under a
     * different value fails with InvalidClassException.
     */
    private static final long serialVersionUID = 222000000781206413L;
    /**
     * Registers each field as a name, a short id and a declared type. Each id here has a matching
     * case in getFieldValue and setFieldValue, and that must stay true. An id registered without a
     * case would read as null and drop every write, because both switches fall through to default.
     */
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> info;
        // The value after the short cast is what the switches match. A literal outside
        // -32768..32767 would wrap: (short)40000 becomes -25536.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("fundAccount", (short)15296, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountId", (short)16969, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("avaliableMargin", (short)-2640, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("custodianUser", (short)-24435, String.class);
        addField(info);
        // enabled and leverage are registered with the primitive classes boolean.class and
        // int.class, yet setFieldValue receives them boxed and casts to Boolean and Integer.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("enabled", (short)19890, boolean.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountCurrency", (short)-63, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("marketPlaceName", (short)-14757, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("minTradeAmount", (short)-23174, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("maxTradeAmount", (short)5124, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("leverage", (short)-6108, int.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("dalralixFundRatio", (short)32504, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("marginReserverAmount", (short)-466, java.math.BigDecimal.class);
        addField(info);
        // The last eight registrations, synchRequestId through counter, use the same names and ids
        // in the other two handlers here. Changing one of these ids only here would break that
        // match.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("userId", (short)-31160, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("requestId", (short)17261, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountLoginId", (short)9208, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceNode", (short)15729, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("timestamp", (short)-28332, Long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("counter", (short)-23568, Long.class);
        addField(info);
    }

    /**
     * Dispatches on id to the matching getter and returns the result as Object, boxed if
     * primitive. For example, id -6108 returns getLeverage(). An unregistered id such as 1 returns
     * null through default, which a caller cannot tell apart from a field that holds null.
     */
    @java.lang.Override
    public java.lang.Object getFieldValue(short id, com.dalralix.msg.router.settings.MmexSettingsMessage targetObject) {
        // Cases run in ascending id order, which Java does not require. A duplicate label would
        // not compile, so ids stay unique within this handler.
        switch (id) {
            case -31160: return targetObject.getUserId();
            case -29489: return targetObject.getSynchRequestId();
            case -28332: return targetObject.getTimestamp();
            case -24435: return targetObject.getCustodianUser();
            case -23568: return targetObject.getCounter();
            case -23478: return targetObject.getSourceServiceType();
            case -23174: return targetObject.getMinTradeAmount();
            case -14757: return targetObject.getMarketPlaceName();
            case -6108: return targetObject.getLeverage();
            case -2640: return targetObject.getAvaliableMargin();
            case -466: return targetObject.getMarginReserverAmount();
            case -63: return targetObject.getAccountCurrency();
            case 5124: return targetObject.getMaxTradeAmount();
            case 9208: return targetObject.getAccountLoginId();
            case 15296: return targetObject.getFundAccount();
            case 15729: return targetObject.getSourceNode();
            case 16969: return targetObject.getAccountId();
            case 17261: return targetObject.getRequestId();
            case 19890: return targetObject.isEnabled();
            case 32504: return targetObject.getDalralixFundRatio();
            default: return null;
        }
    }

    /**
     * Only default exists, so this returns null for every id: no field of this message has a
     * compressed form here.
     */
    @java.lang.Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.msg.router.settings.MmexSettingsMessage targetObject) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts value to the field's boxed type and passes it to the setter. A value of the wrong type
     * throws ClassCastException at the cast, for example a String for id -466. An unregistered id
     * is ignored without error.
     */
    @java.lang.Override
    public void setFieldValue(short id, java.lang.Object value, com.dalralix.msg.router.settings.MmexSettingsMessage targetObject) {
        switch (id) {
            case -31160:
                targetObject.setUserId((String) value);
                break;
            case -29489:
                targetObject.setSynchRequestId((Long) value);
                break;
            case -28332:
                targetObject.setTimestamp((Long) value);
                break;
            case -24435:
                targetObject.setCustodianUser((String) value);
                break;
            case -23568:
                targetObject.setCounter((Long) value);
                break;
            case -23478:
                targetObject.setSourceServiceType((String) value);
                break;
            case -23174:
                targetObject.setMinTradeAmount((java.math.BigDecimal) value);
                break;
            case -14757:
                targetObject.setMarketPlaceName((String) value);
                break;
            // leverage is registered as int.class, but the cast expects an Integer, so callers
            // pass boxed values.
            case -6108:
                targetObject.setLeverage((java.lang.Integer) value);
                break;
            case -2640:
                targetObject.setAvaliableMargin((java.math.BigDecimal) value);
                break;
            case -466:
                targetObject.setMarginReserverAmount((java.math.BigDecimal) value);
                break;
            case -63:
                targetObject.setAccountCurrency((String) value);
                break;
            case 5124:
                targetObject.setMaxTradeAmount((java.math.BigDecimal) value);
                break;
            case 9208:
                targetObject.setAccountLoginId((String) value);
                break;
            case 15296:
                targetObject.setFundAccount((String) value);
                break;
            case 15729:
                targetObject.setSourceNode((String) value);
                break;
            case 16969:
                targetObject.setAccountId((String) value);
                break;
            case 17261:
                targetObject.setRequestId((String) value);
                break;
            case 19890:
                targetObject.setEnabled((java.lang.Boolean) value);
                break;
            case 32504:
                targetObject.setDalralixFundRatio((java.math.BigDecimal) value);
                break;
            default: break;
        }
    }

    /**
     * Ignores every id; this matches getCompressedFieldValue returning null for all ids.
     */
    @java.lang.Override
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.msg.router.settings.MmexSettingsMessage targetObject) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Each call builds a new message with the no-argument constructor; the handler keeps no
     * reference to it.
     */
    @java.lang.Override
    public com.dalralix.msg.router.settings.MmexSettingsMessage createNewInstance() {
        return new com.dalralix.msg.router.settings.MmexSettingsMessage();
    }

    /**
     * No field is decoded lazily here, so every id is ignored.
     */
    @java.lang.Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.msg.router.settings.MmexSettingsMessage targetObject) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns null for every id, consistent with setLazyDecodingFieldValue storing nothing.
     */
    @java.lang.Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.msg.router.settings.MmexSettingsMessage targetObject) {
        switch (fieldId) {
            default: return null;
        }
    }
}
