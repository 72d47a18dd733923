/*
 * Lets a binary protocol layer read and write the fourteen properties of a
 * StrategyStatisticsMessage by short field id. init declares each property's name, id and type.
 * The two switch methods route each id to the matching getter or setter, and createNewInstance
 * provides the blank target for decoding. The compressed and lazy-decoding hooks have no cases, so
 * they return null or ignore their input for every id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStatisticsMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage> {
	

	/**
	 * Fixed serialization version; altering it breaks deserialization of instances written with
	 * the previous value.
	 */
	private static final long serialVersionUID = 222000002042475338L;

	public DirectInvocationHandlerStrategyStatisticsMessage() {
		super();
	}

	/**
	 * Registers the ids that getFieldValue and setFieldValue switch on, so adding a property needs
	 * a matching case in both methods. Declared types mix primitives such as long.class and
	 * double.class with boxed and array types.
	 */
	public void init() {
		FieldInfo<?> field = null;
		field = new FieldInfo<>("pid", (short)-8695, String.class);
		addField(field);
		field = new FieldInfo<>("memoryUsage", (short)21360, long.class);
		addField(field);
		field = new FieldInfo<>("cpuUsage", (short)25955, double.class);
		addField(field);
		field = new FieldInfo<>("threadCount", (short)-28185, int.class);
		addField(field);
		field = new FieldInfo<>("errorCount", (short)-28148, int.class);
		addField(field);
		field = new FieldInfo<>("osPid", (short)18844, Integer.class);
		addField(field);
		field = new FieldInfo<>("lastError", (short)3817, String.class);
		addField(field);
		field = new FieldInfo<>("lastTickTime", (short)-29290, Long.class);
		addField(field);
		field = new FieldInfo<>("lagTime", (short)15687, Long.class);
		addField(field);
		field = new FieldInfo<>("maxLagInfo", (short)19456, String.class);
		addField(field);
		field = new FieldInfo<>("strategyState", (short)-6448, StrategyState.class);
		addField(field);
		field = new FieldInfo<>("comments", (short)3213, String.class);
		addField(field);
		// instruments and proxies are declared as String[], so setFieldValue casts them with a
		// String[] cast. An Object[] holding strings would still fail that cast.
		field = new FieldInfo<>("instruments", (short)26192, String[].class);
		addField(field);
		field = new FieldInfo<>("proxies", (short)-1122, String[].class);
		addField(field);
	}

	/**
	 * Returns the property for the id, or null when the id is not one of the fourteen handled
	 * here. Case order carries no meaning.
	 */
	@Override
	public Object getFieldValue(final short fieldId, final com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage obj) {
		switch (fieldId) {
			case 3213: return obj.getComments();
			case 3817: return obj.getLastError();
			case 15687: return obj.getLagTime();
			case 18844: return obj.getOsPid();
			case 19456: return obj.getMaxLagInfo();
			case 21360: return obj.getMemoryUsage();
			case 25955: return obj.getCpuUsage();
			case 26192: return obj.getInstruments();
			case (short)-29290: return obj.getLastTickTime();
			case (short)-28185: return obj.getThreadCount();
			case (short)-28148: return obj.getErrorCount();
			case (short)-8695: return obj.getPid();
			case (short)-6448: return obj.getStrategyState();
			case (short)-1122: return obj.getProxies();
			default: return null;
		}
	}

	/**
	 * No case exists, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(final short fieldId, final com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage obj) {
		switch (fieldId) {
			default: return null;
		}
	}

	/**
	 * memoryUsage and cpuUsage are declared as primitive long and double, yet arrive here as Long
	 * and Double. A wrongly typed value throws ClassCastException, and an unknown id is ignored
	 * without error.
	 */
	@Override
	public void setFieldValue(final short fieldId, final Object fieldValue, final com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage obj ) {
		switch (fieldId) {
			case (short)18844: obj.setOsPid((Integer)fieldValue);break;
			case (short)3817: obj.setLastError((String)fieldValue);break;
			case (short)-29290: obj.setLastTickTime((Long)fieldValue);break;
			case (short)15687: obj.setLagTime((Long)fieldValue);break;
			case (short)19456: obj.setMaxLagInfo((String)fieldValue);break;
			case (short)21360: obj.setMemoryUsage((Long)fieldValue);break;
			case (short)25955: obj.setCpuUsage((Double)fieldValue);break;
			case (short)-28185: obj.setThreadCount((Integer)fieldValue);break;
			case (short)-28148: obj.setErrorCount((Integer)fieldValue);break;
			case (short)-8695: obj.setPid((String)fieldValue);break;
			// strategyState is cast to StrategyState, matching the type given for it in init.
			case (short)-6448: obj.setStrategyState((StrategyState)fieldValue);break;
			case (short)26192: obj.setInstruments((String[])fieldValue);break;
			case (short)-1122: obj.setProxies((String[])fieldValue);break;
			case (short)3213: obj.setComments((String)fieldValue);break;
		}
	}

	/**
	 * Has no cases, so compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(final short fieldId, final byte[] fieldValue, final com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage obj ) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a fresh, empty message each time, for decoding to fill in.
	 */
	@Override
	public StrategyStatisticsMessage createNewInstance() {
		return new StrategyStatisticsMessage();
	}

	/**
	 * No id is handled, so lazy-decoding bytes are discarded.
	 */
	@Override
	public void setLazyDecodingFieldValue(final short fieldId, final byte[] fieldValue, final com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage obj) {
		switch (fieldId) {
			default: break;
		}
	}
	
	/**
	 * No id is handled, so every call returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(final short fieldId, final com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage obj) {
		switch (fieldId) {
			default: return null;
		}
	}
}
