/*
 * Binds Trending entries to item_trending_view rows that show a name, a loss line and three image
 * slots. onBindViewHolder fills each slot from the matching index of the entry's image list.
 * Non-empty strings are loaded through ImageUtils, and empty ones clear the view. The holder finds
 * its five views once when it is built, so binding only sets their content.
 */
package com.ixnorix.app.ui.tracker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixnorix.app.R
import com.ixnorix.app.model.tracker.Trending
import com.ixnorix.app.utils.ImageUtils

class TrendingFragRecyclerAdapter(var trending_List: List<Trending>) : RecyclerView.Adapter<TrendingFragRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trending_view, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name_tv.text = trending_List[position].name
        // loss_gain is printed unchanged after fixed text, so a value of 3 shows as " has Lost 3
        // KG", leading space included; its sign is not altered here.
        holder.weight_tv.text = " has Lost ${trending_List[position].loss_gain} KG"
        // Each entry must hold at least three image strings, or this indexing throws
        // IndexOutOfBoundsException. An entry without images shows none.
        val image = trending_List[position].image ?: listOf("", "", "")
        // The three slots are handled alike. An empty string means no picture, so pending Glide
        // work for that view is cancelled and its drawable removed, which keeps a recycled row
        // from showing another entry's image.
        if(image[0]!=""){
            ImageUtils.showGlideImageWithLoading(holder.image_iv1,image[0],true)
        } else {
            Glide.with(holder.image_iv1).clear(holder.image_iv1)
            holder.image_iv1.setImageDrawable(null)
        }
        if(image[1]!=""){
            ImageUtils.showGlideImageWithLoading(holder.image_iv2,image[1],true)
        } else {
            Glide.with(holder.image_iv2).clear(holder.image_iv2)
            holder.image_iv2.setImageDrawable(null)
        }
        if(image[2]!=""){
            ImageUtils.showGlideImageWithLoading(holder.image_iv3,image[2],true)
        } else {
            Glide.with(holder.image_iv3).clear(holder.image_iv3)
            holder.image_iv3.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return trending_List.size
    }


    /**
     * The views are found once, when the holder is created, and kept in fields.
     */
    class ViewHolder(var ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        var name_tv: TextView = ItemView.findViewById<View>(R.id.tv_adptrendfrag_name) as TextView
        var weight_tv: TextView = ItemView.findViewById<View>(R.id.tv_adptrendfrag_weight) as TextView
        var image_iv1: ImageView = ItemView.findViewById<View>(R.id.iv_adptrendfrag_img1) as ImageView
        var image_iv2: ImageView = ItemView.findViewById<View>(R.id.iv_adptrendfrag_img2) as ImageView
        var image_iv3: ImageView = ItemView.findViewById<View>(R.id.iv_adptrendfrag_img3) as ImageView
    }
}
