/*
 * Maps the properties of an edit-version request message to short numeric field codes and back.
 * init registers fifteen fields, each with a name, a code and a Java type. getFieldValue and
 * setFieldValue dispatch a code to the matching getter or setter on a message. createNewInstance
 * provides an empty message for setFieldValue to fill. Codes count up from Short.MIN_VALUE, so the
 * same offset must refer to the same property in init and in both switches, or a value would be
 * written to the wrong property.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditVersionRequestMessage extends DirectInvocationHandler<EditVersionRequestMessage> {


    
    /**
     * The fixed value lets Java serialization confirm that a stored handler belongs to this class.
     */
    private static final long serialVersionUID = 221999999411489176L;

    @Override
    public void init()
    {
        // The variable is reused for every field, and each FieldInfo is handed to addField at
        // once, so the null start value is never used.
        FieldInfo<?> info = null;
        
            // The cast to short is required because Short.MIN_VALUE + 0 is computed as an int; the
            // first code is -32768.
            info = new FieldInfo<String>("versionDescription", (short) (Short.MIN_VALUE + 0), String.class);
            addField(info);

            // versionId is declared Long while userVersion below is declared String, and
            // setFieldValue casts each with its own type. A String supplied for versionId, or a
            // Long for userVersion, throws ClassCastException.
            info = new FieldInfo<Long>("versionId", (short) (Short.MIN_VALUE + 1), Long.class);
            addField(info);

            info = new FieldInfo<String>("userVersion", (short) (Short.MIN_VALUE + 2), String.class);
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

            // The last code is Short.MIN_VALUE + 14, that is -32754; a new field would take offset
            // 15 and need matching cases in both switches.
            info = new FieldInfo<Long>("timestamp", (short) (Short.MIN_VALUE + 14), Long.class);
            addField(info);

        
    }

    /**
     * Returns one property by code. For example, -32767 is Short.MIN_VALUE + 1 and returns
     * getVersionId(), and -32766 returns getUserVersion().
     */
    @Override
    public Object getFieldValue(short fieldCode, EditVersionRequestMessage msg)
    {
        // The short fieldCode is promoted to int and compared with the constant int labels, so
        // each negative code matches exactly one case.
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                return msg.getVersionDescription();

            case Short.MIN_VALUE + 1:
                return msg.getVersionId();

            case Short.MIN_VALUE + 2:
                return msg.getUserVersion();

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

        
            // Unregistered codes return null, which looks the same as a field whose value is null.
            default:
                return null;
        }
    }

    /**
     * The switch has only a default branch, so null is returned for every code, including all
     * fifteen registered ones.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode, EditVersionRequestMessage msg)
    {
        switch (fieldCode)
        {
        
            
                
                default:
                    return null;
        }
    }


    /**
     * Casts value to the type registered for the code in init, then calls the setter. null passes
     * through unchanged, and a mismatched type throws ClassCastException before the setter is
     * reached.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, EditVersionRequestMessage msg)
    {
        // There is no default branch, so an unknown code is ignored without error.
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                msg.setVersionDescription((String) value);
                break;

            case Short.MIN_VALUE + 1:
                msg.setVersionId((Long) value);
                break;

            case Short.MIN_VALUE + 2:
                msg.setUserVersion((String) value);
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
	 * Nothing happens for any code: the switch is empty and the byte array is not read.
	 */
	@Override
    public void setCompressedFieldValue(short fieldCode, byte[] compressedValue, EditVersionRequestMessage msg)
    {
        switch (fieldCode)
        {
        
            
        }
    }

    /**
     * A new message is returned on every call, giving each decode its own instance to fill.
     */
    @Override
    public EditVersionRequestMessage createNewInstance()
    {
        return new EditVersionRequestMessage();
    }
}
