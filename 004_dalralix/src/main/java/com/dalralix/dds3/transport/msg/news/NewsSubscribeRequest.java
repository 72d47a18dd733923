/*
 * Holds a news subscription request: the filter fields inherited from FxNewsFilter, plus a request
 * type, a from/to pair of longs, sets of market sectors, currency strings, stock indices, event
 * categories and geographic regions, and a calendar type. Instances are plain mutable holders:
 * setters and getters pass references straight through, and only the copy constructor builds new
 * collections. equals and hashCode first defer to the superclass and then fold in every field
 * declared here, in the same order, so the two stay consistent. Two toString forms render these
 * fields and the inherited ones through the inherited objectToString; the int form caps the text
 * at the given length with a "..." suffix.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerNewsSubscribeRequest.class)
public class NewsSubscribeRequest extends com.dalralix.dds3.transport.msg.news.FxNewsFilter
{

    /**
     * Fixed stream version for Java serialization; changing it makes data written with the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 111000001431209069L;
    private com.dalralix.dds3.transport.msg.news.SubscribeRequestType requestType;
    /**
     * Starts at Long.MIN_VALUE rather than 0, and so does to. No code here treats that value
     * specially, so equals and hashCode compare it like any other long.
     */
    private long from = Long.MIN_VALUE;
    private long to = Long.MIN_VALUE;
    /**
     * Each set starts as an empty HashSet, so a new request has non-null collections. Only a
     * setter given null can make one null, and equals, hashCode and both toString forms check for
     * that.
     */
    private java.util.Set<com.dalralix.dds4.transport.msg.types.MarketSector> marketSectors = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.MarketSector>();
    private java.util.Set<String> currencies = new java.util.HashSet<String>();
    private java.util.Set<com.dalralix.dds4.transport.msg.types.StockIndex> indicies = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.StockIndex>();
    private java.util.Set<com.dalralix.dds4.transport.msg.types.EventCategory> eventCategories = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.EventCategory>();
    private java.util.Set<com.dalralix.dds4.transport.msg.types.GeoRegion> geoRegions = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.GeoRegion>();
    private com.dalralix.dds3.transport.msg.news.CalendarType calendarType;

    public NewsSubscribeRequest()
    {
        super();
    }

    /**
     * Copies another request: super(object) copies the inherited fields first, then this class's
     * fields follow. requestType and calendarType are shared references, not cloned. Each set gets
     * a fresh HashSet holding the same element objects, so adding to or removing from the copy's
     * sets leaves the source unchanged, but the elements themselves are shared.
     */
    public NewsSubscribeRequest(com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest object)
    {
        super(object);
        {
            this.requestType = object.requestType;
        }
        {
            this.from = object.from;
        }
        {
            this.to = object.to;
        }
        {
            // When the source set is null, the field keeps the empty HashSet from its initializer,
            // which already ran right after super(object). The copy then has an empty set where
            // the source had null, and the same holds for the four sets below.
            if (object.marketSectors != null) {
                this.marketSectors = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.MarketSector>();
                this.marketSectors.addAll(object.marketSectors);
            }
        }
        {
            if (object.currencies != null) {
                this.currencies = new java.util.HashSet<String>();
                this.currencies.addAll(object.currencies);
            }
        }
        {
            if (object.indicies != null) {
                this.indicies = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.StockIndex>();
                this.indicies.addAll(object.indicies);
            }
        }
        {
            if (object.eventCategories != null) {
                this.eventCategories = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.EventCategory>();
                this.eventCategories.addAll(object.eventCategories);
            }
        }
        {
            if (object.geoRegions != null) {
                this.geoRegions = new java.util.HashSet<com.dalralix.dds4.transport.msg.types.GeoRegion>();
                this.geoRegions.addAll(object.geoRegions);
            }
        }
        {
            this.calendarType = object.calendarType;
        }
    }

    public com.dalralix.dds3.transport.msg.news.SubscribeRequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(com.dalralix.dds3.transport.msg.news.SubscribeRequestType requestType) {
        this.requestType = requestType;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    /**
     * Returns the live set, not a copy, as every collection getter here does: adding to it changes
     * this request, and its equals and hashCode along with it.
     */
    public java.util.Set<com.dalralix.dds4.transport.msg.types.MarketSector> getMarketSectors() {
        return marketSectors;
    }

    /**
     * Stores the caller's set itself, so later changes the caller makes show up here; null is
     * accepted.
     */
    public void setMarketSectors(java.util.Set<com.dalralix.dds4.transport.msg.types.MarketSector> marketSectors) {
        this.marketSectors = marketSectors;
    }

    public java.util.Set<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(java.util.Set<String> currencies) {
        this.currencies = currencies;
    }

    public java.util.Set<com.dalralix.dds4.transport.msg.types.StockIndex> getIndicies() {
        return indicies;
    }

    public void setIndicies(java.util.Set<com.dalralix.dds4.transport.msg.types.StockIndex> indicies) {
        this.indicies = indicies;
    }

    public java.util.Set<com.dalralix.dds4.transport.msg.types.EventCategory> getEventCategories() {
        return eventCategories;
    }

    public void setEventCategories(java.util.Set<com.dalralix.dds4.transport.msg.types.EventCategory> eventCategories) {
        this.eventCategories = eventCategories;
    }

    public java.util.Set<com.dalralix.dds4.transport.msg.types.GeoRegion> getGeoRegions() {
        return geoRegions;
    }

    public void setGeoRegions(java.util.Set<com.dalralix.dds4.transport.msg.types.GeoRegion> geoRegions) {
        this.geoRegions = geoRegions;
    }

    public com.dalralix.dds3.transport.msg.news.CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(com.dalralix.dds3.transport.msg.news.CalendarType calendarType) {
        this.calendarType = calendarType;
    }

    /**
     * Checks identity, then type with instanceof, then super.equals, then each field of this class
     * in declaration order, stopping at the first mismatch. Because the test is instanceof, an
     * instance of a subclass can compare equal to a plain request when these fields match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest that = (com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest) o;
        // Null-safe pattern used for every reference field: call equals on a non-null field,
        // otherwise require the other side to be null too.
        if (requestType!= null) {
            if (!requestType.equals(that.requestType)) {
                return false;
            }
        } else {
            if (that.requestType!= null) {
                return false;
            }
        }
        // The bounds compare as raw longs, so the Long.MIN_VALUE default equals only another
        // default.
        if (from!= that.from) {
            return false;
        }
        if (to!= that.to) {
            return false;
        }
        if (marketSectors!= null) {
            if (!marketSectors.equals(that.marketSectors)) {
                return false;
            }
        } else {
            if (that.marketSectors!= null) {
                return false;
            }
        }
        // Set.equals compares contents regardless of iteration order, so {EUR, USD} equals {USD,
        // EUR}. A null set and an empty set do not match, because the null branch requires the
        // other side to be null as well.
        if (currencies!= null) {
            if (!currencies.equals(that.currencies)) {
                return false;
            }
        } else {
            if (that.currencies!= null) {
                return false;
            }
        }
        if (indicies!= null) {
            if (!indicies.equals(that.indicies)) {
                return false;
            }
        } else {
            if (that.indicies!= null) {
                return false;
            }
        }
        if (eventCategories!= null) {
            if (!eventCategories.equals(that.eventCategories)) {
                return false;
            }
        } else {
            if (that.eventCategories!= null) {
                return false;
            }
        }
        if (geoRegions!= null) {
            if (!geoRegions.equals(that.geoRegions)) {
                return false;
            }
        } else {
            if (that.geoRegions!= null) {
                return false;
            }
        }
        if (calendarType!= null) {
            if (!calendarType.equals(that.calendarType)) {
                return false;
            }
        } else {
            if (that.calendarType!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds on super.hashCode with the multiply-by-31-and-add chain over the same fields equals
     * checks, so equal requests hash equally; a null field adds 0. The order of the steps matters:
     * reordering them changes every hash value.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((requestType!= null)?requestType.hashCode(): 0));
        // Folds the 64-bit value into 32 bits by XORing its two halves. For the default
        // Long.MIN_VALUE (0x8000000000000000), the shift gives 0x80000000, the XOR gives
        // 0x8000000080000000, and the int cast keeps 0x80000000, which is Integer.MIN_VALUE.
        result = ((prime*result)+((int)(from^ (from >>> 32))));
        result = ((prime*result)+((int)(to^ (to >>> 32))));
        result = ((prime*result)+((marketSectors!= null)?marketSectors.hashCode(): 0));
        result = ((prime*result)+((currencies!= null)?currencies.hashCode(): 0));
        result = ((prime*result)+((indicies!= null)?indicies.hashCode(): 0));
        result = ((prime*result)+((eventCategories!= null)?eventCategories.hashCode(): 0));
        result = ((prime*result)+((geoRegions!= null)?geoRegions.hashCode(): 0));
        result = ((prime*result)+((calendarType!= null)?calendarType.hashCode(): 0));
        return result;
    }

    /**
     * Renders the fields declared here in declaration order, then hot, then the inherited fields,
     * each as name=value with the value text from the inherited objectToString. Null references
     * are left out entirely; from, to and hot always appear.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NewsSubscribeRequest(");
        if (requestType!= null) {
            sb.append("requestType");
            sb.append("=");
            sb.append(objectToString(requestType));
        }
        // This comma is written whether or not requestType was, so a request with no type prints
        // as "<NewsSubscribeRequest(,from=...".
        sb.append(",");
        sb.append("from");
        sb.append("=");
        sb.append(objectToString(from));
        sb.append(",");
        sb.append("to");
        sb.append("=");
        sb.append(objectToString(to));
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
        // hot comes from isHot and is always printed; the inherited getters after it are printed
        // only when they return non-null.
        sb.append(",");
        sb.append("hot");
        sb.append("=");
        sb.append(objectToString(isHot()));
        if (getSources()!= null) {
            sb.append(",");
            sb.append("sources");
            sb.append("=");
            sb.append(objectToString(getSources()));
        }
        if (getKeywords()!= null) {
            sb.append(",");
            sb.append("keywords");
            sb.append("=");
            sb.append(objectToString(getKeywords()));
        }
        if (getLanguages()!= null) {
            sb.append(",");
            sb.append("languages");
            sb.append("=");
            sb.append(objectToString(getLanguages()));
        }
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
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(), but keeps the text within length characters. A running budget
     * starts at length plus one, loses the width of the prefix, of each name= label and of each
     * value text, and whatever remains is passed to objectToString for the next value. The final
     * check looks only at the built text, so the result is never longer than length.
     */
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less returns an empty string. This also keeps originalLength - 3
        // positive in the truncation below, since setLength rejects a negative value.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<NewsSubscribeRequest(";
        sb.append(str);
        // Example: with length 100 the budget becomes 101, then 101 - 22 = 79 after the
        // 22-character prefix.
        length -= str.length();
        if (requestType!= null) {
            sb.append("requestType");
            sb.append("=");
            // 12 is the width of "requestType="; each later constant likewise equals the length of
            // its label plus the equals sign, for example 5 for "from=" and 18 for
            // "sourceServiceType=". Renaming a label means changing its constant too.
            length -= 12;
            str = objectToString(requestType, length);
            sb.append(str);
            length -= str.length();
        }
        // As in toString(), the comma before from is written even when requestType was skipped,
        // and its one character is charged to the budget.
        sb.append(",");
        length -= 1;
        sb.append("from");
        sb.append("=");
        length -= 5;
        // By now the budget may already be zero or negative; it is passed on as is. Within this
        // method, only the final check below enforces the limit.
        str = objectToString(from, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("to");
        sb.append("=");
        length -= 3;
        str = objectToString(to, length);
        sb.append(str);
        length -= str.length();
        if (marketSectors!= null) {
            sb.append(",");
            length -= 1;
            sb.append("marketSectors");
            sb.append("=");
            length -= 14;
            str = objectToString(marketSectors, length);
            sb.append(str);
            length -= str.length();
        }
        if (currencies!= null) {
            sb.append(",");
            length -= 1;
            sb.append("currencies");
            sb.append("=");
            length -= 11;
            str = objectToString(currencies, length);
            sb.append(str);
            length -= str.length();
        }
        if (indicies!= null) {
            sb.append(",");
            length -= 1;
            sb.append("indicies");
            sb.append("=");
            length -= 9;
            str = objectToString(indicies, length);
            sb.append(str);
            length -= str.length();
        }
        if (eventCategories!= null) {
            sb.append(",");
            length -= 1;
            sb.append("eventCategories");
            sb.append("=");
            length -= 16;
            str = objectToString(eventCategories, length);
            sb.append(str);
            length -= str.length();
        }
        if (geoRegions!= null) {
            sb.append(",");
            length -= 1;
            sb.append("geoRegions");
            sb.append("=");
            length -= 11;
            str = objectToString(geoRegions, length);
            sb.append(str);
            length -= str.length();
        }
        if (calendarType!= null) {
            sb.append(",");
            length -= 1;
            sb.append("calendarType");
            sb.append("=");
            length -= 13;
            str = objectToString(calendarType, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("hot");
        sb.append("=");
        length -= 4;
        // hot is always rendered and always charged to the budget, like from and to.
        str = objectToString(isHot(), length);
        sb.append(str);
        length -= str.length();
        if (getSources()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sources");
            sb.append("=");
            length -= 8;
            str = objectToString(getSources(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getKeywords()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("keywords");
            sb.append("=");
            length -= 9;
            str = objectToString(getKeywords(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getLanguages()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("languages");
            sb.append("=");
            length -= 10;
            str = objectToString(getLanguages(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // When the text is longer than requested, it is cut to originalLength - 3 characters and
        // "..." is appended, so it ends at exactly originalLength. With length 20 the 22-character
        // prefix alone is too long, and the result is "<NewsSubscribeReq...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
