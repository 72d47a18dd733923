/*
 * Maps a DFSentimentIndexBarResponseMessage to numbered fields for the binary handler it extends.
 * init registers sixteen fields: two Long times, four double values, and the ten common ids also
 * used by the other handlers here. getFieldValue and setFieldValue dispatch on those ids to the
 * message's accessors, so every id must appear in init and in both switches. An unknown id yields
 * null on read and does nothing on write. The compressed and lazy-decoding hooks have no cases, so
 * they return null or ignore their bytes for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexBarResponseMessage extends DirectInvocationHandler<DFSentimentIndexBarResponseMessage> {

    private static final long serialVersionUID = 221999999140310886L;

    @Override
    public void init() {
        // Each FieldInfo is built and then registered at once through the shared local.
        FieldInfo<?> fi;
        // indexTime uses id 19873, the same id the sentiment index request handlers register for
        // it.
        fi = new FieldInfo<Long>("indexTime", (short) 19873, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("barTime", (short) 25026, Long.class);
        addField(fi);
        // high, low, open and close are registered with Double.TYPE, the primitive double class,
        // while the Long fields here are registered with the wrapper Long.class.
        fi = new FieldInfo<Double>("high", (short) 8179, Double.TYPE);
        addField(fi);
        fi = new FieldInfo<Double>("low", (short) -28837, Double.TYPE);
        addField(fi);
        fi = new FieldInfo<Double>("open", (short) 29471, Double.TYPE);
        addField(fi);
        fi = new FieldInfo<Double>("close", (short) -10043, Double.TYPE);
        addField(fi);
        fi = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, DFSentimentIndexBarResponseMessage value) {
        // Each case returns the matching getter's result as Object. For example, -10043 returns
        // value.getClose(), and a primitive double is boxed to Double on the way out.
        switch (fieldId) {
            case 19873:
                return (value.getIndexTime());

            case 25026:
                return (value.getBarTime());

            case 8179:
                return (value.getHigh());

            case -28837:
                return (value.getLow());

            case 29471:
                return (value.getOpen());

            case -10043:
                return (value.getClose());

            case 14530:
                return (value.getUserName());

            case 28132:
                return (value.getSessionId());

            case -29489:
                return (value.getSynchRequestId());

            case -31160:
                return (value.getUserId());

            case 17261:
                return (value.getRequestId());

            case 9208:
                return (value.getAccountLoginId());

            case 15729:
                return (value.getSourceNode());

            case -23478:
                return (value.getSourceServiceType());

            case -28332:
                return (value.getTimestamp());

            case -23568:
                return (value.getCounter());

        }
        // This is reached for any id outside the sixteen registered, so a typo in an id shows up
        // as a silent null and not as an error.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexBarResponseMessage value) {
        // This switch has no cases, so every fieldId returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DFSentimentIndexBarResponseMessage value) {
        // An id with no case is ignored and the message keeps its current values.
        switch (fieldId) {
            case 19873:
                // indexTime and barTime must arrive as Long; an Integer throws ClassCastException
                // before the setter runs.
                value.setIndexTime((Long) fieldValue);
                break;

            case 25026:
                value.setBarTime((Long) fieldValue);
                break;

            case 8179:
                // The four price-like fields are cast to Double, so a Float or Integer passed in
                // for 8179 throws ClassCastException even though it is numeric.
                value.setHigh((Double) fieldValue);
                break;

            case -28837:
                value.setLow((Double) fieldValue);
                break;

            case 29471:
                value.setOpen((Double) fieldValue);
                break;

            case -10043:
                value.setClose((Double) fieldValue);
                break;

            case 14530:
                value.setUserName((String) fieldValue);
                break;

            case 28132:
                value.setSessionId((String) fieldValue);
                break;

            case -29489:
                value.setSynchRequestId((Long) fieldValue);
                break;

            case -31160:
                value.setUserId((String) fieldValue);
                break;

            case 17261:
                value.setRequestId((String) fieldValue);
                break;

            case 9208:
                value.setAccountLoginId((String) fieldValue);
                break;

            case 15729:
                value.setSourceNode((String) fieldValue);
                break;

            case -23478:
                value.setSourceServiceType((String) fieldValue);
                break;

            case -28332:
                value.setTimestamp((Long) fieldValue);
                break;

            case -23568:
                value.setCounter((Long) fieldValue);
                break;

        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexBarResponseMessage fieldValue) {
        // Here value is the byte array and fieldValue is the message. With no cases, the bytes are
        // ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public DFSentimentIndexBarResponseMessage createNewInstance() {
        // Returns a new message on every call.
        return new DFSentimentIndexBarResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexBarResponseMessage fieldValue) {
        // Lazy decoding has no cases, so the message is never modified here.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexBarResponseMessage value) {
        switch (fieldId) {
        }
        // Null is returned for every fieldId because the switch above is empty.
        return null;
    }
}
