/*
 * Holds a storage request that names one key through keyId, on top of the request fields inherited
 * from AbstractStorageRequestMessage. equals and hashCode first defer to the parent and then fold
 * in keyId. Both toString forms write keyId first and then the inherited fields such as
 * schemaName, sessionId and timestamp, leaving out any that are null. The length-limited form
 * tracks a shrinking character budget while it builds the text. It then cuts the result to exactly
 * the requested length, ending with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDeleteKeyRequestMessage.class)
public class DeleteKeyRequestMessage extends AbstractStorageRequestMessage {

    private static final long serialVersionUID = 110999997894291497L;
    /**
     * Null is allowed here: equals, hashCode and both toString forms each handle a missing key id
     * as its own case.
     */
    private Long keyId;


    public DeleteKeyRequestMessage() {
    }

    /**
     * super(object) copies the inherited request fields before keyId is taken over. The Long
     * reference is shared, and a Long value cannot change. object must not be null, since
     * object.keyId is read.
     */
    public DeleteKeyRequestMessage(DeleteKeyRequestMessage object) {
        super(object);
        this.keyId = object.keyId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is used rather than a class comparison, so an instance of a subclass can
        // compare equal. super.equals then compares the inherited fields before keyId is looked
        // at.
        if (!(o instanceof DeleteKeyRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DeleteKeyRequestMessage that = (DeleteKeyRequestMessage) o;

        // The comparison is null-safe: two null keyIds match, while a null and a non-null keyId
        // never do.
        if (keyId != null ? !keyId.equals(that.keyId) : that.keyId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // keyId is folded in with the factor 31 and contributes 0 when null, which keeps the hash
        // consistent with equals. For example, a parent hash of 7 and keyId 5L give 31 * 7 + 5 =
        // 222.
        int _result = super.hashCode();
        _result = 31 * _result + (keyId != null ? keyId.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteKeyRequestMessage(");
// keyId is the only field written without a leading comma; every later field adds its own comma. A
// null field contributes no text at all.
if (keyId != null) {
  sb.append("keyId");
  sb.append("=");
  sb.append(objectToString(keyId));
}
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
    
    @Override
    public String toString(int length) {
    	int originalLength = length;
    	// A budget of 3 or less returns an empty string. This guard also keeps originalLength - 3
    	// at the end from going negative, which StringBuilder.setLength would reject with an
    	// exception.
    	if (length <= 3) {
    		return "";
    	}
    	// The running budget starts one above the requested length. It shrinks by the length of
    	// every piece appended, so each objectToString call is handed only the characters still
    	// left.
    	length += 1;
    	StringBuilder sb = new StringBuilder();
    	String str = "<DeleteKeyRequestMessage(";
    	sb.append(str);
    	length -= str.length();
		if (keyId != null) {
		  sb.append("keyId");
		  sb.append("=");
		  length -= ("keyId" + "=").length();
		  // The value is rendered with whatever budget remains. The length of the text actually
		  // returned is what gets subtracted next.
		  str = objectToString(keyId, length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getSchemaName() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("schemaName");
		  sb.append("=");
		  length -= ("schemaName" + "=").length();
		  str = objectToString(getSchemaName(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getWlEnvironmentKey() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("wlEnvironmentKey");
		  sb.append("=");
		  length -= ("wlEnvironmentKey" + "=").length();
		  str = objectToString(getWlEnvironmentKey(), length);
		  sb.append(str);
		  length -= str.length();
		}
		if (getClientVersion() != null) {
		  sb.append(",");
		  length -= 1;
		  sb.append("clientVersion");
		  sb.append("=");
		  length -= ("clientVersion" + "=").length();
		  str = objectToString(getClientVersion(), length);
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
        // When the built text exceeds the requested length, it is cut to originalLength - 3 and
        // "..." is appended, so the result is exactly originalLength long. For example, a request
        // for 40 characters with a 95-character build keeps 37 characters plus the ellipsis.
        if (sb.length() > originalLength) {
        	sb.setLength(originalLength - 3);
        	sb.append("...");
        }
        return sb.toString();
    }
}
