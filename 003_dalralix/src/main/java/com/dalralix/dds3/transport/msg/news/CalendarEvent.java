/*
 * Holds one calendar entry as a mutable news message: string, flag, enum and long fields plus an
 * ordered list of CalendarEventDetail items, all reached through plain getters and setters. The
 * copy constructor, equals, hashCode and both toString forms each walk the same fields in the same
 * order, after the part handled by the NewsContent superclass. Equality and hashing cover every
 * field including the details list, so they reach into each detail's own equals and hashCode. The
 * length-bounded toString keeps a running count while appending, then cuts the finished text to
 * the requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds this type to DirectInvocationHandlerCalendarEvent through the DirectHandler annotation;
 * renaming or moving either class must keep the two in step.
 */
@DirectHandler(DirectInvocationHandlerCalendarEvent.class)
public class CalendarEvent extends NewsContent {
    /**
     * If instances go through Java serialization, this id is checked against the one in the
     * stream, and a mismatch fails the read with InvalidClassException.
     */
    private static final long serialVersionUID = 111000000118953479L;

    private String action;

    private String eventId;

    /**
     * Starts false, so a new event is unconfirmed until setConfirmed(true); as a primitive it is
     * always compared, hashed and printed.
     */
    private boolean confirmed = false;

    private String country;

    private String eventCategory;

    private String organisation;

    private String isin;

    private String ticker;

    private String companyUrl;

    /**
     * A field separate from description below: the two are copied, compared, hashed and printed
     * independently, and setting one leaves the other untouched.
     */
    private String sescription;

    private String period;

    /**
     * Long.MIN_VALUE is held until setEventDate is called; no shown method treats it specially, so
     * both toString forms always write the field whatever its value.
     */
    private long eventDate = Long.MIN_VALUE;

    /**
     * Same starting value and handling as eventDate: always written, compared and hashed, with no
     * check for Long.MIN_VALUE.
     */
    private long eventTimestamp = Long.MIN_VALUE;

    private String eventUrl;

    private String venue;

    private CalendarType calendarType;

    private String description;

    /**
     * Starts as an empty ArrayList, but setDetails can replace it with null, so equals, hashCode,
     * both toString forms and the copy constructor test it for null before use.
     */
    private List<CalendarEventDetail> details = new ArrayList<CalendarEventDetail>();

    /**
     * Leaves every field at its initializer: null strings and type, false flag, Long.MIN_VALUE for
     * both longs and an empty details list.
     */
    public CalendarEvent() {
    }

