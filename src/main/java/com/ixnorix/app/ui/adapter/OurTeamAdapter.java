/*
 * Shows a list of team members, each row with a name, a designation and a rounded profile picture
 * loaded by Glide. Tapping a row opens TeamDetailActivity for that member. The adapter reads the
 * list it was given directly, so the caller must notify it after changing that list.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.OurTeamModel;
import com.ixnorix.app.ui.activity.TeamDetailActivity;
import com.ixnorix.app.ui.widget.FillSideImageView;

import java.util.List;

public class OurTeamAdapter extends RecyclerView.Adapter<OurTeamAdapter.OurTeamViewHolder> {

  /**
   * This is the same list object the caller passed in. getItemCount and onBindViewHolder index
   * into it, so it must not be null.
   */
  List<OurTeamModel> team_list;
  Context ctx;

  public OurTeamAdapter(List<OurTeamModel> team_list, Context ctx) {
    this.team_list = team_list;
    this.ctx = ctx;
  }

  @Override
  public OurTeamViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

    View view = LayoutInflater.from(ctx).inflate(R.layout.team_view_row_item, viewGroup, false);
    return new OurTeamViewHolder(view);
  }

  @Override
  public void onBindViewHolder(OurTeamViewHolder holder, int position) {

    final OurTeamModel member = team_list.get(position);
    holder.name_tv.setText(member.name);
    holder.designation_tv.setText(member.designation);

    // Keeps memory and automatic disk caching, loads at immediate priority and rounds the corners
    // with a 20 pixel radius.
    Glide.with(ctx).load(member.getProfile_pic())
        .dontAnimate()
        .dontTransform()
        .skipMemoryCache(false)
        .priority(Priority.IMMEDIATE)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
        .listener(new RequestListener<Drawable>() {
          // Returning false lets Glide go on with its normal failure handling on the target.
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
          }

          // Returning false lets Glide set the loaded drawable on the image view itself.
          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
          }
        })
        .into(holder.imageView);

    // Each bind replaces the recycled holder's click handler, so a tap opens the member that was
    // bound last.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      TeamDetailActivity.startSelf(ctx,member);
      }
    });

  }

  @Override
  public int getItemCount() {
    return team_list.size();
  }

  /**
   * Caches the three row views once per holder, so binding avoids repeated findViewById calls.
   */
  class OurTeamViewHolder extends RecyclerView.ViewHolder {

    FillSideImageView imageView;
    TextView name_tv, designation_tv;

    public OurTeamViewHolder(View itemView) {
      super(itemView);

      imageView = itemView.findViewById(R.id.iv_teamrow_profileimg);
      name_tv = itemView.findViewById(R.id.tv_teamrow_name);
      designation_tv = itemView.findViewById(R.id.tv_teamrow_designation);

    }
  }
}
