package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Converts task progress states to and from int codes. getValue and fromValue are inverses over
 * the three constants, and fromString and toString do the same by name.
 */
public enum TaskStatus implements EnumDecodable<TaskStatus> {
    STARTED(-1179202463),
    IN_PROGRESS(-604548089),
    FINISHED(108966002);

    public int value;

    private TaskStatus(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * An int outside the three codes, for example 0, throws IllegalArgumentException with "Invalid
     * TaskStatus: 0" rather than producing a default state.
     */
    public static TaskStatus fromValue(int value) {
        switch(value) {
            case -1179202463: {
                return STARTED;
            }
            case -604548089: {
                return IN_PROGRESS;
            }
            case 108966002: {
                return FINISHED;
            }
            default: {
                throw new IllegalArgumentException("Invalid TaskStatus: " + value);
            }
        }
    }

    /**
     * "IN_PROGRESS" resolves, but "in_progress" or "IN PROGRESS" returns null; null input throws
     * NullPointerException.
     */
    public static TaskStatus fromString(String str) {
        try {
            return TaskStatus.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
