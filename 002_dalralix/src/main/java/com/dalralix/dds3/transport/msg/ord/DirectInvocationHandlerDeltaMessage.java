/*
 * Binds the seventeen fields of a DeltaMessage to short ids so a binary protocol can get and set
 * them one by one through direct accessor calls. init declares each field's name, id and type.
 * getFieldValue reads a field by id and setFieldValue writes one after casting the value to that
 * type, and both switches must list the same ids that init registers. createNewInstance gives the
 * blank target for decoding. The compressed and lazy-decoding methods have empty switches and do
 * nothing for any id.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeltaMessage extends DirectInvocationHandler<DeltaMessage> {

    /**
     * Changing this breaks deserialization of handler instances serialized with the previous
     * value.
     */
    private static final long serialVersionUID = 222000000947683981L;

    /**
     * Only the first nine entries are specific to this message. The last eight reuse the ids the
     * other handlers here give to the same names.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;

        // tag keeps id 6267 here as in the MassCloseMessage and MergePositionsMessage handlers.
        fieldInfo = new FieldInfo<>("tag", (short) 6267, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("monSourceId", (short) -30957, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("monEntityId", (short) -4862, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("monEntityState", (short) -28568, String.class); addField(fieldInfo);
        // Time and delta fields are registered as Long, and setFieldValue casts them to Long, so
        // values must arrive boxed as Long and not as Integer.
        fieldInfo = new FieldInfo<>("monStartDateTime", (short) 20353, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("monRecDateTime", (short) -26446, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("deltaInput", (short) -14487, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("deltaOutput", (short) -9359, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("deltaSubComponent", (short) 20012, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class); addField(fieldInfo);

    }

    /**
     * Each case returns the getter result directly. For example, id -14487 yields getDeltaInput().
     * Any id outside the seventeen registered ones returns null. Java rejects duplicate case
     * labels, so no two fields in this switch can share an id.
     */
    public Object getFieldValue(short id, DeltaMessage msg) {
        Object ret = null;
        switch (id) {
            case 6267:
                ret = msg.getTag();
                break;
            case -30957:
                ret = msg.getMonSourceId();
                break;
            case -4862:
                ret = msg.getMonEntityId();
                break;
            case -28568:
                ret = msg.getMonEntityState();
                break;
            case 20353:
                ret = msg.getMonStartDateTime();
                break;
            case -26446:
                ret = msg.getMonRecDateTime();
                break;
            case -14487:
                ret = msg.getDeltaInput();
                break;
            case -9359:
                ret = msg.getDeltaOutput();
                break;
            case 20012:
                ret = msg.getDeltaSubComponent();
                break;
            case -29489:
                ret = msg.getSynchRequestId();
                break;
            case -31160:
                ret = msg.getUserId();
                break;
            case 17261:
                ret = msg.getRequestId();
                break;
            case 9208:
                ret = msg.getAccountLoginId();
                break;
            case 15729:
                ret = msg.getSourceNode();
                break;
            case -23478:
                ret = msg.getSourceServiceType();
                break;
            case -28332:
                ret = msg.getTimestamp();
                break;
            case -23568:
                ret = msg.getCounter();
                break;
        }
        return ret;
    }

    /**
     * Always returns null, since the switch has no cases.
     */
    public byte[] getCompressedFieldValue(short id, DeltaMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

    /**
     * Routes an id to its setter after a cast. setFieldValue(-9359, 42L, msg) calls
     * setDeltaOutput(42L), whereas passing the int 42 boxes to Integer and throws
     * ClassCastException. Ids with no case are ignored.
     */
    public void setFieldValue(short id, Object value, DeltaMessage msg) {
        switch (id) {
            case 6267:
                msg.setTag((String) value);
                break;
            case -30957:
                msg.setMonSourceId((String) value);
                break;
            case -4862:
                msg.setMonEntityId((String) value);
                break;
            case -28568:
                msg.setMonEntityState((String) value);
                break;
            case 20353:
                // The same Long cast applies to monRecDateTime and all the delta fields below.
                msg.setMonStartDateTime((Long) value);
                break;
            case -26446:
                msg.setMonRecDateTime((Long) value);
                break;
            case -14487:
                msg.setDeltaInput((Long) value);
                break;
            case -9359:
                msg.setDeltaOutput((Long) value);
                break;
            case 20012:
                msg.setDeltaSubComponent((Long) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * No case exists, so the byte array is discarded for every id.
     */
    public void setCompressedFieldValue(short id, byte[] value, DeltaMessage msg) {
        switch (id) {
        }
    }

    /**
     * Each call creates a new DeltaMessage whose fields start at whatever its constructor sets.
     */
    public DeltaMessage createNewInstance() {
        return new DeltaMessage();
    }

    /**
     * No id is handled, so the bytes never reach msg.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DeltaMessage msg) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id, as no field uses lazy decoding.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DeltaMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

}
