/*
 * Holds a list of StorageFileVersion objects alongside the response fields inherited from
 * AbstractStorageResponseMessage. The list starts empty, is copied shallowly by the copy
 * constructor and is passed through as is by the getter and setter. equals and hashCode combine
 * the inherited state with the list contents in order. toString and toString(int) print the list
 * first and then the inherited fields in a fixed order, and the bounded form cuts the text with an
 * ellipsis once it exceeds the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerLoadVersionsResponseMessage.class)
public class LoadVersionsResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Fixed serialization id; under Java serialization, changing it stops streams written with the
     * old value from being read back into this class.
     */
    private static final long serialVersionUID = 111000001698639362L;
    /**
     * Starts as an empty list, so a newly built message never has null versions; only setVersions
     * can make it null.
     */
    private List<StorageFileVersion> versions = new ArrayList<StorageFileVersion>();

    public LoadVersionsResponseMessage() {
    }

    /**
     * The new ArrayList holds the same elements in the same order, so adding to or removing from
     * one message's list leaves the other's list alone, while the StorageFileVersion objects
     * themselves are shared. When the source list is null, the copy keeps its own empty default
     * instead of null.
     */
    public LoadVersionsResponseMessage(LoadVersionsResponseMessage object) {
        super(object);
        if (object.versions != null) {
            this.versions = new ArrayList<StorageFileVersion>(object.versions);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this message and
     * its hashCode.
     */
    public List<StorageFileVersion> getVersions() {
        return versions;
    }

    /**
     * Stores the given reference as is, null included, so later changes to the caller's list show
     * up in this message.
     */
    public void setVersions(List<StorageFileVersion> versions) {
        this.versions = versions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadVersionsResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LoadVersionsResponseMessage that = (LoadVersionsResponseMessage) o;

        // List.equals compares element by element in order, so the same versions in a different
        // order make two messages unequal; two null lists are equal.
        if (versions != null ? !versions.equals(that.versions) : that.versions != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // List.hashCode depends on each element's hash and on their order, which matches the
        // order-sensitive equals above; a null list counts as 0.
        _result = 31 * _result + (versions != null ? versions.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadVersionsResponseMessage(");
        // The list is printed first through objectToString, and after it come the inherited
        // fields, each written only when non-null.
        if (versions != null) {
            sb.append("versions");
            sb.append("=");
            sb.append(objectToString(versions));
        }
        // The inherited response fields start with responseResult and serverVersion, followed by
        // the user, session and request ids, the source fields and the timestamp.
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

    @Override
    public String toString(int length) {
        // The requested limit is set aside for the final cut, while length becomes a budget that
        // shrinks as text is appended.
        final int originalLength = length;
        // A limit of 3 or less leaves no room beside the three-character ellipsis, so the empty
        // string is returned.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadVersionsResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (versions != null) {
            sb.append("versions");
            sb.append("=");
            // 9 is the length of versions=. Example with a limit of 40: the budget becomes 41, the
            // 29-character prefix leaves 12, and this charge leaves 3 for the text of the whole
            // list.
            length -= 9;
            // The list's text goes through the bounded objectToString with only the remaining
            // budget, so a long list gets little room when the limit is small.
            str = objectToString(versions, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length--;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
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
        }
        sb.append(")>");
        length -= 2;
        // Any result longer than the limit is cut to limit minus 3 and "..." is appended, so the
        // returned text never exceeds the requested limit.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
