// Stand-in for pdfviewpager's RemotePDFViewPager: a ViewPager that, once created, downloads the PDF at
// its URL on a background thread into the app's cache directory (named by
// FileUtil.extractFileNameFromURL) and reports progress, success or failure to the listener on the
// main thread. The caller then sets a PDFPagerAdapter for the downloaded file.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemotePDFViewPager extends ViewPager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DownloadFile.Listener listener;

    public RemotePDFViewPager(Context context, final String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        this.listener = listener;
        final File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(pdfUrl));
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(pdfUrl, destination);
            }
        }, "pdf-download").start();
    }

    private void download(final String pdfUrl, final File destination) {
        File partial = new File(destination.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + status + " for " + pdfUrl);
                }
                final int total = connection.getContentLength();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(partial);
                try {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final int progress = done;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgressUpdate(progress, total);
                            }
                        });
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
            if (!partial.renameTo(destination)) {
                throw new IOException("Cannot move the download to " + destination);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(pdfUrl, destination.getAbsolutePath());
                }
            });
        } catch (final IOException e) {
            partial.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(e);
                }
            });
        }
    }
}
