/*
 * Holds a store-strategy message payload: a string identifier and a raw byte array, added to the
 * request metadata inherited from AbstractJSSMessage. The copy constructor, equals and hashCode
 * all treat the byte array by content, so two messages whose bytes match in separate arrays are
 * equal and hash alike. Both toString forms print the own fields first and then the inherited ones
 * through their getters, skipping nulls. The bounded form also tracks a character budget and cuts
 * the result to the cap with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

/**
 * The annotation ties this message type to DirectInvocationHandlerJSSStoreStrategyMessage, so
 * renaming or moving either class must keep that reference in step.
 */
@DirectHandler(DirectInvocationHandlerJSSStoreStrategyMessage.class)
public class JSSStoreStrategyMessage extends AbstractJSSMessage {

    private static final long serialVersionUID = 111000001999510099L;

    /**
     * May be null; in equals a null uuid matches only another null, and it adds 0 to hashCode.
     */
    private String uuid;
    /**
     * Stored by reference: setData and getData hand over the same array, so a caller that writes
     * into it after setting also changes this message's equality and hash code.
     */
    private byte[] data;

    public JSSStoreStrategyMessage() {
    }

    /**
     * Copies the inherited fields via super and shares the immutable uuid string. It gives this
     * instance its own copy of the byte array, so later writes to either array don't reach the
     * other.
     */
    public JSSStoreStrategyMessage(JSSStoreStrategyMessage object) {
        super(object);
        this.uuid = object.uuid;
        // A null source array leaves data null here rather than creating an empty array.
        if (object.data != null) {
            this.data = new byte[object.data.length];
            System.arraycopy(object.data, 0, this.data, 0, this.data.length);
        }
    }


