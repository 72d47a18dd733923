/*
 * Holds a set of account settings as a message object that extends AccountInfoMessageInit with
 * fund, broker, rounding, ratio and flag fields. Instances are filled through setters or
 * duplicated through the copy constructor, which gives the copy its own lists and map but shares
 * the immutable values. equals and hashCode go field by field over this class's state after the
 * parent's, and they compare BigDecimal fields by numeric value so that a different scale alone
 * does not make two messages unequal. toString prints this class's fields and then the inherited
 * ones read through accessors. toString(int) builds the same text while tracking a shrinking
 * character budget, then cuts the result to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotation names DirectInvocationHandlerAccountInfoMessageLoad as the handler for this type.
 * That class is referenced without an import, so it has to stay in this same package for this line
 * to compile.
 */
@DirectHandler(DirectInvocationHandlerAccountInfoMessageLoad.class)
public class AccountInfoMessageLoad extends AccountInfoMessageInit {

    /**
     * Java serialization checks this value when it reads a stream, so changing it makes streams
     * written with the old value unreadable by this class.
     */
    private static final long serialVersionUID = 111000000682785861L;

    /**
     * This field is nullable, like every boxed and reference field here. When it is null, equals
     * treats it as equal only to another null, hashCode adds zero for it and both toString
     * variants leave it out.
     */
    private String fundAccountId;
    private Integer fundRatio;
    /**
     * This list starts empty, so a freshly built message never holds null here.
     * setExecutorBlackList can still store null, and the copy constructor, equals, hashCode and
     * both toString methods all accept that case.
     */
    private List<String> executorBlackList = new ArrayList<String>();
    private Long sdExecutionDelay;
    /**
     * This is a BigDecimal, so equals compares it with compareTo and hashCode strips trailing
     * zeros first. That way 2.50 and 2.5 count as the same value.
     */
    private BigDecimal sdTrailingUsd;
    private Integer gat;
    private Integer recordCount;
    /**
     * Like executorBlackList, this list starts empty but can be set to null later through its
     * setter.
     */
    private List<String> primeBroker = new ArrayList<String>();
    /**
     * Empty on construction. The copy constructor puts a fresh HashMap here whenever the source
     * map is not null.
     */
    private Map<String, String> accountProperties = new HashMap<String, String>();
    private String wlFund;
    /**
     * A primitive flag that defaults to false. Both toString methods always print it, whether or
     * not it has been set.
     */
    private boolean wlFilter;
    private Integer allowSdex;
    /**
     * This is a primitive, so unlike the boxed fields it has no null state. equals compares it
     * with != and hashCode adds 1 for true and 0 for false.
     */
    private boolean fullReload ;
    private String fundRatiosExt ;
    private Integer roundScale;
    /**
     * Compared by numeric value in equals, the same way as sdTrailingUsd and lpPammRate.
     */
    private BigDecimal ratioPrecision;
    private boolean currencyExposureCalc;
    private boolean noRollover;
    private Integer managementType;
    private String lpPamm;
    private BigDecimal lpPammRate;

    /**
     * Added last in the copy constructor, equals, hashCode and toString. It is printed before any
     * inherited field.
     */
    private boolean pop;

    /**
     * Leaves every boxed field null and every boolean false. The two lists and the map still start
     * empty because of their field initializers.
     */
    public AccountInfoMessageLoad() {
    }

    /**
     * Builds a copy of another message. The lists and the map get new containers, so adding to or
     * removing from the copy's collections does not touch the source's. Strings, boxed numbers and
     * BigDecimals are immutable, so the copy shares those references directly.
     */
    public AccountInfoMessageLoad(AccountInfoMessageLoad object) {
        // Java requires the parent constructor call to come first. The source is passed on
        // unchanged, and this constructor then copies only the fields declared in this class.
        super(object);
        this.fundAccountId = object.fundAccountId;
        this.fundRatio = object.fundRatio;
        // When the source list is null, this branch is skipped and the copy keeps the empty list
        // from the field initializer. A source with a null blacklist therefore yields a copy with
        // an empty one.
        if (object.executorBlackList != null)
            this.executorBlackList = new ArrayList<String>(object.executorBlackList);

        // Long and BigDecimal instances cannot change, so sharing them with the source keeps the
        // two messages independent.
        this.sdExecutionDelay = object.sdExecutionDelay;
        this.sdTrailingUsd = object.sdTrailingUsd;
        this.gat = object.gat;
        this.recordCount = object.recordCount;
        // The same null rule as executorBlackList applies: a null source leaves the copy with its
        // initial empty list.
        if (object.primeBroker != null) {
            this.primeBroker = new ArrayList<String>(object.primeBroker);
        }

        // A null source map leaves the initializer's empty map in place. Otherwise a new HashMap
        // is created and filled with putAll, which gives the same contents as a copy constructor.
        // The String keys and values are shared, which is fine because strings are immutable.
        if (object.accountProperties != null) {
            this.accountProperties = new HashMap<String, String>();
            this.accountProperties.putAll(object.accountProperties);
        }
        // The remaining fields are all immutable references or primitives, so plain assignment is
        // enough to copy them.
        this.wlFund = object.wlFund;
        this.wlFilter = object.wlFilter;
        this.allowSdex = object.allowSdex;
        this.fullReload = object.fullReload ;
        this.fundRatiosExt = object.fundRatiosExt ;
        this.roundScale = object.roundScale ;
        this.ratioPrecision = object.ratioPrecision ;
        this.currencyExposureCalc = object.currencyExposureCalc;
        this.noRollover = object.noRollover;
        this.managementType = object.managementType;
        this.lpPamm = object.lpPamm;
        this.lpPammRate = object.lpPammRate;

        this.pop = object.pop;
    }

