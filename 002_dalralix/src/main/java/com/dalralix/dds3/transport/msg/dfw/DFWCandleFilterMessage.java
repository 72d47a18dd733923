/*
 * Carries a list of provider strings on top of the ProtocolMessage fields. The list starts as an
 * empty ArrayList, so a fresh message has a non-null list. setProviders can still store null, and
 * equals, hashCode and both toString forms test for that case. The copy constructor gives the copy
 * its own ArrayList holding the same strings, while the getter and setter share the list reference
 * with the caller. List equality decides identity, so both order and duplicates count.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Class DFWCandleFilterMessage
 */
@DirectHandler(DirectInvocationHandlerDFWCandleFilterMessage.class)
public class DFWCandleFilterMessage extends ProtocolMessage {

  /** Serial Version UID */
  private static final long serialVersionUID = 110999999752718572L;

  private List<String> providers = new ArrayList<String>();


  /** Constructor DFWCandleFilterMessage */
  public DFWCandleFilterMessage() {}

  /** Constructor DFWCandleFilterMessage */
  public DFWCandleFilterMessage(final DFWCandleFilterMessage object) {
    super( object );
    // When the source list is null, the copy keeps the empty list from the field initializer
    // rather than null, because the initializer runs before this constructor body.
    if( object.providers != null ) {
      this.providers = new ArrayList<String>( object.providers );
    }
  }

  /** Get providers field */
  public List<String> getProviders() {
    // Returns the live list. Adding to or removing from it changes this message and its hash code.
    return providers;
  }

  /** Set providers field */
  public void setProviders( List<String> providers ) {
    // Stores the caller's list without copying, and null is accepted.
    this.providers = providers;
  }

  /** Equality operator */
  @Override
  public boolean equals( Object o ) {
    if( this == o ) {
      return true;
    } else if( !(o instanceof DFWCandleFilterMessage) ) {
      return false;
    } else if( !super.equals( o ) ) {
      return false;
    }
    final DFWCandleFilterMessage that = (DFWCandleFilterMessage)o;

    // List.equals compares size and then elements in order, so ["a","b"] and ["b","a"] are
    // unequal. A null list equals only another null list.
    if( this.providers != null ? !this.providers.equals( that.providers ) : that.providers != null ) {
      return false;
    }
    return true;
  }

  @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // List.hashCode is consistent with List.equals, so equal messages keep equal hash codes.
        result = prime * result + (this.providers != null ? this.providers.hashCode() : 0);

        return result;
    }

  /** To string */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append( "<DFWCandleFilterMessage(" );
    // providers is the first entry and takes no leading comma; each base field below adds its own.
    if( this.providers != null ) {
      sb.append( "providers" ).append( '=' ).append( objectToString( this.providers ) );
    }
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
    sb.append( str = "<DFWCandleFilterMessage(" );
    // length is the running budget. Literals are subtracted as they are written, and the remainder
    // is handed to objectToString as the limit for each value.
    length -= str.length();
    if( this.providers != null ) {
      sb.append( "providers" ).append( '=' );
      length -= ("providers".length() + 1);
      sb.append( str = objectToString( this.providers, length ) );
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
    // The opening "<DFWCandleFilterMessage(" alone is 24 characters, so small limits always reach
    // this cut. A limit of 10 keeps the first 7 characters and adds "...", giving "<DFWCan...".
    if( sb.length() > originalLength ) {
      sb.setLength( originalLength - 3 );
      sb.append( "..." );
    }
    return sb.toString();
  }

}
