/*
 * Defines a protocol message that carries best bid and ask prices, a check time, an init flag, a
 * tag, internal and external IPs, a platform, a message class name, a manager id and type, and a
 * ts value, on top of the fields inherited from ProtocolMessage. Besides getters and setters it
 * converts the manager type to and from fixed database strings. It compares prices by numeric
 * value rather than scale, and hashing is kept consistent with that. Two text renderings list only
 * the set fields, and one of them is cut to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation names DirectInvocationHandlerRasAsyncWritable as this message's direct handler.
 * Equality, hashing and both toString forms all list the same twelve local fields, so a new field
 * must be added to each of them and to the copy constructor.
 */
@DirectHandler(DirectInvocationHandlerRasAsyncWritable.class)
public class RasAsyncWritable
    extends ProtocolMessage
{

    /**
     * Java serialization uses this to match stream and class versions, so changing it makes
     * earlier serialized forms of this message unreadable.
     */
    private static final long serialVersionUID = 111000002070843019L;
    private java.math.BigDecimal bestBid;
    private java.math.BigDecimal bestAsk;
    private java.lang.Long checkTime;
    private boolean init;
    private java.lang.String tag;
    private java.lang.String internalIp;
    private java.lang.String externalIp;
    private java.lang.String platform;
    private java.lang.String rasMessageClass;
    private java.lang.String managerId;
    /**
     * Starts as TRADER, so a new instance maps to "TR_LOGIN" even before any setter or database
     * value is applied.
     */
    private ManagerType managerType = com.dalralix.dds3.transport.msg.ord.ManagerType.TRADER;
    private java.lang.Long ts;

    public RasAsyncWritable() {
    }

    /**
     * Copies every local field by reference after the superclass copies its own state. BigDecimal,
     * Long and String are immutable, so sharing them between the copies is harmless.
     */
    public RasAsyncWritable(RasAsyncWritable object) {
        super(object);
        this.bestBid = object.bestBid;
        this.bestAsk = object.bestAsk;
        this.checkTime = object.checkTime;
        this.init = object.init;
        this.tag = object.tag;
        this.internalIp = object.internalIp;
        this.externalIp = object.externalIp;
        this.platform = object.platform;
        this.rasMessageClass = object.rasMessageClass;
        this.managerId = object.managerId;
        this.managerType = object.managerType;
        this.ts = object.ts;
    }

    public java.math.BigDecimal getBestBid() {
        return bestBid;
    }

    public void setBestBid(java.math.BigDecimal bestBid) {
        this.bestBid = bestBid;
    }

    public java.math.BigDecimal getBestAsk() {
        return bestAsk;
    }

    public void setBestAsk(java.math.BigDecimal bestAsk) {
        this.bestAsk = bestAsk;
    }

    public java.lang.Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(java.lang.Long checkTime) {
        this.checkTime = checkTime;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public java.lang.String getTag() {
        return tag;
    }

    public void setTag(java.lang.String tag) {
        this.tag = tag;
    }

    public java.lang.String getInternalIp() {
        return internalIp;
    }

    public void setInternalIp(java.lang.String internalIp) {
        this.internalIp = internalIp;
    }

    public java.lang.String getExternalIp() {
        return externalIp;
    }

    public void setExternalIp(java.lang.String externalIp) {
        this.externalIp = externalIp;
    }

    public java.lang.String getPlatform() {
        return platform;
    }

    public void setPlatform(java.lang.String platform) {
        this.platform = platform;
    }

    public java.lang.String getRasMessageClass() {
        return rasMessageClass;
    }

    public void setRasMessageClass(java.lang.String rasMessageClass) {
        this.rasMessageClass = rasMessageClass;
    }

    public java.lang.String getManagerId() {
        return managerId;
    }

    public void setManagerId(java.lang.String managerId) {
        this.managerId = managerId;
    }

    public ManagerType getManagerType() {
        return managerType;
    }

    public void setManagerType(ManagerType managerType) {
        this.managerType = managerType;
    }

    public java.lang.Long getTs() {
        return ts;
    }

    public void setTs(java.lang.Long ts) {
        this.ts = ts;
    }

    /**
     * Maps RM to "MANAGER", WL_MANAGER to "WL_BO_USER" and TRADER to "TR_LOGIN". These are the
     * same strings that managerTypeFromDBValue reads, so the three mapped types round-trip through
     * the two methods.
     */
    public java.lang.String managerTypeToDBValue() {
        if (managerType == com.dalralix.dds3.transport.msg.ord.ManagerType.RM) {
            return "MANAGER";

        } else if (managerType == ManagerType.WL_MANAGER) {
            return "WL_BO_USER";

        } else if (managerType == ManagerType.TRADER) {
            return "TR_LOGIN";

        }
        // Any type not matched above, including a null managerType, also yields "TR_LOGIN", so the
        // result is never null.
        return "TR_LOGIN";
    }

    /**
     * Does the reverse of managerTypeToDBValue. A null or unrecognised string leaves the current
     * managerType unchanged rather than clearing it, so a value such as "manager" in lower case
     * keeps the previous type.
     */
    public void managerTypeFromDBValue(java.lang.String managerTypeDBValue) {
        if (managerTypeDBValue!= null) {
            if (managerTypeDBValue.equals("MANAGER")) {
                managerType = com.dalralix.dds3.transport.msg.ord.ManagerType.RM;

            } else if (managerTypeDBValue.equals("WL_BO_USER")) {
                managerType = ManagerType.WL_MANAGER;

            } else if (managerTypeDBValue.equals("TR_LOGIN")) {
                managerType = ManagerType.TRADER;

            }
        }
    }

    /**
     * Two messages are equal only when the inherited state and all twelve local fields match. A
     * null field equals only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RasAsyncWritable)) return false;
        // Inherited fields are checked before the local ones, so a difference in the superclass
        // state alone makes the messages unequal.
        if (!super.equals(o)) return false;

        RasAsyncWritable that = (RasAsyncWritable) o;

        if (init != that.init) {
            return false;
        }

        // Prices are compared with compareTo, which ignores scale: a bestBid of 1.0 equals one of
        // 1.00, whereas BigDecimal.equals would call them different.
        if (bestBid!= null? ((that.bestBid == null)||(bestBid.compareTo(that.bestBid)!= 0)): (that.bestBid!= null)) {
            return false;
        }
        if (bestAsk!= null? ((that.bestAsk == null)||(bestAsk.compareTo(that.bestAsk)!= 0)): (that.bestAsk!= null)) {
            return false;
        }
        // The remaining fields use the usual null-safe pattern. When this side is null the result
        // depends only on whether the other side is also null.
        if (checkTime!= null? (!checkTime.equals(that.checkTime)): (that.checkTime!= null)) {
            return false;
        }
        if (tag!= null? (!tag.equals(that.tag)): (that.tag!= null)) {
            return false;
        }
        if (internalIp!= null? (!internalIp.equals(that.internalIp)): (that.internalIp!= null)) {
            return false;
        }
        if (externalIp!= null? (!externalIp.equals(that.externalIp)): (that.externalIp!= null)) {
            return false;
        }
        if (platform!= null? (!platform.equals(that.platform)): (that.platform!= null)) {
            return false;
        }
        if (rasMessageClass!= null? (!rasMessageClass.equals(that.rasMessageClass)): (that.rasMessageClass!= null)) {
            return false;
        }
        if (managerId!= null? (!managerId.equals(that.managerId)): (that.managerId!= null)) {
            return false;
        }
        if (managerType!= null? (!managerType.equals(that.managerType)): (that.managerType!= null)) {
            return false;
        }
        if (ts!= null? (!ts.equals(that.ts)): (that.ts!= null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the superclass hash and each local field into a running value as result times 31 plus
     * the field hash, with 0 for a null field. Fields are taken in a fixed order, so reordering
     * the lines changes every hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // stripTrailingZeros makes 1.0 and 1.00 both hash as 1. That keeps hashCode consistent
        // with the scale-insensitive price check in equals.
        result = ((prime*result)+((bestBid == null)? 0 :bestBid.stripTrailingZeros().hashCode()));
        result = ((prime*result)+((bestAsk == null)? 0 :bestAsk.stripTrailingZeros().hashCode()));
        result = ((prime*result)+((checkTime == null)? 0 :checkTime.hashCode()));
        // The boolean adds 1 when set and 0 otherwise.
        result = ((prime*result)+(init? 1 : 0));
        result = ((prime*result)+((tag == null)? 0 :tag.hashCode()));
        result = ((prime*result)+((internalIp == null)? 0 :internalIp.hashCode()));
        result = ((prime*result)+((externalIp == null)? 0 :externalIp.hashCode()));
        result = ((prime*result)+((platform == null)? 0 :platform.hashCode()));
        result = ((prime*result)+((rasMessageClass == null)? 0 :rasMessageClass.hashCode()));
        result = ((prime*result)+((managerId == null)? 0 :managerId.hashCode()));
        result = ((prime*result)+((managerType == null)? 0 :managerType.hashCode()));
        result = ((prime*result)+((ts == null)? 0 :ts.hashCode()));
        return result;
    }

    /**
     * Builds "<RasAsyncWritable(name=value,...)>" from the local fields and then from the
     * inherited getters. Null fields are left out, and init is shown only when it is true.
     */
    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RasAsyncWritable(");
        // bestBid is the one field written without a leading comma. Each later field writes its
        // own comma before its name.
        if (bestBid!= null) {
            sb.append("bestBid");
            sb.append("=");
            sb.append(objectToString(bestBid));
        }
        if (bestAsk!= null) {
            sb.append(",");
            sb.append("bestAsk");
            sb.append("=");
            sb.append(objectToString(bestAsk));
        }
        if (checkTime!= null) {
            sb.append(",");
            sb.append("checkTime");
            sb.append("=");
            sb.append(objectToString(checkTime));
        }
        // A false init is omitted just as a null field is, so the output cannot distinguish false
        // from absent.
        if (init) {
            sb.append(",");
            sb.append("init");
            sb.append("=");
            sb.append(objectToString(init));
        }
        if (tag!= null) {
            sb.append(",");
            sb.append("tag");
            sb.append("=");
            sb.append(objectToString(tag));
        }
        if (internalIp!= null) {
            sb.append(",");
            sb.append("internalIp");
            sb.append("=");
            sb.append(objectToString(internalIp));
        }
        if (externalIp!= null) {
            sb.append(",");
            sb.append("externalIp");
            sb.append("=");
            sb.append(objectToString(externalIp));
        }
        if (platform!= null) {
            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(platform));
        }
        if (rasMessageClass!= null) {
            sb.append(",");
            sb.append("rasMessageClass");
            sb.append("=");
            sb.append(objectToString(rasMessageClass));
        }
        if (managerId!= null) {
            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(managerId));
        }
        if (managerType!= null) {
            sb.append(",");
            sb.append("managerType");
            sb.append("=");
            sb.append(objectToString(managerType));
        }
        if (ts!= null) {
            sb.append(",");
            sb.append("ts");
            sb.append("=");
            sb.append(objectToString(ts));
        }
        // The inherited fields are read through their getters and appended after the local ones,
        // under the same skip-if-null rule.
        if ((getSynchRequestId() != null)) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if ((getUserId() != null)) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if ((getRequestId() != null)) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if ((getAccountLoginId() != null)) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if ((getSourceNode() != null)) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if ((getSourceServiceType() != null)) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if ((getTimestamp() != null)) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if ((getCounter() != null)) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but aims for at most length characters. Each value is
     * rendered through objectToString with the budget left in i at that point, and anything still
     * too long is cut and ends in "...".
     */
    @Override
    public java.lang.String toString(final int length) {
        // Lengths of 3 or less leave no room for the "..." marker, so an empty string is returned.
        if (length <= 3) {
            return "";
        }

        // The budget starts one above length and drops by the length of every piece appended, so
        // it tracks the room still left for the next value.
        int i = length+1;
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        java.lang.String str = "<RasAsyncWritable(";
        sb.append(str);
        // The header "<RasAsyncWritable(" is 18 characters long, so a length of 100 leaves i at 83
        // here.
        i -= str.length();
        if (bestBid!= null) {
            sb.append("bestBid");
            sb.append("=");
            // The 8 counts "bestBid" (7 characters) plus "=". Every later field subtracts its name
            // length plus one in the same way, and the comma before it is counted separately.
            i -= 8;
            str = objectToString(bestBid, i);
            sb.append(str);
            i -= str.length();
        }
        if (bestAsk!= null) {
            sb.append(",");
            // One character is charged for the separating comma, apart from the name and "=".
            i -= 1;
            sb.append("bestAsk");
            sb.append("=");
            i -= 8;
            str = objectToString(bestAsk, i);
            sb.append(str);
            i -= str.length();
        }
        if (checkTime!= null) {
            sb.append(",");
            i -= 1;
            sb.append("checkTime");
            sb.append("=");
            i -= 10;
            str = objectToString(checkTime, i);
            sb.append(str);
            i -= str.length();
        }
        if (init) {
            sb.append(",");
            i -= 1;
            sb.append("init");
            sb.append("=");
            i -= 5;
            // init reaches this point only when it is true, so its value is always rendered as
            // true.
            str = objectToString(init, i);
            sb.append(str);
            i -= str.length();
        }
        if (tag!= null) {
            sb.append(",");
            i -= 1;
            sb.append("tag");
            sb.append("=");
            i -= 4;
            str = objectToString(tag, i);
            sb.append(str);
            i -= str.length();
        }
        if (internalIp!= null) {
            sb.append(",");
            i -= 1;
            sb.append("internalIp");
            sb.append("=");
            i -= 11;
            str = objectToString(internalIp, i);
            sb.append(str);
            i -= str.length();
        }
        if (externalIp!= null) {
            sb.append(",");
            i -= 1;
            sb.append("externalIp");
            sb.append("=");
            i -= 11;
            str = objectToString(externalIp, i);
            sb.append(str);
            i -= str.length();
        }
        if (platform!= null) {
            sb.append(",");
            i -= 1;
            sb.append("platform");
            sb.append("=");
            i -= 9;
            str = objectToString(platform, i);
            sb.append(str);
            i -= str.length();
        }
        if (rasMessageClass!= null) {
            sb.append(",");
            i -= 1;
            sb.append("rasMessageClass");
            sb.append("=");
            i -= 16;
            str = objectToString(rasMessageClass, i);
            sb.append(str);
            i -= str.length();
        }
        if (managerId!= null) {
            sb.append(",");
            i -= 1;
            sb.append("managerId");
            sb.append("=");
            i -= 10;
            str = objectToString(managerId, i);
            sb.append(str);
            i -= str.length();
        }
        if (managerType!= null) {
            sb.append(",");
            i -= 1;
            sb.append("managerType");
            sb.append("=");
            i -= 12;
            str = objectToString(managerType, i);
            sb.append(str);
            i -= str.length();
        }
        if (ts!= null) {
            sb.append(",");
            i -= 1;
            sb.append("ts");
            sb.append("=");
            i -= 3;
            str = objectToString(ts, i);
            sb.append(str);
            i -= str.length();
        }
        // Inherited fields are charged the same way, from their getter values.
        if ((getSynchRequestId() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            i -= 15;
            str = objectToString(getSynchRequestId(), i);
            sb.append(str);
            i -= str.length();
        }
        if ((getUserId() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("userId");
            sb.append("=");
            i -= 7;
            str = objectToString(getUserId(), i);
            sb.append(str);
            i -= str.length();
        }
        if ((getRequestId() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("requestId");
            sb.append("=");
            i -= 10;
            str = objectToString(getRequestId(), i);
            sb.append(str);
            i -= str.length();
        }
        if ((getAccountLoginId() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            i -= 15;
            str = objectToString(getAccountLoginId(), i);
            sb.append(str);
            i -= str.length();
        }
        if ((getSourceNode() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("sourceNode");
            sb.append("=");
            i -= 11;
            str = objectToString(getSourceNode(), i);
            sb.append(str);
            i -= str.length();
        }
        if ((getSourceServiceType() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            i -= 18;
            str = objectToString(getSourceServiceType(), i);
            sb.append(str);
            i -= str.length();
        }
        if ((getTimestamp() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("timestamp");
            sb.append("=");
            i -= 10;
            str = objectToString(getTimestamp(), i);
            sb.append(str);
            i -= str.length();
        }
        if ((getCounter() != null)) {
            sb.append(",");
            i -= 1;
            sb.append("counter");
            sb.append("=");
            i -= 8;
            str = objectToString(getCounter(), i);
            sb.append(str);
            i -= str.length();
        }
        // The closing ")>" is always appended before the final length check, so an untruncated
        // result ends with it.
        sb.append(")>");
        i -= 2;
        // This check applies whatever budget each value received. For example, with length 20 any
        // longer text is cut to 17 characters and "..." is appended, so the result is exactly 20
        // characters. Text that already fits is returned in full.
        if (sb.length() > length) {
            sb.setLength((length-3));
            sb.append("...");
        }
        java.lang.String str2 = sb.toString();
        return str2;
    }

}
