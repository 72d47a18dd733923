/*
 * Binds the seventeen fields of a DeltaMessage to short numeric codes for the binary protocol
 * layer. init registers name, code and type, and getFieldValue and setFieldValue dispatch on those
 * codes to the message's accessors. createNewInstance yields the empty message that decoding
 * fills. The last eight registered fields, from synchRequestId to counter, reuse the codes that
 * the Custodian message handlers in this package give the same names. The nine leading fields have
 * codes of their own. The compressed and lazy-decoding hooks handle no field, so every value goes
 * through the plain get and set path.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeltaMessage extends DirectInvocationHandler<DeltaMessage> {

    /**
     * Serialization version identity for this handler; changing it makes earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 222000000947683981L;

    /**
     * The mon and delta date-time and count fields are registered as Long and the identifiers and
     * state as String. These registered types must match the casts in setFieldValue, or decoding a
     * field throws ClassCastException.
     */
    public void init() {
        // Each code must fit in a short and differ from every other code here, since both switches
        // use them as case labels, which the compiler rejects when duplicated.
        FieldInfo<?> fieldInfo = new FieldInfo("tag", (short)6267, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("monSourceId", (short)-30957, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("monEntityId", (short)-4862, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("monEntityState", (short)-28568, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("monStartDateTime", (short)20353, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("monRecDateTime", (short)-26446, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("deltaInput", (short)-14487, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("deltaOutput", (short)-9359, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("deltaSubComponent", (short)20012, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldCode, DeltaMessage message) {
        // Cases are sorted by ascending code, from -31160 up to 20353. For example
        // getFieldValue(6267, msg) returns getTag(), and any unregistered code returns null.
        switch(fieldCode) {
            case -31160:
                return message.getUserId();
            case -30957:
                return message.getMonSourceId();
            case -29489:
                return message.getSynchRequestId();
            case -28568:
                return message.getMonEntityState();
            case -28332:
                return message.getTimestamp();
            case -26446:
                return message.getMonRecDateTime();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -14487:
                return message.getDeltaInput();
            case -9359:
                return message.getDeltaOutput();
            case -4862:
                return message.getMonEntityId();
            case 6267:
                return message.getTag();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 20012:
                return message.getDeltaSubComponent();
            case 20353:
                return message.getMonStartDateTime();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, DeltaMessage message) {
        // No field has a compressed encoding, so null is returned for every code.
        switch(fieldCode) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldCode, Object value, DeltaMessage message) {
        // Each value is cast to its registered type before the setter runs. For example
        // setFieldValue(-14487, 5L, msg) calls setDeltaInput(5L), and setFieldValue(20353, null,
        // msg) passes null to setMonStartDateTime. A String sent for a Long code throws
        // ClassCastException. Unknown codes reach default and change nothing, so a mistyped code
        // in this switch loses that field silently on decode.
        switch(fieldCode) {
            case -31160:
                message.setUserId((String)value);
                break;
            case -30957:
                message.setMonSourceId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -28568:
                message.setMonEntityState((String)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -26446:
                message.setMonRecDateTime((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -14487:
                message.setDeltaInput((Long)value);
                break;
            case -9359:
                message.setDeltaOutput((Long)value);
                break;
            case -4862:
                message.setMonEntityId((String)value);
                break;
            case 6267:
                message.setTag((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 20012:
                // deltaSubComponent uses the positive code 20012, unlike deltaInput and
                // deltaOutput, so this case sits near the end of the ascending order rather than
                // beside them.
                message.setDeltaSubComponent((Long)value);
                break;
            case 20353:
                message.setMonStartDateTime((Long)value);
                break;
            default:
                break;
        }

    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] value, DeltaMessage message) {
        // Compressed bytes are ignored for every code.
        switch(fieldCode) {
            default:
        }
    }

    @Override
    public DeltaMessage createNewInstance() {
        // Supplies a fresh DeltaMessage for each decode, which the setters above then fill one
        // field at a time.
        return new DeltaMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] value, DeltaMessage message) {
        // No field is lazily decoded, so the supplied bytes are discarded.
        switch(fieldCode) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, DeltaMessage message) {
        // Returns null for every code because no field keeps a lazily decoded byte form.
        switch(fieldCode) {
            default:
                return null;
        }
    }
}
