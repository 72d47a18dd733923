/*
 * Holds one executor's account details for transport: a list of order groups, a reload type string
 * and an account load record, on top of the shared ProtocolMessage fields. Getters and setters
 * expose the three own fields directly, and the copy constructor duplicates the group list but
 * shares the account object. equals and hashCode combine the ProtocolMessage result with the three
 * own fields. The two toString forms list every non-null field, its own fields first and then the
 * inherited ones read through getters; the length-limited form cuts its output to the requested
 * size.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names the handler class the binary protocol uses to get and set this message's
 * fields by code.
 */
@DirectHandler(DirectInvocationHandlerExecutorAccountInfoMessage.class)
public class ExecutorAccountInfoMessage
        extends ProtocolMessage {

    private static final long serialVersionUID = 111000001161076210L;

    /**
     * Starts as an empty list, so a new message never holds a null group list unless setGroups
     * stores one.
     */
    private List<OrderGroupMessage> groups = new ArrayList<>();
    private String reloadType;
    private AccountInfoMessageLoad account;

    public ExecutorAccountInfoMessage() {
        super();
    }

    /**
     * The group list is copied into a new ArrayList, so adding or removing groups on the copy does
     * not touch the source. The OrderGroupMessage elements and the account object are still
     * shared. If the source list is null, the copy keeps its default empty list.
     */
    public ExecutorAccountInfoMessage(ExecutorAccountInfoMessage object) {
        super(object);
        if (object.groups != null) {
            this.groups = new ArrayList<>(object.groups);
        }
        this.reloadType = object.reloadType;
        this.account = object.account;
    }

    /**
     * Returns the stored list itself, so changes made through it change this message.
     */
    public List<OrderGroupMessage> getGroups() {
        return this.groups;
    }

    /**
     * Stores the reference as given, null included; toString and equals both handle a null list.
     */
    public void setGroups(List<OrderGroupMessage> groups) {
        this.groups = groups;
    }

    public String getReloadType() {
        return this.reloadType;
    }

    public void setReloadType(String reloadType) {
        this.reloadType = reloadType;
    }

    public AccountInfoMessageLoad getAccount() {
        return this.account;
    }

    public void setAccount(AccountInfoMessageLoad account) {
        this.account = account;
    }

    /**
     * instanceof lets subclasses compare equal. The ProtocolMessage fields are checked through
     * super.equals before the three own fields, each compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutorAccountInfoMessage)) return false;
        if (!super.equals(o)) return false;

        ExecutorAccountInfoMessage that = (ExecutorAccountInfoMessage) o;

        if (this.groups != null ? !this.groups.equals(that.groups) : that.groups != null) return false;
        if (this.reloadType != null ? !this.reloadType.equals(that.reloadType) : that.reloadType != null) return false;
        if (this.account != null ? !this.account.equals(that.account) : that.account != null) return false;

        return true;
    }

    /**
     * Uses the same fields as equals, each null counted as 0 and folded in with the multiplier 31
     * onto the ProtocolMessage hash. Equal messages therefore hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.groups != null ? this.groups.hashCode() : 0);
        result = prime * result + (this.reloadType != null ? this.reloadType.hashCode() : 0);
        result = prime * result + (this.account != null ? this.account.hashCode() : 0);

        return result;
    }

    /**
     * Only non-null fields are written. The inherited fields are read through getters because they
     * live in ProtocolMessage.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorAccountInfoMessage(");
        if (this.groups != null) {
            sb.append("groups").append("=").append(objectToString(this.groups));
        }
        if (this.reloadType != null) {
            sb.append(",").append("reloadType").append("=").append(objectToString(this.reloadType));
        }
        if (this.account != null) {
            sb.append(",").append("account").append("=").append(objectToString(this.account));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(this.getCounter()));
        }
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Builds the same text as toString and passes each objectToString call the remaining budget,
     * which is what is left after the header, commas and labels. With length 20 the header alone
     * is 28 characters, so the text is cut to its first 17 characters plus "...", giving
     * "<ExecutorAccountI...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string. This also keeps originalLength - 3 at 1 or
        // more when the text is cut below.
        if (length <= 3) return "";
        ++length;

        StringBuilder sb = new StringBuilder();
        String str = "<ExecutorAccountInfoMessage(";
        sb.append(str);
        length -= str.length();
        if (this.groups != null) {
            sb.append("groups").append("=");
            // 7 is the length of "groups=". Each later subtraction is its label length plus the
            // equals sign, and each separate decrement is the comma.
            length -= 7;
            str = objectToString(this.groups, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.reloadType != null) {
            sb.append(",");
            --length;
            sb.append("reloadType").append("=");
            length -= 11;
            str = objectToString(this.reloadType, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.account != null) {
            sb.append(",");
            --length;
            sb.append("account").append("=");
            length -= 8;
            str = objectToString(this.account, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // Only the built text decides the cut, not the running budget. Any overrun is trimmed so
        // the result, including the "...", is exactly originalLength characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
