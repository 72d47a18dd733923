/*
 * Defines a serializable protocol message describing a news story: five strings and a nullable
 * Long eventTime, alongside the fields it inherits from ProtocolMessage. Objects start empty and
 * are filled through setters, or they are copied with the copy constructor. equals and hashCode
 * read the same six fields after the superclass result, which keeps the two consistent. toString()
 * writes every non-null field in fixed order, and toString(int) writes the same text capped at a
 * given width with a "..." tail.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerNewsStoryDetails.class)
public class NewsStoryDetails
    extends ProtocolMessage
{

    /**
     * Kept fixed so that Java serialization can still read instances written earlier; changing it
     * makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 110999998114039317L;
    private String title;
    private String linkLive;
    private String timePrefix;
    private String timeSuffix;
    /**
     * eventTime is a boxed Long, so unlike a primitive it can be absent. equals treats null as its
     * own value, and both toString forms leave a null eventTime out.
     */
    private Long eventTime;
    private String linkDescription;

    public NewsStoryDetails() {
    }

    /**
     * Copies the superclass state first, then each field by reference. String and Long are
     * immutable, so later setter calls on either object never change the other.
     */
    public NewsStoryDetails(NewsStoryDetails object) {
        super(object);
        this.title = object.title;
        this.linkLive = object.linkLive;
        this.timePrefix = object.timePrefix;
        this.timeSuffix = object.timeSuffix;
        this.eventTime = object.eventTime;
        this.linkDescription = object.linkDescription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkLive() {
        return linkLive;
    }

    public void setLinkLive(String linkLive) {
        this.linkLive = linkLive;
    }

    public String getTimePrefix() {
        return timePrefix;
    }

    public void setTimePrefix(String timePrefix) {
        this.timePrefix = timePrefix;
    }

    public String getTimeSuffix() {
        return timeSuffix;
    }

    public void setTimeSuffix(String timeSuffix) {
        this.timeSuffix = timeSuffix;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    /**
     * Two instances are equal only when the superclass fields match and each of the six fields
     * matches. Two nulls count as equal; null against non-null counts as unequal. The instanceof
     * test also admits subclasses, and the cast below relies on it having passed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof NewsStoryDetails) == false) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NewsStoryDetails that = ((NewsStoryDetails) o);
        // Calling equals on a null field would throw, so the null case is handled in the else
        // branch instead. This repeats for every field below.
        if (this.title!= null) {
        if (!this.title.equals(that.title)) {
            return false;
        }
        } else {
        if (that.title!= null) {
            return false;
        }
        }
        if (this.linkLive!= null) {
        if (!this.linkLive.equals(that.linkLive)) {
            return false;
        }
        } else {
        if (that.linkLive!= null) {
            return false;
        }
        }
        if (this.timePrefix!= null) {
        if (!this.timePrefix.equals(that.timePrefix)) {
            return false;
        }
        } else {
        if (that.timePrefix!= null) {
            return false;
        }
        }
        if (this.timeSuffix!= null) {
        if (!this.timeSuffix.equals(that.timeSuffix)) {
            return false;
        }
        } else {
        if (that.timeSuffix!= null) {
            return false;
        }
        }
        // Long.equals compares values, so two distinct Long objects holding the same number count
        // as equal, which a != check on the boxes would not give.
        if (this.eventTime!= null) {
        if (!this.eventTime.equals(that.eventTime)) {
            return false;
        }
        } else {
        if (that.eventTime!= null) {
            return false;
        }
        }
        if (this.linkDescription!= null) {
        if (!this.linkDescription.equals(that.linkDescription)) {
            return false;
        }
        } else {
        if (that.linkDescription!= null) {
            return false;
        }
        }
        return true;
    }

    /**
     * Folds each field into a running value with multiplier 31, starting from the superclass hash;
     * a null field adds 0. Overflow wraps: if the super hash were 0 and only title "a" (hash 97)
     * were set, 97*31^5 = 2777027647 exceeds the int range and wraps to -1517939649. It reads
     * exactly the fields equals checks, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result +((this.title!= null)? this.title.hashCode(): 0);
        result = prime * result +((this.linkLive!= null)? this.linkLive.hashCode(): 0);
        result = prime * result +((this.timePrefix!= null)? this.timePrefix.hashCode(): 0);
        result = prime * result +((this.timeSuffix!= null)? this.timeSuffix.hashCode(): 0);
        result = prime * result +((this.eventTime!= null)? this.eventTime.hashCode(): 0);
        result = prime * result +((this.linkDescription!= null)? this.linkDescription.hashCode(): 0);
        return result;
    }

    /**
     * Writes title first without a leading comma; every later field that is present is preceded by
     * one. Null fields are skipped, and values are rendered through the inherited objectToString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<NewsStoryDetails(");
        if (this.title!= null) {
            sb.append("title");
            sb.append("=");
            sb.append(objectToString(this.title));
        }
        if (this.linkLive!= null) {
            sb.append(",");
            sb.append("linkLive");
            sb.append("=");
            sb.append(objectToString(this.linkLive));
        }
        if (this.timePrefix!= null) {
            sb.append(",");
            sb.append("timePrefix");
            sb.append("=");
            sb.append(objectToString(this.timePrefix));
        }
        if (this.timeSuffix!= null) {
            sb.append(",");
            sb.append("timeSuffix");
            sb.append("=");
            sb.append(objectToString(this.timeSuffix));
        }
        if (this.eventTime!= null) {
            sb.append(",");
            sb.append("eventTime");
            sb.append("=");
            sb.append(objectToString(this.eventTime));
        }
        if (this.linkDescription!= null) {
            sb.append(",");
            sb.append("linkDescription");
            sb.append("=");
            sb.append(objectToString(this.linkDescription));
        }
        // Inherited values are read through ProtocolMessage getters and always follow this class's
        // own fields.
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
     * Uses the same layout as toString(), capped at length characters. A request of 3 or less
     * returns an empty string. A running budget is reduced by each literal piece and each rendered
     * value, then passed to objectToString as the room left for the next value. The cap itself
     * comes from the builder's real length. Example: with length 12, the prefix
     * "<NewsStoryDetails(" alone is 18 characters, so the result is its first 9 characters plus
     * "...", giving "<NewsStor...".
     */
    public String toString(int length) {
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested width. It only sets the limits handed to
        // objectToString; the final cut does not use it.
        length += 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<NewsStoryDetails(";
        sb.append(str);
        length -= str.length();
        if (this.title!= null) {
            sb.append("title");
            sb.append("=");
            // 6 is the width of "title="; no comma is counted here because title is written
            // without one.
            length -= 6;
            str = objectToString(this.title, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.linkLive!= null) {
            sb.append(",");
            // In this and each later block, 1 is the comma and the larger constant is the field
            // name plus "=", for example 9 for "linkLive=". A renamed field needs its constant
            // updated by hand.
            length -= 1;
            sb.append("linkLive");
            sb.append("=");
            length -= 9;
            str = objectToString(this.linkLive, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.timePrefix!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timePrefix");
            sb.append("=");
            length -= 11;
            str = objectToString(this.timePrefix, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.timeSuffix!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timeSuffix");
            sb.append("=");
            length -= 11;
            str = objectToString(this.timeSuffix, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.eventTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("eventTime");
            sb.append("=");
            length -= 10;
            str = objectToString(this.eventTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.linkDescription!= null) {
            sb.append(",");
            length -= 1;
            sb.append("linkDescription");
            sb.append("=");
            // 16 counts "linkDescription=", the longest local name; "sourceServiceType=" below
            // takes 18.
            length -= 16;
            str = objectToString(this.linkDescription, length);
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
        // Keeps originalLength - 3 characters and adds "...", so a trimmed result is exactly
        // originalLength long. The earlier length <= 3 guard keeps setLength from getting a
        // negative argument, which would throw.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
