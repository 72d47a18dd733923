/*
 * Holds the settings of one data copy task as a message: a source type, the target source types,
 * the periods, an offer side, two flags, a global time range, an optional daily time window, and
 * per-instrument batch items keyed by an integer. It extends HdeTaskDetailsMessage and reads that
 * parent's header fields only through getters, when printing them. The full constructor passes
 * every value through the setters, while the copy constructor makes new lists and a new map that
 * hold the same elements. equals, hashCode and both toString variants cover the same own fields in
 * the same order, so a new field has to be added to all four and to the copy constructor.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Details of a data copy task.
 * 
 */
@DirectHandler(DirectInvocationHandlerHdeDataCopyTaskDetailsMessage.class)
public class HdeDataCopyTaskDetailsMessage extends HdeTaskDetailsMessage {

    /**
     * Changing this constant makes instances serialized under the old value unreadable through
     * Java serialization.
     */
    private static final long serialVersionUID = 111000001586983303L;

    private String actionType;
    private String copyFromSourceType;
    /**
     * Both lists start empty, so the protected no-arg constructor leaves no null collections. A
     * setter can still store null, and equals, hashCode and toString all accept null here.
     */
    private List<String> copyToSourceTypes = new ArrayList<String>();
    private List<String> periods = new ArrayList<String>();
    private String offerSide;
    private boolean rebuildCandlesFromTicks;
    private boolean updateFilesServerCache;
    private long globalTimeFrom;
    private long globalTimeTo;
    /**
     * The daily window uses boxed Long so it can be left out as null. Both toString variants then
     * skip it, and equals treats two nulls as equal. The global range is primitive, so it always
     * has a value and is always printed.
     */
    private Long dayTimeFrom;
    private Long dayTimeTo;
    /**
     * Starts as an empty HashMap for the same reason as the lists; the Integer key is the
     * instrument key used for lookups.
     */
    private Map<Integer, BatchCopyItemMessage> batchItemsByInstrument = new HashMap<Integer, BatchCopyItemMessage>();

    public HdeDataCopyTaskDetailsMessage(String actionType, String copyFromSourceType, List<String> copyToSourceTypes, List<String> periods,
            String offerSide, boolean rebuildCandlesFromTicks,
            boolean updateFilesServerCache, long globalTimeFrom, long globalTimeTo, Long dayTimeFrom, Long dayTimeTo,
            Map<Integer, BatchCopyItemMessage> batchItemsByInstrument) {
        // The setters store the given references as they are, so later changes the caller makes to
        // these lists or this map show through this message. Passing null replaces the empty
        // defaults with null.
        setActionType(actionType);
        setCopyFromSourceType(copyFromSourceType);
        setCopyToSourceTypes(copyToSourceTypes);
        setPeriods(periods);
        setOfferSide(offerSide);
        setRebuildCandlesFromTicks(rebuildCandlesFromTicks);
        setUpdateFilesServerCache(updateFilesServerCache);
        setGlobalTimeFrom(globalTimeFrom);
        setGlobalTimeTo(globalTimeTo);
        setDayTimeFrom(dayTimeFrom);
        setDayTimeTo(dayTimeTo);
        setBatchItemsByInstrument(batchItemsByInstrument);
    }

    /** Default constructor. */
    protected HdeDataCopyTaskDetailsMessage() {

    }

