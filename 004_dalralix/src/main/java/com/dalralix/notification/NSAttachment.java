/*
 * Carries a file name and a map of string template parameters as a protocol message, and adds both
 * to the equality, hashing and text forms that the ProtocolMessage base supplies. The copy
 * constructor duplicates the map. The getter and setter hand out and store the caller's own
 * references, so a map changed through either of them is shared with the message. Two renderings
 * exist: a full one, and one cut down to fit a character budget.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerNSAttachment.class)
public class NSAttachment extends ProtocolMessage {

    /**
     * Fixes the Java serialization identity, so serialized instances still deserialize as long as
     * this value stays the same.
     */
    private static final long serialVersionUID = 111000001351141489L;

    private String fileName;
    /**
     * Starts as an empty map, but the setter may replace it with null, which is why every method
     * below checks it before use.
     */
    private Map<String, String> templateParams = new HashMap<String, String>();

    public NSAttachment() {
    }

    /**
     * Builds an independent copy: the base fields go through super(that), and the file name String
     * is shared because strings are immutable.
     */
    public NSAttachment(NSAttachment that) {
        super(that);
        this.fileName = that.fileName;
        // A fresh HashMap keeps later edits to either message from reaching the other; if the
        // source map is null, the copy keeps its own empty map from the field initializer.
        if(that.templateParams != null) {
            this.templateParams = new HashMap<String, String>();
            this.templateParams.putAll(that.templateParams);
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the live map, not a copy, so puts through it change this message and its equals and
     * hashCode results.
     */
    public Map<String, String> getTemplateParams() {
        return templateParams;
    }

    /**
     * Stores the reference as given, including null; no defensive copy is made.
     */
    public void setTemplateParams(Map<String, String> templateParams) {
        this.templateParams = templateParams;
    }

    /**
     * Two messages are equal only when the base fields match and both own fields match, with two
     * nulls counting as equal; instanceof lets subclasses compare equal to this class.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NSAttachment)) return false;
        // Checking the base first reuses its comparison of the inherited header fields before the
        // cheaper own-field checks.
        if (!super.equals(o)) return false;

        NSAttachment that = (NSAttachment) o;

        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        if (templateParams != null ? !templateParams.equals(that.templateParams) : that.templateParams != null) return false;

        return true;
    }

    /**
     * Folds the base hash with each own field using the usual 31 multiplier, and uses 0 for a null
     * field, so it agrees with equals.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (templateParams != null ? templateParams.hashCode() : 0);
        return result;
    }

    /**
     * Lists the own fields first and then the inherited header getters in a fixed order, leaving
     * out every null value.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NSAttachment(");
        if (fileName != null) {
            sb.append("fileName").append("=").append(objectToString(fileName));
        }
        if (templateParams != null) {
            sb.append(",").append("templateParams").append("=").append(objectToString(templateParams));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Renders the same layout while keeping a running budget: each label, separator and value
     * rendering is subtracted as it is appended, and each value is rendered with what remains.
     */
    public String toString(int maxLength) {
        int initialMaxLength = maxLength;
        // A budget of 3 or less leaves no room for any text plus the "..." suffix, so an empty
        // string is returned; this also keeps the later setLength argument from going below one.
        if (maxLength <= 3) return "";
        maxLength += 1;
        final StringBuilder sb = new StringBuilder();
        String s;
        sb.append(s = "<NSAttachment(");
        maxLength -= s.length();
        if (fileName != null) {
            sb.append("fileName").append("=");
            maxLength -= "fileName".length() + 1;
            // The value's rendering is charged by its actual returned length, so a value longer
            // than the budget simply drives the budget negative for the fields after it.
            sb.append(s = objectToString(fileName, maxLength));
            maxLength -= s.length();
        }
        if (templateParams != null) {
            sb.append(",");
            maxLength--;
            sb.append("templateParams").append("=");
            maxLength -= "templateParams".length() + 1;
            sb.append(s = objectToString(templateParams, maxLength));
            maxLength -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId").append("=");
            maxLength -= "synchRequestId".length() + 1;
            sb.append(s = objectToString(getSynchRequestId(), maxLength));
            maxLength -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId").append("=");
            maxLength -= "userId".length() + 1;
            sb.append(s = objectToString(getUserId(), maxLength));
            maxLength -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId").append("=");
            maxLength -= "requestId".length() + 1;
            sb.append(s = objectToString(getRequestId(), maxLength));
            maxLength -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId").append("=");
            maxLength -= "accountLoginId".length() + 1;
            sb.append(s = objectToString(getAccountLoginId(), maxLength));
            maxLength -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode").append("=");
            maxLength -= "sourceNode".length() + 1;
            sb.append(s = objectToString(getSourceNode(), maxLength));
            maxLength -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType").append("=");
            maxLength -= "sourceServiceType".length() + 1;
            sb.append(s = objectToString(getSourceServiceType(), maxLength));
            maxLength -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp").append("=");
            maxLength -= "timestamp".length() + 1;
            sb.append(s = objectToString(getTimestamp(), maxLength));
            maxLength -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter").append("=");
            maxLength -= "counter".length() + 1;
            sb.append(s = objectToString(getCounter(), maxLength));
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The final length is enforced here whatever the running budget says: with maxLength 20
        // and 35 built characters, the first 17 are kept and "..." is added, giving exactly 20.
        if (sb.length() > initialMaxLength) {
            sb.setLength(initialMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
