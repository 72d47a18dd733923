/*
 * Binds each field of a DFWBiopFinancialRecordMessage to a short tag so the binary protocol base
 * class can read and write it through direct getter and setter calls. init records the name, tag
 * and Java type of sixteen fields: eight specific to this record, followed by the eight request
 * and source fields shared with the other handlers here. getFieldValue and setFieldValue switch on
 * exactly those tags. createNewInstance gives the blank message that setFieldValue populates, and
 * the compressed and lazy-decoding hooks handle no tag.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFWBiopFinancialRecordMessage extends DirectInvocationHandler<DFWBiopFinancialRecordMessage> {
    
    /**
     * If this handler is serialized, Java compares this ID on reading, so changing it rejects
     * earlier serialized forms.
     */
    private static final long serialVersionUID = 222000000342161560L;
    
	public void init() {
		FieldInfo fi;
		// Each tag is cast to short and must fit -32768 to 32767. The same literal must appear as
		// a case label in both switches, because a tag present only here would read as null and be
		// skipped on writing.
		fi = new FieldInfo("instrumentId", (short) 3251, Long.class);
		addField(fi);
		fi = new FieldInfo("low52Week", (short) -3634, Double.class);
		addField(fi);
		fi = new FieldInfo("high52Week", (short) -18296, Double.class);
		addField(fi);
		fi = new FieldInfo("averageVolume3Months", (short) 18661, Double.class);
		addField(fi);
		fi = new FieldInfo("priceEarningsRatio", (short) 22237, Double.class);
		addField(fi);
		// exDividendDate is registered as Long, not as a date type, so setFieldValue casts
		// incoming values to Long.
		fi = new FieldInfo("exDividendDate", (short) -24493, Long.class);
		addField(fi);
		fi = new FieldInfo("shortRatio", (short) -4881, Double.class);
		addField(fi);
		fi = new FieldInfo("earningsPerShare", (short) 7085, Double.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -31160, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) 17261, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fi);
		fi = new FieldInfo("counter", (short) -23568, Long.class);
		addField(fi);
	}

	/**
	 * Looks up the getter by tag; for instance, tag 7085 returns getEarningsPerShare().
	 * Unregistered tags leave the switch through default and return null, so a null result alone
	 * does not show whether the tag was known.
	 */
	public Object getFieldValue(short currentTag, DFWBiopFinancialRecordMessage instance) {
		switch (currentTag) {
		case 3251:
			return instance.getInstrumentId();
		case -3634:
			return instance.getLow52Week();
		case -18296:
			return instance.getHigh52Week();
		case 18661:
			return instance.getAverageVolume3Months();
		case 22237:
			return instance.getPriceEarningsRatio();
		case -24493:
			return instance.getExDividendDate();
		case -4881:
			return instance.getShortRatio();
		case 7085:
			return instance.getEarningsPerShare();
		case -29489:
			return instance.getSynchRequestId();
		case -31160:
			return instance.getUserId();
		case 17261:
			return instance.getRequestId();
		case 9208:
			return instance.getAccountLoginId();
		case 15729:
			return instance.getSourceNode();
		case -23478:
			return instance.getSourceServiceType();
		case -28332:
			return instance.getTimestamp();
		case -23568:
			return instance.getCounter();
		default:
		}
		return null;		
	}
	
	public byte[] getCompressedFieldValue(short currentTag, DFWBiopFinancialRecordMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;		
	}	
	
	/**
	 * Each branch casts to the class given in init; for example, tag -3634 expects a Double for
	 * setLow52Week. An Integer there throws ClassCastException rather than being converted, and
	 * tags outside the list are skipped without error.
	 */
	public void setFieldValue(short currentTag, Object value, DFWBiopFinancialRecordMessage instance) {
		switch (currentTag) {
		case 3251:
			instance.setInstrumentId((Long) value);
			break;
		case -3634:
			instance.setLow52Week((Double) value);
			break;
		case -18296:
			instance.setHigh52Week((Double) value);
			break;
		case 18661:
			instance.setAverageVolume3Months((Double) value);
			break;
		case 22237:
			instance.setPriceEarningsRatio((Double) value);
			break;
		case -24493:
			instance.setExDividendDate((Long) value);
			break;
		case -4881:
			instance.setShortRatio((Double) value);
			break;
		case 7085:
			instance.setEarningsPerShare((Double) value);
			break;
		case -29489:
			instance.setSynchRequestId((Long) value);
			break;
		case -31160:
			instance.setUserId((String) value);
			break;
		case 17261:
			instance.setRequestId((String) value);
			break;
		case 9208:
			instance.setAccountLoginId((String) value);
			break;
		case 15729:
			instance.setSourceNode((String) value);
			break;
		case -23478:
			instance.setSourceServiceType((String) value);
			break;
		case -28332:
			instance.setTimestamp((Long) value);
			break;
		case -23568:
			instance.setCounter((Long) value);
			break;
		default:
		}
	}

	public void setCompressedFieldValue(short currentTag, byte[] value, DFWBiopFinancialRecordMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	/**
	 * Returns a new message on each call, so values set through setFieldValue never land in a
	 * shared instance.
	 */
	public DFWBiopFinancialRecordMessage createNewInstance() {
		return new DFWBiopFinancialRecordMessage();
	}    
	
	public void setLazyDecodingFieldValue(short currentTag, byte[] value, DFWBiopFinancialRecordMessage instance) {
		switch (currentTag) {
		default:
		}
	}
	
	public byte[] getLazyDecodingFieldValue(short currentTag, DFWBiopFinancialRecordMessage instance) {
		switch (currentTag) {
		default:
		}
		return null;
	}
}
