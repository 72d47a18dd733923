/*
 * Binds Category's id, parentId and name, plus the request metadata Category inherits, to short
 * ids -32768 through -32759 for the binary protocol; Category's annotation names this class as its
 * handler. init registers the fields, the two switches read and write them by the same ids, and
 * createNewInstance supplies the empty message to fill. No field uses the compressed accessors.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCategory extends DirectInvocationHandler<Category> {
    private static final long serialVersionUID = 222000002129842970L;
    
    @Override
    public void init() {
        // id and parentId are registered as primitive int and the rest with reference types. The
        // registration order fixes the ids that the switches below rely on.
        FieldInfo<?> info = new FieldInfo<Integer>(String.valueOf("id"), (short)-32768, int.class);
        addField(info);
        info = new FieldInfo<Integer>(String.valueOf("parentId"), (short)-32767, int.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("name"), (short)-32766, String.class);
        addField(info);
        info = new FieldInfo<Long>(String.valueOf("synchRequestId"), (short)-32765, Long.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("userId"), (short)-32764, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("requestId"), (short)-32763, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("accountLoginId"), (short)-32762, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sourceNode"), (short)-32761, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sourceServiceType"), (short)-32760, String.class);
        addField(info);
        info = new FieldInfo<Long>(String.valueOf("timestamp"), (short)-32759, Long.class);
        addField(info);
    }
    
    /**
     * id and parentId come back boxed as Integer, and an unknown id yields null.
     */
    public Object getFieldValue(short fieldId, Category message) {
        switch (fieldId) {
            case -32768:
                return message.getId();
            case -32767:
                return message.getParentId();
            case -32766:
                return message.getName();
            case -32765:
                return message.getSynchRequestId();
            case -32764:
                return message.getUserId();
            case -32763:
                return message.getRequestId();
            case -32762:
                return message.getAccountLoginId();
            case -32761:
                return message.getSourceNode();
            case -32760:
                return message.getSourceServiceType();
            case -32759:
                return message.getTimestamp();
            default:
        }
        return null;
    }
    
    /**
     * No Category field is compressed, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, Category message) {
        switch (fieldId) {
            default:
        }
        return null;
    }
    
    /**
     * id and parentId are cast to Integer and unboxed into int setters, so a null for either
     * throws NullPointerException. Other nulls pass through, values of the wrong type throw
     * ClassCastException, and an unknown id is ignored.
     */
    public void setFieldValue(short fieldId, Object value, Category message) {
        switch (fieldId) {
            case -32768:
                message.setId((Integer)value);
                break;
            case -32767:
                message.setParentId((Integer)value);
                break;
            case -32766:
                message.setName((String)value);
                break;
            case -32765:
                message.setSynchRequestId((Long)value);
                break;
            case -32764:
                message.setUserId((String)value);
                break;
            case -32763:
                message.setRequestId((String)value);
                break;
            case -32762:
                message.setAccountLoginId((String)value);
                break;
            case -32761:
                message.setSourceNode((String)value);
                break;
            case -32760:
                message.setSourceServiceType((String)value);
                break;
            case -32759:
                message.setTimestamp((Long)value);
                break;
        }
    }
        
    /**
     * Does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, Category message) {
        switch (fieldId) {
            default:
        }
    }
        
    /**
     * Uses the no-argument constructor, so id and parentId start at 0 and name at null until
     * setFieldValue fills them.
     */
    public Category createNewInstance() {
        return new Category();
    }

}
