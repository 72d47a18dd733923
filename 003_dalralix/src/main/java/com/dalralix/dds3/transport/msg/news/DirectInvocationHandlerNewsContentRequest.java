/*
 * Binds the eleven properties of NewsContentRequest to consecutive short field numbers for a
 * binary field-by-field transport. init registers a FieldInfo per property with its name, number
 * and Java type. getFieldValue reads a property by number through the matching getter, and
 * setFieldValue writes one through the matching setter after casting the incoming Object. The
 * number alone links a registered field to its accessor, so it must match in init and in both
 * switches. Unknown numbers read as null and are ignored on write, and no field uses the
 * compressed byte-array path.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsContentRequest extends DirectInvocationHandler<NewsContentRequest> {

    private static final long serialVersionUID = 221999999415261349L;

    
    public DirectInvocationHandlerNewsContentRequest() {
        super();
    }

    @Override
    public void init(){
        // Numbers start at Short.MIN_VALUE and rise by one in registration order, so the k-th
        // entry (counting from zero) gets -32768 + k: timestamp, the eleventh, is -32768 + 10 =
        // -32758. A field appended here would take -32757 and needs matching cases in both
        // switches.
        FieldInfo<?> info = null;
        info = new FieldInfo<String>("id",(short)-32768,String.class);
        addField(info);
        // source is registered with the NewsSource type itself, so its whole value passes through
        // getFieldValue and setFieldValue as one object.
        info = new FieldInfo<NewsSource>("source",(short)-32767,NewsSource.class);
        addField(info);
        info = new FieldInfo<String>("userName",(short)-32766,String.class);
        addField(info);
        info = new FieldInfo<String>("sessionId",(short)-32765,String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId",(short)-32764,Long.class);
        addField(info);
        info = new FieldInfo<String>("userId",(short)-32763,String.class);
        addField(info);
        info = new FieldInfo<String>("requestId",(short)-32762,String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId",(short)-32761,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode",(short)-32760,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType",(short)-32759,String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp",(short)-32758,Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldNumber, NewsContentRequest message) {
        // Each case returns the getter's result; the casts only restate the registered type. A
        // null property comes back as null, the same as an unknown number reaching default.
        switch (fieldNumber) {
            case -32768:
                return (String)message.getId();
            case -32767:
                return (NewsSource)message.getSource();
            case -32766:
                return (String)message.getUserName();
            case -32765:
                return (String)message.getSessionId();
            case -32764:
                return (Long)message.getSynchRequestId();
            case -32763:
                return (String)message.getUserId();
            case -32762:
                return (String)message.getRequestId();
            case -32761:
                return (String)message.getAccountLoginId();
            case -32760:
                return (String)message.getSourceNode();
            case -32759:
                return (String)message.getSourceServiceType();
            case -32758:
                return (Long)message.getTimestamp();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber, NewsContentRequest message) {
        // No field of this type is stored in compressed form, so every number yields null here,
        // and setCompressedFieldValue below does nothing.
        switch (fieldNumber) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, NewsContentRequest message) {
        // fieldValue is cast to the registered type before the setter call, so an object of
        // another type, such as an Integer for synchRequestId, throws ClassCastException; null
        // passes every cast here.
        switch (fieldNumber) {
            case -32768:
                message.setId((String) fieldValue);
                break;
            case -32767:
                message.setSource((NewsSource) fieldValue);
                break;
            case -32766:
                message.setUserName((String) fieldValue);
                break;
            case -32765:
                message.setSessionId((String) fieldValue);
                break;
            case -32764:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -32763:
                message.setUserId((String) fieldValue);
                break;
            case -32762:
                message.setRequestId((String) fieldValue);
                break;
            case -32761:
                message.setAccountLoginId((String) fieldValue);
                break;
            case -32760:
                message.setSourceNode((String) fieldValue);
                break;
            case -32759:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -32758:
                message.setTimestamp((Long) fieldValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldNumber, byte[] value, NewsContentRequest message) {
        switch(fieldNumber) {
            default:
                break;
        }
    }

    @Override
    public NewsContentRequest createNewInstance() {
        return new NewsContentRequest();
    }
}
