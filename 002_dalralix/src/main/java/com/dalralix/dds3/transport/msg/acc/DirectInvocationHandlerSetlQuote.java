/*
 * Maps SetlQuote fields to short numeric codes so a binary protocol layer can get and set them by
 * code through direct getter and setter calls. init registers seventeen fields with their names,
 * codes and Java types. Nine are quote values, eight of them BigDecimal plus the String
 * instrument. The other eight use the same codes as the other message handlers in this package.
 * getFieldValue and setFieldValue switch on exactly those codes, so any change to a code must be
 * made in all three places. The compressed and lazy-decoding hooks handle no code, and
 * createNewInstance supplies the empty quote that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSetlQuote
     extends DirectInvocationHandler<SetlQuote> {

    private static final long serialVersionUID = 222000001225551380L;

    @Override
    public void init() {
        // Registration reuses a single variable and passes each FieldInfo to the inherited
        // addField in turn. The code given here is the value the switches below must match: bid
        // uses 31252 in init and in both switches.
        FieldInfo<?> info;
        info = new FieldInfo<java.math.BigDecimal>("bid", (short) 31252, java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal>("ask", (short) -31678, java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal>("price", (short) 4726, java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal>("commMulti", (short) -18468, java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("instrument", (short) 12424, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal>("minCom", (short) -4681, java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal>("flatCom", (short) -19246, java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal>("pricePerShare", (short) 32239, java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal>("increment", (short) -611, java.math.BigDecimal.class);
        addField(info);
        // From here on, the codes repeat those registered for the same names in the
        // PackedAccountInfoMessage handler. An incoming code such as -29489 therefore always means
        // synchRequestId, whichever of these messages carries it.
        info = new FieldInfo<java.lang.Long>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("userId", (short) -31160, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("requestId", (short) 17261, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("sourceNode", (short) 15729, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.String>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(info);
        info = new FieldInfo<java.lang.Long>("timestamp", (short) -28332, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<java.lang.Long>("counter", (short) -23568, java.lang.Long.class);
        addField(info);
    }

    /**
     * Picks the getter by code and returns its value as an Object. BigDecimal values come back as
     * the message holds them. An unknown code returns null, the same result as a known field that
     * is unset.
     */
    @Override
    public Object getFieldValue(short fieldCode,
                                  SetlQuote message) {
        switch( fieldCode) {
            case (short) 31252:
                return message.getBid();
            case (short) -31678:
                return message.getAsk();
            case (short) 4726:
                return message.getPrice();
            case (short) -18468:
                return message.getCommMulti();
            case (short) 12424:
                return message.getInstrument();
            case (short) -4681:
                return message.getMinCom();
            case (short) -19246:
                return message.getFlatCom();
            case (short) 32239:
                return message.getPricePerShare();
            case (short) -611:
                return message.getIncrement();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * The switch has only a default, so null is returned for every code.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode,
              SetlQuote message) {
        switch( fieldCode) {
            default:
                return null;
        }
    }

    /**
     * Casts fieldValue to the registered type and passes it to the matching setter. Nothing is
     * converted: a Double or String sent for a BigDecimal field such as price throws
     * ClassCastException. A null value clears the field, and an unknown code changes nothing.
     */
    @Override
    public void setFieldValue(short fieldCode,
                                Object fieldValue,
                                SetlQuote message) {
        switch( fieldCode) {
            case (short) 31252:
                message.setBid((java.math.BigDecimal) fieldValue);
                break;
            case (short) -31678:
                message.setAsk((java.math.BigDecimal) fieldValue);
                break;
            case (short) 4726:
                message.setPrice((java.math.BigDecimal) fieldValue);
                break;
            case (short) -18468:
                message.setCommMulti((java.math.BigDecimal) fieldValue);
                break;
            case (short) 12424:
                // instrument is the only quote field stored as a String, so this case casts to
                // String rather than BigDecimal.
                message.setInstrument((java.lang.String) fieldValue);
                break;
            case (short) -4681:
                message.setMinCom((java.math.BigDecimal) fieldValue);
                break;
            case (short) -19246:
                message.setFlatCom((java.math.BigDecimal) fieldValue);
                break;
            case (short) 32239:
                message.setPricePerShare((java.math.BigDecimal) fieldValue);
                break;
            case (short) -611:
                message.setIncrement((java.math.BigDecimal) fieldValue);
                break;
            case (short) -29489:
                // synchRequestId, timestamp and counter are Long. A boxed Integer for these codes
                // fails the cast rather than being widened.
                message.setSynchRequestId((java.lang.Long) fieldValue);
                break;
            case (short) -31160:
                message.setUserId((java.lang.String) fieldValue);
                break;
            case (short) 17261:
                message.setRequestId((java.lang.String) fieldValue);
                break;
            case (short) 9208:
                message.setAccountLoginId((java.lang.String) fieldValue);
                break;
            case (short) 15729:
                message.setSourceNode((java.lang.String) fieldValue);
                break;
            case (short) -23478:
                message.setSourceServiceType((java.lang.String) fieldValue);
                break;
            case (short) -28332:
                message.setTimestamp((java.lang.Long) fieldValue);
                break;
            case (short) -23568:
                message.setCounter((java.lang.Long) fieldValue);
                break;
            default:
                break;
        }
    }

    /**
     * compressedValue is ignored for every code, leaving the quote unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldCode,
              byte[] compressedValue,
              SetlQuote message) {
        switch( fieldCode) {
            default:
                break;
        }
    }

    /**
     * Returns a fresh quote with no values set beyond what its constructor gives, ready for
     * setFieldValue.
     */
    @Override
    public SetlQuote createNewInstance() {
        return new SetlQuote();
    }

    /**
     * No code has a case, so lazyFieldValue is dropped and the quote is untouched.
     */
    @Override
    public void setLazyDecodingFieldValue(final short fieldCode,
            final byte[] lazyFieldValue,
            final SetlQuote message) {
        switch( fieldCode) {
            default:
                break;
        }
    }

    /**
     * Falls through the empty switch and returns null for any code.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(final short fieldCode,
            final SetlQuote message) {
        switch( fieldCode) {
            default:
                break;
        }
        return null;
    }
}
