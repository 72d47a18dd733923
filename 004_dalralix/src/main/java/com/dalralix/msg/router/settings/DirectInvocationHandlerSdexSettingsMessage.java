/*
 * Gives callers that hold only a short field id typed read and write access to the properties of
 * an SdexSettingsMessage. init registers one FieldInfo per property, pairing a name, a short id
 * and a Java type. getFieldValue and setFieldValue switch on those same ids and call the matching
 * getter or setter directly. The ids in init and the case labels in both switches must stay in
 * step: a field that is registered but has no case reads as null and ignores writes. The
 * compressed and lazy-decoding hooks match no id, so they return null or do nothing.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Being typed to SdexSettingsMessage, every get and set method receives the concrete message and
 * calls its accessors directly; only the value argument v needs a cast.
 */
public class DirectInvocationHandlerSdexSettingsMessage extends DirectInvocationHandler<SdexSettingsMessage> {

    /**
     * When a handler instance is deserialized, Java serialization checks this value, and a
     * mismatch makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 222000000393059068L;

    /**
     * Registers 55 descriptors through addField, in the same order that both switches list their
     * cases. Each id is an int literal cast to short, and every value lies within -32768..32767,
     * so the cast keeps it unchanged and it compares equal to the matching case label.
     */
    public void init() {
        // One local is reused for every descriptor, and each descriptor is passed to addField
        // before the next assignment replaces it.
        FieldInfo<?> fi;
        // String fields such as accountId pass through getFieldValue and setFieldValue as they
        // are, with no parsing or validation in this handler.
        fi = new FieldInfo("accountId", (short)16969, String.class);
        this.addField(fi);
        // Registered as BigDecimal.class, so setFieldValue for id 10133 needs a BigDecimal; a
        // Double or a String there throws ClassCastException.
        fi = new FieldInfo("randomSleepageOfTradeUSD", (short)10133, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("marketPlaceName", (short)-14757, String.class);
        this.addField(fi);
        fi = new FieldInfo("marketPlaceNameWL", (short)930, String.class);
        this.addField(fi);
        // Booleans are registered as primitive boolean.class but travel through getFieldValue and
        // setFieldValue as Boolean objects, because both methods work with Object.
        fi = new FieldInfo("combinedMarketPlaceEnabled", (short)-22298, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("combinedMarketPlaceName", (short)28870, String.class);
        this.addField(fi);
        fi = new FieldInfo("locked", (short)8863, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("sdExPriceTrailingUsd", (short)11519, BigDecimal.class);
        this.addField(fi);
        // This is long.class, unlike the boxed Long.class used for synchRequestId, timestamp and
        // counter. For id 16560, setFieldValue casts to Long, so passing Integer.valueOf(500)
        // throws ClassCastException even though 500 fits in a long.
        fi = new FieldInfo("exposureResetDelay", (short)16560, long.class);
        this.addField(fi);
        // int fields are exchanged as Integer objects; passing 3L for id -30290 fails the
        // (Integer) cast in setFieldValue.
        fi = new FieldInfo("slippage1EnableOrdersCount", (short)-30290, int.class);
        this.addField(fi);
        fi = new FieldInfo("marketAggregationCount", (short)-29159, int.class);
        this.addField(fi);
        fi = new FieldInfo("useFeedSnapshotOnFirstExecution", (short)12761, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("extendedDelayCountTrigger", (short)-29864, int.class);
        this.addField(fi);
        fi = new FieldInfo("slippage1", (short)7934, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("marketAggregationEnabled", (short)6667, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("extendedDelayValueMs", (short)16054, long.class);
        this.addField(fi);
        fi = new FieldInfo("exposureSharingPriority", (short)-14662, int.class);
        this.addField(fi);
        fi = new FieldInfo("enabledExposureSharing", (short)29524, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("slippage2", (short)-6906, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("slippage2EnableOrdersCount", (short)-19530, int.class);
        this.addField(fi);
        fi = new FieldInfo("autoDayModeSwitch", (short)-25714, boolean.class);
        this.addField(fi);
        // dayModeFrom and dayModeTo are plain Strings; nothing here checks their format or that
        // one comes before the other.
        fi = new FieldInfo("dayModeFrom", (short)30193, String.class);
        this.addField(fi);
        fi = new FieldInfo("dayModeTo", (short)9486, String.class);
        this.addField(fi);
        fi = new FieldInfo("confirmingTicksCount", (short)-8615, int.class);
        this.addField(fi);
        fi = new FieldInfo("maxTradeForRestrictedUsers", (short)17307, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("minRemainingAmountForRestrictedUsers", (short)21745, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("correctionForPriceBetterThenZL", (short)13654, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("correctionForPriceBetterThenZLEnabled", (short)10670, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("specialExecutionForSmallSlippageEnabled", (short)-25206, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("extendedDelayForOneExecutor", (short)17847, long.class);
        this.addField(fi);
        fi = new FieldInfo("extendedDelayForTwoExecutors", (short)12936, long.class);
        this.addField(fi);
        fi = new FieldInfo("extendedDelayForThreeExecutors", (short)-18949, long.class);
        this.addField(fi);
        fi = new FieldInfo("checkForArbitrageExecutorsEnabled", (short)2307, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("checkForArbitrageExecutorsCount", (short)2097, int.class);
        this.addField(fi);
        fi = new FieldInfo("longDelayCheckEnabled", (short)-9038, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("worstPriceExecutionPercent", (short)28459, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("worstPriceExecutionPercentForOthers", (short)-26374, BigDecimal.class);
        this.addField(fi);
        // wlPartnerIds and clientUserIds are each a single String; this handler does not interpret
        // any list structure inside them.
        fi = new FieldInfo("wlPartnerIds", (short)-31665, String.class);
        this.addField(fi);
        fi = new FieldInfo("clientUserIds", (short)-8033, String.class);
        this.addField(fi);
        fi = new FieldInfo("requiredExecutionSlippage", (short)11253, BigDecimal.class);
        this.addField(fi);
        fi = new FieldInfo("afterExecutionCheckInterval", (short)-1898, long.class);
        this.addField(fi);
        fi = new FieldInfo("allowPartialFillTradeWhenInstrumentLocked", (short)-5295, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("unchained", (short)908, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("oldPendingOrdersProcessing", (short)25748, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("oldPendingOrdersExtendedDelay", (short)-383, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("extendedDelayForArbitrage", (short)-9001, long.class);
        this.addField(fi);
        fi = new FieldInfo("priceChangePercentForSpecialExecution", (short)14673, BigDecimal.class);
        this.addField(fi);
        // The last eight registrations, synchRequestId through counter, use the same names, ids
        // and types in the UpdateSettingsCommand and UpdateSettingsResult handlers. So id -29489
        // means synchRequestId for all three message types.
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the current value of the field with the given id, and any primitive result is
     * autoboxed because the method returns Object. A null result comes both from an unknown id and
     * from a field whose value is null, so null alone does not tell the two apart. Each case
     * returns, so none falls through to the next.
     */
    @Override
    public Object getFieldValue(short id, SdexSettingsMessage message) {
        switch (id) {
          case 16969: {
              return message.getAccountId();
          }

          case 10133: {
              return message.getRandomSleepageOfTradeUSD();
          }

          case -14757: {
              return message.getMarketPlaceName();
          }

          case 930: {
              return message.getMarketPlaceNameWL();
          }

          // Example: getFieldValue((short)-22298, m) lands here, and the result of
          // isCombinedMarketPlaceEnabled comes back as a Boolean object.
          case -22298: {
              return message.isCombinedMarketPlaceEnabled();
          }

          case 28870: {
              return message.getCombinedMarketPlaceName();
          }

          case 8863: {
              return message.isLocked();
          }

          case 11519: {
              return message.getSdExPriceTrailingUsd();
          }

          case 16560: {
              return message.getExposureResetDelay();
          }

          // An int result for id -30290 comes back as an Integer, so a caller that casts it to
          // Long gets ClassCastException.
          case -30290: {
              return message.getSlippage1EnableOrdersCount();
          }

          case -29159: {
              return message.getMarketAggregationCount();
          }

          case 12761: {
              return message.isUseFeedSnapshotOnFirstExecution();
          }

          case -29864: {
              return message.getExtendedDelayCountTrigger();
          }

          case 7934: {
              return message.getSlippage1();
          }

          case 6667: {
              return message.isMarketAggregationEnabled();
          }

          case 16054: {
              return message.getExtendedDelayValueMs();
          }

          case -14662: {
              return message.getExposureSharingPriority();
          }

          case 29524: {
              return message.isEnabledExposureSharing();
          }

          case -6906: {
              return message.getSlippage2();
          }

          case -19530: {
              return message.getSlippage2EnableOrdersCount();
          }

          case -25714: {
              return message.isAutoDayModeSwitch();
          }

          case 30193: {
              return message.getDayModeFrom();
          }

          case 9486: {
              return message.getDayModeTo();
          }

          case -8615: {
              return message.getConfirmingTicksCount();
          }

          case 17307: {
              return message.getMaxTradeForRestrictedUsers();
          }

          case 21745: {
              return message.getMinRemainingAmountForRestrictedUsers();
          }

          case 13654: {
              return message.getCorrectionForPriceBetterThenZL();
          }

          case 10670: {
              return message.isCorrectionForPriceBetterThenZLEnabled();
          }

          case -25206: {
              return message.isSpecialExecutionForSmallSlippageEnabled();
          }

          case 17847: {
              return message.getExtendedDelayForOneExecutor();
          }

          case 12936: {
              return message.getExtendedDelayForTwoExecutors();
          }

          case -18949: {
              return message.getExtendedDelayForThreeExecutors();
          }

          case 2307: {
              return message.isCheckForArbitrageExecutorsEnabled();
          }

          case 2097: {
              return message.getCheckForArbitrageExecutorsCount();
          }

          case -9038: {
              return message.isLongDelayCheckEnabled();
          }

          case 28459: {
              return message.getWorstPriceExecutionPercent();
          }

          case -26374: {
              return message.getWorstPriceExecutionPercentForOthers();
          }

          case -31665: {
              return message.getWlPartnerIds();
          }

          case -8033: {
              return message.getClientUserIds();
          }

          case 11253: {
              return message.getRequiredExecutionSlippage();
          }

          case -1898: {
              return message.getAfterExecutionCheckInterval();
          }

          case -5295: {
              return message.isAllowPartialFillTradeWhenInstrumentLocked();
          }

          case 908: {
              return message.isUnchained();
          }

          case 25748: {
              return message.isOldPendingOrdersProcessing();
          }

          case -383: {
              return message.isOldPendingOrdersExtendedDelay();
          }

          case -9001: {
              return message.getExtendedDelayForArbitrage();
          }

          case 14673: {
              return message.getPriceChangePercentForSpecialExecution();
          }

          // The shared header fields start here, with case labels identical to those in the other
          // two handlers' switches.
          case -29489: {
              return message.getSynchRequestId();
          }

          case -31160: {
              return message.getUserId();
          }

          case 17261: {
              return message.getRequestId();
          }

          case 9208: {
              return message.getAccountLoginId();
          }

          case 15729: {
              return message.getSourceNode();
          }

          case -23478: {
              return message.getSourceServiceType();
          }

          case -28332: {
              return message.getTimestamp();
          }

          case -23568: {
              return message.getCounter();
          }

        }
        // Reached only when no case matched; an unknown id is not reported as an error.
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id, including each id registered in
     * init.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, SdexSettingsMessage message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Writes v into the field with the given id after casting it to that field's boxed or
     * reference type, and ignores an unknown id without error. If v is of the wrong class, the
     * cast throws ClassCastException before the setter runs, so the message keeps its previous
     * value for that field.
     */
    @Override
    public void setFieldValue(short id, Object v, SdexSettingsMessage message) {
        // Every case ends with break. Without it, control would fall into the next case, which
        // casts the same v to another type and either fails or overwrites an unrelated field.
        switch (id) {
          case 16969: {
              message.setAccountId((String) v);
              break;
          }

          case 10133: {
              message.setRandomSleepageOfTradeUSD((BigDecimal) v);
              break;
          }

          case -14757: {
              message.setMarketPlaceName((String) v);
              break;
          }

          case 930: {
              message.setMarketPlaceNameWL((String) v);
              break;
          }

          // Example: setFieldValue((short)-22298, Boolean.TRUE, m) casts v to Boolean and calls
          // setCombinedMarketPlaceEnabled. A null v passes the (Boolean) cast itself.
          case -22298: {
              message.setCombinedMarketPlaceEnabled((Boolean) v);
              break;
          }

          case 28870: {
              message.setCombinedMarketPlaceName((String) v);
              break;
          }

          case 8863: {
              message.setLocked((Boolean) v);
              break;
          }

          case 11519: {
              message.setSdExPriceTrailingUsd((BigDecimal) v);
              break;
          }

          // Needs a Long, matching the long.class registration for id 16560; an Integer of the
          // same numeric value is rejected by the cast.
          case 16560: {
              message.setExposureResetDelay((Long) v);
              break;
          }

          case -30290: {
              message.setSlippage1EnableOrdersCount((Integer) v);
              break;
          }

          case -29159: {
              message.setMarketAggregationCount((Integer) v);
              break;
          }

          case 12761: {
              message.setUseFeedSnapshotOnFirstExecution((Boolean) v);
              break;
          }

          case -29864: {
              message.setExtendedDelayCountTrigger((Integer) v);
              break;
          }

          // BigDecimal values are cast and passed on without rounding or range checks, so a zero
          // or negative slippage reaches the message as given.
          case 7934: {
              message.setSlippage1((BigDecimal) v);
              break;
          }

          case 6667: {
              message.setMarketAggregationEnabled((Boolean) v);
              break;
          }

          case 16054: {
              message.setExtendedDelayValueMs((Long) v);
              break;
          }

          case -14662: {
              message.setExposureSharingPriority((Integer) v);
              break;
          }

          case 29524: {
              message.setEnabledExposureSharing((Boolean) v);
              break;
          }

          case -6906: {
              message.setSlippage2((BigDecimal) v);
              break;
          }

          case -19530: {
              message.setSlippage2EnableOrdersCount((Integer) v);
              break;
          }

          case -25714: {
              message.setAutoDayModeSwitch((Boolean) v);
              break;
          }

          // Any String, including an empty one, is stored as given; no time format is enforced at
          // this point.
          case 30193: {
              message.setDayModeFrom((String) v);
              break;
          }

          case 9486: {
              message.setDayModeTo((String) v);
              break;
          }

          case -8615: {
              message.setConfirmingTicksCount((Integer) v);
              break;
          }

          case 17307: {
              message.setMaxTradeForRestrictedUsers((BigDecimal) v);
              break;
          }

          case 21745: {
              message.setMinRemainingAmountForRestrictedUsers((BigDecimal) v);
              break;
          }

          case 13654: {
              message.setCorrectionForPriceBetterThenZL((BigDecimal) v);
              break;
          }

          case 10670: {
              message.setCorrectionForPriceBetterThenZLEnabled((Boolean) v);
              break;
          }

          case -25206: {
              message.setSpecialExecutionForSmallSlippageEnabled((Boolean) v);
              break;
          }

          case 17847: {
              message.setExtendedDelayForOneExecutor((Long) v);
              break;
          }

          case 12936: {
              message.setExtendedDelayForTwoExecutors((Long) v);
              break;
          }

          case -18949: {
              message.setExtendedDelayForThreeExecutors((Long) v);
              break;
          }

          case 2307: {
              message.setCheckForArbitrageExecutorsEnabled((Boolean) v);
              break;
          }

          case 2097: {
              message.setCheckForArbitrageExecutorsCount((Integer) v);
              break;
          }

          case -9038: {
              message.setLongDelayCheckEnabled((Boolean) v);
              break;
          }

          case 28459: {
              message.setWorstPriceExecutionPercent((BigDecimal) v);
              break;
          }

          case -26374: {
              message.setWorstPriceExecutionPercentForOthers((BigDecimal) v);
              break;
          }

          // The partner id list arrives as one String and is stored without splitting.
          case -31665: {
              message.setWlPartnerIds((String) v);
              break;
          }

          case -8033: {
              message.setClientUserIds((String) v);
              break;
          }

          case 11253: {
              message.setRequiredExecutionSlippage((BigDecimal) v);
              break;
          }

          case -1898: {
              message.setAfterExecutionCheckInterval((Long) v);
              break;
          }

          case -5295: {
              message.setAllowPartialFillTradeWhenInstrumentLocked((Boolean) v);
              break;
          }

          case 908: {
              message.setUnchained((Boolean) v);
              break;
          }

          case 25748: {
              message.setOldPendingOrdersProcessing((Boolean) v);
              break;
          }

          case -383: {
              message.setOldPendingOrdersExtendedDelay((Boolean) v);
              break;
          }

          case -9001: {
              message.setExtendedDelayForArbitrage((Long) v);
              break;
          }

          case 14673: {
              message.setPriceChangePercentForSpecialExecution((BigDecimal) v);
              break;
          }

          // From here the cases write the eight shared header fields, with the same ids and casts
          // as in the other two handlers.
          case -29489: {
              message.setSynchRequestId((Long) v);
              break;
          }

          case -31160: {
              message.setUserId((String) v);
              break;
          }

          case 17261: {
              message.setRequestId((String) v);
              break;
          }

          case 9208: {
              message.setAccountLoginId((String) v);
              break;
          }

          case 15729: {
              message.setSourceNode((String) v);
              break;
          }

          case -23478: {
              message.setSourceServiceType((String) v);
              break;
          }

          // timestamp is registered as Long.class, so v must be a Long; an Integer timestamp
          // throws ClassCastException.
          case -28332: {
              message.setTimestamp((Long) v);
              break;
          }

          case -23568: {
              message.setCounter((Long) v);
              break;
          }

        }
    }

    /**
     * Matches no id, so every call leaves the message untouched and the bytes in v are not used.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] v, SdexSettingsMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns a new message. Any field not later written through setFieldValue keeps whatever
     * value the SdexSettingsMessage constructor gives it.
     */
    @Override
    public SdexSettingsMessage createNewInstance() {
        return new SdexSettingsMessage();
    }

    /**
     * Has no cases, so the bytes passed for any id are discarded and the message is not changed.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] v, SdexSettingsMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id, because the switch has no cases.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, SdexSettingsMessage message) {
        switch (id) {
        }
        return null;
    }
}
