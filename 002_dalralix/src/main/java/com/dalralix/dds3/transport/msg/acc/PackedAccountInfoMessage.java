/*
 * Bundles two raw lists and an AccountInfoMessageInit in one message, and compares, hashes and
 * prints them together with the parent's state. Equality and hash both depend on the current
 * contents of the lists.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerPackedAccountInfoMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerPackedAccountInfoMessage.class)
public class PackedAccountInfoMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000000966840758L;

    /**
     * groups and orders are raw Lists: any element type is accepted, nothing checks it, and
     * readers have to cast each element themselves.
     */
    private List groups;
    private List orders;
    private AccountInfoMessageInit account;

    public PackedAccountInfoMessage() {
    }

    /**
     * Assigns the same List objects to the copy, so adding to or removing from a list through one
     * message changes it for the other as well.
     */
    public PackedAccountInfoMessage(PackedAccountInfoMessage object) {
        super(object);
        this.groups = object.groups;
        this.orders = object.orders;
        this.account = object.account;
    }

    public List getGroups() {
        return groups;
    }

    public void setGroups(List groups) {
        this.groups = groups;
    }

    public List getOrders() {
        return orders;
    }

    public void setOrders(List orders) {
        this.orders = orders;
    }

    public AccountInfoMessageInit getAccount() {
        return account;
    }

    public void setAccount(AccountInfoMessageInit account) {
        this.account = account;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackedAccountInfoMessage)) return false;
        if (!super.equals(o)) return false;

        PackedAccountInfoMessage that = (PackedAccountInfoMessage) o;

        // List.equals compares elements pairwise in order, so the same elements in a different
        // order make two messages unequal.
        if (groups != null ? !groups.equals(that.groups) : that.groups != null) return false;
        if (orders != null ? !orders.equals(that.orders) : that.orders != null) return false;
        if (account != null ? !account.equals(that.account) : that.account != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // List.hashCode is computed from the elements, so changing a list while this message is a
        // key in a HashMap or HashSet changes its hash and the entry can no longer be found.
        result = 31 * result + (groups != null ? groups.hashCode() : 0);
        result = 31 * result + (orders != null ? orders.hashCode() : 0);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<PackedAccountInfoMessage(");
        if (groups != null) {
            sb.append("groups"); sb.append("="); sb.append(objectToString(groups));
        }
        if (orders != null) {
            sb.append(","); sb.append("orders"); sb.append("="); sb.append(objectToString(orders));
        }
        if (account != null) {
            sb.append(","); sb.append("account"); sb.append("="); sb.append(objectToString(account));
        }
        // The parent's text is nested last, after this class's fields.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
