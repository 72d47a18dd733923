/*
 * Exposes the ten properties of a WebinarNotificationSettingsChangeMessage to the binary transport
 * by short field id. init registers each name, id and type with the base handler. getFieldValue
 * and setFieldValue switch on those same ids to call the matching getter or setter, and
 * createNewInstance supplies an empty message for the setters to populate. Both compressed
 * accessors have no cases, so no field is carried in compressed form.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerWebinarNotificationSettingsChangeMessage extends DirectInvocationHandler<WebinarNotificationSettingsChangeMessage> {

    private static final long serialVersionUID = 222000001321873531L;

    /**
     * Ids run from -32768 for subscribeOnWebinars to -32759 for timestamp. subscribeOnWebinars is
     * registered with the wrapper class Boolean and no fourth argument, unlike hot in the news
     * subscribe request handler, which uses primitive boolean and false.
     */
    public void init() {
        FieldInfo info = new FieldInfo( "subscribeOnWebinars", (short)-32768, Boolean.class );
        addField( info );

        // userName through timestamp follow the same order as the matching properties in the news
        // subscribe request handler, but start at -32767 instead of -32755.
        info = new FieldInfo( "userName", (short)-32767, String.class );
        addField( info );

        info = new FieldInfo( "sessionId", (short)-32766, String.class );
        addField( info );

        info = new FieldInfo( "synchRequestId", (short)-32765, Long.class );
        addField( info );

        info = new FieldInfo( "userId", (short)-32764, String.class );
        addField( info );

        info = new FieldInfo( "requestId", (short)-32763, String.class );
        addField( info );

        info = new FieldInfo( "accountLoginId", (short)-32762, String.class );
        addField( info );

        info = new FieldInfo( "sourceNode", (short)-32761, String.class );
        addField( info );

        info = new FieldInfo( "sourceServiceType", (short)-32760, String.class );
        addField( info );

        info = new FieldInfo( "timestamp", (short)-32759, Long.class );
        addField( info );

    }

    /**
     * Ids outside -32768..-32759 return null, which cannot be told apart from a getter that
     * returned null.
     */
    public Object getFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage message ) {
        Object value;
        switch( fieldId ) {
        case -32768:
            value = message.getSubscribeOnWebinars();
            break;
        case -32767:
            value = message.getUserName();
            break;
        case -32766:
            value = message.getSessionId();
            break;
        case -32765:
            value = message.getSynchRequestId();
            break;
        case -32764:
            value = message.getUserId();
            break;
        case -32763:
            value = message.getRequestId();
            break;
        case -32762:
            value = message.getAccountLoginId();
            break;
        case -32761:
            value = message.getSourceNode();
            break;
        case -32760:
            value = message.getSourceServiceType();
            break;
        case -32759:
            value = message.getTimestamp();
            break;
        default:
            value = null;
        }

        return value;
    }

    /**
     * No cases, so null for every id.
     */
    public byte[] getCompressedFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage message ) {
        byte[] value;
        switch( fieldId ) {
        default:
            value = null;
        }

        return value;
    }

    /**
     * Values are cast to the registered type before each setter, so -32768 needs a Boolean and
     * -32765 a Long. A mismatched type throws ClassCastException, and unknown ids leave the
     * message unchanged.
     */
    public void setFieldValue( short fieldId, Object value, com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage message ) {
        switch( fieldId ) {
        case -32768:
            message.setSubscribeOnWebinars( (Boolean) value );
            break;
        case -32767:
            message.setUserName( (String) value );
            break;
        case -32766:
            message.setSessionId( (String) value );
            break;
        case -32765:
            message.setSynchRequestId( (Long) value );
            break;
        case -32764:
            message.setUserId( (String) value );
            break;
        case -32763:
            message.setRequestId( (String) value );
            break;
        case -32762:
            message.setAccountLoginId( (String) value );
            break;
        case -32761:
            message.setSourceNode( (String) value );
            break;
        case -32760:
            message.setSourceServiceType( (String) value );
            break;
        case -32759:
            message.setTimestamp( (Long) value );
            break;
        default:
        }

    }

    /**
     * No cases: compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue( short fieldId, byte[] value, com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage message ) {
        switch( fieldId ) {
        default:
        }

    }

    /**
     * New empty message from the no-argument constructor, filled afterwards through setFieldValue.
     */
    public com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage createNewInstance() {
        return new com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage();
    }


}
