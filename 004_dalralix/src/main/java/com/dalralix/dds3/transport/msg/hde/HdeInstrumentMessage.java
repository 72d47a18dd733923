/*
 * Holds a set of nullable instrument attributes, plus a provider-to-name map, as a ProtocolMessage
 * subclass that the @DirectHandler annotation links to a handler class. Values come in through the
 * no-arg constructor and setters, or through the copy constructor, and getters read them back.
 * equals and hashCode walk the same field list in declaration order and also fold in the
 * base-class result. Both toString forms print that list and then append the inherited values. A
 * new field must therefore be added to the copy constructor, equals, hashCode and both toString
 * methods to keep them consistent. A null field means unset: it adds zero to the hash and is left
 * out of both string forms.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotation takes the handler class as its value; nothing else in this class refers to that
 * handler.
 */
@DirectHandler(DirectInvocationHandlerHdeInstrumentMessage.class)
public class HdeInstrumentMessage extends ProtocolMessage {

	/**
	 * Java serialization compares this value with the one recorded in a stream when reading;
	 * changing it makes instances written earlier unreadable by this class.
	 */
	private static final long serialVersionUID = 111000001815903170L;

	/**
	 * Every field is a boxed wrapper or reference type, so each can be null; equals, hashCode and
	 * the toString methods treat null as a distinct unset state rather than as zero or false.
	 */
	private Integer id;
	private String name;
	private Integer bidId;
	private Integer askId;
	private Double pipValue;
	private Integer pipScale;
	/**
	 * Amount fields are Doubles with no validation: zero, negative or NaN values are stored,
	 * compared and printed exactly as given.
	 */
	private Double minTradeAmount;
	private Double tradeAmountStep;
	private Double commodityPerContract;
	private String instrumentType;
	private String instrumentGroup;
	private String instrumentClass;
	private String underlyingAsset;
	/**
	 * Open and close day and time are stored independently; nothing in this class checks their
	 * ranges or that close comes after open.
	 */
	private Integer marketOpenDay;
	private Long marketOpenTime;
	private Integer marketCloseDay;
	private Long marketCloseTime;
	private String instrumentTimeZone;
	private Integer defaultSlippageMarket;
	private Integer defaultSlippageStopLoss;
	private String countryCode;
	private String isoCode;
	private String isin;
	/**
	 * Boolean flags are three-valued: null, TRUE and FALSE all compare unequal to each other in
	 * equals, and a null flag is omitted from toString.
	 */
	private Boolean isExotic;
	private Boolean isToxic;
	private Boolean reduceExposure;
	private Boolean forbidShortPositions;
	private String description;
	private String market;
	private Double cfdAdjustmentBloombergMultiplier;
	/**
	 * Starts as an empty HashMap, so a message built with the no-arg constructor has a non-null
	 * map until setNamesByProvider(null) is called.
	 */
	private Map<String, String> namesByProvider = new HashMap<String, String>();

	/**
	 * Leaves every scalar field null and namesByProvider as the empty map from its initializer.
	 */
	public HdeInstrumentMessage() {
	}
	
	/**
	 * Copy constructor.
	 */
	public HdeInstrumentMessage(HdeInstrumentMessage o) {
		// o must be non-null, since the body reads its fields directly; super(o) hands base-class
		// state to ProtocolMessage's copy constructor and must come first, as Java requires.
		super(o);

		// Strings and boxed numbers are immutable, so sharing these references keeps the copy
		// independent: setters on o replace references rather than changing the objects.
		this.id = o.id;
		this.name = o.name;
		this.bidId = o.bidId;
		this.askId = o.askId;
		this.pipValue = o.pipValue;
		this.pipScale = o.pipScale;
		this.minTradeAmount = o.minTradeAmount;
		this.tradeAmountStep = o.tradeAmountStep;
		this.commodityPerContract = o.commodityPerContract;
		this.instrumentType = o.instrumentType;
		this.instrumentGroup = o.instrumentGroup;
		this.instrumentClass = o.instrumentClass;
		this.underlyingAsset = o.underlyingAsset;
		this.marketOpenDay = o.marketOpenDay;
		this.marketOpenTime = o.marketOpenTime;
		this.marketCloseDay = o.marketCloseDay;
		this.marketCloseTime = o.marketCloseTime;
		this.instrumentTimeZone = o.instrumentTimeZone;
		this.defaultSlippageMarket = o.defaultSlippageMarket;
		this.defaultSlippageStopLoss = o.defaultSlippageStopLoss;
		this.countryCode = o.countryCode;
		this.isoCode = o.isoCode;
		this.isin = o.isin;
		this.isExotic = o.isExotic;
		this.isToxic = o.isToxic;
		this.reduceExposure = o.reduceExposure;
		this.forbidShortPositions = o.forbidShortPositions;
		this.description = o.description;
		this.market = o.market;
		this.cfdAdjustmentBloombergMultiplier = o.cfdAdjustmentBloombergMultiplier;
		// The map is the only mutable field, so it is copied into a new HashMap, and puts or
		// removes on one message's map do not reach the other. When o's map is null this branch is
		// skipped and the copy keeps the empty map from the field initializer, so it ends up with
		// an empty map, not null.
		if (o.namesByProvider != null) {
			this.namesByProvider = new HashMap<String, String>();
			this.namesByProvider.putAll(o.namesByProvider);
		}
	}

