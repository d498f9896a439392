/*
 * Turns one NameData into three fixed two-line rows, each labelled with the name and a category
 * above its count. setData replaces all rows at once.
 */
package com.ralverel.simple.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.model.NameData

/** The counts of one name: total, male and female, one row each. */
class CheckNameAdapter : RecyclerView.Adapter<TwoLineHolder>() {

    private var rows = listOf<Pair<String, String>>()

    fun setData(data: NameData) {
        // The order is fixed as total, male, female. For a name X, the second row reads "X · 男性"
        // above the male count.
        rows = listOf(
            "全国同名人数" to data.count,
            "男性" to data.male,
            "女性" to data.female
        ).map { (label, value) -> "${data.name} · $label" to value }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TwoLineHolder(parent)

    override fun onBindViewHolder(holder: TwoLineHolder, position: Int) {
        holder.bind(rows[position].first, rows[position].second)
    }

    override fun getItemCount() = rows.size
}
