/*
 * Gives the binary protocol layer access to each field of AccountInfoMessage through a fixed short
 * id, using the message's plain getters and setters. init registers each field's name, id and
 * declared type with addField. getFieldValue and setFieldValue switch on the same ids, so a
 * field's id must agree in all three places. The compressed and lazy-decoding hooks handle no id
 * here: their getters return null and their setters do nothing. createNewInstance supplies an
 * empty message that setFieldValue can then fill.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Reads and writes AccountInfoMessage fields by their binary field id.
 */
public class DirectInvocationHandlerAccountInfoMessage extends DirectInvocationHandler<AccountInfoMessage> {

    /**
     * A fixed serialization version id keeps Java serialization of this handler stable as long as
     * the value stays the same.
     */
    private static final long serialVersionUID = 222000000442608522L;

    /**
     * Registers every field with the base class in one pass, one FieldInfo per field, reusing the
     * same local variable. The ids given here must be the case labels used in getFieldValue and
     * setFieldValue. A field added here but not to both switches reads as null and ignores writes.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo = null;
        fieldInfo = new FieldInfo("name", (short) -24304, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("balance", (short) -26894, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("currency", (short) -14690, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("equity", (short) -498, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("baseEquity", (short) -4245, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("usableMargin", (short) -5160, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("leverage", (short) -8756, java.lang.Integer.class);
        addField(fieldInfo);
        // Boolean fields are declared as primitive boolean.class, yet setFieldValue receives them
        // as Object and casts them to java.lang.Boolean. The value handed in must therefore be a
        // Boolean object.
        fieldInfo = new FieldInfo("global", (short) -10595, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("feedCommision", (short) -1117, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pl", (short) -20802, java.math.BigDecimal.class);
        addField(fieldInfo);
        // Ids are arbitrary shorts, positive or negative. Only their agreement with the case
        // labels below matters.
        fieldInfo = new FieldInfo("comm", (short) 32522, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("state", (short) 24446, com.dalralix.dds3.transport.msg.types.AccountState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("onQuote", (short) -19435, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("executor", (short) -9357, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("noMc", (short) -21581, boolean.class);
        addField(fieldInfo);
        // Only the raw Map interface is recorded. Neither this registration nor the raw cast in
        // setFieldValue checks key or value types, so a map with wrong element types is accepted
        // here and fails only later, where its entries are used.
        fieldInfo = new FieldInfo("instrQuote", (short) 9295, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountHash", (short) -17381, java.lang.Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads one field by id. It calls the matching getter and returns the value as Object, so
     * primitive results come back boxed. For example, id -24304 returns msg.getName().
     */
    @Override
    public java.lang.Object getFieldValue(short id, AccountInfoMessage msg) {
        Object result = null;
        switch(id){
            case (short)-24304:
                result = msg.getName();
                break;
            case (short)-26894:
                result = msg.getBalance();
                break;
            case (short)-14690:
                result = msg.getCurrency();
                break;
            case (short)-498:
                result = msg.getEquity();
                break;
            case (short)-4245:
                result = msg.getBaseEquity();
                break;
            case (short)-5160:
                result = msg.getUsableMargin();
                break;
            case (short)-8756:
                result = msg.getLeverage();
                break;
            case (short)-10595:
                result = msg.isGlobal();
                break;
            case (short)-1117:
                result = msg.getFeedCommision();
                break;
            case (short)-20802:
                result = msg.getPl();
                break;
            case (short)32522:
                result = msg.getComm();
                break;
            case (short)24446:
                result = msg.getState();
                break;
            case (short)-19435:
                result = msg.isOnQuote();
                break;
            case (short)-9357:
                result = msg.isExecutor();
                break;
            case (short)-21581:
                result = msg.isNoMc();
                break;
            case (short)9295:
                result = msg.getInstrQuote();
                break;
            case (short)-17381:
                result = msg.getAccountHash();
                break;
            case (short)-29489:
                result = msg.getSynchRequestId();
                break;
            case (short)-31160:
                result = msg.getUserId();
                break;
            case (short)17261:
                result = msg.getRequestId();
                break;
            case (short)9208:
                result = msg.getAccountLoginId();
                break;
            case (short)15729:
                result = msg.getSourceNode();
                break;
            case (short)-23478:
                result = msg.getSourceServiceType();
                break;
            case (short)-28332:
                result = msg.getTimestamp();
                break;
            case (short)-23568:
                result = msg.getCounter();
                break;
            // An id with no case, such as 12345, returns null. The caller cannot tell this apart
            // from a registered field whose getter returned null.
            default:
                break;
        }
        return result;
    }

