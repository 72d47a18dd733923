/*
 * Binds the eighteen fields of an ExecuteMarketOpenRequestMessage to short ids so the binary
 * transport can get, set and create such messages through plain method calls. init hands each
 * field's name, id and class to the base handler, and getFieldValue and setFieldValue dispatch on
 * the same ids to the matching getter or setter. createNewInstance yields an empty message for
 * setFieldValue to fill. The compressed and lazy-decoding methods contain only a default branch,
 * so they return null or change nothing for any id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for 'com.dalralix.dds3.transport.msg.mt4.ExecuteMarketOpenRequestMessage' message class.
 */
public class DirectInvocationHandlerExecuteMarketOpenRequestMessage extends DirectInvocationHandler<ExecuteMarketOpenRequestMessage>{

    /**
     * Serialization version of this handler class, compared by Java serialization when an instance
     * is read back.
     */
    private static final long serialVersionUID = 221999999676404009L;

    /**
     * Adds one FieldInfo per field to the base handler; keep every id here in step with the case
     * labels in the two switches, or the field will read as null and ignore writes.
     */
    public void init(){
        FieldInfo<?> field;
        // transactionId uses id 25772, the same id it has in the market-open response handler.
        field = new FieldInfo<Long>("transactionId", (short)25772, Long.class);
        this.addField(field);
        field = new FieldInfo<Side>("side", (short)-22594, Side.class);
        this.addField(field);
        field = new FieldInfo<String>("instrument", (short)12424, String.class);
        this.addField(field);
        // priceRequested and amountRequested reuse ids 22458 and 8908 from the close request
        // handler, and platform reuses -29522 from it as well.
        field = new FieldInfo<Double>("priceRequested", (short)22458, Double.class);
        this.addField(field);
        field = new FieldInfo<Double>("amountRequested", (short)8908, Double.class);
        this.addField(field);
        // stopLoss and takeProfit, like every Double field here, are registered with the wrapper
        // class Double.class.
        field = new FieldInfo<Double>("stopLoss", (short)-5879, Double.class);
        this.addField(field);
        field = new FieldInfo<Double>("takeProfit", (short)24446, Double.class);
        this.addField(field);
        field = new FieldInfo<PlatformType>("platform", (short)-29522, PlatformType.class);
        this.addField(field);
        field = new FieldInfo<String>("notes", (short)-20818, String.class);
        this.addField(field);
        // mode is the one field registered with the primitive byte.class instead of a wrapper
        // class.
        field = new FieldInfo<Byte>("mode", (short)-13763, byte.class);
        this.addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    /**
     * Returns the value of the field named by fieldId via its getter; for an unregistered id the
     * default branch gives null, the same as a field holding null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecuteMarketOpenRequestMessage message){
        switch (fieldId) {
            case 25772:
                return message.getTransactionId();
            case -22594:
                return message.getSide();
            case 12424:
                return message.getInstrument();
            case 22458:
                return message.getPriceRequested();
            case 8908:
                return message.getAmountRequested();
            case -5879:
                return message.getStopLoss();
            case 24446:
                return message.getTakeProfit();
            case -29522:
                return message.getPlatform();
            case -20818:
                return message.getNotes();
            case -13763:
                return message.getMode();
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
            default: 
                return null;
        }
    }

    /**
     * Sets the field named by fieldId, casting value to that field's class first: id -22594 with a
     * Side calls setSide, and id -5879 with a Double 1.25 calls setStopLoss(1.25). A value of the
     * wrong class, such as a String for side, throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecuteMarketOpenRequestMessage message){
        switch (fieldId) {
            case 25772:
                message.setTransactionId((Long)value);
                break;
            case -22594:
                message.setSide((Side)value);
                break;
            case 12424:
                message.setInstrument((String)value);
                break;
            case 22458:
                message.setPriceRequested((Double)value);
                break;
            case 8908:
                message.setAmountRequested((Double)value);
                break;
            case -5879:
                message.setStopLoss((Double)value);
                break;
            case 24446:
                message.setTakeProfit((Double)value);
                break;
            case -29522:
                message.setPlatform((PlatformType)value);
                break;
            case -20818:
                message.setNotes((String)value);
                break;
            case -13763:
                message.setMode((Byte)value);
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
            // Unknown ids are ignored, leaving the message as it was.
            default: 
                break;
        }
    }

    /**
     * Returns a new, empty message each time.
     */
    @Override
    public ExecuteMarketOpenRequestMessage createNewInstance(){
        return new ExecuteMarketOpenRequestMessage();
    }

    /**
     * Only a default branch, so no field has a compressed form and null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecuteMarketOpenRequestMessage message){
        switch (fieldId) {
            default: 
                return null;
        }
    }

    /**
     * Drops the given bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecuteMarketOpenRequestMessage message){
        switch (fieldId) {
            default: 
                break;
        }
    }

    /**
     * Lazily decoded bytes are never stored; any id leaves the message unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecuteMarketOpenRequestMessage message){
        switch (fieldId) {
            default: 
                break;
        }
    }

    /**
     * Returns null for every id, consistent with setLazyDecodingFieldValue storing nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecuteMarketOpenRequestMessage message){
        switch (fieldId) {
            default: 
                return null;
        }
    }
}