	/**
	 * The getters and setters below store and return values unchanged, with no validation, so null
	 * is accepted for every field.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getBidId() {
		return bidId;
	}

	public void setBidId(Integer bidId) {
		this.bidId = bidId;
	}

	public Integer getAskId() {
		return askId;
	}

	public void setAskId(Integer askId) {
		this.askId = askId;
	}

	public Double getPipValue() {
		return pipValue;
	}

	public void setPipValue(Double pipValue) {
		this.pipValue = pipValue;
	}
	
	public Integer getPipScale() {
		return pipScale;
	}
	
	public void setPipScale(Integer pipScale) {
		this.pipScale = pipScale;
	}

	public Double getMinTradeAmount() {
		return minTradeAmount;
	}

	public void setMinTradeAmount(Double minTradeAmount) {
		this.minTradeAmount = minTradeAmount;
	}

	public Double getTradeAmountStep() {
		return tradeAmountStep;
	}

	public void setTradeAmountStep(Double tradeAmountStep) {
		this.tradeAmountStep = tradeAmountStep;
	}

	public Double getCommodityPerContract() {
		return commodityPerContract;
	}

	public void setCommodityPerContract(Double commodityPerContract) {
		this.commodityPerContract = commodityPerContract;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public String getInstrumentGroup() {
		return instrumentGroup;
	}

	public void setInstrumentGroup(String instrumentGroup) {
		this.instrumentGroup = instrumentGroup;
	}

	public String getInstrumentClass() {
		return instrumentClass;
	}

	public void setInstrumentClass(String instrumentClass) {
		this.instrumentClass = instrumentClass;
	}

	public String getUnderlyingAsset() {
		return underlyingAsset;
	}

	public void setUnderlyingAsset(String underlyingAsset) {
		this.underlyingAsset = underlyingAsset;
	}

	public Integer getMarketOpenDay() {
		return marketOpenDay;
	}

	public void setMarketOpenDay(Integer marketOpenDay) {
		this.marketOpenDay = marketOpenDay;
	}

	public Long getMarketOpenTime() {
		return marketOpenTime;
	}

	public void setMarketOpenTime(Long marketOpenTime) {
		this.marketOpenTime = marketOpenTime;
	}

	public Integer getMarketCloseDay() {
		return marketCloseDay;
	}

	public void setMarketCloseDay(Integer marketCloseDay) {
		this.marketCloseDay = marketCloseDay;
	}

	public Long getMarketCloseTime() {
		return marketCloseTime;
	}

	public void setMarketCloseTime(Long marketCloseTime) {
		this.marketCloseTime = marketCloseTime;
	}

	public String getInstrumentTimeZone() {
		return instrumentTimeZone;
	}

	public void setInstrumentTimeZone(String instrumentTimeZone) {
		this.instrumentTimeZone = instrumentTimeZone;
	}

	public Integer getDefaultSlippageMarket() {
		return defaultSlippageMarket;
	}

	public void setDefaultSlippageMarket(Integer defaultSlippageMarket) {
		this.defaultSlippageMarket = defaultSlippageMarket;
	}

	public Integer getDefaultSlippageStopLoss() {
		return defaultSlippageStopLoss;
	}

	public void setDefaultSlippageStopLoss(Integer defaultSlippageStopLoss) {
		this.defaultSlippageStopLoss = defaultSlippageStopLoss;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getIsoCode() {
		return isoCode;
	}

	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}

	public String getIsin() {
		return isin;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	public Boolean getIsExotic() {
		return isExotic;
	}

	public void setIsExotic(Boolean isExotic) {
		this.isExotic = isExotic;
	}

	public Boolean getIsToxic() {
		return isToxic;
	}

	public void setIsToxic(Boolean isToxic) {
		this.isToxic = isToxic;
	}

	public Boolean getReduceExposure() {
		return reduceExposure;
	}

	public void setReduceExposure(Boolean reduceExposure) {
		this.reduceExposure = reduceExposure;
	}

	public Boolean getForbidShortPositions() {
		return forbidShortPositions;
	}

	public void setForbidShortPositions(Boolean forbidShortPositions) {
		this.forbidShortPositions = forbidShortPositions;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public Double getCfdAdjustmentBloombergMultiplier() {
		return cfdAdjustmentBloombergMultiplier;
	}

	public void setCfdAdjustmentBloombergMultiplier(Double cfdAdjustmentBloombergMultiplier) {
		this.cfdAdjustmentBloombergMultiplier = cfdAdjustmentBloombergMultiplier;
	}

	/**
	 * Returns the live map rather than a copy, so changes made through it alter this message's
	 * equals and hashCode results, including while it sits in a hashed collection.
	 */
	public Map<String, String> getNamesByProvider() {
		return namesByProvider;
	}

