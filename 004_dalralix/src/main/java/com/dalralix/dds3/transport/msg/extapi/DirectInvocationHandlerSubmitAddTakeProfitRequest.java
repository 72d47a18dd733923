/*
 * Describes each field of a SubmitAddTakeProfitRequest by name, a short numeric id and a Java
 * type, and reads or writes that field by id. init registers ten FieldInfo entries, and
 * getFieldValue and setFieldValue dispatch on the same ids, so an id, its type and its accessor
 * must agree in all three places. createNewInstance supplies the empty message that setFieldValue
 * fills. The compressed and lazy-decoding hooks have no cases, so they return null or leave the
 * message untouched for every id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitAddTakeProfitRequest extends DirectInvocationHandler<SubmitAddTakeProfitRequest> {

    /**
     * If this handler goes through Java serialization, data is only read back when it carries this
     * same value, so changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 222000001784828317L;

    public void init() {

        // Each id is cast to short, so it must lie in -32768..32767; 24683 fits, whereas 40000
        // would wrap to -25536 and a matching case 40000 would not compile in the short switches
        // below.
        FieldInfo<?> fieldInfo = new FieldInfo("positionId", (short) 24683, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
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
     * Finds the getter for the id. For example, 4726 returns getPrice(). Any id not registered in
     * init falls through to null, so a null result can mean either an unknown id or a field that
     * is itself null.
     */
    public Object getFieldValue(short fieldId, SubmitAddTakeProfitRequest msg) {
        switch(fieldId) {
            case 24683:
                return msg.getPositionId();
            case 4726:
                return msg.getPrice();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
        }
        return null;
    }

    /**
     * The switch has no cases, so every id yields null: no field of this message has a compressed
     * form.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubmitAddTakeProfitRequest msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the type that init registered for the id, then calls the setter. Passing an
     * Integer for timestamp (-28332) throws ClassCastException, while null passes the cast and
     * reaches the setter. Unknown ids change nothing.
     */
    public void setFieldValue(short fieldId, Object value, SubmitAddTakeProfitRequest msg) {
        switch(fieldId) {
            case 24683:
                msg.setPositionId((String) value);
                break;
            case 4726:
                msg.setPrice((BigDecimal) value);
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
     * Every id is ignored here, so compressed bytes never reach the message.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubmitAddTakeProfitRequest msg) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a message with no fields set, ready to be filled one id at a time through
     * setFieldValue.
     */
    public SubmitAddTakeProfitRequest createNewInstance() {
        return new SubmitAddTakeProfitRequest();
    }

    /**
     * No id is handled, so the bytes are dropped and the message keeps its current values.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubmitAddTakeProfitRequest message) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id, the same as getCompressedFieldValue.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitAddTakeProfitRequest message) {
        switch(fieldId) {
        }
        return null;
    }
}
