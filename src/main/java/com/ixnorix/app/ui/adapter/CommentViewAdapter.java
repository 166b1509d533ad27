/*
 * Inflates one comment_view_row_item row per entry of the PostCommentModel list given to the
 * constructor. The item count follows the list's current size. The list is held by reference
 * rather than copied, so later changes to it by the caller change what this adapter reports.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PostCommentModel;
import com.ixnorix.app.ui.widget.FillSideImageView;

import java.util.List;

public class CommentViewAdapter extends RecyclerView.Adapter<CommentViewAdapter.CommentViewHolder> {
    List<PostCommentModel> comment_list;
    Context ctx;
    public CommentViewAdapter(List<PostCommentModel> comment_list, Context ctx){
        this.comment_list = comment_list;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached to it, as RecyclerView
        // requires of onCreateViewHolder.
        View view = LayoutInflater.from(ctx).inflate(R.layout.comment_view_row_item, parent, false);
        CommentViewHolder commentViewHolder = new CommentViewHolder(view);
        return commentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        PostCommentModel data = comment_list.get(position);

    }

    @Override
    public int getItemCount() {
        return comment_list.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder{
        TextView designation_tv, name_tv;
        FillSideImageView imageView;
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
