/*
 * Maps each property of a DFWStateChangeMessage to a short field id so the binary transport can
 * move it field by field. init registers ten fields with ids -32768 to -32759: state,
 * writerPriority and highestPriority, then the shared request metadata. getFieldValue and
 * setFieldValue switch on the same ids to reach the bean's accessors. createNewInstance yields the
 * empty bean that setFieldValue populates. Each id must mean the same field in init and in both
 * switches.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFWStateChangeMessage extends DirectInvocationHandler<DFWStateChangeMessage> {

    /**
     * Set explicitly so the serialized form of this handler does not depend on a computed default.
     */
    private static final long serialVersionUID = 222000001253686729L;

    @Override
    public void init() {
        // state is carried as a DFWState value, not a number. setFieldValue casts it to DFWState,
        // so any other object in its place fails the cast.
        FieldInfo<?> field = new FieldInfo<DFWState>("state", (short)-32768, DFWState.class);
        addField(field);
        // The two priorities are registered as int.class, but getFieldValue returns them boxed and
        // setFieldValue expects an Integer.
        field = new FieldInfo<Integer>("writerPriority", (short)-32767, int.class);
        addField(field);
        field = new FieldInfo<Integer>("highestPriority", (short)-32766, int.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-32765, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-32764, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)-32763, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)-32762, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)-32761, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-32760, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-32759, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, DFWStateChangeMessage bean) {

        // Null comes back for an unknown id as well as for an unset reference property.
        switch (fieldId) {
            case (short)-32768: return bean.getState();
            case (short)-32767: return bean.getWriterPriority();
            case (short)-32766: return bean.getHighestPriority();
            case (short)-32765: return bean.getSynchRequestId();
            case (short)-32764: return bean.getUserId();
            case (short)-32763: return bean.getRequestId();
            case (short)-32762: return bean.getAccountLoginId();
            case (short)-32761: return bean.getSourceNode();
            case (short)-32760: return bean.getSourceServiceType();
            case (short)-32759: return bean.getTimestamp();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFWStateChangeMessage bean) {

        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, DFWStateChangeMessage bean) {

        // A value whose type differs from the registered class throws ClassCastException. Ids
        // outside -32768..-32759 are ignored.
        switch (fieldId) {
            case (short)-32768: bean.setState((DFWState)value); break;
            case (short)-32767: bean.setWriterPriority((Integer)value); break;
            case (short)-32766: bean.setHighestPriority((Integer)value); break;
            case (short)-32765: bean.setSynchRequestId((Long)value); break;
            case (short)-32764: bean.setUserId((String)value); break;
            case (short)-32763: bean.setRequestId((String)value); break;
            case (short)-32762: bean.setAccountLoginId((String)value); break;
            case (short)-32761: bean.setSourceNode((String)value); break;
            case (short)-32760: bean.setSourceServiceType((String)value); break;
            case (short)-32759: bean.setTimestamp((Long)value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DFWStateChangeMessage bean) {

        switch (fieldId) {
    }

    }

    @Override
    public DFWStateChangeMessage createNewInstance() {

        // Empty bean for setFieldValue to fill.
        return new DFWStateChangeMessage();
    }
}
