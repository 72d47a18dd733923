/*
 * Maps each field of a BioMarketInfo entity to a fixed short id and Java type, then reads or
 * writes fields by id through switch statements rather than by reflection. init registers 21 field
 * descriptors with the base handler. getFieldValue and setFieldValue dispatch on those same ids,
 * so each id added to init needs a matching case in both switches. createNewInstance supplies an
 * empty entity that setFieldValue fills field by field. The compressed and lazy-decoding hooks
 * handle no ids, so every field goes only through the plain value path.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.types.MarketState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBioMarketInfo extends  DirectInvocationHandler<BioMarketInfo> {

	/**
	 * Pins the serialization version of this handler class; changing the value makes instances
	 * serialized under the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 222000001515878651L;

	/**
	 * Registers one FieldInfo per entity field, pairing its name, its short id and the class that
	 * setFieldValue casts to. Ids must stay unique within the handler, because the switches below
	 * find fields only by id.
	 */
	public void init() {

		FieldInfo<?> field = null;
	
		// Each id is a cast int literal, so it must lie between -32768 and 32767; a larger literal
		// would wrap without warning, e.g. (short) 40000 becomes -25536.
		field = new FieldInfo<String>("name", (short) -24304, String.class);
		addField(field);
	
		field = new FieldInfo<String>("shortName", (short) -11923, String.class);
		addField(field);
	
		field = new FieldInfo<String>("country", (short) -31140, String.class);
		addField(field);
	
		field = new FieldInfo<Long>("lastSessionOpenTime", (short) 12178, Long.class);
		addField(field);
	
		field = new FieldInfo<Long>("lastSessionCloseTime", (short) 1736, Long.class);
		addField(field);
	
		field = new FieldInfo<Long>("nextSessionOpenTime", (short) 6510, Long.class);
		addField(field);
	
		field = new FieldInfo<Long>("nextSessionCloseTime", (short) -24082, Long.class);
		addField(field);
	
		field = new FieldInfo<Double>("volumeCommissionOpen", (short) 16753, Double.class);
		addField(field);
	
		field = new FieldInfo<Double>("volumeCommissionClose", (short) 26669, Double.class);
		addField(field);
	
		field = new FieldInfo<Double>("overnightSwapLong", (short) -11443, Double.class);
		addField(field);
	
		field = new FieldInfo<Double>("overnightSwapShort", (short) -12881, Double.class);
		addField(field);
	
		field = new FieldInfo<String>("timeZone", (short) -23581, String.class);
		addField(field);
	
		field = new FieldInfo<MarketState>("state", (short) -23215, MarketState.class);
		addField(field);
	
		// From here on the names and ids match those in the other handlers of this package, e.g.
		// synchRequestId is -29489 in all four.
		field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(field);
	
		field = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(field);
	
		field = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(field);
	
		field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(field);
	
		field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(field);
	
		field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(field);
	
		field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(field);
	
		field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(field);
	}

	@Override
	public Object getFieldValue(short fieldId, BioMarketInfo entity) {
		switch(fieldId) {
			case (short) -24304 : return entity.getName();
			case (short) -11923 : return entity.getShortName();
			case (short) -31140 : return entity.getCountry();
			case (short) 12178 : return entity.getLastSessionOpenTime();
			case (short) 1736 : return entity.getLastSessionCloseTime();
			case (short) 6510 : return entity.getNextSessionOpenTime();
			case (short) -24082 : return entity.getNextSessionCloseTime();
			case (short) 16753 : return entity.getVolumeCommissionOpen();
			case (short) 26669 : return entity.getVolumeCommissionClose();
			case (short) -11443 : return entity.getOvernightSwapLong();
			case (short) -12881 : return entity.getOvernightSwapShort();
			case (short) -23581 : return entity.getTimeZone();
			case (short) -23215 : return entity.getState();
			case (short) -29489 : return entity.getSynchRequestId();
			case (short) -31160 : return entity.getUserId();
			case (short) 17261 : return entity.getRequestId();
			case (short) 9208 : return entity.getAccountLoginId();
			case (short) 15729 : return entity.getSourceNode();
			case (short) -23478 : return entity.getSourceServiceType();
			case (short) -28332 : return entity.getTimestamp();
			case (short) -23568 : return entity.getCounter();
			default : return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, BioMarketInfo entity) {
		switch(fieldId) {
			default : return null;
		}
	}

	@Override
	public void setFieldValue(short fieldId, Object value, BioMarketInfo entity) {
		switch(fieldId) {
			case (short) -24304 : entity.setName((String)value);break;
			case (short) -11923 : entity.setShortName((String)value);break;
			case (short) -31140 : entity.setCountry((String)value);break;
			case (short) 12178 : entity.setLastSessionOpenTime((Long)value);break;
			case (short) 1736 : entity.setLastSessionCloseTime((Long)value);break;
			case (short) 6510 : entity.setNextSessionOpenTime((Long)value);break;
			case (short) -24082 : entity.setNextSessionCloseTime((Long)value);break;
			case (short) 16753 : entity.setVolumeCommissionOpen((Double)value);break;
			case (short) 26669 : entity.setVolumeCommissionClose((Double)value);break;
			case (short) -11443 : entity.setOvernightSwapLong((Double)value);break;
			case (short) -12881 : entity.setOvernightSwapShort((Double)value);break;
			case (short) -23581 : entity.setTimeZone((String)value);break;
			case (short) -23215 : entity.setState((MarketState)value);break;
			case (short) -29489 : entity.setSynchRequestId((Long)value);break;
			case (short) -31160 : entity.setUserId((String)value);break;
			case (short) 17261 : entity.setRequestId((String)value);break;
			case (short) 9208 : entity.setAccountLoginId((String)value);break;
			case (short) 15729 : entity.setSourceNode((String)value);break;
			case (short) -23478 : entity.setSourceServiceType((String)value);break;
			case (short) -28332 : entity.setTimestamp((Long)value);break;
			case (short) -23568 : entity.setCounter((Long)value);break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedValue, BioMarketInfo entity) {
		switch(fieldId) {
		}
	}

	@Override
	public BioMarketInfo createNewInstance() {
		return new BioMarketInfo();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, BioMarketInfo entity) {
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, BioMarketInfo entity) {
		switch(fieldId) {
			default : return null;
		}
	}
}
