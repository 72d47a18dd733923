package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.Arrays;

/**
 * Message with the fields its handler, DirectInvocationHandlerJSSGetStoredStrategyResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerJSSGetStoredStrategyResponseMessage.class)
public class JSSGetStoredStrategyResponseMessage extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000002238128808L;

    private byte[] data;

    public JSSGetStoredStrategyResponseMessage() {
    }

    public JSSGetStoredStrategyResponseMessage(JSSGetStoredStrategyResponseMessage object) {
        super(object);
        this.data = object.data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JSSGetStoredStrategyResponseMessage)) return false;
        if (!super.equals(o)) return false;

        JSSGetStoredStrategyResponseMessage that = (JSSGetStoredStrategyResponseMessage) o;

        if (!Arrays.equals(data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JSSGetStoredStrategyResponseMessage(");
        if (data != null) {
            sb.append("data"); sb.append("="); sb.append(objectToString(data));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
