/*
 * Gives the binary codec tag-keyed access to a PrecisionsMessage, whose main payload is a raw Map
 * under tag -11261, followed by ucn and the shared routing fields. init registers the ten fields.
 * getFieldValue and setFieldValue must list the same tags, and createNewInstance provides the
 * empty object for decoding. Compressed and lazy byte forms are not supported for any tag.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerPrecisionsMessage extends DirectInvocationHandler<PrecisionsMessage> 

{

	/**
	 * Serialization identity; altering it makes earlier serialized handlers unreadable.
	 */
	private static final long serialVersionUID = 221999999667239441L;

	public DirectInvocationHandlerPrecisionsMessage() {
		super();
	}

	public void init() {			
			FieldInfo<?> field = null;
			// Declared as a raw Map, so key and value types are unchecked and whatever map the
			// decoder builds is stored as is.
			field = new FieldInfo<Map>("precisions", (short) -11261, Map.class);		
	 		addField(field);
			field = new FieldInfo<String>("ucn", (short) -5805, String.class);		
	 		addField(field);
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

	/**
	 * Ten cases, one per registered field; any other tag yields null.
	 */
	public Object getFieldValue(short tag, PrecisionsMessage object) {
		switch (tag) {
			case -11261:
				return object.getPrecisions();
			case -5805:
				return object.getUcn();
			case -29489:
				return object.getSynchRequestId();
			case -31160:
				return object.getUserId();
			case 17261:
				return object.getRequestId();
			case 9208:
				return object.getAccountLoginId();
			case 15729:
				return object.getSourceNode();
			case -23478:
				return object.getSourceServiceType();
			case -28332:
				return object.getTimestamp();
			case -23568:
				return object.getCounter();
		}
		return null;
	}

	/**
	 * Tag -11261 accepts any Map implementation, while other types throw ClassCastException at the
	 * cast. Null reaches the setter, and unknown tags do nothing.
	 */
	public void setFieldValue(short tag, Object value, PrecisionsMessage object) {
		switch (tag) {
			case -11261:
				object.setPrecisions((Map)value);
				break;
			case -5805:
				object.setUcn((String)value);
				break;
			case -29489:
				object.setSynchRequestId((Long)value);
				break;
			case -31160:
				object.setUserId((String)value);
				break;
			case 17261:
				object.setRequestId((String)value);
				break;
			case 9208:
				object.setAccountLoginId((String)value);
				break;
			case 15729:
				object.setSourceNode((String)value);
				break;
			case -23478:
				object.setSourceServiceType((String)value);
				break;
			case -28332:
				object.setTimestamp((Long)value);
				break;
			case -23568:
				object.setCounter((Long)value);
				break;
		}
	}

	/**
	 * Blank instance that setFieldValue fills during decoding.
	 */
	public PrecisionsMessage createNewInstance() {
		return new PrecisionsMessage();
	}

	/**
	 * Empty switch: compressed bytes are ignored.
	 */
	public void setCompressedFieldValue(short tag, byte[] value, PrecisionsMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Returns null for every tag.
	 */
	public byte[] getCompressedFieldValue(short tag, PrecisionsMessage object) {
		switch (tag) {
		}
		return null;
	}

	/**
	 * No case handles lazily decoded bytes, so they are dropped.
	 */
	public void setLazyDecodingFieldValue(short tag, byte[] value, PrecisionsMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Null for every tag, like the compressed getter.
	 */
	public byte[] getLazyDecodingFieldValue(short tag, PrecisionsMessage object) {
		switch (tag) {
		}
		return null;
	}

}
