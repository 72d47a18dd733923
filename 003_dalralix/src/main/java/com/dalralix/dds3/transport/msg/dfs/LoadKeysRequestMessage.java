/*
 * Carries one optional Long, fileHeaderId, on top of the shared storage request fields inherited
 * from AbstractStorageRequestMessage, and gives the message value semantics and logging text. The
 * copy constructor, equals and hashCode each deal with the inherited state through the superclass
 * first and then with fileHeaderId, so equality and hashing stay consistent. toString lists every
 * non-null field in a fixed order, the own field first. toString(int) builds the same text against
 * a shrinking character budget and cuts the result to at most maxLength characters.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message type to the handler class it names; renaming either class means
 * updating it here.
 */
@DirectHandler(DirectInvocationHandlerLoadKeysRequestMessage.class)
public class LoadKeysRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed serialization id; changing it makes previously serialized forms of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 111000000937008533L;

    /**
     * Optional; when null the field is left out of both string forms and in equals matches only
     * another null.
     */
    private Long fileHeaderId;

    /**
     * Default constructor
     */
    public LoadKeysRequestMessage() {}

    /**
     * Copy constructor
     */
    public LoadKeysRequestMessage(LoadKeysRequestMessage object) {
        // The superclass copies the inherited request fields first; a Long is immutable, so
        // sharing the reference below is enough.
        super(object);
        fileHeaderId = object.fileHeaderId;
    }

    /**
     * Get fileHeaderId [getter]
     */
    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    /**
     * Set fileHeaderId [setter]
     */
    public void setFileHeaderId(Long fileHeaderId) {
        this.fileHeaderId = fileHeaderId;
    }

    /**
     * Equals
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof LoadKeysRequestMessage)) {
            return false;
        }
        // Inherited fields are compared before the local one, so two messages that differ only in
        // superclass state are unequal.
        if(!super.equals(o)) {
            return false;
        }

        LoadKeysRequestMessage that = (LoadKeysRequestMessage)o;
        // Handles null on either side: two nulls match, a null and a value do not.
        if(fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) {
            return false;
        }

        return true;
    }

    /**
     * Hash code
     */
    public int hashCode() {
        int _result = super.hashCode();
        // Uses the same fields as equals, with a null field contributing 0, so equal messages hash
        // equally.
        _result = 31 * _result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        return _result;
    }

    /**
     * To string
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeysRequestMessage(");

        // Only non-null fields appear, and every later field is preceded by a comma, so when
        // fileHeaderId is null the list inside the parentheses starts with a comma.
        if(fileHeaderId != null) {
            sb.append("fileHeaderId").append("=").append(objectToString(fileHeaderId));
        }
        if(getSchemaName() != null) {
            sb.append(",").append("schemaName").append("=").append(objectToString(getSchemaName()));
        }
        if(getWlEnvironmentKey() != null) {
            sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
        }
        if(getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
        }
        if(getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if(getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if(getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");

        return sb.toString();
    }

    /**
     * To reduced string
     */
    public String toString(int maxLength) {
        // Returns "" when maxLength is 3 or less, the length of the "..." suffix; otherwise m
        // becomes a running budget that starts one above maxLength.
        final int reducedEnd = 3;
        int n;
        int m = maxLength;
        if(m <= reducedEnd) {
            return "";
        } else {
            m++;
        }
        final StringBuilder sb = new StringBuilder();
        String s = "<LoadKeysRequestMessage(";
        // Each append is charged against m so objectToString gets only what is left: with
        // maxLength 100, m is 101, this 24-character prefix brings it to 77, and "fileHeaderId="
        // takes 13 more, leaving 64 for the value.
        sb.append(s); m = m - s.length();

        if(fileHeaderId != null) {
            sb.append("fileHeaderId").append("="); m = m - 13;
            s = objectToString(fileHeaderId, m);
            sb.append(s); m = m - s.length();
        }
        if(getSchemaName() != null) {
            // Each present field costs one for the comma plus its label and "=": "schemaName=" is
            // 11 characters. These constants are counted by hand and must follow any label rename.
            sb.append(","); m--;
            sb.append("schemaName").append("="); m = m - 11;
            s = objectToString(getSchemaName(), m);
            sb.append(s); m = m - s.length();
        }
        if(getWlEnvironmentKey() != null) {
            sb.append(","); m--;
            sb.append("wlEnvironmentKey").append("="); m = m - 17;
            s = objectToString(getWlEnvironmentKey(), m);
            sb.append(s); m = m - s.length();
        }
        if(getClientVersion() != null) {
            sb.append(","); m--;
            sb.append("clientVersion").append("="); m = m - 14;
            s = objectToString(getClientVersion(), m);
            sb.append(s); m = m - s.length();
        }
        if(getUserName() != null) {
            sb.append(","); m--;
            sb.append("userName").append("="); m = m - 9;
            s = objectToString(getUserName(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSessionId() != null) {
            sb.append(","); m--;
            sb.append("sessionId").append("="); m = m - 10;
            s = objectToString(getSessionId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(","); m--;
            sb.append("synchRequestId").append("="); m = m - 15;
            s = objectToString(getSynchRequestId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getUserId() != null) {
            sb.append(","); m--;
            sb.append("userId").append("="); m = m - 7;
            s = objectToString(getUserId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getRequestId() != null) {
            sb.append(","); m--;
            sb.append("requestId").append("="); m = m - 10;
            s = objectToString(getRequestId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(","); m--;
            sb.append("accountLoginId").append("="); m = m - 15;
            s = objectToString(getAccountLoginId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSourceNode() != null) {
            sb.append(","); m--;
            sb.append("sourceNode").append("="); m = m - 11;
            s = objectToString(getSourceNode(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(","); m--;
            sb.append("sourceServiceType").append("="); m = m - 18;
            s = objectToString(getSourceServiceType(), m);
            sb.append(s); m = m - s.length();
        }
        if(getTimestamp() != null) {
            sb.append(","); m--;
            sb.append("timestamp").append("="); m = m - 10;
            s = objectToString(getTimestamp(), m);
            sb.append(s); m = m - s.length();
        }
        sb.append(")>"); m = m - 2;

        // The budget only shapes each value's rendering; this check enforces the limit. With
        // maxLength 40 and 60 characters built, the text is cut to 37 and "..." is appended,
        // giving exactly 40.
        if(sb.length() > maxLength) {
            n = maxLength - reducedEnd;
            sb.setLength(n);
            sb.append("...");
        }

        return sb.toString();
    }
}
