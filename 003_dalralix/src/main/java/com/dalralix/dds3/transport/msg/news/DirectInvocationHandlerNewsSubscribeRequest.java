/*
 * Maps a NewsSubscribeRequest to numbered fields for the binary transport, so each property can be
 * read or written by a short id instead of by name. init registers every property's name, id and
 * Java type with the base handler through addField. getFieldValue and setFieldValue switch on the
 * same ids to call the matching getter or setter, and createNewInstance supplies an empty message
 * for the setters to fill. The id-to-property table is written out three times, in init and in
 * both switches, and the three copies must stay in step. Neither compressed accessor has a case,
 * so no property is handled in compressed form.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsSubscribeRequest extends DirectInvocationHandler<NewsSubscribeRequest> {

    private static final long serialVersionUID = 222000001615174388L;

    /**
     * Ids start at Short.MIN_VALUE (-32768) and rise by one per property in registration order, so
     * the 22 properties here span -32768 to -32747. A new property would take -32746 and needs the
     * same number in a case of both getFieldValue and setFieldValue. Reusing or skipping a number
     * would send its value to the wrong property or drop it.
     */
    public void init() {
        FieldInfo info = new FieldInfo( "requestType", (short)-32768, SubscribeRequestType.class );
        addField( info );

        info = new FieldInfo( "source", (short)-32767, NewsSource.class );
        addField( info );

        // Set-valued properties are registered with the raw java.util.Set class, so the
        // registration carries no element type.
        info = new FieldInfo( "sources", (short)-32766, java.util.Set.class );
        addField( info );

        // hot, from and to are the only properties here registered with a primitive class plus a
        // fourth argument, which is false for hot and Long.MIN_VALUE for from and to.
        info = new FieldInfo( "hot", (short)-32765, boolean.class, false );
        addField( info ); 

        info = new FieldInfo( "marketSectors", (short)-32764, java.util.Set.class );
        addField( info );

        info = new FieldInfo( "currencies", (short)-32763, java.util.Set.class );
        addField( info );

        info = new FieldInfo( "indicies", (short)-32762, java.util.Set.class );
        addField( info );

        info = new FieldInfo( "eventCategories", (short)-32761, java.util.Set.class );
        addField( info );

        info = new FieldInfo( "geoRegions", (short)-32760, java.util.Set.class );
        addField( info );

        info = new FieldInfo( "calendarType", (short)-32759, CalendarType.class );
        addField( info );

        info = new FieldInfo( "keywords", (short)-32758, java.util.Set.class );
        addField( info );

        info = new FieldInfo( "from", (short)-32757, long.class, Long.MIN_VALUE );
        addField( info ); 

        info = new FieldInfo( "to", (short)-32756, long.class, Long.MIN_VALUE );
        addField( info ); 

        info = new FieldInfo( "userName", (short)-32755, String.class );
        addField( info );

        info = new FieldInfo( "sessionId", (short)-32754, String.class );
        addField( info );

        // synchRequestId and timestamp use the wrapper class Long with no fourth argument, unlike
        // the primitive long used for from and to.
        info = new FieldInfo( "synchRequestId", (short)-32753, Long.class );
        addField( info );

        info = new FieldInfo( "userId", (short)-32752, String.class );
        addField( info );

        info = new FieldInfo( "requestId", (short)-32751, String.class );
        addField( info );

        info = new FieldInfo( "accountLoginId", (short)-32750, String.class );
        addField( info );

        info = new FieldInfo( "sourceNode", (short)-32749, String.class );
        addField( info );

        info = new FieldInfo( "sourceServiceType", (short)-32748, String.class );
        addField( info );

        info = new FieldInfo( "timestamp", (short)-32747, Long.class );
        addField( info );

    }

    /**
     * Returns the property whose id was registered in init; for example -32765 calls isHot, and
     * the result is boxed to Boolean because value is an Object. Any id outside -32768..-32747
     * returns null, the same as a property whose getter returned null.
     */
    public Object getFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest message ) {
        Object value;
        switch( fieldId ) {
        case -32768:
            value = message.getRequestType();
            break;
        case -32767:
            value = message.getSource();
            break;
        case -32766:
            value = message.getSources();
            break;
        case -32765:
            value = message.isHot();
            break;
        case -32764:
            value = message.getMarketSectors();
            break;
        case -32763:
            value = message.getCurrencies();
            break;
        case -32762:
            value = message.getIndicies();
            break;
        case -32761:
            value = message.getEventCategories();
            break;
        case -32760:
            value = message.getGeoRegions();
            break;
        case -32759:
            value = message.getCalendarType();
            break;
        case -32758:
            value = message.getKeywords();
            break;
        case -32757:
            value = message.getFrom();
            break;
        case -32756:
            value = message.getTo();
            break;
        case -32755:
            value = message.getUserName();
            break;
        case -32754:
            value = message.getSessionId();
            break;
        case -32753:
            value = message.getSynchRequestId();
            break;
        case -32752:
            value = message.getUserId();
            break;
        case -32751:
            value = message.getRequestId();
            break;
        case -32750:
            value = message.getAccountLoginId();
            break;
        case -32749:
            value = message.getSourceNode();
            break;
        case -32748:
            value = message.getSourceServiceType();
            break;
        case -32747:
            value = message.getTimestamp();
            break;
        default:
            value = null;
        }

        return value;
    }

    /**
     * No id has a case, so this returns null for every field.
     */
    public byte[] getCompressedFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest message ) {
        byte[] value;
        switch( fieldId ) {
        default:
            value = null;
        }

        return value;
    }

    /**
     * Casts the value to the property's registered type and passes it to the setter; for example
     * id -32757 casts to Long and calls setFrom. A value of another type throws
     * ClassCastException. Ids with no case reach the empty default and are ignored, leaving the
     * message unchanged.
     */
    public void setFieldValue( short fieldId, Object value, com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest message ) {
        switch( fieldId ) {
        case -32768:
            message.setRequestType( (com.dalralix.dds3.transport.msg.news.SubscribeRequestType) value );
            break;
        case -32767:
            message.setSource( (com.dalralix.dds3.transport.msg.news.NewsSource) value );
            break;
        case -32766:
            message.setSources( (java.util.Set) value );
            break;
        case -32765:
            message.setHot( (Boolean) value );
            break;
        case -32764:
            message.setMarketSectors( (java.util.Set) value );
            break;
        case -32763:
            message.setCurrencies( (java.util.Set) value );
            break;
        case -32762:
            message.setIndicies( (java.util.Set) value );
            break;
        case -32761:
            message.setEventCategories( (java.util.Set) value );
            break;
        case -32760:
            message.setGeoRegions( (java.util.Set) value );
            break;
        case -32759:
            message.setCalendarType( (com.dalralix.dds3.transport.msg.news.CalendarType) value );
            break;
        case -32758:
            message.setKeywords( (java.util.Set) value );
            break;
        case -32757:
            message.setFrom( (Long) value );
            break;
        case -32756:
            message.setTo( (Long) value );
            break;
        case -32755:
            message.setUserName( (String) value );
            break;
        case -32754:
            message.setSessionId( (String) value );
            break;
        case -32753:
            message.setSynchRequestId( (Long) value );
            break;
        case -32752:
            message.setUserId( (String) value );
            break;
        case -32751:
            message.setRequestId( (String) value );
            break;
        case -32750:
            message.setAccountLoginId( (String) value );
            break;
        case -32749:
            message.setSourceNode( (String) value );
            break;
        case -32748:
            message.setSourceServiceType( (String) value );
            break;
        case -32747:
            message.setTimestamp( (Long) value );
            break;
        default:
        }

    }

    /**
     * No case exists, so compressed bytes are dropped for every id and the message is not touched.
     */
    public void setCompressedFieldValue( short fieldId, byte[] value, com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest message ) {
        switch( fieldId ) {
        default:
        }

    }

    /**
     * Returns a new message built with the no-argument constructor, for setFieldValue to populate.
     */
    public com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest createNewInstance() {
        return new com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest();
    }


}
