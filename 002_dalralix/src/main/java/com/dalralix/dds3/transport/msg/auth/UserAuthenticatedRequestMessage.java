/*
 * Carries a user name, a session id, a destination string and a flag for that destination on top
 * of the fields inherited from ProtocolMessage. The copy constructor, equals and hashCode each
 * handle the inherited state through the superclass first and then the four fields in declaration
 * order, so a field added later needs a line in all three and in both toString methods. toString
 * lists the non-null fields and always the flag. toString(int) produces the same text with a
 * running character budget and cuts the result to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerUserAuthenticatedRequestMessage.class)
public class UserAuthenticatedRequestMessage extends ProtocolMessage {
	
	/**
	 * Fixed identifier for Java serialization; changing it makes instances serialized under the
	 * old value unreadable.
	 */
	private static final long serialVersionUID = 110999998579152860L;
	
	private String userName;
	private String sessionId;
	/**
	 * Null when unset; equals, hashCode and both renderings accept null here as a normal value, as
	 * they do for the other two Strings.
	 */
	private String respondToDestination;
	/**
	 * Primitive, so it is false on a new message and, unlike the String fields, is never skipped
	 * when printed.
	 */
	private boolean respondToTopic;

    public UserAuthenticatedRequestMessage() {
    }

    /**
     * Builds a field-by-field copy: the superclass copy constructor handles inherited state, then
     * the three String references and the flag are copied; sharing the Strings is harmless because
     * they are immutable.
     */
    public UserAuthenticatedRequestMessage(UserAuthenticatedRequestMessage object) {
        super(object);
        this.userName = object.userName;
        this.sessionId = object.sessionId;
        this.respondToDestination = object.respondToDestination;
        this.respondToTopic = object.respondToTopic;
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

	public String getRespondToDestination() {
		return respondToDestination;
	}

    public void setRespondToDestination(String respondToDestination) {
        this.respondToDestination = respondToDestination;
    }

	public boolean isRespondToTopic() {
		return respondToTopic;
	}

    public void setRespondToTopic(boolean respondToTopic) {
        this.respondToTopic = respondToTopic;
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof makes equals(null) return false and accepts subclasses, and the inherited
		// fields are compared by super.equals before any field here.
		if (!(o instanceof UserAuthenticatedRequestMessage)) return false;
		if (!super.equals(o)) return false;

		UserAuthenticatedRequestMessage that = (UserAuthenticatedRequestMessage) o;

		if (userName != null ? !userName.equals(that.userName) : that.userName != null) return false;
		if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) return false;
		// Each String is compared null-safely: both null counts as equal, one null and one set
		// does not.
		if (respondToDestination != null ? !respondToDestination.equals(that.respondToDestination) : that.respondToDestination != null)
			return false;
		if (respondToTopic != that.respondToTopic) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (userName != null ? userName.hashCode() : 0);
		result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
		result = 31 * result + (respondToDestination != null ? respondToDestination.hashCode() : 0);
		// The flag adds 1 or 0, matching the direct comparison in equals. A message with all three
		// Strings null and the flag false hashes to 31*31*31*31 times the superclass hash.
		result = 31 * result + (respondToTopic ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<UserAuthenticatedRequestMessage(");
		
		// userName carries no leading comma but later fields do, so with userName null the text
		// opens with a comma right after the parenthesis.
		if (userName != null) {
			sb.append("userName").append("=").append(objectToString(userName));
		}
		
		if (sessionId != null) {
			sb.append(",").append("sessionId").append("=").append(objectToString(sessionId));
		}
		
		if (respondToDestination != null) {
			sb.append(",").append("respondToDestination").append("=").append(objectToString(respondToDestination));
		}
		
		// Appended unconditionally because a primitive cannot be null, so every full rendering
		// contains respondToTopic=.
		sb.append(",").append("respondToTopic").append("=").append(objectToString(respondToTopic));
		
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
		// Budgets of 3 or less give an empty string. Above that, the final cut keeps at least one
		// character before the ellipsis.
		if (length <= 3) {
			return "";
		}
		// The running budget is one above the request and is reduced by the exact length of every
		// piece appended, so each objectToString call gets the room still left, which may already
		// be zero or negative.
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<UserAuthenticatedRequestMessage(";
		sb.append(str);
		length -= str.length();
				
		if (userName != null) {
			sb.append("userName").append("=");
			// 9 is the length of userName=. Each later subtraction likewise equals its label plus
			// the equals sign, with a separate 1 for the comma, so renaming a label means changing
			// its number.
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
		
		if (respondToDestination != null) {
			sb.append(",");
			length -= 1;
			sb.append("respondToDestination").append("=");
			length -= 21;
			str = objectToString(respondToDestination, length);
			sb.append(str);
			length -= str.length();
		}
		
		// Unconditional as in toString(): the comma, the 15-character label respondToTopic= and
		// the flag text always consume budget.
		sb.append(",");
		length -= 1;
		sb.append("respondToTopic").append("=");
		length -= 15;
		str = objectToString(respondToTopic, length);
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
		// The limit is enforced only here. For example, toString(40) with userName set has a
		// 33-character prefix plus 9 for userName=, which already exceeds 40, so the builder is
		// cut to 37 characters and "..." is appended, giving exactly 40.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
