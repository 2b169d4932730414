package com.daltelio.game_learning_kids;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The HTTP client's response cache: each cacheable GET response is kept in a file of the store's
 * directory, named by the URL's hash, with its code, headers and body. When the directory grows over
 * the store's size limit the oldest files go. internalCache is the cache as the cache interceptor
 * uses it (this object).
 */
public final class HttpCache {
    public final Dispatcher store;
    public final HttpCache internalCache;

    public HttpCache(Dispatcher store) {
        this.store = store;
        this.internalCache = this;
        store.directory.mkdirs();
    }

    private File fileOf(HttpRequest request) {
        return new File(store.directory, Integer.toHexString(request.url.toString().hashCode()) + ".cache");
    }

    /** The cached response of a GET request, or null. */
    public final HttpResponse get(HttpRequest request) {
        File file = fileOf(request);
        if (!"GET".equals(request.method) || !file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (!request.url.toString().equals(in.readUTF())) {
                return null;
            }
            int code = in.readInt();
            String message = in.readUTF();
            Headers headers = new Headers(6);
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                headers.add(in.readUTF(), in.readUTF());
            }
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            return new HttpResponse(request, code, message, new Headers2(headers),
                    new Response(body.length, new StreamSource(new ByteArrayInputStream(body), new SinkTimeout())), null);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Keeps a cacheable response of a GET request and returns it with its body read into memory,
     * so the caller still gets all of it; any other response is returned as it is.
     */
    public final HttpResponse put(HttpResponse response) throws IOException {
        HttpRequest request = response.request;
        if (!"GET".equals(request.method) || !CacheStrategy.isCacheable(request, response)) {
            return response;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            InputStream in = response.body.source().inputStream();
            byte[] chunk = new byte[8192];
            for (int read; (read = in.read(chunk)) != -1; ) {
                bytes.write(chunk, 0, read);
            }
        } finally {
            response.body.close();
        }
        byte[] body = bytes.toByteArray();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileOf(request)))) {
            out.writeUTF(request.url.toString());
            out.writeInt(response.code);
            out.writeUTF(response.message == null ? "" : response.message);
            int count = response.headers.namesAndValues.length / 2;
            out.writeInt(count);
            for (int i = 0; i < count; i++) {
                out.writeUTF(response.headers.nameAt(i));
                out.writeUTF(response.headers.valueAt(i));
            }
            out.writeInt(body.length);
            out.write(body);
        }
        trimToSize();
        return new HttpResponse(request, response.code, response.message, response.headers,
                new Response(body.length, new StreamSource(new ByteArrayInputStream(body), new SinkTimeout())), null);
    }

    private void trimToSize() {
        File[] files = store.directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        for (int i = 0; i < files.length && size > store.maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
