/*
 * Shows PDFs in a grid, with a lock icon on those the user may not open. Tapping an open item
 * starts PdfViewActivity, and tapping a locked one shows a bottom sheet naming its plan.
 * renderLocks and checkForOpen apply the same access rules, one to draw the lock and one to decide
 * what a tap does, so a change to one must be made to the other as well. The list starts empty and
 * is swapped in whole through setItemList.
 */
package com.ixnorix.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PdfModel;
import com.ixnorix.app.ui.activity.PdfViewActivity;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PdfGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<PdfModel> itemList;
  private Context mContext;

  public PdfGridAdapter(Context mContext) {
    this.mContext = mContext;
    this.itemList = new ArrayList<>();
  }

  /**
   * Keeps the caller's list rather than a copy, then redraws every item.
   */
  public void setItemList(List<PdfModel> itemList) {
    this.itemList = itemList;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.itemList.size();
  }

  @Override
  public long getItemId(int position) {
    // Without stable ids, the base adapter returns RecyclerView.NO_ID.
    return super.getItemId(position);
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so a holder is only reused for the same position.
    // onCreateViewHolder ignores the type and always inflates the same layout.
    return position;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_grid, parent, false);
    return new PdfGridViewHolder(view);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
    PdfGridViewHolder h = (PdfGridViewHolder) holder;
    h.title_tv.setText(itemList.get(position).title + "\n");
    renderLocks(h, itemList.get(position));

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // position is fixed when the row is bound. setItemList rebinds all rows, so it stays in
        // step with the list.
        if (checkForOpen(itemList.get(position))) {
          PdfViewActivity.startPdfView(mContext, itemList.get(position));
        } else {

          String purchase = itemList.get(position).plan_type;
          // Turns the plan id into readable words: rb_plan_regular becomes " plan regular", with
          // the leading space coming from the replaced rb_ prefix.
          purchase = purchase.replace("rb_", " ").replace("_", " ");


          CommonUtils.showBottomSheetDialog(mContext, null, purchase, false);
        }
      }
    });
  }

  /**
   * Hides the lock when the item is free, or when the user has the master plan or the item's own
   * plan and checkExpiry passes for it. It also hides it when the plan is rb_plan_regular or
   * partial_access and the user type is 3. Otherwise the lock is shown.
   */
  private void renderLocks(PdfGridViewHolder h, PdfModel model) {
    if (model.isOpen_for_free_user()) {
      h.pdf_lock.setVisibility(View.GONE);
    } else {
      if (AppDelegate.get().getAppPreference().getUserServices().contains("rb_master_access_plan") &&
          CommonUtils.checkExpiry("rb_master_access_plan")) {
        h.pdf_lock.setVisibility(View.GONE);
      } else if (AppDelegate.get().getAppPreference().getUserServices().contains(model.getPlan_type()) &&
          CommonUtils.checkExpiry(model.getPlan_type())) {
        h.pdf_lock.setVisibility(View.GONE);
      } else if (model.getPlan_type().equalsIgnoreCase("rb_plan_regular") ||
          model.getPlan_type().equalsIgnoreCase("partial_access")) {
        if (AppDelegate.get().getAppPreference().getUserType() == 3) {
          h.pdf_lock.setVisibility(View.GONE);
        } else if (AppDelegate.get().getAppPreference().getUserType() != 3 && model.plan_type.equals("")) {
          h.pdf_lock.setVisibility(View.GONE);
        } else if (AppDelegate.get().getAppPreference().getUserType() != 3) {
          h.pdf_lock.setVisibility(View.VISIBLE);
        }

      } else {
        h.pdf_lock.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Returns true in the same cases where renderLocks hides the lock, so the lock icon matches what
   * a tap does.
   */
  private boolean checkForOpen(PdfModel model) {
    if (model.isOpen_for_free_user()) {
      return true;
    } else {
      if (AppDelegate.get().getAppPreference().getUserServices().contains("rb_master_access_plan") &&
          CommonUtils.checkExpiry("rb_master_access_plan")) {
        return true;
      } else if (AppDelegate.get().getAppPreference().getUserServices().contains(model.getPlan_type()) &&
          CommonUtils.checkExpiry(model.getPlan_type())) {
        return true;
      } else if (model.getPlan_type().equalsIgnoreCase("rb_plan_regular") ||
          model.getPlan_type().equalsIgnoreCase("partial_access")) {
        if (AppDelegate.get().getAppPreference().getUserType() == 3) {
          return true;
        } else if (AppDelegate.get().getAppPreference().getUserType() != 3 && model.plan_type.equals("")) {
          return true;
        } else if (AppDelegate.get().getAppPreference().getUserType() != 3) {
          return false;
        }

      } else {
        return false;
      }
    }
    return false;
  }

  public class PdfGridViewHolder extends RecyclerView.ViewHolder {

    ImageView pdf_lock;
    TextView title_tv;

    public PdfGridViewHolder(@NonNull View itemView) {
      super(itemView);

      title_tv = itemView.findViewById(R.id.tv_pdfgrid_title);
      pdf_lock = itemView.findViewById(R.id.iv_pdf_lock);
    }
  }
}
