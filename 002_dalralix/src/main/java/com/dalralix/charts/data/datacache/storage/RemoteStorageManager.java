/*
 * Implements the remote storage by turning each call into one storage request message, or a run of
 * them for chunked contents, and turning the answers back into remote folders, files, versions and
 * keys. Every message goes through request, which sends it over the single protocol handler that
 * setTransportClient connects. Uploads go through upload, which reads the whole stream and sends
 * it in CHUNK_SIZE pieces, while loadVersionContent pulls chunks until one is marked last. The
 * converters share fill for the common fields and link each result to the parent or owner object
 * the caller passed, not to one taken from the answer. The filter, keyed header, schema and system
 * folder calls throw UnsupportedOperationException.
 */
package com.dalralix.charts.data.datacache.storage;

import com.dalralix.charts.data.datacache.CurvesProtocolHandler;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.SingleResponseMessageHandler;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.CommunityUser;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyDistributionType;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlace;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlatform;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyStatus;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractKeyDetailesRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageChunkedContentRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageChunkedContentResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageFile;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.ListLevelRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.ListLevelResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadCommunityUserRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadCommunityUserResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyFileHeaderByKeyHashRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyFileHeaderByKeyHashResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeysRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeysResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionsResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.RewriteVersionContentChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.RewriteVersionContentChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.StorageFileHeader;
import com.dalralix.dds3.transport.msg.dfs.StorageFileVersion;
import com.dalralix.dds3.transport.msg.dfs.StorageFolder;
import com.dalralix.dds3.transport.msg.dfs.StorageKey;
import com.dalralix.dds4.transport.client.netty.TransportClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

/**
 * The remote storage of the account, kept by the trading server: each call asks it over the
 * client's transport and waits for the answer. A refusal with the storage's error code is a
 * DetailedDataCacheException holding the code, any other refusal or no answer within a minute a
 * DataCacheException. Contents go up and come down in chunks. Folder and file content types travel
 * as the ordinals of RemoteFolderContentType and RemoteFileContentType.
 */
public class RemoteStorageManager implements IRemoteStorageManager {

    /**
     * One minute, used both for the wait on the client being online and for the wait on each
     * answer. Every message of a chunked transfer gets its own waits, so the total time of a
     * transfer grows with its number of chunks.
     */
    private static final long TIMEOUT = TimeUnit.MINUTES.toMillis(1);
    /**
     * The most bytes an uploaded chunk carries.
     */
    private static final int CHUNK_SIZE = 256 * 1024;

    /**
     * Created once and never replaced, so every storage call in this class sends through this one
     * handler.
     */
    private final ICurvesProtocolHandler protocolHandler = new CurvesProtocolHandler();
    /**
     * Volatile so that a value set on one thread is seen by getJStoreSettings on another; it stays
     * null until setJStoreSettings is called.
     */
    private volatile JStoreSettings jstoreSettings;

    public void setTransportClient(TransportClient transportClient) {
        // Connects the handler that request sends every storage message through.
        protocolHandler.connect(transportClient, "the remote storage");
    }

    public void setJStoreSettings(JStoreSettings jstoreSettings) {
        this.jstoreSettings = jstoreSettings;
    }

    /**
     * The folders and then the files in the folder, those at the top of the storage for null.
     */
    @Override
    public List<AbstractRemoteFile> loadChildren(RemoteFolder parent) throws DataCacheException {
        ListLevelRequestMessage request = new ListLevelRequestMessage();
        request.setParentFolderId(parent == null ? null : parent.getId());
        ListLevelResponseMessage response = request(request, ListLevelResponseMessage.class);
        List<AbstractRemoteFile> children = new ArrayList<>();
        // Either slice can be missing from the answer. A missing slice adds nothing instead of
        // failing, so an empty folder gives an empty list.
        if (response.getFoldersSlice() != null) {
            for (StorageFolder folder : response.getFoldersSlice()) {
                // Each child is linked to the caller's parent object itself, so all children of
                // one call share that instance.
                children.add(toFolder(folder, parent));
            }
        }
        if (response.getFilesSlice() != null) {
            for (StorageFileHeader file : response.getFilesSlice()) {
                children.add(toFileHeader(file, parent));
            }
        }
        return children;
    }

