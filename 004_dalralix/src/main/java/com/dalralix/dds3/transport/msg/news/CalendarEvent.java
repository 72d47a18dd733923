/*
 * Holds one news calendar event as a mutable message object, with getters and setters, a copy
 * constructor, value-based equals and hashCode, and two text forms: one full and one cut to a
 * character limit. Every field declared here is copied, compared, hashed and printed. Adding a
 * field therefore means updating the copy constructor, equals, hashCode and both toString methods
 * together. The handler named in the annotation maps each field to a short code, and its table
 * must list the new field as well.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure defines one news calendar event item.
 */
@DirectHandler(value = DirectInvocationHandlerCalendarEvent.class)
public class CalendarEvent extends NewsContent {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111000000118953479L;


    /** Defines what was changed with the event. */
    private String action;
    /** Defines unique ID of the event. */
    private String eventId;
    /** Flag defines if the event is confirmed. */
    private boolean confirmed = false ;
    /** Country or region for this calendar event. */
    private String country;
    /** Category of the event. */
    private String eventCategory;
    /** Name of the organization related to this event. */
    private String organisation;
    /** ISIN related to this calendar item. */
    private String isin;
    /** Ticker related to this calendar item. */
    private String ticker;
    /** URL address of the company related to this event. */
    private String companyUrl;
    /** Reporting period name separately from event description. */
    private String period;
    /** Date of this calendar event. */
    private long eventDate = Long.MIN_VALUE;
    /** Timestamp of the event given per milliseconds. */
    private long eventTimestamp = Long.MIN_VALUE;
    /** URL address of the event. */
    private String eventUrl;
    /** Name of the location or venue for this calendar event. */
    private String venue;
    /** Type of the calendar this event belongs to. */
    private CalendarType calendarType;
    /** Short description of the news calendar event. */
    private String description;
    /** Long description of the news calendar event. */
    private String longDescription;
    /** List of details for detailed view. */
    private List<CalendarEventDetail> details = new ArrayList<CalendarEventDetail>();

    /**
     * Leaves every field at its initial value: null strings and calendar type, confirmed false,
     * eventDate and eventTimestamp at Long.MIN_VALUE, and an empty details list.
     */
    public CalendarEvent() {
        super();
    }

