// Stand-in for pdfviewpager's FileUtil: the file name part of a URL (what follows its last '/').
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
