/*
 * Maps each property of a RestResponse to a short field id for the binary transport. init
 * registers eight fields, status at -32768 and then the shared request metadata up to timestamp at
 * -32761. getFieldValue and setFieldValue switch on the same ids to the bean's accessors.
 * createNewInstance gives an empty bean to fill through setFieldValue.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRestResponse extends DirectInvocationHandler<RestResponse> {

    /**
     * Set explicitly so the serialized form of this handler does not depend on a computed default.
     */
    private static final long serialVersionUID = 221999998766559879L;

    @Override
    public void init() {
        // status is carried as a plain String, and its content is not checked here.
        FieldInfo<?> field = new FieldInfo<String>("status", (short)-32768, String.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-32767, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-32766, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)-32765, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)-32764, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)-32763, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-32762, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-32761, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, RestResponse bean) {

        // An id outside -32768..-32761 yields null, the same as an unset property.
        switch (fieldId) {
            case (short)-32768: return bean.getStatus();
            case (short)-32767: return bean.getSynchRequestId();
            case (short)-32766: return bean.getUserId();
            case (short)-32765: return bean.getRequestId();
            case (short)-32764: return bean.getAccountLoginId();
            case (short)-32763: return bean.getSourceNode();
            case (short)-32762: return bean.getSourceServiceType();
            case (short)-32761: return bean.getTimestamp();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, RestResponse bean) {

        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, RestResponse bean) {

        // Casts to the registered type and throws ClassCastException on a mismatch. Unknown ids
        // change nothing.
        switch (fieldId) {
            case (short)-32768: bean.setStatus((String)value); break;
            case (short)-32767: bean.setSynchRequestId((Long)value); break;
            case (short)-32766: bean.setUserId((String)value); break;
            case (short)-32765: bean.setRequestId((String)value); break;
            case (short)-32764: bean.setAccountLoginId((String)value); break;
            case (short)-32763: bean.setSourceNode((String)value); break;
            case (short)-32762: bean.setSourceServiceType((String)value); break;
            case (short)-32761: bean.setTimestamp((Long)value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, RestResponse bean) {

        switch (fieldId) {
    }

    }

    @Override
    public RestResponse createNewInstance() {

        // Empty bean for setFieldValue to populate.
        return new RestResponse();
    }
}
