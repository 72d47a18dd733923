/*
 * Bundles one executor-level ExecutorSettingsMessage with a list of per-instrument
 * ExecutorInstrumentSettingsMessage entries into a single protocol message that also implements
 * RouterSettingsContainer. The list starts empty. The copy constructor gives the copy its own
 * ArrayList holding the same element objects: adding or removing entries in one container leaves
 * the other alone, but a change to an element shows in both. equals and hashCode combine the
 * superclass result with both fields and rely on the elements' value-based comparison. The
 * toString methods print both fields and then the inherited request metadata, with the second
 * method cut to a length limit.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerExecutorSettingsContainer.class)
public class ExecutorSettingsContainer extends ProtocolMessage implements RouterSettingsContainer {

    /**
     * Java serialization checks this value, so changing it makes streams written with the old
     * value unreadable.
     */
    private static final long serialVersionUID = 111000001936587774L;

    /**
     * The executor settings object is shared by reference, both by the setter and by the copy
     * constructor.
     */
    private ExecutorSettingsMessage executorSettings;
    /**
     * Defaults to an empty list, so getInstrumentSettings returns non-null unless
     * setInstrumentSettings stored null.
     */
    private List<ExecutorInstrumentSettingsMessage> instrumentSettings = new ArrayList<ExecutorInstrumentSettingsMessage>();

    public ExecutorSettingsContainer() {
    }

    public ExecutorSettingsContainer(ExecutorSettingsContainer object) {
        super(object);
        this.executorSettings = object.executorSettings;
        // A null source list is not copied, and this instance keeps its own default empty list.
        if (object.instrumentSettings != null) {
            instrumentSettings = new ArrayList<ExecutorInstrumentSettingsMessage>(object.instrumentSettings);
        }
    }

    public ExecutorSettingsMessage getExecutorSettings() {
        return executorSettings;
    }

    public void setExecutorSettings(ExecutorSettingsMessage executorSettings) {
        this.executorSettings = executorSettings;
    }

    /**
     * Returns the live list, not a copy. Changes made through it show in this container and alter
     * its equals and hashCode.
     */
    public List<ExecutorInstrumentSettingsMessage> getInstrumentSettings() {
        return instrumentSettings;
    }

    /**
     * Stores the caller's list reference as it is. null is accepted, and toString then leaves the
     * field out.
     */
    public void setInstrumentSettings(List<ExecutorInstrumentSettingsMessage> instrumentSettings) {
        this.instrumentSettings = instrumentSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutorSettingsContainer)) return false;
        if (!super.equals(o)) return false;

        ExecutorSettingsContainer that = (ExecutorSettingsContainer) o;

        if (executorSettings != null ? !executorSettings.equals(that.executorSettings) : that.executorSettings != null) return false;
        // List.equals compares element by element in order, so the same instrument settings in a
        // different order make two containers unequal. Each pair is compared with
        // ExecutorInstrumentSettingsMessage.equals, which matches 1.0 and 1.00.
        if (instrumentSettings != null ? !instrumentSettings.equals(that.instrumentSettings) : that.instrumentSettings != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((executorSettings == null) ? 0 : executorSettings.hashCode());
        // List.hashCode combines the element hashes in order, consistent with the ordered
        // comparison in equals and with each element's scale-independent hash.
        result = prime * result + ((instrumentSettings == null) ? 0 : instrumentSettings.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutorSettingsContainer(");
        if (executorSettings != null) {
            sb.append("executorSettings");
            sb.append("=");
            sb.append(objectToString(executorSettings));
        }
        if (instrumentSettings != null) {
            sb.append(",");
            sb.append("instrumentSettings");
            sb.append("=");
            // The whole list is handed to objectToString as a single value.
            sb.append(objectToString(instrumentSettings));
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
    public String toString(int maxLength) {
        final int originalMaxLength = maxLength;
        // A limit of 3 or less returns an empty string, because the ellipsis alone would use up
        // the limit.
        if (maxLength <= 3) return "";
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String string = "<ExecutorSettingsContainer(";
        sb.append(string);
        // The header "<ExecutorSettingsContainer(" is 27 characters, so a limit of 30 leaves a
        // budget of 31 - 27 = 4 before the first field.
        maxLength -= string.length();
        if (executorSettings != null) {
            sb.append("executorSettings");
            sb.append("=");
            // 17 is the length of "executorSettings=", and the 19 below is the length of
            // "instrumentSettings="; each constant must track its label.
            maxLength -= 17;
            string = objectToString(executorSettings, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (instrumentSettings != null) {
            sb.append(",");
            // This decrement accounts for the comma that each field after executorSettings writes
            // before itself.
            maxLength--;
            sb.append("instrumentSettings");
            sb.append("=");
            maxLength -= 19;
            // The list is rendered with whatever budget remains, and the budget then drops by the
            // length actually returned.
            string = objectToString(instrumentSettings, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            string = objectToString(getSynchRequestId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            string = objectToString(getUserId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            string = objectToString(getRequestId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            string = objectToString(getAccountLoginId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            string = objectToString(getSourceNode(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            string = objectToString(getSourceServiceType(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            string = objectToString(getTimestamp(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            string = objectToString(getCounter(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The cut uses the original limit, not the running budget, so an over-long rendering
        // becomes its first limit - 3 characters plus "...".
        if (sb.length() > originalMaxLength) {
            sb.setLength(originalMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
