/*
 * Holds the filters of a news subscribe or unsubscribe request: the source choices, several
 * category sets, keywords, a calendar type, a hot flag and a from/to pair of longs, on top of the
 * inherited message state. Callers fill it through setters or clone it with the copy constructor.
 * The sets are live mutable collections shared between the message and whoever holds them. equals
 * and hashCode walk the same fields in the same order after the superclass's own check, so equal
 * requests hash alike. toString prints each non-null field, and toString(int) builds the same text
 * against a character budget and cuts it to fit.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.types.EventCategory;
import com.dalralix.dds4.transport.msg.types.GeoRegion;
import com.dalralix.dds4.transport.msg.types.MarketSector;
import com.dalralix.dds4.transport.msg.types.StockIndex;

import java.util.HashSet;
import java.util.Set;

/**
 * Binds this message type to the handler class named in the annotation; nothing else in this class
 * refers to that handler.
 */
@DirectHandler(DirectInvocationHandlerNewsSubscribeRequest.class)
public class NewsSubscribeRequest
    extends AbstractDFSMessage
{

    /**
     * Java serialization checks this number when reading a serialized instance, so changing it
     * makes previously serialized requests fail to deserialize.
     */
    private static final long serialVersionUID = 111000001431209069L;

    /**
     * Starts null; equals, hashCode and both toString methods handle the null case.
     */
    private SubscribeRequestType requestType;
    /**
     * The single source and the sources set are independent fields; nothing in this class keeps
     * them consistent with each other.
     */
    private NewsSource source;
    private Set<com.dalralix.dds3.transport.msg.news.NewsSource> sources = new HashSet<com.dalralix.dds3.transport.msg.news.NewsSource>();
    /**
     * Starts false and, being a primitive, is always printed and always compared.
     */
    private boolean hot = false;
    /**
     * Every set starts empty rather than null, but the setters accept null, so every method that
     * reads a set checks for null first.
     */
    private Set<MarketSector> marketSectors = new HashSet<MarketSector>();
    private Set<String> currencies = new HashSet<String>();
    private Set<StockIndex> indicies = new HashSet<StockIndex>();
    private Set<EventCategory> eventCategories = new HashSet<EventCategory>();
    private Set<GeoRegion> geoRegions = new HashSet<GeoRegion>();
    private CalendarType calendarType;
    private Set<String> keywords = new HashSet<String>();

    /**
     * Both bounds start at Long.MIN_VALUE, which getFrom and getTo return until a setter runs;
     * equality compares them exactly.
     */
    private long from = Long.MIN_VALUE;
    private long to = Long.MIN_VALUE;

    /**
     * Leaves every field at its initializer: empty sets, null request type, source and calendar
     * type, hot false, from and to at Long.MIN_VALUE.
     */
    public NewsSubscribeRequest() {
    }

    /**
     * Builds an independent copy: scalar and enum-like fields are copied by reference or value,
     * and each set is rebuilt so later adds or removes on one message do not show in the other.
     */
    public NewsSubscribeRequest(NewsSubscribeRequest object) {
        // Hands the inherited state to the superclass copy constructor before any field of this
        // class is copied.
        super(object);
        requestType = object.requestType;
        source = object.source;
        // Field initializers run after super(object) and before this body, so when the original's
        // set is null the copy keeps its own empty set; such a copy then differs from the original
        // under equals, because null and an empty set do not match.
        if (object.sources != null) {
            // A fresh HashSet holds the same element references, so the copy is shallow: the
            // elements themselves are shared.
            sources = new HashSet<com.dalralix.dds3.transport.msg.news.NewsSource>();
            sources.addAll(object.sources);
        }
        hot = object.hot;
        if (object.marketSectors!= null) {
            marketSectors = new HashSet<MarketSector>();
            marketSectors.addAll(object.marketSectors);
        }
        if (object.currencies!= null) {
            currencies = new HashSet<String>();
            currencies.addAll(object.currencies);
        }
        if (object.indicies!= null) {
            indicies = new HashSet<StockIndex>();
            indicies.addAll(object.indicies);
        }
        if (object.eventCategories!= null) {
            eventCategories = new HashSet<EventCategory>();
            eventCategories.addAll(object.eventCategories);
        }
        if (object.geoRegions!= null) {
            geoRegions = new HashSet<GeoRegion>();
            geoRegions.addAll(object.geoRegions);
        }
        calendarType = object.calendarType;
        if (object.keywords!= null) {
            keywords = new HashSet<String>();
            keywords.addAll(object.keywords);
        }
        from = object.from;
        to = object.to;
    }

    public SubscribeRequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(SubscribeRequestType value) {
        this.requestType = value;
    }

    public NewsSource getSource() {
        return source;
    }

    public void setSource(NewsSource value) {
        this.source = value;
    }

    /**
     * Returns the live set, not a copy; adding to it changes this message and its hashCode, so it
     * must not be mutated while the message is a key in a hash-based collection.
     */
    public Set<com.dalralix.dds3.transport.msg.news.NewsSource> getSources() {
        return sources;
    }

    /**
     * Stores the given reference as is, including null; later changes the caller makes to that set
     * show up in this message.
     */
    public void setSources(Set<com.dalralix.dds3.transport.msg.news.NewsSource> value) {
        this.sources = value;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean value) {
        this.hot = value;
    }

    public Set<MarketSector> getMarketSectors() {
        return marketSectors;
    }

    public void setMarketSectors(Set<MarketSector> value) {
        this.marketSectors = value;
    }

    public Set<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(Set<String> value) {
        this.currencies = value;
    }

    public Set<StockIndex> getIndicies() {
        return indicies;
    }

    public void setIndicies(Set<StockIndex> value) {
        this.indicies = value;
    }

    public Set<EventCategory> getEventCategories() {
        return eventCategories;
    }

    public void setEventCategories(Set<EventCategory> value) {
        this.eventCategories = value;
    }

    public Set<GeoRegion> getGeoRegions() {
        return geoRegions;
    }

    public void setGeoRegions(Set<GeoRegion> value) {
        this.geoRegions = value;
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarType value) {
        this.calendarType = value;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(Set<String> value) {
        this.keywords = value;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long value) {
        this.from = value;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long value) {
        this.to = value;
    }

    /**
     * Compares the superclass state first, then each own field; sets compare by content regardless
     * of iteration order.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Because this is an instanceof test, null yields false and an instance of a subclass can
        // pass this step.
        if (!(o instanceof NewsSubscribeRequest))
            return false;
        if (!super.equals(o))
            return false;

        NewsSubscribeRequest that = ((NewsSubscribeRequest) o);
        // Null-safe pattern: when this side is non-null its equals decides; when it is null the
        // other side must be null too. For example null against SUBSCRIBE returns false, null
        // against null continues.
        if (requestType!= null ?!requestType.equals(that.requestType): that.requestType!= null)
            return false;
        if (source!= null ?!source.equals(that.source): that.source!= null)
            return false;
        // HashSet equality checks size and containment, so {A,B} equals {B,A}, while an empty set
        // does not equal null.
        if (sources!= null ?!sources.equals(that.sources): that.sources!= null)
            return false;
        if (hot!= that.hot)
            return false;
        if (marketSectors!= null ?!marketSectors.equals(that.marketSectors): that.marketSectors!= null)
            return false;
        if (currencies!= null ?!currencies.equals(that.currencies): that.currencies!= null)
            return false;
        if (indicies!= null ?!indicies.equals(that.indicies): that.indicies!= null)
            return false;
        if (eventCategories!= null ?!eventCategories.equals(that.eventCategories): that.eventCategories!= null)
            return false;
        if (geoRegions!= null ?!geoRegions.equals(that.geoRegions): that.geoRegions!= null)
            return false;
        if (calendarType!= null ?!calendarType.equals(that.calendarType): that.calendarType!= null)
            return false;
        if (keywords!= null ?!keywords.equals(that.keywords): that.keywords!= null)
            return false;
        // Primitive longs compare exactly, so an unset bound at Long.MIN_VALUE only matches
        // another unset one.
        if (from!= that.from)
            return false;
        if (to!= that.to)
            return false;
        return true;
    }

    /**
     * Folds each field into a running value with the usual multiply-by-31 step, starting from the
     * superclass hash and in the same field order equals uses; null fields contribute 0.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31 *_result +(requestType!= null?requestType.hashCode(): 0));
        _result = (31 *_result +(source!= null?source.hashCode(): 0));
        // A set's hash is the sum of its elements' hashes, so element order does not affect the
        // result.
        _result = (31 *_result +(sources!= null?sources.hashCode(): 0));
        // The flag contributes 1 when true and 0 when false.
        _result = (31 *_result +(hot? 1 : 0));
        _result = (31 *_result +(marketSectors!= null?marketSectors.hashCode(): 0));
        _result = (31 *_result +(currencies!= null?currencies.hashCode(): 0));
        _result = (31 *_result +(indicies!= null?indicies.hashCode(): 0));
        _result = (31 *_result +(eventCategories!= null?eventCategories.hashCode(): 0));
        _result = (31 *_result +(geoRegions!= null?geoRegions.hashCode(): 0));
        _result = (31 *_result +(calendarType!= null?calendarType.hashCode(): 0));
        _result = (31 *_result +(keywords!= null?keywords.hashCode(): 0));
        // Folds the 64-bit value into an int by xoring its high and low halves; for from =
        // Long.MIN_VALUE the halves are 0x80000000 and 0, giving Integer.MIN_VALUE.
        _result = (31 *_result +((int)(from ^(from >>> 32))));
        _result = (31 *_result +((int)(to ^(to >>> 32))));
        return _result;
    }

    /**
     * Renders "<NewsSubscribeRequest(" followed by name=value pairs and ")>", with values
     * formatted by the inherited objectToString.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<NewsSubscribeRequest(");
        // Null fields are left out entirely rather than printed as null.
        if (requestType!= null) {
            sb.append("requestType");
            sb.append("=");
            sb.append(objectToString(requestType));
        }
        if (source!= null) {
            sb.append(",");
            sb.append("source");
            sb.append("=");
            sb.append(objectToString(source));
        }
        if (sources!= null) {
            sb.append(",");
            sb.append("sources");
            sb.append("=");
            sb.append(objectToString(sources));
        }
        // hot, from and to are primitives and are printed unconditionally.
        sb.append(",");
        sb.append("hot");
        sb.append("=");
        sb.append(objectToString(hot));
        if (marketSectors!= null) {
            sb.append(",");
            sb.append("marketSectors");
            sb.append("=");
            sb.append(objectToString(marketSectors));
        }
        if (currencies!= null) {
            sb.append(",");
            sb.append("currencies");
            sb.append("=");
            sb.append(objectToString(currencies));
        }
        if (indicies!= null) {
            sb.append(",");
            sb.append("indicies");
            sb.append("=");
            sb.append(objectToString(indicies));
        }
        if (eventCategories!= null) {
            sb.append(",");
            sb.append("eventCategories");
            sb.append("=");
            sb.append(objectToString(eventCategories));
        }
        if (geoRegions!= null) {
            sb.append(",");
            sb.append("geoRegions");
            sb.append("=");
            sb.append(objectToString(geoRegions));
        }
        if (calendarType!= null) {
            sb.append(",");
            sb.append("calendarType");
            sb.append("=");
            sb.append(objectToString(calendarType));
        }
        if (keywords!= null) {
            sb.append(",");
            sb.append("keywords");
            sb.append("=");
            sb.append(objectToString(keywords));
        }
        sb.append(",");
        sb.append("from");
        sb.append("=");
        sb.append(objectToString(from));
        sb.append(",");
        sb.append("to");
        sb.append("=");
        sb.append(objectToString(to));
        // Inherited fields follow the own fields, read through their getters and each printed only
        // when non-null.
        if (getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString while tracking how many characters remain, passing that
     * remainder to objectToString as the cap for each value, and cuts the final text to the
     * requested length.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // The final cut keeps originalLength minus 3 characters plus "..."; for a length of 3 or
        // less that would leave no room or a negative length, which setLength rejects, so an empty
        // string is returned instead.
        if (length <= 3) {
            return "";
        }
        // Reserves one character of the budget before any text is counted.
        length -= 1;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<NewsSubscribeRequest(";
        sb.append(str);
        // From here on the budget drops by exactly the number of characters appended, so it always
        // holds what is left for the values still to come.
        length -= str.length();
        if (requestType!= null) {
            sb.append("requestType");
            sb.append("=");
            // 12 is the length of "requestType" plus the "=" sign; each later constant is likewise
            // the field name length plus one.
            length -= (12);
            str = objectToString(requestType, length);
            sb.append(str);
            length -= str.length();
        }
        if (source!= null) {
            sb.append(",");
            // Accounts for the separating comma.
            length -= 1;
            sb.append("source");
            sb.append("=");
            length -= (7);
            str = objectToString(source, length);
            sb.append(str);
            length -= (str.length());
        }
        if (sources!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sources");
            sb.append("=");
            length -= (8);
            str = objectToString(sources, length);
            sb.append(str);
            length -= (str.length());
        }
        sb.append(",");
        length -= 1;
        sb.append("hot");
        sb.append("=");
        // 4 covers "hot=" and is charged unconditionally, matching the unconditional append.
        length -= (4);
        str = objectToString(hot, length);
        sb.append(str);
        length -= (str.length());
        if (marketSectors!= null) {
            sb.append(",");
            length -= 1;
            sb.append("marketSectors");
            sb.append("=");
            length -= (14);
            str = objectToString(marketSectors, length);
            sb.append(str);
            length -= (str.length());
        }
        if (currencies!= null) {
            sb.append(",");
            length -= 1;
            sb.append("currencies");
            sb.append("=");
            length -= (11);
            str = objectToString(currencies, length);
            sb.append(str);
            length -= (str.length());
        }
        if (indicies!= null) {
            sb.append(",");
            length -= 1;
            sb.append("indicies");
            sb.append("=");
            length -= (9);
            str = objectToString(indicies, length);
            sb.append(str);
            length -= (str.length());
        }
        if (eventCategories!= null) {
            sb.append(",");
            length -= 1;
            sb.append("eventCategories");
            sb.append("=");
            length -= (16);
            str = objectToString(eventCategories, length);
            sb.append(str);
            length -= (str.length());
        }
        if (geoRegions!= null) {
            sb.append(",");
            length -= 1;
            sb.append("geoRegions");
            sb.append("=");
            length -= (11);
            str = objectToString(geoRegions, length);
            sb.append(str);
            length -= (str.length());
        }
        if (calendarType!= null) {
            sb.append(",");
            length -= 1;
            sb.append("calendarType");
            sb.append("=");
            length -= (13);
            str = objectToString(calendarType, length);
            sb.append(str);
            length -= (str.length());
        }
        if (keywords!= null) {
            sb.append(",");
            length -= 1;
            sb.append("keywords");
            sb.append("=");
            length -= (9);
            str = objectToString(keywords, length);
            sb.append(str);
            length -= (str.length());
        }
        sb.append(",");
        length -= 1;
        sb.append("from");
        sb.append("=");
        length -= (5);
        str = objectToString(from, length);
        sb.append(str);
        length -= (str.length());
        sb.append(",");
        length -= 1;
        sb.append("to");
        sb.append("=");
        // 3 covers "to=".
        length -= (3);
        str = objectToString(to, length);
        sb.append(str);
        length -= (str.length());
        // Inherited fields are appended in the same order and under the same non-null checks as in
        // toString.
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= (9);
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= (10);
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= (15);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= (7);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= (10);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= (15);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= (11);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= (18);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= (10);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= (str.length());
        }
        sb.append(")>");
        length -= 2;
        // Only the builder's actual length decides truncation, so the result never exceeds
        // originalLength; for example toString(10) starts with the 22-character
        // "<NewsSubscribeRequest(", is cut to "<NewsSu" and ends as "<NewsSu..." with exactly 10
        // characters.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
