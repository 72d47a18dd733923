/*
 * Lists the notification codes as enum constants that each carry a fixed int. getValue hands out
 * that int when encoding, and fromValue maps an int back to its constant when decoding. Bits, by
 * contrast, writes an enum by its name, not by this int.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * What a notification to the client is about. The wire code of each constant is its name's hash.
 */
public enum NotificationMessageCode implements EnumDecodable<NotificationMessageCode> {

    ORDER_ACCEPTED(970810776),
    ORDER_FILLED(1311981459),
    ORDER_FILLED_PARTIALLY(332179714),
    ORDER_CANCELED(-1300804982),
    CONDITION_CHANGED(-1979390128),
    REJECTED_COUNTERPARTY(-404738933),
    REJECT_AND_RESUBMIT(1919998515),
    REJECT_INVALID_ORDER(1165126182),
    REJECT_NO_MARGIN(-168179380),
    REJECTED_MIN_OPEN_AMOUNT(704432031),
    UNSUFFICIENT_MARGIN(1314179702),
    MAX_INSTR_EXPOSURE(-333075083),
    POSITION_LIMIT(1715141893),
    POSITION_MERGED_TO(-1612899112),
    POSITION_MERGED_CLOSED(-489983671),
    POSITION_MERGE_FAILED(-323921510),
    EQUITY_LIMIT(-1283497567),
    EQUITY_LIMIT_REACHED(-380061548),
    LOSS_LIMIT(-1040167041),
    LOSS_LIMIT_REACHED(1710549106),
    PAMM_BLOCKED(-27947298),
    SYSTEM_UNAVAILABLE(912941600);

    /**
     * The int returned by getValue and matched by fromValue.
     */
    private final int value;

    /**
     * Takes the int listed beside each constant above.
     */
    private NotificationMessageCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static NotificationMessageCode fromValue(int value) {
        // The switch has to list every constant's int. A constant added above without its own case
        // here is encoded fine but throws when decoded. Two constants with the same int would not
        // compile, because duplicate case labels are rejected.
        switch (value) {
            case 970810776:
                return ORDER_ACCEPTED;
            case 1311981459:
                return ORDER_FILLED;
            case 332179714:
                return ORDER_FILLED_PARTIALLY;
            case -1300804982:
                return ORDER_CANCELED;
            case -1979390128:
                return CONDITION_CHANGED;
            case -404738933:
                return REJECTED_COUNTERPARTY;
            case 1919998515:
                return REJECT_AND_RESUBMIT;
            case 1165126182:
                return REJECT_INVALID_ORDER;
            case -168179380:
                return REJECT_NO_MARGIN;
            case 704432031:
                return REJECTED_MIN_OPEN_AMOUNT;
            case 1314179702:
                return UNSUFFICIENT_MARGIN;
            case -333075083:
                return MAX_INSTR_EXPOSURE;
            case 1715141893:
                return POSITION_LIMIT;
            case -1612899112:
                return POSITION_MERGED_TO;
            case -489983671:
                return POSITION_MERGED_CLOSED;
            case -323921510:
                return POSITION_MERGE_FAILED;
            case -1283497567:
                return EQUITY_LIMIT;
            case -380061548:
                return EQUITY_LIMIT_REACHED;
            case -1040167041:
                return LOSS_LIMIT;
            case 1710549106:
                return LOSS_LIMIT_REACHED;
            case -27947298:
                return PAMM_BLOCKED;
            case 912941600:
                return SYSTEM_UNAVAILABLE;
            // Any int not listed above, for example 0, throws with the message "Invalid
            // NotificationMessageCode: 0".
            default:
                throw new IllegalArgumentException("Invalid NotificationMessageCode: " + value);
        }
    }
}
