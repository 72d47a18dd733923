/*
 * Maps each field of an FxNewsFilter to a short id, and reads or writes it by id through the
 * filter's getters and setters. init registers fifteen fields. Its own fields are hot, the
 * sources, keywords and languages sets, a taxonomy map, userName and sessionId. The rest share
 * their ids with the other handlers of this package. getFieldValue and setFieldValue must stay in
 * step with init, and the compressed and lazy-decoding accessors handle no id.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerFxNewsFilter extends DirectInvocationHandler<FxNewsFilter> {

    /**
     * Serialization version of this handler class; changing it makes earlier serialized forms of
     * the handler unreadable.
     */
    private static final long serialVersionUID = 221999998110583481L;

    /**
     * Registers fifteen descriptors with distinct ids. Each one has a matching case in both
     * switches below.
     */
    @Override
    public void init() {
        // hot is a primitive boolean registered without a fourth argument, unlike confirmed in the
        // CalendarEvent handler, which passes false.
        FieldInfo<?> fieldInfo = new FieldInfo<>("hot", (short) 19038, boolean.class);
        addField(fieldInfo);
        // The three set fields are registered with the raw Set class and the taxonomy field with
        // raw Map. No element or key type is recorded for any of them.
        fieldInfo = new FieldInfo<>("sources", (short) -12220, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("keywords", (short) 16127, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("languages", (short) 12569, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("taxonomy", (short) -783, Map.class);
        addField(fieldInfo);
        // userName (14530) and sessionId (28132) carry the same ids in the NewsCommandMessage
        // handler.
        fieldInfo = new FieldInfo<>("userName", (short) 14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
            fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter's result for a known id. hot comes back boxed as a Boolean if isHot
     * returns a primitive, and any other id yields null. For example, id 16127 returns
     * getKeywords().
     */
    @Override
    public Object getFieldValue(short fieldId, FxNewsFilter message) {
        // Cases are sorted by ascending id, from -31160 through -783 to 28132.
        switch (fieldId) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -12220:
            return message.getSources();
        case -783:
            return message.getTaxonomy();
        case 9208:
            return message.getAccountLoginId();
        case 12569:
            return message.getLanguages();
        case 14530:
            return message.getUserName();
        case 15729:
            return message.getSourceNode();
        case 16127:
            return message.getKeywords();
        case 17261:
            return message.getRequestId();
        case 19038:
            return message.isHot();
        case 28132:
            return message.getSessionId();
        default:
        }
        return null;
    }

    /**
     * No field is compressed, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, FxNewsFilter message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

    /**
     * Casts value to the field's type and calls its setter. A wrong class throws
     * ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, FxNewsFilter message) {
        switch (fieldId) {
        case -31160:
            message.setUserId((String) value);
            break;
        case -29489:
            message.setSynchRequestId((Long) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case -12220:
            // The casts to Set<String> are unchecked: a set with non-String elements is accepted
            // and fails only when an element is later used as a String.
            message.setSources((Set<String>) value);
            break;
        case -783:
            // taxonomy is passed as a raw Map, so neither keys nor values are checked here.
            message.setTaxonomy((Map) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 12569:
            message.setLanguages((Set<String>) value);
            break;
        case 14530:
            message.setUserName((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 16127:
            message.setKeywords((Set<String>) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 19038:
            // The cast to Boolean accepts null. If setHot takes a primitive boolean, a null value
            // throws NullPointerException on unboxing.
            message.setHot((Boolean) value);
            break;
        case 28132:
            message.setSessionId((String) value);
            break;
        default:
        }
    }

    /**
     * No id is handled, so compressed bytes never change the filter.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, FxNewsFilter message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Returns a new, separate FxNewsFilter on each call.
     */
    @Override
    public FxNewsFilter createNewInstance() {
        return new FxNewsFilter();
    }

    /**
     * Handles no id, so lazily decoded bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, FxNewsFilter message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Handles no id, so the result is null for every field.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FxNewsFilter message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

}
