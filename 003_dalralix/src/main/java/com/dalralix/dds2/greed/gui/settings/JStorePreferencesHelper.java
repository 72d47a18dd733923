/*
 * Saves RemoteVersion, RemoteFileHeader and RemoteStorageKey records into java.util.prefs
 * Preferences nodes and rebuilds them, with each save method paired with a load method that reads
 * the same keys. A version writes its parent file header into a child node named by PARENT, so
 * loadRemoteVersion must be given the same node that saveRemoteVersion wrote to. Nullable Long
 * fields are stored as the LONG_NULL sentinel and turned back into null on load, and missing
 * entries fall back to defaults chosen per method. The class holds no instance state, and the
 * caller owns the nodes passed in.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlace;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlatform;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyStatus;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;

import java.util.Collections;
import java.util.prefs.Preferences;

/**
 * PreferencesHelper for storage client objects.
 */
public class JStorePreferencesHelper {

    /**
     * Sentinel that stands for a null Long, since Preferences can only store primitive longs; a
     * real value equal to Long.MIN_VALUE would read back as null.
     */
    public static final long LONG_NULL = Long.MIN_VALUE;
    /**
     * Key names are shared across record types, so each record needs its own node or its ID, NAME
     * and other entries overwrite one another.
     */
    public static final String ID = "id";
    public static final String OWNER_ID = "ownerId";
    public static final String SIZE = "size";
    public static final String VERSION = "version";
    public static final String USER_VERSION = "userVersion";
    public static final String TITLE = "title";
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String HASH_KEY = "hashKey";
    public static final String CREATED = "created";
    public static final String LAST_MODIFIED = "lastModified";
    public static final String TYPE_CODE = "typeCode";
    public static final String EXECUTION_PLATFORM_CODE = "executionPlatformCode";
    public static final String EXECUTION_PLACE_CODE = "executionPlaceCode";
    public static final String STATUS_CODE = "statusCode";
    public static final String STATUS_COMMENT = "statusComment";
    public static final String STATUS_CHANGE_DATE = "statusChangeDate";
    public static final String FROM = "from";
    public static final String TO = "to";
    public static final String SESSION_COUNT = "sessionCount";
    public static final String PARENT = "parent";

    /**
     * Preferences.put rejects null values with a NullPointerException, so userVersion, name and
     * description must be non-null, and the parent must be non-null because its id is read.
     */
    public static void saveRemoteVersion(final RemoteVersion remoteVersion, final Preferences node) {
        node.putLong(ID, (remoteVersion.getId() == null) ? LONG_NULL : remoteVersion.getId());
        node.putLong(SIZE, remoteVersion.getSize());
        node.putLong(VERSION, remoteVersion.getVersion());
        node.putLong(CREATED, remoteVersion.getCreated());
        node.putLong(LAST_MODIFIED, remoteVersion.getLastModified());
        node.put(USER_VERSION, remoteVersion.getUserVersion());
        node.put(NAME, remoteVersion.getName());
        node.put(DESCRIPTION, remoteVersion.getDescription());
        // The parent header goes into a child node, which Preferences.node creates if it is
        // absent.
        saveRemoteFileHeader(remoteVersion.getParent(), node.node(PARENT));
    }

    /**
     * Missing numeric entries read as 0 and missing strings as null; only id uses the LONG_NULL
     * sentinel.
     */
    public static RemoteVersion loadRemoteVersion(final Preferences node) {
        RemoteVersion remoteVersion = new RemoteVersion();
        long id = node.getLong(ID, LONG_NULL);
        long size = node.getLong(SIZE, 0);
        long version = node.getLong(VERSION, 0);
        long created = node.getLong(CREATED, 0);
        long lastModified = node.getLong(LAST_MODIFIED, 0);
        String userVersion = node.get(USER_VERSION, null);
        String name = node.get(NAME, null);
        String description = node.get(DESCRIPTION, null);
        remoteVersion.setId((id == LONG_NULL) ? null : id);
        remoteVersion.setSize(size);
        remoteVersion.setVersion(version);
        remoteVersion.setCreated(created);
        remoteVersion.setLastModified(lastModified);
        remoteVersion.setUserVersion(userVersion);
        remoteVersion.setName(name);
        remoteVersion.setDescription(description);
        // node(PARENT) creates the child node when it is absent, so the parent is always a header
        // object, with a null id when nothing was saved.
        RemoteFileHeader remoteFile = loadRemoteFileHeader(node.node(PARENT));
        remoteVersion.setParent(remoteFile);
        return remoteVersion;
    }

    /**
     * Only the id is persisted; every other header field is lost on a save and load round trip.
     */
    public static void saveRemoteFileHeader(final RemoteFileHeader remoteFile, final Preferences node) {
        node.putLong(ID, (remoteFile.getId() == null) ? LONG_NULL : remoteFile.getId());
    }

    /**
     * Returns a header whose id is null when the node has no ID entry.
     */
    public static RemoteFileHeader loadRemoteFileHeader(final Preferences node) {
        RemoteFileHeader remoteFile = new RemoteFileHeader();
        long id = node.getLong(ID, LONG_NULL);
        remoteFile.setId((id == LONG_NULL) ? null : id);
        return remoteFile;
    }

