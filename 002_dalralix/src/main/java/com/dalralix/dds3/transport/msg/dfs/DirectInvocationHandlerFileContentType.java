/*
 * Lets code that addresses fields by short id read and write a FileContentType. init registers
 * fourteen fields through addField, and getFieldValue and setFieldValue switch on the same ids to
 * call the object's getters and setters. createNewInstance supplies an empty instance to fill. The
 * compressed and lazy-decoding methods handle no id. Unlike the other handlers shown, this field
 * set has no userName.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFileContentType extends DirectInvocationHandler <FileContentType> {

    /**
     * Java serialization checks this value; changing it stops earlier serialized handlers from
     * loading.
     */
    private static final long serialVersionUID = 222000000713926345L;

    public DirectInvocationHandlerFileContentType(){}

    /**
     * Registers fourteen fields: five of its own, then nine shared with the other handlers shown
     * under the same ids.
     */
    public void init(){
        // id takes field id -1307. name reuses -24304, the id given to name in the
        // EditKeyRequestMessage handler.
        FieldInfo<?> fi = new FieldInfo<Long>("id", (short)-1307, Long.class );
        this.addField( fi );
        fi = new FieldInfo<String>("name", (short)-24304, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("comment", (short)7925, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("code", (short)-8890, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("extension", (short)-21462, String.class );
        this.addField( fi );
        // No userName is registered, so id 14530 returns null from getFieldValue and is ignored by
        // setFieldValue here.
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
     * Returns the value for the matching id, e.g. -21462 gives getExtension() and -8890 gives
     * getCode(). Unlisted ids, including 14530, return null.
     */
    @Override
    public Object getFieldValue(short id, FileContentType msg){
        switch (id){
            case -1307:
                return msg.getId();
            case -24304:
                return msg.getName();
            case 7925:
                return msg.getComment();
            case -8890:
                return msg.getCode();
            case -21462:
                return msg.getExtension();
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
     * Empty switch, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, FileContentType msg){
        switch (id){
        }
        return null;
    }

    /**
     * Casts value to the registered type before calling the setter. id -1307 needs a Long and the
     * other four own fields need Strings; any other type throws ClassCastException. A null value
     * reaches the setter, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, FileContentType msg){
        switch (id){
            case -1307:
                msg.setId((Long) value);
                break;
            case -24304:
                msg.setName((String) value);
                break;
            case 7925:
                msg.setComment((String) value);
                break;
            case -8890:
                msg.setCode((String) value);
                break;
            case -21462:
                msg.setExtension((String) value);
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
    public void setCompressedFieldValue(short id, byte[] data, FileContentType msg){
        switch (id){
        }
    }

    /**
     * Returns a new empty FileContentType on each call.
     */
    @Override
    public FileContentType createNewInstance(){
        return new FileContentType();
    }


    /**
     * Sets no field for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] data, FileContentType msg){
        switch (id){
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, FileContentType msg){
        switch (id){
        }
        return null;
    }

}
