/*
 * Binds the twenty-eight properties of NewsStoryMessage to consecutive short field numbers, -32768
 * through -32741, for a binary field-by-field transport. init registers the name, number and type
 * of each property. getFieldValue and setFieldValue switch on the number to reach the matching
 * getter or setter. Besides strings and numbers, the message carries whole objects (NewsSource,
 * NewsAction, NewsContent, NewsStoryDetails), string sets and two lists, the second holding
 * NewsResource items; NewsContent, NewsStoryDetails and NewsResource each have their own handler
 * in this package. Unknown numbers read as null and are ignored on write, and nothing goes through
 * the compressed hooks.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;
import java.util.Set;

public class DirectInvocationHandlerNewsStoryMessage extends DirectInvocationHandler<NewsStoryMessage> {

    private static final long serialVersionUID = 221999999031510497L;

    
    public DirectInvocationHandlerNewsStoryMessage() {
        super();
    }

    @Override
    public void init(){
        // Numbers follow list position from Short.MIN_VALUE: newsSource is -32768, and timestamp,
        // the twenty-eighth entry, is -32768 + 27 = -32741. Any entry added or moved needs its
        // number kept in step with both switches below.
        FieldInfo<?> info = null;
        info = new FieldInfo<NewsSource>("newsSource",(short)-32768,NewsSource.class);
        addField(info);
        info = new FieldInfo<String>("newsId",(short)-32767,String.class);
        addField(info);
        info = new FieldInfo<String>("UUID",(short)-32766,String.class);
        addField(info);
        info = new FieldInfo<String>("previousUUID",(short)-32765,String.class);
        addField(info);
        // publishDate, hot and endOfStory are the only entries registered with primitive classes.
        // They are also the only ones given a fourth FieldInfo argument: Long.MIN_VALUE for
        // publishDate and false for the two booleans.
        info = new FieldInfo<Long>("publishDate",(short)-32764,long.class, Long.MIN_VALUE);
        addField(info);
        info = new FieldInfo<String>("header",(short)-32763,String.class);
        addField(info);
        info = new FieldInfo<NewsAction>("action",(short)-32762,NewsAction.class);
        addField(info);
        info = new FieldInfo<Boolean>("hot",(short)-32761,boolean.class, false);
        addField(info);
        info = new FieldInfo<NewsContent>("content",(short)-32760,NewsContent.class);
        addField(info);
        info = new FieldInfo<String>("copyright",(short)-32759,String.class);
        addField(info);
        info = new FieldInfo<NewsStoryDetails>("details",(short)-32758,NewsStoryDetails.class);
        addField(info);
        // The string collections are registered with raw Set.class, so their FieldInfo carries no
        // element type.
        info = new FieldInfo<java.util.Set>("geoRegions",(short)-32757,Set.class);
        addField(info);
        info = new FieldInfo<java.util.Set>("marketSectors",(short)-32756,Set.class);
        addField(info);
        info = new FieldInfo<java.util.Set>("currencies",(short)-32755,Set.class);
        addField(info);
        info = new FieldInfo<java.util.Set>("indicies",(short)-32754,Set.class);
        addField(info);
        info = new FieldInfo<Boolean>("endOfStory",(short)-32753,boolean.class, false);
        addField(info);
        info = new FieldInfo<java.util.Set>("categories",(short)-32752,Set.class);
        addField(info);
        // sources and resources are both registered as raw List.class, even though setFieldValue
        // treats sources as a list of String and resources as a list of NewsResource.
        info = new FieldInfo<java.util.List>("sources",(short)-32751,List.class);
        addField(info);
        info = new FieldInfo<java.util.List>("resources",(short)-32750,List.class);
        addField(info);
        info = new FieldInfo<String>("userName",(short)-32749,String.class);
        addField(info);
        info = new FieldInfo<String>("sessionId",(short)-32748,String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId",(short)-32747,Long.class);
        addField(info);
        info = new FieldInfo<String>("userId",(short)-32746,String.class);
        addField(info);
        info = new FieldInfo<String>("requestId",(short)-32745,String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId",(short)-32744,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode",(short)-32743,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType",(short)-32742,String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp",(short)-32741,Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldNumber, NewsStoryMessage message) {
        // A null getter result is indistinguishable from an unmatched number, which also returns
        // null.
        switch (fieldNumber) {
            case -32768:
                return (NewsSource)message.getNewsSource();
            case -32767:
                return (String)message.getNewsId();
            case -32766:
                return (String)message.getUUID();
            case -32765:
                return (String)message.getPreviousUUID();
            case -32764:
                // The (long) and (boolean) casts in this switch produce primitives that are boxed
                // to Long and Boolean when returned as Object.
                return (long)message.getPublishDate();
            case -32763:
                return (String)message.getHeader();
            case -32762:
                return (NewsAction)message.getAction();
            case -32761:
                return (boolean)message.isHot();
            case -32760:
                return (NewsContent)message.getContent();
            case -32759:
                return (String)message.getCopyright();
            case -32758:
                return (NewsStoryDetails)message.getDetails();
            case -32757:
                // This switch returns whatever the getter returns; it makes no copy of the
                // collection.
                return (java.util.Set)message.getGeoRegions();
            case -32756:
                return (java.util.Set)message.getMarketSectors();
            case -32755:
                return (java.util.Set)message.getCurrencies();
            case -32754:
                return (java.util.Set)message.getIndicies();
            case -32753:
                return (boolean)message.isEndOfStory();
            case -32752:
                return (java.util.Set)message.getCategories();
            case -32751:
                return (java.util.List)message.getSources();
            case -32750:
                return (java.util.List)message.getResources();
            case -32749:
                return (String)message.getUserName();
            case -32748:
                return (String)message.getSessionId();
            case -32747:
                return (Long)message.getSynchRequestId();
            case -32746:
                return (String)message.getUserId();
            case -32745:
                return (String)message.getRequestId();
            case -32744:
                return (String)message.getAccountLoginId();
            case -32743:
                return (String)message.getSourceNode();
            case -32742:
                return (String)message.getSourceServiceType();
            case -32741:
                return (Long)message.getTimestamp();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber, NewsStoryMessage message) {
        // NewsStoryMessage defines no compressed fields, so this returns null for every number,
        // and setCompressedFieldValue below drops every value.
        switch (fieldNumber) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, NewsStoryMessage message) {
        // A fieldValue of the wrong type for its number throws ClassCastException at the cast,
        // before the setter runs.
        switch (fieldNumber) {
            case -32768:
                message.setNewsSource((NewsSource) fieldValue);
                break;
            case -32767:
                message.setNewsId((String) fieldValue);
                break;
            case -32766:
                message.setUUID((String) fieldValue);
                break;
            case -32765:
                message.setPreviousUUID((String) fieldValue);
                break;
            case -32764:
                // The value is cast to Long even though publishDate is registered as long.class,
                // so the caller must pass a boxed Long; an Integer or other Number type throws
                // ClassCastException.
                message.setPublishDate((Long) fieldValue);
                break;
            case -32763:
                message.setHeader((String) fieldValue);
                break;
            case -32762:
                message.setAction((NewsAction) fieldValue);
                break;
            case -32761:
                // hot and endOfStory are read out as primitive booleans but must arrive here as
                // Boolean objects.
                message.setHot((Boolean) fieldValue);
                break;
            case -32760:
                // content and details are stored as whole objects; their own fields are covered by
                // DirectInvocationHandlerNewsContent and DirectInvocationHandlerNewsStoryDetails,
                // not by this switch.
                message.setContent((NewsContent) fieldValue);
                break;
            case -32759:
                message.setCopyright((String) fieldValue);
                break;
            case -32758:
                message.setDetails((NewsStoryDetails) fieldValue);
                break;
            case -32757:
                // These generic casts are unchecked, so only the Set itself is checked at run
                // time. Elements of a type other than String are stored and fail only where later
                // code reads them as String.
                message.setGeoRegions((java.util.Set<java.lang.String>) fieldValue);
                break;
            case -32756:
                message.setMarketSectors((java.util.Set<java.lang.String>) fieldValue);
                break;
            case -32755:
                message.setCurrencies((java.util.Set<java.lang.String>) fieldValue);
                break;
            case -32754:
                message.setIndicies((java.util.Set<java.lang.String>) fieldValue);
                break;
            case -32753:
                message.setEndOfStory((Boolean) fieldValue);
                break;
            case -32752:
                message.setCategories((java.util.Set<java.lang.String>) fieldValue);
                break;
            case -32751:
                message.setSources((java.util.List<java.lang.String>) fieldValue);
                break;
            case -32750:
                // As with the sets, only the List is checked here; elements that are not
                // NewsResource surface only when read as such.
                message.setResources((java.util.List<NewsResource>) fieldValue);
                break;
            case -32749:
                message.setUserName((String) fieldValue);
                break;
            case -32748:
                message.setSessionId((String) fieldValue);
                break;
            case -32747:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -32746:
                message.setUserId((String) fieldValue);
                break;
            case -32745:
                message.setRequestId((String) fieldValue);
                break;
            case -32744:
                message.setAccountLoginId((String) fieldValue);
                break;
            case -32743:
                message.setSourceNode((String) fieldValue);
                break;
            case -32742:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -32741:
                message.setTimestamp((Long) fieldValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldNumber, byte[] value, NewsStoryMessage message) {
        switch(fieldNumber) {
            default:
                break;
        }
    }

    @Override
    public NewsStoryMessage createNewInstance() {
        // Returns a NewsStoryMessage from its no-argument constructor, leaving every property at
        // the value that constructor gives it.
        return new NewsStoryMessage();
    }
}
