/*
 * Holds a time value, a provider string and an array of DFCandleMessage objects as one message
 * derived from ProtocolMessage. The copy constructor, equals and hashCode each defer to the base
 * class first and then handle the three local fields, so base and local state together decide
 * identity. Two string forms exist. toString prints every set field. toString(int) builds the same
 * text while passing a shrinking character budget to objectToString, and then cuts the result to
 * the requested size. Equality and hashing of the candle array go element by element through
 * DFCandleMessage.equals and hashCode.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

/**
 * Class DFCandleGroupMessage
 */
@DirectHandler(DirectInvocationHandlerDFCandleGroupMessage.class)
public class DFCandleGroupMessage extends ProtocolMessage {

  /** Serial Version UID */
  private static final long serialVersionUID = 111000001382168566L;

  /**
   * Plain long, so it is always compared, hashed and printed, with zero as the value when never
   * set.
   */
  private long time;
  private String candleGroupProvider;
  /**
   * May be null. equals, hashCode and both string forms treat null as its own state, so a null
   * array does not equal an empty one.
   */
  private DFCandleMessage[] candles;


  /** Constructor DFCandleGroupMessage */
  public DFCandleGroupMessage() {}

  /** Constructor DFCandleGroupMessage */
  public DFCandleGroupMessage(final DFCandleGroupMessage object) {
    super( object );

    this.time = object.time;
    this.candleGroupProvider = object.candleGroupProvider;
    // Gives the copy its own array, so replacing a slot in one message's array does not show in
    // the other. The DFCandleMessage objects themselves are shared, because arraycopy copies
    // references. A null source array leaves this field null.
    if( object.candles != null ) {
      this.candles = new DFCandleMessage[object.candles.length];
      System.arraycopy( object.candles, 0, this.candles, 0, this.candles.length );
    }
  }

  /** Get time field */
  public long getTime() {
    return time;
  }

  /** Set time field */
  public void setTime( long time ) {
    this.time = time;
  }

    public String getCandleGroupProvider() {
        return candleGroupProvider;
    }

    public void setCandleGroupProvider(String candleGroupProvider) {
        this.candleGroupProvider = candleGroupProvider;
    }

    /** Get candles field */
  public DFCandleMessage[] getCandles() {
    // Returns the internal array itself, so writing into it changes this message and its hash
    // code.
    return candles;
  }

  /** Set candles field */
  public void setCandles( DFCandleMessage[] candles ) {
    // Stores the caller's array without copying, so later changes the caller makes to it show in
    // this message.
    this.candles = candles;
  }

  /** Equality operator */
  @Override
  public boolean equals( Object o ) {
    if( this == o ) {
      return true;
    } else if( !(o instanceof DFCandleGroupMessage) ) {
      return false;
    } else if( !super.equals( o ) ) {
      return false;
    }
    final DFCandleGroupMessage that = (DFCandleGroupMessage)o;

    if( this.time != that.time ) {
      return false;
    }
    if( this.candleGroupProvider != null ? !this.candleGroupProvider.equals(that.candleGroupProvider) : that.candleGroupProvider != null) {
        return false;
    }
    // Arrays.equals accepts null on either side and compares lengths, then elements in order with
    // DFCandleMessage.equals. The same candles in a different order therefore make the messages
    // unequal.
    if( !Arrays.equals( this.candles, that.candles ) ) {
      return false;
    }
    return true;
  }

  @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit time into an int by XORing its high and low halves. For time
        // 0x0000000100000002 that gives 1 ^ 2 = 3. Each step multiplies the running result by 31
        // before adding, so reordering these lines changes every hash value.
        result = prime * result + (int) (this.time ^ (this.time >>> 32));
        result = prime * result +
                (this.candleGroupProvider != null ? this.candleGroupProvider.hashCode() : 0);
        // Arrays.hashCode mirrors the element-wise Arrays.equals used in equals, so equal messages
        // keep equal hash codes.
        result = prime * result + (this.candles != null ? Arrays.hashCode(this.candles) : 0);

