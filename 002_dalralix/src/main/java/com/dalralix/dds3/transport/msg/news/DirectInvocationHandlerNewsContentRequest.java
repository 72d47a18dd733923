/*
 * Lets the twelve fields of a NewsContentRequest be read and written by short numeric id. init
 * registers each field's name, id and Java type with addField. getFieldValue and setFieldValue
 * dispatch on the same ids to the matching getter or setter, and createNewInstance gives an empty
 * target for setFieldValue to fill. Adding a field means adding it in all three places under one
 * id; otherwise it reads as null and is dropped on write. Shared fields keep the ids used by the
 * other handlers in this package, such as 9208 for accountLoginId.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsContentRequest extends DirectInvocationHandler<NewsContentRequest> {
	private static final long serialVersionUID = 221999999415261349L;

	/**
	 * Registration order here differs from the ascending case order below, and only the id links
	 * the two. source is registered with the NewsSource class, so setFieldValue expects a
	 * NewsSource object for it, not a string.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// field id 136
		fi = new FieldInfo<String>("id", (short) 136, String.class);
		addField(fi);
		// field id 21234
		fi = new FieldInfo<NewsSource>("source", (short) 21234, NewsSource.class);
		addField(fi);
		// field id 14530
		fi = new FieldInfo<String>("userName", (short) 14530, String.class);
		addField(fi);
		// field id 28132
		fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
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
	public Object getFieldValue(short id, NewsContentRequest target) {
		// An id not registered in init, such as 0, reaches default and returns null. A caller
		// cannot tell that apart from a registered field whose value is null. Two cases with the
		// same id would be a compile error, so ids stay unique within this type.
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
			case (short) 136 :
				return target.getId();
			case (short) 9208 :
				return target.getAccountLoginId();
			case (short) 14530 :
				return target.getUserName();
			case (short) 15729 :
				return target.getSourceNode();
			case (short) 17261 :
				return target.getRequestId();
			case (short) 21234 :
				return target.getSource();
			case (short) 28132 :
				return target.getSessionId();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short id, NewsContentRequest target) {
		switch (id) {
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short id, Object fieldValue, NewsContentRequest target) {
		// Each cast must agree with the class given to FieldInfo for that id. For example, an
		// Integer passed for synchRequestId (-29489) throws ClassCastException before the setter
		// runs, while null passes any of these casts.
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
			case (short) 136 :
				target.setId((String) fieldValue);
				break;
			case (short) 9208 :
				target.setAccountLoginId((String) fieldValue);
				break;
			case (short) 14530 :
				target.setUserName((String) fieldValue);
				break;
			case (short) 15729 :
				target.setSourceNode((String) fieldValue);
				break;
			case (short) 17261 :
				target.setRequestId((String) fieldValue);
				break;
			case (short) 21234 :
				target.setSource((NewsSource) fieldValue);
				break;
			case (short) 28132 :
				target.setSessionId((String) fieldValue);
				break;
			default:
				// An unknown id leaves the target unchanged and raises no error.
				return;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short id, byte[] fieldValue, NewsContentRequest target) {
		switch (id) {
			default:
				return;
		}
	}
	
	@Override
	public NewsContentRequest createNewInstance() {
		return new NewsContentRequest();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldPrimitiveId, byte[] fieldValue, NewsContentRequest target) {
		switch (fieldPrimitiveId) {
			default:
				return;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldPrimitiveId, NewsContentRequest message) {
		switch (fieldPrimitiveId) {
			default:
				return null;
		}
	}
}