    public String getUuid() {
        return this.uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    public byte[] getData() {
        return this.data;
    }
    public void setData(byte[] data) {
        this.data = data;
    }


    /**
     * Equal only if the other object passes the instanceof check, the inherited state is equal,
     * the uuids match (null only with null) and the byte arrays have the same length and contents.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JSSStoreStrategyMessage)) {
            return false;
        }
        // Inherited fields are compared first, so a mismatch in the base message ends the check
        // before the own fields are read.
        if (!super.equals(o)) {
            return false;
        }

        JSSStoreStrategyMessage that = (JSSStoreStrategyMessage) o;

        if (this.uuid != null ? !this.uuid.equals(that.uuid) : that.uuid != null) {
            return false;
        }
        // Arrays.equals compares element by element, treats two null arrays as equal and one null
        // array as unequal.
        if (!Arrays.equals(this.data, that.data)) {
            return false;
        }

        return true;
    }

    /**
     * Folds the fields in the same order as equals with the multiplier 31, starting from the base
     * hash so that objects equal under equals share a hash; with uuid and data both null the
     * result is 31 * (31 * super.hashCode() + 0) + 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((uuid != null) ? uuid.hashCode() : 0);
        // A content-based hash that matches the Arrays.equals check above; hashing the array
        // reference instead would give equal messages different hashes.
        result = prime * result + ((data != null) ? Arrays.hashCode(data) : 0);
        return result;
    }

    /**
     * Builds text such as <JSSStoreStrategyMessage(uuid=...,data=...,sessionId=...)>, rendering
     * each non-null value with objectToString; an absent field is left out together with its name
     * and separator.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("<JSSStoreStrategyMessage("); 

        {
            // Only this first block adds no comma before its name.
            if (this.uuid != null) {

                sb.append("uuid");
                sb.append("=");
                sb.append(objectToString(this.uuid));
            }
        }

        {
            if (this.data != null) {
                sb.append(",");
                sb.append("data");
                sb.append("=");
                sb.append(objectToString(this.data));
            }
        }

        {
            // From here on the values come from inherited getters, in the order jssVersion,
            // sessionId, synchRequestId, userId, requestId, accountLoginId, sourceNode,
            // sourceServiceType, timestamp, counter.
            if (this.getJssVersion() != null) {
                sb.append(",");
                sb.append("jssVersion");
                sb.append("=");
                sb.append(objectToString(this.getJssVersion()));
            }
        }

        {
            if (this.getSessionId() != null) {
                sb.append(",");
                sb.append("sessionId");
                sb.append("=");
                sb.append(objectToString(this.getSessionId()));
            }
        }

        {
            if (this.getSynchRequestId() != null) {
                sb.append(",");
                sb.append("synchRequestId");
                sb.append("=");
                sb.append(objectToString(this.getSynchRequestId()));
            }
        }

        {
            if (this.getUserId() != null) {
                sb.append(",");
                sb.append("userId");
                sb.append("=");
                sb.append(objectToString(this.getUserId()));
            }
        }

        {
            if (this.getRequestId() != null) {
                sb.append(",");
                sb.append("requestId");
                sb.append("=");
                sb.append(objectToString(this.getRequestId()));
            }
        }

        {
            if (this.getAccountLoginId() != null) {
                sb.append(",");
                sb.append("accountLoginId");
                sb.append("=");
                sb.append(objectToString(this.getAccountLoginId()));
            }
        }

        {
            if (this.getSourceNode() != null) {
                sb.append(",");
                sb.append("sourceNode");
                sb.append("=");
                sb.append(objectToString(this.getSourceNode()));
            }
        }

        {
            if (this.getSourceServiceType() != null) {
                sb.append(",");
                sb.append("sourceServiceType");
                sb.append("=");
                sb.append(objectToString(this.getSourceServiceType()));
            }
        }

        {
            if (this.getTimestamp() != null) {
                sb.append(",");
                sb.append("timestamp");
                sb.append("=");
                sb.append(objectToString(this.getTimestamp()));
            }
        }

        {
            if (this.getCounter() != null) {
                sb.append(",");
                sb.append("counter");
                sb.append("=");
                sb.append(objectToString(this.getCounter()));
            }
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Same layout as toString(), but each value is rendered by the bounded objectToString with the
     * budget left so far, and the final text is clipped to maxLength.
     */
    @Override
    public String toString(int maxLength) {
        // A cap of 3 or less gives an empty string, which also keeps originalMaxLength - 3 in the
        // clipping step at 1 or more.
        if (maxLength <= 3) {
            return  "";
        }
        // Kept separately because maxLength itself is used up below as a running budget.
        int originalMaxLength = maxLength;

        // The running budget starts one above the cap: for a cap of 30 it is 31, which drops to 6
        // after the 25-character header and to 1 after uuid=.
        maxLength++;

        StringBuilder sb = new StringBuilder();
        String str;


        str = "<JSSStoreStrategyMessage(";
        sb.append(str);
        maxLength -= str.length();

        {
            if (this.uuid != null) {

                sb.append("uuid");
                sb.append("=");
                // 5 is the length of "uuid="; each block subtracts its field name length plus one
                // for the equals sign, so renaming a field in the output means updating its
                // constant too.
                maxLength -= 5;

                str = objectToString(this.uuid, maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.data != null) {
                sb.append(",");
                // The comma is charged separately from the name-and-equals count.
                maxLength--;

                sb.append("data");
                sb.append("=");
                // 5 covers "data=".
                maxLength -= 5;

                str = objectToString(this.data, maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getJssVersion() != null) {
                sb.append(",");
                maxLength--;

                sb.append("jssVersion");
                sb.append("=");
                maxLength -= 11;

                str = objectToString(this.getJssVersion(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSessionId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("sessionId");
                sb.append("=");
                maxLength -= 10;

                str = objectToString(this.getSessionId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSynchRequestId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("synchRequestId");
                sb.append("=");
                maxLength -= 15;

                str = objectToString(this.getSynchRequestId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getUserId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("userId");
                sb.append("=");
                maxLength -= 7;

                str = objectToString(this.getUserId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getRequestId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("requestId");
                sb.append("=");
                maxLength -= 10;

                str = objectToString(this.getRequestId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getAccountLoginId() != null) {
                sb.append(",");
                maxLength--;

                sb.append("accountLoginId");
                sb.append("=");
                maxLength -= 15;

                str = objectToString(this.getAccountLoginId(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSourceNode() != null) {
                sb.append(",");
                maxLength--;

                sb.append("sourceNode");
                sb.append("=");
                maxLength -= 11;

                str = objectToString(this.getSourceNode(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getSourceServiceType() != null) {
                sb.append(",");
                maxLength--;

                sb.append("sourceServiceType");
                sb.append("=");
                maxLength -= 18;

                str = objectToString(this.getSourceServiceType(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getTimestamp() != null) {
                sb.append(",");
                maxLength--;

                sb.append("timestamp");
                sb.append("=");
                maxLength -= 10;

                str = objectToString(this.getTimestamp(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        {
            if (this.getCounter() != null) {
                sb.append(",");
                maxLength--;

                sb.append("counter");
                sb.append("=");
                maxLength -= 8;

                str = objectToString(this.getCounter(), maxLength);
                sb.append(str);
                maxLength -= str.length();
            }
        }

        sb.append(")>");
        maxLength -= 2;

        // The budget only sizes the per-value strings; this check on the real length enforces the
        // cap. With a cap of 20 and 40 built characters, the first 17 are kept and ... is added,
        // for exactly 20.
        if (sb.length() > originalMaxLength) {
            sb.setLength(originalMaxLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
