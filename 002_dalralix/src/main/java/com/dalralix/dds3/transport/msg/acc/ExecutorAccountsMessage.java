/*
 * Carries a list of ExecutorAccountInfoMessage entries, one per executor, on top of the shared
 * ProtocolMessage fields. The list is exposed directly through its getter and setter. The copy
 * constructor gives the copy its own list but shares the entries. equals and hashCode combine the
 * ProtocolMessage result with the list, and the two toString forms print every non-null field, the
 * list first, the length-limited one trimming its text to the requested size.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation ties this message to the handler class that reads and writes its fields by code
 * in the binary protocol.
 */
@DirectHandler(DirectInvocationHandlerExecutorAccountsMessage.class)
public class ExecutorAccountsMessage
        extends ProtocolMessage {

    private static final long serialVersionUID = 110999999890009115L;

    /**
     * Initialised empty, so getExecutors returns a usable list until setExecutors replaces it.
     */
    private List<ExecutorAccountInfoMessage> executors = new ArrayList<>();

    public ExecutorAccountsMessage() {
        super();
    }

    /**
     * Only the list is duplicated; the ExecutorAccountInfoMessage objects in it are the same
     * instances as in the source. A null list in the source leaves the copy with its default empty
     * list.
     */
    public ExecutorAccountsMessage(ExecutorAccountsMessage object) {
        super(object);
        if (object.executors != null) {
            this.executors = new ArrayList<>(object.executors);
        }
    }

    /**
     * Hands out the stored list itself, so callers can add executors to this message through it.
     */
    public List<ExecutorAccountInfoMessage> getExecutors() {
        return this.executors;
    }

    /**
     * Accepts any list, null included, and keeps the reference without copying.
     */
    public void setExecutors(List<ExecutorAccountInfoMessage> executors) {
        this.executors = executors;
    }

    /**
     * Subclasses pass the instanceof test. The ProtocolMessage fields must match through
     * super.equals, and then the executor lists must be equal element by element or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutorAccountsMessage)) return false;
        if (!super.equals(o)) return false;

        ExecutorAccountsMessage that = (ExecutorAccountsMessage) o;

        if (this.executors != null ? !this.executors.equals(that.executors) : that.executors != null) return false;

        return true;
    }

    /**
     * Hashes the same data equals compares, with a null list contributing 0 after the multiplier
     * 31 is applied to the ProtocolMessage hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.executors != null ? this.executors.hashCode() : 0);

        return result;
    }

    /**
     * The inherited fields come from ProtocolMessage getters and are written only when non-null,
     * in the same order as the length-limited form.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorAccountsMessage(");
        if (this.executors != null) {
            sb.append("executors").append("=").append(objectToString(this.executors));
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
     * Each objectToString call gets the budget left after the header, commas and labels, so long
     * values such as the executor list can be shortened to fit. With length 10 the 25-character
     * header already overruns, and the result is "<Execut...", seven characters plus the dots.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string. This also ensures originalLength - 3 is at
        // least 1 when the text is trimmed.
        if (length <= 3) return "";
        ++length;

        StringBuilder sb = new StringBuilder();
        String str = "<ExecutorAccountsMessage(";
        sb.append(str);
        length -= str.length();
        if (this.executors != null) {
            sb.append("executors").append("=");
            // 10 is the length of "executors=". Later fields subtract their label length plus one
            // for "=", with a separate decrement for the comma before them.
            length -= 10;
            str = objectToString(this.executors, length);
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

        // The cut depends on the real length of the built text. When it is over, the text is
        // shortened so that, with the "...", it is exactly originalLength characters long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
