/*
 * Links each property of a BiopOrderStatusRequest to a numeric field id for the binary protocol
 * classes. init registers nine fields with ids from -32768 to -32760, and getFieldValue and
 * setFieldValue switch on the same ids to call the matching getter or setter. Compressed values
 * are not used, and createNewInstance gives the empty request that the setters fill.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

/**
 * Typed to BiopOrderStatusRequest, so its accessors are reached directly without reflection.
 */
public class DirectInvocationHandlerBiopOrderStatusRequest extends DirectInvocationHandler<BiopOrderStatusRequest> {


    /**
     * Fixes the serialization version of this handler class.
     */
    private static final long serialVersionUID = 221999999177696776L;

    @Override
    public void init() {
        // orderIds is registered with the raw List class, so no element type is checked here;
        // whatever list is decoded is passed on as it is.
        FieldInfo<?> fieldOrderIds = new FieldInfo<List>("orderIds", (short)-32768, List.class);
        this.addField(fieldOrderIds);
        // Ids are counted up from -32768 in the order of these calls; the seven common fields that
        // follow get different ids here than in the other handlers, because each one numbers its
        // own fields from the start.
        fieldOrderIds = new FieldInfo<BiopPlatformInfo>("platformInfo", (short)-32767, BiopPlatformInfo.class);
        this.addField(fieldOrderIds);
        fieldOrderIds = new FieldInfo<Long>("synchRequestId", (short)-32766, Long.class);
        this.addField(fieldOrderIds);
        fieldOrderIds = new FieldInfo<String>("userId", (short)-32765, String.class);
        this.addField(fieldOrderIds);
        fieldOrderIds = new FieldInfo<String>("requestId", (short)-32764, String.class);
        this.addField(fieldOrderIds);
        fieldOrderIds = new FieldInfo<String>("accountLoginId", (short)-32763, String.class);
        this.addField(fieldOrderIds);
        fieldOrderIds = new FieldInfo<String>("sourceNode", (short)-32762, String.class);
        this.addField(fieldOrderIds);
        fieldOrderIds = new FieldInfo<String>("sourceServiceType", (short)-32761, String.class);
        this.addField(fieldOrderIds);
        // timestamp is the ninth and last field, at -32760.
        fieldOrderIds = new FieldInfo<Long>("timestamp", (short)-32760, Long.class);
        this.addField(fieldOrderIds);
    }

    /**
     * Returns the boxed property value for a known id and null for any other id, so an unknown id
     * looks the same as an unset property.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopOrderStatusRequest targetObject) {
        Object result;
        switch(fieldId) {
            case -32768:
                return targetObject.getOrderIds();
            case -32767:
                return targetObject.getPlatformInfo();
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
     * Returns null for every id, because this message has no compressed fields.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopOrderStatusRequest targetObject) {

        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each case casts value to the class registered in init; a wrong type throws
     * ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopOrderStatusRequest targetObject) {
        switch(fieldId) {
            case -32768:
                // The raw cast to List passes any list through; its elements are not checked at
                // this point.
                targetObject.setOrderIds((List)value);
                break;
            case -32767:
                targetObject.setPlatformInfo((BiopPlatformInfo)value);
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
            // Last case, so no break is needed; adding a case after it requires one.
            case -32760:
                targetObject.setTimestamp((Long)value);
        }

    }

    /**
     * Has no cases, so any compressed value is discarded.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopOrderStatusRequest targetObject) {
        switch(fieldId) {
        }

    }

    /**
     * Supplies a new, unfilled request for setFieldValue to populate.
     */
    @Override
    public BiopOrderStatusRequest createNewInstance() {
        return new BiopOrderStatusRequest();
    }
}