    @Override
    public List<AbstractRemoteFile> filterChildren(RemoteFolder parent, String filterMask) {
        throw new UnsupportedOperationException("filterChildren");
    }

    @Override
    public List<RemoteFileHeader> filterChildFileHeaders(RemoteFolder parent, String filterMask) {
        throw new UnsupportedOperationException("filterChildFileHeaders");
    }

    @Override
    public List<RemoteFolder> filterChildFolders(RemoteFolder parent, String filterMask) {
        throw new UnsupportedOperationException("filterChildFolders");
    }

    @Override
    public RemoteFolder createNewFolder(String name, String description, RemoteFolder parentFolder) throws DataCacheException {
        CreateFolderRequestMessage request = new CreateFolderRequestMessage();
        request.setFolderName(name);
        request.setFolderDescription(description);
        request.setParentFolderId(parentFolder == null ? null : parentFolder.getId());
        // The created folder gets the parent object passed in, and a null parent leaves it at the
        // top with a null parent.
        return toFolder(request(request, CreateFolderResponseMessage.class).getCreatedFolder(), parentFolder);
    }

    @Override
    public void deleteFolder(RemoteFolder folder) throws DataCacheException {
        DeleteFolderRequestMessage request = new DeleteFolderRequestMessage();
        request.setFolderId(folder.getId());
        // The answer's content is not used. A refusal or timeout comes out of request as an
        // exception, and otherwise the method simply returns.
        request(request, DeleteFolderResponseMessage.class);
    }

    /**
     * The file with the content as its first version; a file of no content type takes the one the
     * storage gives it.
     */
    @Override
    public RemoteFileHeader createNewRemoteFile(RemoteFolder parent, RemoteFileHeader file, InputStream content)
            throws DataCacheException, IOException {
        CreateFileHeaderChunkedRequestMessage request = new CreateFileHeaderChunkedRequestMessage();
        request.setName(file.getName());
        request.setTitle(file.getTitle());
        request.setDescription(file.getDescription());
        request.setParentFolderId(parent == null ? null : parent.getId());
        // The type is sent as its enum ordinal, so reordering the RemoteFileContentType constants
        // changes the id the storage receives.
        request.setContentTypeId(file.getContentType() == null ? null : Long.valueOf(file.getContentType().ordinal()));
        // The user version of the first version comes from the file's last version when it has
        // one, and is null otherwise.
        request.setUserVersion(file.getLastVersion() == null ? null : file.getLastVersion().getUserVersion());
        // upload sends the content in chunks, and the header is built from the answer to the last
        // chunk.
        return toFileHeader(upload(request, content, CreateFileHeaderChunkedResponseMessage.class).getCreatedFile(), parent);
    }

    @Override
    public List<RemoteVersion> loadVersions(RemoteFileHeader file) throws DataCacheException {
        LoadVersionsRequestMessage request = new LoadVersionsRequestMessage();
        request.setFileHeaderId(file.getId());
        List<RemoteVersion> versions = new ArrayList<>();
        // Each version is linked back to the header object passed in rather than to one from the
        // answer.
        for (StorageFileVersion version : request(request, LoadVersionsResponseMessage.class).getVersions()) {
            versions.add(toVersion(version, file));
        }
        return versions;
    }

    @Override
    public void deleteFileHeader(RemoteFileHeader file) throws DataCacheException {
        DeleteFileHeaderRequestMessage request = new DeleteFileHeaderRequestMessage();
        request.setFileHeaderId(file.getId());
        request(request, DeleteFileHeaderResponseMessage.class);
    }

