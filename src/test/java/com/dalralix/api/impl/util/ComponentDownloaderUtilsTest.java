/*
 * Runs an AuthServerStub for the whole class, points ComponentDownloaderUtils at it through a
 * system property, and then downloads strategies by id. Id 2 comes back as a pack whose target
 * class is MovingAverageCross and whose instance is an IStrategy, both through
 * CompiledComponentDownloader and through a VJFStrategyBean. Id 99 makes the download throw a
 * JFException whose message contains 404.
 */
package com.dalralix.api.impl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalralix.api.IDownloadableStrategy.ComponentType;
import com.dalralix.api.IStrategy;
import com.dalralix.api.JFException;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.stubs.auth.AuthServerStub;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A strategy of the strategy server's lists downloads as a compiled pack that runs its class; one
 * the server does not hold fails.
 */
public class ComponentDownloaderUtilsTest {

    private static AuthServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AuthServerStub.start(AuthServerStub.loadSettings(), 17355);
        // Set before any test runs, so every download in the class goes to the stub.
        System.setProperty(ComponentDownloaderUtils.SERVER_URL_PROPERTY, "http://localhost:17355/components");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void downloadsTheCompiledPack() throws Exception {
        JFXPack pack = JFXPack.loadFromPack(CompiledComponentDownloader.getInstance().downloadFile("2", ComponentType.BLOCK_STRATEGY));
        assertEquals("MovingAverageCross", pack.getTargetClass().getName());
        assertTrue(pack.getTarget() instanceof IStrategy);
    }

    @Test
    public void aStrategyFirstOpenedOnTheEventThreadIsDownloadedLater() throws Exception {
        VJFStrategyBean bean = new VJFStrategyBean();
        bean.setVjfId(2L);
        bean.setComponentType(ComponentType.BLOCK_STRATEGY);
        // The first getJFRunnable call is made on the event thread; the second, on the test
        // thread, must still yield the strategy.
        SwingUtilities.invokeAndWait(() -> bean.getJFRunnable());

        assertTrue(bean.getJFRunnable() instanceof IStrategy);
    }

    @Test
    public void aStrategyTheServerDoesNotHoldFails() {
        try {
            CompiledComponentDownloader.getInstance().downloadFile("99", ComponentType.BLOCK_STRATEGY);
            // Reaching this line means the download succeeded, which fails the test.
            fail();
        } catch (JFException e) {
            // The exception message is also the assertion message, so a failure shows what the
            // download reported.
            assertTrue(e.getMessage(), e.getMessage().contains("404"));
        }
    }
}
