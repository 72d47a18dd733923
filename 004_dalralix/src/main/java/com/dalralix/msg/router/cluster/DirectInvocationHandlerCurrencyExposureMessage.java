/*
 * Binds every CurrencyExposureMessage field, including the header fields from ProtocolMessage, to
 * a short numeric id for the binary protocol. init registers a name, an id and a Java type for
 * each of the thirteen fields. getFieldValue and setFieldValue switch on the same ids to call the
 * matching getter or setter. createNewInstance supplies the blank object that decoding fills. The
 * compressed and lazy-decoding hooks have no cases, so no field is handled through them.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

public class DirectInvocationHandlerCurrencyExposureMessage extends DirectInvocationHandler<CurrencyExposureMessage> {
    private static final long serialVersionUID = 221999998076656752L;

    /**
     * Each id registered here must equal the case label used for that field in getFieldValue and
     * setFieldValue, or the field is silently not read or not written; the registered type is the
     * one setFieldValue casts to.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("currency", (short)-14690, String.class);
        addField(fi);
        fi = new FieldInfo("accounts", (short)11320, Map.class);
        addField(fi);
        fi = new FieldInfo("exposure", (short)30243, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("exposureCHF", (short)32594, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("cacheExposureCHF", (short)-11265, BigDecimal.class);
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
    public Object getFieldValue(short fieldId, CurrencyExposureMessage target) {
        // An id with no matching case leaves value at null, so an unknown id reads as an absent
        // field and does not fail.
        Object value = null;
        switch (fieldId) {
            case -14690: {
                value = target.getCurrency();
                break;
            }
            case 11320: {
                // Hands out the message's own map reference, not a copy.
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
            case -11265: {
                value = target.getCacheExposureCHF();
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
    public byte[] getCompressedFieldValue(short fieldId, CurrencyExposureMessage target) {
        // The switch has no cases, so this returns null for every id.
        byte[] value = null;
        switch (fieldId) {
            default:
        }
        return value;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, CurrencyExposureMessage target) {
        // An unknown id falls through with no effect; a value of the wrong type for a known id
        // throws ClassCastException at the cast.
        switch (fieldId) {
            case -14690: {
                target.setCurrency((String)value);
                break;
            }
            case 11320: {
                // This raw Map cast does not check the entries, so keys and values are not
                // verified as String and BigDecimal here.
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
            case -11265: {
                target.setCacheExposureCHF((BigDecimal)value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, CurrencyExposureMessage target) {
        // There are no cases, so any compressed bytes passed in are ignored for every id.
        switch (fieldId) {
            default:
        }
    }

    @Override
    public CurrencyExposureMessage createNewInstance() {
        // Calls the protected no-argument constructor, which this handler can reach because it is
        // in the same package; the result has null currency and totals and an empty accounts map.
        return new CurrencyExposureMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CurrencyExposureMessage target) {
        // There are no cases, so lazy-decoding bytes are ignored for every id.
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CurrencyExposureMessage target) {
        // Returns null for every id, because no field is stored for lazy decoding.
        byte[] value = null;
        switch (fieldId) {
            default:
        }
        return value;
    }
}
