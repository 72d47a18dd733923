/*
 * Binds the twelve fields of SubmitAddStopLossRequest to short ids and Java types, and reads or
 * writes them through direct getter and setter calls, on top of DirectInvocationHandler and
 * FieldInfo. init registers each field with addField. getFieldValue and setFieldValue switch on
 * the same ids, so changing an id or type means changing it in all three. Four fields belong to
 * this request: positionId, offerSide, price and slippage. The other eight are the same ones that
 * close the other three handlers' lists. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitAddStopLossRequest extends DirectInvocationHandler<SubmitAddStopLossRequest> {

    /**
     * Java serialization compares this fixed version number with serialized data, so earlier
     * serialized instances of this handler only load while it stays the same.
     */
    private static final long serialVersionUID = 221999999968572931L;

    /**
     * price and slippage reuse ids 4726 and 22597, which the order response handler gives its
     * fields of the same names. offerSide's id 24910 appears in no other handler here.
     */
    public void init() {
        FieldInfo field = null;

        //positionId:String
        {
            field = new FieldInfo("positionId", (short) 24683, String.class);
            addField(field);
        }
        //offerSide:String
        {
            field = new FieldInfo("offerSide", (short) 24910, String.class);
            addField(field);
        }
        //price:BigDecimal
        {
            // price and slippage are BigDecimal, so setFieldValue casts their values to
            // BigDecimal. A Double value throws ClassCastException rather than being converted.
            field = new FieldInfo("price", (short) 4726, BigDecimal.class);
            addField(field);
        }
        //slippage:BigDecimal
        {
            field = new FieldInfo("slippage", (short) 22597, BigDecimal.class);
            addField(field);
        }
        //synchRequestId:Long
        {
            field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
            addField(field);
        }
        //userId:String
        {
            field = new FieldInfo("userId", (short) -31160, String.class);
            addField(field);
        }
        //requestId:String
        {
            field = new FieldInfo("requestId", (short) 17261, String.class);
            addField(field);
        }
        //accountLoginId:String
        {
            field = new FieldInfo("accountLoginId", (short) 9208, String.class);
            addField(field);
        }
        //sourceNode:String
        {
            field = new FieldInfo("sourceNode", (short) 15729, String.class);
            addField(field);
        }
        //sourceServiceType:String
        {
            field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
            addField(field);
        }
        //timestamp:Long
        {
            field = new FieldInfo("timestamp", (short) -28332, Long.class);
            addField(field);
        }
        //counter:Long
        {
            field = new FieldInfo("counter", (short) -23568, Long.class);
            addField(field);
        }
    }

    /**
     * Returns the getter result for fieldId as an Object, with cases in ascending id order.
     * Example: 24910 returns getOfferSide(), while 12424, which is instrument in other handlers,
     * has no case here and gives null.
     */
    public Object getFieldValue(short fieldId, SubmitAddStopLossRequest message){
        switch (fieldId) {
            //userId:String
            case (short) -31160:
                return message.getUserId();
            //synchRequestId:Long
            case (short) -29489:
                return message.getSynchRequestId();
            //timestamp:Long
            case (short) -28332:
                return message.getTimestamp();
            //counter:Long
            case (short) -23568:
                return message.getCounter();
            //sourceServiceType:String
            case (short) -23478:
                return message.getSourceServiceType();
            //price:BigDecimal
            case (short) 4726:
                return message.getPrice();
            //accountLoginId:String
            case (short) 9208:
                return message.getAccountLoginId();
            //sourceNode:String
            case (short) 15729:
                return message.getSourceNode();
            //requestId:String
            case (short) 17261:
                return message.getRequestId();
            //slippage:BigDecimal
            case (short) 22597:
                return message.getSlippage();
            //positionId:String
            case (short) 24683:
                return message.getPositionId();
            //offerSide:String
            case (short) 24910:
                return message.getOfferSide();
        }
        // An unmatched id returns null, which a caller cannot tell apart from a field that is set
        // to null.
        return null;
    }

    /**
     * There are no cases, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubmitAddStopLossRequest message){
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered type and calls the setter. Example: 22597 with a BigDecimal
     * ends in setSlippage on that value. The same id with a String throws ClassCastException.
     */
    public void setFieldValue(short fieldId, Object value, SubmitAddStopLossRequest message){
        switch (fieldId) {
            //userId:String
            case (short) -31160:
                message.setUserId((String) value);
                return;
            //synchRequestId:Long
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                return;
            //timestamp:Long
            case (short) -28332:
                message.setTimestamp((Long) value);
                return;
            //counter:Long
            case (short) -23568:
                message.setCounter((Long) value);
                return;
            //sourceServiceType:String
            case (short) -23478:
                message.setSourceServiceType((String) value);
                return;
            //price:BigDecimal
            case (short) 4726:
                message.setPrice((BigDecimal) value);
                return;
            //accountLoginId:String
            case (short) 9208:
                message.setAccountLoginId((String) value);
                return;
            //sourceNode:String
            case (short) 15729:
                message.setSourceNode((String) value);
                return;
            //requestId:String
            case (short) 17261:
                message.setRequestId((String) value);
                return;
            //slippage:BigDecimal
            case (short) 22597:
                message.setSlippage((BigDecimal) value);
                return;
            //positionId:String
            case (short) 24683:
                message.setPositionId((String) value);
                return;
            //offerSide:String
            case (short) 24910:
                message.setOfferSide((String) value);
                return;
        }
        // An id that matches no case ends here and leaves the request unchanged, with no error.
        return;
    }

    /**
     * There are no cases, so compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubmitAddStopLossRequest message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * Returns a new request from the no-argument constructor on each call, which setFieldValue can
     * then fill.
     */
    public SubmitAddStopLossRequest createNewInstance(){
        return new SubmitAddStopLossRequest();
    }

    /**
     * There are no cases, so lazily decoded bytes are dropped for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubmitAddStopLossRequest message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * There are no cases, so this returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitAddStopLossRequest message) {
        switch (fieldId) {
        }
        return null;
    }

}
