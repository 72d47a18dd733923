/*
 * Maps each field of a BiAccountData message to a fixed short id, and moves values between that id
 * and the message's getters and setters. init registers one FieldInfo per field, holding its name,
 * its id and its Java type. getFieldValue and setFieldValue then dispatch on the same ids in
 * switch statements that read or write the matching property. The id list in init and the case
 * labels in both switches are written out separately, so adding or renumbering a field means
 * changing all three together. The compressed and lazy-decoding methods have no cases, so every
 * field goes through the plain getter and setter path.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerBiAccountData extends DirectInvocationHandler<BiAccountData> {

    /**
     * Java serialization compares this number when it reads back a stored handler, so changing it
     * makes handlers written with the old number unreadable.
     */
    private static final long serialVersionUID = 221999998274034364L;

    /**
     * Registers 29 fields through addField, one per property that the switches below handle. Each
     * id is a signed short in the range -32768 to 32767; -31160 for userId and 26482 for
     * firstPlLevelReached both fit. Nothing here checks for a repeated id, whereas a repeated case
     * label in the switches below would stop compilation.
     */
    public void init(){
        FieldInfo field;
        field = new FieldInfo("prod", (short)-722, String.class);
        addField(field);
        field = new FieldInfo("prodt", (short)13471, String.class);
        addField(field);
        field = new FieldInfo("cust", (short)-17883, String.class);
        addField(field);
        field = new FieldInfo("custs", (short)-12577, String.class);
        addField(field);
        // The raw List class records only that the value is a list, and the FieldInfo carries no
        // element type; blockedOperations below is registered the same way.
        field = new FieldInfo("orders", (short)-23746, List.class);
        addField(field);
        field = new FieldInfo("name", (short)-24304, String.class);
        addField(field);
        field = new FieldInfo("usableMargin", (short)-5160, BigDecimal.class);
        addField(field);
        field = new FieldInfo("currency", (short)-14690, String.class);
        addField(field);
        field = new FieldInfo("equity", (short)-498, BigDecimal.class);
        addField(field);
        field = new FieldInfo("state", (short)24446, AccountState.class);
        addField(field);
        field = new FieldInfo("boManagerId", (short)-5875, String.class);
        addField(field);
        field = new FieldInfo("accType", (short)24706, String.class);
        addField(field);
        field = new FieldInfo("fundAccId", (short)-11423, String.class);
        addField(field);
        field = new FieldInfo("dbAccountId", (short)-1911, Long.class);
        addField(field);
        field = new FieldInfo("wlPartnerId", (short)-17759, Long.class);
        addField(field);
        field = new FieldInfo("minSwithchToABookMargin", (short)-24529, BigDecimal.class);
        addField(field);
        field = new FieldInfo("revokeTimeSec", (short)-15000, Long.class);
        addField(field);
        field = new FieldInfo("cumulativePl", (short)19696, BigDecimal.class);
        addField(field);
        // newbie and firstPlLevelReached are registered with the primitive boolean.class, while
        // setFieldValue receives their values as boxed Boolean objects.
        field = new FieldInfo("newbie", (short)6297, boolean.class);
        addField(field);
        field = new FieldInfo("firstPlLevelReached", (short)26482, boolean.class);
        addField(field);
        field = new FieldInfo("blockedOperations", (short)-784, List.class);
        addField(field);
        // The ids from synchRequestId down to counter, and those of prod, prodt and fundAccId
        // above, are the same numbers the BiOrderMessage handler uses for fields of the same names
        // and types.
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * Returns the property for the given id by calling its getter directly; it does not look at
     * the table built in init. For id -5160 it returns getUsableMargin(). An id with no case, such
     * as 0, falls through to return null, which gives the same result as a known field whose value
     * is null.
     */
    public Object getFieldValue(short fieldId, BiAccountData message) {
        switch (fieldId) {
        case (short)-722: /* prod */
            return message.getProd();
        case (short)13471: /* prodt */
            return message.getProdt();
        case (short)-17883: /* cust */
            return message.getCust();
        case (short)-12577: /* custs */
            return message.getCusts();
        case (short)-23746: /* orders */
            return message.getOrders();
        case (short)-24304: /* name */
            return message.getName();
        case (short)-5160: /* usableMargin */
            return message.getUsableMargin();
        case (short)-14690: /* currency */
            return message.getCurrency();
        case (short)-498: /* equity */
            return message.getEquity();
        case (short)24446: /* state */
            return message.getState();
        case (short)-5875: /* boManagerId */
            return message.getBoManagerId();
        case (short)24706: /* accType */
            return message.getAccType();
        case (short)-11423: /* fundAccId */
            return message.getFundAccId();
        case (short)-1911: /* dbAccountId */
            return message.getDbAccountId();
        case (short)-17759: /* wlPartnerId */
            return message.getWlPartnerId();
        case (short)-24529: /* minSwithchToABookMargin */
            return message.getMinSwithchToABookMargin();
        case (short)-15000: /* revokeTimeSec */
            return message.getRevokeTimeSec();
        case (short)19696: /* cumulativePl */
            return message.getCumulativePl();
        // The boolean properties are read through is- getters, and any primitive result is boxed
        // because this method returns Object.
        case (short)6297: /* newbie */
            return message.isNewbie();
        case (short)26482: /* firstPlLevelReached */
            return message.isFirstPlLevelReached();
        case (short)-784: /* blockedOperations */
            return message.getBlockedOperations();
        case (short)-29489: /* synchRequestId */
            return message.getSynchRequestId();
        case (short)-31160: /* userId */
            return message.getUserId();
        case (short)17261: /* requestId */
            return message.getRequestId();
        case (short)9208: /* accountLoginId */
            return message.getAccountLoginId();
        case (short)15729: /* sourceNode */
            return message.getSourceNode();
        case (short)-23478: /* sourceServiceType */
            return message.getSourceServiceType();
        case (short)-28332: /* timestamp */
            return message.getTimestamp();
        case (short)-23568: /* counter */
            return message.getCounter();
        }
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id, and no field of this message is
     * read in a compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, BiAccountData message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the property's type and passes it to the setter chosen by fieldId. A value of
     * the wrong class, such as a String for usableMargin (-5160), throws ClassCastException before
     * the setter runs. An unknown id matches no case and leaves the message unchanged without any
     * error.
     */
    public void setFieldValue(short fieldId, Object value, BiAccountData message) {
        switch (fieldId) {
        case (short)-722: /* prod */
            message.setProd((String)value);
        break;
        case (short)13471: /* prodt */
            message.setProdt((String)value);
        break;
        case (short)-17883: /* cust */
            message.setCust((String)value);
        break;
        case (short)-12577: /* custs */
            message.setCusts((String)value);
        break;
        // The cast to the raw List type accepts a list with any element type; element types are
        // not checked here.
        case (short)-23746: /* orders */
            message.setOrders((List)value);
        break;
        case (short)-24304: /* name */
            message.setName((String)value);
        break;
        case (short)-5160: /* usableMargin */
            message.setUsableMargin((BigDecimal)value);
        break;
        case (short)-14690: /* currency */
            message.setCurrency((String)value);
        break;
        case (short)-498: /* equity */
            message.setEquity((BigDecimal)value);
        break;
        case (short)24446: /* state */
            // The value must already be an AccountState instance; no conversion from a name or a
            // number is done here.
            message.setState((AccountState)value);
        break;
        case (short)-5875: /* boManagerId */
            message.setBoManagerId((String)value);
        break;
        case (short)24706: /* accType */
            message.setAccType((String)value);
        break;
        case (short)-11423: /* fundAccId */
            message.setFundAccId((String)value);
        break;
        case (short)-1911: /* dbAccountId */
            message.setDbAccountId((Long)value);
        break;
        case (short)-17759: /* wlPartnerId */
            message.setWlPartnerId((Long)value);
        break;
        case (short)-24529: /* minSwithchToABookMargin */
            message.setMinSwithchToABookMargin((BigDecimal)value);
        break;
        case (short)-15000: /* revokeTimeSec */
            message.setRevokeTimeSec((Long)value);
        break;
        case (short)19696: /* cumulativePl */
            message.setCumulativePl((BigDecimal)value);
        break;
        // The cast to Boolean lets null through, so what happens to a null value depends on the
        // parameter type of the setter.
        case (short)6297: /* newbie */
            message.setNewbie((Boolean)value);
        break;
        case (short)26482: /* firstPlLevelReached */
            message.setFirstPlLevelReached((Boolean)value);
        break;
        case (short)-784: /* blockedOperations */
            message.setBlockedOperations((List)value);
        break;
        case (short)-29489: /* synchRequestId */
            message.setSynchRequestId((Long)value);
        break;
        case (short)-31160: /* userId */
            message.setUserId((String)value);
        break;
        case (short)17261: /* requestId */
            message.setRequestId((String)value);
        break;
        case (short)9208: /* accountLoginId */
            message.setAccountLoginId((String)value);
        break;
        case (short)15729: /* sourceNode */
            message.setSourceNode((String)value);
        break;
        case (short)-23478: /* sourceServiceType */
            message.setSourceServiceType((String)value);
        break;
        case (short)-28332: /* timestamp */
            message.setTimestamp((Long)value);
        break;
        case (short)-23568: /* counter */
            message.setCounter((Long)value);
        break;
        }
    }

    /**
     * The switch has no cases, so the compressed bytes are dropped for every id and the message is
     * not touched.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, BiAccountData message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty BiAccountData, the kind of object that setFieldValue writes properties
     * into.
     */
    public BiAccountData createNewInstance() {
        return new BiAccountData();
    }

    /**
     * No field takes the lazy-decoding path, so the bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, BiAccountData message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, which matches the empty setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, BiAccountData message) {
        switch (fieldId) {
        }
        return null;
    }
}
