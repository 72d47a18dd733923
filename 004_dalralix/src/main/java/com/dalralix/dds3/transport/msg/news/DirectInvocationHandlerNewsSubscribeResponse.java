/*
 * Maps the eleven fields of a NewsSubscribeResponse to short codes, so a caller can read or write
 * any of them by code through the message's getters and setters. init records each field's name,
 * code and type, and getFieldValue and setFieldValue switch on the same codes. createNewInstance
 * returns an empty message to fill. Every code except the one for subscribeResult equals the code
 * the request handler uses for the same field name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerNewsSubscribeResponse extends DirectInvocationHandler<NewsSubscribeResponse> {
    private static final long serialVersionUID = 221999998583732348L;
    
    public void init() {
        FieldInfo<?> field;
        
        // Registered with the raw Map.class, so key and value types are not recorded;
        // setFieldValue likewise casts to the raw Map.
        field = new FieldInfo("subscribeResult", (short)11460, Map.class);
        addField(field);
        field = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(field);
        field = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * Reads one field by code; for example, (short)11460 returns getSubscribeResult(). Any code
     * not listed, including request-only codes such as -14236, returns null.
     */
    @Override
    public Object getFieldValue(short fieldCode, NewsSubscribeResponse message) {
        switch (fieldCode) {
            case (short)11460:
                return message.getSubscribeResult();
            case (short)14530:
                return message.getUserName();
            case (short)28132:
                return message.getSessionId();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-31160:
                return message.getUserId();
            case (short)17261:
                return message.getRequestId();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * No code has a compressed form; every code returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode, NewsSubscribeResponse message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }

    /**
     * Writes one field through its setter after a cast; for example, code (short)-23568 with 7L
     * calls setCounter(7L). A value of the wrong type throws ClassCastException, and an unlisted
     * code leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, NewsSubscribeResponse message) {
        switch (fieldCode) {
            case (short)11460:
                message.setSubscribeResult((Map)value);
                break;
            case (short)14530:
                message.setUserName((String)value);
                break;
            case (short)28132:
                message.setSessionId((String)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
        }
    }

    /**
     * Ignores compressed bytes for every code.
     */
    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] value, NewsSubscribeResponse message) {
        switch (fieldCode) {
            default:
        }
    }

    /**
     * Builds a new, empty response on each call for setFieldValue to populate.
     */
    @Override
    public NewsSubscribeResponse createNewInstance() {
        return new NewsSubscribeResponse();
    }

    /**
     * Ignores lazily decoded bytes for every code.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] value, NewsSubscribeResponse message) {
        switch (fieldCode) {
            default:
        }
    }

    /**
     * Returns null for every code.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, NewsSubscribeResponse message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }
}
