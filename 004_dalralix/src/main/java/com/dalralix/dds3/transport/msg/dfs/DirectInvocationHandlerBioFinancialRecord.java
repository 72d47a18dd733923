/*
 * Exposes the fifteen fields of a BioFinancialRecord through numeric ids, giving callers a
 * switch-based get and set path for each one. init lists the seven financial figures first, then
 * the eight header fields common to this package, each with its name, id and boxed type.
 * getFieldValue and setFieldValue use the same ids, and createNewInstance yields the empty record
 * that the setter fills. No field is compressed or lazily decoded.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
*
* Direct Invocation Handler implementation for BioFinancialRecord POJO
*
*/
public class DirectInvocationHandlerBioFinancialRecord extends DirectInvocationHandler<BioFinancialRecord> {

	/**
	 * Pinned serial id that keeps stored serialized handlers compatible with later builds of this
	 * class.
	 */
	private static final long serialVersionUID = 221999998135004224L;

	public DirectInvocationHandlerBioFinancialRecord() {
		super();
	}

	/**
	 * Six of the financial fields are Double, while exDividendDate is the only Long among them.
	 * The declared class, the case label and the setter cast have to agree for each entry. The
	 * header ids, from -29489 through -23568, are the same in every handler of this package.
	 */
	public void init() {
		FieldInfo<?> f;
		f = new FieldInfo("low52Week", (short)-3634, Double.class);
		addField(f);
		f = new FieldInfo("high52Week", (short)-18296, Double.class);
		addField(f);
		f = new FieldInfo("averageVolume3Months", (short)18661, Double.class);
		addField(f);
		f = new FieldInfo("priceEarningsRatio", (short)22237, Double.class);
		addField(f);
		f = new FieldInfo("exDividendDate", (short)-24493, Long.class);
		addField(f);
		f = new FieldInfo("shortRatio", (short)-4881, Double.class);
		addField(f);
		f = new FieldInfo("earningsPerShare", (short)7085, Double.class);
		addField(f);
		f = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(f);
		f = new FieldInfo("userId", (short)-31160, String.class);
		addField(f);
		f = new FieldInfo("requestId", (short)17261, String.class);
		addField(f);
		f = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(f);
		f = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(f);
		f = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(f);
		f = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(f);
		f = new FieldInfo("counter", (short)-23568, Long.class);
		addField(f);

	}

	@Override
	public Object getFieldValue(short fieldId, BioFinancialRecord message) {
		// Worked case: fieldId 22237 returns getPriceEarningsRatio() and -24493 returns
		// getExDividendDate(). An unknown id gives null, which looks the same as an unset field.
		switch (fieldId) {
		case -3634:
			return message.getLow52Week();
		case -18296:
			return message.getHigh52Week();
		case 18661:
			return message.getAverageVolume3Months();
		case 22237:
			return message.getPriceEarningsRatio();
		case -24493:
			return message.getExDividendDate();
		case -4881:
			return message.getShortRatio();
		case 7085:
			return message.getEarningsPerShare();
		case -29489:
			return message.getSynchRequestId();
		case -31160:
			return message.getUserId();
		case 17261:
			return message.getRequestId();
		case 9208:
			return message.getAccountLoginId();
		case 15729:
			return message.getSourceNode();
		case -23478:
			return message.getSourceServiceType();
		case -28332:
			return message.getTimestamp();
		case -23568:
			return message.getCounter();
		default:
			return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, BioFinancialRecord message) {
		// No field is compressed here, so the result is null for any id.
		switch (fieldId) {
		default:
			return null;
		}
	}

	@Override
	public void setFieldValue(short fieldId, Object value, BioFinancialRecord message) {
		switch (fieldId) {
		case -3634:
			message.setLow52Week((Double) value);
			return;
		case -18296:
			message.setHigh52Week((Double) value);
			return;
		case 18661:
			message.setAverageVolume3Months((Double) value);
			return;
		case 22237:
			message.setPriceEarningsRatio((Double) value);
			return;
		case -24493:
			message.setExDividendDate((Long) value);
			return;
		case -4881:
			message.setShortRatio((Double) value);
			return;
		case 7085:
			message.setEarningsPerShare((Double) value);
			return;
		case -29489:
			message.setSynchRequestId((Long) value);
			return;
		case -31160:
			message.setUserId((String) value);
			return;
		case 17261:
			message.setRequestId((String) value);
			return;
		case 9208:
			message.setAccountLoginId((String) value);
			return;
		case 15729:
			message.setSourceNode((String) value);
			return;
		case -23478:
			message.setSourceServiceType((String) value);
			return;
		case -28332:
			message.setTimestamp((Long) value);
			return;
		case -23568:
			message.setCounter((Long) value);
			return;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] data, BioFinancialRecord message) {
		// Compressed input for any id is dropped, since the switch has no cases.
		switch (fieldId) {
		}
	}

	@Override
	public BioFinancialRecord createNewInstance() {
		// Creates the empty record that decoded values are written into through setFieldValue.
		return new BioFinancialRecord();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] data,
			BioFinancialRecord target) {
		// Neither lazy hook covers a field: this setter ignores the bytes and the getter below
		// returns null.
		switch (fieldId) {
		}

	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId,
			BioFinancialRecord target) {
		switch (fieldId) {
		}
		return null;
	}
}
