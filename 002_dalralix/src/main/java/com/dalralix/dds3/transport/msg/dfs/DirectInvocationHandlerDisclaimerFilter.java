/*
 * Maps the ten properties of a DisclaimerFilter to short numeric field ids, so the binary protocol
 * layer reads and writes them through direct getter and setter calls. init registers each field's
 * name, id and class with the base handler through addField. getFieldValue and setFieldValue then
 * dispatch on those same ids, and createNewInstance supplies an empty object for decoding to fill.
 * An id literal must match across init and both switches, or the field is registered but never
 * read or written.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDisclaimerFilter extends DirectInvocationHandler<DisclaimerFilter> {
	/**
	 * When instances are serialized, Java compares this value with the stream's, so changing it
	 * stops earlier serialized handlers from loading.
	 */
	private static final long serialVersionUID=222000002112714913L;

	/**
	 * Each FieldInfo pairs a name with its wire id and the class expected for its value. The id is
	 * the key that both switches below must use.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi;
		fi=new FieldInfo<String>("languageCode", (short)30632, String.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("typeId", (short)29502, Long.class);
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
	 * Looks the id up and calls the matching getter. For example, id 9208 yields
	 * o.getAccountLoginId(), while an id not registered in init falls to default and yields null.
	 */
	@Override
	public Object getFieldValue(short id, DisclaimerFilter o) {
		switch (id) {
		case (short)30632: return o.getLanguageCode(); 
		case (short)29502: return o.getTypeId(); 
		case (short)-29489: return o.getSynchRequestId(); 
		case (short)-31160: return o.getUserId(); 
		case (short)17261: return o.getRequestId(); 
		case (short)9208: return o.getAccountLoginId(); 
		case (short)15729: return o.getSourceNode(); 
		case (short)-23478: return o.getSourceServiceType(); 
		case (short)-28332: return o.getTimestamp(); 
		case (short)-23568: return o.getCounter(); 
		default: return null;
		}
	}

	/**
	 * No field of this type has a compressed form, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short id, DisclaimerFilter o) {
		switch (id) {
		default: return null;
		}
	}

	/**
	 * Casts value to the class registered for the id before calling the setter, so a value of
	 * another type throws ClassCastException. An unknown id is ignored without error.
	 */
	@Override
	public void setFieldValue(short id, Object value, DisclaimerFilter o) {
		switch (id) {
		case (short)30632: o.setLanguageCode((String)value);
			return;
		case (short)29502: o.setTypeId((Long)value);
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
		default: return;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, DisclaimerFilter o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Gives decoding a fresh object from the no-argument constructor, to be filled field by field
	 * through setFieldValue.
	 */
	@Override
	public DisclaimerFilter createNewInstance() {
		return new DisclaimerFilter();
	}

	/**
	 * No field is decoded lazily for this type, so the bytes are dropped for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerFilter o) {
		switch (id) {
		default: return;
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, DisclaimerFilter o) {
		switch (id) {
		default: return null;
		}
	}
}
