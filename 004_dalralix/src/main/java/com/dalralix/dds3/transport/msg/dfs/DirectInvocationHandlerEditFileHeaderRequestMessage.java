/*
 * Maps each field of an EditFileHeaderRequestMessage to a short numeric id so a binary protocol
 * handler can read and write it through plain getter and setter calls. init registers each field's
 * name, id and Java type through addField. getFieldValue and setFieldValue switch on those same
 * ids to reach the message's accessors. createNewInstance supplies the empty object that decoded
 * values are set into. Three file fields and a platform-access flag sit beside twelve request
 * fields whose names and ids recur in the folder, key and version handlers.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFileHeaderRequestMessage extends DirectInvocationHandler<EditFileHeaderRequestMessage> {
    /**
     * If a handler is written with Java serialization, this value is compared when it is read
     * back, so changing it stops earlier serialized copies from loading.
     */
    private static final long serialVersionUID = 221999999513880793L;

    /**
     * Builds the field table of name, id and type; an id registered here needs matching cases in
     * getFieldValue and setFieldValue, since a missing case reads back as null and is silently
     * skipped on write.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo<>("fileTitle", (short) 25238, String.class);
        addField(field);

        field = new FieldInfo<>("fileDescription", (short) -32197, String.class);
        addField(field);

        field = new FieldInfo<>("fileId", (short) 20403, Long.class);
        addField(field);

        // Id -24590 and the Boolean type are shared with the folder and version handlers; the key
        // handler has no such field.
        field = new FieldInfo<>("grantAccessForCurrentPlatformOnly", (short) -24590, Boolean.class);
        addField(field);

        // From here down the twelve names, ids and types are repeated unchanged in the other three
        // handlers, so keeping them in step means editing all four files together.
        field = new FieldInfo<>("wlEnvironmentKey", (short) -28222, String.class);
        addField(field);

        field = new FieldInfo<>("clientVersion", (short) -2729, Long.class);
        addField(field);

        field = new FieldInfo<>("userName", (short) 14530, String.class);
        addField(field);

        field = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(field);

        field = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short field, EditFileHeaderRequestMessage object) {
        // Cases run in ascending id order rather than registration order, which has no effect on
        // lookup. For example id 20403 returns getFileId(), boxed as an Object. An unregistered id
        // such as 0 falls to default and returns null, the same result as a registered field whose
        // value is null.
        switch (field) {
            case -32197:
                return object.getFileDescription();
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28332:
                return object.getTimestamp();
            case -28222:
                return object.getWlEnvironmentKey();
            case -24590:
                return object.getGrantAccessForCurrentPlatformOnly();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case -2729:
                return object.getClientVersion();
            case 9208:
                return object.getAccountLoginId();
            case 14530:
                return object.getUserName();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 20403:
                return object.getFileId();
            case 25238:
                return object.getFileTitle();
            case 28132:
                return object.getSessionId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short field, EditFileHeaderRequestMessage object) {
        // No case exists, so every id returns null and no field of this message uses compressed
        // bytes.
        switch (field) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short field, Object value, EditFileHeaderRequestMessage object) {
        // Each value is cast to the type registered in init before its setter runs: id 20403 with
        // 42L calls setFileId(42L), while an Integer under that id throws ClassCastException. An
        // unknown id reaches default and leaves the object untouched.
        switch (field) {
            case -32197:
                object.setFileDescription((String) value);
                break;
            case -31160:
                object.setUserId((String) value);
                break;
            case -29489:
                object.setSynchRequestId((Long) value);
                break;
            case -28332:
                object.setTimestamp((Long) value);
                break;
            case -28222:
                object.setWlEnvironmentKey((String) value);
                break;
            case -24590:
                object.setGrantAccessForCurrentPlatformOnly((Boolean) value);
                break;
            case -23568:
                object.setCounter((Long) value);
                break;
            case -23478:
                object.setSourceServiceType((String) value);
                break;
            case -2729:
                object.setClientVersion((Long) value);
                break;
            case 9208:
                object.setAccountLoginId((String) value);
                break;
            case 14530:
                object.setUserName((String) value);
                break;
            case 15729:
                object.setSourceNode((String) value);
                break;
            case 17261:
                object.setRequestId((String) value);
                break;
            case 20403:
                object.setFileId((Long) value);
                break;
            case 25238:
                object.setFileTitle((String) value);
                break;
            case 28132:
                object.setSessionId((String) value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short field, byte value[], EditFileHeaderRequestMessage object) {
        // With no cases, compressed bytes are ignored for every id.
        switch (field) {
            default:
                return;
        }
    }

    @Override
    public EditFileHeaderRequestMessage createNewInstance() {
        // Returns a fresh empty message that setFieldValue then fills one field id at a time.
        return new EditFileHeaderRequestMessage();
    }

    public void setLazyDecodingFieldValue(short field, byte[] value, EditFileHeaderRequestMessage object) {
        // No field is lazily decoded here, so the bytes are discarded whatever the id.
        switch (field) {
            default:
                return;
        }
    }

    public byte[] getLazyDecodingFieldValue(short field, EditFileHeaderRequestMessage object) {
        // Returns null for every id, matching the empty setter above.
        switch (field) {
            default:
                return null;
        }
    }

}
