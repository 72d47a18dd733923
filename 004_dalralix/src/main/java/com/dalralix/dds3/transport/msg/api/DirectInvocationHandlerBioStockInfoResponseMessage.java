/*
 * Gives id-based access to the twelve fields of a BioStockInfoResponseMessage. The descriptors
 * registered in init and the cases in getFieldValue and setFieldValue use the same ids, so the
 * three must be changed together. The stock collections travel as raw List values. The compressed
 * and lazy-decoding methods return null or do nothing for every id, and createNewInstance provides
 * the blank message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerBioStockInfoResponseMessage extends  DirectInvocationHandler<BioStockInfoResponseMessage> {

	private static final long serialVersionUID = 222000002028386099L;

	public void init() {

		FieldInfo<?> field = null;
	
		// The three stock lists have ids of their own, distinct from the market lists in the
		// market response handler; from sessionId onward, names and ids repeat those registered
		// there.
		field = new FieldInfo<List>("addedStocks", (short) 29846, List.class);
		addField(field);
	
		field = new FieldInfo<List>("deletedStocks", (short) 20484, List.class);
		addField(field);
	
		field = new FieldInfo<List>("modifiedStocks", (short) 13782, List.class);
		addField(field);
	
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
	public Object getFieldValue(short fieldId, BioStockInfoResponseMessage entity) {
		switch(fieldId) {
			case (short) 29846 : return entity.getAddedStocks();
			case (short) 20484 : return entity.getDeletedStocks();
			case (short) 13782 : return entity.getModifiedStocks();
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
	public byte[] getCompressedFieldValue(short fieldId, BioStockInfoResponseMessage entity) {
		switch(fieldId) {
			default : return null;
		}
	}

	@Override
	public void setFieldValue(short fieldId, Object value, BioStockInfoResponseMessage entity) {
		switch(fieldId) {
			case (short) 29846 : entity.setAddedStocks((List)value);break;
			case (short) 20484 : entity.setDeletedStocks((List)value);break;
			case (short) 13782 : entity.setModifiedStocks((List)value);break;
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
	public void setCompressedFieldValue(short fieldId, byte[] compressedValue, BioStockInfoResponseMessage entity) {
		switch(fieldId) {
		}
	}

	@Override
	public BioStockInfoResponseMessage createNewInstance() {
		return new BioStockInfoResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, BioStockInfoResponseMessage entity) {
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, BioStockInfoResponseMessage entity) {
		switch(fieldId) {
			default : return null;
		}
	}
}
