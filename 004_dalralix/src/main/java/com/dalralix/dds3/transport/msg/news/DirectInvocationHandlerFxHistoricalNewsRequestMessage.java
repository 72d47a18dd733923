/*
 * Binds each field of FxHistoricalNewsRequestMessage to a short numeric id and reads or writes it
 * with direct getter and setter calls on behalf of the DirectInvocationHandler base class. init
 * registers one FieldInfo per field, holding its name, id and Java type. getFieldValue and
 * setFieldValue then switch on the same ids, so a field added or renumbered in one place must
 * change in all three. createNewInstance supplies the empty message that setFieldValue fills field
 * by field. The compressed and lazy-decoding hooks have no cases, so every id falls through to
 * their defaults.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerFxHistoricalNewsRequestMessage extends DirectInvocationHandler<FxHistoricalNewsRequestMessage> {

    /**
     * Generated serial UID
     */
    private static final long          serialVersionUID   = 222000001135723939L;

    /**
     * Registers seventeen fields through addField. Each id given here must equal the case label
     * for that field in getFieldValue and setFieldValue. The block from userName to counter
     * repeats the same names, ids and types used by the other news handlers in this package.
     */
    public void init() {
        // from and to are described as primitive long.class. setFieldValue still receives them as
        // boxed Long objects, because its value parameter is an Object.
        FieldInfo<?> field = new FieldInfo<>("from", (short) 19708, long.class);
        addField(field);

        field = new FieldInfo<>("to", (short) -11466, long.class);
        addField(field);

        // lastKnownNewsIds and the three Set fields are registered only by their raw collection
        // class, so element types are not part of the field description.
        field = new FieldInfo<>("lastKnownNewsIds", (short) 4585, Map.class);
        addField(field);

        field = new FieldInfo<>("hot", (short) 19038, boolean.class);
        addField(field);

        field = new FieldInfo<>("sources", (short) -12220, Set.class);
        addField(field);

        field = new FieldInfo<>("keywords", (short) 16127, Set.class);
        addField(field);

        field = new FieldInfo<>("languages", (short) 12569, Set.class);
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
    public Object getFieldValue(short fieldId, FxHistoricalNewsRequestMessage message) {
        // Returns the getter's result boxed as an Object; for example, id -11466 returns
        // message.getTo(). An id not registered in init returns null, which callers cannot tell
        // apart from a field whose getter returned null.
        switch(fieldId) {
            case 19708: return message.getFrom();
            case -11466: return message.getTo();
            case 4585: return message.getLastKnownNewsIds();
            case 19038: return message.isHot();
            case -12220: return message.getSources();
            case 16127: return message.getKeywords();
            case 12569: return message.getLanguages();
            case 14530: return message.getUserName();
            case 28132: return message.getSessionId();
            case -29489: return message.getSynchRequestId();
            case -31160: return message.getUserId();
            case 17261: return message.getRequestId();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case -23478: return message.getSourceServiceType();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, FxHistoricalNewsRequestMessage message) {
        // No field of this message is marked as compressed, so this always returns null.
        switch(fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, FxHistoricalNewsRequestMessage message) {
        // Casts value to the boxed type of the field before calling its setter. A value of another
        // type throws ClassCastException, and an unrecognised id is ignored without error.
        switch(fieldId) {
            case 19708: message.setFrom((Long)value); return;
            case -11466: message.setTo((Long)value); return;
            // The raw Map and Set casts are unchecked, so wrong element types are not caught at
            // this point.
            case 4585: message.setLastKnownNewsIds((Map)value); return;
            case 19038: message.setHot((Boolean)value); return;
            case -12220: message.setSources((Set)value); return;
            case 16127: message.setKeywords((Set)value); return;
            case 12569: message.setLanguages((Set)value); return;
            case 14530: message.setUserName((String)value); return;
            case 28132: message.setSessionId((String)value); return;
            case -29489: message.setSynchRequestId((Long)value); return;
            case -31160: message.setUserId((String)value); return;
            case 17261: message.setRequestId((String)value); return;
            case 9208: message.setAccountLoginId((String)value); return;
            case 15729: message.setSourceNode((String)value); return;
            case -23478: message.setSourceServiceType((String)value); return;
            case -28332: message.setTimestamp((Long)value); return;
            case -23568: message.setCounter((Long)value); return;
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, FxHistoricalNewsRequestMessage message) {
        // With no compressed fields, every id is ignored.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public FxHistoricalNewsRequestMessage createNewInstance() {
        // Gives a decoder a blank message to populate through setFieldValue.
        return new FxHistoricalNewsRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, FxHistoricalNewsRequestMessage message) {
        // No field uses lazy decoding, so the bytes are discarded for every id.
        switch(fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FxHistoricalNewsRequestMessage message) {
        // Always null, because no lazily decoded field exists.
        switch(fieldId) {
            default: return null;
        }
    }
}
