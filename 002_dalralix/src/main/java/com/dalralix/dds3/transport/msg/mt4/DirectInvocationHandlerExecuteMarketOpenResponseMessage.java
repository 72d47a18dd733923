/*
 * Converts between an ExecuteMarketOpenResponseMessage and id-keyed field values for the binary
 * protocol. init describes fifteen fields by name, short id and class. getFieldValue and
 * setFieldValue turn an id into a call on the matching getter or setter, and the setter receives
 * the object cast to the registered class. createNewInstance provides the blank message to write
 * into. It carries transactionId under id 25772, the same id the market open request uses,
 * alongside priceExecuted, amountExecuted, commission, status and message.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecuteMarketOpenResponseMessage extends DirectInvocationHandler<ExecuteMarketOpenResponseMessage> {

    /**
     * Serialization compares this value with the stream's; altering it makes previously serialized
     * handlers unreadable.
     */
    private static final long serialVersionUID = 221999997978862581L;

    /**
     * Registers fifteen fields. commission (-30011) appears in the open response handlers but not
     * in the close response. No field here uses the ticket id 17184.
     */
    @Override
    public void init()  {
        FieldInfo fieldInfo = new FieldInfo("transactionId", (short) 25772, Long.class);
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
     * Dispatches by id: -30011 returns getCommission() and 25772 returns getTransactionId(). Any
     * other id returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecuteMarketOpenResponseMessage instance) {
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
        case 17261:
            return instance.getRequestId();
        case 18888:
            return instance.getMessage();
        case 25772:
            return instance.getTransactionId();
        }
        return null;
    }

    /**
     * Lists no case, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecuteMarketOpenResponseMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * The cast for each case must match the class given in init: status (12873) is cast to Status
     * and commission (-30011) to Double. There is no default branch, so an id from another message
     * type, such as 17184, is ignored without error.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecuteMarketOpenResponseMessage instance)  {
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
        case 17261:
            instance.setRequestId((String) value);
            break;
        case 18888:
            instance.setMessage((String) value);
            break;
        case 25772:
            instance.setTransactionId((Long) value);
            break;
        }
    }

    /**
     * Applies no id, so the array has no effect on the instance.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecuteMarketOpenResponseMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Builds a new message on each call, with the defaults of its no-argument constructor.
     */
    @Override
    public ExecuteMarketOpenResponseMessage createNewInstance() {
        return new ExecuteMarketOpenResponseMessage();
    }

    /**
     * Matches no id, so the buffer is ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] buf, ExecuteMarketOpenResponseMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecuteMarketOpenResponseMessage instance) {
        switch (fieldId) {
        }
        return null;
    }
}
