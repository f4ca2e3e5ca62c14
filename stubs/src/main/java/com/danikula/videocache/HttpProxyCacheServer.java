// Stand-in for danikula videocache: a small disk cache of videos that hands back a playable URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * getProxyUrl hands back the cached file's URL once a video is cached; until then it hands back
 * the original URL and copies the video into the cache on a background thread. The cache keeps
 * the most recently used files within its maximum size.
 */
public class HttpProxyCacheServer {

    private final File cacheDir;
    private final long maxCacheSize;
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if ((url.startsWith("http://") || url.startsWith("https://")) && downloading.add(url)) {
            Thread thread = new Thread(() -> download(url, file), "videocache");
            thread.setDaemon(true);
            thread.start();
        }
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void download(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            cacheDir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (part.renameTo(file)) {
                trim();
            }
        } catch (IOException e) {
            part.delete();
        } finally {
            downloading.remove(url);
        }
    }

    /**
     * Nothing to stop: this stand-in serves no socket, and a download under way finishes on its own.
     */
    public void shutdown() {
    }

    /**
     * Deletes the least recently used files until the cache fits its maximum size.
     */
    private synchronized void trim() {
        File[] files = cacheDir.listFiles(f -> !f.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /**
     * Builds a cache in the app's cache folder; 512 MiB at most unless set.
     */
    public static final class Builder {

        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize);
        }
    }
}
