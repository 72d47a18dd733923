/*
 * Connects UI code to a remote storage backend. It can download a remote file's content to a local
 * file the user picks, or pass that content to a caller's byte listener. It maps content types to
 * default local folders, and uploads or loads content through a RemoteStorageSwingExecutor that
 * each asynchronous call builds for itself. Calls share no state beyond the three final fields.
 * Loads collect byte chunks until a null end marker, join them, and hand the parser's result to a
 * callback. loadRemoteFile turns that asynchronous path into a blocking wait of up to one minute.
 */
package com.dalralix.charts.data.datacache.storage;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.utils.CustomReference;
import com.dalralix.dds2.greed.file.RemoteFileUtils;
import com.dalralix.dds2.greed.gui.component.lazytree.LazyLoadingProgressAdapter;
import com.dalralix.dds2.greed.gui.storage.RemoteStorageSwingExecutor;
import com.dalralix.dds2.greed.gui.storage.business.KeyRules;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackable;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteFileContentFilesFilter;
import com.dalralix.dds2.greed.util.IFilePathManager;
import com.dalralix.dds2.greed.util.IOUtils;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableFileChooser;
import com.dalralix.util.AbstractFileFilter;

import java.awt.Component;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JForexRemoteStorageManager implements IJForexRemoteStorageManager
{
    private static final Logger LOGGER = LoggerFactory.getLogger( JForexRemoteStorageManager.class );
    
    /**
     * Backend used directly for synchronous content loads, and passed to every executor created
     * for asynchronous saves and loads.
     */
    private final IRemoteStorageManager remoteStorageManager;
    /**
     * Source of every default folder path, including the user documents folder used as the
     * fallback.
     */
    private final IFilePathManager filePathManager;
    /**
     * Passed to each executor and returned unchanged by getJStoreSettings.
     */
    private final JStoreSettings jstoreSettings;
    
    
    
    
    public JForexRemoteStorageManager( IRemoteStorageManager remoteStorageManager, IFilePathManager filePathManager, JStoreSettings jstoreSettings )
    {
        this.remoteStorageManager = remoteStorageManager;
        this.filePathManager = filePathManager;
        this.jstoreSettings = jstoreSettings;
    }

    
    
    /**
     * Asks the user where to save, then streams the remote version's content into that file.
     * Returns the file only when at least one chunk was written. A null content type, a cancelled
     * chooser, a download forbidden by keys, content with no chunks, or any thrown error all give
     * null, and errors are logged. A folder makes canDownload throw inside the try, so the error
     * is logged and null is returned instead of the exception reaching the caller.
     */
    @Override
    public File downloadRemoteFileAndSaveToLocal( final Component parent, final AbstractRemoteFile remoteFile )
    {
        final RemoteFileContentType remoteFileContentType = RemoteFileUtils.getRemoteFileContentType( remoteFile );
        if ( remoteFileContentType == null )
        {
            return null;
        }
        
        // Null for a type that getDefaultPathForFileType does not map to a folder.
        String defaultPath = getDefaultPathForFileType( remoteFileContentType );
        AbstractFileFilter fileFilter = new RemoteFileContentFilesFilter( remoteFileContentType );
        final String fileName = remoteFile.getName();
        final File file = JLocalizableFileChooser.saveFileWithReplacementConfirmation( parent, defaultPath, new File( fileName ),
                fileFilter, LocalizationManager.getText( "jstore.save.remote.file.to.local.drive" ) );
        if ( file == null )
        {
            return null;
        }
        // The holder lets the anonymous listener create the stream on the first chunk and lets the
        // finally block close it. If no chunk arrives, no file stream is ever opened.
        final CustomReference< FileOutputStream > fosReference = new CustomReference<>();
        
        try
        {
            try
            {
                if ( !canDownload( remoteFile ) )
                {
                    return null;
                }
                remoteStorageManager.loadVersionContent( RemoteFileUtils.getVersion( remoteFile ), new IRemoteStorageManager.IByteArrayListener()
                {
                    @Override
                    public void onByteArray( byte[] byteArray )
                            throws IOException
                    {
                        // Opening on the first chunk means an empty download leaves the referent
                        // null, which makes the check after loadVersionContent return null.
                        if ( fosReference.getReferent() == null )
                        {
                            fosReference.setReferent( IOUtils.openOutputStream( file ) );
                        }
                        fosReference.getReferent().write( byteArray );
                        // Flushing after each write pushes every chunk to the file as it arrives.
                        fosReference.getReferent().flush();
                    }
                } );
                // Reached once loadVersionContent returns; a non-null stream means at least one
                // chunk was written.
                if ( fosReference.getReferent() != null )
                {
                    return file;
                }
            }
            catch ( Throwable e )
            {
                LOGGER.error( "Failed to save remote file <" + remoteFile + "> to local file <" + file + ">, reason <" + e.getLocalizedMessage() + ">", e );
            }
        }
        finally
        {
            // Runs on every exit, including the early returns, so a stream opened by the listener
            // is closed whichever way the method ends.
            if ( fosReference.getReferent() != null )
            {
                try
                {
                    fosReference.getReferent().close();
                }
                catch ( IOException e )
                {}
            }
        }
        
        return null;
    }
    
    
    
    /**
     * Streams the version's content to the caller's listener. canDownload is called outside the
     * try, so a folder's IllegalArgumentException reaches the caller. A key refusal returns
     * silently, and load failures are only logged.
     */
    @Override
    public void downloadRemoteFile( AbstractRemoteFile remoteFile, IRemoteStorageManager.IByteArrayListener byteArrayListener )
    {
        if ( !canDownload( remoteFile ) )
        {
            return;
        }
        
        RemoteVersion version = RemoteFileUtils.getVersion( remoteFile );
        try
        {
            remoteStorageManager.loadVersionContent( version, byteArrayListener );
        }
        catch ( Throwable e )
        {
            LOGGER.error( "Failed to download remote version, reason <" + e.getLocalizedMessage() + ">", e );
        }
    }

    /**
     * False when the file's keys forbid the download. A folder can't be downloaded.
     */
    private boolean canDownload( AbstractRemoteFile remoteFile )
    {
        // Throws rather than returning false, so each caller decides whether the exception
        // escapes.
        if ( RemoteFileUtils.isFolder( remoteFile ) )
        {
            throw new IllegalArgumentException( "Could not download folder " + remoteFile );
        }
        
        return KeyRules.canDownload( remoteFile );
    }
    
    
    /**
     * Picks the first type in list order that maps to a folder; for example, a workspace type
     * followed by a strategy source type gives the workspaces folder. A null or empty list, or a
     * list in which no type maps, falls back to the user documents folder.
     */
    @Override
    public String getDefaultPathForFilesType( List< RemoteFileContentType > types )
    {
        if ( types == null || types.isEmpty() )
        {
            return filePathManager.getDefaultUserDocumentsFolderPath();
        }
        for ( RemoteFileContentType type : types )
        {
            String folder = getDefaultPathForFileType( type );
            if ( folder != null )
            {
                return folder;
            }
        }
        return filePathManager.getDefaultUserDocumentsFolderPath(); 
    }
    
    /**
     * Returns null for any type not listed here. type must be non-null because its methods are
     * called directly. The strategy checks come first, so a type that answered true to several
     * checks would get the strategies folder.
     */
    @Override
    public String getDefaultPathForFileType( RemoteFileContentType type )
    {
        if ( type.isStrategyBinary() || type.isStrategySource() )
        {
            return filePathManager.getStrategiesFolderPath();
        }
        else if ( type.isWorkspace() )
        {
            return filePathManager.getWorkspacesFolderPath();
        }
        else if ( type.isTemplate() )
        {
            return filePathManager.getTemplatesFolderPath(); 
        }
        else if ( type.isIndicatorBinary() || type.isIndicatorSource() )
        {
            return filePathManager.getIndicatorsFolderPath();
        }
        else if ( type.isPluginJar() || type.isPluginJfx() || type.isPluginSource() )
        {
            return filePathManager.getPluginsFolderPath();
        }
        return null;
    }

    
    
    /**
     * Saves over the given file: the same object serves as both the selected target and the new
     * file description.
     */
    @Override
    public < T > void saveRemoteFileAsynch( Window parentWindow, AbstractRemoteFile remoteFile, T parserParameter, IToByteArrayInputStreamParser< T > parser, final ICallBackableWithError< AbstractRemoteFile > callbacker )
    {
        saveRemoteFileAsynch( parentWindow, remoteFile, remoteFile, parserParameter, parser, callbacker );
    }
    
    /**
     * Chooses the upload action by type. With a RemoteFolder selected, newRemoteFile is cast to
     * RemoteFileHeader and uploaded into it as a new file. Otherwise, a header has the content of
     * its last version replaced. A version with an id has its own content replaced, and one
     * without an id is uploaded as a new version under its parent. Any other newRemoteFile matches
     * no branch, so nothing is parsed and the callbacker is never called. The parser runs on the
     * calling thread before the executor call, and only success results are forwarded, since the
     * ICallBackable wrappers have no error method.
     */
    @Override
    public < T > void saveRemoteFileAsynch( Window parentWindow, AbstractRemoteFile selectedRemoteFile, AbstractRemoteFile newRemoteFile, T parserParameter, IToByteArrayInputStreamParser< T > parser, final ICallBackableWithError< AbstractRemoteFile > callbacker )
    {
        RemoteStorageSwingExecutor executor = new RemoteStorageSwingExecutor( new LazyLoadingProgressAdapter(){}, remoteStorageManager, parentWindow, jstoreSettings );
        
        if ( selectedRemoteFile instanceof RemoteFolder )
        {
            RemoteFileHeader fileHeader = ( RemoteFileHeader )newRemoteFile;
            ByteArrayInputStream is = parser.toByteArrayInputStream( parserParameter );
            executor.uploadNewFile( is, ( RemoteFolder )selectedRemoteFile, fileHeader, new ICallBackable< RemoteFileHeader >()
            {
                @Override
                public void callBack( RemoteFileHeader param )
                {
                    callbacker.callBack( param );
                }
            } );
        }
        else if ( newRemoteFile instanceof RemoteFileHeader )
        {
            RemoteFileHeader remoteFile = ( RemoteFileHeader )newRemoteFile;
            ByteArrayInputStream is = parser.toByteArrayInputStream( parserParameter );
            executor.updateVersionContent( remoteFile.getLastVersion(), is, new ICallBackable< RemoteVersion >()
            {
                @Override
                public void callBack( RemoteVersion param )
                {
                    callbacker.callBack( param );
                }
            } );
        }
        else if ( newRemoteFile instanceof RemoteVersion)
        {
            RemoteVersion remoteVersion = ( RemoteVersion )newRemoteFile;
            ByteArrayInputStream is = parser.toByteArrayInputStream( parserParameter );
            // The id decides between replacing an existing version's content and uploading this
            // version anew under its parent.
            if ( remoteVersion.getId() != null )
            {
                executor.updateVersionContent( remoteVersion, is, new ICallBackable< RemoteVersion >()
                {
                    @Override
                    public void callBack( RemoteVersion param )
                    {
                        callbacker.callBack( param );
                    }
                } );
            }
            else
            {
                executor.uploadVersion( is, remoteVersion.getParent(), remoteVersion, new ICallBackable< RemoteVersion >()
                {
                    @Override
                    public void callBack( RemoteVersion param )
                    {
                        callbacker.callBack( param );
                    }
                } );
            }
        }
    }
    
    /**
     * Resolves the version to read: a header gives its last version and a version is used as is. A
     * folder or any other type throws IllegalArgumentException before any executor is created.
     */
    @Override
    public < T > void loadRemoteFileAsynch( Window parentWindow, AbstractRemoteFile remoteFile, final IFromByteArrayParser< T > parser, final ICallBackableWithError< T > callbacker )
    {
        if ( remoteFile instanceof RemoteFolder )
        {
            throw new IllegalArgumentException( "Could not download folder " + remoteFile );
        }
        
        RemoteVersion remoteVersion;
        if ( remoteFile instanceof RemoteFileHeader )
        {
            remoteVersion = ((RemoteFileHeader)remoteFile).getLastVersion();
        }
        else if ( remoteFile instanceof RemoteVersion )
        {
            remoteVersion = ( RemoteVersion )remoteFile;
        }
        else
        {
            throw new IllegalArgumentException( "Unsupported remote file value " + remoteFile );
        }
        
        RemoteStorageSwingExecutor executor = new RemoteStorageSwingExecutor( new LazyLoadingProgressAdapter(){}, remoteStorageManager, parentWindow, jstoreSettings );
        
        // Chunks accumulate in arrival order. A null chunk marks the end; the chunks are then
        // joined by RemoteStorageUtils.pasteTogether, parsed once, and the result is passed to
        // callbacker.
        final List< byte[] > chunks = new ArrayList<>();
        executor.downloadVersion( remoteVersion, new ICallBackableWithError< byte[] >()
        {
            @Override
            public void callBack( byte[] param )
            {
                if ( param != null )
                {
                    chunks.add( param );
                }
                else
                {
                    byte[] totalBytes = RemoteStorageUtils.pasteTogether( chunks );
                    T result = parser.fromByteArray( totalBytes );
                    
                    callbacker.callBack( result );
                }
            }
            
            @Override
            public void handleException( Throwable exception )
            {
                // Download errors go straight to callbacker, and the chunks gathered so far are
                // not parsed.
                callbacker.handleException( exception );
            }
        } );
    }

    
    
    /**
     * Variant whose callbacker ignores both results and errors.
     */
    @Override
    public < T > void saveRemoteFileAsynch( Window parentWindow, AbstractRemoteFile selectedRemoteFile, AbstractRemoteFile newRemoteFile, T parserParameter, IToByteArrayInputStreamParser< T > parser )
    {
        saveRemoteFileAsynch( parentWindow, selectedRemoteFile, newRemoteFile, parserParameter, parser, new ICallBackableWithError< AbstractRemoteFile >()
        {
            @Override
            public void callBack( AbstractRemoteFile param )
            {}
            
            @Override
            public void handleException( Throwable exception )
            {}
        } );
    }
    
    /**
     * Same as the variant above, but saving over remoteFile itself.
     */
    @Override
    public < T > void saveRemoteFileAsynch( Window parentWindow, AbstractRemoteFile remoteFile, T parserParameter, IToByteArrayInputStreamParser< T > parser )
    {
        saveRemoteFileAsynch( parentWindow, remoteFile, parserParameter, parser, new ICallBackableWithError< AbstractRemoteFile >()
        {
            @Override
            public void callBack( AbstractRemoteFile param )
            {}
            
            @Override
            public void handleException( Throwable exception )
            {}
        } );
    }
    
    /**
     * Blocks the calling thread until loadRemoteFileAsynch reports success or failure, or until
     * one minute passes. On failure the flag is still set, so the method returns null instead of
     * throwing; only a flag still unset after the wait raises TimeoutException. Argument errors
     * from loadRemoteFileAsynch propagate before any waiting starts.
     */
    @Override
    public < T > T loadRemoteFile( Window parentWindow, AbstractRemoteFile remoteFile, final IFromByteArrayParser< T > parser )
    throws TimeoutException
    {
        // The flag records completion, so the check after the wait can tell a callback wake-up
        // from an elapsed timeout.
        final AtomicBoolean LOCKER = new AtomicBoolean( false );
        final CustomReference< T > reference = new CustomReference< >();
        
        loadRemoteFileAsynch( parentWindow, remoteFile, parser, new ICallBackableWithError< T >()
        {
            @Override
            public void callBack( T param )
            {
                // Stored before the flag is set under the lock, so the waiting thread sees the
                // result once it reacquires the lock.
                reference.setReferent( param );
                
                synchronized ( LOCKER )
                {
                    LOCKER.set( true );
                    LOCKER.notifyAll();
                }
            }
            
            @Override
            public void handleException( Throwable exception )
            {
                synchronized ( LOCKER )
                {
                    LOCKER.set( true );
                    LOCKER.notifyAll();
                }
            }
        } );
        
        // One minute is 60000 ms, the value that also appears in the timeout message.
        final long WAIT_TIME = TimeUnit.MINUTES.toMillis( 1 );
        synchronized ( LOCKER )
        {
            try
            {
                LOCKER.wait( WAIT_TIME );
            }
            catch ( InterruptedException e )
            {}
        }
        
        if ( !LOCKER.get() )
        {
            throw new TimeoutException( "Unable to load remote file " + remoteFile + " within " + WAIT_TIME + " milliseconds" );
        }
        
        return reference.getReferent();
    }
    
    
    
    @Override
    public JStoreSettings getJStoreSettings()
    {
        return jstoreSettings;
    }
}
