/*
 * Maps each field of NsexSettingsMessage to a short numeric id and moves values in and out through
 * direct getter and setter calls. init registers every field's name, id and value type with the
 * DirectInvocationHandler base through addField. getFieldValue and setFieldValue then dispatch on
 * those same ids through switch statements. createNewInstance supplies the empty object that
 * setFieldValue fills. The id in init and in both switches must agree for each field; otherwise a
 * registered field reads back as null and any value written to it is dropped.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * The type argument lets each switch branch call NsexSettingsMessage's own getters and setters
 * without casting the message object.
 */
public class DirectInvocationHandlerNsexSettingsMessage extends DirectInvocationHandler<NsexSettingsMessage> {

    /**
     * If this handler is serialized, Java serialization checks this value on reading, so changing
     * it stops earlier serialized forms from loading.
     */
    private static final long serialVersionUID = 221999998249267720L;

    /**
     * Registers 41 fields with the base class, each as a FieldInfo holding the field name, its
     * short id and the Java type of its value. Every id here also appears as a case in
     * getFieldValue and in setFieldValue. Registration order differs from the order of the switch
     * cases, which has no effect on the switches.
     */
    public void init() {
        // Each FieldInfo is built raw, so its value type is carried by the Class argument rather
        // than by the generic parameter of FieldInfo<?>.
        FieldInfo<?> fieldInfo = new FieldInfo("accountId", (short) 16969, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("marketPlaceName", (short) -14757, String.class);
        addField(fieldInfo);
        // Boolean.TYPE is the Class object for primitive boolean, so this flag is described as a
        // primitive and not as the Boolean wrapper. The int settings below use Integer.TYPE in the
        // same way.
        fieldInfo = new FieldInfo("locked", (short) 8863, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lockAfterFirstExecution", (short) -22922, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("firstExecutionSlippage", (short) 27971, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("secondExecutionSlippage", (short) 25821, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("thirdExecutionSlippage", (short) -11675, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("fourthExecutionSlippage", (short) 28691, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("firstMarketAttempt", (short) -13579, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("delayForClosePosition", (short) -23313, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("delayForChangeZLCorrection", (short) -13754, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minZLOfferCount", (short) 16560, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("maxZLOfferCount", (short) 20554, Integer.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("zl2TimesValidationOnClose", (short) -19986, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("zl2TimesValidationOnOpen", (short) 13414, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("zlChangingValidationOnOpen", (short) -22178, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("zlChangingValidationOnClose", (short) 4023, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("zlChangingValidationOnCloseAllowEqual", (short) 15801, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("zlNSConfirmingOfferParticipationOpen", (short) -13889, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("zlConfirmingOfferParticipationClose", (short) 4395, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("onlyResetExposure", (short) 7402, Boolean.TYPE);
        addField(fieldInfo);
        // Registered with the wrapper Long.class instead of a primitive type, unlike the boolean
        // and int settings around it. The Long metadata fields at the end of the list are
        // registered the same way.
        fieldInfo = new FieldInfo("onlyResetExposureManualTime", (short) -29773, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountInfoExists", (short) 4512, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("takeProfitAmount", (short) 6031, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("stopLossAmount", (short) 768, java.math.BigDecimal.class);
        addField(fieldInfo);
        // Registered as the wrapper Integer.class, where the int settings above use Integer.TYPE.
        // The OvexSettingsMessage handler registers a field of the same name under a different id,
        // -14662, with Integer.TYPE.
        fieldInfo = new FieldInfo("exposureSharingPriority", (short) 27555, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("enabledExposureSharing", (short) 29524, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("useSharedExposure", (short) -12963, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("autoDayModeSwitch", (short) -25714, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("checkPriceBetterThenZLAndOldMarket", (short) -6572, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("closeExposureByTakeProfitPolicy", (short) 16273, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("blockedOpening", (short) -26969, Boolean.TYPE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("afterExecutionCheckInterval", (short) 20343, Integer.TYPE);
        addField(fieldInfo);
        // The eight fields from synchRequestId through counter carry the same names, ids and types
        // in this handler and in the OvexInstrumentSettingsMessage, OvexSettingsContainer and
        // OvexSettingsMessage handlers, so each of these ids stands for the same field across
        // those messages.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads one field by its id and returns the getter's result as an Object; a primitive boolean
     * or int result is autoboxed to Boolean or Integer. For example, id -26969 yields
     * isBlockedOpening() as a Boolean. An id that has no case falls to default and returns null,
     * which a caller cannot tell apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, NsexSettingsMessage object) {
        // Java accepts int literals as case labels in a switch on a short only when each literal
        // fits the range -32768 to 32767, and every label here does. Duplicate labels fail to
        // compile, so two fields can never share an id within one handler.
        switch (fieldId) {
            case 16969:
                return object.getAccountId();
            case 17261:
                return object.getRequestId();
            // The (short) cast leaves the value unchanged, because -31160 already lies in short
            // range. It matches the (short) -31160 registered for userId in init.
            case (short) -31160:
                return object.getUserId();
            case (short) -29773:
                return object.getOnlyResetExposureManualTime();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -26969:
                return object.isBlockedOpening();
            case (short) -25714:
                return object.isAutoDayModeSwitch();
            case 9208:
                return object.getAccountLoginId();
            // The cast does nothing for 25821 either, so labels written with and without the cast
            // select in the same way.
            case (short) 25821:
                return object.getSecondExecutionSlippage();
            case (short) 27971:
                return object.getFirstExecutionSlippage();
            case (short) -23313:
                return object.getDelayForClosePosition();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) -22922:
                return object.isLockAfterFirstExecution();
            case (short) 29524:
                return object.isEnabledExposureSharing();
            case (short) -22178:
                return object.isZlChangingValidationOnOpen();
            case (short) -19986:
                return object.isZl2TimesValidationOnClose();
            case (short) 16273:
                return object.isCloseExposureByTakeProfitPolicy();
            case (short) 16560:
                return object.getMinZLOfferCount();
            case 8863:
                return object.isLocked();
            case (short) 27555:
                return object.getExposureSharingPriority();
            case (short) 20554:
                return object.getMaxZLOfferCount();
            case (short) -14757:
                return object.getMarketPlaceName();
            case (short) 15729:
                return object.getSourceNode();
            case (short) -13889:
                return object.isZlNSConfirmingOfferParticipationOpen();
            case (short) -13754:
                return object.getDelayForChangeZLCorrection();
            case (short) -13579:
                return object.getFirstMarketAttempt();
            case 6031:
                return object.getTakeProfitAmount();
            case 28691:
                return object.getFourthExecutionSlippage();
            case 4023:
                return object.isZlChangingValidationOnClose();
            case 4395:
                return object.isZlConfirmingOfferParticipationClose();
            case 4512:
                return object.isAccountInfoExists();
            case 768:
                return object.getStopLossAmount();
            case 7402:
                return object.isOnlyResetExposure();
            case (short) -12963:
                return object.isUseSharedExposure();
            case 20343:
                return object.getAfterExecutionCheckInterval();
            case (short) 15801:
                return object.isZlChangingValidationOnCloseAllowEqual();
            case (short) -11675:
                return object.getThirdExecutionSlippage();
            case (short) 13414:
                return object.isZl2TimesValidationOnOpen();
            case (short) -6572:
                return object.isCheckPriceBetterThenZLAndOldMarket();
            // Any id not listed above ends here as null, including ids that only another message's
            // handler uses.
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, so this handler supplies no compressed byte form for any field.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, NsexSettingsMessage contents) {
        return null;
    }

    /**
     * Writes one field by its id: the incoming Object is cast to the field's wrapper type and then
     * passed to the setter. A value of the wrong type throws ClassCastException at the cast; for
     * example, a String sent for id 27971 fails the Integer cast. A null passes the cast, but if
     * the setter takes a primitive, unboxing it throws NullPointerException. An id with no case is
     * silently ignored, because the switch has no default.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, NsexSettingsMessage messageInstance) {
        switch (fieldId) {
            case 16969:
                messageInstance.setAccountId((String) fieldValue);
                break;
            case 17261:
                messageInstance.setRequestId((String) fieldValue);
                break;
            case (short) -31160:
                messageInstance.setUserId((String) fieldValue);
                break;
            case (short) -29773:
                // Cast to Long, matching the Long.class registered for this field in init, so the
                // wrapper reaches the setter as it is.
                messageInstance.setOnlyResetExposureManualTime((Long) fieldValue);
                break;
            case (short) -29489:
                messageInstance.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -28332:
                messageInstance.setTimestamp((Long) fieldValue);
                break;
            case (short) -26969:
                // Boolean flags arrive boxed and are cast to Boolean, the wrapper of the
                // Boolean.TYPE recorded for them in init.
                messageInstance.setBlockedOpening((Boolean) fieldValue);
                break;
            case (short) -25714:
                messageInstance.setAutoDayModeSwitch((Boolean) fieldValue);
                break;
            case 9208:
                messageInstance.setAccountLoginId((String) fieldValue);
                break;
            case (short) 25821:
                messageInstance.setSecondExecutionSlippage((Integer) fieldValue);
                break;
            case (short) 27971:
                messageInstance.setFirstExecutionSlippage((Integer) fieldValue);
                break;
            case (short) -23313:
                messageInstance.setDelayForClosePosition((Integer) fieldValue);
                break;
            case (short) -23568:
                messageInstance.setCounter((Long) fieldValue);
                break;
            case (short) -23478:
                messageInstance.setSourceServiceType((String) fieldValue);
                break;
            case (short) -22922:
                messageInstance.setLockAfterFirstExecution((Boolean) fieldValue);
                break;
            case (short) 29524:
                messageInstance.setEnabledExposureSharing((Boolean) fieldValue);
                break;
            case (short) -22178:
                messageInstance.setZlChangingValidationOnOpen((Boolean) fieldValue);
                break;
            case (short) -19986:
                messageInstance.setZl2TimesValidationOnClose((Boolean) fieldValue);
                break;
            case (short) 16273:
                messageInstance.setCloseExposureByTakeProfitPolicy((Boolean) fieldValue);
                break;
            case (short) 16560:
                messageInstance.setMinZLOfferCount((Integer) fieldValue);
                break;
            case 8863:
                messageInstance.setLocked((Boolean) fieldValue);
                break;
            case (short) 27555:
                messageInstance.setExposureSharingPriority((Integer) fieldValue);
                break;
            case (short) 20554:
                messageInstance.setMaxZLOfferCount((Integer) fieldValue);
                break;
            case (short) -14757:
                messageInstance.setMarketPlaceName((String) fieldValue);
                break;
            case (short) 15729:
                messageInstance.setSourceNode((String) fieldValue);
                break;
            case (short) -13889:
                messageInstance.setZlNSConfirmingOfferParticipationOpen((Boolean) fieldValue);
                break;
            case (short) -13754:
                messageInstance.setDelayForChangeZLCorrection((Integer) fieldValue);
                break;
            case (short) -13579:
                messageInstance.setFirstMarketAttempt((Integer) fieldValue);
                break;
            case 6031:
                // The BigDecimal is handed on as received; this method applies no scale change or
                // rounding.
                messageInstance.setTakeProfitAmount((BigDecimal) fieldValue);
                break;
            case 28691:
                messageInstance.setFourthExecutionSlippage((Integer) fieldValue);
                break;
            case 4023:
                messageInstance.setZlChangingValidationOnClose((Boolean) fieldValue);
                break;
            case 4395:
                messageInstance.setZlConfirmingOfferParticipationClose((Boolean) fieldValue);
                break;
            case 4512:
                messageInstance.setAccountInfoExists((Boolean) fieldValue);
                break;
            case 768:
                messageInstance.setStopLossAmount((BigDecimal) fieldValue);
                break;
            case 7402:
                messageInstance.setOnlyResetExposure((Boolean) fieldValue);
                break;
            case (short) -12963:
                messageInstance.setUseSharedExposure((Boolean) fieldValue);
                break;
            case 20343:
                messageInstance.setAfterExecutionCheckInterval((Integer) fieldValue);
                break;
            case (short) 15801:
                messageInstance.setZlChangingValidationOnCloseAllowEqual((Boolean) fieldValue);
                break;
            case (short) -11675:
                messageInstance.setThirdExecutionSlippage((Integer) fieldValue);
                break;
            case (short) 13414:
                messageInstance.setZl2TimesValidationOnOpen((Boolean) fieldValue);
                break;
            case (short) -6572:
                messageInstance.setCheckPriceBetterThenZLAndOldMarket((Boolean) fieldValue);
                break;
        }
    }

    /**
     * The empty body discards raw compressed bytes for any id and leaves the message unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] rawData,
            NsexSettingsMessage contents) {
    }

    /**
     * Each call builds a separate NsexSettingsMessage with its no-argument constructor, so objects
     * filled through setFieldValue share no state through this method.
     */
    @Override
    public NsexSettingsMessage createNewInstance() {
        return new NsexSettingsMessage();
    }

    /**
     * The empty body stores no lazily decoded raw bytes on the message, whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] rawValue,
            NsexSettingsMessage messageInstance) {
    }

    /**
     * Returns null for every id, so no field yields raw bytes for lazy decoding here.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NsexSettingsMessage contents) {
        return null;
    }

}
