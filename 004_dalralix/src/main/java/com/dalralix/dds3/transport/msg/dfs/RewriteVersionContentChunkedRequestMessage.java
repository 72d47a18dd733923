/*
 * Holds a version id, a file name and a Boolean access flag on top of the chunk fields inherited
 * from AbstractStorageChunkedContentRequestMessage, with a copy constructor, value-based equals
 * and hashCode, and two text forms. equals and hashCode first defer to the parent and then fold in
 * the three own fields. Both toString methods print own fields first, then inherited chunk fields
 * such as seqNum and lastMessage, then the common message fields. toString(int) keeps the same
 * order but charges each piece against a character budget and cuts the result to the given length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerRewriteVersionContentChunkedRequestMessage.class)
public class RewriteVersionContentChunkedRequestMessage extends AbstractStorageChunkedContentRequestMessage {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 111000001464255290L;

    /**
     * All three own fields are boxed, so each can be null; null values are left out of both text
     * forms and match only another null in equals.
     */
    private Long versionId;
    private String fileName;
    private Boolean grantAccessForCurrentPlatformOnly;

    public RewriteVersionContentChunkedRequestMessage() {
    }

    /**
     * Copies the three references after the parent copies its state; Long, String and Boolean are
     * immutable, so sharing them ties nothing changeable between source and copy.
     */
    public RewriteVersionContentChunkedRequestMessage(RewriteVersionContentChunkedRequestMessage object) {
        super(object);
        this.versionId = object.versionId;
        this.fileName = object.fileName;
        this.grantAccessForCurrentPlatformOnly = object.grantAccessForCurrentPlatformOnly;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Boolean getGrantAccessForCurrentPlatformOnly() {
        return grantAccessForCurrentPlatformOnly;
    }

    public void setGrantAccessForCurrentPlatformOnly(Boolean grantAccessForCurrentPlatformOnly) {
        this.grantAccessForCurrentPlatformOnly = grantAccessForCurrentPlatformOnly;
    }

    /**
     * Defers to the parent first, so inherited chunk and message fields must match too, then
     * compares each own field null-aware. The instanceof test accepts subclass instances as well,
     * provided the parent check also passes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RewriteVersionContentChunkedRequestMessage)) return false;
        if (!super.equals(o)) return false;

        RewriteVersionContentChunkedRequestMessage that = (RewriteVersionContentChunkedRequestMessage) o;

        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        // Boolean.equals compares values, so two distinct Boolean objects holding the same value
        // still match.
        if (grantAccessForCurrentPlatformOnly != null ? !grantAccessForCurrentPlatformOnly.equals(that.grantAccessForCurrentPlatformOnly) : that.grantAccessForCurrentPlatformOnly != null)
            return false;

        return true;
    }

    /**
     * Starts from the parent's hash and folds in each own field with multiplier 31, a null
     * counting as 0; it uses exactly the fields equals compares, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (versionId != null ? versionId.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (grantAccessForCurrentPlatformOnly != null ? grantAccessForCurrentPlatformOnly.hashCode() : 0);
        return result;
    }

    /**
     * Produces <RewriteVersionContentChunkedRequestMessage(name=value,...)> listing only non-null
     * values. Because the header already makes sb non-empty, each length check passes, so every
     * field after versionId is preceded by a comma even when versionId itself is null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RewriteVersionContentChunkedRequestMessage" + "(");
        if (versionId!= null) {
            sb.append("versionId" + "=");
            sb.append(objectToString(versionId));
        }
        if (fileName!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("fileName" + "=");
            sb.append(objectToString(fileName));
        }
        if (grantAccessForCurrentPlatformOnly!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("grantAccessForCurrentPlatformOnly" + "=");
            sb.append(objectToString(grantAccessForCurrentPlatformOnly));
        }
        // From here the values come from inherited getters, starting with the chunk fields.
        if (getSeqNum()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("seqNum" + "=");
            sb.append(objectToString(getSeqNum()));
        }
        // lastMessage is appended with no null check, so it appears in every result.
        if (sb.length() > 0) {
            sb.append(",");
        }
        sb.append("lastMessage" + "=");
        sb.append(objectToString(isLastMessage()));
        if (getChunkGroupId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("chunkGroupId" + "=");
            sb.append(objectToString(getChunkGroupId()));
        }
        if (getCompressionMethod()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("compressionMethod" + "=");
            sb.append(objectToString(getCompressionMethod()));
        }
        if (getNotCompressedFullFileSize()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("notCompressedFullFileSize" + "=");
            sb.append(objectToString(getNotCompressedFullFileSize()));
        }
        if (getWlEnvironmentKey()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("wlEnvironmentKey" + "=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("clientVersion" + "=");
            sb.append(objectToString(getClientVersion()));
        }
        // The remaining fields are the common message ones, in the same order
        // PositionBinaryResponseMessage prints them.
        if (getUserName()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("userName" + "=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sessionId" + "=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("synchRequestId" + "=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("userId" + "=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("requestId" + "=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("accountLoginId" + "=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sourceNode" + "=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sourceServiceType" + "=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("timestamp" + "=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("counter" + "=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Budgeted form of toString(): each value is rendered by objectToString with what remains of
     * the budget after its name, and the finished text is cut to the limit if it runs over.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string.
        if (length<=3){
            return "";
        }

        // For a limit of 100 the budget becomes 101; the 44-character header leaves 57, and a
        // present versionId then costs 10 for its name and '=' before its value is rendered with
        // 47.
        length++;
        StringBuilder sb = new StringBuilder();
        String s = "<RewriteVersionContentChunkedRequestMessage" + "(";
        sb.append(s);
        length -= s.length();

        if (versionId!= null) {
            sb.append("versionId" + "=");
            length -= "versionId".length()+1;

            s = objectToString(versionId, length);
            sb.append(s);
            length -= s.length();
        }
        if (fileName!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                // Each comma costs one from the budget, the one character it adds.
                length--;
            }
            sb.append("fileName" + "=");
            length -= "fileName".length()+1;

            s = objectToString(fileName, length);
            sb.append(s);
            length -= s.length();
        }
        if (grantAccessForCurrentPlatformOnly!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("grantAccessForCurrentPlatformOnly" + "=");
            // This name is the longest here and costs 34, 33 characters plus the equals sign, so
            // with a small limit it alone can push the budget below zero before its value is
            // rendered.
            length -= "grantAccessForCurrentPlatformOnly".length()+1;

            s = objectToString(grantAccessForCurrentPlatformOnly, length);
            sb.append(s);
            length -= s.length();
        }
        if (getSeqNum()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("seqNum" + "=");
            length -= "seqNum".length()+1;

            s = objectToString(getSeqNum(), length);
            sb.append(s);
            length -= s.length();
        }
        // lastMessage is always charged: one for the comma, 12 for its name and '=', and then the
        // length of its value.
        if (sb.length() > 0) {
            sb.append(",");
            length--;
        }
        sb.append("lastMessage" + "=");
        length -= "lastMessage".length()+1;

        s = objectToString(isLastMessage(), length);
        sb.append(s);
        length -= s.length();
        if (getChunkGroupId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("chunkGroupId" + "=");
            length -= "chunkGroupId".length()+1;

            s = objectToString(getChunkGroupId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getCompressionMethod()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("compressionMethod" + "=");
            length -= "compressionMethod".length()+1;

            s = objectToString(getCompressionMethod(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getNotCompressedFullFileSize()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("notCompressedFullFileSize" + "=");
            length -= "notCompressedFullFileSize".length()+1;

            s = objectToString(getNotCompressedFullFileSize(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getWlEnvironmentKey()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("wlEnvironmentKey" + "=");
            length -= "wlEnvironmentKey".length()+1;

            s = objectToString(getWlEnvironmentKey(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getClientVersion()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("clientVersion" + "=");
            length -= "clientVersion".length()+1;

            s = objectToString(getClientVersion(), length);
            sb.append(s);
            length -= s.length();
        }
        // The common message fields below are charged the same way, so a long chunk section leaves
        // them little or no budget.
        if (getUserName()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("userName" + "=");
            length -= "userName".length()+1;

            s = objectToString(getUserName(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSessionId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("sessionId" + "=");
            length -= "sessionId".length()+1;

            s = objectToString(getSessionId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSynchRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("synchRequestId" + "=");
            length -= "synchRequestId".length()+1;

            s = objectToString(getSynchRequestId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getUserId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("userId" + "=");
            length -= "userId".length()+1;

            s = objectToString(getUserId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("requestId" + "=");
            length -= "requestId".length()+1;

            s = objectToString(getRequestId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getAccountLoginId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("accountLoginId" + "=");
            length -= "accountLoginId".length()+1;

            s = objectToString(getAccountLoginId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSourceNode()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("sourceNode" + "=");
            length -= "sourceNode".length()+1;

            s = objectToString(getSourceNode(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSourceServiceType()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("sourceServiceType" + "=");
            length -= "sourceServiceType".length()+1;

            s = objectToString(getSourceServiceType(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getTimestamp()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("timestamp" + "=");
            length -= "timestamp".length()+1;

            s = objectToString(getTimestamp(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getCounter()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("counter" + "=");
            length -= "counter".length()+1;

            s = objectToString(getCounter(), length);
            sb.append(s);
            length -= s.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than the limit is cut to limit minus 3 and gets "..."; with a limit of 100
        // and 130 characters built, the first 97 are kept and the result is exactly 100.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
