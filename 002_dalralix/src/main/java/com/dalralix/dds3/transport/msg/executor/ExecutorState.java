/*
 * Message carrying one executor's identifier, its online and enabled flags, and a list of
 * per-instrument states, on top of the ProtocolMessage base fields. The list starts empty on every
 * new instance and is exposed directly through its getter and setter, so callers change it in
 * place or replace it, possibly with null. The copy constructor copies the base through super and
 * builds a new list holding the same elements. equals and hashCode take the base result plus all
 * four own fields, with the list compared element by element through List.equals. toString and
 * toString(int) render the fields, the latter capped at a given length.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerExecutorState.class)
public class ExecutorState extends ProtocolMessage {

    /**
     * Java serialization checks this value when reading a stream, so changing it breaks reading of
     * earlier serialized instances.
     */
    private static final long serialVersionUID = 111000001199774345L;

    // Identifier of the executor.
    private String executorId;
    // Whether this node is online or offline.
    private boolean online;
    // Whether this node is enabled or disabled.
    private boolean enabled;
    // States of the executor's instruments.
    private List<InstrumentState> instrumentStates = new ArrayList<InstrumentState>();

    /**
     * Only the identifier is set; online and enabled start false and the instrument list empty.
     */
    public ExecutorState(String executorId) {
        setExecutorId(executorId);
    }

    /**
     * Leaves executorId null, both flags false and instrumentStates as the empty list from its
     * field initializer.
     */
    protected ExecutorState() {

    }

    public ExecutorState(ExecutorState object) {
        super(object);
        this.executorId = object.executorId;
        this.online = object.online;
        this.enabled = object.enabled;
        // The field initializer has already made an empty list, so a null source list leaves the
        // copy with that empty list rather than null; otherwise the new ArrayList holds the same
        // InstrumentState references, so elements are shared between both messages.
        if (object.instrumentStates != null) {
            instrumentStates = new ArrayList<InstrumentState>(object.instrumentStates);
        }
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the live list: adding or removing entries changes this message and its equals and
     * hashCode results.
     */
    public List<InstrumentState> getInstrumentStates() {
        return instrumentStates;
    }

    /**
     * Stores the given reference as is; with null, toString omits the field and equals expects
     * null on the other side.
     */
    public void setInstrumentStates(List<InstrumentState> instrumentStates) {
        this.instrumentStates = instrumentStates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExecutorState)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExecutorState that = (ExecutorState) o;
        if (!(this.executorId != null ? this.executorId.equals(that.executorId) : that.executorId == null)) {
            return false;
        }
        if (this.online != that.online) {
            return false;
        }
        if (this.enabled != that.enabled) {
            return false;
        }
        // List.equals compares size and elements in order, so the same states in another order
        // make the messages unequal.
        if (!(this.instrumentStates != null ? this.instrumentStates
            .equals(that.instrumentStates) : that.instrumentStates == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds in the same fields as equals; a list's hash also depends on element order,
        // matching the ordered comparison.
        int result = super.hashCode();
        result = prime * result + (this.executorId != null ? this.executorId.hashCode() : 0);
        result = prime * result + (this.online ? 1 : 0);
        result = prime * result + (this.enabled ? 1 : 0);
        result = prime * result + (this.instrumentStates != null ? this.instrumentStates.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorState(");
        // When executorId is null nothing is written here, yet the comma below is unconditional,
        // so the text then starts "<ExecutorState(,online=".
        if (executorId != null) {
            sb.append("executorId");
            sb.append("=");
            sb.append(objectToString(executorId));
        }
        sb.append(",");
        sb.append("online");
        sb.append("=");
        sb.append(objectToString(online));
        sb.append(",");
        sb.append("enabled");
        sb.append("=");
        sb.append(objectToString(enabled));
        // instrumentStates is skipped only when null; an empty list is still printed.
        if (instrumentStates != null) {
            sb.append(",");
            sb.append("instrumentStates");
            sb.append("=");
            sb.append(objectToString(instrumentStates));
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

    /**
     * Mirrors toString() while subtracting each written piece from a running budget and giving the
     * rest to objectToString; the last step uses the real builder length, so the result is at most
     * length characters, or empty for 3 and below.
     */
    public String toString(int length) {
        // length available for output
        int originalLength = length;
        // quick answer - no need to process a small one
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<ExecutorState(";
        sb.append(str);
        length -= str.length();
        if (executorId != null) {
            sb.append("executorId");
            sb.append("=");
            // 11 is "executorId="; no comma is charged here because executorId is written first.
            length -= 11;
            str = objectToString(executorId, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("online");
        sb.append("=");
        length -= 7;
        str = objectToString(online, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("enabled");
        sb.append("=");
        length -= 8;
        str = objectToString(enabled, length);
        sb.append(str);
        length -= str.length();
        if (instrumentStates != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrumentStates");
            sb.append("=");
            // 17 covers "instrumentStates="; the comma was subtracted separately just above.
            length -= 17;
            str = objectToString(instrumentStates, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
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
        // Worked case: with length 10 the full text is longer, so it is cut to 7 characters and
        // ends as "<Execut...", 10 in total.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
