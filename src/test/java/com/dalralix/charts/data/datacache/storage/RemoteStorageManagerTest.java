/*
 * Each test starts StandInLogin's "storage" trading setup and gives its transport client and
 * JStore settings to a RemoteStorageManager. It then connects and waits until the client is
 * online; after the test the setup is stopped. Folders and files are found by type and name with
 * child, from loadChildren of null for the top level. The tests cover a byte-exact round trip of a
 * 600 KB file, the callback of an asynchronous save, the error key for loading by a new key's
 * hash, opening a stored strategy through the strategies panel and its save dialog, and the
 * explorer view's file list growing after an upload.
 */
package com.dalralix.charts.data.datacache.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreValidation;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFilesExplorerView;
import com.dalralix.dds2.greed.util.FilePathManager;
import com.dalralix.dds4.transport.client.netty.TransportClient;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The client's remote storage against the trading server stand-in, whose storage is its shipped
 * folder trading/storage: listing, upload and download, keys, and opening a strategy of it.
 */
public class RemoteStorageManagerTest {

    private StandInLogin.TradingAlone trading;
    private TransportClient client;
    /**
     * JUnit creates a new test instance for each test method, so each test gets a fresh manager.
     */
    private final RemoteStorageManager manager = new RemoteStorageManager();

    @Before
    public void connect() throws Exception {
        trading = StandInLogin.startTrading("storage");
        client = trading.client;
        manager.setTransportClient(client);
        manager.setJStoreSettings(new JStoreSettings(true, null, null));
        client.connect();
        // Tests start only once the client reports online, so no storage request goes out before
        // the connection is up.
        StandInLogin.waitFor(client::isOnline);
    }

    @After
    public void disconnect() {
        trading.stop();
    }

    /**
     * Returns the first child that has both the given type and name. If none matches, it throws an
     * AssertionError that lists the children, which fails the test with that listing.
     */
    private static <F extends AbstractRemoteFile> F child(List<AbstractRemoteFile> children, Class<F> type, String name) {
        for (AbstractRemoteFile child : children) {
            if (type.isInstance(child) && name.equals(child.getName())) {
                return type.cast(child);
            }
        }
        throw new AssertionError("no " + name + " in " + children);
    }

    @Test
    public void theStorageIsListedAndAFileSavedThereComesBackWhole() throws Exception {
        RemoteFolder strategies = child(manager.loadChildren(null), RemoteFolder.class, "Strategies");
        // more than one chunk each way, saved as the save dialog's remote tab does it
        byte[] content = new byte[600 * 1024];
        // A fixed seed gives the same 614,400 bytes on every run.
        new Random(7).nextBytes(content);
        RemoteFileHeader header = new RemoteFileHeader();
        header.setName("Breakout.java");
        header.setTitle("Breakout");
        RemoteVersion first = new RemoteVersion();
        first.setUserVersion("1");
        header.setLastVersion(first);
        manager.createNewRemoteFile(strategies, header, new ByteArrayInputStream(content));
        RemoteFileHeader listed = child(manager.loadChildren(strategies), RemoteFileHeader.class, "Breakout.java");
        // The size listed by the server must equal the number of bytes uploaded.
        assertEquals(content.length, listed.getLastVersion().getSize());

        ByteArrayOutputStream downloaded = new ByteArrayOutputStream();
        new JForexRemoteStorageManager(manager, FilePathManager.getInstance(), manager.getJStoreSettings())
                .downloadRemoteFile(listed, downloaded::write);
        assertArrayEquals(content, downloaded.toByteArray());
    }

    @Test
    public void aFileSavedIntoAFolderIsHandedBackToTheCaller() throws Exception {
        RemoteFolder strategies = child(manager.loadChildren(null), RemoteFolder.class, "Strategies");
        RemoteFileHeader header = new RemoteFileHeader();
        header.setName("Saved.txt");
        header.setLastVersion(new RemoteVersion());
        // The future carries the callback's result or error to the test thread. An error completes
        // it exceptionally, so get then throws an ExecutionException.
        CompletableFuture<AbstractRemoteFile> saved = new CompletableFuture<>();
        new JForexRemoteStorageManager(manager, FilePathManager.getInstance(), manager.getJStoreSettings()).saveRemoteFileAsynch(null, strategies,
                header, new byte[] { 1, 2 }, ByteArrayInputStream::new, new ICallBackableWithError<AbstractRemoteFile>() {
                    @Override
                    public void callBack(AbstractRemoteFile file) {
                        saved.complete(file);
                    }

                    @Override
                    public void handleException(Throwable exception) {
                        saved.completeExceptionally(exception);
                    }
                });
        // A save that reports nothing within 30 s fails the test with a TimeoutException.
        assertEquals("Saved.txt", saved.get(30, TimeUnit.SECONDS).getName());
        // child throws if the saved file is not listed in the folder.
        child(manager.loadChildren(strategies), RemoteFileHeader.class, "Saved.txt");
    }

