/*
 * Maps the thirteen fields of a LoadKeyByIdRequestMessage to short field codes for the binary
 * protocol's DirectInvocationHandler base. init registers each field's name, code and value type
 * through addField. getFieldValue and setFieldValue then switch on the same codes to call the
 * message's getters and setters, and createNewInstance supplies a new message object. A code is
 * the only link between a registered field and its accessor, so the codes in init and in both
 * switches must stay in step.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyByIdRequestMessage extends DirectInvocationHandler<LoadKeyByIdRequestMessage>  {

	/**
	 * Fixed serialization version for this handler class, so the class keeps the same version from
	 * one build to the next as long as this value is left alone.
	 */
	private static final long serialVersionUID = 222000000368408181L;
	
	/**
	 * FieldInfo is used as a raw type here, which is why these warnings are suppressed. Codes run
	 * consecutively from Short.MIN_VALUE (-32768) in declaration order, so keyId is -32768 and
	 * timestamp, the thirteenth field, is -32768 + 12 = -32756.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void init() {
		FieldInfo fi = new FieldInfo("keyId", (short) -32768, Long.class);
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
	 * Returns the field that the code names; for example, -32765 yields getClientVersion(). A code
	 * not registered in init falls out of the switch and yields null, the same result as a field
	 * whose value is null.
	 */
	@Override
	public Object getFieldValue(short fieldCode, LoadKeyByIdRequestMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				return msgObject.getKeyId();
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
	 * The switch has no cases, so every field code returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldCode, LoadKeyByIdRequestMessage msgObject) {
		switch (fieldCode) { 
		}
		return null;
	}
	
	/**
	 * Casts the value to the type registered for the code in init and passes it to the setter. A
	 * value of another type throws ClassCastException, a null value passes the cast, and an
	 * unknown code changes nothing.
	 */
	@Override
	public void setFieldValue(short fieldCode, Object value, LoadKeyByIdRequestMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				msgObject.setKeyId((java.lang.Long)value);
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
	public void setCompressedFieldValue(short fieldCode, byte[] value, LoadKeyByIdRequestMessage msgObject) {
		switch (fieldCode) {
		}
	}
	
	/**
	 * Returns a fresh message from its no-argument constructor on every call.
	 */
	@Override
	public LoadKeyByIdRequestMessage createNewInstance() {
		return new LoadKeyByIdRequestMessage();
	}
}
