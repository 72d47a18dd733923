/*
 * Binds the fields of a DisclaimerDetailsResponseMessage to short ids so they can be read and
 * written by id. init registers nine fields with name, id and value class. Both switch methods
 * dispatch on those ids to the message's accessors. disclaimers, a Map, is the only field specific
 * to this message. No field uses the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerDisclaimerDetailsResponseMessage
            extends DirectInvocationHandler<DisclaimerDetailsResponseMessage> {

    /**
     * Java serialization relies on this value to match serialized forms of the class, so it must
     * stay fixed while those forms need to load.
     */
    private static final long serialVersionUID = 221999998866251021L;

    @Override
    public void init() {
        FieldInfo<?> field;

        // disclaimers is a raw Map under -29500, close to but distinct from synchRequestId at
        // -29489. Case labels must be unique, and a clash would fail to compile.
        field = new FieldInfo("disclaimers", (short) -29500, Map.class);
        addField(field);

        // The eight envelope fields below keep the same ids as in the other handlers of this
        // package.
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Cases follow ascending id, so -29500 comes right after userId and before synchRequestId. An
     * unregistered id returns null.
     */
    @Override
    public Object getFieldValue(short id, DisclaimerDetailsResponseMessage object) {
        switch (id) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29500:
                return object.getDisclaimers();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
            default:
                return null;
        }
    }

    /**
     * No field is compressed, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DisclaimerDetailsResponseMessage object) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * Each case casts value to its registered class and calls the setter. The raw Map cast at
     * -29500 checks neither key nor value types. An unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, DisclaimerDetailsResponseMessage object) {
        switch (id) {
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29500:
                object.setDisclaimers((Map) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
        }
    }

    /**
     * No field is compressed, so every id is ignored.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DisclaimerDetailsResponseMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Returns a new message from the no-argument constructor on every call.
     */
    @Override
    public DisclaimerDetailsResponseMessage createNewInstance() {
        DisclaimerDetailsResponseMessage newInstance = new DisclaimerDetailsResponseMessage();
        return newInstance;
    }

    /**
     * No field is decoded lazily, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerDetailsResponseMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * No field is decoded lazily, so null is always returned.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DisclaimerDetailsResponseMessage object) {
        switch (id) {
            default:
                return null;
        }
    }
}
