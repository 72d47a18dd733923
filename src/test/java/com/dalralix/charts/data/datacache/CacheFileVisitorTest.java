/*
 * Checks the cache deletion visitor with two walks over a temporary cache tree. A walk with false
 * removes the dated candle data and the lock file, but keeps the version file and the price
 * aggregation folder. A following walk with true also removes the price aggregation folder, and
 * the version file still remains.
 */
package com.dalralix.charts.data.datacache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.charts.data.datacache.core.CacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CacheFileVisitorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates any missing parent folders first, so nested paths such as 2024/01 can be written;
     * each file gets one byte.
     */
    private static Path write(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        return Files.write(file, new byte[] {1});
    }

    @Test
    public void deletesTheCacheFilesButTheVersionFilesThenThePriceAggregationCache() throws Exception {
        Path root = folder.getRoot().toPath();
        Path instrument = root.resolve("EURUSD");
        write(instrument.resolve("2024/01/candles.bin"));
        Path lock = write(instrument.resolve("candles.lock"));
        Path version = write(instrument.resolve("version.txt"));
        Path priceAggregationChunk = write(instrument.resolve("pragcache/chunk.bin"));

        // A lock file in use goes too; a cache file in use could not be deleted.
        try (ICacheReadConnection connection = CacheCore.getInstance().getCacheReadConnection(lock.toFile())) {
            Files.walkFileTree(root, new CacheFileVisitor(false));
        }
        // The year folder itself must be gone, so emptied folders go as well as the file inside
        // them.
        assertFalse(Files.exists(instrument.resolve("2024")));
        assertFalse(Files.exists(lock));
        assertTrue(Files.exists(version));
        assertTrue(Files.exists(priceAggregationChunk));

        Files.walkFileTree(root, new CacheFileVisitor(true));
        assertFalse(Files.exists(instrument.resolve("pragcache")));
        assertTrue(Files.exists(version));
    }
}
