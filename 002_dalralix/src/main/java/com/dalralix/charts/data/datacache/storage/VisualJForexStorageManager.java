/*
 * Exposes a strategy catalogue, fetched through ComponentDownloaderUtils as JSON arrays, as a
 * folder tree for the remote storage interface. A null parent yields two fixed root folders. The
 * My Strategies root lists the user's own strategies as files, and the Other Strategies root lists
 * subcategories as folders. Any other folder is treated as a subcategory whose id selects the
 * strategies to list. Two helpers turn the JSON records into RemoteFolder and VJFFile objects,
 * logging and skipping records they cannot read. The class keeps no state between calls, so each
 * listing is fetched again.
 */
package com.dalralix.charts.data.datacache.storage;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.JFException;
import com.dalralix.api.impl.util.ComponentDownloaderUtils;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.CommunityUser;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import org.json.JSONArray;
import org.json.JSONObject;
import com.dalralix.ui.components.optionpane.CommonOptionPane;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VisualJForexStorageManager implements IRemoteStorageManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(VisualJForexStorageManager.class);

    /**
     * JSON keys read from each catalogue record. Every key except HAS_VFS must be present, or the
     * record is skipped.
     */
    private static final String ID = "id";
    private static final String NAME = "Name";
    private static final String IS_RFA = "RFA";
    private static final String MODIFY_DATE = "ModifyDate";
    private static final String NUM_PRODUCTS = "numProducts";
    private static final String ACCESS_TYPE = "accessType";
    private static final String PUBLISHER = "publisherName";
    private static final String HAS_VFS = "hasVfs";
    /**
     * Fixed ids and names for the two root folders. loadChildren recognises a root only when both
     * name and id match.
     */
    private static final Long MY_STRATEGIES_ID = 1L;
    private static final String MY_STRATEGIES = "My Strategies";
    private static final Long OTHER_STRATEGIES_ID = 2L;
    private static final String OTHER_STRATEGIES = "Other Strategies";
    
    /**
     * Builds a new list on every call. A fetch failure shows an error dialog with no parent
     * component and is rethrown as DataCacheException, while individual bad records only drop out
     * of the list.
     */
    @Override
    public List<AbstractRemoteFile> loadChildren(RemoteFolder parent) throws DataCacheException {
        List<AbstractRemoteFile> list = new ArrayList<AbstractRemoteFile>();
        if(parent == null) {
            RemoteFolder myStrategies = new RemoteFolder();
            myStrategies.setName(MY_STRATEGIES);
            myStrategies.setId(MY_STRATEGIES_ID);
            // Each root gets one count of the kind it holds: a subfile for My Strategies, whose
            // children are files, and a subfolder for Other Strategies, whose children are
            // folders.
            myStrategies.incSubfilesCount();
            list.add(myStrategies);
            RemoteFolder otherStrategies = new RemoteFolder();
            otherStrategies.setName(OTHER_STRATEGIES);
            otherStrategies.setId(OTHER_STRATEGIES_ID);
            otherStrategies.incSubfoldersCount();
            list.add(otherStrategies);
            
            return list;
        }
        
        JSONArray arr;
        try {
            // Both name and id must match, so a folder that shares only one of them with a root
            // goes to the subcategory branch.
            if(MY_STRATEGIES.equals(parent.getName()) && MY_STRATEGIES_ID.equals(parent.getId())) {
                arr = ComponentDownloaderUtils.getStrategiesList();
                extractFiles(list, arr, IDownloadableStrategy.ComponentType.BLOCK_OWN_STRATEGY);
            } else if(OTHER_STRATEGIES.equals(parent.getName()) && OTHER_STRATEGIES_ID.equals(parent.getId())) {
                arr = ComponentDownloaderUtils.getSubcategories();
                extractFolders(list, arr);
            } else {
                // Subcategory folders get their ids in extractFolders, so this is the catalogue id
                // parsed there.
                arr = ComponentDownloaderUtils.getStrategiesBySubcategory(parent.getId());
                extractFiles(list, arr, IDownloadableStrategy.ComponentType.BLOCK_STRATEGY);
            }
        } catch (JFException e) {
            CommonOptionPane.showErrorMessage(null, e.getMessage());
            throw new DataCacheException(e);
        }
        
        return list;
    }
    
    /**
     * Builds one folder per JSON record, labelled with its product count; for example, name Trend
     * with numProducts 12 becomes Trend(12) with a subfile count of 12. The id arrives as a string
     * and is parsed to Long. A non-numeric id or a missing key throws, and that record is logged
     * and skipped while the loop continues.
     */
    private void extractFolders(List<AbstractRemoteFile> target, JSONArray source) {
        JSONObject rec;
        for(int i = 0; i < source.length(); i++) {
            try {
                rec = source.getJSONObject(i);
                RemoteFolder folder = new RemoteFolder();
                Integer numProducts = rec.getInt(NUM_PRODUCTS);
                folder.setName(rec.getString(NAME) + "(" + numProducts.toString() + ")");
                folder.setId(Long.valueOf(rec.getString(ID)));
                folder.setSubfilesCount(numProducts);
                
                target.add(folder);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }
    
    /**
     * Builds one VJFFile per record, tagged with the given component type, which separates the
     * user's own strategies from subcategory ones. Every file is typed as a strategy binary and
     * gets an empty RemoteVersion as its last version. A missing required key or an unparsable
     * number drops only that record.
     */
    private void extractFiles(List<AbstractRemoteFile> target, JSONArray source, IDownloadableStrategy.ComponentType componentType) {
        JSONObject rec;
        for(int i = 0; i < source.length(); i++) {
            try {
                rec = source.getJSONObject(i);
                VJFFile file = new VJFFile();
                file.setId(Long.valueOf(rec.getString(ID)));
                file.setTitle(rec.getString(NAME));
                file.setName(rec.getString(NAME));
                // The date string goes through BigDecimal and longValue, so fractional or exponent
                // forms are accepted and truncated, e.g. 1500.9 gives 1500. Creation and
                // modification times are both set from this one value.
                file.setCreated(new BigDecimal(rec.getString(MODIFY_DATE)).longValue());
                file.setLastModified(new BigDecimal(rec.getString(MODIFY_DATE)).longValue());
                file.setContentType(RemoteFileContentType.STRATEGY_BINARY_FILE);
                file.setLastVersion(new RemoteVersion());
                file.setRequiredFullAcces(rec.getBoolean(IS_RFA));
                file.setComponentType(componentType);
                file.setAccessType(rec.getString(ACCESS_TYPE));
                file.setPublisher(rec.getString(PUBLISHER));

                // hasVfs is optional: when the key is absent it stays false, unlike the other
                // keys, which throw when missing.
                boolean hasVfs = false;
                if (rec.has(HAS_VFS)){
                    hasVfs = rec.getBoolean(HAS_VFS);
                }
                file.setHasVfs(hasVfs);

                target.add(file);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    @Override
    public RemoteFolder createNewFolder(String folderName, String folderDescription, RemoteFolder parentFolder) throws DataCacheException {
        return null;
    }

    @Override
    public void deleteFolder(RemoteFolder remoteFolder) throws DataCacheException {
    }

    @Override
    public List<RemoteVersion> loadVersions(RemoteFileHeader remoteFile) throws DataCacheException {
        return null;
    }

    @Override
    public void deleteFileHeader(RemoteFileHeader remoteFile) throws DataCacheException {
    }

    @Override
    public void deleteVersion(RemoteVersion remoteVersion) throws DataCacheException {
    }

    @Override
    public RemoteFolder saveFolder(RemoteFolder remoteFolder, String newName, String newDescription) throws DataCacheException {
        return null;
    }

    @Override
    public RemoteFileHeader saveFileHeader(RemoteFileHeader remoteFileHeader, String newTitle, String newDescription) throws DataCacheException {
        return null;
    }

    @Override
    public RemoteVersion saveVersion(RemoteVersion remoteVersion, String newDescription, String newUserVersion) throws DataCacheException {
        return null;
    }

    @Override
    public RemoteFileHeader loadByKeyHash(String keyHash) throws DataCacheException {
        return null;
    }

    @Override
    public List<RemoteStorageKey> loadKeys(RemoteFileHeader remoteFile) throws DataCacheException {
        return null;
    }

    @Override
    public RemoteStorageKey createNewKey(RemoteStorageKey key, RemoteFileHeader remoteFile) throws DataCacheException {
        return null;
    }

    @Override
    public RemoteStorageKey saveKey(RemoteStorageKey key) throws DataCacheException {
        return null;
    }

    @Override
    public void deleteKey(RemoteStorageKey key) throws DataCacheException {
    }

    @Override
    public List<RemoteFileHeader> loadKeyedFileHeaders(List<RemoteFileContentType> fileContentTypes, RemoteFolderContentType folderContentType) throws DataCacheException {
        return null;
    }

    @Override
    public List<RemoteFolder> loadSchemas() throws DataCacheException {
        return null;
    }

    @Override
    public List<AbstractRemoteFile> filterChildren(RemoteFolder parent, String filterMask) throws DataCacheException {
        return null;
    }

    @Override
    public List<RemoteFileHeader> filterChildFileHeaders(RemoteFolder parent, String filterMask) throws DataCacheException {
        return null;
    }

    @Override
    public List<RemoteFolder> filterChildFolders(RemoteFolder parent, String filterMask) throws DataCacheException {
        return null;
    }

    @Override
    public RemoteFolder loadSystemFolder() throws DataCacheException {
        return null;
    }

    @Override
    public CommunityUser loadCommunityUser() throws DataCacheException {
        return null;
    }

    @Override
    public RemoteFileHeader createNewRemoteFile(RemoteFolder parentFolder, RemoteFileHeader fileHeader, InputStream versionContentInputStream) throws DataCacheException, IOException {
        return null;
    }

    @Override
    public RemoteVersion createNewVersion(RemoteFileHeader remoteFile, RemoteVersion remoteVersion, InputStream versionContentInputStream) throws DataCacheException, IOException {
        return null;
    }

    @Override
    public RemoteVersion updateVersionContent(RemoteVersion version, InputStream versionContentInputStream) throws DataCacheException, IOException {
        return null;
    }

    @Override
    public void loadVersionContent(RemoteVersion remoteVersion, IByteArrayListener byteArrayListener) throws DataCacheException {
    }

    @Override
    public JStoreSettings getJStoreSettings() {
        return null;
    }

}
