/*
 * Lets a caller read and write each field of a LoadSchemasResponseMessage by a short numeric id
 * instead of by name. init registers twelve FieldInfo entries through addField, and each entry
 * pairs a field name, an id and a value class. getFieldValue and setFieldValue switch on those
 * same ids and call the message's getters and setters directly. createNewInstance supplies the
 * empty message that setFieldValue fills. The compressed and lazy-decoding hooks have no cases, so
 * no field of this message takes those paths.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerLoadSchemasResponseMessage extends DirectInvocationHandler<LoadSchemasResponseMessage> {

    /**
     * Java serialization version id; changing it stops instances written under the old value from
     * being read back through Java serialization.
     */
    private static final long serialVersionUID = 221999999703755240L;

    /**
     * Registers one entry per field. Each id here must also appear as a case in getFieldValue and
     * setFieldValue; if one is missing, reads of that field return null and writes to it are
     * dropped. The (short) casts leave every value unchanged because each literal lies within
     * -32768..32767.
     */
    @Override
    public void init() {
        // The entry names only the raw List class, so it does not describe the type of the list's
        // elements.
        FieldInfo<?> info = new FieldInfo<>("schemas", (short) 7804, List.class);
        addField(info);
        // Ids are shared across the handlers in this package: serverVersion is -7648 and userName
        // is 14530 in the other response handlers too.
        info = new FieldInfo<>("serverVersion", (short) -7648, Long.class);
        addField(info);
        info = new FieldInfo<>("userName", (short) 14530, String.class);
        addField(info);
        info = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Dispatches on the id to the matching getter and returns its value boxed as Object; for
     * example, id -7648 returns targetObject.getServerVersion(). An id not registered in init
     * falls to default and yields null, which cannot be told apart from a field that holds null.
     * targetObject must be non-null for any registered id.
     */
    @Override
    public Object getFieldValue(short fieldInfoId, LoadSchemasResponseMessage targetObject) {
        switch (fieldInfoId) {
            case -31160:
                return targetObject.getUserId();
            case -29489:
                return targetObject.getSynchRequestId();
            case -28332:
                return targetObject.getTimestamp();
            case -23568:
                return targetObject.getCounter();
            case -23478:
                return targetObject.getSourceServiceType();
            case -7648:
                return targetObject.getServerVersion();
            case 7804:
                return targetObject.getSchemas();
            case 9208:
                return targetObject.getAccountLoginId();
            case 14530:
                return targetObject.getUserName();
            case 15729:
                return targetObject.getSourceNode();
            case 17261:
                return targetObject.getRequestId();
            case 28132:
                return targetObject.getSessionId();
            default:
                return null;
        }
    }

    /**
     * No case exists, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldInfoId, LoadSchemasResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the class registered for the id and hands it to the setter; for example, id
     * 14530 casts to String and calls setUserName. A value of the wrong type throws
     * ClassCastException, and null passes every cast. An unregistered id matches no case and
     * leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldInfoId, final Object value, LoadSchemasResponseMessage targetObject) {
        switch (fieldInfoId) {
            case -31160:
                targetObject.setUserId((String) value);
                break;
            case -29489:
                targetObject.setSynchRequestId((Long) value);
                break;
            case -28332:
                targetObject.setTimestamp((Long) value);
                break;
            case -23568:
                targetObject.setCounter((Long) value);
                break;
            case -23478:
                targetObject.setSourceServiceType((String) value);
                break;
            case -7648:
                targetObject.setServerVersion((Long) value);
                break;
            case 7804:
                // The raw List cast checks only that value is a List; it does not check the
                // element types.
                targetObject.setSchemas((List) value);
                break;
            case 9208:
                targetObject.setAccountLoginId((String) value);
                break;
            case 14530:
                targetObject.setUserName((String) value);
                break;
            case 15729:
                targetObject.setSourceNode((String) value);
                break;
            case 17261:
                targetObject.setRequestId((String) value);
                break;
            case 28132:
                targetObject.setSessionId((String) value);
                break;
        }
    }

    /**
     * Has no cases, so compressed bytes are ignored for every id, in line with
     * getCompressedFieldValue returning null.
     */
    @Override
    public void setCompressedFieldValue(short fieldInfoId, final byte[] value, LoadSchemasResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Each call constructs a new message for setFieldValue to populate.
     */
    @Override
    public LoadSchemasResponseMessage createNewInstance() {
        return new LoadSchemasResponseMessage();
    }

    /**
     * Has no cases, so the bytes are discarded for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldInfoId, byte[] value, LoadSchemasResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, matching setLazyDecodingFieldValue, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldInfoId, LoadSchemasResponseMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }
}
