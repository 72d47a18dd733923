/*
 * Binds each field of an InstrumentSubscriptionResult to a short id so that a generic binary
 * handler can read and write it without naming its getters. The result holds several nested
 * objects: a SubscribeResult, an InstrumentStatusUpdateMessage, a CurrencyMarket tick,
 * InstrumentInfo, FxSentimentIndex and RolloverDetails. It also holds two Maps, a Set and nine
 * common fields, which keep the same ids as in the other handlers of this package. init registers
 * eighteen descriptors, and getFieldValue and setFieldValue dispatch on the same eighteen ids, so
 * adding a field means changing all three methods.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerInstrumentSubscriptionResult extends DirectInvocationHandler<InstrumentSubscriptionResult> {
    /**
     * Java serialization compares this value when it deserializes an instance, so changing it
     * makes earlier serialized handlers unreadable.
     */
    private static final long serialVersionUID = 222000000811905528L;

    /**
     * Default constructor.
     */
    public DirectInvocationHandlerInstrumentSubscriptionResult() {
        super();
    }

    /**
     * Initialization.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // A descriptor records only the raw class. For Map and Set fields it carries no element
        // types, so the contents of firstTimes, splits and holidaySchedule are not described by
        // this handler.
        fieldInfo = new FieldInfo<>("subscribeToTicksResult", (short) 21662, SubscribeResult.class);
        addField(fieldInfo);
        // Nested types such as InstrumentStatusUpdateMessage are registered as a single field by
        // class. This handler lists none of their inner fields.
        fieldInfo = new FieldInfo<>("instrumentStatus", (short) -22258, InstrumentStatusUpdateMessage.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastTick", (short) 12521, CurrencyMarket.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrumentInfo", (short) -4609, InstrumentInfo.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("firstTimes", (short) -4359, Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("splits", (short) -28370, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastFxSentimentIndex", (short) -9141, FxSentimentIndex.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastRolloverDetails", (short) 26708, RolloverDetails.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("holidaySchedule", (short) -11433, Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Gets the field value via getters.
     */
    @Override
    public Object getFieldValue(short fieldId, InstrumentSubscriptionResult message) {
        // Dispatches on the id, with cases sorted by numeric value. For example, 12521 returns
        // message.getLastTick() and 21662 returns getSubscribeToTicksResult(). Any other id yields
        // null, the same result as a field that holds null.
        switch (fieldId) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28370:
            return message.getSplits();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -22258:
            return message.getInstrumentStatus();
        case -11433:
            return message.getHolidaySchedule();
        case -9141:
            return message.getLastFxSentimentIndex();
        case -4609:
            return message.getInstrumentInfo();
        case -4359:
            return message.getFirstTimes();
        case 9208:
            return message.getAccountLoginId();
        case 12521:
            return message.getLastTick();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 21662:
            return message.getSubscribeToTicksResult();
        case 26708:
            return message.getLastRolloverDetails();
        case 28132:
            return message.getSessionId();
        default:
            return null;
        }
    }

    /**
     * Gets the field's compressed value via getters.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentSubscriptionResult message) {
        // No field here has a compressed form, so every id returns null.
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Sets the field value via setters.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentSubscriptionResult message) {
        // Casts the value to the class that init registered for the id before calling the setter.
        // A value of a different runtime type throws ClassCastException before that setter runs,
        // while null passes through to the setter.
        switch (fieldId) {
        case -31160:
            message.setUserId((String) value);
            break;
        case -29489:
            message.setSynchRequestId((Long) value);
            break;
        case -28370:
            // The raw Set cast, like the Map casts for -11433 and -4359, checks only the
            // collection type and not its elements.
            message.setSplits((Set) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case -22258:
            message.setInstrumentStatus((InstrumentStatusUpdateMessage) value);
            break;
        case -11433:
            message.setHolidaySchedule((Map) value);
            break;
        case -9141:
            message.setLastFxSentimentIndex((FxSentimentIndex) value);
            break;
        case -4609:
            message.setInstrumentInfo((InstrumentInfo) value);
            break;
        case -4359:
            message.setFirstTimes((Map) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 12521:
            message.setLastTick((CurrencyMarket) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 21662:
            message.setSubscribeToTicksResult((SubscribeResult) value);
            break;
        case 26708:
            message.setLastRolloverDetails((RolloverDetails) value);
            break;
        case 28132:
            message.setSessionId((String) value);
            break;
        // Ids not listed are ignored silently.
        default:
            break;
        }
    }

    /**
     * Sets the field compressed value via setters.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSubscriptionResult message) {
    }

    /**
     * Creates the decoding object instance.
     */
    @Override
    public InstrumentSubscriptionResult createNewInstance() {
        // Each call builds a fresh, empty result for decoding to fill, and no instance is reused.
        return new InstrumentSubscriptionResult();
    }

    /**
     * Sets lazy decoding field value.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSubscriptionResult message) {
        // With no cases, lazy-decoded bytes are discarded for every id.
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Gets lazy decoding field value.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSubscriptionResult message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
