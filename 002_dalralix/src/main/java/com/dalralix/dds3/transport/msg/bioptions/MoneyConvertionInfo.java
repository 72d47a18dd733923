/*
 * Carries one money amount in its original currency alongside its client, trader and system
 * counterparts, commission and markup figures, reference ids and two nested instances of the same
 * type for pl and unrealizedPl. The public constructor fills the amount, its currency and four
 * product strings; every other field keeps its initializer default until a setter changes it. The
 * copy constructor copies each field reference, so nested pl objects end up shared rather than
 * duplicated. equals and hashCode compare decimal amounts by numeric value, ignoring scale, and
 * descend into the nested objects. Two toString forms print a subset of the fields, and the int
 * form cuts the text to a length limit.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolObject;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerMoneyConvertionInfo.class)
public class MoneyConvertionInfo extends ProtocolObject {
    private static final long serialVersionUID = 110999999862305990L;
    /**
     * Amount-like decimals start at ZERO while rates, markups and instruments start null, so an
     * instance built without setters compares and prints these amounts as 0 rather than leaving
     * them out.
     */
    private BigDecimal amount = BigDecimal.ZERO;
    private String amountCurrency;
    private BigDecimal amountBalance = BigDecimal.ZERO;
    private BigDecimal comRate;
    private BigDecimal comMarkup;
    private String comType;
    private BigDecimal clientAmount = BigDecimal.ZERO;
    private String clientCurrency;
    /**
     * Note that this field, clientConvertionRate and clientConvertionInstrument are checked by
     * equals and hashCode but appear in neither toString form.
     */
    private BigDecimal clientConvertionRateBase;
    private BigDecimal clientConvertionRate;
    private String clientConvertionInstrument;
    private BigDecimal clientBalance = BigDecimal.ZERO;
    /**
     * The trader fields here and below take part in equals and hashCode but are left out of both
     * toString outputs.
     */
    private BigDecimal traderAmount = BigDecimal.ZERO;
    private String traderCurrency;
    private BigDecimal traderConvertionRate;
    private String traderConvertionInstrument;
    /**
     * Nested instance of this same class; may be null, and when set, equals, hashCode and both
     * toString forms recurse into it.
     */
    private MoneyConvertionInfo pl;
    private MoneyConvertionInfo unrealizedPl;
    private BigDecimal turnoverPrimary = BigDecimal.ZERO;
    private String transProd;
    private String transProdt;
    /**
     * These four ids default to 0L while markupId and markupSqn default to null; equals tells 0
     * and null apart, so the two groups differ on a fresh instance.
     */
    private Long payInstrId = 0L;
    private Long payInstrSqn = 0L;
    private Long comId = 0L;
    private Long comSqn = 0L;
    private Long markupId;
    private Long markupSqn;
    /**
     * targetCust and targetCusts are compared in equals and hashCode but printed by neither
     * toString form.
     */
    private String targetCust;
    private String targetCusts;
    private String targetProd;
    private String targetProdt;
    /**
     * Defaults to false; it counts in equals and hashCode but is printed by neither toString form.
     */
    private boolean modifyBalance = false;
    /**
     * The system group, like the trader group, is compared and hashed but never printed.
     */
    private BigDecimal systemAmount = BigDecimal.ZERO;
    private String systemCurrency;
    private BigDecimal systemConvertionRate;
    private String systemConvertionInstrument;
    private Long dbAccountId;
    private String externalRef;

    /**
     * Field initializers run before this body, so amount first holds ZERO and is then replaced by
     * the argument, including a null one. The setters store the arguments as given without checks,
     * and every other field keeps its default.
     */
    public MoneyConvertionInfo(BigDecimal amount, String amountCurrency, String targetProd, String targetProdt, String transProd, String transProdt) {
        setAmount(amount);
        setAmountCurrency(amountCurrency);
        setTargetProd(targetProd);
        setTargetProdt(targetProdt);
        setTransProd(transProd);
        setTransProdt(transProdt);
    }

    /**
     * Leaves every field at its initializer default; being protected, it can only be reached from
     * subclasses or from this package.
     */
    protected MoneyConvertionInfo() {
    }

    /**
     * Shallow copy: BigDecimal, String and Long values cannot change, so sharing them has no
     * visible effect, but pl and unrealizedPl end up pointing at the very same objects, so a
     * setter called on copy.getPl() also changes what the source sees.
     */
    public MoneyConvertionInfo(MoneyConvertionInfo object) {
        super(object);
        this.amount = object.amount;
        this.amountCurrency = object.amountCurrency;
        this.amountBalance = object.amountBalance;
        this.comRate = object.comRate;
        this.comMarkup = object.comMarkup;
        this.comType = object.comType;
        this.clientAmount = object.clientAmount;
        this.clientCurrency = object.clientCurrency;
        this.clientConvertionRateBase = object.clientConvertionRateBase;
        this.clientConvertionRate = object.clientConvertionRate;
        this.clientConvertionInstrument = object.clientConvertionInstrument;
        this.clientBalance = object.clientBalance;
        this.traderAmount = object.traderAmount;
        this.traderCurrency = object.traderCurrency;
        this.traderConvertionRate = object.traderConvertionRate;
        this.traderConvertionInstrument = object.traderConvertionInstrument;
        this.pl = object.pl;
        this.unrealizedPl = object.unrealizedPl;
        this.turnoverPrimary = object.turnoverPrimary;
        this.transProd = object.transProd;
        this.transProdt = object.transProdt;
        this.payInstrId = object.payInstrId;
        this.payInstrSqn = object.payInstrSqn;
        this.comId = object.comId;
        this.comSqn = object.comSqn;
        this.markupId = object.markupId;
        this.markupSqn = object.markupSqn;
        this.targetCust = object.targetCust;
        this.targetCusts = object.targetCusts;
        this.targetProd = object.targetProd;
        this.targetProdt = object.targetProdt;
        this.modifyBalance = object.modifyBalance;
        this.systemAmount = object.systemAmount;
        this.systemCurrency = object.systemCurrency;
        this.systemConvertionRate = object.systemConvertionRate;
        this.systemConvertionInstrument = object.systemConvertionInstrument;
        this.dbAccountId = object.dbAccountId;
        this.externalRef = object.externalRef;
    }

    //----------------------------GETTERS/SETTERS-------------------------
    public BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * No check is done, so null can replace the ZERO default; equals then treats null as unequal
     * to every number, zero included, while hashCode gives 0 for both null and zero.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAmountCurrency() {
        return this.amountCurrency;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public BigDecimal getAmountBalance() {
        return this.amountBalance;
    }

    public void setAmountBalance(BigDecimal amountBalance) {
        this.amountBalance = amountBalance;
    }

    public BigDecimal getComRate() {
        return this.comRate;
    }

    public void setComRate(BigDecimal comRate) {
        this.comRate = comRate;
    }

    public BigDecimal getComMarkup() {
        return this.comMarkup;
    }

    public void setComMarkup(BigDecimal comMarkup) {
        this.comMarkup = comMarkup;
    }

    public String getComType() {
        return this.comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public BigDecimal getClientAmount() {
        return this.clientAmount;
    }

    public void setClientAmount(BigDecimal clientAmount) {
        this.clientAmount = clientAmount;
    }

    public String getClientCurrency() {
        return this.clientCurrency;
    }

    public void setClientCurrency(String clientCurrency) {
        this.clientCurrency = clientCurrency;
    }

    public BigDecimal getClientConvertionRateBase() {
        return this.clientConvertionRateBase;
    }

    public void setClientConvertionRateBase(BigDecimal clientConvertionRateBase) {
        this.clientConvertionRateBase = clientConvertionRateBase;
    }

    public BigDecimal getClientConvertionRate() {
        return this.clientConvertionRate;
    }

    public void setClientConvertionRate(BigDecimal clientConvertionRate) {
        this.clientConvertionRate = clientConvertionRate;
    }

    public String getClientConvertionInstrument() {
        return this.clientConvertionInstrument;
    }

    public void setClientConvertionInstrument(String clientConvertionInstrument) {
        this.clientConvertionInstrument = clientConvertionInstrument;
    }

    public BigDecimal getClientBalance() {
        return this.clientBalance;
    }

    public void setClientBalance(BigDecimal clientBalance) {
        this.clientBalance = clientBalance;
    }

    public BigDecimal getTraderAmount() {
        return this.traderAmount;
    }

    public void setTraderAmount(BigDecimal traderAmount) {
        this.traderAmount = traderAmount;
    }

    public String getTraderCurrency() {
        return this.traderCurrency;
    }

    public void setTraderCurrency(String traderCurrency) {
        this.traderCurrency = traderCurrency;
    }

    public BigDecimal getTraderConvertionRate() {
        return this.traderConvertionRate;
    }

    public void setTraderConvertionRate(BigDecimal traderConvertionRate) {
        this.traderConvertionRate = traderConvertionRate;
    }

    public String getTraderConvertionInstrument() {
        return this.traderConvertionInstrument;
    }

    public void setTraderConvertionInstrument(String traderConvertionInstrument) {
        this.traderConvertionInstrument = traderConvertionInstrument;
    }

    public MoneyConvertionInfo getPl() {
        return this.pl;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to it show through this
     * object's equals, hashCode and toString.
     */
    public void setPl(MoneyConvertionInfo pl) {
        this.pl = pl;
    }

    public MoneyConvertionInfo getUnrealizedPl() {
        return this.unrealizedPl;
    }

    /**
     * Same sharing as setPl: the stored reference stays live, so mutating it afterwards changes
     * this object's comparisons and printed form.
     */
    public void setUnrealizedPl(MoneyConvertionInfo unrealizedPl) {
        this.unrealizedPl = unrealizedPl;
    }

    public BigDecimal getTurnoverPrimary() {
        return this.turnoverPrimary;
    }

    public void setTurnoverPrimary(BigDecimal turnoverPrimary) {
        this.turnoverPrimary = turnoverPrimary;
    }

    public String getTransProd() {
        return this.transProd;
    }

    public void setTransProd(String transProd) {
        this.transProd = transProd;
    }

    public String getTransProdt() {
        return this.transProdt;
    }

    public void setTransProdt(String transProdt) {
        this.transProdt = transProdt;
    }

    public Long getPayInstrId() {
        return this.payInstrId;
    }

    public void setPayInstrId(Long payInstrId) {
        this.payInstrId = payInstrId;
    }

    public Long getPayInstrSqn() {
        return this.payInstrSqn;
    }

    public void setPayInstrSqn(Long payInstrSqn) {
        this.payInstrSqn = payInstrSqn;
    }

    public Long getComId() {
        return this.comId;
    }

    public void setComId(Long comId) {
        this.comId = comId;
    }

    public Long getComSqn() {
        return this.comSqn;
    }

    public void setComSqn(Long comSqn) {
        this.comSqn = comSqn;
    }

    public Long getMarkupId() {
        return this.markupId;
    }

    public void setMarkupId(Long markupId) {
        this.markupId = markupId;
    }

    public Long getMarkupSqn() {
        return this.markupSqn;
    }

    public void setMarkupSqn(Long markupSqn) {
        this.markupSqn = markupSqn;
    }

    public String getTargetCust() {
        return this.targetCust;
    }

    public void setTargetCust(String targetCust) {
        this.targetCust = targetCust;
    }

    public String getTargetCusts() {
        return this.targetCusts;
    }

    public void setTargetCusts(String targetCusts) {
        this.targetCusts = targetCusts;
    }

    public String getTargetProd() {
        return this.targetProd;
    }

    public void setTargetProd(String targetProd) {
        this.targetProd = targetProd;
    }

    public String getTargetProdt() {
        return this.targetProdt;
    }

    public void setTargetProdt(String targetProdt) {
        this.targetProdt = targetProdt;
    }

    public boolean isModifyBalance() {
        return this.modifyBalance;
    }

    /**
     * This flag is not part of either toString output, so a log line cannot show whether it is
     * set.
     */
    public void setModifyBalance(boolean modifyBalance) {
        this.modifyBalance = modifyBalance;
    }

    public BigDecimal getSystemAmount() {
        return this.systemAmount;
    }

    public void setSystemAmount(BigDecimal systemAmount) {
        this.systemAmount = systemAmount;
    }

    public String getSystemCurrency() {
        return this.systemCurrency;
    }

    public void setSystemCurrency(String systemCurrency) {
        this.systemCurrency = systemCurrency;
    }

    public BigDecimal getSystemConvertionRate() {
        return this.systemConvertionRate;
    }

    public void setSystemConvertionRate(BigDecimal systemConvertionRate) {
        this.systemConvertionRate = systemConvertionRate;
    }

    public String getSystemConvertionInstrument() {
        return this.systemConvertionInstrument;
    }

    public void setSystemConvertionInstrument(String systemConvertionInstrument) {
        this.systemConvertionInstrument = systemConvertionInstrument;
    }

    public Long getDbAccountId() {
        return this.dbAccountId;
    }

    public void setDbAccountId(Long dbAccountId) {
        this.dbAccountId = dbAccountId;
    }

    public String getExternalRef() {
        return this.externalRef;
    }

    public void setExternalRef(String externalRef) {
        this.externalRef = externalRef;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a getClass comparison, so a subclass instance can pass this
        // check; the rest then depends on ProtocolObject's equals.
        if (!(o instanceof MoneyConvertionInfo)) return false;
        // Inherited state is checked before any of this class's fields.
        if (!super.equals(o)) return false;

        MoneyConvertionInfo that = (MoneyConvertionInfo) o;

        // compareTo, not BigDecimal.equals, so 1.0 and 1.00 count as equal here; BigDecimal.equals
        // would reject them because their scales differ. A null on one side only makes the objects
        // unequal.
        if (this.amount != null ? (that.amount == null || this.amount.compareTo(that.amount) != 0) : that.amount != null) return false;
        // Currency and other text fields match only when equal character for character, case
        // included.
        if (this.amountCurrency != null ? !this.amountCurrency.equals(that.amountCurrency) : that.amountCurrency != null) return false;
        if (this.amountBalance != null ? (that.amountBalance == null || this.amountBalance.compareTo(that.amountBalance) != 0) : that.amountBalance != null) return false;
        if (this.comRate != null ? (that.comRate == null || this.comRate.compareTo(that.comRate) != 0) : that.comRate != null) return false;
        if (this.comMarkup != null ? (that.comMarkup == null || this.comMarkup.compareTo(that.comMarkup) != 0) : that.comMarkup != null) return false;
        if (this.comType != null ? !this.comType.equals(that.comType) : that.comType != null) return false;
        if (this.clientAmount != null ? (that.clientAmount == null || this.clientAmount.compareTo(that.clientAmount) != 0) : that.clientAmount != null) return false;
        if (this.clientCurrency != null ? !this.clientCurrency.equals(that.clientCurrency) : that.clientCurrency != null) return false;
        if (this.clientConvertionRateBase != null ? (that.clientConvertionRateBase == null || this.clientConvertionRateBase.compareTo(that.clientConvertionRateBase) != 0) : that.clientConvertionRateBase != null) return false;
        if (this.clientConvertionRate != null ? (that.clientConvertionRate == null || this.clientConvertionRate.compareTo(that.clientConvertionRate) != 0) : that.clientConvertionRate != null) return false;
        if (this.clientConvertionInstrument != null ? !this.clientConvertionInstrument.equals(that.clientConvertionInstrument) : that.clientConvertionInstrument != null) return false;
        if (this.clientBalance != null ? (that.clientBalance == null || this.clientBalance.compareTo(that.clientBalance) != 0) : that.clientBalance != null) return false;
        if (this.traderAmount != null ? (that.traderAmount == null || this.traderAmount.compareTo(that.traderAmount) != 0) : that.traderAmount != null) return false;
        if (this.traderCurrency != null ? !this.traderCurrency.equals(that.traderCurrency) : that.traderCurrency != null) return false;
        if (this.traderConvertionRate != null ? (that.traderConvertionRate == null || this.traderConvertionRate.compareTo(that.traderConvertionRate) != 0) : that.traderConvertionRate != null) return false;
        if (this.traderConvertionInstrument != null ? !this.traderConvertionInstrument.equals(that.traderConvertionInstrument) : that.traderConvertionInstrument != null) return false;
        // Delegates to the nested object's own equals, so two objects match only when their whole
        // pl chains match down to the end.
        if (this.pl != null ? !this.pl.equals(that.pl) : that.pl != null) return false;
        if (this.unrealizedPl != null ? !this.unrealizedPl.equals(that.unrealizedPl) : that.unrealizedPl != null) return false;
        if (this.turnoverPrimary != null ? (that.turnoverPrimary == null || this.turnoverPrimary.compareTo(that.turnoverPrimary) != 0) : that.turnoverPrimary != null) return false;
        if (this.transProd != null ? !this.transProd.equals(that.transProd) : that.transProd != null) return false;
        if (this.transProdt != null ? !this.transProdt.equals(that.transProdt) : that.transProdt != null) return false;
        // Long.equals compares by value, so two distinct Long objects holding 0 still match; a
        // default 0L never matches a null.
        if (this.payInstrId != null ? !this.payInstrId.equals(that.payInstrId) : that.payInstrId != null) return false;
        if (this.payInstrSqn != null ? !this.payInstrSqn.equals(that.payInstrSqn) : that.payInstrSqn != null) return false;
        if (this.comId != null ? !this.comId.equals(that.comId) : that.comId != null) return false;
        if (this.comSqn != null ? !this.comSqn.equals(that.comSqn) : that.comSqn != null) return false;
        if (this.markupId != null ? !this.markupId.equals(that.markupId) : that.markupId != null) return false;
        if (this.markupSqn != null ? !this.markupSqn.equals(that.markupSqn) : that.markupSqn != null) return false;
        if (this.targetCust != null ? !this.targetCust.equals(that.targetCust) : that.targetCust != null) return false;
        if (this.targetCusts != null ? !this.targetCusts.equals(that.targetCusts) : that.targetCusts != null) return false;
        if (this.targetProd != null ? !this.targetProd.equals(that.targetProd) : that.targetProd != null) return false;
        if (this.targetProdt != null ? !this.targetProdt.equals(that.targetProdt) : that.targetProdt != null) return false;
        // The only primitive field, so it is compared directly.
        if (this.modifyBalance != that.modifyBalance) return false;
        if (this.systemAmount != null ? (that.systemAmount == null || this.systemAmount.compareTo(that.systemAmount) != 0) : that.systemAmount != null) return false;
        if (this.systemCurrency != null ? !this.systemCurrency.equals(that.systemCurrency) : that.systemCurrency != null) return false;
        if (this.systemConvertionRate != null ? (that.systemConvertionRate == null || this.systemConvertionRate.compareTo(that.systemConvertionRate) != 0) : that.systemConvertionRate != null) return false;
        if (this.systemConvertionInstrument != null ? !this.systemConvertionInstrument.equals(that.systemConvertionInstrument) : that.systemConvertionInstrument != null) return false;
        if (this.dbAccountId != null ? !this.dbAccountId.equals(that.dbAccountId) : that.dbAccountId != null) return false;
        if (this.externalRef != null ? !this.externalRef.equals(that.externalRef) : that.externalRef != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from ProtocolObject's hash and folds in each field as 31 * result + its hash,
        // with 0 for a null field. BigDecimal fields hash by numeric value only, matching the
        // compareTo check in equals. The fields are taken in the same order that equals checks them.
        int result = super.hashCode();
        result = 31 * result + decimalHash(this.amount);
        result = 31 * result + (this.amountCurrency != null ? this.amountCurrency.hashCode() : 0);
        result = 31 * result + decimalHash(this.amountBalance);
        result = 31 * result + decimalHash(this.comRate);
        result = 31 * result + decimalHash(this.comMarkup);
        result = 31 * result + (this.comType != null ? this.comType.hashCode() : 0);
        result = 31 * result + decimalHash(this.clientAmount);
        result = 31 * result + (this.clientCurrency != null ? this.clientCurrency.hashCode() : 0);
        result = 31 * result + decimalHash(this.clientConvertionRateBase);
        result = 31 * result + decimalHash(this.clientConvertionRate);
        result = 31 * result + (this.clientConvertionInstrument != null ? this.clientConvertionInstrument.hashCode() : 0);
        result = 31 * result + decimalHash(this.clientBalance);
        result = 31 * result + decimalHash(this.traderAmount);
        result = 31 * result + (this.traderCurrency != null ? this.traderCurrency.hashCode() : 0);
        result = 31 * result + decimalHash(this.traderConvertionRate);
        result = 31 * result + (this.traderConvertionInstrument != null ? this.traderConvertionInstrument.hashCode() : 0);
        // The nested hash is recomputed on each call, so the cost grows with the length of the pl
        // and unrealizedPl chains.
        result = 31 * result + (this.pl != null ? this.pl.hashCode() : 0);
        result = 31 * result + (this.unrealizedPl != null ? this.unrealizedPl.hashCode() : 0);
        result = 31 * result + decimalHash(this.turnoverPrimary);
        result = 31 * result + (this.transProd != null ? this.transProd.hashCode() : 0);
        result = 31 * result + (this.transProdt != null ? this.transProdt.hashCode() : 0);
        result = 31 * result + (this.payInstrId != null ? this.payInstrId.hashCode() : 0);
        result = 31 * result + (this.payInstrSqn != null ? this.payInstrSqn.hashCode() : 0);
        result = 31 * result + (this.comId != null ? this.comId.hashCode() : 0);
        result = 31 * result + (this.comSqn != null ? this.comSqn.hashCode() : 0);
        result = 31 * result + (this.markupId != null ? this.markupId.hashCode() : 0);
        result = 31 * result + (this.markupSqn != null ? this.markupSqn.hashCode() : 0);
        result = 31 * result + (this.targetCust != null ? this.targetCust.hashCode() : 0);
        result = 31 * result + (this.targetCusts != null ? this.targetCusts.hashCode() : 0);
        result = 31 * result + (this.targetProd != null ? this.targetProd.hashCode() : 0);
        result = 31 * result + (this.targetProdt != null ? this.targetProdt.hashCode() : 0);
        result = 31 * result + (this.modifyBalance ? 1 : 0);
        result = 31 * result + decimalHash(this.systemAmount);
        result = 31 * result + (this.systemCurrency != null ? this.systemCurrency.hashCode() : 0);
        result = 31 * result + decimalHash(this.systemConvertionRate);
        result = 31 * result + (this.systemConvertionInstrument != null ? this.systemConvertionInstrument.hashCode() : 0);
        result = 31 * result + (this.dbAccountId != null ? this.dbAccountId.hashCode() : 0);
        result = 31 * result + (this.externalRef != null ? this.externalRef.hashCode() : 0);
        return result;
    }

    // Hash of a BigDecimal that ignores scale, so 2.5 and 2.50 give the same value; 0 for null or zero.
    private static int decimalHash(BigDecimal value) {
        // Every zero compares equal to every other zero whatever its scale (0, 0.00, 0E+3), so all
        // of them map to 0 here directly instead of relying on stripTrailingZeros to bring them to
        // one form; null shares that 0.
        if (value == null || value.signum() == 0) return 0;
        // After stripping, 2.50 and 2.5 both become 2.5, and 100 and 100.00 both become 1E+2, so
        // values that compareTo calls equal get equal hashes, as the equals contract requires.
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        // Appends only non-null fields, each as name=value, with values rendered through the
        // inherited objectToString; fields outside this list never appear, whatever their values.
        StringBuilder sb = new StringBuilder();
        sb.append("<MoneyConvertionInfo(");
        // amount is written without a leading comma; every later field is prefixed with one.
        if (amount != null) {
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
        }
        if (amountCurrency != null) {
            sb.append(",");
            sb.append("amountCurrency");
            sb.append("=");
            sb.append(objectToString(amountCurrency));
        }
        if (amountBalance != null) {
            sb.append(",");
            sb.append("amountBalance");
            sb.append("=");
            sb.append(objectToString(amountBalance));
        }
        if (comRate != null) {
            sb.append(",");
            sb.append("comRate");
            sb.append("=");
            sb.append(objectToString(comRate));
        }
        if (comMarkup != null) {
            sb.append(",");
            sb.append("comMarkup");
            sb.append("=");
            sb.append(objectToString(comMarkup));
        }
        if (comType != null) {
            sb.append(",");
            sb.append("comType");
            sb.append("=");
            sb.append(objectToString(comType));
        }
        if (clientAmount != null) {
            sb.append(",");
            sb.append("clientAmount");
            sb.append("=");
            sb.append(objectToString(clientAmount));
        }
        if (clientCurrency != null) {
            sb.append(",");
            sb.append("clientCurrency");
            sb.append("=");
            sb.append(objectToString(clientCurrency));
        }
        if (clientBalance != null) {
            sb.append(",");
            sb.append("clientBalance");
            sb.append("=");
            sb.append(objectToString(clientBalance));
        }
        // The nested object goes through objectToString like any other value, so its own fields
        // can show up inside this output.
        if (pl != null) {
            sb.append(",");
            sb.append("pl");
            sb.append("=");
            sb.append(objectToString(pl));
        }
        if (unrealizedPl != null) {
            sb.append(",");
            sb.append("unrealizedPl");
            sb.append("=");
            sb.append(objectToString(unrealizedPl));
        }
        if (turnoverPrimary != null) {
            sb.append(",");
            sb.append("turnoverPrimary");
            sb.append("=");
            sb.append(objectToString(turnoverPrimary));
        }
        if (transProd != null) {
            sb.append(",");
            sb.append("transProd");
            sb.append("=");
            sb.append(objectToString(transProd));
        }
        if (transProdt != null) {
            sb.append(",");
            sb.append("transProdt");
            sb.append("=");
            sb.append(objectToString(transProdt));
        }
        if (payInstrId != null) {
            sb.append(",");
            sb.append("payInstrId");
            sb.append("=");
            sb.append(objectToString(payInstrId));
        }
        if (payInstrSqn != null) {
            sb.append(",");
            sb.append("payInstrSqn");
            sb.append("=");
            sb.append(objectToString(payInstrSqn));
        }
        if (comId != null) {
            sb.append(",");
            sb.append("comId");
            sb.append("=");
            sb.append(objectToString(comId));
        }
        if (comSqn != null) {
            sb.append(",");
            sb.append("comSqn");
            sb.append("=");
            sb.append(objectToString(comSqn));
        }
        if (markupId != null) {
            sb.append(",");
            sb.append("markupId");
            sb.append("=");
            sb.append(objectToString(markupId));
        }
        if (markupSqn != null) {
            sb.append(",");
            sb.append("markupSqn");
            sb.append("=");
            sb.append(objectToString(markupSqn));
        }
        // Only targetProd and targetProdt of the target group are printed; targetCust and
        // targetCusts are skipped.
        if (targetProd != null) {
            sb.append(",");
            sb.append("targetProd");
            sb.append("=");
            sb.append(objectToString(targetProd));
        }
        if (targetProdt != null) {
            sb.append(",");
            sb.append("targetProdt");
            sb.append("=");
            sb.append(objectToString(targetProdt));
        }
        if (dbAccountId != null) {
            sb.append(",");
            sb.append("dbAccountId");
            sb.append("=");
            sb.append(objectToString(dbAccountId));
        }
        if (externalRef != null) {
            sb.append(",");
            sb.append("externalRef");
            sb.append("=");
            sb.append(objectToString(externalRef));
        }
        // Closes the text that opened with the class-name prefix, giving the shape
        // <MoneyConvertionInfo(field=value,...)>.
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Keeps the caller's limit, because the running budget below is changed as each piece is
        // appended while the final cut must use the original value. The returned text is never
        // longer than this limit: it is either short enough already or cut to exactly this length.
        int originalLength = length;
        // A limit of 3 or less leaves no room for any text before the "..." marker, so the result
        // is empty; this also keeps originalLength - 3 at 1 or more for the setLength call below.
        if (length <= 3) return "";
        // The running budget starts one above the limit; it only decides how much room each
        // objectToString call is offered, since the final cut is made against originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<MoneyConvertionInfo(";
        sb.append(str);
        // The prefix is 21 characters; with a limit of 50 the budget goes 50, 51, then 30 here,
        // and drops to 23 once "amount=" is counted.
        length -= str.length();
        if (amount != null) {
            sb.append("amount");
            sb.append("=");
            // 7 is the length of "amount=": each name's length plus one for the equals sign.
            length -= 7;
            // The remaining budget goes along with the value so the inherited helper can size its
            // text; whatever it returns is then subtracted.
            str = objectToString(amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (amountCurrency != null) {
            sb.append(",");
            // Each field after amount pays one extra character for its separating comma, counted
            // apart from the name.
            length--;
            sb.append("amountCurrency");
            sb.append("=");
            // 15 is "amountCurrency" (14 characters) plus the equals sign; each later constant
            // follows the same rule, for example 16 for "turnoverPrimary=".
            length -= 15;
            str = objectToString(amountCurrency, length);
            sb.append(str);
            length -= str.length();
        }
        if (amountBalance != null) {
            sb.append(",");
            length--;
            sb.append("amountBalance");
            sb.append("=");
            length -= 14;
            str = objectToString(amountBalance, length);
            sb.append(str);
            length -= str.length();
        }
        if (comRate != null) {
            sb.append(",");
            length--;
            sb.append("comRate");
            sb.append("=");
            length -= 8;
            str = objectToString(comRate, length);
            sb.append(str);
            length -= str.length();
        }
        if (comMarkup != null) {
            sb.append(",");
            length--;
            sb.append("comMarkup");
            sb.append("=");
            length -= 10;
            str = objectToString(comMarkup, length);
            sb.append(str);
            length -= str.length();
        }
        if (comType != null) {
            sb.append(",");
            length--;
            sb.append("comType");
            sb.append("=");
            length -= 8;
            str = objectToString(comType, length);
            sb.append(str);
            length -= str.length();
        }
        if (clientAmount != null) {
            sb.append(",");
            length--;
            sb.append("clientAmount");
            sb.append("=");
            length -= 13;
            str = objectToString(clientAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (clientCurrency != null) {
            sb.append(",");
            length--;
            sb.append("clientCurrency");
            sb.append("=");
            length -= 15;
            str = objectToString(clientCurrency, length);
            sb.append(str);
            length -= str.length();
        }
        if (clientBalance != null) {
            sb.append(",");
            length--;
            sb.append("clientBalance");
            sb.append("=");
            length -= 14;
            str = objectToString(clientBalance, length);
            sb.append(str);
            length -= str.length();
        }
        if (pl != null) {
            sb.append(",");
            length--;
            sb.append("pl");
            sb.append("=");
            length -= 3;
            // A nested pl object gets only what is left of the budget, so deep chains get less and
            // less room.
            str = objectToString(pl, length);
            sb.append(str);
            length -= str.length();
        }
        if (unrealizedPl != null) {
            sb.append(",");
            length--;
            sb.append("unrealizedPl");
            sb.append("=");
            length -= 13;
            // Same as pl: the nested object is offered the budget that remains after everything
            // before it.
            str = objectToString(unrealizedPl, length);
            sb.append(str);
            length -= str.length();
        }
        if (turnoverPrimary != null) {
            sb.append(",");
            length--;
            sb.append("turnoverPrimary");
            sb.append("=");
            length -= 16;
            str = objectToString(turnoverPrimary, length);
            sb.append(str);
            length -= str.length();
        }
        if (transProd != null) {
            sb.append(",");
            length--;
            sb.append("transProd");
            sb.append("=");
            length -= 10;
            str = objectToString(transProd, length);
            sb.append(str);
            length -= str.length();
        }
        if (transProdt != null) {
            sb.append(",");
            length--;
            sb.append("transProdt");
            sb.append("=");
            length -= 11;
            str = objectToString(transProdt, length);
            sb.append(str);
            length -= str.length();
        }
        if (payInstrId != null) {
            sb.append(",");
            length--;
            sb.append("payInstrId");
            sb.append("=");
            length -= 11;
            str = objectToString(payInstrId, length);
            sb.append(str);
            length -= str.length();
        }
        if (payInstrSqn != null) {
            sb.append(",");
            length--;
            sb.append("payInstrSqn");
            sb.append("=");
            length -= 12;
            str = objectToString(payInstrSqn, length);
            sb.append(str);
            length -= str.length();
        }
        if (comId != null) {
            sb.append(",");
            length--;
            sb.append("comId");
            sb.append("=");
            length -= 6;
            str = objectToString(comId, length);
            sb.append(str);
            length -= str.length();
        }
        if (comSqn != null) {
            sb.append(",");
            length--;
            sb.append("comSqn");
            sb.append("=");
            length -= 7;
            str = objectToString(comSqn, length);
            sb.append(str);
            length -= str.length();
        }
        if (markupId != null) {
            sb.append(",");
            length--;
            sb.append("markupId");
            sb.append("=");
            length -= 9;
            str = objectToString(markupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (markupSqn != null) {
            sb.append(",");
            length--;
            sb.append("markupSqn");
            sb.append("=");
            length -= 10;
            str = objectToString(markupSqn, length);
            sb.append(str);
            length -= str.length();
        }
        if (targetProd != null) {
            sb.append(",");
            length--;
            sb.append("targetProd");
            sb.append("=");
            length -= 11;
            str = objectToString(targetProd, length);
            sb.append(str);
            length -= str.length();
        }
        if (targetProdt != null) {
            sb.append(",");
            length--;
            sb.append("targetProdt");
            sb.append("=");
            length -= 12;
            str = objectToString(targetProdt, length);
            sb.append(str);
            length -= str.length();
        }
        if (dbAccountId != null) {
            sb.append(",");
            length--;
            sb.append("dbAccountId");
            sb.append("=");
            length -= 12;
            // The budget can run to zero or below by this point; the helper still gets that value,
            // and the final cut below keeps the text within the limit either way.
            str = objectToString(dbAccountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (externalRef != null) {
            sb.append(",");
            length--;
            sb.append("externalRef");
            sb.append("=");
            length -= 12;
            str = objectToString(externalRef, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cut uses the real built length, not the running budget, so any miscount above cannot
        // push the output past the limit.
        if (sb.length() > originalLength) {
            // Keeps originalLength - 3 characters and adds "...": with a limit of 20 and 45
            // characters built, the first 17 are kept, giving exactly 20.
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
