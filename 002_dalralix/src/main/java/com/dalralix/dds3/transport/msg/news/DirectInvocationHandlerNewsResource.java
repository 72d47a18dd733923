/*
 * Lets the thirteen fields of a NewsResource be read and written by short numeric id. init records
 * each field's name, id and type with addField. getFieldValue and setFieldValue map the same ids
 * onto NewsResource's getters and setters, and createNewInstance supplies the blank object that
 * setFieldValue populates. The id field here is an int under id -19198, while NewsContentRequest
 * uses id 136 for a String field of the same name, so the id, not the name, fixes a field's
 * identity and type. The compressed and lazy-decoding methods handle no ids at all.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsResource extends DirectInvocationHandler<NewsResource> {
	private static final long serialVersionUID = 222000001618401309L;

	/**
	 * Every literal lies inside the short range of -32768 to 32767, so each (short) cast keeps its
	 * value unchanged; a value outside that range would wrap and could collide with another id.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// field id -19198
		fi = new FieldInfo<Integer>("id", (short) -19198, int.class);
		addField(fi);
		// field id 12759
		fi = new FieldInfo<String>("watermark", (short) 12759, String.class);
		addField(fi);
		// field id -22253
		fi = new FieldInfo<String>("attr1", (short) -22253, String.class);
		addField(fi);
		// field id 21947
		fi = new FieldInfo<String>("attr2", (short) 21947, String.class);
		addField(fi);
		// field id -2980
		fi = new FieldInfo<String>("attr3", (short) -2980, String.class);
		addField(fi);
		// field id -29489
		fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(fi);
		// field id -31160
		fi = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(fi);
		// field id 17261
		fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(fi);
		// field id 9208
		fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(fi);
		// field id 15729
		fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(fi);
		// field id -23478
		fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(fi);
		// field id -28332
		fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(fi);
		// field id -23568
		fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(fi);
	}
	
	@Override
	public Object getFieldValue(short id, NewsResource target) {
		// Cases run in ascending id order, from -31160 up to 21947. An unregistered id returns
		// null, just as a registered field holding null does.
		switch (id) {
			case (short) -31160 :
				return target.getUserId();
			case (short) -29489 :
				return target.getSynchRequestId();
			case (short) -28332 :
				return target.getTimestamp();
			case (short) -23568 :
				return target.getCounter();
			case (short) -23478 :
				return target.getSourceServiceType();
			case (short) -22253 :
				return target.getAttr1();
			case (short) -19198 :
				return target.getId();
			case (short) -2980 :
				return target.getAttr3();
			case (short) 9208 :
				return target.getAccountLoginId();
			case (short) 12759 :
				return target.getWatermark();
			case (short) 15729 :
				return target.getSourceNode();
			case (short) 17261 :
				return target.getRequestId();
			case (short) 21947 :
				return target.getAttr2();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short id, NewsResource target) {
		switch (id) {
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short id, Object fieldValue, NewsResource target) {
		// The casts check only the runtime class. A String sent for id -19198 throws
		// ClassCastException at the Integer cast before setId is reached, and any other unknown id
		// is silently ignored.
		switch (id) {
			case (short) -31160 :
				target.setUserId((String) fieldValue);
				break;
			case (short) -29489 :
				target.setSynchRequestId((Long) fieldValue);
				break;
			case (short) -28332 :
				target.setTimestamp((Long) fieldValue);
				break;
			case (short) -23568 :
				target.setCounter((Long) fieldValue);
				break;
			case (short) -23478 :
				target.setSourceServiceType((String) fieldValue);
				break;
			case (short) -22253 :
				target.setAttr1((String) fieldValue);
				break;
			case (short) -19198 :
				target.setId((Integer) fieldValue);
				break;
			case (short) -2980 :
				target.setAttr3((String) fieldValue);
				break;
			case (short) 9208 :
				target.setAccountLoginId((String) fieldValue);
				break;
			case (short) 12759 :
				target.setWatermark((String) fieldValue);
				break;
			case (short) 15729 :
				target.setSourceNode((String) fieldValue);
				break;
			case (short) 17261 :
				target.setRequestId((String) fieldValue);
				break;
			case (short) 21947 :
				target.setAttr2((String) fieldValue);
				break;
			default:
				return;
		}
	}
	
	/**
	 * With only a default branch, no NewsResource field is ever written from compressed bytes.
	 */
	@Override
	public void setCompressedFieldValue(short id, byte[] fieldValue, NewsResource target) {
		switch (id) {
			default:
				return;
		}
	}
	
	@Override
	public NewsResource createNewInstance() {
		return new NewsResource();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldPrimitiveId, byte[] fieldValue, NewsResource target) {
		switch (fieldPrimitiveId) {
			default:
				return;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldPrimitiveId, NewsResource message) {
		switch (fieldPrimitiveId) {
			default:
				return null;
		}
	}
}
