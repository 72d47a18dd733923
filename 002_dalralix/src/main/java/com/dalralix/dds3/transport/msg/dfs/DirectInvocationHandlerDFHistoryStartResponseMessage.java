/*
 * Maps a DFHistoryStartResponseMessage to and from numbered fields for the binary
 * DirectInvocationHandler it extends. init registers eleven fields through addField, each with a
 * name, a short id and a value class. getFieldValue and setFieldValue switch on those same ids to
 * call the message's getters and setters, so an id added or changed in one of the three places
 * must be matched in the other two. The compressed and lazy-decoding hooks have no cases: for
 * every id their getters return null and their setters leave the message untouched.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryStartResponseMessage extends DirectInvocationHandler<DFHistoryStartResponseMessage> {

    private static final long serialVersionUID = 222000000925482952L;

    @Override
    public void init() {
        // The one local is reused for every registration, and each FieldInfo is handed to addField
        // as soon as it is built.
        FieldInfo<?> fi;
        // The (short) casts leave every literal here unchanged because each lies within
        // -32768..32767; -29489 stays -29489. The ten ids from 14530 onward are the same
        // name-to-id pairs the other handlers in this package register.
        fi = new FieldInfo<String>("historyStart", (short) 9300, String.class);
        addField(fi);
        fi = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(fi);
        // synchRequestId, timestamp and counter are registered as Long, and the other eight fields
        // as String.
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
    public Object getFieldValue(short fieldId, DFHistoryStartResponseMessage value) {
        // Because the switch is on a short, each case label must fit the short range. fieldId 9300
        // returns value.getHistoryStart(), and a primitive result is boxed on return because the
        // method returns Object.
        switch (fieldId) {
            case 9300:
                return (value.getHistoryStart());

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
        // An id not registered in init, such as 0, reaches this null, and a caller cannot tell it
        // apart from a registered field whose getter returned null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFHistoryStartResponseMessage value) {
        // The switch has no cases, so every fieldId returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DFHistoryStartResponseMessage value) {
        // An id with no case falls through without error and leaves the message unchanged.
        switch (fieldId) {
            case 9300:
                value.setHistoryStart((String) fieldValue);
                break;

            case 14530:
                value.setUserName((String) fieldValue);
                break;

            case 28132:
                value.setSessionId((String) fieldValue);
                break;

            // Each cast must agree with the class registered in init for that id: passing an
            // Integer for -29489 throws ClassCastException before setSynchRequestId runs.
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
    public void setCompressedFieldValue(short fieldId, byte[] value, DFHistoryStartResponseMessage fieldValue) {
        // In this hook and the lazy-decoding setter, value is the byte array and fieldValue is the
        // message, the reverse of setFieldValue's naming. With no cases, the bytes are ignored for
        // every id.
        switch (fieldId) {
        }
    }

    @Override
    public DFHistoryStartResponseMessage createNewInstance() {
        // Each call builds a new message, and no instance is cached or reused.
        return new DFHistoryStartResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFHistoryStartResponseMessage fieldValue) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFHistoryStartResponseMessage value) {
        // The switch has no cases, so null comes back for every id.
        switch (fieldId) {
        }
        return null;
    }
}
