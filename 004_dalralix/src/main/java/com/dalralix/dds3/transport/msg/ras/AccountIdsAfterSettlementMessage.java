/*
 * Carries a set of account id strings plus bulkId and ucn strings on top of the ProtocolMessage
 * fields, and is bound through the DirectHandler annotation to
 * DirectInvocationHandlerAccountIdsAfterSettlementMessage. The copy constructor, equals, hashCode
 * and both toString forms each cover the same three local fields, so a field added here must be
 * added to all of them. toString(int) follows the layout of toString() but keeps a running
 * character budget and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@com.dalralix.dds4.transport.common.protocol.binary.DirectHandler(DirectInvocationHandlerAccountIdsAfterSettlementMessage.class)
public class AccountIdsAfterSettlementMessage extends ProtocolMessage {

    /**
     * Fixes the Java serialization identity of this message class; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 111000001456015997L;

    private String bulkId;
    private String ucn;

    /**
     * Starts as an empty set, so a newly built message has a non-null collection. setAccountIds
     * can still replace it with null, and equals, hashCode and toString all allow for that.
     */
    private Set<String> accountIds = new HashSet<String>();

    public AccountIdsAfterSettlementMessage() {
    }

    /**
     * Builds an independent copy. The strings are shared because they are immutable, but the ids
     * are copied into a new HashSet, so changing one message's set does not change the other. When
     * the source set is null, the copy keeps the empty set from the field initializer instead of
     * null.
     */
    public AccountIdsAfterSettlementMessage(AccountIdsAfterSettlementMessage object) {
        super(object);
        // copy message's data here
        //create a copy of 'bulkId' field
        this.bulkId = object.bulkId;
        //create a copy of 'ucn' field
        this.ucn = object.ucn;
        //create copy of 'accountIds' field
        if (object.accountIds != null) {
            this.accountIds = new HashSet<String>();
            this.accountIds.addAll(object.accountIds);
        }
    }

    public String getBulkId() {
        return bulkId;
    }

    public void setBulkId(String bulkId) {
        this.bulkId = bulkId;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
     * Returns the live set, not a copy, so callers that add or remove ids change this message and
     * its hashCode.
     */
    public Set<String> getAccountIds() {
        return accountIds;
    }

    /**
     * Stores the caller's set by reference, so later changes to that set show through this
     * message; null is accepted.
     */
    public void setAccountIds(Set<String> accountIds) {
        this.accountIds = accountIds;
    }

    /**
     * Compares the three local fields after super.equals and treats two nulls as equal. The set
     * comparison follows Set.equals, so element order never matters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountIdsAfterSettlementMessage)) return false;
        if (!super.equals(o)) return false;

        AccountIdsAfterSettlementMessage that = (AccountIdsAfterSettlementMessage) o;

        if (bulkId != null ? !bulkId.equals(that.bulkId) : that.bulkId != null) return false;
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) return false;
        return !(accountIds != null ? !accountIds.equals(that.accountIds) : that.accountIds != null);

    }

    /**
     * Folds super.hashCode and each local field together with the 31 multiplier, counting null as
     * 0. It uses the same fields that equals compares, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bulkId != null ? bulkId.hashCode() : 0);
        result = 31 * result + (ucn != null ? ucn.hashCode() : 0);
        result = 31 * result + (accountIds != null ? accountIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountIdsAfterSettlementMessage(");

        // Only bulkId is written without a leading comma. Every later field, local or inherited,
        // is prefixed with one whether or not bulkId was written, and fields whose value is null
        // are left out.
        if(bulkId != null) {
            sb.append("bulkId");
            sb.append("=");
            sb.append(objectToString(bulkId));
        }

        if(ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
        }

        if(accountIds != null) {
            sb.append(",");
            sb.append("accountIds");
            sb.append("=");
            sb.append(objectToString(accountIds));
        }

        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }

        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }

        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }

        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }

        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns an empty string for lengths of 3 or less, which keeps originalLength - 3
     * non-negative for the cut at the end. Otherwise the budget starts at length + 1, each step
     * subtracts what was appended, and the remainder is passed to objectToString. Example:
     * toString(40) gives a budget of 41; the 34-character prefix leaves 7, and a set bulkId's
     * 7-character label leaves 0 for its value.
     */
    public String toString(int length) {
        int originalLength = length;
        if(length <= 3) {
            return "";
        }

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AccountIdsAfterSettlementMessage(";
        sb.append(str);
        length -= str.length();

        if(bulkId != null) {
            sb.append("bulkId");
            sb.append("=");
            // 7 is the width of "bulkId=". Each later constant is likewise the label plus its
            // equals sign, and each comma is subtracted on its own.
            length -= 7;
            str = objectToString(bulkId, length);
            sb.append(str);
            length -= str.length();
        }

        if(ucn != null) {
            sb.append(",");
            length -= 1;
            sb.append("ucn");
            sb.append("=");
            length -= 4;
            str = objectToString(ucn, length);
            sb.append(str);
            length -= str.length();
        }

        if(accountIds != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountIds");
            sb.append("=");
            length -= 11;
            str = objectToString(accountIds, length);
            sb.append(str);
            length -= str.length();
        }

        if(getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getCounter() != null) {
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

        // The check uses the requested length, not the running budget. Overlong text is cut to
        // originalLength - 3 characters and "..." is appended, so toString(40) returns exactly 40
        // characters; shorter text is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }


}
