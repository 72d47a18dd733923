/*
 * Carries one disclaimer language as a ProtocolMessage: a code, a display name and a flag marking
 * the default language, alongside the header fields inherited from the base class. The copy
 * constructor, equals and hashCode call the base class first and then handle the three own fields.
 * toString lists the fields in a fixed order. toString(int) does the same while spending a
 * character budget per value and truncating the whole result to the limit with a trailing
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDisclaimerLanguage.class)
public class DisclaimerLanguage extends ProtocolMessage {

    /**
     * Java serialization checks this value against the one stored in a stream, so changing it
     * breaks reading instances written earlier.
     */
    private static final long serialVersionUID = 111000000605138966L;

    private String code;
    private String name;
    /**
     * The flag is primitive, so it defaults to false and can never be absent. Unlike code and
     * name, it is always printed, and it is compared by value in equals.
     */
    private boolean defaultLanguage;

    public DisclaimerLanguage() {
    }
    
    /**
     * Base state is copied first; the two String fields are immutable and can be shared.
     */
    public DisclaimerLanguage(DisclaimerLanguage object) {
        super(object);
        this.code = object.code;
        this.name = object.name;
        this.defaultLanguage = object.defaultLanguage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(boolean defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisclaimerLanguage)) return false;
        // Base-class header fields must match before code and name are compared null-safely, where
        // two nulls count as equal.
        if (!super.equals(o)) return false;

        DisclaimerLanguage that = (DisclaimerLanguage)o;

        if (code != null ? !code.equals(that.code) : that.code != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (defaultLanguage != that.defaultLanguage) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (code != null ? code.hashCode() : 0);
    result = prime * result + (name != null ? name.hashCode() : 0);
    // The flag contributes 1 or 0, which keeps the hash in step with equals because equals
    // compares the flag by value.
    result = prime * result + (defaultLanguage ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as <DisclaimerLanguage(code=...,name=...,defaultLanguage=...)>, then
        // the non-null inherited header fields in a fixed order.
        sb.append("<DisclaimerLanguage(");

    if( code != null){
      sb.append("code");
      sb.append("=");
        sb.append(objectToString(code));
    }
    if( name != null){
      sb.append(",");
      sb.append("name");
      sb.append("=");
        sb.append(objectToString(name));
    }
    // The flag is written unconditionally, with a leading comma, because a primitive boolean has
    // no null case to skip.
    sb.append(",");
    sb.append("defaultLanguage");
    sb.append("=");
      sb.append(objectToString(defaultLanguage));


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
   * Same layout as toString(), bounded to length characters. length also acts as a budget that
   * shrinks as each label and value is appended, and each value's formatter receives what remains.
   */
  @Override
  public String toString(int length) {
    int originalLength = length;

    // A limit of 3 or less yields an empty string. This also keeps originalLength-3 from going
    // negative in the final setLength call, which would throw.
    if( length<=3 ){
      return "";
    }

    length++;
    StringBuilder sb = new StringBuilder();
    String str;

    str = "<DisclaimerLanguage(";
    sb.append(str);
    length-=str.length();

    if( code != null){
      sb.append("code");
      sb.append("=");
      // 5 is the length of code=. name= costs 5 plus 1 for its comma, and defaultLanguage= costs
      // 16 plus 1.
      length-=5;

      str = objectToString(code, length);
      sb.append(str);
      length-=str.length();
    }
    if( name != null){
      sb.append(",");
      --length;
      sb.append("name");
      sb.append("=");
      length-=5;

      str = objectToString(name, length);
      sb.append(str);
      length-=str.length();
    }
    sb.append(",");
    --length;
    sb.append("defaultLanguage");
    sb.append("=");
    length-=16;

    // The flag always consumes budget, so later header values get less room even when code and
    // name are null.
    str = objectToString(defaultLanguage, length);
    sb.append(str);
    length-=str.length();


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

    // For toString(12), the budget starts at 13, and the 20-character prefix takes it to -7. The
    // built text is longer than 12, so it is cut to 9 characters, <Disclaim, and ... is appended,
    // for 12 in total.
    if(sb.length()>originalLength){
      sb.setLength(originalLength-3);
      sb.append("...");
    }
    return sb.toString();
  }

}
