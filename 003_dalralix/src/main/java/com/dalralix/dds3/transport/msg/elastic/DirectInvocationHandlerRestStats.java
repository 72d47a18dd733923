/*
 * Maps each property of a RestStats to a short field id so the binary transport can read and write
 * it field by field. init registers seventeen fields with ids -32768 to -32752. The first ten are
 * the identity, status, tag, comment and six time values, and the shared request metadata follows.
 * getFieldValue and setFieldValue switch on the same ids to the bean's getters and setters.
 * createNewInstance supplies the empty bean that setFieldValue fills. Adding a field means a new
 * id in init plus a case in both switches.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRestStats extends DirectInvocationHandler<RestStats> {

    /**
     * Set explicitly so the serialized form of this handler does not depend on a computed default.
     */
    private static final long serialVersionUID = 222000001516682265L;

    @Override
    public void init() {
        // "Id", "Status" and "Tag" are registered with a capital first letter, unlike the other
        // names, while the switches reach them through getId/setId, getStatus/setStatus and
        // getTag/setTag. Anything that looks fields up by name must use the spelling given here.
        FieldInfo<?> field = new FieldInfo<String>("Id", (short)-32768, String.class);
        addField(field);
        field = new FieldInfo<String>("Status", (short)-32767, String.class);
        addField(field);
        field = new FieldInfo<String>("Tag", (short)-32766, String.class);
        addField(field);
        field = new FieldInfo<String>("comment", (short)-32765, String.class);
        addField(field);
        // All six time fields are boxed Long.class, so each may be null, and setFieldValue casts
        // each to Long. The ten stat fields take ids -32768 to -32759, which leaves synchRequestId
        // at -32768 + 10 = -32758.
        field = new FieldInfo<Long>("timeInbound", (short)-32764, Long.class);
        addField(field);
        field = new FieldInfo<Long>("timeOutbound", (short)-32763, Long.class);
        addField(field);
        field = new FieldInfo<Long>("timeDelta", (short)-32762, Long.class);
        addField(field);
        field = new FieldInfo<Long>("timeDeltaIn", (short)-32761, Long.class);
        addField(field);
        field = new FieldInfo<Long>("timeDeltaOut", (short)-32760, Long.class);
        addField(field);
        field = new FieldInfo<Long>("timeDeltaSub", (short)-32759, Long.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-32758, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-32757, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)-32756, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)-32755, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)-32754, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-32753, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-32752, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, RestStats bean) {

        // Returns null for an unknown id as well as for an unset property.
        switch (fieldId) {
            case (short)-32768: return bean.getId();
            case (short)-32767: return bean.getStatus();
            case (short)-32766: return bean.getTag();
            case (short)-32765: return bean.getComment();
            case (short)-32764: return bean.getTimeInbound();
            case (short)-32763: return bean.getTimeOutbound();
            case (short)-32762: return bean.getTimeDelta();
            case (short)-32761: return bean.getTimeDeltaIn();
            case (short)-32760: return bean.getTimeDeltaOut();
            case (short)-32759: return bean.getTimeDeltaSub();
            case (short)-32758: return bean.getSynchRequestId();
            case (short)-32757: return bean.getUserId();
            case (short)-32756: return bean.getRequestId();
            case (short)-32755: return bean.getAccountLoginId();
            case (short)-32754: return bean.getSourceNode();
            case (short)-32753: return bean.getSourceServiceType();
            case (short)-32752: return bean.getTimestamp();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, RestStats bean) {

        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, RestStats bean) {

        // Each cast matches the class registered in init; any other type throws
        // ClassCastException, and ids with no case are ignored.
        switch (fieldId) {
            case (short)-32768: bean.setId((String)value); break;
            case (short)-32767: bean.setStatus((String)value); break;
            case (short)-32766: bean.setTag((String)value); break;
            case (short)-32765: bean.setComment((String)value); break;
            case (short)-32764: bean.setTimeInbound((Long)value); break;
            case (short)-32763: bean.setTimeOutbound((Long)value); break;
            case (short)-32762: bean.setTimeDelta((Long)value); break;
            case (short)-32761: bean.setTimeDeltaIn((Long)value); break;
            case (short)-32760: bean.setTimeDeltaOut((Long)value); break;
            case (short)-32759: bean.setTimeDeltaSub((Long)value); break;
            case (short)-32758: bean.setSynchRequestId((Long)value); break;
            case (short)-32757: bean.setUserId((String)value); break;
            case (short)-32756: bean.setRequestId((String)value); break;
            case (short)-32755: bean.setAccountLoginId((String)value); break;
            case (short)-32754: bean.setSourceNode((String)value); break;
            case (short)-32753: bean.setSourceServiceType((String)value); break;
            case (short)-32752: bean.setTimestamp((Long)value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, RestStats bean) {

        switch (fieldId) {
    }

    }

    @Override
    public RestStats createNewInstance() {

        // Empty bean that setFieldValue fills id by id.
        return new RestStats();
    }
}
