/*
 * Maps each field of a CapitalRequirementsInfoMessage to a short numeric id and a value class, and
 * reads or writes that field by id through the message's own getter or setter. init registers
 * nineteen FieldInfo entries through addField. getFieldValue and setFieldValue switch on the same
 * ids, so every id added in init needs a matching case in both switches, with a setter cast equal
 * to the registered class. The compressed and lazy-decoding hooks have only a default branch, so
 * no field of this message passes through them. createNewInstance supplies the empty message that
 * setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.exposure;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerCapitalRequirementsInfoMessage extends DirectInvocationHandler<CapitalRequirementsInfoMessage> {

    /**
     * Java serialization version id of this handler class; changing it breaks reading instances
     * serialized under the old value.
     */
    private static final long serialVersionUID = 222000000101539729L;

    /**
     * Registers the eleven BigDecimal amounts first and then the eight header fields. The switches
     * below list the same ids in ascending numeric order instead, which does not change behaviour
     * because each id matches exactly one case.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo = new FieldInfo("capitalRequirements", (short) -18757, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("exposureCurrencies", (short) -13608, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("netExposureXAU", (short) 547, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("netExposureXAG", (short) -24526, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("netExpCFD_IDX", (short) 14712, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("netGroupExpCFD_IDX", (short) 21178, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("netGroupExpCFD_CMD", (short) -22356, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("grossExposureXAGBanks", (short) 18712, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("grossExposureXAGClients", (short) 3082, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("grossExposureCommoditiesBanks", (short) -24434, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("grossExposureCommoditiesClients", (short) -24760, BigDecimal.class);
        addField(fieldInfo);
        // From here on the header fields use the same names, ids and classes in every handler in
        // this document, for example synchRequestId is -29489 with Long and userId is -31160 with
        // String.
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
     * Finds the id in the switch and returns the getter's result as it is. An id not registered in
     * init, for example 999, falls to default and yields null, which looks the same to a caller as
     * a registered field whose value is null.
     */
    @Override
    public Object getFieldValue(short index, CapitalRequirementsInfoMessage object) {
        switch (index) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -24760:
                return object.getGrossExposureCommoditiesClients();
            case (short) -24526:
                return object.getNetExposureXAG();
            case (short) -24434:
                return object.getGrossExposureCommoditiesBanks();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) -22356:
                return object.getNetGroupExpCFD_CMD();
            case (short) -18757:
                return object.getCapitalRequirements();
            case (short) -13608:
                return object.getExposureCurrencies();
            case (short) 547:
                return object.getNetExposureXAU();
            case (short) 3082:
                return object.getGrossExposureXAGClients();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 14712:
                return object.getNetExpCFD_IDX();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
            case (short) 18712:
                return object.getGrossExposureXAGBanks();
            case (short) 21178:
                return object.getNetGroupExpCFD_IDX();
            default:
                break;
        }
        return null;
    }

    /**
     * The switch holds only default, so this returns null for every id and no field is read in
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short index, CapitalRequirementsInfoMessage object) {
        switch (index) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the class registered for that id and passes it to the setter; for example,
     * index 547 with a BigDecimal sets netExposureXAU. A value of another class throws
     * ClassCastException before the setter runs. A null value reaches the setter as null. An
     * unknown id is ignored without error.
     */
    @Override
    public void setFieldValue(short index, Object value, CapitalRequirementsInfoMessage object) {
        switch (index) {
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -24760:
                object.setGrossExposureCommoditiesClients((BigDecimal) value);
                break;
            case (short) -24526:
                object.setNetExposureXAG((BigDecimal) value);
                break;
            case (short) -24434:
                object.setGrossExposureCommoditiesBanks((BigDecimal) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) -22356:
                object.setNetGroupExpCFD_CMD((BigDecimal) value);
                break;
            case (short) -18757:
                object.setCapitalRequirements((BigDecimal) value);
                break;
            case (short) -13608:
                object.setExposureCurrencies((BigDecimal) value);
                break;
            case (short) 547:
                object.setNetExposureXAU((BigDecimal) value);
                break;
            case (short) 3082:
                object.setGrossExposureXAGClients((BigDecimal) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 14712:
                object.setNetExpCFD_IDX((BigDecimal) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
            case (short) 18712:
                object.setGrossExposureXAGBanks((BigDecimal) value);
                break;
            case (short) 21178:
                object.setNetGroupExpCFD_IDX((BigDecimal) value);
                break;
            default:
                break;
        }
    }

    /**
     * Only a default branch, so compressed bytes for any id leave the message unchanged.
     */
    @Override
    public void setCompressedFieldValue(short index, byte[] value, CapitalRequirementsInfoMessage object) {
        switch (index) {
            default:
                break;
        }
    }

    /**
     * Returns a fresh message on every call, built by its no-argument constructor, ready to be
     * filled field by field through setFieldValue.
     */
    @Override
    public CapitalRequirementsInfoMessage createNewInstance() {
        return new CapitalRequirementsInfoMessage();
    }

    /**
     * Accepts bytes for any id and changes nothing, because the switch has no case besides
     * default.
     */
    @Override
    public void setLazyDecodingFieldValue(short index, byte[] value, CapitalRequirementsInfoMessage object) {
        switch (index) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, since the switch holds only default.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short index, CapitalRequirementsInfoMessage object) {
        switch (index) {
            default:
                break;
        }
        return null;
    }
}
