/*
 * Wraps another RecyclerView adapter and animates each item view as it is bound, delegating view
 * creation, binding, counts, ids, view types and recycling to the wrapped adapter. Subclasses
 * supply two animator sets: one for items bound while scrolling up, and one for items bound above
 * the first visible position. onBindViewHolder chooses between them from the visible range set
 * through setFirstVisiblePosition and setLastVisiblePosition. getElasticScrollAnimAdapter builds a
 * ready instance with slide-in translations and keeps that range current from a scroll listener on
 * the RecyclerView.
 */
package com.ixnorix.app.ui.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class BaseRecyclerAnimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter that owns the data and view holders; this class only adds animation around its
     * calls.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    private int mDuration = 300;
    private Interpolator mInterpolator = new LinearInterpolator();
    /**
     * Highest adapter position animated so far; with isFirstOnly set, items at or below it are not
     * animated again.
     */
    private int mLastPosition = -1;
    private boolean isFirstOnly = true;
    /**
     * Completely visible range from the last scroll state change. first starts above any position,
     * so until the range is set every bound item takes the scroll-down animators.
     */
    private int firstVisiblePosition = Integer.MAX_VALUE;
    private int lastVisiblePosition = 0;

    protected abstract Animator[] getAnimatorsForScrollUp(View view);

    protected abstract Animator[] getAnimatorsForScrollDown(View view);

    public BaseRecyclerAnimAdapter(
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        int adapterPosition = holder.getAdapterPosition();
        // Animation runs on every bind when isFirstOnly is false, otherwise only for positions
        // beyond the last animated one.
        if (!isFirstOnly || adapterPosition > mLastPosition) {
            Animator[] animators = getAnimatorsForScrollUp(holder.itemView);
            // Items further above the last visible position start later, 20 ms per position: with
            // last visible 10, position 8 waits 40 ms.
            long delay = (lastVisiblePosition - position) * 20;
            // Positions above the first visible one use the scroll-down set, with a delay growing
            // away from the first visible item: first 5 and position 3 give 40 ms.
            if (position < firstVisiblePosition) {
                animators = getAnimatorsForScrollDown(holder.itemView);
                delay = (firstVisiblePosition - position) * 20;
            }

            // Positions past the last visible one give a negative delay, which is replaced by a
            // fixed 30 ms; last 10 and position 12 would give -40.
            if (delay < 0) {
                delay = 30;
            }
            for (Animator anim : animators) {
                anim.setStartDelay(delay);
                anim.setInterpolator(mInterpolator);
                anim.setDuration(mDuration).start();
            }

            Log.d("Adapter",
                    "Position " + position + " first " + firstVisiblePosition + ", last " + lastVisiblePosition);
            mLastPosition = adapterPosition;
        } else {
            // Resets any transforms a recycled view may still carry from an earlier animation, so
            // it is shown in its resting state.
            AnimViewHelper.clear(holder.itemView);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        mAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setStartPosition(int start) {
        mLastPosition = start;
    }

    public void setFirstOnly(boolean firstOnly) {
        isFirstOnly = firstOnly;
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    public Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
        return mAdapter;
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    public void setFirstVisiblePosition(int firstVisiblePosition) {
        this.firstVisiblePosition = firstVisiblePosition;
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public void setLastVisiblePosition(int lastVisiblePosition) {
        this.lastVisiblePosition = lastVisiblePosition;
    }

    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    /**
     * Returns an adapter wrapping adapter that animates on every bind for 350 ms with
     * LinearOutSlowInInterpolator. Items slide into place from 80% of their height below when
     * scrolling up, or above when scrolling down.
     */
    public static BaseRecyclerAnimAdapter getElasticScrollAnimAdapter(
            RecyclerView recyclerView,
            LinearLayoutManager layoutManager,
            RecyclerView.Adapter adapter) {
        final Adapter adapterWrapper = new BaseRecyclerAnimAdapter(adapter) {
            @Override
            protected Animator[] getAnimatorsForScrollUp(View view) {
                return new ObjectAnimator[]{
                        ObjectAnimator.ofFloat(view, "translationY", view.getHeight() * .8f, 0)};
            }

            @Override
            protected Animator[] getAnimatorsForScrollDown(View view) {
                return new ObjectAnimator[]{
                        ObjectAnimator.ofFloat(view, "translationY", -view.getHeight() * .8f, 0)};
            }
        };
        ((BaseRecyclerAnimAdapter) adapterWrapper).setFirstOnly(false);
        ((BaseRecyclerAnimAdapter) adapterWrapper).setDuration(350);
        ((BaseRecyclerAnimAdapter) adapterWrapper).setInterpolator(new LinearOutSlowInInterpolator());
        // The visible range is updated only when the scroll state changes, not on each scroll
        // step, so binds during a fling use the range from when it started.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                ((BaseRecyclerAnimAdapter) adapterWrapper).setFirstVisiblePosition(firstVisiblePosition);
                ((BaseRecyclerAnimAdapter) adapterWrapper).setLastVisiblePosition(lastVisiblePosition);
            }
        });
        return (BaseRecyclerAnimAdapter) adapterWrapper;
    }


    private static class AnimViewHelper {

        /**
         * Puts alpha, scale, translation and rotation back to identity, centres the pivot, and
         * clears the interpolator and start delay of the view's property animator.
         */
        static void clear(View view) {
            ViewCompat.setAlpha(view, 1);
            ViewCompat.setScaleY(view, 1);
            ViewCompat.setScaleX(view, 1);
            ViewCompat.setTranslationY(view, 0);
            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setRotation(view, 0);
            ViewCompat.setRotationY(view, 0);
            ViewCompat.setRotationX(view, 0);
            ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
            ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
            ViewCompat.animate(view)
                    .setInterpolator(null)
                    .setStartDelay(0);
        }
    }
}
