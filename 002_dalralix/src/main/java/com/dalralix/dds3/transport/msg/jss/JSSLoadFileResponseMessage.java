/*
 * Carries the result of a file load: the file contents as a byte array plus the file name and
 * instrument, added to the inherited DFS message fields. The copy constructor deep-copies the byte
 * array, while setData and getData pass the array through by reference, so changes to the caller's
 * array after setData show up in the message. equals and hashCode treat the bytes by content
 * through java.util.Arrays and combine them with the strings and the superclass state. toString
 * lists every non-null field; toString(int) builds the same text against a character budget and
 * cuts it to at most maxLen characters ending in "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerJSSLoadFileResponseMessage.class)
public class JSSLoadFileResponseMessage extends AbstractDFSMessage implements InstrumentableLowMessage {
    /**
     * Fixed serialization version; altering it breaks deserialization of instances serialized with
     * the current value.
     */
    private static final long serialVersionUID = 111000000904374340L;

    /**
     * File contents, stored as given without copying; when null, the field is skipped in output
     * and hashes as 0.
     */
    private byte[] data;
    private String fileName;
    private String instrument;

    public JSSLoadFileResponseMessage() {
    }

    /**
     * Inherited fields are copied via super, then a fresh array of the same length receives the
     * same bytes, so later edits to either message's array do not reach the other; the strings are
     * shared since they are immutable.
     */
    public JSSLoadFileResponseMessage(JSSLoadFileResponseMessage object) {
        super(object);

        // A null source array stays null rather than becoming an empty array, which keeps the
        // original and the copy equal.
        if (object.data != null) {
            this.data = new byte[object.data.length];
            System.arraycopy(object.data, 0, this.data, 0, this.data.length);
        }
        this.fileName = object.fileName;
        this.instrument = object.instrument;
    }

    /**
     * Returns the stored array itself, so writing into it changes this message, including its
     * equals and hashCode results.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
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
     * Equal only to another instance (or subclass) whose inherited fields match per super.equals,
     * whose bytes match element by element, and whose strings match, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JSSLoadFileResponseMessage)) return false;
        if (!super.equals(o)) return false;

        final JSSLoadFileResponseMessage that = (JSSLoadFileResponseMessage) o;

        // Arrays.equals compares contents: two null arrays are equal, a null and an empty array
        // are not, and two distinct arrays holding the same bytes are.
        if (!Arrays.equals(data, that.data)) return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;

        return true;
    }

    /**
     * Folds super.hashCode(), the byte content, the file name and the instrument with multiplier
     * 31, in that order, so messages that are equal hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The byte hash is content-based, matching the Arrays.equals test; for example, two
        // separate arrays {1, 2} give the same value.
        result = prime * result + ((data == null) ? 0 : Arrays.hashCode(data));
        result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        return result;
    }

    /**
     * Writes data, fileName and instrument first, then the inherited fields, each as name=value
     * only when non-null; the whole byte array goes through objectToString here with no length
     * limit.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<JSSLoadFileResponseMessage(");
        if (data != null) {
            sb.append("data");
            sb.append("=");
            sb.append(objectToString(data));
        }
        // data is the only field without a leading comma; fileName and every later field add one
        // before their label.
        if (fileName != null) {
            sb.append(",");
            sb.append("fileName");
            sb.append("=");
            sb.append(objectToString(fileName));
        }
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
     * Uses the same field order as toString(), but renders each value through objectToString with
     * the remaining budget and caps the final text at maxLen characters.
     */
    @Override
    public String toString(int maxLen) {
        int len = maxLen;
        // At 3 or less there is no room for one character plus "...", so the result is empty.
        if (len <= 3) {
            return "";
        }
        // The budget starts one above maxLen and loses the prefix length. It can fall below zero,
        // in which case only the final cap limits the size.
        len += 1;
        final StringBuilder sb = new StringBuilder();
        String notDisplayed = "<JSSLoadFileResponseMessage(";
        sb.append(notDisplayed);
        len -= notDisplayed.length();
        if (data != null) {
            sb.append("data");
            sb.append("=");
            // 5 covers "data="; later blocks subtract their label length plus one for "=" and one
            // for the comma, for example 1 + 11 for ",instrument=".
            len -= 5;
            notDisplayed = objectToString(data, len);
            sb.append(notDisplayed);
            // The budget drops by the length of the rendered bytes, so a long rendering of data
            // leaves less for every field after it.
            len -= notDisplayed.length();
        }
        if (fileName != null) {
            sb.append(",");
            len -= 1;
            sb.append("fileName");
            sb.append("=");
            len -= 9;
            notDisplayed = objectToString(fileName, len);
            sb.append(notDisplayed);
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
        // A result longer than maxLen is cut to maxLen - 3 characters and "..." is added, making
        // it exactly maxLen long. For example, maxLen 40 on a 100-character text keeps 37
        // characters plus the dots.
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
