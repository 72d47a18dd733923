/*
 * Wraps a raw byte array as a ProtocolMessage, next to the inherited request and source fields.
 * The public constructor and the setter keep the caller's array as it is, while the clone
 * constructor makes its own copy of the bytes. equals and hashCode work on the array's content
 * rather than its identity. The two toString methods write the bytes followed by the inherited
 * fields, and the second one cuts the result to a requested length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

/**
 * Describes the dJ document
 *
 */
@DirectHandler(DirectInvocationHandlerDjDocumentMessage.class)
public class DjDocumentMessage extends ProtocolMessage 
{
    /**
     * Serialization version tag. If instances are serialized, changing this value stops streams
     * written under the old value from deserializing.
     */
    private static final long serialVersionUID = 110999999868263847L;
    
    
    /**
     * dJ document in raw form
     */
    private byte[] rawDjDocument;
    
    
    /** Full constructor
     * 
     */
    public DjDocumentMessage(byte[] rawDjDocument) 
    {
        // Goes through the setter, so the array is kept by reference and later writes by the
        // caller show up in this message.
        setRawDjDocument(rawDjDocument);
    }

    /** Constructor
     * 
     */
    protected DjDocumentMessage() { }

    /** Clone constructor
     * 
     */
    public DjDocumentMessage(DjDocumentMessage object) 
    {
        super(object);
        // A null array stays null in the copy. Otherwise the bytes go into a new array of the same
        // length, so the clone shares no storage with the source.
        if(object.rawDjDocument != null) {
            this.rawDjDocument = new byte[object.rawDjDocument.length];
            System.arraycopy(object.rawDjDocument, 0, this.rawDjDocument, 0, this.rawDjDocument.length);
        }
    }
    
    /** Returns field value
     * @return rawDjDocument value
     */
    public byte[] getRawDjDocument() {
        // Returns the internal array itself, so changing its bytes changes this message, including
        // its hash.
        return this.rawDjDocument;
    }

    /** Sets field value
     * @param rawDjDocument value
     */
    public void setRawDjDocument(byte[] rawDjDocument) {
        this.rawDjDocument = rawDjDocument;
    }

    

    /**
     * Method comparison of the current instance with another object.
     */
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof DjDocumentMessage)) return false;
        if(!super.equals(o)) return false;
        DjDocumentMessage that = (DjDocumentMessage)o;
        
        // Arrays.equals compares the lengths and then each byte, and treats two null arrays as
        // equal. equals on the arrays themselves would only compare identity.
        if(!Arrays.equals(this.rawDjDocument, that.rawDjDocument)) return false;
        
        return true;
    }

    /**
     * Method hash code.
     */
    public int hashCode() {
        final int prime = 31;
        int hash = super.hashCode();
        // Arrays.hashCode hashes by content, in line with the Arrays.equals check, so equal
        // messages get equal hashes.
        hash = prime * hash + (rawDjDocument != null ? Arrays.hashCode(rawDjDocument) : 0);
        return hash;
    }

 

    /** Converts object to string
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<DjDocumentMessage(");

        // The bytes go through the inherited objectToString; only the inherited ProtocolMessage
        // fields follow them.
        if( rawDjDocument != null ) { sb.append("rawDjDocument"); sb.append("="); sb.append( objectToString(rawDjDocument) ); }

        if( this.getSynchRequestId() != null ) { sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append( objectToString(this.getSynchRequestId()) );}
        if( this.getUserId() != null ) { sb.append(","); sb.append("userId"); sb.append("="); sb.append( objectToString(this.getUserId()) );}
        if( this.getRequestId() != null ) { sb.append(","); sb.append("requestId"); sb.append("="); sb.append( objectToString(this.getRequestId()) );}
        if( this.getAccountLoginId() != null ) { sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append( objectToString(this.getAccountLoginId()) );}
        if( this.getSourceNode() != null ) { sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append( objectToString(this.getSourceNode()) );}
        if( this.getSourceServiceType() != null ) { sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append( objectToString(this.getSourceServiceType()) );}
        if( this.getTimestamp() != null ) { sb.append(","); sb.append("timestamp"); sb.append("="); sb.append( objectToString(this.getTimestamp()) );}
        if( this.getCounter() != null ) { sb.append(","); sb.append("counter"); sb.append("="); sb.append( objectToString(this.getCounter()) );}

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Converts object to string with limited length
     */
    public String toString(int length)
    {
        int originalLength = length;

        if( length <= 3 ) return "";
        // The budget starts one above the limit.
        length++;
        

        StringBuilder sb = new StringBuilder();
	String str="<DjDocumentMessage(";
	sb.append(str);
	// The prefix is 19 characters. A limit of 30 gives a budget of 31 - 19 = 12, and the name
	// rawDjDocument with its equals sign takes 14 of that, leaving -2 as the limit for the bytes.
	length -= str.length();


        // 14 is the 13 letters of rawDjDocument plus one for the equals sign. This entry writes no
        // comma, so nothing else is subtracted.
        if( rawDjDocument != null ) { sb.append("rawDjDocument"); sb.append("="); length -= 14; str = objectToString(rawDjDocument, length); sb.append(str); length -= str.length(); }

        if( this.getSynchRequestId() != null ) { sb.append(","); length--; sb.append("synchRequestId"); sb.append("="); length -= 15; str = objectToString(this.getSynchRequestId(), length); sb.append(str); length -= str.length(); }
        if( this.getUserId() != null ) { sb.append(","); length--; sb.append("userId"); sb.append("="); length -= 7; str = objectToString(this.getUserId(), length); sb.append(str); length -= str.length(); }
        if( this.getRequestId() != null ) { sb.append(","); length--; sb.append("requestId"); sb.append("="); length -= 10; str = objectToString(this.getRequestId(), length); sb.append(str); length -= str.length(); }
        if( this.getAccountLoginId() != null ) { sb.append(","); length--; sb.append("accountLoginId"); sb.append("="); length -= 15; str = objectToString(this.getAccountLoginId(), length); sb.append(str); length -= str.length(); }
        if( this.getSourceNode() != null ) { sb.append(","); length--; sb.append("sourceNode"); sb.append("="); length -= 11; str = objectToString(this.getSourceNode(), length); sb.append(str); length -= str.length(); }
        if( this.getSourceServiceType() != null ) { sb.append(","); length--; sb.append("sourceServiceType"); sb.append("="); length -= 18; str = objectToString(this.getSourceServiceType(), length); sb.append(str); length -= str.length(); }
        if( this.getTimestamp() != null ) { sb.append(","); length--; sb.append("timestamp"); sb.append("="); length -= 10; str = objectToString(this.getTimestamp(), length); sb.append(str); length -= str.length(); }
        if( this.getCounter() != null ) { sb.append(","); length--; sb.append("counter"); sb.append("="); length -= 8; str = objectToString(this.getCounter(), length); sb.append(str); length -= str.length(); }
       sb.append(")>");
		length-=2;
		// Output longer than the limit is cut to originalLength - 3 characters and gets "..."
		// appended, so it is exactly originalLength long. Shorter output is returned whole.
		if(sb.length() > originalLength) {
    		sb.setLength(originalLength - 3);
    		sb.append("...");
    	}

        return sb.toString();
    }
}
