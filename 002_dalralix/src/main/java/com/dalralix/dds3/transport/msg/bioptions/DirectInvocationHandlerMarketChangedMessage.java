/*
 * Reads and writes each field of a MarketChangedMessage by a short field id, calling its getter or
 * setter directly from a switch. The message holds a market short name and state, the open and
 * close times of the last and next sessions, and an active flag. It also holds the header fields
 * whose ids match the other handlers in this package. init registers all fifteen fields, and
 * getFieldValue and setFieldValue switch over the same ids, so an id changed in one place must
 * change in all three. The compressed and lazy-decoding hooks have no cases, so every field uses
 * the plain object path.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMarketChangedMessage extends DirectInvocationHandler<MarketChangedMessage> {
    /**
     * A fixed value keeps earlier serialized handlers readable after a recompile.
     */
    private static final long serialVersionUID = 221999999803708035L;

    @Override
    public void init() {
        // Each FieldInfo id must equal a case label in both switches below; otherwise the field is
        // registered, but getFieldValue returns null for it and setFieldValue ignores it.
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<>("marketShortName", (short) 27469, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("marketState", (short) 13934, com.dalralix.dds3.transport.msg.types.MarketState.class);
        addField(fieldInfo);
        // The four session time fields are registered as Long objects, not primitive long, unlike
        // active below.
        fieldInfo = new FieldInfo<>("lastSessionOpenTime", (short) 12178, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastSessionCloseTime", (short) 1736, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("nextSessionOpenTime", (short) 6510, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("nextSessionCloseTime", (short) -24082, java.lang.Long.class);
        addField(fieldInfo);
        // active is registered as primitive boolean, yet setFieldValue casts its value to Boolean,
        // so the value passed for this id must be a boxed Boolean.
        fieldInfo = new FieldInfo<>("active", (short) 16436, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, MarketChangedMessage message) {
        // Cases are sorted by numeric id, not by registration order, which a switch does not care
        // about; an id with no case reaches the final return null.
        switch (fieldId) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -24082:
                return message.getNextSessionCloseTime();
            case (short) 1736:
                return message.getLastSessionCloseTime();
            case (short) 6510:
                return message.getNextSessionOpenTime();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 12178:
                return message.getLastSessionOpenTime();
            case (short) 13934:
                return message.getMarketState();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 16436:
                // The result goes out as Object, so a primitive boolean from isActive is boxed to
                // Boolean here.
                return message.isActive();
            case (short) 17261:
                return message.getRequestId();
            case (short) 27469:
                return message.getMarketShortName();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, MarketChangedMessage message) {
        // There are no cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, MarketChangedMessage message) {
        // A value of the wrong class for its id throws ClassCastException, and an id with no case
        // leaves the message unchanged.
        switch (fieldId) {
            case (short) -31160:
                message.setUserId((java.lang.String)(value));
                break;
            case (short) -29489:
                message.setSynchRequestId((java.lang.Long)(value));
                break;
            case (short) -28332:
                message.setTimestamp((java.lang.Long)(value));
                break;
            case (short) -23568:
                message.setCounter((java.lang.Long)(value));
                break;
            case (short) -23478:
                message.setSourceServiceType((java.lang.String)(value));
                break;
            case (short) -24082:
                message.setNextSessionCloseTime((java.lang.Long)(value));
                break;
            case (short) 1736:
                message.setLastSessionCloseTime((java.lang.Long)(value));
                break;
            case (short) 6510:
                message.setNextSessionOpenTime((java.lang.Long)(value));
                break;
            case (short) 9208:
                message.setAccountLoginId((java.lang.String)(value));
                break;
            case (short) 12178:
                message.setLastSessionOpenTime((java.lang.Long)(value));
                break;
            case (short) 13934:
                // The cast checks only the class, so a value of any other type throws
                // ClassCastException before the setter runs.
                message.setMarketState((com.dalralix.dds3.transport.msg.types.MarketState)(value));
                break;
            case (short) 15729:
                message.setSourceNode((java.lang.String)(value));
                break;
            case (short) 16436:
                // Nothing is parsed here: a String such as "true" passed for this id throws
                // ClassCastException instead of becoming a Boolean.
                message.setActive((java.lang.Boolean)(value));
                break;
            case (short) 17261:
                message.setRequestId((java.lang.String)(value));
                break;
            case (short) 27469:
                message.setMarketShortName((java.lang.String)(value));
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, MarketChangedMessage message) {
        // No case can match, so the byte array is ignored.
        switch (fieldId) {
        }
    }

    @Override
    public MarketChangedMessage createNewInstance() {
        // Built with the no-arg constructor; no field is set here.
        return new MarketChangedMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MarketChangedMessage message) {
        // No case can match, so nothing is stored.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MarketChangedMessage message) {
        // No case can match, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }
}
