/*
 * Maps the 13 fields of a DFHistoryChangedMessage to short ids -32768 through -32756 and back.
 * init records each field's name, id and type. getFieldValue and setFieldValue use the same ids to
 * call the message's getters and setters, and createNewInstance provides a blank message. The four
 * message-specific fields come first, taking the four lowest ids. The shared fields follow from
 * userName at -32764, the same ids the chunked response handler gives them.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryChangedMessage extends DirectInvocationHandler<DFHistoryChangedMessage>
{

    /**
     * Serialization version of this handler; a different value makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID=222000001784859063L;

    /**
     * Each call pairs a field name with a fixed literal id and the Java type that setFieldValue
     * later casts to. The three ids must be edited together if any field is added or renumbered.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void init()
    {
        FieldInfo<?> fi=null;

        fi=new FieldInfo("instrument", (short) -32768, String.class);
        this.addField(fi);
        fi=new FieldInfo("period", (short) -32767, Long.class);
        this.addField(fi);
        // changedFrom and changedTo take adjacent ids -32766 and -32765 and are both typed Long,
        // so swapping them here without swapping the switch cases would silently exchange their
        // values.
        fi=new FieldInfo("changedFrom", (short) -32766, Long.class);
        this.addField(fi);
        fi=new FieldInfo("changedTo", (short) -32765, Long.class);
        this.addField(fi);
        fi=new FieldInfo("userName", (short) -32764, String.class);
        this.addField(fi);
        fi=new FieldInfo("sessionId", (short) -32763, String.class);
        this.addField(fi);
        fi=new FieldInfo("synchRequestId", (short) -32762, Long.class);
        this.addField(fi);
        fi=new FieldInfo("userId", (short) -32761, String.class);
        this.addField(fi);
        fi=new FieldInfo("requestId", (short) -32760, String.class);
        this.addField(fi);
        fi=new FieldInfo("accountLoginId", (short) -32759, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceNode", (short) -32758, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceServiceType", (short) -32757, String.class);
        this.addField(fi);
        fi=new FieldInfo("timestamp", (short) -32756, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the field's value boxed as an Object. Id -32767 returns getPeriod() as a Long, and
     * id -32768 returns getInstrument().
     */
    @Override
    public Object getFieldValue(short fieldId, DFHistoryChangedMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                return (msg.getInstrument());
            case (short) -32767:
                return (msg.getPeriod());
            case (short) -32766:
                return (msg.getChangedFrom());
            case (short) -32765:
                return (msg.getChangedTo());
            case (short) -32764:
                return (msg.getUserName());
            case (short) -32763:
                return (msg.getSessionId());
            case (short) -32762:
                return (msg.getSynchRequestId());
            case (short) -32761:
                return (msg.getUserId());
            case (short) -32760:
                return (msg.getRequestId());
            case (short) -32759:
                return (msg.getAccountLoginId());
            case (short) -32758:
                return (msg.getSourceNode());
            case (short) -32757:
                return (msg.getSourceServiceType());
            case (short) -32756:
                return (msg.getTimestamp());

            // Any id not registered in init gives null, indistinguishable from a null field value.
            default:
                return (null);
        }
    }

    /**
     * Has no cases and returns null for every id; no field is offered in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          DFHistoryChangedMessage msg)
    {

        switch (fieldId)
        {


            default:
                return (null);
        }
    }

    /**
     * Casts fieldValue to the type registered for the id before calling the setter. A mismatched
     * type throws ClassCastException, and null passes through to the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue,
                              DFHistoryChangedMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                msg.setInstrument((String) fieldValue);
                break;
            case (short) -32767:
                msg.setPeriod((Long) fieldValue);
                break;
            case (short) -32766:
                msg.setChangedFrom((Long) fieldValue);
                break;
            case (short) -32765:
                msg.setChangedTo((Long) fieldValue);
                break;
            case (short) -32764:
                msg.setUserName((String) fieldValue);
                break;
            case (short) -32763:
                msg.setSessionId((String) fieldValue);
                break;
            case (short) -32762:
                msg.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -32761:
                msg.setUserId((String) fieldValue);
                break;
            case (short) -32760:
                msg.setRequestId((String) fieldValue);
                break;
            case (short) -32759:
                msg.setAccountLoginId((String) fieldValue);
                break;
            case (short) -32758:
                msg.setSourceNode((String) fieldValue);
                break;
            case (short) -32757:
                msg.setSourceServiceType((String) fieldValue);
                break;
            case (short) -32756:
                msg.setTimestamp((Long) fieldValue);
                break;

        }
    }

    /**
     * The switch has no cases, so msg is never modified and the bytes are dropped.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        DFHistoryChangedMessage msg)
    {
        switch(fieldId)
        {

        }
    }

    /**
     * Returns a new message with no fields set each time it is called.
     */
    @Override
    public DFHistoryChangedMessage createNewInstance()
    {
        DFHistoryChangedMessage msg=new DFHistoryChangedMessage();
        return msg;
    }

}
