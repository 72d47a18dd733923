/*
 * Carries a bulk id, a ucn and a set of account id strings on top of the ProtocolMessage fields,
 * and renders them as text. The copy constructor, equals and hashCode all cover the same three
 * fields and then defer to ProtocolMessage for the rest. toString() writes every non-null field in
 * full. toString(int) writes the same fields in the same order, but keeps a running character
 * budget, passes what is left to each objectToString call, and cuts the result to the requested
 * size at the end.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation names the handler class for this message type, so that class must exist under the
 * name given in value for this type to compile.
 */
@DirectHandler(value = DirectInvocationHandlerAccountIdsAfterSettlementMessage.class)
public class AccountIdsAfterSettlementMessage
    extends ProtocolMessage
{

    /**
     * Fixed serialization id; changing it stops earlier serialized forms of this class from being
     * read back through Java serialization.
     */
    private static final long serialVersionUID = 111000001456015997L;
    private String bulkId;
    private String ucn;
    /**
     * Starts as an empty set, so a new message never holds null here unless setAccountIds(null) is
     * called.
     */
    private Set<String> accountIds = new HashSet<String>();

    public AccountIdsAfterSettlementMessage() {
    }

    /**
     * Builds a copy by passing the source to ProtocolMessage's copy constructor first, then
     * copying the strings and the set of ids.
     */
    public AccountIdsAfterSettlementMessage(AccountIdsAfterSettlementMessage object) {
        super(object);
        this.bulkId = object.bulkId;
        this.ucn = object.ucn;
        // The ids go into a fresh HashSet, so adding to or removing from the copy's set leaves the
        // source's set unchanged. If the source's set is null, the copy keeps the empty set from
        // the field initializer.
        if (object.accountIds!= null) {
            this.accountIds = new HashSet<String>();
            accountIds.addAll(object.accountIds);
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
     * Returns the stored set itself, so callers that change it change this message, including its
     * hashCode.
     */
    public Set<String> getAccountIds() {
        return accountIds;
    }

    /**
     * Stores the reference as given, with no copy, and accepts null.
     */
    public void setAccountIds(Set<String> accountIds) {
        this.accountIds = accountIds;
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity, then type through instanceof, then the ProtocolMessage fields through
        // super.equals, and only then this class's three fields.
        if (this == o) return true;
        if (!(o instanceof AccountIdsAfterSettlementMessage)) return false;
        if (!super.equals(o)) return false;

        AccountIdsAfterSettlementMessage that = (AccountIdsAfterSettlementMessage) o;

        // Null-safe comparison: two nulls count as equal, and null against a value counts as
        // different.
        if (bulkId != null ? !bulkId.equals(that.bulkId) : that.bulkId != null ) {
            return false;
        }
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null ) {
            return false;
        }
        if (accountIds != null ? !accountIds.equals(that.accountIds) : that.accountIds != null ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the ProtocolMessage hash, then folds in each field with multiplier 31, using
        // 0 for null, so objects that are equal under equals get the same hash.
        int result = super.hashCode();
        result = prime * result +  ((bulkId != null)?bulkId.hashCode():0);
        result = prime * result +  ((ucn != null)?ucn.hashCode():0);
        // Set.hashCode is the sum of its elements' hashes, so the result depends on which ids are
        // present and not on their order.
        result = prime * result +  ((accountIds != null)?accountIds.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        // Full rendering with no length limit: each field is written as name=value only when it is
        // non-null, starting with this class's fields and then the ProtocolMessage fields read
        // through getters.
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountIdsAfterSettlementMessage(");
        if (bulkId != null) {
            sb.append("bulkId");
            sb.append("=");
            sb.append(objectToString(bulkId));
        }
        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
        }
        if (accountIds != null) {
            sb.append(",");
            sb.append("accountIds");
            sb.append("=");
            sb.append(objectToString(accountIds));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Keeps the caller's limit in requiredLength because length becomes the running budget
        // that each step below reduces.
        int requiredLength = length;
        // A limit of 3 or less returns an empty string, since the truncation step at the end needs
        // room for the three-character "..." marker.
        if (length <= 3) {
            return "";
        }
        length = (length + 1);
        StringBuilder sb = new StringBuilder();
        String appendStr = "<AccountIdsAfterSettlementMessage(";
        sb.append(appendStr);
        // Takes out the 34 characters of the "<AccountIdsAfterSettlementMessage(" prefix.
        length = (length - appendStr.length());
        if (bulkId != null) {
            sb.append("bulkId");
            sb.append("=");
            // 7 is the length of "bulkId="; each field below likewise subtracts its name plus one
            // for "=", and one more for its comma.
            length = (length - 7);
            // objectToString gets whatever budget is left, which can already be zero or negative
            // once longer fields before it have used it up.
            appendStr = objectToString(bulkId, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (ucn != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("ucn");
            sb.append("=");
            length = (length - 4);
            appendStr = objectToString(ucn, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (accountIds != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountIds");
            sb.append("=");
            // 11 covers "accountIds=", which is ten letters plus the equals sign.
            length = (length - 11);
            appendStr = objectToString(accountIds, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("synchRequestId");
            sb.append("=");
            length = (length - 15);
            appendStr = objectToString(getSynchRequestId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getUserId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("userId");
            sb.append("=");
            length = (length - 7);
            appendStr = objectToString(getUserId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requestId");
            sb.append("=");
            length = (length - 10);
            appendStr = objectToString(getRequestId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountLoginId");
            sb.append("=");
            length = (length - 15);
            appendStr = objectToString(getAccountLoginId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceNode");
            sb.append("=");
            length = (length - 11);
            appendStr = objectToString(getSourceNode(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length - 18);
            appendStr = objectToString(getSourceServiceType(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("timestamp");
            sb.append("=");
            length = (length - 10);
            appendStr = objectToString(getTimestamp(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getCounter() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("counter");
            sb.append("=");
            length = (length - 8);
            appendStr = objectToString(getCounter(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        sb.append(")>");
        length = (length - 2);
        // The check uses the real builder length, not the budget. For example, with toString(40)
        // the text is cut to 37 characters and "..." is added, giving exactly 40; output of 40
        // characters or fewer is returned unchanged.
        if (sb.length() > requiredLength) {
            sb.setLength((requiredLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
