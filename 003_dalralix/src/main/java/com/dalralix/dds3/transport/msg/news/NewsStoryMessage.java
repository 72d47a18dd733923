/*
 * Holds one news story as a message object: source, identifiers, publish time, header, action,
 * content, several classification collections, link fields and a language, on top of the fields
 * inherited from AbstractDFSMessage. The copy constructor puts collections into new containers but
 * shares their elements and every other object reference with the source message. equals and
 * hashCode use the same fields in the same order, chained after the superclass result; the two URL
 * fields, taxonomy and language take no part in them or in either toString. Both toString forms
 * print own fields and then inherited fields, and the int form keeps the output within a character
 * limit.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.types.GeoRegion;
import com.dalralix.dds4.transport.msg.types.MarketSector;
import com.dalralix.dds4.transport.msg.types.StockIndex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerNewsStoryMessage.class)
public class NewsStoryMessage
    extends AbstractDFSMessage
{

    /**
     * Java serialization checks this value when reading a stream, so changing it stops streams
     * written with the old value from deserializing into this class.
     */
    private static final long serialVersionUID = 111000001806210010L;

    private NewsSource newsSource;
    private String newsId;
    private String UUID;
    private String previousUUID;
    /**
     * Long.MIN_VALUE is the value until setPublishDate is called. Because the field is a
     * primitive, an unset date still takes part in equals and hashCode and is always printed by
     * both toString forms.
     */
    private long publishDate = Long.MIN_VALUE;
    private String header;
    private NewsAction action;
    private boolean hot = false;
    private NewsContent content;
    private String copyright;
    private NewsStoryDetails details;
    /**
     * The collection fields start as empty containers, not null, but their setters accept null.
     * equals, hashCode and both toString forms test each one for null before using it.
     */
    private Set<GeoRegion> geoRegions = new HashSet<GeoRegion>();
    private Set<MarketSector> marketSectors = new HashSet<MarketSector>();
    private Set<String> currencies = new HashSet<String>();
    private Set<StockIndex> indicies = new HashSet<StockIndex>();
    private boolean endOfStory = false;
    private Set<Category> categories = new HashSet<Category>();
    private List<Source> sources = new ArrayList<Source>();
    private List<NewsResource> resources = new ArrayList<NewsResource>();
    private String originalStoryUrl;
    private String dalralixStoryUrl;
    /**
     * Raw Map with no element types. The copy constructor shares this same map object, and equals,
     * hashCode and toString ignore it.
     */
    private Map taxonomy;
    private String language;

    /**
     * Leaves every object field null except the six collections, which stay as empty containers;
     * publishDate stays at Long.MIN_VALUE and both flags stay false.
     */
    public NewsStoryMessage() {
    }

    /**
     * Calls super(object) first so the inherited fields are copied before this class copies its
     * own fields.
     */
    public NewsStoryMessage(NewsStoryMessage object) {
        super(object);

        // Strings, enums-or-objects such as newsSource, content and details are copied by
        // reference, so a change made inside a shared NewsContent or NewsStoryDetails shows in
        // both messages.
        newsSource = object.newsSource;
        newsId = object.newsId;
        UUID = object.UUID;
        previousUUID = object.previousUUID;
        publishDate = object.publishDate;
        header = object.header;
        action = object.action;
        hot = object.hot;
        content = object.content;
        copyright = object.copyright;
        details = object.details;
        // Each collection gets a new container so adding to or removing from the copy leaves the
        // source untouched; the elements themselves are shared. When the source collection is null
        // the check skips the copy and the new message keeps its own empty container, so copy and
        // source then differ in equals (null versus empty set).
        if (object.geoRegions != null) {
            geoRegions = new HashSet<GeoRegion>();
            geoRegions.addAll(object.geoRegions);
        }
        if (object.marketSectors != null) {
            marketSectors = new HashSet<MarketSector>();
            marketSectors.addAll(object.marketSectors);
        }
        if (object.currencies != null) {
            currencies = new HashSet<String>();
            currencies.addAll(object.currencies);
        }
        if (object.indicies != null) {
            indicies = new HashSet<StockIndex>();
            indicies.addAll(object.indicies);
        }
        endOfStory = object.endOfStory;
        if (object.categories != null) {
            categories = new HashSet<Category>();
            categories.addAll(object.categories);
        }
        // The ArrayList copy constructor keeps the source order, which matters because List.equals
        // and List.hashCode depend on order.
        if (object.sources != null) {
            sources = new ArrayList<Source>(object.sources);
        }
        if (object.resources != null) {
            resources = new ArrayList<NewsResource>(object.resources);
        }
        originalStoryUrl = object.originalStoryUrl;
        dalralixStoryUrl = object.dalralixStoryUrl;
        // The same Map object is shared, so edits made through either message's getTaxonomy appear
        // in both.
        taxonomy = object.taxonomy;
        language = object.language;
    }

    public NewsSource getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(NewsSource newsSource) {
        this.newsSource = newsSource;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getPreviousUUID() {
        return previousUUID;
    }

    public void setPreviousUUID(String previousUUID) {
        this.previousUUID = previousUUID;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public NewsAction getAction() {
        return action;
    }

    public void setAction(NewsAction action) {
        this.action = action;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public NewsContent getContent() {
        return content;
    }

    public void setContent(NewsContent content) {
        this.content = content;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public NewsStoryDetails getDetails() {
        return details;
    }

    public void setDetails(NewsStoryDetails details) {
        this.details = details;
    }

    /**
     * Returns the stored set itself, not a copy. Adding to it changes this message's equals result
     * and hashCode, so a message used as a HashMap key or HashSet element must not be changed this
     * way while it is stored.
     */
    public Set<GeoRegion> getGeoRegions() {
        return geoRegions;
    }

    /**
     * Stores the caller's set by reference, so later changes the caller makes to that set show in
     * this message; null is accepted.
     */
    public void setGeoRegions(Set<GeoRegion> geoRegions) {
        this.geoRegions = geoRegions;
    }

    public Set<MarketSector> getMarketSectors() {
        return marketSectors;
    }

    public void setMarketSectors(Set<MarketSector> marketSectors) {
        this.marketSectors = marketSectors;
    }

    public Set<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(Set<String> currencies) {
        this.currencies = currencies;
    }

    public Set<StockIndex> getIndicies() {
        return indicies;
    }

    public void setIndicies(Set<StockIndex> indicies) {
        this.indicies = indicies;
    }

    public boolean isEndOfStory() {
        return endOfStory;
    }

    public void setEndOfStory(boolean endOfStory) {
        this.endOfStory = endOfStory;
    }

    public Set<Category> getCategories() {
        return categories;
    }

    public void setCategories(Set<Category> categories) {
        this.categories = categories;
    }

    /**
     * Returns the live list; its order takes part in equals and hashCode.
     */
    public List<Source> getSources() {
        return sources;
    }

    /**
     * Keeps the caller's list object, not a copy; null is accepted and is handled by equals,
     * hashCode and toString.
     */
    public void setSources(List<Source> sources) {
        this.sources = sources;
    }

    public List<NewsResource> getResources() {
        return resources;
    }

    public void setResources(List<NewsResource> resources) {
        this.resources = resources;
    }

    public String getOriginalStoryUrl() {
        return originalStoryUrl;
    }

    public void setOriginalStoryUrl(String originalStoryUrl) {
        this.originalStoryUrl = originalStoryUrl;
    }

    public String getDalralixStoryUrl() {
        return dalralixStoryUrl;
    }

    public void setDalralixStoryUrl(String dalralixStoryUrl) {
        this.dalralixStoryUrl = dalralixStoryUrl;
    }

    public Map getTaxonomy() {
        return taxonomy;
    }

    public void setTaxonomy(Map taxonomy) {
        this.taxonomy = taxonomy;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * instanceof rather than a class comparison lets a subclass instance compare equal to a
     * NewsStoryMessage when the fields match. super.equals handles the inherited fields before any
     * field of this class is checked.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsStoryMessage)) return false;
        if (!super.equals(o)) return false;

        final NewsStoryMessage that = (NewsStoryMessage) o;

        // Each object field uses the same null-safe pattern: both null counts as equal, one null
        // counts as different, otherwise the field's own equals decides.
        if (newsSource != null?!newsSource.equals(that.newsSource):that.newsSource != null) return false;
        if (newsId != null?!newsId.equals(that.newsId):that.newsId != null) return false;
        if (UUID != null?!UUID.equals(that.UUID):that.UUID != null) return false;
        if (previousUUID != null?!previousUUID.equals(that.previousUUID):that.previousUUID != null) return false;
        if (publishDate != that.publishDate) return false;
        if (header != null?!header.equals(that.header):that.header != null) return false;
        if (action != null?!action.equals(that.action):that.action != null) return false;
        if (hot != that.hot) return false;
        if (content != null?!content.equals(that.content):that.content != null) return false;
        if (copyright != null?!copyright.equals(that.copyright):that.copyright != null) return false;
        if (details != null?!details.equals(that.details):that.details != null) return false;
        // Set fields compare by content regardless of order. A null set and an empty set are not
        // equal here.
        if (geoRegions != null?!geoRegions.equals(that.geoRegions):that.geoRegions != null) return false;
        if (marketSectors != null?!marketSectors.equals(that.marketSectors):that.marketSectors != null) return false;
        if (currencies != null?!currencies.equals(that.currencies):that.currencies != null) return false;
        if (indicies != null?!indicies.equals(that.indicies):that.indicies != null) return false;
        if (endOfStory != that.endOfStory) return false;
        if (categories != null?!categories.equals(that.categories):that.categories != null) return false;
        // Lists compare element by element in order, so the same sources in another order make the
        // messages unequal.
        if (sources != null?!sources.equals(that.sources):that.sources != null) return false;
        if (resources != null?!resources.equals(that.resources):that.resources != null) return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in the same fields that equals checks, each step
     * as 31 times the running result plus the field hash. Overflow wraps silently in int
     * arithmetic.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (newsSource != null?newsSource.hashCode(): 0);
        _result = 31 * _result + (newsId != null?newsId.hashCode(): 0);
        _result = 31 * _result + (UUID != null?UUID.hashCode(): 0);
        _result = 31 * _result + (previousUUID != null?previousUUID.hashCode(): 0);
        // XOR of the high and low 32 bits of the date, the same mixing Long.hashCode uses. For
        // publishDate = (1L << 32) | 5 the XOR gives 0x1_00000004, and the int cast keeps 4.
        _result = 31 * _result + (int) (publishDate ^ (publishDate >>> 32));
        _result = 31 * _result + (header != null?header.hashCode(): 0);
        _result = 31 * _result + (action != null?action.hashCode(): 0);
        // Booleans add 1 for true and 0 for false.
        _result = 31 * _result + (hot?1:0);
        _result = 31 * _result + (content != null?content.hashCode(): 0);
        _result = 31 * _result + (copyright != null?copyright.hashCode(): 0);
        _result = 31 * _result + (details != null?details.hashCode(): 0);
        _result = 31 * _result + (geoRegions != null?geoRegions.hashCode(): 0);
        _result = 31 * _result + (marketSectors != null?marketSectors.hashCode(): 0);
        _result = 31 * _result + (currencies != null?currencies.hashCode(): 0);
        _result = 31 * _result + (indicies != null?indicies.hashCode(): 0);
        _result = 31 * _result + (endOfStory?1:0);
        _result = 31 * _result + (categories != null?categories.hashCode(): 0);
        _result = 31 * _result + (sources != null?sources.hashCode(): 0);
        _result = 31 * _result + (resources != null?resources.hashCode(): 0);
        return _result;
    }

    /**
     * Prints own fields in declaration order, then the inherited fields read through their
     * getters, all wrapped in "<NewsStoryMessage(" and ")>". Null object fields are left out
     * entirely; each value goes through the inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NewsStoryMessage(");
        if (newsSource != null) {
            sb.append("newsSource");
            sb.append("=");
            sb.append(objectToString(newsSource));
        }
        if (newsId != null) {
            sb.append(",");
            sb.append("newsId");
            sb.append("=");
            sb.append(objectToString(newsId));
        }
        if (UUID != null) {
            sb.append(",");
            sb.append("UUID");
            sb.append("=");
            sb.append(objectToString(UUID));
        }
        if (previousUUID != null) {
            sb.append(",");
            sb.append("previousUUID");
            sb.append("=");
            sb.append(objectToString(previousUUID));
        }
        // publishDate, hot and endOfStory are primitives, so they are printed every time, with no
        // null check.
        sb.append(",");
        sb.append("publishDate");
        sb.append("=");
        sb.append(objectToString(Long.valueOf(publishDate)));
        if (header != null) {
            sb.append(",");
            sb.append("header");
            sb.append("=");
            sb.append(objectToString(header));
        }
        if (action != null) {
            sb.append(",");
            sb.append("action");
            sb.append("=");
            sb.append(objectToString(action));
        }
        sb.append(",");
        sb.append("hot");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(hot)));
        if (content != null) {
            sb.append(",");
            sb.append("content");
            sb.append("=");
            sb.append(objectToString(content));
        }
        if (copyright != null) {
            sb.append(",");
            sb.append("copyright");
            sb.append("=");
            sb.append(objectToString(copyright));
        }
        if (details != null) {
            sb.append(",");
            sb.append("details");
            sb.append("=");
            sb.append(objectToString(details));
        }
        if (geoRegions != null) {
            sb.append(",");
            sb.append("geoRegions");
            sb.append("=");
            sb.append(objectToString(geoRegions));
        }
        if (marketSectors != null) {
            sb.append(",");
            sb.append("marketSectors");
            sb.append("=");
            sb.append(objectToString(marketSectors));
        }
        if (currencies != null) {
            sb.append(",");
            sb.append("currencies");
            sb.append("=");
            sb.append(objectToString(currencies));
        }
        if (indicies != null) {
            sb.append(",");
            sb.append("indicies");
            sb.append("=");
            sb.append(objectToString(indicies));
        }
        sb.append(",");
        sb.append("endOfStory");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(endOfStory)));
        if (categories != null) {
            sb.append(",");
            sb.append("categories");
            sb.append("=");
            sb.append(objectToString(categories));
        }
        if (sources != null) {
            sb.append(",");
            sb.append("sources");
            sb.append("=");
            sb.append(objectToString(sources));
        }
        if (resources != null) {
            sb.append(",");
            sb.append("resources");
            sb.append("=");
            sb.append(objectToString(resources));
        }
        // Inherited fields come after this class's fields and are read through getters because
        // they are declared in the superclass.
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() and then cuts it to at most length characters. A running
     * budget is passed to objectToString with each value, and the final check against
     * originalLength truncates the whole result.
     */
    public String toString(int length) {
        int originalLength = length;
        String str;
        // A limit of 3 or less leaves no room for the "..." marker plus at least one character, so
        // an empty string is returned. This also keeps originalLength - 3 positive in the
        // truncation below.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        sb.append((str = "<NewsStoryMessage("));
        // The budget drops by the length of each piece as it is appended. With a limit of 20 the
        // budget becomes 21 after the increment and then 3 after the 18-character prefix.
        length -= str.length();
        if (newsSource != null) {
            sb.append("newsSource");
            sb.append("=");
            // Each constant is the length of the field label plus one for "=", here "newsSource="
            // with 11 characters. Renaming a label requires changing its constant to match.
            length -= 11;
            // objectToString receives what is left of the budget so long values can be shortened.
            // The budget may already be zero or negative here when earlier fields used it up.
            sb.append((str = objectToString(newsSource, length)));
            length -= str.length();
        }
        if (newsId != null) {
            sb.append(",");
            length -= 1;
            sb.append("newsId");
            sb.append("=");
            length -= 7;
            sb.append((str = objectToString(newsId, length)));
            length -= str.length();
        }
        if (UUID != null) {
            sb.append(",");
            length -= 1;
            sb.append("UUID");
            sb.append("=");
            length -= 5;
            sb.append((str = objectToString(UUID, length)));
            length -= str.length();
        }
        if (previousUUID != null) {
            sb.append(",");
            length -= 1;
            sb.append("previousUUID");
            sb.append("=");
            length -= 13;
            sb.append((str = objectToString(previousUUID, length)));
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("publishDate");
        sb.append("=");
        length -= 12;
        // Unconditional like the toString() form, so the publishDate label and value always take
        // up budget, even for an unset date.
        sb.append((str = objectToString(Long.valueOf(publishDate), length)));
        length -= str.length();
        if (header != null) {
            sb.append(",");
            length -= 1;
            sb.append("header");
            sb.append("=");
            length -= 7;
            sb.append((str = objectToString(header, length)));
            length -= str.length();
        }
        if (action != null) {
            sb.append(",");
            length -= 1;
            sb.append("action");
            sb.append("=");
            length -= 7;
            sb.append((str = objectToString(action, length)));
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("hot");
        sb.append("=");
        length -= 4;
        sb.append((str = objectToString(Boolean.valueOf(hot), length)));
        length -= str.length();
        if (content != null) {
            sb.append(",");
            length -= 1;
            sb.append("content");
            sb.append("=");
            length -= 8;
            sb.append((str = objectToString(content, length)));
            length -= str.length();
        }
        if (copyright != null) {
            sb.append(",");
            length -= 1;
            sb.append("copyright");
            sb.append("=");
            length -= 10;
            sb.append((str = objectToString(copyright, length)));
            length -= str.length();
        }
        if (details != null) {
            sb.append(",");
            length -= 1;
            sb.append("details");
            sb.append("=");
            length -= 8;
            sb.append((str = objectToString(details, length)));
            length -= str.length();
        }
        if (geoRegions != null) {
            sb.append(",");
            length -= 1;
            sb.append("geoRegions");
            sb.append("=");
            length -= 11;
            sb.append((str = objectToString(geoRegions, length)));
            length -= str.length();
        }
        if (marketSectors != null) {
            sb.append(",");
            length -= 1;
            sb.append("marketSectors");
            sb.append("=");
            length -= 14;
            sb.append((str = objectToString(marketSectors, length)));
            length -= str.length();
        }
        if (currencies != null) {
            sb.append(",");
            length -= 1;
            sb.append("currencies");
            sb.append("=");
            length -= 11;
            sb.append((str = objectToString(currencies, length)));
            length -= str.length();
        }
        if (indicies != null) {
            sb.append(",");
            length -= 1;
            sb.append("indicies");
            sb.append("=");
            length -= 9;
            sb.append((str = objectToString(indicies, length)));
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("endOfStory");
        sb.append("=");
        length -= 11;
        sb.append((str = objectToString(Boolean.valueOf(endOfStory), length)));
        length -= str.length();
        if (categories != null) {
            sb.append(",");
            length -= 1;
            sb.append("categories");
            sb.append("=");
            length -= 11;
            sb.append((str = objectToString(categories, length)));
            length -= str.length();
        }
        if (sources != null) {
            sb.append(",");
            length -= 1;
            sb.append("sources");
            sb.append("=");
            length -= 8;
            sb.append((str = objectToString(sources, length)));
            length -= str.length();
        }
        if (resources != null) {
            sb.append(",");
            length -= 1;
            sb.append("resources");
            sb.append("=");
            length -= 10;
            sb.append((str = objectToString(resources, length)));
            length -= str.length();
        }
        // Inherited fields use the same label-plus-one budgeting, for example "userName=" with 9
        // characters and "sourceServiceType=" with 18.
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            sb.append((str = objectToString(getUserName(), length)));
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            sb.append((str = objectToString(getSessionId(), length)));
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            sb.append((str = objectToString(getSynchRequestId(), length)));
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            sb.append((str = objectToString(getUserId(), length)));
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            sb.append((str = objectToString(getRequestId(), length)));
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            sb.append((str = objectToString(getAccountLoginId(), length)));
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            sb.append((str = objectToString(getSourceNode(), length)));
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            sb.append((str = objectToString(getSourceServiceType(), length)));
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            sb.append((str = objectToString(getTimestamp(), length)));
            length -= str.length();
        }
        sb.append((str = ")>"));
        length -= str.length();
        // The budget only guides the value renderings; this check against originalLength is what
        // bounds the result. With a limit of 20 and a 40-character build, the first 17 characters
        // are kept and "..." is appended, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
