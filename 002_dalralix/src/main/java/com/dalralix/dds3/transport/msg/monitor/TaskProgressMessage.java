/*
 * Reports a task's progress with a task id, an int maximum duration and an int progress value, a
 * TaskStatus and free text, layered on the fields ProtocolMessage provides.
 * DirectInvocationHandlerTaskProgressMessage reads and writes these fields by id, building blank
 * instances through the protected constructor. equals, hashCode and both toString forms cover the
 * same five own fields in one order and then the inherited ones, and the copy constructor
 * duplicates them field by field.
 */
package com.dalralix.dds3.transport.msg.monitor;

import com.dalralix.dds3.transport.msg.types.TaskStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerTaskProgressMessage.class)
public class TaskProgressMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998294094043L;

    private String taskId;

    /**
     * A primitive int defaults to 0 and cannot be null, so equals compares it with != and both
     * toString forms always print it; the same holds for progress.
     */
    private int maxDuration;

    private int progress;

    private TaskStatus status;

    private String text;

    /**
     * Implicitly runs ProtocolMessage's no-arg constructor and then sets only the task id, leaving
     * maxDuration and progress at 0 and status and text at null.
     */
    public TaskProgressMessage( String taskId ) {
        setTaskId( taskId );
    }

    /**
     * Protected, so an empty message can be built only from this package, including its handler,
     * or from subclasses; the handler then fills it field by field.
     */
    protected TaskProgressMessage() {
        super();
    }

    /**
     * Copies inherited state through super(object), then each own field. The status and text
     * references are shared with the source, not copied.
     */
    public TaskProgressMessage(TaskProgressMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.maxDuration = object.maxDuration;
        this.progress = object.progress;
        this.status = object.status;
        this.text = object.text;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId( String taskId ) {
        this.taskId = taskId;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration( int maxDuration ) {
        this.maxDuration = maxDuration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress( int progress ) {
        this.progress = progress;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public void setStatus( TaskStatus status ) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText( String text ) {
        this.text = text;
    }

    /**
     * Compares inherited state first through super.equals. After that, taskId, status and text use
     * null-safe equals and the two ints use !=, so two messages that differ only in progress, such
     * as 40 and 41, are unequal.
     */
    @Override
    public boolean equals( Object o ) {
        if( this == o ) {
            return true;
        }
        if( !( o instanceof TaskProgressMessage ) ) {
            return false;
        }
        if( !super.equals( o ) ) {
            return false;
        }

        TaskProgressMessage that = (TaskProgressMessage)o;

        if( taskId != null ? !taskId.equals( that.taskId ) : that.taskId != null ) {
            return false;
        }
        if( maxDuration != that.maxDuration ) {
            return false;
        }
        if( progress != that.progress ) {
            return false;
        }
        if( status != null ? !status.equals( that.status ) : that.status != null ) {
            return false;
        }
        if( text != null ? !text.equals( that.text ) : that.text != null ) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals: the ints are added directly and a null reference adds 0. With a super hash
     * of 1, a null taskId, maxDuration 0, progress 5 and the rest null, the steps give 31, 961,
     * 29796, 923676 and finally 28633956.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( taskId != null ? taskId.hashCode() : 0 );
        result = prime * result + maxDuration;
        result = prime * result + progress;
        result = prime * result + ( status != null ? status.hashCode() : 0 );
        result = prime * result + ( text != null ? text.hashCode() : 0 );
        return result;
    }

    /**
     * Writes taskId first with no leading comma, then maxDuration and progress unconditionally.
     * Status, text and the inherited fields follow only when they are non-null, each rendered by
     * the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append( "<TaskProgressMessage(" );
        if( taskId != null ) {
            sb.append( "taskId" );
            sb.append( "=" );
            sb.append( objectToString( taskId ) );
        }
        sb.append( "," );
        sb.append( "maxDuration" );
        sb.append( "=" );
        sb.append( objectToString( maxDuration ) );
        sb.append( "," );
        sb.append( "progress" );
        sb.append( "=" );
        sb.append( objectToString( progress ) );
        if( status != null ) {
            sb.append( "," );
            sb.append( "status" );
            sb.append( "=" );
            sb.append( objectToString( status ) );
        }
        if( text != null ) {
            sb.append( "," );
            sb.append( "text" );
            sb.append( "=" );
            sb.append( objectToString( text ) );
        }

        if( getSynchRequestId() != null ) {
            sb.append( "," );
            sb.append( "synchRequestId" );
            sb.append( "=" );
            sb.append( objectToString( getSynchRequestId() ) );
        }
        if( getUserId() != null ) {
            sb.append( "," );
            sb.append( "userId" );
            sb.append( "=" );
            sb.append( objectToString( getUserId() ) );
        }
        if( getRequestId() != null ) {
            sb.append( "," );
            sb.append( "requestId" );
            sb.append( "=" );
            sb.append( objectToString( getRequestId() ) );
        }
        if( getAccountLoginId() != null ) {
            sb.append( "," );
            sb.append( "accountLoginId" );
            sb.append( "=" );
            sb.append( objectToString( getAccountLoginId() ) );
        }
        if( getSourceNode() != null ) {
            sb.append( "," );
            sb.append( "sourceNode" );
            sb.append( "=" );
            sb.append( objectToString( getSourceNode() ) );
        }
        if( getSourceServiceType() != null ) {
            sb.append( "," );
            sb.append( "sourceServiceType" );
            sb.append( "=" );
            sb.append( objectToString( getSourceServiceType() ) );
        }
        if( getTimestamp() != null ) {
            sb.append( "," );
            sb.append( "timestamp" );
            sb.append( "=" );
            sb.append( objectToString( getTimestamp() ) );
        }
        if( getCounter() != null ) {
            sb.append( "," );
            sb.append( "counter" );
            sb.append( "=" );
            sb.append( objectToString( getCounter() ) );
        }
        sb.append( ")>" );
        return sb.toString();
    }

    /**
     * Produces the toString() text bounded by limit_. The running budget drops by each name and
     * its separators and by each rendered value, and what remains is passed to objectToString to
     * bound the next value.
     */
    @Override
    public String toString( int limit_ ) {
        // A limit of 3 or less leaves no room beside the '...' ellipsis, so an empty string is
        // returned.
        if( limit_ <= 3 ) {
            return "";
        }
        // sz keeps the caller's limit for the final cut, while limit_ shrinks as entries are
        // added.
        int sz = limit_;

        limit_++;
        StringBuilder sb = new StringBuilder();
        String s = "<TaskProgressMessage(";
        sb.append( s );
        limit_ -= s.length();

        if( taskId != null ) {
            sb.append( "taskId" );
            sb.append( "=" );
            // taskId is the first entry and has no comma, so its cost is 6 name characters plus
            // '=', making 7.
            s = objectToString( taskId, ( limit_ -= 7 ) );
            sb.append( s );
            limit_ -= s.length();
        }

        sb.append( "," );
        s = "maxDuration";
        sb.append( s );
        sb.append( "=" );
        // From here on each entry subtracts its name length plus 2 for ',' and '='; maxDuration
        // costs 11 + 2 = 13 before its value.
        s = objectToString( maxDuration, ( limit_ -= ( s.length() + 2 ) ) );
        sb.append( s );
        limit_ -= s.length();

        sb.append( "," );
        s = "progress";
        sb.append( s );
        sb.append( "=" );
        s = objectToString( progress, ( limit_ -= ( s.length() + 2 ) ) );
        sb.append( s );
        limit_ -= s.length();

        if( status != null ) {
            sb.append( "," );
            s = "status";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( status, ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( text != null ) {
            sb.append( "," );
            s = "text";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( text, ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getSynchRequestId() != null ) {
            sb.append( "," );
            s = "synchRequestId";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getSynchRequestId(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getUserId() != null ) {
            sb.append( "," );
            s = "userId";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getUserId(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getRequestId() != null ) {
            sb.append( "," );
            s = "requestId";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getRequestId(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getAccountLoginId() != null ) {
            sb.append( "," );
            s = "accountLoginId";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getAccountLoginId(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getSourceNode() != null ) {
            sb.append( "," );
            s = "sourceNode";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getSourceNode(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getSourceServiceType() != null ) {
            sb.append( "," );
            s = "sourceServiceType";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getSourceServiceType(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getTimestamp() != null ) {
            sb.append( "," );
            s = "timestamp";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getTimestamp(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        if( getCounter() != null ) {
            sb.append( "," );
            s = "counter";
            sb.append( s );
            sb.append( "=" );
            s = objectToString( getCounter(), ( limit_ -= ( s.length() + 2 ) ) );
            sb.append( s );
            limit_ -= s.length();
        }

        sb.append( ")>" );
        limit_ -= 2;
        // The hard cap uses sz, the original limit. For a limit of 25 and a 60-character result,
        // setLength(22) plus '...' yields 25 characters.
        if( sb.length() > sz ) {
            sb.setLength( sz - 3 );
            sb.append( "..." );
        }
        return sb.toString();
    }
}
