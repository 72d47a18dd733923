/*
 * Maps a CorporateActionRequest to and from numeric field ids for the binary protocol layer. init
 * registers eight descriptors, each a name, a short id and a value class. getFieldValue and
 * setFieldValue switch on those same ids to call the request's getters and setters, and
 * createNewInstance gives a fresh request to write into. Every field here is one of the common
 * fields whose names and ids recur in the other handlers of this package, so renumbering one
 * breaks agreement with them. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCorporateActionRequest extends DirectInvocationHandler<CorporateActionRequest> {

    /**
     * Java serialization checks this value on read; altering it rejects handlers serialized before
     * the change.
     */
    private static final long serialVersionUID = 221999998251188550L;

    /**
     * These names, ids and classes match the last eight registrations of the
     * CorporateActionMessage handler, from synchRequestId (-29489) to counter (-23568), and must
     * stay in step with them.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads the field with the given id through the request getter. An unknown id returns null,
     * the same result as a field that holds null.
     */
    @Override
    public Object getFieldValue(short fieldId, CorporateActionRequest message) {
        // The (int) cast sign-extends, so negative ids such as -29489 reach their negative case
        // labels.
        switch ((int) fieldId) {
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        return null;
    }

    /**
     * No cases, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CorporateActionRequest message) {
        switch ((int) fieldId) {
        }
        return null;
    }

    /**
     * Casts the value and stores it through the matching setter. A value of the wrong type throws
     * ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, CorporateActionRequest message) {
        switch ((int) fieldId) {
            case -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -31160:
                message.setUserId((String) fieldValue);
                break;
            case 17261:
                message.setRequestId((String) fieldValue);
                break;
            case 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                message.setCounter((Long) fieldValue);
                break;
        }
    }

    /**
     * No cases; compressed bytes are discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, CorporateActionRequest message) {
        switch ((int) fieldId) {
        }
    }

    /**
     * A no-argument construction that setFieldValue then fills field by field.
     */
    @Override
    public CorporateActionRequest createNewInstance() {
        return new CorporateActionRequest();
    }

    /**
     * Empty switch: nothing is stored for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, CorporateActionRequest message) {
        switch ((int) fieldId) {
        }

    }

    /**
     * Empty switch: returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CorporateActionRequest message) {
        switch ((int) fieldId) {
        }
        return null;
    }
}
