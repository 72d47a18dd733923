/*
 * Maps the fifteen fields of a LoadKeyedFilesRequestMessage to short codes for the
 * DirectInvocationHandler base. Three String fields specific to this request come first:
 * fileContentTypeIdies, folderContentTypeIdies and filterMask. They push the shared fields down,
 * so schemaName is -32765 here against -32767 in the key-by-id request. init registers names,
 * codes and types, getFieldValue and setFieldValue switch on the same codes to the accessors, and
 * createNewInstance returns a new message. A code added to init but missing from a switch would be
 * registered with no accessor behind it.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyedFilesRequestMessage extends DirectInvocationHandler<LoadKeyedFilesRequestMessage>  {

	/**
	 * Fixed serialization version for this handler class.
	 */
	private static final long serialVersionUID = 221999998511075941L;
	
	/**
	 * Fifteen consecutive codes start at -32768; timestamp, the fifteenth, is -32768 + 14 =
	 * -32754. Only clientVersion, synchRequestId and timestamp are registered as Long, and every
	 * other field is a String.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void init() {
		FieldInfo fi = new FieldInfo("fileContentTypeIdies", (short) -32768, String.class);
		addField(fi);
		fi = new FieldInfo("folderContentTypeIdies", (short) -32767, String.class);
		addField(fi);
		fi = new FieldInfo("filterMask", (short) -32766, String.class);
		addField(fi);
		fi = new FieldInfo("schemaName", (short) -32765, String.class);
		addField(fi);
		fi = new FieldInfo("wlEnvironmentKey", (short) -32764, String.class);
		addField(fi);
		fi = new FieldInfo("clientVersion", (short) -32763, Long.class);
		addField(fi);
		fi = new FieldInfo("userName", (short) -32762, String.class);
		addField(fi);
		fi = new FieldInfo("sessionId", (short) -32761, String.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short) -32760, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -32759, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) -32758, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) -32757, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) -32756, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -32755, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -32754, Long.class);
		addField(fi);
	}

	/**
	 * Switches on the code to the matching getter; for example, -32766 returns getFilterMask().
	 * Any code outside -32768..-32754 returns null.
	 */
	@Override
	public Object getFieldValue(short fieldCode, LoadKeyedFilesRequestMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				return msgObject.getFileContentTypeIdies();
			}
			case -32767:{
				return msgObject.getFolderContentTypeIdies();
			}
			case -32766:{
				return msgObject.getFilterMask();
			}
			case -32765:{
				return msgObject.getSchemaName();
			}
			case -32764:{
				return msgObject.getWlEnvironmentKey();
			}
			case -32763:{
				return msgObject.getClientVersion();
			}
			case -32762:{
				return msgObject.getUserName();
			}
			case -32761:{
				return msgObject.getSessionId();
			}
			case -32760:{
				return msgObject.getSynchRequestId();
			}
			case -32759:{
				return msgObject.getUserId();
			}
			case -32758:{
				return msgObject.getRequestId();
			}
			case -32757:{
				return msgObject.getAccountLoginId();
			}
			case -32756:{
				return msgObject.getSourceNode();
			}
			case -32755:{
				return msgObject.getSourceServiceType();
			}
			case -32754:{
				return msgObject.getTimestamp();
			}
		}
		return null;
	}	
	
	/**
	 * The switch has no cases, so every code returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldCode, LoadKeyedFilesRequestMessage msgObject) {
		switch (fieldCode) { 
		}
		return null;
	}
	
	/**
	 * Casts each value to its registered type before calling the setter, so a Long sent for
	 * filterMask would throw ClassCastException. Null values pass the cast, and unknown codes
	 * leave the message untouched.
	 */
	@Override
	public void setFieldValue(short fieldCode, Object value, LoadKeyedFilesRequestMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				msgObject.setFileContentTypeIdies((java.lang.String)value);
				break;
			}
			case -32767:{
				msgObject.setFolderContentTypeIdies((java.lang.String)value);
				break;
			}
			case -32766:{
				msgObject.setFilterMask((java.lang.String)value);
				break;
			}
			case -32765:{
				msgObject.setSchemaName((java.lang.String)value);
				break;
			}
			case -32764:{
				msgObject.setWlEnvironmentKey((java.lang.String)value);
				break;
			}
			case -32763:{
				msgObject.setClientVersion((java.lang.Long)value);
				break;
			}
			case -32762:{
				msgObject.setUserName((java.lang.String)value);
				break;
			}
			case -32761:{
				msgObject.setSessionId((java.lang.String)value);
				break;
			}
			case -32760:{
				msgObject.setSynchRequestId((java.lang.Long)value);
				break;
			}
			case -32759:{
				msgObject.setUserId((java.lang.String)value);
				break;
			}
			case -32758:{
				msgObject.setRequestId((java.lang.String)value);
				break;
			}
			case -32757:{
				msgObject.setAccountLoginId((java.lang.String)value);
				break;
			}
			case -32756:{
				msgObject.setSourceNode((java.lang.String)value);
				break;
			}
			case -32755:{
				msgObject.setSourceServiceType((java.lang.String)value);
				break;
			}
			case -32754:{
				msgObject.setTimestamp((java.lang.Long)value);
				break;
			}
		}
	}

	/**
	 * The switch has no cases, so the bytes are ignored for every code.
	 */
	@Override
	public void setCompressedFieldValue(short fieldCode, byte[] value, LoadKeyedFilesRequestMessage msgObject) {
		switch (fieldCode) {
		}
	}
	
	/**
	 * Returns a new message from the no-argument constructor on each call.
	 */
	@Override
	public LoadKeyedFilesRequestMessage createNewInstance() {
		return new LoadKeyedFilesRequestMessage();
	}
}
