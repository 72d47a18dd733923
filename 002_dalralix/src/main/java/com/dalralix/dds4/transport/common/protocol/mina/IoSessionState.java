package com.dalralix.dds4.transport.common.protocol.mina;

/**
 * Reading state of a session: 0 until its first data has been read, then 1.
 */
public class IoSessionState {

    private volatile int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
