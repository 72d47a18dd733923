/*
 * Message that carries a list of subscription types, a list of user strings and an optional
 * frequency value on top of inherited request and source values read through getters. The copy
 * constructor copies both lists into new ArrayLists, so adding or removing entries on the copy
 * leaves the source's lists untouched, while the list elements themselves are shared. equals and
 * hashCode combine the parent's result with all three fields. The two toString methods render the
 * three fields and then seven inherited values, one in full and one cut to a character budget.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerCustodianSubscribeMessage.class)
public class CustodianSubscribeMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998248817848L;

    /**
     * Starts as an empty list rather than null, but setSubscribes can still store null, which
     * equals, hashCode and both renderings handle.
     */
    private List<com.dalralix.dds3.transport.msg.ord.SubscribeType> subscribes = new ArrayList<com.dalralix.dds3.transport.msg.ord.SubscribeType>();

    private List<String> users = new ArrayList<String>();

    /**
     * Boxed, so it may be null; a null frequency is left out of both renderings.
     */
    private Long frequency;

    public CustodianSubscribeMessage() {
    }

    public CustodianSubscribeMessage(CustodianSubscribeMessage aObject) {
        super(aObject);
        // When the source list is null the check is skipped and this copy keeps its own fresh
        // empty list, so the copy holds an empty list where the source held null.
        if (aObject.subscribes != null) {
            subscribes = new ArrayList<com.dalralix.dds3.transport.msg.ord.SubscribeType>(aObject.subscribes);
        }
        if (aObject.users != null) {
            users = new ArrayList<String>(aObject.users);
        }
        frequency = aObject.frequency;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this message
     * and its equals and hashCode results.
     */
    public List<com.dalralix.dds3.transport.msg.ord.SubscribeType> getSubscribes() {
        return subscribes;
    }

    /**
     * Stores the caller's list as given, so later changes the caller makes to it show up in this
     * message.
     */
    public void setSubscribes(List<com.dalralix.dds3.transport.msg.ord.SubscribeType> aSubscribes) {
        subscribes = aSubscribes;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> aUsers) {
        users = aUsers;
    }

    public Long getFrequency() {
        return frequency;
    }

    public void setFrequency(Long aFrequency) {
        frequency = aFrequency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustodianSubscribeMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CustodianSubscribeMessage that = (CustodianSubscribeMessage) o;

        // List.equals compares element by element in order, so the same subscription types in a
        // different order make the messages unequal.
        if (subscribes != null ? !subscribes.equals(that.subscribes) : that.subscribes != null) {
            return false;
        }
        if (users != null ? !users.equals(that.users) : that.users != null) {
            return false;
        }
        if (frequency != null ? !frequency.equals(that.frequency) : that.frequency != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // List.hashCode depends on element order, matching the ordered comparison in equals; null
        // fields add 0.
        _result = 31 * _result + (subscribes != null ? subscribes.hashCode() : 0);
        _result = 31 * _result + (users != null ? users.hashCode() : 0);
        _result = 31 * _result + (frequency != null ? frequency.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianSubscribeMessage(");
        // subscribes is written first with no leading comma; every later field, own or inherited,
        // is prefixed with a comma and skipped when null.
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
        if (frequency != null) {
            sb.append(",");
            sb.append("frequency");
            sb.append("=");
            sb.append(objectToString(frequency));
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less return an empty string, which also keeps setLength(originalLength -
        // 3) from getting a negative value.
        if (length <= 3) {
            return ("");
        }

        // The extra character offsets the first field, which, unlike the ones after it, has no
        // comma to pay for.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<CustodianSubscribeMessage(";
        sb.append(str);
        length -= str.length();

        if (subscribes != null) {
            sb.append("subscribes");
            sb.append("=");
            // 11 covers "subscribes="; with toString(40) length runs 41, then 14 after the
            // 27-character prefix, then 3, which is the budget objectToString gets for the whole
            // list.
            length -= 11;
            str = objectToString(subscribes, length);
            sb.append(str);
            length -= str.length();
        }
        if (users != null) {
            sb.append(",");
            // Each later field pays one character for its comma and then the length of its label
            // plus "=".
            length--;
            sb.append("users");
            sb.append("=");
            length -= 6;
            str = objectToString(users, length);
            sb.append(str);
            length -= str.length();
        }
        if (frequency != null) {
            sb.append(",");
            length--;
            sb.append("frequency");
            sb.append("=");
            length -= 10;
            str = objectToString(frequency, length);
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

        // The builder's real length decides truncation: an over-long result is cut to
        // originalLength - 3 characters and ends in "...", so it is exactly originalLength long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return (sb.toString());
    }
}
