/*
 * Carries an executor's account snapshot: a list of OrderGroupMessage groups, a reloadType string
 * and an AccountInfoMessageLoad, on top of the request fields inherited from ProtocolMessage. The
 * @DirectHandler annotation names the handler class used for binary field access. equals and
 * hashCode combine the three own fields with the parent's result. Both toString forms print the
 * own fields and the inherited getters, and toString(int) caps its output at a length the caller
 * gives.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerExecutorAccountInfoMessage.class)
public class ExecutorAccountInfoMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001161076210L;

    /**
     * Either constructor leaves a non-null list here; only setGroups can make it null.
     */
    private List<OrderGroupMessage> groups = new ArrayList<OrderGroupMessage>();
    private String reloadType;
    private AccountInfoMessageLoad account;

    public ExecutorAccountInfoMessage() {
    }

    /**
     * groups gets a new ArrayList with the same elements, so adding to or removing from the copy's
     * list leaves the source list alone. The OrderGroupMessage elements, reloadType and account
     * are shared by reference. When the source groups is null, the copy keeps the empty list from
     * the field initializer, which runs after super(object), so its groups is empty rather than
     * null.
     */
    public ExecutorAccountInfoMessage(ExecutorAccountInfoMessage object) {
        super(object);
        if (object.groups != null) {
            groups = new ArrayList<OrderGroupMessage>(object.groups);
        }
        reloadType = object.reloadType;
        account = object.account;
    }

    public List<OrderGroupMessage> getGroups() {
        return groups;
    }

    /**
     * Stores the given list itself; null is accepted.
     */
    public void setGroups(List<OrderGroupMessage> groups) {
        this.groups = groups;
    }

    public String getReloadType() {
        return reloadType;
    }

    public void setReloadType(String reloadType) {
        this.reloadType = reloadType;
    }

    public AccountInfoMessageLoad getAccount() {
        return account;
    }

    public void setAccount(AccountInfoMessageLoad account) {
        this.account = account;
    }

    /**
     * Checks identity, then type with instanceof, so subclass instances can compare equal. It then
     * checks parent state through super.equals, then each own field null-safely, where two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ExecutorAccountInfoMessage))
            return false;
        if (!super.equals(o))
            return false;

        ExecutorAccountInfoMessage that = (ExecutorAccountInfoMessage) o;

        if (groups != null ? !groups.equals(that.groups) : that.groups != null)
            return false;
        if (reloadType != null ? !reloadType.equals(that.reloadType) : that.reloadType != null)
            return false;
        if (account != null ? !account.equals(that.account) : that.account != null)
            return false;

        return true;
    }

    /**
     * Starts from the parent hash and folds in groups, reloadType and account with multiplier 31,
     * a null field adding 0. It uses the same fields as equals, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (groups != null ? groups.hashCode() : 0);
        _result = 31 * _result + (reloadType != null ? reloadType.hashCode() : 0);
        _result = 31 * _result + (account != null ? account.hashCode() : 0);
        return _result;
    }

    /**
     * Only non-null fields are printed. Every field after groups writes a leading comma, so with
     * groups null and reloadType set the text begins "<ExecutorAccountInfoMessage(,reloadType=".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorAccountInfoMessage(");
        if (groups != null) {
            sb.append("groups");
            sb.append("=");
            sb.append(objectToString(groups));
        }
        if (reloadType != null) {
            sb.append(",");
            sb.append("reloadType");
            sb.append("=");
            sb.append(objectToString(reloadType));
        }
        if (account != null) {
            sb.append(",");
            sb.append("account");
            sb.append("=");
            sb.append(objectToString(account));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but tracks a remaining budget. It subtracts the length of
     * each literal, for example 12 for ",reloadType=", and of each rendered value, and passes what
     * is left to objectToString as that value's limit.
     */
    @Override
    public String toString(int bufferLength) {
        int originalLength = bufferLength;
        // For any longer limit, originalLength - 3 below is at least 1, so setLength never gets a
        // negative argument; a limit of 3 or less yields an empty string, not "...".
        if (bufferLength <= 3)
            return "";
        bufferLength = bufferLength + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<ExecutorAccountInfoMessage(";
        sb.append(str);
        // The header is 28 characters, so with a limit of 28 the budget, which started one above
        // the limit, is 1 before any field.
        bufferLength -= str.length();
        if (groups != null) {
            sb.append("groups");
            sb.append("=");
            bufferLength -= 7;
            str = objectToString(groups, bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (reloadType != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("reloadType");
            sb.append("=");
            bufferLength -= 11;
            str = objectToString(reloadType, bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (account != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("account");
            sb.append("=");
            bufferLength -= 8;
            str = objectToString(account, bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            bufferLength -= 15;
            str = objectToString(getSynchRequestId(), bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("userId");
            sb.append("=");
            bufferLength -= 7;
            str = objectToString(getUserId(), bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("requestId");
            sb.append("=");
            bufferLength -= 10;
            str = objectToString(getRequestId(), bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            bufferLength -= 15;
            str = objectToString(getAccountLoginId(), bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            bufferLength -= 11;
            str = objectToString(getSourceNode(), bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            bufferLength -= 18;
            str = objectToString(getSourceServiceType(), bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            bufferLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            bufferLength -= 10;
            str = objectToString(getTimestamp(), bufferLength);
            sb.append(str);
            bufferLength -= str.length();
        }
        sb.append(")>");
        bufferLength -= 2;
        // Any overflow is cut so the result is exactly originalLength long and ends in "...". With
        // a limit of 20, the 28-character header alone overflows and the result is
        // "<ExecutorAccountI...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
