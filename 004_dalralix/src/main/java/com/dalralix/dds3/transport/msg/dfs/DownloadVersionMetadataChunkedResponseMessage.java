/*
 * Holds a response made of an optional Boolean flag, an optional compression method name and an
 * optional byte array, on top of the fields inherited from AbstractStorageResponseMessage. The
 * copy constructor, equals and hashCode each handle the superclass part first and then these three
 * fields. equals and hashCode compare and hash the byte array by content. The copy constructor
 * gives the copy its own array, but the getter and setter pass the array reference through
 * unchanged. Both text forms leave the byte content out. toString(int) limits the text to a
 * character budget in the same way as the request message.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

/**
 * Ties this message type to the handler class named in the annotation; if either class is renamed,
 * this reference must change with it.
 */
@DirectHandler(DirectInvocationHandlerDownloadVersionMetadataChunkedResponseMessage.class)
public class DownloadVersionMetadataChunkedResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Java serialization compares this value when reading a serialized instance back; changing it
     * makes instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 110999999427523734L;

    /**
     * Null means unset and is left out of both text forms; equals treats two nulls as equal.
     */
    private Boolean lastMessage;

    /**
     * Kept only as a string here; nothing in this class reads it to transform metadata.
     */
    private String compressionMethod;

    /**
     * Raw payload bytes, compared and hashed by content but never included in either text form.
     */
    private byte[] metadata;


    public DownloadVersionMetadataChunkedResponseMessage() {
    }

    /**
     * Allocates a new array and copies every byte, so changing the copy's metadata does not touch
     * the source; a null source array leaves this one null. The other fields are immutable types,
     * so their references are shared.
     */
    public DownloadVersionMetadataChunkedResponseMessage(DownloadVersionMetadataChunkedResponseMessage object) {
        super(object);
        lastMessage = object.lastMessage;
        compressionMethod = object.compressionMethod;
        if (object.metadata != null) {
            this.metadata = new byte[object.metadata.length];
            System.arraycopy(object.metadata, 0, this.metadata, 0, metadata.length);
        }
    }

    public Boolean getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Boolean lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getCompressionMethod() {
        return compressionMethod;
    }

    public void setCompressionMethod(String compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show in this message and in
     * its equals and hashCode results.
     */
    public byte[] getMetadata() {
        return metadata;
    }

    /**
     * Stores the caller's array without copying, so the caller and the message then share the same
     * array.
     */
    public void setMetadata(byte[] metadata) {
        this.metadata = metadata;
    }

    /**
     * Arrays.equals compares length and each byte, and treats two null arrays as equal and a null
     * array and a non-null array as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadVersionMetadataChunkedResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DownloadVersionMetadataChunkedResponseMessage that = (DownloadVersionMetadataChunkedResponseMessage) o;

        if (lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null) return false;
        if (compressionMethod != null ? !compressionMethod.equals(that.compressionMethod) : that.compressionMethod != null)
            return false;
        if (!Arrays.equals(metadata, that.metadata)) return false;

        return true;
    }

    /**
     * Combines the superclass hash with each field by multiplying by 31 and adding, with null
     * counting as 0. Arrays.hashCode hashes the array by content, so arrays with the same bytes
     * give the same hash and stay consistent with equals.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((lastMessage == null) ? 0 : lastMessage.hashCode());
        result = prime * result + ((compressionMethod == null) ? 0 : compressionMethod.hashCode());
        result = prime * result + ((metadata == null) ? 0 : Arrays.hashCode(metadata));
        return result;
    }

    /**
     * metadata is skipped here, so the text does not grow with the payload. Each field after
     * lastMessage gets a leading comma, and a null field is dropped together with its name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadVersionMetadataChunkedResponseMessage(");
        sb.append((lastMessage != null) ? ("lastMessage" + "=" + objectToString(lastMessage)) : "");
        sb.append((compressionMethod != null) ? ("," + "compressionMethod" + "=" + objectToString(compressionMethod)) : "");
        sb.append((getServerVersion() != null) ? ("," + "serverVersion" + "=" + objectToString(getServerVersion())) : "");
        sb.append((getUserName() != null) ? ("," + "userName" + "=" + objectToString(getUserName())) : "");
        sb.append((getSessionId() != null) ? ("," + "sessionId" + "=" + objectToString(getSessionId())) : "");
        sb.append((getSynchRequestId() != null) ? ("," + "synchRequestId" + "=" + objectToString(getSynchRequestId())) : "");
        sb.append((getUserId() != null) ? ("," + "userId" + "=" + objectToString(getUserId())) : "");
        sb.append((getRequestId() != null) ? ("," + "requestId" + "=" + objectToString(getRequestId())) : "");
        sb.append((getAccountLoginId() != null) ? ("," + "accountLoginId" + "=" + objectToString(getAccountLoginId())) : "");
        sb.append((getSourceNode() != null) ? ("," + "sourceNode" + "=" + objectToString(getSourceNode())) : "");
        sb.append((getSourceServiceType() != null) ? ("," + "sourceServiceType" + "=" + objectToString(getSourceServiceType())) : "");
        sb.append((getTimestamp() != null) ? ("," + "timestamp" + "=" + objectToString(getTimestamp())) : "");
        sb.append((getCounter() != null) ? ("," + "counter" + "=" + objectToString(getCounter())) : "");
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns at most length characters. A limit of 3 or less yields an empty string, and a longer
     * text is cut to length-3 characters plus "...". For example, limit 10 on a 50-character text
     * gives 7 characters and "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // From here length is the remaining budget, starting one above the limit. Each appended
        // piece is subtracted, and each value is rendered within the current remainder, which can
        // drop to zero or below for later fields.
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append(str = "<DownloadVersionMetadataChunkedResponseMessage(");
        length -= str.length();
        // Each field follows the same pattern: append the separator and the name, subtract them,
        // then render the value within what is left.
        if (lastMessage != null) {
            sb.append(str = "lastMessage" + "=");
            length -= str.length();
            sb.append(str = objectToString(lastMessage, length));
            length -= str.length();
        }
        if (compressionMethod != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "compressionMethod" + "=");
            length -= str.length();
            sb.append(str = objectToString(compressionMethod, length));
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "serverVersion" + "=");
            length -= str.length();
            sb.append(str = objectToString(getServerVersion(), length));
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "userName" + "=");
            length -= str.length();
            sb.append(str = objectToString(getUserName(), length));
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "sessionId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSessionId(), length));
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "synchRequestId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSynchRequestId(), length));
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "userId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getUserId(), length));
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "requestId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getRequestId(), length));
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "accountLoginId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getAccountLoginId(), length));
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "sourceNode" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSourceNode(), length));
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "sourceServiceType" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSourceServiceType(), length));
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "timestamp" + "=");
            length -= str.length();
            sb.append(str = objectToString(getTimestamp(), length));
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "counter" + "=");
            length -= str.length();
            sb.append(str = objectToString(getCounter(), length));
            length -= str.length();
        }
        sb.append(str = ")>");
        length -= str.length();
        // The budget only steers objectToString; this check against the original limit is what
        // fixes the length of the result.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
