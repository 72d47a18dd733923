/*
 * Maps each property of a DFWCandleFilterMessage to a short field id for the binary transport.
 * init registers eight fields with ids from -32768 to -32761, and getFieldValue and setFieldValue
 * dispatch on the same ids to the bean's getters and setters. createNewInstance gives an empty
 * bean for setFieldValue to fill. Only providers is particular to this message; the other seven
 * are the same request metadata fields the other handlers here register last.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerDFWCandleFilterMessage extends DirectInvocationHandler<DFWCandleFilterMessage> {

    /**
     * Set explicitly so the serialized form of this handler does not depend on a computed default.
     */
    private static final long serialVersionUID = 221999999247975199L;

    @Override
    public void init() {
        // providers takes the lowest id, -32768, so the shared metadata starts one later. That
        // puts synchRequestId at -32767 and timestamp at -32768 + 7 = -32761.
        FieldInfo<?> field = new FieldInfo<List>("providers", (short)-32768, List.class);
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
    public Object getFieldValue(short fieldId, DFWCandleFilterMessage bean) {

        // Returns null both for an id outside -32768..-32761 and for a property that is unset.
        switch (fieldId) {
            case (short)-32768: return bean.getProviders();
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
    public byte[] getCompressedFieldValue(short fieldId, DFWCandleFilterMessage bean) {

        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, DFWCandleFilterMessage bean) {

        // Casts to the registered type and throws ClassCastException on a mismatch. Ids with no
        // case change nothing.
        switch (fieldId) {
            case (short)-32768: bean.setProviders((List)value); break;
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
    public void setCompressedFieldValue(short fieldId, byte[] value, DFWCandleFilterMessage bean) {

        switch (fieldId) {
    }

    }

    @Override
    public DFWCandleFilterMessage createNewInstance() {

        // Empty bean that setFieldValue fills one id at a time.
        return new DFWCandleFilterMessage();
    }
}
