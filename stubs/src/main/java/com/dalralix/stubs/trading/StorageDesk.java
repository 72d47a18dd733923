/*
 * Stand-in for the remote storage server (a host, not part of this project) that the client asks
 * over the trading server's transport. At its start it reads the folder of the setting "storage"
 * (a folder path, else a class path folder): a folder in it that holds files is a file of the
 * storage, named as that folder, whose versions are those files in the order of their names
 * (numbers), and whose keys.csv holds its permission keys, one a line: "name|hash|type|status|valid
 * from|valid to|trader" (type and status named as RemoteStorageKeyType and RemoteStorageKeyStatus,
 * the dates the start of the first and of the last day in ms since 1970 UTC, empty for none, the
 * trader the login a private key is for); any other folder in it is a folder of the storage. A
 * top folder named as a kind of content (RemoteFolderContentType, e.g. "Strategies") holds that
 * kind, and so do the folders in it;
 * a file there is of the kind of file of that content whose extension its name has. The storage is
 * then kept in memory while the server runs, so the folder is never changed: it lists folders and
 * files, creates, edits and deletes folders, files, versions and keys, takes contents in chunks
 * and sends them in chunks. What the storage forbids (a folder's name twice in a folder, deleting a
 * folder that is not empty or a file's only version, rewriting a version that is not the last, a
 * version's user version twice, unknown ids) is refused with its error code. A key made here
 * waits in the queue, for the trader who made it. A key's hash gives its file only while the key is
 * accepted, today is one of its days and, for a private key, the trader asking is its trader; else
 * the refusal says which of them fails.
 */