	/**
	 * Stores the caller's reference as-is, so caller and message share one map afterwards; null is
	 * accepted and is then treated as unset by equals, hashCode and both toString methods.
	 */
	public void setNamesByProvider(Map<String, String> namesByProvider) {
		this.namesByProvider = namesByProvider;
	}

	/**
	 * Equality needs the instanceof test and ProtocolMessage's equals to pass, then compares each
	 * of this class's fields null-safely: two nulls match, and null against non-null does not.
	 */
	@Override
	public boolean equals(Object o){

		if (this == o) {
			return true;
		}
		// instanceof rejects null and admits subclasses, so equals(null) returns false before any
		// cast is attempted.
		if (!(o instanceof HdeInstrumentMessage)) {
			return false;
		}
		// Base-class state is checked first, so two messages with identical instrument data but
		// different base values are unequal.
		if (!super.equals(o)) {
			return false;
		}

		HdeInstrumentMessage that = (HdeInstrumentMessage) o;

		// Each test uses this side's equals when it is non-null, and otherwise requires the other
		// side to be null too. The first mismatch returns false, so the order of checks affects
		// only how soon it stops, not the result.
		if(id != null ? !id.equals(that.id) : that.id != null) {
			return false;
		}
		if(name != null ? !name.equals(that.name) : that.name != null) {
			return false;
		}
		if(bidId != null ? !bidId.equals(that.bidId) : that.bidId != null) {
			return false;
		}
		if(askId != null ? !askId.equals(that.askId) : that.askId != null) {
			return false;
		}
		// Double.equals compares bit patterns, so NaN equals NaN here while 0.0 and -0.0 are
		// unequal, unlike the == operator on double values.
		if(pipValue != null ? !pipValue.equals(that.pipValue) : that.pipValue != null) {
			return false;
		}
		if(pipScale != null ? !pipScale.equals(that.pipScale) : that.pipScale != null) {
			return false;
		}
		if(minTradeAmount != null ? !minTradeAmount.equals(that.minTradeAmount) : that.minTradeAmount != null) {
			return false;
		}
		if(tradeAmountStep != null ? !tradeAmountStep.equals(that.tradeAmountStep) : that.tradeAmountStep != null) {
			return false;
		}
		if(commodityPerContract != null ? !commodityPerContract.equals(that.commodityPerContract) : that.commodityPerContract != null) {
			return false;
		}
		if(instrumentType != null ? !instrumentType.equals(that.instrumentType) : that.instrumentType != null) {
			return false;
		}
		if(instrumentGroup != null ? !instrumentGroup.equals(that.instrumentGroup) : that.instrumentGroup != null) {
			return false;
		}
		if(instrumentClass != null ? !instrumentClass.equals(that.instrumentClass) : that.instrumentClass != null) {
			return false;
		}
		if(underlyingAsset != null ? !underlyingAsset.equals(that.underlyingAsset) : that.underlyingAsset != null) {
			return false;
		}
		if(marketOpenDay != null ? !marketOpenDay.equals(that.marketOpenDay) : that.marketOpenDay != null) {
			return false;
		}
		if(marketOpenTime != null ? !marketOpenTime.equals(that.marketOpenTime) : that.marketOpenTime != null) {
			return false;
		}
		if(marketCloseDay != null ? !marketCloseDay.equals(that.marketCloseDay) : that.marketCloseDay != null) {
			return false;
		}
		if(marketCloseTime != null ? !marketCloseTime.equals(that.marketCloseTime) : that.marketCloseTime != null) {
			return false;
		}
		if(instrumentTimeZone != null ? !instrumentTimeZone.equals(that.instrumentTimeZone) : that.instrumentTimeZone != null) {
			return false;
		}
		if(defaultSlippageMarket != null ? !defaultSlippageMarket.equals(that.defaultSlippageMarket) : that.defaultSlippageMarket != null) {
			return false;
		}
		if(defaultSlippageStopLoss != null ? !defaultSlippageStopLoss.equals(that.defaultSlippageStopLoss) : that.defaultSlippageStopLoss != null) {
			return false;
		}
		if(countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null) {
			return false;
		}
		if(isoCode != null ? !isoCode.equals(that.isoCode) : that.isoCode != null) {
			return false;
		}
		if(isin != null ? !isin.equals(that.isin) : that.isin != null) {
			return false;
		}
		if(isExotic != null ? !isExotic.equals(that.isExotic) : that.isExotic != null) {
			return false;
		}
		if(isToxic != null ? !isToxic.equals(that.isToxic) : that.isToxic != null) {
			return false;
		}
		if(reduceExposure != null ? !reduceExposure.equals(that.reduceExposure) : that.reduceExposure != null) {
			return false;
		}
		if(forbidShortPositions != null ? !forbidShortPositions.equals(that.forbidShortPositions) : that.forbidShortPositions != null) {
			return false;
		}
		if(description != null ? !description.equals(that.description) : that.description != null) {
			return false;
		}
		if(market != null ? !market.equals(that.market) : that.market != null) {
			return false;
		}
		if(cfdAdjustmentBloombergMultiplier != null ? !cfdAdjustmentBloombergMultiplier.equals(that.cfdAdjustmentBloombergMultiplier) : that.cfdAdjustmentBloombergMultiplier != null) {
			return false;
		}
		// Map equality is by content: two maps holding the same key/value pairs are equal whatever
		// their insertion order, and an empty map is not equal to null.
		if(namesByProvider != null ? !namesByProvider.equals(that.namesByProvider) : that.namesByProvider != null) {
			return false;
		}

		// Reached only when the base check and all 31 field checks above have passed.
		return true;
	}

