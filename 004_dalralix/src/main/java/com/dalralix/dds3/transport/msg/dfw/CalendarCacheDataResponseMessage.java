/*
 * Carries a list of DjDocumentMessage objects and a separate document count, built on
 * DataResponseMessage, which holds the request id and chunk index that the main constructor sets.
 * Nothing here ties the count to the list's size; the two travel side by side. equals and hashCode
 * combine the inherited state with the list, compared element by element in order, and with the
 * count. Both text forms print the count and chunk index, then each non-null inherited field, but
 * never the documents themselves. toString(int) cuts its text to a limit and adds a trailing
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerCalendarCacheDataResponseMessage.class)
public class CalendarCacheDataResponseMessage extends DataResponseMessage {

    private static final long serialVersionUID = 110999998752317239L;

	/**
	 * Starts as an empty ArrayList, but the main constructor replaces it through setDjDocuments,
	 * so it then holds whatever list, or null, the caller passed.
	 */
	private List<DjDocumentMessage> djDocuments = new ArrayList<DjDocumentMessage>();

	/**
	 * Kept apart from djDocuments: no code in this class sets it from the list or checks it
	 * against the list's size.
	 */
	private int djDocumentCount;


    /**
     * setRequestId and setChunkIndex are inherited setters. The documents list is stored by
     * reference, not copied.
     */
    public CalendarCacheDataResponseMessage(String requestId, int chunkIndex, List<DjDocumentMessage> djDocuments, int djDocumentCount) {
        this.setRequestId(requestId);
        this.setChunkIndex(chunkIndex);  
        this.setDjDocuments(djDocuments);
        this.setDjDocumentCount(djDocumentCount);
    }

    protected CalendarCacheDataResponseMessage() {
    };

    // -------------------------------------------------------------
    // Clone constructor
    // -------------------------------------------------------------
    public CalendarCacheDataResponseMessage(CalendarCacheDataResponseMessage object) {
        super(object);
        // A null list in the source is not carried over, so the field keeps its initial empty
        // ArrayList. A non-null list is copied into a new ArrayList, so adding to or removing from
        // either message's list leaves the other's alone, though the DjDocumentMessage elements
        // themselves are shared.
        if (object.djDocuments!=null){
            djDocuments = new ArrayList<DjDocumentMessage>(object.djDocuments);
        }
        djDocumentCount = object.djDocumentCount;
    }

    public List<DjDocumentMessage> getDjDocuments() {
        return djDocuments;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show up in
     * this message, including in its equals and hashCode.
     */
    public void setDjDocuments(List<DjDocumentMessage> djDocuments) {
        this.djDocuments = djDocuments;
    }

    public int getDjDocumentCount() {
        return djDocumentCount;
    }

    public void setDjDocumentCount(int djDocumentCount) {
        this.djDocumentCount = djDocumentCount;
    }

    //-------------------------------------------------------------
    // equals
    //-------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CalendarCacheDataResponseMessage))
            return false;
        if (!super.equals(o))
            return false;

        final CalendarCacheDataResponseMessage that = (CalendarCacheDataResponseMessage)o;
        // Null-safe: two null lists match and a null list never matches a non-null one; otherwise
        // List.equals requires the same elements in the same order.
        if (djDocuments!=null?!djDocuments.equals(that.djDocuments):that.djDocuments!=null) return false;
        if (djDocumentCount!=that.djDocumentCount) return false;
        return true;
    }

    //-------------------------------------------------------------
    // hashCode
    //-------------------------------------------------------------

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null list contributes 0. Otherwise List.hashCode depends on each element's hash and on
        // their order, so reordering the same documents changes the result.
        result = prime * result + (djDocuments==null?0:djDocuments.hashCode());
        result = prime * result + djDocumentCount;
        return result;
    }

    //-------------------------------------------------------------
    // toString
    //-------------------------------------------------------------

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CalendarCacheDataResponseMessage(");

        sb.append("djDocumentCount");
        sb.append("=");
        // The count and chunk index are written with no null check and always lead the text; the
        // document list is never written at all.
        sb.append(objectToString(djDocumentCount));

        sb.append(",");
        sb.append("chunkIndex");
        sb.append("=");
        sb.append(objectToString(getChunkIndex()));
		
        if (getSynchRequestId()!=null){
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!=null){
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!=null){
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!=null){
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!=null){
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!=null){
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!=null){
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!=null){
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    
    //-------------------------------------------------------------
    // toString with limit
    //-------------------------------------------------------------

    @Override
    public String toString(int length) {
    	final int originalLength = length;
    	// Limits of 3 or less give an empty string, which keeps originalLength - 3 below from
    	// going negative.
    	if (length<=3) {
    		return "";
    	}
    	length++;
        StringBuilder sb = new StringBuilder();
		String str = "<CalendarCacheDataResponseMessage(";
        sb.append(str);
        // Traced with a limit of 80: the counter becomes 81, and the 34-character prefix leaves
        // 47.
        length-=str.length();

        sb.append("djDocumentCount");
        sb.append("=");
        // 16 is the length of "djDocumentCount=". Continuing the trace, 47 - 16 leaves 31 as the
        // budget passed with the count, and a returned "3" leaves 30.
        length -= 16;
        str = objectToString(djDocumentCount,length);
        sb.append(str);
        length -= str.length();
        
        sb.append(",");
        // The comma and "chunkIndex=" are deducted as 1 and then 11. In the trace, 30 drops to 18
        // as the budget for the chunk index.
        length--;
        sb.append("chunkIndex");
        sb.append("=");
        length -= 11;
        str = objectToString(getChunkIndex(),length);
        sb.append(str);
        length -= str.length();
		
        if (getSynchRequestId()!=null){
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!=null){
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!=null){
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!=null){
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!=null){
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!=null){
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!=null){
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!=null){
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length-=2;

    	
        // The builder's real length, not the counter, decides whether to cut: with a limit of 40
        // and 70 built characters, the text is cut to 37 and "..." brings it to exactly 40.
        if (sb.length() > originalLength) {
        	sb.setLength(originalLength - 3);
        	sb.append("...");
        }
        return sb.toString();
    }
    
}
