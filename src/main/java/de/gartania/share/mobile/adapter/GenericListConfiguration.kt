package de.gartania.share.mobile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Row factory and diff rules of a GenericAdapter; the holders made by from() implement IShareViewHolder.
 */
abstract class GenericListConfiguration<T : Any> {
    abstract fun diffCallback(): DiffUtil.ItemCallback<T>
    abstract fun from(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
