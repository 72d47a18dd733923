/*
 * Bundles one MmexSettingsMessage with a list of per-instrument MmexInstrumentSettingsMessage
 * entries into a single protocol message. Fields are read and written directly through getters and
 * setters. The copy constructor makes a new list, but the messages inside it are shared. equals
 * and hashCode delegate to the held message and to the list, so list order matters. The two
 * toString forms print the same fields, and the int form cuts the result to a requested length.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerMmexSettingsContainer.class)
public class MmexSettingsContainer extends ProtocolMessage implements RouterSettingsContainer {
    private static final long serialVersionUID = 111000000861234174L;

    private MmexSettingsMessage mmexSettings;
    /**
     * Starts as an empty ArrayList, so a new container never has a null list unless
     * setInstrumentSettings(null) is called.
     */
    private List<MmexInstrumentSettingsMessage> instrumentSettings = new ArrayList<>();


    public MmexSettingsContainer() {
    }


    /**
     * Copies the list itself but not its elements, so adding to or removing from either
     * container's list leaves the other unchanged. Editing a shared MmexInstrumentSettingsMessage
     * shows through both containers.
     */
    public MmexSettingsContainer(MmexSettingsContainer object) {
        super(object);
        this.mmexSettings = object.mmexSettings;
        // If the source list is null, the new container keeps its own empty default list rather
        // than null.
        if (object.instrumentSettings != null) {
            this.instrumentSettings = new ArrayList<>(object.instrumentSettings);
        }
    }


    public MmexSettingsMessage getMmexSettings() {
        return this.mmexSettings;
    }


    public void setMmexSettings(MmexSettingsMessage value) {
        this.mmexSettings = value;
    }


    /**
     * Returns the live list, not a copy, so callers that modify it change this container's
     * contents and its hashCode.
     */
    public List<MmexInstrumentSettingsMessage> getInstrumentSettings() {
        return this.instrumentSettings;
    }


    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show up
     * here.
     */
    public void setInstrumentSettings(List<MmexInstrumentSettingsMessage> value) {
        this.instrumentSettings = value;
    }

    /**
     * After identity, type and inherited-field checks, compares the held settings message and the
     * list; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MmexSettingsContainer)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MmexSettingsContainer that = (MmexSettingsContainer) o;
        if (this.mmexSettings != null) {
            if (!this.mmexSettings.equals(that.mmexSettings)) {
                return false;
            }
        } else if (that.mmexSettings != null) {
            return false;
        }
        if (this.instrumentSettings != null) {
            // List.equals compares size and then each element in order using
            // MmexInstrumentSettingsMessage.equals. The same entries in a different order make the
            // containers unequal.
            if (!this.instrumentSettings.equals(that.instrumentSettings)) {
                return false;
            }
        } else if (that.instrumentSettings != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the superclass hash and folds in both fields with multiplier 31. Null fields
     * contribute 0.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.mmexSettings != null) ? this.mmexSettings.hashCode() : 0);
        // List.hashCode depends on element order and on each element's hashCode, matching the
        // order-sensitive list comparison in equals.
        result = prime * result + ((this.instrumentSettings != null) ? this.instrumentSettings.hashCode() : 0);
        return result;
    }

    /**
     * Writes "<MmexSettingsContainer(" and then each non-null field as name=value, local fields
     * first. The list is rendered in a single objectToString call.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MmexSettingsContainer(");
        if (this.mmexSettings != null) {
            sb.append("mmexSettings");
            sb.append("=");
            sb.append(objectToString(this.mmexSettings));
        }
        // This comma is written even when mmexSettings was null and nothing precedes it.
        if (this.instrumentSettings != null) {
            sb.append(",");
            sb.append("instrumentSettings");
            sb.append("=");
            sb.append(objectToString(this.instrumentSettings));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same text as toString(), built against a shrinking budget that is passed to objectToString
     * for each value. A result longer than the requested length is cut to length minus 3 and ends
     * with "...".
     */
    public String toString(int length) {
        int originalLength = length;
        // Lengths of 3 or less give empty text, since no room would remain beside the "..."
        // marker.
        if (length <= 3) {
            return "";
        }

        // The budget starts one above the request; originalLength keeps the requested value for
        // the final cut.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<MmexSettingsContainer(";
        sb.append(str);
        // The header "<MmexSettingsContainer(" is 23 characters.
        length = length - str.length();
        if (this.mmexSettings != null) {
            sb.append("mmexSettings");
            sb.append("=");
            length = length - 13;
            str = objectToString(this.mmexSettings, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.instrumentSettings != null) {
            sb.append(",");
            length = length - 1;
            sb.append("instrumentSettings");
            sb.append("=");
            // "instrumentSettings=" is 19 characters; the comma before it was charged separately.
            length = length - 19;
            // The whole list gets one budget, so a long list can use up the room left for the
            // inherited fields that follow.
            str = objectToString(this.instrumentSettings, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;

        // For example, with length 50 and a 200-character render, 47 characters are kept and "..."
        // is added, returning exactly 50.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
