/*
 * Binds the fifteen fields of a fund-correction result message to short ids for binary encoding
 * and decoding. Besides the common header fields, these include an account id, an account type and
 * three sets. init registers the name, id and type of each field. getFieldValue and setFieldValue
 * switch on those same ids to call the message's accessors, and createNewInstance provides the
 * blank message a decoder populates. Ids shared with the response handler, such as resultType
 * 26131 and message 18888, carry the same numbers there.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4WlFundCorrectionResultMessage extends DirectInvocationHandler<Mt4WlFundCorrectionResultMessage>  {

    /**
     * Serialization stream version for this handler class.
     */
    private static final long serialVersionUID = 222000000610307151L;

    public void init() {
        FieldInfo<?> fi;

        fi = new FieldInfo<Mt4WlFundCorrectionResultType>("resultType", (short)26131, Mt4WlFundCorrectionResultType.class);
        addField(fi);
        fi = new FieldInfo<String>("message", (short)18888, String.class);
        addField(fi);
        // accountId is registered as a boxed Integer and the setter casts to Integer, so a Long
        // arriving for this id would fail the cast.
        fi = new FieldInfo<Integer>("accountId", (short)289, Integer.class);
        addField(fi);
        fi = new FieldInfo<Mt4WlFundCorrectionAccountType>("accountType", (short)30160, Mt4WlFundCorrectionAccountType.class);
        addField(fi);
        // The three Set fields use raw Set.class, so their element types are neither recorded nor
        // checked when set.
        fi = new FieldInfo<Set>("correctedInstruments", (short)-16367, Set.class);
        addField(fi);
        fi = new FieldInfo<Set>("notCorrectedInstruments", (short)26862, Set.class);
        addField(fi);
        fi = new FieldInfo<Set>("errorInstrumentIds", (short)29226, Set.class);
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
     * Returns the accessor result for a matching id; for example, 289 gives msg.getAccountId().
     * Any id outside the fifteen registered ones returns null, the same as a field whose value is
     * null.
     */
    public Object getFieldValue(short fieldId, Mt4WlFundCorrectionResultMessage msg) {
        switch(fieldId) {
            case -31160: return (Object)msg.getUserId();
            case -29489: return (Object)msg.getSynchRequestId();
            case -28332: return (Object)msg.getTimestamp();
            case -23568: return (Object)msg.getCounter();
            case -23478: return (Object)msg.getSourceServiceType();
            case -16367: return (Object)msg.getCorrectedInstruments();
            case 289: return (Object)msg.getAccountId();
            case 9208: return (Object)msg.getAccountLoginId();
            case 15729: return (Object)msg.getSourceNode();
            case 17261: return (Object)msg.getRequestId();
            case 18888: return (Object)msg.getMessage();
            case 26131: return (Object)msg.getResultType();
            case 26862: return (Object)msg.getNotCorrectedInstruments();
            case 29226: return (Object)msg.getErrorInstrumentIds();
            case 30160: return (Object)msg.getAccountType();
        }
        return null;
    }

    /**
     * No compressed fields exist for this message, so every id yields null.
     */
    public byte[] getCompressedFieldValue(short fieldId, Mt4WlFundCorrectionResultMessage msg) {
        switch(fieldId) {

        }
        return null;
    }

    /**
     * Example: setFieldValue((short)30160, value, msg) casts value to
     * Mt4WlFundCorrectionAccountType and stores it as accountType. A value of the wrong class
     * throws ClassCastException, and an unregistered id is ignored.
     */
    public void setFieldValue(short fieldId, Object value, Mt4WlFundCorrectionResultMessage msg) {
        switch(fieldId) {
            case -31160: msg.setUserId((String)value); break;
            case -29489: msg.setSynchRequestId((Long)value); break;
            case -28332: msg.setTimestamp((Long)value); break;
            case -23568: msg.setCounter((Long)value); break;
            case -23478: msg.setSourceServiceType((String)value); break;
            case -16367: msg.setCorrectedInstruments((Set)value); break;
            case 289: msg.setAccountId((Integer)value); break;
            case 9208: msg.setAccountLoginId((String)value); break;
            case 15729: msg.setSourceNode((String)value); break;
            case 17261: msg.setRequestId((String)value); break;
            case 18888: msg.setMessage((String)value); break;
            case 26131: msg.setResultType((Mt4WlFundCorrectionResultType)value); break;
            case 26862: msg.setNotCorrectedInstruments((Set)value); break;
            case 29226: msg.setErrorInstrumentIds((Set)value); break;
            case 30160: msg.setAccountType((Mt4WlFundCorrectionAccountType)value); break;
        }
    }

    /**
     * The switch is empty, so compressed data passed in is discarded for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] data, Mt4WlFundCorrectionResultMessage msg) {
        switch(fieldId) {

        }
    }

    /**
     * Each call returns a new message, so decoded messages never share an instance.
     */
    public Mt4WlFundCorrectionResultMessage createNewInstance() {
        return new Mt4WlFundCorrectionResultMessage();
    }

    /**
     * Lazy decoding is unused here: this setter ignores the bytes and the matching getter returns
     * null.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, Mt4WlFundCorrectionResultMessage msg) {
        switch(fieldId) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4WlFundCorrectionResultMessage msg) {
        switch(fieldId) {

        }
        return null;
    }
}
