/*
 * Defines a message that carries one nullable Long ticket on top of the fields it inherits from
 * TradingActionMessage. The copy constructor copies the inherited state and the ticket. equals and
 * hashCode both combine the superclass result with the ticket, so two instances match only when
 * the inherited comparison and the ticket both agree. There are two text forms: toString writes
 * every field that is set, and toString(int) writes the same layout while tracking a character
 * budget, then cuts the text to the given limit and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this message type to the handler class named in the annotation.
 */
@DirectHandler (DirectInvocationHandlerMonitorPendingCancelRequestMessage.class)
public class MonitorPendingCancelRequestMessage extends TradingActionMessage {
    
    // Fixed serial version: if it changes, Java serialization rejects instances written with the
    // old value.
    private static final long serialVersionUID = 110999997904559446L;
    
    // The only field this class adds. Null means no ticket, and equals, hashCode and both toString
    // forms handle that case.
    private Long ticket;
    
    // Leaves ticket null, and the inherited state is whatever the superclass default constructor
    // sets.
    public MonitorPendingCancelRequestMessage() {
        
    }
    
    // super(object) copies the inherited fields, then the ticket reference is shared, which is
    // harmless because Long is immutable. A null argument ends in an exception.
    public MonitorPendingCancelRequestMessage(MonitorPendingCancelRequestMessage object) {
         super(object);
         this.ticket = object.ticket;
    }
    
    public Long getTicket() {
        return ticket;
    }
    
    
    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }
    
    // Objects are equal when they are the same reference, or when the other is an instance of this
    // class (subclasses pass the instanceof test) whose inherited state is equal per super.equals
    // and whose ticket is equal.
    @Override
    public boolean equals(Object o) {
     
        if(this == o) {
          return true;
        }

        if(!(o instanceof MonitorPendingCancelRequestMessage )) {
          return false;
        }

        // Runs before the ticket comparison so the inherited fields are checked first. Without it,
        // messages with different inherited fields but the same ticket would compare equal.
        if(!super.equals(o)) {
          return false;
        }
        MonitorPendingCancelRequestMessage that = (MonitorPendingCancelRequestMessage) o;

        // Null-safe comparison: a null ticket equals only another null ticket.
        if(ticket != null ? !ticket.equals( that.ticket) : that.ticket != null) {
            return false;
        }
        return true;
    }
    
    // Folds the ticket into the superclass hash so that equal objects hash alike. For example, a
    // superclass hash of 7 and a ticket of 100 give 31 * 7 + 100 = 317; a null ticket adds 0 and
    // gives 217.
    @Override
    public int hashCode() {
     
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        return result;
    }

    // Writes "<ClassName(", then name=value pairs with each value rendered through objectToString,
    // and closes with ")>". The ticket and the inherited fields appear only when non-null, while
    // mode is always written.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<MonitorPendingCancelRequestMessage(");

        // The ticket pair has no leading comma; each later pair writes its own comma before its
        // name.
        if(ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString( ticket));
        }
        
        if(getNotes() != null) {
           sb.append(",");
           sb.append("notes");
           sb.append("=");
           sb.append(objectToString(getNotes()));
        }

        // Mode is written with no null check, unlike every other field here.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(getMode()));
        
        if(getSynchRequestId() != null) {
           sb.append(",");
           sb.append("synchRequestId");
           sb.append("=");
           sb.append(objectToString(getSynchRequestId()));
        }
        
        if(getUserId() != null) {
           sb.append(",");
           sb.append("userId");
           sb.append("=");
           sb.append(objectToString(getUserId()));
        }
        
        if(getRequestId() != null) {
           sb.append(",");
           sb.append("requestId");
           sb.append("=");
           sb.append(objectToString(getRequestId()));
        }
        
        if(getAccountLoginId() != null) {
           sb.append(",");
           sb.append("accountLoginId");
           sb.append("=");
           sb.append(objectToString(getAccountLoginId()));
        }
        
        if(getSourceNode() != null) {
           sb.append(",");
           sb.append("sourceNode");
           sb.append("=");
           sb.append(objectToString(getSourceNode()));
        }
        
        if(getSourceServiceType() != null) {
           sb.append(",");
           sb.append("sourceServiceType");
           sb.append("=");
           sb.append(objectToString(getSourceServiceType()));
        }
        
        if(getTimestamp() != null) {
           sb.append(",");
           sb.append("timestamp");
           sb.append("=");
           sb.append(objectToString(getTimestamp()));
        }
        
        if(getCounter() != null) {
           sb.append(",");
           sb.append("counter");
           sb.append("=");
           sb.append(objectToString(getCounter()));
        }
        
        sb.append(")>");
        return sb.toString();
    }
    
    // Uses the same layout as toString(), but the result never exceeds maxLength characters.
    // maxLength becomes a running budget: each literal and value reduces it, and the remainder is
    // passed to objectToString for the next value.
    @Override
    public String toString(int maxLength) {
        StringBuilder sb = new StringBuilder();
        String str = null;
        int initialMaxLength = maxLength;
        // A limit of 3 or less returns an empty string, because there is no room for text plus the
        // three-character ellipsis.
        if(maxLength <= 3) {
            return "";
        }
        // The working budget starts one above the limit, and initialMaxLength keeps the original
        // value for the final cut.
        maxLength = maxLength + 1;

        str = "<MonitorPendingCancelRequestMessage(";

        sb.append(str);
        // The prefix is 36 characters long, so a limit of 50 leaves 51 - 36 = 15 after this step.
        maxLength = maxLength - str.length();

        if(ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // 7 is the length of "ticket=". Every later deduction likewise equals the comma, name
            // and "=" just written, for example 1 + 15 for ",synchRequestId=".
            maxLength = maxLength - 7;
            
            str = objectToString( ticket, maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getNotes() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("notes");
            sb.append("=");
            maxLength = maxLength - 6;
            
            str = objectToString(getNotes(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        sb.append(",");
        maxLength = maxLength - 1;
        
        sb.append("mode");
        sb.append("=");
        maxLength = maxLength - 5;
        
        str = objectToString(getMode(), maxLength);
        sb.append(str);
        maxLength = maxLength - str.length();
        
        if(getSynchRequestId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("synchRequestId");
            sb.append("=");
            maxLength = maxLength - 15;
            
            str = objectToString(getSynchRequestId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getUserId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("userId");
            sb.append("=");
            maxLength = maxLength - 7;
            
            str = objectToString(getUserId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getRequestId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("requestId");
            sb.append("=");
            maxLength = maxLength - 10;
            
            str = objectToString(getRequestId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getAccountLoginId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("accountLoginId");
            sb.append("=");
            maxLength = maxLength - 15;
            
            str = objectToString(getAccountLoginId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getSourceNode() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("sourceNode");
            sb.append("=");
            maxLength = maxLength - 11;
            
            str = objectToString(getSourceNode(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getSourceServiceType() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength = maxLength - 18;
            
            str = objectToString(getSourceServiceType(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getTimestamp() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("timestamp");
            sb.append("=");
            maxLength = maxLength - 10;
            
            str = objectToString(getTimestamp(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getCounter() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("counter");
            sb.append("=");
            maxLength = maxLength - 8;
            
            str = objectToString(getCounter(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        // The budget is not read after this point; only the builder's real length decides
        // truncation.
        sb.append(")>");
        maxLength = maxLength - 2;

        // If the text is over the limit, it is cut to limit - 3 characters and "..." is added, so
        // a limit of 20 gives exactly 20 characters. Shorter text is returned unchanged.
        if(sb.length() > initialMaxLength) {
            sb.setLength(initialMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
