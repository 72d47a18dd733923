/*
 * Maps the tags of an InstrumentQuoteMessage to its accessors so the binary codec can encode and
 * decode it field by field. init declares eleven fields, including a List of quotes under tag
 * 5779. getFieldValue and setFieldValue switch on the same tag values, and createNewInstance
 * yields the blank target for decoding. The trailing routing fields, from synchRequestId to
 * counter, use the same tags as in InstrumentQuoteInfo. The compressed and lazy byte accessors
 * handle no tag.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerInstrumentQuoteMessage extends DirectInvocationHandler<InstrumentQuoteMessage> 

{

	/**
	 * Serialization identity of this handler class; a new value breaks reading of instances stored
	 * under the old one.
	 */
	private static final long serialVersionUID = 221999999211265875L;

	public DirectInvocationHandlerInstrumentQuoteMessage() {
		super();
	}

	public void init() {			
			FieldInfo<?> field = null;
			field = new FieldInfo<String>("instrument", (short) 12424, String.class);		
	 		addField(field);
			// The raw List type means the element type is neither declared nor checked here; any
			// list the decoder produces is accepted.
			field = new FieldInfo<List>("instrumentQuote", (short) 5779, List.class);		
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
	 * An unknown tag skips every case and yields null, the same result as a field that holds null.
	 */
	public Object getFieldValue(short tag, InstrumentQuoteMessage object) {
		switch (tag) {
			case 12424:
				return object.getInstrument();
			case 5779:
				return object.getInstrumentQuote();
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
	 * Each value is cast before the setter call. For tag 5779 any List passes, whatever its
	 * elements, while a non-List value throws ClassCastException. Tags outside the switch change
	 * nothing.
	 */
	public void setFieldValue(short tag, Object value, InstrumentQuoteMessage object) {
		switch (tag) {
			case 12424:
				object.setInstrument((String)value);
				break;
			case 5779:
				object.setInstrumentQuote((List)value);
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
	 * Blank message that decoding populates through setFieldValue.
	 */
	public InstrumentQuoteMessage createNewInstance() {
		return new InstrumentQuoteMessage();
	}

	/**
	 * No case exists, so every compressed payload is discarded.
	 */
	public void setCompressedFieldValue(short tag, byte[] value, InstrumentQuoteMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Always null, since no tag has a compressed form.
	 */
	public byte[] getCompressedFieldValue(short tag, InstrumentQuoteMessage object) {
		switch (tag) {
		}
		return null;
	}

	/**
	 * Ignores the bytes for every tag because the switch is empty.
	 */
	public void setLazyDecodingFieldValue(short tag, byte[] value, InstrumentQuoteMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Null for every tag.
	 */
	public byte[] getLazyDecodingFieldValue(short tag, InstrumentQuoteMessage object) {
		switch (tag) {
		}
		return null;
	}

}