    /**
     * Owner, type, execution platform and execution place are dereferenced without checks, so they
     * must be non-null; status, statusChangeDate, from, to and sessionCount may be null and are
     * written as LONG_NULL.
     */
    public static void saveRemoteKey(final RemoteStorageKey remoteKey, final Preferences node) {
        node.putLong(ID, (remoteKey.getId() == null) ? LONG_NULL : remoteKey.getId());
        node.put(NAME, remoteKey.getName());
        node.put(DESCRIPTION, remoteKey.getDescription());
        node.put(HASH_KEY, remoteKey.getHash());
        node.putLong(CREATED, remoteKey.getCreated());
        node.putLong(LAST_MODIFIED, remoteKey.getLastModified());
        node.putLong(OWNER_ID, remoteKey.getOwner().getId());
        node.putLong(TYPE_CODE, remoteKey.getType().getCode());
        node.putLong(EXECUTION_PLATFORM_CODE, remoteKey.getExecutionPlatform().getCode());
        node.putLong(EXECUTION_PLACE_CODE, remoteKey.getExecutionPlace().getCode());
        node.putLong(STATUS_CODE, (remoteKey.getStatus() == null) ? LONG_NULL : remoteKey.getStatus().getCode());
        // As with name, description and hash, a null status comment makes put throw
        // NullPointerException.
        node.put(STATUS_COMMENT, remoteKey.getStatusComment());
        node.putLong(STATUS_CHANGE_DATE, (remoteKey.getStatusChangeDate() == null) ? LONG_NULL : remoteKey.getStatusChangeDate());
        node.putLong(FROM, (remoteKey.getFrom() == null) ? LONG_NULL : remoteKey.getFrom());
        node.putLong(TO, (remoteKey.getTo() == null) ? LONG_NULL : remoteKey.getTo());
        node.putLong(SESSION_COUNT, (remoteKey.getSessionCount() == null) ? LONG_NULL : remoteKey.getSessionCount());
    }

    public static RemoteStorageKey loadRemoteKey(final Preferences node) {
        RemoteStorageKey remoteKey = new RemoteStorageKey();
        long id = node.getLong(ID, LONG_NULL);
        String name = node.get(NAME, null);
        String description = node.get(DESCRIPTION, null);
        String hashKey = node.get(HASH_KEY, null);
        // Unlike id, created and lastModified are not mapped back to null, so a missing entry
        // reaches the setters as Long.MIN_VALUE.
        long created = node.getLong(CREATED, LONG_NULL);
        long lastModified = node.getLong(LAST_MODIFIED, LONG_NULL);
        long ownerId = node.getLong(OWNER_ID, LONG_NULL);
        long typeCode = node.getLong(TYPE_CODE, LONG_NULL);
        long executionPlatformCode = node.getLong(EXECUTION_PLATFORM_CODE, LONG_NULL);
        long executionPlaceCode = node.getLong(EXECUTION_PLACE_CODE, LONG_NULL);
        long statusCode = node.getLong(STATUS_CODE, LONG_NULL);
        String statusComment = node.get(STATUS_COMMENT, null);
        long statusChangeDate = node.getLong(STATUS_CHANGE_DATE, LONG_NULL);
        long from = node.getLong(FROM, LONG_NULL);
        long to = node.getLong(TO, LONG_NULL);
        long sessionCount = node.getLong(SESSION_COUNT, LONG_NULL);
        remoteKey.setId((id == LONG_NULL) ? null : id);
        remoteKey.setName(name);
        remoteKey.setDescription(description);
        remoteKey.setHash(hashKey);
        remoteKey.setCreated(created);
        remoteKey.setLastModified(lastModified);
        // Codes are passed to fromCode as read, including LONG_NULL when the entry is missing.
        remoteKey.setType(RemoteStorageKeyType.fromCode(typeCode));
        remoteKey.setExecutionPlatform(RemoteStorageKeyExecutionPlatform.fromCode(executionPlatformCode));
        remoteKey.setExecutionPlace(RemoteStorageKeyExecutionPlace.fromCode(executionPlaceCode));
        remoteKey.setStatus(RemoteStorageKeyStatus.fromCode(statusCode));
        remoteKey.setStatusComment(statusComment);
        remoteKey.setStatusChangeDate((statusChangeDate == LONG_NULL) ? null : statusChangeDate);
        remoteKey.setFrom((from == LONG_NULL) ? null : from);
        remoteKey.setTo((to == LONG_NULL) ? null : to);
        remoteKey.setSessionCount((sessionCount == LONG_NULL) ? null : sessionCount);
        // The owner is rebuilt as a bare header holding only the stored owner id, which is not
        // checked against LONG_NULL.
        RemoteFileHeader remoteFile = new RemoteFileHeader();
        remoteFile.setId(ownerId);
        remoteKey.setOwner(remoteFile);
        // Links key and owner in both directions; the keys list is an immutable single-element
        // list.
        remoteFile.setKey(remoteKey);
        remoteFile.setKeys(Collections.singletonList(remoteKey));
        return remoteKey;
    }

}