	/**
	 * Mixes the base hash with every field that equals compares, so equal messages always produce
	 * equal hashes; a null field contributes 0.
	 */
	@Override
	public int hashCode(){

		// Each step multiplies the running value by 31 and adds the next field's hash; int
		// overflow wraps around, and the result is still deterministic.
		int prime = 31;
		// Seeding with super.hashCode() mirrors the super.equals check. For example, with base
		// hash h and only id = 5 set, the first step gives 31*h + 5, because Integer's hash is its
		// value. Each of the 30 later null fields then multiplies the result by 31 and adds 0.
		int result = super.hashCode();

		result = prime * result + (id != null ? id.hashCode() : 0);
		result = prime * result + (name != null ? name.hashCode() : 0);
		result = prime * result + (bidId != null ? bidId.hashCode() : 0);
		result = prime * result + (askId != null ? askId.hashCode() : 0);
		// Double.hashCode is derived from the bit pattern, matching Double.equals, so 0.0 and -0.0
		// hash differently just as they compare unequal.
		result = prime * result + (pipValue != null ? pipValue.hashCode() : 0);
		result = prime * result + (pipScale != null ? pipScale.hashCode() : 0);
		result = prime * result + (minTradeAmount != null ? minTradeAmount.hashCode() : 0);
		result = prime * result + (tradeAmountStep != null ? tradeAmountStep.hashCode() : 0);
		result = prime * result + (commodityPerContract != null ? commodityPerContract.hashCode() : 0);
		result = prime * result + (instrumentType != null ? instrumentType.hashCode() : 0);
		result = prime * result + (instrumentGroup != null ? instrumentGroup.hashCode() : 0);
		result = prime * result + (instrumentClass != null ? instrumentClass.hashCode() : 0);
		result = prime * result + (underlyingAsset != null ? underlyingAsset.hashCode() : 0);
		result = prime * result + (marketOpenDay != null ? marketOpenDay.hashCode() : 0);
		result = prime * result + (marketOpenTime != null ? marketOpenTime.hashCode() : 0);
		result = prime * result + (marketCloseDay != null ? marketCloseDay.hashCode() : 0);
		result = prime * result + (marketCloseTime != null ? marketCloseTime.hashCode() : 0);
		result = prime * result + (instrumentTimeZone != null ? instrumentTimeZone.hashCode() : 0);
		result = prime * result + (defaultSlippageMarket != null ? defaultSlippageMarket.hashCode() : 0);
		result = prime * result + (defaultSlippageStopLoss != null ? defaultSlippageStopLoss.hashCode() : 0);
		result = prime * result + (countryCode != null ? countryCode.hashCode() : 0);
		result = prime * result + (isoCode != null ? isoCode.hashCode() : 0);
		result = prime * result + (isin != null ? isin.hashCode() : 0);
		result = prime * result + (isExotic != null ? isExotic.hashCode() : 0);
		result = prime * result + (isToxic != null ? isToxic.hashCode() : 0);
		result = prime * result + (reduceExposure != null ? reduceExposure.hashCode() : 0);
		result = prime * result + (forbidShortPositions != null ? forbidShortPositions.hashCode() : 0);
		result = prime * result + (description != null ? description.hashCode() : 0);
		result = prime * result + (market != null ? market.hashCode() : 0);
		result = prime * result + (cfdAdjustmentBloombergMultiplier != null ? cfdAdjustmentBloombergMultiplier.hashCode() : 0);
		// An empty map hashes to 0, the same as a null one. equals still tells them apart, which
		// only means a collision, not a mismatch between the two methods.
		result = prime * result + (namesByProvider != null ? namesByProvider.hashCode() : 0);

		return result;
	}

