/*
 * Defines a response message that adds three nullable values to AbstractStorageResponseMessage: a
 * community user name, a community user id and a CommunityAccountLink. The copy constructor,
 * equals and hashCode each handle these three fields on top of the superclass result, so two
 * responses match only when the inherited state and all three values match, with null equal only
 * to null. toString() lists this class's fields first and the inherited response and header fields
 * after, skipping nulls. toString(int) builds the same listing and cuts it to a character budget,
 * ending in "..." when it is too long.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler (DirectInvocationHandlerLoadCommunityUserResponseMessage.class)
public class LoadCommunityUserResponseMessage extends AbstractStorageResponseMessage {

	private static final long serialVersionUID = 110999998163290971L;

	// All three fields start as null and may stay null; equals, hashCode and both toString methods
	// each handle null as a distinct value.
	private String communityUserName;
	private Long communityUserId;
	private CommunityAccountLink communityAccountLink;

	public LoadCommunityUserResponseMessage() {
	}

	// Field values are assigned directly, so the new message holds the same CommunityAccountLink
	// object as the source, and a change made inside that object shows in both. The String and
	// Long values are immutable, so sharing them has no such effect.
	public LoadCommunityUserResponseMessage(LoadCommunityUserResponseMessage object) {
		super(object);
		communityUserName = object.communityUserName;
		communityUserId = object.communityUserId;
		communityAccountLink = object.communityAccountLink;
	}

	public String getCommunityUserName() {
		return communityUserName;
	}

	public void setCommunityUserName(String communityUserName) {
		this.communityUserName = communityUserName;
	}

	public Long getCommunityUserId() {
		return communityUserId;
	}

	public void setCommunityUserId(Long communityUserId) {
		this.communityUserId = communityUserId;
	}

	public CommunityAccountLink getCommunityAccountLink() {
		return communityAccountLink;
	}

	public void setCommunityAccountLink(CommunityAccountLink communityAccountLink) {
		this.communityAccountLink = communityAccountLink;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LoadCommunityUserResponseMessage)) {
			return false;
		}
		// Superclass state is checked before the local fields, so a mismatch there returns false
		// without comparing them.
		if (!super.equals(o)) {
			return false;
		}
		LoadCommunityUserResponseMessage that = (LoadCommunityUserResponseMessage) o;
		// Each comparison is null-safe: two nulls count as equal, a null against a non-null value
		// does not, and otherwise the field's own equals decides.
		if (communityUserName != null ? !communityUserName.equals(that.communityUserName)
				: that.communityUserName != null) {
			return false;
		}
		if (communityUserId != null ? !communityUserId.equals(that.communityUserId) : that.communityUserId != null) {
			return false;
		}
		if (communityAccountLink != null ? !communityAccountLink.equals(that.communityAccountLink)
				: that.communityAccountLink != null) {
			return false;
		}
		return true;
    }

	@Override
    public int hashCode() {
        int _result = super.hashCode();
        // This is the standard 31-multiplier fold over the same fields that equals uses, with null
        // contributing 0. Example: super hash h, name null, id 5L and link null give ((31·h +
        // 0)·31 + 5)·31 + 0 = 29791·h + 155, computed in int arithmetic that wraps on overflow.
        _result = 31 * _result + (communityUserName != null ? communityUserName.hashCode() : 0);
        _result = 31 * _result + (communityUserId != null ? communityUserId.hashCode() : 0);
        _result = 31 * _result + (communityAccountLink != null ? communityAccountLink.hashCode() : 0);
        return _result;
    }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<LoadCommunityUserResponseMessage(");
		// communityUserName goes first without a comma; every later field is prefixed with one,
		// and null fields are omitted along with their names.
		if (communityUserName != null) {
			sb.append("communityUserName");
			sb.append("=");
			sb.append(objectToString(communityUserName));
		}
		if (communityUserId != null) {
			sb.append(",");
			sb.append("communityUserId");
			sb.append("=");
			sb.append(objectToString(communityUserId));
		}
		if (communityAccountLink != null) {
			sb.append(",");
			sb.append("communityAccountLink");
			sb.append("=");
			sb.append(objectToString(communityAccountLink));
		}
		// Inherited response and header fields follow this class's own fields, in a fixed order.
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

	@Override
	public String toString(int length) {
		int originalLength = length;
		// A budget of 3 or less returns empty text, which also keeps setLength(originalLength - 3)
		// below from getting a negative argument.
		if (length <= 3) {
			return "";
		}
		// The working budget starts one above the request and drives only the limits passed to
		// objectToString; originalLength alone decides the final cut.
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<LoadCommunityUserResponseMessage(";
		sb.append(str);
		length -= str.length();
		if (communityUserName != null) {
			sb.append("communityUserName");
			sb.append("=");
			length -= "communityUserName".length() + "=".length();
			str = objectToString(communityUserName, length);
			sb.append(str);
			length -= str.length();
		}
		if (communityUserId != null) {
			sb.append(",");
			// Unlike the first field, each later one spends one budget character on its comma
			// before the name and '=' are charged.
			length--;
			sb.append("communityUserId");
			sb.append("=");
			length -= "communityUserId".length() + "=".length();
			// objectToString gets whatever budget remains after every piece appended so far, and
			// the length of its result is then subtracted, so later fields get smaller limits,
			// down to zero or below.
			str = objectToString(communityUserId, length);
			sb.append(str);
			length -= str.length();
		}
		if (communityAccountLink != null) {
			sb.append(",");
			length--;
			sb.append("communityAccountLink");
			sb.append("=");
			length -= "communityAccountLink".length() + "=".length();
			str = objectToString(communityAccountLink, length);
			sb.append(str);
			length -= str.length();
		}
		if (getResponseResult() != null) {
			sb.append(",");
			length--;
			sb.append("responseResult");
			sb.append("=");
			length -= "responseResult".length() + "=".length();
			str = objectToString(getResponseResult(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getServerVersion() != null) {
			sb.append(",");
			length--;
			sb.append("serverVersion");
			sb.append("=");
			length -= "serverVersion".length() + "=".length();
			str = objectToString(getServerVersion(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserName() != null) {
			sb.append(",");
			length--;
			sb.append("userName");
			sb.append("=");
			length -= "userName".length() + "=".length();
			str = objectToString(getUserName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSessionId() != null) {
			sb.append(",");
			length--;
			sb.append("sessionId");
			sb.append("=");
			length -= "sessionId".length() + "=".length();
			str = objectToString(getSessionId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId");
			sb.append("=");
			length -= "synchRequestId".length() + "=".length();
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId");
			sb.append("=");
			length -= "userId".length() + "=".length();
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId");
			sb.append("=");
			length -= "requestId".length() + "=".length();
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId");
			sb.append("=");
			length -= "accountLoginId".length() + "=".length();
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode");
			sb.append("=");
			length -= "sourceNode".length() + "=".length();
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= "sourceServiceType".length() + "=".length();
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length--;
			sb.append("timestamp");
			sb.append("=");
			length -= "timestamp".length() + "=".length();
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		str = ")>";
		sb.append(str);
		length -= str.length();
		// The final text never exceeds originalLength. Example: a length of 50 and a 120-character
		// build keep the first 47 characters plus "...", 50 in all; a build of 50 or fewer
		// characters is returned unchanged.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
