/*
 * Shows Trending entries in item_trending rows with just a name and a weight figure, with no
 * images or click handling.
 */
package com.ixnorix.app.ui.tracker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnorix.app.R
import com.ixnorix.app.model.tracker.Trending

class TrendingRecyclerAdapter(var trending_List: List<Trending>) : RecyclerView.Adapter<TrendingRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trending, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each space in the name becomes a line break, so a name "a b c" shows on three lines.
        holder.name_tv.text = trending_List[position].name.replace(" ","\n")
        // The sign of loss_gain is flipped for display, so a stored -4 shows as "4 KG" and a
        // stored 2 as "-2 KG".
        holder.weight_tv.text = "${trending_List[position].loss_gain*-1} KG"

    }

    override fun getItemCount(): Int {
        return trending_List.size
    }


    class ViewHolder(var ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        // Views are looked up on every access; assigning is not supported
        var name_tv: TextView
            get() = ItemView.findViewById<View>(R.id.tv_achiver_username) as TextView
            set(value) = TODO()
        var weight_tv: TextView
            get() = ItemView.findViewById<View>(R.id.tv_achiver_userweight) as TextView
            set(value) = TODO()
    }
}
