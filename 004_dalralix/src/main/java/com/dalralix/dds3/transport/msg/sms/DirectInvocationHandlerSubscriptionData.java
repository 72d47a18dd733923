/*
 * Binds the fields of SubscriptionData to short ids for the binary transport's per-field encoding.
 * init declares fourteen fields, each with a name, an id and a Java type, and getFieldValue and
 * setFieldValue turn each id into a direct getter or setter call. Besides the shared identity
 * fields (user, request, node, timestamp, counter), the message carries an instrument, a
 * parameter, three subscription flags and a SubscriptionType. Unlike the other handlers in this
 * package, it registers no sessionId. The compressed and lazy-decoding accessors handle no ids.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubscriptionData extends DirectInvocationHandler<SubscriptionData> {

    /**
     * Fixed so the serialized form of the handler does not depend on a default value derived from
     * its members.
     */
    private static final long serialVersionUID = 222000001372914493L;

    /**
     * The case labels in the two switches below run in ascending id order, not in the order
     * registered here, so match fields by id rather than by position. Ids must stay unique within
     * one message: two fields on one id would produce a duplicate case label, which Java rejects
     * at compile time.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo("instrument", (short) 12424, String.class);
        addField(info);
        info = new FieldInfo("parameter", (short) -15175, String.class);
        addField(info);
        info = new FieldInfo("emailSubscribed", (short) -12407, Boolean.class);
        addField(info);
        info = new FieldInfo("smsSubscribed", (short) -11, Boolean.class);
        addField(info);
        info = new FieldInfo("pushSubscribed", (short) -27204, Boolean.class);
        addField(info);
        info = new FieldInfo("subscriptionType", (short) 25226, SubscriptionType.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class);
        addField(info);

    }


    /**
     * The three flags come back boxed, exactly as the getters return them; for example, fieldId
     * -11 returns getSmsSubscribed() and matches the (short) -11 registered in init. Unregistered
     * ids return null, including 28132, which other handlers here use for sessionId.
     */
    public Object getFieldValue(short fieldId, SubscriptionData message) {
        switch (fieldId) {
            case -31160:
                return message.getUserId();

            case -29489:
                return message.getSynchRequestId();

            case -28332:
                return message.getTimestamp();

            case -27204:
                return message.getPushSubscribed();

            case -23568:
                return message.getCounter();

            case -23478:
                return message.getSourceServiceType();

            case -15175:
                return message.getParameter();

            case -12407:
                return message.getEmailSubscribed();

            case -11:
                return message.getSmsSubscribed();

            case 9208:
                return message.getAccountLoginId();

            case 12424:
                return message.getInstrument();

            case 15729:
                return message.getSourceNode();

            case 17261:
                return message.getRequestId();

            case 25226:
                return message.getSubscriptionType();

            default:
                return null;

        }
    }


    /**
     * Always null, because no field of SubscriptionData is registered for compressed transfer.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubscriptionData message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


    /**
     * Each cast mirrors the class registered in init: id 25226 expects a SubscriptionType and id
     * -12407 a Boolean. A mismatched object throws ClassCastException before the setter runs,
     * while null reaches the setter unchanged. Ids outside the fourteen are dropped without error.
     */
    public void setFieldValue(short fieldId, Object value, SubscriptionData message) {
        switch (fieldId) {
            case -31160:
                message.setUserId(((String) value));
                break;

            case -29489:
                message.setSynchRequestId(((Long) value));
                break;

            case -28332:
                message.setTimestamp(((Long) value));
                break;

            case -27204:
                message.setPushSubscribed(((Boolean) value));
                break;

            case -23568:
                message.setCounter(((Long) value));
                break;

            case -23478:
                message.setSourceServiceType(((String) value));
                break;

            case -15175:
                message.setParameter(((String) value));
                break;

            case -12407:
                message.setEmailSubscribed(((Boolean) value));
                break;

            case -11:
                message.setSmsSubscribed(((Boolean) value));
                break;

            case 9208:
                message.setAccountLoginId(((String) value));
                break;

            case 12424:
                message.setInstrument(((String) value));
                break;

            case 15729:
                message.setSourceNode(((String) value));
                break;

            case 17261:
                message.setRequestId(((String) value));
                break;

            case 25226:
                message.setSubscriptionType(((SubscriptionType) value));
                break;

            default:
                break;

        }
    }


    /**
     * Ignores the bytes for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriptionData message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Returns a newly constructed instance on every call; nothing is cached in the handler.
     */
    public SubscriptionData createNewInstance() {
        return new SubscriptionData();
    }


    /**
     * No field is lazily decoded, so the raw bytes are discarded for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubscriptionData message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Returns null for every id, matching the empty setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriptionData message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


}
