/*
 * Holds one snapshot of statistics as a ProtocolMessage: primitive counters and a CPU figure,
 * nullable boxed numbers and strings, a StrategyState, and two String arrays. The copy constructor
 * duplicates the arrays so that a copy can be edited without touching the source's arrays, while
 * the getters and setters pass array references straight through. equals and hashCode cover the
 * inherited state plus all fourteen fields declared here. Both toString methods print the declared
 * fields and leave out any null ones; toString(int) keeps a running character budget and cuts the
 * result to exactly the requested length when it runs over.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

/**
 * The annotation names DirectInvocationHandlerStrategyStatisticsMessage as the handler class for
 * this message type.
 */
@DirectHandler(DirectInvocationHandlerStrategyStatisticsMessage.class)
public class StrategyStatisticsMessage extends ProtocolMessage {
    /**
     * Fixed serialization version: Java deserialization rejects streams written with a different
     * value, so changing it stops previously serialized instances from loading.
     */
    private static final long serialVersionUID = 111000000338554279L;
    private String pid;
    private long memoryUsage;
    private double cpuUsage;
    private int threadCount;
    private int errorCount;
    /**
     * osPid, lastTickTime and lagTime are boxed so they can be null; both toString forms then omit
     * them, and equals and hashCode treat two nulls as equal.
     */
    private Integer osPid;
    private String lastError;
    private Long lastTickTime;
    private Long lagTime;
    private String maxLagInfo;
    private StrategyState strategyState;
    private String comments;
    /**
     * The copy constructor gives a copy its own arrays, but the setters and getters store and
     * return the caller's array itself, so later edits to that array show through the message and
     * change its hashCode.
     */
    private String[] instruments;
    private String[] proxies;

    /**
     * Leaves every field declared here at its default: zero for the primitives and null for the
     * rest.
     */
    public StrategyStatisticsMessage() {

    }