    @Test
    public void aKeysRefusalReachesTheStoragesView() throws Exception {
        RemoteFolder strategies = child(manager.loadChildren(null), RemoteFolder.class, "Strategies");
        RemoteFileHeader tickCounter = child(manager.loadChildren(strategies), RemoteFileHeader.class, "TickCounter.java");

        RemoteStorageKey key = new RemoteStorageKey();
        key.setName("Trial");
        key.setType(RemoteStorageKeyType.PUBLIC);
        // Creates a public key for TickCounter.java, then loads by that key's hash, which must be
        // refused.
        RemoteStorageKey created = manager.createNewKey(key, tickCounter);
        try {
            manager.loadByKeyHash(created.getHash());
            // Reaching this line means loading succeeded, so the test fails.
            fail();
        } catch (DataCacheException e) {
            // the refusal the remote storage's view shows (RemoteStorageSwingExecutor.handleError)
            assertEquals("sts.key.is.not.accepted", JStoreValidation.getJStoreErrorKey(e));
        }
    }

    @Test
    public void aStrategyOfTheStorageOpensInTheStrategiesPanel() throws Exception {
        String home = System.getProperty("user.home");
        File userHome = Files.createTempDirectory("storage").toFile();
        // user.home points at a fresh temporary directory during the test and is restored in
        // finally, so later tests see the original value.
        System.setProperty("user.home", userHome.toString());
        try {
            // The provider, created on that directory without a feed transport, is given the
            // JForex remote storage manager that the strategies panel uses.
            FeedDataProvider.createFeedDataProvider("storage", userHome, null).setJForexRemoteStorageManager(
                    new JForexRemoteStorageManager(manager, FilePathManager.getInstance(), manager.getJStoreSettings()));
            RemoteFolder strategies = child(manager.loadChildren(null), RemoteFolder.class, "Strategies");
            RemoteFileHeader tickCounter = child(manager.loadChildren(strategies), RemoteFileHeader.class, "TickCounter.java");
            // Opening runs on its own thread so the test thread stays free to find and click the
            // save dialog it shows.
            FutureTask<List<StrategyNewBean>> open = new FutureTask<>(() -> new StrategiesContentPane().openStrategiesSelection(null,
                    Collections.singletonList(new FileHolder(tickCounter)), false, false, false));
            new Thread(open).start();
            StandInLogin.waitFor(() -> saveDialog() != null);
            // saved where the dialog offers it, the strategies folder
            JFileChooser dialog = saveDialog();
            // The approve button is found by the label the chooser's UI gives it, whatever that
            // label is.
            String save = dialog.getUI().getApproveButtonText(dialog);
            // The click runs on the event dispatch thread, and the test waits for it there.
            SwingUtilities.invokeAndWait(() -> StandInLogin.find(dialog, JButton.class).stream()
                    .filter(button -> save.equals(button.getText())).findFirst().get().doClick());
            // Waits up to a minute for the opened strategies; the first must be TickCounter.
            assertEquals("TickCounter", open.get(1, TimeUnit.MINUTES).get(0).getName());
            assertTrue(new File(FilePathManager.getInstance().getStrategiesFolderPath(), "TickCounter.java").isFile());
        } finally {
            System.setProperty("user.home", home);
        }
    }

    @Test
    public void aFileUploadedIntoAFolderWithoutSubfoldersIsListedAtOnce() throws Exception {
        RemoteFolder samples = child(manager.loadChildren(child(manager.loadChildren(null), RemoteFolder.class, "Strategies")),
                RemoteFolder.class, "Samples");
        // A one-element array lets the lambdas on the event thread assign the view.
        RemoteFilesExplorerView[] view = new RemoteFilesExplorerView[1];
        SwingUtilities.invokeAndWait(() -> {
            view[0] = new RemoteFilesExplorerView(manager, null, null, manager.getJStoreSettings());
            // Expands the strategies node and selects its first child, which the next wait expects
            // to be Samples.
            view[0].getTreeBusinessPanel().expandTreeNode(RemoteFolderContentType.STRATEGIES,
                    strategies -> view[0].getTreeBusinessPanel().getTree().selectNode(strategies.getChildren()[0]));
        });
        // Samples, selected, lists its two files and no subfolder
        StandInLogin.waitFor(() -> view[0].getFilesBusinessPanel().getModel().getRowCount() == 2);
        RemoteFileHeader header = new RemoteFileHeader();
        header.setName("Upload.txt");
        header.setLastVersion(new RemoteVersion());
        manager.createNewRemoteFile(samples, header, new ByteArrayInputStream(new byte[] { 1 }));
        // what the explorer's model calls once the upload is done
        SwingUtilities.invokeAndWait(() -> view[0].reload(view[0].getTreeBusinessPanel().getTree().getFirstSelectedNode()));
        // The reload must show the new file as a third row.
        StandInLogin.waitFor(() -> view[0].getFilesBusinessPanel().getModel().getRowCount() == 3);
    }

    /** The save dialog that the download shows. */
    private static JFileChooser saveDialog() {
        // Gives the first JFileChooser found inside any showing window, or null while none is
        // shown. The test polls it for null and then takes the dialog.
        return Arrays.stream(Window.getWindows()).filter(Window::isShowing)
                .flatMap(window -> StandInLogin.find(window, JFileChooser.class).stream()).findFirst().orElse(null);
    }
}
