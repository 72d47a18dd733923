/*
 * Maps the fields of a CapitalRequirementsInfoMessage to short numeric ids so generic binary
 * protocol code can read and write them without reflection. init registers each field's name, id
 * and Java type through addField; getFieldValue and setFieldValue then dispatch on those same ids
 * to the message's getters and setters. The compressed and lazy-decoding hooks have no cases, so
 * those paths return null or do nothing for every id. createNewInstance supplies the empty message
 * that setFieldValue fills in during decoding.
 */
package com.dalralix.dds3.transport.msg.exposure;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Binds the generic handler to CapitalRequirementsInfoMessage, so every message parameter below is
 * typed without casts.
 */
public class DirectInvocationHandlerCapitalRequirementsInfoMessage extends DirectInvocationHandler<CapitalRequirementsInfoMessage> {

    private static final long serialVersionUID = 222000000101539729L;

    /**
     * Registers all 20 fields: twelve BigDecimal amounts, then synchRequestId, timestamp and
     * counter as Long and five String identifiers. Each id and type passed here must match the
     * case and cast used for the same field in getFieldValue and setFieldValue. A mismatch would
     * make a registered field read as null or throw ClassCastException on write.
     */
    public void init() {
        FieldInfo<?> field = null;
        // One reusable local is reassigned per field; only the FieldInfo handed to addField
        // matters after each step.
        field = new FieldInfo<BigDecimal>("capitalRequirements", (short) -18757, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("exposureCurrencies", (short) -13608, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("netExposureXAU", (short) 547, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("netExposureXAG", (short) -24526, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("netExpCFD_IDX", (short) 14712, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("netGroupExpCFD_IDX", (short) 21178, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("netGroupExpCFD_CMD", (short) -22356, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("netExposureCrypto", (short) -16315, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("grossExposureXAGBanks", (short) 18712, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("grossExposureXAGClients", (short) 3082, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("grossExposureCommoditiesBanks", (short) -24434, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("grossExposureCommoditiesClients", (short) -24760, BigDecimal.class);
        addField(field);
        // The fields from here on are request and routing data (ids, source, timestamp, counter),
        // not exposure amounts, but they go through the same table.
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Returns the boxed value of the field with the given id, read straight from the message
     * through its getter. For example, id 547 yields getNetExposureXAU().
     */
    @Override
    public Object getFieldValue(short fieldId, CapitalRequirementsInfoMessage message) {
        switch (fieldId) {
        case -18757:
            return message.getCapitalRequirements();
        case -13608:
            return message.getExposureCurrencies();
        case 547:
            return message.getNetExposureXAU();
        case -24526:
            return message.getNetExposureXAG();
        case 14712:
            return message.getNetExpCFD_IDX();
        case 21178:
            return message.getNetGroupExpCFD_IDX();
        case -22356:
            return message.getNetGroupExpCFD_CMD();
        case -16315:
            return message.getNetExposureCrypto();
        case 18712:
            return message.getGrossExposureXAGBanks();
        case 3082:
            return message.getGrossExposureXAGClients();
        case -24434:
            return message.getGrossExposureCommoditiesBanks();
        case -24760:
            return message.getGrossExposureCommoditiesClients();
        case -29489:
            return message.getSynchRequestId();
        case -31160:
            return message.getUserId();
        case 17261:
            return message.getRequestId();
        case 9208:
            return message.getAccountLoginId();
        case 15729:
            return message.getSourceNode();
        case -23478:
            return message.getSourceServiceType();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        // An unregistered id returns null, which callers cannot tell apart from a registered field
        // whose value is null.
        default:
            return null;
        }
    }

    /**
     * No field of this message uses the compressed form: the switch has only a default, so every
     * id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CapitalRequirementsInfoMessage message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Writes a decoded value into the message, casting it to the type registered in init. A null
     * value passes through the cast and reaches the setter as null. A value of the wrong class
     * throws ClassCastException, for example a String passed for id -18757.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CapitalRequirementsInfoMessage message) {
        switch (fieldId) {
        case -18757:
            message.setCapitalRequirements((BigDecimal) value);
            break;
        case -13608:
            message.setExposureCurrencies((BigDecimal) value);
            break;
        case 547:
            message.setNetExposureXAU((BigDecimal) value);
            break;
        case -24526:
            message.setNetExposureXAG((BigDecimal) value);
            break;
        case 14712:
            message.setNetExpCFD_IDX((BigDecimal) value);
            break;
        case 21178:
            message.setNetGroupExpCFD_IDX((BigDecimal) value);
            break;
        case -22356:
            message.setNetGroupExpCFD_CMD((BigDecimal) value);
            break;
        case -16315:
            message.setNetExposureCrypto((BigDecimal) value);
            break;
        case 18712:
            message.setGrossExposureXAGBanks((BigDecimal) value);
            break;
        case 3082:
            message.setGrossExposureXAGClients((BigDecimal) value);
            break;
        case -24434:
            message.setGrossExposureCommoditiesBanks((BigDecimal) value);
            break;
        case -24760:
            message.setGrossExposureCommoditiesClients((BigDecimal) value);
            break;
        case -29489:
            // Long fields are cast to the boxed Long, so null is still accepted here.
            message.setSynchRequestId((Long) value);
            break;
        case -31160:
            message.setUserId((String) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        // Ids that are not registered are ignored silently and leave the message unchanged.
        default:
            break;
        }
    }

    /**
     * Like getCompressedFieldValue, this has no cases, so compressed bytes are dropped for every
     * id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CapitalRequirementsInfoMessage message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns a fresh message with every field unset, for setFieldValue to populate.
     */
    @Override
    public CapitalRequirementsInfoMessage createNewInstance() {
        return new CapitalRequirementsInfoMessage();
    }

    /**
     * No field is decoded lazily: the byte array is ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CapitalRequirementsInfoMessage message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns null for every id, because no field of this message has a lazily decoded byte form.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CapitalRequirementsInfoMessage message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
