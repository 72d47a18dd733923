/*
 * Maps each field of an NsexInstrumentSettingsMessage to a short numeric id for the binary
 * protocol layer. init registers name, id and type for each field with addField. getFieldValue
 * reads a field by id through its getter, and setFieldValue writes one after casting the incoming
 * Object to the field's boxed type. createNewInstance supplies an empty message to fill. The
 * container handler carries a list of these messages, and the compressed and lazy-decoding hooks
 * handle no id.
 */
package com.dalralix.msg.router.settings;

/**
 * The type argument binds every targetObject parameter to NsexInstrumentSettingsMessage, so the
 * switch bodies call its accessors directly.
 */
public class DirectInvocationHandlerNsexInstrumentSettingsMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage> {
    /**
     * Checked by Java serialization when a handler instance is read back; a mismatch throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = 222000002129059361L;
    /**
     * Each id registered here appears as a case label in both getFieldValue and setFieldValue, and
     * adding or renaming a field must keep the three in step. If the switches lack an id, reads of
     * that field return null and writes vanish through default, with no error raised.
     */
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> info;
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("instrument", (short)12424, String.class);
        addField(info);
        // The boolean fields are registered with boolean.class: locked, showNightMode,
        // exposureResetEnabled, useCrossRates and both ignoreOfferTime flags. setFieldValue still
        // receives them as Boolean, and getFieldValue reads them through is-prefixed getters.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("locked", (short)8863, boolean.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("nightMaxExposure", (short)9381, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("dayMaxExposure", (short)-15443, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("dayMinExposure", (short)-27142, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("nightMinExposure", (short)-19718, java.math.BigDecimal.class);
        addField(info);
        // executorCountToConfirm is the only int.class field in this handler; the set path casts
        // its value to Integer.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("executorCountToConfirm", (short)28527, int.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("dayLotAmount", (short)24936, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("nightLotAmount", (short)6322, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("showNightMode", (short)-23395, boolean.class);
        addField(info);
        // lotAmountCoeficient1 and lotAmountCoeficient2 are separate fields with their own ids
        // (-32381 and -24151), and they keep the spelling used by their accessors.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("lotAmountCoeficient1", (short)-32381, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("lotAmountCoeficient2", (short)-24151, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("minimalLotAmount", (short)-10444, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("maximalPriceChange", (short)20473, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("maximalDistanceBestOfferExecutorPrice", (short)-7394, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("minimalDistanceBetweenSideOffers", (short)-175, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("commission", (short)24777, java.math.BigDecimal.class);
        addField(info);
        // The five zlCorrection fields share a name prefix but have unrelated ids, so the id, not
        // the name, selects the switch case.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("zlCorrection", (short)8009, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("zlCorrectionForSharing", (short)-31174, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("zlCorrectionToResetExposure", (short)29381, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("zlCorrectionAfterTimeout", (short)5320, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("zlCorrectionForClose", (short)7210, java.math.BigDecimal.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("exposureResetEnabled", (short)-12220, boolean.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("useCrossRates", (short)18495, boolean.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("ignoreOfferTimeForClose", (short)15380, boolean.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("ignoreOfferTimeForOpen", (short)15076, boolean.class);
        addField(info);
        // From synchRequestId to counter, the names and ids repeat unchanged in the Mmex settings
        // and container handlers, for example -29489 for synchRequestId in all three.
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
     * Looks up id in the switch and returns what the matching getter returns, boxed when
     * primitive. For example, id 12424 returns getInstrument() and id 8863 returns isLocked() as a
     * Boolean. Any id with no case returns null, the same result as a field whose value is null.
     */
    @java.lang.Override
    public java.lang.Object getFieldValue(short id, com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage targetObject) {
        // Labels are sorted from -32381 up to 29381 for readability only; Java matches a switch by
        // value, not by order. Every label must fit in a short, or the switch on a short id will
        // not compile.
        switch (id) {
            case -32381: return targetObject.getLotAmountCoeficient1();
            case -31174: return targetObject.getZlCorrectionForSharing();
            case -31160: return targetObject.getUserId();
            case -29489: return targetObject.getSynchRequestId();
            case -28332: return targetObject.getTimestamp();
            case -27142: return targetObject.getDayMinExposure();
            case -24151: return targetObject.getLotAmountCoeficient2();
            case -23568: return targetObject.getCounter();
            case -23478: return targetObject.getSourceServiceType();
            // Boolean fields use is-prefixed getters, so changing a boolean field means touching a
            // differently named accessor than the get pattern suggests.
            case -23395: return targetObject.isShowNightMode();
            case -19718: return targetObject.getNightMinExposure();
            case -15443: return targetObject.getDayMaxExposure();
            case -12220: return targetObject.isExposureResetEnabled();
            case -10444: return targetObject.getMinimalLotAmount();
            case -7394: return targetObject.getMaximalDistanceBestOfferExecutorPrice();
            case -175: return targetObject.getMinimalDistanceBetweenSideOffers();
            case 5320: return targetObject.getZlCorrectionAfterTimeout();
            case 6322: return targetObject.getNightLotAmount();
            case 7210: return targetObject.getZlCorrectionForClose();
            case 8009: return targetObject.getZlCorrection();
            case 8863: return targetObject.isLocked();
            case 9208: return targetObject.getAccountLoginId();
            case 9381: return targetObject.getNightMaxExposure();
            case 12424: return targetObject.getInstrument();
            case 15076: return targetObject.isIgnoreOfferTimeForOpen();
            case 15380: return targetObject.isIgnoreOfferTimeForClose();
            case 15729: return targetObject.getSourceNode();
            case 17261: return targetObject.getRequestId();
            case 18495: return targetObject.isUseCrossRates();
            case 20473: return targetObject.getMaximalPriceChange();
            case 24777: return targetObject.getCommission();
            case 24936: return targetObject.getDayLotAmount();
            case 28527: return targetObject.getExecutorCountToConfirm();
            case 29381: return targetObject.getZlCorrectionToResetExposure();
            // Reached for any unregistered id, including the shared ids of other message types
            // that this handler does not list.
            default: return null;
        }
    }

