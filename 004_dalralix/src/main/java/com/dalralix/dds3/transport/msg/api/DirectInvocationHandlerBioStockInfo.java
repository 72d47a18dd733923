/*
 * Connects BioStockInfo to the binary protocol layer by giving each of its 25 properties a short
 * numeric id. init registers a FieldInfo with name, id and Java type for each property.
 * getFieldValue and setFieldValue switch on the same ids to call the matching getter or setter,
 * and createNewInstance supplies the empty object that the setters fill. The compressed and
 * lazy-decoding accessors hold only a default branch, so they return null or change nothing for
 * any id. An id changed in one place has to be changed in init and in both switches alike, since
 * nothing here cross-checks them.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Every method below dispatches on one shared set of short ids. The ids are plain keys, and the
 * switches list them in ascending numeric order, not in the registration order of init.
 */
public class DirectInvocationHandlerBioStockInfo extends DirectInvocationHandler<BioStockInfo> {

    /**
     * Fixed serialization version; changing it makes Java serialization reject instances written
     * under the old value.
     */
    private static final long serialVersionUID = 221999998232578259L;

    /**
     * Registers the properties in a fixed sequence, each as a FieldInfo carrying its name, its
     * short id and the class its value must have. The class given here must match the cast in
     * setFieldValue. Each id must be unique and must also appear as a case in both switches, or
     * values for that property are read as null and dropped on write.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<String>("symbol", (short) -23150, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("currency", (short) -14690, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("name", (short) -24304, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("marketShortName", (short) 27469, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("yahooSymbol", (short) -5125, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("googleSymbol", (short) -22037, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("bloombergSymbol", (short) 7671, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("reutersSymbol", (short) 6530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("exchangeUrl", (short) -24105, String.class);
        addField(fieldInfo);
        // The four change values are BigDecimal, so setFieldValue casts them to BigDecimal, and a
        // value decoded as another number type would throw ClassCastException there.
        fieldInfo = new FieldInfo<BigDecimal>("change", (short) 22612, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("changePercent", (short) 18713, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("changeDaily", (short) 184, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("changePercentDaily", (short) 21584, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("mco", (short) 23357, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("stockCfd", (short) -22638, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("pairStock", (short) -5933, Boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Boolean>("pairIndex", (short) 11378, Boolean.class);
        addField(fieldInfo);
        // synchRequestId, timestamp and counter are registered as Long, and setFieldValue casts
        // them with (Long), so an Integer or other boxed type arriving for these ids would fail
        // the cast.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the property for a registered id, boxed as Object; for example id 184 returns
     * getChangeDaily(). An unknown id falls to default and yields null, which is the same result
     * as a property that is itself null, so the return value alone cannot tell the two cases
     * apart.
     */
    @Override
    public Object getFieldValue(short fieldId, BioStockInfo object) {
        switch (fieldId) {
        case (short) -31160:
            return object.getUserId();
        case (short) -29489:
            return object.getSynchRequestId();
        case (short) -28332:
            return object.getTimestamp();
        case (short) -24304:
            return object.getName();
        case (short) -24105:
            return object.getExchangeUrl();
        case (short) -23568:
            return object.getCounter();
        case (short) -23478:
            return object.getSourceServiceType();
        case (short) -23150:
            return object.getSymbol();
        case (short) -22638:
            return object.getStockCfd();
        case (short) -22037:
            return object.getGoogleSymbol();
        case (short) -14690:
            return object.getCurrency();
        case (short) -5933:
            return object.getPairStock();
        case (short) -5125:
            return object.getYahooSymbol();
        case (short) 184:
            return object.getChangeDaily();
        case (short) 6530:
            return object.getReutersSymbol();
        case (short) 7671:
            return object.getBloombergSymbol();
        case (short) 9208:
            return object.getAccountLoginId();
        case (short) 11378:
            return object.getPairIndex();
        case (short) 15729:
            return object.getSourceNode();
        case (short) 17261:
            return object.getRequestId();
        case (short) 18713:
            return object.getChangePercent();
        case (short) 21584:
            return object.getChangePercentDaily();
        case (short) 22612:
            return object.getChange();
        case (short) 23357:
            return object.getMco();
        case (short) 27469:
            return object.getMarketShortName();
        default:
            break;
        }
        return null;
    }

    /**
     * Every id reaches the default branch, so this returns null for all fields of BioStockInfo.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BioStockInfo object) {
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    /**
     * Casts the value to the type registered in init and calls the matching setter, then returns
     * at once. A null value passes through the cast and is handed to the setter as null. A value
     * of another type throws ClassCastException. An unknown id is ignored without error. For
     * example, id 22612 with BigDecimal 1.25 calls setChange(1.25).
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, BioStockInfo object) {
        switch (fieldId) {
        case (short) -31160:
            object.setUserId((String) fieldValue);
            return;
        case (short) -29489:
            object.setSynchRequestId((Long) fieldValue);
            return;
        case (short) -28332:
            object.setTimestamp((Long) fieldValue);
            return;
        case (short) -24304:
            object.setName((String) fieldValue);
            return;
        case (short) -24105:
            object.setExchangeUrl((String) fieldValue);
            return;
        case (short) -23568:
            object.setCounter((Long) fieldValue);
            return;
        case (short) -23478:
            object.setSourceServiceType((String) fieldValue);
            return;
        case (short) -23150:
            object.setSymbol((String) fieldValue);
            return;
        case (short) -22638:
            object.setStockCfd((Boolean) fieldValue);
            return;
        case (short) -22037:
            object.setGoogleSymbol((String) fieldValue);
            return;
        case (short) -14690:
            object.setCurrency((String) fieldValue);
            return;
        case (short) -5933:
            object.setPairStock((Boolean) fieldValue);
            return;
        case (short) -5125:
            object.setYahooSymbol((String) fieldValue);
            return;
        case (short) 184:
            object.setChangeDaily((BigDecimal) fieldValue);
            return;
        case (short) 6530:
            object.setReutersSymbol((String) fieldValue);
            return;
        case (short) 7671:
            object.setBloombergSymbol((String) fieldValue);
            return;
        case (short) 9208:
            object.setAccountLoginId((String) fieldValue);
            return;
        case (short) 11378:
            object.setPairIndex((Boolean) fieldValue);
            return;
        case (short) 15729:
            object.setSourceNode((String) fieldValue);
            return;
        case (short) 17261:
            object.setRequestId((String) fieldValue);
            return;
        case (short) 18713:
            object.setChangePercent((BigDecimal) fieldValue);
            return;
        case (short) 21584:
            object.setChangePercentDaily((BigDecimal) fieldValue);
            return;
        case (short) 22612:
            object.setChange((BigDecimal) fieldValue);
            return;
        case (short) 23357:
            object.setMco((Boolean) fieldValue);
            return;
        case (short) 27469:
            object.setMarketShortName((String) fieldValue);
            return;
        default:
            break;
        }
    }

    /**
     * Only the default branch exists, so the bytes are discarded for any id and the object is left
     * unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, BioStockInfo object) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns a fresh BioStockInfo from its no-argument constructor; no property is set here, and
     * values are applied through setFieldValue.
     */
    @Override
    public BioStockInfo createNewInstance() {
        return new BioStockInfo();
    }

    /**
     * Only the default branch exists, so the lazy bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyValue, BioStockInfo object) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns null for every id, since no case precedes the default branch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BioStockInfo object) {
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }
}
