/*
 * Maps the properties of an edit-folder request message to short numeric field codes and back.
 * init registers fifteen fields, each with a name, a code and a Java type. getFieldValue and
 * setFieldValue turn a code into a direct call to the matching getter or setter on a message.
 * createNewInstance supplies a blank message for setFieldValue to fill. Codes start at
 * Short.MIN_VALUE and rise by one per field, so the same offset must name the same property in
 * init and in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFolderRequestMessage extends DirectInvocationHandler<EditFolderRequestMessage> {


    
    /**
     * Java serialization compares this value when reading a serialized handler back, so it must
     * stay fixed while the class is meant to stay compatible.
     */
    private static final long serialVersionUID = 221999999482453342L;

    @Override
    public void init()
    {
        // One variable is reused for every registration; each FieldInfo is handed to addField
        // straight after it is built, so the null start value is never passed on.
        FieldInfo<?> info = null;
        
            // Short.MIN_VALUE + 0 is int arithmetic, so the explicit cast narrows it back to
            // short; this first code is -32768.
            info = new FieldInfo<String>("folderName", (short) (Short.MIN_VALUE + 0), String.class);
            addField(info);

            info = new FieldInfo<String>("folderDescription", (short) (Short.MIN_VALUE + 1), String.class);
            addField(info);

            // Declaring Long.class here matches the (Long) cast in setFieldValue; a boxed Integer
            // passed for this code would throw ClassCastException, since a cast does not widen
            // boxed types.
            info = new FieldInfo<Long>("folderId", (short) (Short.MIN_VALUE + 2), Long.class);
            addField(info);

            info = new FieldInfo<String>("schemaName", (short) (Short.MIN_VALUE + 3), String.class);
            addField(info);

            info = new FieldInfo<String>("wlEnvironmentKey", (short) (Short.MIN_VALUE + 4), String.class);
            addField(info);

            info = new FieldInfo<Long>("clientVersion", (short) (Short.MIN_VALUE + 5), Long.class);
            addField(info);

            info = new FieldInfo<String>("userName", (short) (Short.MIN_VALUE + 6), String.class);
            addField(info);

            info = new FieldInfo<String>("sessionId", (short) (Short.MIN_VALUE + 7), String.class);
            addField(info);

            info = new FieldInfo<Long>("synchRequestId", (short) (Short.MIN_VALUE + 8), Long.class);
            addField(info);

            info = new FieldInfo<String>("userId", (short) (Short.MIN_VALUE + 9), String.class);
            addField(info);

            info = new FieldInfo<String>("requestId", (short) (Short.MIN_VALUE + 10), String.class);
            addField(info);

            info = new FieldInfo<String>("accountLoginId", (short) (Short.MIN_VALUE + 11), String.class);
            addField(info);

            info = new FieldInfo<String>("sourceNode", (short) (Short.MIN_VALUE + 12), String.class);
            addField(info);

            info = new FieldInfo<String>("sourceServiceType", (short) (Short.MIN_VALUE + 13), String.class);
            addField(info);

            // The last code is Short.MIN_VALUE + 14, that is -32754. A new field would take the
            // next offset and also needs a case in both switches below.
            info = new FieldInfo<Long>("timestamp", (short) (Short.MIN_VALUE + 14), Long.class);
            addField(info);

        
    }

    /**
     * Reads one property chosen by code. For example, code -32766 is Short.MIN_VALUE + 2 and
     * returns getFolderId(). Primitive results come back boxed as Object.
     */
    @Override
    public Object getFieldValue(short fieldCode, EditFolderRequestMessage msg)
    {
        // The case labels are constant ints, and fieldCode is promoted from short to int for the
        // comparison, so -32768 matches Short.MIN_VALUE + 0.
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                return msg.getFolderName();

            case Short.MIN_VALUE + 1:
                return msg.getFolderDescription();

            case Short.MIN_VALUE + 2:
                return msg.getFolderId();

            case Short.MIN_VALUE + 3:
                return msg.getSchemaName();

            case Short.MIN_VALUE + 4:
                return msg.getWlEnvironmentKey();

            case Short.MIN_VALUE + 5:
                return msg.getClientVersion();

            case Short.MIN_VALUE + 6:
                return msg.getUserName();

            case Short.MIN_VALUE + 7:
                return msg.getSessionId();

            case Short.MIN_VALUE + 8:
                return msg.getSynchRequestId();

            case Short.MIN_VALUE + 9:
                return msg.getUserId();

            case Short.MIN_VALUE + 10:
                return msg.getRequestId();

            case Short.MIN_VALUE + 11:
                return msg.getAccountLoginId();

            case Short.MIN_VALUE + 12:
                return msg.getSourceNode();

            case Short.MIN_VALUE + 13:
                return msg.getSourceServiceType();

            case Short.MIN_VALUE + 14:
                return msg.getTimestamp();

        
            // An unregistered code yields null, which a caller cannot tell apart from a registered
            // field whose value is null.
            default:
                return null;
        }
    }

    /**
     * The switch holds only a default branch, so this returns null for every code; no field of
     * this message has a compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode, EditFolderRequestMessage msg)
    {
        switch (fieldCode)
        {
        
            
                
                default:
                    return null;
        }
    }


    /**
     * Casts value to the type declared for the code in init before calling the setter. A null
     * value passes the cast and reaches the setter unchanged. A value of the wrong type throws
     * ClassCastException before the setter runs.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, EditFolderRequestMessage msg)
    {
        // There is no default branch, so an unknown code changes nothing and raises no error.
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                msg.setFolderName((String) value);
                break;

            case Short.MIN_VALUE + 1:
                msg.setFolderDescription((String) value);
                break;

            case Short.MIN_VALUE + 2:
                msg.setFolderId((Long) value);
                break;

            case Short.MIN_VALUE + 3:
                msg.setSchemaName((String) value);
                break;

            case Short.MIN_VALUE + 4:
                msg.setWlEnvironmentKey((String) value);
                break;

            case Short.MIN_VALUE + 5:
                msg.setClientVersion((Long) value);
                break;

            case Short.MIN_VALUE + 6:
                msg.setUserName((String) value);
                break;

            case Short.MIN_VALUE + 7:
                msg.setSessionId((String) value);
                break;

            case Short.MIN_VALUE + 8:
                msg.setSynchRequestId((Long) value);
                break;

            case Short.MIN_VALUE + 9:
                msg.setUserId((String) value);
                break;

            case Short.MIN_VALUE + 10:
                msg.setRequestId((String) value);
                break;

            case Short.MIN_VALUE + 11:
                msg.setAccountLoginId((String) value);
                break;

            case Short.MIN_VALUE + 12:
                msg.setSourceNode((String) value);
                break;

            case Short.MIN_VALUE + 13:
                msg.setSourceServiceType((String) value);
                break;

            case Short.MIN_VALUE + 14:
                msg.setTimestamp((Long) value);
                break;

        
        }
    }


	/**
	 * The switch is empty: compressedValue is never read and msg is left untouched for every code.
	 */
	@Override
    public void setCompressedFieldValue(short fieldCode, byte[] compressedValue, EditFolderRequestMessage msg)
    {
        switch (fieldCode)
        {
        
            
        }
    }

    /**
     * Builds a new message on each call, so values set on one instance never leak into another.
     */
    @Override
    public EditFolderRequestMessage createNewInstance()
    {
        return new EditFolderRequestMessage();
    }
}
