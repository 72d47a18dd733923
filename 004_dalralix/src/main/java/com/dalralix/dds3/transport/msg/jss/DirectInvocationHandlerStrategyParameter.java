/*
 * Maps each StrategyParameter property to a short numeric field id and to a direct getter or
 * setter call. init registers every field with its name, id and Java type through addField.
 * getFieldValue and setFieldValue then switch on the same ids to call the matching accessor, so an
 * id must match in init and in both switches for a field to be read and written. Ids not listed
 * read as null and are ignored on write. The compressed and lazy-decoding hooks have no cases, so
 * none of these fields has a compressed or lazily decoded form here.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyParameter extends DirectInvocationHandler<StrategyParameter> {

    /**
     * Fixed Java serialization version for this handler class; changing it makes instances
     * serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 221999998291395471L;

    /**
     * Registers all twelve fields. To add a field, register it here and add a matching case to
     * both getFieldValue and setFieldValue.
     */
    public void init() {
        FieldInfo<?> fi;
        // Every id here lies in the short range -32768 to 32767, so the cast leaves the value
        // unchanged and it equals the int case label used later, e.g. -24304 in both places.
        fi = new FieldInfo("name", (short) -24304, String.class);
        addField(fi);
        fi = new FieldInfo("type", (short) -21288, String.class);
        addField(fi);
        fi = new FieldInfo("value", (short) -4108, String.class);
        addField(fi);
        fi = new FieldInfo("title", (short) 21080, String.class);
        addField(fi);
        fi = new FieldInfo("description", (short) 30606, String.class);
        addField(fi);
        // stepSize is the only field here registered with a fourth argument, 1.0D, and it uses the
        // primitive double type.
        fi = new FieldInfo("stepSize", (short) -22820, double.class, 1.0D);
        addField(fi);
        fi = new FieldInfo("obligatory", (short) 21110, boolean.class);
        addField(fi);
        fi = new FieldInfo("readOnly", (short) 12812, boolean.class);
        addField(fi);
        fi = new FieldInfo("dateTimeAsLong", (short) 3138, boolean.class);
        addField(fi);
        fi = new FieldInfo("options", (short) -6305, String[].class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        // counter is the one boxed numeric field here, so unlike the primitive double and boolean
        // fields its value can be null.
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, StrategyParameter message) {
        switch (fieldId) {
            case 30606:
                return message.getDescription();
            case -22820:
                // Primitive results, the double step size and the boolean flags, are autoboxed to
                // Object on return.
                return message.getStepSize();
            case -23568:
                return message.getCounter();
            case 21080:
                return message.getTitle();
            case 9208:
                return message.getAccountLoginId();
            case 21110:
                return message.isObligatory();
            case -24304:
                return message.getName();
            case -21288:
                return message.getType();
            case 3138:
                return message.isDateTimeAsLong();
            case -6305:
                return message.getOptions();
            case 12812:
                return message.isReadOnly();
            case -4108:
                return message.getValue();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyParameter message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, StrategyParameter message) {
        switch (fieldId) {
            case 30606:
                message.setDescription((String) value);
                break;
            case -22820:
                message.setStepSize((Double) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case 21080:
                message.setTitle((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 21110:
                message.setObligatory((Boolean) value);
                break;
            case -24304:
                message.setName((String) value);
                break;
            case -21288:
                message.setType((String) value);
                break;
            case 3138:
                message.setDateTimeAsLong((Boolean) value);
                break;
            case -6305:
                message.setOptions((String[]) value);
                break;
            case 12812:
                message.setReadOnly((Boolean) value);
                break;
            case -4108:
                message.setValue((String) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyParameter message) {
        switch (fieldId) {
        }
    }

    @Override
    public StrategyParameter createNewInstance() {
        return new StrategyParameter();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyValue, StrategyParameter message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyParameter message) {
        switch (fieldId) {
        }
        return null;
    }
}