	/**
	 * Builds "<HdeInstrumentMessage(" ... ")>" with a name=value entry for each non-null field.
	 * This class's fields come first in declaration order, followed by the inherited values, and
	 * every value is rendered by the inherited objectToString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// This header is 22 characters long; toString(int) charges it against its budget through
		// sb.length().
		sb.append("<HdeInstrumentMessage(");

		// id is written without a leading comma, while each later field writes its comma first.
		// With only id = 7 and name = "X" set, the body is "id=", the rendered 7, a comma, "name="
		// and the rendered X.
		if(id != null)
		{
			sb.append("id");
			sb.append('=');
			// The one-argument objectToString is used throughout this method, so no length limit
			// is applied to any value.
			sb.append(objectToString(this.id));
		}
		if(name != null)
		{
			sb.append(',');
			sb.append("name");
			sb.append('=');
			sb.append(objectToString(this.name));
		}
		if(bidId != null)
		{
			sb.append(',');
			sb.append("bidId");
			sb.append('=');
			sb.append(objectToString(this.bidId));
		}
		if(askId != null)
		{
			sb.append(',');
			sb.append("askId");
			sb.append('=');
			sb.append(objectToString(this.askId));
		}
		if(pipValue != null)
		{
			sb.append(',');
			sb.append("pipValue");
			sb.append('=');
			sb.append(objectToString(this.pipValue));
		}
		if(pipScale != null)
		{
			sb.append(',');
			sb.append("pipScale");
			sb.append('=');
			sb.append(objectToString(this.pipScale));
		}
		if(minTradeAmount != null)
		{
			sb.append(',');
			sb.append("minTradeAmount");
			sb.append('=');
			sb.append(objectToString(this.minTradeAmount));
		}
		if(tradeAmountStep != null)
		{
			sb.append(',');
			sb.append("tradeAmountStep");
			sb.append('=');
			sb.append(objectToString(this.tradeAmountStep));
		}
		if(commodityPerContract != null)
		{
			sb.append(',');
			sb.append("commodityPerContract");
			sb.append('=');
			sb.append(objectToString(this.commodityPerContract));
		}
		if(instrumentType != null)
		{
			sb.append(',');
			sb.append("instrumentType");
			sb.append('=');
			sb.append(objectToString(this.instrumentType));
		}
		if(instrumentGroup != null)
		{
			sb.append(',');
			sb.append("instrumentGroup");
			sb.append('=');
			sb.append(objectToString(this.instrumentGroup));
		}
		if(instrumentClass != null)
		{
			sb.append(',');
			sb.append("instrumentClass");
			sb.append('=');
			sb.append(objectToString(this.instrumentClass));
		}
		if(underlyingAsset != null)
		{
			sb.append(',');
			sb.append("underlyingAsset");
			sb.append('=');
			sb.append(objectToString(this.underlyingAsset));
		}
		if(marketOpenDay != null)
		{
			sb.append(',');
			sb.append("marketOpenDay");
			sb.append('=');
			sb.append(objectToString(this.marketOpenDay));
		}
		if(marketOpenTime != null)
		{
			sb.append(',');
			sb.append("marketOpenTime");
			sb.append('=');
			sb.append(objectToString(this.marketOpenTime));
		}
		if(marketCloseDay != null)
		{
			sb.append(',');
			sb.append("marketCloseDay");
			sb.append('=');
			sb.append(objectToString(this.marketCloseDay));
		}
		if(marketCloseTime != null)
		{
			sb.append(',');
			sb.append("marketCloseTime");
			sb.append('=');
			sb.append(objectToString(this.marketCloseTime));
		}
		if(instrumentTimeZone != null)
		{
			sb.append(',');
			sb.append("instrumentTimeZone");
			sb.append('=');
			sb.append(objectToString(this.instrumentTimeZone));
		}
		if(defaultSlippageMarket != null)
		{
			sb.append(',');
			sb.append("defaultSlippageMarket");
			sb.append('=');
			sb.append(objectToString(this.defaultSlippageMarket));
		}
		if(defaultSlippageStopLoss != null)
		{
			sb.append(',');
			sb.append("defaultSlippageStopLoss");
			sb.append('=');
			sb.append(objectToString(this.defaultSlippageStopLoss));
		}
		if(countryCode != null)
		{
			sb.append(',');
			sb.append("countryCode");
			sb.append('=');
			sb.append(objectToString(this.countryCode));
		}
		if(isoCode != null)
		{
			sb.append(',');
			sb.append("isoCode");
			sb.append('=');
			sb.append(objectToString(this.isoCode));
		}
		if(isin != null)
		{
			sb.append(',');
			sb.append("isin");
			sb.append('=');
			sb.append(objectToString(this.isin));
		}
		if(isExotic != null)
		{
			sb.append(',');
			sb.append("isExotic");
			sb.append('=');
			sb.append(objectToString(this.isExotic));
		}
		if(isToxic != null)
		{
			sb.append(',');
			sb.append("isToxic");
			sb.append('=');
			sb.append(objectToString(this.isToxic));
		}
		if(reduceExposure != null)
		{
			sb.append(',');
			sb.append("reduceExposure");
			sb.append('=');
			sb.append(objectToString(this.reduceExposure));
		}
		if(forbidShortPositions != null)
		{
			sb.append(',');
			sb.append("forbidShortPositions");
			sb.append('=');
			sb.append(objectToString(this.forbidShortPositions));
		}
		if(description != null)
		{
			sb.append(',');
			sb.append("description");
			sb.append('=');
			sb.append(objectToString(this.description));
		}
		if(market != null)
		{
			sb.append(',');
			sb.append("market");
			sb.append('=');
			sb.append(objectToString(this.market));
		}
		if(cfdAdjustmentBloombergMultiplier != null)
		{
			sb.append(',');
			sb.append("cfdAdjustmentBloombergMultiplier");
			sb.append('=');
			sb.append(objectToString(this.cfdAdjustmentBloombergMultiplier));
		}
		// The map is skipped only when null; an empty map is still printed as an entry.
		if(namesByProvider != null)
		{
			sb.append(',');
			sb.append("namesByProvider");
			sb.append('=');
			sb.append(objectToString(this.namesByProvider));
		}
		// Inherited values are read through their getters and printed after this class's fields,
		// in a fixed order that ends with counter.
		if(getSynchRequestId() != null)
		{
			sb.append(',');
			sb.append("synchRequestId");
			sb.append('=');
			sb.append(objectToString(this.getSynchRequestId()));
		}
		if(getUserId() != null)
		{
			sb.append(',');
			sb.append("userId");
			sb.append('=');
			sb.append(objectToString(this.getUserId()));
		}
		if(getRequestId() != null)
		{
			sb.append(',');
			sb.append("requestId");
			sb.append('=');
			sb.append(objectToString(this.getRequestId()));
		}
		if(getAccountLoginId() != null)
		{
			sb.append(',');
			sb.append("accountLoginId");
			sb.append('=');
			sb.append(objectToString(this.getAccountLoginId()));
		}
		if(getSourceNode() != null)
		{
			sb.append(',');
			sb.append("sourceNode");
			sb.append('=');
			sb.append(objectToString(this.getSourceNode()));
		}
		if(getSourceServiceType() != null)
		{
			sb.append(',');
			sb.append("sourceServiceType");
			sb.append('=');
			sb.append(objectToString(this.getSourceServiceType()));
		}
		if(getTimestamp() != null)
		{
			sb.append(',');
			sb.append("timestamp");
			sb.append('=');
			sb.append(objectToString(this.getTimestamp()));
		}
		if(getCounter() != null)
		{
			sb.append(',');
			sb.append("counter");
			sb.append('=');
			sb.append(objectToString(this.getCounter()));
		}
		// The closing ")>" is always appended, so a message with nothing set prints as
		// "<HdeInstrumentMessage()>".
		sb.append(")>");

		return sb.toString();
	}

	/**
	 * Produces the same layout as toString() but bounded: the result is at most remainingLength
	 * characters and ends in "..." when cut. remainingLength serves both as the caller's limit and
	 * as a running budget that each section decrements and hands to objectToString.
	 */
	public String toString(int remainingLength) {
		// Keeps the caller's limit, because remainingLength changes as sections are written and
		// the final cut needs the unchanged value.
		int originalLength = remainingLength;
		// Limits of 3 or less, including zero and negatives, return an empty string. This also
		// keeps originalLength - 3 at 1 or more for the setLength call at the end, which would
		// throw on a negative length.
		if (remainingLength <= 3) {
			return "";
		}
		// From here on, the working budget is one more than the characters actually left under
		// originalLength, so each objectToString call is offered one extra character; the final
		// cut still uses originalLength.
		remainingLength++;
		StringBuilder sb = new StringBuilder();
		String str;

		sb.append("<HdeInstrumentMessage(");
		// Subtracting the 22-character header means a limit of 21 or less leaves the budget at
		// zero or below. The budget is still passed unchanged to each objectToString call.
		remainingLength -= sb.length();


		if(id != null)
		{
			sb.append("id");
			sb.append('=');

			// Charges the field name plus '=': "id" is 2 characters, so 3. Each later block
			// charges 1 more for its comma separately.
			remainingLength -= 3;
			str = objectToString(this.id, remainingLength);
			sb.append(str);

			// Charges the real length of the returned text, not the budget that was offered.
			remainingLength -= str.length();
		}
		if(name != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("name");
			sb.append('=');

			// "name" plus '=' is 5. Every fixed charge below follows the same rule of name length
			// plus one, for example 9 for "pipValue=" and 33 for
			// "cfdAdjustmentBloombergMultiplier=".
			remainingLength -= 5;
			str = objectToString(this.name, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(bidId != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("bidId");
			sb.append('=');

			remainingLength -= 6;
			str = objectToString(this.bidId, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(askId != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("askId");
			sb.append('=');

			remainingLength -= 6;
			str = objectToString(this.askId, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(pipValue != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("pipValue");
			sb.append('=');

			remainingLength -= 9;
			str = objectToString(this.pipValue, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(pipScale != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("pipScale");
			sb.append('=');

			remainingLength -= 9;
			str = objectToString(this.pipScale, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(minTradeAmount != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("minTradeAmount");
			sb.append('=');

			remainingLength -= 15;
			str = objectToString(this.minTradeAmount, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(tradeAmountStep != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("tradeAmountStep");
			sb.append('=');

			remainingLength -= 16;
			str = objectToString(this.tradeAmountStep, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(commodityPerContract != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("commodityPerContract");
			sb.append('=');

			remainingLength -= 21;
			str = objectToString(this.commodityPerContract, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(instrumentType != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("instrumentType");
			sb.append('=');

			remainingLength -= 15;
			str = objectToString(this.instrumentType, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(instrumentGroup != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("instrumentGroup");
			sb.append('=');

			remainingLength -= 16;
			str = objectToString(this.instrumentGroup, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(instrumentClass != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("instrumentClass");
			sb.append('=');

			remainingLength -= 16;
			str = objectToString(this.instrumentClass, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(underlyingAsset != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("underlyingAsset");
			sb.append('=');

			remainingLength -= 16;
			str = objectToString(this.underlyingAsset, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(marketOpenDay != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("marketOpenDay");
			sb.append('=');

			remainingLength -= 14;
			str = objectToString(this.marketOpenDay, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(marketOpenTime != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("marketOpenTime");
			sb.append('=');

			remainingLength -= 15;
			str = objectToString(this.marketOpenTime, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(marketCloseDay != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("marketCloseDay");
			sb.append('=');

			remainingLength -= 15;
			str = objectToString(this.marketCloseDay, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(marketCloseTime != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("marketCloseTime");
			sb.append('=');

			remainingLength -= 16;
			str = objectToString(this.marketCloseTime, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(instrumentTimeZone != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("instrumentTimeZone");
			sb.append('=');

			remainingLength -= 19;
			str = objectToString(this.instrumentTimeZone, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(defaultSlippageMarket != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("defaultSlippageMarket");
			sb.append('=');

			remainingLength -= 22;
			str = objectToString(this.defaultSlippageMarket, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(defaultSlippageStopLoss != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("defaultSlippageStopLoss");
			sb.append('=');

			remainingLength -= 24;
			str = objectToString(this.defaultSlippageStopLoss, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(countryCode != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("countryCode");
			sb.append('=');

			remainingLength -= 12;
			str = objectToString(this.countryCode, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(isoCode != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("isoCode");
			sb.append('=');

			remainingLength -= 8;
			str = objectToString(this.isoCode, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(isin != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("isin");
			sb.append('=');

			remainingLength -= 5;
			str = objectToString(this.isin, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(isExotic != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("isExotic");
			sb.append('=');

			remainingLength -= 9;
			str = objectToString(this.isExotic, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(isToxic != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("isToxic");
			sb.append('=');

			remainingLength -= 8;
			str = objectToString(this.isToxic, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(reduceExposure != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("reduceExposure");
			sb.append('=');

			remainingLength -= 15;
			str = objectToString(this.reduceExposure, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(forbidShortPositions != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("forbidShortPositions");
			sb.append('=');

			remainingLength -= 21;
			str = objectToString(this.forbidShortPositions, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(description != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("description");
			sb.append('=');

			remainingLength -= 12;
			str = objectToString(this.description, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(market != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("market");
			sb.append('=');

			remainingLength -= 7;
			str = objectToString(this.market, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(cfdAdjustmentBloombergMultiplier != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("cfdAdjustmentBloombergMultiplier");
			sb.append('=');

			remainingLength -= 33;
			str = objectToString(this.cfdAdjustmentBloombergMultiplier, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(namesByProvider != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("namesByProvider");
			sb.append('=');

			remainingLength -= 16;
			// The map gets the same budget treatment as the scalar values; how it is rendered
			// within that budget is up to objectToString.
			str = objectToString(this.namesByProvider, remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		// Inherited values follow the same accounting as this class's fields, for example 1 for
		// the comma and 15 for "synchRequestId=".
		if(getSynchRequestId() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("synchRequestId");
			sb.append('=');

			remainingLength -= 15;
			str = objectToString(getSynchRequestId(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(getUserId() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("userId");
			sb.append('=');

			remainingLength -= 7;
			str = objectToString(getUserId(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(getRequestId() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("requestId");
			sb.append('=');

			remainingLength -= 10;
			str = objectToString(getRequestId(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(getAccountLoginId() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("accountLoginId");
			sb.append('=');

			remainingLength -= 15;
			str = objectToString(getAccountLoginId(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(getSourceNode() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("sourceNode");
			sb.append('=');

			remainingLength -= 11;
			str = objectToString(getSourceNode(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(getSourceServiceType() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("sourceServiceType");
			sb.append('=');

			remainingLength -= 18;
			str = objectToString(getSourceServiceType(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		if(getTimestamp() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("timestamp");
			sb.append('=');

			remainingLength -= 10;
			str = objectToString(getTimestamp(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		// counter is the last section; only the closing ")>" follows it.
		if(getCounter() != null)
		{
			sb.append(',');
			remainingLength -= 1;
			sb.append("counter");
			sb.append('=');

			remainingLength -= 8;
			str = objectToString(getCounter(), remainingLength);
			sb.append(str);

			remainingLength -= str.length();
		}
		sb.append(")>");
		// Updated for ")>" but never read again; the check below measures the builder itself
		// instead.
		remainingLength -= 2;
		// The check uses sb.length() rather than the budget, so the result never exceeds
		// originalLength, whatever objectToString returned. For example, with a limit of 10 the
		// 22-character header alone is too long. It is cut to its first 7 characters, "<HdeIns",
		// and "..." is appended, giving exactly 10.
		if (sb.length() > originalLength) {
			// Cutting to originalLength - 3 leaves exactly enough room for the three-character
			// "..." marker.
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
