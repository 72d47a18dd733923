/*
 * Carries an account's settings as a protocol message: an option type, one base setting, and a map
 * from String keys to per-instrument settings. The DirectHandler annotation names the handler
 * class for this message. The copy constructor, equals, hashCode and both toString forms each use
 * these three fields together with the fields inherited from ProtocolMessage. A new field must
 * therefore be added to all of them to keep copies, comparisons and log output consistent.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerBioTraderAccountSettings.class)
public class BioTraderAccountSettings extends ProtocolMessage {

	private static final long serialVersionUID = 110999999444466071L;

	private OptionType orderType;
	private BioTraderAccountSetting baseSettings;
	/**
	 * Starts as an empty map, so a fresh message has no per-instrument entries rather than null.
	 * The setter can still store null, and equals, hashCode and toString all allow for that.
	 */
	private Map<String, BioTraderAccountSetting> settingsByInstrument = new HashMap<String, BioTraderAccountSetting>();

	public BioTraderAccountSettings() {
	}

	/**
	 * orderType and baseSettings are shared by reference with the source. The map is a new HashMap
	 * holding the same setting objects: adding or removing keys in the copy leaves the source's
	 * map alone, but a change inside a shared setting shows in both. If the source map is null,
	 * the copy keeps the empty map from the field initializer.
	 */
	public BioTraderAccountSettings(BioTraderAccountSettings object) {
		super(object);
		this.orderType = object.orderType;
		this.baseSettings = object.baseSettings;
		if (object.settingsByInstrument != null) {
			this.settingsByInstrument = new HashMap<>();
			this.settingsByInstrument.putAll(object.settingsByInstrument);
		}
	}

	public OptionType getOrderType() {
		return orderType;
	}

	public void setOrderType(OptionType orderType) {
		this.orderType = orderType;
	}

	public BioTraderAccountSetting getBaseSettings() {
		return baseSettings;
	}

	public void setBaseSettings(BioTraderAccountSetting baseSettings) {
		this.baseSettings = baseSettings;
	}

	public Map<String, BioTraderAccountSetting> getSettingsByInstrument() {
		return settingsByInstrument;
	}

	/**
	 * Stores the given map itself, not a copy, so later changes made through the caller's
	 * reference show up in this message.
	 */
	public void setSettingsByInstrument(Map<String, BioTraderAccountSetting> settingsByInstrument) {
		this.settingsByInstrument = settingsByInstrument;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Null and other types are rejected before super.equals, so the cast below cannot fail.
		if (!(o instanceof BioTraderAccountSettings)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		BioTraderAccountSettings that = (BioTraderAccountSettings) o;

		// Each field comparison is null-safe: two nulls count as equal, while a null against a
		// non-null value does not.
		if (orderType != null ? !orderType.equals(that.orderType) : that.orderType != null) {
			return false;
		}
		if (baseSettings != null ? !baseSettings.equals(that.baseSettings) : that.baseSettings != null) {
			return false;
		}
		if (settingsByInstrument != null ? !settingsByInstrument.equals(that.settingsByInstrument) : that.settingsByInstrument != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		// Starts from the inherited hash and folds in each field with multiplier 31. A null field
		// adds 0, which matches equals treating two nulls as equal.
		int result = super.hashCode();
		result = prime * result + (orderType != null ? orderType.hashCode() : 0);
		result = prime * result + (baseSettings != null ? baseSettings.hashCode() : 0);
		result = prime * result + (settingsByInstrument != null ? settingsByInstrument.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<BioTraderAccountSettings(");
		// Only orderType is written without a leading comma. Every later field, including the
		// inherited ones, writes its own separator, and null fields are left out.
		if (orderType != null) {
			sb.append("orderType");
			sb.append("=");
			sb.append(objectToString(orderType));
		}
		if (baseSettings != null) {
			sb.append(",");
			sb.append("baseSettings");
			sb.append("=");
			sb.append(objectToString(baseSettings));
		}
		if (settingsByInstrument != null) {
			sb.append(",");
			sb.append("settingsByInstrument");
			sb.append("=");
			sb.append(objectToString(settingsByInstrument));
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
		sb.append(")>");
		return sb.toString();
	}

	@Override
	public String toString(int length) {
		int originalLength = length;
		// A limit of 3 or less yields an empty string, which also keeps originalLength - 3 at 1 or
		// more for the cut at the end.
		if (length <= 3) {
			return "";
		}
		// The running budget starts one above the limit and shrinks with every piece appended, so
		// each nested objectToString call gets what remains. For a limit of 100 it is 101, then 75
		// after the 26-character prefix and 65 after "orderType=".
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<BioTraderAccountSettings(";
		sb.append(str);
		length -= str.length();
		if (orderType != null) {
			sb.append("orderType");
			sb.append("=");
			length -= "orderType".length() + 1;
			str = objectToString(orderType, length);
			sb.append(str);
			length -= str.length();
		}
		if (baseSettings != null) {
			sb.append(",");
			length--;
			sb.append("baseSettings");
			sb.append("=");
			length -= "baseSettings".length() + 1;
			str = objectToString(baseSettings, length);
			sb.append(str);
			length -= str.length();
		}
		if (settingsByInstrument != null) {
			sb.append(",");
			length--;
			sb.append("settingsByInstrument");
			sb.append("=");
			length -= "settingsByInstrument".length() + 1;
			str = objectToString(settingsByInstrument, length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId");
			sb.append("=");
			length -= "synchRequestId".length() + 1;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId");
			sb.append("=");
			length -= "userId".length() + 1;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId");
			sb.append("=");
			length -= "requestId".length() + 1;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId");
			sb.append("=");
			length -= "accountLoginId".length() + 1;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode");
			sb.append("=");
			length -= "sourceNode".length() + 1;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= "sourceServiceType".length() + 1;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length--;
			sb.append("timestamp");
			sb.append("=");
			length -= "timestamp".length() + 1;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getCounter() != null) {
			sb.append(",");
			length--;
			sb.append("counter");
			sb.append("=");
			length -= "counter".length() + 1;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;
		// The final cut depends on the real length, not the budget: output longer than the limit
		// is trimmed to limit - 3 characters plus "...". For a limit of 20, the 26-character
		// prefix alone is cut to 17 characters, giving exactly 20.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
