/*
 * Callback through which the gallery adapter hands a tapped row's WeightLoss entry to its owner.
 */
package com.ixnorix.app.ui.tracker.adapter

import com.ixnorix.app.model.tracker.WeightLoss

interface  onGalleryItemClickInterface {
    fun onGalleryItemClick(weightLoss:WeightLoss)
}
