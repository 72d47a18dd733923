/*
 * Holds a set of order group ID strings on top of the state inherited from RasAsyncWritable, and
 * gives the message value equality, hashing and two text renderings. The copy constructor builds a
 * new set, so a copy and its source never share one collection. The getter and setter pass the
 * live set in and out. equals and hashCode both handle the inherited state through super before
 * the set, which keeps the two consistent with each other. toString lists the set and then each
 * inherited property that is present. toString(int) builds the same text while handing a shrinking
 * character budget to each value, then cuts the result to the requested length with a trailing
 * "...".
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * A generic message containing set of orderGroupIDs for closing
 */
@DirectHandler(DirectInvocationHandlerMassCloseMessage.class)
public class MassCloseMessage extends RasAsyncWritable implements CustodianMessage {

	/**
	 * The fixed serial version keeps serialized forms of this class compatible across builds.
	 * Changing it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 110999999513550358L;

    /**
     * Starts as an empty mutable HashSet, so a new message has a set rather than null. Duplicate
     * IDs collapse to one entry. Iteration order is unspecified, and that order is also the order
     * the IDs are rendered in. setOrderGroupIDs can still make it null, which is why every method
     * below checks for null.
     */
    private Set<String> orderGroupIDs = new HashSet<>();

    /**
     * Leaves the inherited state to the superclass no-arg constructor and keeps orderGroupIDs as
     * the empty set from its initializer.
     */
    public MassCloseMessage() {
    }

    /**
     * Inherited state is handed to the superclass copy constructor first. The field initializer
     * has already run when this body executes, so a source whose set is null yields a copy that
     * holds an empty set rather than null.
     */
    public MassCloseMessage(MassCloseMessage object) {
        super(object);
        if (object.orderGroupIDs != null) {
            // A fresh HashSet means adding or removing IDs on either message leaves the other
            // unchanged. The String elements themselves are shared, which cannot leak changes
            // because String is immutable.
            this.orderGroupIDs = new HashSet<>();
            this.orderGroupIDs.addAll(object.orderGroupIDs);
        }
    }

    /**
     * Returns the live set, not a copy. Changes made through it alter this message's equals,
     * hashCode and toString results. It returns null after setOrderGroupIDs(null).
     */
    public Set<String> getOrderGroupIDs() {
        return this.orderGroupIDs;
    }

    /**
     * Stores the caller's set by reference without copying it or checking for null. Later changes
     * the caller makes to that set show up in this message.
     */
    public void setOrderGroupIDs(final Set<String> orderGroupIDs) {
        this.orderGroupIDs = orderGroupIDs;
    }

