/*
 * Holds a set of position ID strings plus three single string values, newOrdGrId, externalSysId
 * and strategyId, on top of the state inherited from RasAsyncWritable. It gives the message value
 * equality, hashing and two text renderings. The copy constructor duplicates the set and shares
 * the immutable strings. equals and hashCode cover the inherited state through super and then the
 * four local fields in declaration order, so the two agree. Both toString forms write the local
 * fields before the inherited ones. The limited form passes a shrinking budget to each value and
 * trims the final text to the cap with "...".
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Registered with DirectInvocationHandlerMergePositionsMessage through the DirectHandler
 * annotation and typed as a CustodianMessage. The getters used in both toString methods, such as
 * getBestBid and getCounter, come from the superclass chain.
 */
@DirectHandler(DirectInvocationHandlerMergePositionsMessage.class)
public class MergePositionsMessage extends RasAsyncWritable implements CustodianMessage {

	/**
	 * A fixed serial version keeps serialized instances readable across builds. Altering it breaks
	 * deserialization of forms written with the old value.
	 */
	private static final long serialVersionUID = 111000002139500130L;

	/**
	 * Begins as an empty HashSet, so new messages carry a set rather than null. Duplicate position
	 * IDs collapse and iteration order is unspecified. The setter can replace the set with null,
	 * and equals, hashCode and both toString methods guard against that.
	 */
	private Set<String> positionList = new HashSet<>();

    /**
     * Null until set. Like externalSysId and strategyId, a null value is skipped by both toString
     * methods and compared null-safely in equals.
     */
    private String newOrdGrId;

    private String externalSysId;

    private String strategyId;

    /**
     * Inherited state comes from the superclass no-arg constructor. positionList is the empty set
     * from its initializer, and the three strings are null.
     */
    public MergePositionsMessage() {
    }

    /**
     * The superclass copy constructor takes the inherited state first. The field initializer runs
     * before this body, so a source whose set is null produces a copy holding an empty set instead
     * of null.
     */
    public MergePositionsMessage(MergePositionsMessage object) {
        super(object);
        if (object.positionList != null) {
            // A new HashSet decouples the two messages, so adding or removing positions on one
            // leaves the other unchanged.
            this.positionList = new HashSet<>();
            this.positionList.addAll(object.positionList);
        }
        // The three strings are assigned by reference, which is enough because String values
        // cannot be modified.
        this.newOrdGrId = object.newOrdGrId;
        this.externalSysId = object.externalSysId;
        this.strategyId = object.strategyId;
    }

    /**
     * Hands out the live set, so mutating it changes this message's equality, hash and text. It is
     * null after setPositionList(null).
     */
    public Set<String> getPositionList() {
        return this.positionList;
    }

    /**
     * Keeps the caller's set itself rather than a copy, and accepts null. Later changes made
     * through the caller's reference affect this message.
     */
    public void setPositionList(final Set<String> positionList) {
        this.positionList = positionList;
    }

    public String getNewOrdGrId() {
        return this.newOrdGrId;
    }

    public void setNewOrdGrId(final String newOrdGrId) {
        this.newOrdGrId = newOrdGrId;
    }

    public String getExternalSysId() {
        return this.externalSysId;
    }

    public void setExternalSysId(final String externalSysId) {
        this.externalSysId = externalSysId;
    }

    public String getStrategyId() {
        return this.strategyId;
    }

