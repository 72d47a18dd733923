/*
 * Maps each InstrumentSettings property to a short numeric field id for the binary protocol. init
 * registers every field with its name, id, Java type and, for some fields, a default value.
 * getFieldValue and setFieldValue then switch on the same ids to read or write through the message
 * accessors. The compressed and lazy-decoding hooks have no cases, so they return null or do
 * nothing for any id. An id added to init must also be added to both switches, or that field would
 * be registered but never read or written.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Holds no instance fields of its own. All state lives in the registered FieldInfo entries and in
 * the message passed to each call.
 */
public class DirectInvocationHandlerInstrumentSettings extends DirectInvocationHandler<InstrumentSettings> {
    private static final long serialVersionUID = 222000001322478230L;

	/**
	 * Registers the instrument fields first, then the eight header fields. The header ids, such as
	 * -29489 for synchRequestId, are the same in every ProtocolMessage handler in this package
	 * that is shown here.
	 */
	public void init() {
		FieldInfo<?> info;
		info = new FieldInfo<>("instrument", (short) 12424, String.class);
		addField(info);
		info = new FieldInfo<>("pricePipValue", (short) 6683, BigDecimal.class);
		addField(info);
		// Declared as primitive int, while the matching setter case casts the incoming value to
		// Integer.
		info = new FieldInfo<>("priceScale", (short) -12134, int.class);
		addField(info);
		info = new FieldInfo<>("instrumentType", (short) -5362, InstrumentType.class);
		addField(info);
		info = new FieldInfo<>("instrumentGroup", (short) -10601, String.class);
		addField(info);
		info = new FieldInfo<>("startDate", (short) 153, Date.class);
		addField(info);
		info = new FieldInfo<>("expirationDate", (short) 9962, Date.class);
		addField(info);
		info = new FieldInfo<>("mktOpenTime", (short) 5837, Long.class);
		addField(info);
		// The fourth argument is a default value. Here it is 1 for the open day, 6 for the close
		// day and BigDecimal.ONE for contractSize.
		info = new FieldInfo<>("mktOpenDayOfWeek", (short) -5758, int.class, Integer.valueOf(1));
		addField(info);
		// Registered as a raw List, so this entry records no element type.
		info = new FieldInfo<>("breaks", (short) 27819, List.class);
		addField(info);
		info = new FieldInfo<>("mktCloseTime", (short) 26291, Long.class);
		addField(info);
		info = new FieldInfo<>("mktCloseDayOfWeek", (short) -4639, int.class, Integer.valueOf(6));
		addField(info);
		info = new FieldInfo<>("contractSize", (short) -25347, BigDecimal.class, BigDecimal.ONE);
		addField(info);
		info = new FieldInfo<>("name", (short) -24304, String.class);
		addField(info);
		info = new FieldInfo<>("defaultSlippagePip", (short) 6792, BigDecimal.class);
		addField(info);
		info = new FieldInfo<>("defaultSlSlippagePip", (short) 4945, BigDecimal.class);
		addField(info);
		info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
		addField(info);
		info = new FieldInfo<>("userId", (short) -31160, String.class);
		addField(info);
		info = new FieldInfo<>("requestId", (short) 17261, String.class);
		addField(info);
		info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
		addField(info);
		info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
		addField(info);
		info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
		addField(info);
		info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
		addField(info);
		info = new FieldInfo<>("counter", (short) -23568, Long.class);
		addField(info);
	}

