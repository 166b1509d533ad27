package com.ixnorix.app.utils;

import com.ixnorix.app.log.LogFactory;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * Uploads files to signed upload URLs with an HTTP PUT of the raw bytes.
 */
public final class FileUtils {

    private static final LogFactory.Log log = LogFactory.getLog(FileUtils.class);

    private static final OkHttpClient client = new OkHttpClient();

    private FileUtils() {
    }

    /**
     * Uploads the whole file at path; true when the server stored it.
     */
    public static boolean uploadFile(String signedUrl, String path, String contentType, String picUrl) throws IOException {
        return uploadProfileFile(signedUrl, new File(path), contentType, picUrl);
    }

    public static boolean uploadProfileFile(String signedUrl, File file, String contentType, String picUrl) throws IOException {
        // Read before the request starts: a file that cannot be read would otherwise leave a
        // half-sent request on the shared connection, whose answer the next upload would take.
        byte[] content;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            content = source.readByteArray();
        }
        Request request = new Request.Builder()
                .url(signedUrl)
                .put(RequestBody.create(MediaType.parse(contentType), content))
                .build();
        try (Response response = client.newCall(request).execute()) {
            log.debug("uploadFile " + file.getName() + " response " + response.code());
            return response.isSuccessful();
        }
    }

    /**
     * Uploads one part of a file: chunk holds the bytes from offset on, out of fileSize in all.
     *
     * @throws IOException when the server does not store the part
     */
    public static void uploadData(String signedUrl, byte[] chunk, String contentType, String picUrl, long fileSize, long offset) throws IOException {
        Request request = new Request.Builder()
                .url(signedUrl)
                .header("Content-Range", "bytes " + offset + "-" + (offset + chunk.length - 1) + "/" + fileSize)
                .put(RequestBody.create(MediaType.parse(contentType), chunk))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Upload of part at " + offset + " failed: " + response.code());
            }
        }
    }
}
