/*
 * Gives generic transport code id-based access to the 14 properties of InstrumentState. init
 * registers each property's name, id and class, and for the four exposure fields also passes
 * BigDecimal.ZERO. getFieldValue and setFieldValue turn an id into a getter or setter call, and
 * createNewInstance supplies the object to fill. The compressed and lazy-decoding hooks have no
 * cases.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * The type argument ties every callback in this class to InstrumentState.
 */
public class DirectInvocationHandlerInstrumentState extends DirectInvocationHandler<InstrumentState> {
    /**
     * Compared by Java serialization against the value stored in a stream; a difference causes the
     * read to fail.
     */
    private static final long serialVersionUID = 222000002079703118L;

    /**
     * Six state fields come first, followed by the eight fields whose names, ids and types match
     * the other handlers in this package. instrument reuses 12424, the same id and String type as
     * in the ExecutorTradeMessage handler.
     */
    @Override
    public void init() {
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
            addField(fieldInfo);
        }
        {
            // tradable is registered with primitive boolean.class, while setFieldValue casts its
            // value to the boxed Boolean.
            FieldInfo<?> fieldInfo = new FieldInfo<>("tradable", (short) -11454, boolean.class);
            addField(fieldInfo);
        }
        {
            // The four exposure fields are the only ones in this package registered with a fourth
            // argument, BigDecimal.ZERO; every other field uses the three-argument constructor.
            FieldInfo<?> fieldInfo = new FieldInfo<>("minExposure", (short) -27460, BigDecimal.class, BigDecimal.ZERO);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("maxExposure", (short) 10451, BigDecimal.class, BigDecimal.ZERO);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("currentExposure", (short) -20628, BigDecimal.class, BigDecimal.ZERO);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("reservedExposure", (short) 6639, BigDecimal.class, BigDecimal.ZERO);
            addField(fieldInfo);
        }
        {
            // The shared fields keep their ids here as well; for example, userId is -31160 in all
            // four handlers.
            FieldInfo<?> fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
            addField(fieldInfo);
        }
    }

    /**
     * Returns the getter's result for the id, or null when no case matches. For example, (short)
     * 6639 returns target.getReservedExposure().
     */
    @Override
    public Object getFieldValue(short fieldStaticId, InstrumentState target) {
        switch (fieldStaticId) {
            case 12424: {
                return target.getInstrument();
            }
            case -11454: {
                // tradable is read through isTradable rather than a get-prefixed method; a
                // primitive result is boxed into the returned Object.
                return target.isTradable();
            }
            case -27460: {
                return target.getMinExposure();
            }
            case 10451: {
                return target.getMaxExposure();
            }
            case -20628: {
                return target.getCurrentExposure();
            }
            case 6639: {
                return target.getReservedExposure();
            }
            case -29489: {
                return target.getSynchRequestId();
            }
            case -31160: {
                return target.getUserId();
            }
            case 17261: {
                return target.getRequestId();
            }
            case 9208: {
                return target.getAccountLoginId();
            }
            case 15729: {
                return target.getSourceNode();
            }
            case -23478: {
                return target.getSourceServiceType();
            }
            case -28332: {
                return target.getTimestamp();
            }
            case -23568: {
                return target.getCounter();
            }
        }
        // Shared by every id that none of the 14 cases lists.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldStaticId, InstrumentState target) {
        switch (fieldStaticId) {
        }
        return null;
    }

    /**
     * Casts and forwards the value to the setter chosen by the id. A wrong class throws
     * ClassCastException before target changes, and an unknown id is silently ignored.
     */
    @Override
    public void setFieldValue(short fieldStaticId, Object fieldValue, InstrumentState target) {
        switch (fieldStaticId) {
            case 12424: {
                target.setInstrument((String) fieldValue);
                break;
            }
            case -11454: {
                // A Boolean is required here even though the field is registered as boolean.class;
                // a String such as "true" fails the cast.
                target.setTradable((Boolean) fieldValue);
                break;
            }
            case -27460: {
                // The exposure setters receive whatever BigDecimal is passed, including null,
                // because a cast never substitutes a value.
                target.setMinExposure((BigDecimal) fieldValue);
                break;
            }
            case 10451: {
                target.setMaxExposure((BigDecimal) fieldValue);
                break;
            }
            case -20628: {
                target.setCurrentExposure((BigDecimal) fieldValue);
                break;
            }
            case 6639: {
                target.setReservedExposure((BigDecimal) fieldValue);
                break;
            }
            case -29489: {
                target.setSynchRequestId((Long) fieldValue);
                break;
            }
            case -31160: {
                target.setUserId((String) fieldValue);
                break;
            }
            case 17261: {
                target.setRequestId((String) fieldValue);
                break;
            }
            case 9208: {
                target.setAccountLoginId((String) fieldValue);
                break;
            }
            case 15729: {
                target.setSourceNode((String) fieldValue);
                break;
            }
            case -23478: {
                target.setSourceServiceType((String) fieldValue);
                break;
            }
            case -28332: {
                target.setTimestamp((Long) fieldValue);
                break;
            }
            case -23568: {
                target.setCounter((Long) fieldValue);
                break;
            }
        }
    }

    /**
     * Empty switch: compressed bytes are dropped for every id and target is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldStaticId, byte[] fieldValue, InstrumentState target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * Each call builds a new InstrumentState; this handler sets none of its properties here.
     */
    @Override
    public InstrumentState createNewInstance() {
        return new InstrumentState();
    }

    /**
     * No cases, so lazily decoded bytes never reach target.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldStaticId, byte[] fieldValue, InstrumentState target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * Returns null for every id because the switch is empty.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldStaticId, InstrumentState target) {
        switch (fieldStaticId) {
        }
        return null;
    }
}
