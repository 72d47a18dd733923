/*
 * Exposes the seventeen fields of SetlQuote by short id: nine quote and commission fields plus the
 * eight shared fields that carry the same ids in every handler of this package. init declares each
 * field's name, id and class, and eight of the nine quote fields are BigDecimal, with instrument
 * the one String. getFieldValue and setFieldValue dispatch on the same ids to the bean's
 * accessors. The compressed and lazy-decoding hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSetlQuote extends DirectInvocationHandler<SetlQuote> {

    /**
     * Serialization version compared on deserialization; a change makes older serialized handlers
     * unreadable.
     */
    private static final long serialVersionUID = 222000001225551380L;

    /**
     * Seventeen registrations, matched one for one by cases in both switches below. A new field
     * needs an unused id inside the short range, -32768 to 32767.
     */
    public void init() {
        FieldInfo fi;
        // bid (31252) and pricePerShare (32239) lie close to the top of the short range, so there
        // is little room above them for higher ids.
        fi = new FieldInfo("bid", (short) 31252, java.math.BigDecimal.class);
        addField(fi);
        // The values are declared as BigDecimal, and setFieldValue casts to exactly that class, so
        // a Double or String for these fields fails.
        fi = new FieldInfo("ask", (short) -31678, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("price", (short) 4726, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("commMulti", (short) -18468, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("instrument", (short) 12424, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("minCom", (short) -4681, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("flatCom", (short) -19246, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("pricePerShare", (short) 32239, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("increment", (short) -611, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fi);
    }

    /**
     * Chooses the getter by id, with cases in ascending signed order from -31678 (ask) to 32239
     * (pricePerShare). For example, 4726 returns getPrice(). Ids with no case fall through to
     * null.
     */
    @Override
    public Object getFieldValue(short fieldId, SetlQuote bean) {
        switch (fieldId) {
            case (short) -31678: {
                return bean.getAsk();
            }
            case (short) -31160: {
                return bean.getUserId();
            }
            case (short) -29489: {
                return bean.getSynchRequestId();
            }
            case (short) -28332: {
                return bean.getTimestamp();
            }
            case (short) -23568: {
                return bean.getCounter();
            }
            case (short) -23478: {
                return bean.getSourceServiceType();
            }
            case (short) -19246: {
                return bean.getFlatCom();
            }
            case (short) -18468: {
                return bean.getCommMulti();
            }
            case (short) -4681: {
                return bean.getMinCom();
            }
            case (short) -611: {
                return bean.getIncrement();
            }
            case (short) 4726: {
                return bean.getPrice();
            }
            case (short) 9208: {
                return bean.getAccountLoginId();
            }
            case (short) 12424: {
                return bean.getInstrument();
            }
            case (short) 15729: {
                return bean.getSourceNode();
            }
            case (short) 17261: {
                return bean.getRequestId();
            }
            case (short) 31252: {
                return bean.getBid();
            }
            case (short) 32239: {
                return bean.getPricePerShare();
            }
        }
        // A null here may mean an unknown id or a field the bean has not set.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, SetlQuote bean) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class and calls the matching setter. For example, id -611 with
     * a BigDecimal of 0.01 calls setIncrement with that value unchanged, while a Double 0.01
     * throws ClassCastException. Null passes the cast and reaches the setter, and unknown ids are
     * ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SetlQuote bean) {
        switch (fieldId) {
            case (short) -31678: {
                bean.setAsk((java.math.BigDecimal) value);
                break;
            }
            case (short) -31160: {
                bean.setUserId((java.lang.String) value);
                break;
            }
            case (short) -29489: {
                bean.setSynchRequestId((java.lang.Long) value);
                break;
            }
            case (short) -28332: {
                bean.setTimestamp((java.lang.Long) value);
                break;
            }
            case (short) -23568: {
                bean.setCounter((java.lang.Long) value);
                break;
            }
            case (short) -23478: {
                bean.setSourceServiceType((java.lang.String) value);
                break;
            }
            case (short) -19246: {
                bean.setFlatCom((java.math.BigDecimal) value);
                break;
            }
            case (short) -18468: {
                bean.setCommMulti((java.math.BigDecimal) value);
                break;
            }
            case (short) -4681: {
                bean.setMinCom((java.math.BigDecimal) value);
                break;
            }
            case (short) -611: {
                bean.setIncrement((java.math.BigDecimal) value);
                break;
            }
            case (short) 4726: {
                bean.setPrice((java.math.BigDecimal) value);
                break;
            }
            case (short) 9208: {
                bean.setAccountLoginId((java.lang.String) value);
                break;
            }
            case (short) 12424: {
                // instrument is the one quote field cast to String rather than BigDecimal.
                bean.setInstrument((java.lang.String) value);
                break;
            }
            case (short) 15729: {
                bean.setSourceNode((java.lang.String) value);
                break;
            }
            case (short) 17261: {
                bean.setRequestId((java.lang.String) value);
                break;
            }
            case (short) 31252: {
                bean.setBid((java.math.BigDecimal) value);
                break;
            }
            case (short) 32239: {
                bean.setPricePerShare((java.math.BigDecimal) value);
                break;
            }
        }
    }

    /**
     * No compressed field; the bytes are ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, SetlQuote bean) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new SetlQuote with no fields set by this handler.
     */
    @Override
    public SetlQuote createNewInstance() {
        return new SetlQuote();
    }

    /**
     * No field is lazily decoded; the bean is left as is.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SetlQuote bean) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SetlQuote bean) {
        switch (fieldId) {
        }
        return null;
    }
}
