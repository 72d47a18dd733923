/*
 * Maps the 10 fields of a DFHistoryStartResponseMessage to short ids -32768 through -32759 and
 * back. init records each field's name, id and type. getFieldValue and setFieldValue dispatch on
 * those same ids to the message's accessors, and createNewInstance gives an empty message to
 * populate. Its id layout matches the history-start request handler exactly, with historyStart
 * taking the id that instruments holds there. The two handlers therefore differ only in which
 * message type they read and write.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryStartResponseMessage extends DirectInvocationHandler<DFHistoryStartResponseMessage>
{

    /**
     * Serialization version of this handler; altering it makes previously serialized instances
     * fail to load.
     */
    private static final long serialVersionUID=222000000925482952L;

    /**
     * Registers each field with a literal id and the type later used for casting. Changing any id
     * here requires the same change in getFieldValue and setFieldValue.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void init()
    {
        FieldInfo<?> fi=null;

        // historyStart is registered as a String, and setFieldValue casts to String, so a
        // non-String value for id -32768 throws ClassCastException.
        fi=new FieldInfo("historyStart", (short) -32768, String.class);
        this.addField(fi);
        fi=new FieldInfo("userName", (short) -32767, String.class);
        this.addField(fi);
        fi=new FieldInfo("sessionId", (short) -32766, String.class);
        this.addField(fi);
        fi=new FieldInfo("synchRequestId", (short) -32765, Long.class);
        this.addField(fi);
        fi=new FieldInfo("userId", (short) -32764, String.class);
        this.addField(fi);
        fi=new FieldInfo("requestId", (short) -32763, String.class);
        this.addField(fi);
        fi=new FieldInfo("accountLoginId", (short) -32762, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceNode", (short) -32761, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceServiceType", (short) -32760, String.class);
        this.addField(fi);
        fi=new FieldInfo("timestamp", (short) -32759, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the field's value boxed as an Object; id -32759 returns getTimestamp() and id -32768
     * returns getHistoryStart().
     */
    @Override
    public Object getFieldValue(short fieldId, DFHistoryStartResponseMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                return (msg.getHistoryStart());
            case (short) -32767:
                return (msg.getUserName());
            case (short) -32766:
                return (msg.getSessionId());
            case (short) -32765:
                return (msg.getSynchRequestId());
            case (short) -32764:
                return (msg.getUserId());
            case (short) -32763:
                return (msg.getRequestId());
            case (short) -32762:
                return (msg.getAccountLoginId());
            case (short) -32761:
                return (msg.getSourceNode());
            case (short) -32760:
                return (msg.getSourceServiceType());
            case (short) -32759:
                return (msg.getTimestamp());

            // An unregistered id returns null, which looks the same as a registered field whose
            // value is null.
            default:
                return (null);
        }
    }

    /**
     * With no cases, every id returns null and no field is offered in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          DFHistoryStartResponseMessage msg)
    {

        switch (fieldId)
        {


            default:
                return (null);
        }
    }

    /**
     * Casts fieldValue to the registered type and calls the setter for the id. A mismatched type
     * throws ClassCastException, and null reaches the setter unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue,
                              DFHistoryStartResponseMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                msg.setHistoryStart((String) fieldValue);
                break;
            case (short) -32767:
                msg.setUserName((String) fieldValue);
                break;
            case (short) -32766:
                msg.setSessionId((String) fieldValue);
                break;
            case (short) -32765:
                msg.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -32764:
                msg.setUserId((String) fieldValue);
                break;
            case (short) -32763:
                msg.setRequestId((String) fieldValue);
                break;
            case (short) -32762:
                msg.setAccountLoginId((String) fieldValue);
                break;
            case (short) -32761:
                msg.setSourceNode((String) fieldValue);
                break;
            case (short) -32760:
                msg.setSourceServiceType((String) fieldValue);
                break;
            case (short) -32759:
                msg.setTimestamp((Long) fieldValue);
                break;

        }
    }

    /**
     * The switch is empty, so msg is never modified and the bytes are discarded.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        DFHistoryStartResponseMessage msg)
    {
        switch(fieldId)
        {

        }
    }

    /**
     * Creates and returns a new message with no fields set on each call.
     */
    @Override
    public DFHistoryStartResponseMessage createNewInstance()
    {
        DFHistoryStartResponseMessage msg=new DFHistoryStartResponseMessage();
        return msg;
    }

}
