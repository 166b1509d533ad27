/*
 * Lists plan expiry rows: an optional subscription row comes first, then one row per service id.
 * setHashTagList supplies the ids, a map from id to expiry value, the plan list used for display
 * names, and the subscription plan and expiry text, then redraws. getItemCount and
 * onBindViewHolder use the same test, both subscription strings non-null, to decide whether the
 * header row exists, so the row count and the position mapping stay in step.
 */
package com.ixnorix.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PlanServicesModel;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuExpiryAdapter extends RecyclerView.Adapter<MenuExpiryAdapter.HashTagViewHolder> {

    /**
     * Service ids in display order. The same ids are the keys of services_expiry and are matched
     * against PlanServicesModel ids.
     */
    private List<String> hashTagModelList = new ArrayList<>();
    HashMap<String, Number> services_expiry;
    private List<PlanServicesModel> services_plans;
    String subs_expiry;
    String  subs_plan;

    @NonNull
    @Override
    public HashTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expiry, parent, false);
        return new HashTagViewHolder(itemView);
    }

    public void setHashTagList(List<String> hashTagModelList,HashMap<String, Number>  services_expiry,List<PlanServicesModel> services_plans,String  subs_expiry, String  subs_plan) {
        this.hashTagModelList = hashTagModelList;
        this.services_expiry = services_expiry;
        this.services_plans = services_plans;
        this.subs_expiry = subs_expiry;
        this.subs_plan = subs_plan;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HashTagViewHolder holder, int position) {
         if(subs_plan!=null && subs_expiry!=null && position == 0){
             holder.plan_tv.setText(subs_plan);
             holder.date_tv.setText(subs_expiry);
             return;
         }
         else{
             // When the header row is present, positions shift back by one. With three ids the
             // count is 4, and position 2 reads the id at index 1.
             if(subs_plan!=null && subs_expiry!=null){
                        position = position-1;
             }
             // The Number is turned into text and parsed as a Long, which CommonUtils.getDate then
             // formats for the date view.
             Long expiry = Long.valueOf(services_expiry.get(hashTagModelList.get(position))+"");
             holder.plan_tv.setText(getPlanName(hashTagModelList.get(position)));
             holder.date_tv.setText(CommonUtils.getDate(expiry));
             return;
         }

    }
    /**
     * Searches services_plans in order for the id and title-cases the matching name word by word,
     * so "GOLD plan" becomes "Gold Plan". Returns an empty string when no plan matches.
     */
    private String getPlanName(String id){

         for (int i=0;i<services_plans.size();i++){
             if(services_plans.get(i).getId().equals(id))
             {
                 String[] words=services_plans.get(i).getName().split(" ");
                 StringBuilder sb = new StringBuilder();
                 // The name is split on single spaces. When the first piece is empty, nothing is
                 // appended and the result is an empty string.
                 if (words[0].length() > 0) {
                     sb.append(Character.toUpperCase(words[0].charAt(0)) + words[0].subSequence(1, words[0].length()).toString().toLowerCase());
                     for (int i1 = 1; i1 < words.length; i1++) {
                         sb.append(" ");
                         sb.append(Character.toUpperCase(words[i1].charAt(0)) + words[i1].subSequence(1, words[i1].length()).toString().toLowerCase());
                     }
                 }
                return sb.toString();
             }
         }
         return "";
    }

    @Override
    public int getItemCount() {
        if(subs_plan!=null && subs_expiry!=null)
        return hashTagModelList.size()+1;
        else  return hashTagModelList.size();
    }


    public class HashTagViewHolder extends RecyclerView.ViewHolder {
        TextView plan_tv;
        TextView date_tv;

        public HashTagViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
