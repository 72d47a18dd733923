/*
 * Stands in for remote storage when that storage is unavailable. Every storage operation throws a
 * DataCacheException carrying the message given at construction, and only getJStoreSettings
 * returns normally. The constructor rejects settings that report JStore as enabled, so an instance
 * exists only with null settings or with JStore off. Callers can keep one IRemoteStorageManager
 * reference and handle this case through the DataCacheException that the storage methods already
 * declare.
 */
package com.dalralix.charts.data.datacache.storage;

import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.CommunityUser;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DisabledRemoteStorageManager implements IRemoteStorageManager {

	/**
	 * The same text goes into every thrown exception, so a caller sees the same message whatever
	 * operation it tried.
	 */
	private final String errorMessage;

	/**
	 * Held only so getJStoreSettings can hand it back; it may be null.
	 */
	private final JStoreSettings jstoreSettings;

	public DisabledRemoteStorageManager(String errorMessage, JStoreSettings jstoreSettings) {
		super();
		this.errorMessage = errorMessage;
		this.jstoreSettings = jstoreSettings;
		// Null settings pass this check. Only settings that report JStore as enabled make
		// construction fail, before the object can be used anywhere.
		if (jstoreSettings != null && jstoreSettings.isJStoreEnabled()) {
			throw new IllegalArgumentException("Unlogical use of " + this.getClass().getSimpleName() + " because JStore is enabled");
		}
	}

	@Override
	public List<AbstractRemoteFile> loadChildren(RemoteFolder remoteFolder) throws DataCacheException {
		// Throws without looking at the folder, so a null argument gives the same exception as a
		// valid one.
		throw new DataCacheException(errorMessage);
	}

	@Override
	public List<AbstractRemoteFile> filterChildren(RemoteFolder remoteFolder, String filterMask) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public List<RemoteFileHeader> filterChildFileHeaders(RemoteFolder remoteFolder, String filterMask) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public List<RemoteFolder> filterChildFolders(RemoteFolder remoteFolder, String filterMask) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteFolder createNewFolder(String name, String description, RemoteFolder parentFolder) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public void deleteFolder(RemoteFolder remoteFolder) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteFileHeader createNewRemoteFile(RemoteFolder remoteFolder, RemoteFileHeader header, InputStream versionContentInputStream)
			throws DataCacheException, IOException {
		// The content stream is neither read nor closed here, so closing it is left to the caller.
		throw new DataCacheException(errorMessage);
	}

	@Override
	public List<RemoteVersion> loadVersions(RemoteFileHeader remoteFileHeader) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public void deleteFileHeader(RemoteFileHeader remoteFileHeader) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteVersion createNewVersion(RemoteFileHeader remoteFileHeader, RemoteVersion version, InputStream versionContentInputStream)
			throws DataCacheException, IOException {
		// As in createNewRemoteFile, the stream is left untouched.
		throw new DataCacheException(errorMessage);
	}

	@Override
	public void loadVersionContent(RemoteVersion remoteVersion, IByteArrayListener byteArrayListener) throws DataCacheException, IOException {
		// The listener is never called, so no content reaches it before the exception.
		throw new DataCacheException(errorMessage);
	}

	@Override
	public void deleteVersion(RemoteVersion remoteVersion) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteFolder saveFolder(RemoteFolder remoteFolder, String name, String description) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteFileHeader saveFileHeader(RemoteFileHeader remoteFileHeader, String name, String description) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteVersion saveVersion(RemoteVersion remoteVersion, String description, String userVersion) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteFileHeader loadByKeyHash(String keyHash) throws DataCacheException {
		// Fails instead of returning null, so this class never produces a not-found result.
		throw new DataCacheException(errorMessage);
	}

	@Override
	public List<RemoteStorageKey> loadKeys(RemoteFileHeader remoteFileHeader) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteStorageKey createNewKey(RemoteStorageKey remkey, RemoteFileHeader remoteFileHeader) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteStorageKey saveKey(RemoteStorageKey remkey) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public void deleteKey(RemoteStorageKey remkey) throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteVersion updateVersionContent(RemoteVersion remoteVersion, InputStream versionContentInputStream) throws DataCacheException,
			IOException {
		// The stream is left untouched here as well.
		throw new DataCacheException(errorMessage);
	}

	@Override
	public List<RemoteFileHeader> loadKeyedFileHeaders(List<RemoteFileContentType> contentTypes, RemoteFolderContentType rootFolderType)
			throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public List<RemoteFolder> loadSchemas() throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public RemoteFolder loadSystemFolder() throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	@Override
	public CommunityUser loadCommunityUser() throws DataCacheException {
		throw new DataCacheException(errorMessage);
	}

	/**
	 * This is the one method that does not throw. It returns the settings passed to the
	 * constructor unchanged, including null.
	 */
	@Override
	public JStoreSettings getJStoreSettings() {
		return jstoreSettings;
	}
	
}
