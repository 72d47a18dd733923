/*
 * Maps the nine fields of HdeDeactivateApiInstrumentsRequestMessage to short ids so the binary
 * transport can get and set them through direct accessor calls. init records each field's name, id
 * and class, and getFieldValue and setFieldValue switch on those ids. createNewInstance gives the
 * empty message that the setters populate. Apart from instrumentIds, every field and id matches
 * the shared set used by the other handlers in this package.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeDeactivateApiInstrumentsRequestMessage extends DirectInvocationHandler<HdeDeactivateApiInstrumentsRequestMessage> {
	/**
	 * Serialization stamp; altering it invalidates handlers serialized under the old value.
	 */
	private static final long serialVersionUID = 221999998956943681L;
	/**
	 * Fills the field table, with one new FieldInfo per addField call.
	 */
	@Override public void init() {
		FieldInfo<?> fi;
		// Registered as the raw Set class, so element types are not recorded.
		fi = new FieldInfo<java.util.Set>("instrumentIds", (short)-8946, java.util.Set.class);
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
	public Object getFieldValue(short fieldId, HdeDeactivateApiInstrumentsRequestMessage object) {
		// Unique case labels, which Java enforces, guarantee that each id picks one getter.
		switch(fieldId) {
			case (short)-8946: {
				java.util.Set ret = object.getInstrumentIds();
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
			// An unknown id returns null, the same as a field that holds null.
			default:
			break;
		}
		return null;
	}
	/**
	 * No case labels exist, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, HdeDeactivateApiInstrumentsRequestMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
	/**
	 * Applies value through the matching setter; an unknown id is ignored.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, HdeDeactivateApiInstrumentsRequestMessage object) {
		switch(fieldId) {
			case (short)-8946: {
				// Only the Set type is checked by this cast, and null passes unchanged.
				object.setInstrumentIds((java.util.Set) value );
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
			// A non-Long value throws ClassCastException here before setTimestamp runs.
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
	 * A no-op for every id, since nothing is compressed.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, HdeDeactivateApiInstrumentsRequestMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * A new instance per call keeps decoded messages independent.
	 */
	@Override
	public HdeDeactivateApiInstrumentsRequestMessage createNewInstance() {
		return new HdeDeactivateApiInstrumentsRequestMessage();
	}
	/**
	 * Ignores all ids; no lazy decoding applies.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeDeactivateApiInstrumentsRequestMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * Returns null for any id.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeactivateApiInstrumentsRequestMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
}
