/*
 * Declares the operations on a remote store organised into folders, file headers, versions of
 * content and keys tied to headers, plus lookups of schemas, a system folder and the community
 * user. Content goes in as InputStreams and comes back through the nested IByteArrayListener
 * callback instead of as a return value. Every operation except getJStoreSettings declares
 * DataCacheException, and the ones that take a stream or a listener also declare IOException.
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

public interface IRemoteStorageManager {

	List<AbstractRemoteFile> loadChildren(RemoteFolder parent) throws DataCacheException;

	List<AbstractRemoteFile> filterChildren(RemoteFolder parent, String filterMask) throws DataCacheException;

	List<RemoteFileHeader> filterChildFileHeaders(RemoteFolder parent, String filterMask) throws DataCacheException;

	List<RemoteFolder> filterChildFolders(RemoteFolder parent, String filterMask) throws DataCacheException;

	RemoteFolder createNewFolder(String name, String description, RemoteFolder parentFolder) throws DataCacheException;

	void deleteFolder(RemoteFolder folder) throws DataCacheException;

	/**
	 * Takes the content stream together with the header, which is why it also declares
	 * IOException.
	 */
	RemoteFileHeader createNewRemoteFile(RemoteFolder parent, RemoteFileHeader file, InputStream content) throws DataCacheException, IOException;

	List<RemoteVersion> loadVersions(RemoteFileHeader file) throws DataCacheException;

	void deleteFileHeader(RemoteFileHeader file) throws DataCacheException;

	/**
	 * Adds a version to an existing header and supplies its content in the same call.
	 */
	RemoteVersion createNewVersion(RemoteFileHeader header, RemoteVersion remoteVersion, InputStream remoteVersionContent) throws DataCacheException, IOException;

	/**
	 * Content is pushed to the listener instead of being returned. An IOException thrown by
	 * onByteArray can pass out of this method, since it declares the same exception.
	 */
	void loadVersionContent(RemoteVersion version, IByteArrayListener responseListener) throws DataCacheException, IOException;

	void deleteVersion(RemoteVersion remoteVersion) throws DataCacheException;

	RemoteFolder saveFolder(RemoteFolder folder, String name, String description) throws DataCacheException;

	RemoteFileHeader saveFileHeader(RemoteFileHeader header, String name, String description) throws DataCacheException;

	RemoteVersion saveVersion(RemoteVersion version, String description, String userVersion) throws DataCacheException;

	/**
	 * Finds a header by a key hash string. loadKeys, createNewKey, saveKey and deleteKey manage
	 * the keys on a header.
	 */
	RemoteFileHeader loadByKeyHash(String keyHash) throws DataCacheException;

	List<RemoteStorageKey> loadKeys(RemoteFileHeader header) throws DataCacheException;

	RemoteStorageKey createNewKey(RemoteStorageKey key, RemoteFileHeader remoteFileHead) throws DataCacheException;

	RemoteStorageKey saveKey(RemoteStorageKey key) throws DataCacheException;

	void deleteKey(RemoteStorageKey remoteKey) throws DataCacheException;

	/**
	 * Replaces the content of an existing version and returns the version as stored.
	 */
	RemoteVersion updateVersionContent(RemoteVersion version, InputStream content) throws DataCacheException, IOException;

	List<RemoteFileHeader> loadKeyedFileHeaders(List<RemoteFileContentType> contentTypes, RemoteFolderContentType rootFolderType) throws DataCacheException;

	List<RemoteFolder> loadSchemas() throws DataCacheException;
	
	RemoteFolder loadSystemFolder() throws DataCacheException;

	CommunityUser loadCommunityUser() throws DataCacheException;

	/**
	 * Declares no checked exception, and the disabled implementation answers this method normally.
	 */
	JStoreSettings getJStoreSettings();

	/**
	 * Callback that receives version content for loadVersionContent as a byte array. It may throw
	 * IOException.
	 */
	public interface IByteArrayListener {

		void onByteArray(byte[] content) throws IOException;

	}

}