    @Override
    public RemoteVersion createNewVersion(RemoteFileHeader header, RemoteVersion remoteVersion, InputStream remoteVersionContent)
            throws DataCacheException, IOException {
        CreateVersionChunkedRequestMessage request = new CreateVersionChunkedRequestMessage();
        request.setFileHeaderId(header.getId());
        request.setFileName(remoteVersion.getName());
        request.setUserVersion(remoteVersion.getUserVersion());
        request.setDescription(remoteVersion.getDescription());
        // Uploaded in chunks like a new file, and the new version is parented to the given header.
        return toVersion(upload(request, remoteVersionContent, CreateVersionChunkedResponseMessage.class).getCreatedVersion(), header);
    }

    /**
     * Hands the listener the content chunk by chunk, as the storage sends them.
     */
    @Override
    public void loadVersionContent(RemoteVersion version, IByteArrayListener responseListener) throws DataCacheException, IOException {
        DownloadVersionContentChunkedRequestMessage request = new DownloadVersionContentChunkedRequestMessage();
        request.setVersionId(version.getId());
        DownloadVersionContentChunkedResponseMessage response;
        // Sequence numbers start at 0 and rise by one per request, and the same request object is
        // reused for each chunk.
        long seqNum = 0;
        // Keeps asking for the next chunk until an answer marks itself last. A null flag counts as
        // not last, so the loop ends only on an explicit true or on an exception from request.
        do {
            request.setSeqNum(seqNum++);
            response = request(request, DownloadVersionContentChunkedResponseMessage.class);
            // An answer without content hands nothing to the listener, but the loop still goes on.
            if (response.getContent() != null) {
                responseListener.onByteArray(response.getContent());
            }
        } while (!Boolean.TRUE.equals(response.getLastMessage()));
    }

    @Override
    public void deleteVersion(RemoteVersion remoteVersion) throws DataCacheException {
        DeleteVersionRequestMessage request = new DeleteVersionRequestMessage();
        request.setVersionId(remoteVersion.getId());
        request(request, DeleteVersionResponseMessage.class);
    }

    @Override
    public RemoteFolder saveFolder(RemoteFolder folder, String name, String description) throws DataCacheException {
        EditFolderRequestMessage request = new EditFolderRequestMessage();
        request.setFolderId(folder.getId());
        request.setFolderName(name);
        request.setFolderDescription(description);
        // The updated folder keeps the old object's parent, because the answer is converted with
        // it.
        return toFolder(request(request, EditFolderResponseMessage.class).getUpdatedFolder(), folder.getParent());
    }

    /**
     * @param name the file's new title
     */
    @Override
    public RemoteFileHeader saveFileHeader(RemoteFileHeader header, String name, String description) throws DataCacheException {
        EditFileHeaderRequestMessage request = new EditFileHeaderRequestMessage();
        request.setFileId(header.getId());
        // Only the id, title and description are sent, so the file's name is not part of this
        // edit.
        request.setFileTitle(name);
        request.setFileDescription(description);
        return toFileHeader(request(request, EditFileHeaderResponseMessage.class).getUpdatedFile(), header.getParent());
    }

    @Override
    public RemoteVersion saveVersion(RemoteVersion version, String description, String userVersion) throws DataCacheException {
        EditVersionRequestMessage request = new EditVersionRequestMessage();
        request.setVersionId(version.getId());
        request.setVersionDescription(description);
        request.setUserVersion(userVersion);
        // The updated version keeps the old object's parent header.
        return toVersion(request(request, EditVersionResponseMessage.class).getUpdatedVersion(), version.getParent());
    }

    @Override
    public RemoteFileHeader loadByKeyHash(String keyHash) throws DataCacheException {
        LoadKeyFileHeaderByKeyHashRequestMessage request = new LoadKeyFileHeaderByKeyHashRequestMessage();
        request.setKeyHash(keyHash);
        // Converted with a null parent folder, so the returned header has no parent.
        return toFileHeader(request(request, LoadKeyFileHeaderByKeyHashResponseMessage.class).getFile(), null);
    }

