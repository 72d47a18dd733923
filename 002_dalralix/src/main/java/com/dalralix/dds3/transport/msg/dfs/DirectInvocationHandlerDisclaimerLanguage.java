/*
 * Maps the eleven properties of a DisclaimerLanguage to short field ids, so the binary protocol
 * layer can get and set them with direct method calls. init registers each name, id and value
 * class with the base handler. getFieldValue and setFieldValue dispatch on the same ids, and
 * createNewInstance provides the empty object that decoding fills. The shared fields from
 * synchRequestId through counter use the same ids as in the other handlers here, so one id keeps
 * one meaning across message types.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDisclaimerLanguage extends DirectInvocationHandler<DisclaimerLanguage> {
	private static final long serialVersionUID=221999997907081793L;

	/**
	 * defaultLanguage is the only field here registered with primitive boolean.class; every other
	 * field uses a wrapper or String class.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi;
		fi=new FieldInfo<String>("code", (short)-8890, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("name", (short)-24304, String.class);
		super.addField(fi);
		fi=new FieldInfo<Boolean>("defaultLanguage", (short)-18727, boolean.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
		super.addField(fi);
		fi=new FieldInfo<String>("userId", (short)-31160, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("requestId", (short)17261, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("accountLoginId", (short)9208, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("sourceNode", (short)15729, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("counter", (short)-23568, Long.class);
		super.addField(fi);
	}

	/**
	 * The isDefaultLanguage case sits last even though the field is registered third, which is
	 * harmless because switch cases match by value and not by position. An unregistered id returns
	 * null.
	 */
	@Override
	public Object getFieldValue(short id, DisclaimerLanguage o) {
		switch (id) {
		case (short)-8890: return o.getCode(); 
		case (short)-24304: return o.getName(); 
		case (short)-29489: return o.getSynchRequestId(); 
		case (short)-31160: return o.getUserId(); 
		case (short)17261: return o.getRequestId(); 
		case (short)9208: return o.getAccountLoginId(); 
		case (short)15729: return o.getSourceNode(); 
		case (short)-23478: return o.getSourceServiceType(); 
		case (short)-28332: return o.getTimestamp(); 
		case (short)-23568: return o.getCounter(); 
		case (short)-18727: return o.isDefaultLanguage(); 
		default: return null;
		}
	}

	/**
	 * None of these fields has a compressed form, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short id, DisclaimerLanguage o) {
		switch (id) {
		default: return null;
		}
	}

	/**
	 * Each branch casts to the registered type and returns at once, so a mismatched value type
	 * throws ClassCastException and an unknown id leaves o unchanged.
	 */
	@Override
	public void setFieldValue(short id, Object value, DisclaimerLanguage o) {
		switch (id) {
		case (short)-8890: o.setCode((String)value);
			return;
		case (short)-24304: o.setName((String)value);
			return;
		case (short)-29489: o.setSynchRequestId((Long)value);
			return;
		case (short)-31160: o.setUserId((String)value);
			return;
		case (short)17261: o.setRequestId((String)value);
			return;
		case (short)9208: o.setAccountLoginId((String)value);
			return;
		case (short)15729: o.setSourceNode((String)value);
			return;
		case (short)-23478: o.setSourceServiceType((String)value);
			return;
		case (short)-28332: o.setTimestamp((Long)value);
			return;
		case (short)-23568: o.setCounter((Long)value);
			return;
		// A Boolean is cast here, matching the boxed value that getFieldValue returns for this id.
		case (short)-18727: o.setDefaultLanguage((Boolean)value);
			return;
		default: return;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, DisclaimerLanguage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Decoding starts from this empty instance and sets fields one id at a time.
	 */
	@Override
	public DisclaimerLanguage createNewInstance() {
		return new DisclaimerLanguage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerLanguage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Lazy decoding is unused for this type, so every id returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short id, DisclaimerLanguage o) {
		switch (id) {
		default: return null;
		}
	}
}
