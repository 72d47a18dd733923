/*
 * Lets the binary protocol code read and write each field of an OrderGroupHistData record by a
 * short numeric id. init registers the fields with their names, ids and classes. getFieldValue and
 * setFieldValue translate an id into the matching getter or setter, and createNewInstance supplies
 * the empty record that setFieldValue populates. Besides strings and longs, the record carries a
 * PositionStatus and a BigDecimal, and both pass through as objects without conversion. The
 * compressed and lazy-decoding methods contain no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public  class DirectInvocationHandlerOrderGroupHistData extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData>{

	/**
	 * If the class is serialized through its superclass, Java checks this value on
	 * deserialization, and changing it makes older serialized handlers unreadable.
	 */
	private static final long serialVersionUID = 221999999823428875L;

	/**
	 * Ids here must equal the case labels in getFieldValue and setFieldValue, or the field reads
	 * as null and its writes are dropped. The ids from sessionId to counter repeat the numbers
	 * used for those names in the sibling handlers of this package.
	 */
	public void init() {
		FieldInfo<    java.lang.String > f_orderGroupId = new FieldInfo<    java.lang.String >("orderGroupId", (short)29772, java.lang.String.class);
		addField(f_orderGroupId);
		FieldInfo<    java.lang.String > f_instrument = new FieldInfo<    java.lang.String >("instrument", (short)12424, java.lang.String.class);
		addField(f_instrument);
		// Registered with its own class, so a decoder must produce a PositionStatus object for id
		// -16069; this handler only casts it and passes it on.
		FieldInfo<    com.dalralix.dds3.transport.msg.types.PositionStatus > f_status = new FieldInfo<    com.dalralix.dds3.transport.msg.types.PositionStatus >("status", (short)-16069, com.dalralix.dds3.transport.msg.types.PositionStatus.class);
		addField(f_status);
		// The BigDecimal is stored and returned as the same object, with no rounding or rescaling
		// in this handler.
		FieldInfo<    java.math.BigDecimal > f_accumulatedSwapCommission = new FieldInfo<    java.math.BigDecimal >("accumulatedSwapCommission", (short)-19748, java.math.BigDecimal.class);
		addField(f_accumulatedSwapCommission);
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
	public Object getFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData o) {
		final Object returnValue;
		switch (id) {
			case 29772: 
				returnValue = o.getOrderGroupId();
				break;
			case 12424: 
				returnValue = o.getInstrument();
				break;
			case -16069: 
				returnValue = o.getStatus();
				break;
			case -19748: 
				returnValue = o.getAccumulatedSwapCommission();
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
	public byte[] getCompressedFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData o) {
		byte[] returnValue;//NOPMD
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

	@Override
	public void setFieldValue(short id, Object value, com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData o) {
		switch (id) {
			case 29772: 
				o.setOrderGroupId((java.lang.String)value);
				break;
			case 12424: 
				o.setInstrument((java.lang.String)value);
				break;
			case -16069: 
				o.setStatus((com.dalralix.dds3.transport.msg.types.PositionStatus)value);
				break;
			case -19748: 
				o.setAccumulatedSwapCommission((java.math.BigDecimal)value);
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
	public void setCompressedFieldValue(short id, byte[] value, com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData o) {
		switch (id) {
		}

	}

	@Override
	public com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData createNewInstance() {
		return new com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] lazyDecodingData, com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData o) {
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData o) {
		byte[] returnValue;
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

}
