/*
 * Maps each field of a DFWBiopFinancialRecordGroupMessage to a short tag and reaches it through
 * direct getter and setter calls. init registers each field's name, tag and Java type with
 * addField, and getFieldValue and setFieldValue switch on those same tags. createNewInstance
 * supplies the empty message that setFieldValue fills. The compressed and lazy-decoding hooks
 * match no tag, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerDFWBiopFinancialRecordGroupMessage extends DirectInvocationHandler<DFWBiopFinancialRecordGroupMessage> {
    
    private static final long serialVersionUID = 221999998750547607L;
    
	public void init() {
		FieldInfo fi;
		// The record list is registered as a raw List, so this handler does not check its element
		// types; tag 10794 must match the case labels in both switches below.
		fi = new FieldInfo("biopFinancialRecords", (short) 10794, List.class);
		addField(fi);
		// The tags from here down have the same names, tags and types in the other message
		// handlers in this package.
		fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -31160, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) 17261, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fi);
		fi = new FieldInfo("counter", (short) -23568, Long.class);
		addField(fi);
	}

	/**
	 * Returns the current getter value for a tag; for example, -28332 gives getTimestamp(). A tag
	 * not registered in init falls through default and yields null.
	 */
	public Object getFieldValue(short currentTag, DFWBiopFinancialRecordGroupMessage instance) {
		switch (currentTag) {
		case 10794:
			return instance.getBiopFinancialRecords();
		case -29489:
			return instance.getSynchRequestId();
		case -31160:
			return instance.getUserId();
		case 17261:
			return instance.getRequestId();
		case 9208:
			return instance.getAccountLoginId();
		case 15729:
			return instance.getSourceNode();
		case -23478:
			return instance.getSourceServiceType();
		case -28332:
			return instance.getTimestamp();
		case -23568:
			return instance.getCounter();
		default:
		}
		return null;		
	}
	
	/**
	 * No field here has a compressed form, so every tag reaches the empty default and null is
	 * returned.
	 */
	public byte[] getCompressedFieldValue(short currentTag, DFWBiopFinancialRecordGroupMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;		
	}	
	
	/**
	 * Casts value to the type registered in init before calling the setter, so a String under tag
	 * -29489 throws ClassCastException. Unknown tags are ignored.
	 */
	public void setFieldValue(short currentTag, Object value, DFWBiopFinancialRecordGroupMessage instance) {
		switch (currentTag) {
		case 10794:
			instance.setBiopFinancialRecords((List) value);
			break;
		case -29489:
			instance.setSynchRequestId((Long) value);
			break;
		case -31160:
			instance.setUserId((String) value);
			break;
		case 17261:
			instance.setRequestId((String) value);
			break;
		case 9208:
			instance.setAccountLoginId((String) value);
			break;
		case 15729:
			instance.setSourceNode((String) value);
			break;
		case -23478:
			instance.setSourceServiceType((String) value);
			break;
		case -28332:
			instance.setTimestamp((Long) value);
			break;
		case -23568:
			instance.setCounter((Long) value);
			break;
		default:
		}
	}

	public void setCompressedFieldValue(short currentTag, byte[] value, DFWBiopFinancialRecordGroupMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	public DFWBiopFinancialRecordGroupMessage createNewInstance() {
		return new DFWBiopFinancialRecordGroupMessage();
	}    
	
	public void setLazyDecodingFieldValue(short currentTag, byte[] value, DFWBiopFinancialRecordGroupMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	public byte[] getLazyDecodingFieldValue(short currentTag, DFWBiopFinancialRecordGroupMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;
	}
}
