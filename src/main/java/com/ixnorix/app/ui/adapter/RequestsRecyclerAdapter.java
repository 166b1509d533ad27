/*
 * Shows requests as rows, each with a name, an optional request time and a profile image, and
 * reports row taps to a listener. A caller replaces the data through setRequestModelList, which
 * redraws the whole list. onBindViewHolder stores each RequestModel as the tag of its row view.
 * The ViewHolder's click handler reads that tag back, so the listener gets the model the row
 * currently shows even after RecyclerView reuses the holder for another position.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.RequestModel;
import com.ixnorix.app.utils.DateTimeUtils;
import com.ixnorix.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RequestsRecyclerAdapter extends RecyclerView.Adapter<RequestsRecyclerAdapter.ViewHolder> {

  private static final LogFactory.Log log = LogFactory.getLog(RequestsRecyclerAdapter.class);

  private Context context;

  private List<RequestModel> requestModelList;

  /**
   * This display mode is fixed at construction, and only the value 1 makes rows show the request
   * time.
   */
  private int from;

  private RequestItemClickListener listener;

  public RequestsRecyclerAdapter(Context context, int from) {
    this.context = context;
    this.from = from;
    this.requestModelList = new ArrayList<>();
  }

  /**
   * The list is stored as passed, and its size drives getItemCount, so passing null fails on the
   * next count.
   */
  public void setRequestModelList(List<RequestModel> requestModelList) {
    this.requestModelList = requestModelList;
    notifyDataSetChanged();
  }

  public void setRequestItemClickListener(RequestItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public RequestsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_request_list_row_item,
            parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(final RequestsRecyclerAdapter.ViewHolder holder, int position) {
    // RecyclerView only asks for positions below getItemCount, so this get stays within the
    // current list.
    RequestModel requestModel = requestModelList.get(position);
    // The tag must be set on every bind, because the click handler relies on it to find the row's
    // current model.
    holder.itemView.setTag(requestModel);
    holder.nameText.setText(requestModel.name);
    // Outside mode 1 this method never writes requestDateTextView.
    if(from == 1) {
      // The Date constructor reads mqRequestTime as milliseconds since the epoch, for example 0
      // gives the start of 1970 UTC.
      Date date = new Date(requestModel.mqRequestTime);
      holder.requestDateTextView.setText(DateTimeUtils.getInstance().formatSimpleDate_Time(date));
    }
    // An empty or null profileImage takes the placeholder branch, so each bind sets an image
    // source for the reused row one way or the other.
    if (!TextUtils.isEmpty(requestModel.profileImage)) {
        log.debug("Profile - " + requestModel.profileImage);
        ImageUtils.showRoundedGlideImage_(holder.userImageView, requestModel.profileImage, false);
    }
    else {
      holder.userImageView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.drawable_vector_user_round_placeholder));
    }
  }

  @Override
  public int getItemCount() {
    return requestModelList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;
    TextView requestDateTextView;
    ImageView userImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      // The view fields must be filled before the holder is used, because onBindViewHolder writes
      // to them directly.
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With no listener set, the tap is dropped. The listener field is read at tap time, so a
          // listener set after the rows are created still receives taps.
          RequestModel requestModel = (RequestModel) v.getTag();
          if(listener != null) {
            listener.onItemClicked(requestModel);
          }
        }
      });
    }
  }

  public interface RequestItemClickListener {
    void onItemClicked(RequestModel requestModel);
  }
}
