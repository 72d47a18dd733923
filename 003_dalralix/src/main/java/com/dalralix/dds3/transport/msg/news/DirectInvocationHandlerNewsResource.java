/*
 * Binds the twelve properties of NewsResource to consecutive short field numbers for a binary
 * field-by-field transport. init registers each property's name, number and type. getFieldValue
 * and setFieldValue dispatch on that number to the matching getter or setter, casting values to
 * the registered type. init and both switches must stay in step, as the number is the only link
 * between a registered field and its accessor. Unknown numbers read as null and are ignored on
 * write, and nothing uses the compressed byte-array hooks.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsResource extends DirectInvocationHandler<NewsResource> {

    private static final long serialVersionUID = 222000001618401309L;

    
    public DirectInvocationHandlerNewsResource() {
        super();
    }

    @Override
    public void init(){
        FieldInfo<?> info = null;
        // id is the only field registered with a primitive class, int.class, while its FieldInfo
        // is typed Integer; the other entries use wrapper or String classes.
        info = new FieldInfo<Integer>("id",(short)-32768,int.class);
        addField(info);
        info = new FieldInfo<String>("watermark",(short)-32767,String.class);
        addField(info);
        info = new FieldInfo<String>("attr1",(short)-32766,String.class);
        addField(info);
        info = new FieldInfo<String>("attr2",(short)-32765,String.class);
        addField(info);
        info = new FieldInfo<String>("attr3",(short)-32764,String.class);
        addField(info);
        // From here the entries match the request fields of NewsContentRequest, but their numbers
        // are shifted by position: synchRequestId is the sixth entry, so -32768 + 5 = -32763.
        info = new FieldInfo<Long>("synchRequestId",(short)-32763,Long.class);
        addField(info);
        info = new FieldInfo<String>("userId",(short)-32762,String.class);
        addField(info);
        info = new FieldInfo<String>("requestId",(short)-32761,String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId",(short)-32760,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode",(short)-32759,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType",(short)-32758,String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp",(short)-32757,Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldNumber, NewsResource message) {
        switch (fieldNumber) {
            case -32768:
                // The (int) cast yields a primitive that is boxed to Integer when returned as
                // Object, the same type setFieldValue casts to for this number.
                return (int)message.getId();
            case -32767:
                return (String)message.getWatermark();
            case -32766:
                return (String)message.getAttr1();
            case -32765:
                return (String)message.getAttr2();
            case -32764:
                return (String)message.getAttr3();
            case -32763:
                return (Long)message.getSynchRequestId();
            case -32762:
                return (String)message.getUserId();
            case -32761:
                return (String)message.getRequestId();
            case -32760:
                return (String)message.getAccountLoginId();
            case -32759:
                return (String)message.getSourceNode();
            case -32758:
                return (String)message.getSourceServiceType();
            case -32757:
                return (Long)message.getTimestamp();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber, NewsResource message) {
        // Always null: NewsResource has no compressed fields, so setCompressedFieldValue below is
        // likewise a no-op.
        switch (fieldNumber) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, NewsResource message) {
        switch (fieldNumber) {
            case -32768:
                // fieldValue must be an Integer here, not the Long used for synchRequestId and
                // timestamp; any other type throws ClassCastException at this cast.
                message.setId((Integer) fieldValue);
                break;
            case -32767:
                message.setWatermark((String) fieldValue);
                break;
            case -32766:
                message.setAttr1((String) fieldValue);
                break;
            case -32765:
                message.setAttr2((String) fieldValue);
                break;
            case -32764:
                message.setAttr3((String) fieldValue);
                break;
            case -32763:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -32762:
                message.setUserId((String) fieldValue);
                break;
            case -32761:
                message.setRequestId((String) fieldValue);
                break;
            case -32760:
                message.setAccountLoginId((String) fieldValue);
                break;
            case -32759:
                message.setSourceNode((String) fieldValue);
                break;
            case -32758:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -32757:
                message.setTimestamp((Long) fieldValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldNumber, byte[] value, NewsResource message) {
        switch(fieldNumber) {
            default:
                break;
        }
    }

    @Override
    public NewsResource createNewInstance() {
        return new NewsResource();
    }
}
