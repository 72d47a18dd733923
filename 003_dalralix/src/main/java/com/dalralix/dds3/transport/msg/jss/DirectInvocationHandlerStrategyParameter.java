/*
 * Lets generic binary-protocol code read and write the eleven properties of a StrategyParameter by
 * short id, calling its getters and setters directly. init registers a name, id and declared class
 * for each property with addField, and getFieldValue and setFieldValue switch on those same ids,
 * so all three must agree for every property. createNewInstance supplies a fresh target for
 * setFieldValue to fill. The compressed-value pair has no cases, so it returns null and stores
 * nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyParameter extends DirectInvocationHandler <StrategyParameter>{

	private static final long serialVersionUID = 221999998291395471L;

	@Override
	public void init(){
		FieldInfo<?> fi1 = new FieldInfo<String>("name", (short)-32768, String.class);
		addField(fi1);
		FieldInfo<?> fi2 = new FieldInfo<String>("type", (short)-32767, String.class);
		addField(fi2);
		FieldInfo<?> fi3 = new FieldInfo<String>("value", (short)-32766, String.class);
		addField(fi3);
		FieldInfo<?> fi4 = new FieldInfo<String>("title", (short)-32765, String.class);
		addField(fi4);
		FieldInfo<?> fi5 = new FieldInfo<String>("description", (short)-32764, String.class);
		addField(fi5);
		// Registered as primitive double.class with a fourth argument; 1F widens to the double 1.0
		// before boxing.
		FieldInfo<?> fi6 = new FieldInfo<Double>("stepSize", (short)-32763, double.class, Double.valueOf(1F));
		addField(fi6);
		// The three flags here are registered as primitive boolean.class, not as the boxed
		// Boolean.class.
		FieldInfo<?> fi7 = new FieldInfo<Boolean>("obligatory", (short)-32762, boolean.class);
		addField(fi7);
		FieldInfo<?> fi8 = new FieldInfo<Boolean>("readOnly", (short)-32761, boolean.class);
		addField(fi8);
		FieldInfo<?> fi9 = new FieldInfo<Boolean>("dateTimeAsLong", (short)-32760, boolean.class);
		addField(fi9);
		FieldInfo<?> fi10 = new FieldInfo<String[]>("options", (short)-32759, String[].class);
		addField(fi10);
		FieldInfo<?> fi11 = new FieldInfo<String>("accountLoginId", (short)-32758, String.class);
		addField(fi11);
	}

	@Override
	public byte[] getCompressedFieldValue(short id, StrategyParameter message) {
		switch (id) {
			default: return null;
		}
	}

	@Override
	public Object getFieldValue(short id, StrategyParameter message) {
		switch (id) {
			case (short)-32768: return message.getName();
			case (short)-32767: return message.getType();
			case (short)-32766: return message.getValue();
			case (short)-32765: return message.getTitle();
			case (short)-32764: return message.getDescription();
			case (short)-32763: return message.getStepSize();
			case (short)-32762: return message.isObligatory();
			case (short)-32761: return message.isReadOnly();
			case (short)-32760: return message.isDateTimeAsLong();
			case (short)-32759: return message.getOptions();
			case (short)-32758: return message.getAccountLoginId();
			default: return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyParameter message) {
		switch (id) {
			default:break;
		}
	}

	@Override
	public void setFieldValue(short id, Object value, StrategyParameter message) {
		switch (id) {
			case (short)-32768: message.setName((String)value); break;
			case (short)-32767: message.setType((String)value); break;
			case (short)-32766: message.setValue((String)value); break;
			case (short)-32765: message.setTitle((String)value); break;
			case (short)-32764: message.setDescription((String)value); break;
			case (short)-32763: message.setStepSize((Double)value); break;
			case (short)-32762: message.setObligatory((Boolean)value); break;
			case (short)-32761: message.setReadOnly((Boolean)value); break;
			case (short)-32760: message.setDateTimeAsLong((Boolean)value); break;
			case (short)-32759: message.setOptions((String[])value); break;
			case (short)-32758: message.setAccountLoginId((String)value); break;
		default: break;
		}
	}
	
	@Override
	public StrategyParameter createNewInstance() {
		return new StrategyParameter();
	}

}
