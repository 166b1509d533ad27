// Stand-in for thoughtbot expandablerecyclerview's GroupViewHolder: the holder of a group row; a click
// on the row toggles the group, and expand()/collapse() are the hooks the adapter calls to show the
// group's state (subclasses override them and call super).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onGroupClick(getAdapterPosition());
        }
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /** Hook: the group is shown expanded. */
    public void expand() {
    }

    /** Hook: the group is shown collapsed. */
    public void collapse() {
    }
}
