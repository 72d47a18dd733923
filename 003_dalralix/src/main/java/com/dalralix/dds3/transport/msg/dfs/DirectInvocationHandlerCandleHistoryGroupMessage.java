/*
 * Gives the binary transport id-based access to the thirteen fields of CandleHistoryGroupMessage.
 * These are the candle payload with its period, order and finished flag, followed by fields it
 * shares with other messages, such as userName, sessionId and timestamp. init registers each
 * field's name, short id and value class. getFieldValue and setFieldValue switch on those ids to
 * call the matching accessor, and createNewInstance provides an empty message for setFieldValue to
 * populate. No field uses the compressed path, whose methods have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCandleHistoryGroupMessage extends DirectInvocationHandler<CandleHistoryGroupMessage> {
    /**
     * Java serialization compares this id when reading a stored handler; a changed value makes
     * older serialized copies fail to load.
     */
    private static final long serialVersionUID = 222000001828572929l;

    /**
     * Ids are assigned from -32768 upward in registration order and belong to this message alone.
     * userName is fifth here and gets -32764, while in AbstractStorageResponseMessage it is third
     * at -32766. An id therefore identifies a field only together with its handler, and the run
     * here ends at -32768 + 12 = -32756 for timestamp.
     */
    public void init() {
        FieldInfo<?> tempField = new FieldInfo<Long>("period", (short) -32768, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("candles", (short) -32767, String.class);
        this.addField(tempField);

        // Registered with the wrapper Boolean.class, whereas CandleSubscribeRequestMessage
        // registers its flags with the primitive boolean.class.
        tempField = new FieldInfo<Boolean>("historyFinished", (short) -32766, Boolean.class);
        this.addField(tempField);

        // messageOrder is the only Integer field of this message. setFieldValue casts id -32765 to
        // Integer, so a Long sent under that id throws ClassCastException.
        tempField = new FieldInfo<Integer>("messageOrder", (short) -32765, Integer.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userName", (short) -32764, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sessionId", (short) -32763, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("synchRequestId", (short) -32762, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userId", (short) -32761, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("requestId", (short) -32760, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("accountLoginId", (short) -32759, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceNode", (short) -32758, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceServiceType", (short) -32757, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("timestamp", (short) -32756, Long.class);
        this.addField(tempField);

    }

    /**
     * Any id outside -32768 to -32756 falls to the default and returns null. That null looks the
     * same as a registered field whose getter returned null.
     */
    public Object getFieldValue(short fieldId, CandleHistoryGroupMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                return target.getPeriod();
                }

            case (short) -32767 : {
                return target.getCandles();
                }

            case (short) -32766 : {
                return target.getHistoryFinished();
                }

            case (short) -32765 : {
                return target.getMessageOrder();
                }

            case (short) -32764 : {
                return target.getUserName();
                }

            case (short) -32763 : {
                return target.getSessionId();
                }

            case (short) -32762 : {
                return target.getSynchRequestId();
                }

            case (short) -32761 : {
                return target.getUserId();
                }

            case (short) -32760 : {
                return target.getRequestId();
                }

            case (short) -32759 : {
                return target.getAccountLoginId();
                }

            case (short) -32758 : {
                return target.getSourceNode();
                }

            case (short) -32757 : {
                return target.getSourceServiceType();
                }

            case (short) -32756 : {
                return target.getTimestamp();
                }

            default : return null;
        }
    }

    /**
     * Only the default branch exists, so every id yields null here, candles included.
     */
    public byte[] getCompressedFieldValue(short fieldId, CandleHistoryGroupMessage target) {
        switch(fieldId) {
        
            default : return null;
        }
    }

    /**
     * Each value is cast to the class its id was registered with; a mismatch throws
     * ClassCastException before the setter is called. An unregistered id is ignored without error.
     */
    public void setFieldValue(short fieldId, Object fieldValue, CandleHistoryGroupMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                target.setPeriod((Long)fieldValue);
                return;
                }
            case (short) -32767 : {
                target.setCandles((String)fieldValue);
                return;
                }
            case (short) -32766 : {
                target.setHistoryFinished((Boolean)fieldValue);
                return;
                }
            case (short) -32765 : {
                target.setMessageOrder((Integer)fieldValue);
                return;
                }
            case (short) -32764 : {
                target.setUserName((String)fieldValue);
                return;
                }
            case (short) -32763 : {
                target.setSessionId((String)fieldValue);
                return;
                }
            case (short) -32762 : {
                target.setSynchRequestId((Long)fieldValue);
                return;
                }
            case (short) -32761 : {
                target.setUserId((String)fieldValue);
                return;
                }
            case (short) -32760 : {
                target.setRequestId((String)fieldValue);
                return;
                }
            case (short) -32759 : {
                target.setAccountLoginId((String)fieldValue);
                return;
                }
            case (short) -32758 : {
                target.setSourceNode((String)fieldValue);
                return;
                }
            case (short) -32757 : {
                target.setSourceServiceType((String)fieldValue);
                return;
                }
            case (short) -32756 : {
                target.setTimestamp((Long)fieldValue);
                return;
                }
            default : return;
        }
    }

    /**
     * No cases, so the bytes are dropped for every id and the target is left as it was.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, CandleHistoryGroupMessage target) {
        switch(fieldId) {
        
            default : return;
        }
    }

    /**
     * Uses the no-argument constructor, which CandleHistoryGroupMessage must keep for this to
     * compile.
     */
    public CandleHistoryGroupMessage createNewInstance() {
        return new CandleHistoryGroupMessage();

    }

}
