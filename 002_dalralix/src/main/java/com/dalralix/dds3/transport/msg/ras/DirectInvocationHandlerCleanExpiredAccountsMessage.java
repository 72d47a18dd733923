/*
 * Maps binary-protocol field ids to the eleven properties of a CleanExpiredAccountsMessage, and
 * back. init registers each property with a name, a short id and a type. getFieldValue and
 * setFieldValue switch on those same ids to reach the matching getter or setter. The ucn and
 * bulkId ids repeat those of the account handlers above, while accountsToClean has its own id and
 * is typed as a List. createNewInstance returns an empty message, and the compressed and
 * lazy-decoding hooks hold no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerCleanExpiredAccountsMessage extends DirectInvocationHandler<CleanExpiredAccountsMessage> {

    /**
     * Fixed serialization id. Changing it breaks reading of instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = 222000000802256324L;

    /**
     * Here ucn is registered before bulkId, the reverse of the account handlers, but both keep the
     * same ids (-5805 and -16574). The switches below match on id, not on position.
     */
    @Override
    public void init() {
        FieldInfo field;

        field = new FieldInfo<>("ucn", (short) -5805, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("bulkId", (short) -16574, java.lang.String.class);
        this.addField(field);

        // Registered with the raw List class, so the element type is not carried in the field
        // info.
        field = new FieldInfo<>("accountsToClean", (short) -11900, java.util.List.class);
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
     * Looks up the getter by id; for example, (short) -11900 returns msg.getAccountsToClean(), and
     * unknown ids return null.
     */
    @Override
    public Object getFieldValue(short fieldId, CleanExpiredAccountsMessage msg) {
        switch (fieldId) {
            case (short) -5805:
                return msg.getUcn();

            case (short) -16574:
                return msg.getBulkId();

            case (short) -11900:
                return msg.getAccountsToClean();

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
     * There are no compressed fields, so every id gets null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CleanExpiredAccountsMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }

    /**
     * Casts each value to its registered type. A wrong type throws ClassCastException, and null is
     * passed to the setter unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CleanExpiredAccountsMessage msg) {
        switch (fieldId) {
            case (short) -5805:
                msg.setUcn((java.lang.String) value);
                break;

            case (short) -16574:
                msg.setBulkId((java.lang.String) value);
                break;

            // With the raw List cast, elements are not type-checked, so a list of any content is
            // accepted.
            case (short) -11900:
                msg.setAccountsToClean((java.util.List) value);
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
     * There is no case, so the byte array is never applied.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CleanExpiredAccountsMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns a fresh empty message on each call.
     */
    @Override
    public CleanExpiredAccountsMessage createNewInstance() {
        return new CleanExpiredAccountsMessage();
    }

    /**
     * Lazy-decoding input is ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CleanExpiredAccountsMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns null for every id, since there are no lazy fields.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CleanExpiredAccountsMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }
}
