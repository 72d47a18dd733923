package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Describes event types which transmitted to the client.
 */
public enum CorporateActionEventType implements EnumDecodable<CorporateActionEventType> {

    /**
     * New event appeared
     */
    NEW(77184),
    
    /**
     * Previously sent event is cancelled.
     * <p>
     * Client should remove this from his processing queue if it have not yet applied.
     */
    CANCEL(1980572282),
    
    /**
     * While corporate action is in processing by the system it can be changed or updated. In such a case {@link CorporateAction#sourceCorporateActionId} will pointing to previous {@link CorporateAction#corporateActionId}
     */
    CORRECTION(1640762206);

    /**
     * Wire code. It must stay equal to the matching case in fromValue.
     */
    private int value;
    
    private CorporateActionEventType(int value) {
        this.value = value;
    }

    /**
     * Returns integer code of enum.
     * 
     * @return integer code of enum.
     */
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException, so an unrecognised event type is never
     * silently read as NEW.
     */
    public static CorporateActionEventType fromValue(int value) {
        switch (value) {
            case 77184:
                return NEW;
            case 1980572282:
                return CANCEL;
            case 1640762206:
                return CORRECTION;
            default:
                throw new IllegalArgumentException("Invalid CorporateActionEventType: " + value);
        }
    }

    /**
     * Looks up by exact constant name. Unknown, wrongly cased or null input yields null.
     */
    public static CorporateActionEventType fromString(String value) {
        try {
            return CorporateActionEventType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the constant name, so fromString(toString()) gives back the same constant.
     */
    @Override
    public String toString() {
        return name();
    }
}
