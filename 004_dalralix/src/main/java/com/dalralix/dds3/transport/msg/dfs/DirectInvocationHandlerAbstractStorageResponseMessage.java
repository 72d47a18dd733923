/*
 * Lets the binary transport read and write the fields of an AbstractStorageResponseMessage by
 * short numeric identifier, using direct getter and setter calls. init registers each field's
 * name, identifier and value class. getFieldValue and setFieldValue then switch on those same
 * identifiers. createNewInstance supplies the message object that setFieldValue fills. The
 * compressed and lazy-decoding hooks have no cases, so none of these fields travels in those
 * forms.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageResponseMessage extends DirectInvocationHandler<AbstractStorageResponseMessage> {

    /**
     * Fixed serialization id for this handler class; changing it breaks Java deserialization of
     * handler instances written with the old value.
     */
    private static final long serialVersionUID = 221999999319888507L;

    /**
     * Registers eleven fields. Every identifier here must equal a case label in both getFieldValue
     * and setFieldValue: for example, "userName" is registered as 14530, and 14530 is the case
     * that calls getUserName and setUserName.
     */
    public void init() {
        FieldInfo fi;

        // The declared class Long must agree with the (Long) cast for -7648 in setFieldValue, so
        // change both together.
        fi = new FieldInfo("serverVersion", (short) -7648, Long.class);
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
    public Object getFieldValue(short fd, AbstractStorageResponseMessage msg) {
        switch (fd) {
            case (short) -31160:
                return msg.getUserId();
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -23568:
                return msg.getCounter();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) -7648:
                return msg.getServerVersion();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 14530:
                return msg.getUserName();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 28132:
                return msg.getSessionId();
        }

        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fd, AbstractStorageResponseMessage msg) {
        switch (fd) {
        }

        return null;
    }

    @Override
    public void setFieldValue(short fd, Object obj, AbstractStorageResponseMessage msg) {
        switch (fd) {
            case (short) -31160:
                msg.setUserId((String) obj);
                break;
            case (short) -29489:
                msg.setSynchRequestId((Long) obj);
                break;
            case (short) -28332:
                msg.setTimestamp((Long) obj);
                break;
            case (short) -23568:
                msg.setCounter((Long) obj);
                break;
            case (short) -23478:
                msg.setSourceServiceType((String) obj);
                break;
            case (short) -7648:
                msg.setServerVersion((Long) obj);
                break;
            case (short) 9208:
                msg.setAccountLoginId((String) obj);
                break;
            case (short) 14530:
                msg.setUserName((String) obj);
                break;
            case (short) 15729:
                msg.setSourceNode((String) obj);
                break;
            case (short) 17261:
                msg.setRequestId((String) obj);
                break;
            case (short) 28132:
                msg.setSessionId((String) obj);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fd, byte[] val, AbstractStorageResponseMessage msg) {
        // No cases, so val is ignored for every identifier.
        switch (fd) {
        }
    }

    @Override
    public AbstractStorageResponseMessage createNewInstance() {
        return new AbstractStorageResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] buffer, AbstractStorageResponseMessage message) {
        // No cases: the buffer is ignored for every identifier.
        switch (identifier) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, AbstractStorageResponseMessage message) {
        // No cases, so this returns null for every identifier.
        switch (identifier) {
        }

        return null;
    }
}
