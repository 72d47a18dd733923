/*
 * Maps each field of MoveFileHeaderRequestMessage to a short numeric id, so the binary protocol
 * layer can read and write the message by id through direct getter and setter calls. init
 * registers one FieldInfo per field, holding its name, id and Java class, through addField.
 * getFieldValue and setFieldValue then switch over those same ids to reach the matching accessor.
 * createNewInstance supplies the empty message that setFieldValue fills while decoding. No field
 * here uses the compressed or lazy-decoding paths, so those four methods either do nothing or
 * return null.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public  class DirectInvocationHandlerMoveFileHeaderRequestMessage extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage>{

	/**
	 * If the class is serialized through its superclass, Java checks this value on
	 * deserialization, and changing it makes handlers serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 222000000960434592L;

	/**
	 * Each short id given here must equal a case label in getFieldValue and setFieldValue. If an
	 * id has no matching label, reads of that field return null and writes to it are silently
	 * dropped. The ids from synchRequestId through counter are the same numbers used for those
	 * names in the NestedCollectionsMessage, OrderGroupHistData and OrderGroupHistMergeData
	 * handlers.
	 */
	public void init() {
		// Registered as a primitive long array, so setFieldValue needs a real long[] value; a
		// Long[] or a List fails the cast.
		FieldInfo<    long[] > f_fileHeaderIds = new FieldInfo<    long[] >("fileHeaderIds", (short)29175, long[].class);
		addField(f_fileHeaderIds);
		FieldInfo<    java.lang.Long > f_sourceFolderId = new FieldInfo<    java.lang.Long >("sourceFolderId", (short)-22258, java.lang.Long.class);
		addField(f_sourceFolderId);
		FieldInfo<    java.lang.Long > f_targetFolderId = new FieldInfo<    java.lang.Long >("targetFolderId", (short)-22291, java.lang.Long.class);
		addField(f_targetFolderId);
		FieldInfo<    java.lang.String > f_wlEnvironmentKey = new FieldInfo<    java.lang.String >("wlEnvironmentKey", (short)-28222, java.lang.String.class);
		addField(f_wlEnvironmentKey);
		FieldInfo<    java.lang.Long > f_clientVersion = new FieldInfo<    java.lang.Long >("clientVersion", (short)-2729, java.lang.Long.class);
		addField(f_clientVersion);
		FieldInfo<    java.lang.String > f_userName = new FieldInfo<    java.lang.String >("userName", (short)14530, java.lang.String.class);
		addField(f_userName);
		FieldInfo<    java.lang.String > f_sessionId = new FieldInfo<    java.lang.String >("sessionId", (short)28132, java.lang.String.class);
		addField(f_sessionId);
		FieldInfo<    java.lang.Long > f_synchRequestId = new FieldInfo<    java.lang.Long >("synchRequestId", (short)-29489, java.lang.Long.class);
		addField(f_synchRequestId);
		FieldInfo<    java.lang.String > f_userId = new FieldInfo<    java.lang.String >("userId", (short)-31160, java.lang.String.class);
		addField(f_userId);
		FieldInfo<    java.lang.String > f_requestId = new FieldInfo<    java.lang.String >("requestId", (short)17261, java.lang.String.class);
		addField(f_requestId);
		FieldInfo<    java.lang.String > f_accountLoginId = new FieldInfo<    java.lang.String >("accountLoginId", (short)9208, java.lang.String.class);
		addField(f_accountLoginId);
		FieldInfo<    java.lang.String > f_sourceNode = new FieldInfo<    java.lang.String >("sourceNode", (short)15729, java.lang.String.class);
		addField(f_sourceNode);
		FieldInfo<    java.lang.String > f_sourceServiceType = new FieldInfo<    java.lang.String >("sourceServiceType", (short)-23478, java.lang.String.class);
		addField(f_sourceServiceType);
		FieldInfo<    java.lang.Long > f_timestamp = new FieldInfo<    java.lang.Long >("timestamp", (short)-28332, java.lang.Long.class);
		addField(f_timestamp);
		FieldInfo<    java.lang.Long > f_counter = new FieldInfo<    java.lang.Long >("counter", (short)-23568, java.lang.Long.class);
		addField(f_counter);
	}

	@Override
	public Object getFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage o) {
		final Object returnValue;
		switch (id) {
			case 29175: 
				returnValue = o.getFileHeaderIds();
				break;
			case -22258: 
				returnValue = o.getSourceFolderId();
				break;
			case -22291: 
				returnValue = o.getTargetFolderId();
				break;
			case -28222: 
				returnValue = o.getWlEnvironmentKey();
				break;
			case -2729: 
				returnValue = o.getClientVersion();
				break;
			case 14530: 
				returnValue = o.getUserName();
				break;
			case 28132: 
				returnValue = o.getSessionId();
				break;
			case -29489: 
				returnValue = o.getSynchRequestId();
				break;
			case -31160: 
				returnValue = o.getUserId();
				break;
			case 17261: 
				returnValue = o.getRequestId();
				break;
			case 9208: 
				returnValue = o.getAccountLoginId();
				break;
			case 15729: 
				returnValue = o.getSourceNode();
				break;
			case -23478: 
				returnValue = o.getSourceServiceType();
				break;
			case -28332: 
				returnValue = o.getTimestamp();
				break;
			case -23568: 
				returnValue = o.getCounter();
				break;
			default:
				returnValue = null;
		}
		return returnValue;
	}

	@Override
	public byte[] getCompressedFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage o) {
		byte[] returnValue;//NOPMD
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

	@Override
	public void setFieldValue(short id, Object value, com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage o) {
		switch (id) {
			case 29175: 
				o.setFileHeaderIds((long[])value);
				break;
			case -22258: 
				o.setSourceFolderId((java.lang.Long)value);
				break;
			case -22291: 
				o.setTargetFolderId((java.lang.Long)value);
				break;
			case -28222: 
				o.setWlEnvironmentKey((java.lang.String)value);
				break;
			case -2729: 
				o.setClientVersion((java.lang.Long)value);
				break;
			case 14530: 
				o.setUserName((java.lang.String)value);
				break;
			case 28132: 
				o.setSessionId((java.lang.String)value);
				break;
			case -29489: 
				o.setSynchRequestId((java.lang.Long)value);
				break;
			case -31160: 
				o.setUserId((java.lang.String)value);
				break;
			case 17261: 
				o.setRequestId((java.lang.String)value);
				break;
			case 9208: 
				o.setAccountLoginId((java.lang.String)value);
				break;
			case 15729: 
				o.setSourceNode((java.lang.String)value);
				break;
			case -23478: 
				o.setSourceServiceType((java.lang.String)value);
				break;
			case -28332: 
				o.setTimestamp((java.lang.Long)value);
				break;
			case -23568: 
				o.setCounter((java.lang.Long)value);
				break;
		}

	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage o) {
		switch (id) {
		}

	}

	@Override
	public com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage createNewInstance() {
		return new com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] lazyDecodingData, com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage o) {
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage o) {
		byte[] returnValue;
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

}
