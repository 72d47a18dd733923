/*
 * Carries a user name, a session id and an authenticated flag on top of the fields inherited from
 * ProtocolMessage. The copy constructor, equals and hashCode each handle inherited state through
 * the superclass first and then the three fields in declaration order, so any new field needs
 * matching lines in all of them and in both toString methods. toString lists the non-null fields
 * and always the flag. toString(int) renders the same text against a running character budget and
 * then cuts it to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerUserAuthenticatedResponseMessage.class)
public class UserAuthenticatedResponseMessage extends ProtocolMessage {
	
	/**
	 * Fixed identifier for Java serialization; changing it makes instances serialized under the
	 * old value unreadable.
	 */
	private static final long serialVersionUID = 110999998323815330L;
	
	private String userName;
	private String sessionId;
	/**
	 * Primitive, so it is false on a new message; false cannot be told apart from never set.
	 */
	private boolean authenticated;

    public UserAuthenticatedResponseMessage() {
    }

    /**
     * The superclass copy constructor copies inherited state; the two String references are then
     * shared, which is harmless since Strings are immutable, and the flag is copied by value.
     */
    public UserAuthenticatedResponseMessage(UserAuthenticatedResponseMessage object) {
        super(object);
        this.userName = object.userName;
        this.sessionId = object.sessionId;
        this.authenticated = object.authenticated;
    }

	public String getUserName() {
		return userName;
	}

    public void setUserName(String userName) {
        this.userName = userName;
    }

	public String getSessionId() {
		return sessionId;
	}

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

	public boolean isAuthenticated() {
		return authenticated;
	}

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof makes equals(null) return false and also accepts subclasses; super.equals
		// then compares the inherited fields.
		if (!(o instanceof UserAuthenticatedResponseMessage)) return false;
		if (!super.equals(o)) return false;

		UserAuthenticatedResponseMessage that = (UserAuthenticatedResponseMessage) o;

		if (userName != null ? !userName.equals(that.userName) : that.userName != null) return false;
		// Null-safe: two null values are equal, a null and a non-null one are not.
		if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) return false;
		// The flag is compared directly, so a true and a false response with otherwise equal
		// fields are unequal.
		if (authenticated != that.authenticated) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (userName != null ? userName.hashCode() : 0);
		result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
		// Matches equals: the flag adds 1 or 0, and null Strings add 0. With both Strings null and
		// the flag false, the result is 31*31*31 times the superclass hash.
		result = 31 * result + (authenticated ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<UserAuthenticatedResponseMessage(");
		
		// userName has no leading comma while later fields do, so with userName null the list
		// opens with a comma.
		if (userName != null) {
			sb.append("userName").append("=").append(objectToString(userName));
		}
		
		if (sessionId != null) {
			sb.append(",").append("sessionId").append("=").append(objectToString(sessionId));
		}
		
		// Written whether true or false, because a primitive cannot be null, so every full
		// rendering contains authenticated=.
		sb.append(",").append("authenticated").append("=").append(objectToString(authenticated));
		
		if (getSynchRequestId() != null) {
			sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
		}
		
		if (getUserId() != null) {
			sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
		}
		
		if (getRequestId() != null) {
			sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
		}
		
		if (getAccountLoginId() != null) {
			sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
		}
		
		if (getSourceNode() != null) {
			sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
		}
		
		if (getSourceServiceType() != null) {
			sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
		}
		
		if (getTimestamp() != null) {
			sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
		}
		
		if (getCounter() != null) {
			sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
		}
		
		sb.append(")>");
		return sb.toString();
	}

	@Override
	public String toString(int length) {
		final int originalLength = length;
		// Budgets of 3 or less return an empty string, which keeps the final cut at least one
		// character long before the ellipsis.
		if (length <= 3) {
			return "";
		}
		// The budget starts one above the request and drops by the exact length of each piece
		// appended, so every objectToString call receives only the remaining room, possibly zero
		// or negative.
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<UserAuthenticatedResponseMessage(";
		sb.append(str);
		length -= str.length();
				
		if (userName != null) {
			sb.append("userName").append("=");
			length -= 9;
			str = objectToString(userName, length);
			sb.append(str);
			length -= str.length();
		}
		
		if (sessionId != null) {
			sb.append(",");
			length -= 1;
			sb.append("sessionId").append("=");
			length -= 10;
			str = objectToString(sessionId, length);
			sb.append(str);
			length -= str.length();
		}
		
		sb.append(",");
		length -= 1;
		sb.append("authenticated").append("=");
		// 14 is the length of authenticated=. Like every label subtraction here, it must change
		// with the label text.
		length -= 14;
		str = objectToString(authenticated, length);
		sb.append(str);
		length -= str.length();
		
		if (getSynchRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId").append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getUserId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userId").append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId").append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getAccountLoginId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId").append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getSourceNode() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode").append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getSourceServiceType() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType").append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getTimestamp() != null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp").append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getCounter() != null) {
			sb.append(",");
			length -= 1;
			sb.append("counter").append("=");
			length -= 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		
		sb.append(")>");
		length -= 2;
		// The only place the limit is enforced. For example, toString(30) meets a 34-character
		// prefix, so the builder is cut to 27 characters and "..." is appended, giving exactly 30.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
