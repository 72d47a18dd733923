/*
 * Carries the values of one price bar (instrumentId, period, time, bid, and the open, high, low,
 * close and volume doubles) on top of the ProtocolMessage fields. All nine local fields are
 * primitives, so the copy constructor duplicates them by value, and equals, hashCode and both
 * string forms use every one of them without null checks. equals compares doubles with
 * Double.compare and hashCode uses Double.doubleToLongBits, which agree with each other on NaN and
 * signed zero. DFCandleGroupMessage compares and hashes arrays of this class, so these two methods
 * also decide equality for whole candle groups.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Class DFCandleMessage
 */
@DirectHandler(DirectInvocationHandlerDFCandleMessage.class)
public class DFCandleMessage extends ProtocolMessage {

  /** Serial Version UID */
  private static final long serialVersionUID = 111000001709244377L;

  /**
   * Unset fields keep the Java defaults (0, 0.0, false), and those defaults are still compared,
   * hashed and printed like any other value.
   */
  private int instrumentId;
  private long period;
  private long time;
  /**
   * Part of identity: two candles that differ only in this flag are unequal and usually hash
   * differently.
   */
  private boolean bid;
  /**
   * Plain doubles with no range check, so NaN, infinities and negative values are stored as given.
   */
  private double open;
  private double high;
  private double low;
  private double close;
  private double volume;


  /** Constructor DFCandleMessage */
  public DFCandleMessage() {}

  /** Constructor DFCandleMessage */
  public DFCandleMessage(final DFCandleMessage object) {
    // ProtocolMessage copies the base part. The assignments below cover every local field, so a
    // new field must be added here as well as in equals, hashCode and both toString methods.
    super( object );

    this.instrumentId = object.instrumentId;
    this.period = object.period;
    this.time = object.time;
    this.bid = object.bid;
    this.open = object.open;
    this.high = object.high;
    this.low = object.low;
    this.close = object.close;
    this.volume = object.volume;
  }

  /** Get instrumentId field */
  public int getInstrumentId() {
    return instrumentId;
  }

  /** Set instrumentId field */
  public void setInstrumentId( int instrumentId ) {
    this.instrumentId = instrumentId;
  }

  /** Get period field */
  public long getPeriod() {
    return period;
  }

  /** Set period field */
  public void setPeriod( long period ) {
    this.period = period;
  }

  /** Get time field */
  public long getTime() {
    return time;
  }

  /** Set time field */
  public void setTime( long time ) {
    this.time = time;
  }

  /** Get bid field */
  public boolean isBid() {
    return bid;
  }

  /** Set bid field */
  public void setBid( boolean bid ) {
    this.bid = bid;
  }

  /** Get open field */
  public double getOpen() {
    return open;
  }

  /** Set open field */
  public void setOpen( double open ) {
    this.open = open;
  }

  /** Get high field */
  public double getHigh() {
    return high;
  }

  /** Set high field */
  public void setHigh( double high ) {
    this.high = high;
  }

  /** Get low field */
  public double getLow() {
    return low;
  }

  /** Set low field */
  public void setLow( double low ) {
    this.low = low;
  }

  /** Get close field */
  public double getClose() {
    return close;
  }

  /** Set close field */
  public void setClose( double close ) {
    this.close = close;
  }

  /** Get volume field */
  public double getVolume() {
    return volume;
  }

  /** Set volume field */
  public void setVolume( double volume ) {
    this.volume = volume;
  }

  /** Equality operator */
  @Override
  public boolean equals( Object o ) {
    if( this == o ) {
      return true;
    } else if( !(o instanceof DFCandleMessage) ) {
      return false;
    } else if( !super.equals( o ) ) {
      return false;
    }
    final DFCandleMessage that = (DFCandleMessage)o;

    // Fields are checked in declaration order, and the first mismatch returns false without
    // looking at the rest.
    if( this.instrumentId != that.instrumentId ) {
      return false;
    }
    if( this.period != that.period ) {
      return false;
    }
    if( this.time != that.time ) {
      return false;
    }
    if( this.bid != that.bid ) {
      return false;
    }
    // Double.compare is used instead of != so that NaN matches NaN and 0.0 differs from -0.0, the
    // same rules doubleToLongBits applies in hashCode. With != a copy of a candle holding a NaN
    // price would not equal its source.
    if( Double.compare( this.open, that.open ) != 0 ) {
      return false;
    }
    if( Double.compare( this.high, that.high ) != 0 ) {
      return false;
    }
    if( Double.compare( this.low, that.low ) != 0 ) {
      return false;
    }
    if( Double.compare( this.close, that.close ) != 0 ) {
      return false;
    }
    if( Double.compare( this.volume, that.volume ) != 0 ) {
      return false;
    }
    return true;
  }

