/*
 * Links each property of a BiopPlatformInfo to a numeric field id for the binary protocol classes.
 * init registers ten fields with ids from -32768 to -32759, and getFieldValue and setFieldValue
 * switch on the same ids to call the matching accessor. Compressed values are not used. The
 * handler covers the platformInfo object that the order and status request messages carry, and
 * createNewInstance gives the blank object that the setters fill.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Typed to BiopPlatformInfo, so the accessors are called directly on it.
 */
public class DirectInvocationHandlerBiopPlatformInfo extends DirectInvocationHandler<BiopPlatformInfo> {


    /**
     * Fixes the serialization version of this handler class.
     */
    private static final long serialVersionUID = 221999999030839034L;

    @Override
    public void init() {
        // type is an enum field and gets the first id, -32768; typeId follows at -32767 as a
        // separate Integer.
        FieldInfo<?> fieldType = new FieldInfo<PlatformType>("type", (short)-32768, PlatformType.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<Integer>("typeId", (short)-32767, Integer.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<String>("version", (short)-32766, String.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<Long>("synchRequestId", (short)-32765, Long.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<String>("userId", (short)-32764, String.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<String>("requestId", (short)-32763, String.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<String>("accountLoginId", (short)-32762, String.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<String>("sourceNode", (short)-32761, String.class);
        this.addField(fieldType);
        fieldType = new FieldInfo<String>("sourceServiceType", (short)-32760, String.class);
        this.addField(fieldType);
        // timestamp is the tenth field here and takes -32759, one id further than in the
        // nine-field handlers.
        fieldType = new FieldInfo<Long>("timestamp", (short)-32759, Long.class);
        this.addField(fieldType);
    }

    /**
     * Returns the boxed property value for a registered id, or null for an unknown id, the same
     * result as for an unset property.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopPlatformInfo targetObject) {
        Object result;
        switch(fieldId) {
            case -32768:
                return targetObject.getType();
            case -32767:
                return targetObject.getTypeId();
            case -32766:
                return targetObject.getVersion();
            case -32765:
                return targetObject.getSynchRequestId();
            case -32764:
                return targetObject.getUserId();
            case -32763:
                return targetObject.getRequestId();
            case -32762:
                return targetObject.getAccountLoginId();
            case -32761:
                return targetObject.getSourceNode();
            case -32760:
                return targetObject.getSourceServiceType();
            case -32759:
                return targetObject.getTimestamp();
            default:
                result = null;
                return result;
        }
    }

    /**
     * Returns null for every id, since no field has a compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopPlatformInfo targetObject) {

        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the class registered for the id, so typeId must arrive as an Integer and type
     * as a PlatformType; anything else throws ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopPlatformInfo targetObject) {
        switch(fieldId) {
            case -32768:
                targetObject.setType((PlatformType)value);
                break;
            case -32767:
                // typeId is registered as Integer, so a Long value here fails the cast.
                targetObject.setTypeId((Integer)value);
                break;
            case -32766:
                targetObject.setVersion((String)value);
                break;
            case -32765:
                targetObject.setSynchRequestId((Long)value);
                break;
            case -32764:
                targetObject.setUserId((String)value);
                break;
            case -32763:
                targetObject.setRequestId((String)value);
                break;
            case -32762:
                targetObject.setAccountLoginId((String)value);
                break;
            case -32761:
                targetObject.setSourceNode((String)value);
                break;
            case -32760:
                targetObject.setSourceServiceType((String)value);
                break;
            // Last case, so there is no fall-through; a case added after it must end with a break.
            case -32759:
                targetObject.setTimestamp((Long)value);
        }

    }

    /**
     * Empty switch, so compressed input has no effect.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopPlatformInfo targetObject) {
        switch(fieldId) {
        }

    }

    /**
     * Returns a new BiopPlatformInfo with no fields set by this handler.
     */
    @Override
    public BiopPlatformInfo createNewInstance() {
        return new BiopPlatformInfo();
    }
}
