/*
 * Lets all twenty-six fields of a NewsStoryMessage be read and written by short numeric id. init
 * registers each field's name, id and Java type with addField. getFieldValue and setFieldValue
 * dispatch on the same ids to the message's accessors, and createNewInstance produces the empty
 * message that setFieldValue fills. Several values are whole objects: content is a NewsContent and
 * details a NewsStoryDetails, both types with their own handlers in this package, while newsSource
 * is a NewsSource and five fields are raw Set or Map collections. Shared fields such as requestId
 * (17261) keep the ids used across the package.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerNewsStoryMessage extends DirectInvocationHandler<NewsStoryMessage> {
	private static final long serialVersionUID = 221999999031510497L;

	/**
	 * The fields are registered in this order, story fields first and shared fields last. Dispatch
	 * below depends only on the ids, so reordering these calls does not change which accessor an
	 * id reaches.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// field id 22063
		fi = new FieldInfo<String>("newsId", (short) 22063, String.class);
		addField(fi);
		// field id 2909
		fi = new FieldInfo<NewsSource>("newsSource", (short) 2909, NewsSource.class);
		addField(fi);
		// field id 8599
		fi = new FieldInfo<Long>("publishDate", (short) 8599, long.class, Long.MIN_VALUE);
		addField(fi);
		// field id 10098
		fi = new FieldInfo<String>("header", (short) 10098, String.class);
		addField(fi);
		// field id 19038
		fi = new FieldInfo<Boolean>("hot", (short) 19038, boolean.class, false);
		addField(fi);
		// field id -19477
		fi = new FieldInfo<NewsContent>("content", (short) -19477, NewsContent.class);
		addField(fi);
		// field id 12256
		fi = new FieldInfo<NewsStoryDetails>("details", (short) 12256, NewsStoryDetails.class);
		addField(fi);
		// field id -6918
		fi = new FieldInfo<String>("originalStoryUrl", (short) -6918, String.class);
		addField(fi);
		// field id -2949
		fi = new FieldInfo<String>("dalralixStoryUrl", (short) -2949, String.class);
		addField(fi);
		// field id 3135
		fi = new FieldInfo<String>("language", (short) 3135, String.class);
		addField(fi);
		// field id 27684
		fi = new FieldInfo<Boolean>("endOfStory", (short) 27684, boolean.class, false);
		addField(fi);
		// field id -8922
		fi = new FieldInfo<Set>("geoRegions", (short) -8922, Set.class);
		addField(fi);
		// field id 27691
		fi = new FieldInfo<Set>("marketSectors", (short) 27691, Set.class);
		addField(fi);
		// field id -25008
		fi = new FieldInfo<Set>("currencies", (short) -25008, Set.class);
		addField(fi);
		// field id -1559
		fi = new FieldInfo<Set>("indicies", (short) -1559, Set.class);
		addField(fi);
		// field id -783
		fi = new FieldInfo<Map>("taxonomy", (short) -783, Map.class);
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
	public Object getFieldValue(short id, NewsStoryMessage target) {
		// Cases run in ascending id order, from -31160 to 28132. An id missing from init returns
		// null, and the two boolean cases return the value of isHot or isEndOfStory boxed as a
		// Boolean.
		switch (id) {
			case (short) -31160 :
				return target.getUserId();
			case (short) -29489 :
				return target.getSynchRequestId();
			case (short) -28332 :
				return target.getTimestamp();
			case (short) -25008 :
				return target.getCurrencies();
			case (short) -23568 :
				return target.getCounter();
			case (short) -23478 :
				return target.getSourceServiceType();
			case (short) -19477 :
				return target.getContent();
			case (short) -8922 :
				return target.getGeoRegions();
			case (short) -6918 :
				return target.getOriginalStoryUrl();
			case (short) -2949 :
				return target.getDalralixStoryUrl();
			case (short) -1559 :
				return target.getIndicies();
			case (short) -783 :
				return target.getTaxonomy();
			case (short) 2909 :
				return target.getNewsSource();
			case (short) 3135 :
				return target.getLanguage();
			case (short) 8599 :
				return target.getPublishDate();
			case (short) 9208 :
				return target.getAccountLoginId();
			case (short) 10098 :
				return target.getHeader();
			case (short) 12256 :
				return target.getDetails();
			case (short) 14530 :
				return target.getUserName();
			case (short) 15729 :
				return target.getSourceNode();
			case (short) 17261 :
				return target.getRequestId();
			case (short) 19038 :
				return target.isHot();
			case (short) 22063 :
				return target.getNewsId();
			case (short) 27684 :
				return target.isEndOfStory();
			case (short) 27691 :
				return target.getMarketSectors();
			case (short) 28132 :
				return target.getSessionId();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short id, NewsStoryMessage target) {
		switch (id) {
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short id, Object fieldValue, NewsStoryMessage target) {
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
			case (short) -25008 :
				target.setCurrencies((Set) fieldValue);
				break;
			case (short) -23568 :
				target.setCounter((Long) fieldValue);
				break;
			case (short) -23478 :
				target.setSourceServiceType((String) fieldValue);
				break;
			case (short) -19477 :
				target.setContent((NewsContent) fieldValue);
				break;
			case (short) -8922 :
				target.setGeoRegions((Set) fieldValue);
				break;
			case (short) -6918 :
				target.setOriginalStoryUrl((String) fieldValue);
				break;
			case (short) -2949 :
				target.setDalralixStoryUrl((String) fieldValue);
				break;
			case (short) -1559 :
				target.setIndicies((Set) fieldValue);
				break;
			case (short) -783 :
				target.setTaxonomy((Map) fieldValue);
				break;
			case (short) 2909 :
				target.setNewsSource((NewsSource) fieldValue);
				break;
			case (short) 3135 :
				target.setLanguage((String) fieldValue);
				break;
			case (short) 8599 :
				// The value is cast to Long before setPublishDate gets it, so a boxed Integer here
				// throws ClassCastException rather than being widened.
				target.setPublishDate((Long) fieldValue);
				break;
			case (short) 9208 :
				target.setAccountLoginId((String) fieldValue);
				break;
			case (short) 10098 :
				target.setHeader((String) fieldValue);
				break;
			case (short) 12256 :
				target.setDetails((NewsStoryDetails) fieldValue);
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
			case (short) 19038 :
				// The value must be a Boolean; a String such as "true" fails the cast.
				target.setHot((Boolean) fieldValue);
				break;
			case (short) 22063 :
				target.setNewsId((String) fieldValue);
				break;
			case (short) 27684 :
				target.setEndOfStory((Boolean) fieldValue);
				break;
			case (short) 27691 :
				target.setMarketSectors((Set) fieldValue);
				break;
			case (short) 28132 :
				target.setSessionId((String) fieldValue);
				break;
			// Ids not registered in init are ignored, and the message keeps its current values.
			default:
				return;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short id, byte[] fieldValue, NewsStoryMessage target) {
		// No field of this message has a compressed form, so every id reaches default, and
		// getCompressedFieldValue likewise returns null for all of them.
		switch (id) {
			default:
				return;
		}
	}
	
	@Override
	public NewsStoryMessage createNewInstance() {
		return new NewsStoryMessage();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldPrimitiveId, byte[] fieldValue, NewsStoryMessage target) {
		// With only a default branch, no field of this message is ever filled from lazily decoded
		// bytes.
		switch (fieldPrimitiveId) {
			default:
				return;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldPrimitiveId, NewsStoryMessage message) {
		// Always null, because no field is marked for lazy decoding in this handler.
		switch (fieldPrimitiveId) {
			default:
				return null;
		}
	}
}
