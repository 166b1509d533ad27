// Stand-in for pdfviewpager's DownloadFile: the callbacks of a PDF download (called on the main thread).
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
