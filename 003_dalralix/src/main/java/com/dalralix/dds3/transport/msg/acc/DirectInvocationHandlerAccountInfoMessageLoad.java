/*
 * Describes every field of an AccountInfoMessageLoad to the generic DirectInvocationHandler base,
 * so the binary protocol can read and write the message field by field through direct getter and
 * setter calls. init registers one FieldInfo per field, giving its name, a short id and its Java
 * type. getFieldValue and setFieldValue then route an id to the matching accessor through a
 * switch. The ids in init and in both switches must match exactly, so adding, removing or
 * renumbering a field means editing all three places. The two compressed-value methods hold no
 * cases, so they handle no field.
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
 * Each field of AccountInfoMessageLoad gets its own case in every switch below, so this handler
 * knows the message's fields only as far as those cases list them.
 */
public class DirectInvocationHandlerAccountInfoMessageLoad extends DirectInvocationHandler<AccountInfoMessageLoad>
{

	/**
	 * Fixed serialization version id; changing it makes forms of this handler serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 222000001934692240L;

	/**
	 * Registers 73 fields with consecutive ids, starting at -32768 (Short.MIN_VALUE) and rising by
	 * one per field in the order written. The field at position n, counting from 0, therefore has
	 * id -32768 + n. For example, wlFilter is the eleventh entry and gets -32768 + 10 = -32758. A
	 * field appended after timestamp would take -32695 and would need matching cases in both
	 * switches.
	 */
	public void init()
	{
		// One variable is reused for every entry. Each addField call sits at the start of the
		// following line, so the final addField on its own line is what registers timestamp.
		FieldInfo<?> fieldInfo;
		// The first id is the smallest value a short can hold, so the ids can only run upward from
		// here.
		fieldInfo = new FieldInfo<String>("fundAccountId", (short)-32768, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("fundRatio", (short)-32767, Integer.class);
		// Collections are declared with raw List, Map and Set types. Neither this FieldInfo nor
		// the matching cast in setFieldValue checks element types, so a list with the wrong
		// element class is accepted here and fails only when one of its elements is used.
		addField(fieldInfo);fieldInfo = new FieldInfo<List>("executorBlackList", (short)-32766, List.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Long>("sdExecutionDelay", (short)-32765, Long.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("sdTrailingUsd", (short)-32764, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("gat", (short)-32763, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("recordCount", (short)-32762, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<List>("primeBroker", (short)-32761, List.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Map>("accountProperties", (short)-32760, Map.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("wlFund", (short)-32759, String.class);
		// Boolean fields are typed with the primitive class boolean.class, while numeric fields
		// use wrapper classes such as Integer.class. getFieldValue hands booleans out boxed as
		// Boolean, and setFieldValue casts incoming values to java.lang.Boolean.
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("wlFilter", (short)-32758, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("allowSdex", (short)-32757, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("fullReload", (short)-32756, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("fundRatiosExt", (short)-32755, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("roundScale", (short)-32754, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("ratioPrecision", (short)-32753, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("currencyExposureCalc", (short)-32752, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("noRollover", (short)-32751, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("managementType", (short)-32750, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Map>("clientSettings", (short)-32749, Map.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Set>("positionIds", (short)-32748, Set.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("comVol", (short)-32747, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("comPip", (short)-32746, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("comPipPerc", (short)-32745, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("miniFx", (short)-32744, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("minAmount", (short)-32743, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("maxAmount", (short)-32742, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("mcEquityLimit", (short)-32741, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("mcLeverageUse", (short)-32740, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("weekendLeverage", (short)-32739, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("useExternal", (short)-32738, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("maxGroups", (short)-32737, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("maxOrders", (short)-32736, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("mcMode", (short)-32735, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("marginMode", (short)-32734, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("executionMode", (short)-32733, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<List>("clients", (short)-32732, List.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Set>("clientIds", (short)-32731, Set.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("fxcmAccountReset", (short)-32730, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("executorType", (short)-32729, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("wlPartnerId", (short)-32728, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("feedCommissionMapId", (short)-32727, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Map>("feedCommissionMap", (short)-32726, Map.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("wlTimes", (short)-32725, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("orderGroupIdPrefix", (short)-32724, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("contest", (short)-32723, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("locked", (short)-32722, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("mergeDenied", (short)-32721, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("marginExt", (short)-32720, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("expMapId", (short)-32719, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("name", (short)-32718, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("balance", (short)-32717, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("currency", (short)-32716, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("equity", (short)-32715, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("baseEquity", (short)-32714, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("usableMargin", (short)-32713, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Integer>("leverage", (short)-32712, Integer.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("global", (short)-32711, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("feedCommision", (short)-32710, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("pl", (short)-32709, BigDecimal.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<BigDecimal>("comm", (short)-32708, BigDecimal.class);
		// state is the only field whose type comes from the message types package rather than the
		// JDK, and its FieldInfo carries AccountState.class.
		addField(fieldInfo);fieldInfo = new FieldInfo<AccountState>("state", (short)-32707, AccountState.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("onQuote", (short)-32706, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("executor", (short)-32705, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Boolean>("noMc", (short)-32704, boolean.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Map>("instrQuote", (short)-32703, Map.class);
		// The last seven fields, synchRequestId through timestamp, also appear in
		// AccountInfoRequest, but there they use ids -32766 to -32760 instead of -32702 to -32696.
		// Ids therefore belong to one message type and cannot be reused across handlers.
		addField(fieldInfo);fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-32702, Long.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("userId", (short)-32701, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("requestId", (short)-32700, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("accountLoginId", (short)-32699, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("sourceNode", (short)-32698, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-32697, String.class);
		// timestamp holds the highest id in this handler, -32696.
		addField(fieldInfo);fieldInfo = new FieldInfo<Long>("timestamp", (short)-32696, Long.class);
		addField(fieldInfo);
	}

	/**
	 * Returns the current value of the field with the given id by calling its getter. The result
	 * is typed Object, so a primitive getter result comes back boxed. An id that matches no case,
	 * such as -32695 or any positive id, falls out of the switch and yields null, which a caller
	 * cannot tell apart from a field whose value is null. For any known id the getter is called on
	 * message, so message must not be null.
	 */
	public Object getFieldValue(short fieldId, AccountInfoMessageLoad message)
	{
		// Each case label must equal the id given to the same field in init. If the two drift
		// apart, a registered field is read through the wrong getter or through none.
		switch (fieldId)
		{
			case (short) -32768:
				return message.getFundAccountId();

			case (short) -32767:
				return message.getFundRatio();

			case (short) -32766:
				return message.getExecutorBlackList();

			case (short) -32765:
				return message.getSdExecutionDelay();

			case (short) -32764:
				return message.getSdTrailingUsd();

			case (short) -32763:
				return message.getGat();

			case (short) -32762:
				return message.getRecordCount();

			case (short) -32761:
				return message.getPrimeBroker();

			case (short) -32760:
				return message.getAccountProperties();

			case (short) -32759:
				return message.getWlFund();

			// wlFilter, like every boolean field here, is read through an is-prefixed accessor
			// rather than a get-prefixed one.
			case (short) -32758:
				return message.isWlFilter();

			case (short) -32757:
				return message.getAllowSdex();

			case (short) -32756:
				return message.isFullReload();

			case (short) -32755:
				return message.getFundRatiosExt();

			case (short) -32754:
				return message.getRoundScale();

			case (short) -32753:
				return message.getRatioPrecision();

			case (short) -32752:
				return message.isCurrencyExposureCalc();

			case (short) -32751:
				return message.isNoRollover();

			case (short) -32750:
				return message.getManagementType();

			case (short) -32749:
				return message.getClientSettings();

			case (short) -32748:
				return message.getPositionIds();

			case (short) -32747:
				return message.getComVol();

			case (short) -32746:
				return message.getComPip();

			case (short) -32745:
				return message.getComPipPerc();

			case (short) -32744:
				return message.isMiniFx();

			case (short) -32743:
				return message.getMinAmount();

			case (short) -32742:
				return message.getMaxAmount();

			case (short) -32741:
				return message.getMcEquityLimit();

			case (short) -32740:
				return message.getMcLeverageUse();

			case (short) -32739:
				return message.getWeekendLeverage();

			case (short) -32738:
				return message.isUseExternal();

			case (short) -32737:
				return message.getMaxGroups();

			case (short) -32736:
				return message.getMaxOrders();

			case (short) -32735:
				return message.getMcMode();

			case (short) -32734:
				return message.getMarginMode();

			case (short) -32733:
				return message.getExecutionMode();

			case (short) -32732:
				return message.getClients();

			case (short) -32731:
				return message.getClientIds();

			case (short) -32730:
				return message.getFxcmAccountReset();

			case (short) -32729:
				return message.getExecutorType();

			case (short) -32728:
				return message.getWlPartnerId();

			case (short) -32727:
				return message.getFeedCommissionMapId();

			case (short) -32726:
				return message.getFeedCommissionMap();

			case (short) -32725:
				return message.getWlTimes();

			case (short) -32724:
				return message.getOrderGroupIdPrefix();

			case (short) -32723:
				return message.isContest();

			case (short) -32722:
				return message.isLocked();

			case (short) -32721:
				return message.isMergeDenied();

			case (short) -32720:
				return message.getMarginExt();

			case (short) -32719:
				return message.getExpMapId();

			case (short) -32718:
				return message.getName();

			case (short) -32717:
				return message.getBalance();

			case (short) -32716:
				return message.getCurrency();

			case (short) -32715:
				return message.getEquity();

			case (short) -32714:
				return message.getBaseEquity();

			case (short) -32713:
				return message.getUsableMargin();

			case (short) -32712:
				return message.getLeverage();

			case (short) -32711:
				return message.isGlobal();

			case (short) -32710:
				return message.getFeedCommision();

			case (short) -32709:
				return message.getPl();

			case (short) -32708:
				return message.getComm();

			// state is returned as the AccountState object itself, with no conversion to a number
			// or string at this point.
			case (short) -32707:
				return message.getState();

			case (short) -32706:
				return message.isOnQuote();

			case (short) -32705:
				return message.isExecutor();

			case (short) -32704:
				return message.isNoMc();

			case (short) -32703:
				return message.getInstrQuote();

			case (short) -32702:
				return message.getSynchRequestId();

			case (short) -32701:
				return message.getUserId();

			case (short) -32700:
				return message.getRequestId();

			case (short) -32699:
				return message.getAccountLoginId();

			case (short) -32698:
				return message.getSourceNode();

			case (short) -32697:
				return message.getSourceServiceType();

			case (short) -32696:
				return message.getTimestamp();

		}
		// Only ids missing from the switch arrive here, and they end in null rather than an
		// exception.
		return null;
	}

	/**
	 * No field of this message has a compressed form: the switch has no cases, so every id, known
	 * or not, returns null.
	 */
	public byte[] getCompressedFieldValue(short fieldId, AccountInfoMessageLoad message)
	{
		switch (fieldId)
		{
		}
		return null;
	}

	/**
	 * Stores value into the field with the given id by casting it to the field's declared type and
	 * calling that field's setter. A value of the wrong class throws ClassCastException before the
	 * setter runs. For example, new BigDecimal("100") with id -32717 calls setBalance, while the
	 * String "100" with the same id fails at the cast. A null value passes every cast and reaches
	 * the setter as null. An id with no case leaves message untouched and raises no error.
	 */
	public void setFieldValue(short fieldId, Object value, AccountInfoMessageLoad message)
	{
		// Each case ends in break so that exactly one setter runs per call. Removing a break would
		// fall through and also pass the same value to the next field's setter, where its cast
		// would most likely fail.
		switch (fieldId)
		{
			case (short) -32768:
				message.setFundAccountId((java.lang.String)value);
			break;
			case (short) -32767:
				message.setFundRatio((java.lang.Integer)value);
			break;
			case (short) -32766:
				// The cast checks only that value is some List; the element types are not
				// verified.
				message.setExecutorBlackList((java.util.List)value);
			break;
			case (short) -32765:
				message.setSdExecutionDelay((java.lang.Long)value);
			break;
			case (short) -32764:
				message.setSdTrailingUsd((java.math.BigDecimal)value);
			break;
			case (short) -32763:
				message.setGat((java.lang.Integer)value);
			break;
			case (short) -32762:
				message.setRecordCount((java.lang.Integer)value);
			break;
			case (short) -32761:
				message.setPrimeBroker((java.util.List)value);
			break;
			case (short) -32760:
				message.setAccountProperties((java.util.Map)value);
			break;
			case (short) -32759:
				message.setWlFund((java.lang.String)value);
			break;
			case (short) -32758:
				// The cast is to java.lang.Boolean even though init registered boolean.class, so
				// the value must arrive as a Boolean object or null.
				message.setWlFilter((java.lang.Boolean)value);
			break;
			case (short) -32757:
				message.setAllowSdex((java.lang.Integer)value);
			break;
			case (short) -32756:
				message.setFullReload((java.lang.Boolean)value);
			break;
			case (short) -32755:
				message.setFundRatiosExt((java.lang.String)value);
			break;
			case (short) -32754:
				message.setRoundScale((java.lang.Integer)value);
			break;
			case (short) -32753:
				message.setRatioPrecision((java.math.BigDecimal)value);
			break;
			case (short) -32752:
				message.setCurrencyExposureCalc((java.lang.Boolean)value);
			break;
			case (short) -32751:
				message.setNoRollover((java.lang.Boolean)value);
			break;
			case (short) -32750:
				message.setManagementType((java.lang.Integer)value);
			break;
			case (short) -32749:
				message.setClientSettings((java.util.Map)value);
			break;
			case (short) -32748:
				message.setPositionIds((java.util.Set)value);
			break;
			case (short) -32747:
				message.setComVol((java.math.BigDecimal)value);
			break;
			case (short) -32746:
				message.setComPip((java.math.BigDecimal)value);
			break;
			case (short) -32745:
				message.setComPipPerc((java.math.BigDecimal)value);
			break;
			case (short) -32744:
				message.setMiniFx((java.lang.Boolean)value);
			break;
			case (short) -32743:
				message.setMinAmount((java.math.BigDecimal)value);
			break;
			case (short) -32742:
				message.setMaxAmount((java.math.BigDecimal)value);
			break;
			case (short) -32741:
				message.setMcEquityLimit((java.math.BigDecimal)value);
			break;
			case (short) -32740:
				message.setMcLeverageUse((java.lang.Integer)value);
			break;
			case (short) -32739:
				message.setWeekendLeverage((java.lang.Integer)value);
			break;
			case (short) -32738:
				message.setUseExternal((java.lang.Boolean)value);
			break;
			case (short) -32737:
				message.setMaxGroups((java.lang.Integer)value);
			break;
			case (short) -32736:
				message.setMaxOrders((java.lang.Integer)value);
			break;
			case (short) -32735:
				message.setMcMode((java.lang.Integer)value);
			break;
			case (short) -32734:
				message.setMarginMode((java.lang.Integer)value);
			break;
			case (short) -32733:
				message.setExecutionMode((java.lang.Integer)value);
			break;
			case (short) -32732:
				message.setClients((java.util.List)value);
			break;
			case (short) -32731:
				message.setClientIds((java.util.Set)value);
			break;
			case (short) -32730:
				message.setFxcmAccountReset((java.math.BigDecimal)value);
			break;
			case (short) -32729:
				message.setExecutorType((java.lang.Integer)value);
			break;
			case (short) -32728:
				message.setWlPartnerId((java.lang.Integer)value);
			break;
			case (short) -32727:
				message.setFeedCommissionMapId((java.lang.Integer)value);
			break;
			case (short) -32726:
				message.setFeedCommissionMap((java.util.Map)value);
			break;
			case (short) -32725:
				message.setWlTimes((java.lang.String)value);
			break;
			case (short) -32724:
				message.setOrderGroupIdPrefix((java.lang.String)value);
			break;
			case (short) -32723:
				message.setContest((java.lang.Boolean)value);
			break;
			case (short) -32722:
				message.setLocked((java.lang.Boolean)value);
			break;
			case (short) -32721:
				message.setMergeDenied((java.lang.Boolean)value);
			break;
			case (short) -32720:
				message.setMarginExt((java.lang.String)value);
			break;
			case (short) -32719:
				message.setExpMapId((java.lang.Integer)value);
			break;
			case (short) -32718:
				message.setName((java.lang.String)value);
			break;
			case (short) -32717:
				message.setBalance((java.math.BigDecimal)value);
			break;
			case (short) -32716:
				message.setCurrency((java.lang.String)value);
			break;
			case (short) -32715:
				message.setEquity((java.math.BigDecimal)value);
			break;
			case (short) -32714:
				message.setBaseEquity((java.math.BigDecimal)value);
			break;
			case (short) -32713:
				message.setUsableMargin((java.math.BigDecimal)value);
			break;
			case (short) -32712:
				message.setLeverage((java.lang.Integer)value);
			break;
			case (short) -32711:
				message.setGlobal((java.lang.Boolean)value);
			break;
			case (short) -32710:
				message.setFeedCommision((java.math.BigDecimal)value);
			break;
			case (short) -32709:
				message.setPl((java.math.BigDecimal)value);
			break;
			case (short) -32708:
				message.setComm((java.math.BigDecimal)value);
			break;
			case (short) -32707:
				// The fully qualified AccountState name here resolves to the same type imported at
				// the top of the file.
				message.setState((com.dalralix.dds3.transport.msg.types.AccountState)value);
			break;
			case (short) -32706:
				message.setOnQuote((java.lang.Boolean)value);
			break;
			case (short) -32705:
				message.setExecutor((java.lang.Boolean)value);
			break;
			case (short) -32704:
				message.setNoMc((java.lang.Boolean)value);
			break;
			case (short) -32703:
				message.setInstrQuote((java.util.Map)value);
			break;
			case (short) -32702:
				message.setSynchRequestId((java.lang.Long)value);
			break;
			case (short) -32701:
				message.setUserId((java.lang.String)value);
			break;
			case (short) -32700:
				message.setRequestId((java.lang.String)value);
			break;
			case (short) -32699:
				message.setAccountLoginId((java.lang.String)value);
			break;
			case (short) -32698:
				message.setSourceNode((java.lang.String)value);
			break;
			case (short) -32697:
				message.setSourceServiceType((java.lang.String)value);
			break;
			case (short) -32696:
				// timestamp is cast to java.lang.Long, so a boxed Integer holding the same number
				// throws ClassCastException here instead of being widened.
				message.setTimestamp((java.lang.Long)value);
			break;

		}
	}

	/**
	 * The empty switch makes this a no-op for every id: the byte array is never read and message
	 * is left unchanged, which matches getCompressedFieldValue returning null for every field.
	 */
	public void setCompressedFieldValue(short fieldId, byte in[], AccountInfoMessageLoad message)
	{
		switch (fieldId)
		{
		}
	}

	/**
	 * Creates instance of message
	 * @return instance of message
	 */
	@Override
	public AccountInfoMessageLoad createNewInstance() {
		// Each call returns a new AccountInfoMessageLoad built by its no-argument constructor.
		// Every caller therefore gets a separate object, whose fields hold whatever that
		// constructor sets until setFieldValue fills them.
		return new AccountInfoMessageLoad();
	}

}
