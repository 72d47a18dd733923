/*
 * Maps FundRatioChangeMessage's thirteen properties to short ids and types so that a
 * DirectInvocationHandler can access them by id. Six fields are specific to this message: an
 * exposures map, old and new Integer ratios, the fund account id, a reason and a
 * FundRatioChangeStatus. The seven request and origin fields of the sibling handlers follow them.
 * init registers the table, and getFieldValue and setFieldValue must keep the same numbering,
 * which starts at Short.MIN_VALUE and rises by one per field. The byte-array pair handles no
 * field.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerFundRatioChangeMessage extends DirectInvocationHandler<FundRatioChangeMessage> {

    /**
     * Serialization version of the handler; a changed value prevents older serialized instances
     * from loading.
     */
    private static final long serialVersionUID = 221999999356320015L;

    /**
     * Six leading fields put synchRequestId at -32768 + 6 = -32762 and timestamp at -32756.
     * Reordering oldRatio and newRatio here without swapping their case labels would make each id
     * read or write the other ratio.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        // exposures is a raw Map, so its key and value types are not described and reach the
        // setter through an unchecked cast.
        FieldInfo fieldInfo = new FieldInfo("exposures", (short) -32768, Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("oldRatio", (short) -32767, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("newRatio", (short) -32766, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("fundAccountId", (short) -32765, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("reason", (short) -32764, String.class);
        addField(fieldInfo);
        // status is typed as the FundRatioChangeStatus enum, and setFieldValue casts to that type.
        fieldInfo = new FieldInfo("status", (short) -32763, FundRatioChangeStatus.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -32762, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) -32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) -32759, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) -32758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -32757, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -32756, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter result for the matching id; ids outside -32768..-32756 give null, the
     * same as an unset property.
     */
    @Override
    public Object getFieldValue(short fieldId, FundRatioChangeMessage object) {
        switch (fieldId) {
            case -32768:
                return object.getExposures();
            case -32767:
                return object.getOldRatio();
            case -32766:
                return object.getNewRatio();
            case -32765:
                return object.getFundAccountId();
            case -32764:
                return object.getReason();
            case -32763:
                return object.getStatus();
            case -32762:
                return object.getSynchRequestId();
            case -32761:
                return object.getUserId();
            case -32760:
                return object.getRequestId();
            case -32759:
                return object.getAccountLoginId();
            case -32758:
                return object.getSourceNode();
            case -32757:
                return object.getSourceServiceType();
            case -32756:
                return object.getTimestamp();
        }
        return null;
    }

    /**
     * Every id returns null; no field of this message has a byte-array form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, FundRatioChangeMessage object) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts by id to the type registered in init. For example, an Integer passed for -32763
     * (status) throws ClassCastException and the message is left unchanged, while null passes
     * every cast. Unregistered ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, FundRatioChangeMessage object) {
        switch (fieldId) {
            case -32768:
                object.setExposures((Map) fieldValue);
                break;
            case -32767:
                object.setOldRatio((Integer) fieldValue);
                break;
            case -32766:
                object.setNewRatio((Integer) fieldValue);
                break;
            case -32765:
                object.setFundAccountId((String) fieldValue);
                break;
            case -32764:
                object.setReason((String) fieldValue);
                break;
            case -32763:
                object.setStatus((FundRatioChangeStatus) fieldValue);
                break;
            case -32762:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case -32761:
                object.setUserId((String) fieldValue);
                break;
            case -32760:
                object.setRequestId((String) fieldValue);
                break;
            case -32759:
                object.setAccountLoginId((String) fieldValue);
                break;
            case -32758:
                object.setSourceNode((String) fieldValue);
                break;
            case -32757:
                object.setSourceServiceType((String) fieldValue);
                break;
            case -32756:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * Empty switch: compressed input is discarded for each id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, FundRatioChangeMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new message every call, so each holds its own field values.
     */
    @Override
    public FundRatioChangeMessage createNewInstance() {
        return new FundRatioChangeMessage();
    }
}
