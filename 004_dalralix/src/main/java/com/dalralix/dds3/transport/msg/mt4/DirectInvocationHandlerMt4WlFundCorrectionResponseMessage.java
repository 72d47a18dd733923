/*
 * Binds the eleven fields of a fund-correction response message to short ids, so a binary
 * transport can read and write them through direct getter and setter calls. init registers each
 * field's name, id and type. getFieldValue and setFieldValue dispatch on the same ids, and
 * createNewInstance supplies the empty message that decoding fills. An id must match in init and
 * in both switches, or that field reads as null or is silently skipped on write.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4WlFundCorrectionResponseMessage extends DirectInvocationHandler<Mt4WlFundCorrectionResponseMessage>  {

    /**
     * Serialization stream version for this handler class.
     */
    private static final long serialVersionUID = 222000002114378347L;

    public void init() {
        FieldInfo<?> fi;

        // All ids fit in the short range, so each (short) cast leaves the literal unchanged.
        fi = new FieldInfo<Mt4WlFundCorrectionResultType>("resultType", (short)26131, Mt4WlFundCorrectionResultType.class);
        addField(fi);
        fi = new FieldInfo<String>("message", (short)18888, String.class);
        addField(fi);
        // Raw Set.class records no element type, so the members of correctionResults are never
        // checked here.
        fi = new FieldInfo<Set>("correctionResults", (short)7744, Set.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fi);
    }

    /**
     * For example, fieldId -31160 returns msg.getUserId(); the cases run in ascending id order.
     */
    public Object getFieldValue(short fieldId, Mt4WlFundCorrectionResponseMessage msg) {
        switch(fieldId) {
            case -31160: return (Object)msg.getUserId();
            case -29489: return (Object)msg.getSynchRequestId();
            case -28332: return (Object)msg.getTimestamp();
            case -23568: return (Object)msg.getCounter();
            case -23478: return (Object)msg.getSourceServiceType();
            case 7744: return (Object)msg.getCorrectionResults();
            case 9208: return (Object)msg.getAccountLoginId();
            case 15729: return (Object)msg.getSourceNode();
            case 17261: return (Object)msg.getRequestId();
            case 18888: return (Object)msg.getMessage();
            case 26131: return (Object)msg.getResultType();
        }
        // Also reached for unregistered ids, so a null result cannot tell an unknown id from a
        // null field.
        return null;
    }

    /**
     * No field is compressed, so the empty switch returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, Mt4WlFundCorrectionResponseMessage msg) {
        switch(fieldId) {

        }
        return null;
    }

    /**
     * A value of the wrong class, such as an Integer for timestamp (-28332), throws
     * ClassCastException; an unknown id leaves msg unchanged.
     */
    public void setFieldValue(short fieldId, Object value, Mt4WlFundCorrectionResponseMessage msg) {
        switch(fieldId) {
            case -31160: msg.setUserId((String)value); break;
            case -29489: msg.setSynchRequestId((Long)value); break;
            case -28332: msg.setTimestamp((Long)value); break;
            case -23568: msg.setCounter((Long)value); break;
            case -23478: msg.setSourceServiceType((String)value); break;
            case 7744: msg.setCorrectionResults((Set)value); break;
            case 9208: msg.setAccountLoginId((String)value); break;
            case 15729: msg.setSourceNode((String)value); break;
            case 17261: msg.setRequestId((String)value); break;
            case 18888: msg.setMessage((String)value); break;
            case 26131: msg.setResultType((Mt4WlFundCorrectionResultType)value); break;
        }
    }

    public void setCompressedFieldValue(short fieldId, byte[] data, Mt4WlFundCorrectionResponseMessage msg) {
        switch(fieldId) {

        }
    }

    public Mt4WlFundCorrectionResponseMessage createNewInstance() {
        return new Mt4WlFundCorrectionResponseMessage();
    }

    /**
     * No field decodes lazily, so this method and the getter below do nothing for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, Mt4WlFundCorrectionResponseMessage msg) {
        switch(fieldId) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4WlFundCorrectionResponseMessage msg) {
        switch(fieldId) {

        }
        return null;
    }
}
