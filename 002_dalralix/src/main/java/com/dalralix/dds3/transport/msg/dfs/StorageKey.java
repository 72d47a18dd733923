/*
 * Holds fourteen nullable fields on top of AbstractStorageFile state: a hash string, ten Long
 * values, a BigDecimal price with a currency string, and a status comment. Because every field is
 * an object type, null means not set throughout, and equals, hashCode and toString each treat it
 * that way. The copy constructor, equals, hashCode and toString all start with the superclass and
 * then visit the fields in declared order. A new field has to be added to all four of them to keep
 * copies, comparisons and printouts complete.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerStorageKey, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerStorageKey.class)
public class StorageKey extends AbstractStorageFile {

    /**
     * Serialization identity; changing it stops StorageKey instances serialized under the old
     * value from being read.
     */
    private static final long serialVersionUID = 110000000387952179L;

    private String hash;
    /**
     * type, status, platform, executionPlace and distributionType are plain Long values. The class
     * gives them no meaning or range and accepts any value, negatives included.
     */
    private Long type;
    private Long status;
    private Long platform;
    private Long executionPlace;
    private Long distributionType;
    /**
     * Compared with BigDecimal.equals, which also compares scale. A price of 10.0 against 10.00
     * makes two keys unequal and gives them different hash codes, although compareTo would treat
     * the prices as equal.
     */
    private BigDecimal price;
    private String currency;
    private String statusComment;
    private Long statusChangeDate;
    /**
     * from and to are stored and compared independently, and either may be null on its own.
     */
    private Long from;
    private Long to;
    /**
     * Counters are held as nullable Long, so an unset count (null) and a zero count are different
     * values. equals tells them apart, and toString prints zero but leaves null out.
     */
    private Long sessionCount;
    private Long usageCount;

    public StorageKey() {
    }

    /**
     * super(object) copies the AbstractStorageFile state first, then each field is assigned by
     * reference. Long, String and BigDecimal are immutable, so the copy cannot be altered through
     * the source's fields.
     */
    public StorageKey(StorageKey object) {
        super(object);
        this.hash = object.hash;
        this.type = object.type;
        this.status = object.status;
        this.platform = object.platform;
        this.executionPlace = object.executionPlace;
        this.distributionType = object.distributionType;
        this.price = object.price;
        this.currency = object.currency;
        this.statusComment = object.statusComment;
        this.statusChangeDate = object.statusChangeDate;
        this.from = object.from;
        this.to = object.to;
        this.sessionCount = object.sessionCount;
        this.usageCount = object.usageCount;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Long getPlatform() {
        return platform;
    }

    public void setPlatform(Long platform) {
        this.platform = platform;
    }

    public Long getExecutionPlace() {
        return executionPlace;
    }

    public void setExecutionPlace(Long executionPlace) {
        this.executionPlace = executionPlace;
    }

    public Long getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Long distributionType) {
        this.distributionType = distributionType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatusComment() {
        return statusComment;
    }

    public void setStatusComment(String statusComment) {
        this.statusComment = statusComment;
    }

    public Long getStatusChangeDate() {
        return statusChangeDate;
    }

    public void setStatusChangeDate(Long statusChangeDate) {
        this.statusChangeDate = statusChangeDate;
    }

    public Long getFrom() {
        return from;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public Long getTo() {
        return to;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public Long getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(Long sessionCount) {
        this.sessionCount = sessionCount;
    }

    public Long getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(Long usageCount) {
        this.usageCount = usageCount;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an instance equals itself without any field being visited.
        if (this == o) return true;
        // instanceof lets a subclass instance pass this check, and the remaining checks then
        // decide the result.
        if (!(o instanceof StorageKey)) return false;
        // Superclass state is compared first, so keys whose fourteen fields all match are still
        // unequal when their AbstractStorageFile state differs.
        if (!super.equals(o)) return false;

        StorageKey that = (StorageKey) o;

        // Fields are checked in declared order, and the first mismatch returns false. Two nulls
        // count as equal; a null on only one side counts as unequal.
        if (hash != null ? !hash.equals(that.hash) : that.hash != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (platform != null ? !platform.equals(that.platform) : that.platform != null) return false;
        if (executionPlace != null ? !executionPlace.equals(that.executionPlace) : that.executionPlace != null) return false;
        if (distributionType != null ? !distributionType.equals(that.distributionType) : that.distributionType != null) return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
        if (statusComment != null ? !statusComment.equals(that.statusComment) : that.statusComment != null) return false;
        if (statusChangeDate != null ? !statusChangeDate.equals(that.statusChangeDate) : that.statusChangeDate != null) return false;
        if (from != null ? !from.equals(that.from) : that.from != null) return false;
        if (to != null ? !to.equals(that.to) : that.to != null) return false;
        if (sessionCount != null ? !sessionCount.equals(that.sessionCount) : that.sessionCount != null) return false;
        if (usageCount != null ? !usageCount.equals(that.usageCount) : that.usageCount != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fourteen 31-multiplier steps follow the superclass hash, and int overflow wraps.
        // Example: with every field null, the result is h times 31 to the 14th power, wrapped to
        // int, where h is super.hashCode().
        int result = super.hashCode();
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        result = 31 * result + (executionPlace != null ? executionPlace.hashCode() : 0);
        result = 31 * result + (distributionType != null ? distributionType.hashCode() : 0);
        // BigDecimal.hashCode depends on scale as well as value, consistent with the equals check
        // on price.
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (statusComment != null ? statusComment.hashCode() : 0);
        result = 31 * result + (statusChangeDate != null ? statusChangeDate.hashCode() : 0);
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (sessionCount != null ? sessionCount.hashCode() : 0);
        result = 31 * result + (usageCount != null ? usageCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StorageKey(");
        // Each non-null field is written as name=value, with the inherited objectToString
        // rendering the value. Null fields are skipped entirely.
        if (hash != null) {
            sb.append("hash"); sb.append("="); sb.append(objectToString(hash));
        }
        if (type != null) {
            sb.append(","); sb.append("type"); sb.append("="); sb.append(objectToString(type));
        }
        if (status != null) {
            sb.append(","); sb.append("status"); sb.append("="); sb.append(objectToString(status));
        }
        if (platform != null) {
            sb.append(","); sb.append("platform"); sb.append("="); sb.append(objectToString(platform));
        }
        if (executionPlace != null) {
            sb.append(","); sb.append("executionPlace"); sb.append("="); sb.append(objectToString(executionPlace));
        }
        if (distributionType != null) {
            sb.append(","); sb.append("distributionType"); sb.append("="); sb.append(objectToString(distributionType));
        }
        if (price != null) {
            sb.append(","); sb.append("price"); sb.append("="); sb.append(objectToString(price));
        }
        if (currency != null) {
            sb.append(","); sb.append("currency"); sb.append("="); sb.append(objectToString(currency));
        }
        if (statusComment != null) {
            sb.append(","); sb.append("statusComment"); sb.append("="); sb.append(objectToString(statusComment));
        }
        if (statusChangeDate != null) {
            sb.append(","); sb.append("statusChangeDate"); sb.append("="); sb.append(objectToString(statusChangeDate));
        }
        if (from != null) {
            sb.append(","); sb.append("from"); sb.append("="); sb.append(objectToString(from));
        }
        if (to != null) {
            sb.append(","); sb.append("to"); sb.append("="); sb.append(objectToString(to));
        }
        if (sessionCount != null) {
            sb.append(","); sb.append("sessionCount"); sb.append("="); sb.append(objectToString(sessionCount));
        }
        if (usageCount != null) {
            sb.append(","); sb.append("usageCount"); sb.append("="); sb.append(objectToString(usageCount));
        }
        // Superclass text always comes last, after whichever of the fourteen fields are set.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
