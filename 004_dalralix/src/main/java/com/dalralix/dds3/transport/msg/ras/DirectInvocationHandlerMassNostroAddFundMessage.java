/*
 * Connects the binary codec to a MassNostroAddFundMessage by translating short tags into getter
 * and setter calls. init registers eleven fields, among them a raw Set of traders under tag 16298.
 * The two switch methods must cover the same tags as init. createNewInstance hands the decoder a
 * blank message. Byte-level compressed and lazy access is unimplemented for every tag, and those
 * methods return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMassNostroAddFundMessage extends DirectInvocationHandler<MassNostroAddFundMessage> 

{

	/**
	 * Serialization version for this handler; changing it invalidates previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 222000001475903061L;

	public DirectInvocationHandlerMassNostroAddFundMessage() {
		super();
	}

	public void init() {			
			FieldInfo<?> field = null;
			field = new FieldInfo<String>("ucn", (short) -5805, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("bulkId", (short) -16574, String.class);		
	 		addField(field);
			// A raw Set type: membership and element class are not checked here, and the decoder's
			// set is passed through unchanged.
			field = new FieldInfo<Set>("traders", (short) 16298, Set.class);		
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
	 * Returns the getter result for known tags, for example 16298 gives getTraders(), and null for
	 * any other tag.
	 */
	public Object getFieldValue(short tag, MassNostroAddFundMessage object) {
		switch (tag) {
			case -5805:
				return object.getUcn();
			case -16574:
				return object.getBulkId();
			case 16298:
				return object.getTraders();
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
	 * Tag 16298 accepts any Set. A List or other collection there throws ClassCastException at the
	 * cast. Null values reach the setters, and unknown tags are ignored.
	 */
	public void setFieldValue(short tag, Object value, MassNostroAddFundMessage object) {
		switch (tag) {
			case -5805:
				object.setUcn((String)value);
				break;
			case -16574:
				object.setBulkId((String)value);
				break;
			case 16298:
				object.setTraders((Set)value);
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
	 * Empty message object that decoding fills in.
	 */
	public MassNostroAddFundMessage createNewInstance() {
		return new MassNostroAddFundMessage();
	}

	/**
	 * No cases, so compressed input is discarded for every tag.
	 */
	public void setCompressedFieldValue(short tag, byte[] value, MassNostroAddFundMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Returns null because no tag has compressed bytes.
	 */
	public byte[] getCompressedFieldValue(short tag, MassNostroAddFundMessage object) {
		switch (tag) {
		}
		return null;
	}

	/**
	 * Ignores lazily decoded bytes for all tags.
	 */
	public void setLazyDecodingFieldValue(short tag, byte[] value, MassNostroAddFundMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Null for every tag.
	 */
	public byte[] getLazyDecodingFieldValue(short tag, MassNostroAddFundMessage object) {
		switch (tag) {
		}
		return null;
	}

}
