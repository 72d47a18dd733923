/*
 * Each public operation wraps one remote storage manager call in a RemoteCall and passes it to
 * execute. execute signals the progress listener, runs the call in a SwingWorker, and in done
 * reports the value or the unwrapped failure to the callback. downloadVersion collects all content
 * chunks in the background and replays them on the event thread after the download has finished.
 * The parent component and the settings are used only by handleError, which tells the user what
 * went wrong.
 */
package com.dalralix.dds2.greed.gui.storage;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.charts.utils.helper.LocalizedMessageHelper;
import com.dalralix.dds2.greed.gui.component.lazytree.ILazyLoadingProgressListener;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackable;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreValidation;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs remote storage calls off the event thread and hands their results to callbacks on it. A
 * failure goes to the callback's handleException when it has one, else to handleError, which shows
 * it to the user.
 */
public class RemoteStorageSwingExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteStorageSwingExecutor.class);

    /**
     * One remote storage call.
     */
    public interface RemoteCall<T> {
        T call() throws Exception;
    }

    /**
     * Receives loadingStarted once per execute and loadingFinished once in done, on success and on
     * failure alike, so the two calls stay paired.
     */
    private final ILazyLoadingProgressListener progressListener;
    private final IRemoteStorageManager remoteStorageManager;
    /**
     * Owner of the error dialogs that handleError shows.
     */
    private final Component parent;
    private final JStoreSettings jstoreSettings;

    public RemoteStorageSwingExecutor(ILazyLoadingProgressListener progressListener, IRemoteStorageManager remoteStorageManager,
            Component parent, JStoreSettings jstoreSettings) {
        this.progressListener = progressListener;
        this.remoteStorageManager = remoteStorageManager;
        this.parent = parent;
        this.jstoreSettings = jstoreSettings;
    }

    public IRemoteStorageManager getRemoteStorageManager() {
        return remoteStorageManager;
    }

    /**
     * Runs the call in the background; callBack may be null when the result is not wanted.
     */
    public <T> void execute(final RemoteCall<T> call, final ICallBackable<T> callBack) {
        // Called on the caller's thread before the worker starts, so the listener knows about the
        // load before any result can arrive.
        progressListener.loadingStarted();
        new SwingWorker<T, Void>() {
            @Override
            protected T doInBackground() throws Exception {
                return call.call();
            }

            @Override
            protected void done() {
                // Runs before the callback, so the listener is told the load finished even if the
                // callback then throws.
                progressListener.loadingFinished();
                T result;
                try {
                    // get does not block here because done runs only after doInBackground has
                    // ended; an exception thrown by call.call() arrives wrapped in
                    // ExecutionException, and getCause unwraps it.
                    result = get();
                } catch (ExecutionException e) {
                    fail(callBack, e.getCause());
                    return;
                } catch (InterruptedException e) {
                    fail(callBack, e);
                    return;
                }
                // With a null callBack the result is dropped, but fail still reports errors
                // through handleError.
                if (callBack != null) {
                    callBack.callBack(result);
                }
            }
        }.execute();
    }

    private void fail(ICallBackable<?> callBack, Throwable error) {
        // A null callBack fails the instanceof test, so failures of fire-and-forget calls are
        // always shown to the user.
        if (callBack instanceof ICallBackableWithError) {
            ((ICallBackableWithError<?>) callBack).handleException(error);
        } else {
            handleError(error);
        }
    }

    /**
     * Loads the children of the folder, the top level of the storage for null.
     */
    public void loadChildren(final RemoteFolder folder, ICallBackableWithError<List<AbstractRemoteFile>> callBack) {
        execute(new RemoteCall<List<AbstractRemoteFile>>() {
            @Override
            public List<AbstractRemoteFile> call() throws Exception {
                return remoteStorageManager.loadChildren(folder);
            }
        }, callBack);
    }

    /**
     * Hands the content of the version to the callback chunk by chunk, in order, then null as the
     * end mark.
     */
    public void downloadVersion(final RemoteVersion version, final ICallBackableWithError<byte[]> callBack) {
        // Chunks are buffered rather than passed on directly, so the callback runs on the event
        // thread and only after the whole download; if loading throws partway, the buffered chunks
        // are discarded and only handleException is called.
        execute(new RemoteCall<List<byte[]>>() {
            @Override
            public List<byte[]> call() throws Exception {
                final List<byte[]> chunks = new ArrayList<byte[]>();
                remoteStorageManager.loadVersionContent(version, new IRemoteStorageManager.IByteArrayListener() {
                    @Override
                    public void onByteArray(byte[] content) throws IOException {
                        // The list is returned once loadVersionContent returns, so only chunks
                        // delivered by then reach the callback.
                        chunks.add(content);
                    }
                });
                return chunks;
            }
        }, new ICallBackableWithError<List<byte[]>>() {
            @Override
            public void callBack(List<byte[]> chunks) {
                for (byte[] chunk : chunks) {
                    callBack.callBack(chunk);
                }
                // Three chunks a, b, c give four calls: a, b, c, null. An empty download gives a
                // single null call.
                callBack.callBack(null);
            }

            @Override
            public void handleException(Throwable exception) {
                callBack.handleException(exception);
            }
        });
    }

    public void updateVersionContent(final RemoteVersion version, final ByteArrayInputStream content, ICallBackable<RemoteVersion> callBack) {
        execute(new RemoteCall<RemoteVersion>() {
            @Override
            public RemoteVersion call() throws Exception {
                return remoteStorageManager.updateVersionContent(version, content);
            }
        }, callBack);
    }

    /**
     * Calls back with the header that the manager returns, not the one passed in.
     */
    public void uploadNewFile(final ByteArrayInputStream content, final RemoteFolder folder, final RemoteFileHeader header,
            ICallBackable<RemoteFileHeader> callBack) {
        execute(new RemoteCall<RemoteFileHeader>() {
            @Override
            public RemoteFileHeader call() throws Exception {
                return remoteStorageManager.createNewRemoteFile(folder, header, content);
            }
        }, callBack);
    }

    public void uploadVersion(final ByteArrayInputStream content, final RemoteFileHeader header, final RemoteVersion version,
            ICallBackable<RemoteVersion> callBack) {
        execute(new RemoteCall<RemoteVersion>() {
            @Override
            public RemoteVersion call() throws Exception {
                return remoteStorageManager.createNewVersion(header, version, content);
            }
        }, callBack);
    }

    /**
     * Logs the failure and tells the user: the community registration offer when the account has no
     * community link, else the storage server's error in the user's language.
     */
    public void handleError(Throwable error) {
        // Logged first, so the failure is recorded even when the community offer replaces the
        // error message.
        LOGGER.error(error.getLocalizedMessage(), error);
        // A true result means the check has already shown its own dialog, so no second message
        // follows.
        if (JStoreValidation.checkAndShowCommunityAccountLinkAbsence(parent, error, jstoreSettings)) {
            return;
        }
        // A null key means the error has no known storage error text, and the throwable's own
        // localized message is shown instead.
        String key = JStoreValidation.getJStoreErrorKey(error);
        LocalizedMessageHelper.showErrorMessage(parent, key != null ? LocalizationManager.getText(key) : error.getLocalizedMessage());
    }
}
