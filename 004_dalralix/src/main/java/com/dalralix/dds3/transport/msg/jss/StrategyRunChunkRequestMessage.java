/*
 * Carries one chunk of a strategy run request: file id and name, a byte array of file content,
 * strategy parameters, a messageOrder position, a finished flag and a stopOnError flag that
 * defaults to true. Chunks compare by messageOrder, so sorting a collection of them through
 * compareTo puts them in sequence. The copy constructor duplicates the content array and the
 * parameter set, and equals and hashCode compare the content bytes element by element. Both
 * toString forms print every field except the content bytes, along with many fields read through
 * inherited getters.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.dfs.IOrderedMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One chunk of a strategy run request
 *
 * <pre>
 *  <table>
 *  <tr><td>Field</td><td>Type</td><td>Description</td></tr>
 *  <tr><td>fileId</td><td>Long</td><td>DFS file id</td></tr>
 *  <tr><td>fileName</td><td>String</td><td>Strategy java class name ( full name )</td></tr>
 *  <tr><td>fileContent</td><td>byte[]</td><td>Strategy file content</td></tr>
 *  <tr><td>parameters</td><td>Set&lt;StrategyParameter&gt;</td><td>Strategy parameters</td></tr>
 *  <tr><td>messageOrder</td><td>Integer</td><td>Order of the message in the chunk sequence</td></tr>
 *  <tr><td>finished</td><td>Boolean</td><td>Last in chunk of messages</td></tr>
 *  <tr><td>stopOnError</td><td>boolean</td><td>Stop further strategy's actions on error of any strategy's methods</td></tr>
 *  </table>
 * </pre>
 *
 */
@DirectHandler(DirectInvocationHandlerStrategyRunChunkRequestMessage.class)
public class StrategyRunChunkRequestMessage extends ExtendedJssMessage implements Comparable, IOrderedMessage {

    /**
     * Fixed serialization id; changing it makes instances serialized with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 110999998212146007L;

    private Long fileId;
    private String fileName;
    private byte[] fileContent;
    /**
     * Starts as an empty set, so only setParameters(null) leaves it null; equals, hashCode and
     * both toString forms handle null.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();
    private Integer messageOrder;
    private Boolean finished;
    /**
     * Defaults to true, so a chunk built with the default constructor and never given
     * setStopOnError carries stopOnError=true; the copy constructor carries over the source's
     * value.
     */
    private boolean stopOnError = true;    

    /**
     * Default empty constructor
     */
    public StrategyRunChunkRequestMessage() {
    }

    /**
     * Copy constructor
     *
     * @param object StrategyRunChunkRequestMessage to be copied
     */
    public StrategyRunChunkRequestMessage(StrategyRunChunkRequestMessage object) {

        // Superclass state is copied first. fileId, fileName, messageOrder and finished are then
        // shared by reference, which still gives an independent copy because Long, String, Integer
        // and Boolean are immutable.
        super(object);
        this.fileId = object.fileId;

        this.fileName = object.fileName;

        // The content array is duplicated, so writing into the copy's bytes leaves the source
        // unchanged; a null source array leaves this array null.
        if (object.fileContent != null) {
            this.fileContent = new byte[object.fileContent.length];

            System.arraycopy(object.fileContent, 0, this.fileContent, 0, this.fileContent.length);
        }

        // A new set holding the same StrategyParameter elements. When the source set is null, the
        // copy keeps the empty set from the field initializer instead.
        if (object.parameters != null) {
            this.parameters = new HashSet<StrategyParameter>();
            this.parameters.addAll(object.parameters);
        }
        this.messageOrder = object.messageOrder;

        this.finished = object.finished;

        this.stopOnError = object.stopOnError;
    }

    public Long getFileId() {
        return this.fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the internal array itself, so changing its bytes alters this message, including its
     * equals and hashCode results.
     */
    public byte[] getFileContent() {
        return this.fileContent;
    }

    /**
     * Keeps the caller's array without copying it, so later writes by the caller show through this
     * message.
     */
    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent;
    }

    public Set<StrategyParameter> getParameters() {
        return this.parameters;
    }

    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * Serves as the order accessor of IOrderedMessage; this value is the only key compareTo uses.
     */
    @Override
    public Integer getMessageOrder() {
        return this.messageOrder;
    }

    public void setMessageOrder(Integer messageOrder) {
        this.messageOrder = messageOrder;
    }

