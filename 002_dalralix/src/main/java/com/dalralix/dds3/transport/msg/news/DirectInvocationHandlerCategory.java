/*
 * Maps each of a Category's eleven fields to a short id and gets or sets them by id through the
 * message's accessors. id, parentId and name are specific to Category. The other eight use the
 * same ids as in the other handlers of this package. The compressed and lazy-decoding accessors
 * handle no id.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCategory extends DirectInvocationHandler<Category> {
    /**
     * Serialization version of this handler class; changing it makes earlier serialized forms of
     * the handler unreadable.
     */
    private static final long serialVersionUID = 222000002129842970L;

    /**
     * Uses raw FieldInfo instead of FieldInfo<>, so the compiler does not check type arguments
     * here. Integer.TYPE is the primitive int class, used for id and parentId.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo = new FieldInfo("id", (short) -19198, Integer.TYPE);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("parentId", (short) -22225, Integer.TYPE);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("name", (short) -24304, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);
    }

    /**
     * Returns the getter's result for a known id, so id -19198 gives getId(). The default branch
     * returns null directly for any other id.
     */
    public Object getFieldValue(short fieldId, Category message) {
        switch(fieldId) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -24304:
            return message.getName();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -22225:
            return message.getParentId();
        case -19198:
            return message.getId();
        case 9208:
            return message.getAccountLoginId();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        default:
            return null;
        }
    }

    /**
     * Every id reaches the default and returns null, because no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, Category message) {
        switch(fieldId) {
        default:
            return null;
        }
    }

    /**
     * Casts value and calls the setter. The int fields are cast to Integer, so a null passed to a
     * setter taking primitive int would throw NullPointerException on unboxing. There is no
     * default branch, so an unknown id passes through the switch and changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, Category message) {
        switch(fieldId) {
        case -31160:
            message.setUserId((String)value);
            break;
        case -29489:
            message.setSynchRequestId((Long)value);
            break;
        case -28332:
            message.setTimestamp((Long)value);
            break;
        case -24304:
            message.setName((String)value);
            break;
        case -23568:
            message.setCounter((Long)value);
            break;
        case -23478:
            message.setSourceServiceType((String)value);
            break;
        case -22225:
            message.setParentId((Integer)value);
            break;
        case -19198:
            message.setId((Integer)value);
            break;
        case 9208:
            message.setAccountLoginId((String)value);
            break;
        case 15729:
            message.setSourceNode((String)value);
            break;
        // Last case of the switch: no break is needed, because nothing follows for it to fall
        // into.
        case 17261:
            message.setRequestId((String)value);
        }

    }

    /**
     * No id is handled, so compressed bytes never change the message.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, Category message) {
        switch(fieldId) {
        default:
        }
    }

    /**
     * Returns a new, separate Category on each call.
     */
    public Category createNewInstance() {
        return new Category();
    }

    /**
     * Handles no id, so lazily decoded bytes are ignored.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Category message) {
        switch(fieldId) {
        default:
        }
    }

    /**
     * Every id reaches the default and returns null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, Category message) {
        switch(fieldId) {
        default:
            return null;
        }
    }
}
