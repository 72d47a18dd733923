/*
 * Maps each field of a BiopPayoutInfo to a short numeric id and a Java type, so that
 * DirectInvocationHandler code can read and write the object one field at a time by id. init
 * registers nine name, id and type entries through addField. getFieldValue and setFieldValue
 * switch on the same ids to reach the matching getter or setter on the target, and
 * createNewInstance supplies a target to write into. The id is the only link between registration
 * and dispatch, so every id registered in init needs a case in both switches.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

/**
 * BiopPayoutInfo direct invocation handler
 */
public class DirectInvocationHandlerBiopPayoutInfo extends DirectInvocationHandler<BiopPayoutInfo> {

    /**
     * Fixed serialization version of the handler; changing it makes handlers serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 222000001091527917L;

    /**
     * The addField calls come in a different order from the switch cases below, and nothing in
     * this class depends on either order.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo("payoutRate", (short) 20800, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("payoutRefundTable", (short) 26449, Map.class);
        addField(fieldInfo);
        // The ids from synchRequestId through timestamp are identical in the platform-info and
        // transaction handlers, so these common fields carry one id across all three message
        // types.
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
    }

    /**
     * Returns the target's current value for fieldId, boxed as an Object. An id with no case falls
     * through to null, so a null result does not distinguish an unset field from an unknown id.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopPayoutInfo target) {
        switch (fieldId) {
            case (short) -23478:
                return target.getSourceServiceType();
            case (short) 15729:
                return target.getSourceNode();
            case (short) -29489:
                return target.getSynchRequestId();
            case (short) -31160:
                return target.getUserId();
            case (short) 17261:
                return target.getRequestId();
            case (short) 9208:
                return target.getAccountLoginId();
            case (short) 20800:
                return target.getPayoutRate();
            case (short) -28332:
                return target.getTimestamp();
            case (short) 26449:
                return target.getPayoutRefundTable();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopPayoutInfo target) {
        switch (fieldId) {
            case (short) -23478:
                break;
            case (short) 15729:
                break;
            case (short) -29489:
                break;
            case (short) -31160:
                break;
            case (short) 17261:
                break;
            case (short) 9208:
                break;
            case (short) 20800:
                break;
            case (short) -28332:
                break;
            case (short) 26449:
                break;
        }
        return null;
    }

    /**
     * Each cast must match the type given to that id in init; a value of any other type throws
     * ClassCastException, while a null passes the cast unchanged. An id with no case is ignored
     * without error.
     */
    @Override
    public void setFieldValue(short fieldId, Object newFieldValue, BiopPayoutInfo target) {
        switch (fieldId) {
            case (short) -23478:
                target.setSourceServiceType((String)newFieldValue);
                break;
            case (short) 15729:
                target.setSourceNode((String)newFieldValue);
                break;
            case (short) -29489:
                target.setSynchRequestId((Long)newFieldValue);
                break;
            case (short) -31160:
                target.setUserId((String)newFieldValue);
                break;
            case (short) 17261:
                target.setRequestId((String)newFieldValue);
                break;
            case (short) 9208:
                target.setAccountLoginId((String)newFieldValue);
                break;
            case (short) 20800:
                target.setPayoutRate((BigDecimal)newFieldValue);
                break;
            case (short) -28332:
                target.setTimestamp((Long)newFieldValue);
                break;
            case (short) 26449:
                // Map is cast raw, so its key and value types are not checked here; an entry of
                // the wrong type only fails when the map is later read.
                target.setPayoutRefundTable((Map)newFieldValue);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] newFieldValue, BiopPayoutInfo target) {
        switch (fieldId) {
            case (short) -23478:
                break;
            case (short) 15729:
                break;
            case (short) -29489:
                break;
            case (short) -31160:
                break;
            case (short) 17261:
                break;
            case (short) 9208:
                break;
            case (short) 20800:
                break;
            case (short) -28332:
                break;
            case (short) 26449:
                break;
        }
    }

    /**
     * Builds the target with the no-argument constructor, for setFieldValue to fill field by
     * field.
     */
    @Override
    public BiopPayoutInfo createNewInstance() {
        return new BiopPayoutInfo();
    }
}
