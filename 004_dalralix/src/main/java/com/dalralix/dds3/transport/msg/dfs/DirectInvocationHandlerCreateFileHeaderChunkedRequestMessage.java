package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Binds CreateFileHeaderChunkedRequestMessage fields to short IDs. IDs registered in init must
 * match the cases in both switches, or the field is skipped on set and reads back as null.
 */
public class DirectInvocationHandlerCreateFileHeaderChunkedRequestMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<CreateFileHeaderChunkedRequestMessage> {
  
	/**
	 * Java serialization compares this value between stream and class, so changing it makes
	 * instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 221999999597385265L;


	/** Initialisation of field list.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void init() {
	  FieldInfo<?> fi;
		// seqNum, lastMessage and chunkGroupId travel with each message. This class only copies
		// them in and out and applies no ordering or grouping.
		fi = new FieldInfo("name", (short) -24304, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("description", (short) 30606, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("title", (short) 21080, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("parentFolderId", (short) 10598, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("contentTypeId", (short) -27894, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("userVersion", (short) -2889, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("ownerId", (short) -11901, java.lang.Long.class);
		addField(fi);
		// grantAccessForCurrentPlatformOnly is a Boolean wrapper, so it can be null as well as
		// true or false. Its getter uses the get prefix, not is.
		fi = new FieldInfo("grantAccessForCurrentPlatformOnly", (short) -24590, java.lang.Boolean.class);
		addField(fi);
		fi = new FieldInfo("seqNum", (short) -18544, java.lang.Long.class);
		addField(fi);
		// lastMessage is primitive boolean, and its getter uses the is prefix.
		fi = new FieldInfo("lastMessage", (short) -6227, boolean.class);
		addField(fi);
		fi = new FieldInfo("chunkGroupId", (short) -28169, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("compressionMethod", (short) 3202, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("notCompressedFullFileSize", (short) 27169, java.lang.Long.class);
		addField(fi);
		// content goes through ordinary setFieldValue, even though compressionMethod and
		// notCompressedFullFileSize describe it. The compressed path in this class is empty.
		fi = new FieldInfo("content", (short) 7821, byte[].class);
		addField(fi);
		fi = new FieldInfo("wlEnvironmentKey", (short) -28222, java.lang.String.class);
		addField(fi);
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
	
	/** Creates new instance of message CreateFileHeaderChunkedRequestMessage.
	 */
	@Override
	public CreateFileHeaderChunkedRequestMessage createNewInstance() {
		return new CreateFileHeaderChunkedRequestMessage();
	}
	

	/** Sets the message field value.
	 * @param fieldNameId - unique field ID.
	 * @param value - actual value
	 * @param message - message to set to.
	 */
	@Override
	public void setFieldValue(short fieldNameId, Object value, CreateFileHeaderChunkedRequestMessage message) {
		switch (fieldNameId) {
			case -24304: //##NAME
				message.setName((java.lang.String) value);
				break;
			case 30606: //##DESCRIPTION
				message.setDescription((java.lang.String) value);
				break;
			case 21080: //##TITLE
				message.setTitle((java.lang.String) value);
				break;
			case 10598: //##PARENTFOLDERID
				message.setParentFolderId((java.lang.Long) value);
				break;
			case -27894: //##CONTENTTYPEID
				message.setContentTypeId((java.lang.Long) value);
				break;
			case -2889: //##USERVERSION
				message.setUserVersion((java.lang.String) value);
				break;
			case -11901: //##OWNERID
				message.setOwnerId((java.lang.Long) value);
				break;
			case -24590: //##GRANTACCESSFORCURRENTPLATFORMONLY
				// The cast accepts null, leaving the field unset rather than false.
				message.setGrantAccessForCurrentPlatformOnly((java.lang.Boolean) value);
				break;
			case -18544: //##SEQNUM
				message.setSeqNum((java.lang.Long) value);
				break;
			case -6227: //##LASTMESSAGE
				message.setLastMessage((java.lang.Boolean) value);
				break;
			case -28169: //##CHUNKGROUPID
				message.setChunkGroupId((java.lang.Long) value);
				break;
			case 3202: //##COMPRESSIONMETHOD
				message.setCompressionMethod((java.lang.String) value);
				break;
			case 27169: //##NOTCOMPRESSEDFULLFILESIZE
				message.setNotCompressedFullFileSize((java.lang.Long) value);
				break;
			case 7821: //##CONTENT
				// The cast passes on the array reference as given; this method makes no copy.
				message.setContent((byte[]) value);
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
	public void setCompressedFieldValue(short fieldNameId, byte[] value, CreateFileHeaderChunkedRequestMessage message) {
		// There are no case labels, so every ID falls through and the bytes are dropped; content
		// is not routed here.
		switch (fieldNameId) {
		}
	}

	/** Lazy decoding field set is not supported in this class; the value is ignored.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldNameId, byte[] value, CreateFileHeaderChunkedRequestMessage message) {
		switch (fieldNameId) {
		}
	}

	/** Gets given message field value.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Value of given field.
	 */
	@Override
	public Object getFieldValue(short fieldNameId, CreateFileHeaderChunkedRequestMessage message) {
		switch (fieldNameId) {
			case -24304: //##NAME
				return message.getName();
			case 30606: //##DESCRIPTION
				return message.getDescription();
			case 21080: //##TITLE
				return message.getTitle();
			case 10598: //##PARENTFOLDERID
				return message.getParentFolderId();
			case -27894: //##CONTENTTYPEID
				return message.getContentTypeId();
			case -2889: //##USERVERSION
				return message.getUserVersion();
			case -11901: //##OWNERID
				return message.getOwnerId();
			case -24590: //##GRANTACCESSFORCURRENTPLATFORMONLY
				// The Boolean is returned as is and may be null.
				return message.getGrantAccessForCurrentPlatformOnly();
			case -18544: //##SEQNUM
				return message.getSeqNum();
			case -6227: //##LASTMESSAGE
				// The primitive is autoboxed, so a Boolean is returned.
				return message.isLastMessage();
			case -28169: //##CHUNKGROUPID
				return message.getChunkGroupId();
			case 3202: //##COMPRESSIONMETHOD
				return message.getCompressionMethod();
			case 27169: //##NOTCOMPRESSEDFULLFILESIZE
				return message.getNotCompressedFullFileSize();
			case 7821: //##CONTENT
				// Returns whatever getContent returns; no copy is made here.
				return message.getContent();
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
	public byte[] getCompressedFieldValue(short fieldNameId, CreateFileHeaderChunkedRequestMessage message) {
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
	public byte[] getLazyDecodingFieldValue(short fieldNameId, CreateFileHeaderChunkedRequestMessage message) {
		switch (fieldNameId) {
		}
		return null;
	}
  
}
