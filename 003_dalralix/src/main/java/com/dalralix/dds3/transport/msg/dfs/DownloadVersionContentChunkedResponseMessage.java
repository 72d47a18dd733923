/*
 * Holds one response part: a lastMessage flag, a security hash, a compression method name and a
 * byte payload, next to the header fields inherited from AbstractStorageResponseMessage. The copy
 * constructor gives the copy its own payload array while sharing the other references. equals and
 * hashCode defer to the superclass first and compare the payload by content rather than by array
 * identity. Both toString forms print the local fields and then the inherited ones, but never the
 * payload bytes. The int variant ends its result with an ellipsis when it exceeds the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerDownloadVersionContentChunkedResponseMessage.class)
public class DownloadVersionContentChunkedResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Java serialization compares this value on read, so changing it stops instances written under
     * the old value from deserializing.
     */
    private static final long serialVersionUID = 110999999755653606L;


    /**
     * Boxed fields use null for unset. Null fields are skipped in both toString forms and
     * contribute 0 to hashCode.
     */
    private Boolean lastMessage;
    private Long securityHash;
    private String compressionMethod;
    /**
     * setContent and getContent store and return the same array reference. Writing into that array
     * afterwards changes this message; only the copy constructor makes a separate array.
     */
    private byte[] content;

    public DownloadVersionContentChunkedResponseMessage() {
        super();
    }

    /**
     * The inherited part is copied by the superclass, and lastMessage, securityHash and
     * compressionMethod are shared references.
     */
    public DownloadVersionContentChunkedResponseMessage(DownloadVersionContentChunkedResponseMessage object ) {
        super(object);
        this.lastMessage = object.lastMessage;
        this.securityHash = object.securityHash;
        this.compressionMethod = object.compressionMethod;
        // The payload is copied into a new array of equal length so that later writes to either
        // message's bytes stay apart. A null payload stays null rather than becoming empty.
        if (object.content != null) {
            this.content = new byte[object.content.length];
            System.arraycopy(object.content, 0, this.content, 0, this.content.length);
        }
    }


    public Boolean getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Boolean lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Long getSecurityHash() {
        return securityHash;
    }

    public void setSecurityHash(Long securityHash) {
        this.securityHash = securityHash;
    }

    public String getCompressionMethod() {
        return compressionMethod;
    }

    public void setCompressionMethod(String compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadVersionContentChunkedResponseMessage)) return false;
        // instanceof rejects null and other types. The superclass then compares the inherited
        // header before any local field is checked.
        if (!super.equals(o)) return false;

        DownloadVersionContentChunkedResponseMessage that = (DownloadVersionContentChunkedResponseMessage) o;

        if (lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null) return false;
        if (securityHash != null ? !securityHash.equals(that.securityHash) : that.securityHash != null) return false;
        if (compressionMethod != null ? !compressionMethod.equals(that.compressionMethod) : that.compressionMethod != null) return false;
        // Arrays.equals compares length and bytes and treats two nulls as equal, so equal bytes
        // held in different arrays match. A null payload never equals an empty one.
        if (!Arrays.equals(content, that.content)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (lastMessage != null ? lastMessage.hashCode() : 0);
        _result = 31 * _result + (securityHash != null ? securityHash.hashCode() : 0);
        _result = 31 * _result + (compressionMethod != null ? compressionMethod.hashCode() : 0);
        // Arrays.hashCode hashes the bytes, matching the content comparison in equals. The
        // explicit null branch gives 0.
        _result = 31 * _result + (content != null ? Arrays.hashCode(content) : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Prints the three local fields other than content, then the inherited header values.
        // Fields after lastMessage carry a leading comma.
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadVersionContentChunkedResponseMessage(");
        if (lastMessage != null) {
            sb.append("lastMessage");
            sb.append("=");
            sb.append(objectToString(lastMessage));
        }
        if (securityHash != null) {
            sb.append(",");
            sb.append("securityHash");
            sb.append("=");
            sb.append(objectToString(securityHash));
        }
        if (compressionMethod != null) {
            sb.append(",");
            sb.append("compressionMethod");
            sb.append("=");
            sb.append(objectToString(compressionMethod));
        }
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
     * Gives the same output as toString() limited to length characters. A running budget is passed
     * to objectToString for each value, and the whole text is cut with an ellipsis if it still
     * runs over.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // Three or fewer gives an empty string, because the final cut to length minus 3 would
        // otherwise pass a negative size to setLength.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested length and falls with every piece appended; it
        // can go below zero.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadVersionContentChunkedResponseMessage(";
        sb.append(str);
        // The prefix is 46 characters, so a request for 30 leaves a budget of 31 - 46 = -15 before
        // lastMessage.
        length = length - str.length();
        if (lastMessage != null) {
            sb.append("lastMessage");
            sb.append("=");
            // 12 covers lastMessage= with no comma. Later blocks subtract 1 for the comma plus the
            // name and equals sign, for example 18 for compressionMethod=.
            length = length - 12;
            str = objectToString(lastMessage, length);
            sb.append(str);
            // Subtracting the returned text's real length keeps the budget equal to what is left
            // after the builder's contents.
            length = length - str.length();
        }
        if (securityHash != null) {
            sb.append(",");
            length = length - 1;
            sb.append("securityHash");
            sb.append("=");
            length = length - 13;
            str = objectToString(securityHash, length);
            sb.append(str);
            length = length - str.length();
        }
        if (compressionMethod != null) {
            sb.append(",");
            length = length - 1;
            sb.append("compressionMethod");
            sb.append("=");
            length = length - 18;
            str = objectToString(compressionMethod, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited header fields follow the same budget steps, read through the superclass
        // getters in toString() order.
        if (getResponseResult() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("responseResult");
            sb.append("=");
            length = length - 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("serverVersion");
            sb.append("=");
            length = length - 14;
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userName");
            sb.append("=");
            length = length - 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // For length 30 the text is cut to 27 characters and three dots are added, giving
        // <DownloadVersionContentChun... of exactly 30 characters. Text within the limit is
        // returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
