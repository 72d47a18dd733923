/*
 * Maps each field of an OrderMessage to a fixed short id, then reads or writes that field when
 * given only the id. init registers 73 fields, each with its name, id and Java class.
 * getFieldValue and setFieldValue each use one switch on the same ids to reach the matching getter
 * or setter. The ids start at -32768 and rise by one in registration order, and the three tables
 * must agree entry for entry. The two compressed-value hooks have empty switches, so no field
 * takes that path. createNewInstance supplies the empty message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.CustRejectReason;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Binds the generic handler to OrderMessage. Every lookup and update below therefore receives an
 * OrderMessage, and createNewInstance must return that type.
 */
public class DirectInvocationHandlerOrderMessage extends DirectInvocationHandler<OrderMessage>{
        /**
         * Fixed version id used by Java serialization. Changing it stops instances serialized
         * under the old value from deserializing against this class.
         */
        private static final long serialVersionUID = 221999998664221239L;

        /**
         * Builds the field table by calling addField once per field, in ascending id order from
         * -32768 to -32696. That gives 73 entries: -32696 minus -32768 is 72, plus one. Each id
         * here must be the same constant used by the matching case in getFieldValue and
         * setFieldValue. A new field should take the next id, -32695, and be added in all three
         * places. If one place is missed, the field is registered but never read or written, or
         * handled by the switches but never registered.
         */
        @Override
        public void init() {
            // A single reusable local. Each FieldInfo is passed to addField right after it is
            // built, so pointing fi at the next object does not change the one already added.
            FieldInfo<?> fi;
            // The first id is Short.MIN_VALUE. The (short) cast is needed because the literal is
            // an int, and every later id is exactly one higher than the one before it.
            fi = new FieldInfo<String>("orderId", (short)-32768, String.class);
            addField(fi);
            fi = new FieldInfo<String>("rootOrderId", (short)-32767, String.class);
            addField(fi);
            fi = new FieldInfo<String>("instrument", (short)-32766, String.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("amount", (short)-32765, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<OrderSide>("side", (short)-32764, OrderSide.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("priceLimit", (short)-32763, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("priceTrailingLimit", (short)-32762, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("priceStop", (short)-32761, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("priceClient", (short)-32760, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("priceClientInitial", (short)-32759, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<String>("orderGroupId", (short)-32758, String.class);
            addField(fi);
            fi = new FieldInfo<OrderDirection>("direction", (short)-32757, OrderDirection.class);
            addField(fi);
            fi = new FieldInfo<StopDirection>("stopDirection", (short)-32756, StopDirection.class);
            addField(fi);
            // The flag fields use Boolean as the type argument but boolean.class, the primitive
            // class literal, as the class argument. Whatever their is-prefixed getters return is
            // handed back as Object by getFieldValue.
            fi = new FieldInfo<Boolean>("oco", (short)-32755, boolean.class);
            addField(fi);
            // One of only two registrations with a fourth constructor argument, here
            // OrderState.CREATED. The other is managerType with ManagerType.TRADER.
            fi = new FieldInfo<OrderState>("state", (short)-32754, OrderState.class, OrderState.CREATED);
            addField(fi);
            // Registered with the raw List class, so no element type is recorded. setFieldValue
            // likewise casts to raw List, and that cast does not check the elements.
            fi = new FieldInfo<List>("trades", (short)-32753, List.class);
            addField(fi);
            fi = new FieldInfo<CustRejectReason>("rejectReason", (short)-32752, CustRejectReason.class);
            addField(fi);
            fi = new FieldInfo<String>("notes", (short)-32751, String.class);
            addField(fi);
            fi = new FieldInfo<Long>("execTimeoutMillis", (short)-32750, Long.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("placeOffer", (short)-32749, boolean.class);
            addField(fi);
            fi = new FieldInfo<String>("parentOrderId", (short)-32748, String.class);
            addField(fi);
            // Date fields are cast to java.util.Date in setFieldValue, so a subclass instance such
            // as java.sql.Timestamp passes the cast unchanged.
            fi = new FieldInfo<Date>("createdDate", (short)-32747, Date.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("mcOrder", (short)-32746, boolean.class);
            addField(fi);
            fi = new FieldInfo<String>("executionSeqTime", (short)-32745, String.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("trailingStop", (short)-32744, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<String>("externalSysId", (short)-32743, String.class);
            addField(fi);
            fi = new FieldInfo<String>("strategyId", (short)-32742, String.class);
            addField(fi);
            fi = new FieldInfo<String>("ifdParentOrderId", (short)-32741, String.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("rollover", (short)-32740, boolean.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("pricePosOpen", (short)-32739, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<String>("clientId", (short)-32738, String.class);
            addField(fi);
            fi = new FieldInfo<String>("origOrdGrId", (short)-32737, String.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("origAmount", (short)-32736, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("fillOrKill", (short)-32735, boolean.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("feedCommission", (short)-32734, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("feedCommissionBid", (short)-32733, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("feedCommissionAsk", (short)-32732, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("priceOpen", (short)-32731, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("immediateOrCancel", (short)-32730, boolean.class);
            addField(fi);
            fi = new FieldInfo<String>("executorId", (short)-32729, String.class);
            addField(fi);
            fi = new FieldInfo<String>("sessionId", (short)-32728, String.class);
            addField(fi);
            fi = new FieldInfo<String>("signalId", (short)-32727, String.class);
            addField(fi);
            fi = new FieldInfo<String>("internalId", (short)-32726, String.class);
            addField(fi);
            fi = new FieldInfo<String>("externalId", (short)-32725, String.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("orderCommission", (short)-32724, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<Date>("platfTime", (short)-32723, Date.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("platfBid", (short)-32722, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("platfAsk", (short)-32721, BigDecimal.class);
            addField(fi);
            // strategyType is the only Integer field. Its value is cast to Integer on write, so a
            // Long passed for id -32720 throws ClassCastException.
            fi = new FieldInfo<Integer>("strategyType", (short)-32720, Integer.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("convPip", (short)-32719, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("execAmount", (short)-32718, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("execPrice", (short)-32717, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<Date>("routerExecTime", (short)-32716, Date.class);
            addField(fi);
            fi = new FieldInfo<String>("accCcy", (short)-32715, String.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("trailSLandTP", (short)-32714, boolean.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("bestBid", (short)-32713, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<BigDecimal>("bestAsk", (short)-32712, BigDecimal.class);
            addField(fi);
            fi = new FieldInfo<Long>("checkTime", (short)-32711, Long.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("init", (short)-32710, boolean.class);
            addField(fi);
            fi = new FieldInfo<String>("tag", (short)-32709, String.class);
            addField(fi);
            fi = new FieldInfo<String>("internalIp", (short)-32708, String.class);
            addField(fi);
            fi = new FieldInfo<String>("externalIp", (short)-32707, String.class);
            addField(fi);
            fi = new FieldInfo<String>("platform", (short)-32706, String.class);
            addField(fi);
            fi = new FieldInfo<String>("managerId", (short)-32705, String.class);
            addField(fi);
            // The second field with a fourth argument. Its id, -32704, must match the managerType
            // cases in both switches below.
            fi = new FieldInfo<ManagerType>("managerType", (short)-32704, ManagerType.class, ManagerType.TRADER);
            addField(fi);
            fi = new FieldInfo<Long>("ts", (short)-32703, Long.class);
            addField(fi);
            fi = new FieldInfo<Long>("synchRequestId", (short)-32702, Long.class);
            addField(fi);
            fi = new FieldInfo<String>("userId", (short)-32701, String.class);
            addField(fi);
            fi = new FieldInfo<String>("requestId", (short)-32700, String.class);
            addField(fi);
            fi = new FieldInfo<String>("accountLoginId", (short)-32699, String.class);
            addField(fi);
            fi = new FieldInfo<String>("sourceNode", (short)-32698, String.class);
            addField(fi);
            fi = new FieldInfo<String>("sourceServiceType", (short)-32697, String.class);
            addField(fi);
            // The last registered field, at -32696. The next free id is -32695.
            fi = new FieldInfo<Long>("timestamp", (short)-32696, Long.class);
            addField(fi);
        }

        /**
         * Returns the chosen field's current value as Object. Any id without a case, such as
         * -32695 or a positive number, leaves the switch and yields null. Callers cannot tell that
         * result apart from a field whose value is itself null.
         */
        @Override
        public Object getFieldValue(short fieldId, OrderMessage message) {
            // A switch on a short accepts these int case constants because each lies inside the
            // short range, -32768 to 32767.
            switch (fieldId) {
                // For example, an id of (short)-32768 lands here and returns the order id. The
                // last case, -32768 + 72 = -32696, returns timestamp.
                case -32768:
                    return message.getOrderId();
                case -32767:
                    return message.getRootOrderId();
                case -32766:
                    return message.getInstrument();
                case -32765:
                    return message.getAmount();
                case -32764:
                    return message.getSide();
                case -32763:
                    return message.getPriceLimit();
                case -32762:
                    return message.getPriceTrailingLimit();
                case -32761:
                    return message.getPriceStop();
                case -32760:
                    return message.getPriceClient();
                case -32759:
                    return message.getPriceClientInitial();
                case -32758:
                    return message.getOrderGroupId();
                case -32757:
                    return message.getDirection();
                case -32756:
                    return message.getStopDirection();
                case -32755:
                    return message.isOco();
                case -32754:
                    return message.getState();
                // The list returned by the getter is passed straight back, with no copy made here.
                case -32753:
                    return message.getTrades();
                case -32752:
                    return message.getRejectReason();
                case -32751:
                    return message.getNotes();
                case -32750:
                    return message.getExecTimeoutMillis();
                case -32749:
                    return message.isPlaceOffer();
                case -32748:
                    return message.getParentOrderId();
                case -32747:
                    return message.getCreatedDate();
                case -32746:
                    return message.isMcOrder();
                case -32745:
                    return message.getExecutionSeqTime();
                case -32744:
                    return message.getTrailingStop();
                case -32743:
                    return message.getExternalSysId();
                case -32742:
                    return message.getStrategyId();
                case -32741:
                    return message.getIfdParentOrderId();
                case -32740:
                    return message.isRollover();
                case -32739:
                    return message.getPricePosOpen();
                case -32738:
                    return message.getClientId();
                case -32737:
                    return message.getOrigOrdGrId();
                case -32736:
                    return message.getOrigAmount();
                case -32735:
                    return message.isFillOrKill();
                case -32734:
                    return message.getFeedCommission();
                case -32733:
                    return message.getFeedCommissionBid();
                case -32732:
                    return message.getFeedCommissionAsk();
                case -32731:
                    return message.getPriceOpen();
                case -32730:
                    return message.isImmediateOrCancel();
                case -32729:
                    return message.getExecutorId();
                case -32728:
                    return message.getSessionId();
                case -32727:
                    return message.getSignalId();
                case -32726:
                    return message.getInternalId();
                case -32725:
                    return message.getExternalId();
                case -32724:
                    return message.getOrderCommission();
                case -32723:
                    return message.getPlatfTime();
                case -32722:
                    return message.getPlatfBid();
                case -32721:
                    return message.getPlatfAsk();
                case -32720:
                    return message.getStrategyType();
                case -32719:
                    return message.getConvPip();
                case -32718:
                    return message.getExecAmount();
                case -32717:
                    return message.getExecPrice();
                case -32716:
                    return message.getRouterExecTime();
                case -32715:
                    return message.getAccCcy();
                case -32714:
                    return message.isTrailSLandTP();
                case -32713:
                    return message.getBestBid();
                case -32712:
                    return message.getBestAsk();
                case -32711:
                    return message.getCheckTime();
                case -32710:
                    return message.isInit();
                case -32709:
                    return message.getTag();
                case -32708:
                    return message.getInternalIp();
                case -32707:
                    return message.getExternalIp();
                case -32706:
                    return message.getPlatform();
                case -32705:
                    return message.getManagerId();
                case -32704:
                    return message.getManagerType();
                case -32703:
                    return message.getTs();
                case -32702:
                    return message.getSynchRequestId();
                case -32701:
                    return message.getUserId();
                case -32700:
                    return message.getRequestId();
                case -32699:
                    return message.getAccountLoginId();
                case -32698:
                    return message.getSourceNode();
                case -32697:
                    return message.getSourceServiceType();
                case -32696:
                    return message.getTimestamp();
            }
            // Reached only for an id that matches none of the cases above.
            return null;
        }

        /**
         * No field here is stored in compressed form. The switch has no cases, so this returns
         * null for every id.
         */
        @Override
        public byte[] getCompressedFieldValue(short fieldId, OrderMessage message) {
            switch (fieldId) {
            }
            return null;
        }

        /**
         * Casts value to the chosen field's declared type and passes it to that field's setter. A
         * null value passes every reference cast and reaches the setter as null. A value of the
         * wrong type throws ClassCastException before the setter is called, so that field keeps
         * its previous value. An id with no case is ignored without error.
         */
        @Override
        public void setFieldValue(short fieldId, Object value, OrderMessage message) {
            // Each case ends with break. Without it, control would fall into the next case and
            // call the next setter with a value cast to the wrong type.
            switch (fieldId) {
            case -32768:
                message.setOrderId((String)value);
                break;
            case -32767:
                message.setRootOrderId((String)value);
                break;
            case -32766:
                message.setInstrument((String)value);
                break;
            case -32765:
                // Amount, price and commission fields are cast to BigDecimal. A Double fails the
                // cast and is not converted.
                message.setAmount((BigDecimal)value);
                break;
            case -32764:
                message.setSide((OrderSide)value);
                break;
            case -32763:
                message.setPriceLimit((BigDecimal)value);
                break;
            case -32762:
                message.setPriceTrailingLimit((BigDecimal)value);
                break;
            case -32761:
                message.setPriceStop((BigDecimal)value);
                break;
            case -32760:
                message.setPriceClient((BigDecimal)value);
                break;
            case -32759:
                message.setPriceClientInitial((BigDecimal)value);
                break;
            case -32758:
                message.setOrderGroupId((String)value);
                break;
            case -32757:
                message.setDirection((OrderDirection)value);
                break;
            case -32756:
                message.setStopDirection((StopDirection)value);
                break;
            case -32755:
                message.setOco((Boolean)value);
                break;
            case -32754:
                message.setState((OrderState)value);
                break;
            case -32753:
                // A raw List cast accepts any List, whatever its elements are.
                message.setTrades((List)value);
                break;
            case -32752:
                message.setRejectReason((CustRejectReason)value);
                break;
            case -32751:
                message.setNotes((String)value);
                break;
            case -32750:
                // execTimeoutMillis, checkTime, ts, synchRequestId and timestamp are all cast to
                // Long. A boxed Integer, such as 5 instead of 5L, throws ClassCastException.
                message.setExecTimeoutMillis((Long)value);
                break;
            case -32749:
                message.setPlaceOffer((Boolean)value);
                break;
            case -32748:
                message.setParentOrderId((String)value);
                break;
            case -32747:
                message.setCreatedDate((Date)value);
                break;
            case -32746:
                message.setMcOrder((Boolean)value);
                break;
            case -32745:
                message.setExecutionSeqTime((String)value);
                break;
            case -32744:
                message.setTrailingStop((BigDecimal)value);
                break;
            case -32743:
                message.setExternalSysId((String)value);
                break;
            case -32742:
                message.setStrategyId((String)value);
                break;
            case -32741:
                message.setIfdParentOrderId((String)value);
                break;
            case -32740:
                message.setRollover((Boolean)value);
                break;
            case -32739:
                message.setPricePosOpen((BigDecimal)value);
                break;
            case -32738:
                message.setClientId((String)value);
                break;
            case -32737:
                message.setOrigOrdGrId((String)value);
                break;
            case -32736:
                message.setOrigAmount((BigDecimal)value);
                break;
            case -32735:
                message.setFillOrKill((Boolean)value);
                break;
            case -32734:
                message.setFeedCommission((BigDecimal)value);
                break;
            case -32733:
                message.setFeedCommissionBid((BigDecimal)value);
                break;
            case -32732:
                message.setFeedCommissionAsk((BigDecimal)value);
                break;
            case -32731:
                message.setPriceOpen((BigDecimal)value);
                break;
            case -32730:
                message.setImmediateOrCancel((Boolean)value);
                break;
            case -32729:
                message.setExecutorId((String)value);
                break;
            case -32728:
                message.setSessionId((String)value);
                break;
            case -32727:
                message.setSignalId((String)value);
                break;
            case -32726:
                message.setInternalId((String)value);
                break;
            case -32725:
                message.setExternalId((String)value);
                break;
            case -32724:
                message.setOrderCommission((BigDecimal)value);
                break;
            case -32723:
                message.setPlatfTime((Date)value);
                break;
            case -32722:
                message.setPlatfBid((BigDecimal)value);
                break;
            case -32721:
                message.setPlatfAsk((BigDecimal)value);
                break;
            case -32720:
                message.setStrategyType((Integer)value);
                break;
            case -32719:
                message.setConvPip((BigDecimal)value);
                break;
            case -32718:
                message.setExecAmount((BigDecimal)value);
                break;
            case -32717:
                message.setExecPrice((BigDecimal)value);
                break;
            case -32716:
                message.setRouterExecTime((Date)value);
                break;
            case -32715:
                message.setAccCcy((String)value);
                break;
            case -32714:
                message.setTrailSLandTP((Boolean)value);
                break;
            case -32713:
                message.setBestBid((BigDecimal)value);
                break;
            case -32712:
                message.setBestAsk((BigDecimal)value);
                break;
            case -32711:
                message.setCheckTime((Long)value);
                break;
            case -32710:
                message.setInit((Boolean)value);
                break;
            case -32709:
                message.setTag((String)value);
                break;
            case -32708:
                message.setInternalIp((String)value);
                break;
            case -32707:
                message.setExternalIp((String)value);
                break;
            case -32706:
                message.setPlatform((String)value);
                break;
            case -32705:
                message.setManagerId((String)value);
                break;
            case -32704:
                // Casts to ManagerType for id -32704, which must stay aligned with the managerType
                // registration in init.
                message.setManagerType((ManagerType)value);
                break;
            case -32703:
                message.setTs((Long)value);
                break;
            case -32702:
                message.setSynchRequestId((Long)value);
                break;
            case -32701:
                message.setUserId((String)value);
                break;
            case -32700:
                message.setRequestId((String)value);
                break;
            case -32699:
                message.setAccountLoginId((String)value);
                break;
            case -32698:
                message.setSourceNode((String)value);
                break;
            case -32697:
                message.setSourceServiceType((String)value);
                break;
            case -32696:
                message.setTimestamp((Long)value);
                break;
            }
        }

        /**
         * The switch has no cases, so a byte array passed for any id is discarded and the message
         * is left as it was.
         */
        @Override
        public void setCompressedFieldValue(short fieldId, byte[] value, OrderMessage message) {
            switch (fieldId) {
            }
        }

        /**
         * Supplies an empty OrderMessage for setFieldValue to fill. Each call creates a separate
         * object, so two decoded messages are never the same instance.
         */
        @Override
        public OrderMessage createNewInstance() {
            return new OrderMessage();
        }
    }