	/**
	 * Case order differs from registration order, which has no effect in a switch. An unregistered
	 * id yields null, the same as a field whose value is null.
	 */
	public Object getFieldValue(short fieldId, InstrumentSettings message) {
		switch (fieldId) {
			case (short) 17261:
				return message.getRequestId();
			case (short) 153:
				return message.getStartDate();
			case (short) 5837:
				return message.getMktOpenTime();
			case (short) -5362:
				return message.getInstrumentType();
			case (short) 9208:
				return message.getAccountLoginId();
			case (short) -31160:
				return message.getUserId();
			case (short) -12134:
				// Autoboxes the int price scale so it fits the Object return type.
				return message.getPriceScale();
			case (short) -23478:
				return message.getSourceServiceType();
			case (short) -25347:
				return message.getContractSize();
			case (short) 12424:
				return message.getInstrument();
			case (short) -24304:
				return message.getName();
			case (short) 9962:
				return message.getExpirationDate();
			case (short) 6792:
				return message.getDefaultSlippagePip();
			case (short) 4945:
				return message.getDefaultSlSlippagePip();
			case (short) -10601:
				return message.getInstrumentGroup();
			case (short) -29489:
				return message.getSynchRequestId();
			case (short) 27819:
				return message.getBreaks();
			case (short) 26291:
				return message.getMktCloseTime();
			case (short) -23568:
				return message.getCounter();
			case (short) 6683:
				return message.getPricePipValue();
			case (short) -4639:
				return message.getMktCloseDayOfWeek();
			case (short) 15729:
				return message.getSourceNode();
			case (short) -5758:
				return message.getMktOpenDayOfWeek();
			case (short) -28332:
				return message.getTimestamp();
			default:
				return null;
		}
	}

	/**
	 * No field is stored in compressed form, so every id returns null.
	 */
	public byte[] getCompressedFieldValue(short fieldId, InstrumentSettings message) {
		switch (fieldId) {
			default:
				return null;
		}
	}

	/**
	 * Each case casts the value to the type registered in init. A value of another type throws
	 * ClassCastException. Unknown ids are silently ignored.
	 */
	public void setFieldValue(short fieldId, Object value, InstrumentSettings message) {
		switch (fieldId) {
			case (short) 17261:
				message.setRequestId((String) value);
				return;
			case (short) 153:
				message.setStartDate((Date) value);
				return;
			case (short) 5837:
				message.setMktOpenTime((Long) value);
				return;
			case (short) -5362:
				message.setInstrumentType((InstrumentType) value);
				return;
			case (short) 9208:
				message.setAccountLoginId((String) value);
				return;
			case (short) -31160:
				message.setUserId((String) value);
				return;
			case (short) -12134:
				message.setPriceScale((Integer) value);
				return;
			case (short) -23478:
				message.setSourceServiceType((String) value);
				return;
			case (short) -25347:
				message.setContractSize((BigDecimal) value);
				return;
			case (short) 12424:
				message.setInstrument((String) value);
				return;
			case (short) -24304:
				message.setName((String) value);
				return;
			case (short) 9962:
				message.setExpirationDate((Date) value);
				return;
			case (short) 6792:
				message.setDefaultSlippagePip((BigDecimal) value);
				return;
			case (short) 4945:
				message.setDefaultSlSlippagePip((BigDecimal) value);
				return;
			case (short) -10601:
				message.setInstrumentGroup((String) value);
				return;
			case (short) -29489:
				message.setSynchRequestId((Long) value);
				return;
			case (short) 27819:
				// Unchecked cast: the list elements are not verified here.
				message.setBreaks((List) value);
				return;
			case (short) 26291:
				message.setMktCloseTime((Long) value);
				return;
			case (short) -23568:
				message.setCounter((Long) value);
				return;
			case (short) 6683:
				message.setPricePipValue((BigDecimal) value);
				return;
			case (short) -4639:
				message.setMktCloseDayOfWeek((Integer) value);
				return;
			case (short) 15729:
				message.setSourceNode((String) value);
				return;
			case (short) -5758:
				message.setMktOpenDayOfWeek((Integer) value);
				return;
			case (short) -28332:
				message.setTimestamp((Long) value);
				return;
			default:
				return;
		}
	}

	/**
	 * No-op for every id, since no field is registered as compressed.
	 */
	public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSettings message) {
		switch (fieldId) {
			default:
				return;
		}
	}

	/**
	 * Supplies a blank message for the caller to fill field by field through setFieldValue.
	 */
	public InstrumentSettings createNewInstance() {
		return new InstrumentSettings();
	}

	/**
	 * Lazy decoding is unused here, so incoming bytes are dropped for every id. The getter below
	 * returns null for every id.
	 */
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSettings message) {
		switch (fieldId) {
			default:
				return;
		}
	}

	public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSettings message) {
		switch (fieldId) {
			default:
				return null;
		}
	}

}
