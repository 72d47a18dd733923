/*
 * Maps the eleven fields of HdeDeactivateApiInstrumentsResponseMessage to short ids so the binary
 * transport can read and write them through direct getter and setter calls. init registers the
 * table, getFieldValue and setFieldValue switch on the same ids, and createNewInstance supplies
 * the message to fill. The reply carries status and message on top of the request's instrumentIds
 * and the shared fields, all under the same ids as in the request handler, so a matching id names
 * the same field in request and reply. No field is compressed or lazily decoded.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeDeactivateApiInstrumentsResponseMessage extends DirectInvocationHandler<HdeDeactivateApiInstrumentsResponseMessage> {
	/**
	 * Serialization stamp; changing it makes older serialized handlers unreadable.
	 */
	private static final long serialVersionUID = 222000001445396189L;
	/**
	 * Registers name, id and class for each field, creating a new FieldInfo each time.
	 */
	@Override public void init() {
		FieldInfo<?> fi;
		// Status is written without an import, so it resolves to a type in this package.
		fi = new FieldInfo<Status>("status", (short)12873, Status.class);
		addField(fi);
		fi = new FieldInfo<java.lang.String>("message", (short)18888, java.lang.String.class);
		addField(fi);
		// Uses the same id, -8946, as instrumentIds in the request handler.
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
	public Object getFieldValue(short fieldId, HdeDeactivateApiInstrumentsResponseMessage object) {
		// Java forbids duplicate case labels, so each id reaches exactly one getter.
		switch(fieldId) {
			case (short)12873: {
				Status ret = object.getStatus();
				return ret;
			}
			case (short)18888: {
				java.lang.String ret = object.getMessage();
				return ret;
			}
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
			// An unmatched id returns null, so it cannot be told apart from a null field.
			default:
			break;
		}
		return null;
	}
	/**
	 * Always null, since no field is compressed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, HdeDeactivateApiInstrumentsResponseMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
	/**
	 * Sets the field that matches fieldId; any other id leaves object as it was.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, HdeDeactivateApiInstrumentsResponseMessage object) {
		switch(fieldId) {
			case (short)12873: {
				// A value that is not a Status throws ClassCastException here; null is passed
				// through to the setter.
				object.setStatus((Status) value );
			}
			break;
			case (short)18888: {
				object.setMessage((java.lang.String) value );
			}
			break;
			case (short)-8946: {
				// The cast checks only that value is a Set, not its element types.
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
	 * Does nothing for any id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, HdeDeactivateApiInstrumentsResponseMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * Each call yields a new message, so no state is shared between decodes.
	 */
	@Override
	public HdeDeactivateApiInstrumentsResponseMessage createNewInstance() {
		return new HdeDeactivateApiInstrumentsResponseMessage();
	}
	/**
	 * Ignores every id; no lazy decoding is used.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeDeactivateApiInstrumentsResponseMessage object) {
		switch(fieldId) {
			default:
			break;
		}
	}
	/**
	 * Always returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeactivateApiInstrumentsResponseMessage object) {
		switch(fieldId) {
			default:
			break;
		}
		return null;
	}
}
