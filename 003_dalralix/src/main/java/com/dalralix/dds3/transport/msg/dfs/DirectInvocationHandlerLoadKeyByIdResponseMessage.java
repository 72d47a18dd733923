/*
 * Maps the twelve fields of a LoadKeyByIdResponseMessage to short field codes for the
 * DirectInvocationHandler base. init registers each field's name, code and type, getFieldValue and
 * setFieldValue send those codes to the message's accessors, and createNewInstance builds a new
 * message. The first field carries a StorageKey object rather than a String or Long. Codes belong
 * to this message alone: userName is -32765 here but -32764 in the request handler, because the
 * response has three fields ahead of it where the request has four.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyByIdResponseMessage extends DirectInvocationHandler<LoadKeyByIdResponseMessage>  {

	/**
	 * Fixed serialization version for this handler class.
	 */
	private static final long serialVersionUID = 221999997956155433L;
	
	/**
	 * Twelve codes run from -32768 up to -32757, one per field in declaration order. key is
	 * registered as StorageKey, the type that setFieldValue casts to on input.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void init() {
		FieldInfo fi = new FieldInfo("key", (short) -32768, StorageKey.class);
		addField(fi);
		fi = new FieldInfo("responseResult", (short) -32767, String.class);
		addField(fi);
		fi = new FieldInfo("serverVersion", (short) -32766, Long.class);
		addField(fi);
		fi = new FieldInfo("userName", (short) -32765, String.class);
		addField(fi);
		fi = new FieldInfo("sessionId", (short) -32764, String.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short) -32763, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -32762, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) -32761, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) -32760, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) -32759, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -32758, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -32757, Long.class);
		addField(fi);
	}

	/**
	 * Switches on the code to the matching getter. An unknown code returns null, so a caller
	 * cannot tell it apart from a field whose value is null.
	 */
	@Override
	public Object getFieldValue(short fieldCode, LoadKeyByIdResponseMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				return msgObject.getKey();
			}
			case -32767:{
				return msgObject.getResponseResult();
			}
			case -32766:{
				return msgObject.getServerVersion();
			}
			case -32765:{
				return msgObject.getUserName();
			}
			case -32764:{
				return msgObject.getSessionId();
			}
			case -32763:{
				return msgObject.getSynchRequestId();
			}
			case -32762:{
				return msgObject.getUserId();
			}
			case -32761:{
				return msgObject.getRequestId();
			}
			case -32760:{
				return msgObject.getAccountLoginId();
			}
			case -32759:{
				return msgObject.getSourceNode();
			}
			case -32758:{
				return msgObject.getSourceServiceType();
			}
			case -32757:{
				return msgObject.getTimestamp();
			}
		}
		return null;
	}	
	
	/**
	 * The switch has no cases, so every code returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldCode, LoadKeyByIdResponseMessage msgObject) {
		switch (fieldCode) { 
		}
		return null;
	}
	
	/**
	 * -32768 expects a StorageKey and -32767 a String. Each value is cast to its registered type
	 * before the setter is called, so a mismatched type throws ClassCastException, while null is
	 * passed to the setter and an unknown code does nothing.
	 */
	@Override
	public void setFieldValue(short fieldCode, Object value, LoadKeyByIdResponseMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				msgObject.setKey((com.dalralix.dds3.transport.msg.dfs.StorageKey)value);
				break;
			}
			case -32767:{
				msgObject.setResponseResult((java.lang.String)value);
				break;
			}
			case -32766:{
				msgObject.setServerVersion((java.lang.Long)value);
				break;
			}
			case -32765:{
				msgObject.setUserName((java.lang.String)value);
				break;
			}
			case -32764:{
				msgObject.setSessionId((java.lang.String)value);
				break;
			}
			case -32763:{
				msgObject.setSynchRequestId((java.lang.Long)value);
				break;
			}
			case -32762:{
				msgObject.setUserId((java.lang.String)value);
				break;
			}
			case -32761:{
				msgObject.setRequestId((java.lang.String)value);
				break;
			}
			case -32760:{
				msgObject.setAccountLoginId((java.lang.String)value);
				break;
			}
			case -32759:{
				msgObject.setSourceNode((java.lang.String)value);
				break;
			}
			case -32758:{
				msgObject.setSourceServiceType((java.lang.String)value);
				break;
			}
			case -32757:{
				msgObject.setTimestamp((java.lang.Long)value);
				break;
			}
		}
	}

	/**
	 * The switch has no cases, so the bytes are ignored for every code.
	 */
	@Override
	public void setCompressedFieldValue(short fieldCode, byte[] value, LoadKeyByIdResponseMessage msgObject) {
		switch (fieldCode) {
		}
	}
	
	/**
	 * Returns a new message from the no-argument constructor.
	 */
	@Override
	public LoadKeyByIdResponseMessage createNewInstance() {
		return new LoadKeyByIdResponseMessage();
	}
}
