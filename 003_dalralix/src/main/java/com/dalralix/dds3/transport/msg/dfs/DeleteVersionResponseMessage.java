/*
 * A response message that declares no fields and relies on AbstractStorageResponseMessage for all
 * its state and getters. equals and hashCode simply add a type check to the superclass versions.
 * The two toString forms render the inherited non-null fields as name=value pairs: one form has no
 * limit, and the other is held to a caller-given length with an ellipsis marking any cut.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDeleteVersionResponseMessage.class)
public class DeleteVersionResponseMessage
    extends AbstractStorageResponseMessage
{

    private static final long serialVersionUID = 110999998106807900L;

    /**
     * Creates an empty message with whatever defaults the superclass constructor sets.
     */
    public DeleteVersionResponseMessage() {
        super();
    }

    /**
     * Delegates entirely to the superclass copy constructor, since there is no local field to
     * copy.
     */
    public DeleteVersionResponseMessage(DeleteVersionResponseMessage object) {
        super(object);
    }

    /**
     * Identity short-circuits to true; otherwise the other object must be an instance of this type
     * and pass the superclass comparison, which is the whole test.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteVersionResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DeleteVersionResponseMessage that = (DeleteVersionResponseMessage) o;



return true;
    }

    /**
     * Uses the superclass hash as is; with no local fields this keeps equal messages hashing
     * equally.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();



return _result;
    }

    /**
     * Only fields whose getter returns non-null appear, in a fixed order, each value passed
     * through objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteVersionResponseMessage(");
        // The first field, responseResult, carries no comma, while each field after it is prefixed
        // with one.
        if (getResponseResult()!= null) {
            sb.append("responseResult").append("=").append(objectToString(getResponseResult()));
        }
        if (getServerVersion()!= null) {
            sb.append(",").append("serverVersion").append("=").append(objectToString(getServerVersion()));
        }
        if (getUserName()!= null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Follows the toString() layout under a cap of length characters. The local length tracks the
     * room left after the prefix, each name with its equals sign and each value's text, and it is
     * handed to objectToString so a long value can be shortened to fit.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Returns "" for caps of 3 or less; this also keeps the later setLength(originalLength -
        // 3) from receiving a negative argument and throwing.
        if(length <= 3) {
            return "";
        } else { 
            length = length + 1;
        }
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteVersionResponseMessage(";
        sb.append(str);
        // The 30-character prefix is deducted first, so any cap of 29 or less leaves the values a
        // zero or negative budget.
        length = length - (str.length());
        if(getResponseResult()!= null) {
            str = "responseResult";
            sb.append(str);
            sb.append("=");
            // 15 covers the 14 letters of responseResult and the equals sign; every later block
            // subtracts its own name length plus one.
            length = length -(15);
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getServerVersion()!= null) {
            str = "serverVersion";
            sb.append(str);
            sb.append("=");
            length = length -(14);
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getUserName()!= null) {
            str = "userName";
            sb.append(str);
            sb.append("=");
            length = length -(9);
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSessionId()!= null) {
            str = "sessionId";
            sb.append(str);
            sb.append("=");
            length = length -(10);
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSynchRequestId()!= null) {
            str = "synchRequestId";
            sb.append(str);
            sb.append("=");
            length = length -(15);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getUserId()!= null) {
            str = "userId";
            sb.append(str);
            sb.append("=");
            length = length -(7);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getRequestId()!= null) {
            str = "requestId";
            sb.append(str);
            sb.append("=");
            length = length -(10);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getAccountLoginId()!= null) {
            str = "accountLoginId";
            sb.append(str);
            sb.append("=");
            length = length -(15);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSourceNode()!= null) {
            str = "sourceNode";
            sb.append(str);
            sb.append("=");
            length = length -(11);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSourceServiceType()!= null) {
            str = "sourceServiceType";
            sb.append(str);
            sb.append("=");
            length = length -(18);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getTimestamp()!= null) {
            str = "timestamp";
            sb.append(str);
            sb.append("=");
            length = length -(10);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - (str.length());
        }
        sb.append(")>");
        length = length -(2);
        // Output no longer than the cap is returned whole. For example, a message with every field
        // null gives the 32-character "<DeleteVersionResponseMessage()>", which toString(32)
        // returns unchanged, while toString(12) keeps 9 characters plus "...", giving
        // "<DeleteVe...".
        if(sb.length()> originalLength) {
            sb.setLength(originalLength -(3));
            sb.append("...");
        }
        return sb.toString();
    }

}
