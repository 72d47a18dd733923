/*
 * Holds the reply to a key-deletion storage request and adds no state of its own to
 * AbstractStorageResponseMessage. Equality and hashing are therefore exactly the parent's. The two
 * toString forms list the inherited response fields, starting with responseResult and
 * serverVersion and omitting nulls. The length-limited form uses a character budget and ends
 * over-long output with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDeleteKeyResponseMessage.class)
public class DeleteKeyResponseMessage extends AbstractStorageResponseMessage {

    private static final long serialVersionUID = 110999998567949557L;

    public DeleteKeyResponseMessage() {
    }

    /**
     * With no own fields, copying consists only of delegating to the parent's copy constructor.
     */
    public DeleteKeyResponseMessage(DeleteKeyResponseMessage object) {
        super(object);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets subclass instances pass this check; all further comparison is done by
        // super.equals.
        if (!(o instanceof DeleteKeyResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DeleteKeyResponseMessage that = (DeleteKeyResponseMessage) o;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the parent's, unchanged, which matches equals adding no comparison of its
        // own.
        int _result = super.hashCode();
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteKeyResponseMessage(");
// responseResult is written without a leading comma and each later field prefixes one. Null fields
// are skipped entirely, so an all-null message prints just the class marker and the closing ")>".
if (getResponseResult() != null) {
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
    	int originalLength = length;
    	// Requests for 3 characters or fewer give an empty string. This also guarantees that
    	// originalLength - 3 below is at least 1 before setLength is called.
    	if (length <= 3) {
    		return "";
    	}
    	// The budget begins one above the requested length. It is reduced by the class marker,
    	// every comma, name and "=", and each rendered value, so later fields get less room than
    	// earlier ones.
    	length += 1;
    	StringBuilder sb = new StringBuilder();
    	String str = "<DeleteKeyResponseMessage(";
    	sb.append(str);
    	length -= str.length();
		if (getResponseResult() != null) {
		  sb.append("responseResult");
		  sb.append("=");
		  length -= ("responseResult" + "=").length();
		  // objectToString receives only the budget still left, and the real length of its result
		  // is subtracted afterwards.
		  str = objectToString(getResponseResult(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getServerVersion() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("serverVersion");
		  sb.append("=");
		  length -= ("serverVersion" + "=").length();
		  str = objectToString(getServerVersion(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getUserName() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("userName");
		  sb.append("=");
		  length -= ("userName" + "=").length();
		  str = objectToString(getUserName(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getSessionId() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("sessionId");
		  sb.append("=");
		  length -= ("sessionId" + "=").length();
		  str = objectToString(getSessionId(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getSynchRequestId() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("synchRequestId");
		  sb.append("=");
		  length -= ("synchRequestId" + "=").length();
		  str = objectToString(getSynchRequestId(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getUserId() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("userId");
		  sb.append("=");
		  length -= ("userId" + "=").length();
		  str = objectToString(getUserId(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getRequestId() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("requestId");
		  sb.append("=");
		  length -= ("requestId" + "=").length();
		  str = objectToString(getRequestId(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getAccountLoginId() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("accountLoginId");
		  sb.append("=");
		  length -= ("accountLoginId" + "=").length();
		  str = objectToString(getAccountLoginId(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getSourceNode() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("sourceNode");
		  sb.append("=");
		  length -= ("sourceNode" + "=").length();
		  str = objectToString(getSourceNode(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getSourceServiceType() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("sourceServiceType");
		  sb.append("=");
		  length -= ("sourceServiceType" + "=").length();
		  str = objectToString(getSourceServiceType(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getTimestamp() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("timestamp");
		  sb.append("=");
		  length -= ("timestamp" + "=").length();
		  str = objectToString(getTimestamp(), length);
		  sb.append(str);
		  length -= str.length();
		}
        sb.append(")>");
        length -= ")>".length();
        // Output longer than the requested length is cut to originalLength - 3 characters and
        // followed by "...". For example, asking for 30 characters of a 70-character build returns
        // 27 characters plus the ellipsis, 30 in total. Output that already fits is returned
        // unchanged.
        if (sb.length() > originalLength) {
        	sb.setLength(originalLength - 3);
        	sb.append("...");
        }
        return sb.toString();
    }
}
