/*
 * Connects each field of a DFWCandleFilterMessage to a short tag, letting the binary protocol base
 * class get and set fields through direct calls. init registers the providers list and eight
 * shared request and source fields, and getFieldValue and setFieldValue switch on those same tags.
 * createNewInstance returns the empty message that setFieldValue fills. The compressed and
 * lazy-decoding hooks match no tag.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerDFWCandleFilterMessage extends DirectInvocationHandler<DFWCandleFilterMessage> {
    
    private static final long serialVersionUID = 221999999247975199L;
    
	public void init() {
		FieldInfo fi;
		// providers is registered as a raw List, so this handler does not type or check its
		// elements.
		fi = new FieldInfo("providers", (short) 18223, List.class);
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
	 * Returns the getter result for a known tag, such as 18223 giving getProviders(); any other
	 * tag falls to default and returns null.
	 */
	public Object getFieldValue(short currentTag, DFWCandleFilterMessage instance) {
		switch (currentTag) {
		case 18223:
			return instance.getProviders();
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
	
	public byte[] getCompressedFieldValue(short currentTag, DFWCandleFilterMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;		
	}	
	
	/**
	 * Casts value to the registered class before each setter call. A null value passes the cast
	 * unchanged, and a tag with no case leaves the message untouched.
	 */
	public void setFieldValue(short currentTag, Object value, DFWCandleFilterMessage instance) {
		switch (currentTag) {
		case 18223:
			instance.setProviders((List) value);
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

	/**
	 * Every tag reaches the empty default, so bytes passed here are not stored on the message.
	 */
	public void setCompressedFieldValue(short currentTag, byte[] value, DFWCandleFilterMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	public DFWCandleFilterMessage createNewInstance() {
		return new DFWCandleFilterMessage();
	}    
	
	public void setLazyDecodingFieldValue(short currentTag, byte[] value, DFWCandleFilterMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	public byte[] getLazyDecodingFieldValue(short currentTag, DFWCandleFilterMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;
	}
}
