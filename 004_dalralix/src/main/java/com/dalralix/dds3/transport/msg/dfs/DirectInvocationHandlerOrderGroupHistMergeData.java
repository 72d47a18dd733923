/*
 * Maps the fields of an OrderGroupHistMergeData record to short ids, so the binary protocol layer
 * can read and write them by id. The record holds a list of order group ids, the new group id, a
 * merge time, two BigDecimal amounts and an OrderSide. init registers each field's name, id and
 * class, and getFieldValue and setFieldValue dispatch on the same ids to the getters and setters.
 * createNewInstance creates the empty record that decoding fills. No field uses the compressed or
 * lazy-decoding methods.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public  class DirectInvocationHandlerOrderGroupHistMergeData extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData>{

	/**
	 * If the class is serialized through its superclass, Java compares this value when loading,
	 * and changing it stops earlier serialized handlers from loading.
	 */
	private static final long serialVersionUID = 221999998404498241L;

	/**
	 * Ids given here must match the case labels below; otherwise the field reads as null and
	 * writes are dropped. The ids from sessionId to counter are the same numbers that the sibling
	 * handlers use for those names.
	 */
	public void init() {
		FieldInfo<    java.lang.String > f_newOrderGroupId = new FieldInfo<    java.lang.String >("newOrderGroupId", (short)23942, java.lang.String.class);
		addField(f_newOrderGroupId);
		// Unlike the other numeric fields, mergedTime is registered with the primitive long.class
		// while its type argument is Long. setFieldValue still casts the incoming value to
		// java.lang.Long, so a decoder must pass a boxed Long for id 10269.
		FieldInfo<    Long > f_mergedTime = new FieldInfo<    Long >("mergedTime", (short)10269, long.class);
		addField(f_mergedTime);
		// A raw List, so the handler knows nothing about the type of the ids inside it; its
		// elements are not checked here.
		FieldInfo<    java.util.List > f_orderGroupIds = new FieldInfo<    java.util.List >("orderGroupIds", (short)11211, java.util.List.class);
		addField(f_orderGroupIds);
		// originalAmount (15740) and amount (-5158) share the class BigDecimal. If their ids were
		// swapped, every cast would still succeed and the two values would be silently crossed.
		FieldInfo<    java.math.BigDecimal > f_originalAmount = new FieldInfo<    java.math.BigDecimal >("originalAmount", (short)15740, java.math.BigDecimal.class);
		addField(f_originalAmount);
		FieldInfo<    java.math.BigDecimal > f_amount = new FieldInfo<    java.math.BigDecimal >("amount", (short)-5158, java.math.BigDecimal.class);
		addField(f_amount);
		FieldInfo<    com.dalralix.dds3.transport.msg.types.OrderSide > f_side = new FieldInfo<    com.dalralix.dds3.transport.msg.types.OrderSide >("side", (short)-7924, com.dalralix.dds3.transport.msg.types.OrderSide.class);
		addField(f_side);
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
	public Object getFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData o) {
		final Object returnValue;
		switch (id) {
			case 23942: 
				returnValue = o.getNewOrderGroupId();
				break;
			case 10269: 
				returnValue = o.getMergedTime();
				break;
			case 11211: 
				returnValue = o.getOrderGroupIds();
				break;
			case 15740: 
				returnValue = o.getOriginalAmount();
				break;
			case -5158: 
				returnValue = o.getAmount();
				break;
			case -7924: 
				returnValue = o.getSide();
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
	public byte[] getCompressedFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData o) {
		byte[] returnValue;//NOPMD
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

	@Override
	public void setFieldValue(short id, Object value, com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData o) {
		switch (id) {
			case 23942: 
				o.setNewOrderGroupId((java.lang.String)value);
				break;
			case 10269: 
				o.setMergedTime((java.lang.Long)value);
				break;
			case 11211: 
				o.setOrderGroupIds((java.util.List)value);
				break;
			case 15740: 
				o.setOriginalAmount((java.math.BigDecimal)value);
				break;
			case -5158: 
				o.setAmount((java.math.BigDecimal)value);
				break;
			case -7924: 
				o.setSide((com.dalralix.dds3.transport.msg.types.OrderSide)value);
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
	public void setCompressedFieldValue(short id, byte[] value, com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData o) {
		switch (id) {
		}

	}

	@Override
	public com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData createNewInstance() {
		return new com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] lazyDecodingData, com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData o) {
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData o) {
		byte[] returnValue;
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

}
