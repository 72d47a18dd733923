/*
 * Lets a binary codec read and write the fields of an InProgressCandlesRequestMessage by short
 * numeric id, with no reflection involved. init registers each field's name, id and Java type.
 * getFieldValue and setFieldValue then switch on those same ids to call the message's getters and
 * setters, and createNewInstance supplies the empty message a decoder fills. The ids in init and
 * in both switches must stay identical: a registered id with no case reads as null and is dropped
 * on decode. No field uses the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerInProgressCandlesRequestMessage extends DirectInvocationHandler<InProgressCandlesRequestMessage> {

	/**
	 * Fixes the Java serialized form of this handler; changing it stops previously serialized
	 * instances from deserializing.
	 */
	private static final long	serialVersionUID	= 222000000387309150L;

	@Override
	public void init() {
		// The three collection fields are declared as raw Set, so their element types are neither
		// recorded nor checked here.
		FieldInfo<?> fi = new FieldInfo("instrumentNames", (short) 12662, Set.class);
		addField(fi);
		fi = new FieldInfo("offerSides", (short) 65, Set.class);
		addField(fi);
		fi = new FieldInfo("periods", (short) 11974, Set.class);
		addField(fi);
		// From here on the fields are the ten shared with the other handlers, each with the same
		// name, id and type, for example userName 14530 and counter -23568.
		fi = new FieldInfo("tillTime", (short) 8853, Long.class);
		addField(fi);
		fi = new FieldInfo("userName", (short) 14530, String.class);
		addField(fi);
		fi = new FieldInfo("sessionId", (short) 28132, String.class);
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

	@Override
	public Object getFieldValue(short id, InProgressCandlesRequestMessage value) {
		// Returns the getter's result boxed as Object. An id not registered in init, such as 1,
		// falls to default and yields null, which looks the same as a registered field whose value
		// is null.
		switch (id) {
		case (short) 12662:
			return value.getInstrumentNames();
		case (short) 65:
			return value.getOfferSides();
		case (short) 11974:
			return value.getPeriods();
		case (short) 8853:
			return value.getTillTime();
		case (short) 14530:
			return value.getUserName();
		case (short) 28132:
			return value.getSessionId();
		case (short) -29489:
			return value.getSynchRequestId();
		case (short) -31160:
			return value.getUserId();
		case (short) 17261:
			return value.getRequestId();
		case (short) 9208:
			return value.getAccountLoginId();
		case (short) 15729:
			return value.getSourceNode();
		case (short) -23478:
			return value.getSourceServiceType();
		case (short) -28332:
			return value.getTimestamp();
		case (short) -23568:
			return value.getCounter();
		default:
			return null;
		}
	}

	@Override
	public void setFieldValue(short id, Object fValue, InProgressCandlesRequestMessage value) {
		// Each value is cast to the type declared in init, so a String passed for tillTime (8853)
		// throws ClassCastException. An id with no case is ignored without error.
		switch (id) {
		case (short) 12662:
			value.setInstrumentNames((Set) fValue);
			break;
		case (short) 65:
			value.setOfferSides((Set) fValue);
			break;
		case (short) 11974:
			value.setPeriods((Set) fValue);
			break;
		case (short) 8853:
			value.setTillTime((Long) fValue);
			break;
		case (short) 14530:
			value.setUserName((String) fValue);
			break;
		case (short) 28132:
			value.setSessionId((String) fValue);
			break;
		case (short) -29489:
			value.setSynchRequestId((Long) fValue);
			break;
		case (short) -31160:
			value.setUserId((String) fValue);
			break;
		case (short) 17261:
			value.setRequestId((String) fValue);
			break;
		case (short) 9208:
			value.setAccountLoginId((String) fValue);
			break;
		case (short) 15729:
			value.setSourceNode((String) fValue);
			break;
		case (short) -23478:
			value.setSourceServiceType((String) fValue);
			break;
		case (short) -28332:
			value.setTimestamp((Long) fValue);
			break;
		case (short) -23568:
			value.setCounter((Long) fValue);
			break;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short id, InProgressCandlesRequestMessage value) {
		// No field is marked compressed, so this returns null for every id.
		switch (id) {
		default:
			return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] fValue, InProgressCandlesRequestMessage value) {
		// The empty switch discards compressed input for any id.
		switch (id) {
		}
	}

	@Override
	public InProgressCandlesRequestMessage createNewInstance() {
		// Gives the decoder a new message for setFieldValue to populate field by field.
		return new InProgressCandlesRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] fValue, InProgressCandlesRequestMessage value) {
		// No lazily decoded fields exist, so the bytes are ignored for every id.
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, InProgressCandlesRequestMessage value) {
		switch (id) {
		default:
			return null;
		}
	}

}
