/*
 * Holds a file access key as plain fields: its name, hash, date and session limits, the type,
 * platform, place, distribution and status enums, the price and the file it belongs to. Identity
 * rests only on id, because equals and hashCode use nothing else.
 */
package com.dalralix.charts.data.datacache.remotestorage.data.key;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A key that gives access to a file of the remote file storage: for whom, where and for how long
 * the file may run, and at what price for a trial key. Keys are equal when their ids are.
 */
public class RemoteStorageKey {

    /**
     * Boxed id, null until it is set; equality depends on it.
     */
    private Long id;
    private String name;
    private String description;
    private String hash;
    private long created;
    private long lastModified;
    /**
     * The platform, place, distribution and status enums map to numeric codes through getCode and
     * fromCode, the form in which they are stored and sent. Their fromCode returns null for an
     * unknown code.
     */
    private RemoteStorageKeyType type;
    private RemoteStorageKeyExecutionPlatform executionPlatform;
    private RemoteStorageKeyExecutionPlace executionPlace;
    private RemoteStorageKeyDistributionType distributionType;
    private RemoteStorageKeyStatus status;
    private String statusComment;
    /**
     * statusChangeDate, from, to and sessionCount are boxed Long, so each can be null when no
     * value is set, unlike created and lastModified.
     */
    private Long statusChangeDate;
    private Long from;
    private Long to;
    private Long sessionCount;
    /**
     * owner points back to the file header, which holds keys through key and keys, so the two
     * objects refer to each other.
     */
    private RemoteFileHeader owner;
    private String currency;
    /**
     * BigDecimal keeps the price exact; currency is a plain string kept beside it.
     */
    private BigDecimal price;
    /**
     * used and readOnly are plain flags set from outside; nothing here derives them.
     */
    private boolean used;
    private boolean readOnly;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public RemoteStorageKeyType getType() {
        return type;
    }

    public void setType(RemoteStorageKeyType type) {
        this.type = type;
    }

    public RemoteStorageKeyExecutionPlatform getExecutionPlatform() {
        return executionPlatform;
    }

    public void setExecutionPlatform(RemoteStorageKeyExecutionPlatform executionPlatform) {
        this.executionPlatform = executionPlatform;
    }

    public RemoteStorageKeyExecutionPlace getExecutionPlace() {
        return executionPlace;
    }

    public void setExecutionPlace(RemoteStorageKeyExecutionPlace executionPlace) {
        this.executionPlace = executionPlace;
    }

    public RemoteStorageKeyDistributionType getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(RemoteStorageKeyDistributionType distributionType) {
        this.distributionType = distributionType;
    }

    public RemoteStorageKeyStatus getStatus() {
        return status;
    }

    public void setStatus(RemoteStorageKeyStatus status) {
        this.status = status;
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

    public RemoteFileHeader getOwner() {
        return owner;
    }

    public void setOwner(RemoteFileHeader owner) {
        this.owner = owner;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public boolean equals(Object obj) {
        // Subclasses also compare by id through instanceof; a key with a null id equals no object,
        // itself included.
        return obj instanceof RemoteStorageKey && id != null && id.equals(((RemoteStorageKey) obj).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, so every key without an id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        // Shows only id and name, leaving out hash, price and the other fields.
        return "RemoteStorageKey[id=" + id + ", name=" + name + "]";
    }
}
