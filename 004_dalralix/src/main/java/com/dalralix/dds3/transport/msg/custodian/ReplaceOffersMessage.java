/*
 * Carries a list of OrderMessageExt offers as a protocol message, on top of the request and
 * routing fields it inherits from ProtocolMessage. The constructors and the setter decide which
 * list the message holds. equals and hashCode combine that list with the parent's state, so the
 * two stay consistent. The two toString forms render the same fields in the same order, and the
 * second clips the text to a character limit the caller gives.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerReplaceOffersMessage.class)
public class ReplaceOffersMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999201285954L;

    /**
     * Starts as an empty list, so a newly built message never reports null offers; only setOffers
     * can make it null, and equals, hashCode and both toString forms guard for that case.
     */
    private List<OrderMessageExt> offers = new ArrayList<OrderMessageExt>();

    public ReplaceOffersMessage() {
        super();
    }

    /**
     * Copies the list container but not its elements, so both messages share the same
     * OrderMessageExt objects, while adding or removing entries in one leaves the other unchanged.
     * When the source list is null, the copy keeps its own freshly initialised empty list rather
     * than null.
     */
    public ReplaceOffersMessage(ReplaceOffersMessage object) {
        super(object);
        if (object.offers != null) {
            offers = new ArrayList<OrderMessageExt>(object.offers);
        }
    }

    /**
     * Returns the live list, so changes made through it alter this message directly.
     */
    public List<OrderMessageExt> getOffers() {
        return offers;
    }

    /**
     * Stores the caller's list by reference, null included.
     */
    public void setOffers(List<OrderMessageExt> offers) {
        this.offers = offers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a class comparison, so any subclass instance passes this
        // check; the parent's equals then compares the inherited fields before the offers lists
        // are compared element by element through List.equals.
        if (!(o instanceof ReplaceOffersMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ReplaceOffersMessage that = (ReplaceOffersMessage) o;

        if (offers != null ? !offers.equals(that.offers) : that.offers != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;

        // Starts from the parent hash and folds in the offers list with the usual multiplier of
        // 31, using 0 for a null list, so two messages that are equal by equals also get the same
        // hash.
        int result = super.hashCode();

        result = prime * result + ((offers == null) ? 0 : offers.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<ReplaceOffersMessage(");
        if (offers != null) {
           sb.append("offers");
           sb.append("=");
           sb.append(objectToString(offers));
        }
        if (getSynchRequestId() != null) {
           sb.append(",");
           sb.append("synchRequestId");
           sb.append("=");
           sb.append(objectToString(getSynchRequestId()));
        } if (getUserId() != null) {
           sb.append(",");
           sb.append("userId");
           sb.append("=");
           sb.append(objectToString(getUserId()));
        } if (getRequestId() != null) {
           sb.append(",");
           sb.append("requestId");
           sb.append("=");
           sb.append(objectToString(getRequestId()));
        } if (getAccountLoginId() != null) {
           sb.append(",");
           sb.append("accountLoginId");
           sb.append("=");
           sb.append(objectToString(getAccountLoginId()));
        } if (getSourceNode() != null) {
           sb.append(",");
           sb.append("sourceNode");
           sb.append("=");
           sb.append(objectToString(getSourceNode()));
        } if (getSourceServiceType() != null) {
           sb.append(",");
           sb.append("sourceServiceType");
           sb.append("=");
           sb.append(objectToString(getSourceServiceType()));
        } if (getTimestamp() != null) {
           sb.append(",");
           sb.append("timestamp");
           sb.append("=");
           sb.append(objectToString(getTimestamp()));
        } if (getCounter() != null) {
           sb.append(",");
           sb.append("counter");
           sb.append("=");
           sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but keeps it within length characters. Each label with
     * its '=' is subtracted from a running budget, that budget is passed to objectToString so each
     * value can be shortened, and the final check clips anything still too long. A limit of 3 or
     * less gives an empty string, since there would be no room for the ellipsis.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();

        String str;
        str = "<ReplaceOffersMessage(";
        sb.append(str);
        length -= str.length();
        if (offers != null) {
           sb.append("offers");
           sb.append("=");
           // 7 is the length of "offers="; each later subtraction likewise matches its label plus
           // '=', for example 15 for "synchRequestId=".
           length -= 7;
           str = objectToString(offers, length);
           sb.append(str);
           length -= str.length();
        } if (getSynchRequestId() != null) {
           sb.append(",");
           length -= 1;
           sb.append("synchRequestId");
           sb.append("=");
           length -= 15;
           str = objectToString(getSynchRequestId(), length);
           sb.append(str);
           length -= str.length();
        } if (getUserId() != null) {
           sb.append(",");
           length -= 1;
           sb.append("userId");
           sb.append("=");
           length -= 7;
           str = objectToString(getUserId(), length);
           sb.append(str);
           length -= str.length();
        } if (getRequestId() != null) {
           sb.append(",");
           length -= 1;
           sb.append("requestId");
           sb.append("=");
           length -= 10;
           str = objectToString(getRequestId(), length);
           sb.append(str);
           length -= str.length();
        } if (getAccountLoginId() != null) {
           sb.append(",");
           length -= 1;
           sb.append("accountLoginId");
           sb.append("=");
           length -= 15;
           str = objectToString(getAccountLoginId(), length);
           sb.append(str);
           length -= str.length();
        } if (getSourceNode() != null) {
           sb.append(",");
           length -= 1;
           sb.append("sourceNode");
           sb.append("=");
           length -= 11;
           str = objectToString(getSourceNode(), length);
           sb.append(str);
           length -= str.length();
        } if (getSourceServiceType() != null) {
           sb.append(",");
           length -= 1;
           sb.append("sourceServiceType");
           sb.append("=");
           length -= 18;
           str = objectToString(getSourceServiceType(), length);
           sb.append(str);
           length -= str.length();
        } if (getTimestamp() != null) {
           sb.append(",");
           length -= 1;
           sb.append("timestamp");
           sb.append("=");
           length -= 10;
           str = objectToString(getTimestamp(), length);
           sb.append(str);
           length -= str.length();
        } if (getCounter() != null) {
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

        // Enforces the bound: the text is cut to originalLength minus 3 and "..." is appended, so
        // the result is exactly originalLength long. With a limit of 20 and a 30-character build,
        // for example, the first 17 characters are kept and followed by "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
