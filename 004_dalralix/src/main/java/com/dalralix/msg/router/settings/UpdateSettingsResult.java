/*
 * Carries a success flag and optional notes on top of the metadata inherited from ProtocolMessage.
 * The public constructor sets both through their setters, and the copy constructor copies both
 * after the parent. equals and hashCode include both alongside the parent state. toString always
 * prints success, since a boolean cannot be null, and prints notes and the eight inherited values
 * only when non-null. toString(int) builds the same text against a shrinking budget and clips it
 * to the requested length.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message returned after attempt to update settings on the router
 */
@DirectHandler(DirectInvocationHandlerUpdateSettingsResult.class)
public class UpdateSettingsResult extends ProtocolMessage {

    private static final long serialVersionUID = 110999998869095030L;

    /**
     * Primitive, so a result built with the no-argument constructor reports false until setSuccess
     * is called.
     */
    private boolean success;

    /**
     * Optional. Null is allowed and is simply omitted from both toString forms.
     */
    private String notes;


    /**
     * Assigns through the setters rather than writing the fields directly.
     */
    public UpdateSettingsResult(boolean success, String notes) {
        setSuccess(success);
        setNotes(notes);
    }

    /**
     * Protected, so code outside the package and subclasses must create a result with an explicit
     * flag and notes, or copy another result.
     */
    protected UpdateSettingsResult() {
    }

    /**
     * Copies parent state first, then the flag and the notes reference. String is immutable, so
     * the copy's notes cannot change through the original.
     */
    public UpdateSettingsResult(UpdateSettingsResult object) {
        super(object);
        this.success = object.success;
        this.notes = object.notes;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Two results are equal only if the parent state matches, the flags match, and the notes are
     * equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof UpdateSettingsResult)) return false;
        if (!super.equals(o)) return false;

        UpdateSettingsResult that = (UpdateSettingsResult) o;
        if (success != that.success) return false;
        if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The flag contributes 1 for true and 0 for false, and null notes contribute 0, mirroring
        // the fields compared in equals.
        result = 31 * result + (success ? 1 : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);


        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UpdateSettingsResult(");
        // success is written unconditionally, so it is always the first entry and precedes the
        // leading comma of every later entry.
        sb.append("success");
        sb.append("=");
        sb.append(objectToString(success));
        if (notes != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(notes));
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
        // initMaxSize holds the caller's limit for the final clip, while maxSize becomes the
        // running budget passed to objectToString for each value.
        int initMaxSize = maxSize;
        if(maxSize <= 3) return "";

        maxSize += 1;
        StringBuilder sb = new StringBuilder();
        String value = "<UpdateSettingsResult(";
        sb.append(value); maxSize -= value.length();
        // Example: with maxSize 60 the budget is 61. Subtracting 22 for the prefix gives 39, and
        // subtracting 8 for "success=" leaves 31 for the flag's text.
        sb.append("success"); sb.append("="); maxSize -= 8;
        value = objectToString(success, maxSize);
        sb.append(value); maxSize -= value.length();
        if (notes != null) {
            sb.append(","); maxSize -= 1;
            sb.append("notes"); sb.append("="); maxSize -= 6;
            // notes is offered what remains after the success entry, the comma and the 6
            // characters of "notes=".
            value = objectToString(notes, maxSize);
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
        // If the built text exceeds the limit, it is cut to initMaxSize - 3 characters and "..."
        // is appended, giving exactly initMaxSize characters. Shorter text is returned unchanged.
        if(sb.length() > initMaxSize) {
            sb.setLength(initMaxSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
