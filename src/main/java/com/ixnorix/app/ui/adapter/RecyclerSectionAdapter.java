/*
 * Base adapter that mixes section headers into a list of data items. Headers are kept in a
 * SparseArray keyed by adapter position, and getItemCount adds their number to the subclass's
 * getCount. Positions holding a header get the section view type; all others are mapped back to
 * data indexes before onBindNormalViewHolder is called.
 */
package com.ixnorix.app.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_SECTION = 2;
    private static final int TYPE_NORMAL = 1;

    /**
     * Keys are adapter positions that count the headers. SparseArray keeps them in ascending
     * order, which getMappedPosition relies on.
     */
    private SparseArray<T> mSectionsIndexer = new SparseArray<>();

    /**
     * Putting a header at a position that already has one replaces it.
     */
    public void addSectionAt(int sectionPosition, T sectionHeader) {
        mSectionsIndexer.put(sectionPosition, sectionHeader);
        notifyDataSetChanged();
    }

    /**
     * Unlike the other mutators, this does not notify, so the caller must refresh the list itself.
     */
    public void resetSections() {
        mSectionsIndexer.clear();
    }

    public void removeSectionAt(int sectionPosition) {
        mSectionsIndexer.remove(sectionPosition);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Dispatch is by holder class, so a subclass's normal holder must not extend
        // SectionViewHolder.
        if (holder instanceof SectionViewHolder)
            onBindSectionViewHolder((SectionViewHolder) holder, mSectionsIndexer.get(position));
        else
            onBindNormalViewHolder(holder, getMappedPosition(position));
    }

    // Converts an adapter position into a data position by skipping the sections placed before it
    private int getMappedPosition(int sectionPosition) {

        // Example: with headers at 0 and 3, position 5 gives 5-2=3. Position 2 gives 2-1=1,
        // because the loop stops at key 3.
        int realPosition = sectionPosition;
        for (int i = 0; i < mSectionsIndexer.size(); ++i)
            if (mSectionsIndexer.keyAt(i) < sectionPosition)
                --realPosition;
            else
                break;

        return realPosition;
    }


    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL)
            return onCreateViewHolderNormal(parent, viewType);
        else
            return (VH) onCreateViewHolderSection(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return (mSectionsIndexer.get(position) != null)
                ? TYPE_SECTION
                : TYPE_NORMAL;
    }

    @Override
    public final int getItemCount() {
        return mSectionsIndexer.size() + getCount();
    }

    protected abstract void onBindSectionViewHolder(SectionViewHolder holder, T headerPosition);

    protected abstract SectionViewHolder onCreateViewHolderSection(ViewGroup parent, int viewType);

    protected abstract void onBindNormalViewHolder(VH holder, int position);

    protected abstract VH onCreateViewHolderNormal(ViewGroup parent, int viewType);

    protected abstract int getCount();

    public static class SectionHeader {

        public final String label;
        public final int count;

        public SectionHeader(String label, int count) {
            this.label = label;
            this.count = count;
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
