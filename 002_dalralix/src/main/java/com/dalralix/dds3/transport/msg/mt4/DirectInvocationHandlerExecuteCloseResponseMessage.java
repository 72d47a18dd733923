/*
 * Maps an ExecuteCloseResponseMessage to and from numbered fields for the binary protocol. init
 * registers each field's name, short id and value class with the base handler. getFieldValue reads
 * one field by id through the message's getter, and setFieldValue writes one by casting the
 * supplied object and calling the matching setter. createNewInstance gives the blank message that
 * setFieldValue fills. Each id must be the same in init and in both switches, or the field is
 * registered but never read or written.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecuteCloseResponseMessage extends DirectInvocationHandler<ExecuteCloseResponseMessage> {

    /**
     * Java serialization compares this value with the one recorded in a serialized stream;
     * changing it makes handlers serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 221999999021283673L;

    /**
     * Registers fourteen fields. Each declared class matches the cast in setFieldValue: ticket is
     * Long here and is also cast to Long at case 17184. A type change therefore has to be made in
     * both places.
     */
    @Override
    public void init()  {
        // The int literal is narrowed to short. Every id here lies within -32768..32767, so
        // narrowing leaves it unchanged. It must stay in that range for the same number to compile
        // as a case label in the short switches.
        FieldInfo fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceExecuted", (short) -13953, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("amountExecuted", (short) -30223, Double.class);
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
     * Returns the getter's result as Object. An id without a case returns null, so a caller cannot
     * tell it apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecuteCloseResponseMessage instance) {
        switch (fieldId) {
        // Cases are listed in ascending id order rather than init order; the order does not change
        // which case a given id selects.
        case -31160:
            return instance.getUserId();
        case -30223:
            return instance.getAmountExecuted();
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
     * No case is listed, so every field id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecuteCloseResponseMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Example: fieldId -30223 with Double 1.25 passes that Double to setAmountExecuted. A value of
     * any other class for that id throws ClassCastException at the cast. There is no default, so
     * an unknown id leaves the instance unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecuteCloseResponseMessage instance)  {
        switch (fieldId) {
        case -31160:
            instance.setUserId((String) value);
            break;
        case -30223:
            instance.setAmountExecuted((Double) value);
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
     * Matches no field id, so the instance is left as it is.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecuteCloseResponseMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Builds a new message on each call, starting from whatever its no-argument constructor sets.
     */
    @Override
    public ExecuteCloseResponseMessage createNewInstance() {
        return new ExecuteCloseResponseMessage();
    }

    /**
     * Matches no id, so the buffer is not applied.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] buf, ExecuteCloseResponseMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecuteCloseResponseMessage instance) {
        switch (fieldId) {
        }
        return null;
    }
}
