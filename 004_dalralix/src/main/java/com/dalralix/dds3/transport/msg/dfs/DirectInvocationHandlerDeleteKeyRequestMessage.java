/*
 * Lets the binary protocol layer get and set each field of a DeleteKeyRequestMessage by a short
 * numeric id. init registers thirteen fields through addField; getFieldValue and setFieldValue
 * switch on the same ids and call the message's accessors. createNewInstance provides the empty
 * message those setters populate. The compressed and lazy-decoding methods have no cases, so all
 * values pass as plain Objects.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyRequestMessage extends DirectInvocationHandler<DeleteKeyRequestMessage> {
     /**
      * Java serialization version of the handler; a different value makes previously serialized
      * instances fail to load.
      */
     private static final long serialVersionUID = 222000000124856542L;


    /**
     * Registers five Long and eight String fields. An id added here must also be added to both
     * switches, or that field reads back as null and writes to it are lost silently.
     */
    public void init() {
        FieldInfo<?> fi;
        // keyId is the only field unique to this message; the other twelve carry the same ids as
        // the rest of the delete-request handlers in this package.
        fi = new FieldInfo("keyId", (short)15884, Long.class);
        addField(fi);
        fi = new FieldInfo("wlEnvironmentKey", (short)-28222, String.class);
        addField(fi);
        fi = new FieldInfo("clientVersion", (short)-2729, Long.class);
        addField(fi);
        fi = new FieldInfo("userName", (short)14530, String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);
    }


    /**
     * Cases are sorted by ascending id, so keyId at 15884 sits between sourceNode at 15729 and
     * requestId at 17261.
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteKeyRequestMessage msg) {
        switch (fieldId) {
            case (short)-31160: {
                return msg.getUserId();
            }
            case (short)-29489: {
                return msg.getSynchRequestId();
            }
            case (short)-28332: {
                return msg.getTimestamp();
            }
            case (short)-28222: {
                return msg.getWlEnvironmentKey();
            }
            case (short)-23568: {
                return msg.getCounter();
            }
            case (short)-23478: {
                return msg.getSourceServiceType();
            }
            case (short)-2729: {
                return msg.getClientVersion();
            }
            case (short)9208: {
                return msg.getAccountLoginId();
            }
            case (short)14530: {
                return msg.getUserName();
            }
            case (short)15729: {
                return msg.getSourceNode();
            }
            case (short)15884: {
                return msg.getKeyId();
            }
            case (short)17261: {
                return msg.getRequestId();
            }
            case (short)28132: {
                return msg.getSessionId();
            }
        }
        // An id with no case ends here; callers get null both for unknown ids and for fields whose
        // getter returns null.
        return null;
    }

    /**
     * The switch is empty, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteKeyRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class first: id 28132 with a String calls setSessionId, while
     * a Long for that id throws ClassCastException before the setter runs. A null value passes the
     * cast, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DeleteKeyRequestMessage msg) {
        switch (fieldId) {
            case (short)-31160: {
                msg.setUserId((String)value);
                break;
            }
            case (short)-29489: {
                msg.setSynchRequestId((Long)value);
                break;
            }
            case (short)-28332: {
                msg.setTimestamp((Long)value);
                break;
            }
            case (short)-28222: {
                msg.setWlEnvironmentKey((String)value);
                break;
            }
            case (short)-23568: {
                msg.setCounter((Long)value);
                break;
            }
            case (short)-23478: {
                msg.setSourceServiceType((String)value);
                break;
            }
            case (short)-2729: {
                msg.setClientVersion((Long)value);
                break;
            }
            case (short)9208: {
                msg.setAccountLoginId((String)value);
                break;
            }
            case (short)14530: {
                msg.setUserName((String)value);
                break;
            }
            case (short)15729: {
                msg.setSourceNode((String)value);
                break;
            }
            case (short)15884: {
                msg.setKeyId((Long)value);
                break;
            }
            case (short)17261: {
                msg.setRequestId((String)value);
                break;
            }
            case (short)28132: {
                msg.setSessionId((String)value);
                break;
            }
        }
    }

    /**
     * No field is compressed, so the bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DeleteKeyRequestMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty message on every call.
     */
    @Override
    public DeleteKeyRequestMessage createNewInstance() {
        return new DeleteKeyRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeleteKeyRequestMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteKeyRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

}
