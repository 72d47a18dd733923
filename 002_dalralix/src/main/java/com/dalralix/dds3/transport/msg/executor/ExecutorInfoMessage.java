/*
 * Reports one executor's identity, service status, version and a per-instrument map of
 * TradabilityState values, alongside common fields inherited from ProtocolMessage. The public
 * two-argument constructor sets the id and status, while the protected no-argument one leaves
 * every field unset. The map field starts as an empty HashMap and is copied entry by entry in the
 * copy constructor. It also takes part, with the scalar fields, in equals, hashCode and both
 * toString forms, the second of which trims its output to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds4.transport.msg.types.ServiceStatus;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerExecutorInfoMessage.class)
public class ExecutorInfoMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000454307697L;

    private String executorId;
    private ServiceStatus status;
    private String version;
    /**
     * Starts empty so callers can add instrument states without a null check; only
     * setInstrumentStates(null) makes it null, and every method below handles that case.
     */
    private Map<String, TradabilityState> instrumentStates = new HashMap<>();

    /**
     * Goes through the setters, so the id and status are stored exactly as given, null included;
     * version stays null and the map stays empty.
     */
    public ExecutorInfoMessage(String executorId, ServiceStatus status) {
        setExecutorId(executorId);
        setStatus(status);
    }

    /**
     * Protected, so outside this package only subclasses can create a message with every field
     * unset.
     */
    protected ExecutorInfoMessage() {
    }

    /**
     * Passes the source to the base constructor and copies the three scalar references as they
     * are. The map gets a new HashMap holding the same entries, so adding or removing instruments
     * on the copy leaves the source untouched, though keys and values are shared. When the source
     * map is null, the copy keeps the empty map from the field initializer instead.
     */
    public ExecutorInfoMessage(ExecutorInfoMessage object) {

        super(object);

        executorId = object.executorId;
        status = object.status;
        version = object.version;
        if (object.instrumentStates != null) {
            instrumentStates = new HashMap<>();
            instrumentStates.putAll(object.instrumentStates);
        }
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public ServiceStatus getStatus() {
        return status;
    }

    public void setStatus(ServiceStatus status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the live map, not a copy: changes made through it change this message and therefore
     * its equals and hashCode results.
     */
    public Map<String, TradabilityState> getInstrumentStates() {
        return instrumentStates;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through this message; null
     * is accepted.
     */
    public void setInstrumentStates(Map<String, TradabilityState> instrumentStates) {
        this.instrumentStates = instrumentStates;
    }

    /**
     * Checks the type with instanceof, compares the base fields through super.equals, then
     * compares each local field null-safely, returning at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutorInfoMessage)) return false;
        if (!super.equals(o)) return false;

        ExecutorInfoMessage that = (ExecutorInfoMessage) o;

        if (executorId != null ? !executorId.equals(that.executorId) : that.executorId != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        // Map equality compares entries, not map class or insertion order, so two maps with the
        // same instrument-to-state pairs match; an empty map does not match null.
        if (instrumentStates != null ? !instrumentStates.equals(that.instrumentStates) : that.instrumentStates != null)
            return false;

        return true;
    }

    /**
     * Mixes the base hash with the four fields in equals order using 31. The map's hash is the sum
     * of its entry hashes, so it does not depend on iteration order.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (executorId != null ? executorId.hashCode() : 0);
        result = prime * result + (status != null ? status.hashCode() : 0);
        result = prime * result + (version != null ? version.hashCode() : 0);
        result = prime * result + (instrumentStates != null ? instrumentStates.hashCode() : 0);
        return result;
    }

    /**
     * The map is printed whenever it is non-null, so a message built by either constructor shows
     * instrumentStates even when the map is empty; how the map is rendered is left to
     * objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorInfoMessage(");
        if (executorId != null) {
            sb.append("executorId");
            sb.append("=");
            sb.append(objectToString(executorId));
        }
        if (status != null) {
            sb.append(",");
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }
        if (version != null) {
            sb.append(",");
            sb.append("version");
            sb.append("=");
            sb.append(objectToString(version));
        }
        if (instrumentStates != null) {
            sb.append(",");
            sb.append("instrumentStates");
            sb.append("=");
            sb.append(objectToString(instrumentStates));
        }
        // The remaining entries come from ProtocolMessage and are read through its getters.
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
     * Uses the same budget scheme as toString(): the 21-character header and each comma, label and
     * value are charged against length. When the result is longer than limit, it is cut to limit
     * minus 3 characters plus "...". Example: with limit 10 the header alone exceeds it, giving
     * "<Execut...".
     */
    @Override
    public String toString(int length) {

        int limit = length;
        // Limits of 3 or less give an empty string, so the cut below always keeps at least one
        // character before the ellipsis.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above limit; only the budgets passed to objectToString see this
        // extra unit.
        length++;
        String next;

        StringBuilder sb = new StringBuilder();
        next = "<ExecutorInfoMessage(";
        sb.append(next);
        length -= next.length();

        if (executorId != null) {
            sb.append("executorId");
            sb.append("=");
            // 11 is the length of "executorId=", which is written without a leading comma because
            // it is the first field.
            length -= 11;
            next = objectToString(executorId, length);
            sb.append(next);
            length -= next.length();
        }
        if (status != null) {
            sb.append(",");
            length--;
            sb.append("status");
            sb.append("=");
            length -= 7;
            next = objectToString(status, length);
            sb.append(next);
            length -= next.length();
        }
        if (version != null) {
            sb.append(",");
            length--;
            sb.append("version");
            sb.append("=");
            length -= 8;
            next = objectToString(version, length);
            sb.append(next);
            length -= next.length();
        }
        if (instrumentStates != null) {
            sb.append(",");
            length--;
            sb.append("instrumentStates");
            sb.append("=");
            // After 1 is charged for the comma, 17 is charged for "instrumentStates="; the map's
            // value is then rendered under the remaining budget.
            length -= 17;
            next = objectToString(instrumentStates, length);
            sb.append(next);
            length -= next.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            next = objectToString(getSynchRequestId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            next = objectToString(getUserId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            next = objectToString(getRequestId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            next = objectToString(getAccountLoginId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            next = objectToString(getSourceNode(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            next = objectToString(getSourceServiceType(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            next = objectToString(getTimestamp(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            next = objectToString(getCounter(), length);
            sb.append(next);
            length -= next.length();
        }
        sb.append(")>");
        length -= 2;
        // Truncation depends only on sb's length, so it still applies when the running budget has
        // gone negative.
        if (sb.length() > limit) {
            sb.setLength(limit - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
