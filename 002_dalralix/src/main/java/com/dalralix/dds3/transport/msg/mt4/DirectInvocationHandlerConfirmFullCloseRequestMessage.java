/*
 * Reads, writes and creates ConfirmFullCloseRequestMessage objects by short field id for the
 * DirectInvocationHandler base. init declares twelve fields with their names, ids and types, and
 * the two switch-based accessors must list the same ids. profitLoss and profitLossPrice are
 * carried as Double, and every other field is a Long or a String. No id is handled by the
 * compressed or lazy-decoding methods, so those return null or leave the message unchanged.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerConfirmFullCloseRequestMessage extends
        DirectInvocationHandler<ConfirmFullCloseRequestMessage> {

    /**
     * Serialization checks this version number, so altering it stops earlier serialized handler
     * instances from deserializing.
     */
    private static final long serialVersionUID = 221999998845242891L;

    /**
     * Registers the fields that getFieldValue and setFieldValue understand. Fields that other
     * message types share, from notes through counter, use the same ids as in
     * DirectInvocationHandlerCancelPendingResponseMessage. Any id added here also needs a case in
     * both accessor switches.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<Long>("ticket", (short)17184, Long.class);
        addField(info);
        // These two are the only Double fields. setFieldValue does no conversion, so a Float or
        // Long passed for id 8181 or 19278 throws ClassCastException instead of being widened.
        info = new FieldInfo<Double>("profitLoss", (short)8181, Double.class);
        addField(info);
        info = new FieldInfo<Double>("profitLossPrice", (short)19278, Double.class);
        addField(info);
        info = new FieldInfo<String>("notes", (short)-20818, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(info);
    }

    /**
     * Resolves the id to a getter and returns its value. For example, 8181 gives getProfitLoss()
     * and 19278 gives getProfitLossPrice(). An id outside the twelve registered in init, such as
     * 12873, which is status in some sibling messages, falls to the default and returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, ConfirmFullCloseRequestMessage messageObj) {
        switch (fieldId) {
            case (short)17184: {
                return messageObj.getTicket();
            }
            case (short)8181: {
                return messageObj.getProfitLoss();
            }
            case (short)19278: {
                return messageObj.getProfitLossPrice();
            }
            case (short)-20818: {
                return messageObj.getNotes();
            }
            case (short)-29489: {
                return messageObj.getSynchRequestId();
            }
            case (short)-31160: {
                return messageObj.getUserId();
            }
            case (short)17261: {
                return messageObj.getRequestId();
            }
            case (short)9208: {
                return messageObj.getAccountLoginId();
            }
            case (short)15729: {
                return messageObj.getSourceNode();
            }
            case (short)-23478: {
                return messageObj.getSourceServiceType();
            }
            case (short)-28332: {
                return messageObj.getTimestamp();
            }
            case (short)-23568: {
                return messageObj.getCounter();
            }
            default:
                return null;

        }

    }

    /**
     * No field of this message is compressed, so null comes back for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
        ConfirmFullCloseRequestMessage messageObj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts fieldObj to the type that init registered for the id and hands it to that field's
     * setter. For example, Double.valueOf(12.5) with id 8181 goes to setProfitLoss. A mismatched
     * type throws ClassCastException, and an unknown id leaves the message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldObj,
        ConfirmFullCloseRequestMessage messageObj) {
        switch (fieldId) {
            case (short)17184: {
                messageObj.setTicket((Long)fieldObj);
                break;
            }
            case (short)8181: {
                messageObj.setProfitLoss((Double)fieldObj);
                break;
            }
            case (short)19278: {
                messageObj.setProfitLossPrice((Double)fieldObj);
                break;
            }
            case (short)-20818: {
                messageObj.setNotes((String)fieldObj);
                break;
            }
            case (short)-29489: {
                messageObj.setSynchRequestId((Long)fieldObj);
                break;
            }
            case (short)-31160: {
                messageObj.setUserId((String)fieldObj);
                break;
            }
            case (short)17261: {
                messageObj.setRequestId((String)fieldObj);
                break;
            }
            case (short)9208: {
                messageObj.setAccountLoginId((String)fieldObj);
                break;
            }
            case (short)15729: {
                messageObj.setSourceNode((String)fieldObj);
                break;
            }
            case (short)-23478: {
                messageObj.setSourceServiceType((String)fieldObj);
                break;
            }
            case (short)-28332: {
                messageObj.setTimestamp((Long)fieldObj);
                break;
            }
            case (short)-23568: {
                messageObj.setCounter((Long)fieldObj);
                break;
            }
            default:

        }
    }

    /**
     * Compressed bytes are ignored for all ids, in line with getCompressedFieldValue.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldObj,
        ConfirmFullCloseRequestMessage messageObj) {
        switch (fieldId) {
            default:

        }

    }

    /**
     * Lazy-decoding input is dropped because no field of this message is decoded lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldObj,
        ConfirmFullCloseRequestMessage messageObj) {
        switch (fieldId) {
            default:

        }
    }

    /**
     * Gives null for every id because nothing is held in undecoded form.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
        ConfirmFullCloseRequestMessage messageObj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Create and return a new instance of the message
     * 
     * @return the new created instance
     */
    @Override
    public ConfirmFullCloseRequestMessage createNewInstance() {
        // Returns a new, unfilled message each time, ready for setFieldValue.
        return new ConfirmFullCloseRequestMessage();
    }

}
