/*
 * Maps each StocksChangedMessage field to a fixed short id and a type, so code that works only
 * with ids can read and write the message one field at a time. init registers nine FieldInfo
 * entries (name, id, type) through addField, and getFieldValue and setFieldValue switch on those
 * same ids to call the matching getter or setter. The ids in init and the case labels must stay
 * identical: an id missing from a switch reads as null and is skipped on write. No field goes
 * through the compressed or lazy-decoding paths, whose switches are empty.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerStocksChangedMessage extends DirectInvocationHandler<StocksChangedMessage> {

    private static final long serialVersionUID = 221999998964550820L;

    public DirectInvocationHandlerStocksChangedMessage() {

    }

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // Every id fits in the short range. The same literals reappear as case labels below, so
        // changing one means changing it in init, getFieldValue and setFieldValue together. List
        // is a raw type here: the element type is neither recorded nor checked.
        fieldInfo = new FieldInfo<List>("instruments", (short) -30390, List.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);
    }

    /**
     * Returns the boxed field value for a registered id. An unknown id also yields null, so
     * callers cannot tell it apart from a field whose value is null.
     */
    public Object getFieldValue(short fieldId, StocksChangedMessage message) {
        switch(fieldId) {
            case -30390:
                return message.getInstruments();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        return null;
    }


    /**
     * The switch has no cases, so every id returns null here.
     */
    public byte[] getCompressedFieldValue(short fieldId, StocksChangedMessage message) {
        switch(fieldId) {
        }
        return null;
    }


    /**
     * Casts value to the type registered in init. A value of another type, such as an Integer for
     * synchRequestId, throws ClassCastException, while null passes the cast. Unknown ids change
     * nothing.
     */
    public void setFieldValue(short fieldId, Object value, StocksChangedMessage message) {
        switch(fieldId) {
            case -30390:
                message.setInstruments((List)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -31160:
                message.setUserId((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
        }
    }


    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, StocksChangedMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Builds a new message with the no-argument constructor.
     */
    public StocksChangedMessage createNewInstance() {
        return new StocksChangedMessage();
    }

    /**
     * Both lazy-decoding methods have empty switches: setting ignores every id and getting returns
     * null for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StocksChangedMessage message) {
        switch(fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, StocksChangedMessage message) {
        switch(fieldId) {
        }
        return null;
    }

}
