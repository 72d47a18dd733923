/*
 * Maps the thirteen fields of a LoadKeyFileHeaderByKeyHashRequestMessage to short codes for the
 * DirectInvocationHandler base. The layout matches the key-by-id request, except that the first
 * field, keyHash, is a String rather than a Long. As a result, the same code, -32768, is read and
 * cast as a different type in each handler. init registers names, codes and types, getFieldValue
 * and setFieldValue switch on those codes to the accessors, and createNewInstance returns a new
 * message.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyFileHeaderByKeyHashRequestMessage extends DirectInvocationHandler<LoadKeyFileHeaderByKeyHashRequestMessage>  {

	/**
	 * Fixed serialization version for this handler class.
	 */
	private static final long serialVersionUID = 221999999076151162L;
	
	/**
	 * Codes start at Short.MIN_VALUE and rise by one per field: keyHash is -32768, schemaName is
	 * -32767, and so on up to timestamp at -32768 + 12 = -32756.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void init() {
		FieldInfo fi = new FieldInfo("keyHash", (short) -32768, String.class);
		addField(fi);
		fi = new FieldInfo("schemaName", (short) -32767, String.class);
		addField(fi);
		fi = new FieldInfo("wlEnvironmentKey", (short) -32766, String.class);
		addField(fi);
		fi = new FieldInfo("clientVersion", (short) -32765, Long.class);
		addField(fi);
		fi = new FieldInfo("userName", (short) -32764, String.class);
		addField(fi);
		fi = new FieldInfo("sessionId", (short) -32763, String.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short) -32762, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -32761, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) -32760, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) -32759, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) -32758, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -32757, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -32756, Long.class);
		addField(fi);
	}

	/**
	 * Switches on the code to the matching getter; for example, -32762 yields getSynchRequestId().
	 * A code outside -32768..-32756 returns null.
	 */
	@Override
	public Object getFieldValue(short fieldCode, LoadKeyFileHeaderByKeyHashRequestMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				return msgObject.getKeyHash();
			}
			case -32767:{
				return msgObject.getSchemaName();
			}
			case -32766:{
				return msgObject.getWlEnvironmentKey();
			}
			case -32765:{
				return msgObject.getClientVersion();
			}
			case -32764:{
				return msgObject.getUserName();
			}
			case -32763:{
				return msgObject.getSessionId();
			}
			case -32762:{
				return msgObject.getSynchRequestId();
			}
			case -32761:{
				return msgObject.getUserId();
			}
			case -32760:{
				return msgObject.getRequestId();
			}
			case -32759:{
				return msgObject.getAccountLoginId();
			}
			case -32758:{
				return msgObject.getSourceNode();
			}
			case -32757:{
				return msgObject.getSourceServiceType();
			}
			case -32756:{
				return msgObject.getTimestamp();
			}
		}
		return null;
	}	
	
	/**
	 * The switch has no cases, so every code returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldCode, LoadKeyFileHeaderByKeyHashRequestMessage msgObject) {
		switch (fieldCode) { 
		}
		return null;
	}
	
	/**
	 * Each case casts to the type registered in init: String for keyHash, and Long for
	 * clientVersion, synchRequestId and timestamp. A wrongly typed value throws
	 * ClassCastException, and an unmatched code leaves the message unchanged.
	 */
	@Override
	public void setFieldValue(short fieldCode, Object value, LoadKeyFileHeaderByKeyHashRequestMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				msgObject.setKeyHash((java.lang.String)value);
				break;
			}
			case -32767:{
				msgObject.setSchemaName((java.lang.String)value);
				break;
			}
			case -32766:{
				msgObject.setWlEnvironmentKey((java.lang.String)value);
				break;
			}
			case -32765:{
				msgObject.setClientVersion((java.lang.Long)value);
				break;
			}
			case -32764:{
				msgObject.setUserName((java.lang.String)value);
				break;
			}
			case -32763:{
				msgObject.setSessionId((java.lang.String)value);
				break;
			}
			case -32762:{
				msgObject.setSynchRequestId((java.lang.Long)value);
				break;
			}
			case -32761:{
				msgObject.setUserId((java.lang.String)value);
				break;
			}
			case -32760:{
				msgObject.setRequestId((java.lang.String)value);
				break;
			}
			case -32759:{
				msgObject.setAccountLoginId((java.lang.String)value);
				break;
			}
			case -32758:{
				msgObject.setSourceNode((java.lang.String)value);
				break;
			}
			case -32757:{
				msgObject.setSourceServiceType((java.lang.String)value);
				break;
			}
			case -32756:{
				msgObject.setTimestamp((java.lang.Long)value);
				break;
			}
		}
	}

	/**
	 * The switch has no cases, so the bytes are ignored for every code.
	 */
	@Override
	public void setCompressedFieldValue(short fieldCode, byte[] value, LoadKeyFileHeaderByKeyHashRequestMessage msgObject) {
		switch (fieldCode) {
		}
	}
	
	/**
	 * Returns a new message from the no-argument constructor on each call.
	 */
	@Override
	public LoadKeyFileHeaderByKeyHashRequestMessage createNewInstance() {
		return new LoadKeyFileHeaderByKeyHashRequestMessage();
	}
}
