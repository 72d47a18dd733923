/*
 * Reads and writes the fields of a BioMarketInfoResponseMessage by short id. init registers twelve
 * descriptors, and getFieldValue and setFieldValue switch on the same ids to call the matching
 * getter or setter. The three market collections are registered as raw List, so neither the
 * registration nor the casts check their element types. createNewInstance yields an empty message
 * for setFieldValue to populate, and the compressed and lazy-decoding hooks cover no ids.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerBioMarketInfoResponseMessage extends  DirectInvocationHandler<BioMarketInfoResponseMessage> {

	/**
	 * Differs from the serialization versions of the other handlers, so each handler class is
	 * versioned on its own.
	 */
	private static final long serialVersionUID = 222000000288895499L;

	public void init() {

		FieldInfo<?> field = null;
	
		// FieldInfo<List> with List.class describes only the container; the list's elements carry
		// no type in this registration.
		field = new FieldInfo<List>("addedMarkets", (short) -10499, List.class);
		addField(field);
	
		field = new FieldInfo<List>("deletedMarkets", (short) 8506, List.class);
		addField(field);
	
		field = new FieldInfo<List>("modifiedMarkets", (short) 30598, List.class);
		addField(field);
	
		// sessionId uses id 28132, the same id the stock response handler uses for its sessionId,
		// so an id alone does not tell which message type a value belongs to.
		field = new FieldInfo<String>("sessionId", (short) 28132, String.class);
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

	@Override
	public Object getFieldValue(short fieldId, BioMarketInfoResponseMessage entity) {
		switch(fieldId) {
			case (short) -10499 : return entity.getAddedMarkets();
			case (short) 8506 : return entity.getDeletedMarkets();
			case (short) 30598 : return entity.getModifiedMarkets();
			case (short) 28132 : return entity.getSessionId();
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
	public byte[] getCompressedFieldValue(short fieldId, BioMarketInfoResponseMessage entity) {
		switch(fieldId) {
			default : return null;
		}
	}

	@Override
	public void setFieldValue(short fieldId, Object value, BioMarketInfoResponseMessage entity) {
		switch(fieldId) {
			case (short) -10499 : entity.setAddedMarkets((List)value);break;
			case (short) 8506 : entity.setDeletedMarkets((List)value);break;
			case (short) 30598 : entity.setModifiedMarkets((List)value);break;
			case (short) 28132 : entity.setSessionId((String)value);break;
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
	public void setCompressedFieldValue(short fieldId, byte[] compressedValue, BioMarketInfoResponseMessage entity) {
		switch(fieldId) {
		}
	}

	@Override
	public BioMarketInfoResponseMessage createNewInstance() {
		return new BioMarketInfoResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, BioMarketInfoResponseMessage entity) {
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, BioMarketInfoResponseMessage entity) {
		switch(fieldId) {
			default : return null;
		}
	}
}
