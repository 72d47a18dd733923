/*
 * Maps the InstrumentTradingBreak message to four short field ids: the break id, start and end
 * times as Long, and the day of week as int. init registers them, and getFieldValue and
 * setFieldValue route the same ids to the message's accessors. Unlike the other handlers in this
 * package, it has none of the shared synchRequestId-to-counter ids.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentTradingBreak extends DirectInvocationHandler<InstrumentTradingBreak> {
    /**
     * Matters only if the handler is serialized with Java serialization.
     */
    private static final long serialVersionUID = 221999998832373073L;

    public void init() {
        FieldInfo<?> info = new FieldInfo("breakId", (short) -12782, Long.class) ;
        addField(info);
        info = new FieldInfo("breakStartTime", (short) -5231, Long.class) ;
        addField(info);
        info = new FieldInfo("breakEndTime", (short) -10624, Long.class) ;
        addField(info);
        // breakDayOfWeek passes -1 as its fourth FieldInfo argument, while the settings handler
        // passes 1 and 6 for its day-of-week fields. It is registered as int, but setFieldValue
        // needs a boxed Integer.
        info = new FieldInfo("breakDayOfWeek", (short) -1264, int.class, Integer.valueOf(-1)) ;
        addField(info);
    }

    /**
     * Returns the getter's result for one of the four ids, autoboxed where needed; any other id
     * returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, InstrumentTradingBreak message) {

        switch (fieldId) {
            case (short) -12782:
                return message.getBreakId();
            case (short) -5231:
                return message.getBreakStartTime();
            case (short) -10624:
                return message.getBreakEndTime();
            case (short) -1264:
                return message.getBreakDayOfWeek();
        }
        return null;
    }
    
    /**
     * The switch is empty, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentTradingBreak message) {

        switch (fieldId) {
        }
        return null;
    }
    
    /**
     * Casts and stores a value for one of the four ids; unknown ids change nothing, and a value of
     * the wrong class throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentTradingBreak message) {

        switch (fieldId) {
            case (short) -12782:
                message.setBreakId((Long) value);
                break;
            case (short) -5231:
                message.setBreakStartTime((Long) value);
                break;
            case (short) -10624:
                message.setBreakEndTime((Long) value);
                break;
            case (short) -1264:
                message.setBreakDayOfWeek((Integer) value);
                break;
        }
    }
    
    /**
     * The switch is empty, so no id changes the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentTradingBreak message) {

        switch (fieldId) {
        }
    }
    
    /**
     * Returns an empty break for setFieldValue to fill.
     */
    @Override
    public InstrumentTradingBreak createNewInstance() {
        return new InstrumentTradingBreak();
    }

    /**
     * Ignores lazily decoded bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentTradingBreak message) {

        switch (fieldId) {
        }
    }
    
    
    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentTradingBreak message) {

        switch (fieldId) {
        }
        return null;
    }
}
