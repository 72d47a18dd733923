/*
 * Lets the binary transport read and write an HdeDataDeleteTaskDetailsMessage field by field,
 * using short ids mapped to direct getter and setter calls. init registers seventeen fields, and
 * getFieldValue and setFieldValue switch on the same ids to reach the accessors. createNewInstance
 * yields an empty message that those setters then populate. Many fields reuse the names and ids
 * from the copy-task handler, so a shared id means the same field across both messages. No field
 * takes the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeDataDeleteTaskDetailsMessage extends DirectInvocationHandler<HdeDataDeleteTaskDetailsMessage> {
	/**
	 * Serialization stamp; changing it breaks loading of handlers serialized with the previous
	 * value.
	 */
	private static final long serialVersionUID = 221999999032791938L;
	/**
	 * Registers each field's name, id and class; the reused local fi only carries each new
	 * FieldInfo to addField.
	 */
	@Override public void init() {
		FieldInfo<?> fi;
		// This target field has its own id, which does not appear in the copy-task handler's
		// copyFromSourceType or copyToSourceTypes.
		fi = new FieldInfo<java.lang.String>("targetSourceType", (short)-30754, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo<java.util.List>("periods", (short)26973, java.util.List.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("offerSide", (short)24910, java.lang.String.class);
		addField(fi);
		// Declared as primitive boolean.class, although the switches below move it as a Boolean.
		fi = new FieldInfo<java.lang.Boolean>("updateFilesServerCache", (short)-31733, boolean.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("globalTimeFrom", (short)-11091, long.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("globalTimeTo", (short)2370, long.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("dayTimeFrom", (short)27231, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("dayTimeTo", (short)19598, java.lang.Long.class);
		addField(fi);
		// A List under id -6072, distinct from the copy-task handler's batchItemsByInstrument Map
		// under 18966, so the two must not be confused when ids are matched.
		fi = new FieldInfo<java.util.List>("batchItems", (short)-6072, java.util.List.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("synchRequestId", (short)-29489, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("userId", (short)-31160, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("requestId", (short)17261, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("accountLoginId", (short)9208, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("sourceNode", (short)15729, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("sourceServiceType", (short)-23478, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("timestamp", (short)-28332, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("counter", (short)-23568, java.lang.Long.class);
		addField(fi);
	}
	@Override
	public Object getFieldValue(short fieldId, HdeDataDeleteTaskDetailsMessage object) {
		// Case labels must be unique within the switch, so every registered id resolves to one
		// getter.
		switch(fieldId) {
			case (short)-30754: {
				java.lang.String ret = object.getTargetSourceType();
				return ret;
			}
			case (short)26973: {
				java.util.List ret = object.getPeriods();
				return ret;
			}
			case (short)24910: {
				java.lang.String ret = object.getOfferSide();
				return ret;
			}
			case (short)-31733: {
				java.lang.Boolean ret = object.isUpdateFilesServerCache();
				return ret;
			}
			case (short)-11091: {
				java.lang.Long ret = object.getGlobalTimeFrom();
				return ret;
			}
			case (short)2370: {
				java.lang.Long ret = object.getGlobalTimeTo();
				return ret;
			}
			case (short)27231: {
				java.lang.Long ret = object.getDayTimeFrom();
				return ret;
			}
			case (short)19598: {
				java.lang.Long ret = object.getDayTimeTo();
				return ret;
			}
			case (short)-6072: {
				java.util.List ret = object.getBatchItems();
				return ret;
			}
			case (short)-29489: {
				java.lang.Long ret = object.getSynchRequestId();
				return ret;
			}
			case (short)-31160: {
				java.lang.String ret = object.getUserId();
				return ret;
			}
			case (short)17261: {
				java.lang.String ret = object.getRequestId();
				return ret;
			}
			case (short)9208: {
				java.lang.String ret = object.getAccountLoginId();
				return ret;
			}
			case (short)15729: {
				java.lang.String ret = object.getSourceNode();
				return ret;
			}
			case (short)-23478: {
				java.lang.String ret = object.getSourceServiceType();
				return ret;
			}
			case (short)-28332: {
				java.lang.Long ret = object.getTimestamp();
				return ret;
			}
			case (short)-23568: {
				java.lang.Long ret = object.getCounter();
				return ret;
			}
			// Ids not listed fall through to return null, which looks the same as a field whose
			// value is null.
			default:
			break;
		}
		return null;
	}
	/**
	 * Always null: with no case labels, no field is treated as compressed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, HdeDataDeleteTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
	/**
	 * Routes value to the setter for fieldId; unmatched ids change nothing.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, HdeDataDeleteTaskDetailsMessage object) {
		switch(fieldId) {
			case (short)-30754: {
				// The cast throws ClassCastException for a non-String value; null passes through
				// to the setter.
				object.setTargetSourceType((java.lang.String) value );
			}
			break;
			case (short)26973: {
				object.setPeriods((java.util.List) value );
			}
			break;
			case (short)24910: {
				object.setOfferSide((java.lang.String) value );
			}
			break;
			case (short)-31733: {
				object.setUpdateFilesServerCache((java.lang.Boolean) value );
			}
			break;
			case (short)-11091: {
				object.setGlobalTimeFrom((java.lang.Long) value );
			}
			break;
			case (short)2370: {
				object.setGlobalTimeTo((java.lang.Long) value );
			}
			break;
			case (short)27231: {
				object.setDayTimeFrom((java.lang.Long) value );
			}
			break;
			case (short)19598: {
				object.setDayTimeTo((java.lang.Long) value );
			}
			break;
			case (short)-6072: {
				// The raw List cast checks only the collection type, not its elements.
				object.setBatchItems((java.util.List) value );
			}
			break;
			case (short)-29489: {
				object.setSynchRequestId((java.lang.Long) value );
			}
			break;
			case (short)-31160: {
				object.setUserId((java.lang.String) value );
			}
			break;
			case (short)17261: {
				object.setRequestId((java.lang.String) value );
			}
			break;
			case (short)9208: {
				object.setAccountLoginId((java.lang.String) value );
			}
			break;
			case (short)15729: {
				object.setSourceNode((java.lang.String) value );
			}
			break;
			case (short)-23478: {
				object.setSourceServiceType((java.lang.String) value );
			}
			break;
			case (short)-28332: {
				object.setTimestamp((java.lang.Long) value );
			}
			break;
			case (short)-23568: {
				object.setCounter((java.lang.Long) value );
			}
			break;
			default:
			break;
		}
	}
	/**
	 * Does nothing for any id, matching getCompressedFieldValue.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, HdeDataDeleteTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * Each call builds a separate message, so decoded values never bleed between instances.
	 */
	@Override
	public HdeDataDeleteTaskDetailsMessage createNewInstance() {
		return new HdeDataDeleteTaskDetailsMessage();
	}
	/**
	 * Ignores every id; no field is decoded lazily.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeDataDeleteTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * Always null, since setLazyDecodingFieldValue stores nothing.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, HdeDataDeleteTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
}
