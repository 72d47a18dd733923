/*
 * Binds the InstrumentSettings message to short numeric field ids, so that generic binary
 * transport code can read and write its fields through one handler object. init registers each
 * field as a FieldInfo holding its name, id and Java type. getFieldValue and setFieldValue then
 * send those same ids through a switch to the matching getter or setter. createNewInstance
 * supplies a blank message for the setters to fill. The compressed and lazy-decoding hooks have no
 * cases. A field's id must match in init and in both switches, or reads and writes for it stop
 * reaching the message.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DirectInvocationHandlerInstrumentSettings extends DirectInvocationHandler<InstrumentSettings> {
    /**
     * If a handler is written with Java serialization, a stream saved under a different value of
     * this id will not deserialize into this class.
     */
    private static final long serialVersionUID = 222000001322478230L;

    /**
     * Registers 24 fields, one entry for each case in getFieldValue and setFieldValue, so adding a
     * field means adding the same id in all three places.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo("instrument", (short) 12424, String.class) ;
        addField(info);
        info = new FieldInfo("pricePipValue", (short) 6683, BigDecimal.class) ;
        addField(info);
        // priceScale is registered as primitive int, but setFieldValue casts it to Integer, so the
        // decoded value must arrive boxed as an Integer; a Long or Short here throws
        // ClassCastException.
        info = new FieldInfo("priceScale", (short) -12134, int.class) ;
        addField(info);
        info = new FieldInfo("instrumentType", (short) -5362, InstrumentType.class) ;
        addField(info);
        info = new FieldInfo("instrumentGroup", (short) -10601, String.class) ;
        addField(info);
        info = new FieldInfo("startDate", (short) 153, Date.class) ;
        addField(info);
        info = new FieldInfo("expirationDate", (short) 9962, Date.class) ;
        addField(info);
        info = new FieldInfo("mktOpenTime", (short) 5837, Long.class) ;
        addField(info);
        // Only a few fields pass a fourth FieldInfo argument: 1 here, 6 for mktCloseDayOfWeek and
        // BigDecimal.ONE for contractSize; every other field uses the three-argument form.
        info = new FieldInfo("mktOpenDayOfWeek", (short) -5758, int.class, Integer.valueOf(1)) ;
        addField(info);
        // breaks is registered with the raw List.class, so no element type is recorded here, and
        // the raw (List) cast in setFieldValue accepts a list holding anything.
        info = new FieldInfo("breaks", (short) 27819, List.class) ;
        addField(info);
        info = new FieldInfo("mktCloseTime", (short) 26291, Long.class) ;
        addField(info);
        info = new FieldInfo("mktCloseDayOfWeek", (short) -4639, int.class, Integer.valueOf(6)) ;
        addField(info);
        info = new FieldInfo("contractSize", (short) -25347, BigDecimal.class, BigDecimal.ONE) ;
        addField(info);
        info = new FieldInfo("name", (short) -24304, String.class) ;
        addField(info);
        info = new FieldInfo("defaultSlippagePip", (short) 6792, BigDecimal.class) ;
        addField(info);
        info = new FieldInfo("defaultSlSlippagePip", (short) 4945, BigDecimal.class) ;
        addField(info);
        // The ids from synchRequestId through counter are the same in the group and request
        // message handlers of this package; for example, userId is -31160 in all three.
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class) ;
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class) ;
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class) ;
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class) ;
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class) ;
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class) ;
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class) ;
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class) ;
        addField(info);
    }

    /**
     * Chooses the getter by id and returns its result, autoboxed when the getter returns a
     * primitive; for example, (short) 153 returns message.getStartDate(). An id with no case, such
     * as -11250, drops out of the switch and yields null, which looks the same as a getter
     * returning null. Case order does not need to follow init order, because only the id picks the
     * branch.
     */
    @Override
    public Object getFieldValue(short fieldId, InstrumentSettings message) {

        switch (fieldId) {
            // Each label must be a distinct constant that fits in a short, because a repeated case
            // label does not compile.
            case (short) -24304:
                return message.getName();
            case (short) -25347:
                return message.getContractSize();
            case (short) -5362:
                return message.getInstrumentType();
            case (short) -12134:
                return message.getPriceScale();
            case (short) 5837:
                return message.getMktOpenTime();
            case (short) -4639:
                return message.getMktCloseDayOfWeek();
            case (short) 26291:
                return message.getMktCloseTime();
            case (short) 12424:
                return message.getInstrument();
            case (short) 153:
                return message.getStartDate();
            case (short) 9962:
                return message.getExpirationDate();
            case (short) 6683:
                return message.getPricePipValue();
            case (short) -10601:
                return message.getInstrumentGroup();
            case (short) -5758:
                return message.getMktOpenDayOfWeek();
            case (short) 27819:
                return message.getBreaks();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) 6792:
                return message.getDefaultSlippagePip();
            case (short) 4945:
                return message.getDefaultSlSlippagePip();
        }
        return null;
    }
    
    /**
     * With an empty switch, this returns null for every id, so no field of this message has a
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentSettings message) {

        switch (fieldId) {
        }
        return null;
    }
    
    /**
     * Casts value to the field's class and passes it to the setter; for example, (short) 9962 with
     * a Date calls setExpirationDate. An unknown id leaves the message unchanged, and a value of
     * the wrong class throws ClassCastException before any setter runs.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentSettings message) {

        switch (fieldId) {
            case (short) -24304:
                message.setName((String) value);
                break;
            case (short) -25347:
                message.setContractSize((BigDecimal) value);
                break;
            case (short) -5362:
                message.setInstrumentType((InstrumentType) value);
                break;
            case (short) -12134:
                message.setPriceScale((Integer) value);
                break;
            case (short) 5837:
                message.setMktOpenTime((Long) value);
                break;
            case (short) -4639:
                message.setMktCloseDayOfWeek((Integer) value);
                break;
            case (short) 26291:
                message.setMktCloseTime((Long) value);
                break;
            case (short) 12424:
                message.setInstrument((String) value);
                break;
            case (short) 153:
                message.setStartDate((Date) value);
                break;
            case (short) 9962:
                message.setExpirationDate((Date) value);
                break;
            case (short) 6683:
                message.setPricePipValue((BigDecimal) value);
                break;
            case (short) -10601:
                message.setInstrumentGroup((String) value);
                break;
            case (short) -5758:
                message.setMktOpenDayOfWeek((Integer) value);
                break;
            case (short) 27819:
                message.setBreaks((List) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            case (short) 6792:
                message.setDefaultSlippagePip((BigDecimal) value);
                break;
            case (short) 4945:
                message.setDefaultSlSlippagePip((BigDecimal) value);
                break;
        }
    }
    
    /**
     * With no cases, the bytes are dropped for every id and the message is not changed.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSettings message) {

        switch (fieldId) {
        }
    }
    
    /**
     * Returns a new, empty message that callers can fill one field at a time through
     * setFieldValue.
     */
    @Override
    public InstrumentSettings createNewInstance() {
        return new InstrumentSettings();
    }

    /**
     * Has no cases, so lazily decoded bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSettings message) {

        switch (fieldId) {
        }
    }
    
    
    /**
     * Returns null for every id, matching the empty setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSettings message) {

        switch (fieldId) {
        }
        return null;
    }
}
