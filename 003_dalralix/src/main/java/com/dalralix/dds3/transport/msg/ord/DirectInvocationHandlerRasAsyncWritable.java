/*
 * Registers the 18 fields of a RasAsyncWritable with the base handler, each as a name, a fixed
 * short id and a Java class. getFieldValue and setFieldValue then turn an id into a call to the
 * matching getter or setter on the message passed in. createNewInstance supplies a fresh, empty
 * message for setFieldValue to fill. The ids added in init and the case labels in both switches
 * form one table and must be kept in step: an id that is registered but missing from a switch
 * reads as null and is silently ignored on set. No field has a compressed form, so both compressed
 * accessors handle no id at all.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerRasAsyncWritable extends DirectInvocationHandler<RasAsyncWritable> {

	/**
	 * Java serialization checks this value; streams written under a different value will not
	 * deserialize into this handler.
	 */
	private static final long serialVersionUID = 222000000014628566L;

	@Override
	public void init() {
		
		// One variable is reused for every registration; addField receives each FieldInfo before
		// the next assignment replaces it.
		FieldInfo<?> f;
		// Ids count upward from Short.MIN_VALUE in declaration order, one per field: bestBid is
		// -32768, so timestamp, the eighteenth, is -32768 + 17 = -32751. Inserting a field in the
		// middle shifts every later id and changes what each id refers to.
		f = new FieldInfo<>("bestBid", (short) -32768, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("bestAsk", (short) -32767, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("checkTime", (short) -32766, Long.class);
		addField(f);
		// init is registered with primitive boolean.class, while setFieldValue casts its value to
		// the wrapper Boolean.
		f = new FieldInfo<>("init", (short) -32765, boolean.class);
		addField(f);
		f = new FieldInfo<>("tag", (short) -32764, String.class);
		addField(f);
		f = new FieldInfo<>("internalIp", (short) -32763, String.class);
		addField(f);
		f = new FieldInfo<>("externalIp", (short) -32762, String.class);
		addField(f);
		f = new FieldInfo<>("platform", (short) -32761, String.class);
		addField(f);
		f = new FieldInfo<>("managerId", (short) -32760, String.class);
		addField(f);
		// managerType is the only field here registered with a fourth argument,
		// ManagerType.TRADER.
		f = new FieldInfo<>("managerType", (short) -32759, ManagerType.class, ManagerType.TRADER);
		addField(f);
		f = new FieldInfo<>("ts", (short) -32758, Long.class);
		addField(f);
		f = new FieldInfo<>("synchRequestId", (short) -32757, Long.class);
		addField(f);
		f = new FieldInfo<>("userId", (short) -32756, String.class);
		addField(f);
		f = new FieldInfo<>("requestId", (short) -32755, String.class);
		addField(f);
		f = new FieldInfo<>("accountLoginId", (short) -32754, String.class);
		addField(f);
		f = new FieldInfo<>("sourceNode", (short) -32753, String.class);
		addField(f);
		f = new FieldInfo<>("sourceServiceType", (short) -32752, String.class);
		addField(f);
		f = new FieldInfo<>("timestamp", (short) -32751, Long.class);
		addField(f);
	}
	
	@Override
	public Object getFieldValue(short fieldId, RasAsyncWritable msg) {
		// An id with no case falls out of the switch and yields null, which looks the same as a
		// field whose getter returned null.
		switch (fieldId) {
			case -32768: 
				return msg.getBestBid();
			case -32767: 
				return msg.getBestAsk();
			case -32766: 
				return msg.getCheckTime();
			case -32765: 
				return msg.isInit();
			case -32764: 
				return msg.getTag();
			case -32763: 
				return msg.getInternalIp();
			case -32762: 
				return msg.getExternalIp();
			case -32761: 
				return msg.getPlatform();
			case -32760: 
				return msg.getManagerId();
			case -32759: 
				return msg.getManagerType();
			case -32758: 
				return msg.getTs();
			case -32757: 
				return msg.getSynchRequestId();
			case -32756: 
				return msg.getUserId();
			case -32755: 
				return msg.getRequestId();
			case -32754: 
				return msg.getAccountLoginId();
			case -32753: 
				return msg.getSourceNode();
			case -32752: 
				return msg.getSourceServiceType();
			case -32751: 
				return msg.getTimestamp();

		}
		return null;
	}
	
	@Override
	public byte[] getCompressedFieldValue(short fieldId, RasAsyncWritable msg) {
		// With no case labels, every id reaches return null.
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object val, RasAsyncWritable msg) {
		// Each value is cast to the class registered for its id in init, so a value of another
		// type throws ClassCastException; an unknown id leaves msg unchanged.
		switch (fieldId) {
			case -32768: 
				msg.setBestBid((BigDecimal)val);
				break;
			case -32767: 
				msg.setBestAsk((BigDecimal)val);
				break;
			case -32766: 
				msg.setCheckTime((Long)val);
				break;
			case -32765: 
				msg.setInit((Boolean)val);
				break;
			case -32764: 
				msg.setTag((String)val);
				break;
			case -32763: 
				msg.setInternalIp((String)val);
				break;
			case -32762: 
				msg.setExternalIp((String)val);
				break;
			case -32761: 
				msg.setPlatform((String)val);
				break;
			case -32760: 
				msg.setManagerId((String)val);
				break;
			case -32759: 
				msg.setManagerType((ManagerType)val);
				break;
			case -32758: 
				msg.setTs((Long)val);
				break;
			case -32757: 
				msg.setSynchRequestId((Long)val);
				break;
			case -32756: 
				msg.setUserId((String)val);
				break;
			case -32755: 
				msg.setRequestId((String)val);
				break;
			case -32754: 
				msg.setAccountLoginId((String)val);
				break;
			case -32753: 
				msg.setSourceNode((String)val);
				break;
			case -32752: 
				msg.setSourceServiceType((String)val);
				break;
			case -32751: 
				msg.setTimestamp((Long)val);
				break;		
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, RasAsyncWritable msg) {
		// The switch is empty, so the byte array is ignored for every id.
		switch (fieldId) {
		}
	}

	@Override
	public RasAsyncWritable createNewInstance() {
		// Returns a new message on each call; its fields hold whatever the RasAsyncWritable
		// constructor sets.
		return new RasAsyncWritable();
	}

}
