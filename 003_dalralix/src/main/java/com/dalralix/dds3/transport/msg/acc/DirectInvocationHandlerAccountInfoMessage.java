/*
 * Binds each of the 23 properties of an AccountInfoMessage to a short numeric id, so the binary
 * protocol code in the DirectInvocationHandler base can read and write a message field by id
 * through direct getter and setter calls. init registers every property as a FieldInfo carrying
 * its name, id and declared type. getFieldValue and setFieldValue then dispatch on those same ids.
 * createNewInstance supplies the empty message that setFieldValue fills. No property uses the
 * compressed byte[] path, so both compressed methods do nothing useful for any id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Silences the generic-type warnings that the raw Map usage in init and setFieldValue can raise;
 * the annotation applies to the whole class.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerAccountInfoMessage extends DirectInvocationHandler<AccountInfoMessage> {

    /**
     * Fixed serialization version for this handler class; changing it makes previously serialized
     * handler instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 222000000442608522L;

    /** {@inheritDoc} */
    @Override
    public void init() {

        // One local variable is reused for every registration, and each FieldInfo is handed to
        // addField before the variable is overwritten.
        FieldInfo<?> field;
    
        // Ids start at Short.MIN_VALUE (-32768) and rise by one per property in this order, ending
        // at -32746 for timestamp. Each id here must match the case label used for the same
        // property in getFieldValue and setFieldValue, or reads and writes reach the wrong
        // accessor or none at all.
        field = new FieldInfo<String>("name", (short) -32768, String.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("balance", (short) -32767, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<String>("currency", (short) -32766, String.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("equity", (short) -32765, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("baseEquity", (short) -32764, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("usableMargin", (short) -32763, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<Integer>("leverage", (short) -32762, Integer.class);
        addField(field);
    
        // Flag properties are registered with the primitive boolean.class, while numeric ones such
        // as leverage use wrapper classes like Integer.class. The class passed to FieldInfo is the
        // only type information recorded for the property, so keep that distinction when adding
        // fields.
        field = new FieldInfo<Boolean>("global", (short) -32761, boolean.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("feedCommision", (short) -32760, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("pl", (short) -32759, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<BigDecimal>("comm", (short) -32758, BigDecimal.class);
        addField(field);
    
        field = new FieldInfo<AccountState>("state", (short) -32757, AccountState.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("onQuote", (short) -32756, boolean.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("executor", (short) -32755, boolean.class);
        addField(field);
    
        field = new FieldInfo<Boolean>("noMc", (short) -32754, boolean.class);
        addField(field);
    
        // instrQuote is registered with the raw Map class, so no key or value types are recorded
        // for it.
        field = new FieldInfo<Map>("instrQuote", (short) -32753, Map.class);
        addField(field);
    
        field = new FieldInfo<Long>("synchRequestId", (short) -32752, Long.class);
        addField(field);
    
        field = new FieldInfo<String>("userId", (short) -32751, String.class);
        addField(field);
    
        field = new FieldInfo<String>("requestId", (short) -32750, String.class);
        addField(field);
    
        field = new FieldInfo<String>("accountLoginId", (short) -32749, String.class);
        addField(field);
    
        field = new FieldInfo<String>("sourceNode", (short) -32748, String.class);
        addField(field);
    
        field = new FieldInfo<String>("sourceServiceType", (short) -32747, String.class);
        addField(field);
    
        // timestamp holds the last id; a new property would take -32745 and needs matching cases
        // in both getFieldValue and setFieldValue.
        field = new FieldInfo<Long>("timestamp", (short) -32746, Long.class);
        addField(field);
    }

    /** {@inheritDoc} */
    @Override
    public Object getFieldValue(short fieldId, AccountInfoMessage object) {
        // Each case calls the getter for the property registered under that id in init; for
        // example, fieldId -32757 returns getState().
        switch (fieldId) {
            case -32768:
                return object.getName();
            case -32767:
                return object.getBalance();
            case -32766:
                return object.getCurrency();
            case -32765:
                return object.getEquity();
            case -32764:
                return object.getBaseEquity();
            case -32763:
                return object.getUsableMargin();
            case -32762:
                return object.getLeverage();
            case -32761:
                return object.isGlobal();
            case -32760:
                return object.getFeedCommision();
            case -32759:
                return object.getPl();
            case -32758:
                return object.getComm();
            case -32757:
                return object.getState();
            case -32756:
                return object.isOnQuote();
            case -32755:
                return object.isExecutor();
            case -32754:
                return object.isNoMc();
            case -32753:
                return object.getInstrQuote();
            case -32752:
                return object.getSynchRequestId();
            case -32751:
                return object.getUserId();
            case -32750:
                return object.getRequestId();
            case -32749:
                return object.getAccountLoginId();
            case -32748:
                return object.getSourceNode();
            case -32747:
                return object.getSourceServiceType();
            case -32746:
                return object.getTimestamp();
            // Any id not registered in init, such as -32745, yields null. That is the same result
            // as a registered property whose getter returns null, so a caller cannot tell the two
            // apart from the return value alone.
            default:
                return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AccountInfoMessage object) {
        // No property is registered as compressed, so this switch has only a default branch and
        // returns null for every id.
        switch (fieldId) {
            default:
                return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, AccountInfoMessage object) {
        // There is no default branch, so an unknown id leaves the object unchanged and raises no
        // error. Each cast throws ClassCastException when fieldValue's runtime type differs from
        // the type registered in init, while a null value passes every cast.
        switch (fieldId) {
            case -32768:
                object.setName((String)(fieldValue));
                break;
            case -32767:
                object.setBalance((BigDecimal)(fieldValue));
                break;
            case -32766:
                object.setCurrency((String)(fieldValue));
                break;
            case -32765:
                object.setEquity((BigDecimal)(fieldValue));
                break;
            case -32764:
                object.setBaseEquity((BigDecimal)(fieldValue));
                break;
            case -32763:
                object.setUsableMargin((BigDecimal)(fieldValue));
                break;
            case -32762:
                object.setLeverage((Integer)(fieldValue));
                break;
            case -32761:
                object.setGlobal((Boolean)(fieldValue));
                break;
            case -32760:
                object.setFeedCommision((BigDecimal)(fieldValue));
                break;
            case -32759:
                object.setPl((BigDecimal)(fieldValue));
                break;
            case -32758:
                object.setComm((BigDecimal)(fieldValue));
                break;
            case -32757:
                object.setState((AccountState)(fieldValue));
                break;
            case -32756:
                object.setOnQuote((Boolean)(fieldValue));
                break;
            case -32755:
                object.setExecutor((Boolean)(fieldValue));
                break;
            case -32754:
                object.setNoMc((Boolean)(fieldValue));
                break;
            case -32753:
                // The raw Map cast accepts any map, whatever its key and value types.
                object.setInstrQuote((Map)(fieldValue));
                break;
            case -32752:
                object.setSynchRequestId((Long)(fieldValue));
                break;
            case -32751:
                object.setUserId((String)(fieldValue));
                break;
            case -32750:
                object.setRequestId((String)(fieldValue));
                break;
            case -32749:
                object.setAccountLoginId((String)(fieldValue));
                break;
            case -32748:
                object.setSourceNode((String)(fieldValue));
                break;
            case -32747:
                object.setSourceServiceType((String)(fieldValue));
                break;
            case -32746:
                object.setTimestamp((Long)(fieldValue));
                break;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, AccountInfoMessage object) {
        // The empty switch ignores compressed bytes for every id, matching
        // getCompressedFieldValue, which never produces any.
        switch (fieldId) {
        }
    }

    /** {@inheritDoc} */
    @Override
    public AccountInfoMessage createNewInstance() {
        // Each call builds a new AccountInfoMessage, so values written through setFieldValue into
        // one instance never appear in another.
        return new AccountInfoMessage();
    }
}
