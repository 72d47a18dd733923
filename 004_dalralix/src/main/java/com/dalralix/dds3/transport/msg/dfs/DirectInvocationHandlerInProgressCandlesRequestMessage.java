/*
 * Maps each field of InProgressCandlesRequestMessage to a short id so the binary protocol layer
 * can read and write it through direct getter and setter calls. init records each field's name, id
 * and value class. getFieldValue and setFieldValue switch on that same id to reach the matching
 * accessor, and createNewInstance supplies an empty message for them to work on. The compressed
 * and lazy-decoding hooks match no id, so every field of this message goes through the plain
 * get/set path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInProgressCandlesRequestMessage extends DirectInvocationHandler<InProgressCandlesRequestMessage> {

    /**
     * Fixed stream identifier for Java serialization of this handler; changing it makes copies
     * serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 222000000387309150L;

    /**
     * Hands one descriptor per field to the inherited addField. Each id here must equal that
     * field's case label in getFieldValue and setFieldValue, because those switches are the only
     * link from an id to an accessor. A field registered here but missing from a switch would read
     * as null and have its writes dropped.
     */
    public void init() {
        FieldInfo<?> info;
        // The (short) cast is required because an int literal is not narrowed when passed as a
        // method argument, and ids must fit the short range, -32768 to 32767. Set is registered as
        // a raw class, so element types are not part of the descriptor.
        info = new FieldInfo("instrumentNames", (short) 12662, java.util.Set.class);
        addField(info);
        info = new FieldInfo("offerSides", (short) 65, java.util.Set.class);
        addField(info);
        info = new FieldInfo("periods", (short) 11974, java.util.Set.class);
        addField(info);
        info = new FieldInfo("tillTime", (short) 8853, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("providePreviousClose", (short) 9508, java.lang.Boolean.class);
        addField(info);
        // userName through counter are the header fields. They use the same ids in the
        // InProgressCandlesResponse, JStore and ListLevel handlers too; for example, userName is
        // 14530 in each.
        info = new FieldInfo("userName", (short) 14530, java.lang.String.class);
        addField(info);
        info = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, InProgressCandlesRequestMessage message) {
        switch(fieldId) {
            case (short) 12662: {
                return message.getInstrumentNames();
            }
            case (short) 65: {
                return message.getOfferSides();
            }
            case (short) 11974: {
                return message.getPeriods();
            }
            case (short) 8853: {
                return message.getTillTime();
            }
            case (short) 9508: {
                return message.getProvidePreviousClose();
            }
            case (short) 14530: {
                return message.getUserName();
            }
            case (short) 28132: {
                return message.getSessionId();
            }
            case (short) -29489: {
                return message.getSynchRequestId();
            }
            case (short) -31160: {
                return message.getUserId();
            }
            case (short) 17261: {
                return message.getRequestId();
            }
            case (short) 9208: {
                return message.getAccountLoginId();
            }
            case (short) 15729: {
                return message.getSourceNode();
            }
            case (short) -23478: {
                return message.getSourceServiceType();
            }
            case (short) -28332: {
                return message.getTimestamp();
            }
            case (short) -23568: {
                return message.getCounter();
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, InProgressCandlesRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, InProgressCandlesRequestMessage message) {
        switch(fieldId) {
            case (short) 12662: {
                // Raw Set cast: the elements are not checked here, so a set holding elements of
                // any type is accepted as it is.
                message.setInstrumentNames((java.util.Set) value);
                return;
            }
            case (short) 65: {
                message.setOfferSides((java.util.Set) value);
                return;
            }
            case (short) 11974: {
                message.setPeriods((java.util.Set) value);
                return;
            }
            case (short) 8853: {
                message.setTillTime((java.lang.Long) value);
                return;
            }
            case (short) 9508: {
                message.setProvidePreviousClose((java.lang.Boolean) value);
                return;
            }
            case (short) 14530: {
                message.setUserName((java.lang.String) value);
                return;
            }
            case (short) 28132: {
                message.setSessionId((java.lang.String) value);
                return;
            }
            case (short) -29489: {
                message.setSynchRequestId((java.lang.Long) value);
                return;
            }
            case (short) -31160: {
                message.setUserId((java.lang.String) value);
                return;
            }
            case (short) 17261: {
                message.setRequestId((java.lang.String) value);
                return;
            }
            case (short) 9208: {
                message.setAccountLoginId((java.lang.String) value);
                return;
            }
            case (short) 15729: {
                message.setSourceNode((java.lang.String) value);
                return;
            }
            case (short) -23478: {
                message.setSourceServiceType((java.lang.String) value);
                return;
            }
            case (short) -28332: {
                message.setTimestamp((java.lang.Long) value);
                return;
            }
            case (short) -23568: {
                message.setCounter((java.lang.Long) value);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InProgressCandlesRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InProgressCandlesRequestMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public InProgressCandlesRequestMessage createNewInstance() {
        return new InProgressCandlesRequestMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InProgressCandlesRequestMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
