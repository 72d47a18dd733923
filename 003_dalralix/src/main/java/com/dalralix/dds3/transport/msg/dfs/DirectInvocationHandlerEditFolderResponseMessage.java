/*
 * Maps the properties of an edit-folder response message to short numeric field codes and back.
 * init registers twelve fields, one of them the nested StorageFolder object. getFieldValue and
 * setFieldValue dispatch a code to the matching getter or setter, and createNewInstance gives
 * setFieldValue an empty target. Codes restart at Short.MIN_VALUE in this handler, so -32768 means
 * updatedFolder here but folderName in the request handler. A code only has meaning together with
 * its handler.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFolderResponseMessage extends DirectInvocationHandler<EditFolderResponseMessage> {


    
    /**
     * The fixed value lets Java serialization match a stored handler to this class; a changed
     * value makes older serialized handlers fail to load.
     */
    private static final long serialVersionUID = 222000000556326496L;

    @Override
    public void init()
    {
        // Reused for each registration; every FieldInfo goes to addField before the next one
        // replaces it.
        FieldInfo<?> info = null;
        
            // The field type is the class StorageFolder itself rather than a primitive wrapper or
            // String. The cast to short is needed because Short.MIN_VALUE + 0 is computed as an
            // int.
            info = new FieldInfo<StorageFolder>("updatedFolder", (short) (Short.MIN_VALUE + 0), StorageFolder.class);
            addField(info);

            info = new FieldInfo<String>("responseResult", (short) (Short.MIN_VALUE + 1), String.class);
            addField(info);

            info = new FieldInfo<Long>("serverVersion", (short) (Short.MIN_VALUE + 2), Long.class);
            addField(info);

            info = new FieldInfo<String>("userName", (short) (Short.MIN_VALUE + 3), String.class);
            addField(info);

            info = new FieldInfo<String>("sessionId", (short) (Short.MIN_VALUE + 4), String.class);
            addField(info);

            info = new FieldInfo<Long>("synchRequestId", (short) (Short.MIN_VALUE + 5), Long.class);
            addField(info);

            info = new FieldInfo<String>("userId", (short) (Short.MIN_VALUE + 6), String.class);
            addField(info);

            info = new FieldInfo<String>("requestId", (short) (Short.MIN_VALUE + 7), String.class);
            addField(info);

            info = new FieldInfo<String>("accountLoginId", (short) (Short.MIN_VALUE + 8), String.class);
            addField(info);

            info = new FieldInfo<String>("sourceNode", (short) (Short.MIN_VALUE + 9), String.class);
            addField(info);

            info = new FieldInfo<String>("sourceServiceType", (short) (Short.MIN_VALUE + 10), String.class);
            addField(info);

            // The twelfth and last code is Short.MIN_VALUE + 11, that is -32757; the switches
            // below stop at the same offset.
            info = new FieldInfo<Long>("timestamp", (short) (Short.MIN_VALUE + 11), Long.class);
            addField(info);

        
    }

    /**
     * Returns the property for a code. For example, code -32767 is Short.MIN_VALUE + 1 and returns
     * getResponseResult(); the code -32756 is unregistered and falls to default.
     */
    @Override
    public Object getFieldValue(short fieldCode, EditFolderResponseMessage msg)
    {
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                return msg.getUpdatedFolder();

            case Short.MIN_VALUE + 1:
                return msg.getResponseResult();

            case Short.MIN_VALUE + 2:
                return msg.getServerVersion();

            case Short.MIN_VALUE + 3:
                return msg.getUserName();

            case Short.MIN_VALUE + 4:
                return msg.getSessionId();

            case Short.MIN_VALUE + 5:
                return msg.getSynchRequestId();

            case Short.MIN_VALUE + 6:
                return msg.getUserId();

            case Short.MIN_VALUE + 7:
                return msg.getRequestId();

            case Short.MIN_VALUE + 8:
                return msg.getAccountLoginId();

            case Short.MIN_VALUE + 9:
                return msg.getSourceNode();

            case Short.MIN_VALUE + 10:
                return msg.getSourceServiceType();

            case Short.MIN_VALUE + 11:
                return msg.getTimestamp();

        
            // Unknown codes and null-valued fields both come back as null.
            default:
                return null;
        }
    }

    /**
     * Only the default branch exists, so every code, registered or not, returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode, EditFolderResponseMessage msg)
    {
        switch (fieldCode)
        {
        
            
                
                default:
                    return null;
        }
    }


    /**
     * The cast for each code mirrors the type given in init. A mismatched type throws
     * ClassCastException, and null is passed through to the setter.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, EditFolderResponseMessage msg)
    {
        // Without a default branch, an unrecognised code is silently skipped.
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                msg.setUpdatedFolder((StorageFolder) value);
                break;

            case Short.MIN_VALUE + 1:
                msg.setResponseResult((String) value);
                break;

            case Short.MIN_VALUE + 2:
                msg.setServerVersion((Long) value);
                break;

            case Short.MIN_VALUE + 3:
                msg.setUserName((String) value);
                break;

            case Short.MIN_VALUE + 4:
                msg.setSessionId((String) value);
                break;

            case Short.MIN_VALUE + 5:
                msg.setSynchRequestId((Long) value);
                break;

            case Short.MIN_VALUE + 6:
                msg.setUserId((String) value);
                break;

            case Short.MIN_VALUE + 7:
                msg.setRequestId((String) value);
                break;

            case Short.MIN_VALUE + 8:
                msg.setAccountLoginId((String) value);
                break;

            case Short.MIN_VALUE + 9:
                msg.setSourceNode((String) value);
                break;

            case Short.MIN_VALUE + 10:
                msg.setSourceServiceType((String) value);
                break;

            case Short.MIN_VALUE + 11:
                msg.setTimestamp((Long) value);
                break;

        
        }
    }


	/**
	 * Does nothing for any code; the byte array is ignored.
	 */
	@Override
    public void setCompressedFieldValue(short fieldCode, byte[] compressedValue, EditFolderResponseMessage msg)
    {
        switch (fieldCode)
        {
        
            
        }
    }

    /**
     * Returns a fresh message on each call, ready to be filled through setFieldValue.
     */
    @Override
    public EditFolderResponseMessage createNewInstance()
    {
        return new EditFolderResponseMessage();
    }
}
