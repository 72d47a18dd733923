/*
 * Encodes the three task states (started, in progress and finished) as fixed int codes, and
 * decodes them either from a code or from the constant name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum TaskStatus implements EnumDecodable<TaskStatus> {
    STARTED(-1179202463),
    IN_PROGRESS(-604548089),
    FINISHED(108966002);

    private int value;

    private TaskStatus(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Each constant's code must also appear here, because a code without a case throws
     * IllegalArgumentException instead of returning a value.
     */
    public static TaskStatus fromValue(int value) {
        switch (value) {
            case -1179202463: return STARTED;
            case -604548089: return IN_PROGRESS;
            case 108966002: return FINISHED;
            default:
                throw new IllegalArgumentException("Invalid TaskStatus: " + value);
        }
    }

    public static TaskStatus fromString(String str) {
        try {
            return TaskStatus.valueOf(str);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