    @Override
    public List<RemoteStorageKey> loadKeys(RemoteFileHeader header) throws DataCacheException {
        LoadKeysRequestMessage request = new LoadKeysRequestMessage();
        request.setFileHeaderId(header.getId());
        List<RemoteStorageKey> keys = new ArrayList<>();
        for (StorageKey key : request(request, LoadKeysResponseMessage.class).getKeys()) {
            // Each key gets the passed header as its owner.
            keys.add(toKey(key, header));
        }
        return keys;
    }

    @Override
    public RemoteStorageKey createNewKey(RemoteStorageKey key, RemoteFileHeader remoteFileHead) throws DataCacheException {
        CreateKeyRequestMessage request = new CreateKeyRequestMessage();
        request.setFileHeaderId(remoteFileHead.getId());
        // withDetails adds the key's fields after the header id is set, and the created key is
        // owned by the given header.
        return toKey(request(withDetails(request, key), CreateKeyResponseMessage.class).getCreatedKey(), remoteFileHead);
    }

    @Override
    public RemoteStorageKey saveKey(RemoteStorageKey key) throws DataCacheException {
        EditKeyRequestMessage request = new EditKeyRequestMessage();
        request.setKeyId(key.getId());
        // The updated key keeps the owner of the key passed in.
        return toKey(request(withDetails(request, key), EditKeyResponseMessage.class).getUpdatedKey(), key.getOwner());
    }

    @Override
    public void deleteKey(RemoteStorageKey remoteKey) throws DataCacheException {
        DeleteKeyRequestMessage request = new DeleteKeyRequestMessage();
        request.setKeyId(remoteKey.getId());
        request(request, DeleteKeyResponseMessage.class);
    }

    /**
     * The version's content replaced by this one.
     */
    @Override
    public RemoteVersion updateVersionContent(RemoteVersion version, InputStream content) throws DataCacheException, IOException {
        RewriteVersionContentChunkedRequestMessage request = new RewriteVersionContentChunkedRequestMessage();
        request.setVersionId(version.getId());
        // The version's current name is sent with the new content, and the result keeps the old
        // version's parent header.
        request.setFileName(version.getName());
        return toVersion(upload(request, content, RewriteVersionContentChunkedResponseMessage.class).getRewrittenVersion(), version.getParent());
    }

    @Override
    public List<RemoteFileHeader> loadKeyedFileHeaders(List<RemoteFileContentType> contentTypes, RemoteFolderContentType rootFolderType) {
        throw new UnsupportedOperationException("loadKeyedFileHeaders");
    }

    @Override
    public List<RemoteFolder> loadSchemas() {
        throw new UnsupportedOperationException("loadSchemas");
    }

    @Override
    public RemoteFolder loadSystemFolder() {
        throw new UnsupportedOperationException("loadSystemFolder");
    }

    @Override
    public CommunityUser loadCommunityUser() throws DataCacheException {
        // Only the user name from the answer is used to build the CommunityUser.
        return new CommunityUser(request(new LoadCommunityUserRequestMessage(), LoadCommunityUserResponseMessage.class).getCommunityUserName());
    }

    @Override
    public JStoreSettings getJStoreSettings() {
        return jstoreSettings;
    }

    /**
     * The storage's answer, asked through the data server's protocol handler once the client is
     * online, waited for as long as an answer: the storage's views restored with the workspace ask
     * while the client still connects.
     */
    private <R extends AbstractDFSMessage> R request(AbstractStorageRequestMessage request, Class<R> responseClass) throws DataCacheException {
        // The check's return value is not used; the call only serves as a wait before sending.
        protocolHandler.isTransportClientOnline(TIMEOUT);
        // A new anonymous handler is built for each call, and it hands back the prepared request
        // whenever it is asked for one.
        return protocolHandler.processMessage(new SingleResponseMessageHandler<AbstractStorageRequestMessage, R, R>() {
            @Override
            public AbstractStorageRequestMessage createRequestMessage() {
                return request;
            }

            @Override
            public R handleResponseMessages(SortedSet<R> messages) {
                // Takes the first of the collected answers and checks it at runtime, through
                // Class.cast, against the class the caller asked for.
                return responseClass.cast(messages.first());
            }
        }, TIMEOUT, null);
    }

