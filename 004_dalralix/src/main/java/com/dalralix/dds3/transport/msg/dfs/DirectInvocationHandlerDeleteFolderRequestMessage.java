/*
 * Gives the binary protocol layer id-based access to the fields of a DeleteFolderRequestMessage.
 * init registers fourteen fields, two of them specific to folders and twelve shared with the other
 * delete-request handlers here. getFieldValue and setFieldValue switch on the same short ids to
 * call the message's accessors. createNewInstance supplies the empty message that setFieldValue
 * fills. The compressed and lazy-decoding overrides have empty switches, so they never read or
 * change a field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteFolderRequestMessage extends DirectInvocationHandler<DeleteFolderRequestMessage> {
     /**
      * Serialization version for this handler class; altering it breaks deserialization of
      * instances written with the previous value.
      */
     private static final long serialVersionUID = 221999999235467007L;


    /**
     * Registers six Long and eight String fields. The id given here is the key both switches below
     * must use; if the two disagree, that field reads as null and writes to it vanish without
     * error.
     */
    public void init() {
        FieldInfo<?> fi;
        // folderId and ownerId are the two fields unique to this message; the remaining twelve
        // reuse the ids seen in the other handlers, such as userId at -31160.
        fi = new FieldInfo("folderId", (short)26233, Long.class);
        addField(fi);
        fi = new FieldInfo("ownerId", (short)-11901, Long.class);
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
     * Switches on the id, with cases sorted ascending; for instance -11901 falls between -23478
     * and -2729 and returns msg.getOwnerId().
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteFolderRequestMessage msg) {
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
            case (short)-11901: {
                return msg.getOwnerId();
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
            case (short)26233: {
                return msg.getFolderId();
            }
            case (short)28132: {
                return msg.getSessionId();
            }
        }
        // Reached for any id without a case, so an unknown id returns the same null as an unset
        // field would.
        return null;
    }

    /**
     * Always null: no field of this message is handled as compressed bytes.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteFolderRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class and passes it to the setter. For example id -11901 with
     * a Long calls setOwnerId; an Integer for that id throws ClassCastException before any field
     * changes. Ids without a case leave the message untouched and report nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DeleteFolderRequestMessage msg) {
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
            case (short)-11901: {
                msg.setOwnerId((Long)value);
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
            case (short)26233: {
                msg.setFolderId((Long)value);
                break;
            }
            case (short)28132: {
                msg.setSessionId((String)value);
                break;
            }
        }
    }

    /**
     * Empty switch, so compressed input is discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DeleteFolderRequestMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Each call builds a fresh, empty message.
     */
    @Override
    public DeleteFolderRequestMessage createNewInstance() {
        return new DeleteFolderRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeleteFolderRequestMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteFolderRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

}
