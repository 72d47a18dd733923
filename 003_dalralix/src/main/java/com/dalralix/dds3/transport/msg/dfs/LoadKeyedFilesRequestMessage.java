/*
 * Request message carrying three optional strings, fileContentTypeIdies, folderContentTypeIdies
 * and filterMask, on top of the fields inherited from AbstractStorageRequestMessage. The values
 * are stored exactly as given; nothing in this class parses, splits or validates them. equals and
 * hashCode extend the parent's result with the three strings in declaration order. Both renderers
 * print the three criteria first and then the inherited values, where request-side fields such as
 * schemaName and clientVersion take the place that response messages give to their result and
 * server version. toString(int) charges every appended character against a budget and clips to the
 * requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Links this message type to the DirectInvocationHandlerLoadKeyedFilesRequestMessage class named
 * here, which must stay in step with any rename.
 */
@DirectHandler(DirectInvocationHandlerLoadKeyedFilesRequestMessage.class)
public class LoadKeyedFilesRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Java serialization compares this id with the receiving class, so it must stay unchanged for
     * older peers to read these messages.
     */
    private static final long serialVersionUID = 110999999392113146L;
    /**
     * Public comma constant offered next to the id strings; the setters store whatever string is
     * given, and nothing in this class splits or checks a value against it.
     */
    public static final String FILE_CONTENT_TYPE_IDIES_SEPARATOR = ",";

    /**
     * All three criteria start null and may stay null; equals, hashCode and both renderers treat
     * null as absent.
     */
    private String fileContentTypeIdies;
    private String folderContentTypeIdies;
    private String filterMask;

    public LoadKeyedFilesRequestMessage() {
    }

    /**
     * Copies the parent's fields, then the three string references; because String is immutable,
     * sharing them cannot let one message's criteria change through the other.
     */
    public LoadKeyedFilesRequestMessage(LoadKeyedFilesRequestMessage object) {
        super(object);
        this.fileContentTypeIdies = object.fileContentTypeIdies;
        this.folderContentTypeIdies = object.folderContentTypeIdies;
        this.filterMask = object.filterMask;
    }

    public String getFileContentTypeIdies() {
        return fileContentTypeIdies;
    }

    /**
     * No trimming or validation: an empty string is kept as a present value and printed as such,
     * unlike null, which is left out of the output.
     */
    public void setFileContentTypeIdies(String fileContentTypeIdies) {
        this.fileContentTypeIdies = fileContentTypeIdies;
    }

    public String getFolderContentTypeIdies() {
        return folderContentTypeIdies;
    }

    public void setFolderContentTypeIdies(String folderContentTypeIdies) {
        this.folderContentTypeIdies = folderContentTypeIdies;
    }

    public String getFilterMask() {
        return filterMask;
    }

    public void setFilterMask(String filterMask) {
        this.filterMask = filterMask;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance can pass this instanceof test, and null fails it. The parent's
        // fields are then compared before any of the three strings.
        if (!(o instanceof LoadKeyedFilesRequestMessage)) return false;
        if (!super.equals(o)) return false;

        LoadKeyedFilesRequestMessage that = (LoadKeyedFilesRequestMessage) o;

        // Each criterion is compared null-safely with String.equals, so the comparison is exact
        // and order-sensitive: "a,b" and "b,a" make different requests.
        if (fileContentTypeIdies != null ? !fileContentTypeIdies.equals(that.fileContentTypeIdies) : that.fileContentTypeIdies != null)
            return false;
        if (folderContentTypeIdies != null ? !folderContentTypeIdies.equals(that.folderContentTypeIdies) : that.folderContentTypeIdies != null)
            return false;
        if (filterMask != null ? !filterMask.equals(that.filterMask) : that.filterMask != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three strings into the parent's hash with multiplier 31 and 0 for null. With
        // all three null, the result is 31 * 31 * 31 = 29791 times the parent hash, wrapping on
        // int overflow. It covers exactly the fields that equals compares.
        int _result = super.hashCode();
        _result = 31 * _result + (fileContentTypeIdies != null ? fileContentTypeIdies.hashCode() : 0);
        _result = 31 * _result + (folderContentTypeIdies != null ? folderContentTypeIdies.hashCode() : 0);
        _result = 31 * _result + (filterMask != null ? filterMask.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyedFilesRequestMessage(");
        // The first own field is written without a leading comma; each later present value is
        // prefixed with one.
        if (fileContentTypeIdies != null) {
            sb.append("fileContentTypeIdies");
            sb.append("=");
            sb.append(objectToString(fileContentTypeIdies));
        }
        if (folderContentTypeIdies != null) {
            sb.append(",");
            sb.append("folderContentTypeIdies");
            sb.append("=");
            sb.append(objectToString(folderContentTypeIdies));
        }
        if (filterMask != null) {
            sb.append(",");
            sb.append("filterMask");
            sb.append("=");
            sb.append(objectToString(filterMask));
        }
        // From here on, the values come from the parent classes: schemaName, wlEnvironmentKey and
        // clientVersion first, then the user, session, request, source and timestamp values.
        if (getSchemaName() != null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(getSchemaName()));
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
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
     * Budgeted rendering that never returns more than length characters. After every append, the
     * counter equals length + 1 minus the characters written so far. That remainder is each
     * value's budget in objectToString, so fields late in the order get the least room.
     */
    public String toString(int length) {
        int originalLength = length;
        // Three or fewer yields an empty string. Three characters are reserved for the ellipsis,
        // and a smaller length would give setLength a negative size in the cut below.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyedFilesRequestMessage(";
        sb.append(str);
        // The header is 30 characters. A request for 60 gives a budget of 61, leaving 31; after
        // "fileContentTypeIdies=" (21 characters), the first value may use 10.
        length -= str.length();
        if (fileContentTypeIdies != null) {
            sb.append("fileContentTypeIdies");
            sb.append("=");
            length -= 21;
            str = objectToString(fileContentTypeIdies,length);
            sb.append(str);
            length -= str.length();
        }
        if (folderContentTypeIdies != null) {
            sb.append(",");
            length -= 1;
            sb.append("folderContentTypeIdies");
            sb.append("=");
            // The comma is charged as 1 and "folderContentTypeIdies=" as 23. Each such constant
            // must equal the literal's length plus one for "=", or the counter drifts from the
            // real output.
            length -= 23;
            str = objectToString(folderContentTypeIdies,length);
            sb.append(str);
            length -= str.length();
        }
        if (filterMask != null) {
            sb.append(",");
            length -= 1;
            sb.append("filterMask");
            sb.append("=");
            length -= 11;
            str = objectToString(filterMask,length);
            sb.append(str);
            length -= str.length();
        }
        if (getSchemaName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            str = objectToString(getSchemaName(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            // A value rendered longer than its budget only drives the counter further down,
            // possibly below zero; later values then get no positive budget, and the cut below
            // restores the limit.
            str = objectToString(getWlEnvironmentKey(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(),length);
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
        // Overlong text is cut to originalLength - 3 and gets "...", so for a request of 60 the
        // result is 57 characters plus the ellipsis, exactly 60.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
