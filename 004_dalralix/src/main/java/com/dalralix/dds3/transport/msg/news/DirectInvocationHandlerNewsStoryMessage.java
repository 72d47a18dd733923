/*
 * Lets code that holds only a short descriptor create a NewsStoryMessage and get or set each of
 * its twenty-six fields. These cover story data, nested NewsSource, NewsContent and
 * NewsStoryDetails objects, four Sets, a Map, and the eight metadata fields shared with the other
 * handlers. init registers every descriptor through the inherited addField; getFieldValue and
 * setFieldValue switch on the same numbers, and createNewInstance supplies the empty object. The
 * compressed and lazy-decoding accessors handle no descriptor.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerNewsStoryMessage extends DirectInvocationHandler<NewsStoryMessage> {

    private static final long serialVersionUID = 221999999031510497L;

    /**
     * The descriptors registered here must match the case labels below one for one. init does not
     * compare descriptors itself, so a repeated number goes unnoticed here, whereas a repeat in
     * either switch is a compile error.
     */
    public void init() {

        FieldInfo<?> fieldInfo = new FieldInfo<String>( "newsId", (short) 22063, String.class );
        addField( fieldInfo );
        
        // The nested objects are registered by their own classes. This handler only passes their
        // references through getFieldValue and setFieldValue and never reads inside them.
        fieldInfo = new FieldInfo<com.dalralix.dds3.transport.msg.news.NewsSource>( "newsSource", (short) 2909, com.dalralix.dds3.transport.msg.news.NewsSource.class );
        addField( fieldInfo );
        
        // publishDate registers the primitive long.class, unlike the Long.class of timestamp and
        // counter, yet setFieldValue still casts its value to the wrapper Long.
        fieldInfo = new FieldInfo<Long>( "publishDate", (short) 8599, long.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "header", (short) 10098, String.class );
        addField( fieldInfo );
        
        // hot uses descriptor 19038, the same number the FxNewsFilter handler uses for its hot
        // field; taxonomy (-783) and userName (14530) below are shared the same way.
        fieldInfo = new FieldInfo<Boolean>( "hot", (short) 19038, boolean.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<NewsContent>( "content", (short) -19477, NewsContent.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<NewsStoryDetails>( "details", (short) 12256, NewsStoryDetails.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "originalStoryUrl", (short) -6918, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "dalralixStoryUrl", (short) -2949, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "language", (short) 3135, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Boolean>( "endOfStory", (short) 27684, boolean.class );
        addField( fieldInfo );
        
        // The four Set fields and taxonomy are raw types, so no element or key class is recorded.
        fieldInfo = new FieldInfo<Set>( "geoRegions", (short) -8922, Set.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Set>( "marketSectors", (short) 27691, Set.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Set>( "currencies", (short) -25008, Set.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Set>( "indicies", (short) -1559, Set.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Map>( "taxonomy", (short) -783, Map.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "userName", (short) 14530, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "sessionId", (short) 28132, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Long>( "synchRequestId", (short) -29489, Long.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "userId", (short) -31160, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "requestId", (short) 17261, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "accountLoginId", (short) 9208, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "sourceNode", (short) 15729, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "sourceServiceType", (short) -23478, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Long>( "timestamp", (short) -28332, Long.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Long>( "counter", (short) -23568, Long.class );
        addField( fieldInfo );
        
    }

    /**
     * Returns a new, empty message on every call; nothing is cached.
     */
    @Override
    public NewsStoryMessage createNewInstance() {

        return new NewsStoryMessage();

    }

    /**
     * Empty switch: returns null for every descriptor.
     */
    @Override
    public byte[] getCompressedFieldValue( short fieldDescriptor, NewsStoryMessage instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    /**
     * Empty switch: always returns null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue( short fieldDescriptor, NewsStoryMessage instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    /**
     * Looks up one field by descriptor. For example, 8599 returns getPublishDate(), boxed if it is
     * primitive, and 2909 returns the NewsSource reference itself. A descriptor with no case, such
     * as -19257 from the ErrorNewsResponseMessage handler, returns null.
     */
    @Override
    public Object getFieldValue( short fieldDescriptor, NewsStoryMessage instance ) {

        switch ( fieldDescriptor ) {

            case 22063:
                return instance.getNewsId();

            case 2909:
                return instance.getNewsSource();

            case 8599:
                return instance.getPublishDate();

            case 10098:
                return instance.getHeader();

            case 19038:
                return instance.isHot();

            case -19477:
                return instance.getContent();

            case 12256:
                return instance.getDetails();

            case -6918:
                return instance.getOriginalStoryUrl();

            case -2949:
                return instance.getDalralixStoryUrl();

            case 3135:
                return instance.getLanguage();

            case 27684:
                return instance.isEndOfStory();

            case -8922:
                return instance.getGeoRegions();

            case 27691:
                return instance.getMarketSectors();

            case -25008:
                return instance.getCurrencies();

            case -1559:
                return instance.getIndicies();

            case -783:
                return instance.getTaxonomy();

            case 14530:
                return instance.getUserName();

            case 28132:
                return instance.getSessionId();

            case -29489:
                return instance.getSynchRequestId();

            case -31160:
                return instance.getUserId();

            case 17261:
                return instance.getRequestId();

            case 9208:
                return instance.getAccountLoginId();

            case 15729:
                return instance.getSourceNode();

            case -23478:
                return instance.getSourceServiceType();

            case -28332:
                return instance.getTimestamp();

            case -23568:
                return instance.getCounter();

        }

        return null;

    }

    /**
     * No descriptor is handled, and inputBuffer is never read.
     */
    @Override
    public void setCompressedFieldValue( short fieldDescriptor, byte[] inputBuffer, NewsStoryMessage instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    @Override
    public void setLazyDecodingFieldValue( short fieldDescriptor, byte[] inputBuffer, NewsStoryMessage instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    /**
     * Casts fieldValue to the field's class before calling the setter. A wrong class throws
     * ClassCastException before the setter runs; for example, a String for 8599 (publishDate) is
     * not parsed into a number. Unknown descriptors are ignored, and a null value passes every
     * cast.
     */
    @Override
    public void setFieldValue( short fieldDescriptor, Object fieldValue, NewsStoryMessage instance ) {

        switch ( fieldDescriptor ) {

            case 22063:
                instance.setNewsId( (String) fieldValue );
                break;

            // An object of any other class fails this cast, even if it has the same fields.
            case 2909:
                instance.setNewsSource( (com.dalralix.dds3.transport.msg.news.NewsSource) fieldValue );
                break;

            case 8599:
                instance.setPublishDate( (Long) fieldValue );
                break;

            case 10098:
                instance.setHeader( (String) fieldValue );
                break;

            case 19038:
                instance.setHot( (Boolean) fieldValue );
                break;

            case -19477:
                instance.setContent( (NewsContent) fieldValue );
                break;

            case 12256:
                instance.setDetails( (NewsStoryDetails) fieldValue );
                break;

            case -6918:
                instance.setOriginalStoryUrl( (String) fieldValue );
                break;

            case -2949:
                instance.setDalralixStoryUrl( (String) fieldValue );
                break;

            case 3135:
                instance.setLanguage( (String) fieldValue );
                break;

            case 27684:
                instance.setEndOfStory( (Boolean) fieldValue );
                break;

            // Raw Set casts check only the collection class. A Set holding the wrong element type
            // for this or any other Set field is accepted here and fails only where its elements
            // are used.
            case -8922:
                instance.setGeoRegions( (Set) fieldValue );
                break;

            case 27691:
                instance.setMarketSectors( (Set) fieldValue );
                break;

            case -25008:
                instance.setCurrencies( (Set) fieldValue );
                break;

            case -1559:
                instance.setIndicies( (Set) fieldValue );
                break;

            case -783:
                instance.setTaxonomy( (Map) fieldValue );
                break;

            case 14530:
                instance.setUserName( (String) fieldValue );
                break;

            case 28132:
                instance.setSessionId( (String) fieldValue );
                break;

            case -29489:
                instance.setSynchRequestId( (Long) fieldValue );
                break;

            case -31160:
                instance.setUserId( (String) fieldValue );
                break;

            case 17261:
                instance.setRequestId( (String) fieldValue );
                break;

            case 9208:
                instance.setAccountLoginId( (String) fieldValue );
                break;

            case 15729:
                instance.setSourceNode( (String) fieldValue );
                break;

            case -23478:
                instance.setSourceServiceType( (String) fieldValue );
                break;

            case -28332:
                instance.setTimestamp( (Long) fieldValue );
                break;

            // counter is the last registered field. Adding a field needs an init entry plus a case
            // here and in getFieldValue, all with the same descriptor.
            case -23568:
                instance.setCounter( (Long) fieldValue );
                break;

        }

    }

}
