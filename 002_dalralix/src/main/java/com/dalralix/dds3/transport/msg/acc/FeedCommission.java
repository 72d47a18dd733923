/*
 * FeedCommission carries a map id and four BigDecimal commission values on top of the fields it
 * inherits from ProtocolMessage. It offers a copy constructor, plain accessors, value equality and
 * two string forms. equals compares the BigDecimal values with compareTo, and hashCode hashes them
 * after stripTrailingZeros, so values that differ only in scale, such as 1.50 and 1.5, count as
 * equal and hash alike. toString lists the non-null own fields and then the non-null inherited
 * ones. toString(int) builds the same text while tracking a remaining character budget, and cuts
 * anything over the limit down to a string ending in "...".
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerFeedCommission.class)
public class FeedCommission
    extends ProtocolMessage
{

    /**
     * A fixed id keeps Java serialization's class-compatibility check passing across builds, for
     * as long as this value is left unchanged.
     */
    private static final long serialVersionUID = 111000000470334044L;

    /**
     * Every field may be null, and equals, hashCode and both toString methods handle null for each
     * of them.
     */
    private Integer mapId;
    private BigDecimal feedComAskPip;
    private BigDecimal feedComBidPip;
    private BigDecimal feedComDukas;
    private BigDecimal feedComNonDukas;

    public FeedCommission() {
    }

    /**
     * The inherited state is copied by super(object) and each own field is assigned by reference,
     * which is harmless because Integer and BigDecimal are immutable; a null argument ends in a
     * NullPointerException at the latest when its fields are read.
     */
    public FeedCommission(FeedCommission object) {
        super(object);
        this.mapId = object.mapId;
        this.feedComAskPip = object.feedComAskPip;
        this.feedComBidPip = object.feedComBidPip;
        this.feedComDukas = object.feedComDukas;
        this.feedComNonDukas = object.feedComNonDukas;
    }

    public Integer getMapId() {
        return mapId;
    }

    public void setMapId(Integer mapId) {
        this.mapId = mapId;
    }

    public BigDecimal getFeedComAskPip() {
        return feedComAskPip;
    }

    public void setFeedComAskPip(BigDecimal feedComAskPip) {
        this.feedComAskPip = feedComAskPip;
    }

    public BigDecimal getFeedComBidPip() {
        return feedComBidPip;
    }

    public void setFeedComBidPip(BigDecimal feedComBidPip) {
        this.feedComBidPip = feedComBidPip;
    }

    public BigDecimal getFeedComDukas() {
        return feedComDukas;
    }

    public void setFeedComDukas(BigDecimal feedComDukas) {
        this.feedComDukas = feedComDukas;
    }

    public BigDecimal getFeedComNonDukas() {
        return feedComNonDukas;
    }

    public void setFeedComNonDukas(BigDecimal feedComNonDukas) {
        this.feedComNonDukas = feedComNonDukas;
    }

    /**
     * The checks run in a fixed order: identity, then type, then the inherited fields through
     * super.equals, then each own field; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedCommission)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeedCommission that = ((FeedCommission) o);
        // mapId uses Integer.equals, so two nulls match but null never matches a value.
        if (mapId!= null? (!mapId.equals(that.mapId)): (that.mapId!= null)) {
            return false;
        }
        // compareTo ignores scale, so 2.0 and 2.00 match here although BigDecimal.equals would
        // reject them; checking that side for null first keeps compareTo from throwing.
        if (feedComAskPip!= null? ((that.feedComAskPip == null)||(feedComAskPip.compareTo(that.feedComAskPip)!= 0)): (that.feedComAskPip!= null)) {
            return false;
        }
        if (feedComBidPip!= null? ((that.feedComBidPip == null)||(feedComBidPip.compareTo(that.feedComBidPip)!= 0)): (that.feedComBidPip!= null)) {
            return false;
        }
        if (feedComDukas!= null? ((that.feedComDukas == null)||(feedComDukas.compareTo(that.feedComDukas)!= 0)): (that.feedComDukas!= null)) {
            return false;
        }
        if (feedComNonDukas!= null? ((that.feedComNonDukas == null)||(feedComNonDukas.compareTo(that.feedComNonDukas)!= 0)): (that.feedComNonDukas!= null)) {
            return false;
        }
        return true;
    }

    /**
     * hashCode must agree with equals, so it starts from the inherited hash and folds in each
     * field as 31*result + fieldHash, with 0 for a null field.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((mapId!= null)?mapId.hashCode(): 0));
        // stripTrailingZeros maps 2.0 and 2.00 both to 2 before hashing, matching the scale-free
        // compareTo test in equals; without it, equal objects could land in different hash
        // buckets.
        result = ((prime*result)+((feedComAskPip!= null)?feedComAskPip.stripTrailingZeros().hashCode(): 0));
        result = ((prime*result)+((feedComBidPip!= null)?feedComBidPip.stripTrailingZeros().hashCode(): 0));
        result = ((prime*result)+((feedComDukas!= null)?feedComDukas.stripTrailingZeros().hashCode(): 0));
        result = ((prime*result)+((feedComNonDukas!= null)?feedComNonDukas.stripTrailingZeros().hashCode(): 0));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FeedCommission");
        sb.append("(");
        if (mapId!= null) {
            sb.append("mapId");
            sb.append("=");
            sb.append(objectToString(mapId));
        }
        if (feedComAskPip!= null) {
            sb.append(",");
            sb.append("feedComAskPip");
            sb.append("=");
            sb.append(objectToString(feedComAskPip));
        }
        if (feedComBidPip!= null) {
            sb.append(",");
            sb.append("feedComBidPip");
            sb.append("=");
            sb.append(objectToString(feedComBidPip));
        }
        if (feedComDukas!= null) {
            sb.append(",");
            sb.append("feedComDukas");
            sb.append("=");
            sb.append(objectToString(feedComDukas));
        }
        if (feedComNonDukas!= null) {
            sb.append(",");
            sb.append("feedComNonDukas");
            sb.append("=");
            sb.append(objectToString(feedComNonDukas));
        }
        // Inherited fields are read through their getters and follow the own fields, each one
        // written only when it is non-null.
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
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Each name, "=" and comma is subtracted from a running budget, and the remainder is passed to
     * objectToString so a value can be rendered within what is left. The limit is enforced by the
     * final cut: for a limit of 40, text that grows to 60 characters is cut to 37 and then "..."
     * is added, giving exactly 40.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string; any larger limit gets one extra unit of
        // budget before the header is charged.
        if (length> 3) {
            length += 1;
        } else {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String str = "<FeedCommission";
        sb.append(str);
        // With a limit of 40, the budget is 41 here; subtracting the 15 characters of
        // "<FeedCommission" leaves 26, and the "(" on the next lines leaves 25.
        length -= str.length();
        sb.append("(");
        length -= 1;
        if (mapId!= null) {
            sb.append("mapId");
            sb.append("=");
            // 6 covers the 5 characters of "mapId" plus "=". This is the only field written
            // without a leading comma.
            length -= 6;
            str = objectToString(mapId, length);
            sb.append(str);
            length -= str.length();
        }
        if (feedComAskPip!= null) {
            sb.append(",");
            length -= 1;
            sb.append("feedComAskPip");
            sb.append("=");
            // 14 covers the 13-character name plus "="; the comma was charged just above.
            length -= 14;
            str = objectToString(feedComAskPip, length);
            sb.append(str);
            length -= str.length();
        }
        if (feedComBidPip!= null) {
            sb.append(",");
            length -= 1;
            sb.append("feedComBidPip");
            sb.append("=");
            length -= 14;
            str = objectToString(feedComBidPip, length);
            sb.append(str);
            length -= str.length();
        }
        if (feedComDukas!= null) {
            sb.append(",");
            length -= 1;
            sb.append("feedComDukas");
            sb.append("=");
            // 13 covers the 12 characters of "feedComDukas" plus "=".
            length -= 13;
            str = objectToString(feedComDukas, length);
            sb.append(str);
            length -= str.length();
        }
        if (feedComNonDukas!= null) {
            sb.append(",");
            length -= 1;
            sb.append("feedComNonDukas");
            sb.append("=");
            // 16 covers the 15 characters of "feedComNonDukas" plus "=".
            length -= 16;
            str = objectToString(feedComNonDukas, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields follow the same pattern; here 15 covers the 14 characters of
        // "synchRequestId" plus "=".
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
        sb.append(")");
        length -= 1;
        sb.append(">");
        length -= 1;
        // The check uses the real builder length, not the budget, so every value returned by
        // objectToString counts. Output that fits is returned whole, with no ellipsis.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