package com.dalralix.stubs.trading;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyStatus;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;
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
import com.dalralix.dds3.transport.msg.dfs.DetailedDfsErrorResponseMessage;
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
import com.dalralix.dds3.transport.msg.dfs.FileContentType;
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
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.stubs.http.HttpStandIn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class StorageDesk {

    private static final int CHUNK_SIZE = 256 * 1024;
    private static final String KEYS = "keys.csv";
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** The kinds of file that each kind of folder holds. */
    private static final Map<RemoteFolderContentType, List<RemoteFileContentType>> KINDS = Map.of(
            RemoteFolderContentType.STRATEGIES, List.of(RemoteFileContentType.STRATEGY_BINARY_FILE, RemoteFileContentType.STRATEGY_SOURCE_FILE),
            RemoteFolderContentType.INDICATORS, List.of(RemoteFileContentType.INDICATOR_BINARY_FILE, RemoteFileContentType.INDICATOR_SOURCE_FILE),
            RemoteFolderContentType.PLUGINS, List.of(RemoteFileContentType.PLUGIN_JAR_FILE, RemoteFileContentType.PLUGIN_JFX_FILE,
                    RemoteFileContentType.PLUGIN_SOURCE_FILE),
            RemoteFolderContentType.WORKSPACES, List.of(RemoteFileContentType.WORKSPACE_FILE),
            RemoteFolderContentType.TEMPLATES, List.of(RemoteFileContentType.TEMPLATE_FILE));

    /** A request the storage forbids, with its error code. */
    private static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /**
     * Folders, files, versions, keys and contents live only in these in-memory maps, which are
     * filled once from the local folder at start, so no change made here outlasts the process and
     * nothing is ever written back to that folder, unlike the remote storage server, which keeps
     * what its clients store.
     */
    private final Map<Long, StorageFolder> folders = new LinkedHashMap<>();
    private final Map<Long, StorageFileHeader> files = new LinkedHashMap<>();
    private final Map<Long, StorageFileVersion> versions = new LinkedHashMap<>();
    private final Map<Long, StorageKey> keys = new LinkedHashMap<>();
    /** The trader each key is for. */
    private final Map<Long, String> traders = new HashMap<>();
    /** The folder of each folder and file (none at the top), the file of each version and key. */
    private final Map<Long, Long> parents = new HashMap<>();
    private final Map<Long, byte[]> contents = new HashMap<>();
    /** The content of the uploads whose chunks are still coming, by chunk group id. */
    private final Map<Long, ByteArrayOutputStream> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId;

    StorageDesk(String folder) throws IOException {
        Path root = HttpStandIn.locate(folder);
        if (root == null) {
            throw new IOException("No storage folder " + folder);
        }
        load(root, null);
    }

    private void load(Path directory, StorageFolder parent) throws IOException {
        Long parentId = parent == null ? null : parent.getId();
        for (Path entry : list(directory)) {
            if (!Files.isDirectory(entry)) {
                continue;
            }
            String name = entry.getFileName().toString();
            long modified = Files.getLastModifiedTime(entry).toMillis();
            List<Path> versionFiles = list(entry).stream().filter(path -> Files.isRegularFile(path) && !path.endsWith(KEYS))
                    .collect(Collectors.toList());
            if (versionFiles.isEmpty()) {
                load(entry, addFolder(parentId, name, "", parent == null ? typeOf(name) : parent.getContentTypeId(), modified));
                continue;
            }
            StorageFileHeader file = addFile(parentId, name, name, "", kindOf(parent, name), modified);
            for (Path version : versionFiles) {
                addVersion(file.getId(), name, "", version.getFileName().toString(), Files.readAllBytes(version),
                        Files.getLastModifiedTime(version).toMillis());
            }
            if (Files.isRegularFile(entry.resolve(KEYS))) {
                for (String line : HttpStandIn.lines(entry.resolve(KEYS).toString())) {
                    String[] fields = line.split("\\|", 7);
                    if (fields.length < 7) {
                        throw new IllegalArgumentException("Bad key line: " + line);
                    }
                    StorageKey key = addKey(file.getId(), fields[6].trim(), RemoteStorageKeyStatus.valueOf(fields[3].trim()), modified);
                    key.setName(fields[0].trim());
                    key.setHash(fields[1].trim());
                    key.setType(RemoteStorageKeyType.valueOf(fields[2].trim()).getCode());
                    key.setFrom(fields[4].trim().isEmpty() ? null : Long.valueOf(fields[4].trim()));
                    key.setTo(fields[5].trim().isEmpty() ? null : Long.valueOf(fields[5].trim()));
                }
            }
        }
    }

    private static List<Path> list(Path directory) throws IOException {
        try (Stream<Path> entries = Files.list(directory)) {
            return entries.sorted().collect(Collectors.toList());
        }
    }

    /**
     * The answer to the request, a DetailedDfsErrorResponseMessage with the error code when the
     * storage forbids it.
     */
    synchronized ProtocolMessage answer(String login, AbstractStorageRequestMessage request) {
        try {
            return serve(login, request);
        } catch (Refused e) {
            DetailedDfsErrorResponseMessage error = new DetailedDfsErrorResponseMessage();
            error.setReason(e.getMessage());
            error.setDetails(e.code);
            return error;
        }
    }

    private ProtocolMessage serve(String login, AbstractStorageRequestMessage request) {
        long now = System.currentTimeMillis();
        if (request instanceof ListLevelRequestMessage) {
            Long parent = ((ListLevelRequestMessage) request).getParentFolderId();
            if (parent != null) {
                folder(parent);
            }
            ListLevelResponseMessage response = new ListLevelResponseMessage();
            response.setFoldersSlice(children(folders, parent).stream().map(this::folderCopy).collect(Collectors.toList()));
            response.setFilesSlice(children(files, parent).stream().map(this::fileCopy).collect(Collectors.toList()));
            return response;
        } else if (request instanceof CreateFolderRequestMessage) {
            CreateFolderRequestMessage create = (CreateFolderRequestMessage) request;
            Long parent = create.getParentFolderId();
            Long type = parent == null ? typeOf(create.getFolderName()) : folder(parent).getContentTypeId();
            checkFolderName(parent, create.getFolderName(), null);
            CreateFolderResponseMessage response = new CreateFolderResponseMessage();
            response.setCreatedFolder(folderCopy(addFolder(parent, create.getFolderName(), create.getFolderDescription(), type, now)));
            return response;
        } else if (request instanceof EditFolderRequestMessage) {
            EditFolderRequestMessage edit = (EditFolderRequestMessage) request;
            StorageFolder folder = folder(edit.getFolderId());
            checkFolderName(parents.get(folder.getId()), edit.getFolderName(), folder.getId());
            folder.setName(edit.getFolderName());
            folder.setDescription(edit.getFolderDescription());
            folder.setLastModified(now);
            EditFolderResponseMessage response = new EditFolderResponseMessage();
            response.setUpdatedFolder(folderCopy(folder));
            return response;
        } else if (request instanceof DeleteFolderRequestMessage) {
            StorageFolder folder = folder(((DeleteFolderRequestMessage) request).getFolderId());
            if (!children(folders, folder.getId()).isEmpty()) {
                throw new Refused("STS_DEL_FOLDER_WITH_SUBFOLDERS", "The folder " + folder.getName() + " holds folders");
            }
            if (!children(files, folder.getId()).isEmpty()) {
                throw new Refused("STS_DEL_FOLDER_WITH_CONTENT", "The folder " + folder.getName() + " holds files");
            }
            remove(folders, folder.getId());
            return new DeleteFolderResponseMessage();
        } else if (request instanceof CreateFileHeaderChunkedRequestMessage) {
            CreateFileHeaderChunkedRequestMessage create = (CreateFileHeaderChunkedRequestMessage) request;
            CreateFileHeaderChunkedResponseMessage response = new CreateFileHeaderChunkedResponseMessage();
            byte[] content = collect(create, response);
            if (content != null) {
                Long parent = create.getParentFolderId();
                RemoteFileContentType kind = create.getContentTypeId() != null ? RemoteFileContentType.values()[create.getContentTypeId().intValue()]
                        : kindOf(parent == null ? null : folder(parent), create.getName());
                StorageFileHeader file = addFile(parent, create.getName(), create.getTitle() != null ? create.getTitle() : create.getName(),
                        create.getDescription(), kind, now);
                addVersion(file.getId(), create.getName(), create.getDescription(), create.getUserVersion(), content, now);
                response.setCreatedFile(fileCopy(file));
            }
            return response;
        } else if (request instanceof EditFileHeaderRequestMessage) {
            EditFileHeaderRequestMessage edit = (EditFileHeaderRequestMessage) request;
            StorageFileHeader file = file(edit.getFileId());
            file.setTitle(edit.getFileTitle());
            file.setDescription(edit.getFileDescription());
            file.setLastModified(now);
            EditFileHeaderResponseMessage response = new EditFileHeaderResponseMessage();
            response.setUpdatedFile(fileCopy(file));
            return response;
        } else if (request instanceof DeleteFileHeaderRequestMessage) {
            Long id = file(((DeleteFileHeaderRequestMessage) request).getFileHeaderId()).getId();
            children(versions, id).forEach(version -> remove(versions, version.getId()));
            children(keys, id).forEach(key -> remove(keys, key.getId()));
            remove(files, id);
            return new DeleteFileHeaderResponseMessage();
        } else if (request instanceof LoadVersionsRequestMessage) {
            LoadVersionsResponseMessage response = new LoadVersionsResponseMessage();
            for (StorageFileVersion version : children(versions, file(((LoadVersionsRequestMessage) request).getFileHeaderId()).getId())) {
                response.getVersions().add(new StorageFileVersion(version));
            }
            return response;
        } else if (request instanceof CreateVersionChunkedRequestMessage) {
            CreateVersionChunkedRequestMessage create = (CreateVersionChunkedRequestMessage) request;
            CreateVersionChunkedResponseMessage response = new CreateVersionChunkedResponseMessage();
            byte[] content = collect(create, response);
            if (content != null) {
                StorageFileHeader file = file(create.getFileHeaderId());
                response.setCreatedVersion(new StorageFileVersion(addVersion(file.getId(), create.getFileName() != null ? create.getFileName()
                        : file.getName(), create.getDescription(), create.getUserVersion(), content, now)));
            }
            return response;
        } else if (request instanceof RewriteVersionContentChunkedRequestMessage) {
            RewriteVersionContentChunkedRequestMessage rewrite = (RewriteVersionContentChunkedRequestMessage) request;
            RewriteVersionContentChunkedResponseMessage response = new RewriteVersionContentChunkedResponseMessage();
            byte[] content = collect(rewrite, response);
            if (content != null) {
                StorageFileVersion version = version(rewrite.getVersionId());
                List<StorageFileVersion> all = children(versions, parents.get(version.getId()));
                if (all.get(all.size() - 1) != version) {
                    throw new Refused("STS_CONTENT_VERSION_NOT_LAST", "Only the last version of a file can be rewritten");
                }
                contents.put(version.getId(), content);
                version.setSize((long) content.length);
                version.setLastModified(now);
                response.setRewrittenVersion(new StorageFileVersion(version));
            }
            return response;
        } else if (request instanceof DownloadVersionContentChunkedRequestMessage) {
            DownloadVersionContentChunkedRequestMessage download = (DownloadVersionContentChunkedRequestMessage) request;
            byte[] content = contents.get(version(download.getVersionId()).getId());
            int from = (int) Math.min(content.length, (download.getSeqNum() == null ? 0 : download.getSeqNum()) * CHUNK_SIZE);
            int to = Math.min(content.length, from + CHUNK_SIZE);
            DownloadVersionContentChunkedResponseMessage response = new DownloadVersionContentChunkedResponseMessage();
            response.setContent(Arrays.copyOfRange(content, from, to));
            response.setLastMessage(to == content.length);
            return response;
        } else if (request instanceof EditVersionRequestMessage) {
            EditVersionRequestMessage edit = (EditVersionRequestMessage) request;
            StorageFileVersion version = version(edit.getVersionId());
            checkUserVersion(parents.get(version.getId()), edit.getUserVersion(), version.getId());
            version.setDescription(edit.getVersionDescription());
            version.setUserVersion(edit.getUserVersion());
            version.setLastModified(now);
            EditVersionResponseMessage response = new EditVersionResponseMessage();
            response.setUpdatedVersion(new StorageFileVersion(version));
            return response;
        } else if (request instanceof DeleteVersionRequestMessage) {
            StorageFileVersion version = version(((DeleteVersionRequestMessage) request).getVersionId());
            if (children(versions, parents.get(version.getId())).size() == 1) {
                throw new Refused("STS_CONTENT_VERSION_LAST", "The only version of a file cannot be deleted");
            }
            remove(versions, version.getId());
            return new DeleteVersionResponseMessage();
        } else if (request instanceof LoadKeysRequestMessage) {
            LoadKeysResponseMessage response = new LoadKeysResponseMessage();
            for (StorageKey key : children(keys, file(((LoadKeysRequestMessage) request).getFileHeaderId()).getId())) {
                response.getKeys().add(new StorageKey(key));
            }
            return response;
        } else if (request instanceof CreateKeyRequestMessage) {
            Long fileId = file(((CreateKeyRequestMessage) request).getFileHeaderId()).getId();
            StorageKey key = addKey(fileId, login, RemoteStorageKeyStatus.IN_QUEUE, now);
            setDetails(key, fileId, (CreateKeyRequestMessage) request, now);
            CreateKeyResponseMessage response = new CreateKeyResponseMessage();
            response.setCreatedKey(new StorageKey(key));
            return response;
        } else if (request instanceof EditKeyRequestMessage) {
            StorageKey key = key(((EditKeyRequestMessage) request).getKeyId());
            setDetails(key, parents.get(key.getId()), (EditKeyRequestMessage) request, now);
            EditKeyResponseMessage response = new EditKeyResponseMessage();
            response.setUpdatedKey(new StorageKey(key));
            return response;
        } else if (request instanceof DeleteKeyRequestMessage) {
            remove(keys, key(((DeleteKeyRequestMessage) request).getKeyId()).getId());
            return new DeleteKeyResponseMessage();
        } else if (request instanceof LoadKeyFileHeaderByKeyHashRequestMessage) {
            String hash = ((LoadKeyFileHeaderByKeyHashRequestMessage) request).getKeyHash();
            StorageKey key = keys.values().stream().filter(k -> k.getHash().equals(hash)).findFirst()
                    .orElseThrow(() -> new Refused("STS_KEY_HASH_DOESNT_EXISTS", "No key has the hash " + hash));
            if (key.getStatus() != RemoteStorageKeyStatus.ACCEPTED.getCode()) {
                throw new Refused("STS_KEY_IS_NOT_ACCEPTED", "The key " + key.getName() + " is not accepted");
            }
            if (key.getFrom() != null && now < key.getFrom() || key.getTo() != null && now >= key.getTo() + DAY) {
                throw new Refused("STS_KEY_WRONG_DATE", "The key " + key.getName() + " is not valid today");
            }
            if (Objects.equals(key.getType(), RemoteStorageKeyType.PRIVATE.getCode()) && !login.equals(traders.get(key.getId()))) {
                throw new Refused("STS_KEY_WRONG_TRADER", "The key " + key.getName() + " is for another trader");
            }
            LoadKeyFileHeaderByKeyHashResponseMessage response = new LoadKeyFileHeaderByKeyHashResponseMessage();
            response.setFile(fileCopy(files.get(parents.get(key.getId()))));
            return response;
        } else if (request instanceof LoadCommunityUserRequestMessage) {
            LoadCommunityUserResponseMessage response = new LoadCommunityUserResponseMessage();
            response.setCommunityUserName(login);
            return response;
        }
        ErrorResponseMessage error = new ErrorResponseMessage();
        error.setReason("Not served by this server: " + request.getClass().getSimpleName());
        return error;
    }

    /**
     * Adds the chunk to the content of its group, a new group for a chunk of none, whose id the
     * answer takes; with the last chunk the whole content, else null.
     */
    private byte[] collect(AbstractStorageChunkedContentRequestMessage chunk, AbstractStorageChunkedContentResponseMessage response) {
        Long group = chunk.getChunkGroupId() != null ? chunk.getChunkGroupId() : ++lastId;
        ByteArrayOutputStream content = uploads.computeIfAbsent(group, g -> new ByteArrayOutputStream());
        if (chunk.getContent() != null) {
            content.writeBytes(chunk.getContent());
        }
        response.setChunkGroupId(group);
        if (!chunk.isLastMessage()) {
            return null;
        }
        uploads.remove(group);
        return content.toByteArray();
    }

    private StorageFolder addFolder(Long parent, String name, String description, Long type, long time) {
        StorageFolder folder = add(new StorageFolder(), folders, parent, name, description, time);
        folder.setContentTypeId(type);
        return folder;
    }

    private StorageFileHeader addFile(Long parent, String name, String title, String description, RemoteFileContentType kind, long time) {
        StorageFileHeader file = add(new StorageFileHeader(), files, parent, name, description, time);
        file.setTitle(title);
        FileContentType type = new FileContentType();
        type.setId((long) kind.ordinal());
        type.setCode(kind.name());
        type.setExtension(kind.getExtension());
        file.setContentType(type);
        return file;
    }

    /**
     * The version after the file's last one.
     */
    private StorageFileVersion addVersion(Long file, String name, String description, String userVersion, byte[] content, long time) {
        checkUserVersion(file, userVersion, null);
        List<StorageFileVersion> all = children(versions, file);
        StorageFileVersion version = add(new StorageFileVersion(), versions, file, name, description, time);
        version.setVersion(all.isEmpty() ? 1 : all.get(all.size() - 1).getVersion() + 1);
        version.setUserVersion(userVersion);
        version.setSize((long) content.length);
        contents.put(version.getId(), content);
        return version;
    }

    /**
     * A key of the file with a new hash, for the trader.
     */
    private StorageKey addKey(Long file, String trader, RemoteStorageKeyStatus status, long time) {
        StorageKey key = new StorageKey();
        key.setId(++lastId);
        key.setHash(String.format("%032x", new BigInteger(128, random)));
        key.setCreated(time);
        key.setLastModified(time);
        key.setStatus(status.getCode());
        key.setStatusChangeDate(time);
        key.setUsageCount(0L);
        keys.put(key.getId(), key);
        parents.put(key.getId(), file);
        traders.put(key.getId(), trader);
        return key;
    }

    private <F extends AbstractStorageFile> F add(F item, Map<Long, F> items, Long parent, String name, String description, long time) {
        item.setId(++lastId);
        item.setName(name);
        item.setDescription(description);
        item.setCreated(time);
        item.setLastModified(time);
        items.put(item.getId(), item);
        parents.put(item.getId(), parent);
        return item;
    }

    private void remove(Map<Long, ?> items, Long id) {
        items.remove(id);
        parents.remove(id);
        contents.remove(id);
        traders.remove(id);
    }

    private static void setDetails(StorageKey key, Long file, AbstractKeyDetailesRequestMessage details, long time) {
        key.setName(details.getName());
        key.setDescription(details.getDescription());
        key.setType(details.getKeyType());
        key.setExecutionPlace(details.getExecutionPlace());
        key.setPlatform(details.getExecutionPlatform());
        key.setDistributionType(details.getDistributionType());
        key.setFrom(details.getValidityFrom());
        key.setTo(details.getValidityTo());
        key.setSessionCount(details.getSessionCount());
        key.setPrice(details.getPrice());
        key.setCurrency(details.getCurrency());
        key.setLastModified(time);
    }

    /**
     * The items whose parent is the one given (null for the top), in the order they were added.
     */
    private <F> List<F> children(Map<Long, F> items, Long parent) {
        return items.entrySet().stream().filter(entry -> Objects.equals(parents.get(entry.getKey()), parent)).map(Map.Entry::getValue)
                .collect(Collectors.toList());
    }

    private StorageFolder folderCopy(StorageFolder folder) {
        StorageFolder copy = new StorageFolder(folder);
        copy.setSubfoldersCount((long) children(folders, folder.getId()).size());
        copy.setSubfilesCount((long) children(files, folder.getId()).size());
        return copy;
    }

    private StorageFileHeader fileCopy(StorageFileHeader file) {
        StorageFileHeader copy = new StorageFileHeader(file);
        List<StorageFileVersion> all = children(versions, file.getId());
        copy.setVersionsCount((long) all.size());
        copy.setKeysCount((long) children(keys, file.getId()).size());
        copy.setLastVersion(new StorageFileVersion(all.get(all.size() - 1)));
        return copy;
    }

    private void checkFolderName(Long parent, String name, Long id) {
        for (StorageFolder folder : children(folders, parent)) {
            if (folder.getName().equalsIgnoreCase(name) && !folder.getId().equals(id)) {
                throw new Refused("STS_FOLDER_NAME_EXISTS", "A folder " + name + " is there already");
            }
        }
    }

    private void checkUserVersion(Long file, String userVersion, Long id) {
        for (StorageFileVersion version : children(versions, file)) {
            if (Objects.equals(version.getUserVersion(), userVersion) && !version.getId().equals(id)) {
                throw new Refused("STS_CONTENT_VERSION_USER_VERSION_DUPL", "The file has a version " + userVersion + " already");
            }
        }
    }

    private StorageFolder folder(Long id) {
        return find(folders, id, "STS_FOLDER_DOESNT_EXIST", "folder");
    }

    private StorageFileHeader file(Long id) {
        return find(files, id, "STS_CONTENT_DOESNT_EXIST", "file");
    }

    private StorageFileVersion version(Long id) {
        return find(versions, id, "STS_CONTENT_VERSION_DOESNT_EXIST", "version");
    }

    private StorageKey key(Long id) {
        return find(keys, id, "STS_KEY_DOESNT_EXIST", "key");
    }

    private static <F> F find(Map<Long, F> items, Long id, String code, String what) {
        F item = id == null ? null : items.get(id);
        if (item == null) {
            throw new Refused(code, "No " + what + " " + id);
        }
        return item;
    }

    /**
     * The kind of content of a top folder of the name: the ordinal of RemoteFolderContentType; null
     * for none.
     */
    private static Long typeOf(String folderName) {
        for (RemoteFolderContentType type : RemoteFolderContentType.values()) {
            if (type.name().equalsIgnoreCase(folderName)) {
                return (long) type.ordinal();
            }
        }
        return null;
    }

    /**
     * The kind of file of the folder's content whose extension the name has; any file else.
     */
    private static RemoteFileContentType kindOf(StorageFolder folder, String name) {
        if (folder != null && folder.getContentTypeId() != null) {
            for (RemoteFileContentType kind : KINDS.get(RemoteFolderContentType.values()[folder.getContentTypeId().intValue()])) {
                if (name.toLowerCase().endsWith("." + kind.getExtension())) {
                    return kind;
                }
            }
        }
        return RemoteFileContentType.ANY_FILE;
    }
}
