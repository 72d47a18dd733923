/*
 * Protocol message holding one optional text reason, alongside request metadata read through
 * inherited getters. The public no-arg constructor leaves the reason null, and the copy
 * constructor copies it after the parent has copied its own state. Equality and hashing combine
 * the parent's result with the reason. The two renderings list the reason and any non-null
 * metadata, and the second one caps the length using a budget and a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerLockExecutorRequest.class)
public class LockExecutorRequest extends ProtocolMessage {

    /**
     * Pinning the serialVersionUID keeps serialized streams of this class compatible across edits
     * that would change the computed id.
     */
    private static final long serialVersionUID = 110999999699723356L;

    /**
     * May stay null. equals, hashCode and both toString methods handle null.
     */
    private String reason;

    public LockExecutorRequest () {}

    /**
     * Strings are immutable, so sharing the reason reference with the source object is enough.
     */
    public LockExecutorRequest(LockExecutorRequest object) {
        super(object);
        this.reason = object.reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LockExecutorRequest)) return false;
        // The parent state must match too, so requests that differ only in their metadata are not
        // equal.
        if (!super.equals(o)) return false;
        LockExecutorRequest that = (LockExecutorRequest) o;
        // A null reason matches only another null reason.
        if (this.reason != null ? !this.reason.equals(that.reason) : that.reason != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the parent's hash keeps hashCode consistent with equals, which also
        // compares the parent fields.
        int result = super.hashCode();
        result = prime * result + ((reason != null) ? reason.hashCode() : 0);
        return result;
    }

    /**
    * Returns a string representation of the object. 
    */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<").append(LockExecutorRequest.class.getSimpleName()).append("(");

        // The reason is written without a leading comma, while each metadata entry after it is
        // prefixed with a comma.
        if (reason != null) {
            sb.append("reason").append("=").append(objectToString(reason));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
    * Returns a string representation of the object. 
    */
    @Override
    public String toString(int maxLen) {
        // Caps of 3 or less return an empty string, because the final cut needs room for at least
        // one character before "...".
        if (maxLen <= 3) {
            return "";
        }
        // tmpMaxLen holds the caller's cap for the final truncation, and the running budget
        // becomes one larger than the cap.
        int tmpMaxLen = maxLen++;
        int len;
        String str;

        final String className = LockExecutorRequest.class.getSimpleName();
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        len = className.length();
        // Charges the class name plus "<" and "(", which is 21 characters, so any cap of 20 or
        // less makes the budget negative from here on.
        maxLen -= len + 2;
        sb.append(className);
        sb.append("(");

        if (reason != null) {
            len = "reason".length();
            sb.append("reason").append("=");
            maxLen -= len + 1;
            // Each value gets the remaining budget, and the length actually returned is charged
            // against it for the fields that follow.
            str = objectToString(reason, maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getSynchRequestId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "synchRequestId".length();
            sb.append("synchRequestId").append("=");
            maxLen -= len + 1;
            str = objectToString(getSynchRequestId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getUserId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "userId".length();
            sb.append("userId").append("=");
            maxLen -= len + 1;
            str = objectToString(getUserId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getRequestId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "requestId".length();
            sb.append("requestId").append("=");
            maxLen -= len + 1;
            str = objectToString(getRequestId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "accountLoginId".length();
            sb.append("accountLoginId").append("=");
            maxLen -= len + 1;
            str = objectToString(getAccountLoginId(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getSourceNode() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "sourceNode".length();
            sb.append("sourceNode").append("=");
            maxLen -= len + 1;
            str = objectToString(getSourceNode(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "sourceServiceType".length();
            sb.append("sourceServiceType").append("=");
            maxLen -= len + 1;
            str = objectToString(getSourceServiceType(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getTimestamp() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "timestamp".length();
            sb.append("timestamp").append("=");
            maxLen -= len + 1;
            str = objectToString(getTimestamp(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }
        if (getCounter() != null) {
            len = 1;
            sb.append(",");
            maxLen -= len;
            len = "counter".length();
            sb.append("counter").append("=");
            maxLen -= len + 1;
            str = objectToString(getCounter(), maxLen);
            maxLen -= str.length();
            sb.append(str);
        }

        sb.append(")>");
        maxLen -= 2;

        // The output always has at least "<LockExecutorRequest()>", 23 characters, so a smaller
        // cap always truncates. With maxLen 10 the result is "<LockEx..." at exactly 10
        // characters.
        if (sb.length() > tmpMaxLen) {
            sb.setLength(tmpMaxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
