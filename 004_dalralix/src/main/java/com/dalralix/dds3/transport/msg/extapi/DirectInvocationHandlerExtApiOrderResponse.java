/*
 * Binds each of the thirty fields of ExtApiOrderResponse to a short id and a Java type, and reads
 * or writes them through direct getter and setter calls, on top of the binary protocol classes
 * DirectInvocationHandler and FieldInfo. init fills the field table through addField.
 * getFieldValue and setFieldValue switch on the same ids to reach the matching accessor, so all
 * three places must agree on each id and type. Values pass in and out as Object and are cast back
 * to String, BigDecimal, Boolean or Long on write. The compressed and lazy-decoding hooks have no
 * cases, so none of the thirty fields uses them.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerExtApiOrderResponse extends DirectInvocationHandler<ExtApiOrderResponse> {

    /**
     * Java serialization compares this fixed version number with the one in serialized data, so it
     * must stay the same for earlier serialized instances of this handler to load.
     */
    private static final long serialVersionUID = 221999999042669204L;

    /**
     * Registers the thirty fields in the order of the blocks below. Where a name also appears in
     * another handler in this package, it keeps that handler's id: label is -14442 and orderId is
     * -12183 in the notification handler too. Renumbering a field here would make it differ from
     * the others.
     */
    public void init() {
        // One local is reused by every block, but each block assigns a new FieldInfo, so every
        // registration gets its own object.
        FieldInfo field = null;

        //orderId:String
        {
            field = new FieldInfo("orderId", (short) -12183, String.class);
            addField(field);
        }
        //instrument:String
        {
            field = new FieldInfo("instrument", (short) 12424, String.class);
            addField(field);
        }
        //createdDate:String
        {
            // createdDate and expirationDate are both registered as String, so dates are carried
            // as text and this handler does no date parsing or format check.
            field = new FieldInfo("createdDate", (short) -27660, String.class);
            addField(field);
        }
        //parentOrderId:String
        {
            field = new FieldInfo("parentOrderId", (short) 27532, String.class);
            addField(field);
        }
        //positionId:String
        {
            field = new FieldInfo("positionId", (short) 24683, String.class);
            addField(field);
        }
        //price:BigDecimal
        {
            // price is the first of six BigDecimal fields: price, priceStop, priceLimit, amount,
            // slippage and commission. setFieldValue casts each of these to BigDecimal, so a
            // Double or String value for any of them throws ClassCastException.
            field = new FieldInfo("price", (short) 4726, BigDecimal.class);
            addField(field);
        }
        //priceStop:BigDecimal
        {
            field = new FieldInfo("priceStop", (short) -30914, BigDecimal.class);
            addField(field);
        }
        //priceLimit:BigDecimal
        {
            field = new FieldInfo("priceLimit", (short) 8993, BigDecimal.class);
            addField(field);
        }
        //amount:BigDecimal
        {
            field = new FieldInfo("amount", (short) -5158, BigDecimal.class);
            addField(field);
        }
        //slippage:BigDecimal
        {
            field = new FieldInfo("slippage", (short) 22597, BigDecimal.class);
            addField(field);
        }
        //side:String
        {
            // side, state, direction, stopDirection and orderType are plain Strings, so this
            // handler accepts any text for them and checks no set of allowed values.
            field = new FieldInfo("side", (short) 6236, String.class);
            addField(field);
        }
        //state:String
        {
            field = new FieldInfo("state", (short) -6389, String.class);
            addField(field);
        }
        //direction:String
        {
            field = new FieldInfo("direction", (short) 5312, String.class);
            addField(field);
        }
        //stopDirection:String
        {
            field = new FieldInfo("stopDirection", (short) -19375, String.class);
            addField(field);
        }
        //notes:String
        {
            field = new FieldInfo("notes", (short) -20818, String.class);
            addField(field);
        }
        //label:String
        {
            field = new FieldInfo("label", (short) -14442, String.class);
            addField(field);
        }
        //orderType:String
        {
            field = new FieldInfo("orderType", (short) 3793, String.class);
            addField(field);
        }
        //commission:BigDecimal
        {
            field = new FieldInfo("commission", (short) 24777, BigDecimal.class);
            addField(field);
        }
        //isMCOrder:Boolean
        {
            // isMCOrder and isOCO are the only Boolean fields here. Because they are typed as the
            // boxed Boolean class, a null value passes the cast in setFieldValue.
            field = new FieldInfo("isMCOrder", (short) 12354, Boolean.class);
            addField(field);
        }
        //isOCO:Boolean
        {
            field = new FieldInfo("isOCO", (short) 17387, Boolean.class);
            addField(field);
        }
        //expirationDate:String
        {
            field = new FieldInfo("expirationDate", (short) 27441, String.class);
            addField(field);
        }
        //comments:String
        {
            field = new FieldInfo("comments", (short) 3213, String.class);
            addField(field);
        }
        //synchRequestId:Long
        {
            // From here to counter, the same eight fields with the same ids also close the field
            // lists of the notification, position and stop-loss handlers. synchRequestId,
            // timestamp and counter are the Long ones.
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
     * Returns the getter result for fieldId as an Object. Cases run in ascending id order, from
     * -31160 to 27532, not in registration order. Example: id 4726 reaches getPrice() and returns
     * the price as the BigDecimal the message holds.
     */
    public Object getFieldValue(short fieldId, ExtApiOrderResponse message){
        switch (fieldId) {
            //userId:String
            case (short) -31160:
                return message.getUserId();
            //priceStop:BigDecimal
            case (short) -30914:
                // priceStop (-30914) sits between userId and synchRequestId only because cases
                // follow numeric order, so related price fields are spread through the switch.
                return message.getPriceStop();
            //synchRequestId:Long
            case (short) -29489:
                return message.getSynchRequestId();
            //timestamp:Long
            case (short) -28332:
                return message.getTimestamp();
            //createdDate:String
            case (short) -27660:
                return message.getCreatedDate();
            //counter:Long
            case (short) -23568:
                return message.getCounter();
            //sourceServiceType:String
            case (short) -23478:
                return message.getSourceServiceType();
            //notes:String
            case (short) -20818:
                return message.getNotes();
            //stopDirection:String
            case (short) -19375:
                return message.getStopDirection();
            //label:String
            case (short) -14442:
                return message.getLabel();
            //orderId:String
            case (short) -12183:
                return message.getOrderId();
            //state:String
            case (short) -6389:
                return message.getState();
            //amount:BigDecimal
            case (short) -5158:
                return message.getAmount();
            //comments:String
            case (short) 3213:
                return message.getComments();
            //orderType:String
            case (short) 3793:
                return message.getOrderType();
            //price:BigDecimal
            case (short) 4726:
                return message.getPrice();
            //direction:String
            case (short) 5312:
                return message.getDirection();
            //side:String
            case (short) 6236:
                return message.getSide();
            //priceLimit:BigDecimal
            case (short) 8993:
                return message.getPriceLimit();
            //accountLoginId:String
            case (short) 9208:
                return message.getAccountLoginId();
            //isMCOrder:Boolean
            case (short) 12354:
                // Returns the boxed Boolean unchanged. No conversion to a primitive happens here.
                return message.getIsMCOrder();
            //instrument:String
            case (short) 12424:
                return message.getInstrument();
            //sourceNode:String
            case (short) 15729:
                return message.getSourceNode();
            //requestId:String
            case (short) 17261:
                return message.getRequestId();
            //isOCO:Boolean
            case (short) 17387:
                return message.getIsOCO();
            //slippage:BigDecimal
            case (short) 22597:
                return message.getSlippage();
            //positionId:String
            case (short) 24683:
                return message.getPositionId();
            //commission:BigDecimal
            case (short) 24777:
                return message.getCommission();
            //expirationDate:String
            case (short) 27441:
                return message.getExpirationDate();
            //parentOrderId:String
            case (short) 27532:
                return message.getParentOrderId();
        }
        // An id with no case returns null, the same as a field whose value is null. For example,
        // 24910 is offerSide in the stop-loss handler but has no case here.
        return null;
    }

    /**
     * There are no cases, so this returns null for every id and no field here has a compressed
     * form.
     */
    public byte[] getCompressedFieldValue(short fieldId, ExtApiOrderResponse message){
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Writes one field by casting the Object to the field's registered type and passing it to the
     * setter. Example: fieldId -6389 with a String ends in setState on that String. The same id
     * with a Long throws ClassCastException before the state changes.
     */
    public void setFieldValue(short fieldId, Object value, ExtApiOrderResponse message){
        switch (fieldId) {
            //userId:String
            case (short) -31160:
                message.setUserId((String) value);
                return;
            //priceStop:BigDecimal
            case (short) -30914:
                // Cast to BigDecimal with no rounding or scale change, so the setter receives
                // exactly the object passed in.
                message.setPriceStop((BigDecimal) value);
                return;
            //synchRequestId:Long
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                return;
            //timestamp:Long
            case (short) -28332:
                message.setTimestamp((Long) value);
                return;
            //createdDate:String
            case (short) -27660:
                message.setCreatedDate((String) value);
                return;
            //counter:Long
            case (short) -23568:
                message.setCounter((Long) value);
                return;
            //sourceServiceType:String
            case (short) -23478:
                message.setSourceServiceType((String) value);
                return;
            //notes:String
            case (short) -20818:
                message.setNotes((String) value);
                return;
            //stopDirection:String
            case (short) -19375:
                message.setStopDirection((String) value);
                return;
            //label:String
            case (short) -14442:
                message.setLabel((String) value);
                return;
            //orderId:String
            case (short) -12183:
                message.setOrderId((String) value);
                return;
            //state:String
            case (short) -6389:
                message.setState((String) value);
                return;
            //amount:BigDecimal
            case (short) -5158:
                message.setAmount((BigDecimal) value);
                return;
            //comments:String
            case (short) 3213:
                message.setComments((String) value);
                return;
            //orderType:String
            case (short) 3793:
                message.setOrderType((String) value);
                return;
            //price:BigDecimal
            case (short) 4726:
                message.setPrice((BigDecimal) value);
                return;
            //direction:String
            case (short) 5312:
                message.setDirection((String) value);
                return;
            //side:String
            case (short) 6236:
                message.setSide((String) value);
                return;
            //priceLimit:BigDecimal
            case (short) 8993:
                message.setPriceLimit((BigDecimal) value);
                return;
            //accountLoginId:String
            case (short) 9208:
                message.setAccountLoginId((String) value);
                return;
            //isMCOrder:Boolean
            case (short) 12354:
                // The Boolean cast accepts a Boolean or null. A String value such as the text true
                // throws ClassCastException.
                message.setIsMCOrder((Boolean) value);
                return;
            //instrument:String
            case (short) 12424:
                message.setInstrument((String) value);
                return;
            //sourceNode:String
            case (short) 15729:
                message.setSourceNode((String) value);
                return;
            //requestId:String
            case (short) 17261:
                message.setRequestId((String) value);
                return;
            //isOCO:Boolean
            case (short) 17387:
                message.setIsOCO((Boolean) value);
                return;
            //slippage:BigDecimal
            case (short) 22597:
                message.setSlippage((BigDecimal) value);
                return;
            //positionId:String
            case (short) 24683:
                message.setPositionId((String) value);
                return;
            //commission:BigDecimal
            case (short) 24777:
                message.setCommission((BigDecimal) value);
                return;
            //expirationDate:String
            case (short) 27441:
                message.setExpirationDate((String) value);
                return;
            //parentOrderId:String
            case (short) 27532:
                message.setParentOrderId((String) value);
                return;
        }
        // Reached only when fieldId matches no case. The message is left untouched and nothing
        // signals the miss.
        return;
    }

    /**
     * There are no cases, so compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiOrderResponse message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * Returns a new message from the no-argument constructor on each call, which setFieldValue can
     * then fill one field at a time.
     */
    public ExtApiOrderResponse createNewInstance(){
        return new ExtApiOrderResponse();
    }

    /**
     * There are no cases, so lazily decoded bytes are dropped for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiOrderResponse message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * There are no cases, so this returns null for every id, pairing with
     * setLazyDecodingFieldValue.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiOrderResponse message) {
        switch (fieldId) {
        }
        return null;
    }

}