  @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each step multiplies the running result by 31 before adding the next field. If the base
        // hash were 1 and instrumentId 5, this step would give 31 + 5 = 36.
        result = prime * result + this.instrumentId;
        // Folds a long into an int by XORing its high and low halves. A period of
        // 0x0000000200000003 contributes 2 ^ 3 = 1.
        result = prime * result + (int) (this.period ^ (this.period >>> 32));
        result = prime * result + (int) (this.time ^ (this.time >>> 32));
        // The boolean contributes 1 for true and 0 for false.
        result = prime * result + (this.bid ? 1 : 0);
        long temp;
        // doubleToLongBits gives the IEEE 754 bit pattern, with every NaN collapsed to one value,
        // and that pattern is then folded like a long. For 1.0 the bits are 0x3FF0000000000000, so
        // the folded value is 0x3FF00000. temp is reused for each price below.
        temp = Double.doubleToLongBits(this.open);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.high);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.low);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.close);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.volume);
        result = prime * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

  /** To string */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append( "<DFCandleMessage(" );
    // Every local field is written, each followed by a comma except volume. The optional base
    // fields below therefore each bring their own leading comma.
    sb.append( "instrumentId" ).append( '=' ).append( objectToString( this.instrumentId ) ).append( "," );
    sb.append( "period" ).append( '=' ).append( objectToString( this.period ) ).append( "," );
    sb.append( "time" ).append( '=' ).append( objectToString( this.time ) ).append( "," );
    sb.append( "bid" ).append( '=' ).append( objectToString( this.bid ) ).append( "," );
    sb.append( "open" ).append( '=' ).append( objectToString( this.open ) ).append( "," );
    sb.append( "high" ).append( '=' ).append( objectToString( this.high ) ).append( "," );
    sb.append( "low" ).append( '=' ).append( objectToString( this.low ) ).append( "," );
    sb.append( "close" ).append( '=' ).append( objectToString( this.close ) ).append( "," );
    sb.append( "volume" ).append( '=' ).append( objectToString( this.volume ) );
      // Base-class fields follow in a fixed order and only when non-null.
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
    // A limit of three or less gives an empty string, which keeps originalLength - 3 below at one
    // or more.
    if( length <= 3 ) {
      return "";
    }
    length++;
    String str;
    final StringBuilder sb = new StringBuilder();
    sb.append( str = "<DFCandleMessage(" );
    // length is the running budget. Each literal written is subtracted from it.
    length -= str.length();
    sb.append( "instrumentId" ).append( '=' );
    length -= ("instrumentId".length() + 1);
    // The remainder is handed to objectToString as the limit for this value. For small limits it
    // can already be zero or negative here.
    sb.append( str = objectToString( this.instrumentId, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "period" ).append( '=' );
    length -= ("period".length() + 1);
    sb.append( str = objectToString( this.period, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "time" ).append( '=' );
    length -= ("time".length() + 1);
    sb.append( str = objectToString( this.time, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "bid" ).append( '=' );
    length -= ("bid".length() + 1);
    sb.append( str = objectToString( this.bid, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "open" ).append( '=' );
    length -= ("open".length() + 1);
    sb.append( str = objectToString( this.open, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "high" ).append( '=' );
    length -= ("high".length() + 1);
    sb.append( str = objectToString( this.high, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "low" ).append( '=' );
    length -= ("low".length() + 1);
    sb.append( str = objectToString( this.low, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "close" ).append( '=' );
    length -= ("close".length() + 1);
    sb.append( str = objectToString( this.close, length ) );
    length -= str.length();
    sb.append( "," );
    length--;
    sb.append( "volume" ).append( '=' );
    length -= ("volume".length() + 1);
    sb.append( str = objectToString( this.volume, length ) );
    length -= str.length();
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
    // When the text exceeds the limit, the first originalLength - 3 characters are kept and "..."
    // is appended, giving exactly originalLength characters. A limit of 10 yields "<DFCand...".
    if( sb.length() > originalLength ) {
      sb.setLength( originalLength - 3 );
      sb.append( "..." );
    }
    return sb.toString();
  }

}
