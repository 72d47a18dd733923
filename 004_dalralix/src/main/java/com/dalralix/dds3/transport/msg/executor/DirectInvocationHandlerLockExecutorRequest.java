/*
 * Does the same id-to-property mapping for LockExecutorRequest, which has nine fields: reason plus
 * the eight routing and tracking fields it shares by name and id with ExecutorTradeMessage. init
 * registers them, getFieldValue and setFieldValue dispatch on the same ids, and the compressed and
 * lazy hooks do nothing because no field has a case there.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLockExecutorRequest extends DirectInvocationHandler<LockExecutorRequest> {

    private static final long serialVersionUID = 221999999505320693L;

    /**
     * Registers nine fields. reason (-19257) is the only one not also registered, under the same
     * id, by DirectInvocationHandlerExecutorTradeMessage.
     */
    public void init() {
		FieldInfo<?> field = null;
		field = new FieldInfo<String>("reason", (short) -19257, String.class);
		addField(field);
		field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(field);
		field = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(field);
		field = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(field);
		field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(field);
		field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(field);
		field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(field);
		field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(field);
		field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(field);
    }

	/**
	 * Returns the property for the id through its getter; for example, -19257 yields getReason().
	 * An unmatched id returns null.
	 */
	public Object getFieldValue( short field, LockExecutorRequest message ) {
		Object bodyFieldValue = null;
		switch (field) {
		case -19257:
			bodyFieldValue = message.getReason();
			break;
		case -29489:
			bodyFieldValue = message.getSynchRequestId();
			break;
		case -31160:
			bodyFieldValue = message.getUserId();
			break;
		case 17261:
			bodyFieldValue = message.getRequestId();
			break;
		case 9208:
			bodyFieldValue = message.getAccountLoginId();
			break;
		case 15729:
			bodyFieldValue = message.getSourceNode();
			break;
		case -23478:
			bodyFieldValue = message.getSourceServiceType();
			break;
		case -28332:
			bodyFieldValue = message.getTimestamp();
			break;
		case -23568:
			bodyFieldValue = message.getCounter();
			break;
		    default:
			break;
		}

		return bodyFieldValue;
	}
	
	/**
	 * No property is compressed, so the result is always null.
	 */
	public byte[] getCompressedFieldValue(short field, LockExecutorRequest message) {
		return null;
	}

	/**
	 * Casts to the type registered in init before calling the setter. A mismatched type throws
	 * ClassCastException, and an unknown id changes nothing.
	 */
	public void setFieldValue( short field, Object fieldValue, LockExecutorRequest message ) {
		switch (field) {
		case -19257:
				message.setReason((java.lang.String)fieldValue);
				break;
		case -29489:
				message.setSynchRequestId((java.lang.Long)fieldValue);
				break;
		case -31160:
				message.setUserId((java.lang.String)fieldValue);
				break;
		case 17261:
				message.setRequestId((java.lang.String)fieldValue);
				break;
		case 9208:
				message.setAccountLoginId((java.lang.String)fieldValue);
				break;
		case 15729:
				message.setSourceNode((java.lang.String)fieldValue);
				break;
		case -23478:
				message.setSourceServiceType((java.lang.String)fieldValue);
				break;
		case -28332:
				message.setTimestamp((java.lang.Long)fieldValue);
				break;
		case -23568:
				message.setCounter((java.lang.Long)fieldValue);
				break;
		    default:
			break;
		}
	}

	/**
	 * Compressed input is ignored for every id.
	 */
	public void setCompressedFieldValue(short field, byte[] fieldValue, LockExecutorRequest message) {
		switch (field) {

		    default:
			break;
		}
	}

    /**
     * Returns a newly constructed LockExecutorRequest on each call.
     */
    @Override
    public LockExecutorRequest createNewInstance() {
        return new LockExecutorRequest();
    }

	/**
	 * Lazy-decoding bytes are discarded for every id.
	 */
	public void setLazyDecodingFieldValue(short field, byte[] fieldValue, LockExecutorRequest message) {
		switch (field) {


		    default:
			break;
		}
	}

	/**
	 * Always returns null, because no field has a lazy-decoding case.
	 */
	public byte[] getLazyDecodingFieldValue(short field, LockExecutorRequest message) {
		byte[] bodyFieldValue = null;
		switch (field) {

		    default:
			break;
		}

		return bodyFieldValue;
	}

}
