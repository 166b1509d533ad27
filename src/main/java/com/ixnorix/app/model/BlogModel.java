/*
 * Holds one blog entry and maps it to and from the local "blog" table. The nested Table class
 * defines the schema and registers it with IMBBContentProvider when Table is first initialised,
 * which yields CONTENT_URI. toContentValues and fromCursor are the write and read halves of one
 * row format, so a column added to the schema must be added to both. The tags list travels through
 * that format as JSON text.
 */
package com.ixnorix.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.ixnorix.app.db.IMBBContentProvider;
import com.ixnorix.app.utils.JsonUtils;

import java.util.List;

/**
 * A blog entry of the local blog table; bId is the blog's own id and the cache key of BlogManager.
 */
public class BlogModel {

    private String bId;
    private String title;
    private String author;
    private String type;
    private String imageUrl;
    /**
     * Stays 0 unless setRating is called, and 0 is what gets stored for it.
     */
    private int rating;
    private long createdOn;
    /**
     * Null unless set, or read back from a row whose tags column holds a JSON list.
     */
    private List<String> tags;

    /**
     * Fills only the four identifying fields; the image URL, rating, date and tags keep their
     * defaults until their setters run.
     */
    public BlogModel(String bId, String title, String author, String type) {
        this.bId = bId;
        this.title = title;
        this.author = author;
        this.type = type;
    }

    public String getBId() {
        return bId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Static helpers only, with no state beyond the constants, so the column names are shared by
     * the schema string and both converters.
     */
    public static class Table {
        public static final String NAME = "blog";

        /**
         * Local row key; the blog's own id lives in the "b_id" column.
         */
        static final String COL_ID_I = BaseColumns._ID;
        /**
         * The _T and _I suffixes mirror the TEXT and INTEGER types that CREATE_TABLE gives each
         * column.
         */
        static final String COL_B_ID_T = "b_id";
        static final String COL_TITLE_T = "title";
        static final String COL_AUTHOR_T = "author";
        static final String COL_TYPE_T = "type";
        static final String COL_IMG_URL_T = "image_url";
        static final String COL_RATING_I = "rating";
        static final String COL_CREATED_ON_I = "created_on";
        static final String COL_TAGS_T = "tags";

        /**
         * A second insert with the same blog id replaces the old row.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + NAME + " ( "
                + COL_ID_I + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_B_ID_T + " TEXT NOT NULL, "
                + COL_TITLE_T + " TEXT, "
                + COL_AUTHOR_T + " TEXT, "
                + COL_TYPE_T + " TEXT, "
                + COL_IMG_URL_T + " TEXT, "
                + COL_RATING_I + " INTEGER, "
                + COL_CREATED_ON_I + " INTEGER, "
                + COL_TAGS_T + " TEXT, "
                + "UNIQUE (" + COL_B_ID_T + ") ON CONFLICT REPLACE );";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + NAME + ";";

        /**
         * Computed in Table's static initialiser, so the table is registered the first time any
         * member of Table is touched.
         */
        public static final Uri CONTENT_URI = IMBBContentProvider.attachTable(NAME, CREATE_TABLE, DROP_TABLE, false);

        public static void attachToProvider() {
            // force class loading and table registration
        }

        /**
         * _id is left out so SQLite assigns it. The tags are stored as one JSON text column.
         */
        public static ContentValues toContentValues(BlogModel item) {
            ContentValues cv = new ContentValues();
            cv.put(COL_B_ID_T, item.getBId());
            cv.put(COL_TITLE_T, item.getTitle());
            cv.put(COL_AUTHOR_T, item.getAuthor());
            cv.put(COL_TYPE_T, item.getType());
            cv.put(COL_IMG_URL_T, item.getImageUrl());
            // Rating and creation time are always written, so an entry whose setters were never
            // called is stored as 0 rather than NULL.
            cv.put(COL_RATING_I, item.getRating());
            cv.put(COL_CREATED_ON_I, item.getCreatedOn());
            // fromCursor parses this back with JsonUtils.listFromJson as a list of String, so both
            // sides must keep the same JSON shape.
            cv.put(COL_TAGS_T, JsonUtils.toJson(item.getTags()));
            return cv;
        }

        /**
         * Every column read here must be in the cursor's projection. An empty tags column gives
         * null tags.
         */
        public static BlogModel fromCursor(Cursor c) {
            BlogModel blogModel = new BlogModel(c.getString(c.getColumnIndex(COL_B_ID_T)),
                    c.getString(c.getColumnIndex(COL_TITLE_T)),
                    c.getString(c.getColumnIndex(COL_AUTHOR_T)),
                    c.getString(c.getColumnIndex(COL_TYPE_T)));
            blogModel.setImageUrl(c.getString(c.getColumnIndex(COL_IMG_URL_T)));
            blogModel.setRating(c.getInt(c.getColumnIndex(COL_RATING_I)));
            blogModel.setCreatedOn(c.getLong(c.getColumnIndex(COL_CREATED_ON_I)));
            // Reverses the JSON encoding of toContentValues, rebuilding the tags as a list of
            // strings.
            blogModel.setTags(JsonUtils.listFromJson(c.getString(c.getColumnIndex(COL_TAGS_T)), String.class));
            return blogModel;
        }
    }
}
