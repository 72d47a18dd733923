/*
 * Message that carries a list of subscription types and a list of user strings on top of inherited
 * request and source values read through getters. The copy constructor copies both lists into new
 * ArrayLists. equals and hashCode combine the parent's result with the two lists. Two toString
 * methods render the lists and then seven inherited values, one in full and one cut to a character
 * budget.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerCustodianUnSubscribeMessage.class)
public class CustodianUnSubscribeMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000861022897L;

    /**
     * Initialised to an empty list; the setter can replace it with null, which equals, hashCode
     * and both renderings allow for.
     */
    private List<com.dalralix.dds3.transport.msg.ord.SubscribeType> subscribes = new ArrayList<com.dalralix.dds3.transport.msg.ord.SubscribeType>();

    private List<String> users = new ArrayList<String>();

    public CustodianUnSubscribeMessage() {
    }

    public CustodianUnSubscribeMessage(CustodianUnSubscribeMessage aObject) {
        super(aObject);
        // New ArrayLists let entries be added or removed on the copy without touching the source,
        // while the elements themselves are shared. A null source list leaves this copy's fresh
        // empty list in place.
        if (aObject.subscribes != null) {
            subscribes = new ArrayList<com.dalralix.dds3.transport.msg.ord.SubscribeType>(aObject.subscribes);
        }
        if (aObject.users != null) {
            users = new ArrayList<String>(aObject.users);
        }
    }

    /**
     * Returns the live list, so edits made through it change this message's equality and hash.
     */
    public List<com.dalralix.dds3.transport.msg.ord.SubscribeType> getSubscribes() {
        return subscribes;
    }

    public void setSubscribes(List<com.dalralix.dds3.transport.msg.ord.SubscribeType> aSubscribes) {
        subscribes = aSubscribes;
    }

    public List<String> getUsers() {
        return users;
    }

    /**
     * Keeps the caller's reference, so later edits by the caller show up here.
     */
    public void setUsers(List<String> aUsers) {
        users = aUsers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustodianUnSubscribeMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CustodianUnSubscribeMessage that = (CustodianUnSubscribeMessage) o;

        // Lists compare element by element in order, so the same entries in another order make the
        // messages unequal.
        if (subscribes != null ? !subscribes.equals(that.subscribes) : that.subscribes != null) {
            return false;
        }
        if (users != null ? !users.equals(that.users) : that.users != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Null lists add 0, matching equals, which treats two null lists as equal.
        _result = 31 * _result + (subscribes != null ? subscribes.hashCode() : 0);
        _result = 31 * _result + (users != null ? users.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianUnSubscribeMessage(");
        // subscribes alone has no leading comma; when it is null the output after the opening
        // parenthesis starts with ",users=" or the next non-null field.
        if (subscribes != null) {
            sb.append("subscribes");
            sb.append("=");
            sb.append(objectToString(subscribes));
        }
        if (users != null) {
            sb.append(",");
            sb.append("users");
            sb.append("=");
            sb.append(objectToString(users));
        }

        // Inherited values follow from synchRequestId through timestamp in a fixed order, each
        // skipped when null.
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less return an empty string, which also keeps setLength(originalLength -
        // 3) below from getting a negative value.
        if (length <= 3) {
            return ("");
        }

        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<CustodianUnSubscribeMessage(";
        sb.append(str);
        // The 29-character prefix is charged first; with toString(30) length becomes 31 - 29 = 2,
        // and after "subscribes=" costs 11 it is -9 before any value is rendered.
        length -= str.length();

        if (subscribes != null) {
            sb.append("subscribes");
            sb.append("=");
            length -= 11;
            str = objectToString(subscribes, length);
            sb.append(str);
            length -= str.length();
        }
        if (users != null) {
            sb.append(",");
            // Each later field costs one for the comma plus its label and "=", for example 6 for
            // "users=".
            length--;
            sb.append("users");
            sb.append("=");
            length -= 6;
            str = objectToString(users, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // The real builder length, not the running budget, decides the cut: with toString(30) any
        // rendering longer than 30 becomes 27 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return (sb.toString());
    }
}
