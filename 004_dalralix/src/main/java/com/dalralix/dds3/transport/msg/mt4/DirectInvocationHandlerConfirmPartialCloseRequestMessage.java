/*
 * Binds each field of a ConfirmPartialCloseRequestMessage to a short id, so a generic handler can
 * get or set any field by number through direct getter and setter calls. init declares the sixteen
 * ids with their names and types. The two switch methods map the same ids to the matching
 * accessor, and createNewInstance gives the blank target for writes. Shared fields such as ticket
 * (17184) or notes (-20818) use the same ids as in the other handlers shown, so those numbers
 * should not be changed in one handler alone. None of the compressed or lazy byte-array hooks
 * handles any id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerConfirmPartialCloseRequestMessage
    extends DirectInvocationHandler<ConfirmPartialCloseRequestMessage>
{

    /**
     * Java serialization version marker. Altering it breaks deserialization of any previously
     * serialized form of this handler.
     */
    private static final long serialVersionUID = 222000001280300165L;

    /**
     * Adds the sixteen FieldInfo entries to the base handler in a fixed order, one addField call
     * per field.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(field);
        // newTicket and ticket are both Long but need distinct ids. Within one handler every id
        // must be unique, because duplicate case labels in the switches below would not compile.
        field = new FieldInfo("newTicket", (short) -28060, Long.class);
        addField(field);
        // profitLoss, profitLossPrice, swap and commission are registered as Double. setFieldValue
        // casts each of them to Double, so the value passed in must already be boxed as Double.
        field = new FieldInfo("profitLoss", (short) 8181, Double.class);
        addField(field);
        field = new FieldInfo("profitLossPrice", (short) 19278, Double.class);
        addField(field);
        field = new FieldInfo("swap", (short) 7025, Double.class);
        addField(field);
        field = new FieldInfo("commission", (short) -30011, Double.class);
        addField(field);
        field = new FieldInfo("notes", (short) -20818, String.class);
        addField(field);
        // Declared with the primitive byte.class, while the write path casts the incoming Object
        // to Byte.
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
     * Selects the getter by id and returns its result as an Object. For example, id -28060 returns
     * getNewTicket() and id 7025 returns getSwap().
     */
    @Override
    public Object getFieldValue(short fieldId, ConfirmPartialCloseRequestMessage instance) {
        Object value;
        switch (fieldId) {
            case (short) 17184:
                value = instance.getTicket();
                break;
            case (short) -28060:
                value = instance.getNewTicket();
                break;
            case (short) 8181:
                value = instance.getProfitLoss();
                break;
            case (short) 19278:
                value = instance.getProfitLossPrice();
                break;
            case (short) 7025:
                value = instance.getSwap();
                break;
            case (short) -30011:
                value = instance.getCommission();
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
            // Any id not registered in init falls through to null, which looks the same to a
            // caller as a field holding null.
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * No id has a compressed representation in this handler, so the result is null for every call.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ConfirmPartialCloseRequestMessage instance) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Casts value to the registered type and passes it to the matching setter. For example, id
     * 8181 with Double 12.5 calls setProfitLoss(12.5), but an Integer 12 for that id throws
     * ClassCastException, because a cast does not convert between boxed types. A null value is
     * passed through without a cast failure.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ConfirmPartialCloseRequestMessage instance) {
        switch (fieldId) {
            case (short) 17184:
                instance.setTicket(((Long) value));
                break;
            case (short) -28060:
                instance.setNewTicket(((Long) value));
                break;
            case (short) 8181:
                instance.setProfitLoss(((Double) value));
                break;
            case (short) 19278:
                instance.setProfitLossPrice(((Double) value));
                break;
            case (short) 7025:
                instance.setSwap(((Double) value));
                break;
            case (short) -30011:
                instance.setCommission(((Double) value));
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
            // An unknown id is ignored, leaving the message unchanged.
            default:
                break;
        }
    }

    /**
     * Ignores the given bytes for every id, because no field here is stored in compressed form.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ConfirmPartialCloseRequestMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Takes no action for any id, since no field of this message uses lazy decoding.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ConfirmPartialCloseRequestMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, in line with setLazyDecodingFieldValue storing nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ConfirmPartialCloseRequestMessage instance) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Produces a fresh, empty request that setFieldValue then fills field by field.
     */
    @Override
    public ConfirmPartialCloseRequestMessage createNewInstance() {
        return new ConfirmPartialCloseRequestMessage();
    }

}
