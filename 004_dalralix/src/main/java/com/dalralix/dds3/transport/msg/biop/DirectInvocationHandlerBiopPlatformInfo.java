/*
 * Maps each field of a BiopPlatformInfo to a short numeric id and a Java type, so that
 * DirectInvocationHandler code can get and set fields by id instead of by name. init registers ten
 * fields with addField. getFieldValue and setFieldValue dispatch those same ids to the target's
 * getters and setters, and createNewInstance yields a target for setting. Seven of the ids are the
 * ones the payout-info and transaction handlers use for the same common fields. Any field added to
 * the object needs a new id in init plus a case in both switches, or reads return null and writes
 * are dropped.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * BiopPlatformInfo direct invocation handler
 */
public class DirectInvocationHandlerBiopPlatformInfo extends DirectInvocationHandler<BiopPlatformInfo> {

    /**
     * Serialization version for this handler class; it differs from the other handlers' values and
     * must stay as is for earlier serialized forms to load.
     */
    private static final long serialVersionUID = 221999999030839034L;

    /**
     * Each FieldInfo pairs a field name with its id and the class that setFieldValue casts to; the
     * name, id and cast must agree for every field.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // type and typeId are registered as two separate fields with their own ids, and this class
        // does nothing to keep them consistent, so each is read and written on its own.
        fieldInfo = new FieldInfo("type", (short) 31295, PlatformType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("typeId", (short) -10420, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("version", (short) 18725, String.class);
        addField(fieldInfo);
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
     * Switches on fieldId and returns the matching getter's result; any id without a case,
     * including one never registered, gives null.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopPlatformInfo target) {
        switch (fieldId) {
            case (short) -23478:
                return target.getSourceServiceType();
            case (short) 15729:
                return target.getSourceNode();
            case (short) 31295:
                return target.getType();
            case (short) -10420:
                return target.getTypeId();
            case (short) -29489:
                return target.getSynchRequestId();
            case (short) -31160:
                return target.getUserId();
            case (short) 17261:
                return target.getRequestId();
            case (short) 9208:
                return target.getAccountLoginId();
            case (short) 18725:
                return target.getVersion();
            case (short) -28332:
                return target.getTimestamp();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopPlatformInfo target) {
        switch (fieldId) {
            case (short) -23478:
                break;
            case (short) 15729:
                break;
            case (short) 31295:
                break;
            case (short) -10420:
                break;
            case (short) -29489:
                break;
            case (short) -31160:
                break;
            case (short) 17261:
                break;
            case (short) 9208:
                break;
            case (short) 18725:
                break;
            case (short) -28332:
                break;
        }
        return null;
    }

    /**
     * Casts newFieldValue to the class registered for fieldId and passes it to the setter; an id
     * with no case leaves the target untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object newFieldValue, BiopPlatformInfo target) {
        switch (fieldId) {
            case (short) -23478:
                target.setSourceServiceType((String)newFieldValue);
                break;
            case (short) 15729:
                target.setSourceNode((String)newFieldValue);
                break;
            case (short) 31295:
                // A value that is not a PlatformType throws ClassCastException here, before the
                // setter runs.
                target.setType((PlatformType)newFieldValue);
                break;
            case (short) -10420:
                // The Integer cast takes null but rejects a Long or any other Number. For example,
                // passing 3L for id -10420 throws ClassCastException, while Integer.valueOf(3)
                // reaches setTypeId.
                target.setTypeId((Integer)newFieldValue);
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
            case (short) 18725:
                target.setVersion((String)newFieldValue);
                break;
            case (short) -28332:
                target.setTimestamp((Long)newFieldValue);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] newFieldValue, BiopPlatformInfo target) {
        switch (fieldId) {
            case (short) -23478:
                break;
            case (short) 15729:
                break;
            case (short) 31295:
                break;
            case (short) -10420:
                break;
            case (short) -29489:
                break;
            case (short) -31160:
                break;
            case (short) 17261:
                break;
            case (short) 9208:
                break;
            case (short) 18725:
                break;
            case (short) -28332:
                break;
        }
    }

    /**
     * Returns a BiopPlatformInfo built with the no-argument constructor, ready for setFieldValue.
     */
    @Override
    public BiopPlatformInfo createNewInstance() {
        return new BiopPlatformInfo();
    }
}
