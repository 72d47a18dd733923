/*
 * Exposes the 20 properties of FixSessionInfo to generic transport code by numeric id. init
 * declares each property's name, id and class. getFieldValue reads by id through the matching
 * getter, and setFieldValue casts an untyped value and writes it through the matching setter.
 * createNewInstance gives setFieldValue an empty object to populate. The compressed and
 * lazy-decoding hooks return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Binds every callback in this class to FixSessionInfo through the type argument.
 */
public class DirectInvocationHandlerFixSessionInfo extends DirectInvocationHandler<FixSessionInfo> {
    /**
     * Checked by Java serialization on read; a stream written with another value is refused.
     */
    private static final long serialVersionUID = 221999998265317675L;

    /**
     * Twelve session-specific fields come first, followed by the eight fields shared with every
     * handler in this package. Each id here must match a case label in both switches below;
     * otherwise getFieldValue returns null for that field and setFieldValue drops its value.
     */
    @Override
    public void init() {
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("fixVersion", (short) -5077, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sessionQualifier", (short) 28936, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("senderCompId", (short) -234, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("targetCompId", (short) -9028, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("senderSubId", (short) 26156, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("targetSubId", (short) -2116, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("username", (short) -10988, String.class);
            addField(fieldInfo);
        }
        {
            // loggedIn is registered as the boxed Boolean class, so it can hold null, unlike the
            // two fields after it.
            FieldInfo<?> fieldInfo = new FieldInfo<>("loggedIn", (short) 27857, Boolean.class);
            addField(fieldInfo);
        }
        {
            // lastConnectionChangeTime and averageLatency are the only fields here registered with
            // the primitive long.class, yet setFieldValue casts their values to the boxed Long.
            FieldInfo<?> fieldInfo = new FieldInfo<>("lastConnectionChangeTime", (short) 25285, long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("averageLatency", (short) -19478, long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("logoutReason", (short) 8224, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("remoteIpAddress", (short) 19835, String.class);
            addField(fieldInfo);
        }
        {
            // The shared trailing fields reuse the same ids as the other handlers, for example
            // synchRequestId is -29489 and counter is -23568, so one id means the same property
            // across message types.
            FieldInfo<?> fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
            addField(fieldInfo);
        }
    }

    /**
     * Dispatches on the id and returns the getter's result as Object. For example, (short) -234
     * yields target.getSenderCompId(). An unmatched id falls out of the switch to null.
     */
    @Override
    public Object getFieldValue(short fieldStaticId, FixSessionInfo target) {
        switch (fieldStaticId) {
            case -5077: {
                return target.getFixVersion();
            }
            case 28936: {
                return target.getSessionQualifier();
            }
            case -234: {
                return target.getSenderCompId();
            }
            case -9028: {
                return target.getTargetCompId();
            }
            case 26156: {
                return target.getSenderSubId();
            }
            case -2116: {
                return target.getTargetSubId();
            }
            case -10988: {
                return target.getUsername();
            }
            case 27857: {
                // Whatever getLoggedIn returns is passed back as Object; a primitive result would
                // be autoboxed here.
                return target.getLoggedIn();
            }
            case 25285: {
                // A primitive long from this getter becomes a Long on return, matching the Long
                // cast used on the write side.
                return target.getLastConnectionChangeTime();
            }
            case -19478: {
                return target.getAverageLatency();
            }
            case 8224: {
                return target.getLogoutReason();
            }
            case 19835: {
                return target.getRemoteIpAddress();
            }
            case -29489: {
                return target.getSynchRequestId();
            }
            case -31160: {
                return target.getUserId();
            }
            case 17261: {
                return target.getRequestId();
            }
            case 9208: {
                return target.getAccountLoginId();
            }
            case 15729: {
                return target.getSourceNode();
            }
            case -23478: {
                return target.getSourceServiceType();
            }
            case -28332: {
                return target.getTimestamp();
            }
            case -23568: {
                return target.getCounter();
            }
        }
        // Also the result for any id outside the 20 registered ones.
        return null;
    }

    /**
     * No id is handled in compressed form, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldStaticId, FixSessionInfo target) {
        switch (fieldStaticId) {
        }
        return null;
    }

    /**
     * Each case casts to the class registered in init and calls one setter, then breaks so that no
     * later case runs. A value of another class, for instance a String for loggedIn, throws
     * ClassCastException before the setter is reached.
     */
    @Override
    public void setFieldValue(short fieldStaticId, Object fieldValue, FixSessionInfo target) {
        switch (fieldStaticId) {
            case -5077: {
                target.setFixVersion((String) fieldValue);
                break;
            }
            case 28936: {
                target.setSessionQualifier((String) fieldValue);
                break;
            }
            case -234: {
                target.setSenderCompId((String) fieldValue);
                break;
            }
            case -9028: {
                target.setTargetCompId((String) fieldValue);
                break;
            }
            case 26156: {
                target.setSenderSubId((String) fieldValue);
                break;
            }
            case -2116: {
                target.setTargetSubId((String) fieldValue);
                break;
            }
            case -10988: {
                target.setUsername((String) fieldValue);
                break;
            }
            case 27857: {
                // The Boolean cast accepts null; what the setter does with null depends on its
                // parameter type.
                target.setLoggedIn((Boolean) fieldValue);
                break;
            }
            case 25285: {
                // For the two long fields, the value must arrive as a Long object; an Integer
                // fails this cast.
                target.setLastConnectionChangeTime((Long) fieldValue);
                break;
            }
            case -19478: {
                target.setAverageLatency((Long) fieldValue);
                break;
            }
            case 8224: {
                target.setLogoutReason((String) fieldValue);
                break;
            }
            case 19835: {
                target.setRemoteIpAddress((String) fieldValue);
                break;
            }
            case -29489: {
                target.setSynchRequestId((Long) fieldValue);
                break;
            }
            case -31160: {
                target.setUserId((String) fieldValue);
                break;
            }
            case 17261: {
                target.setRequestId((String) fieldValue);
                break;
            }
            case 9208: {
                target.setAccountLoginId((String) fieldValue);
                break;
            }
            case 15729: {
                target.setSourceNode((String) fieldValue);
                break;
            }
            case -23478: {
                target.setSourceServiceType((String) fieldValue);
                break;
            }
            case -28332: {
                target.setTimestamp((Long) fieldValue);
                break;
            }
            case -23568: {
                target.setCounter((Long) fieldValue);
                break;
            }
        }
    }

    /**
     * No cases, so the compressed bytes are ignored and target stays as it was for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldStaticId, byte[] fieldValue, FixSessionInfo target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * Returns a fresh FixSessionInfo on each call; nothing here sets any of its properties.
     */
    @Override
    public FixSessionInfo createNewInstance() {
        return new FixSessionInfo();
    }

    /**
     * The switch is empty, so lazily decoded bytes are never applied to target.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldStaticId, byte[] fieldValue, FixSessionInfo target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * Always null, because no id has a case.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldStaticId, FixSessionInfo target) {
        switch (fieldStaticId) {
        }
        return null;
    }
}
