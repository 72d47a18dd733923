/*
 * Maps the properties of an edit-key request message to short numeric field codes and back. init
 * registers twenty-four fields: thirteen String, ten Long and one BigDecimal. getFieldValue and
 * setFieldValue dispatch a code to the matching getter or setter on a message, and
 * createNewInstance provides a blank message for setFieldValue to populate. Each field's code is
 * Short.MIN_VALUE plus its position, and the same offset must name the same property in init and
 * in both switches, or values land in the wrong property.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerEditKeyRequestMessage extends DirectInvocationHandler<EditKeyRequestMessage> {


    
    /**
     * The fixed value lets Java serialization recognise a stored instance of this handler as
     * matching this class.
     */
    private static final long serialVersionUID = 222000000057681631L;

    @Override
    public void init()
    {
        // A single variable holds each FieldInfo just long enough to pass it to addField; the
        // initial null is overwritten before first use.
        FieldInfo<?> info = null;
        
            // Short.MIN_VALUE + 0 is int arithmetic, so the cast back to short is required; this
            // first code is -32768.
            info = new FieldInfo<Long>("keyId", (short) (Short.MIN_VALUE + 0), Long.class);
            addField(info);

            info = new FieldInfo<String>("name", (short) (Short.MIN_VALUE + 1), String.class);
            addField(info);

            info = new FieldInfo<String>("description", (short) (Short.MIN_VALUE + 2), String.class);
            addField(info);

            // Several fields from here on are declared Long, and setFieldValue casts them with
            // (Long). An Integer supplied for any of them throws ClassCastException, because a
            // cast does not widen a boxed value.
            info = new FieldInfo<Long>("keyType", (short) (Short.MIN_VALUE + 3), Long.class);
            addField(info);

            info = new FieldInfo<Long>("executionPlace", (short) (Short.MIN_VALUE + 4), Long.class);
            addField(info);

            info = new FieldInfo<Long>("executionPlatform", (short) (Short.MIN_VALUE + 5), Long.class);
            addField(info);

            info = new FieldInfo<Long>("validityFrom", (short) (Short.MIN_VALUE + 6), Long.class);
            addField(info);

            info = new FieldInfo<Long>("validityTo", (short) (Short.MIN_VALUE + 7), Long.class);
            addField(info);

            info = new FieldInfo<Long>("sessionCount", (short) (Short.MIN_VALUE + 8), Long.class);
            addField(info);

            info = new FieldInfo<Long>("distributionType", (short) (Short.MIN_VALUE + 9), Long.class);
            addField(info);

            // The only BigDecimal field in the message, at code Short.MIN_VALUE + 10 (-32758).
            // setFieldValue casts it with (BigDecimal), so a Double or String supplied here fails.
            info = new FieldInfo<BigDecimal>("price", (short) (Short.MIN_VALUE + 10), BigDecimal.class);
            addField(info);

            info = new FieldInfo<String>("currency", (short) (Short.MIN_VALUE + 11), String.class);
            addField(info);

            info = new FieldInfo<String>("schemaName", (short) (Short.MIN_VALUE + 12), String.class);
            addField(info);

            info = new FieldInfo<String>("wlEnvironmentKey", (short) (Short.MIN_VALUE + 13), String.class);
            addField(info);

            info = new FieldInfo<Long>("clientVersion", (short) (Short.MIN_VALUE + 14), Long.class);
            addField(info);

            info = new FieldInfo<String>("userName", (short) (Short.MIN_VALUE + 15), String.class);
            addField(info);

            info = new FieldInfo<String>("sessionId", (short) (Short.MIN_VALUE + 16), String.class);
            addField(info);

            info = new FieldInfo<Long>("synchRequestId", (short) (Short.MIN_VALUE + 17), Long.class);
            addField(info);

            info = new FieldInfo<String>("userId", (short) (Short.MIN_VALUE + 18), String.class);
            addField(info);

            info = new FieldInfo<String>("requestId", (short) (Short.MIN_VALUE + 19), String.class);
            addField(info);

            info = new FieldInfo<String>("accountLoginId", (short) (Short.MIN_VALUE + 20), String.class);
            addField(info);

            info = new FieldInfo<String>("sourceNode", (short) (Short.MIN_VALUE + 21), String.class);
            addField(info);

            info = new FieldInfo<String>("sourceServiceType", (short) (Short.MIN_VALUE + 22), String.class);
            addField(info);

            // The last of twenty-four codes is Short.MIN_VALUE + 23, that is -32745. Any added
            // field needs the next offset here and matching cases in both switches.
            info = new FieldInfo<Long>("timestamp", (short) (Short.MIN_VALUE + 23), Long.class);
            addField(info);

        
    }

    /**
     * Looks up one property by code. For example, -32758 is Short.MIN_VALUE + 10 and returns
     * getPrice(); -32745 returns getTimestamp(). Boxed or object values are returned as Object.
     */
    @Override
    public Object getFieldValue(short fieldCode, EditKeyRequestMessage msg)
    {
        // fieldCode is promoted to int for the comparison against the constant int case labels, so
        // negative short codes match their Short.MIN_VALUE + n labels exactly.
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                return msg.getKeyId();

            case Short.MIN_VALUE + 1:
                return msg.getName();

            case Short.MIN_VALUE + 2:
                return msg.getDescription();

            case Short.MIN_VALUE + 3:
                return msg.getKeyType();

            case Short.MIN_VALUE + 4:
                return msg.getExecutionPlace();

            case Short.MIN_VALUE + 5:
                return msg.getExecutionPlatform();

            case Short.MIN_VALUE + 6:
                return msg.getValidityFrom();

            case Short.MIN_VALUE + 7:
                return msg.getValidityTo();

            case Short.MIN_VALUE + 8:
                return msg.getSessionCount();

            case Short.MIN_VALUE + 9:
                return msg.getDistributionType();

            case Short.MIN_VALUE + 10:
                return msg.getPrice();

            case Short.MIN_VALUE + 11:
                return msg.getCurrency();

            case Short.MIN_VALUE + 12:
                return msg.getSchemaName();

            case Short.MIN_VALUE + 13:
                return msg.getWlEnvironmentKey();

            case Short.MIN_VALUE + 14:
                return msg.getClientVersion();

            case Short.MIN_VALUE + 15:
                return msg.getUserName();

            case Short.MIN_VALUE + 16:
                return msg.getSessionId();

            case Short.MIN_VALUE + 17:
                return msg.getSynchRequestId();

            case Short.MIN_VALUE + 18:
                return msg.getUserId();

            case Short.MIN_VALUE + 19:
                return msg.getRequestId();

            case Short.MIN_VALUE + 20:
                return msg.getAccountLoginId();

            case Short.MIN_VALUE + 21:
                return msg.getSourceNode();

            case Short.MIN_VALUE + 22:
                return msg.getSourceServiceType();

            case Short.MIN_VALUE + 23:
                return msg.getTimestamp();

        
            // Any code outside the twenty-four registered offsets returns null, which looks the
            // same to a caller as a field whose value is null.
            default:
                return null;
        }
    }

    /**
     * Only the default branch exists, so no field of this message has a compressed value and every
     * call returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode, EditKeyRequestMessage msg)
    {
        switch (fieldCode)
        {
        
            
                
                default:
                    return null;
        }
    }


    /**
     * Applies a value to the property chosen by code, after casting it to the type registered in
     * init. A null value is passed to the setter as is. A mismatched type throws
     * ClassCastException, and that field is left unchanged.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, EditKeyRequestMessage msg)
    {
        // With no default branch, an unrecognised code is ignored without any error.
        switch (fieldCode)
        {
        
            case Short.MIN_VALUE + 0:
                msg.setKeyId((Long) value);
                break;

            case Short.MIN_VALUE + 1:
                msg.setName((String) value);
                break;

            case Short.MIN_VALUE + 2:
                msg.setDescription((String) value);
                break;

            case Short.MIN_VALUE + 3:
                msg.setKeyType((Long) value);
                break;

            case Short.MIN_VALUE + 4:
                msg.setExecutionPlace((Long) value);
                break;

            case Short.MIN_VALUE + 5:
                msg.setExecutionPlatform((Long) value);
                break;

            case Short.MIN_VALUE + 6:
                msg.setValidityFrom((Long) value);
                break;

            case Short.MIN_VALUE + 7:
                msg.setValidityTo((Long) value);
                break;

            case Short.MIN_VALUE + 8:
                msg.setSessionCount((Long) value);
                break;

            case Short.MIN_VALUE + 9:
                msg.setDistributionType((Long) value);
                break;

            // BigDecimal keeps the exact decimal value passed in. A caller has to build it, for
            // example from a string such as "12.50", rather than from a binary floating-point
            // number.
            case Short.MIN_VALUE + 10:
                msg.setPrice((BigDecimal) value);
                break;

            case Short.MIN_VALUE + 11:
                msg.setCurrency((String) value);
                break;

            case Short.MIN_VALUE + 12:
                msg.setSchemaName((String) value);
                break;

            case Short.MIN_VALUE + 13:
                msg.setWlEnvironmentKey((String) value);
                break;

            case Short.MIN_VALUE + 14:
                msg.setClientVersion((Long) value);
                break;

            case Short.MIN_VALUE + 15:
                msg.setUserName((String) value);
                break;

            case Short.MIN_VALUE + 16:
                msg.setSessionId((String) value);
                break;

            case Short.MIN_VALUE + 17:
                msg.setSynchRequestId((Long) value);
                break;

            case Short.MIN_VALUE + 18:
                msg.setUserId((String) value);
                break;

            case Short.MIN_VALUE + 19:
                msg.setRequestId((String) value);
                break;

            case Short.MIN_VALUE + 20:
                msg.setAccountLoginId((String) value);
                break;

            case Short.MIN_VALUE + 21:
                msg.setSourceNode((String) value);
                break;

            case Short.MIN_VALUE + 22:
                msg.setSourceServiceType((String) value);
                break;

            case Short.MIN_VALUE + 23:
                msg.setTimestamp((Long) value);
                break;

        
        }
    }


	/**
	 * The switch has no cases, so compressedValue is never read and msg is not modified.
	 */
	@Override
    public void setCompressedFieldValue(short fieldCode, byte[] compressedValue, EditKeyRequestMessage msg)
    {
        switch (fieldCode)
        {
        
            
        }
    }

    /**
     * Each call yields a distinct empty message, so separate decodes do not share state.
     */
    @Override
    public EditKeyRequestMessage createNewInstance()
    {
        return new EditKeyRequestMessage();
    }
}