    /**
     * Scalars, Strings and strategyState are assigned by reference. instruments and proxies get
     * fresh arrays of the same length, filled by System.arraycopy; a null array in the source
     * stays null in the copy.
     */
    public StrategyStatisticsMessage(StrategyStatisticsMessage object) {
        super(object);
        pid = object.pid;
        memoryUsage = object.memoryUsage;
        cpuUsage = object.cpuUsage;
        threadCount = object.threadCount;
        errorCount = object.errorCount;
        osPid = object.osPid;
        lastError = object.lastError;
        lastTickTime = object.lastTickTime;
        lagTime = object.lagTime;
        maxLagInfo = object.maxLagInfo;
        strategyState = object.strategyState;
        comments = object.comments;
        if(object.instruments!=null) {
            instruments = new String[object.instruments.length];
            System.arraycopy(object.instruments, 0, instruments, 0, instruments.length);
        }
        if(object.proxies!=null) {
            proxies = new String[object.proxies.length];
            System.arraycopy(object.proxies, 0, proxies, 0, proxies.length);
        }
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(long memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public double getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(double cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public Integer getOsPid() {
        return osPid;
    }

    public void setOsPid(Integer osPid) {
        this.osPid = osPid;
    }

    public String getLastError() {
        return lastError;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public Long getLastTickTime() {
        return lastTickTime;
    }

    public void setLastTickTime(Long lastTickTime) {
        this.lastTickTime = lastTickTime;
    }

    public Long getLagTime() {
        return lagTime;
    }

    public void setLagTime(Long lagTime) {
        this.lagTime = lagTime;
    }

    public String getMaxLagInfo() {
        return maxLagInfo;
    }

    public void setMaxLagInfo(String maxLagInfo) {
        this.maxLagInfo = maxLagInfo;
    }

    public StrategyState getStrategyState() {
        return strategyState;
    }

    public void setStrategyState(StrategyState strategyState) {
        this.strategyState = strategyState;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String[] getInstruments() {
        return instruments;
    }

    public void setInstruments(String[] instruments) {
        this.instruments = instruments;
    }

    public String[] getProxies() {
        return proxies;
    }

    public void setProxies(String[] proxies) {
        this.proxies = proxies;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyStatisticsMessage)) return false;
        if(!super.equals(o)) return false;

        StrategyStatisticsMessage that = (StrategyStatisticsMessage) o;

        if (pid != null ? !pid.equals(that.pid) : that.pid != null) return false;
        if (memoryUsage != that.memoryUsage) return false;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, matching
        // the bit-pattern hash of cpuUsage in hashCode.
        if (Double.compare(that.cpuUsage, cpuUsage) != 0) return false;
        if (threadCount != that.threadCount) return false;
        if (errorCount != that.errorCount) return false;
        if (osPid != null ? !osPid.equals(that.osPid) : that.osPid != null) return false;
        if (lastError != null ? !lastError.equals(that.lastError) : that.lastError != null) return false;
        if (lastTickTime != null ? !lastTickTime.equals(that.lastTickTime) : that.lastTickTime != null) return false;
        if (lagTime != null ? !lagTime.equals(that.lagTime) : that.lagTime != null) return false;
        if (maxLagInfo != null ? !maxLagInfo.equals(that.maxLagInfo) : that.maxLagInfo != null) return false;
        if (strategyState != null ? !strategyState.equals(that.strategyState) : that.strategyState != null) return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;
        if (!Arrays.equals(instruments, that.instruments)) return false;
        if (!Arrays.equals(proxies, that.proxies)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (pid != null?pid.hashCode():0);
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves: for memoryUsage =
        // 0x100000002 the XOR gives 0x100000003, and the int cast keeps 3.
        result = prime * result + (int)(memoryUsage ^ (memoryUsage >>> 32));
        // cpuUsage is hashed through its IEEE bit pattern, folded the same way as memoryUsage.
        long temp =  Double.doubleToLongBits(cpuUsage);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        result = prime * result + threadCount;
        result = prime * result + errorCount;
        result = prime * result + (osPid != null?osPid.hashCode():0);
        result = prime * result + (lastError != null?lastError.hashCode():0);
        result = prime * result + (lastTickTime != null?lastTickTime.hashCode():0);
        result = prime * result + (lagTime != null?lagTime.hashCode():0);
        result = prime * result + (maxLagInfo != null?maxLagInfo.hashCode():0);
        result = prime * result + (strategyState != null?strategyState.hashCode():0);
        result = prime * result + (comments != null?comments.hashCode():0);
        // Arrays.hashCode hashes by content, consistent with the Arrays.equals comparison in
        // equals.
        result = prime * result + (instruments != null?Arrays.hashCode(instruments):0);
        result = prime * result + (proxies != null?Arrays.hashCode(proxies):0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyStatisticsMessage(");
        if(pid != null) {
            sb.append("pid").append("=").append(objectToString(pid));
        }
        // The four primitive fields are always written, each with a leading comma, whether or not
        // pid was written.
        sb.append(",").append("memoryUsage").append("=").append(objectToString(memoryUsage));
        sb.append(",").append("cpuUsage").append("=").append(objectToString(cpuUsage));
        sb.append(",").append("threadCount").append("=").append(objectToString(threadCount));
        sb.append(",").append("errorCount").append("=").append(objectToString(errorCount));
        if(osPid != null) {
            sb.append(",").append("osPid").append("=").append(objectToString(osPid));
        }
        if(lastError != null) {
            sb.append(",").append("lastError").append("=").append(objectToString(lastError));
        }
        if(lastTickTime != null) {
            sb.append(",").append("lastTickTime").append("=").append(objectToString(lastTickTime));
        }
        if(lagTime != null) {
            sb.append(",").append("lagTime").append("=").append(objectToString(lagTime));
        }
        if(maxLagInfo != null) {
            sb.append(",").append("maxLagInfo").append("=").append(objectToString(maxLagInfo));
        }
        if(strategyState != null) {
            sb.append(",").append("strategyState").append("=").append(objectToString(strategyState));
        }
        if(comments != null) {
            sb.append(",").append("comments").append("=").append(objectToString(comments));
        }
        if(instruments != null) {
            sb.append(",").append("instruments").append("=").append(objectToString(instruments));
        }
        if(proxies != null) {
            sb.append(",").append("proxies").append("=").append(objectToString(proxies));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Returns an empty string for three characters or fewer, because the final cut needs room
        // for "..." after at least one character; with length 4 the cut keeps one character,
        // giving "<...".
        if(length <= 3) { return ""; }
        // The budget starts one above the requested length, but the final overflow test compares
        // against originalLength, not this budget.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<StrategyStatisticsMessage(";
        sb.append(str);
        length -= str.length();
        if(pid != null) {
            sb.append("pid").append("=");
            // Each subtraction equals the characters just appended: 4 for "pid=", 12 for
            // "memoryUsage=", and for every later field its name length plus one, with 1 more per
            // comma. Renaming a label means updating its constant.
            length -= 4;
            str = objectToString(pid, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("memoryUsage").append("=");
        length -= 12;
        str = objectToString(memoryUsage, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("cpuUsage").append("=");
        length -= 9;
        str = objectToString(cpuUsage, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("threadCount").append("=");
        length -= 12;
        str = objectToString(threadCount, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("errorCount").append("=");
        length -= 11;
        str = objectToString(errorCount, length);
        sb.append(str);
        length -= str.length();
        if(osPid != null) {
            sb.append(",");
            length--;
            sb.append("osPid").append("=");
            length -= 6;
            str = objectToString(osPid, length);
            sb.append(str);
            length -= str.length();
        }
        if(lastError != null) {
            sb.append(",");
            length--;
            sb.append("lastError").append("=");
            length -= 10;
            str = objectToString(lastError, length);
            sb.append(str);
            length -= str.length();
        }
        if(lastTickTime != null) {
            sb.append(",");
            length--;
            sb.append("lastTickTime").append("=");
            length -= 13;
            str = objectToString(lastTickTime, length);
            sb.append(str);
            length -= str.length();
        }
        if(lagTime != null) {
            sb.append(",");
            length--;
            sb.append("lagTime").append("=");
            length -= 8;
            str = objectToString(lagTime, length);
            sb.append(str);
            length -= str.length();
        }
        if(maxLagInfo != null) {
            sb.append(",");
            length--;
            sb.append("maxLagInfo").append("=");
            length -= 11;
            str = objectToString(maxLagInfo, length);
            sb.append(str);
            length -= str.length();
        }
        if(strategyState != null) {
            sb.append(",");
            length--;
            sb.append("strategyState").append("=");
            length -= 14;
            str = objectToString(strategyState, length);
            sb.append(str);
            length -= str.length();
        }
        if(comments != null) {
            sb.append(",");
            length--;
            sb.append("comments").append("=");
            length -= 9;
            str = objectToString(comments, length);
            sb.append(str);
            length -= str.length();
        }
        if(instruments != null) {
            sb.append(",");
            length--;
            sb.append("instruments").append("=");
            length -= 12;
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
        if(proxies != null) {
            sb.append(",");
            length--;
            sb.append("proxies").append("=");
            length -= 8;
            str = objectToString(proxies, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only guides value formatting, so the text can still run over; if it does, it
        // is truncated to length - 3 characters and "..." is appended, making the result exactly
        // length long. For length 10, the 27-character header alone overflows and the result is
        // "<Strate...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
