/*
 * Maps each field of a TickCacheDataResponseMessage to a fixed short identifier and reads or
 * writes it by calling the message's own getter or setter. init registers a name, identifier and
 * type for each of the twelve fields through addField. getFieldValue and setFieldValue switch on
 * those same identifiers, so a number changed in one place must be changed in the other two. The
 * compressed and lazy-decoding hooks have only a default branch and never touch the message.
 * createNewInstance supplies the empty message that setFieldValue can then fill.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerTickCacheDataResponseMessage extends DirectInvocationHandler<TickCacheDataResponseMessage> {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 221999998200563721L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerTickCacheDataResponseMessage() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {

        // One local is reused for every registration; each FieldInfo is passed to addField before
        // the variable is overwritten.
        FieldInfo<?> identifieringField;

        // Declared with Integer.TYPE, the primitive int class, while the shared trailing fields
        // below use boxed classes such as Long.class and String.class.
        identifieringField = new FieldInfo("instrumentGroupId", (short) 16524, Integer.TYPE);
        addField(identifieringField);

        // Registered as the raw List type, so the element type of the ticks is not recorded here.
        identifieringField = new FieldInfo("ticks", (short) 8257, List.class);
        addField(identifieringField);

        // Every identifier must fit a Java short (-32768 to 32767), because the switch below is on
        // a short and a case constant outside that range does not compile.
        identifieringField = new FieldInfo("tickCount", (short) -21050, Integer.TYPE);
        addField(identifieringField);

        identifieringField = new FieldInfo("chunkIndex", (short) -13442, Integer.TYPE);
        addField(identifieringField);

        // From here on, the eight fields and their identifiers, such as -29489 for synchRequestId,
        // are identical in all five handlers in this package.
        identifieringField = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("userId", (short) -31160, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("requestId", (short) 17261, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("counter", (short) -23568, Long.class);
        addField(identifieringField);
    }

    @Override
    public Object getFieldValue(short identifier, TickCacheDataResponseMessage message) {

        // Looks up the getter by identifier. For example, -21050 selects getTickCount(), and Java
        // autoboxes any primitive result into the returned Object.
        switch (identifier) {

            case 16524:
                return message.getInstrumentGroupId();

            case 8257:
                return message.getTicks();

            case -21050:
                return message.getTickCount();

            case -13442:
                return message.getChunkIndex();

            case -29489:
                return message.getSynchRequestId();

            case -31160:
                return message.getUserId();

            case 17261:
                return message.getRequestId();

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case -23478:
                return message.getSourceServiceType();

            case -28332:
                return message.getTimestamp();

            case -23568:
                return message.getCounter();

            // An identifier that init did not register gives null rather than an exception.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short identifier, TickCacheDataResponseMessage message) {

        // With no cases, every identifier returns null, so no field of this message has a
        // compressed form.
        switch (identifier) {

            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short identifier, Object value, TickCacheDataResponseMessage message) {

        // Casts value to the boxed type that matches the field and passes it to the setter. A
        // value of any other type throws ClassCastException.
        switch (identifier) {

            case 16524:
                message.setInstrumentGroupId((Integer) value);
                break;

            case 8257:
                // Unchecked cast to the raw List; the elements are not checked here.
                message.setTicks((List) value);
                break;

            case -21050:
                message.setTickCount((Integer) value);
                break;

            case -13442:
                message.setChunkIndex((Integer) value);
                break;

            case -29489:
                message.setSynchRequestId((Long) value);
                break;

            case -31160:
                message.setUserId((String) value);
                break;

            case 17261:
                message.setRequestId((String) value);
                break;

            case 9208:
                message.setAccountLoginId((String) value);
                break;

            case 15729:
                message.setSourceNode((String) value);
                break;

            case -23478:
                message.setSourceServiceType((String) value);
                break;

            case -28332:
                message.setTimestamp((Long) value);
                break;

            case -23568:
                message.setCounter((Long) value);
                break;

            // Unknown identifiers are ignored, and the message is left unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short identifier, byte[] value, TickCacheDataResponseMessage message) {

        // Every identifier falls to the default, so this never modifies the message.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public TickCacheDataResponseMessage createNewInstance() {

        // Each call returns a new message carrying only the defaults of its no-argument
        // constructor.
        return new TickCacheDataResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] value, TickCacheDataResponseMessage message) {

        // Lazy-decoding bytes are ignored for every identifier.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, TickCacheDataResponseMessage message) {

        // Returns null for every identifier.
        switch (identifier) {

            default:
                return null;
        }
    }
}
