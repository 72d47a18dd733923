/*
 * Carries the parameters of a data-delete task as a serializable message: target source type,
 * period names, offer side, a cache-update flag, a global time range, an optional time-of-day
 * window and a list of batch delete items. Instances are filled either by the all-field
 * constructor, which routes every value through the setters, or by the copy constructor, which
 * duplicates the two lists. equals and hashCode read the same fields on top of the superclass
 * result, so the pair stays consistent. Both toString forms print this class's fields and then the
 * inherited header fields read through getters, and the length-limited form also enforces a
 * character cap.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerHdeDataDeleteTaskDetailsMessage.class)
public class HdeDataDeleteTaskDetailsMessage extends HdeTaskDetailsMessage {

    /**
     * Fixed so that Java serialization keeps accepting streams written with the same value; adding
     * or removing fields without care can break reading older data.
     */
    private static final long serialVersionUID = 111000001207880765L;

    private String targetSourceType;
    /**
     * Starts as an empty list so an instance built with the no-argument constructor has a non-null
     * list, but the setter and the main constructor can still replace it with null.
     */
    private List<String> periods = new ArrayList<String>();
    private String offerSide;
    private boolean updateFilesServerCache;
    /**
     * Primitive, so the global range always has a value (0 when never set) and is always printed,
     * unlike the boxed day-time bounds below, which may be null and are then left out of equals,
     * hashCode and both toString output strings.
     */
    private long globalTimeFrom;
    private long globalTimeTo;
    private Long dayTimeFrom;
    private Long dayTimeTo;
    /**
     * Element equality is delegated to BatchDeleteItemMessage.equals and hashCode through the List
     * contract.
     */
    private List<BatchDeleteItemMessage> batchItems = new ArrayList<BatchDeleteItemMessage>();

    /**
     * Stores the caller's periods and batchItems lists as given, without copying, so later changes
     * to those lists by the caller show up in this message; a null argument replaces the initial
     * empty list with null.
     */
    public HdeDataDeleteTaskDetailsMessage(String targetSourceType, List<String> periods, String offerSide,boolean updateFilesServerCache,long globalTimeFrom, long globalTimeTo, Long dayTimeFrom, Long dayTimeTo, List<BatchDeleteItemMessage> batchItems) {
        setTargetSourceType(targetSourceType);
        setPeriods(periods);
        setOfferSide(offerSide);
        setUpdateFilesServerCache(updateFilesServerCache);
        
        setGlobalTimeFrom(globalTimeFrom);
        setGlobalTimeTo(globalTimeTo);
        setDayTimeFrom(dayTimeFrom);
        setDayTimeTo(dayTimeTo);
        setBatchItems(batchItems);
    }

    /**
     * Leaves the string fields and boxed bounds null, the primitives at 0 and false, and both
     * lists empty.
     */
    protected HdeDataDeleteTaskDetailsMessage() {
    }

    /**
     * Builds a copy whose two lists are new ArrayList instances holding the same element
     * references, so adding or removing items in one message does not affect the other, while the
     * BatchDeleteItemMessage objects themselves are shared.
     */
    public HdeDataDeleteTaskDetailsMessage(HdeDataDeleteTaskDetailsMessage object) {
        super(object);
        targetSourceType = object.targetSourceType;
        // When the source list is null, the copy keeps the empty list from the field initializer
        // rather than null.
        if (object.periods != null) {
            periods = new ArrayList<String>(object.periods);
        }
        offerSide = object.offerSide;
        updateFilesServerCache = object.updateFilesServerCache;
        globalTimeFrom = object.globalTimeFrom;
        globalTimeTo = object.globalTimeTo;
        dayTimeFrom = object.dayTimeFrom;
        dayTimeTo = object.dayTimeTo;
        if (object.batchItems != null) {
            batchItems = new ArrayList<BatchDeleteItemMessage>(object.batchItems);
        }
    }

    public String getTargetSourceType() {
        return targetSourceType;
    }

    public void setTargetSourceType(String targetSourceType) {
        this.targetSourceType = targetSourceType;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this message's state and
     * its hashCode.
     */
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

    public List<BatchDeleteItemMessage> getBatchItems() {
        return batchItems;
    }

    public void setBatchItems(List<BatchDeleteItemMessage> batchItems) {
        this.batchItems = batchItems;
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof rather than an exact class check, so a subclass instance can compare
        // equal if all fields here and in the superclass match.
        if (this == o) return true;
        if (!(o instanceof HdeDataDeleteTaskDetailsMessage)) return false;
        // The inherited fields are compared first; only when they match are this class's fields
        // checked one by one, returning at the first difference.
        if (!super.equals(o)) return false;

        HdeDataDeleteTaskDetailsMessage that = (HdeDataDeleteTaskDetailsMessage) o;

        // Each reference field is compared null-safely: two nulls count as equal, one null and one
        // value do not.
        if (targetSourceType != null ? !targetSourceType.equals(that.targetSourceType) : that.targetSourceType != null)
            return false;
        if (periods != null ? !periods.equals(that.periods) : that.periods != null) return false;
        if (offerSide != null ? !offerSide.equals(that.offerSide) : that.offerSide != null) return false;
        if (updateFilesServerCache != that.updateFilesServerCache) return false;
        if (globalTimeFrom != that.globalTimeFrom) return false;
        if (globalTimeTo != that.globalTimeTo) return false;
        if (dayTimeFrom != null ? !dayTimeFrom.equals(that.dayTimeFrom) : that.dayTimeFrom != null) return false;
        if (dayTimeTo != null ? !dayTimeTo.equals(that.dayTimeTo) : that.dayTimeTo != null) return false;
        if (batchItems != null ? !batchItems.equals(that.batchItems) : that.batchItems != null) return false;


        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in the same fields equals compares, in a fixed
        // order, so equal messages always yield equal hashes.
        int result = super.hashCode();
        result = prime * result + ((targetSourceType == null) ? 0 : targetSourceType.hashCode());
        result = prime * result + ((periods == null) ? 0 : periods.hashCode());
        result = prime * result + ((offerSide == null) ? 0 : offerSide.hashCode());
        result = prime * result + (updateFilesServerCache ? 1 : 0);
        // Folds the 64-bit value into an int by XOR of its high and low halves; for example 1L<<32
        // gives (1<<32)^1, whose low 32 bits are 1.
        result = prime * result + (int) (globalTimeFrom ^ (globalTimeFrom >>> 32));
        result = prime * result + (int) (globalTimeTo ^ (globalTimeTo >>> 32));
        result = prime * result + ((dayTimeFrom == null) ? 0 : dayTimeFrom.hashCode());
        result = prime * result + ((dayTimeTo == null) ? 0 : dayTimeTo.hashCode());
        result = prime * result + ((batchItems == null) ? 0 : batchItems.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints this class's fields first, then the inherited fields read via getters, wrapped in
        // "<HdeDataDeleteTaskDetailsMessage(" and ")>".
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeDataDeleteTaskDetailsMessage(");
        // Null reference fields are omitted entirely, name included; only the first field has no
        // leading comma.
        if (targetSourceType != null) {
            sb.append("targetSourceType");
            sb.append("=");
            sb.append(objectToString( targetSourceType) );
        }
        if (periods != null) {
            sb.append(",");
            sb.append("periods");
            sb.append("=");
            sb.append(objectToString( periods) );
        }
        if (offerSide != null) {
            sb.append(",");
            sb.append("offerSide");
            sb.append("=");
            sb.append(objectToString( offerSide) );
        }
        // The flag and both global times are primitives and are therefore printed unconditionally.
        sb.append(",");
        sb.append("updateFilesServerCache");
        sb.append("=");
        sb.append(objectToString( Boolean.valueOf(updateFilesServerCache)) );
        sb.append(",");
        sb.append("globalTimeFrom");
        sb.append("=");
        sb.append(objectToString( Long.valueOf(globalTimeFrom)) );
        sb.append(",");
        sb.append("globalTimeTo");
        sb.append("=");
        sb.append(objectToString( Long.valueOf(globalTimeTo)) );
        if (dayTimeFrom != null) {
            sb.append(",");
            sb.append("dayTimeFrom");
            sb.append("=");
            sb.append(objectToString( dayTimeFrom) );
        }
        if (dayTimeTo != null) {
            sb.append(",");
            sb.append("dayTimeTo");
            sb.append("=");
            sb.append(objectToString( dayTimeTo) );
        }
        if (batchItems != null) {
            sb.append(",");
            sb.append("batchItems");
            sb.append("=");
            sb.append(objectToString( batchItems) );
        }
         // Inherited fields are read through their getters and appended after this class's own
         // fields, each only when non-null.
         if (getSynchRequestId() != null) {
                sb.append(",");
                sb.append("synchRequestId");
                sb.append("=");
                sb.append(objectToString( getSynchRequestId()) );
         }
         if (getUserId() != null) {
                sb.append(",");
                sb.append("userId");
                sb.append("=");
                sb.append(objectToString( getUserId()) );
         }
         if (getRequestId() != null) {
                sb.append(",");
                sb.append("requestId");
                sb.append("=");
                sb.append(objectToString( getRequestId()) );
         }
         if (getAccountLoginId() != null) {
                sb.append(",");
                sb.append("accountLoginId");
                sb.append("=");
                sb.append(objectToString( getAccountLoginId()) );
         }
         if (getSourceNode() != null) {
                sb.append(",");
                sb.append("sourceNode");
                sb.append("=");
                sb.append(objectToString( getSourceNode()) );
         }
         if (getSourceServiceType() != null) {
                sb.append(",");
                sb.append("sourceServiceType");
                sb.append("=");
                sb.append(objectToString( getSourceServiceType()) );
         }
         if (getTimestamp() != null) {
                sb.append(",");
                sb.append("timestamp");
                sb.append("=");
                sb.append(objectToString( getTimestamp()) );
         }
         if (getCounter() != null) {
                sb.append(",");
                sb.append("counter");
                sb.append("=");
                sb.append(objectToString( getCounter()) );
         }
        sb.append(")>");
        return sb.toString();
    }

   @Override
    public String toString(int length) {
        // Kept aside because length is used as a running budget below and the final cap must
        // compare against the caller's value.
        int originalLength = length;
        // A cap of 3 or less cannot fit even the "..." suffix, so an empty string is returned.
        if(length <= 3) return "";
        String str = "";
        // Adds one to the running budget before any text is counted against it.
        length++;
        
        StringBuilder sb = new StringBuilder();
        str = "<HdeDataDeleteTaskDetailsMessage(";
        sb.append(str);
        // Every literal appended is subtracted from the budget, so it tracks how many characters
        // remain before the cap.
        length-= str.length();
        if (targetSourceType != null) {
            sb.append("targetSourceType");
            sb.append("=");
            length -= "targetSourceType".length()+1;
            // Each value is rendered with whatever budget remains at that point, which can be zero
            // or negative once earlier text has used it up; the returned string's length is then
            // subtracted.
            str = objectToString( targetSourceType, length );
            sb.append(str);
            length-= str.length();
        }
        if (periods != null) {
            sb.append(",");
            length--;
            sb.append("periods");
            sb.append("=");
            length -= "periods".length()+1;
            str = objectToString( periods, length );
            sb.append(str);
            length-= str.length();
        }
        if (offerSide != null) {
            sb.append(",");
            length--;
            sb.append("offerSide");
            sb.append("=");
            length -= "offerSide".length()+1;
            str = objectToString( offerSide, length );
            sb.append(str);
            length-= str.length();
        }
        sb.append(",");
        length--;
        sb.append("updateFilesServerCache");
        sb.append("=");
        length -= "updateFilesServerCache".length()+1;
        str = objectToString( Boolean.valueOf(updateFilesServerCache), length );
        sb.append(str);
        length-= str.length();
        sb.append(",");
        length--;
        sb.append("globalTimeFrom");
        sb.append("=");
        length -= "globalTimeFrom".length()+1;
        str = objectToString( Long.valueOf(globalTimeFrom), length );
        sb.append(str);
        length-= str.length();
        sb.append(",");
        length--;
        sb.append("globalTimeTo");
        sb.append("=");
        length -= "globalTimeTo".length()+1;
        str = objectToString( Long.valueOf(globalTimeTo), length );
        sb.append(str);
        length-= str.length();
        if (dayTimeFrom != null) {
            sb.append(",");
            length--;
            sb.append("dayTimeFrom");
            sb.append("=");
            length -= "dayTimeFrom".length()+1;
            str = objectToString( dayTimeFrom, length );
            sb.append(str);
            length-= str.length();
        }
        if (dayTimeTo != null) {
            sb.append(",");
            length--;
            sb.append("dayTimeTo");
            sb.append("=");
            length -= "dayTimeTo".length()+1;
            str = objectToString( dayTimeTo, length );
            sb.append(str);
            length-= str.length();
        }
        if (batchItems != null) {
            sb.append(",");
            length--;
            sb.append("batchItems");
            sb.append("=");
            length -= "batchItems".length()+1;
            str = objectToString( batchItems, length );
            sb.append(str);
            length-= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length()+1;
            str = objectToString( getSynchRequestId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length()+1;
            str = objectToString( getUserId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length()+1;
            str = objectToString( getRequestId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length()+1;
            str = objectToString( getAccountLoginId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length()+1;
            str = objectToString( getSourceNode(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length()+1;
            str = objectToString( getSourceServiceType(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length()+1;
            str = objectToString( getTimestamp(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length()+1;
            str = objectToString( getCounter(), length );
            sb.append(str);
            length-= str.length();
        }
        sb.append(")>");
        length-= 2;
        // Applies the hard cap: any output longer than the requested length is cut to length minus
        // 3 and ended with "...", so the result is exactly that long. For example, with length 40
        // the header alone is 33 characters, and once a field is added the text is cut to 37
        // characters and ends with "...".
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