        return result;
    }

  /** To string */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append( "<DFCandleGroupMessage(" );
    // time is written unconditionally. Each later entry brings its own leading comma, which keeps
    // the separators right because this first entry is always present.
    sb.append( "time" ).append( '=' ).append( objectToString( this.time ) );
      if (this.candleGroupProvider != null) {
          sb.append(",");
          sb.append( "candleGroupProvider" ).append( '=' ).append( objectToString( this.candleGroupProvider ) );
      }
    if( this.candles != null ) {
      sb.append( "," );
      sb.append( "candles" ).append( '=' ).append( objectToString( this.candles ) );
    }
      // Base-class fields follow in a fixed order and only when non-null, so a message with none
      // of them set closes right after its own fields.
      if( getSynchRequestId() != null ) {
          sb.append( "," );
          sb.append( "synchRequestId" ).append( '=' ).append( objectToString( getSynchRequestId() ) );
      }
      if( getUserId() != null ) {
          sb.append( "," );
          sb.append( "userId" ).append( '=' ).append( objectToString( getUserId() ) );
      }
      if( getRequestId() != null ) {
          sb.append( "," );
          sb.append( "requestId" ).append( '=' ).append( objectToString( getRequestId() ) );
      }
      if( getAccountLoginId() != null ) {
          sb.append( "," );
          sb.append( "accountLoginId" ).append( '=' ).append( objectToString( getAccountLoginId() ) );
      }
      if( getSourceNode() != null ) {
          sb.append( "," );
          sb.append( "sourceNode" ).append( '=' ).append( objectToString( getSourceNode() ) );
      }
      if( getSourceServiceType() != null ) {
          sb.append( "," );
          sb.append( "sourceServiceType" ).append( '=' ).append( objectToString( getSourceServiceType() ) );
      }
      if( getTimestamp() != null ) {
          sb.append( "," );
          sb.append( "timestamp" ).append( '=' ).append( objectToString( getTimestamp() ) );
      }
      if( getCounter() != null ) {
          sb.append( "," );
          sb.append( "counter" ).append( '=' ).append( objectToString( getCounter() ) );
      }
    sb.append( ")>" );
    return sb.toString();
  }

  /** To string, with limit for length of result */
  @Override
  public String toString( int length ) {
    final int originalLength = length;
    // A limit of three or less gives an empty string. This also keeps originalLength - 3 in the
    // truncation below at one or more.
    if( length <= 3 ) {
      return "";
    }
    length++;
    String str;
    final StringBuilder sb = new StringBuilder();
    sb.append( str = "<DFCandleGroupMessage(" );
    // length is the running budget. Each literal written is subtracted, and the remainder is
    // handed to objectToString as the limit for the next value; for small limits that remainder
    // can reach zero or go below.
    length -= str.length();
      sb.append( "time" ).append( '=' );
      length -= ("time".length() + 1);
      sb.append( str = objectToString( this.time, length ) );
      length -= str.length();
      if (this.candleGroupProvider != null) {
          sb.append(",");
          length--;
          sb.append("candleGroupProvider").append('=');
          length -= ("candleGroupProvider".length() + 1);
          sb.append(str = objectToString(this.candleGroupProvider, length));
          length -= str.length();
      }
    if( this.candles != null ) {
      sb.append( "," );
      length--;
      sb.append( "candles" ).append( '=' );
      length -= ("candles".length() + 1);
      sb.append( str = objectToString( this.candles, length ) );
      length -= str.length();
    }
      if( getSynchRequestId() != null ) {
          sb.append( "," );
          length--;
          sb.append( "synchRequestId" ).append( '=' );
          length -= ("synchRequestId".length() + 1);
          sb.append( str = objectToString( getSynchRequestId(), length ) );
          length -= str.length();
      }
      if( getUserId() != null ) {
          sb.append( "," );
          length--;
          sb.append( "userId" ).append( '=' );
          length -= ("userId".length() + 1);
          sb.append( str = objectToString( getUserId(), length ) );
          length -= str.length();
      }
      if( getRequestId() != null ) {
          sb.append( "," );
          length--;
          sb.append( "requestId" ).append( '=' );
          length -= ("requestId".length() + 1);
          sb.append( str = objectToString( getRequestId(), length ) );
          length -= str.length();
      }
      if( getAccountLoginId() != null ) {
          sb.append( "," );
          length--;
          sb.append( "accountLoginId" ).append( '=' );
          length -= ("accountLoginId".length() + 1);
          sb.append( str = objectToString( getAccountLoginId(), length ) );
          length -= str.length();
      }
      if( getSourceNode() != null ) {
          sb.append( "," );
          length--;
          sb.append( "sourceNode" ).append( '=' );
          length -= ("sourceNode".length() + 1);
          sb.append( str = objectToString( getSourceNode(), length ) );
          length -= str.length();
      }
      if( getSourceServiceType() != null ) {
          sb.append( "," );
          length--;
          sb.append( "sourceServiceType" ).append( '=' );
          length -= ("sourceServiceType".length() + 1);
          sb.append( str = objectToString( getSourceServiceType(), length ) );
          length -= str.length();
      }
      if( getTimestamp() != null ) {
          sb.append( "," );
          length--;
          sb.append( "timestamp" ).append( '=' );
          length -= ("timestamp".length() + 1);
          sb.append( str = objectToString( getTimestamp(), length ) );
          length -= str.length();
      }
      if( getCounter() != null ) {
          sb.append( "," );
          length--;
          sb.append( "counter" ).append( '=' );
          length -= ("counter".length() + 1);
          sb.append( str = objectToString( getCounter(), length ) );
          length -= str.length();
      }
    sb.append( ")>" );
    length -= 2;
    // When the built text exceeds the limit, the first originalLength - 3 characters are kept and
    // "..." is appended, so the result is exactly originalLength long. With a limit of 20 and 60
    // built characters, 17 are kept plus the three dots.
    if( sb.length() > originalLength ) {
      sb.setLength( originalLength - 3 );
      sb.append( "..." );
    }
    return sb.toString();
  }

}
