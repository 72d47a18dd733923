/*
 * A quit request that adds no fields of its own. Its content is entirely the base protocol fields,
 * which the DirectHandler class maps to numeric ids. equals and hashCode defer wholly to the base
 * class. The two toString forms print each non-null base field, one without a limit and one capped
 * at maxSize characters.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Ties the message to the handler that reads and writes its eight base fields by short id.
 */
@DirectHandler(DirectInvocationHandlerQuitRequestMessage.class)
public class QuitRequestMessage extends ProtocolMessage {

    /**
     * Pins the serialization id for this message class.
     */
    private static final long serialVersionUID = 110999999217126440L;

    public QuitRequestMessage() {
        super();
    }

    public QuitRequestMessage(QuitRequestMessage source) {
        // Copying is entirely the base class's work, as there is no local state.
        super(source);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        // The instanceof test rejects other message types, even when their base fields are equal.
        // Once it passes, the result rests only on super.equals.
        if(!(obj instanceof QuitRequestMessage)) return false;
        if(!super.equals(obj)) return false;
        QuitRequestMessage that = (QuitRequestMessage)obj;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With no local fields, the base hash is returned unchanged. This keeps it consistent with
        // equals.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<QuitRequestMessage(");
        // The first field, synchRequestId, is appended without a leading comma. Every later
        // non-null field is prefixed with one.
        if(this.getSynchRequestId() != null) {
        sb.append("synchRequestId"); sb.append("="); sb.append(this.objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
        sb.append(","); sb.append("userId"); sb.append("="); sb.append(this.objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
        sb.append(","); sb.append("requestId"); sb.append("="); sb.append(this.objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
        sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(this.objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
        sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(this.objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
        sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(this.objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
        sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(this.objectToString(this.getTimestamp()));
        }
        // counter is the last optional field. After it the closing ")>" is always appended, even
        // when every field is null, giving "<QuitRequestMessage()>".
        if(this.getCounter() != null) {
        sb.append(","); sb.append("counter"); sb.append("="); sb.append(this.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int maxSize) {
        // A limit of 3 or less yields an empty string. This stops setLength(maxSize-3) from going
        // negative for limits below 3.
        if(maxSize <= 3) return "";
        int currentLength = maxSize;
        // The budget starts at maxSize+1. Each step subtracts the prefix, then label plus one for
        // "=", such as 14+1 for "synchRequestId=", and then the text returned for the value.
        currentLength++;
        StringBuilder sb = new StringBuilder();
        String str = "<QuitRequestMessage(";
        sb.append(str); currentLength -= str.length();
        if(this.getSynchRequestId() != null) {
        // objectToString receives the budget that remains, so each later value gets whatever room
        // the earlier ones left.
        sb.append("synchRequestId"); sb.append("="); currentLength = currentLength - (14 + 1); str = this.objectToString(this.getSynchRequestId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getUserId() != null) {
        // Fields after the first are appended as name=value straight after the previous value.
        sb.append("userId"); sb.append("="); currentLength = currentLength - (6 + 1); str = this.objectToString(this.getUserId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getRequestId() != null) {
        sb.append("requestId"); sb.append("="); currentLength = currentLength - (9 + 1); str = this.objectToString(this.getRequestId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getAccountLoginId() != null) {
        sb.append("accountLoginId"); sb.append("="); currentLength = currentLength - (14 + 1); str = this.objectToString(this.getAccountLoginId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getSourceNode() != null) {
        sb.append("sourceNode"); sb.append("="); currentLength = currentLength - (10 + 1); str = this.objectToString(this.getSourceNode(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getSourceServiceType() != null) {
        sb.append("sourceServiceType"); sb.append("="); currentLength = currentLength - (17 + 1); str = this.objectToString(this.getSourceServiceType(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getTimestamp() != null) {
        sb.append("timestamp"); sb.append("="); currentLength = currentLength - (9 + 1); str = this.objectToString(this.getTimestamp(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getCounter() != null) {
        sb.append("counter"); sb.append("="); currentLength = currentLength - (7 + 1); str = this.objectToString(this.getCounter(), currentLength); sb.append(str); currentLength -= str.length();
        }
        sb.append(")>"); currentLength -= 2;
        // The final cut uses the real builder length. For example, maxSize 12 against the
        // 20-character prefix keeps 9 characters, "<QuitRequ", and adds "...", for 12 in total.
        if(sb.length() > maxSize) {
          sb.setLength(maxSize-3);
          sb.append("...");
        }
        return sb.toString();
    }

}
