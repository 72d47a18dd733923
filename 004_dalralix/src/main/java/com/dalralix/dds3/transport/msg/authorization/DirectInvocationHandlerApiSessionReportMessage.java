/*
 * Maps each field of an ApiSessionReportMessage to a short numeric id and a Java type for the
 * binary handler it extends. init registers every field's name, id and type through addField.
 * getFieldValue and setFieldValue then read or write one field on a given message by switching on
 * that same id. createNewInstance supplies the message those writes go into. The compressed and
 * lazy-decoding hooks match no id, so they return null or do nothing for every field. An id has to
 * be identical in init and in both switches, because the id is the only link between a registered
 * field and its getter or setter.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.types.ServiceType;

import java.util.Map;

/**
 * The type parameter binds every accessor below to ApiSessionReportMessage, so no accessor needs
 * to check or cast the message argument.
 */
public class DirectInvocationHandlerApiSessionReportMessage extends DirectInvocationHandler<ApiSessionReportMessage> {

    private static final long serialVersionUID = 221999998347787841L;

    /**
     * Registers 23 fields in a fixed order. Each registration pairs a field name with the id that
     * the switches below match and with the type that setFieldValue casts the incoming value to.
     * Changing an id here without changing it in both switches makes getFieldValue return null and
     * setFieldValue ignore that field.
     */
    public void init() {
        // One variable is reused for every registration, and each FieldInfo is passed to addField
        // as soon as it is built.
        FieldInfo<?> field = null;
        field = new FieldInfo(
                "apiUUID",
                (short) 1944,
                String.class);
        addField(field);
        // The int.class entries (serviceSessionsCount, sessionsCount, apiMaxUsers,
        // apiStatePriority) have matching primitive (int) casts in setFieldValue, so those four
        // fields cannot receive null.
        field = new FieldInfo(
                "serviceSessionsCount",
                (short) -23687,
                int.class);
        addField(field);
        field = new FieldInfo(
                "sessionsCount",
                (short) 23208,
                int.class);
        addField(field);
        field = new FieldInfo(
                "apiUrl",
                (short) -14415,
                String.class);
        addField(field);
        field = new FieldInfo(
                "wlApiUrlTemplate",
                (short) 29109,
                String.class);
        addField(field);
        // wlApiUrls is registered with the raw Map.class, so only the container type is recorded
        // and the key and value types are not.
        field = new FieldInfo(
                "wlApiUrls",
                (short) 17969,
                Map.class);
        addField(field);
        field = new FieldInfo(
                "apiUcn",
                (short) -13147,
                String.class);
        addField(field);
        field = new FieldInfo(
                "apiRegion",
                (short) -17875,
                String.class);
        addField(field);
        field = new FieldInfo(
                "apiMaxUsers",
                (short) -5888,
                int.class);
        addField(field);
        // The enum-typed fields (apiMode, apiType, accountType, serviceType) are registered with
        // their enum classes, and setFieldValue casts the value straight to that enum.
        field = new FieldInfo(
                "apiMode",
                (short) -3667,
                ApiMode.class);
        addField(field);
        field = new FieldInfo(
                "apiType",
                (short) -26588,
                ApiType.class);
        addField(field);
        field = new FieldInfo(
                "apiStatePriority",
                (short) 26054,
                int.class);
        addField(field);
        field = new FieldInfo(
                "sessionList",
                (short) -27089,
                String.class);
        addField(field);
        field = new FieldInfo(
                "accountType",
                (short) 18641,
                AccountType.class);
        addField(field);
        field = new FieldInfo(
                "serviceType",
                (short) 4430,
                ServiceType.class);
        addField(field);
        // The last seven fields, synchRequestId through counter, reuse the same names, ids and
        // types as the last seven fields of DirectInvocationHandlerUserControlMessage. Keep them
        // aligned if either side changes.
        field = new FieldInfo(
                "synchRequestId",
                (short) -29489,
                Long.class);
        addField(field);
        field = new FieldInfo(
                "userId",
                (short) -31160,
                String.class);
        addField(field);
        field = new FieldInfo(
                "requestId",
                (short) 17261,
                String.class);
        addField(field);
        field = new FieldInfo(
                "accountLoginId",
                (short) 9208,
                String.class);
        addField(field);
        field = new FieldInfo(
                "sourceNode",
                (short) 15729,
                String.class);
        addField(field);
        field = new FieldInfo(
                "sourceServiceType",
                (short) -23478,
                String.class);
        addField(field);
        field = new FieldInfo(
                "timestamp",
                (short) -28332,
                Long.class);
        addField(field);
        field = new FieldInfo(
                "counter",
                (short) -23568,
                Long.class);
        addField(field);
    }

