/*
 * Exposes the fields of a DeleteKeyUsedByUserRequestMessage to the binary protocol layer by short
 * numeric id. init registers thirteen fields through addField, and getFieldValue and setFieldValue
 * switch on the same ids to reach the matching getter or setter. createNewInstance provides the
 * empty target message. Its field names, ids, classes and order match the DeleteKeyRequestMessage
 * handler exactly; only the message class differs.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyUsedByUserRequestMessage extends DirectInvocationHandler<DeleteKeyUsedByUserRequestMessage> {
     /**
      * Serialization version of this handler; changing it stops older serialized instances from
      * deserializing.
      */
     private static final long serialVersionUID = 221999998941166109L;


    /**
     * Registers five Long and eight String fields. Both switches below must carry a case for every
     * id listed here; a missing case makes reads return null and discards writes without error.
     */
    public void init() {
        FieldInfo<?> fi;
        // keyId reuses id 15884, the same id the DeleteKeyRequestMessage handler uses for its
        // keyId; the other twelve are the shared request fields.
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
     * Looks up the id in ascending order; for example 15884 returns msg.getKeyId().
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteKeyUsedByUserRequestMessage msg) {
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
        // Unregistered ids fall through to null, the same result as a field whose getter returns
        // null.
        return null;
    }

    /**
     * Null for every id: the switch has no cases.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteKeyUsedByUserRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value before calling the setter: id 15884 with a Long calls setKeyId, while a String
     * there throws ClassCastException. A null value passes the cast to the setter as null, and ids
     * without a case are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DeleteKeyUsedByUserRequestMessage msg) {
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
     * Empty switch, so compressed bytes never reach the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DeleteKeyUsedByUserRequestMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Each call creates a fresh, empty message.
     */
    @Override
    public DeleteKeyUsedByUserRequestMessage createNewInstance() {
        return new DeleteKeyUsedByUserRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeleteKeyUsedByUserRequestMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteKeyUsedByUserRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

}
