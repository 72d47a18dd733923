/*
 * Lets the fourteen fields of a NewsStoryDetails be read and written by short numeric id. init
 * registers name, id and type for each field through addField. getFieldValue and setFieldValue
 * then switch on the same ids to reach the matching accessor, and createNewInstance yields the
 * empty object that setFieldValue fills. NewsStoryMessage refers to this type through its details
 * field (id 12256), so changes here affect how that nested value is read and written. The eight
 * fields from synchRequestId to counter reuse the ids given to the same names in the other
 * handlers of this package.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsStoryDetails extends DirectInvocationHandler<NewsStoryDetails> {
	private static final long serialVersionUID = 221999999634307100L;

	/**
	 * The six story-specific fields are registered first, and the eight shared ones follow in the
	 * same relative order as in NewsResource and NewsStoryMessage.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// field id 21080
		fi = new FieldInfo<String>("title", (short) 21080, String.class);
		addField(fi);
		// field id -22972
		fi = new FieldInfo<String>("linkLive", (short) -22972, String.class);
		addField(fi);
		// field id 24546
		fi = new FieldInfo<String>("timePrefix", (short) 24546, String.class);
		addField(fi);
		// field id -9359
		fi = new FieldInfo<String>("timeSuffix", (short) -9359, String.class);
		addField(fi);
		// field id -5696
		fi = new FieldInfo<Long>("eventTime", (short) -5696, Long.class);
		addField(fi);
		// field id 32723
		fi = new FieldInfo<String>("linkDescription", (short) 32723, String.class);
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
	public Object getFieldValue(short id, NewsStoryDetails target) {
		// Cases are listed in ascending id order. For example, id -5696 returns getEventTime(),
		// and id 1, which is registered nowhere, falls to default and returns null.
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
			case (short) -22972 :
				return target.getLinkLive();
			case (short) -9359 :
				return target.getTimeSuffix();
			case (short) -5696 :
				return target.getEventTime();
			case (short) 9208 :
				return target.getAccountLoginId();
			case (short) 15729 :
				return target.getSourceNode();
			case (short) 17261 :
				return target.getRequestId();
			case (short) 21080 :
				return target.getTitle();
			case (short) 24546 :
				return target.getTimePrefix();
			// 32723 is close to the short maximum of 32767; any new id must stay inside that range
			// to keep its value under the (short) cast.
			case (short) 32723 :
				return target.getLinkDescription();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short id, NewsStoryDetails target) {
		switch (id) {
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short id, Object fieldValue, NewsStoryDetails target) {
		// Every value is cast to the class its FieldInfo names. A String for eventTime (-5696)
		// fails the Long cast with ClassCastException, and a null value passes the cast unchanged.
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
			case (short) -22972 :
				target.setLinkLive((String) fieldValue);
				break;
			case (short) -9359 :
				target.setTimeSuffix((String) fieldValue);
				break;
			case (short) -5696 :
				target.setEventTime((Long) fieldValue);
				break;
			case (short) 9208 :
				target.setAccountLoginId((String) fieldValue);
				break;
			case (short) 15729 :
				target.setSourceNode((String) fieldValue);
				break;
			case (short) 17261 :
				target.setRequestId((String) fieldValue);
				break;
			case (short) 21080 :
				target.setTitle((String) fieldValue);
				break;
			case (short) 24546 :
				target.setTimePrefix((String) fieldValue);
				break;
			case (short) 32723 :
				target.setLinkDescription((String) fieldValue);
				break;
			// Ids not handled above change nothing on the target.
			default:
				return;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short id, byte[] fieldValue, NewsStoryDetails target) {
		// No field of this type has a compressed form, so every id reaches default and nothing is
		// written.
		switch (id) {
			default:
				return;
		}
	}
	
	@Override
	public NewsStoryDetails createNewInstance() {
		return new NewsStoryDetails();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldPrimitiveId, byte[] fieldValue, NewsStoryDetails target) {
		switch (fieldPrimitiveId) {
			default:
				return;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldPrimitiveId, NewsStoryDetails message) {
		// Always null here, since no field of this type is decoded lazily.
		switch (fieldPrimitiveId) {
			default:
				return null;
		}
	}
}
