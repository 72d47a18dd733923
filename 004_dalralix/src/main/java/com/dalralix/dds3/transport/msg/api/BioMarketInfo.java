/*
 * Carries thirteen optional market fields on top of the state inherited from ProtocolMessage, and
 * gives them value semantics and two text forms. The fields are five Strings, four Longs, four
 * Doubles and a MarketState. The copy constructor, equals and hashCode each handle the superclass
 * first and then walk the same thirteen fields in declaration order, so a new field must be added
 * to all three or equal objects could hash apart. toString writes the own fields, then the
 * inherited values, skipping nulls. toString(int) produces the same layout under a character
 * budget and truncates the result to fit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.types.MarketState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation's value names the handler class tied to this message type; renaming either class
 * means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerBioMarketInfo.class)
public class BioMarketInfo extends ProtocolMessage {

    /**
     * Fixed serialization version; if instances go through Java serialization, changing it makes
     * data written with the old value fail to load.
     */
    private static final long serialVersionUID = 110999999387337848L;

    /**
     * Every field is a reference type, so null means unset: null fields are omitted from both
     * toString forms, add 0 to the hash and equal only another null.
     */
    private String name;
    private String shortName;
    private String country;
    /**
     * Longs are compared with Long.equals, by value rather than by reference, so two separately
     * boxed equal times still match.
     */
    private Long lastSessionOpenTime;
    private Long lastSessionCloseTime;
    private Long nextSessionOpenTime;
    private Long nextSessionCloseTime;
    /**
     * Double fields compare through Double.equals, which compares bit patterns: NaN equals NaN,
     * while 0.0 and -0.0 are unequal and hash differently.
     */
    private Double volumeCommissionOpen;
    private Double volumeCommissionClose;
    private Double overnightSwapLong;
    private Double overnightSwapShort;
    /**
     * Stored as given; this class neither parses nor checks the time zone text.
     */
    private String timeZone;
    private MarketState state;

    public BioMarketInfo() {
    }

    /**
     * Copies the inherited state through the superclass copy constructor, then every own field by
     * reference. Strings, Longs and Doubles are immutable, so sharing them does not link the two
     * objects; state is shared as the same MarketState reference.
     */
    public BioMarketInfo(BioMarketInfo object) {
        super(object);
        this.name = object.name;
        this.shortName = object.shortName;
        this.country = object.country;
        this.lastSessionOpenTime = object.lastSessionOpenTime;
        this.lastSessionCloseTime = object.lastSessionCloseTime;
        this.nextSessionOpenTime = object.nextSessionOpenTime;
        this.nextSessionCloseTime = object.nextSessionCloseTime;
        this.volumeCommissionOpen = object.volumeCommissionOpen;
        this.volumeCommissionClose = object.volumeCommissionClose;
        this.overnightSwapLong = object.overnightSwapLong;
        this.overnightSwapShort = object.overnightSwapShort;
        this.timeZone = object.timeZone;
        this.state = object.state;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Setters store the argument unchanged, null included, with no validation; setting null
     * removes the field from both toString forms.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return this.shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getLastSessionOpenTime() {
        return this.lastSessionOpenTime;
    }

    /**
     * Nothing ties the open and close times together; a close time earlier than its open time is
     * stored as is.
     */
    public void setLastSessionOpenTime(Long lastSessionOpenTime) {
        this.lastSessionOpenTime = lastSessionOpenTime;
    }

    public Long getLastSessionCloseTime() {
        return this.lastSessionCloseTime;
    }

    public void setLastSessionCloseTime(Long lastSessionCloseTime) {
        this.lastSessionCloseTime = lastSessionCloseTime;
    }

    public Long getNextSessionOpenTime() {
        return this.nextSessionOpenTime;
    }

    public void setNextSessionOpenTime(Long nextSessionOpenTime) {
        this.nextSessionOpenTime = nextSessionOpenTime;
    }

    public Long getNextSessionCloseTime() {
        return this.nextSessionCloseTime;
    }

    public void setNextSessionCloseTime(Long nextSessionCloseTime) {
        this.nextSessionCloseTime = nextSessionCloseTime;
    }

    public Double getVolumeCommissionOpen() {
        return this.volumeCommissionOpen;
    }

    public void setVolumeCommissionOpen(Double volumeCommissionOpen) {
        this.volumeCommissionOpen = volumeCommissionOpen;
    }

    public Double getVolumeCommissionClose() {
        return this.volumeCommissionClose;
    }

    public void setVolumeCommissionClose(Double volumeCommissionClose) {
        this.volumeCommissionClose = volumeCommissionClose;
    }

    public Double getOvernightSwapLong() {
        return this.overnightSwapLong;
    }

    public void setOvernightSwapLong(Double overnightSwapLong) {
        this.overnightSwapLong = overnightSwapLong;
    }

    public Double getOvernightSwapShort() {
        return this.overnightSwapShort;
    }

    public void setOvernightSwapShort(Double overnightSwapShort) {
        this.overnightSwapShort = overnightSwapShort;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public MarketState getState() {
        return this.state;
    }

    public void setState(MarketState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
                return true;
        }
        // instanceof also rejects null, so equals(null) returns false without dereferencing
        // anything.
        if ((o instanceof BioMarketInfo)) {
            // Superclass state is compared first, and a mismatch there ends the check before any
            // own field is read.
            if (!super.equals(o)) {
                return false;
            }
            BioMarketInfo that = (BioMarketInfo) o;
            // Null-safe pattern used for every field: if this side is non-null, its equals
            // decides; otherwise the other side must also be null.
            if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
                    return false;
            }
            if (this.shortName != null ? !this.shortName.equals(that.shortName) : that.shortName != null) {
                    return false;
            }
            if (this.country != null ? !this.country.equals(that.country) : that.country != null) {
                    return false;
            }
            if (this.lastSessionOpenTime != null ? !this.lastSessionOpenTime.equals(that.lastSessionOpenTime) : that.lastSessionOpenTime != null) {
                    return false;
            }
            if (this.lastSessionCloseTime != null ? !this.lastSessionCloseTime.equals(that.lastSessionCloseTime) : that.lastSessionCloseTime != null) {
                    return false;
            }
            if (this.nextSessionOpenTime != null ? !this.nextSessionOpenTime.equals(that.nextSessionOpenTime) : that.nextSessionOpenTime != null) {
                    return false;
            }
            if (this.nextSessionCloseTime != null ? !this.nextSessionCloseTime.equals(that.nextSessionCloseTime) : that.nextSessionCloseTime != null) {
                    return false;
            }
            if (this.volumeCommissionOpen != null ? !this.volumeCommissionOpen.equals(that.volumeCommissionOpen) : that.volumeCommissionOpen != null) {
                    return false;
            }
            if (this.volumeCommissionClose != null ? !this.volumeCommissionClose.equals(that.volumeCommissionClose) : that.volumeCommissionClose != null) {
                    return false;
            }
            if (this.overnightSwapLong != null ? !this.overnightSwapLong.equals(that.overnightSwapLong) : that.overnightSwapLong != null) {
                    return false;
            }
            if (this.overnightSwapShort != null ? !this.overnightSwapShort.equals(that.overnightSwapShort) : that.overnightSwapShort != null) {
                    return false;
            }
            if (this.timeZone != null ? !this.timeZone.equals(that.timeZone) : that.timeZone != null) {
                    return false;
            }
            // state goes through its own equals; if MarketState is an enum this is identity,
            // otherwise the result depends on that type's equals.
            if (this.state != null ? !this.state.equals(that.state) : that.state != null) {
                    return false;
            }
            
            // Reached only when the superclass check and all thirteen field checks pass.
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starting from the superclass hash lets inherited state affect the result, matching
        // equals, which also calls super.equals.
        int result = super.hashCode();
        // Each line folds in one field as 31*result + hash, with null adding 0. With super hash h
        // and only name set to "a" (hash 97), the first step gives 31h+97. Each of the twelve
        // later null fields multiplies by 31 again, ending at 31^13*h + 97*31^12 in int
        // arithmetic, which wraps silently on overflow.
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.shortName != null ? this.shortName.hashCode() : 0);
        result = 31 * result + (this.country != null ? this.country.hashCode() : 0);
        result = 31 * result + (this.lastSessionOpenTime != null ? this.lastSessionOpenTime.hashCode() : 0);
        result = 31 * result + (this.lastSessionCloseTime != null ? this.lastSessionCloseTime.hashCode() : 0);
        result = 31 * result + (this.nextSessionOpenTime != null ? this.nextSessionOpenTime.hashCode() : 0);
        result = 31 * result + (this.nextSessionCloseTime != null ? this.nextSessionCloseTime.hashCode() : 0);
        result = 31 * result + (this.volumeCommissionOpen != null ? this.volumeCommissionOpen.hashCode() : 0);
        result = 31 * result + (this.volumeCommissionClose != null ? this.volumeCommissionClose.hashCode() : 0);
        result = 31 * result + (this.overnightSwapLong != null ? this.overnightSwapLong.hashCode() : 0);
        result = 31 * result + (this.overnightSwapShort != null ? this.overnightSwapShort.hashCode() : 0);
        result = 31 * result + (this.timeZone != null ? this.timeZone.hashCode() : 0);
        // state is folded in last. The set of fields here must match the set in equals, or equal
        // messages could produce different hashes.
        result = 31 * result + (this.state != null ? this.state.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<")
		.append("BioMarketInfo")
		.append("(");
        // name is the only field written without a leading comma; each later non-null field is
        // prefixed with ','.
        if (this.name != null) {
            sb.append("name")
			.append("=")
			.append(objectToString(name));
        }
        if (this.shortName != null) {
            sb.append(",")
			.append("shortName")
			.append("=")
			.append(objectToString(shortName));
        }
        if (this.country != null) {
            sb.append(",")
			.append("country")
			.append("=")
			.append(objectToString(country));
        }
        if (this.lastSessionOpenTime != null) {
            sb.append(",")
			.append("lastSessionOpenTime")
			.append("=")
			.append(objectToString(lastSessionOpenTime));
        }
        if (this.lastSessionCloseTime != null) {
            sb.append(",")
			.append("lastSessionCloseTime")
			.append("=")
			.append(objectToString(lastSessionCloseTime));
        }
        if (this.nextSessionOpenTime != null) {
            sb.append(",")
			.append("nextSessionOpenTime")
			.append("=")
			.append(objectToString(nextSessionOpenTime));
        }
        if (this.nextSessionCloseTime != null) {
            sb.append(",")
			.append("nextSessionCloseTime")
			.append("=")
			.append(objectToString(nextSessionCloseTime));
        }
        if (this.volumeCommissionOpen != null) {
            sb.append(",")
			.append("volumeCommissionOpen")
			.append("=")
			.append(objectToString(volumeCommissionOpen));
        }
        if (this.volumeCommissionClose != null) {
            sb.append(",")
			.append("volumeCommissionClose")
			.append("=")
			.append(objectToString(volumeCommissionClose));
        }
        if (this.overnightSwapLong != null) {
            sb.append(",")
			.append("overnightSwapLong")
			.append("=")
			.append(objectToString(overnightSwapLong));
        }
        if (this.overnightSwapShort != null) {
            sb.append(",")
			.append("overnightSwapShort")
			.append("=")
			.append(objectToString(overnightSwapShort));
        }
        if (this.timeZone != null) {
            sb.append(",")
			.append("timeZone")
			.append("=")
			.append(objectToString(timeZone));
        }
        if (this.state != null) {
            sb.append(",")
			.append("state")
			.append("=")
			.append(objectToString(state));
        }
        // Inherited values follow the own fields, from synchRequestId through counter, read via
        // the superclass getters.
        if (this.getSynchRequestId() != null) {
            sb.append(",")
			.append("synchRequestId")
			.append("=")
			.append(objectToString(getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",")
			.append("userId")
			.append("=")
			.append(objectToString(getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",")
			.append("requestId")
			.append("=")
			.append(objectToString(getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",")
			.append("accountLoginId")
			.append("=")
			.append(objectToString(getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",")
			.append("sourceNode")
			.append("=")
			.append(objectToString(getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",")
			.append("sourceServiceType")
			.append("=")
			.append(objectToString(getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",")
			.append("timestamp")
			.append("=")
			.append(objectToString(getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",")
			.append("counter")
			.append("=")
			.append(objectToString(getCounter()));
        }
        // The closing ")>" is always appended, even when every field is null, which gives
        // "<BioMarketInfo()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Gives the same text as toString() but carries a running budget in length, charges each piece
     * against it and passes the remainder to objectToString. A limit of 3 or less returns an empty
     * string. A longer result is cut to limit-3 characters plus "...", so toString(10) on a longer
     * message gives "<BioMar...".
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";
        // The counter starts one above the limit before the prefix is charged against it.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BioMarketInfo(";
        sb.append(str);
        // The 15-character prefix is charged first. For toString(80), the counter starts at 81 and
        // drops to 66; a non-null name then costs 4 plus 1 for '=', so objectToString receives 61.
        length -= str.length();
        if (this.name != null) {
            sb.append("name")
			.append("=");
            length -= "name".length() + 1;
            // The string returned by objectToString is charged at its actual length, so a value
            // shorter than its allowance leaves the rest for later fields.
            sb.append(str = objectToString(name, length));
            length -= str.length();
        }
        if (this.shortName != null) {
            sb.append(",");
            // The comma costs one character of budget, charged before the field name and '='.
            length--;
            sb.append("shortName")
			.append("=");
            length -= "shortName".length() + 1;
            sb.append(str = objectToString(shortName, length));
            length -= str.length();
        }
        if (this.country != null) {
            sb.append(",");
            length--;
            sb.append("country")
			.append("=");
            length -= "country".length() + 1;
            sb.append(str = objectToString(country, length));
            length -= str.length();
        }
        if (this.lastSessionOpenTime != null) {
            sb.append(",");
            length--;
            sb.append("lastSessionOpenTime")
			.append("=");
            length -= "lastSessionOpenTime".length() + 1;
            // Long names cost their full length: lastSessionOpenTime takes 19 characters plus 1
            // for '=' from whatever budget remains, before its value is rendered.
            sb.append(str = objectToString(lastSessionOpenTime, length));
            length -= str.length();
        }
        if (this.lastSessionCloseTime != null) {
            sb.append(",");
            length--;
            sb.append("lastSessionCloseTime")
			.append("=");
            length -= "lastSessionCloseTime".length() + 1;
            sb.append(str = objectToString(lastSessionCloseTime, length));
            length -= str.length();
        }
        if (this.nextSessionOpenTime != null) {
            sb.append(",");
            length--;
            sb.append("nextSessionOpenTime")
			.append("=");
            length -= "nextSessionOpenTime".length() + 1;
            sb.append(str = objectToString(nextSessionOpenTime, length));
            length -= str.length();
        }
        if (this.nextSessionCloseTime != null) {
            sb.append(",");
            length--;
            sb.append("nextSessionCloseTime")
			.append("=");
            length -= "nextSessionCloseTime".length() + 1;
            sb.append(str = objectToString(nextSessionCloseTime, length));
            length -= str.length();
        }
        if (this.volumeCommissionOpen != null) {
            sb.append(",");
            length--;
            sb.append("volumeCommissionOpen")
			.append("=");
            length -= "volumeCommissionOpen".length() + 1;
            sb.append(str = objectToString(volumeCommissionOpen, length));
            length -= str.length();
        }
        if (this.volumeCommissionClose != null) {
            sb.append(",");
            length--;
            sb.append("volumeCommissionClose")
			.append("=");
            length -= "volumeCommissionClose".length() + 1;
            sb.append(str = objectToString(volumeCommissionClose, length));
            length -= str.length();
        }
        if (this.overnightSwapLong != null) {
            sb.append(",");
            length--;
            sb.append("overnightSwapLong")
			.append("=");
            length -= "overnightSwapLong".length() + 1;
            sb.append(str = objectToString(overnightSwapLong, length));
            length -= str.length();
        }
        if (this.overnightSwapShort != null) {
            sb.append(",");
            length--;
            sb.append("overnightSwapShort")
			.append("=");
            length -= "overnightSwapShort".length() + 1;
            sb.append(str = objectToString(overnightSwapShort, length));
            length -= str.length();
        }
        if (this.timeZone != null) {
            sb.append(",");
            length--;
            sb.append("timeZone")
			.append("=");
            length -= "timeZone".length() + 1;
            sb.append(str = objectToString(timeZone, length));
            length -= str.length();
        }
        if (this.state != null) {
            sb.append(",");
            length--;
            sb.append("state")
			.append("=");
            length -= "state".length() + 1;
            sb.append(str = objectToString(state, length));
            length -= str.length();
        }
        // Inherited values are budgeted the same way and in the same order as in toString().
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId")
			.append("=");
            length -= "synchRequestId".length() + 1;
            sb.append(str = objectToString(getSynchRequestId(), length));
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId")
			.append("=");
            length -= "userId".length() + 1;
            sb.append(str = objectToString(getUserId(), length));
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId")
			.append("=");
            length -= "requestId".length() + 1;
            sb.append(str = objectToString(getRequestId(), length));
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId")
			.append("=");
            length -= "accountLoginId".length() + 1;
            sb.append(str = objectToString(getAccountLoginId(), length));
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode")
			.append("=");
            length -= "sourceNode".length() + 1;
            sb.append(str = objectToString(getSourceNode(), length));
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType")
			.append("=");
            length -= "sourceServiceType".length() + 1;
            sb.append(str = objectToString(getSourceServiceType(), length));
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp")
			.append("=");
            length -= "timestamp".length() + 1;
            sb.append(str = objectToString(getTimestamp(), length));
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter")
			.append("=");
            length -= "counter".length() + 1;
            sb.append(str = objectToString(getCounter(), length));
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cut compares the real builder length with the caller's original limit, not the
        // running counter. Once triggered, the output is exactly originalLength characters, ending
        // in "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
