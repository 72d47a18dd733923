/*
 * Holds a list of FxSentimentIndex entries as one message, on top of the fields inherited from
 * AbstractDFSMessage, and gives it value semantics and two text forms. The copy constructor,
 * equals and hashCode each let the base class handle the inherited fields and then handle the
 * list, so the list and the inherited fields together decide identity. toString prints every
 * non-null field as name=value in a fixed order. toString(int) builds the same layout while
 * counting down a character budget, then cuts the result to fit. The list is held by reference, so
 * changes made through the getter show up in equals, hashCode and both text forms.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The DirectHandler annotation ties this message type to
 * DirectInvocationHandlerFxSentimentIndexGroupMessage, so renaming or moving either class means
 * updating this reference.
 */
@DirectHandler(DirectInvocationHandlerFxSentimentIndexGroupMessage.class)
public class FxSentimentIndexGroupMessage extends AbstractDFSMessage {

    /**
     * Fixed serialization version: Java serialization rejects a stream whose stored value differs
     * from this one with InvalidClassException, so changing it stops older serialized messages
     * from deserializing.
     */
    private static final long serialVersionUID = 111000001227443447L;
    
    /**
     * Starts as an empty, mutable ArrayList, so a new message never holds null here. The setter
     * can still store null, which is why every method below checks for it.
     */
    private List<FxSentimentIndex> sentimentIndices = new ArrayList<>();
    
    /**
     * Leaves the list at its empty default; entries are added through the setter or through the
     * list returned by the getter.
     */
    public FxSentimentIndexGroupMessage() {}

    /**
     * Copies the inherited fields by passing the source to the base copy constructor, then copies
     * the list. If the source list is null, the field initializer's empty list is kept, so the
     * copy holds an empty list rather than null and does not compare equal to its source.
     */
    public FxSentimentIndexGroupMessage(FxSentimentIndexGroupMessage object) {
        super(object);
        if (object.sentimentIndices != null) {
            // A new ArrayList in the same order, so adding or removing entries in either message's
            // list leaves the other alone, while the FxSentimentIndex objects themselves are
            // shared.
            this.sentimentIndices = new ArrayList<FxSentimentIndex>(object.sentimentIndices);
        }
    }

    /**
     * Returns the live list, not a copy: callers that add or remove entries change this message's
     * equals, hashCode and text output directly.
     */
    public List<FxSentimentIndex> getSentimentIndices() {
        return sentimentIndices;
    }

    /**
     * Stores the given reference as is; null is accepted and afterwards makes equals, hashCode and
     * toString treat the list as absent.
     */
    public void setSentimentIndices(List<FxSentimentIndex> sentimentIndices) {
        this.sentimentIndices = sentimentIndices;
    }

    /**
     * instanceof lets subclass instances pass the type check; super.equals compares the inherited
     * fields before the list is looked at.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FxSentimentIndexGroupMessage))
            return false;
        if (!super.equals(o))
            return false;
        FxSentimentIndexGroupMessage that = (FxSentimentIndexGroupMessage)o;
        // List.equals is order-sensitive, so the same entries in a different order make two
        // messages unequal; a null list equals only another null list.
        if (sentimentIndices != null ? !sentimentIndices.equals(that.sentimentIndices) : that.sentimentIndices != null)
            return false;
        return true;
    }

    /**
     * Starts from the base class hash and folds in the list with the usual 31 multiplier, matching
     * the fields used by equals; for example, a null list gives 31 * super.hashCode() + 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (sentimentIndices != null ? sentimentIndices.hashCode() : 0);
        return result;
    }

    /**
     * Prints the list first and then the inherited fields in a fixed order, skipping each null
     * value; every field after the list is preceded by a comma, and values are rendered by the
     * inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FxSentimentIndexGroupMessage(");
        if (sentimentIndices != null) {
            sb.append("sentimentIndices");
            sb.append("=");
            sb.append(objectToString(sentimentIndices));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        // Closes the wrapper opened by the header, so the whole result reads
        // <FxSentimentIndexGroupMessage(...)>.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same layout as toString() but keeps a running character budget: each header,
     * name, equals sign, comma and rendered value is subtracted from length, and each value is
     * rendered with whatever budget remains at that point. Only the final check enforces the
     * caller's limit.
     */
    @Override
    public String toString(int length) {
        int original_length = length;
        // Limits of 3 or less give an empty string; without this guard, the truncation below would
        // call setLength with zero or a negative argument, and a negative one throws.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the caller's limit; the final check below uses the
        // untouched original_length instead.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<FxSentimentIndexGroupMessage(";
        sb.append(str);
        // The header is 30 characters, so a limit of 100 leaves 101 - 30 = 71 for the fields.
        length -= str.length();
        if (sentimentIndices != null) {
            sb.append("sentimentIndices");
            sb.append("=");
            // 17 is the length of sentimentIndices= (16 letters plus the equals sign); the
            // constants in later blocks are likewise each name's length plus one, with each comma
            // charged separately.
            length -= 17;
            // The list's text is offered only the budget left after the header and its name, and
            // the length of what actually comes back is then taken off for the fields that follow.
            str = objectToString(sentimentIndices, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            // 9 covers userName=, a field printed only by this message type among the inherited
            // ones shown here.
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            // 8 covers counter=, the last inherited field in the fixed order.
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // If the text is longer than the caller's limit, it is cut to limit - 3 characters and ...
        // is appended, so the result is exactly original_length long; a limit of 20 keeps
        // <FxSentimentIndex and returns <FxSentimentIndex...
        if (sb.length() > original_length) {
            sb.setLength(original_length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