    /**
     * Returns the current value of the field chosen by id. Because the return type is Object, the
     * primitive int getters come back boxed as Integer. An id that init did not register falls
     * through to default and yields null, which looks the same as a registered field whose value
     * is null.
     */
    @Override
    public Object getFieldValue(
            short id,
            ApiSessionReportMessage message) {
        switch (id) {
        case (short) 1944:
            return message.getApiUUID();
        case (short) -23687:
            return message.getServiceSessionsCount();
        case (short) 23208:
            return message.getSessionsCount();
        case (short) -14415:
            return message.getApiUrl();
        case (short) 29109:
            return message.getWlApiUrlTemplate();
        case (short) 17969:
            return message.getWlApiUrls();
        case (short) -13147:
            return message.getApiUcn();
        case (short) -17875:
            return message.getApiRegion();
        case (short) -5888:
            return message.getApiMaxUsers();
        case (short) -3667:
            return message.getApiMode();
        case (short) -26588:
            return message.getApiType();
        case (short) 26054:
            return message.getApiStatePriority();
        case (short) -27089:
            return message.getSessionList();
        case (short) 18641:
            return message.getAccountType();
        case (short) 4430:
            return message.getServiceType();
        case (short) -29489:
            return message.getSynchRequestId();
        case (short) -31160:
            return message.getUserId();
        case (short) 17261:
            return message.getRequestId();
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) 15729:
            return message.getSourceNode();
        case (short) -23478:
            return message.getSourceServiceType();
        case (short) -28332:
            return message.getTimestamp();
        case (short) -23568:
            return message.getCounter();

        default:
            return null;
        }
    }

    /**
     * No field of this message uses compressed encoding. The switch has only a default branch, so
     * every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(
            short id,
            ApiSessionReportMessage message) {
        switch (id) {

        default:
            return null;
        }
    }

    /**
     * Writes value into the field chosen by id, casting it to the type registered in init. For the
     * int fields, casting an Object to int unboxes it. A null value there throws
     * NullPointerException, and any type other than Integer throws ClassCastException. For the
     * String, Long, Map and enum fields the cast lets null through. An id with no matching case is
     * silently ignored.
     */
    @Override
    public void setFieldValue(
            short id,
            Object value,
            ApiSessionReportMessage message) {
        switch (id) {
        case (short) 1944:
            message.setApiUUID((String) value);
            break;
        case (short) -23687:
            message.setServiceSessionsCount((int) value);
            break;
        case (short) 23208:
            message.setSessionsCount((int) value);
            break;
        case (short) -14415:
            message.setApiUrl((String) value);
            break;
        case (short) 29109:
            message.setWlApiUrlTemplate((String) value);
            break;
        case (short) 17969:
            // This cast is unchecked: only the Map type is verified at this point. A key or value
            // that is not a String is not detected here and fails later, where it is read as a
            // String.
            message.setWlApiUrls((Map<String, String>) value);
            break;
        case (short) -13147:
            message.setApiUcn((String) value);
            break;
        case (short) -17875:
            message.setApiRegion((String) value);
            break;
        case (short) -5888:
            message.setApiMaxUsers((int) value);
            break;
        case (short) -3667:
            message.setApiMode((ApiMode) value);
            break;
        case (short) -26588:
            message.setApiType((ApiType) value);
            break;
        case (short) 26054:
            message.setApiStatePriority((int) value);
            break;
        case (short) -27089:
            message.setSessionList((String) value);
            break;
        case (short) 18641:
            message.setAccountType((AccountType) value);
            break;
        case (short) 4430:
            message.setServiceType((ServiceType) value);
            break;
        case (short) -29489:
            message.setSynchRequestId((Long) value);
            break;
        case (short) -31160:
            message.setUserId((String) value);
            break;
        case (short) 17261:
            message.setRequestId((String) value);
            break;
        case (short) 9208:
            message.setAccountLoginId((String) value);
            break;
        case (short) 15729:
            message.setSourceNode((String) value);
            break;
        case (short) -23478:
            message.setSourceServiceType((String) value);
            break;
        case (short) -28332:
            message.setTimestamp((Long) value);
            break;
        case (short) -23568:
            message.setCounter((Long) value);
            break;

        default:
            break;
        }
    }

    /**
     * Compressed bytes are accepted but no id matches, so the value is dropped for every field.
     */
    @Override
    public void setCompressedFieldValue(
            short id,
            byte[] value,
            ApiSessionReportMessage message) {
        switch (id) {

        default:
            break;
        }
    }

    /**
     * Returns a new ApiSessionReportMessage on each call, so separate callers never share an
     * instance.
     */
    @Override
    public ApiSessionReportMessage createNewInstance() {
        return new ApiSessionReportMessage();
    }

    /**
     * No field is decoded lazily. The switch has only a default branch, so the bytes are discarded
     * for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short id,
            byte[] value,
            ApiSessionReportMessage message) {
        switch (id) {

        default:
            break;
        }

    }

    /**
     * Returns null for every id, which is consistent with setLazyDecodingFieldValue storing
     * nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(
            short id,
            ApiSessionReportMessage message) {
        switch (id) {

        default:
            return null;
        }
    }
}