    public void setStrategyId(final String strategyId) {
        this.strategyId = strategyId;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut. The instanceof check then turns away null and foreign types but lets
        // subclasses through, and super.equals decides the inherited fields before any local field
        // is compared.
        if (this == o) return true;
        if (!(o instanceof MergePositionsMessage)) return false;
        if (!super.equals(o)) return false;

        MergePositionsMessage that = (MergePositionsMessage) o;

        // Two null sets are equal, while null against any set, including an empty one, is not.
        // Set.equals ignores order, so two sets holding the same position IDs match however they
        // were filled.
        if (positionList != null ? !positionList.equals(that.positionList) : that.positionList != null)
            return false;
        // Each string field uses the same null-safe test: both null match, exactly one null fails,
        // and otherwise String.equals decides, which is case-sensitive. The first mismatch returns
        // false without checking the remaining fields.
        if (newOrdGrId != null ? !newOrdGrId.equals(that.newOrdGrId) : that.newOrdGrId != null)
            return false;
        if (externalSysId != null ? !externalSysId.equals(that.externalSysId) : that.externalSysId != null)
            return false;
        if (strategyId != null ? !strategyId.equals(that.strategyId) : that.strategyId != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Each field is folded in as 31 * result + field hash, with 0 for null, in the same order
        // equals checks them. For example, a superclass hash of 1 with an empty set and three null
        // strings gives 31^4 = 923521. Swapping the fold order changes the values but keeps them
        // consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (positionList != null ? positionList.hashCode() : 0);
        result = 31 * result + (newOrdGrId != null ? newOrdGrId.hashCode() : 0);
        result = 31 * result + (externalSysId != null ? externalSysId.hashCode() : 0);
        result = 31 * result + (strategyId != null ? strategyId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces text shaped like
        // "<MergePositionsMessage(positionList=...,newOrdGrId=...,...)>", with each value rendered
        // by objectToString. With a null set and nothing else set, it renders as
        // "<MergePositionsMessage()>".
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        sb.append("MergePositionsMessage");
        sb.append("(");
        // positionList is written without a leading comma. Each entry after it writes its own ","
        // before its name.
        if (positionList != null) {

            sb.append("positionList");
            sb.append("=");
            sb.append(objectToString(this.positionList));

        }
        // The three local strings come before all inherited entries, each appearing only when
        // non-null.
        if (newOrdGrId != null) {

            sb.append(",");
            sb.append("newOrdGrId");
            sb.append("=");
            sb.append(objectToString(this.newOrdGrId));

        }
        if (externalSysId != null) {

            sb.append(",");
            sb.append("externalSysId");
            sb.append("=");
            sb.append(objectToString(this.externalSysId));

        }
        if (strategyId != null) {

            sb.append(",");
            sb.append("strategyId");
            sb.append("=");
            sb.append(objectToString(this.strategyId));

        }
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
        // init is a boolean flag, so it is printed only when true. A false value leaves no trace
        // in the text.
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
        // The closing brackets are always written, whatever entries preceded them.
        sb.append(")");
        sb.append(">");

        return sb.toString();
    }

    /**
     * Mirrors toString() in layout and order but limits the output length. originalLength
     * preserves the cap because limit is spent as a running budget below.
     */
    @Override
    public String toString(int limit) {

        int originalLength = limit;

        // Caps of 3 or less give an empty string. The guard also keeps the later setLength
        // argument, originalLength - 3, at 1 or more; a negative length would make StringBuilder
        // throw.
        if (limit <= 3) {
            return "";
        }

        // The budget gains one character before anything is charged. For example, with limit 100
        // the budget becomes 101. After "<MergePositionsMessage" (22), "(" (1), "positionList"
        // (12) and "=" (1), the set is rendered with a budget of 65.
        limit += 1;

        StringBuilder sb = new StringBuilder();

        String nextValue = "<MergePositionsMessage";
        sb.append(nextValue);
        limit -= nextValue.length();

        nextValue = "(";
        sb.append(nextValue);
        limit -= nextValue.length();

        if (positionList != null) {

            nextValue = "positionList";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            // The rendered value's real length is subtracted after it is appended. A long position
            // list therefore shrinks the budget handed to every later value, and that budget may
            // fall to zero or below.
            nextValue = objectToString(this.positionList, limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        // The local strings are charged against the budget the same way as the set, before any
        // inherited entry. Long IDs here leave less budget for the inherited values.
        if (newOrdGrId != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "newOrdGrId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.newOrdGrId, limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (externalSysId != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "externalSysId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.externalSysId, limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        if (strategyId != null) {

            nextValue = ",";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = "strategyId";
            sb.append(nextValue);
            limit -= nextValue.length();
            nextValue = "=";
            sb.append(nextValue);
            limit -= nextValue.length();

            nextValue = objectToString(this.strategyId, limit);
            sb.append(nextValue);
            limit -= nextValue.length();

        }

        // Each inherited entry appends "," then the name, then "=", then the value, and subtracts
        // the length of every piece from the budget.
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

        // init is written only when true, with its value rendered under the remaining budget.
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

        // counter is the final optional entry, in the same position as in toString().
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

        // The brackets are appended and charged regardless of the remaining budget. The length
        // check below is what actually bounds the result.
        nextValue = ")";
        sb.append(nextValue);
        limit -= nextValue.length();

        nextValue = ">";
        sb.append(nextValue);
        limit -= nextValue.length();

        // Text longer than the cap is cut to cap minus 3 and ends with "...", so its final length
        // equals originalLength. For example, a cap of 40 on a 90-character rendering keeps the
        // first 37 characters plus "...". Text within the cap is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
