/*
 * Binds the fields of InProgressCandlesResponseMessage to short ids for the binary handler it
 * extends. init records each field's name, id and class, and getFieldValue and setFieldValue route
 * an id to the matching getter or setter. The message carries a single Map field, response, plus
 * the ten header fields, which use the same ids as in the request handler. The compressed and
 * lazy-decoding hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInProgressCandlesResponseMessage extends DirectInvocationHandler<InProgressCandlesResponseMessage> {

    /**
     * Java serialization identifier for this handler class; altering it breaks deserialization of
     * instances written with the previous value.
     */
    private static final long serialVersionUID = 221999998542085472L;

    /**
     * Registers eleven descriptors: response at 19268, then the header fields under the ids the
     * InProgressCandlesRequest handler uses, so each header field keeps one id across request and
     * response. Every id registered here needs a matching case in both switches below.
     */
    public void init() {
        FieldInfo<?> info;
        // Raw Map class: key and value types are not recorded, and setFieldValue casts to raw Map
        // without inspecting the entries.
        info = new FieldInfo("response", (short) 19268, java.util.Map.class);
        addField(info);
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
    public Object getFieldValue(short fieldId, InProgressCandlesResponseMessage message) {
        switch(fieldId) {
            case (short) 19268: {
                return message.getResponse();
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
    public byte[] getCompressedFieldValue(short fieldId, InProgressCandlesResponseMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, InProgressCandlesResponseMessage message) {
        switch(fieldId) {
            case (short) 19268: {
                // The raw Map cast accepts any map, whatever its key and value types; the entries
                // are not checked.
                message.setResponse((java.util.Map) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, InProgressCandlesResponseMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InProgressCandlesResponseMessage message) {
        switch(fieldId) {
            default: {
                return;
            }
        }
    }

    @Override
    public InProgressCandlesResponseMessage createNewInstance() {
        return new InProgressCandlesResponseMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InProgressCandlesResponseMessage message) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
