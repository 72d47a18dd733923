/*
 * Binds the properties of ClientInfoMessage to short numeric field ids so that a
 * DirectInvocationHandler can read and write the message one field at a time. init registers
 * twenty-one FieldInfo entries (name, id, Java type) through addField. getFieldValue and
 * setFieldValue then dispatch on those same ids to the matching getter or setter. Ids rise by one
 * from Short.MIN_VALUE in declaration order, and the three places that list them must stay in
 * step. No field has a byte-array form, so the compressed pair returns null or does nothing, and
 * createNewInstance supplies a fresh message on each call.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class DirectInvocationHandlerClientInfoMessage extends DirectInvocationHandler<ClientInfoMessage> {

    /**
     * Fixed serialization version of the handler; changing it stops streams written with the old
     * value from deserializing into this class.
     */
    private static final long serialVersionUID = 221999999823682160L;

    /**
     * Each addField call records one property, and its id is Short.MIN_VALUE plus its position. So
     * clientId is -32768, and timestamp, the twenty-first field, is -32768 + 20 = -32748.
     * Inserting a field in the middle would shift every later id, and the case labels in
     * getFieldValue and setFieldValue would then have to be renumbered to match.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        FieldInfo fieldInfo = new FieldInfo("clientId", (short) -32768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ratio", (short) -32767, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lossLimit", (short) -32766, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("dayLossLimit", (short) -32765, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lossLimitCur", (short) -32764, String.class);
        addField(fieldInfo);
        // lossLimitType is the only Integer here, while the other limit amounts are BigDecimal and
        // lossLimitAmnt is a String, so setFieldValue casts each one to exactly these types.
        fieldInfo = new FieldInfo("lossLimitType", (short) -32763, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lossLimitAmnt", (short) -32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("state", (short) -32761, AccountState.class);
        addField(fieldInfo);
        // closedPL and instrQuote are registered with the raw List and Map classes, so no element
        // types are described, and setFieldValue passes them on through unchecked casts.
        fieldInfo = new FieldInfo("closedPL", (short) -32760, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("balanceSystemUsd", (short) -32759, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("balanceMultiplicator", (short) -32758, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("takeProfit", (short) -32757, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minLossLimit", (short) -32756, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrQuote", (short) -32755, Map.class);
        addField(fieldInfo);
        // The seven fields from synchRequestId to timestamp also end the sibling handlers' lists.
        // Here they start at -32754 because fourteen message-specific fields come first.
        fieldInfo = new FieldInfo("synchRequestId", (short) -32754, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -32753, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) -32752, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) -32751, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) -32750, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -32749, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -32748, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the property whose id matches, boxed if the getter yields a primitive. An id outside
     * -32768..-32748 falls through to null, the same result as a property that is itself null, so
     * the return value alone cannot tell the two apart.
     */
    @Override
    public Object getFieldValue(short fieldId, ClientInfoMessage object) {
        switch (fieldId) {
            case -32768:
                return object.getClientId();
            case -32767:
                return object.getRatio();
            case -32766:
                return object.getLossLimit();
            case -32765:
                return object.getDayLossLimit();
            case -32764:
                return object.getLossLimitCur();
            case -32763:
                return object.getLossLimitType();
            case -32762:
                return object.getLossLimitAmnt();
            case -32761:
                return object.getState();
            case -32760:
                return object.getClosedPL();
            case -32759:
                return object.getBalanceSystemUsd();
            case -32758:
                return object.getBalanceMultiplicator();
            case -32757:
                return object.getTakeProfit();
            case -32756:
                return object.getMinLossLimit();
            case -32755:
                return object.getInstrQuote();
            case -32754:
                return object.getSynchRequestId();
            case -32753:
                return object.getUserId();
            case -32752:
                return object.getRequestId();
            case -32751:
                return object.getAccountLoginId();
            case -32750:
                return object.getSourceNode();
            case -32749:
                return object.getSourceServiceType();
            case -32748:
                return object.getTimestamp();
        }
        return null;
    }

    /**
     * The switch has no case labels, so every id gets null: no ClientInfoMessage field has a
     * byte-array form here.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ClientInfoMessage object) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the value to the type registered for that id in init and hands it to the setter. A
     * value of another type throws ClassCastException before the message changes, while null
     * passes every cast. Ids not registered in init are ignored and leave the message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, ClientInfoMessage object) {
        switch (fieldId) {
            case -32768:
                object.setClientId((String) fieldValue);
                break;
            case -32767:
                object.setRatio((BigDecimal) fieldValue);
                break;
            case -32766:
                object.setLossLimit((BigDecimal) fieldValue);
                break;
            case -32765:
                object.setDayLossLimit((BigDecimal) fieldValue);
                break;
            case -32764:
                object.setLossLimitCur((String) fieldValue);
                break;
            case -32763:
                object.setLossLimitType((Integer) fieldValue);
                break;
            case -32762:
                object.setLossLimitAmnt((String) fieldValue);
                break;
            case -32761:
                object.setState((AccountState) fieldValue);
                break;
            case -32760:
                object.setClosedPL((List) fieldValue);
                break;
            case -32759:
                object.setBalanceSystemUsd((BigDecimal) fieldValue);
                break;
            case -32758:
                object.setBalanceMultiplicator((BigDecimal) fieldValue);
                break;
            case -32757:
                object.setTakeProfit((BigDecimal) fieldValue);
                break;
            case -32756:
                object.setMinLossLimit((BigDecimal) fieldValue);
                break;
            case -32755:
                object.setInstrQuote((Map) fieldValue);
                break;
            case -32754:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case -32753:
                object.setUserId((String) fieldValue);
                break;
            case -32752:
                object.setRequestId((String) fieldValue);
                break;
            case -32751:
                object.setAccountLoginId((String) fieldValue);
                break;
            case -32750:
                object.setSourceNode((String) fieldValue);
                break;
            case -32749:
                object.setSourceServiceType((String) fieldValue);
                break;
            case -32748:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * With an empty switch, the byte array is dropped for every id and the message stays as it
     * was.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ClientInfoMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * Each call returns a new ClientInfoMessage, so values set on one instance are never shared
     * with another.
     */
    @Override
    public ClientInfoMessage createNewInstance() {
        return new ClientInfoMessage();
    }
}
