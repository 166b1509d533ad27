/*
 * Shows WeightLoss entries as a grid of images in a RecyclerView. Each row inflates
 * item_gallery_grid, loads the entry's image through ImageUtils or blanks the view when the string
 * is empty, and reports taps to the onGalleryItemClickInterface passed in. Count and bound data
 * are read straight from weightLossList, so they follow whatever list that property holds.
 */
package com.ixnorix.app.ui.tracker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixnorix.app.R
import com.ixnorix.app.model.tracker.WeightLoss
import com.ixnorix.app.utils.ImageUtils
import com.bumptech.glide.Glide

class GalleryRecyclerAdapter(var weightLossList: List<WeightLoss>, var
onclickInterface: onGalleryItemClickInterface) : RecyclerView.Adapter<GalleryRecyclerAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_grid,
                        parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

                // Recycled holders may still show, or be loading, an earlier row's image, so the
                // empty case cancels Glide's request for this view and removes its drawable.
                if (weightLossList[position].image!="" ) {
                        ImageUtils.showGlideImageWithLoading(holder.imageView,weightLossList[position].image,true)
                } else {
                        Glide.with(holder.imageView).clear(holder.imageView)
                        holder.imageView.setImageDrawable(null)
                }
                // The listener is set again on each bind, so a reused view reports the entry of
                // the row it was last bound to.
                holder.ItemView.setOnClickListener {
                        onclickInterface.onGalleryItemClick(weightLossList[position])
                }
        }

        override fun getItemCount(): Int {
                return weightLossList.size
        }

        class ViewHolder(var ItemView: View) : RecyclerView.ViewHolder(ItemView) {
                // Looked up on every access; assigning is not supported
                var imageView: ImageView
                        get() = ItemView.findViewById<View>(R.id.iv_adpgallery_image) as ImageView
                        set(value) = TODO()
        }
}