    /**
     * Only the default branch exists, so every id yields null; none of this message's fields is
     * stored compressed.
     */
    @java.lang.Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage targetObject) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Writes one field: the switch picks the setter by id and casts value to that field's boxed
     * type first. For example, id 24777 with a BigDecimal of 0.5 calls setCommission with it.
     * Passing an Integer for that id throws ClassCastException before the setter runs.
     */
    @java.lang.Override
    public void setFieldValue(short id, java.lang.Object value, com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage targetObject) {
        // The labels mirror getFieldValue one for one, so a field readable by id is also writable
        // by that id.
        switch (id) {
            case -32381:
                targetObject.setLotAmountCoeficient1((java.math.BigDecimal) value);
                break;
            case -31174:
                targetObject.setZlCorrectionForSharing((java.math.BigDecimal) value);
                break;
            case -31160:
                targetObject.setUserId((String) value);
                break;
            case -29489:
                targetObject.setSynchRequestId((Long) value);
                break;
            case -28332:
                targetObject.setTimestamp((Long) value);
                break;
            case -27142:
                targetObject.setDayMinExposure((java.math.BigDecimal) value);
                break;
            case -24151:
                targetObject.setLotAmountCoeficient2((java.math.BigDecimal) value);
                break;
            case -23568:
                targetObject.setCounter((Long) value);
                break;
            case -23478:
                targetObject.setSourceServiceType((String) value);
                break;
            case -23395:
                // The boolean fields are cast to Boolean here even though init registers them with
                // boolean.class.
                targetObject.setShowNightMode((java.lang.Boolean) value);
                break;
            case -19718:
                targetObject.setNightMinExposure((java.math.BigDecimal) value);
                break;
            case -15443:
                targetObject.setDayMaxExposure((java.math.BigDecimal) value);
                break;
            case -12220:
                targetObject.setExposureResetEnabled((java.lang.Boolean) value);
                break;
            case -10444:
                targetObject.setMinimalLotAmount((java.math.BigDecimal) value);
                break;
            case -7394:
                targetObject.setMaximalDistanceBestOfferExecutorPrice((java.math.BigDecimal) value);
                break;
            case -175:
                targetObject.setMinimalDistanceBetweenSideOffers((java.math.BigDecimal) value);
                break;
            case 5320:
                targetObject.setZlCorrectionAfterTimeout((java.math.BigDecimal) value);
                break;
            case 6322:
                targetObject.setNightLotAmount((java.math.BigDecimal) value);
                break;
            case 7210:
                targetObject.setZlCorrectionForClose((java.math.BigDecimal) value);
                break;
            case 8009:
                targetObject.setZlCorrection((java.math.BigDecimal) value);
                break;
            case 8863:
                targetObject.setLocked((java.lang.Boolean) value);
                break;
            case 9208:
                targetObject.setAccountLoginId((String) value);
                break;
            case 9381:
                targetObject.setNightMaxExposure((java.math.BigDecimal) value);
                break;
            case 12424:
                targetObject.setInstrument((String) value);
                break;
            case 15076:
                targetObject.setIgnoreOfferTimeForOpen((java.lang.Boolean) value);
                break;
            case 15380:
                targetObject.setIgnoreOfferTimeForClose((java.lang.Boolean) value);
                break;
            case 15729:
                targetObject.setSourceNode((String) value);
                break;
            case 17261:
                targetObject.setRequestId((String) value);
                break;
            case 18495:
                targetObject.setUseCrossRates((java.lang.Boolean) value);
                break;
            case 20473:
                targetObject.setMaximalPriceChange((java.math.BigDecimal) value);
                break;
            case 24777:
                targetObject.setCommission((java.math.BigDecimal) value);
                break;
            case 24936:
                targetObject.setDayLotAmount((java.math.BigDecimal) value);
                break;
            case 28527:
                // The int.class field arrives as an Integer, so the caller supplies it boxed.
                targetObject.setExecutorCountToConfirm((java.lang.Integer) value);
                break;
            case 29381:
                targetObject.setZlCorrectionToResetExposure((java.math.BigDecimal) value);
                break;
            // An unregistered id leaves targetObject unchanged and raises nothing.
            default: break;
        }
    }

    /**
     * Ignores every id, as only default exists, matching getCompressedFieldValue returning null
     * for all ids.
     */
    @java.lang.Override
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage targetObject) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns a new, separate message from the no-argument constructor on every call; nothing is
     * cached or shared.
     */
    @java.lang.Override
    public com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage createNewInstance() {
        return new com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage();
    }

    /**
     * No id is handled, so lazily decoded bytes are never stored on the message.
     */
    @java.lang.Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage targetObject) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns null for every id, consistent with setLazyDecodingFieldValue keeping nothing.
     */
    @java.lang.Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage targetObject) {
        switch (fieldId) {
            default: return null;
        }
    }
}
