package com.ixnorix.app.ui.adapter;

import android.database.Cursor;
import android.provider.BaseColumns;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over the rows of a Cursor: row n is bound by moving the cursor to n and
 * calling onBindViewHolder(holder, cursor). Item ids are the rows' _id values.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor cursor;
    private int rowIdColumn;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
        rowIdColumn = cursor != null ? cursor.getColumnIndexOrThrow(BaseColumns._ID) : -1;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (cursor == null || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        onBindViewHolder(holder, cursor);
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public int getItemCount() {
        return cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        }
        return RecyclerView.NO_ID;
    }

    /**
     * Shows newCursor's rows and closes the old cursor.
     */
    public void changeCursor(Cursor newCursor) {
        Cursor old = swapCursor(newCursor);
        if (old != null) {
            old.close();
        }
    }

    /**
     * Shows newCursor's rows and returns the old cursor unclosed (null if it was the same).
     */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }
        Cursor old = cursor;
        cursor = newCursor;
        rowIdColumn = newCursor != null ? newCursor.getColumnIndexOrThrow(BaseColumns._ID) : -1;
        notifyDataSetChanged();
        return old;
    }
}
