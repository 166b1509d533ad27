/*
 * Lists the users someone follows in a RecyclerView, each row showing a rounded profile image and
 * a name. setUserModelList replaces the whole list and refreshes it. onBindViewHolder tags each
 * row's view with its UserModel, and the ViewHolder's click handler passes that tagged model to
 * the current FollowingItemClickListener.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowingRecyclerAdapter extends RecyclerView.Adapter<FollowingRecyclerAdapter.ViewHolder> {

    private static final LogFactory.Log log = LogFactory.getLog(FollowingRecyclerAdapter.class);
    private Context context;
    /**
     * The list is kept by reference, not copied, and must not be null, since getItemCount reads
     * its size.
     */
    private List<UserModel> userModelList;
    private FollowingItemClickListener listener;

    public FollowingRecyclerAdapter(Context context) {
        this.context = context;
        this.userModelList = new ArrayList<>();
    }

    public void setUserModelList(List<UserModel> userModelList) {
        this.userModelList = userModelList;
        // Every row is rebound. No change detection happens here.
        notifyDataSetChanged();
    }

    public void setFollowingItemClickListener(FollowingItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.followers_list_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FollowingRecyclerAdapter.ViewHolder holder, int position) {
        UserModel model = userModelList.get(position);
        // The tag carries the model to the click handler, so a recycled row reports whatever model
        // it was most recently bound to.
        holder.itemView.setTag(model);
        ImageUtils.showRoundedGlideImage(holder.followerImage, model.getProfileImageUrl());
        holder.followerName.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return userModelList.size();
    }

    /**
     * An inner class, so each click reads the adapter's listener field at that moment. Setting the
     * listener later still covers rows already shown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.followerImage)
        ImageView followerImage;

        @BindView(R.id.followerName)
        TextView followerName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserModel model = (UserModel) v.getTag();
                    if (listener != null) {
                        listener.onItemClicked(model);
                    }
                }
            });
        }
    }

    public interface FollowingItemClickListener {
        void onItemClicked(UserModel userModel);
    }

}