    /**
     * Copies each field declared here after the superclass constructor receives o. Strings, the
     * enum and the detail elements are shared references. Details gets its own ArrayList, so
     * adding or removing entries on the copy leaves the source list unchanged.
     */
    public CalendarEvent(CalendarEvent o) {
        super(o);
        this.action = o.action;
        this.eventId = o.eventId;
        this.confirmed = o.confirmed;
        this.country = o.country;
        this.eventCategory = o.eventCategory;
        this.organisation = o.organisation;
        this.isin = o.isin;
        this.ticker = o.ticker;
        this.companyUrl = o.companyUrl;
        this.period = o.period;
        this.eventDate = o.eventDate;
        this.eventTimestamp = o.eventTimestamp;
        this.eventUrl = o.eventUrl;
        this.venue = o.venue;
        this.calendarType = o.calendarType;
        this.description = o.description;
        this.longDescription = o.longDescription;
        // If the source's details is null, the copy keeps the empty list from its field
        // initializer rather than null.
        if (o.details != null) {
            this.details = new ArrayList<CalendarEventDetail>(o.details);
        }
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Returns Long.MIN_VALUE until a date has been set, so an unset date is distinct from one
     * explicitly set to 0.
     */
    public long getEventDate() {
        return eventDate;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * Returns the live list, not a copy, so a caller adding or removing entries changes this event
     * and its equals and hashCode results.
     */
    public List<CalendarEventDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is; null is allowed, and equals, hashCode and both toString
     * methods check for it.
     */
    public void setDetails(List<CalendarEventDetail> details) {
        this.details = details;
    }

    /**
     * Checks the superclass state first through super.equals, then every field declared here.
     * Objects are compared with equals, where null matches only null; primitives are compared with
     * ==. Because the test uses instanceof, a subclass instance is accepted into the field
     * comparison too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof CalendarEvent))
            return false;

        if (!super.equals(o))
            return false;

        final CalendarEvent that = (CalendarEvent)o;

        if (action != null ? !action.equals(that.action) : that.action != null)
            return false;

        if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null)
            return false;

        if (confirmed != that.confirmed )
            return false;

        if (country != null ? !country.equals(that.country) : that.country != null)
            return false;

        if (eventCategory != null ? !eventCategory.equals(that.eventCategory) : that.eventCategory != null)
            return false;

        if (organisation != null ? !organisation.equals(that.organisation) : that.organisation != null)
            return false;

        if (isin != null ? !isin.equals(that.isin) : that.isin != null)
            return false;

        if (ticker != null ? !ticker.equals(that.ticker) : that.ticker != null)
            return false;

        if (companyUrl != null ? !companyUrl.equals(that.companyUrl) : that.companyUrl != null)
            return false;

        if (period != null ? !period.equals(that.period) : that.period != null)
            return false;

        // eventDate and eventTimestamp compare by value, so two events both still at
        // Long.MIN_VALUE match on these fields.
        if (eventDate != that.eventDate)
            return false;

        if (eventTimestamp != that.eventTimestamp)
            return false;

        if (eventUrl != null ? !eventUrl.equals(that.eventUrl) : that.eventUrl != null)
            return false;

        if (venue != null ? !venue.equals(that.venue) : that.venue != null)
            return false;

        if (calendarType != null ? !calendarType.equals(that.calendarType) : that.calendarType != null)
            return false;

        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;

        if (longDescription != null ? !longDescription.equals(that.longDescription) : that.longDescription != null)
            return false;

        // List.equals is order-sensitive, so the same details in a different order make two events
        // unequal.
        if (details != null ? !details.equals(that.details) : that.details != null)
            return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field in the same order as equals,
     * multiplying by 31 at each step. A null field adds 0 and confirmed adds 1 or 0, so objects
     * that equals treats as equal get the same hash. int overflow in the multiply-add wraps
     * silently, which is fine for a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((action != null) ? action.hashCode() : 0);
        result = prime * result + ((eventId != null) ? eventId.hashCode() : 0);
        result = prime * result + ((confirmed ) ? 1 : 0);
        result = prime * result + ((country != null) ? country.hashCode() : 0);
        result = prime * result + ((eventCategory != null) ? eventCategory.hashCode() : 0);
        result = prime * result + ((organisation != null) ? organisation.hashCode() : 0);
        result = prime * result + ((isin != null) ? isin.hashCode() : 0);
        result = prime * result + ((ticker != null) ? ticker.hashCode() : 0);
        result = prime * result + ((companyUrl != null) ? companyUrl.hashCode() : 0);
        result = prime * result + ((period != null) ? period.hashCode() : 0);
        // Folds a long into an int as high 32 bits XOR low 32 bits, the same as Long.hashCode. For
        // the initial Long.MIN_VALUE, 0x8000000000000000 XOR 0x80000000 is 0x8000000080000000,
        // whose low int is Integer.MIN_VALUE.
        result = prime * result + (int)(eventDate ^ (eventDate >>> 32));
        result = prime * result + (int)(eventTimestamp ^ (eventTimestamp >>> 32));
        result = prime * result + ((eventUrl != null) ? eventUrl.hashCode() : 0);
        result = prime * result + ((venue != null) ? venue.hashCode() : 0);
        result = prime * result + ((calendarType != null) ? calendarType.hashCode() : 0);
        result = prime * result + ((description != null) ? description.hashCode() : 0);
        result = prime * result + ((longDescription != null) ? longDescription.hashCode() : 0);
        result = prime * result + ((details != null) ? details.hashCode() : 0);
        return result;
    }

    /**
     * Builds <CalendarEvent(name=value,...)> in declaration order, with the inherited
     * accountLoginId and counter at the end. Object fields appear only when non-null. confirmed,
     * eventDate and eventTimestamp are always written, since primitives cannot be null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(CalendarEvent.class.getSimpleName()).append("(");
        // action is the only entry with no leading comma, because it comes first. When action and
        // eventId are both null, the text runs straight into the next comma, as in
        // "<CalendarEvent(,confirmed=".
        if (action != null) {
            sb.append("action").append("=").append(objectToString(action));
        }
        if (eventId != null) {
            sb.append(",").append("eventId").append("=").append(objectToString(eventId));
        }
        sb.append(",").append("confirmed").append("=").append(objectToString(confirmed));
        if (country != null) {
            sb.append(",").append("country").append("=").append(objectToString(country));
        }
        if (eventCategory != null) {
            sb.append(",").append("eventCategory").append("=").append(objectToString(eventCategory));
        }
        if (organisation != null) {
            sb.append(",").append("organisation").append("=").append(objectToString(organisation));
        }
        if (isin != null) {
            sb.append(",").append("isin").append("=").append(objectToString(isin));
        }
        if (ticker != null) {
            sb.append(",").append("ticker").append("=").append(objectToString(ticker));
        }
        if (companyUrl != null) {
            sb.append(",").append("companyUrl").append("=").append(objectToString(companyUrl));
        }
        if (period != null) {
            sb.append(",").append("period").append("=").append(objectToString(period));
        }
        sb.append(",").append("eventDate").append("=").append(objectToString(eventDate));
        sb.append(",").append("eventTimestamp").append("=").append(objectToString(eventTimestamp));
        if (eventUrl != null) {
            sb.append(",").append("eventUrl").append("=").append(objectToString(eventUrl));
        }
        if (venue != null) {
            sb.append(",").append("venue").append("=").append(objectToString(venue));
        }
        if (calendarType != null) {
            sb.append(",").append("calendarType").append("=").append(objectToString(calendarType));
        }
        if (description != null) {
            sb.append(",").append("description").append("=").append(objectToString(description));
        }
        if (longDescription != null) {
            sb.append(",").append("longDescription").append("=").append(objectToString(longDescription));
        }
        if (details != null) {
            sb.append(",").append("details").append("=").append(objectToString(details));
        }
        // accountLoginId and counter are read through inherited getters and printed after all
        // fields declared in this class.
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Uses the same layout as toString(), but each value is rendered with objectToString(value,
     * maxLen). Here maxLen is a running count of room left, reduced after every name, separator
     * and rendered value. The finished text is then hard-cut to the caller's limit.
     */
    @Override
    public String toString(int maxLen) {
        // Keeps the caller's limit for the final cut, because maxLen is used up along the way.
        int originalLen = maxLen;
        // Returning early for limits of 3 or less keeps the later setLength(originalLen - 3) from
        // getting a negative length, which would throw for limits below 3.
        if (maxLen <= 3) {
            return "";
        } else {
            maxLen += 1;
        }
        StringBuilder sb = new StringBuilder();
        String str = "<" + CalendarEvent.class.getSimpleName() + "(";
        sb.append(str);
        // Charges the opening "<CalendarEvent(", which is 1 + 13 + 1 = 15 characters, against the
        // budget.
        maxLen -= str.length();

        if (action != null) {
            sb.append("action").append("=");
            // The first entry has no comma, so only the name and '=' are charged. Later entries
            // charge name length plus 2 for the comma and '=', for example 7 + 2 = 9 for eventId.
            maxLen -= "action".length() + 1;
            str = objectToString(action, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (eventId != null) {
            sb.append(",").append("eventId").append("=");
            maxLen -= "eventId".length() + 2;
            str = objectToString(eventId, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        // confirmed is always printed and charged, since a primitive has no null to skip on.
        sb.append(",").append("confirmed").append("=");
        maxLen -= "confirmed".length() + 2;
        str = objectToString(confirmed, maxLen);
        sb.append(str);
        maxLen -= str.length();

        if (country != null) {
            sb.append(",").append("country").append("=");
            maxLen -= "country".length() + 2;
            str = objectToString(country, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (eventCategory != null) {
            sb.append(",").append("eventCategory").append("=");
            maxLen -= "eventCategory".length() + 2;
            str = objectToString(eventCategory, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (organisation != null) {
            sb.append(",").append("organisation").append("=");
            maxLen -= "organisation".length() + 2;
            str = objectToString(organisation, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (isin != null) {
            sb.append(",").append("isin").append("=");
            maxLen -= "isin".length() + 2;
            str = objectToString(isin, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (ticker != null) {
            sb.append(",").append("ticker").append("=");
            maxLen -= "ticker".length() + 2;
            str = objectToString(ticker, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (companyUrl != null) {
            sb.append(",").append("companyUrl").append("=");
            maxLen -= "companyUrl".length() + 2;
            str = objectToString(companyUrl, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (period != null) {
            sb.append(",").append("period").append("=");
            maxLen -= "period".length() + 2;
            str = objectToString(period, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        // eventDate and eventTimestamp are always printed and charged, even at their initial
        // Long.MIN_VALUE.
        sb.append(",").append("eventDate").append("=");
        maxLen -= "eventDate".length() + 2;
        str = objectToString(eventDate, maxLen);
        sb.append(str);
        maxLen -= str.length();

        sb.append(",").append("eventTimestamp").append("=");
        maxLen -= "eventTimestamp".length() + 2;
        str = objectToString(eventTimestamp, maxLen);
        sb.append(str);
        maxLen -= str.length();

        if (eventUrl != null) {
            sb.append(",").append("eventUrl").append("=");
            maxLen -= "eventUrl".length() + 2;
            str = objectToString(eventUrl, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (venue != null) {
            sb.append(",").append("venue").append("=");
            maxLen -= "venue".length() + 2;
            str = objectToString(venue, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (calendarType != null) {
            sb.append(",").append("calendarType").append("=");
            maxLen -= "calendarType".length() + 2;
            str = objectToString(calendarType, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (description != null) {
            sb.append(",").append("description").append("=");
            maxLen -= "description".length() + 2;
            str = objectToString(description, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (longDescription != null) {
            sb.append(",").append("longDescription").append("=");
            maxLen -= "longDescription".length() + 2;
            str = objectToString(longDescription, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (details != null) {
            sb.append(",").append("details").append("=");
            maxLen -= "details".length() + 2;
            str = objectToString(details, maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        // The inherited fields come last, so they are the first to fall to the final cut when the
        // text runs long.
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=");
            maxLen -= "accountLoginId".length() + 2;
            str = objectToString(getAccountLoginId(), maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=");
            maxLen -= "counter".length() + 2;
            str = objectToString(getCounter(), maxLen);
            sb.append(str);
            maxLen -= str.length();
        }
        sb.append(")>");
        maxLen -= 2;
        // The running budget only guides each value's rendering; this cut is what enforces the
        // limit. Longer text is shortened to limit - 3 characters and "..." is appended. For
        // example, limit 40 with an 85-character build gives 37 characters plus "..." = 40. Text
        // within the limit is returned whole.
        if (sb.length() > originalLen) {
            sb.setLength(originalLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
