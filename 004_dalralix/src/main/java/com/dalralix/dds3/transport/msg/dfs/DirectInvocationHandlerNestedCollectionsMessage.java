/*
 * Binds the fields of NestedCollectionsMessage to short ids, so the binary protocol layer can read
 * and write them by id through direct getter and setter calls. init records each field's name, id
 * and class with addField, and getFieldValue and setFieldValue switch over the same ids.
 * createNewInstance provides the empty target that those setters fill. Several fields are
 * collections declared with raw types, and one is an array of sets, so the handler knows only
 * their outer container class. Compressed and lazy-decoding hooks exist, but no field uses them.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public  class DirectInvocationHandlerNestedCollectionsMessage extends DirectInvocationHandler<com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage>{

	/**
	 * If the class is serialized through its superclass, Java compares this value when loading,
	 * and changing it breaks reading of handlers serialized earlier.
	 */
	private static final long serialVersionUID = 221999999113034679L;

	/**
	 * Every id here must match a case label below; otherwise the field reads as null and writes to
	 * it vanish. The ids from synchRequestId to counter are the same numbers used for those names
	 * in the other three handlers in this package. Unlike those handlers, this message registers
	 * no sessionId.
	 */
	public void init() {
		FieldInfo<    java.lang.Double > f_d = new FieldInfo<    java.lang.Double >("d", (short)-22242, java.lang.Double.class);
		addField(f_d);
		FieldInfo<    java.lang.Long > f_l = new FieldInfo<    java.lang.Long >("l", (short)8990, java.lang.Long.class);
		addField(f_l);
		// The raw Set, List and Map classes carry no element types, so these FieldInfo entries
		// cannot describe what the nested collections hold.
		FieldInfo<    java.util.Set > f_nestedSetExample = new FieldInfo<    java.util.Set >("nestedSetExample", (short)-15639, java.util.Set.class);
		addField(f_nestedSetExample);
		FieldInfo<    java.util.List > f_nestedListExample = new FieldInfo<    java.util.List >("nestedListExample", (short)-2057, java.util.List.class);
		addField(f_nestedListExample);
		// Registered as Set[].class, so the value must be an actual array of sets; a List of sets
		// fails the cast in setFieldValue.
		FieldInfo<    java.util.Set[] > f_nestedArrayExample = new FieldInfo<    java.util.Set[] >("nestedArrayExample", (short)4920, java.util.Set[].class);
		addField(f_nestedArrayExample);
		FieldInfo<    java.util.Map > f_nestedSimpleMap = new FieldInfo<    java.util.Map >("nestedSimpleMap", (short)-29444, java.util.Map.class);
		addField(f_nestedSimpleMap);
		FieldInfo<    java.util.Map > f_map2 = new FieldInfo<    java.util.Map >("map2", (short)20201, java.util.Map.class);
		addField(f_map2);
		FieldInfo<    java.util.Map > f_nestedMapExample = new FieldInfo<    java.util.Map >("nestedMapExample", (short)23241, java.util.Map.class);
		addField(f_nestedMapExample);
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
	public Object getFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage o) {
		final Object returnValue;
		switch (id) {
			case -22242: 
				returnValue = o.getD();
				break;
			case 8990: 
				returnValue = o.getL();
				break;
			case -15639: 
				returnValue = o.getNestedSetExample();
				break;
			case -2057: 
				returnValue = o.getNestedListExample();
				break;
			case 4920: 
				returnValue = o.getNestedArrayExample();
				break;
			case -29444: 
				returnValue = o.getNestedSimpleMap();
				break;
			case 20201: 
				returnValue = o.getMap2();
				break;
			case 23241: 
				returnValue = o.getNestedMapExample();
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
	public byte[] getCompressedFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage o) {
		byte[] returnValue;//NOPMD
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

	@Override
	public void setFieldValue(short id, Object value, com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage o) {
		switch (id) {
			case -22242: 
				o.setD((java.lang.Double)value);
				break;
			case 8990: 
				o.setL((java.lang.Long)value);
				break;
			case -15639: 
				o.setNestedSetExample((java.util.Set)value);
				break;
			case -2057: 
				o.setNestedListExample((java.util.List)value);
				break;
			case 4920: 
				o.setNestedArrayExample((java.util.Set[])value);
				break;
			case -29444: 
				o.setNestedSimpleMap((java.util.Map)value);
				break;
			case 20201: 
				o.setMap2((java.util.Map)value);
				break;
			case 23241: 
				o.setNestedMapExample((java.util.Map)value);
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
	public void setCompressedFieldValue(short id, byte[] value, com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage o) {
		switch (id) {
		}

	}

	@Override
	public com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage createNewInstance() {
		return new com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] lazyDecodingData, com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage o) {
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id,com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage o) {
		byte[] returnValue;
		switch (id) {
			default:
				returnValue = null;
		}
		return returnValue;
	}

}
