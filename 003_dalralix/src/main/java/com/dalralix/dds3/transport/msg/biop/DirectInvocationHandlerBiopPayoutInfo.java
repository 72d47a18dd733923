/*
 * Links each property of a BiopPayoutInfo to a numeric field id for the binary protocol classes.
 * init registers nine fields with ids from -32768 to -32760, and the get and set switches use
 * exactly those ids to reach the matching accessor. Compressed values are not used, and
 * createNewInstance returns the blank object that the setters fill.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Typed to BiopPayoutInfo, so the accessors call its getters and setters directly.
 */
public class DirectInvocationHandlerBiopPayoutInfo extends DirectInvocationHandler<BiopPayoutInfo> {


    /**
     * Fixes the serialization version of this handler class.
     */
    private static final long serialVersionUID = 222000001091527917L;

    @Override
    public void init() {
        // payoutRate is the first field and so takes -32768; each later call takes the next id up.
        FieldInfo<?> fieldPayoutRate = new FieldInfo<BigDecimal>("payoutRate", (short)-32768, BigDecimal.class);
        this.addField(fieldPayoutRate);
        // payoutRefundTable is registered with the raw Map class, so neither key nor value types
        // are checked here.
        fieldPayoutRate = new FieldInfo<Map>("payoutRefundTable", (short)-32767, Map.class);
        this.addField(fieldPayoutRate);
        fieldPayoutRate = new FieldInfo<Long>("synchRequestId", (short)-32766, Long.class);
        this.addField(fieldPayoutRate);
        fieldPayoutRate = new FieldInfo<String>("userId", (short)-32765, String.class);
        this.addField(fieldPayoutRate);
        fieldPayoutRate = new FieldInfo<String>("requestId", (short)-32764, String.class);
        this.addField(fieldPayoutRate);
        fieldPayoutRate = new FieldInfo<String>("accountLoginId", (short)-32763, String.class);
        this.addField(fieldPayoutRate);
        fieldPayoutRate = new FieldInfo<String>("sourceNode", (short)-32762, String.class);
        this.addField(fieldPayoutRate);
        fieldPayoutRate = new FieldInfo<String>("sourceServiceType", (short)-32761, String.class);
        this.addField(fieldPayoutRate);
        // timestamp is the ninth field and takes -32760.
        fieldPayoutRate = new FieldInfo<Long>("timestamp", (short)-32760, Long.class);
        this.addField(fieldPayoutRate);
    }

    /**
     * Returns the boxed value for a registered id; any other id falls to default and gives null,
     * which looks the same as an unset property.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopPayoutInfo targetObject) {
        Object result;
        switch(fieldId) {
            case -32768:
                return targetObject.getPayoutRate();
            case -32767:
                return targetObject.getPayoutRefundTable();
            case -32766:
                return targetObject.getSynchRequestId();
            case -32765:
                return targetObject.getUserId();
            case -32764:
                return targetObject.getRequestId();
            case -32763:
                return targetObject.getAccountLoginId();
            case -32762:
                return targetObject.getSourceNode();
            case -32761:
                return targetObject.getSourceServiceType();
            case -32760:
                return targetObject.getTimestamp();
            default:
                result = null;
                return result;
        }
    }

    /**
     * No compressed fields exist, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopPayoutInfo targetObject) {

        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the class registered for the id; a mismatched type throws ClassCastException,
     * and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopPayoutInfo targetObject) {
        switch(fieldId) {
            case -32768:
                targetObject.setPayoutRate((BigDecimal)value);
                break;
            case -32767:
                // The raw Map cast passes the decoded table through without checking its entries.
                targetObject.setPayoutRefundTable((Map)value);
                break;
            case -32766:
                targetObject.setSynchRequestId((Long)value);
                break;
            case -32765:
                targetObject.setUserId((String)value);
                break;
            case -32764:
                targetObject.setRequestId((String)value);
                break;
            case -32763:
                targetObject.setAccountLoginId((String)value);
                break;
            case -32762:
                targetObject.setSourceNode((String)value);
                break;
            case -32761:
                targetObject.setSourceServiceType((String)value);
                break;
            // Final case, so the missing break does not matter; a case added below would need one.
            case -32760:
                targetObject.setTimestamp((Long)value);
        }

    }

    /**
     * Empty switch, so compressed input is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopPayoutInfo targetObject) {
        switch(fieldId) {
        }

    }

    /**
     * Returns a new BiopPayoutInfo with no fields set by this handler.
     */
    @Override
    public BiopPayoutInfo createNewInstance() {
        return new BiopPayoutInfo();
    }
}
