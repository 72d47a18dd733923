/*
 * Binds every InstrumentExposureMessage field to a short numeric id for the binary protocol, in
 * the same shape as the currency handler. It has an instrument string in place of the currency and
 * no cacheExposureCHF field. init registers twelve fields. accounts, exposure, exposureCHF and
 * every header field use the same ids as in the currency handler. getFieldValue and setFieldValue
 * route each id to the matching getter or setter, and createNewInstance gives the empty target
 * that decoding fills.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

public class DirectInvocationHandlerInstrumentExposureMessage extends DirectInvocationHandler<InstrumentExposureMessage> {
    private static final long serialVersionUID = 222000001946932634L;

    /**
     * Ids must be distinct within this handler and equal to the switch labels below; a field with
     * the same name keeps the same id across the handlers in this package.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("instrument", (short)12424, String.class);
        addField(fi);
        fi = new FieldInfo("accounts", (short)11320, Map.class);
        addField(fi);
        fi = new FieldInfo("exposure", (short)30243, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("exposureCHF", (short)32594, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);
    }
    
    @Override
    public Object getFieldValue(short fieldId, InstrumentExposureMessage target) {
        // An id with no matching case returns null, the same as an absent field.
        Object value = null;
        switch (fieldId) {
            case 12424: {
                value = target.getInstrument();
                break;
            }
            case 11320: {
                // Returns the message's own map, not a copy, so the caller sees later changes to
                // it.
                value = target.getAccounts();
                break;
            }
            case 30243: {
                value = target.getExposure();
                break;
            }
            case 32594: {
                value = target.getExposureCHF();
                break;
            }
            case -29489: {
                value = target.getSynchRequestId();
                break;
            }
            case -31160: {
                value = target.getUserId();
                break;
            }
            case 17261: {
                value = target.getRequestId();
                break;
            }
            case 9208: {
                value = target.getAccountLoginId();
                break;
            }
            case 15729: {
                value = target.getSourceNode();
                break;
            }
            case -23478: {
                value = target.getSourceServiceType();
                break;
            }
            case -28332: {
                value = target.getTimestamp();
                break;
            }
            case -23568: {
                value = target.getCounter();
                break;
            }
        }
        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentExposureMessage target) {
        // There are no cases, so this returns null for every id.
        byte[] value = null;
        switch (fieldId) {
            default:
        }
        return value;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentExposureMessage target) {
        // Unknown ids are ignored; a known id with a value of the wrong type fails with
        // ClassCastException at the cast.
        switch (fieldId) {
            case 12424: {
                target.setInstrument((String)value);
                break;
            }
            case 11320: {
                // The raw Map cast does not check key or value types; entries are taken as they
                // arrive.
                target.setAccounts((Map)value);
                break;
            }
            case 30243: {
                target.setExposure((BigDecimal)value);
                break;
            }
            case 32594: {
                target.setExposureCHF((BigDecimal)value);
                break;
            }
            case -29489: {
                target.setSynchRequestId((Long)value);
                break;
            }
            case -31160: {
                target.setUserId((String)value);
                break;
            }
            case 17261: {
                target.setRequestId((String)value);
                break;
            }
            case 9208: {
                target.setAccountLoginId((String)value);
                break;
            }
            case 15729: {
                target.setSourceNode((String)value);
                break;
            }
            case -23478: {
                target.setSourceServiceType((String)value);
                break;
            }
            case -28332: {
                target.setTimestamp((Long)value);
                break;
            }
            case -23568: {
                target.setCounter((Long)value);
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentExposureMessage target) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public InstrumentExposureMessage createNewInstance() {
        // Decoding starts from this blank instance and fills it through setFieldValue, one id at a
        // time.
        return new InstrumentExposureMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentExposureMessage target) {
        // There are no cases, so lazy-decoding input is ignored for every id.
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentExposureMessage target) {
        // Returns null for every id, because no field is kept for lazy decoding.
        byte[] value = null;
        switch (fieldId) {
            default:
        }
        return value;
    }
}
