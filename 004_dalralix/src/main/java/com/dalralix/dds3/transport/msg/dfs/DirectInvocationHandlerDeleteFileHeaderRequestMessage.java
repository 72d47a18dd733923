/*
 * Lets the binary protocol layer read and write a DeleteFileHeaderRequestMessage one field at a
 * time by numeric id. init registers all thirteen fields with addField, and getFieldValue and
 * setFieldValue switch on those same ids to call the message's getters and setters directly.
 * createNewInstance supplies an empty message for those setters to fill. The compressed and
 * lazy-decoding hooks have no cases, so every field goes through the plain Object path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFileHeaderRequestMessage extends DirectInvocationHandler<DeleteFileHeaderRequestMessage> {
     /**
      * Java serialization version of this handler; changing it makes instances serialized under
      * the old value fail to deserialize.
      */
     private static final long serialVersionUID = 221999999569951226L;


    /**
     * Registers five Long and eight String fields. Each id here needs a matching case in both
     * switches below; without one, reads of that field return null and writes to it are silently
     * dropped.
     */
    public void init() {
        FieldInfo<?> fi;
        // fileHeaderId is the only field unique to this message; the other twelve share name, id
        // and class with the other delete-request handlers in this package.
        fi = new FieldInfo("fileHeaderId", (short)-20620, Long.class);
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
     * Cases run in ascending id order, not in init's order; for example id -20620 returns
     * msg.getFileHeaderId().
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteFileHeaderRequestMessage msg) {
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
            case (short)-20620: {
                return msg.getFileHeaderId();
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
            case (short)17261: {
                return msg.getRequestId();
            }
            case (short)28132: {
                return msg.getSessionId();
            }
        }
        // Any unregistered id lands here, so it cannot be told apart from a field whose getter
        // returns null.
        return null;
    }

    /**
     * The empty switch yields null for every id, since no field here takes the compressed path.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteFileHeaderRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the class registered in init before calling the setter: id -20620 with a Long
     * calls setFileHeaderId, but a String for that id throws ClassCastException first. A null
     * value passes the cast unchanged, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DeleteFileHeaderRequestMessage msg) {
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
            case (short)-20620: {
                msg.setFileHeaderId((Long)value);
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
     * Ignores the bytes for every id, because the switch is empty.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DeleteFileHeaderRequestMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty message on every call.
     */
    @Override
    public DeleteFileHeaderRequestMessage createNewInstance() {
        return new DeleteFileHeaderRequestMessage();
    }

    /**
     * No field is lazily decoded, so the bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeleteFileHeaderRequestMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Always null, since the switch has no cases.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteFileHeaderRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

}
