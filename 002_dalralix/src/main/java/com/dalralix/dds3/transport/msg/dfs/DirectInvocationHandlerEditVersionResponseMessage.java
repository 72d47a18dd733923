/*
 * Maps the fields of an EditVersionResponseMessage to short ids for code that reads and writes
 * fields by id. init registers twelve fields through addField. getFieldValue and setFieldValue
 * dispatch on the same ids to the message's accessors, and createNewInstance supplies the empty
 * message to fill. The compressed and lazy-decoding methods cover no id, so they return null or do
 * nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditVersionResponseMessage extends DirectInvocationHandler <EditVersionResponseMessage> {

    /**
     * Changing this value breaks Java deserialization of previously serialized handlers.
     */
    private static final long serialVersionUID = 221999998356437350L;

    public DirectInvocationHandlerEditVersionResponseMessage(){}

    /**
     * Registers twelve fields, laid out like the EditKeyResponseMessage handler but with
     * updatedVersion in place of updatedKey.
     */
    public void init(){
        // updatedVersion holds a whole StorageFileVersion under id -24242, and setFieldValue casts
        // the value to that type.
        FieldInfo<?> fi = new FieldInfo<StorageFileVersion>("updatedVersion", (short)-24242, StorageFileVersion.class );
        this.addField( fi );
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
     * Returns the field with the matching id, e.g. -24242 gives getUpdatedVersion() and -7648
     * gives getServerVersion(). An id not listed, such as 29372, which is updatedKey in the key
     * response handler, returns null.
     */
    @Override
    public Object getFieldValue(short id, EditVersionResponseMessage msg){
        switch (id){
            case -24242:
                return msg.getUpdatedVersion();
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
     * Empty switch, so null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, EditVersionResponseMessage msg){
        switch (id){
        }
        return null;
    }

    /**
     * Casts value to the type registered in init and calls the matching setter. A value of the
     * wrong type throws ClassCastException, a null value reaches the setter, and an unknown id is
     * ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, EditVersionResponseMessage msg){
        switch (id){
            case -24242:
                msg.setUpdatedVersion((StorageFileVersion) value);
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
     * data is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] data, EditVersionResponseMessage msg){
        switch (id){
        }
    }

    /**
     * Returns a new empty message each time.
     */
    @Override
    public EditVersionResponseMessage createNewInstance(){
        return new EditVersionResponseMessage();
    }


    /**
     * No field is set by this path.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] data, EditVersionResponseMessage msg){
        switch (id){
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, EditVersionResponseMessage msg){
        switch (id){
        }
        return null;
    }

}