    /**
     * Sends the content in chunks of one group, the first without a group id, the others with the
     * one the storage answered; the answer to the last one.
     */
    private <R extends AbstractStorageChunkedContentResponseMessage> R upload(AbstractStorageChunkedContentRequestMessage request,
            InputStream content, Class<R> responseClass) throws DataCacheException, IOException {
        // The whole stream is read into memory first so that the full size can be set before the
        // first chunk. readAllBytes reads to the end of the stream but does not close it.
        byte[] bytes = content.readAllBytes();
        // Set once on the reused request, so every chunk carries the total size.
        request.setNotCompressedFullFileSize((long) bytes.length);
        R response = null;
        long seqNum = 0;
        int offset = 0;
        do {
            request.setSeqNum(seqNum++);
            // The group id comes from the latest answer, so each chunk after the first carries the
            // id returned for the chunk before it.
            request.setChunkGroupId(response == null ? null : response.getChunkGroupId());
            // Math.min clips the last chunk to the bytes left. For example, 614400 bytes go as
            // chunks of 262144, 262144 and 90112 bytes.
            request.setContent(Arrays.copyOfRange(bytes, offset, Math.min(bytes.length, offset + CHUNK_SIZE)));
            offset += CHUNK_SIZE;
            // Offset is compared after adding CHUNK_SIZE. For 614400 bytes the offsets reach
            // 262144, 524288 and then 786432, so only the third chunk is last. Empty content goes
            // as one empty chunk, because 262144 >= 0, and exactly 262144 bytes also go as one
            // chunk.
            request.setLastMessage(offset >= bytes.length);
            // Each chunk waits for its own answer before the next one is sent.
            response = request(request, responseClass);
        } while (!request.isLastMessage());
        // Never null here, because the loop body runs at least once.
        return response;
    }

    /**
     * Copies the key fields shared by the create and edit requests, so both send the same details.
     * Each enum goes as its code, and a null enum or value goes as null.
     */
    private static <M extends AbstractKeyDetailesRequestMessage> M withDetails(M request, RemoteStorageKey key) {
        request.setName(key.getName());
        request.setDescription(key.getDescription());
        // For example, a PUBLIC key is sent as code 1, and RemoteStorageKeyType.fromCode turns 1
        // back into PUBLIC when the key is read.
        request.setKeyType(key.getType() == null ? null : key.getType().getCode());
        request.setExecutionPlace(key.getExecutionPlace() == null ? null : key.getExecutionPlace().getCode());
        request.setExecutionPlatform(key.getExecutionPlatform() == null ? null : key.getExecutionPlatform().getCode());
        request.setDistributionType(key.getDistributionType() == null ? null : key.getDistributionType().getCode());
        request.setValidityFrom(key.getFrom());
        request.setValidityTo(key.getTo());
        request.setSessionCount(key.getSessionCount());
        request.setPrice(key.getPrice());
        request.setCurrency(key.getCurrency());
        return request;
    }

    /**
     * Copies the fields shared by folders, files and versions, turning missing dates into 0.
     */
    private static <F extends AbstractRemoteFile> F fill(F file, AbstractStorageFile from) {
        file.setId(from.getId());
        file.setName(from.getName());
        file.setDescription(from.getDescription());
        file.setCreated(from.getCreated() == null ? 0 : from.getCreated());
        file.setLastModified(from.getLastModified() == null ? 0 : from.getLastModified());
        return file;
    }