    /** Copy constructor. */
    public HdeDataCopyTaskDetailsMessage(HdeDataCopyTaskDetailsMessage object) {
        // The parent copy constructor handles the inherited header state before the own fields are
        // copied.
        super(object);

        this.actionType = object.actionType;
        this.copyFromSourceType = object.copyFromSourceType;
        // When the source list is null the copy keeps its own empty list from the field
        // initializer. Otherwise it gets a new ArrayList that holds the same String references.
        if (object.copyToSourceTypes != null) {
            this.copyToSourceTypes = new ArrayList<String>(object.copyToSourceTypes);
        }
        if (object.periods != null) {
            this.periods = new ArrayList<String>(object.periods);
        }
        this.offerSide = object.offerSide;
        this.rebuildCandlesFromTicks = object.rebuildCandlesFromTicks;
        this.updateFilesServerCache = object.updateFilesServerCache;
        this.globalTimeFrom = object.globalTimeFrom;
        this.globalTimeTo = object.globalTimeTo;
        this.dayTimeFrom = object.dayTimeFrom;
        this.dayTimeTo = object.dayTimeTo;
        // The copy builds a new map but shares the BatchCopyItemMessage values, so changing an
        // item through one message changes it in the copy as well.
        if (object.batchItemsByInstrument != null) {
            this.batchItemsByInstrument = new HashMap<Integer, BatchCopyItemMessage>();
            this.batchItemsByInstrument.putAll(object.batchItemsByInstrument);
        }
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getCopyFromSourceType() {
        return copyFromSourceType;
    }

    public void setCopyFromSourceType(String copyFromSourceType) {
        this.copyFromSourceType = copyFromSourceType;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to it changes this message and its
     * hashCode.
     */
    public List<String> getCopyToSourceTypes() {
        return copyToSourceTypes;
    }

    public void setCopyToSourceTypes(List<String> copyToSourceTypes) {
        this.copyToSourceTypes = copyToSourceTypes;
    }

    public List<String> getPeriods() {
        return periods;
    }

    public void setPeriods(List<String> periods) {
        this.periods = periods;
    }

    public String getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(String offerSide) {
        this.offerSide = offerSide;
    }

    public boolean isRebuildCandlesFromTicks() {
        return rebuildCandlesFromTicks;
    }

    public void setRebuildCandlesFromTicks(boolean rebuildCandlesFromTicks) {
        this.rebuildCandlesFromTicks = rebuildCandlesFromTicks;
    }

    public boolean isUpdateFilesServerCache() {
        return updateFilesServerCache;
    }

    public void setUpdateFilesServerCache(boolean updateFilesServerCache) {
        this.updateFilesServerCache = updateFilesServerCache;
    }

    public long getGlobalTimeFrom() {
        return globalTimeFrom;
    }

    public void setGlobalTimeFrom(long globalTimeFrom) {
        this.globalTimeFrom = globalTimeFrom;
    }

    public long getGlobalTimeTo() {
        return globalTimeTo;
    }

    public void setGlobalTimeTo(long globalTimeTo) {
        this.globalTimeTo = globalTimeTo;
    }

    public Long getDayTimeFrom() {
        return dayTimeFrom;
    }

    public void setDayTimeFrom(Long dayTimeFrom) {
        this.dayTimeFrom = dayTimeFrom;
    }

    public Long getDayTimeTo() {
        return dayTimeTo;
    }

    public void setDayTimeTo(Long dayTimeTo) {
        this.dayTimeTo = dayTimeTo;
    }

    /**
     * Returns the stored map itself, so entries put through the result become part of this
     * message's equality and hash.
     */
    public Map<Integer, BatchCopyItemMessage> getBatchItemsByInstrument() {
        return batchItemsByInstrument;
    }

    public void setBatchItemsByInstrument(Map<Integer, BatchCopyItemMessage> batchItemsByInstrument) {
        this.batchItemsByInstrument = batchItemsByInstrument;
    }

    /** @see java.lang.Object#equals(Object) */
    public boolean equals(Object object) {
        // The same reference is equal to itself, and this shortcut skips every field check.
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; subclass instances
        // pass this check.
        if (!(object instanceof HdeDataCopyTaskDetailsMessage)) {
            return false;
        }
        // The inherited fields are compared first, and a mismatch there ends the check before any
        // own field is read.
        if (!super.equals(object)) {
            return false;
        }

        HdeDataCopyTaskDetailsMessage that = (HdeDataCopyTaskDetailsMessage)object;
        // Null-safe check, used for every reference field below: the values match when both are
        // null, or when the first is non-null and equals the second.
        if ((this.actionType != null) ? !this.actionType.equals(that.actionType) : (that.actionType != null)) {
            return false;
        }
        if ((this.copyFromSourceType != null) ? !this.copyFromSourceType.equals(that.copyFromSourceType) : (that.copyFromSourceType != null)) {
            return false;
        }
        // List.equals depends on order, so ["a","b"] and ["b","a"] count as different target
        // lists.
        if ((this.copyToSourceTypes != null) ? !this.copyToSourceTypes.equals(that.copyToSourceTypes) : (that.copyToSourceTypes != null)) {
            return false;
        }
        if ((this.periods != null) ? !this.periods.equals(that.periods) : (that.periods != null)) {
            return false;
        }
        if ((this.offerSide != null) ? !this.offerSide.equals(that.offerSide) : (that.offerSide != null)) {
            return false;
        }
        // Primitive flags and times are compared with != directly because they can never be null.
        if (this.rebuildCandlesFromTicks != that.rebuildCandlesFromTicks) {
            return false;
        }
        if (this.updateFilesServerCache != that.updateFilesServerCache) {
            return false;
        }
        if (this.globalTimeFrom != that.globalTimeFrom) {
            return false;
        }
        if (this.globalTimeTo != that.globalTimeTo) {
            return false;
        }
        if ((this.dayTimeFrom != null) ? !this.dayTimeFrom.equals(that.dayTimeFrom) : (that.dayTimeFrom != null)) {
            return false;
        }
        if ((this.dayTimeTo != null) ? !this.dayTimeTo.equals(that.dayTimeTo) : (that.dayTimeTo != null)) {
            return false;
        }
        // Map.equals ignores insertion order and compares each key's value with
        // BatchCopyItemMessage.equals.
        if ((this.batchItemsByInstrument != null) ? !this.batchItemsByInstrument.equals(that.batchItemsByInstrument) : (that.batchItemsByInstrument != null)) {
            return false;
        }
        return true;
    }

    /** @see java.lang.Object#hashCode() */
    public int hashCode() {
        // Starts from the parent hash and folds in each field as 31 * result + fieldHash, in the
        // same order equals uses. Null counts as 0 and a boolean as 1 or 0. For example, a parent
        // hash of 5 with a null actionType gives 155.
        int result = 31 * super.hashCode() + (actionType != null ? actionType.hashCode() : 0);
        result = 31 * result + (copyFromSourceType != null ? copyFromSourceType.hashCode() : 0);
        result = 31 * result + (copyToSourceTypes != null ? copyToSourceTypes.hashCode() : 0);
        result = 31 * result + (periods != null ? periods.hashCode() : 0);
        result = 31 * result + (offerSide != null ? offerSide.hashCode() : 0);
        result = 31 * result + (rebuildCandlesFromTicks ? 1 : 0);
        result = 31 * result + (updateFilesServerCache ? 1 : 0);
        // A long becomes an int by XOR-ing its high and low 32 bits, as Long.hashCode does. For
        // 4294967297 (2^32 + 1) the high part is 1 and the low part is 1, so it adds 0.
        result = 31 * result + (int)(globalTimeFrom ^ (globalTimeFrom >>> 32));
        result = 31 * result + (int)(globalTimeTo ^ (globalTimeTo >>> 32));
        result = 31 * result + (dayTimeFrom != null ? dayTimeFrom.hashCode() : 0);
        result = 31 * result + (dayTimeTo != null ? dayTimeTo.hashCode() : 0);
        result = 31 * result + (batchItemsByInstrument != null ? batchItemsByInstrument.hashCode() : 0);
        return result;
    }

    /** @see java.lang.Object#toString() */
    public String toString() {
        // Builds text of the form <HdeDataCopyTaskDetailsMessage(name=value,...)>. Null reference
        // fields are skipped, primitive fields always appear, and the inherited header fields
        // follow at the end.
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("HdeDataCopyTaskDetailsMessage");
        sb.append("(");
        // actionType comes first, so it has no leading comma; every later field writes its own
        // comma before its name.
        if (this.actionType != null) {
            sb.append("actionType");
            sb.append("=");
            sb.append(objectToString(this.actionType));
        }
        if (this.copyFromSourceType != null) {
            sb.append(",");
            sb.append("copyFromSourceType");
            sb.append("=");
            sb.append(objectToString(this.copyFromSourceType));
        }
        if (this.copyToSourceTypes != null) {
            sb.append(",");
            sb.append("copyToSourceTypes");
            sb.append("=");
            sb.append(objectToString(this.copyToSourceTypes));
        }
        if (this.periods != null) {
            sb.append(",");
            sb.append("periods");
            sb.append("=");
            sb.append(objectToString(this.periods));
        }
        if (this.offerSide != null) {
            sb.append(",");
            sb.append("offerSide");
            sb.append("=");
            sb.append(objectToString(this.offerSide));
        }
        // The two flags and the global range are primitives, so they are appended every time.
        sb.append(",");
        sb.append("rebuildCandlesFromTicks");
        sb.append("=");
        sb.append(objectToString(this.rebuildCandlesFromTicks));
        sb.append(",");
        sb.append("updateFilesServerCache");
        sb.append("=");
        sb.append(objectToString(this.updateFilesServerCache));
        sb.append(",");
        sb.append("globalTimeFrom");
        sb.append("=");
        sb.append(objectToString(this.globalTimeFrom));
        sb.append(",");
        sb.append("globalTimeTo");
        sb.append("=");
        sb.append(objectToString(this.globalTimeTo));
        if (this.dayTimeFrom != null) {
            sb.append(",");
            sb.append("dayTimeFrom");
            sb.append("=");
            sb.append(objectToString(this.dayTimeFrom));
        }
        if (this.dayTimeTo != null) {
            sb.append(",");
            sb.append("dayTimeTo");
            sb.append("=");
            sb.append(objectToString(this.dayTimeTo));
        }
        if (this.batchItemsByInstrument != null) {
            sb.append(",");
            sb.append("batchItemsByInstrument");
            sb.append("=");
            sb.append(objectToString(this.batchItemsByInstrument));
        }
        // Inherited values come through the parent's getters and are printed only when non-null,
        // using the same name=value layout.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but passes the remaining character budget to
     * objectToString for each value, then cuts the result to maxLength. A maxLength of 3 or less
     * returns an empty string at once, since "..." alone would fill it.
     */
    public String toString(int maxLength) {
        if (maxLength <= 3) {
            return "";
        }
        // The budget starts one above maxLength because of the increment that follows. It is
        // reduced by every piece appended, so it tracks how much room is left for the next value.
        int curLength = maxLength;
        curLength++;
        StringBuilder sb = new StringBuilder();
        String tempStr;
        sb.append("<");
        // The budget can drop to zero or below once earlier parts use it up, and that value is
        // still passed to the later objectToString calls.
        curLength -= "<".length();
        sb.append("HdeDataCopyTaskDetailsMessage");
        curLength -= "HdeDataCopyTaskDetailsMessage".length();
        sb.append("(");
        curLength--;
        if (this.actionType != null) {
            sb.append("actionType");
            // The number 10 is the length of "actionType" and is written in by hand, as are the
            // numbers for every other field name below. Renaming a field means changing its number
            // too, or the budget drifts.
            curLength -= 10;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.actionType, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.copyFromSourceType != null) {
            sb.append(",");
            curLength--;
            sb.append("copyFromSourceType");
            curLength -= 18;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.copyFromSourceType, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.copyToSourceTypes != null) {
            sb.append(",");
            curLength--;
            sb.append("copyToSourceTypes");
            curLength -= 17;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.copyToSourceTypes, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.periods != null) {
            sb.append(",");
            curLength--;
            sb.append("periods");
            curLength -= 7;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.periods, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.offerSide != null) {
            sb.append(",");
            curLength--;
            sb.append("offerSide");
            curLength -= 9;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.offerSide, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        sb.append(",");
        curLength--;
        sb.append("rebuildCandlesFromTicks");
        curLength -= 23;
        sb.append("=");
        curLength--;
        // Primitive values also go through the budgeted objectToString, so even the flags and
        // times are limited by what remains.
        tempStr = objectToString(this.rebuildCandlesFromTicks, curLength);
        sb.append(tempStr);
        curLength -= tempStr.length();
        sb.append(",");
        curLength--;
        sb.append("updateFilesServerCache");
        curLength -= 22;
        sb.append("=");
        curLength--;
        tempStr = objectToString(this.updateFilesServerCache, curLength);
        sb.append(tempStr);
        curLength -= tempStr.length();
        sb.append(",");
        curLength--;
        sb.append("globalTimeFrom");
        curLength -= 14;
        sb.append("=");
        curLength--;
        tempStr = objectToString(this.globalTimeFrom, curLength);
        sb.append(tempStr);
        curLength -= tempStr.length();
        sb.append(",");
        curLength--;
        sb.append("globalTimeTo");
        curLength -= 12;
        sb.append("=");
        curLength--;
        tempStr = objectToString(this.globalTimeTo, curLength);
        sb.append(tempStr);
        curLength -= tempStr.length();
        if (this.dayTimeFrom != null) {
            sb.append(",");
            curLength--;
            sb.append("dayTimeFrom");
            curLength -= 11;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.dayTimeFrom, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.dayTimeTo != null) {
            sb.append(",");
            curLength--;
            sb.append("dayTimeTo");
            curLength -= 9;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.dayTimeTo, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.batchItemsByInstrument != null) {
            sb.append(",");
            curLength--;
            sb.append("batchItemsByInstrument");
            curLength -= 22;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.batchItemsByInstrument, curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        // The inherited header fields share the running budget, so they are the first to lose
        // space when the own fields are long.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            curLength--;
            sb.append("synchRequestId");
            curLength -= 14;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getSynchRequestId(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            curLength--;
            sb.append("userId");
            curLength -= 6;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getUserId(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            curLength--;
            sb.append("requestId");
            curLength -= 9;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getRequestId(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            curLength--;
            sb.append("accountLoginId");
            curLength -= 14;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getAccountLoginId(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            curLength--;
            sb.append("sourceNode");
            curLength -= 10;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getSourceNode(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            curLength--;
            sb.append("sourceServiceType");
            curLength -= 17;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getSourceServiceType(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            curLength--;
            sb.append("timestamp");
            curLength -= 9;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getTimestamp(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            curLength--;
            sb.append("counter");
            curLength -= 7;
            sb.append("=");
            curLength--;
            tempStr = objectToString(this.getCounter(), curLength);
            sb.append(tempStr);
            curLength -= tempStr.length();
        }
        // The closing ")>" is counted against the budget, but curLength is not read after this.
        // The final length check below uses sb.length() instead.
        sb.append(")>");
        curLength -= 2;
        // When the text is longer than maxLength it is cut to maxLength minus 3 and "..." is
        // added, so the result is exactly maxLength long. For example, with maxLength 20 and a
        // 50-character build, the result is the first 17 characters plus "...".
        if (sb.length() > maxLength) {
          sb.setLength(maxLength - "...".length());
          sb.append("...");
        }
        return sb.toString();
    }

}
