/*
 * Maps each field of AccountInfoMessage to a fixed short id so that a binary protocol layer can
 * read, write and create these messages by id. init registers each field's name, id and Java type
 * through addField, and getFieldValue and setFieldValue dispatch on the same ids to the message's
 * getters and setters. The compressed and lazy-decoding hooks have no cases, so they return null
 * or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

public class DirectInvocationHandlerAccountInfoMessage
        extends DirectInvocationHandler<AccountInfoMessage> {

    /**
     * Fixed serialization id for this handler class.
     */
    private static final long serialVersionUID = 222000000442608522L;

    /**
     * Registers 21 fields: the message's own fields first, then the header fields from
     * synchRequestId on; each id here must also appear as a case in both switch methods, or that
     * field reads as null and ignores writes.
     */
    public void init()
    {
        FieldInfo fi;
        fi = new FieldInfo("balance", (short) -26894, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("currency", (short) -14690, String.class);
        addField(fi);
        fi = new FieldInfo("equity", (short) -498, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("baseEquity", (short) -4245, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("usableMargin", (short) -5160, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("leverage", (short) -8756, Integer.class);
        addField(fi);
        // Boolean fields are registered with the primitive class literal, while setFieldValue
        // casts their values to Boolean, since values always arrive as Object.
        fi = new FieldInfo("global", (short) -10595, boolean.class);
        addField(fi);
        fi = new FieldInfo("state", (short) 24446, AccountState.class);
        addField(fi);
        fi = new FieldInfo("onQuote", (short) -19435, boolean.class);
        addField(fi);
        fi = new FieldInfo("executor", (short) -9357, boolean.class);
        addField(fi);
        fi = new FieldInfo("noMc", (short) -21581, boolean.class);
        addField(fi);
        // instrQuote is registered as a raw Map, so the registered type carries no key or value
        // types.
        fi = new FieldInfo("instrQuote", (short) 9295, Map.class);
        addField(fi);
        fi = new FieldInfo("accountHash", (short) -17381, Integer.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);
    }

    /**
     * Cases are ordered by signed id value; an id matching no case returns null, which is also
     * what a null field returns.
     */
    public Object getFieldValue(short id, AccountInfoMessage o)
    {
        switch (id) {
            case (short) -31160:
                return (Object) o.getUserId();
            case (short) -29489:
                return (Object) o.getSynchRequestId();
            case (short) -28332:
                return (Object) o.getTimestamp();
            case (short) -26894:
                return (Object) o.getBalance();
            case (short) -23568:
                return (Object) o.getCounter();
            case (short) -23478:
                return (Object) o.getSourceServiceType();
            case (short) -21581:
                return (Object) o.isNoMc();
            case (short) -19435:
                return (Object) o.isOnQuote();
            case (short) -17381:
                return (Object) o.getAccountHash();
            case (short) -14690:
                return (Object) o.getCurrency();
            case (short) -10595:
                return (Object) o.isGlobal();
            case (short) -9357:
                return (Object) o.isExecutor();
            case (short) -8756:
                return (Object) o.getLeverage();
            case (short) -5160:
                return (Object) o.getUsableMargin();
            case (short) -4245:
                return (Object) o.getBaseEquity();
            case (short) -498:
                return (Object) o.getEquity();
            case (short) 9208:
                return (Object) o.getAccountLoginId();
            case (short) 9295:
                return (Object) o.getInstrQuote();
            case (short) 15729:
                return (Object) o.getSourceNode();
            case (short) 17261:
                return (Object) o.getRequestId();
            case (short) 24446:
                return (Object) o.getState();
        }
        return null;
    }

    /**
     * No field is handled as compressed, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short id, AccountInfoMessage o)
    {
        switch (id) {
        }
        return null;
    }

    /**
     * Casts v to the field's registered type, so a value of another type throws
     * ClassCastException; an id matching no case is ignored without error.
     */
    public void setFieldValue(short id, Object v, AccountInfoMessage o)
    {
        switch (id) {
            case (short) -31160:
                o.setUserId((String) v);
                return;
            case (short) -29489:
                o.setSynchRequestId((Long) v);
                return;
            case (short) -28332:
                o.setTimestamp((Long) v);
                return;
            case (short) -26894:
                o.setBalance((BigDecimal) v);
                return;
            case (short) -23568:
                o.setCounter((Long) v);
                return;
            case (short) -23478:
                o.setSourceServiceType((String) v);
                return;
            case (short) -21581:
                o.setNoMc((Boolean) v);
                return;
            case (short) -19435:
                o.setOnQuote((Boolean) v);
                return;
            case (short) -17381:
                o.setAccountHash((Integer) v);
                return;
            case (short) -14690:
                o.setCurrency((String) v);
                return;
            case (short) -10595:
                o.setGlobal((Boolean) v);
                return;
            case (short) -9357:
                o.setExecutor((Boolean) v);
                return;
            case (short) -8756:
                o.setLeverage((Integer) v);
                return;
            case (short) -5160:
                o.setUsableMargin((BigDecimal) v);
                return;
            case (short) -4245:
                o.setBaseEquity((BigDecimal) v);
                return;
            case (short) -498:
                o.setEquity((BigDecimal) v);
                return;
            case (short) 9208:
                o.setAccountLoginId((String) v);
                return;
            case (short) 9295:
                // The raw Map cast checks only that v is a Map, not the types of its keys or
                // values.
                o.setInstrQuote((Map) v);
                return;
            case (short) 15729:
                o.setSourceNode((String) v);
                return;
            case (short) 17261:
                o.setRequestId((String) v);
                return;
            case (short) 24446:
                o.setState((AccountState) v);
                return;
        }
    }

    /**
     * No compressed fields exist, so every call leaves the message unchanged.
     */
    public void setCompressedFieldValue(short id, byte[] v, AccountInfoMessage o)
    {
        switch (id) {
        }
    }

    /**
     * Supplies an empty message whose fields can then be filled through setFieldValue.
     */
    public AccountInfoMessage createNewInstance()
    {
        return new AccountInfoMessage();
    }

    /**
     * No field uses lazy decoding, so this ignores every id and leaves the message unchanged.
     */
    public void setLazyDecodingFieldValue(short id, byte[] v, AccountInfoMessage o)
    {
        switch (id) {
        }
    }

    /**
     * Returns null for every id, matching the empty lazy-decoding setter.
     */
    public byte[] getLazyDecodingFieldValue(short id, AccountInfoMessage o)
    {
        switch (id) {
        }
        return null;
    }
}
