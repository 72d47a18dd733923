/*
 * Lets a NewsContent's two fields, accountLoginId and counter, be read and written by short
 * numeric id. init registers each field's name, id and type through addField. getFieldValue and
 * setFieldValue switch on those same ids to call the matching getter or setter, and
 * createNewInstance supplies an empty target to fill. A field id must match in the FieldInfo and
 * in both switches; otherwise reads of it return null and writes to it are dropped.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsContent extends DirectInvocationHandler<NewsContent> {
	/**
	 * Java serialization compares this value on read, so changing it makes earlier serialized
	 * handler instances fail to deserialize.
	 */
	private static final long serialVersionUID = 222000001430381194L;

	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// field id 9208
		fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(fi);
		// field id -23568
		fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(fi);
	}
	
	@Override
	public Object getFieldValue(short id, NewsContent target) {
		switch (id) {
			case (short) -23568 :
				return target.getCounter();
			case (short) 9208 :
				return target.getAccountLoginId();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short id, NewsContent target) {
		switch (id) {
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short id, Object fieldValue, NewsContent target) {
		switch (id) {
			case (short) -23568 :
				target.setCounter((Long) fieldValue);
				break;
			case (short) 9208 :
				target.setAccountLoginId((String) fieldValue);
				break;
			default:
				return;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short id, byte[] fieldValue, NewsContent target) {
		switch (id) {
			default:
				return;
		}
	}
	
	@Override
	public NewsContent createNewInstance() {
		return new NewsContent();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldPrimitiveId, byte[] fieldValue, NewsContent target) {
		switch (fieldPrimitiveId) {
			default:
				return;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldPrimitiveId, NewsContent message) {
		switch (fieldPrimitiveId) {
			default:
				return null;
		}
	}
}
