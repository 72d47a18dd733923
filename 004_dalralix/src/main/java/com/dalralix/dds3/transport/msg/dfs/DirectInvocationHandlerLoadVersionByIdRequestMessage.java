/*
 * Binds LoadVersionByIdRequestMessage to the binary field protocol. init records thirteen fields,
 * versionId plus the twelve common ones. getFieldValue and setFieldValue turn a short id into a
 * direct getter or setter call, and createNewInstance supplies the empty message that decoding
 * fills. The compressed and lazy-decoding methods have no cases, so each field is handled only
 * through the plain value path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadVersionByIdRequestMessage
		extends DirectInvocationHandler<LoadVersionByIdRequestMessage> {

	private static final long serialVersionUID = 222000000259089070L;

	/**
	 * Registers id, name and value class per field. Each id must also appear in getFieldValue and
	 * setFieldValue with the same class, or the field reads as null and its writes vanish.
	 */
	public void init() {
		FieldInfo fieldInfo;

		// versionId, id 21766 with class Long, is the field that sets this message apart from the
		// other handlers here.
		fieldInfo = new FieldInfo("versionId", (short) 21766, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("clientVersion", (short) -2729, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("userName", (short) 14530, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
		addField(fieldInfo);
	}

    @Override
    public Object getFieldValue(short fieldId, LoadVersionByIdRequestMessage object) {
		switch (fieldId) {
			case (short) 21766: return object.getVersionId();
            case (short) -29489: return object.getSynchRequestId();
            case (short) 14530: return object.getUserName();
            case (short) -28222: return object.getWlEnvironmentKey();
			case (short) -23478: return object.getSourceServiceType();
			case (short) 9208: return object.getAccountLoginId();
			case (short) 28132: return object.getSessionId();
            case (short) 17261: return object.getRequestId();
			case (short) 15729: return object.getSourceNode();
			case (short) -23568: return object.getCounter();
			case (short) -31160: return object.getUserId();
			case (short) -28332: return object.getTimestamp();
			case (short) -2729: return object.getClientVersion();
            default:
                return null;
        }
    }

	@Override
	public byte[] getCompressedFieldValue(short fieldId, LoadVersionByIdRequestMessage object) {
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, LoadVersionByIdRequestMessage object) {
		switch (fieldId) {
			case (short) 21766: object.setVersionId((Long) value); break;
            case (short) -29489: object.setSynchRequestId((Long) value); break;
            case (short) 14530: object.setUserName((String) value); break;
            case (short) -28222: object.setWlEnvironmentKey((String) value); break;
			case (short) -23478: object.setSourceServiceType((String) value); break;
			case (short) 9208: object.setAccountLoginId((String) value); break;
			case (short) 28132: object.setSessionId((String) value); break;
            case (short) 17261: object.setRequestId((String) value); break;
			case (short) 15729: object.setSourceNode((String) value); break;
			case (short) -23568: object.setCounter((Long) value); break;
			case (short) -31160: object.setUserId((String) value); break;
			case (short) -28332: object.setTimestamp((Long) value); break;
			case (short) -2729: object.setClientVersion((Long) value); break;
		}
    }

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, LoadVersionByIdRequestMessage object) {
		switch (fieldId) {
		}
    }

	@Override
	public LoadVersionByIdRequestMessage createNewInstance() {
		return new LoadVersionByIdRequestMessage();
    }

	/**
	 * Leaves the message unchanged for every id.
	 */
	@Override public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadVersionByIdRequestMessage object) {
		switch (fieldId) {
        }
    }

	/**
	 * Returns null regardless of id.
	 */
	@Override public byte[] getLazyDecodingFieldValue(short fieldId, LoadVersionByIdRequestMessage object) {
		switch (fieldId) {
        }
		return null;
    }


}
