// Stand-in for thoughtbot expandablerecyclerview's ExpandableRecyclerViewAdapter (on androidx
// RecyclerView): shows each group as a row followed, while it is expanded, by its child rows. Group
// clicks or toggleGroup(...) expand/collapse with item range inserts/removes, the group row is rebound
// so its holder's expand()/collapse() runs, and the listener is told. The expanded state is kept
// across onSaveInstanceState/onRestoreInstanceState.
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {

    private static final String EXPAND_STATE_MAP = "expandable_recyclerview_adapter_expand_state_map";
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    private boolean[] expanded;
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than GROUP gets a child holder in this stub, while the library's
        // adapter rejects an unknown view type with an IllegalArgumentException.
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] pos = unflatten(position);
        ExpandableGroup group = groups.get(pos[0]);
        if (pos[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (expanded[pos[0]]) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, pos[1]);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    /** Toggles the group at this flat position; returns whether it is now expanded. */
    @Override
    public boolean onGroupClick(int flatPos) {
        return toggleGroup(flatPos);
    }

    /** Toggles the group whose row is at this flat position; returns whether it is now expanded. */
    public boolean toggleGroup(int flatPos) {
        int groupIndex = unflatten(flatPos)[0];
        ExpandableGroup group = groups.get(groupIndex);
        int groupFlatPos = flatPositionOf(groupIndex);
        int children = group.getItemCount();
        expanded[groupIndex] = !expanded[groupIndex];
        notifyItemChanged(groupFlatPos);
        if (expanded[groupIndex]) {
            if (children > 0) {
                notifyItemRangeInserted(groupFlatPos + 1, children);
            }
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupExpanded(group);
            }
        } else {
            if (children > 0) {
                notifyItemRangeRemoved(groupFlatPos + 1, children);
            }
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupCollapsed(group);
            }
        }
        return expanded[groupIndex];
    }

    /** Toggles this group; returns whether it is now expanded. */
    public boolean toggleGroup(ExpandableGroup group) {
        return toggleGroup(flatPositionOf(groups.indexOf(group)));
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = groups.indexOf(group);
        return index >= 0 && expanded[index];
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBooleanArray(EXPAND_STATE_MAP, expanded.clone());
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        boolean[] saved = savedInstanceState.getBooleanArray(EXPAND_STATE_MAP);
        if (saved == null || saved.length != groups.size()) {
            return;
        }
        expanded = saved.clone();
        notifyDataSetChanged();
    }

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] unflatten(int flatPos) {
        int pos = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (pos == 0) {
                return new int[]{i, -1};
            }
            pos--;
            int children = expanded[i] ? groups.get(i).getItemCount() : 0;
            if (pos < children) {
                return new int[]{i, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("Flat position " + flatPos + " out of " + getItemCount());
    }

    private int flatPositionOf(int groupIndex) {
        if (groupIndex < 0 || groupIndex >= groups.size()) {
            throw new IllegalArgumentException("Group not in this adapter");
        }
        int pos = 0;
        for (int i = 0; i < groupIndex; i++) {
            pos += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return pos;
    }
}
