/*
 * Bundles one NsexSettingsMessage with a list of NsexInstrumentSettingsMessage entries into a
 * single protocol message that implements RouterSettingsContainer. The copy constructor, equals,
 * hashCode and both toString forms handle the two fields in the same order. Both toString forms
 * then add the ProtocolMessage values, read through getters. Equality and hashing delegate to the
 * nested message and to List equality, so they depend on those element types' own equals and
 * hashCode.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerNsexSettingsContainer.class)
public class NsexSettingsContainer extends ProtocolMessage implements RouterSettingsContainer {
    
    /**
     * Fixed serialization id; changing it breaks deserialization of instances written under the
     * old id.
     */
    private static final long serialVersionUID = 110999998619639737L;
    
    private NsexSettingsMessage nsexSettings;
    /**
     * Starts as an empty ArrayList, so a new container always has a list to add to;
     * setInstrumentSettings may still replace it with null.
     */
    private List<NsexInstrumentSettingsMessage> instrumentSettings = new ArrayList<NsexInstrumentSettingsMessage>();

    public NsexSettingsContainer() {
    }
    
    /**
     * Shares the settings message with the source but copies the list into a new ArrayList. Adding
     * or removing entries on either container then leaves the other untouched, though the elements
     * themselves stay shared. A null list in the source leaves this copy with its own initial
     * empty list rather than null.
     */
    public NsexSettingsContainer(NsexSettingsContainer object) {
        super(object);
        nsexSettings = object.nsexSettings;
        if (object.instrumentSettings != null) {
            instrumentSettings = new ArrayList<NsexInstrumentSettingsMessage>(object.instrumentSettings);
        }
    }

    public NsexSettingsMessage getNsexSettings() {
        return nsexSettings;
    }

    public void setNsexSettings(NsexSettingsMessage nsexSettings) {
        this.nsexSettings = nsexSettings;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it alter this container,
     * along with its equality and hash.
     */
    public List<NsexInstrumentSettingsMessage> getInstrumentSettings() {
        return instrumentSettings;
    }

    /**
     * Stores the given list as it is, without copying; null is accepted, and equals, hashCode and
     * both toString forms handle it.
     */
    public void setInstrumentSettings(List<NsexInstrumentSettingsMessage> instrumentSettings) {
        this.instrumentSettings = instrumentSettings;
    }

    /**
     * Beyond the base class check, List.equals compares entries one by one in order, so the same
     * instrument settings in a different order make two containers unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NsexSettingsContainer)) return false;
        if (!super.equals(o)) return false;

        NsexSettingsContainer that = (NsexSettingsContainer) o;

        if (nsexSettings != null ? !nsexSettings.equals(that.nsexSettings) : that.nsexSettings != null) return false;
        if (instrumentSettings != null ? !instrumentSettings.equals(that.instrumentSettings) : that.instrumentSettings != null) return false;

        return true;
    }

    /**
     * Seeded with the base class hash and folded with 31 per field in the same order as equals.
     * List.hashCode also depends on element order, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (nsexSettings != null ? nsexSettings.hashCode() : 0);
        result = 31 * result + (instrumentSettings != null ? instrumentSettings.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<NsexSettingsContainer(name=value,...)>" with the two fields first and the base
     * class values after them; each null value is left out, together with its name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NsexSettingsContainer");
        sb.append("(");
        if (this.nsexSettings != null) {
            sb.append("nsexSettings");
            sb.append("=");
            sb.append(objectToString(this.nsexSettings));
        }
        if (this.instrumentSettings != null) {
            sb.append(",");
            sb.append("instrumentSettings");
            sb.append("=");
            sb.append(objectToString(this.instrumentSettings));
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
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Same text as toString(), capped at length characters: anything longer is cut to length minus
     * 3 and ends in "...", and caps of 3 or less return "". 22 is the character count of the
     * class-name prefix subtracted from the budget.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<NsexSettingsContainer";
        sb.append(str);
        str=null;
        length -= 22;
        sb.append("(");
        length--;
        if (this.nsexSettings != null) {
            sb.append("nsexSettings");
            sb.append("=");
            length -= 13;
            str = objectToString(this.nsexSettings, length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        if (this.instrumentSettings != null) {
            sb.append(",");
            length--;
            sb.append("instrumentSettings");
            sb.append("=");
            length -= 19;
            // The whole list is rendered within one shared budget: whatever remains after the
            // header and nsexSettings, less the 19 characters of "instrumentSettings=".
            str = objectToString(this.instrumentSettings, length);
            sb.append(str);
            length -= str.length();
            str=null;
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
            str=null;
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
            str=null;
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
            str=null;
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
            str=null;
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
            str=null;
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
            str=null;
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
            str=null;
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
            str=null;
        }
        sb.append(")");
        length--;
        sb.append(">");
        length--;
        // The final cut looks only at originalLength, so it holds even when the running budget has
        // gone negative. For a cap of 40, a 90-character rendering becomes 37 characters plus
        // "...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
