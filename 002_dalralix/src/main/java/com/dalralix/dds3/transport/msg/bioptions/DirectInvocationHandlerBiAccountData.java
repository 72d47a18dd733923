/*
 * Maps the 26 fields of a BiAccountData to short ids and moves values between those ids and the
 * message's accessors. init registers the name, id and type of each field through addField, and
 * getFieldValue and setFieldValue switch on exactly those 26 ids. Field types mix String, Long and
 * BigDecimal with the AccountState type from the types package and a raw List for orders. The
 * compressed and lazy-decoding hooks have no cases, so they return null or do nothing for every
 * id.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerBiAccountData
    extends DirectInvocationHandler<BiAccountData>
{

    private static final long serialVersionUID = 221999998274034364L;

    /**
     * prod (-722) and prodt (13471) use the same ids as in the BalanceContainerTransaction
     * handler, and currency (-14690) matches BiAccountBonusInfo. The last eight registrations are
     * the shared set that each handler here ends with, from synchRequestId (-29489) to counter
     * (-23568).
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("prod", ((short) -722), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("prodt", ((short) 13471), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("cust", ((short) -17883), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("custs", ((short) -12577), String.class);
        addField(fieldInfo);
        // Registered with the raw List class, so the registration carries no element type.
        fieldInfo = new FieldInfo<>("orders", ((short) -23746), List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("name", ((short) -24304), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("usableMargin", ((short) -5160), BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("currency", ((short) -14690), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("equity", ((short) -498), BigDecimal.class);
        addField(fieldInfo);
        // state uses AccountState, and setFieldValue casts to exactly this type for id 24446.
        fieldInfo = new FieldInfo<>("state", ((short) 24446), AccountState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("boManagerId", ((short) -5875), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accType", ((short) 24706), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("fundAccId", ((short) -11423), String.class);
        addField(fieldInfo);
        // dbAccountId, wlPartnerId and revokeTimeSec are registered as boxed Long, and
        // setFieldValue casts them to Long.
        fieldInfo = new FieldInfo<>("dbAccountId", ((short) -1911), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("wlPartnerId", ((short) -17759), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("minSwithchToABookMargin", ((short) -24529), BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("revokeTimeSec", ((short) -15000), Long.class);
        addField(fieldInfo);
        // cumulativePl, like usableMargin, equity and minSwithchToABookMargin, is carried as
        // BigDecimal and needs a BigDecimal value on write.
        fieldInfo = new FieldInfo<>("cumulativePl", ((short) 19696), BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", ((short) -29489), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", ((short) -31160), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", ((short) 17261), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", ((short) 9208), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", ((short) 15729), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", ((short) -23478), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", ((short) -28332), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", ((short) -23568), Long.class);
        addField(fieldInfo);
    }

    /**
     * Calls the getter that matches the id and returns its value as Object. The cases run in
     * ascending id order, from -31160 up to 24706, but the order has no effect on which case
     * matches.
     */
    public Object getFieldValue(short fieldId, BiAccountData message) {
        switch (fieldId) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -24529:
                return message.getMinSwithchToABookMargin();
            case -24304:
                return message.getName();
            case -23746:
                return message.getOrders();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -17883:
                return message.getCust();
            case -17759:
                return message.getWlPartnerId();
            case -15000:
                return message.getRevokeTimeSec();
            case -14690:
                return message.getCurrency();
            case -12577:
                return message.getCusts();
            case -11423:
                return message.getFundAccId();
            case -5875:
                return message.getBoManagerId();
            case -5160:
                return message.getUsableMargin();
            case -1911:
                return message.getDbAccountId();
            case -722:
                return message.getProd();
            case -498:
                return message.getEquity();
            case 9208:
                return message.getAccountLoginId();
            case 13471:
                return message.getProdt();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 19696:
                return message.getCumulativePl();
            case 24446:
                return message.getState();
            case 24706:
                return message.getAccType();
            // Ids that are not among the 26 registered give null rather than an error.
            default:
                return null;
        }
    }

    /**
     * No field is compressed, so every id gives null.
     */
    public byte[] getCompressedFieldValue(short fieldId, BiAccountData message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts the value to the field's registered type before each setter call. Example: id 24446
     * with an AccountState value calls setState with it, while a String for the same id throws
     * ClassCastException. A null value passes every cast and reaches the setter as null.
     */
    public void setFieldValue(short fieldId, Object fieldValue, BiAccountData message) {
        switch (fieldId) {
            case -31160:
                message.setUserId(((String) fieldValue));
                break;
            case -29489:
                message.setSynchRequestId(((Long) fieldValue));
                break;
            case -28332:
                message.setTimestamp(((Long) fieldValue));
                break;
            case -24529:
                message.setMinSwithchToABookMargin(((BigDecimal) fieldValue));
                break;
            case -24304:
                message.setName(((String) fieldValue));
                break;
            case -23746:
                // The raw List cast only checks that the value is a List. Element types are not
                // checked here, so a list of any elements reaches setOrders.
                message.setOrders(((List) fieldValue));
                break;
            case -23568:
                message.setCounter(((Long) fieldValue));
                break;
            case -23478:
                message.setSourceServiceType(((String) fieldValue));
                break;
            case -17883:
                message.setCust(((String) fieldValue));
                break;
            case -17759:
                message.setWlPartnerId(((Long) fieldValue));
                break;
            case -15000:
                message.setRevokeTimeSec(((Long) fieldValue));
                break;
            case -14690:
                message.setCurrency(((String) fieldValue));
                break;
            case -12577:
                message.setCusts(((String) fieldValue));
                break;
            case -11423:
                message.setFundAccId(((String) fieldValue));
                break;
            case -5875:
                message.setBoManagerId(((String) fieldValue));
                break;
            case -5160:
                message.setUsableMargin(((BigDecimal) fieldValue));
                break;
            case -1911:
                message.setDbAccountId(((Long) fieldValue));
                break;
            case -722:
                message.setProd(((String) fieldValue));
                break;
            case -498:
                message.setEquity(((BigDecimal) fieldValue));
                break;
            case 9208:
                message.setAccountLoginId(((String) fieldValue));
                break;
            case 13471:
                message.setProdt(((String) fieldValue));
                break;
            case 15729:
                message.setSourceNode(((String) fieldValue));
                break;
            case 17261:
                message.setRequestId(((String) fieldValue));
                break;
            case 19696:
                message.setCumulativePl(((BigDecimal) fieldValue));
                break;
            case 24446:
                message.setState(((AccountState) fieldValue));
                break;
            case 24706:
                message.setAccType(((String) fieldValue));
                break;
            // Unknown ids are ignored and leave the message unchanged.
            default:
                return;
        }
    }

    /**
     * Compressed bytes are discarded for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, BiAccountData message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns a new instance with no fields set, ready for setFieldValue.
     */
    public BiAccountData createNewInstance() {
        return new BiAccountData();
    }

    /**
     * No lazily decoded fields, so bytes for any id are ignored.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, BiAccountData message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, since no field keeps undecoded bytes.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, BiAccountData message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
