/*
 * Carries a request to load a file: a file name and an instrument, added to the inherited DFS
 * message fields such as user, session and request ids. Instances are either filled through
 * setters after the no-argument constructor or copied through the copy constructor. equals and
 * hashCode compare and hash the two strings and fold in inherited state via super. toString lists
 * every non-null field in a fixed order. toString(int) builds the same text while tracking a
 * character budget, then cuts it to at most maxLen characters ending in "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;

@DirectHandler(DirectInvocationHandlerJSSLoadFileRequestMessage.class)
public class JSSLoadFileRequestMessage extends AbstractDFSMessage implements InstrumentableLowMessage {
    /**
     * Fixed serialization version; changing it makes instances serialized with the current value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 111000001848985338L;

    /**
     * Name of the file to load; null is allowed, is skipped by both toString variants and hashes
     * as 0.
     */
    private String fileName;
    private String instrument;

    public JSSLoadFileRequestMessage() {
    }

    /**
     * super copies the inherited fields, then both strings are shared by reference, which is
     * enough because Java strings are immutable.
     */
    public JSSLoadFileRequestMessage(JSSLoadFileRequestMessage object) {
        super(object);
        this.fileName = object.fileName;
        this.instrument = object.instrument;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns false whatever the field values are.
     */
    @Override
    public boolean isDropOnTimeout() {
        return false;
    }

    /**
     * The identity check short-circuits, and instanceof rejects null and other types while letting
     * subclass instances through. super.equals must agree on inherited fields, then each string is
     * compared null-safely, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JSSLoadFileRequestMessage)) return false;
        if (!super.equals(o)) return false;

        final JSSLoadFileRequestMessage that = (JSSLoadFileRequestMessage) o;

        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;

        return true;
    }

    /**
     * Folds the inherited hash with both fields using multiplier 31, consistent with equals. For
     * example, with fileName null and instrument "X", the result is 31 * (31 * h + 0) + 88, where
     * h is super.hashCode() and 88 is the hash of "X".
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        return result;
    }

    /**
     * Own fields come first, then the inherited ones; each is written as name=value via
     * objectToString only when non-null, wrapped in "<JSSLoadFileRequestMessage(" and ")>".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<JSSLoadFileRequestMessage(");
        if (fileName != null) {
            sb.append("fileName");
            sb.append("=");
            sb.append(objectToString(fileName));
        }
        // Only fileName is written without a leading comma; this and every later non-null field
        // appends its own comma before its label.
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Emits the same fields in the same order as toString(), passing objectToString the remaining
     * character budget for each value, and returns at most maxLen characters.
     */
    @Override
    public String toString(int maxLen) {
        int len = maxLen;
        // A limit of 3 or less leaves no room for one character plus the three-dot suffix, so the
        // empty string is returned.
        if (len <= 3) {
            return "";
        }
        // The budget starts at maxLen plus one and then loses the prefix length. It can go
        // negative, and then only the final length check bounds the output.
        len += 1;
        final StringBuilder sb = new StringBuilder();
        String notDisplayed = "<JSSLoadFileRequestMessage(";
        sb.append(notDisplayed);
        len -= notDisplayed.length();
        if (fileName != null) {
            sb.append("fileName");
            sb.append("=");
            // 9 is the length of "fileName="; each later block likewise subtracts its label length
            // plus one for "=", and one more for the comma.
            len -= 9;
            notDisplayed = objectToString(fileName, len);
            sb.append(notDisplayed);
            // The budget shrinks by the length objectToString actually returned, so a short value
            // leaves more room for the fields after it.
            len -= notDisplayed.length();
        }
        if (instrument != null) {
            sb.append(",");
            len -= 1;
            sb.append("instrument");
            sb.append("=");
            len -= 11;
            notDisplayed = objectToString(instrument, len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            len -= 1;
            sb.append("userName");
            sb.append("=");
            len -= 9;
            notDisplayed = objectToString(getUserName(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sessionId");
            sb.append("=");
            len -= 10;
            notDisplayed = objectToString(getSessionId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            len -= 15;
            notDisplayed = objectToString(getSynchRequestId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("userId");
            sb.append("=");
            len -= 7;
            notDisplayed = objectToString(getUserId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("requestId");
            sb.append("=");
            len -= 10;
            notDisplayed = objectToString(getRequestId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            len -= 15;
            notDisplayed = objectToString(getAccountLoginId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sourceNode");
            sb.append("=");
            len -= 11;
            notDisplayed = objectToString(getSourceNode(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            len -= 18;
            notDisplayed = objectToString(getSourceServiceType(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            len -= 1;
            sb.append("timestamp");
            sb.append("=");
            len -= 10;
            notDisplayed = objectToString(getTimestamp(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            len -= 1;
            sb.append("counter");
            sb.append("=");
            len -= 8;
            notDisplayed = objectToString(getCounter(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        sb.append(")>");
        len -= 2;
        // This cap is applied whatever the budget arithmetic gave. For example, with maxLen 30 and
        // a 60-character result, the builder is cut to 27 characters and "..." brings it to
        // exactly 30. With maxLen 4, even the bare prefix plus ")>" is longer, so the result is
        // "<...".
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