    public String getFundAccountId() {
        return fundAccountId;
    }

    public void setFundAccountId(String fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    public Integer getFundRatio() {
        return fundRatio;
    }

    public void setFundRatio(Integer fundRatio) {
        this.fundRatio = fundRatio;
    }

    /**
     * Returns the stored list itself. Anything a caller adds or removes through it changes this
     * message and therefore its equals and hashCode results.
     */
    public List<String> getExecutorBlackList() {
        return executorBlackList;
    }

    /**
     * Stores the given reference without copying it, and null is accepted. Later changes the
     * caller makes to that list show up in this message.
     */
    public void setExecutorBlackList(List<String> executorBlackList) {
        this.executorBlackList = executorBlackList;
    }

    public Long getSdExecutionDelay() {
        return sdExecutionDelay;
    }

    public void setSdExecutionDelay(Long sdExecutionDelay) {
        this.sdExecutionDelay = sdExecutionDelay;
    }

    /**
     * Returns the value with its original scale, for example 2.50 rather than 2.5. Only this
     * class's equals and hashCode ignore that scale.
     */
    public BigDecimal getSdTrailingUsd() {
        return sdTrailingUsd;
    }

    public void setSdTrailingUsd(BigDecimal sdTrailingUsd) {
        this.sdTrailingUsd = sdTrailingUsd;
    }

    public Integer getGat() {
        return gat;
    }

    public void setGat(Integer gat) {
        this.gat = gat;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public List<String> getPrimeBroker() {
        return primeBroker;
    }

    public void setPrimeBroker(List<String> primeBroker) {
        this.primeBroker = primeBroker;
    }

    /**
     * Returns the live map, so putting entries into the result changes this message.
     */
    public Map<String, String> getAccountProperties() {
        return accountProperties;
    }

    /**
     * Keeps the caller's map as is, null included, with no copy.
     */
    public void setAccountProperties(Map<String, String> accountProperties) {
        this.accountProperties = accountProperties;
    }

    public String getWlFund() {
        return wlFund;
    }

    public void setWlFund(String wlFund) {
        this.wlFund = wlFund;
    }

    public boolean isWlFilter() {
        return wlFilter;
    }

    public void setWlFilter(boolean wlFilter) {
        this.wlFilter = wlFilter;
    }

    public Integer getAllowSdex() {
        return allowSdex;
    }

    public void setAllowSdex(Integer allowSdex) {
        this.allowSdex = allowSdex;
    }

    public boolean isFullReload() {
        return fullReload;
    }

    public void setFullReload(boolean fullReload) {
        this.fullReload = fullReload;
    }

    public String getFundRatiosExt() {
        return fundRatiosExt;
    }

    public void setFundRatiosExt(String fundRatiosExt) {
        this.fundRatiosExt = fundRatiosExt;
    }

    public Integer getRoundScale() {
        return roundScale;
    }

    public void setRoundScale(Integer roundScale) {
        this.roundScale = roundScale;
    }

    public BigDecimal getRatioPrecision() {
        return ratioPrecision;
    }

    public void setRatioPrecision(BigDecimal ratioPrecision) {
        this.ratioPrecision = ratioPrecision;
    }

    public boolean isCurrencyExposureCalc() {
        return currencyExposureCalc;
    }

    public void setCurrencyExposureCalc(boolean currencyExposureCalc) {
        this.currencyExposureCalc = currencyExposureCalc;
    }

    public boolean isNoRollover() {
        return noRollover;
    }

    public void setNoRollover(boolean noRollover) {
        this.noRollover = noRollover;
    }

    public Integer getManagementType() {
        return managementType;
    }

    public void setManagementType(Integer managementType) {
        this.managementType = managementType;
    }

    public String getLpPamm() {
        return lpPamm;
    }

    public void setLpPamm(String lpPamm) {
        this.lpPamm = lpPamm;
    }

    public BigDecimal getLpPammRate() {
        return lpPammRate;
    }

    public void setLpPammRate(BigDecimal lpPammRate) {
        this.lpPammRate = lpPammRate;
    }

    public boolean isPop() {
        return pop;
    }

    public void setPop(boolean pop) {
        this.pop = pop;
    }

    /**
     * Two messages are equal only if the parent's state matches and then every field declared here
     * matches. The checks stop at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof returns false for null, so equals(null) returns false without reaching the
        // casts. Instances of subclasses also get past this check.
        if (!(o instanceof AccountInfoMessageLoad)) return false;
        // The parent's comparison runs before any field here is read, so a difference in inherited
        // state ends the check early.
        if (!super.equals(o)) return false;

        AccountInfoMessageLoad that = (AccountInfoMessageLoad) o;

        // Null-safe comparison: two nulls are equal, and one null against one value is unequal.
        // For example, a null fundAccountId against "A1" returns false from the right-hand branch.
        if (fundAccountId != null ? !fundAccountId.equals(that.fundAccountId) : that.fundAccountId != null) return false;
        if (fundRatio != null ? !fundRatio.equals(that.fundRatio) : that.fundRatio != null) return false;
        // List.equals depends on order, so ["x","y"] and ["y","x"] are not equal. A null list does
        // not equal an empty one.
        if (executorBlackList != null ? !executorBlackList.equals(that.executorBlackList) : that.executorBlackList != null)
            return false;
        if (sdExecutionDelay != null ? !sdExecutionDelay.equals(that.sdExecutionDelay) : that.sdExecutionDelay != null)
            return false;
        // Uses compareTo instead of BigDecimal.equals so that only the value counts. 1.50 against
        // 1.5 gives compareTo 0, so they match here, while BigDecimal.equals would reject them
        // because their scales differ.
        if (sdTrailingUsd != null ? (that.sdTrailingUsd == null || sdTrailingUsd.compareTo(that.sdTrailingUsd) != 0) : that.sdTrailingUsd != null)
            return false;
        if (gat != null ? !gat.equals(that.gat) : that.gat != null) return false;
        if (recordCount != null ? !recordCount.equals(that.recordCount) : that.recordCount != null) return false;
        if (primeBroker != null ? !primeBroker.equals(that.primeBroker) : that.primeBroker != null) return false;
        // Map.equals compares entries without regard to iteration order, so two maps that got the
        // same entries in a different order are still equal.
        if (accountProperties != null ? !accountProperties.equals(that.accountProperties) : that.accountProperties != null)
            return false;
        if (wlFund != null ? !wlFund.equals(that.wlFund) : that.wlFund != null) return false;
        // Primitive flags are compared directly, with no null handling needed.
        if (wlFilter != that.wlFilter) return false;
        if (allowSdex != null ? !allowSdex.equals(that.allowSdex) : that.allowSdex != null) return false;
        if (fullReload != that.fullReload) return false;
        if (fundRatiosExt != null ? !fundRatiosExt.equals(that.fundRatiosExt) : that.fundRatiosExt != null)
            return false;
        if (roundScale != null ? !roundScale.equals(that.roundScale) : that.roundScale != null)
            return false;
        // The same value-only comparison as sdTrailingUsd. For example, a precision of 0.010
        // equals one of 0.01.
        if (ratioPrecision != null ? (that.ratioPrecision == null || ratioPrecision.compareTo(that.ratioPrecision) != 0) : that.ratioPrecision != null)
            return false;
        if (currencyExposureCalc != that.currencyExposureCalc) return false;
        if (noRollover != that.noRollover) return false;
        if (managementType != null ? !managementType.equals(that.managementType) : that.managementType != null) return false;
        if (lpPamm != null ? !lpPamm.equals(that.lpPamm) : that.lpPamm != null) return false;
        // The last of the three BigDecimal fields, compared by value in the same way.
        if (lpPammRate != null ? (that.lpPammRate == null || lpPammRate.compareTo(that.lpPammRate) != 0) : that.lpPammRate != null)
            return false;

        if (pop != that.pop) return false;

        return true;
    }

    /**
     * Consistent with equals: any two messages that equals accepts produce the same hash,
     * including messages whose BigDecimal fields differ only in trailing zeros.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the parent's hash, so the inherited state is included in the hash just as
        // equals includes it.
        int result = super.hashCode();
        // Each step multiplies the running result by 31 and then adds the field's hash, with 0 for
        // null. The position of a field therefore affects the total. For example, with a parent
        // hash of 1 and fundAccountId null, result becomes 31 * 1 + 0 = 31.
        result = prime * result + ((fundAccountId == null) ? 0 : fundAccountId.hashCode());
        result = prime * result + ((fundRatio == null) ? 0 : fundRatio.hashCode());
        result = prime * result + ((executorBlackList == null) ? 0 : executorBlackList.hashCode());
        result = prime * result + ((sdExecutionDelay == null) ? 0 : sdExecutionDelay.hashCode());
        // Stripping trailing zeros before hashing lines this up with the compareTo check in
        // equals. Both 1.50 and 1.5 strip to 1.5 with scale 1, so they give the same hash.
        result = prime * result + ((sdTrailingUsd == null) ? 0 : sdTrailingUsd.stripTrailingZeros().hashCode());
        result = prime * result + ((gat == null) ? 0 : gat.hashCode());
        result = prime * result + ((recordCount == null) ? 0 : recordCount.hashCode());
        result = prime * result + ((primeBroker == null) ? 0 : primeBroker.hashCode());
        result = prime * result + ((accountProperties == null) ? 0 : accountProperties.hashCode());
        result = prime * result + ((wlFund == null) ? 0 : wlFund.hashCode());
        // Each boolean contributes 1 for true and 0 for false. If wlFilter is true and the running
        // result is r, the new result is 31 * r + 1.
        result = prime * result + (wlFilter ? 1 : 0);
        result = prime * result + ((allowSdex == null) ? 0 : allowSdex.hashCode());
        result = prime * result + (fullReload ? 1 : 0);
        result = prime * result + ((fundRatiosExt == null) ? 0 : fundRatiosExt.hashCode());
        result = prime * result + ((roundScale == null) ? 0 : roundScale.hashCode());
        // Stripped for the same reason as sdTrailingUsd, so that 0.010 and 0.01 produce the same
        // hash.
        result = prime * result + ((ratioPrecision == null) ? 0 : ratioPrecision.stripTrailingZeros().hashCode());
        result = prime * result + (currencyExposureCalc ? 1 : 0);
        result = prime * result + (noRollover ? 1 : 0);
        result = prime * result + ((managementType == null) ? 0 : managementType.hashCode());
        result = prime * result + ((lpPamm == null) ? 0 : lpPamm.hashCode());
        // This is the last BigDecimal term, normalized like the other two so that it agrees with
        // the value comparison in equals.
        result = prime * result + ((lpPammRate == null) ? 0 : lpPammRate.stripTrailingZeros().hashCode());

        result = prime * result + (pop ? 1 : 0);

        return result;
    }

    /**
     * Builds the full text with no length limit. Null references and boxed values are left out,
     * while every boolean is always written. This class's fields come first and the inherited ones
     * follow through their accessors.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The opening marker, which is matched by the closing ")>" appended at the end.
        sb.append("<AccountInfoMessageLoad(");
        // fundAccountId is the only field written without a leading comma, because it comes first.
        // If it is null, the text after the header starts with a comma.
        if (fundAccountId != null) {
            sb.append("fundAccountId");
            sb.append("=");
            sb.append(objectToString(fundAccountId));
        }
        if (fundRatio != null) {
            // Every entry after the first starts with a comma, so the separators stay correct
            // whichever optional fields are missing.
            sb.append(",");
            sb.append("fundRatio");
            sb.append("=");
            sb.append(objectToString(fundRatio));
        }
        if (executorBlackList != null) {
            sb.append(",");
            sb.append("executorBlackList");
            sb.append("=");
            sb.append(objectToString(executorBlackList));
        }
        if (sdExecutionDelay != null) {
            sb.append(",");
            sb.append("sdExecutionDelay");
            sb.append("=");
            sb.append(objectToString(sdExecutionDelay));
        }
        if (sdTrailingUsd != null) {
            sb.append(",");
            sb.append("sdTrailingUsd");
            sb.append("=");
            sb.append(objectToString(sdTrailingUsd));
        }
        if (gat != null) {
            sb.append(",");
            sb.append("gat");
            sb.append("=");
            sb.append(objectToString(gat));
        }
        if (recordCount != null) {
            sb.append(",");
            sb.append("recordCount");
            sb.append("=");
            sb.append(objectToString(recordCount));
        }
        if (primeBroker != null) {
            sb.append(",");
            sb.append("primeBroker");
            sb.append("=");
            sb.append(objectToString(primeBroker));
        }
        if (accountProperties != null) {
            sb.append(",");
            sb.append("accountProperties");
            sb.append("=");
            sb.append(objectToString(accountProperties));
        }
        if (wlFund != null) {
            sb.append(",");
            sb.append("wlFund");
            sb.append("=");
            sb.append(objectToString(wlFund));
        }
        // wlFilter has no null check because it is a primitive, so the entry is always written.
        sb.append(",");
        sb.append("wlFilter");
        sb.append("=");
        sb.append(objectToString(wlFilter));
        if (allowSdex != null) {
            sb.append(",");
            sb.append("allowSdex");
            sb.append("=");
            sb.append(objectToString(allowSdex));
        }
        sb.append(",");
        sb.append("fullReload");
        sb.append("=");
        // fullReload is always present in the output, including when it is false.
        sb.append(objectToString(fullReload));
        if (fundRatiosExt != null) {
            sb.append(",");
            sb.append("fundRatiosExt");
            sb.append("=");
            sb.append(objectToString(fundRatiosExt));
        }
        if (roundScale != null) {
            sb.append(",");
            sb.append("roundScale");
            sb.append("=");
            sb.append(objectToString(roundScale));
        }
        if (ratioPrecision != null) {
            sb.append(",");
            sb.append("ratioPrecision");
            sb.append("=");
            sb.append(objectToString(ratioPrecision));
        }
        sb.append(",");
        sb.append("currencyExposureCalc");
        sb.append("=");
        // currencyExposureCalc and noRollover are primitives and are always printed.
        sb.append(objectToString(currencyExposureCalc));

        sb.append(",");
        sb.append("noRollover");
        sb.append("=");
        sb.append(objectToString(noRollover));
        if (managementType != null) {
            sb.append(",");
            sb.append("managementType");
            sb.append("=");
            sb.append(objectToString(managementType));
        }
        if (lpPamm != null) {
            sb.append(",");
            sb.append("lpPamm");
            sb.append("=");
            sb.append(objectToString(lpPamm));
        }
        if (lpPammRate != null) {
            sb.append(",");
            sb.append("lpPammRate");
            sb.append("=");
            sb.append(objectToString(lpPammRate));
        }

        sb.append(",");
        sb.append("pop");
        sb.append("=");
        // pop is the last field declared in this class to be printed. Everything after it comes
        // from inherited accessors.
        sb.append(objectToString(pop));

        // Inherited values are read through their getters rather than fields. Each one still
        // follows the same rule: it is printed only if it is not null.
        if (getClientSettings() != null) {
            sb.append(",");
            sb.append("clientSettings");
            sb.append("=");
            sb.append(objectToString(getClientSettings()));
        }
        if (getPositionIds() != null) {
            sb.append(",");
            sb.append("positionIds");
            sb.append("=");
            sb.append(objectToString(getPositionIds()));
        }
        if (getComVol() != null) {
            sb.append(",");
            sb.append("comVol");
            sb.append("=");
            sb.append(objectToString(getComVol()));
        }
        if (getComPip() != null) {
            sb.append(",");
            sb.append("comPip");
            sb.append("=");
            sb.append(objectToString(getComPip()));
        }
        if (getComPipPerc() != null) {
            sb.append(",");
            sb.append("comPipPerc");
            sb.append("=");
            sb.append(objectToString(getComPipPerc()));
        }
        sb.append(",");
        sb.append("miniFx");
        sb.append("=");
        // miniFx comes from a boolean accessor, so it is always printed.
        sb.append(objectToString(isMiniFx()));
        if (getMinAmount() != null) {
            sb.append(",");
            sb.append("minAmount");
            sb.append("=");
            sb.append(objectToString(getMinAmount()));
        }
        if (getMaxAmount() != null) {
            sb.append(",");
            sb.append("maxAmount");
            sb.append("=");
            sb.append(objectToString(getMaxAmount()));
        }
        if (getMcEquityLimit() != null) {
            sb.append(",");
            sb.append("mcEquityLimit");
            sb.append("=");
            sb.append(objectToString(getMcEquityLimit()));
        }
        if (getMcLeverageUse() != null) {
            sb.append(",");
            sb.append("mcLeverageUse");
            sb.append("=");
            sb.append(objectToString(getMcLeverageUse()));
        }
        if (getWeekendLeverage() != null) {
            sb.append(",");
            sb.append("weekendLeverage");
            sb.append("=");
            sb.append(objectToString(getWeekendLeverage()));
        }
        sb.append(",");
        sb.append("useExternal");
        sb.append("=");
        // useExternal is another always-printed boolean between nullable inherited entries.
        sb.append(objectToString(isUseExternal()));
        if (getMaxGroups() != null) {
            sb.append(",");
            sb.append("maxGroups");
            sb.append("=");
            sb.append(objectToString(getMaxGroups()));
        }
        if (getMaxOrders() != null) {
            sb.append(",");
            sb.append("maxOrders");
            sb.append("=");
            sb.append(objectToString(getMaxOrders()));
        }
        if (getMcMode() != null) {
            sb.append(",");
            sb.append("mcMode");
            sb.append("=");
            sb.append(objectToString(getMcMode()));
        }
        if (getMarginMode() != null) {
            sb.append(",");
            sb.append("marginMode");
            sb.append("=");
            sb.append(objectToString(getMarginMode()));
        }
        if (getExecutionMode() != null) {
            sb.append(",");
            sb.append("executionMode");
            sb.append("=");
            sb.append(objectToString(getExecutionMode()));
        }
        if (getClients() != null) {
            sb.append(",");
            sb.append("clients");
            sb.append("=");
            sb.append(objectToString(getClients()));
        }
        if (getClientIds() != null) {
            sb.append(",");
            sb.append("clientIds");
            sb.append("=");
            sb.append(objectToString(getClientIds()));
        }
        if (getFxcmAccountReset() != null) {
            sb.append(",");
            sb.append("fxcmAccountReset");
            sb.append("=");
            sb.append(objectToString(getFxcmAccountReset()));
        }
        if (getExecutorType() != null) {
            sb.append(",");
            sb.append("executorType");
            sb.append("=");
            sb.append(objectToString(getExecutorType()));
        }
        if (getWlPartnerId() != null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(getWlPartnerId()));
        }
        if (getFeedCommissionMapId() != null) {
            sb.append(",");
            sb.append("feedCommissionMapId");
            sb.append("=");
            sb.append(objectToString(getFeedCommissionMapId()));
        }
        if (getFeedCommissionMap() != null) {
            sb.append(",");
            sb.append("feedCommissionMap");
            sb.append("=");
            sb.append(objectToString(getFeedCommissionMap()));
        }
        if (getWlTimes() != null) {
            sb.append(",");
            sb.append("wlTimes");
            sb.append("=");
            sb.append(objectToString(getWlTimes()));
        }
        if (getOrderGroupIdPrefix() != null) {
            sb.append(",");
            sb.append("orderGroupIdPrefix");
            sb.append("=");
            sb.append(objectToString(getOrderGroupIdPrefix()));
        }
        // contest, locked and mergeDenied come from boolean accessors and are written one after
        // another with no null checks.
        sb.append(",");
        sb.append("contest");
        sb.append("=");
        sb.append(objectToString(isContest()));
        sb.append(",");
        sb.append("locked");
        sb.append("=");
        sb.append(objectToString(isLocked()));
        sb.append(",");
        sb.append("mergeDenied");
        sb.append("=");
        sb.append(objectToString(isMergeDenied()));
        if (getExpMapId() != null) {
            sb.append(",");
            sb.append("expMapId");
            sb.append("=");
            sb.append(objectToString(getExpMapId()));
        }
        if (getBaseCcyRnd() != null) {
            sb.append(",");
            sb.append("baseCcyRnd");
            sb.append("=");
            sb.append(objectToString(getBaseCcyRnd()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getMaxNop() != null) {
            sb.append(",");
            sb.append("maxNop");
            sb.append("=");
            sb.append(objectToString(getMaxNop()));
        }
        if (getMaxNopPercent() != null) {
            sb.append(",");
            sb.append("maxNopPercent");
            sb.append("=");
            sb.append(objectToString(getMaxNopPercent()));
        }
        if (getRiskBucketMultiplier() != null) {
            sb.append(",");
            sb.append("riskBucketMultiplier");
            sb.append("=");
            sb.append(objectToString(getRiskBucketMultiplier()));
        }
        if (getBalance() != null) {
            sb.append(",");
            sb.append("balance");
            sb.append("=");
            sb.append(objectToString(getBalance()));
        }
        if (getCurrency() != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(getCurrency()));
        }
        if (getEquity() != null) {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(objectToString(getEquity()));
        }
        if (getBaseEquity() != null) {
            sb.append(",");
            sb.append("baseEquity");
            sb.append("=");
            sb.append(objectToString(getBaseEquity()));
        }
        if (getUsableMargin() != null) {
            sb.append(",");
            sb.append("usableMargin");
            sb.append("=");
            sb.append(objectToString(getUsableMargin()));
        }
        if (getLeverage() != null) {
            sb.append(",");
            sb.append("leverage");
            sb.append("=");
            sb.append(objectToString(getLeverage()));
        }
        // global is always printed. It is followed by the optional state entry and then three more
        // unconditional flags.
        sb.append(",");
        sb.append("global");
        sb.append("=");
        sb.append(objectToString(isGlobal()));
        if (getState() != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(getState()));
        }
        sb.append(",");
        sb.append("onQuote");
        sb.append("=");
        sb.append(objectToString(isOnQuote()));
        sb.append(",");
        sb.append("executor");
        sb.append("=");
        sb.append(objectToString(isExecutor()));
        sb.append(",");
        sb.append("noMc");
        sb.append("=");
        sb.append(objectToString(isNoMc()));
        // The trailing group from accountHash to counter is optional and is printed only for
        // values that are present.
        if (getAccountHash() != null) {
            sb.append(",");
            sb.append("accountHash");
            sb.append("=");
            sb.append(objectToString(getAccountHash()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        // Closes the text opened by the header. The result has no length limit, so long lists or
        // maps come out in full.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString, but with a running budget that starts at the requested
     * limit. Each entry subtracts its label and value lengths, and the remaining budget is passed
     * to objectToString so that nested values can shorten themselves. The final result is never
     * longer than the requested limit.
     */
    @Override
    public String toString(int length) {
        // The original limit is kept because length is used from here on as the decreasing budget.
        // The final truncation has to measure against the untouched value.
        int originalLength = length;
        // A limit of 3 or less returns an empty string rather than a bare ellipsis.
        if (length <= 3) {
            return "";
        }
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<AccountInfoMessageLoad(";
        sb.append(str);
        // Takes off the 24 characters of the header. For example, a limit of 100 is raised by one
        // to 101 and becomes a budget of 77 after this subtraction.
        length = length - str.length();
        if (fundAccountId != null) {
            sb.append("fundAccountId");
            sb.append("=");
            // 14 is the 13 letters of fundAccountId plus the equals sign. As the first entry it
            // has no comma to subtract.
            length -= 14;
            // objectToString gets only the budget that remains. The length of the string it
            // actually returns is then subtracted, so later fields get less room.
            str = objectToString(fundAccountId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (fundRatio != null) {
            sb.append(",");
            // Each separator comma is subtracted on its own, so the budget tracks the text
            // exactly.
            length -= 1;
            sb.append("fundRatio");
            sb.append("=");
            // 10 covers the nine letters of fundRatio plus the equals sign. Every label
            // subtraction below follows this rule of name length plus one.
            length -= 10;
            str = objectToString(fundRatio, length);
            sb.append(str);
            length = length - str.length();
        }
        if (executorBlackList != null) {
            sb.append(",");
            length -= 1;
            sb.append("executorBlackList");
            sb.append("=");
            // 18 is the 17 letters of executorBlackList plus the equals sign. The whole list value
            // then has to fit in what is left.
            length -= 18;
            str = objectToString(executorBlackList, length);
            sb.append(str);
            length = length - str.length();
        }
        if (sdExecutionDelay != null) {
            sb.append(",");
            length -= 1;
            sb.append("sdExecutionDelay");
            sb.append("=");
            length -= 17;
            str = objectToString(sdExecutionDelay, length);
            sb.append(str);
            length = length - str.length();
        }
        if (sdTrailingUsd != null) {
            sb.append(",");
            length -= 1;
            sb.append("sdTrailingUsd");
            sb.append("=");
            length -= 14;
            str = objectToString(sdTrailingUsd, length);
            sb.append(str);
            length = length - str.length();
        }
        if (gat != null) {
            sb.append(",");
            length -= 1;
            sb.append("gat");
            sb.append("=");
            // The label for gat costs only 4 characters, its three letters plus the equals sign.
            length -= 4;
            str = objectToString(gat, length);
            sb.append(str);
            length = length - str.length();
        }
        if (recordCount != null) {
            sb.append(",");
            length -= 1;
            sb.append("recordCount");
            sb.append("=");
            length -= 12;
            str = objectToString(recordCount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (primeBroker != null) {
            sb.append(",");
            length -= 1;
            sb.append("primeBroker");
            sb.append("=");
            length -= 12;
            str = objectToString(primeBroker, length);
            sb.append(str);
            length = length - str.length();
        }
        if (accountProperties != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountProperties");
            sb.append("=");
            length -= 18;
            // The map is rendered within the remaining budget, so a large map can be shortened by
            // objectToString instead of overrunning the limit.
            str = objectToString(accountProperties, length);
            sb.append(str);
            length = length - str.length();
        }
        if (wlFund != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlFund");
            sb.append("=");
            length -= 7;
            str = objectToString(wlFund, length);
            sb.append(str);
            length = length - str.length();
        }
        // wlFilter always uses its share of the budget, because as a primitive it is written
        // unconditionally.
        sb.append(",");
        length -= 1;
        sb.append("wlFilter");
        sb.append("=");
        length -= 9;
        str = objectToString(wlFilter, length);
        sb.append(str);
        length = length - str.length();
        if (allowSdex != null) {
            sb.append(",");
            length -= 1;
            sb.append("allowSdex");
            sb.append("=");
            length -= 10;
            str = objectToString(allowSdex, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("fullReload");
        sb.append("=");
        length -= 11;
        // fullReload is always written, and its label costs 11 characters: the ten letters plus
        // the equals sign.
        str = objectToString(fullReload, length);
        sb.append(str);
        length = length - str.length();
        if (fundRatiosExt != null) {
            sb.append(",");
            length -= 1;
            sb.append("fundRatiosExt");
            sb.append("=");
            length -= 14;
            str = objectToString(fundRatiosExt, length);
            sb.append(str);
            length = length - str.length();
        }
        if (roundScale != null) {
            sb.append(",");
            length -= 1;
            sb.append("roundScale");
            sb.append("=");
            length -= 11;
            str = objectToString(roundScale, length);
            sb.append(str);
            length = length - str.length();
        }
        if (ratioPrecision != null) {
            sb.append(",");
            length -= 1;
            sb.append("ratioPrecision");
            sb.append("=");
            // 15 covers the 14 letters of ratioPrecision plus the equals sign.
            length -= 15;
            str = objectToString(ratioPrecision, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("currencyExposureCalc");
        sb.append("=");
        // 21 is the 20 letters of currencyExposureCalc plus the equals sign. This is the longest
        // label declared in this class.
        length -= 21;
        str = objectToString(currencyExposureCalc, length);
        sb.append(str);
        length = length - str.length();

        sb.append(",");
        length -= 1;
        sb.append("noRollover");
        sb.append("=");
        length -= 11;
        str = objectToString(noRollover, length);
        sb.append(str);
        length = length - str.length();
        if (managementType != null) {
            sb.append(",");
            length -= 1;
            sb.append("managementType");
            sb.append("=");
            length -= 15;
            str = objectToString(managementType, length);
            sb.append(str);
            length = length - str.length();
        }
        if (lpPamm != null) {
            sb.append(",");
            length -= 1;
            sb.append("lpPamm");
            sb.append("=");
            length -= 7;
            str = objectToString(lpPamm, length);
            sb.append(str);
            length = length - str.length();
        }
        if (lpPammRate != null) {
            sb.append(",");
            length -= 1;
            sb.append("lpPammRate");
            sb.append("=");
            length -= 11;
            str = objectToString(lpPammRate, length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(",");
        length -= 1;
        sb.append("pop");
        sb.append("=");
        // pop costs 4 for its label. It is the last field declared here before the budget moves on
        // to inherited values.
        length -= 4;
        str = objectToString(pop, length);
        sb.append(str);
        length = length - str.length();

        // Inherited values go through their accessors with the same budget rule. For
        // clientSettings that is 15 characters, 14 letters plus one.
        if (getClientSettings() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clientSettings");
            sb.append("=");
            length -= 15;
            str = objectToString(getClientSettings(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getPositionIds() != null) {
            sb.append(",");
            length -= 1;
            sb.append("positionIds");
            sb.append("=");
            length -= 12;
            str = objectToString(getPositionIds(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getComVol() != null) {
            sb.append(",");
            length -= 1;
            sb.append("comVol");
            sb.append("=");
            length -= 7;
            str = objectToString(getComVol(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getComPip() != null) {
            sb.append(",");
            length -= 1;
            sb.append("comPip");
            sb.append("=");
            length -= 7;
            str = objectToString(getComPip(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getComPipPerc() != null) {
            sb.append(",");
            length -= 1;
            sb.append("comPipPerc");
            sb.append("=");
            length -= 11;
            str = objectToString(getComPipPerc(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("miniFx");
        sb.append("=");
        length -= 7;
        // miniFx is always written and takes 7 characters of label: six letters plus the equals
        // sign.
        str = objectToString(isMiniFx(), length);
        sb.append(str);
        length = length - str.length();
        if (getMinAmount() != null) {
            sb.append(",");
            length -= 1;
            sb.append("minAmount");
            sb.append("=");
            length -= 10;
            str = objectToString(getMinAmount(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMaxAmount() != null) {
            sb.append(",");
            length -= 1;
            sb.append("maxAmount");
            sb.append("=");
            length -= 10;
            str = objectToString(getMaxAmount(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMcEquityLimit() != null) {
            sb.append(",");
            length -= 1;
            sb.append("mcEquityLimit");
            sb.append("=");
            length -= 14;
            str = objectToString(getMcEquityLimit(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMcLeverageUse() != null) {
            sb.append(",");
            length -= 1;
            sb.append("mcLeverageUse");
            sb.append("=");
            length -= 14;
            str = objectToString(getMcLeverageUse(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getWeekendLeverage() != null) {
            sb.append(",");
            length -= 1;
            sb.append("weekendLeverage");
            sb.append("=");
            length -= 16;
            str = objectToString(getWeekendLeverage(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("useExternal");
        sb.append("=");
        length -= 12;
        // useExternal is unconditional and costs 12 characters of label before its value.
        str = objectToString(isUseExternal(), length);
        sb.append(str);
        length = length - str.length();
        if (getMaxGroups() != null) {
            sb.append(",");
            length -= 1;
            sb.append("maxGroups");
            sb.append("=");
            length -= 10;
            str = objectToString(getMaxGroups(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMaxOrders() != null) {
            sb.append(",");
            length -= 1;
            sb.append("maxOrders");
            sb.append("=");
            length -= 10;
            str = objectToString(getMaxOrders(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMcMode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("mcMode");
            sb.append("=");
            length -= 7;
            str = objectToString(getMcMode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMarginMode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("marginMode");
            sb.append("=");
            length -= 11;
            str = objectToString(getMarginMode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getExecutionMode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("executionMode");
            sb.append("=");
            length -= 14;
            str = objectToString(getExecutionMode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getClients() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clients");
            sb.append("=");
            length -= 8;
            str = objectToString(getClients(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getClientIds() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clientIds");
            sb.append("=");
            length -= 10;
            str = objectToString(getClientIds(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getFxcmAccountReset() != null) {
            sb.append(",");
            length -= 1;
            sb.append("fxcmAccountReset");
            sb.append("=");
            length -= 17;
            str = objectToString(getFxcmAccountReset(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getExecutorType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("executorType");
            sb.append("=");
            length -= 13;
            str = objectToString(getExecutorType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getWlPartnerId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlPartnerId");
            sb.append("=");
            length -= 12;
            str = objectToString(getWlPartnerId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getFeedCommissionMapId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("feedCommissionMapId");
            sb.append("=");
            // 20 covers the 19 letters of feedCommissionMapId plus the equals sign.
            length -= 20;
            str = objectToString(getFeedCommissionMapId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getFeedCommissionMap() != null) {
            sb.append(",");
            length -= 1;
            sb.append("feedCommissionMap");
            sb.append("=");
            length -= 18;
            str = objectToString(getFeedCommissionMap(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getWlTimes() != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlTimes");
            sb.append("=");
            length -= 8;
            str = objectToString(getWlTimes(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getOrderGroupIdPrefix() != null) {
            sb.append(",");
            length -= 1;
            sb.append("orderGroupIdPrefix");
            sb.append("=");
            // 19 is the 18 letters of orderGroupIdPrefix plus the equals sign.
            length -= 19;
            str = objectToString(getOrderGroupIdPrefix(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("contest");
        sb.append("=");
        length -= 8;
        // contest, locked and mergeDenied are written with no null check, so each one always takes
        // budget.
        str = objectToString(isContest(), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length -= 1;
        sb.append("locked");
        sb.append("=");
        length -= 7;
        str = objectToString(isLocked(), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length -= 1;
        sb.append("mergeDenied");
        sb.append("=");
        length -= 12;
        str = objectToString(isMergeDenied(), length);
        sb.append(str);
        length = length - str.length();
        if (getExpMapId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("expMapId");
            sb.append("=");
            length -= 9;
            str = objectToString(getExpMapId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getBaseCcyRnd() != null) {
            sb.append(",");
            length -= 1;
            sb.append("baseCcyRnd");
            sb.append("=");
            length -= 11;
            str = objectToString(getBaseCcyRnd(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMaxNop() != null) {
            sb.append(",");
            length -= 1;
            sb.append("maxNop");
            sb.append("=");
            length -= 7;
            str = objectToString(getMaxNop(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getMaxNopPercent() != null) {
            sb.append(",");
            length -= 1;
            sb.append("maxNopPercent");
            sb.append("=");
            length -= 14;
            str = objectToString(getMaxNopPercent(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRiskBucketMultiplier() != null) {
            sb.append(",");
            length -= 1;
            sb.append("riskBucketMultiplier");
            sb.append("=");
            // 21 covers the 20 letters of riskBucketMultiplier plus the equals sign.
            length -= 21;
            str = objectToString(getRiskBucketMultiplier(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getBalance() != null) {
            sb.append(",");
            length -= 1;
            sb.append("balance");
            sb.append("=");
            length -= 8;
            str = objectToString(getBalance(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCurrency() != null) {
            sb.append(",");
            length -= 1;
            sb.append("currency");
            sb.append("=");
            length -= 9;
            str = objectToString(getCurrency(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getEquity() != null) {
            sb.append(",");
            length -= 1;
            sb.append("equity");
            sb.append("=");
            length -= 7;
            str = objectToString(getEquity(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getBaseEquity() != null) {
            sb.append(",");
            length -= 1;
            sb.append("baseEquity");
            sb.append("=");
            length -= 11;
            str = objectToString(getBaseEquity(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUsableMargin() != null) {
            sb.append(",");
            length -= 1;
            sb.append("usableMargin");
            sb.append("=");
            length -= 13;
            str = objectToString(getUsableMargin(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getLeverage() != null) {
            sb.append(",");
            length -= 1;
            sb.append("leverage");
            sb.append("=");
            length -= 9;
            str = objectToString(getLeverage(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("global");
        sb.append("=");
        length -= 7;
        // global is always written and costs 7 characters of label.
        str = objectToString(isGlobal(), length);
        sb.append(str);
        length = length - str.length();
        if (getState() != null) {
            sb.append(",");
            length -= 1;
            sb.append("state");
            sb.append("=");
            length -= 6;
            str = objectToString(getState(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("onQuote");
        sb.append("=");
        length -= 8;
        str = objectToString(isOnQuote(), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length -= 1;
        sb.append("executor");
        sb.append("=");
        length -= 9;
        str = objectToString(isExecutor(), length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length -= 1;
        sb.append("noMc");
        sb.append("=");
        length -= 5;
        // noMc ends the run of unconditional inherited flags. Its label takes 5 characters.
        str = objectToString(isNoMc(), length);
        sb.append(str);
        length = length - str.length();
        if (getAccountHash() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountHash");
            sb.append("=");
            length -= 12;
            str = objectToString(getAccountHash(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            // 15 is the 14 letters of synchRequestId plus the equals sign.
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            // sourceServiceType costs 18 characters of label, its 17 letters plus one.
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        // The closing marker is appended whatever budget is left, so the text can run past the
        // limit until the check below trims it.
        sb.append(")>");
        length -= 2;
        // The final cap is measured on the builder itself, not on the budget. For example, with a
        // limit of 60 and 85 characters built, the text is cut to 57 characters and "..." is
        // added, giving exactly 60. Text of 60 characters or fewer is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
