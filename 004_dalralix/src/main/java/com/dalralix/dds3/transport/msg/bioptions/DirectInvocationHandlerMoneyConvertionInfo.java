/*
 * Gives the binary protocol layer access by short field ID to every field of a
 * MoneyConvertionInfo, a record of amounts, currencies, rates and reference IDs. init registers 38
 * FieldInfo entries, each pairing a name, an ID and a Java type, and getFieldValue and
 * setFieldValue switch on those same IDs to reach the matching accessor. Two fields, pl and
 * unrealizedPl, hold further MoneyConvertionInfo objects, so one record can contain others of the
 * same type. createNewInstance provides an empty record for setFieldValue to fill. Compressed and
 * lazy-decoding access is not used for any field, so those methods return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMoneyConvertionInfo extends DirectInvocationHandler<MoneyConvertionInfo>  {

	/**
	 * Version number that Java serialization checks when a stored handler is read back.
	 */
	private static final long serialVersionUID = 221999998027138479L;
	/**
	 * The ID registered for each name must match that field's case label in getFieldValue and
	 * setFieldValue, or values go through the wrong accessor or are dropped. The IDs registered
	 * here do not repeat, so each case label resolves to exactly one field.
	 */
	public void init() {
		// Types follow a pattern that the casts in setFieldValue must match: amounts, balances and
		// rates are BigDecimal; currencies, instruments and the prod and cust names are String;
		// the Id and Sqn fields are Long.
		FieldInfo<?> field = new FieldInfo("amount", (short) -5158, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("amountCurrency", (short) 2503, java.lang.String.class);
		addField(field);
		field = new FieldInfo("amountBalance", (short) -11444, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("comRate", (short) -17257, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("comMarkup", (short) 22299, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("comType", (short) 8795, java.lang.String.class);
		addField(field);
		field = new FieldInfo("clientAmount", (short) 31267, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("clientCurrency", (short) -3104, java.lang.String.class);
		addField(field);
		field = new FieldInfo("clientConvertionRateBase", (short) -22725, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("clientConvertionRate", (short) -12682, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("clientConvertionInstrument", (short) 8222, java.lang.String.class);
		addField(field);
		field = new FieldInfo("clientBalance", (short) 19841, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("traderAmount", (short) 27223, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("traderCurrency", (short) -8502, java.lang.String.class);
		addField(field);
		field = new FieldInfo("traderConvertionRate", (short) -2380, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("traderConvertionInstrument", (short) 32485, java.lang.String.class);
		addField(field);
		// pl and unrealizedPl are typed as MoneyConvertionInfo itself. This handler only passes
		// the nested object in or out and does not visit the nested object's own fields.
		field = new FieldInfo("pl", (short) -10474, MoneyConvertionInfo.class);
		addField(field);
		field = new FieldInfo("unrealizedPl", (short) -27435, MoneyConvertionInfo.class);
		addField(field);
		field = new FieldInfo("turnoverPrimary", (short) -16302, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("transProd", (short) -5105, java.lang.String.class);
		addField(field);
		field = new FieldInfo("transProdt", (short) 9450, java.lang.String.class);
		addField(field);
		field = new FieldInfo("payInstrId", (short) -11371, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("payInstrSqn", (short) -15236, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("comId", (short) -23985, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("comSqn", (short) -14027, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("markupId", (short) 5387, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("markupSqn", (short) -11972, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("targetCust", (short) 8983, java.lang.String.class);
		addField(field);
		field = new FieldInfo("targetCusts", (short) 4952, java.lang.String.class);
		addField(field);
		field = new FieldInfo("targetProd", (short) -5602, java.lang.String.class);
		addField(field);
		field = new FieldInfo("targetProdt", (short) -25177, java.lang.String.class);
		addField(field);
		// modifyBalance is the only field registered with a primitive type. Its getter follows the
		// boolean is-prefix naming.
		field = new FieldInfo("modifyBalance", (short) -11441, boolean.class);
		addField(field);
		field = new FieldInfo("systemAmount", (short) -18265, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("systemCurrency", (short) 31625, java.lang.String.class);
		addField(field);
		field = new FieldInfo("systemConvertionRate", (short) -23808, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("systemConvertionInstrument", (short) -19260, java.lang.String.class);
		addField(field);
		field = new FieldInfo("dbAccountId", (short) -1911, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("externalRef", (short) 22947, java.lang.String.class);
		addField(field);

	}
	
	/**
	 * Example: fieldID -5158 returns message.getAmount(), and -10474 returns whatever nested
	 * record getPl holds. An ID not registered in init falls to default and returns null, which
	 * cannot be told apart from a field whose getter returns null.
	 */
	public Object getFieldValue(short fieldID, MoneyConvertionInfo message) {

		switch (fieldID) {
			case -5158: { // AMOUNT
				return  message.getAmount();
			}
			case 2503: { // AMOUNTCURRENCY
				return  message.getAmountCurrency();
			}
			case -11444: { // AMOUNTBALANCE
				return  message.getAmountBalance();
			}
			case -17257: { // COMRATE
				return  message.getComRate();
			}
			case 22299: { // COMMARKUP
				return  message.getComMarkup();
			}
			case 8795: { // COMTYPE
				return  message.getComType();
			}
			case 31267: { // CLIENTAMOUNT
				return  message.getClientAmount();
			}
			case -3104: { // CLIENTCURRENCY
				return  message.getClientCurrency();
			}
			case -22725: { // CLIENTCONVERTIONRATEBASE
				return  message.getClientConvertionRateBase();
			}
			case -12682: { // CLIENTCONVERTIONRATE
				return  message.getClientConvertionRate();
			}
			case 8222: { // CLIENTCONVERTIONINSTRUMENT
				return  message.getClientConvertionInstrument();
			}
			case 19841: { // CLIENTBALANCE
				return  message.getClientBalance();
			}
			case 27223: { // TRADERAMOUNT
				return  message.getTraderAmount();
			}
			case -8502: { // TRADERCURRENCY
				return  message.getTraderCurrency();
			}
			case -2380: { // TRADERCONVERTIONRATE
				return  message.getTraderConvertionRate();
			}
			case 32485: { // TRADERCONVERTIONINSTRUMENT
				return  message.getTraderConvertionInstrument();
			}
			// The nested record is returned as one value, with its own fields left inside it.
			case -10474: { // PL
				return  message.getPl();
			}
			case -27435: { // UNREALIZEDPL
				return  message.getUnrealizedPl();
			}
			case -16302: { // TURNOVERPRIMARY
				return  message.getTurnoverPrimary();
			}
			case -5105: { // TRANSPROD
				return  message.getTransProd();
			}
			case 9450: { // TRANSPRODT
				return  message.getTransProdt();
			}
			case -11371: { // PAYINSTRID
				return  message.getPayInstrId();
			}
			case -15236: { // PAYINSTRSQN
				return  message.getPayInstrSqn();
			}
			case -23985: { // COMID
				return  message.getComId();
			}
			case -14027: { // COMSQN
				return  message.getComSqn();
			}
			case 5387: { // MARKUPID
				return  message.getMarkupId();
			}
			case -11972: { // MARKUPSQN
				return  message.getMarkupSqn();
			}
			case 8983: { // TARGETCUST
				return  message.getTargetCust();
			}
			case 4952: { // TARGETCUSTS
				return  message.getTargetCusts();
			}
			case -5602: { // TARGETPROD
				return  message.getTargetProd();
			}
			case -25177: { // TARGETPRODT
				return  message.getTargetProdt();
			}
			// Because the method returns Object, a primitive boolean result from isModifyBalance
			// is autoboxed to Boolean.
			case -11441: { // MODIFYBALANCE
				return  message.isModifyBalance();
			}
			case -18265: { // SYSTEMAMOUNT
				return  message.getSystemAmount();
			}
			case 31625: { // SYSTEMCURRENCY
				return  message.getSystemCurrency();
			}
			case -23808: { // SYSTEMCONVERTIONRATE
				return  message.getSystemConvertionRate();
			}
			case -19260: { // SYSTEMCONVERTIONINSTRUMENT
				return  message.getSystemConvertionInstrument();
			}
			case -1911: { // DBACCOUNTID
				return  message.getDbAccountId();
			}
			case 22947: { // EXTERNALREF
				return  message.getExternalRef();
			}

			default: {
				return  null;
			}
		}
	}
	
	/**
	 * No field here has a compressed form, so every ID returns null.
	 */
	public byte[] getCompressedFieldValue(short fieldID, MoneyConvertionInfo message) {
		switch (fieldID) {
			default: {

				return null;
			}
		}
	}
	
	/**
	 * Casts value to the type registered in init for the given ID. For example, fieldID -5158 with
	 * a BigDecimal of 10.50 calls setAmount(10.50), but a String passed for that ID throws
	 * ClassCastException. A null value passes any cast and reaches the setter. An ID with no case
	 * matches nothing and leaves the record unchanged.
	 */
	public void setFieldValue(short fieldID, Object value, MoneyConvertionInfo message) {
		switch (fieldID) {
			case -5158: { // AMOUNT
				message.setAmount((java.math.BigDecimal) value);
				break;
			}
			case 2503: { // AMOUNTCURRENCY
				message.setAmountCurrency((java.lang.String) value);
				break;
			}
			case -11444: { // AMOUNTBALANCE
				message.setAmountBalance((java.math.BigDecimal) value);
				break;
			}
			case -17257: { // COMRATE
				message.setComRate((java.math.BigDecimal) value);
				break;
			}
			case 22299: { // COMMARKUP
				message.setComMarkup((java.math.BigDecimal) value);
				break;
			}
			case 8795: { // COMTYPE
				message.setComType((java.lang.String) value);
				break;
			}
			case 31267: { // CLIENTAMOUNT
				message.setClientAmount((java.math.BigDecimal) value);
				break;
			}
			case -3104: { // CLIENTCURRENCY
				message.setClientCurrency((java.lang.String) value);
				break;
			}
			case -22725: { // CLIENTCONVERTIONRATEBASE
				message.setClientConvertionRateBase((java.math.BigDecimal) value);
				break;
			}
			case -12682: { // CLIENTCONVERTIONRATE
				message.setClientConvertionRate((java.math.BigDecimal) value);
				break;
			}
			case 8222: { // CLIENTCONVERTIONINSTRUMENT
				message.setClientConvertionInstrument((java.lang.String) value);
				break;
			}
			case 19841: { // CLIENTBALANCE
				message.setClientBalance((java.math.BigDecimal) value);
				break;
			}
			case 27223: { // TRADERAMOUNT
				message.setTraderAmount((java.math.BigDecimal) value);
				break;
			}
			case -8502: { // TRADERCURRENCY
				message.setTraderCurrency((java.lang.String) value);
				break;
			}
			case -2380: { // TRADERCONVERTIONRATE
				message.setTraderConvertionRate((java.math.BigDecimal) value);
				break;
			}
			case 32485: { // TRADERCONVERTIONINSTRUMENT
				message.setTraderConvertionInstrument((java.lang.String) value);
				break;
			}
			// The whole nested record is cast and stored in one step. Its inner fields are set on
			// that object separately, through the same handler.
			case -10474: { // PL
				message.setPl((MoneyConvertionInfo) value);
				break;
			}
			case -27435: { // UNREALIZEDPL
				message.setUnrealizedPl((MoneyConvertionInfo) value);
				break;
			}
			case -16302: { // TURNOVERPRIMARY
				message.setTurnoverPrimary((java.math.BigDecimal) value);
				break;
			}
			case -5105: { // TRANSPROD
				message.setTransProd((java.lang.String) value);
				break;
			}
			case 9450: { // TRANSPRODT
				message.setTransProdt((java.lang.String) value);
				break;
			}
			// payInstrId through markupSqn all take Long values, so a value arriving as Integer or
			// another number type fails the cast.
			case -11371: { // PAYINSTRID
				message.setPayInstrId((java.lang.Long) value);
				break;
			}
			case -15236: { // PAYINSTRSQN
				message.setPayInstrSqn((java.lang.Long) value);
				break;
			}
			case -23985: { // COMID
				message.setComId((java.lang.Long) value);
				break;
			}
			case -14027: { // COMSQN
				message.setComSqn((java.lang.Long) value);
				break;
			}
			case 5387: { // MARKUPID
				message.setMarkupId((java.lang.Long) value);
				break;
			}
			case -11972: { // MARKUPSQN
				message.setMarkupSqn((java.lang.Long) value);
				break;
			}
			case 8983: { // TARGETCUST
				message.setTargetCust((java.lang.String) value);
				break;
			}
			case 4952: { // TARGETCUSTS
				message.setTargetCusts((java.lang.String) value);
				break;
			}
			case -5602: { // TARGETPROD
				message.setTargetProd((java.lang.String) value);
				break;
			}
			case -25177: { // TARGETPRODT
				message.setTargetProdt((java.lang.String) value);
				break;
			}
			// The value arrives as Object and is cast to the boxed Boolean, while init registered
			// the primitive boolean.class.
			case -11441: { // MODIFYBALANCE
				message.setModifyBalance((java.lang.Boolean) value);
				break;
			}
			case -18265: { // SYSTEMAMOUNT
				message.setSystemAmount((java.math.BigDecimal) value);
				break;
			}
			case 31625: { // SYSTEMCURRENCY
				message.setSystemCurrency((java.lang.String) value);
				break;
			}
			case -23808: { // SYSTEMCONVERTIONRATE
				message.setSystemConvertionRate((java.math.BigDecimal) value);
				break;
			}
			case -19260: { // SYSTEMCONVERTIONINSTRUMENT
				message.setSystemConvertionInstrument((java.lang.String) value);
				break;
			}
			case -1911: { // DBACCOUNTID
				message.setDbAccountId((java.lang.Long) value);
				break;
			}
			case 22947: { // EXTERNALREF
				message.setExternalRef((java.lang.String) value);
				break;
			}

		}
	}
	
	/**
	 * With no cases, compressed bytes are ignored for every ID.
	 */
	public void setCompressedFieldValue(short fieldID, byte[] compressedValue, MoneyConvertionInfo message) {
		switch (fieldID) {
		}
	}
	
	/**
	 * Each call returns a new, separate record. Nested pl and unrealizedPl records are created
	 * only if the MoneyConvertionInfo constructor creates them.
	 */
	public MoneyConvertionInfo createNewInstance() {
		return new MoneyConvertionInfo();
	}

	/**
	 * Has no cases, so lazily decoded bytes are ignored.
	 */
	public void setLazyDecodingFieldValue(short fieldID, byte[] compressedValue, MoneyConvertionInfo message) {
		switch (fieldID) {
		}
	}

	/**
	 * Always returns null, because no field here is lazily decoded.
	 */
	public byte[] getLazyDecodingFieldValue(short fieldID, MoneyConvertionInfo message) {
		switch (fieldID) {
			default: {
				return null;
			}
		}
	}

}