    @Override
    public boolean equals(Object o) {
        // Same-instance shortcut. The instanceof test that follows rejects null and unrelated
        // types but admits subclasses. super.equals then compares the inherited fields before the
        // set is looked at.
        if (this == o) return true;
        if (!(o instanceof MassCloseMessage)) return false;
        if (!super.equals(o)) return false;

        MassCloseMessage that = (MassCloseMessage) o;

        // Null-safe comparison: two null sets match, while null against any set, even an empty
        // one, does not. Set.equals compares contents regardless of insertion order, so a set
        // built from "A","B" equals one built from "B","A".
        if (orderGroupIDs != null ? !orderGroupIDs.equals(that.orderGroupIDs) : that.orderGroupIDs != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash starts from the inherited hash and folds in the set as 31 * result + set hash.
        // A HashSet hashes to the sum of its element hashes, so an empty set and a null set both
        // add 0. For example, a superclass hash of 5 with an empty set gives 155.
        int result = super.hashCode();
        result = 31 * result + (orderGroupIDs != null ? orderGroupIDs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds text shaped like "<MassCloseMessage(orderGroupIDs=...,bestBid=...,...)>", with
        // each value rendered by objectToString. A message with a null set and no other values set
        // renders as "<MassCloseMessage()>".
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        sb.append("MassCloseMessage");
        sb.append("(");
        // orderGroupIDs is the only entry written without a leading comma. Every later entry
        // writes its own "," before its name.
        if (orderGroupIDs != null) {

            sb.append("orderGroupIDs");
            sb.append("=");
            sb.append(objectToString(this.orderGroupIDs));

        }
        // Inherited values follow the set in a fixed order. Each one is written only when its
        // getter returns non-null.
        if (getBestBid() != null) {

            sb.append(",");
            sb.append("bestBid");
            sb.append("=");
            sb.append(objectToString(this.getBestBid()));

        }
        if (getBestAsk() != null) {

            sb.append(",");
            sb.append("bestAsk");
            sb.append("=");
            sb.append(objectToString(this.getBestAsk()));

        }
        if (getCheckTime() != null) {

            sb.append(",");
            sb.append("checkTime");
            sb.append("=");
            sb.append(objectToString(this.getCheckTime()));

        }
        // Unlike the reference checks around it, init is tested as a boolean. It is printed only
        // when true, and a false flag leaves no entry at all.
        if (isInit()) {

            sb.append(",");
            sb.append("init");
            sb.append("=");
            sb.append(objectToString(this.isInit()));

        }
        if (getTag() != null) {

            sb.append(",");
            sb.append("tag");
            sb.append("=");
            sb.append(objectToString(this.getTag()));

        }
        if (getInternalIp() != null) {

            sb.append(",");
            sb.append("internalIp");
            sb.append("=");
            sb.append(objectToString(this.getInternalIp()));

        }
        if (getExternalIp() != null) {

            sb.append(",");
            sb.append("externalIp");
            sb.append("=");
            sb.append(objectToString(this.getExternalIp()));

        }
        if (getPlatform() != null) {

            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(this.getPlatform()));

        }
        if (getRasMessageClass() != null) {

            sb.append(",");
            sb.append("rasMessageClass");
            sb.append("=");
            sb.append(objectToString(this.getRasMessageClass()));

        }
        if (getManagerId() != null) {

            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(this.getManagerId()));

        }
        if (getManagerType() != null) {

            sb.append(",");
            sb.append("managerType");
            sb.append("=");
            sb.append(objectToString(this.getManagerType()));

        }
        if (getTs() != null) {

            sb.append(",");
            sb.append("ts");
            sb.append("=");
            sb.append(objectToString(this.getTs()));

        }
        if (getSynchRequestId() != null) {

            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));

        }
        if (getUserId() != null) {

            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));

        }
        if (getRequestId() != null) {

            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));

        }
        if (getAccountLoginId() != null) {

            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));

        }
        if (getSourceNode() != null) {

            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));

        }
        if (getSourceServiceType() != null) {

            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));

        }
        if (getTimestamp() != null) {

            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));

        }
        if (getCounter() != null) {

            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));

        }
        // The closing brackets are appended unconditionally, so the text is bracketed even when no
        // entry was written.
        sb.append(")");
        sb.append(">");

        return sb.toString();
    }

    /**
     * Follows the layout and field order of toString() but caps the length of the result.
     * originalLength keeps the requested cap because limit itself is consumed below as a running
     * budget.
     */
    @Override
    public String toString(int limit) {

        int originalLength = limit;

        // Limits of 3 or less give an empty string. This guard also keeps originalLength - 3 at 1
        // or more for the setLength call at the end. Without it, a limit below 3 would give a
        // negative length and StringBuilder would throw.
        if (limit <= 3) {
            return "";
        }

        // The budget is raised by one before any text is charged against it. For example, with
        // limit 100 the budget becomes 101. After "<MassCloseMessage" (17), "(" (1),
        // "orderGroupIDs" (13) and "=" (1), the set is rendered with a budget of 69.
        limit += 1;

        StringBuilder sb = new StringBuilder();

        String nextValue = "<MassCloseMessage";
        sb.append(nextValue);
        limit -= nextValue.length();

        nextValue = "(";
        sb.append(nextValue);
        limit -= nextValue.length();

        if (orderGroupIDs != null) {

            nextValue = "orderGroupIDs";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            // Each value gets whatever budget remains at that point, and its actual rendered
            // length is then subtracted. Long early values therefore leave less room for later
            // ones. Nothing stops the budget from going to zero or below before the last entries.
            nextValue = objectToString(this.orderGroupIDs, limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        // Every inherited entry is appended as "," then the name, then "=", then the value. Each
        // piece is subtracted from the budget as it is written.
        if (getBestBid() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "bestBid";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getBestBid(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getBestAsk() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "bestAsk";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getBestAsk(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getCheckTime() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "checkTime";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getCheckTime(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        // As in toString(), init appears only when true. The boolean is rendered through
        // objectToString with the remaining budget.
        if (isInit()) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "init";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.isInit(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getTag() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "tag";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getTag(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getInternalIp() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "internalIp";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getInternalIp(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getExternalIp() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "externalIp";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getExternalIp(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getPlatform() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "platform";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getPlatform(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getRasMessageClass() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "rasMessageClass";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getRasMessageClass(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getManagerId() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "managerId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getManagerId(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getManagerType() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "managerType";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getManagerType(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getTs() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "ts";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getTs(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getSynchRequestId() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "synchRequestId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getSynchRequestId(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getUserId() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "userId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getUserId(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getRequestId() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "requestId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getRequestId(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getAccountLoginId() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "accountLoginId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getAccountLoginId(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getSourceNode() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "sourceNode";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getSourceNode(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getSourceServiceType() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "sourceServiceType";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getSourceServiceType(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (getTimestamp() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "timestamp";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getTimestamp(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        // counter is the last optional entry, matching its position in toString().
        if (getCounter() != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "counter";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.getCounter(), limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        // The closing brackets are appended and charged even when the budget is exhausted. The
        // clip below, not the budget, is what enforces the cap.
        nextValue = ")";
        sb.append(nextValue);
        limit -= nextValue.length();

        nextValue = ">";
        sb.append(nextValue);
        limit -= nextValue.length();

        // When the text exceeds the cap, it is cut to cap minus 3 and "..." is appended, so the
        // result is exactly originalLength long. For example, a cap of 20 on a 55-character
        // rendering yields the first 17 characters plus "...". Text that fits is returned whole
        // and may be shorter than the cap.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
