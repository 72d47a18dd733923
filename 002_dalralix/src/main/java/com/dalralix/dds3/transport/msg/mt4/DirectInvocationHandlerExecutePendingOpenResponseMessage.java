/*
 * Maps an ExecutePendingOpenResponseMessage to and from short field ids for the binary protocol.
 * Its fifteen fields are those of the market open response, with ticket (17184) in place of
 * transactionId. init registers each name, id and class. getFieldValue reads through the getter
 * chosen by the id, setFieldValue casts the object to the registered class and calls the matching
 * setter, and createNewInstance supplies the empty target. Renumbering a field means changing its
 * init entry and both switch cases together.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutePendingOpenResponseMessage extends DirectInvocationHandler<ExecutePendingOpenResponseMessage> {

    /**
     * Serialization compares this value with the stream's; changing it makes earlier serialized
     * handlers fail to load.
     */
    private static final long serialVersionUID = 222000001007056752L;

    /**
     * Each class passed here is the one cast to in setFieldValue. ticket, synchRequestId,
     * timestamp and counter are Long; priceExecuted, amountExecuted and commission are Double;
     * status is Status; the rest are String.
     */
    @Override
    public void init()  {
        FieldInfo fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceExecuted", (short) -13953, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("amountExecuted", (short) -30223, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("commission", (short) -30011, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("status", (short) 12873, Status.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("message", (short) 18888, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns null for an id with no case, including 25772, which the market open handlers map to
     * transactionId.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecutePendingOpenResponseMessage instance) {
        switch (fieldId) {
        case -31160:
            return instance.getUserId();
        case -30223:
            return instance.getAmountExecuted();
        case -30011:
            return instance.getCommission();
        case -29489:
            return instance.getSynchRequestId();
        case -28332:
            return instance.getTimestamp();
        case -23568:
            return instance.getCounter();
        case -23478:
            return instance.getSourceServiceType();
        case -20818:
            return instance.getNotes();
        case -13953:
            return instance.getPriceExecuted();
        case 9208:
            return instance.getAccountLoginId();
        case 12873:
            return instance.getStatus();
        case 15729:
            return instance.getSourceNode();
        case 17184:
            return instance.getTicket();
        case 17261:
            return instance.getRequestId();
        case 18888:
            return instance.getMessage();
        }
        return null;
    }

    /**
     * Lists no case, so null comes back for any id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutePendingOpenResponseMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Example: id 12873 with a Status value passes it to setStatus, while a String for the same id
     * throws ClassCastException at the cast. A null value passes the cast unchanged. Ids without a
     * case change nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecutePendingOpenResponseMessage instance)  {
        switch (fieldId) {
        case -31160:
            instance.setUserId((String) value);
            break;
        case -30223:
            instance.setAmountExecuted((Double) value);
            break;
        case -30011:
            instance.setCommission((Double) value);
            break;
        case -29489:
            instance.setSynchRequestId((Long) value);
            break;
        case -28332:
            instance.setTimestamp((Long) value);
            break;
        case -23568:
            instance.setCounter((Long) value);
            break;
        case -23478:
            instance.setSourceServiceType((String) value);
            break;
        case -20818:
            instance.setNotes((String) value);
            break;
        case -13953:
            instance.setPriceExecuted((Double) value);
            break;
        case 9208:
            instance.setAccountLoginId((String) value);
            break;
        case 12873:
            instance.setStatus((Status) value);
            break;
        case 15729:
            instance.setSourceNode((String) value);
            break;
        case 17184:
            instance.setTicket((Long) value);
            break;
        case 17261:
            instance.setRequestId((String) value);
            break;
        case 18888:
            instance.setMessage((String) value);
            break;
        }
    }

    /**
     * Matches no id, so the array is not applied.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutePendingOpenResponseMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Creates a new message on each call, holding its no-argument constructor's defaults.
     */
    @Override
    public ExecutePendingOpenResponseMessage createNewInstance() {
        return new ExecutePendingOpenResponseMessage();
    }

    /**
     * Matches no id and leaves the instance unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] buf, ExecutePendingOpenResponseMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutePendingOpenResponseMessage instance) {
        switch (fieldId) {
        }
        return null;
    }
}
