package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Binds CreateCommunityAccountLinkRequestMessage fields to short IDs. IDs registered in init must
 * match the cases in both switches, or the field is skipped on set and reads back as null.
 */
public class DirectInvocationHandlerCreateCommunityAccountLinkRequestMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<CreateCommunityAccountLinkRequestMessage> {
  
	/**
	 * Java serialization compares this value between stream and class, so changing it makes
	 * instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 222000000799769088L;


	/** Initialisation of field list.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void init() {
	  FieldInfo<?> fi;
		// Every field here is a String or Long wrapper, so each can be null. From userName on, IDs
		// and types match the other request handlers, for example userName 14530.
		fi = new FieldInfo("communityUserName", (short) -22506, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("communityUserPassword", (short) -31928, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("wlEnvironmentKey", (short) -28222, java.lang.String.class);
		addField(fi);
		// clientVersion uses ID -2729, which is also used in
		// CreateFileHeaderChunkedRequestMessage.
		fi = new FieldInfo("clientVersion", (short) -2729, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("userName", (short) 14530, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -31160, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
		addField(fi);
	}
	
	/** Creates new instance of message CreateCommunityAccountLinkRequestMessage.
	 */
	@Override
	public CreateCommunityAccountLinkRequestMessage createNewInstance() {
		return new CreateCommunityAccountLinkRequestMessage();
	}
	

	/** Sets the message field value.
	 * @param fieldNameId - unique field ID.
	 * @param value - actual value
	 * @param message - message to set to.
	 */
	@Override
	public void setFieldValue(short fieldNameId, Object value, CreateCommunityAccountLinkRequestMessage message) {
		switch (fieldNameId) {
			case -22506: //##COMMUNITYUSERNAME
				// Each cast needs exactly the registered type; any other type throws
				// ClassCastException.
				message.setCommunityUserName((java.lang.String) value);
				break;
			case -31928: //##COMMUNITYUSERPASSWORD
				message.setCommunityUserPassword((java.lang.String) value);
				break;
			case -28222: //##WLENVIRONMENTKEY
				message.setWlEnvironmentKey((java.lang.String) value);
				break;
			case -2729: //##CLIENTVERSION
				message.setClientVersion((java.lang.Long) value);
				break;
			case 14530: //##USERNAME
				message.setUserName((java.lang.String) value);
				break;
			case 28132: //##SESSIONID
				message.setSessionId((java.lang.String) value);
				break;
			case -29489: //##SYNCHREQUESTID
				message.setSynchRequestId((java.lang.Long) value);
				break;
			case -31160: //##USERID
				message.setUserId((java.lang.String) value);
				break;
			case 17261: //##REQUESTID
				message.setRequestId((java.lang.String) value);
				break;
			case 9208: //##ACCOUNTLOGINID
				message.setAccountLoginId((java.lang.String) value);
				break;
			case 15729: //##SOURCENODE
				message.setSourceNode((java.lang.String) value);
				break;
			case -23478: //##SOURCESERVICETYPE
				message.setSourceServiceType((java.lang.String) value);
				break;
			case -28332: //##TIMESTAMP
				message.setTimestamp((java.lang.Long) value);
				break;
			case -23568: //##COUNTER
				message.setCounter((java.lang.Long) value);
				break;
			// An unknown ID is ignored without error.
			default:
				break;
		}
	}

	/** Compressed field set is not supported in this class; the value is ignored.
	 */
	@Override
	public void setCompressedFieldValue(short fieldNameId, byte[] value, CreateCommunityAccountLinkRequestMessage message) {
		// There are no case labels, so every ID falls through and the bytes are dropped.
		switch (fieldNameId) {
		}
	}

	/** Lazy decoding field set is not supported in this class; the value is ignored.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldNameId, byte[] value, CreateCommunityAccountLinkRequestMessage message) {
		// There are no case labels, so lazy-decoded bytes are dropped for every ID.
		switch (fieldNameId) {
		}
	}

	/** Gets given message field value.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Value of given field.
	 */
	@Override
	public Object getFieldValue(short fieldNameId, CreateCommunityAccountLinkRequestMessage message) {
		switch (fieldNameId) {
			case -22506: //##COMMUNITYUSERNAME
				return message.getCommunityUserName();
			case -31928: //##COMMUNITYUSERPASSWORD
				return message.getCommunityUserPassword();
			case -28222: //##WLENVIRONMENTKEY
				return message.getWlEnvironmentKey();
			case -2729: //##CLIENTVERSION
				return message.getClientVersion();
			case 14530: //##USERNAME
				return message.getUserName();
			case 28132: //##SESSIONID
				return message.getSessionId();
			case -29489: //##SYNCHREQUESTID
				return message.getSynchRequestId();
			case -31160: //##USERID
				return message.getUserId();
			case 17261: //##REQUESTID
				return message.getRequestId();
			case 9208: //##ACCOUNTLOGINID
				return message.getAccountLoginId();
			case 15729: //##SOURCENODE
				return message.getSourceNode();
			case -23478: //##SOURCESERVICETYPE
				return message.getSourceServiceType();
			case -28332: //##TIMESTAMP
				return message.getTimestamp();
			case -23568: //##COUNTER
				return message.getCounter();
			// null is returned both for an unknown ID and for an unset field.
			default:
				return null;
		}
	}

	/** Get given compressed field value.
	 * Not supported in this class.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Always null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldNameId, CreateCommunityAccountLinkRequestMessage message) {
		switch (fieldNameId) {
		}
		return null;
	}

	/** Get given lazy decoding field value.
	 * Not supported in this class.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Always null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldNameId, CreateCommunityAccountLinkRequestMessage message) {
		switch (fieldNameId) {
		}
		return null;
	}
  
}
