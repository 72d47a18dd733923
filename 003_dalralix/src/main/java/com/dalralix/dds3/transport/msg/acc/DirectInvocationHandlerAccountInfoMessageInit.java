/*
 * Binds each of the 54 properties of an AccountInfoMessageInit to a short id, so the
 * DirectInvocationHandler base can read and write them by id. The first 31 ids, -32768 to -32738,
 * cover settings, limits, commission values, modes and client collections. The last 23 reuse the
 * property names of the AccountInfoMessage handler, but with ids shifted up by 31, so each handler
 * keeps its own id space. init registers the FieldInfo entries, getFieldValue and setFieldValue
 * dispatch on the same ids, and createNewInstance provides the empty target. No property is
 * compressed.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suppresses the generic-type warnings raised by the raw Map, Set and List types used in init and
 * setFieldValue; it covers the whole class.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerAccountInfoMessageInit extends DirectInvocationHandler<AccountInfoMessageInit> {

    /**
     * Serialization version for this handler class; altering it makes earlier serialized handler
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 222000001934602170L;

    /** {@inheritDoc} */
    @Override
    public void init() {

        // A single reused local: each FieldInfo is passed to addField before the next assignment
        // replaces it.
        FieldInfo<?> field;
    
        // Ids begin at Short.MIN_VALUE (-32768) and increase by one per registration in this
        // order, reaching -32715 for timestamp, 54 ids in all. Every id registered here must match
        // the case label for the same property in getFieldValue and setFieldValue. Inserting a
        // field in the middle without renumbering all the cases after it would route values to the
        // wrong accessors.
        field = new FieldInfo<Map>("clientSettings", (short) -32768, Map.class);
        addField(field);
    
        // positionIds, like clientIds and clients further down, is registered with a raw
        // collection class, so only the container type is recorded, not the element type.
        field = new FieldInfo<Set>("positionIds", (short) -32767, Set.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("comVol", (short) -32766, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("comPip", (short) -32765, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("comPipPerc", (short) -32764, BigDecimal.class);
        addField(field);
    
        // Flags such as miniFx are registered with the primitive boolean.class, while counts and
        // modes such as maxGroups use Integer.class. The class given to FieldInfo is the only type
        // information recorded for each property.
        field = new FieldInfo<Boolean>("miniFx", (short) -32763, boolean.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("minAmount", (short) -32762, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("maxAmount", (short) -32761, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("mcEquityLimit", (short) -32760, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<Integer>("mcLeverageUse", (short) -32759, Integer.class);
        addField(field);
    
        field = new FieldInfo<Integer>("weekendLeverage", (short) -32758, Integer.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("useExternal", (short) -32757, boolean.class);
        addField(field);
    
        field = new FieldInfo<Integer>("maxGroups", (short) -32756, Integer.class);
        addField(field);
    
        field = new FieldInfo<Integer>("maxOrders", (short) -32755, Integer.class);
        addField(field);
    
        // The mode properties (mcMode, marginMode, executionMode) are carried as plain Integer
        // values; no enum type is recorded for them here.
        field = new FieldInfo<Integer>("mcMode", (short) -32754, Integer.class);
        addField(field);
    
        field = new FieldInfo<Integer>("marginMode", (short) -32753, Integer.class);
        addField(field);
    
        field = new FieldInfo<Integer>("executionMode", (short) -32752, Integer.class);
        addField(field);
    
        field = new FieldInfo<List>("clients", (short) -32751, List.class);
        addField(field);
    
        field = new FieldInfo<Set>("clientIds", (short) -32750, Set.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("fxcmAccountReset", (short) -32749, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<Integer>("executorType", (short) -32748, Integer.class);
        addField(field);
    
        field = new FieldInfo<Integer>("wlPartnerId", (short) -32747, Integer.class);
        addField(field);
    
        field = new FieldInfo<Integer>("feedCommissionMapId", (short) -32746, Integer.class);
        addField(field);
    
        // feedCommissionMapId and feedCommissionMap are separate properties with separate ids,
        // -32746 and -32745; setting one through setFieldValue does not touch the other.
        field = new FieldInfo<Map>("feedCommissionMap", (short) -32745, Map.class);
        addField(field);
    
        field = new FieldInfo<String>("wlTimes", (short) -32744, String.class);
        addField(field);
    
        field = new FieldInfo<String>("orderGroupIdPrefix", (short) -32743, String.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("contest", (short) -32742, boolean.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("locked", (short) -32741, boolean.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("mergeDenied", (short) -32740, boolean.class);
        addField(field);
    
        field = new FieldInfo<String>("marginExt", (short) -32739, String.class);
        addField(field);
    
        field = new FieldInfo<Integer>("expMapId", (short) -32738, Integer.class);
        addField(field);
    
        // name is registered at -32737 here, not -32768 as in
        // DirectInvocationHandlerAccountInfoMessage, because it follows the 31 ids above: -32768 +
        // 31 = -32737. Ids are therefore meaningful only together with the handler that defines
        // them.
        field = new FieldInfo<String>("name", (short) -32737, String.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("balance", (short) -32736, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<String>("currency", (short) -32735, String.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("equity", (short) -32734, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("baseEquity", (short) -32733, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("usableMargin", (short) -32732, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<Integer>("leverage", (short) -32731, Integer.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("global", (short) -32730, boolean.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("feedCommision", (short) -32729, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("pl", (short) -32728, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("comm", (short) -32727, BigDecimal.class);
        addField(field);
    
        // state is typed as AccountState, the same class used by the other handler; setFieldValue
        // casts to it directly.
        field = new FieldInfo<AccountState>("state", (short) -32726, AccountState.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("onQuote", (short) -32725, boolean.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("executor", (short) -32724, boolean.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("noMc", (short) -32723, boolean.class);
        addField(field);
    
        field = new FieldInfo<Map>("instrQuote", (short) -32722, Map.class);
        addField(field);
    
        field = new FieldInfo<Long>("synchRequestId", (short) -32721, Long.class);
        addField(field);
    
        field = new FieldInfo<String>("userId", (short) -32720, String.class);
        addField(field);
    
        field = new FieldInfo<String>("requestId", (short) -32719, String.class);
        addField(field);
    
        field = new FieldInfo<String>("accountLoginId", (short) -32718, String.class);
        addField(field);
    
        field = new FieldInfo<String>("sourceNode", (short) -32717, String.class);
        addField(field);
    
        field = new FieldInfo<String>("sourceServiceType", (short) -32716, String.class);
        addField(field);
    
        // timestamp holds the last id, -32715; a new property would take -32714 and needs a
        // matching case in both getFieldValue and setFieldValue.
        field = new FieldInfo<Long>("timestamp", (short) -32715, Long.class);
        addField(field);
    }

    /** {@inheritDoc} */
    @Override
    public Object getFieldValue(short fieldId, AccountInfoMessageInit object) {
        // Each case returns the getter result for the property registered under that id; for
        // example, -32749 reads the account reset value and -32737 reads getName().
        switch (fieldId) {
            case -32768:
                return object.getClientSettings();
            case -32767:
                return object.getPositionIds();
            case -32766:
                return object.getComVol();
            case -32765:
                return object.getComPip();
            case -32764:
                return object.getComPipPerc();
            case -32763:
                return object.isMiniFx();
            case -32762:
                return object.getMinAmount();
            case -32761:
                return object.getMaxAmount();
            case -32760:
                return object.getMcEquityLimit();
            case -32759:
                return object.getMcLeverageUse();
            case -32758:
                return object.getWeekendLeverage();
            case -32757:
                return object.isUseExternal();
            case -32756:
                return object.getMaxGroups();
            case -32755:
                return object.getMaxOrders();
            case -32754:
                return object.getMcMode();
            case -32753:
                return object.getMarginMode();
            case -32752:
                return object.getExecutionMode();
            case -32751:
                return object.getClients();
            case -32750:
                return object.getClientIds();
            case -32749:
                return object.getFxcmAccountReset();
            case -32748:
                return object.getExecutorType();
            case -32747:
                return object.getWlPartnerId();
            case -32746:
                return object.getFeedCommissionMapId();
            case -32745:
                return object.getFeedCommissionMap();
            case -32744:
                return object.getWlTimes();
            case -32743:
                return object.getOrderGroupIdPrefix();
            case -32742:
                return object.isContest();
            case -32741:
                return object.isLocked();
            case -32740:
                return object.isMergeDenied();
            case -32739:
                return object.getMarginExt();
            case -32738:
                return object.getExpMapId();
            // From here on, the cases mirror the AccountInfoMessage handler's getters in the same
            // order, each at its id plus 31.
            case -32737:
                return object.getName();
            case -32736:
                return object.getBalance();
            case -32735:
                return object.getCurrency();
            case -32734:
                return object.getEquity();
            case -32733:
                return object.getBaseEquity();
            case -32732:
                return object.getUsableMargin();
            case -32731:
                return object.getLeverage();
            case -32730:
                return object.isGlobal();
            case -32729:
                return object.getFeedCommision();
            case -32728:
                return object.getPl();
            case -32727:
                return object.getComm();
            case -32726:
                return object.getState();
            case -32725:
                return object.isOnQuote();
            case -32724:
                return object.isExecutor();
            case -32723:
                return object.isNoMc();
            case -32722:
                return object.getInstrQuote();
            case -32721:
                return object.getSynchRequestId();
            case -32720:
                return object.getUserId();
            case -32719:
                return object.getRequestId();
            case -32718:
                return object.getAccountLoginId();
            case -32717:
                return object.getSourceNode();
            case -32716:
                return object.getSourceServiceType();
            case -32715:
                return object.getTimestamp();
            // Any id outside -32768 to -32715 returns null, which looks the same to a caller as a
            // registered property whose value is null.
            default:
                return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AccountInfoMessageInit object) {
        // No property in this handler is compressed, so every id falls through to the default
        // branch and returns null.
        switch (fieldId) {
            default:
                return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, AccountInfoMessageInit object) {
        // Unknown ids match no case, and since there is no default branch the object is left
        // untouched without any error. Each cast throws ClassCastException if fieldValue's runtime
        // type differs from the class registered in init, while null passes every cast unchanged.
        switch (fieldId) {
            case -32768:
                object.setClientSettings((Map)(fieldValue));
                break;
            case -32767:
                // The raw Set cast accepts a set of any element type; the elements are not checked
                // here.
                object.setPositionIds((Set)(fieldValue));
                break;
            case -32766:
                object.setComVol((BigDecimal)(fieldValue));
                break;
            case -32765:
                object.setComPip((BigDecimal)(fieldValue));
                break;
            case -32764:
                object.setComPipPerc((BigDecimal)(fieldValue));
                break;
            case -32763:
                object.setMiniFx((Boolean)(fieldValue));
                break;
            case -32762:
                object.setMinAmount((BigDecimal)(fieldValue));
                break;
            case -32761:
                object.setMaxAmount((BigDecimal)(fieldValue));
                break;
            case -32760:
                object.setMcEquityLimit((BigDecimal)(fieldValue));
                break;
            case -32759:
                object.setMcLeverageUse((Integer)(fieldValue));
                break;
            case -32758:
                object.setWeekendLeverage((Integer)(fieldValue));
                break;
            case -32757:
                object.setUseExternal((Boolean)(fieldValue));
                break;
            case -32756:
                object.setMaxGroups((Integer)(fieldValue));
                break;
            case -32755:
                object.setMaxOrders((Integer)(fieldValue));
                break;
            case -32754:
                object.setMcMode((Integer)(fieldValue));
                break;
            case -32753:
                object.setMarginMode((Integer)(fieldValue));
                break;
            case -32752:
                object.setExecutionMode((Integer)(fieldValue));
                break;
            case -32751:
                // clients is cast to a raw List, so element types are not checked at this point.
                object.setClients((List)(fieldValue));
                break;
            case -32750:
                object.setClientIds((Set)(fieldValue));
                break;
            case -32749:
                object.setFxcmAccountReset((BigDecimal)(fieldValue));
                break;
            case -32748:
                object.setExecutorType((Integer)(fieldValue));
                break;
            case -32747:
                object.setWlPartnerId((Integer)(fieldValue));
                break;
            case -32746:
                object.setFeedCommissionMapId((Integer)(fieldValue));
                break;
            case -32745:
                // As with the other map-valued properties, the raw cast accepts any map, whatever
                // its key and value types.
                object.setFeedCommissionMap((Map)(fieldValue));
                break;
            case -32744:
                object.setWlTimes((String)(fieldValue));
                break;
            case -32743:
                object.setOrderGroupIdPrefix((String)(fieldValue));
                break;
            case -32742:
                object.setContest((Boolean)(fieldValue));
                break;
            case -32741:
                object.setLocked((Boolean)(fieldValue));
                break;
            case -32740:
                object.setMergeDenied((Boolean)(fieldValue));
                break;
            case -32739:
                object.setMarginExt((String)(fieldValue));
                break;
            case -32738:
                object.setExpMapId((Integer)(fieldValue));
                break;
            case -32737:
                // Cases from -32737 onward set the properties that AccountInfoMessageInit shares
                // by name with AccountInfoMessage, each at its own id shifted by 31 from that
                // handler.
                object.setName((String)(fieldValue));
                break;
            case -32736:
                object.setBalance((BigDecimal)(fieldValue));
                break;
            case -32735:
                object.setCurrency((String)(fieldValue));
                break;
            case -32734:
                object.setEquity((BigDecimal)(fieldValue));
                break;
            case -32733:
                object.setBaseEquity((BigDecimal)(fieldValue));
                break;
            case -32732:
                object.setUsableMargin((BigDecimal)(fieldValue));
                break;
            case -32731:
                object.setLeverage((Integer)(fieldValue));
                break;
            case -32730:
                object.setGlobal((Boolean)(fieldValue));
                break;
            case -32729:
                object.setFeedCommision((BigDecimal)(fieldValue));
                break;
            case -32728:
                object.setPl((BigDecimal)(fieldValue));
                break;
            case -32727:
                object.setComm((BigDecimal)(fieldValue));
                break;
            case -32726:
                // A value of any other type under id -32726 fails this cast with
                // ClassCastException.
                object.setState((AccountState)(fieldValue));
                break;
            case -32725:
                object.setOnQuote((Boolean)(fieldValue));
                break;
            case -32724:
                object.setExecutor((Boolean)(fieldValue));
                break;
            case -32723:
                object.setNoMc((Boolean)(fieldValue));
                break;
            case -32722:
                object.setInstrQuote((Map)(fieldValue));
                break;
            case -32721:
                object.setSynchRequestId((Long)(fieldValue));
                break;
            case -32720:
                object.setUserId((String)(fieldValue));
                break;
            case -32719:
                object.setRequestId((String)(fieldValue));
                break;
            case -32718:
                object.setAccountLoginId((String)(fieldValue));
                break;
            case -32717:
                object.setSourceNode((String)(fieldValue));
                break;
            case -32716:
                object.setSourceServiceType((String)(fieldValue));
                break;
            case -32715:
                // A value under -32715 must be a Long or null; an Integer, for example, fails this
                // cast.
                object.setTimestamp((Long)(fieldValue));
                break;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, AccountInfoMessageInit object) {
        // The empty switch drops compressed bytes for every id, consistent with
        // getCompressedFieldValue, which never produces any.
        switch (fieldId) {
        }
    }

    /** {@inheritDoc} */
    @Override
    public AccountInfoMessageInit createNewInstance() {
        // Each call builds a new AccountInfoMessageInit, so setFieldValue writes into one instance
        // never appear in another.
        return new AccountInfoMessageInit();
    }
}
