/*
 * Maps the twelve fields of a LoadKeyFileHeaderByKeyHashResponseMessage to short codes for the
 * DirectInvocationHandler base. The first field, file, holds a StorageFileHeader object. It is
 * followed by responseResult, serverVersion, and the user, session, request, source and timestamp
 * fields that the other handlers share, each moved to this message's own codes. init registers
 * names, codes and types, getFieldValue and setFieldValue switch on those codes to the accessors,
 * and createNewInstance returns a new message.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyFileHeaderByKeyHashResponseMessage extends DirectInvocationHandler<LoadKeyFileHeaderByKeyHashResponseMessage>  {

	/**
	 * Fixed serialization version for this handler class.
	 */
	private static final long serialVersionUID = 222000000845860804L;
	
	/**
	 * Twelve codes run from -32768 to -32757. timestamp is -32768 + 11 = -32757, one lower than in
	 * the matching request, which has one more field.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void init() {
		FieldInfo fi = new FieldInfo("file", (short) -32768, StorageFileHeader.class);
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
	 * Switches on the code to the matching getter; for example, -32768 yields the
	 * StorageFileHeader from getFile(). Unknown codes fall through to null.
	 */
	@Override
	public Object getFieldValue(short fieldCode, LoadKeyFileHeaderByKeyHashResponseMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				return msgObject.getFile();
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
	public byte[] getCompressedFieldValue(short fieldCode, LoadKeyFileHeaderByKeyHashResponseMessage msgObject) {
		switch (fieldCode) { 
		}
		return null;
	}
	
	/**
	 * The value for -32768 must be a StorageFileHeader and is cast before setFile is called. Every
	 * case casts this way, so a mismatched type throws ClassCastException, while an unmatched code
	 * does nothing.
	 */
	@Override
	public void setFieldValue(short fieldCode, Object value, LoadKeyFileHeaderByKeyHashResponseMessage msgObject) {
		switch (fieldCode) {
			case -32768:{
				msgObject.setFile((com.dalralix.dds3.transport.msg.dfs.StorageFileHeader)value);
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
	public void setCompressedFieldValue(short fieldCode, byte[] value, LoadKeyFileHeaderByKeyHashResponseMessage msgObject) {
		switch (fieldCode) {
		}
	}
	
	/**
	 * Returns a new message from the no-argument constructor.
	 */
	@Override
	public LoadKeyFileHeaderByKeyHashResponseMessage createNewInstance() {
		return new LoadKeyFileHeaderByKeyHashResponseMessage();
	}
}
