/*
 * Lets the binary transport read and write an HdeDataCopyTaskDetailsMessage one field at a time,
 * through plain getter and setter calls keyed by a short field id. init registers twenty fields,
 * each with its name, id and declared class. getFieldValue and setFieldValue route an id to the
 * matching accessor, and createNewInstance supplies a fresh message for setFieldValue to fill.
 * Each id must appear in init and in both switches: an id missing from a switch reads as null and
 * is skipped on write. The compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeDataCopyTaskDetailsMessage extends DirectInvocationHandler<HdeDataCopyTaskDetailsMessage> {
	/**
	 * Java serialization compares this stamp with a serialized handler, so changing it makes
	 * streams written with the old value fail to load.
	 */
	private static final long serialVersionUID = 221999997937796620L;
	/**
	 * Builds the field table; the single local fi is reused, but each addField call receives its
	 * own new FieldInfo.
	 */
	@Override public void init() {
		FieldInfo<?> fi;
		fi = new FieldInfo<java.lang.String>("actionType", (short)16493, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("copyFromSourceType", (short)-11023, java.lang.String.class);
		addField(fi);
		// Registered as the raw List class, so the table records only that the value is a List,
		// not what its elements are.
		fi = new FieldInfo<java.util.List>("copyToSourceTypes", (short)3870, java.util.List.class);
		addField(fi);
		fi = new FieldInfo<java.util.List>("periods", (short)26973, java.util.List.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("offerSide", (short)24910, java.lang.String.class);
		addField(fi);
		// Registered with the primitive boolean.class, while getFieldValue and setFieldValue pass
		// the value around as a boxed Boolean.
		fi = new FieldInfo<java.lang.Boolean>("rebuildCandlesFromTicks", (short)-30497, boolean.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Boolean>("updateFilesServerCache", (short)-31733, boolean.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("globalTimeFrom", (short)-11091, long.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("globalTimeTo", (short)2370, long.class);
		addField(fi);
		// Unlike the global bounds, which are registered as primitive long, both day-time bounds
		// are registered as the boxed Long.class.
		fi = new FieldInfo<java.lang.Long>("dayTimeFrom", (short)27231, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo<java.lang.Long>("dayTimeTo", (short)19598, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo<java.util.Map>("batchItemsByInstrument", (short)18966, java.util.Map.class);
		addField(fi);
		// From here down, the fields keep the same names and ids in the other handlers of this
		// package; for example, synchRequestId is -29489 in each of them.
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
	public Object getFieldValue(short fieldId, HdeDataCopyTaskDetailsMessage object) {
		// Java rejects duplicate case labels, so each short id maps to exactly one getter here,
		// and a new field needs an id not yet used in this class.
		switch(fieldId) {
			case (short)16493: {
				java.lang.String ret = object.getActionType();
				return ret;
			}
			case (short)-11023: {
				java.lang.String ret = object.getCopyFromSourceType();
				return ret;
			}
			case (short)3870: {
				java.util.List ret = object.getCopyToSourceTypes();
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
			case (short)-30497: {
				java.lang.Boolean ret = object.isRebuildCandlesFromTicks();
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
			case (short)18966: {
				java.util.Map ret = object.getBatchItemsByInstrument();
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
			// An unknown id returns null, which is the same result as a known field whose value is
			// null, so the return value cannot tell the two cases apart.
			default:
			break;
		}
		return null;
	}
	/**
	 * No field is stored compressed; because the switch has only a default branch, this returns
	 * null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, HdeDataCopyTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
	/**
	 * Writes value into object through the setter that matches fieldId; an unknown id leaves the
	 * object unchanged.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, HdeDataCopyTaskDetailsMessage object) {
		switch(fieldId) {
			case (short)16493: {
				// A null value passes any cast, while a value of the wrong class throws
				// ClassCastException before the setter runs.
				object.setActionType((java.lang.String) value );
			}
			break;
			case (short)-11023: {
				object.setCopyFromSourceType((java.lang.String) value );
			}
			break;
			case (short)3870: {
				object.setCopyToSourceTypes((java.util.List) value );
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
			case (short)-30497: {
				object.setRebuildCandlesFromTicks((java.lang.Boolean) value );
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
			case (short)18966: {
				// The cast to the raw Map checks only that value is a Map; its key and value types
				// are not checked here.
				object.setBatchItemsByInstrument((java.util.Map) value );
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
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, HdeDataCopyTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * Returns a new message on each call, so values set on one decoded instance never carry over
	 * into the next.
	 */
	@Override
	public HdeDataCopyTaskDetailsMessage createNewInstance() {
		return new HdeDataCopyTaskDetailsMessage();
	}
	/**
	 * No field is lazily decoded, so this ignores every id and leaves object untouched.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeDataCopyTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * Returns null for every id, matching setLazyDecodingFieldValue, which stores nothing.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, HdeDataCopyTaskDetailsMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
}
