package com.ixnorix.app.blog;

import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.ixnorix.app.App;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.BlogModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide cache of BlogModel keyed by bId. A later put with the same bId replaces the value
 * but keeps its original position in the LinkedHashMap order.
 */
public class BlogManager {
    private static final LogFactory.Log log = LogFactory.getLog(BlogManager.class);
    private static BlogManager instance = new BlogManager();

    private Map<String, BlogModel> blogModelMap;
    /**
     * Built when the class initializes, with a Handler on that thread's Looper, so change
     * notifications are delivered on that thread.
     */
    private ContentObserver contentObserver = new ContentObserver(new Handler()) {
        /**
         * Returns true if this observer is interested in receiving self-change notifications.
         *
         * @return True if self-change notifications should be delivered to the observer.
         */
        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        /**
         * This method is called when a content change occurs.
         * Includes the changed content Uri when available.
         *
         * @param selfChange True if this is a self-change notification.
         * @param uri        The Uri of the changed content.
         */
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            log.debug("onChange called");
            // An empty cache is only cleared again; rows are read from the changed uri only when
            // something is already cached.
            if (blogModelMap.size() == 0) {
                loadBlogCache(App.getInstance());
            } else {
                loadBlogCache(App.getInstance(), uri);
            }
        }
    };

    public static BlogManager get() {
        return instance;
    }

    private BlogManager() {
        blogModelMap = new LinkedHashMap<>();
    }

    /**
     * Reset the in-memory blog cache
     */
    public void loadCache(Context context) {
        // Only clears the map; the context is not used.
        log.debug("init called");
        loadBlogCache(context);
    }

    /**
     * Load the blogs at the given uri into the cache
     */
    private void loadBlogCache(Application context, Uri uri) {
        log.verbose("loadCache called for Uri: " + uri.toString());
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    BlogModel model = BlogModel.Table.fromCursor(cursor);
                    blogModelMap.put(model.getBId(), model);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
    }

    private void loadBlogCache(Context context) {
        log.verbose("loadCache called");
        blogModelMap.clear();
        log.verbose("loadCache size: " + blogModelMap.size());
    }

    /**
     * Returns null for a bId that is not cached.
     */
    public BlogModel getBlogById(String bId) {
        return blogModelMap.get(bId);
    }

    public void updateBlogModelLocalCache(BlogModel blogModel) {
        blogModelMap.put(blogModel.getBId(), blogModel);
    }
}
