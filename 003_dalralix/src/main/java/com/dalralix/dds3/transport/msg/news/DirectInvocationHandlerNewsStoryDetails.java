/*
 * Binds the thirteen properties of NewsStoryDetails to consecutive short field numbers for a
 * binary field-by-field transport. init registers the name, number and type of each property.
 * getFieldValue and setFieldValue switch on the number to call the matching getter or setter.
 * eventTime, synchRequestId and timestamp travel as Long objects and all other properties as
 * String. Numbers unknown to the switches read as null and are ignored on write, and the
 * compressed byte-array hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsStoryDetails extends DirectInvocationHandler<NewsStoryDetails> {

    private static final long serialVersionUID = 221999999634307100L;

    
    public DirectInvocationHandlerNewsStoryDetails() {
        super();
    }

    @Override
    public void init(){
        FieldInfo<?> info = null;
        // Each entry's number is Short.MIN_VALUE plus its position in this list: title is -32768,
        // and timestamp, the thirteenth, is -32768 + 12 = -32756. Changing a number here requires
        // the same change in both switches.
        info = new FieldInfo<String>("title",(short)-32768,String.class);
        addField(info);
        info = new FieldInfo<String>("linkLive",(short)-32767,String.class);
        addField(info);
        info = new FieldInfo<String>("timePrefix",(short)-32766,String.class);
        addField(info);
        info = new FieldInfo<String>("timeSuffix",(short)-32765,String.class);
        addField(info);
        // eventTime is registered as Long, the same type as synchRequestId and timestamp, so
        // setFieldValue expects a Long object for all three.
        info = new FieldInfo<Long>("eventTime",(short)-32764,Long.class);
        addField(info);
        info = new FieldInfo<String>("linkDescription",(short)-32763,String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId",(short)-32762,Long.class);
        addField(info);
        info = new FieldInfo<String>("userId",(short)-32761,String.class);
        addField(info);
        info = new FieldInfo<String>("requestId",(short)-32760,String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId",(short)-32759,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode",(short)-32758,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType",(short)-32757,String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp",(short)-32756,Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldNumber, NewsStoryDetails message) {
        // A null from a getter and the null returned for an unmatched number look the same to the
        // caller.
        switch (fieldNumber) {
            case -32768:
                return (String)message.getTitle();
            case -32767:
                return (String)message.getLinkLive();
            case -32766:
                return (String)message.getTimePrefix();
            case -32765:
                return (String)message.getTimeSuffix();
            case -32764:
                return (Long)message.getEventTime();
            case -32763:
                return (String)message.getLinkDescription();
            case -32762:
                return (Long)message.getSynchRequestId();
            case -32761:
                return (String)message.getUserId();
            case -32760:
                return (String)message.getRequestId();
            case -32759:
                return (String)message.getAccountLoginId();
            case -32758:
                return (String)message.getSourceNode();
            case -32757:
                return (String)message.getSourceServiceType();
            case -32756:
                return (Long)message.getTimestamp();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber, NewsStoryDetails message) {
        // NewsStoryDetails has no compressed fields, so every number returns null here.
        switch (fieldNumber) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, NewsStoryDetails message) {
        // Because of the cast to the registered type, a String passed for eventTime, for example,
        // throws ClassCastException instead of being stored. A number not listed in init falls to
        // default and leaves the message unchanged.
        switch (fieldNumber) {
            case -32768:
                message.setTitle((String) fieldValue);
                break;
            case -32767:
                message.setLinkLive((String) fieldValue);
                break;
            case -32766:
                message.setTimePrefix((String) fieldValue);
                break;
            case -32765:
                message.setTimeSuffix((String) fieldValue);
                break;
            case -32764:
                message.setEventTime((Long) fieldValue);
                break;
            case -32763:
                message.setLinkDescription((String) fieldValue);
                break;
            case -32762:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -32761:
                message.setUserId((String) fieldValue);
                break;
            case -32760:
                message.setRequestId((String) fieldValue);
                break;
            case -32759:
                message.setAccountLoginId((String) fieldValue);
                break;
            case -32758:
                message.setSourceNode((String) fieldValue);
                break;
            case -32757:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -32756:
                message.setTimestamp((Long) fieldValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldNumber, byte[] value, NewsStoryDetails message) {
        // Ignores the byte array for every number, matching getCompressedFieldValue.
        switch(fieldNumber) {
            default:
                break;
        }
    }

    @Override
    public NewsStoryDetails createNewInstance() {
        return new NewsStoryDetails();
    }
}
