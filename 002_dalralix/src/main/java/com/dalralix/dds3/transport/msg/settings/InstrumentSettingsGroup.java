/*
 * Carries a list of InstrumentSettings as a protocol message, adding that list to the header
 * fields inherited from ProtocolMessage. The copy constructor, equals and hashCode each handle the
 * superclass first and then the list, so two groups match only when their inherited state matches
 * and their lists match element by element. There are two text forms. toString lists every
 * non-null field. toString(int) builds the same text while tracking a character budget, then cuts
 * the result to the given limit and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerInstrumentSettingsGroup.class)
public class InstrumentSettingsGroup extends ProtocolMessage {

    private static final long serialVersionUID = 110999998177146896L;

    /**
     * Starts as an empty mutable list, so a new group holds an empty list rather than null; only
     * setInstrSettings can make it null, and each method below checks for that case.
     */
    private List<InstrumentSettings> instrSettings = new ArrayList<InstrumentSettings>();

    public InstrumentSettingsGroup() {
        super();
    }

    public InstrumentSettingsGroup(InstrumentSettingsGroup object) {
        super(object);
        // When the source list is null, the field keeps its own new empty list, so the copy holds
        // an empty list rather than null.
        if (object.instrSettings != null) {
            // A new ArrayList copies the element references, so adding or removing entries in the
            // copy leaves the source list untouched while the InstrumentSettings objects
            // themselves stay shared.
            this.instrSettings = new ArrayList<InstrumentSettings>(object.instrSettings);
        }
    }

    /**
     * Returns value of instrSettings field
     * 
     * @return value of instrSettings field
     */
    public List<InstrumentSettings> getInstrSettings() {
        // Returns the live list, not a copy; changes made through it alter this message and so its
        // equals and hashCode results.
        return instrSettings;
    }

    /**
     * Sets given value as a instrSettings
     * 
     * @param instrSettings
     */
    public void setInstrSettings(List<InstrumentSettings> instrSettings) {
        // Stores the caller's list by reference and accepts null, so a later change to that list
        // shows up in this message.
        this.instrSettings = instrSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also admits subclasses and rejects null, so null needs no separate check.
        if (!(o instanceof InstrumentSettingsGroup)) {
            return false;
        }
        // Inherited fields are compared first, and the list is checked only when they match.
        if (!super.equals(o)) {
            return false;
        }
        InstrumentSettingsGroup that = (InstrumentSettingsGroup)o;
        // Lists compare element by element in order, and two null lists count as equal.
        if (instrSettings != null ? !instrSettings.equals(that.instrSettings) : that.instrSettings != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Folds the list hash into the inherited hash with the multiplier 31, using 0 for a null
        // list, which keeps the result consistent with equals.
        result = prime * result + (instrSettings != null ? instrSettings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('<').append("InstrumentSettingsGroup");
        sb.append('(');
        // Fields are written in a fixed order, the list first and then the inherited header
        // fields; each null field is left out entirely.
        if (instrSettings != null) {
            sb.append("instrSettings");
            sb.append('=');
            sb.append(objectToString(instrSettings));
        }
        if (getSynchRequestId() != null) {
            sb.append(',');
            sb.append("synchRequestId");
            sb.append('=');
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(',');
            sb.append("userId");
            sb.append('=');
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(',');
            sb.append("requestId");
            sb.append('=');
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(',');
            sb.append("accountLoginId");
            sb.append('=');
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(',');
            sb.append("sourceNode");
            sb.append('=');
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(',');
            sb.append("sourceServiceType");
            sb.append('=');
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(',');
            sb.append("timestamp");
            sb.append('=');
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(',');
            sb.append("counter");
            sb.append('=');
            sb.append(objectToString(getCounter()));
        }
        sb.append(')');
        sb.append('>');
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // The caller's limit is kept aside because the running budget in length is spent as pieces
        // are added, while the final cut uses the untouched limit.
        int originalLength = length;
        // A limit of 3 or less cannot hold even the ellipsis, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append('<').append("InstrumentSettingsGroup");
        sb.append('(');

        // The header '<InstrumentSettingsGroup(' is 25 characters, so with a limit of 40 the
        // budget here is 41 - 25 = 16.
        length -= sb.length();
        if (instrSettings != null) {
            sb.append("instrSettings");
            sb.append('=');

            length -= "instrSettings".length();

            length -= 1;

            // Each value is rendered with whatever budget is left, so later fields get a smaller
            // or negative budget as earlier ones use it up.
            str = objectToString(instrSettings, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("synchRequestId");
            sb.append('=');

            length -= "synchRequestId".length();

            length -= 1;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("userId");
            sb.append('=');

            length -= "userId".length();

            length -= 1;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("requestId");
            sb.append('=');

            length -= "requestId".length();

            length -= 1;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("accountLoginId");
            sb.append('=');

            length -= "accountLoginId".length();

            length -= 1;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(',');
            length -= 1;

            sb.append("sourceNode");
            sb.append('=');

            length -= "sourceNode".length();

            length -= 1;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(',');
            length -= 1;

            sb.append("sourceServiceType");
            sb.append('=');

            length -= "sourceServiceType".length();

            length -= 1;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(',');
            length -= 1;

            sb.append("timestamp");
            sb.append('=');

            length -= "timestamp".length();

            length -= 1;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(',');
            length -= 1;

            sb.append("counter");
            sb.append('=');

            length -= "counter".length();

            length -= 1;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(')');
        sb.append('>');
        length -= 2; // for '>' and ')'
        // Only the real builder length decides the cut. With a limit of 20 the text becomes its
        // first 17 characters plus '...', giving '<InstrumentSettin...' of exactly 20 characters.
        if (sb.length() > originalLength) {
            int firstPartLength = originalLength - 3;
            sb.setLength(firstPartLength);
            sb.append("...");
        }
        return sb.toString();
    }
}
