/*
 * Maps binary-protocol field ids to the fourteen properties of a DbWriteMessage. init registers
 * each property with its name, short id and type. getFieldValue and setFieldValue switch on those
 * ids to call the matching getter or setter. Six fields are specific to this message, including
 * message, which holds another ProtocolMessage as a nested value. The other eight are the request
 * fields shared with the other handlers here. createNewInstance supplies the empty message, and
 * the compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerDbWriteMessage extends DirectInvocationHandler<DbWriteMessage> {

    /**
     * Fixed serialization id. Changing it breaks reading of instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = 222000001612574631L;

    /**
     * The switches below reject duplicate case labels at compile time. Each id here must therefore
     * be unique and must appear in both switches for its field to be read and written.
     */
    @Override
    public void init() {
        FieldInfo field;

        // Registration order here does not affect the switches, which match on the id alone.
        field = new FieldInfo<>("queueName", (short) -29441, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("queueId", (short) 14605, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("action", (short) -28668, java.lang.String.class);
        this.addField(field);

        // This handler passes the nested ProtocolMessage through as a single object; that
        // message's own fields are not listed here.
        field = new FieldInfo<>("message", (short) 22780, com.dalralix.dds4.transport.msg.system.ProtocolMessage.class);
        this.addField(field);

        field = new FieldInfo<>("rasMessageClass", (short) 26630, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("lastDel", (short) 4863, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        this.addField(field);

    }

    /**
     * For example, (short) 22780 returns msg.getMessage(), the nested message; unknown ids return
     * null.
     */
    @Override
    public Object getFieldValue(short fieldId, DbWriteMessage msg) {
        switch (fieldId) {
            case (short) -29441:
                return msg.getQueueName();

            case (short) 14605:
                return msg.getQueueId();

            case (short) -28668:
                return msg.getAction();

            case (short) 22780:
                return msg.getMessage();

            case (short) 26630:
                return msg.getRasMessageClass();

            case (short) 4863:
                return msg.getLastDel();

            case (short) -29489:
                return msg.getSynchRequestId();

            case (short) -31160:
                return msg.getUserId();

            case (short) 17261:
                return msg.getRequestId();

            case (short) 9208:
                return msg.getAccountLoginId();

            case (short) 15729:
                return msg.getSourceNode();

            case (short) -23478:
                return msg.getSourceServiceType();

            case (short) -28332:
                return msg.getTimestamp();

            case (short) -23568:
                return msg.getCounter();

            default:
                return null;
        }
    }

    /**
     * Returns null for every id, because nothing here is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DbWriteMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }

    /**
     * Casts to the type registered in init before calling the setter. A value of the wrong class
     * throws ClassCastException, and null is passed on.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DbWriteMessage msg) {
        switch (fieldId) {
            case (short) -29441:
                msg.setQueueName((java.lang.String) value);
                break;

            case (short) 14605:
                msg.setQueueId((java.lang.String) value);
                break;

            case (short) -28668:
                msg.setAction((java.lang.String) value);
                break;

            // Any ProtocolMessage subtype passes this cast; other objects throw
            // ClassCastException.
            case (short) 22780:
                msg.setMessage((com.dalralix.dds4.transport.msg.system.ProtocolMessage) value);
                break;

            case (short) 26630:
                msg.setRasMessageClass((java.lang.String) value);
                break;

            case (short) 4863:
                msg.setLastDel((java.lang.String) value);
                break;

            case (short) -29489:
                msg.setSynchRequestId((java.lang.Long) value);
                break;

            case (short) -31160:
                msg.setUserId((java.lang.String) value);
                break;

            case (short) 17261:
                msg.setRequestId((java.lang.String) value);
                break;

            case (short) 9208:
                msg.setAccountLoginId((java.lang.String) value);
                break;

            case (short) 15729:
                msg.setSourceNode((java.lang.String) value);
                break;

            case (short) -23478:
                msg.setSourceServiceType((java.lang.String) value);
                break;

            case (short) -28332:
                msg.setTimestamp((java.lang.Long) value);
                break;

            case (short) -23568:
                msg.setCounter((java.lang.Long) value);
                break;

            // Unknown ids leave the message unchanged.
            default:
                break;
        }
    }

    /**
     * Compressed bytes are discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DbWriteMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns a new empty DbWriteMessage on each call.
     */
    @Override
    public DbWriteMessage createNewInstance() {
        return new DbWriteMessage();
    }

    /**
     * Lazy-decoding bytes are ignored for every id, including the nested message field.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DbWriteMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DbWriteMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }
}
