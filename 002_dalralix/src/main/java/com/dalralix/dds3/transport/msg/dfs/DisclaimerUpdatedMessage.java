/*
 * Carries the current set of Disclaimer objects as a ProtocolMessage, alongside the header fields
 * inherited from the base class. The set lives in a HashSet. The copy constructor fills a new
 * HashSet with the same element references, while the getter and setter hand the set over without
 * copying. equals and hashCode combine the base-class result with set equality and the set hash.
 * toString and toString(int) list the set and then the non-null header fields, and the bounded
 * variant truncates to the requested length with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDisclaimerUpdatedMessage.class)
public class DisclaimerUpdatedMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999638672650L;

    /**
     * Starts as an empty HashSet, so a newly built message has no null here until
     * setActualDisclaimers(null) is called.
     */
    private Set<Disclaimer> actualDisclaimers = new HashSet<>();

    public DisclaimerUpdatedMessage() {
    }
    
    public DisclaimerUpdatedMessage(DisclaimerUpdatedMessage object) {
        super(object);
        // The field initializer has already put an empty set in place, so when the source's set is
        // null, the copy keeps that empty set. Otherwise a new HashSet receives the same
        // Disclaimer references; the elements are shared, not cloned.
        if( object.actualDisclaimers != null ){
            this.actualDisclaimers = new HashSet<>();
            this.actualDisclaimers.addAll(object.actualDisclaimers);
        }
    }

    /**
     * Returns the live set rather than a copy. Changes made through it alter this message and its
     * hashCode, so avoid mutating it while the message sits in a hash-based collection.
     */
    public Set<Disclaimer> getActualDisclaimers() {
        return actualDisclaimers;
    }

    /**
     * Stores the caller's set as is, so later changes by the caller show through. null is accepted
     * and handled by equals, hashCode and both toString methods.
     */
    public void setActualDisclaimers(Set<Disclaimer> actualDisclaimers) {
        this.actualDisclaimers = actualDisclaimers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisclaimerUpdatedMessage)) return false;
        if (!super.equals(o)) return false;

        DisclaimerUpdatedMessage that = (DisclaimerUpdatedMessage)o;

        // Set equality ignores element order and relies on Disclaimer's own equals and hashCode to
        // match elements.
        if (actualDisclaimers != null ? !actualDisclaimers.equals(that.actualDisclaimers) : that.actualDisclaimers != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A Set's hash is the sum of its element hashes, so the result changes whenever an element
        // is added, removed or changes its own hash.
        result = prime * result + (actualDisclaimers != null ? actualDisclaimers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The set is written first, without a leading comma, followed by the non-null inherited
        // header fields in a fixed order.
        sb.append("<DisclaimerUpdatedMessage(");

    if( actualDisclaimers != null){
      sb.append("actualDisclaimers");
      sb.append("=");
        sb.append(objectToString(actualDisclaimers));
    }

    if( getSynchRequestId() != null){
       sb.append(",");
       sb.append("synchRequestId");
       sb.append("=");
       sb.append(objectToString(getSynchRequestId()));
    }
    if( getUserId() != null){
       sb.append(",");
       sb.append("userId");
       sb.append("=");
       sb.append(objectToString(getUserId()));
    }
    if( getRequestId() != null){
       sb.append(",");
       sb.append("requestId");
       sb.append("=");
       sb.append(objectToString(getRequestId()));
    }
    if( getAccountLoginId() != null){
       sb.append(",");
       sb.append("accountLoginId");
       sb.append("=");
       sb.append(objectToString(getAccountLoginId()));
    }
    if( getSourceNode() != null){
       sb.append(",");
       sb.append("sourceNode");
       sb.append("=");
       sb.append(objectToString(getSourceNode()));
    }
    if( getSourceServiceType() != null){
       sb.append(",");
       sb.append("sourceServiceType");
       sb.append("=");
       sb.append(objectToString(getSourceServiceType()));
    }
    if( getTimestamp() != null){
       sb.append(",");
       sb.append("timestamp");
       sb.append("=");
       sb.append(objectToString(getTimestamp()));
    }
    if( getCounter() != null){
       sb.append(",");
       sb.append("counter");
       sb.append("=");
       sb.append(objectToString(getCounter()));
    }
        sb.append(")>");
        return sb.toString();
    }

  /**
   * Bounded form of toString(). length is both the cap on the result and a budget that each
   * appended label and value draws down.
   */
  @Override
  public String toString(int length) {
    int originalLength = length;

    // Limits of 3 or less return an empty string, which keeps the later setLength argument from
    // going negative.
    if( length<=3 ){
      return "";
    }

    length++;
    StringBuilder sb = new StringBuilder();
    String str;

    str = "<DisclaimerUpdatedMessage(";
    sb.append(str);
    length-=str.length();

    if( actualDisclaimers != null){
      sb.append("actualDisclaimers");
      sb.append("=");
      // 18 is the length of actualDisclaimers=. After the 26-character prefix, the remaining
      // budget is already negative for any limit below 25.
      length-=18;

      str = objectToString(actualDisclaimers, length);
      sb.append(str);
      length-=str.length();
    }


    if( getSynchRequestId() != null){
      sb.append(",");
      --length;
      sb.append("synchRequestId");
      sb.append("=");
      length-=15;

      str = objectToString(getSynchRequestId(), length);
      sb.append(str);
      length-=str.length();
    }
    if( getUserId() != null){
      sb.append(",");
      --length;
      sb.append("userId");
      sb.append("=");
      length-=7;

      str = objectToString(getUserId(), length);
      sb.append(str);
      length-=str.length();
    }
    if( getRequestId() != null){
      sb.append(",");
      --length;
      sb.append("requestId");
      sb.append("=");
      length-=10;

      str = objectToString(getRequestId(), length);
      sb.append(str);
      length-=str.length();
    }
    if( getAccountLoginId() != null){
      sb.append(",");
      --length;
      sb.append("accountLoginId");
      sb.append("=");
      length-=15;

      str = objectToString(getAccountLoginId(), length);
      sb.append(str);
      length-=str.length();
    }
    if( getSourceNode() != null){
      sb.append(",");
      --length;
      sb.append("sourceNode");
      sb.append("=");
      length-=11;

      str = objectToString(getSourceNode(), length);
      sb.append(str);
      length-=str.length();
    }
    if( getSourceServiceType() != null){
      sb.append(",");
      --length;
      sb.append("sourceServiceType");
      sb.append("=");
      length-=18;

      str = objectToString(getSourceServiceType(), length);
      sb.append(str);
      length-=str.length();
    }
    if( getTimestamp() != null){
      sb.append(",");
      --length;
      sb.append("timestamp");
      sb.append("=");
      length-=10;

      str = objectToString(getTimestamp(), length);
      sb.append(str);
      length-=str.length();
    }
    if( getCounter() != null){
      sb.append(",");
      --length;
      sb.append("counter");
      sb.append("=");
      length-=8;

      str = objectToString(getCounter(), length);
      sb.append(str);
      length-=str.length();
    }
    sb.append(")>");
    length-=2;

    // For toString(20), the budget starts at 21, and the prefix takes it to -5. The built text
    // exceeds 20, so it is cut to 17 characters, <DisclaimerUpdate, and ... is appended, giving
    // 20.
    if(sb.length()>originalLength){
      sb.setLength(originalLength-3);
      sb.append("...");
    }
    return sb.toString();
  }

}
