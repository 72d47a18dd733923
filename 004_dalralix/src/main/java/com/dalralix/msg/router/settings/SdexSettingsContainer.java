/*
 * Holds one SdexSettingsMessage together with a list of SdexInstrumentSettingsMessage entries as a
 * single protocol message, on top of the metadata inherited from ProtocolMessage. The copy
 * constructor, equals and hashCode each cover the two local fields after delegating to the parent,
 * so all three must be kept in step if a field is added. toString prints the local fields first
 * and then the eight inherited getters. toString(int) does the same under a shrinking character
 * budget and clips the result to the requested length.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerSdexSettingsContainer.class)
public class SdexSettingsContainer extends ProtocolMessage implements RouterSettingsContainer {

    private static final long serialVersionUID = 111000001513790381L;

    /**
     * May be null, since no constructor requires it. equals, hashCode and both toString forms
     * handle the null case.
     */
    private SdexSettingsMessage sdexSettings;


    /**
     * Starts as an empty list so a new container can be filled through the getter without a setter
     * call. setInstrumentSettings can still replace it with null.
     */
    private List<SdexInstrumentSettingsMessage> instrumentSettings = new ArrayList<SdexInstrumentSettingsMessage>();


    public SdexSettingsContainer() {
    }

    /**
     * Shallow copy. The settings message is shared by reference, and the list is copied into a new
     * ArrayList holding the same element objects, so adding to or removing from one container's
     * list does not affect the other's.
     */
    public SdexSettingsContainer(SdexSettingsContainer object) {
        super(object);
        this.sdexSettings = object.sdexSettings;
        // When the source list is null this branch is skipped and the copy keeps its own freshly
        // initialised empty list. The copy therefore holds an empty list where the source held
        // null.
        if (object.instrumentSettings != null) {
           this.instrumentSettings = new ArrayList<SdexInstrumentSettingsMessage>(object.instrumentSettings);
        }
    }

    public SdexSettingsMessage getSdexSettings() {
        return sdexSettings;
    }

    public void setSdexSettings(SdexSettingsMessage sdexSettings) {
        this.sdexSettings = sdexSettings;
    }

    /**
     * Returns the live list, so changes made by the caller are seen by this container and by
     * equals and hashCode.
     */
    public List<SdexInstrumentSettingsMessage> getInstrumentSettings() {
        return instrumentSettings;
    }

    /**
     * Stores the given reference as is, without copying. Null is accepted.
     */
    public void setInstrumentSettings(List<SdexInstrumentSettingsMessage> instrumentSettings) {
        this.instrumentSettings = instrumentSettings;
    }

    /**
     * Equal when the parent state matches and both fields are equal or both null. List equality
     * follows List.equals, so element order matters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SdexSettingsContainer)) return false;
        if (!super.equals(o)) return false;

        SdexSettingsContainer that = (SdexSettingsContainer) o;
        if (sdexSettings != null ? !sdexSettings.equals(that.sdexSettings) : that.sdexSettings != null) return false;
        if (instrumentSettings != null ? !instrumentSettings.equals(that.instrumentSettings) : that.instrumentSettings != null) return false;

        return true;
    }

    /**
     * Folds the parent hash with both fields using multiplier 31 and treats null as 0, matching
     * the fields compared in equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (sdexSettings != null ? sdexSettings.hashCode() : 0);
        result = 31 * result + (instrumentSettings != null ? instrumentSettings.hashCode() : 0);


        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SdexSettingsContainer(");
        if (sdexSettings != null) {
            sb.append("sdexSettings");
            sb.append("=");
            sb.append(objectToString(sdexSettings));
        }
        // An empty list is still printed, because only null is skipped.
        if (instrumentSettings != null) {
            sb.append(",");
            sb.append("instrumentSettings");
            sb.append("=");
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

    /**
     * Returns string of a limited max size
     */
    public String toString(int maxSize) {
        // The budget begins at maxSize + 1 and drops by 23 for the prefix. With maxSize 200 that
        // leaves 178, and subtracting 13 for "sdexSettings=" leaves 165 offered to the nested
        // message.
        int initMaxSize = maxSize;
        if(maxSize <= 3) return "";

        maxSize += 1;
        StringBuilder sb = new StringBuilder();
        String value = "<SdexSettingsContainer(";
        sb.append(value); maxSize -= value.length();
        if (sdexSettings != null) {
            sb.append("sdexSettings"); sb.append("="); maxSize -= 13;
            value = objectToString(sdexSettings, maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (instrumentSettings != null) {
            sb.append(","); maxSize -= 1;
            sb.append("instrumentSettings"); sb.append("="); maxSize -= 19;
            // The list is rendered through the same budgeted objectToString call as the scalar
            // fields, with what remains after the comma and "instrumentSettings=" (19 characters).
            value = objectToString(instrumentSettings, maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("synchRequestId"); sb.append("="); maxSize -= 15;
            value = objectToString(getSynchRequestId(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getUserId() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("userId"); sb.append("="); maxSize -= 7;
            value = objectToString(getUserId(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getRequestId() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("requestId"); sb.append("="); maxSize -= 10;
            value = objectToString(getRequestId(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("accountLoginId"); sb.append("="); maxSize -= 15;
            value = objectToString(getAccountLoginId(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getSourceNode() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("sourceNode"); sb.append("="); maxSize -= 11;
            value = objectToString(getSourceNode(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("sourceServiceType"); sb.append("="); maxSize -= 18;
            value = objectToString(getSourceServiceType(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getTimestamp() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("timestamp"); sb.append("="); maxSize -= 10;
            value = objectToString(getTimestamp(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        if (getCounter() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("counter"); sb.append("="); maxSize -= 8;
            value = objectToString(getCounter(), maxSize);
            sb.append(value); maxSize -= value.length();
        }
        sb.append(")>"); maxSize -= 2;
        // Only this final length check enforces the limit. Text longer than maxSize is cut to
        // maxSize - 3 characters and given "...", so the result is exactly maxSize long.
        if(sb.length() > initMaxSize) {
            sb.setLength(initMaxSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
