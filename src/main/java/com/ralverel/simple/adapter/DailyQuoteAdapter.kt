/*
 * Lists daily quotes through ListAdapter, which compares each submitted list with the shown one
 * using DIFF. Rows are matched by id. A matched row is redrawn only when some field differs,
 * because data-class equality compares every field. Each row shows the quote above and the author,
 * category, date and likes below.
 */
package com.ralverel.simple.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** Daily quote cards: the quote, then author, category, date and likes; a tap hands the quote to the listener. */
class DailyQuoteAdapter : ListAdapter<DailyQuote, TwoLineHolder>(DIFF) {

    private var listener: ((DailyQuote) -> Unit)? = null

    fun setOnItemClickListener(listener: (DailyQuote) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TwoLineHolder(parent)

    override fun onBindViewHolder(holder: TwoLineHolder, position: Int) {
        val quote = getItem(position)
        holder.bind(quote.content, "${quote.author} · ${quote.category} · ${quote.postDate} · ♥${quote.likeCount}")
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.invoke(quote) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DailyQuote>() {
            override fun areItemsTheSame(oldItem: DailyQuote, newItem: DailyQuote) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DailyQuote, newItem: DailyQuote) = oldItem == newItem
        }
    }
}
