/*
 * Holds the reply to a request that loads a file header by id: one StorageFileHeader field added
 * to the inherited response fields, plus value equality, hashing and two text forms over them.
 * equals and hashCode first defer to the superclass and then fold in the header, so the two stay
 * consistent. toString() lists every non-null field as name=value, with the header first and the
 * inherited fields after it in a fixed order. toString(int) builds the same text while tracking a
 * character budget, then cuts the result to the caller's limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names its handler by class literal, so that class must exist and has to be
 * renamed together with this one.
 */
@DirectHandler(DirectInvocationHandlerLoadFileHeaderByIdResponseMessage.class)
public class LoadFileHeaderByIdResponseMessage
    extends AbstractStorageResponseMessage
{
    /**
     * If instances go through Java serialization, changing this value makes those written under
     * the old value unreadable.
     */
    private static final long serialVersionUID = 111000000329028802L;
    /**
     * May be null; a null header is left out of both text forms and matches only another null in
     * equals.
     */
    private StorageFileHeader file;

    public LoadFileHeaderByIdResponseMessage() {}

    /**
     * Copy constructor.
     * @param object entity to be copied.
     */
    public LoadFileHeaderByIdResponseMessage(final LoadFileHeaderByIdResponseMessage object) {
        super(object);
        // Copies the reference, not the header: the copy and the source share one
        // StorageFileHeader object, so changes made to it through either message show in both.
        this.file = object.file;
    }

    public StorageFileHeader getFile() {
        return file;
    }

    public void setFile(StorageFileHeader file) {
        this.file = file;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets subclass instances through and also rejects null before the cast below.
        if (!(o instanceof LoadFileHeaderByIdResponseMessage)) {
            return false;
        }
        // The superclass compares the inherited fields; the header is only checked once those
        // already match.
        if (!super.equals(o)) {
            return false;
        }
        LoadFileHeaderByIdResponseMessage that = (LoadFileHeaderByIdResponseMessage) o;
        // Null-safe comparison: two null headers are equal, null against non-null is not, and
        // otherwise StorageFileHeader.equals decides.
        if (file!= null?!file.equals(that.file):that.file!= null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int _result = super.hashCode();
        // Folds the header hash onto the superclass hash with the usual factor of 31, using 0 for
        // a null header, so objects equal under equals get the same code.
        _result = (31* _result)+((file!= null)?file.hashCode(): 0);
        return _result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadFileHeaderByIdResponseMessage(");
        // A field is printed only when it is non-null; the header gets no leading comma and every
        // later field is preceded by one.
        if (file!= null) {
            sb.append("file");
            sb.append("=");
            sb.append(objectToString(file));
        }
        // Inherited fields are read through their getters in a fixed order, and each value is
        // rendered by the inherited objectToString.
        if (getResponseResult()!= null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion()!= null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
        }
        if (getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns a {@link String} representation of this {@link LoadFileHeaderByIdResponseMessage} object limited to the specified length.
     * This method works like  {@link #toString()}, but doesn't return full string representation of an {@link LoadFileHeaderByIdResponseMessage} object when it length exceeds specified, but tries to return the nearest full representation using substring of all inner fields. 
     * @param length limit in characters of a returned string.
     * @return string representation of this {@link LoadFileHeaderByIdResponseMessage} object limited to the specified length.
     */
    public String toString(int length) {
        // originalLength keeps the caller's hard limit, while length becomes a running budget that
        // shrinks as text is added.
        int originalLength = length;
        String str;
        // Limits of 3 or less give an empty string, which also keeps originalLength - 3 at 1 or
        // more in the final cut, since StringBuilder.setLength throws on a negative value.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the caller's limit; only the final check against
        // originalLength caps the output.
        length++;
        StringBuilder sb = new StringBuilder();
        str = "<LoadFileHeaderByIdResponseMessage(";
        sb.append(str);
        // The prefix is 35 characters, so a limit of 100 leaves 101 - 35 = 66 here.
        length -= str.length();
        if (file!= null) {
            sb.append("file");
            sb.append("=");
            // 5 is the length of "file="; in the example, 61 characters of budget are handed to
            // objectToString for the header.
            length -= 5;
            str = objectToString(file, length);
            sb.append(str);
            // The budget drops by what the header actually printed, so later fields get whatever
            // is left; it can reach zero or below, and labels are still appended after that.
            length -= str.length();
        }
        if (getResponseResult()!= null) {
            sb.append(",");
            // Each later field costs one for the comma plus its name and "=" (14 + 1 = 15 for
            // responseResult) before its value is rendered with the remaining budget.
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // This is the hard cap: text longer than the limit is cut to limit - 3 characters and
        // "..." is added, so a limit of 100 on 130 characters returns 97 characters plus the dots,
        // exactly 100; text within the limit is returned whole with its closing ")>".
        if (sb.length()> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
