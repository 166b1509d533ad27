/*
 * Seeds the blog content provider with three fixed sample blog entries, but only when the provider
 * reports no rows. init is the only entry point: insertDummyBlogList builds the BlogModel objects
 * in memory first, then counts existing rows with a full query. If the table is empty, it converts
 * each model to ContentValues and inserts them all in one bulkInsert. It reaches the provider
 * through the App singleton's context, so App must already exist when init runs.
 */
package com.ixnorix.app.debug;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ixnorix.app.App;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.BlogModel;

import java.util.ArrayList;
import java.util.List;

public class DummyDataProvider {
  private static final LogFactory.Log log = LogFactory.getLog(DummyDataProvider.class);
  /**
   * Set to true to insert the samples even when rows already exist, adding them again on every
   * call.
   */
  private static final boolean FORCE_INSERT = false;

  public static void init() {
    insertDummyBlogList();
  }

  private static void insertDummyBlogList() {
    List<BlogModel> blogModelList = new ArrayList<>();
    BlogModel blogModel = new BlogModel("1", "Top 10 Fragrance-Free Moisturizers in India","Asha Verma","blog");
    List<String> tags = new ArrayList<>();
    tags.add("Face");tags.add("Cream");tags.add("Skin");
    blogModel.setTags(tags);
    blogModel.setImageUrl("https://cdn.makeupandbeauty.com/wp-content/uploads/2017/06/7-Best-Matrix-Hair-Spa-Products-in-the-Market.jpg");
    blogModel.setRating(3);
    // 1 * 60 * 1000 = 60,000 ms, so each entry is stamped one minute before the moment its line
    // runs.
    blogModel.setCreatedOn(System.currentTimeMillis() - 1 * 60 * 1000);
    BlogModel blogModel2 = new BlogModel("2", "Matrix Biolage Oil Therapie Ultra Nourishing Oil Conditioner","Asha Verma","blog");
    List<String> tags2 = new ArrayList<>();
    tags2.add("Face");tags2.add("Cream");tags2.add("Skin");
    blogModel2.setTags(tags2);
    blogModel2.setImageUrl("https://cdn.makeupandbeauty.com/wp-content/uploads/2017/06/Matrix-Biolage-Conditioner.jpg");
    blogModel2.setRating(4);
    blogModel2.setCreatedOn(System.currentTimeMillis() - 1 * 60 * 1000);
    BlogModel blogModel3 = new BlogModel("3", "Top 10 Fragrance-Free Moisturizers in India","Asha Verma","blog");
    List<String> tags3 = new ArrayList<>();
    tags3.add("Face");tags3.add("Cream");tags3.add("Skin");
    blogModel3.setTags(tags3);
    blogModel3.setImageUrl("https://cdn.makeupandbeauty.com/wp-content/uploads/2017/06/LOreal-Paris-Pure-Clay-Detox-and-Brighten-Mask-Review.jpg");
    blogModel3.setRating(5);
    blogModel3.setCreatedOn(System.currentTimeMillis() - 1 * 60 * 1000);
    blogModelList.add(blogModel);
    blogModelList.add(blogModel2);
    blogModelList.add(blogModel3);
    Context context = App.getInstance().getApplicationContext();
    Cursor cursor = context.getContentResolver().query(BlogModel.Table.CONTENT_URI, null, null, null, null);
    // A null cursor skips both the insert and the log, so nothing is seeded.
    if (cursor != null) {
      int count = cursor.getCount();
      cursor.close();
      if ((count == 0) || FORCE_INSERT) {
        // The array is sized to the list and filled in list order, so index 0 holds entry "1" and
        // index 2 holds entry "3".
        final ContentValues[] valuesArray = new ContentValues[blogModelList.size()];
        int i = 0;
        for (BlogModel tableData : blogModelList) {
          valuesArray[i++] = BlogModel.Table.toContentValues(tableData);
        }
        final int rowCount = context.getContentResolver().bulkInsert(BlogModel.Table.CONTENT_URI, valuesArray);
        log.debug("insertDummyDataBlogList inserted rows "  +rowCount);
      } else {
        log.debug("insertDummyDataBlogList already found rows "  +count);

      }
    }
  }

}