    /**
     * Copies the superclass part first, then assigns each field here by reference, so strings and
     * calendarType are shared with the source. A null source throws NullPointerException, at the
     * latest on the read of object.action.
     */
    public CalendarEvent(CalendarEvent object) {
        super(object);
        action = object.action;
        eventId = object.eventId;
        confirmed = object.confirmed;
        country = object.country;
        eventCategory = object.eventCategory;
        organisation = object.organisation;
        isin = object.isin;
        ticker = object.ticker;
        companyUrl = object.companyUrl;
        sescription = object.sescription;
        period = object.period;
        eventDate = object.eventDate;
        eventTimestamp = object.eventTimestamp;
        eventUrl = object.eventUrl;
        venue = object.venue;
        calendarType = object.calendarType;
        description = object.description;
        // The list itself is duplicated, so adding or removing details on the copy leaves the
        // source alone, but the CalendarEventDetail elements are the same objects in both. When
        // the source's list is null the copy is skipped and the new object keeps the empty list
        // from its field initializer, so the copy never holds null here.
        if (object.details != null) {
            details = new ArrayList<CalendarEventDetail>(object.details);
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

    public String getSescription() {
        return sescription;
    }

    public void setSescription(String sescription) {
        this.sescription = sescription;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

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

    /**
     * Returns the live list, not a copy: changes made through it alter this event's equals and
     * hashCode results, and it may be null after setDetails(null).
     */
    public List<CalendarEventDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is, null included; later changes the caller makes to that list
     * show up in this event.
     */
    public void setDetails(List<CalendarEventDetail> details) {
        this.details = details;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal; the superclass check runs before
     * any field here. References match by equals with both-null counting as a match, primitives by
     * ==. Details match only when they hold equal elements in the same order, per List.equals, so
     * detail order matters.
     */
    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarEvent)) return false;
        if (!super.equals(o)) return false;

        CalendarEvent that = (CalendarEvent) o;

        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) return false;
        if (confirmed != that.confirmed) return false;
        if (country != null ? !country.equals(that.country) : that.country != null) return false;
        if (eventCategory != null ? !eventCategory.equals(that.eventCategory) : that.eventCategory != null)
            return false;
        if (organisation != null ? !organisation.equals(that.organisation) : that.organisation != null) return false;
        if (isin != null ? !isin.equals(that.isin) : that.isin != null) return false;
        if (ticker != null ? !ticker.equals(that.ticker) : that.ticker != null) return false;
        if (companyUrl != null ? !companyUrl.equals(that.companyUrl) : that.companyUrl != null) return false;
        if (sescription != null ? !sescription.equals(that.sescription) : that.sescription != null) return false;
        if (period != null ? !period.equals(that.period) : that.period != null) return false;
        if (eventDate != that.eventDate) return false;
        if (eventTimestamp != that.eventTimestamp) return false;
        if (eventUrl != null ? !eventUrl.equals(that.eventUrl) : that.eventUrl != null) return false;
        if (venue != null ? !venue.equals(that.venue) : that.venue != null) return false;
        if (calendarType != null ? !calendarType.equals(that.calendarType) : that.calendarType != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (details != null ? !details.equals(that.details) : that.details != null) return false;

        return true;
    }

    /**
     * Folds super.hashCode() and each field, in the order equals uses, into a running value
     * multiplied by 31 at each step, with int overflow wrapping; null fields add 0 and confirmed
     * adds 1 or 0. Every field is mutable, so changing one after inserting this event into a
     * hash-based collection leaves it filed under a stale hash.
     */
    @SuppressWarnings("all")
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (action != null ? action.hashCode() : 0);
        _result = 31 * _result + (eventId != null ? eventId.hashCode() : 0);
        _result = 31 * _result + (confirmed ? 1 : 0);
        _result = 31 * _result + (country != null ? country.hashCode() : 0);
        _result = 31 * _result + (eventCategory != null ? eventCategory.hashCode() : 0);
        _result = 31 * _result + (organisation != null ? organisation.hashCode() : 0);
        _result = 31 * _result + (isin != null ? isin.hashCode() : 0);
        _result = 31 * _result + (ticker != null ? ticker.hashCode() : 0);
        _result = 31 * _result + (companyUrl != null ? companyUrl.hashCode() : 0);
        _result = 31 * _result + (sescription != null ? sescription.hashCode() : 0);
        _result = 31 * _result + (period != null ? period.hashCode() : 0);
        // A long is folded to 32 bits by XOR of its high and low halves: for the default
        // Long.MIN_VALUE, 0x8000000000000000 ^ 0x80000000 gives 0x8000000080000000, whose low 32
        // bits make Integer.MIN_VALUE.
        _result = 31 * _result + (int) (eventDate ^ (eventDate >>> 32));
        _result = 31 * _result + (int) (eventTimestamp ^ (eventTimestamp >>> 32));
        _result = 31 * _result + (eventUrl != null ? eventUrl.hashCode() : 0);
        _result = 31 * _result + (venue != null ? venue.hashCode() : 0);
        _result = 31 * _result + (calendarType != null ? calendarType.hashCode() : 0);
        _result = 31 * _result + (description != null ? description.hashCode() : 0);
        // List.hashCode combines each CalendarEventDetail's hashCode in order, so reordering
        // details changes this value.
        _result = 31 * _result + (details != null ? details.hashCode() : 0);
        return _result;
    }


    /**
     * Produces the form <CalendarEvent(name=value,...)> with values rendered by the inherited
     * objectToString. Null references are left out entirely, while confirmed, eventDate and
     * eventTimestamp are always written because primitives have no null case.
     */
    @SuppressWarnings("all")
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("CalendarEvent");
        sb.append("(");
        // Only action is appended without a leading comma; each later field writes its own comma
        // before the name.
        if (action != null) {
            sb.append("action").append("=");
            sb.append(objectToString(action));
        }

        if (eventId != null) {
            sb.append(",").append("eventId").append("=");
            sb.append(objectToString(eventId));
        }

        sb.append(",").append("confirmed").append("=");
        sb.append(objectToString(confirmed));

        if (country != null) {
            sb.append(",").append("country").append("=");
            sb.append(objectToString(country));
        }

        if (eventCategory != null) {
            sb.append(",").append("eventCategory").append("=");
            sb.append(objectToString(eventCategory));
        }

        if (organisation != null) {
            sb.append(",").append("organisation").append("=");
            sb.append(objectToString(organisation));
        }

        if (isin != null) {
            sb.append(",").append("isin").append("=");
            sb.append(objectToString(isin));
        }

        if (ticker != null) {
            sb.append(",").append("ticker").append("=");
            sb.append(objectToString(ticker));
        }

        if (companyUrl != null) {
            sb.append(",").append("companyUrl").append("=");
            sb.append(objectToString(companyUrl));
        }

