/*
 * Binds the properties of a FixSessionInfo message to short field ids for the binary protocol.
 * init registers each field's name, id and value type; getFieldValue and setFieldValue switch on
 * the same ids to call the message's getters and setters, and createNewInstance supplies the
 * target object. The compressed and lazy-decoding hooks have no cases, so they return null or do
 * nothing for every id. An id added in init must also get a case in both switches, or its value is
 * silently dropped on write and read back as null.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFixSessionInfo
    extends DirectInvocationHandler<FixSessionInfo>
{

    /**
     * Versions the serialized form of this handler; changing it breaks deserialization of earlier
     * serialized copies.
     */
    private static final long serialVersionUID = 221999998265317675L;

    /**
     * Registers 20 fields: twelve specific to FIX sessions, then eight inherited message fields
     * whose ids match those the InstrumentState handler uses for the same names.
     */
    @SuppressWarnings("unchecked")
    public void init() {
        // Raw FieldInfo construction avoids matching each class token to a type parameter, hence
        // the unchecked and rawtypes suppressions.
        @SuppressWarnings("rawtypes")
        FieldInfo<?> info;
        // Each id is an int literal narrowed to short, all within -32768 to 32767 and distinct
        // within this handler, since the switches below dispatch on them.
        info = new FieldInfo("fixVersion", ((short) -5077), String.class);
        this.addField(info);
        info = new FieldInfo("sessionQualifier", ((short) 28936), String.class);
        this.addField(info);
        info = new FieldInfo("senderCompId", ((short) -234), String.class);
        this.addField(info);
        info = new FieldInfo("targetCompId", ((short) -9028), String.class);
        this.addField(info);
        info = new FieldInfo("senderSubId", ((short) 26156), String.class);
        this.addField(info);
        info = new FieldInfo("targetSubId", ((short) -2116), String.class);
        this.addField(info);
        info = new FieldInfo("username", ((short) -10988), String.class);
        this.addField(info);
        // Registered as the Boolean wrapper, while lastConnectionChangeTime and averageLatency
        // below are registered as primitive long.
        info = new FieldInfo("loggedIn", ((short) 27857), Boolean.class);
        this.addField(info);
        info = new FieldInfo("lastConnectionChangeTime", ((short) 25285), long.class);
        this.addField(info);
        info = new FieldInfo("averageLatency", ((short) -19478), long.class);
        this.addField(info);
        info = new FieldInfo("logoutReason", ((short) 8224), String.class);
        this.addField(info);
        info = new FieldInfo("remoteIpAddress", ((short) 19835), String.class);
        this.addField(info);
        info = new FieldInfo("synchRequestId", ((short) -29489), Long.class);
        this.addField(info);
        info = new FieldInfo("userId", ((short) -31160), String.class);
        this.addField(info);
        info = new FieldInfo("requestId", ((short) 17261), String.class);
        this.addField(info);
        info = new FieldInfo("accountLoginId", ((short) 9208), String.class);
        this.addField(info);
        info = new FieldInfo("sourceNode", ((short) 15729), String.class);
        this.addField(info);
        info = new FieldInfo("sourceServiceType", ((short) -23478), String.class);
        this.addField(info);
        info = new FieldInfo("timestamp", ((short) -28332), Long.class);
        this.addField(info);
        info = new FieldInfo("counter", ((short) -23568), Long.class);
        this.addField(info);
    }

    /**
     * Cases run in ascending id order; an unregistered id falls through to null, which looks the
     * same as a field whose value is null. For example, id 25285 yields
     * getLastConnectionChangeTime() as an Object.
     */
    @Override
    public Object getFieldValue(short fieldId, FixSessionInfo message) {
        switch (fieldId) {
            case -31160 :
                return message.getUserId();
            case -29489 :
                return message.getSynchRequestId();
            case -28332 :
                return message.getTimestamp();
            case -23568 :
                return message.getCounter();
            case -23478 :
                return message.getSourceServiceType();
            case -19478 :
                return message.getAverageLatency();
            case -10988 :
                return message.getUsername();
            case -9028 :
                return message.getTargetCompId();
            case -5077 :
                return message.getFixVersion();
            case -2116 :
                return message.getTargetSubId();
            case -234 :
                return message.getSenderCompId();
            case 8224 :
                return message.getLogoutReason();
            case 9208 :
                return message.getAccountLoginId();
            case 15729 :
                return message.getSourceNode();
            case 17261 :
                return message.getRequestId();
            case 19835 :
                return message.getRemoteIpAddress();
            case 25285 :
                return message.getLastConnectionChangeTime();
            case 26156 :
                return message.getSenderSubId();
            case 27857 :
                return message.getLoggedIn();
            case 28936 :
                return message.getSessionQualifier();
        }
        return null;
    }

    /**
     * No field is stored compressed, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, FixSessionInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the value to the type registered in init, so a value of another type throws
     * ClassCastException; an unknown id is ignored. For example, id -234 with "ABC" sets
     * senderCompId to "ABC".
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, FixSessionInfo message) {
        switch (fieldId) {
            case -31160 :
                message.setUserId(((String) fieldValue));
                return;
            case -29489 :
                message.setSynchRequestId(((Long) fieldValue));
                return;
            case -28332 :
                message.setTimestamp(((Long) fieldValue));
                return;
            case -23568 :
                message.setCounter(((Long) fieldValue));
                return;
            case -23478 :
                message.setSourceServiceType(((String) fieldValue));
                return;
            case -19478 :
                message.setAverageLatency(((Long) fieldValue));
                return;
            case -10988 :
                message.setUsername(((String) fieldValue));
                return;
            case -9028 :
                message.setTargetCompId(((String) fieldValue));
                return;
            case -5077 :
                message.setFixVersion(((String) fieldValue));
                return;
            case -2116 :
                message.setTargetSubId(((String) fieldValue));
                return;
            case -234 :
                message.setSenderCompId(((String) fieldValue));
                return;
            case 8224 :
                message.setLogoutReason(((String) fieldValue));
                return;
            case 9208 :
                message.setAccountLoginId(((String) fieldValue));
                return;
            case 15729 :
                message.setSourceNode(((String) fieldValue));
                return;
            case 17261 :
                message.setRequestId(((String) fieldValue));
                return;
            case 19835 :
                message.setRemoteIpAddress(((String) fieldValue));
                return;
            case 25285 :
                message.setLastConnectionChangeTime(((Long) fieldValue));
                return;
            case 26156 :
                message.setSenderSubId(((String) fieldValue));
                return;
            case 27857 :
                message.setLoggedIn(((Boolean) fieldValue));
                return;
            case 28936 :
                message.setSessionQualifier(((String) fieldValue));
                return;
        }
    }

    /**
     * Does nothing for any id, as no field uses compressed encoding.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, FixSessionInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, separate FixSessionInfo on each call, built with the no-argument constructor.
     */
    @Override
    public FixSessionInfo createNewInstance() {
        return new FixSessionInfo();
    }

    /**
     * No field uses lazy decoding; the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, FixSessionInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, for the same reason.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FixSessionInfo message) {
        switch (fieldId) {
        }
        return null;
    }

}
