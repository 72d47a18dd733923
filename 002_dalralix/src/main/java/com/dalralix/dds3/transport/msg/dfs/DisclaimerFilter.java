/*
 * Carries a disclaimer filter as a ProtocolMessage: an optional language code and an optional type
 * id, alongside the header fields inherited from the base class. The copy constructor, equals and
 * hashCode all call the base class first, so two filters match only if their inherited state
 * matches too. toString prints each non-null field. toString(int) prints the same layout, passes
 * each value a shrinking character budget, and cuts the result to the requested length with a
 * trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDisclaimerFilter.class)
public class DisclaimerFilter extends ProtocolMessage {

    /**
     * Java serialization compares this value with the one recorded in a stream, and a different
     * value makes reading older streams fail.
     */
    private static final long serialVersionUID = 110999999366922166L;

    /**
     * Both filter fields may be null; a null field is left out of both toString variants and adds
     * 0 to hashCode.
     */
    private String languageCode;
    private Long typeId;

    public DisclaimerFilter() {
    }
    
    /**
     * Copies the base-class state first, then shares the field references, which is enough because
     * String and Long are immutable.
     */
    public DisclaimerFilter(DisclaimerFilter object) {
        super(object);
        this.languageCode = object.languageCode;
        this.typeId = object.typeId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisclaimerFilter)) return false;
        // Runs after the type check so the base class can compare its own header fields before the
        // two filter fields; null on both sides counts as equal.
        if (!super.equals(o)) return false;

        DisclaimerFilter that = (DisclaimerFilter)o;

        if (languageCode != null ? !languageCode.equals(that.languageCode) : that.languageCode != null) return false;
    if (typeId != null ? !typeId.equals(that.typeId) : that.typeId != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash and folds in each field with the multiplier 31, using 0 for
        // null, so objects that are equal under equals get the same hash.
        int result = super.hashCode();
        result = prime * result + (languageCode != null ? languageCode.hashCode() : 0);
    result = prime * result + (typeId != null ? typeId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds text of the form <DisclaimerFilter(languageCode=...,typeId=...)>, followed by the
        // non-null inherited header fields in a fixed order.
        sb.append("<DisclaimerFilter(");

    if( languageCode != null){
      sb.append("languageCode");
      sb.append("=");
        sb.append(objectToString(languageCode));
    }
    if( typeId != null){
      sb.append(",");
      sb.append("typeId");
      sb.append("=");
        sb.append(objectToString(typeId));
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
   * Produces the same text as toString() but no longer than length characters. length also serves
   * as a running budget that is handed to objectToString for each value.
   */
  @Override
  public String toString(int length) {
    int originalLength = length;

    // Limits of 3 or less give an empty string. Below 3, the final cut would pass a negative value
    // to setLength, which throws.
    if( length<=3 ){
      return "";
    }

    length++;
    StringBuilder sb = new StringBuilder();
    String str;

    str = "<DisclaimerFilter(";
    sb.append(str);
    length-=str.length();

    if( languageCode != null){
      sb.append("languageCode");
      sb.append("=");
      // 13 is the length of the label languageCode= appended just above. Each later branch
      // subtracts one for its comma plus its label length, for example 7 for typeId=.
      length-=13;

      // The remaining budget can already be negative here, because the 18-character prefix alone
      // is longer than small limits.
      str = objectToString(languageCode, length);
      sb.append(str);
      length-=str.length();
    }
    if( typeId != null){
      sb.append(",");
      --length;
      sb.append("typeId");
      sb.append("=");
      length-=7;

      str = objectToString(typeId, length);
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

    // For toString(10), the budget becomes 11, and the prefix drops it to -7. The built text is
    // longer than 10, so it is cut to 7 characters, <Discla, and ... is added, giving exactly 10.
    if(sb.length()>originalLength){
      sb.setLength(originalLength-3);
      sb.append("...");
    }
    return sb.toString();
  }

}
