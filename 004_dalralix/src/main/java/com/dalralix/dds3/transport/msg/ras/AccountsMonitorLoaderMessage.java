/*
 * Reports the result of a loading step as a ProtocolMessage: an info text, three flags for
 * executors, globals and standards, three optional Integer counts and a load time string, with the
 * DirectHandler annotation naming a per-class invocation handler. Accessors, a copy constructor,
 * value equality and hashing all extend the inherited state through super. Two text renderings
 * list the own fields first and the inherited header fields after. The flags always appear because
 * primitives cannot be null, while the object fields appear only when non-null. The length-capped
 * rendering keeps a character budget and trims to the limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerAccountsMonitorLoaderMessage.class)
public class AccountsMonitorLoaderMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999064042864L;

    private String infoMessage;

    /**
     * A primitive flag, so it defaults to false and always takes part in equals, hashCode and both
     * toString outputs. The same holds for isGlobalLoaded and isStandardsLoaded.
     */
    private boolean isExecutorsLoaded;

    private boolean isGlobalLoaded;

    private boolean isStandardsLoaded;

    /**
     * A boxed Integer, so null is distinct from zero: null leaves the entry out of both toString
     * outputs and hashes as 0, while a count of 0 is printed. globalsLoaded and standardsLoaded
     * behave the same.
     */
    private Integer executorsLoaded;

    private Integer globalsLoaded;

    private Integer standardsLoaded;

    private String loadTime;

    public AccountsMonitorLoaderMessage() {
    }

    /**
     * Copies the inherited state through super, then every field by assignment. The Strings and
     * Integers are immutable, so sharing them keeps the copy independent of the source.
     */
    public AccountsMonitorLoaderMessage(AccountsMonitorLoaderMessage object) {
        super(object);

        infoMessage = object.infoMessage;
        isExecutorsLoaded = object.isExecutorsLoaded;
        isGlobalLoaded = object.isGlobalLoaded;
        isStandardsLoaded = object.isStandardsLoaded;
        executorsLoaded = object.executorsLoaded;
        globalsLoaded = object.globalsLoaded;
        standardsLoaded = object.standardsLoaded;
        loadTime = object.loadTime;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    /**
     * Named isIsExecutorsLoaded because bean naming puts "is" before the capitalized property
     * name, which itself starts with "is".
     */
    public boolean isIsExecutorsLoaded() {
        return isExecutorsLoaded;
    }

    public void setIsExecutorsLoaded(boolean isExecutorsLoaded) {
        this.isExecutorsLoaded = isExecutorsLoaded;
    }

    public boolean isIsGlobalLoaded() {
        return isGlobalLoaded;
    }

    public void setIsGlobalLoaded(boolean isGlobalLoaded) {
        this.isGlobalLoaded = isGlobalLoaded;
    }

    public boolean isIsStandardsLoaded() {
        return isStandardsLoaded;
    }

    public void setIsStandardsLoaded(boolean isStandardsLoaded) {
        this.isStandardsLoaded = isStandardsLoaded;
    }

    public Integer getExecutorsLoaded() {
        return executorsLoaded;
    }

    public void setExecutorsLoaded(Integer executorsLoaded) {
        this.executorsLoaded = executorsLoaded;
    }

    public Integer getGlobalsLoaded() {
        return globalsLoaded;
    }

    public void setGlobalsLoaded(Integer globalsLoaded) {
        this.globalsLoaded = globalsLoaded;
    }

    public Integer getStandardsLoaded() {
        return standardsLoaded;
    }

    public void setStandardsLoaded(Integer standardsLoaded) {
        this.standardsLoaded = standardsLoaded;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * Equal when super.equals agrees, the three flags match by value, and each String or Integer
     * field matches, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AccountsMonitorLoaderMessage))
            return false;
        if (!super.equals(o))
            return false;

        final AccountsMonitorLoaderMessage that = (AccountsMonitorLoaderMessage) o;

        if (infoMessage != null ? !infoMessage.equals(that.infoMessage) : that.infoMessage != null)
            return false;
        if (isExecutorsLoaded != that.isExecutorsLoaded)
            return false;
        if (isGlobalLoaded != that.isGlobalLoaded)
            return false;
        if (isStandardsLoaded != that.isStandardsLoaded)
            return false;
        if (executorsLoaded != null ? !executorsLoaded.equals(that.executorsLoaded) : that.executorsLoaded != null)
            return false;
        if (globalsLoaded != null ? !globalsLoaded.equals(that.globalsLoaded) : that.globalsLoaded != null)
            return false;
        if (standardsLoaded != null ? !standardsLoaded.equals(that.standardsLoaded) : that.standardsLoaded != null)
            return false;
        if (loadTime != null ? !loadTime.equals(that.loadTime) : that.loadTime != null)
            return false;

        return true;
    }

    /**
     * Flags contribute 1 or 0 and null objects 0, folded over the inherited hash with the
     * multiply-by-31 scheme. For example, with all three flags true and every object field null,
     * the result is h*31^8 + 993*31^4 in wrapping int arithmetic, where h is the inherited hash
     * and 993 = 31^2 + 31 + 1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (infoMessage != null ? infoMessage.hashCode() : 0);
        result = prime * result + (isExecutorsLoaded ? 1 : 0);
        result = prime * result + (isGlobalLoaded ? 1 : 0);
        result = prime * result + (isStandardsLoaded ? 1 : 0);
        result = prime * result + (executorsLoaded != null ? executorsLoaded.hashCode() : 0);
        result = prime * result + (globalsLoaded != null ? globalsLoaded.hashCode() : 0);
        result = prime * result + (standardsLoaded != null ? standardsLoaded.hashCode() : 0);
        result = prime * result + (loadTime != null ? loadTime.hashCode() : 0);

        return result;
    }

    /**
     * Writes "<AccountsMonitorLoaderMessage(" followed by name=value pairs. The three flags are
     * written unconditionally by passing the boolean value to objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        sb.append("AccountsMonitorLoaderMessage(");

        if (infoMessage != null) {
            sb.append("infoMessage");
            sb.append("=");
            sb.append(objectToString(infoMessage));
        }
        sb.append(",");
        sb.append("isExecutorsLoaded");
        sb.append("=");
        sb.append(objectToString(isExecutorsLoaded));
        sb.append(",");
        sb.append("isGlobalLoaded");
        sb.append("=");
        sb.append(objectToString(isGlobalLoaded));
        sb.append(",");
        sb.append("isStandardsLoaded");
        sb.append("=");
        sb.append(objectToString(isStandardsLoaded));
        if (executorsLoaded != null) {
            sb.append(",");
            sb.append("executorsLoaded");
            sb.append("=");
            sb.append(objectToString(executorsLoaded));
        }
        if (globalsLoaded != null) {
            sb.append(",");
            sb.append("globalsLoaded");
            sb.append("=");
            sb.append(objectToString(globalsLoaded));
        }
        if (standardsLoaded != null) {
            sb.append(",");
            sb.append("standardsLoaded");
            sb.append("=");
            sb.append(objectToString(standardsLoaded));
        }
        if (loadTime != null) {
            sb.append(",");
            sb.append("loadTime");
            sb.append("=");
            sb.append(objectToString(loadTime));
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

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Uses the same layout as toString() but is limited to length characters. A limit of 3 or less
     * yields an empty string. Otherwise a running budget is reduced by each appended piece and
     * handed to objectToString for each value. Output longer than the limit is cut to length minus
     * 3 and "..." is added.
     */
    public String toString(int length) {
        int originalLength = length;

        if (length <= 3) {
            return "";
        }

        length = length + 1;

        StringBuilder sb = new StringBuilder();
        String str = "<AccountsMonitorLoaderMessage(";

        sb.append(str);

        // The prefix "<AccountsMonitorLoaderMessage(" is 30 characters, so length 100 gives a
        // budget of 101 and leaves 71 after this step.
        length = length - str.length();

        if (infoMessage != null) {
            sb.append("infoMessage");
            sb.append("=");

            length = length - 12;

            str = objectToString(infoMessage, length);
            sb.append(str);

            length = length - str.length();
        }

        // The three flag sections run unguarded, and each always takes its separator, name and "="
        // from the budget: 1 + 18, 1 + 15 and 1 + 18. In the example, that uses 54 of the 71
        // before any flag value is counted.
        sb.append(",");
        length = length - 1;

        sb.append("isExecutorsLoaded");
        sb.append("=");

        // 18 matches "isExecutorsLoaded=", the name plus one for "=". Every constant below follows
        // the same rule, for example 15 for "synchRequestId=".
        length = length - 18;

        str = objectToString(isExecutorsLoaded, length);
        sb.append(str);

        length = length - str.length();

        sb.append(",");
        length = length - 1;

        sb.append("isGlobalLoaded");
        sb.append("=");

        length = length - 15;

        str = objectToString(isGlobalLoaded, length);
        sb.append(str);

        length = length - str.length();

        sb.append(",");
        length = length - 1;

        sb.append("isStandardsLoaded");
        sb.append("=");

        length = length - 18;

        str = objectToString(isStandardsLoaded, length);
        sb.append(str);

        length = length - str.length();

        // Optional sections subtract their leading comma separately from the name, while the
        // infoMessage section has no comma to count.
        if (executorsLoaded != null) {
            sb.append(",");
            length = length - 1;

            sb.append("executorsLoaded");
            sb.append("=");

            length = length - 16;

            str = objectToString(executorsLoaded, length);
            sb.append(str);

            length = length - str.length();
        }

        if (globalsLoaded != null) {
            sb.append(",");
            length = length - 1;

            sb.append("globalsLoaded");
            sb.append("=");

            length = length - 14;

            str = objectToString(globalsLoaded, length);
            sb.append(str);

            length = length - str.length();
        }

        if (standardsLoaded != null) {
            sb.append(",");
            length = length - 1;

            sb.append("standardsLoaded");
            sb.append("=");

            length = length - 16;

            str = objectToString(standardsLoaded, length);
            sb.append(str);

            length = length - str.length();
        }

        if (loadTime != null) {
            sb.append(",");
            length = length - 1;

            sb.append("loadTime");
            sb.append("=");

            length = length - 9;

            str = objectToString(loadTime, length);
            sb.append(str);

            length = length - str.length();
        }

        // Inherited header fields come last, read through getters in the same order toString()
        // uses. Keep the two methods matching when adding a field.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("synchRequestId");
            sb.append("=");

            length = length - 15;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("userId");
            sb.append("=");

            length = length - 7;

            str = objectToString(getUserId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("requestId");
            sb.append("=");

            length = length - 10;

            str = objectToString(getRequestId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("accountLoginId");
            sb.append("=");

            length = length - 15;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceNode");
            sb.append("=");

            length = length - 11;

            str = objectToString(getSourceNode(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceServiceType");
            sb.append("=");

            length = length - 18;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("timestamp");
            sb.append("=");

            length = length - 10;

            str = objectToString(getTimestamp(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("counter");
            sb.append("=");

            length = length - 8;

            str = objectToString(getCounter(), length);
            sb.append(str);

            length = length - str.length();
        }

        sb.append(")>");

        length = length - 2;

        // Compares the real builder length with the limit, so the cap holds even when the budget
        // went negative, whatever each objectToString call returned.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
