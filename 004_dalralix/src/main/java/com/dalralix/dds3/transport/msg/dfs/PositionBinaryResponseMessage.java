/*
 * Carries a list of positions as a GZIP-compressed byte array written by Bits.writeObject, and
 * keeps the decoded list in two transient fields so it is decoded at most once per instance.
 * setPositions encodes the list and fills the cache in one step, while getPositions decodes
 * positionsEncoded only when the cache flag is false. An instance restored by Java serialization
 * gets its transient fields at their defaults, so it rebuilds the list on first access. equals and
 * hashCode look only at the encoded bytes plus messageOrder and finished, while both toString
 * variants also print the cache and its flag.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.ord.data.PositionData;
import com.dalralix.dds4.common.Bits;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@DirectHandler(DirectInvocationHandlerPositionBinaryResponseMessage.class)
public class PositionBinaryResponseMessage extends AbstractDFSMessage implements IOrderedMessage  {

    private static final long serialVersionUID = 111000000333303481L;

    /**
     * Compressed form of the position list and the only copy of it that survives serialization and
     * takes part in equals and hashCode; it is package-private, so code in this package can read
     * it without a getter.
     */
    byte[] positionsEncoded;
    private Integer messageOrder;
    private Boolean finished;
    /**
     * Decoded list; being transient, Java deserialization leaves it null instead of running this
     * initializer.
     */
    private transient List<Object> cachedPositionData = new ArrayList<>();
    /**
     * True once cachedPositionData holds the list for positionsEncoded; it starts false and is
     * never reset, so after Java deserialization it is false and getPositions decodes.
     */
    private transient boolean cachedPositionsSet;

    public PositionBinaryResponseMessage() {
    }

    /**
     * Copies the encoded bytes into a new array and the cached list into a new ArrayList, so
     * resizing or rewriting either container in the source does not show in the copy, though the
     * list elements themselves are shared.
     */
    public PositionBinaryResponseMessage(PositionBinaryResponseMessage object) {
        super(object);
        if (object.positionsEncoded != null) {
            this.positionsEncoded = new byte[object.positionsEncoded.length];
            System.arraycopy(object.positionsEncoded, 0, this.positionsEncoded, 0, this.positionsEncoded.length);
        }
        this.messageOrder = object.messageOrder;
        this.finished = object.finished;
        // The source cache can be null when the source was restored by deserialization, so the
        // copy then keeps its own empty list.
        if (object.cachedPositionData!=null) {
            this.cachedPositionData = new ArrayList<>(object.cachedPositionData);
        }
        this.cachedPositionsSet = object.cachedPositionsSet;
    }

    @Override
    public Integer getMessageOrder() {
        return messageOrder;
    }

    public void setMessageOrder(Integer messageOrder) {
        this.messageOrder = messageOrder;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    /**
     * Keeps the caller's list object as the cache, so later edits to that list change what
     * getPositions returns while positionsEncoded keeps the state from this call.
     */
    public void setPositions(List<Object> positions) throws IOException {
        this.cachedPositionData = positions;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // try-with-resources closes the GZIP stream before toByteArray, which writes the last
        // compressed block and trailer; reading bos inside the block would give an incomplete
        // stream.
        try (OutputStream os = new GZIPOutputStream(bos)) {
            Bits.writeObject(os, positions);
        }

        positionsEncoded = bos.toByteArray();
        // Reached only when encoding succeeds; if writeObject throws, the cache already points at
        // the new list while the bytes and the flag keep their earlier values.
        cachedPositionsSet = true;
    }

    /**
     * Returns the cached list when the flag is set; otherwise decodes positionsEncoded, which must
     * be non-null here because ByteArrayInputStream throws NullPointerException for a null array.
     */
    public List<Object> getPositions() throws IOException, ClassNotFoundException {
        if (!cachedPositionsSet) {

            InputStream input = new GZIPInputStream(new ByteArrayInputStream(positionsEncoded));

            // Reads back an ArrayList with PositionData given as its element class; the raw cast
            // is what lets it be returned as List<Object>.
            cachedPositionData = (List) Bits.readObject(input, ArrayList.class, PositionData.class);

            // Later calls return this same list object without decoding again.
            cachedPositionsSet = true;
        }
        return cachedPositionData;
    }

    /**
     * The positions are compared through positionsEncoded, so whether an instance has decoded its
     * positions yet does not matter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PositionBinaryResponseMessage)) return false;
        if (!super.equals(o)) return false;

        PositionBinaryResponseMessage that = (PositionBinaryResponseMessage) o;

        if (!Arrays.equals(positionsEncoded, that.positionsEncoded)) return false;
        // Two nulls count as equal, while a null and a non-null value do not; the same pattern
        // applies to finished.
        if (messageOrder != null ? !messageOrder.equals(that.messageOrder) : that.messageOrder != null) return false;
        if (finished != null ? !finished.equals(that.finished) : that.finished != null) return false;

        return true;
    }

    /**
     * Uses the same fields as equals, leaving out the transient cache, so the hash stays the same
     * after getPositions fills it.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (positionsEncoded != null ? Arrays.hashCode(positionsEncoded) : 0);
        result = 31 * result + (messageOrder != null ? messageOrder.hashCode() : 0);
        result = 31 * result + (finished != null ? finished.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds <PositionBinaryResponseMessage(name=value,...)> from the non-null values, own
        // fields first and then the inherited ones through their getters. The header makes sb
        // non-empty, so every length check passes and each field after positionsEncoded gets a
        // leading comma.
        StringBuilder sb = new StringBuilder();
        sb.append("<PositionBinaryResponseMessage" + "(");
        if (positionsEncoded!= null) {
            sb.append("positionsEncoded" + "=");
            sb.append(objectToString(positionsEncoded));
        }
        if (messageOrder!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("messageOrder" + "=");
            sb.append(objectToString(messageOrder));
        }
        if (finished!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("finished" + "=");
            sb.append(objectToString(finished));
        }
        if (cachedPositionData!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("cachedPositionData" + "=");
            sb.append(objectToString(cachedPositionData));
        }
        // cachedPositionsSet is a primitive, so it is printed every time with no null check.
        if (sb.length() > 0) {
            sb.append(",");
        }
        sb.append("cachedPositionsSet" + "=");
        sb.append(objectToString(cachedPositionsSet));
        if (getUserName()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("userName" + "=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sessionId" + "=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("synchRequestId" + "=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("userId" + "=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("requestId" + "=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("accountLoginId" + "=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sourceNode" + "=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sourceServiceType" + "=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("timestamp" + "=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("counter" + "=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Any limit of 3 or less returns an empty string rather than a bare ellipsis.
        if (length<=3){
            return "";
        }

        // The budget starts one above the limit; for a limit of 40 it is 41, and the 31-character
        // header leaves 10.
        length++;
        StringBuilder sb = new StringBuilder();
        String s = "<PositionBinaryResponseMessage" + "(";
        sb.append(s);
        length -= s.length();

        if (positionsEncoded!= null) {
            sb.append("positionsEncoded" + "=");
            // A name costs its length plus one for the equals sign, and nothing stops the budget
            // from going negative before the next value is rendered.
            length -= "positionsEncoded".length()+1;

            s = objectToString(positionsEncoded, length);
            sb.append(s);
            length -= s.length();
        }
        if (messageOrder!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                // Each comma costs one, matching the one character it adds.
                length--;
            }
            sb.append("messageOrder" + "=");
            length -= "messageOrder".length()+1;

            s = objectToString(messageOrder, length);
            sb.append(s);
            length -= s.length();
        }
        if (finished!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("finished" + "=");
            length -= "finished".length()+1;

            s = objectToString(finished, length);
            sb.append(s);
            length -= s.length();
        }
        if (cachedPositionData!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("cachedPositionData" + "=");
            length -= "cachedPositionData".length()+1;

            s = objectToString(cachedPositionData, length);
            sb.append(s);
            length -= s.length();
        }
        if (sb.length() > 0) {
            sb.append(",");
            length--;
        }
        sb.append("cachedPositionsSet" + "=");
        length -= "cachedPositionsSet".length()+1;

        s = objectToString(cachedPositionsSet, length);
        sb.append(s);
        length -= s.length();
        if (getUserName()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("userName" + "=");
            length -= "userName".length()+1;

            s = objectToString(getUserName(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSessionId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("sessionId" + "=");
            length -= "sessionId".length()+1;

            s = objectToString(getSessionId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSynchRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("synchRequestId" + "=");
            length -= "synchRequestId".length()+1;

            s = objectToString(getSynchRequestId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getUserId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("userId" + "=");
            length -= "userId".length()+1;

            s = objectToString(getUserId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getRequestId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("requestId" + "=");
            length -= "requestId".length()+1;

            s = objectToString(getRequestId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getAccountLoginId()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("accountLoginId" + "=");
            length -= "accountLoginId".length()+1;

            s = objectToString(getAccountLoginId(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSourceNode()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("sourceNode" + "=");
            length -= "sourceNode".length()+1;

            s = objectToString(getSourceNode(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getSourceServiceType()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("sourceServiceType" + "=");
            length -= "sourceServiceType".length()+1;

            s = objectToString(getSourceServiceType(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getTimestamp()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("timestamp" + "=");
            length -= "timestamp".length()+1;

            s = objectToString(getTimestamp(), length);
            sb.append(s);
            length -= s.length();
        }
        if (getCounter()!= null) {
            if (sb.length() > 0) {
                sb.append(",");
                length--;
            }
            sb.append("counter" + "=");
            length -= "counter".length()+1;

            s = objectToString(getCounter(), length);
            sb.append(s);
            length -= s.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than the limit is cut to limit minus 3 and given "...", so a limit of 40
        // yields 37 characters plus the ellipsis, exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
