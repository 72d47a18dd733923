/*
 * Lets code that knows only a short field id get and set the fields of an
 * EditVersionRequestMessage. init records fifteen fields with their names, ids and boxed types
 * through addField. getFieldValue and setFieldValue map each of those ids to one getter or setter,
 * and createNewInstance yields the empty message that setFieldValue fills. The compressed and
 * lazy-decoding methods handle no id. The ids in init and in both switches must be kept in step.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditVersionRequestMessage extends DirectInvocationHandler <EditVersionRequestMessage> {

    /**
     * Java serialization checks this value; a different value makes earlier serialized handlers
     * fail to load.
     */
    private static final long serialVersionUID = 221999999411489176L;

    public DirectInvocationHandlerEditVersionRequestMessage(){}

    /**
     * Registers fifteen fields. Ids from wlEnvironmentKey onward are the same as for those names
     * in the EditKeyRequestMessage handler.
     */
    public void init(){
        // The three version fields differ in type. versionDescription and userVersion are Strings
        // while versionId is a Long, so setFieldValue casts id 21766 to Long but -2889 to String.
        FieldInfo<?> fi = new FieldInfo<String>("versionDescription", (short)29648, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("versionId", (short)21766, Long.class );
        this.addField( fi );
        fi = new FieldInfo<String>("userVersion", (short)-2889, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("wlEnvironmentKey", (short)-28222, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("clientVersion", (short)-2729, Long.class );
        this.addField( fi );
        fi = new FieldInfo<String>("userName", (short)14530, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("sessionId", (short)28132, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class );
        this.addField( fi );
        fi = new FieldInfo<String>("userId", (short)-31160, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("requestId", (short)17261, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class );
        this.addField( fi );
    }

    /**
     * Returns the value of the field with the matching id, e.g. 21766 gives getVersionId() and
     * -2729 gives getClientVersion(). Any other id, including those registered only by the key
     * handlers, returns null.
     */
    @Override
    public Object getFieldValue(short id, EditVersionRequestMessage msg){
        switch (id){
            case 29648:
                return msg.getVersionDescription();
            case 21766:
                return msg.getVersionId();
            case -2889:
                return msg.getUserVersion();
            case -28222:
                return msg.getWlEnvironmentKey();
            case -2729:
                return msg.getClientVersion();
            case 14530:
                return msg.getUserName();
            case 28132:
                return msg.getSessionId();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
        }
        return null;
    }

    /**
     * No case exists, so every id gives null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, EditVersionRequestMessage msg){
        switch (id){
        }
        return null;
    }

    /**
     * Casts value to the registered type before calling the setter. For example, an Integer under
     * 21766 throws ClassCastException because only a Long is accepted. A null value reaches the
     * setter unchanged, and an unknown id leaves msg as it was.
     */
    @Override
    public void setFieldValue(short id, Object value, EditVersionRequestMessage msg){
        switch (id){
            case 29648:
                msg.setVersionDescription((String) value);
                break;
            case 21766:
                msg.setVersionId((Long) value);
                break;
            case -2889:
                msg.setUserVersion((String) value);
                break;
            case -28222:
                msg.setWlEnvironmentKey((String) value);
                break;
            case -2729:
                msg.setClientVersion((Long) value);
                break;
            case 14530:
                msg.setUserName((String) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * Ignores data for any id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] data, EditVersionRequestMessage msg){
        switch (id){
        }
    }

    /**
     * Returns a new empty message on every call.
     */
    @Override
    public EditVersionRequestMessage createNewInstance(){
        return new EditVersionRequestMessage();
    }


    /**
     * Sets nothing for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] data, EditVersionRequestMessage msg){
        switch (id){
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, EditVersionRequestMessage msg){
        switch (id){
        }
        return null;
    }

}
