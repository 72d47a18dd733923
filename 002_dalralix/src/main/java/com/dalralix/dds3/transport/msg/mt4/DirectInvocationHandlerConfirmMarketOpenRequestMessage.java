/*
 * Lets the DirectInvocationHandler base get, set and create ConfirmMarketOpenRequestMessage
 * objects by short field id. init registers eleven fields: transactionId and ticket, followed by
 * the notes-to-counter group whose ids match the sibling handlers in this package. getFieldValue
 * and setFieldValue switch over the same ids and forward to the message's accessors. No id takes
 * the compressed or lazy-decoding paths, so those getters return null and those setters do
 * nothing.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerConfirmMarketOpenRequestMessage extends
        DirectInvocationHandler<ConfirmMarketOpenRequestMessage> {

    /**
     * Serialization checks this version, so changing it prevents handler instances serialized
     * earlier from being read back.
     */
    private static final long serialVersionUID = 222000001897385844L;

    /**
     * The ids here and the case labels in both accessor switches must stay in step. A field
     * registered without a case would read as null and drop every write.
     */
    @Override
    public void init() {
        // transactionId is a Long with id 25772. setFieldValue will cast any value given for that
        // id to Long.
        FieldInfo<?> info = new FieldInfo<Long>("transactionId", (short)25772, Long.class);
        addField(info);
        info = new FieldInfo<Long>("ticket", (short)17184, Long.class);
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
     * Returns the getter result for the id. For example, 25772 gives getTransactionId() and 17184
     * gives getTicket(). An id not in the eleven registered above, such as 12873, returns null
     * from the default branch.
     */
    @Override
    public Object getFieldValue(short fieldId, ConfirmMarketOpenRequestMessage messageObj) {
        switch (fieldId) {
            case (short)25772: {
                return messageObj.getTransactionId();
            }
            case (short)17184: {
                return messageObj.getTicket();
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
     * Nothing in this message is compressed, so every id gets null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
        ConfirmMarketOpenRequestMessage messageObj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts fieldObj to the registered type and passes it to the setter chosen by id. For example,
     * Long.valueOf(42) with 25772 calls setTransactionId, while an Integer for that id throws
     * ClassCastException. An id without a case leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldObj,
        ConfirmMarketOpenRequestMessage messageObj) {
        switch (fieldId) {
            case (short)25772: {
                messageObj.setTransactionId((Long)fieldObj);
                break;
            }
            case (short)17184: {
                messageObj.setTicket((Long)fieldObj);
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
     * Compressed bytes are discarded for all ids, consistent with getCompressedFieldValue.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldObj,
        ConfirmMarketOpenRequestMessage messageObj) {
        switch (fieldId) {
            default:

        }

    }

    /**
     * Raw bytes for lazy decoding are dropped because no field here uses it.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldObj,
        ConfirmMarketOpenRequestMessage messageObj) {
        switch (fieldId) {
            default:

        }
    }

    /**
     * Returns null whatever the id, as no undecoded bytes are kept.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
        ConfirmMarketOpenRequestMessage messageObj) {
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
    public ConfirmMarketOpenRequestMessage createNewInstance() {
        // Creates a fresh, empty message on every call for the caller to fill.
        return new ConfirmMarketOpenRequestMessage();
    }

}
