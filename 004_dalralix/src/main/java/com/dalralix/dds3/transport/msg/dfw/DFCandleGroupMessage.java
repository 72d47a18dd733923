/*
 * Packs one long time value and an array of DFCandleMessage entries into a ProtocolMessage. The
 * inherited fields take part in copying, equality and both text forms. The copy constructor and
 * equals both handle the superclass part through super first and then time and candles, and
 * hashCode mixes the same values, so the two stay consistent. toString writes every field that is
 * set, and toString(int) builds the same text against a character budget and cuts it down to that
 * budget with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerDFCandleGroupMessage.class)
public class DFCandleGroupMessage extends ProtocolMessage {

    /**
     * Fixed serialization version. Java serialization rejects a stream whose stored id differs
     * from this value, so changing it breaks reading data written before.
     */
    private static final long serialVersionUID = 111000001382168566L;

    private long time;
    /**
     * Null is allowed here. The copy constructor then leaves the copy's array null, toString
     * leaves the entry out, and hashCode adds 0 for it.
     */
    private DFCandleMessage[] candles;

    public DFCandleGroupMessage() {
    }

    public DFCandleGroupMessage(DFCandleGroupMessage object) {
        super(object);
        this.time = object.time;
        if (object.candles != null) {
            // A fresh array of the same length is made, so replacing a slot in one message leaves
            // the other alone. System.arraycopy copies references, so both arrays still point at
            // the same DFCandleMessage objects.
            this.candles = new DFCandleMessage[object.candles.length];
            System.arraycopy(object.candles, 0, this.candles, 0, this.candles.length);
        }
    }

    public long getTime() { return time;}

    public void setTime(long time) {this.time = time;}

    /**
     * Hands out the stored array itself, so writes into it change this message and its equals and
     * hashCode results.
     */
    public DFCandleMessage[] getCandles() { return candles;}

    public void setCandles(DFCandleMessage[] candles) {this.candles = candles;}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DFCandleGroupMessage)) return false;
        if (!super.equals(o)) return false;

        DFCandleGroupMessage that = (DFCandleGroupMessage) o;

        if (time != that.time) return false;
        // Arrays.equals compares the arrays slot by slot using each element's equals. Two null
        // arrays count as equal, and a null and a non-null one do not.
        if (!Arrays.equals(candles, that.candles)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit time into 32 bits by XORing its high half into its low half. For
        // example, time = 4294967296 (1L << 32) gives 4294967297 after the XOR, which casts to 1.
        result = prime * result + (int) (time ^ (time >>> 32));
        result = prime * result + ((candles != null) ? Arrays.hashCode(candles) : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFCandleGroupMessage(");
        sb.append("time");
        sb.append("=");
        sb.append(objectToString(time));
        // time has no null state, so it is always written first without a comma. candles and each
        // inherited field after it appear only when non-null, each behind its own comma.
        if (candles != null) {
            sb.append(",");
            sb.append("candles");
            sb.append("=");
            sb.append(objectToString(candles));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Mirrors toString() but hands each objectToString call the characters still left. It then
     * cuts the text so that, for any length above 3, the result has at most length characters.
     */
    public String toString(int length) {
        int originalLength = length;
        // With 3 or fewer characters there is no room for text before the ellipsis. Below 3, the
        // later setLength(originalLength - 3) would get a negative value and throw.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the request. It only steers the limits passed to
        // objectToString, while the final cut uses originalLength.
        length += 1;
        {
            StringBuilder sb = new StringBuilder();
            String str = "<DFCandleGroupMessage(";
            sb.append(str);
            length -= str.length();
            sb.append("time");
            sb.append("=");
            // 5 is the length of "time=". Every label deduction below is the label's length plus
            // one for "=", and the separate deduction of 1 covers the comma before it.
            length -= 5;
            str = objectToString(time, length);
            sb.append(str);
            length -= str.length();
            if (candles != null) {
                sb.append(",");
                length -= 1;
                sb.append("candles");
                sb.append("=");
                length -= 8;
                str = objectToString(candles, length);
                sb.append(str);
                length -= str.length();
            }
            if (getSynchRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("synchRequestId");
                sb.append("=");
                length -= 15;
                str = objectToString(getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getUserId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("userId");
                sb.append("=");
                length -= 7;
                str = objectToString(getUserId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("requestId");
                sb.append("=");
                length -= 10;
                str = objectToString(getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getAccountLoginId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("accountLoginId");
                sb.append("=");
                length -= 15;
                str = objectToString(getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getSourceNode() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceNode");
                sb.append("=");
                length -= 11;
                str = objectToString(getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getSourceServiceType() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceServiceType");
                sb.append("=");
                length -= 18;
                str = objectToString(getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getTimestamp() != null) {
                sb.append(",");
                length -= 1;
                sb.append("timestamp");
                sb.append("=");
                length -= 10;
                str = objectToString(getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getCounter() != null) {
                sb.append(",");
                length -= 1;
                sb.append("counter");
                sb.append("=");
                length -= 8;
                str = objectToString(getCounter(), length);
                sb.append(str);
                length -= str.length();
            }
            sb.append(")>");
            length -= 2;
            // Example: length 30 with an assembled text of 80 characters gives setLength(27) plus
            // "...", exactly 30 characters. Text of 30 or fewer characters is returned untouched.
            if (sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }
            return sb.toString();
        }
    }

}
