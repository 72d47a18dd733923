/*
 * Registers the twelve properties of FeedCommission under short ids and types, then gets and sets
 * them by id for a DirectInvocationHandler. Five commission-specific fields come first: a mapId
 * and four BigDecimal amounts. The request and origin fields that also end the sibling handlers
 * follow them. init, getFieldValue and setFieldValue all rely on the same numbering, which starts
 * at Short.MIN_VALUE and increases by one per field. The byte-array methods cover no field, and
 * createNewInstance yields a fresh FeedCommission.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerFeedCommission extends DirectInvocationHandler<FeedCommission> {

    /**
     * Serialization version of the handler; changing it stops older serialized copies from
     * deserializing.
     */
    private static final long serialVersionUID = 221999998801004711L;

    /**
     * Worked ids: mapId is -32768, feedComNonDukas the fifth field is -32764, and synchRequestId
     * follows at -32763. Adding a commission field before synchRequestId would push the seven
     * trailing ids up by one, and every matching case label would have to move with them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        // mapId is the only Integer-typed field, so setFieldValue casts it to Integer rather than
        // BigDecimal.
        FieldInfo fieldInfo = new FieldInfo("mapId", (short) -32768, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedComAskPip", (short) -32767, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedComBidPip", (short) -32766, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedComDukas", (short) -32765, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedComNonDukas", (short) -32764, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -32763, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) -32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) -32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) -32759, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -32758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -32757, Long.class);
        addField(fieldInfo);
    }

    /**
     * Dispatches on the id to the matching getter. Ids other than -32768..-32757 yield null, just
     * as a null property would.
     */
    @Override
    public Object getFieldValue(short fieldId, FeedCommission object) {
        switch (fieldId) {
            case -32768:
                return object.getMapId();
            case -32767:
                return object.getFeedComAskPip();
            case -32766:
                return object.getFeedComBidPip();
            case -32765:
                return object.getFeedComDukas();
            case -32764:
                return object.getFeedComNonDukas();
            case -32763:
                return object.getSynchRequestId();
            case -32762:
                return object.getUserId();
            case -32761:
                return object.getRequestId();
            case -32760:
                return object.getAccountLoginId();
            case -32759:
                return object.getSourceNode();
            case -32758:
                return object.getSourceServiceType();
            case -32757:
                return object.getTimestamp();
        }
        return null;
    }

    /**
     * Returns null for every id; no FeedCommission field has a byte-array form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, FeedCommission object) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Each value is cast to the type given for its id in init before the setter runs. For example,
     * a BigDecimal for -32768 (mapId) throws ClassCastException and leaves the message unchanged,
     * while null passes every cast. Unregistered ids are skipped.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, FeedCommission object) {
        switch (fieldId) {
            case -32768:
                object.setMapId((Integer) fieldValue);
                break;
            case -32767:
                object.setFeedComAskPip((BigDecimal) fieldValue);
                break;
            case -32766:
                object.setFeedComBidPip((BigDecimal) fieldValue);
                break;
            case -32765:
                object.setFeedComDukas((BigDecimal) fieldValue);
                break;
            case -32764:
                object.setFeedComNonDukas((BigDecimal) fieldValue);
                break;
            case -32763:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case -32762:
                object.setUserId((String) fieldValue);
                break;
            case -32761:
                object.setRequestId((String) fieldValue);
                break;
            case -32760:
                object.setAccountLoginId((String) fieldValue);
                break;
            case -32759:
                object.setSourceNode((String) fieldValue);
                break;
            case -32758:
                object.setSourceServiceType((String) fieldValue);
                break;
            case -32757:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * The switch is empty, so the byte array is ignored for each id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, FeedCommission object) {
        switch (fieldId) {
        }
    }

    /**
     * New instance per call, so one decoded value never leaks into another.
     */
    @Override
    public FeedCommission createNewInstance() {
        return new FeedCommission();
    }
}
