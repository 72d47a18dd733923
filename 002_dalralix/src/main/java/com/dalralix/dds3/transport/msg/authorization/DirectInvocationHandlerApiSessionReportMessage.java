/*
 * Connects ApiSessionReportMessage to the DirectInvocationHandler base by giving each of its
 * fields a fixed short id and routing reads and writes through the message's own getter and setter
 * calls. init registers each field's name, id and Java type with addField. getFieldValue and
 * setFieldValue switch on those same ids, so the three lists must be kept in step whenever a field
 * is added, removed or renumbered. createNewInstance supplies an empty message that setFieldValue
 * can then populate one field at a time. The compressed and lazy-decoding hooks have no cases, so
 * for this type they return null or do nothing for any id.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds3.transport.msg.types.ServiceType;

import java.util.Map;

public class DirectInvocationHandlerApiSessionReportMessage extends DirectInvocationHandler<ApiSessionReportMessage> {

    /**
     * Fixed Java serialization version for this handler class; changing it makes previously
     * serialized handler instances incompatible with this class.
     */
    private final static long serialVersionUID = 221999998347787841L;

    /**
     * Builds the field table in the base class through addField, one FieldInfo per message field,
     * each carrying the field name, its short id and the Java type the value is expected to have.
     * Every id registered here also appears as a case label in getFieldValue and setFieldValue. A
     * field registered here but missing from those switches would read as null and ignore every
     * write.
     */
    public void init() {
        // Ids are arbitrary shorts, positive or negative, and the cast keeps each literal in short
        // range. Duplicate ids would not compile as case labels in the switches below, which keeps
        // ids unique within one handler.
        FieldInfo fieldInfo = new FieldInfo("apiUUID", (short) 1944, String.class); //ApiSessionReportMessage.apiUUID
        this.addField(fieldInfo);
        // The int counters serviceSessionsCount, sessionsCount and apiMaxUsers use the
        // four-argument FieldInfo constructor with a trailing 0; what that argument controls is
        // decided inside FieldInfo.
        fieldInfo = new FieldInfo("serviceSessionsCount", (short) -23687, int.class, 0); //ApiSessionReportMessage.serviceSessionsCount
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionsCount", (short) 23208, int.class, 0); //ApiSessionReportMessage.sessionsCount
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("apiUrl", (short) -14415, String.class); //ApiSessionReportMessage.apiUrl
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("wlApiUrlTemplate", (short) 29109, String.class); //ApiSessionReportMessage.wlApiUrlTemplate
        this.addField(fieldInfo);
        // Registered with the raw Map class, so the table records no key or value types for this
        // field.
        fieldInfo = new FieldInfo("wlApiUrls", (short) 17969, Map.class); //ApiSessionReportMessage.wlApiUrls
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("apiUcn", (short) -13147, String.class); //ApiSessionReportMessage.apiUcn
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("apiRegion", (short) -17875, String.class); //ApiSessionReportMessage.apiRegion
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("apiMaxUsers", (short) -5888, int.class, 0); //ApiSessionReportMessage.apiMaxUsers
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("apiMode", (short) -3667, ApiMode.class); //ApiSessionReportMessage.apiMode
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("apiType", (short) -26588, ApiType.class); //ApiSessionReportMessage.apiType
        this.addField(fieldInfo);
        // Unlike the other int fields in this table, apiStatePriority is registered with the
        // three-argument constructor.
        fieldInfo = new FieldInfo("apiStatePriority", (short) 26054, int.class); //ApiSessionReportMessage.apiStatePriority
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionList", (short) -27089, String.class); //ApiSessionReportMessage.sessionList
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountType", (short) 18641, AccountType.class); //ApiSessionReportMessage.accountType
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("serviceType", (short) 4430, ServiceType.class); //ApiSessionReportMessage.serviceType
        this.addField(fieldInfo);
        // The last eight fields, synchRequestId through counter, carry the same ids and types in
        // all four handlers of this package. Renumbering one of them here alone would make this
        // message disagree with the others on those ids.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class); //ApiSessionReportMessage.synchRequestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class); //ApiSessionReportMessage.userId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class); //ApiSessionReportMessage.requestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class); //ApiSessionReportMessage.accountLoginId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class); //ApiSessionReportMessage.sourceNode
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class); //ApiSessionReportMessage.sourceServiceType
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class); //ApiSessionReportMessage.timestamp
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class); //ApiSessionReportMessage.counter
        this.addField(fieldInfo);
    }

    /**
     * Looks up one field by id and returns the getter's result as an Object. For example, id
     * -28332 returns getTimestamp(), and id 17969 returns the wlApiUrls map as the getter hands it
     * back.
     */
    public Object getFieldValue(short fieldId, ApiSessionReportMessage object) {
        switch (fieldId) {
            case (short) 1944: //ApiSessionReportMessage.apiUUID
                return object.getApiUUID();
            case (short) -23687: //ApiSessionReportMessage.serviceSessionsCount
                return object.getServiceSessionsCount();
            case (short) 23208: //ApiSessionReportMessage.sessionsCount
                return object.getSessionsCount();
            case (short) -14415: //ApiSessionReportMessage.apiUrl
                return object.getApiUrl();
            case (short) 29109: //ApiSessionReportMessage.wlApiUrlTemplate
                return object.getWlApiUrlTemplate();
            case (short) 17969: //ApiSessionReportMessage.wlApiUrls
                return object.getWlApiUrls();
            case (short) -13147: //ApiSessionReportMessage.apiUcn
                return object.getApiUcn();
            case (short) -17875: //ApiSessionReportMessage.apiRegion
                return object.getApiRegion();
            case (short) -5888: //ApiSessionReportMessage.apiMaxUsers
                return object.getApiMaxUsers();
            case (short) -3667: //ApiSessionReportMessage.apiMode
                return object.getApiMode();
            case (short) -26588: //ApiSessionReportMessage.apiType
                return object.getApiType();
            case (short) 26054: //ApiSessionReportMessage.apiStatePriority
                return object.getApiStatePriority();
            case (short) -27089: //ApiSessionReportMessage.sessionList
                return object.getSessionList();
            case (short) 18641: //ApiSessionReportMessage.accountType
                return object.getAccountType();
            case (short) 4430: //ApiSessionReportMessage.serviceType
                return object.getServiceType();
            case (short) -29489: //ApiSessionReportMessage.synchRequestId
                return object.getSynchRequestId();
            case (short) -31160: //ApiSessionReportMessage.userId
                return object.getUserId();
            case (short) 17261: //ApiSessionReportMessage.requestId
                return object.getRequestId();
            case (short) 9208: //ApiSessionReportMessage.accountLoginId
                return object.getAccountLoginId();
            case (short) 15729: //ApiSessionReportMessage.sourceNode
                return object.getSourceNode();
            case (short) -23478: //ApiSessionReportMessage.sourceServiceType
                return object.getSourceServiceType();
            case (short) -28332: //ApiSessionReportMessage.timestamp
                return object.getTimestamp();
            case (short) -23568: //ApiSessionReportMessage.counter
                return object.getCounter();
            // An unregistered id yields null, which a caller cannot tell apart from a registered
            // field whose value is null.
            default:
                return null;
        }
    }

    /**
     * Has no cases, so it returns null for every id; no field of this message has a compressed
     * form.
     */
    public byte[] getCompressedFieldValue(short fieldId, ApiSessionReportMessage object) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes one decoded value into the message by id, casting it to the setter's type first. For
     * example, id 23208 with an Integer 5 calls setSessionsCount(5). A value of the wrong class
     * throws ClassCastException at the cast. There is no default branch, so an unknown id is
     * silently ignored and leaves the message unchanged.
     */
    public void setFieldValue(short fieldId, Object value, ApiSessionReportMessage object) {
        switch (fieldId) {
            case (short) 1944: //ApiSessionReportMessage.apiUUID
                object.setApiUUID((String) value);
                break;
            case (short) -23687: //ApiSessionReportMessage.serviceSessionsCount
                // The int-registered fields arrive here as Integer objects, because the value
                // parameter is an Object.
                object.setServiceSessionsCount((Integer) value);
                break;
            case (short) 23208: //ApiSessionReportMessage.sessionsCount
                object.setSessionsCount((Integer) value);
                break;
            case (short) -14415: //ApiSessionReportMessage.apiUrl
                object.setApiUrl((String) value);
                break;
            case (short) 29109: //ApiSessionReportMessage.wlApiUrlTemplate
                object.setWlApiUrlTemplate((String) value);
                break;
            case (short) 17969: //ApiSessionReportMessage.wlApiUrls
                // A raw Map cast checks only that the value is a Map; its keys and values pass
                // through unchecked.
                object.setWlApiUrls((Map) value);
                break;
            case (short) -13147: //ApiSessionReportMessage.apiUcn
                object.setApiUcn((String) value);
                break;
            case (short) -17875: //ApiSessionReportMessage.apiRegion
                object.setApiRegion((String) value);
                break;
            case (short) -5888: //ApiSessionReportMessage.apiMaxUsers
                object.setApiMaxUsers((Integer) value);
                break;
            case (short) -3667: //ApiSessionReportMessage.apiMode
                object.setApiMode((ApiMode) value);
                break;
            case (short) -26588: //ApiSessionReportMessage.apiType
                object.setApiType((ApiType) value);
                break;
            case (short) 26054: //ApiSessionReportMessage.apiStatePriority
                object.setApiStatePriority((Integer) value);
                break;
            case (short) -27089: //ApiSessionReportMessage.sessionList
                object.setSessionList((String) value);
                break;
            case (short) 18641: //ApiSessionReportMessage.accountType
                object.setAccountType((AccountType) value);
                break;
            case (short) 4430: //ApiSessionReportMessage.serviceType
                object.setServiceType((ServiceType) value);
                break;
            case (short) -29489: //ApiSessionReportMessage.synchRequestId
                object.setSynchRequestId((Long) value);
                break;
            case (short) -31160: //ApiSessionReportMessage.userId
                object.setUserId((String) value);
                break;
            case (short) 17261: //ApiSessionReportMessage.requestId
                object.setRequestId((String) value);
                break;
            case (short) 9208: //ApiSessionReportMessage.accountLoginId
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729: //ApiSessionReportMessage.sourceNode
                object.setSourceNode((String) value);
                break;
            case (short) -23478: //ApiSessionReportMessage.sourceServiceType
                object.setSourceServiceType((String) value);
                break;
            case (short) -28332: //ApiSessionReportMessage.timestamp
                object.setTimestamp((Long) value);
                break;
            case (short) -23568: //ApiSessionReportMessage.counter
                object.setCounter((Long) value);
                break;
        }
    }

    /**
     * No field takes compressed bytes, so this ignores every call.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ApiSessionReportMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a fresh message on each call, so no instance is shared between decodes.
     */
    public ApiSessionReportMessage createNewInstance() {
        return new ApiSessionReportMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are ignored for every field of this message.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ApiSessionReportMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, since no field is marked for lazy decoding.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ApiSessionReportMessage object) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