    /**
     * No field of this message has a compressed form, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, AccountInfoMessage msg) {
        switch(id){
            default:
                return null;
        }
    }

    /**
     * Writes one field by id. The value is cast to the type the setter expects, so it must be
     * exactly that boxed or object type. Java rejects duplicate case labels, so each id here maps
     * to at most one setter.
     */
    @Override
    public void setFieldValue(short id, java.lang.Object value, AccountInfoMessage msg) {
        switch(id) {
            case (short)-24304:
                msg.setName((java.lang.String)value);
                break;
            case (short)-26894:
                msg.setBalance((java.math.BigDecimal)value);
                break;
            case (short)-14690:
                msg.setCurrency((java.lang.String)value);
                break;
            case (short)-498:
                msg.setEquity((java.math.BigDecimal)value);
                break;
            case (short)-4245:
                msg.setBaseEquity((java.math.BigDecimal)value);
                break;
            case (short)-5160:
                msg.setUsableMargin((java.math.BigDecimal)value);
                break;
            case (short)-8756:
                msg.setLeverage((java.lang.Integer)value);
                break;
            // A value that is not a Boolean, for example the String "true", throws
            // ClassCastException at this cast before the setter runs.
            case (short)-10595:
                msg.setGlobal((java.lang.Boolean)value);
                break;
            case (short)-1117:
                msg.setFeedCommision((java.math.BigDecimal)value);
                break;
            case (short)-20802:
                msg.setPl((java.math.BigDecimal)value);
                break;
            case (short)32522:
                msg.setComm((java.math.BigDecimal)value);
                break;
            case (short)24446:
                msg.setState((com.dalralix.dds3.transport.msg.types.AccountState)value);
                break;
            case (short)-19435:
                msg.setOnQuote((java.lang.Boolean)value);
                break;
            case (short)-9357:
                msg.setExecutor((java.lang.Boolean)value);
                break;
            case (short)-21581:
                msg.setNoMc((java.lang.Boolean)value);
                break;
            case (short)9295:
                msg.setInstrQuote((java.util.Map)value);
                break;
            case (short)-17381:
                msg.setAccountHash((java.lang.Integer)value);
                break;
            case (short)-29489:
                msg.setSynchRequestId((java.lang.Long)value);
                break;
            case (short)-31160:
                msg.setUserId((java.lang.String)value);
                break;
            case (short)17261:
                msg.setRequestId((java.lang.String)value);
                break;
            case (short)9208:
                msg.setAccountLoginId((java.lang.String)value);
                break;
            case (short)15729:
                msg.setSourceNode((java.lang.String)value);
                break;
            case (short)-23478:
                msg.setSourceServiceType((java.lang.String)value);
                break;
            // The cast requires a Long. Passing Integer.valueOf(5) for id -28332 throws
            // ClassCastException, because Java casts do not widen boxed numbers.
            case (short)-28332:
                msg.setTimestamp((java.lang.Long)value);
                break;
            case (short)-23568:
                msg.setCounter((java.lang.Long)value);
                break;
            // Unknown ids are ignored silently and leave msg unchanged.
            default:
                break;
        } 
    }

    /**
     * No compressed fields exist for this message, so the bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, AccountInfoMessage msg) {
        switch(id) {
            default:
                return;
        } 
    }

    /**
     * Returns a new message with its fields in their default state. Values arrive afterwards
     * through setFieldValue, one id at a time.
     */
    @Override
    public AccountInfoMessage createNewInstance() {
        return new AccountInfoMessage();
    }

    /**
     * No field of this message uses lazy decoding, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, AccountInfoMessage msg) {
        switch(id) {
            default:
                return;
        } 
    }

    /**
     * Every id returns null, matching the setter above, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, AccountInfoMessage msg) {
        switch(id){
            default:
                return null;
        }
    }
}