    /**
     * May be null; equals then matches it only against another null, and both toString forms leave
     * it out.
     */
    public Boolean getFinished() {
        return this.finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public boolean isStopOnError() {
        return this.stopOnError;
    }

    public void setStopOnError(boolean stopOnError) {
        this.stopOnError = stopOnError;
    }
    
    /**
     * Orders chunks by messageOrder using Integer comparison: a chunk with order 2 compared with
     * one of order 5 gives a negative result, so sorting places it first. A null argument or an
     * object of another type compares as greater, returning 1. Both messages must have
     * messageOrder set, because a null on either side makes the call throw NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        if (o != null && o instanceof StrategyRunChunkRequestMessage) {
            return this.getMessageOrder().compareTo(((StrategyRunChunkRequestMessage) o).getMessageOrder());
        }
        return 1;
    }

    /**
     * Equal only when the superclass agrees and every field matches. fileContent is compared with
     * Arrays.equals, so two distinct arrays holding the same bytes count as equal, and stopOnError
     * is compared as a primitive.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyRunChunkRequestMessage)) return false;
        if (!super.equals(o)) return false;

        StrategyRunChunkRequestMessage that = (StrategyRunChunkRequestMessage) o;

        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        if (!Arrays.equals(fileContent, that.fileContent)) return false;
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;
        if (messageOrder != null ? !messageOrder.equals(that.messageOrder) : that.messageOrder != null) return false;
        if (finished != null ? !finished.equals(that.finished) : that.finished != null) return false;
        if (stopOnError != that.stopOnError) return false;

        return true;
    }

    /**
     * Mirrors equals field by field. Arrays.hashCode hashes the content bytes so that equal
     * contents give equal hashes, null fields add 0, and stopOnError adds 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (fileId != null ? fileId.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (fileContent != null ? Arrays.hashCode(fileContent) : 0);
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (messageOrder != null ? messageOrder.hashCode() : 0);
        result = 31 * result + (finished != null ? finished.hashCode() : 0);
        result = 31 * result + (stopOnError ? 1 : 0);
        return result;
    }
    
    /**
     * Writes name=value for each non-null field inside <StrategyRunChunkRequestMessage(...)>, with
     * values rendered by the inherited objectToString. fileContent is never printed, so the string
     * length does not grow with the chunk size.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<StrategyRunChunkRequestMessage(");
        String s;
        if (this.fileId != null ) {

            sb.append("fileId")
                    .append("=");

            s = objectToString(this.fileId);
            sb.append(s);

        }

        if (this.fileName != null ) {
            sb.append(",");

            sb.append("fileName")
                    .append("=");

            s = objectToString(this.fileName);
            sb.append(s);

        }
        
        if (this.parameters != null ) {
            sb.append(",");

            sb.append("parameters")
                    .append("=");

            s = objectToString(this.parameters);
            sb.append(s);

        }

        if (this.messageOrder != null ) {
            sb.append(",");

            sb.append("messageOrder")
                    .append("=");

            s = objectToString(this.messageOrder);
            sb.append(s);

        }

        if (this.finished != null ) {
            sb.append(",");

            sb.append("finished")
                    .append("=");

            s = objectToString(this.finished);
            sb.append(s);

        }

        // stopOnError is a primitive and is appended without any check, so every string shows it,
        // e.g. stopOnError=true by default.
        sb.append(",");

        sb.append("stopOnError")
                .append("=");

        s = objectToString(this.stopOnError);
        sb.append(s);        
        
        // The entries from here on come from inherited getters: login and client details, session
        // and request ids, source node and service type, timestamp and counter. Each is printed
        // only when non-null.
        if (this.getLoginName() != null ) {
            sb.append(",");

            sb.append("loginName")
                    .append("=");

            s = objectToString(this.getLoginName());
            sb.append(s);

        }

        // responseRequired is appended without a null check, so it appears in every output.
        sb.append(",");

        sb.append("responseRequired")
                .append("=");

        s = objectToString(this.isResponseRequired());
        sb.append(s);

        if (this.getClientPlatformName() != null ) {
            sb.append(",");

            sb.append("clientPlatformName")
                    .append("=");

            s = objectToString(this.getClientPlatformName());
            sb.append(s);

        }

        if (this.getJssVersion() != null ) {
            sb.append(",");

            sb.append("jssVersion")
                    .append("=");

            s = objectToString(this.getJssVersion());
            sb.append(s);

        }

        if (this.getSessionId() != null ) {
            sb.append(",");

            sb.append("sessionId")
                    .append("=");

            s = objectToString(this.getSessionId());
            sb.append(s);

        }

        if (this.getSynchRequestId() != null ) {
            sb.append(",");

            sb.append("synchRequestId")
                    .append("=");

            s = objectToString(this.getSynchRequestId());
            sb.append(s);

        }

        if (this.getUserId() != null ) {
            sb.append(",");

            sb.append("userId")
                    .append("=");

            s = objectToString(this.getUserId());
            sb.append(s);

        }

        if (this.getRequestId() != null ) {
            sb.append(",");

            sb.append("requestId")
                    .append("=");

            s = objectToString(this.getRequestId());
            sb.append(s);

        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");

            sb.append("accountLoginId")
                    .append("=");

            s = objectToString(this.getAccountLoginId());
            sb.append(s);

        }

        if (this.getSourceNode() != null ) {
            sb.append(",");

            sb.append("sourceNode")
                    .append("=");

            s = objectToString(this.getSourceNode());
            sb.append(s);

        }

        if (this.getSourceServiceType() != null ) {
            sb.append(",");

            sb.append("sourceServiceType")
                    .append("=");

            s = objectToString(this.getSourceServiceType());
            sb.append(s);

        }

        if (this.getTimestamp() != null ) {
            sb.append(",");

            sb.append("timestamp")
                    .append("=");

            s = objectToString(this.getTimestamp());
            sb.append(s);

        }

        if (this.getCounter() != null ) {
            sb.append(",");

            sb.append("counter")
                    .append("=");

            s = objectToString(this.getCounter());
            sb.append(s);

        }

        sb.append(")>");
        return sb.toString();
    }
    
    /**
     * Produces the same text as toString() but caps it at maxLen characters; a maxLen of 3 or less
     * yields the empty string.
     */
    @Override
    public String toString(int maxLen) {
        if (maxLen <= 3) {
            return "";
        }
        // ml is the running budget: maxLen + 1 minus the length of everything appended so far.
        // Each comma costs 1 and each label its length with the equals sign, e.g. 12 for
        // "stopOnError=" and 17 for "responseRequired=". The current ml is handed to
        // objectToString with each value.
        int ml = maxLen;
        ml++;
        String remainderStr = "...";
        final StringBuilder sb = new StringBuilder();
        String s = "<StrategyRunChunkRequestMessage(";
        sb.append(s);
        // The 32-character header leaves ml at maxLen - 31, so for maxLen 40 only 9 characters of
        // budget remain for all fields.
        ml = ml - s.length();
        if (this.fileId != null) {
            sb.append("fileId").append("=");
            ml = ml - 7;
            s = objectToString(this.fileId, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.fileName != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("fileName").append("=");
            ml = ml - 9;
            s = objectToString(this.fileName, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.parameters != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("parameters").append("=");
            ml = ml - 11;
            s = objectToString(this.parameters, ml);
            sb.append(s);
            ml = ml - s.length();
        }  
        if (this.messageOrder != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("messageOrder").append("=");
            ml = ml - 13;
            s = objectToString(this.messageOrder, ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.finished != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("finished").append("=");
            ml = ml - 9;
            s = objectToString(this.finished, ml);
            sb.append(s);
            ml = ml - s.length();
        }   
        // stopOnError and, further down, responseRequired are charged against the budget
        // unconditionally because they are always appended.
        sb.append(",");
        ml = ml - 1;
        sb.append("stopOnError").append("=");
        ml = ml - 12;
        s = objectToString(this.stopOnError, ml);
        sb.append(s);
        ml = ml - s.length();        
        if (this.getLoginName() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("loginName").append("=");
            ml = ml - 10;
            s = objectToString(this.getLoginName(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        sb.append(",");
        ml = ml - 1;
        sb.append("responseRequired").append("=");
        ml = ml - 17;
        s = objectToString(this.isResponseRequired(), ml);
        sb.append(s);
        ml = ml - s.length();
        if (this.getClientPlatformName() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("clientPlatformName").append("=");
            ml = ml - 19;
            s = objectToString(this.getClientPlatformName(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getJssVersion() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("jssVersion").append("=");
            ml = ml - 11;
            s = objectToString(this.getJssVersion(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("sessionId").append("=");
            ml = ml - 10;
            s = objectToString(this.getSessionId(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("synchRequestId").append("=");
            ml = ml - 15;
            s = objectToString(this.getSynchRequestId(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("userId").append("=");
            ml = ml - 7;
            s = objectToString(this.getUserId(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("requestId").append("=");
            ml = ml - 10;
            s = objectToString(this.getRequestId(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("accountLoginId").append("=");
            ml = ml - 15;
            s = objectToString(this.getAccountLoginId(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("sourceNode").append("=");
            ml = ml - 11;
            s = objectToString(this.getSourceNode(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("sourceServiceType").append("=");
            ml = ml - 18;
            s = objectToString(this.getSourceServiceType(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("timestamp").append("=");
            ml = ml - 10;
            s = objectToString(this.getTimestamp(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            ml = ml - 1;
            sb.append("counter").append("=");
            ml = ml - 8;
            s = objectToString(this.getCounter(), ml);
            sb.append(s);
            ml = ml - s.length();
        }
        sb.append(")>");
        ml = ml - 2;
        // Enforces the cap however much each objectToString call returned. A longer result is cut
        // to maxLen - 3 characters and "..." is added, so maxLen 40 keeps the first 37 characters
        // plus the ellipsis, 40 in total. Shorter text is returned as built.
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - remainderStr.length());
            sb.append(remainderStr);
        }
        return sb.toString();
    }
}
