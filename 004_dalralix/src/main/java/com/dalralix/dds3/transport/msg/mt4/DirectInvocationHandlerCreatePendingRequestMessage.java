/*
 * Lets a generic handler read and write each field of a CreatePendingRequestMessage by a short id,
 * calling the message's getters and setters directly. init registers twenty fields with their
 * names and Java types. This includes Side, PendingType and the PlatformType imported from the
 * types package. getFieldValue and setFieldValue switch over exactly those ids, and
 * createNewInstance supplies the empty message that writes target. Ids shared with other handlers,
 * such as ticket at 17184, carry the same number in each handler shown. No field takes the
 * compressed or lazy byte-array path, so those four methods handle no id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreatePendingRequestMessage
    extends DirectInvocationHandler<CreatePendingRequestMessage>
{

    /**
     * Java serialization version marker. A different value makes previously serialized handlers
     * unreadable.
     */
    private static final long serialVersionUID = 222000001685037865L;

    /**
     * Adds twenty FieldInfo entries, one per field, by reusing a single local variable for each
     * addField call.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(field);
        // side and type are registered with the Side and PendingType classes. setFieldValue casts
        // to exactly these types, so the value must be an instance of them or null.
        field = new FieldInfo("side", (short) -22594, Side.class);
        addField(field);
        field = new FieldInfo("type", (short) -26440, PendingType.class);
        addField(field);
        field = new FieldInfo("instrument", (short) 12424, String.class);
        addField(field);
        field = new FieldInfo("priceTrigger", (short) 13500, Double.class);
        addField(field);
        field = new FieldInfo("amountRequested", (short) 8908, Double.class);
        addField(field);
        field = new FieldInfo("stopLoss", (short) -5879, Double.class);
        addField(field);
        field = new FieldInfo("takeProfit", (short) 24446, Double.class);
        addField(field);
        // platform uses PlatformType from a different package, which is why this handler has the
        // extra import.
        field = new FieldInfo("platform", (short) -29522, PlatformType.class);
        addField(field);
        // magicNumber is the only Integer field. A Long passed for id -1100 would throw
        // ClassCastException in setFieldValue even if its number fits in an int.
        field = new FieldInfo("magicNumber", (short) -1100, Integer.class);
        addField(field);
        field = new FieldInfo("notes", (short) -20818, String.class);
        addField(field);
        // mode is registered as primitive byte.class, but setFieldValue receives and casts it as a
        // boxed Byte.
        field = new FieldInfo("mode", (short) -13763, byte.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Maps the id to its getter and returns the result as an Object. For example, id 13500 returns
     * getPriceTrigger() and id -29522 returns getPlatform().
     */
    @Override
    public Object getFieldValue(short fieldId, CreatePendingRequestMessage instance) {
        Object value;
        switch (fieldId) {
            case (short) 17184:
                value = instance.getTicket();
                break;
            case (short) -22594:
                value = instance.getSide();
                break;
            case (short) -26440:
                value = instance.getType();
                break;
            case (short) 12424:
                value = instance.getInstrument();
                break;
            case (short) 13500:
                value = instance.getPriceTrigger();
                break;
            case (short) 8908:
                value = instance.getAmountRequested();
                break;
            case (short) -5879:
                value = instance.getStopLoss();
                break;
            case (short) 24446:
                value = instance.getTakeProfit();
                break;
            case (short) -29522:
                value = instance.getPlatform();
                break;
            case (short) -1100:
                value = instance.getMagicNumber();
                break;
            case (short) -20818:
                value = instance.getNotes();
                break;
            case (short) -13763:
                value = instance.getMode();
                break;
            case (short) -29489:
                value = instance.getSynchRequestId();
                break;
            case (short) -31160:
                value = instance.getUserId();
                break;
            case (short) 17261:
                value = instance.getRequestId();
                break;
            case (short) 9208:
                value = instance.getAccountLoginId();
                break;
            case (short) 15729:
                value = instance.getSourceNode();
                break;
            case (short) -23478:
                value = instance.getSourceServiceType();
                break;
            case (short) -28332:
                value = instance.getTimestamp();
                break;
            case (short) -23568:
                value = instance.getCounter();
                break;
            // An id not listed in init returns null, so a null result does not prove the field
            // exists.
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Has only its default branch, so it returns null for all twenty ids and for any other id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CreatePendingRequestMessage instance) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Casts value to the type registered for the id and calls the matching setter. For example, id
     * 24446 with Double 1.25 calls setTakeProfit(1.25), while a Float there would throw
     * ClassCastException. A null value passes the cast and is handed to the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CreatePendingRequestMessage instance) {
        switch (fieldId) {
            case (short) 17184:
                instance.setTicket(((Long) value));
                break;
            case (short) -22594:
                instance.setSide(((Side) value));
                break;
            case (short) -26440:
                instance.setType(((PendingType) value));
                break;
            case (short) 12424:
                instance.setInstrument(((String) value));
                break;
            case (short) 13500:
                instance.setPriceTrigger(((Double) value));
                break;
            case (short) 8908:
                instance.setAmountRequested(((Double) value));
                break;
            case (short) -5879:
                instance.setStopLoss(((Double) value));
                break;
            case (short) 24446:
                instance.setTakeProfit(((Double) value));
                break;
            case (short) -29522:
                instance.setPlatform(((PlatformType) value));
                break;
            case (short) -1100:
                instance.setMagicNumber(((Integer) value));
                break;
            case (short) -20818:
                instance.setNotes(((String) value));
                break;
            case (short) -13763:
                instance.setMode(((Byte) value));
                break;
            case (short) -29489:
                instance.setSynchRequestId(((Long) value));
                break;
            case (short) -31160:
                instance.setUserId(((String) value));
                break;
            case (short) 17261:
                instance.setRequestId(((String) value));
                break;
            case (short) 9208:
                instance.setAccountLoginId(((String) value));
                break;
            case (short) 15729:
                instance.setSourceNode(((String) value));
                break;
            case (short) -23478:
                instance.setSourceServiceType(((String) value));
                break;
            case (short) -28332:
                instance.setTimestamp(((Long) value));
                break;
            case (short) -23568:
                instance.setCounter(((Long) value));
                break;
            // An unrecognised id is silently ignored, so the message keeps its previous value for
            // that field.
            default:
                break;
        }
    }

    /**
     * Discards the bytes for every id, since no field of this message is compressed.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CreatePendingRequestMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * No field is lazily decoded, so every id and its bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CreatePendingRequestMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Always null, matching setLazyDecodingFieldValue, which keeps nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CreatePendingRequestMessage instance) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Returns a new, blank request for setFieldValue to fill one field at a time.
     */
    @Override
    public CreatePendingRequestMessage createNewInstance() {
        return new CreatePendingRequestMessage();
    }

}
