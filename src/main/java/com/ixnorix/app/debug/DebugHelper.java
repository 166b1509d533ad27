/*
 * Copies one SQLite database file from the device data directory into a timestamped .sqlite file,
 * inside a folder named after the app on external storage. exportDb picks a writable target root,
 * builds both paths and copies the bytes through file channels. It then shows the resulting path
 * in a toast; any exception is logged and its message is toasted instead of being thrown.
 */
package com.ixnorix.app.debug;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DebugHelper {
  private static final LogFactory.Log  log = LogFactory.getLog(DebugHelper.class);
  /**
   * Hyphens and underscores keep the stamp usable in a file name; at minute resolution, two
   * exports in the same minute get the same name, and the later one overwrites the earlier.
   */
  private static final SimpleDateFormat DF_SIMPLE = new SimpleDateFormat("dd-MMM-yy_hh-mm_aa", Locale.getDefault());

  public static void exportDb(Context context, String dbName) {
    try {
      File sd = Environment.getExternalStorageDirectory();
      File data = Environment.getDataDirectory();
      if (!sd.canWrite()) {
        sd = Environment.getRootDirectory();
      }

      if (sd.canWrite()) {
        // Resolved against the data directory; File collapses the doubled slashes, giving
        // data/data/<package>/databases/<dbName>.
        String currentDBPath = "//data//" + context.getPackageName() + "//databases//" + dbName;
        String backupDBPath = "DB-" +  DF_SIMPLE.format(new Date(System.currentTimeMillis())) + ".sqlite";

        File folder = new File(sd, context.getString(R.string.app_name).replace(' ', '_'));
        if (!folder.exists()) {
          folder.mkdir();
        }

        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(folder, backupDBPath);

        FileChannel src = null;
        FileChannel dst = null;
        try {
          src = new FileInputStream(currentDB).getChannel();
          dst = new FileOutputStream(backupDB).getChannel();
          dst.transferFrom(src, 0, src.size());
        } finally {
          // Nested finally so the destination channel is closed even if closing the source throws.
          try {
            if (src != null) {
              src.close();
            }
          } finally {
            if (dst != null) {
              dst.close();
            }
          }
        }
        Toast.makeText(context, "Exported: " + backupDB.toString(), Toast.LENGTH_LONG).show();
        log.error("dbExport path: " + backupDB.toString());
      } else {
        log.error("dbExport can not write file.");
      }
    } catch (Exception e) {
      log.warn("dbExport ex", e);
      Toast.makeText(context, "Exported: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
}
