/*
 * Extends the cursor-backed adapter with section header rows placed at chosen adapter positions.
 * Headers are kept in a SparseArray keyed by adapter position, and getItemViewType and
 * getItemCount count them in. onBindViewHolder either binds a header from that array, or shifts
 * the position back to the matching cursor row before delegating to the superclass.
 */
package com.ixnorix.app.ui.adapter;

import android.database.Cursor;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerSectionAdapter<T, VH extends RecyclerView.ViewHolder>
        extends CursorRecyclerAdapter<VH> {
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final static int TYPE_NORMAL = 1;
    private final static int TYPE_SECTION = 2;

    /**
     * Keys are adapter positions that include the headers, not cursor rows; SparseArray keeps them
     * in ascending order, which getMappedPosition depends on.
     */
    private SparseArray<T> mSectionsIndexer;

    public CursorRecyclerSectionAdapter(Cursor c) {
        super(c);
        mSectionsIndexer = new SparseArray<T>();
    }

    /**
     * Unlike addSectionAt and removeSectionAt, this does not notify observers.
     */
    public void resetSections() {
        mSectionsIndexer.clear();
    }

    public void addSectionAt(int position, T section) {
        mSectionsIndexer.put(position, section);
        notifyDataSetChanged();
    }

    public void removeSectionAt(int position) {
        mSectionsIndexer.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder instanceof SectionViewHolder) {
            onBindSectionViewHolder((SectionViewHolder)holder, mSectionsIndexer.get(position));
        } else {
            super.onBindViewHolder(holder, getMappedPosition(position));
        }
    }

    /**
     * Subtracts one for each header before position: with headers at 0 and 3, position 4 maps to
     * cursor row 2 and position 1 maps to row 0. The loop stops at the first key not below
     * position, since the keys are sorted.
     */
    private int getMappedPosition(int position) {
        int mappedPosition = position;
        for (int i = 0; i < mSectionsIndexer.size(); i++) {
            if (mSectionsIndexer.keyAt(i) < position) {
                --mappedPosition;
            } else {
                break;
            }
        }
        return mappedPosition;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL is treated as a header.
        if (viewType == TYPE_NORMAL)
            return onCreateViewHolderNormal(parent, viewType);
        else
            return (VH)onCreateViewHolderSection(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (mSectionsIndexer.get(position) != null)
            return TYPE_SECTION;
        else
            return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + mSectionsIndexer.size();
    }

    protected abstract VH onCreateViewHolderNormal(ViewGroup parent, int viewType);
    protected abstract SectionViewHolder onCreateViewHolderSection(ViewGroup parent, int viewType);
    protected abstract void onBindSectionViewHolder(SectionViewHolder holder, T section);
}
