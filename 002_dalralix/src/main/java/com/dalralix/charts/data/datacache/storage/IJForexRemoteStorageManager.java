/*
 * Declares the storage actions the user interface calls: fetching a remote file's bytes to a
 * listener or into a local file, saving an object as a remote file, and loading one back. Saving
 * turns the object into bytes through an IToByteArrayInputStreamParser fed with the given
 * parameter, and loading turns bytes back into an object through an IFromByteArrayParser. The save
 * and load overloads that take an ICallBackableWithError report to it. loadRemoteFile returns the
 * object itself and can fail with a TimeoutException. Some save overloads take both a selected
 * file and a new one.
 */
package com.dalralix.charts.data.datacache.storage;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * User-facing operations on the remote storage: download to a local file, save and load remote files.
 */
public interface IJForexRemoteStorageManager {

    File downloadRemoteFileAndSaveToLocal(Component parent, AbstractRemoteFile remoteFile);

    /**
     * Takes the same listener type that RemoteStorageManager.loadVersionContent feeds one chunk at
     * a time.
     */
    void downloadRemoteFile(AbstractRemoteFile remoteFile, IRemoteStorageManager.IByteArrayListener byteArrayListener);

    String getDefaultPathForFilesType(List<RemoteFileContentType> types);

    String getDefaultPathForFileType(RemoteFileContentType type);

    <T> void saveRemoteFileAsynch(Window parentWindow, AbstractRemoteFile remoteFile, T parserParameter,
            IToByteArrayInputStreamParser<T> parser, ICallBackableWithError<AbstractRemoteFile> callbacker);

    <T> void saveRemoteFileAsynch(Window parentWindow, AbstractRemoteFile selectedRemoteFile, AbstractRemoteFile newRemoteFile,
            T parserParameter, IToByteArrayInputStreamParser<T> parser, ICallBackableWithError<AbstractRemoteFile> callbacker);

    <T> void saveRemoteFileAsynch(Window parentWindow, AbstractRemoteFile selectedRemoteFile, AbstractRemoteFile newRemoteFile,
            T parserParameter, IToByteArrayInputStreamParser<T> parser);

    <T> void saveRemoteFileAsynch(Window parentWindow, AbstractRemoteFile remoteFile, T parserParameter,
            IToByteArrayInputStreamParser<T> parser);

    <T> void loadRemoteFileAsynch(Window parentWindow, AbstractRemoteFile remoteFile, IFromByteArrayParser<T> parser,
            ICallBackableWithError<T> callbacker);

    <T> T loadRemoteFile(Window parentWindow, AbstractRemoteFile remoteFile, IFromByteArrayParser<T> parser) throws TimeoutException;

    JStoreSettings getJStoreSettings();
}
