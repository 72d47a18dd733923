/*
 * Maps a DFSentimentIndexRequestMessage to numbered fields for the binary handler it extends. init
 * registers thirteen fields: instrument, currency and indexTime, plus the ten common ids shared
 * with the other handlers in this package. getFieldValue and setFieldValue switch on those ids to
 * the message's getters and setters, so each id must appear in init and in both switches. An
 * unknown id returns null from the getter and is ignored by the setter. The compressed and
 * lazy-decoding hooks have no cases, so they do nothing for any id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexRequestMessage extends DirectInvocationHandler<DFSentimentIndexRequestMessage> {

    private static final long serialVersionUID = 221999999420447595L;

    @Override
    public void init() {
        // Each FieldInfo is assigned to this local and passed straight to addField.
        FieldInfo<?> fi;
        // instrument, currency and indexTime use 12424, -14690 and 19873, the same ids the group
        // request handler registers, so these three names are numbered alike across both request
        // types.
        fi = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(fi);
        fi = new FieldInfo<String>("currency", (short) -14690, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("indexTime", (short) 19873, Long.class);
        addField(fi);
        // From here on, the ten common fields follow, registered with the same ids and classes as
        // in every other handler here.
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
    public Object getFieldValue(short fieldId, DFSentimentIndexRequestMessage value) {
        // For example, fieldId -14690 returns value.getCurrency() and 19873 returns
        // value.getIndexTime(). Each result is returned as Object.
        switch (fieldId) {
            case 12424:
                return (value.getInstrument());

            case -14690:
                return (value.getCurrency());

            case 19873:
                return (value.getIndexTime());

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
        // Ids outside the thirteen registered end here, and this null looks the same as a field
        // whose getter returned null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexRequestMessage value) {
        // The switch has no cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DFSentimentIndexRequestMessage value) {
        // An unregistered id matches no case, and the message keeps its values.
        switch (fieldId) {
            case 12424:
                // instrument and currency must be Strings, matching the String.class they were
                // registered with in init.
                value.setInstrument((String) fieldValue);
                break;

            case -14690:
                value.setCurrency((String) fieldValue);
                break;

            case 19873:
                // indexTime must be passed as a Long; an Integer throws ClassCastException before
                // setIndexTime is called.
                value.setIndexTime((Long) fieldValue);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexRequestMessage fieldValue) {
        // value is the byte array and fieldValue the message; with no cases, nothing is written
        // for any id.
        switch (fieldId) {
        }
    }

    @Override
    public DFSentimentIndexRequestMessage createNewInstance() {
        // Returns a new message on every call.
        return new DFSentimentIndexRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexRequestMessage fieldValue) {
        // Lazy decoding has no cases, so the message is never changed here.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexRequestMessage value) {
        switch (fieldId) {
        }
        // Every fieldId returns null.
        return null;
    }
}
