/*
 * Response message carrying raw content bytes on top of the AbstractJSSMessage fields. Through
 * java.util.Arrays, content takes part in equals and hashCode by its elements rather than by array
 * identity. As a result, two messages holding equal bytes in separate arrays compare equal.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

/**
 * Message with the fields its handler, DirectInvocationHandlerStrategyContentResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerStrategyContentResponseMessage.class)
public class StrategyContentResponseMessage extends AbstractJSSMessage {

    private static final long serialVersionUID = 110000003754793708L;

    /**
     * The array itself is stored and returned and is never cloned here. Writing into it after
     * setContent or getContent changes this message's equality and hash.
     */
    private byte[] content;

    public StrategyContentResponseMessage() {
    }

    public StrategyContentResponseMessage(StrategyContentResponseMessage object) {
        super(object);
        this.content = object.content;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyContentResponseMessage)) return false;
        if (!super.equals(o)) return false;

        StrategyContentResponseMessage that = (StrategyContentResponseMessage) o;

        // Arrays.equals treats two null arrays as equal, and a null array as unequal to an empty
        // one.
        if (!Arrays.equals(content, that.content)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Arrays.hashCode returns 0 for null, 1 for an empty array, and otherwise folds each byte
        // as 31*running+byte. For content {1} that gives 31*1+1 = 32, so the result is
        // 31*super+32.
        result = 31 * result + Arrays.hashCode(content);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyContentResponseMessage(");
        if (content != null) {
            sb.append("content"); sb.append("="); sb.append(objectToString(content));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
