/*
 * Lists reviews with a title, reviewer name, creation date, content text and star rating, and
 * passes a tapped review to a listener. setReviewModelList swaps in a new list and redraws every
 * row. Each bind tags the row view with its ReviewModel, and the holder's click handler reads the
 * tag back to recover the model. Whether a tap is forwarded also depends on how many lines the
 * bound content text wraps to.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ReviewModel;
import com.ixnorix.app.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewsRecyclerAdapter extends RecyclerView.Adapter<ReviewsRecyclerAdapter.ViewHolder> {

  private static final LogFactory.Log log = LogFactory.getLog(ReviewsRecyclerAdapter.class);

  private Context context;

  /**
   * The list starts empty, so getItemCount returns 0 until a list is supplied.
   */
  private List<ReviewModel> reviewModelList;

  private ReviewItemClickListener listener;

  public ReviewsRecyclerAdapter(Context context) {
    this.context = context;
    this.reviewModelList = new ArrayList<>();
  }

  /**
   * The listener can be set or replaced at any time, because the click handler reads it on each
   * tap. Without one, taps are ignored.
   */
  public void setOnItemClick(ReviewItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * The list is kept by reference, not copied, and a null list fails when the adapter next reads
   * its size.
   */
  public void setReviewModelList(List<ReviewModel> reviewModelList) {
    this.reviewModelList = reviewModelList;
    notifyDataSetChanged();
  }

  @Override
  public ReviewsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_row_item, parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(final ReviewsRecyclerAdapter.ViewHolder holder, final int position) {
    ReviewModel reviewModel = reviewModelList.get(position);
    // The tag is refreshed on every bind so that a reused holder reports the review now shown
    // rather than the one it held before.
    holder.itemView.setTag(reviewModel);
    holder.reviewItemTitleTextView.setText(reviewModel.title);
    holder.reviewItemNameTextView.setText(reviewModel.name);
    // The Date constructor reads createdOn as milliseconds since the epoch. The helper then
    // formats it with the month first.
    Date date = new Date(reviewModel.createdOn);
    holder.reviewItemTimeTextView.setText(DateTimeUtils.getInstance().formatSimpleDateMonthFirst(date));
    holder.reviewItemContent.setText(reviewModel.content);
    // Every text field and the rating are rewritten on each bind, so nothing carries over from the
    // holder's previous review.
    holder.reviewItemRating.setRating(reviewModel.rating);
  }

  @Override
  public int getItemCount() {
    return reviewModelList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView reviewItemTitleTextView;
    ImageView reviewItemImageView;
    TextView reviewItemNameTextView;
    TextView reviewItemTimeTextView;
    TextView reviewItemContent;
    RatingBar reviewItemRating;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getLineCount reflects how the bound content wrapped at the view's width. For example,
          // text laid out on 4 lines passes the check below, and text on 3 lines does not.
          ReviewModel reviewModel = (ReviewModel) v.getTag();
          // Only reviews whose content spans more than three lines are clickable
          if(listener != null && reviewItemContent.getLineCount() > 3) {
            listener.onItemClicked(reviewModel);
          }
        }
      });
    }
  }

  public interface ReviewItemClickListener {
    void onItemClicked(ReviewModel reviewModel);
  }
}