    private static RemoteFolder toFolder(StorageFolder from, RemoteFolder parent) {
        RemoteFolder folder = fill(new RemoteFolder(), from);
        folder.setParent(parent);
        if (from.getContentTypeId() != null) {
            // The id indexes RemoteFolderContentType.values(), so an id outside that range throws
            // ArrayIndexOutOfBoundsException.
            folder.setContentType(RemoteFolderContentType.values()[from.getContentTypeId().intValue()]);
        }
        // Missing counts become 0 rather than failing the conversion.
        folder.setSubfilesCount(from.getSubfilesCount() == null ? 0 : from.getSubfilesCount().intValue());
        folder.setSubfoldersCount(from.getSubfoldersCount() == null ? 0 : from.getSubfoldersCount().intValue());
        return folder;
    }

    private static RemoteFileHeader toFileHeader(StorageFileHeader from, RemoteFolder parent) {
        RemoteFileHeader header = fill(new RemoteFileHeader(), from);
        header.setParent(parent);
        header.setTitle(from.getTitle());
        if (from.getContentType() != null) {
            // The file's type arrives as an object whose id indexes
            // RemoteFileContentType.values(); an id of 0, for example, gives the first constant.
            header.setContentType(RemoteFileContentType.values()[from.getContentType().getId().intValue()]);
        }
        header.setVersionsCount(from.getVersionsCount() == null ? 0 : from.getVersionsCount().intValue());
        header.setKeysCount(from.getKeysCount() == null ? 0 : from.getKeysCount().intValue());
        if (from.getLastVersion() != null) {
            // The last version and the key are built with the new header as parent and owner, so
            // they point back to this header.
            header.setLastVersion(toVersion(from.getLastVersion(), header));
        }
        if (from.getKey() != null) {
            header.setKey(toKey(from.getKey(), header));
        }
        return header;
    }

    private static RemoteVersion toVersion(StorageFileVersion from, RemoteFileHeader parent) {
        RemoteVersion version = fill(new RemoteVersion(), from);
        version.setParent(parent);
        version.setVersion(from.getVersion() == null ? 0 : from.getVersion());
        version.setUserVersion(from.getUserVersion());
        version.setSize(from.getSize() == null ? 0 : from.getSize());
        return version;
    }

    private static RemoteStorageKey toKey(StorageKey from, RemoteFileHeader owner) {
        RemoteStorageKey key = new RemoteStorageKey();
        key.setId(from.getId());
        key.setName(from.getName());
        key.setDescription(from.getDescription());
        key.setHash(from.getHash());
        key.setCreated(from.getCreated() == null ? 0 : from.getCreated());
        key.setLastModified(from.getLastModified() == null ? 0 : from.getLastModified());
        // Codes go through fromCode. For the type, RemoteStorageKeyType returns null for any code
        // other than 0 and 1, so an unknown type code leaves the field null instead of failing.
        key.setType(from.getType() == null ? null : RemoteStorageKeyType.fromCode(from.getType()));
        key.setStatus(from.getStatus() == null ? null : RemoteStorageKeyStatus.fromCode(from.getStatus()));
        key.setExecutionPlatform(from.getPlatform() == null ? null : RemoteStorageKeyExecutionPlatform.fromCode(from.getPlatform()));
        key.setExecutionPlace(from.getExecutionPlace() == null ? null : RemoteStorageKeyExecutionPlace.fromCode(from.getExecutionPlace()));
        key.setDistributionType(from.getDistributionType() == null ? null : RemoteStorageKeyDistributionType.fromCode(from.getDistributionType()));
        key.setStatusComment(from.getStatusComment());
        key.setStatusChangeDate(from.getStatusChangeDate());
        key.setFrom(from.getFrom());
        key.setTo(from.getTo());
        key.setSessionCount(from.getSessionCount());
        key.setPrice(from.getPrice());
        key.setCurrency(from.getCurrency());
        // The key counts as used only when its usage count is above 0; a missing count counts as
        // unused.
        key.setUsed(from.getUsageCount() != null && from.getUsageCount() > 0);
        // The owner is the header passed in, which is null for a file loaded by key hash.
        key.setOwner(owner);
        return key;
    }
}
