/*
 * Shows a fixed list of tech news items as two-line rows, headline above and time below. The list
 * is set once in the constructor, and this class offers no way to replace it.
 */
package com.ralverel.simple.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.model.TechNewsItem

/** Tech news rows: headline and time. */
class TechNewsAdapter(private val items: List<TechNewsItem>) : RecyclerView.Adapter<TwoLineHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TwoLineHolder(parent)

    override fun onBindViewHolder(holder: TwoLineHolder, position: Int) {
        holder.bind(items[position].title, items[position].time)
    }

    override fun getItemCount() = items.size
}
