/*
 * Maps the fields of an EditKeyResponseMessage to short ids so that code holding only an id can
 * read or write them. init registers twelve fields through addField, and getFieldValue and
 * setFieldValue switch on the same ids to call the message's getters and setters.
 * createNewInstance gives an empty message for setFieldValue to fill. The compressed and
 * lazy-decoding methods cover no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditKeyResponseMessage extends DirectInvocationHandler <EditKeyResponseMessage> {

    /**
     * Java serialization compares this value on reading; changing it breaks loading of earlier
     * serialized handlers.
     */
    private static final long serialVersionUID = 222000001208534271L;

    public DirectInvocationHandlerEditKeyResponseMessage(){}

    /**
     * Registers twelve fields. Only updatedKey and serverVersion are specific to this message; the
     * other ten reuse the names and ids of the request handlers shown.
     */
    public void init(){
        // updatedKey is carried as one StorageKey object under a single id, and setFieldValue
        // casts the value straight to StorageKey.
        FieldInfo<?> fi = new FieldInfo<StorageKey>("updatedKey", (short)29372, StorageKey.class );
        this.addField( fi );
        // serverVersion uses id -7648 here and in the EditVersionResponseMessage handler.
        fi = new FieldInfo<Long>("serverVersion", (short)-7648, Long.class );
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
     * Matches the id against the registered fields, e.g. 29372 returns getUpdatedKey(). An id from
     * the request, such as keyId 15884, is not listed and yields null.
     */
    @Override
    public Object getFieldValue(short id, EditKeyResponseMessage msg){
        switch (id){
            case 29372:
                return msg.getUpdatedKey();
            case -7648:
                return msg.getServerVersion();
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
     * Empty switch, so null for any id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, EditKeyResponseMessage msg){
        switch (id){
        }
        return null;
    }

    /**
     * Casts value to the type registered in init, so a non-StorageKey under 29372 or a non-Long
     * under -7648 throws ClassCastException. A null value reaches the setter, and an unknown id is
     * ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, EditKeyResponseMessage msg){
        switch (id){
            case 29372:
                msg.setUpdatedKey((StorageKey) value);
                break;
            case -7648:
                msg.setServerVersion((Long) value);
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
     * Ignores data for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] data, EditKeyResponseMessage msg){
        switch (id){
        }
    }

    /**
     * Returns a new empty message each time.
     */
    @Override
    public EditKeyResponseMessage createNewInstance(){
        return new EditKeyResponseMessage();
    }


    /**
     * No field is set by this path.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] data, EditKeyResponseMessage msg){
        switch (id){
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, EditKeyResponseMessage msg){
        switch (id){
        }
        return null;
    }

}
