/*
 * Pairs each field of a DFWInitRequestMessage with a short tag so the binary protocol base class
 * can read and write fields through direct getter and setter calls. init registers the instrument
 * group ID set plus eight shared request and source fields, and getFieldValue and setFieldValue
 * switch on the same tags. createNewInstance yields the empty message for setFieldValue to fill.
 * The compressed and lazy-decoding hooks handle no tag.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDFWInitRequestMessage extends DirectInvocationHandler<DFWInitRequestMessage> {
    
    private static final long serialVersionUID = 222000000159001675L;
    
	public void init() {
		FieldInfo fi;
		// Registered as a raw Set, so the element type is not checked here.
		fi = new FieldInfo("instrumentGroupsIds", (short) 3546, Set.class);
		addField(fi);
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
	 * Tag 3546 returns getInstrumentGroupsIds(); tags missing from init, such as 0, fall through
	 * default and return null.
	 */
	public Object getFieldValue(short currentTag, DFWInitRequestMessage instance) {
		switch (currentTag) {
		case 3546:
			return instance.getInstrumentGroupsIds();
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
	
	public byte[] getCompressedFieldValue(short currentTag, DFWInitRequestMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;		
	}	
	
	/**
	 * A value under tag 3546 must be a Set, so a List there throws ClassCastException; unknown
	 * tags are ignored without error.
	 */
	public void setFieldValue(short currentTag, Object value, DFWInitRequestMessage instance) {
		switch (currentTag) {
		case 3546:
			instance.setInstrumentGroupsIds((Set) value);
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

	public void setCompressedFieldValue(short currentTag, byte[] value, DFWInitRequestMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	public DFWInitRequestMessage createNewInstance() {
		return new DFWInitRequestMessage();
	}    
	
	public void setLazyDecodingFieldValue(short currentTag, byte[] value, DFWInitRequestMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	/**
	 * Every tag reaches the empty default, so no field is offered in lazy-decoding form and null
	 * is returned.
	 */
	public byte[] getLazyDecodingFieldValue(short currentTag, DFWInitRequestMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;
	}
}