        if (sescription != null) {
            sb.append(",").append("sescription").append("=");
            sb.append(objectToString(sescription));
        }

        if (period != null) {
            sb.append(",").append("period").append("=");
            sb.append(objectToString(period));
        }

        sb.append(",").append("eventDate").append("=");
        sb.append(objectToString(eventDate));

        sb.append(",").append("eventTimestamp").append("=");
        sb.append(objectToString(eventTimestamp));

        if (eventUrl != null) {
            sb.append(",").append("eventUrl").append("=");
            sb.append(objectToString(eventUrl));
        }

        if (venue != null) {
            sb.append(",").append("venue").append("=");
            sb.append(objectToString(venue));
        }

        if (calendarType != null) {
            sb.append(",").append("calendarType").append("=");
            sb.append(objectToString(calendarType));
        }

        if (description != null) {
            sb.append(",").append("description").append("=");
            sb.append(objectToString(description));
        }

        if (details != null) {
            sb.append(",").append("details").append("=");
            sb.append(objectToString(details));
        }

        // The inherited accountLoginId is the only superclass value this method writes, and it
        // comes last.
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        sb.append(")");
        sb.append(">");

        return sb.toString();
    }

    /**
     * Builds the same text as toString() while subtracting each appended piece from a running
     * count, then forces the result to at most the requested size. The count is passed to
     * objectToString with each value and may drop to zero or below.
     */
    @SuppressWarnings("all")
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Beyond the case the note names, a length under 3 would hand setLength a negative value
        // at the end and throw IndexOutOfBoundsException, so those lengths also return the empty
        // string.
        if (length <= 3) { //prevent '...' output exactly
            return "";
        }
        // Raises the running count one above the requested size; only the values passed to
        // objectToString see this, because the final cut compares against originalLength.
        length++;

        StringBuilder sb = new StringBuilder();
        String str;

        str = "<CalendarEvent";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();

        if (action != null) {
            str = "action";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(action, length);
            sb.append(str);
            length -= str.length();
        }

        // Each block subtracts exactly what it appended: one for the comma, the name's length plus
        // one for '=', then the length of the rendered value.
        if (eventId != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "eventId";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(eventId, length);
            sb.append(str);
            length -= str.length();
        }

        str = ",";
        sb.append(str);
        length--;
        str = "confirmed";
        sb.append(str).append("=");
        length -= str.length() + 1;
        str = objectToString(confirmed, length);
        sb.append(str);
        length -= str.length();

        if (country != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "country";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(country, length);
            sb.append(str);
            length -= str.length();
        }

        if (eventCategory != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "eventCategory";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(eventCategory, length);
            sb.append(str);
            length -= str.length();
        }

        if (organisation != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "organisation";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(organisation, length);
            sb.append(str);
            length -= str.length();
        }

        if (isin != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "isin";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(isin, length);
            sb.append(str);
            length -= str.length();
        }

        if (ticker != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "ticker";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(ticker, length);
            sb.append(str);
            length -= str.length();
        }

        if (companyUrl != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "companyUrl";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(companyUrl, length);
            sb.append(str);
            length -= str.length();
        }

        if (sescription != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "sescription";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(sescription, length);
            sb.append(str);
            length -= str.length();
        }

        if (period != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "period";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(period, length);
            sb.append(str);
            length -= str.length();
        }

        str = ",";
        sb.append(str);
        length--;
        str = "eventDate";
        sb.append(str).append("=");
        length -= str.length() + 1;
        str = objectToString(eventDate, length);
        sb.append(str);
        length -= str.length();

        str = ",";
        sb.append(str);
        length--;
        str = "eventTimestamp";
        sb.append(str).append("=");
        length -= str.length() + 1;
        str = objectToString(eventTimestamp, length);
        sb.append(str);
        length -= str.length();

        if (eventUrl != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "eventUrl";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(eventUrl, length);
            sb.append(str);
            length -= str.length();
        }

        if (venue != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "venue";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(venue, length);
            sb.append(str);
            length -= str.length();
        }

        if (calendarType != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "calendarType";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(calendarType, length);
            sb.append(str);
            length -= str.length();
        }

        if (description != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "description";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(description, length);
            sb.append(str);
            length -= str.length();
        }

        if (details != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "details";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(details, length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "accountLoginId";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        str = ")";
        sb.append(str);
        length -= str.length();
        str = ">";
        sb.append(str);
        length -= str.length();

        // The cut uses the requested size, not the running count. For a request of 10, the full
        // text always exceeds it because it starts with "<CalendarEvent(", so it is trimmed to its
        // first 7 characters "<Calend" and "..." is appended, giving exactly 10. Text that already
        // fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
