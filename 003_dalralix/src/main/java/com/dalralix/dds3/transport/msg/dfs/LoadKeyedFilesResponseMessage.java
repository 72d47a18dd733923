/*
 * Response message that returns a list of StorageFileHeader entries on top of the inherited
 * response fields. The list starts empty and is handed out and replaced by reference through the
 * getter and setter. Only the copy constructor duplicates the list, into a new ArrayList. equals
 * and hashCode extend the parent's result with the list's order-sensitive equality and its hash.
 * toString prints the list and the non-null inherited values in full, while toString(int) renders
 * the same sequence against a shrinking character budget and clips it to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties this message type to the DirectInvocationHandlerLoadKeyedFilesResponseMessage class named
 * in the annotation.
 */
@DirectHandler(DirectInvocationHandlerLoadKeyedFilesResponseMessage.class)
public class LoadKeyedFilesResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Must stay unchanged for Java serialization to accept streams written with this class as it
     * is now.
     */
    private static final long serialVersionUID = 111000002050747716L;

    /**
     * Starts as an empty list rather than null, so a fresh message renders files with an empty
     * list instead of omitting it; setFiles can still put null here.
     */
    private List<StorageFileHeader> files = new ArrayList<StorageFileHeader>();

    public LoadKeyedFilesResponseMessage() {
    }

    public LoadKeyedFilesResponseMessage(LoadKeyedFilesResponseMessage object) {
        super(object);
        // The container is copied, so adding or removing entries on one message leaves the other
        // alone, but the StorageFileHeader elements themselves are shared. If the source list is
        // null, the copy keeps the empty list from the field initializer instead of null.
        if (object.files != null) {
            this.files = new ArrayList<StorageFileHeader>(object.files);
        }
    }

    /**
     * Returns the live list, not a copy: changing it changes this message, including its equals
     * and hashCode results.
     */
    public List<StorageFileHeader> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list itself, null included, so later changes the caller makes to that
     * list show in this message.
     */
    public void setFiles(List<StorageFileHeader> files) {
        this.files = files;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadKeyedFilesResponseMessage)) return false;
        if (!super.equals(o)) return false;

        LoadKeyedFilesResponseMessage that = (LoadKeyedFilesResponseMessage) o;

        // List.equals needs the same size and pairwise equal elements in the same order; a null
        // list equals only a null list.
        if (files != null ? !files.equals(that.files) : that.files != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // The hash follows the list contents, so a message kept in a hash-based collection must
        // not have its list changed while stored there.
        _result = 31 * _result + (files != null ? files.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyedFilesResponseMessage(");
        // An empty list is non-null and is still printed; only a null list is left out.
        if (files != null) {
            sb.append("files");
            sb.append("=");
            sb.append(objectToString(files));
        }
        // The remaining values come from the parent classes and appear in the same order in both
        // renderers.
        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns at most length characters. The counter loses the size of every literal and rendered
     * value, and what is left becomes the next value's budget in objectToString.
     */
    public String toString(int length) {
        int originalLength = length;
        // Up to three returns an empty string, since the ellipsis needs three characters and a
        // smaller length would give setLength a negative size below.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyedFilesResponseMessage(";
        sb.append(str);
        // The header is 31 characters. A request for 80 gives a budget of 81, leaving 50; after
        // "files=" the list gets 44.
        length -= str.length();
        if (files != null) {
            sb.append("files");
            sb.append("=");
            // 6 is the length of "files="; each later constant is the field name plus one for "=",
            // with 1 more for the comma before it.
            length -= 6;
            str = objectToString(files,length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(),length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Overlong output is cut to originalLength - 3 and "..." is added, so a request for 80
        // returns 77 characters plus the ellipsis, exactly 80.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
