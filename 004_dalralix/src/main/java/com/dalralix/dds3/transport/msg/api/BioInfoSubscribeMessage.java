/*
 * Holds two optional Boolean flags on top of the session fields inherited from
 * SessionProtocolMessage, and gives them value semantics and two text forms. The copy constructor,
 * equals and hashCode each handle the superclass first and then the same two fields, so a new
 * field must be added to all three or equal messages could hash apart. toString writes the own
 * flags first and then the inherited values, skipping nulls. toString(int) builds the same layout
 * while counting down a character budget, and cuts the result to fit the limit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation's value names the handler class tied to this message type; renaming either class
 * means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerBioInfoSubscribeMessage.class)
public class BioInfoSubscribeMessage extends SessionProtocolMessage {

    /**
     * Fixed serialization version; if instances go through Java serialization, changing it makes
     * data written with the old value fail to load.
     */
    private static final long serialVersionUID = 110999999945589785L;

    /**
     * Both flags are boxed, so null is a third state distinct from false: a null flag is left out
     * of toString, hashes as 0 and equals only another null.
     */
    private Boolean subscribeOnMarkets;
    private Boolean subscribeOnStocks;

    public BioInfoSubscribeMessage() {
    }

    /**
     * Copies the inherited state through the superclass copy constructor, then both flags; Boolean
     * is immutable, so sharing the references does not tie the two messages together.
     */
    public BioInfoSubscribeMessage(BioInfoSubscribeMessage object) {
        super(object);
        this.subscribeOnMarkets = object.subscribeOnMarkets;
        this.subscribeOnStocks = object.subscribeOnStocks;
    }

    public Boolean getSubscribeOnMarkets() {
        return this.subscribeOnMarkets;
    }

    public void setSubscribeOnMarkets(Boolean subscribeOnMarkets) {
        this.subscribeOnMarkets = subscribeOnMarkets;
    }

    public Boolean getSubscribeOnStocks() {
        return this.subscribeOnStocks;
    }

    public void setSubscribeOnStocks(Boolean subscribeOnStocks) {
        this.subscribeOnStocks = subscribeOnStocks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
                return true;
        }
        // instanceof also rejects null, so equals(null) returns false without dereferencing
        // anything; superclass state is checked before either flag.
        if ((o instanceof BioInfoSubscribeMessage)) {
            if (!super.equals(o)) {
                return false;
            }
            BioInfoSubscribeMessage that = (BioInfoSubscribeMessage) o;
            // Null-safe comparison: two nulls match, while null against TRUE or FALSE does not.
            if (this.subscribeOnMarkets != null ? !this.subscribeOnMarkets.equals(that.subscribeOnMarkets) : that.subscribeOnMarkets != null) {
                    return false;
            }
            if (this.subscribeOnStocks != null ? !this.subscribeOnStocks.equals(that.subscribeOnStocks) : that.subscribeOnStocks != null) {
                    return false;
            }
            
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the field hash, with null counting as 0. With super
        // hash h, subscribeOnMarkets TRUE (Boolean hash 1231) and subscribeOnStocks null, the
        // result is 31*(31h+1231)+0 = 961h+38161.
        result = 31 * result + (this.subscribeOnMarkets != null ? this.subscribeOnMarkets.hashCode() : 0);
        result = 31 * result + (this.subscribeOnStocks != null ? this.subscribeOnStocks.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<")
		.append("BioInfoSubscribeMessage")
		.append("(");
        if (this.subscribeOnMarkets != null) {
            sb.append("subscribeOnMarkets")
			.append("=")
			.append(objectToString(subscribeOnMarkets));
        }
        // From here on each non-null value is written with a leading comma.
        if (this.subscribeOnStocks != null) {
            sb.append(",")
			.append("subscribeOnStocks")
			.append("=")
			.append(objectToString(subscribeOnStocks));
        }
        // Inherited values follow the two flags, read through the superclass getters in a fixed
        // order ending with counter.
        if (this.getSessionId() != null) {
            sb.append(",")
			.append("sessionId")
			.append("=")
			.append(objectToString(getSessionId()));
        }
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Gives the same text as toString() but keeps a running budget in length and passes what is
     * left to each objectToString call; a limit of 3 or less returns an empty string. A result
     * longer than the limit is cut to limit-3 characters plus "...", so it is exactly the limit
     * long: toString(10) on a longer message gives "<BioInf...".
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";
        // The counter starts one above the limit before the prefix is charged against it.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BioInfoSubscribeMessage(";
        sb.append(str);
        // The 25-character prefix is charged first. For toString(100), 101-25 leaves 76; a
        // non-null subscribeOnMarkets then takes 18 for its name plus 1 for '=', so objectToString
        // receives 57.
        length -= str.length();
        if (this.subscribeOnMarkets != null) {
            sb.append("subscribeOnMarkets")
			.append("=");
            length -= "subscribeOnMarkets".length() + 1;
            sb.append(str = objectToString(subscribeOnMarkets, length));
            length -= str.length();
        }
        if (this.subscribeOnStocks != null) {
            sb.append(",");
            // The comma costs one character of budget, charged before the name and '='.
            length--;
            sb.append("subscribeOnStocks")
			.append("=");
            length -= "subscribeOnStocks".length() + 1;
            sb.append(str = objectToString(subscribeOnStocks, length));
            length -= str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId")
			.append("=");
            length -= "sessionId".length() + 1;
            sb.append(str = objectToString(getSessionId(), length));
            length -= str.length();
        }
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
        // running counter, so it applies even when the counter has gone negative.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
