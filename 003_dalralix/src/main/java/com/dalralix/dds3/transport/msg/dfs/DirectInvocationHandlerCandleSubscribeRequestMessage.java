/*
 * Lets the binary transport read and write the fifteen fields of CandleSubscribeRequestMessage by
 * short id. These are the instrument, a start and end time, the period and two flags, followed by
 * the common request fields ending in timestamp. init defines each field's id, and getFieldValue
 * and setFieldValue repeat the same ids as switch cases, so the three lists must stay aligned.
 * createNewInstance hands back an empty request for setFieldValue to fill. The compressed pair has
 * no cases and handles no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCandleSubscribeRequestMessage extends DirectInvocationHandler<CandleSubscribeRequestMessage> {
    /**
     * Java serialization checks this id on reading a stored handler, so a new value breaks loading
     * of earlier serialized copies.
     */
    private static final long serialVersionUID = 222000001751079847l;

    /**
     * Ids count up from -32768 in registration order, so timestamp, the fifteenth field, gets
     * -32768 + 14 = -32754. period is fourth here at -32765, while CandleHistoryGroupMessage
     * registers period first at -32768, so the same field name carries different ids in different
     * messages.
     */
    public void init() {
        FieldInfo<?> tempField = new FieldInfo<String>("instrument", (short) -32768, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("startTime", (short) -32767, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("endTime", (short) -32766, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("period", (short) -32765, Long.class);
        this.addField(tempField);

        // Both flags here are registered with the primitive boolean.class while the FieldInfo
        // stays typed Boolean; CandleHistoryGroupMessage uses Boolean.class for historyFinished
        // instead.
        tempField = new FieldInfo<Boolean>("lastCandleRequest", (short) -32764, boolean.class);
        this.addField(tempField);

        tempField = new FieldInfo<Boolean>("volumesInDouble", (short) -32763, boolean.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userName", (short) -32762, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sessionId", (short) -32761, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("synchRequestId", (short) -32760, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userId", (short) -32759, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("requestId", (short) -32758, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("accountLoginId", (short) -32757, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceNode", (short) -32756, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceServiceType", (short) -32755, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("timestamp", (short) -32754, Long.class);
        this.addField(tempField);

    }

    /**
     * The two flags are read through is-prefixed accessors, and any primitive result is boxed into
     * the returned Object. An id outside -32768 to -32754 returns null, which is indistinguishable
     * from a getter that returned null.
     */
    public Object getFieldValue(short fieldId, CandleSubscribeRequestMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                return target.getInstrument();
                }

            case (short) -32767 : {
                return target.getStartTime();
                }

            case (short) -32766 : {
                return target.getEndTime();
                }

            case (short) -32765 : {
                return target.getPeriod();
                }

            case (short) -32764 : {
                return target.isLastCandleRequest();
                }

            case (short) -32763 : {
                return target.isVolumesInDouble();
                }

            case (short) -32762 : {
                return target.getUserName();
                }

            case (short) -32761 : {
                return target.getSessionId();
                }

            case (short) -32760 : {
                return target.getSynchRequestId();
                }

            case (short) -32759 : {
                return target.getUserId();
                }

            case (short) -32758 : {
                return target.getRequestId();
                }

            case (short) -32757 : {
                return target.getAccountLoginId();
                }

            case (short) -32756 : {
                return target.getSourceNode();
                }

            case (short) -32755 : {
                return target.getSourceServiceType();
                }

            case (short) -32754 : {
                return target.getTimestamp();
                }

            default : return null;
        }
    }

    /**
     * Only a default branch, so every id yields null here.
     */
    public byte[] getCompressedFieldValue(short fieldId, CandleSubscribeRequestMessage target) {
        switch(fieldId) {
        
            default : return null;
        }
    }

    /**
     * Each value is cast to its registered class before the setter runs. startTime, endTime and
     * period are cast to Long, so an Integer under -32767, -32766 or -32765 throws
     * ClassCastException. The two flags are cast to Boolean even though they were registered with
     * boolean.class. An unknown id is ignored.
     */
    public void setFieldValue(short fieldId, Object fieldValue, CandleSubscribeRequestMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                target.setInstrument((String)fieldValue);
                return;
                }
            case (short) -32767 : {
                target.setStartTime((Long)fieldValue);
                return;
                }
            case (short) -32766 : {
                target.setEndTime((Long)fieldValue);
                return;
                }
            case (short) -32765 : {
                target.setPeriod((Long)fieldValue);
                return;
                }
            case (short) -32764 : {
                target.setLastCandleRequest((Boolean)fieldValue);
                return;
                }
            case (short) -32763 : {
                target.setVolumesInDouble((Boolean)fieldValue);
                return;
                }
            case (short) -32762 : {
                target.setUserName((String)fieldValue);
                return;
                }
            case (short) -32761 : {
                target.setSessionId((String)fieldValue);
                return;
                }
            case (short) -32760 : {
                target.setSynchRequestId((Long)fieldValue);
                return;
                }
            case (short) -32759 : {
                target.setUserId((String)fieldValue);
                return;
                }
            case (short) -32758 : {
                target.setRequestId((String)fieldValue);
                return;
                }
            case (short) -32757 : {
                target.setAccountLoginId((String)fieldValue);
                return;
                }
            case (short) -32756 : {
                target.setSourceNode((String)fieldValue);
                return;
                }
            case (short) -32755 : {
                target.setSourceServiceType((String)fieldValue);
                return;
                }
            case (short) -32754 : {
                target.setTimestamp((Long)fieldValue);
                return;
                }
            default : return;
        }
    }

    /**
     * No cases, so the bytes are discarded for every id and the target is unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, CandleSubscribeRequestMessage target) {
        switch(fieldId) {
        
            default : return;
        }
    }

    /**
     * Relies on the no-argument constructor of CandleSubscribeRequestMessage.
     */
    public CandleSubscribeRequestMessage createNewInstance() {
        return new CandleSubscribeRequestMessage();

    }

}
