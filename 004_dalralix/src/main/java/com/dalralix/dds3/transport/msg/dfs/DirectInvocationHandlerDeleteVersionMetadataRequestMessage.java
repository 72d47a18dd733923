/*
 * Maps every field of a DeleteVersionMetadataRequestMessage to a short numeric id for the binary
 * protocol layer. init registers thirteen fields through addField; getFieldValue and setFieldValue
 * switch on those ids to call the message's accessors directly. createNewInstance gives an empty
 * message for setFieldValue to fill. The compressed and lazy-decoding overrides have no cases, so
 * none of them ever touches a field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteVersionMetadataRequestMessage extends DirectInvocationHandler<DeleteVersionMetadataRequestMessage> {
     /**
      * Java serialization version of this handler; altering it makes instances serialized under
      * the old value fail to deserialize.
      */
     private static final long serialVersionUID = 222000000038497830L;


    /**
     * Registers five Long and eight String fields. Keep each id here in step with both switches
     * below, or that field reads as null and writes to it are silently lost.
     */
    public void init() {
        FieldInfo<?> fi;
        // versionId is the only field unique to this message; the other twelve use the same ids as
        // the sibling delete-request handlers, for example counter at -23568.
        fi = new FieldInfo("versionId", (short)21766, Long.class);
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
     * Cases are sorted by ascending id, so versionId at 21766 comes just before sessionId at
     * 28132.
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteVersionMetadataRequestMessage msg) {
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
            case (short)17261: {
                return msg.getRequestId();
            }
            case (short)21766: {
                return msg.getVersionId();
            }
            case (short)28132: {
                return msg.getSessionId();
            }
        }
        // Any id without a case returns null here, which callers cannot distinguish from a field
        // whose getter returns null.
        return null;
    }

    /**
     * Every id yields null, as the switch has no cases.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteVersionMetadataRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class before the setter: id 21766 with a Long calls
     * setVersionId, but a String for it throws ClassCastException first. A null value passes the
     * cast unchanged, and unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DeleteVersionMetadataRequestMessage msg) {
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
            case (short)17261: {
                msg.setRequestId((String)value);
                break;
            }
            case (short)21766: {
                msg.setVersionId((Long)value);
                break;
            }
            case (short)28132: {
                msg.setSessionId((String)value);
                break;
            }
        }
    }

    /**
     * Compressed input is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DeleteVersionMetadataRequestMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty message on each call.
     */
    @Override
    public DeleteVersionMetadataRequestMessage createNewInstance() {
        return new DeleteVersionMetadataRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeleteVersionMetadataRequestMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteVersionMetadataRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

}
