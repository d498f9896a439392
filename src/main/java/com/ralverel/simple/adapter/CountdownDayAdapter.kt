/*
 * Shows countdown days as cards, formatting each from its remaining days, target date and
 * progress. Taps go to the edit callback and long presses to the delete callback, both supplied by
 * the owner. updateData swaps in a new list by reference and redraws every card.
 */
package com.ralverel.simple.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.databinding.ItemCountdownDayBinding
import com.ralverel.simple.entity.CountdownDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Countdown-day cards: a tap edits, a long press deletes. */
class CountdownDayAdapter(
    private val context: Context,
    private var data: List<CountdownDay>,
    private val onEdit: (CountdownDay) -> Unit,
    private val onDelete: (CountdownDay) -> Unit
) : RecyclerView.Adapter<CountdownDayAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCountdownDayBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Year, month and day with Chinese unit characters; the time of day is dropped from the target
     * date.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

    fun updateData(data: List<CountdownDay>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCountdownDayBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val days = item.remainingDays
        with(holder.binding) {
            tvTitle.text = item.title
            tvType.text = item.type
            // Any type other than the three mapped ones, including an empty type, gets the
            // calendar emoji.
            tvEmoji.text = EMOJI[item.type] ?: "📅"
            // The sign of remainingDays picks the wording: 3 gives "还有 3 天", 0 gives "就是今天", and
            // -2 is negated to give "已过 2 天".
            tvDays.text = when {
                days > 0 -> "还有 $days 天"
                days == 0 -> "就是今天"
                else -> "已过 ${-days} 天"
            }
            tvTargetDate.text = dateFormat.format(Date(item.targetDate))
            progressBar.progress = item.progress
            tvProgress.text = "${item.progress}%"
            cardView.setOnClickListener { onEdit(item) }
            // Returning true consumes the long press, so no tap fires after it.
            cardView.setOnLongClickListener { onDelete(item); true }
        }
    }

    companion object {
        /**
         * The keys must match item.type exactly; the lookup in onBindViewHolder uses exact string
         * equality.
         */
        private val EMOJI = mapOf("家庭" to "🏠", "爱情" to "❤️", "友情" to "🤝")
    }
}
