/*
 * Shows gold price items as two-line rows, product name above and price with change below.
 * setItems swaps the whole list by reference and redraws every row.
 */
package com.ralverel.simple.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.model.GoldPriceItem

/** Gold price rows: product, then price and change. */
class GoldPriceAdapter : RecyclerView.Adapter<TwoLineHolder>() {

    private var items = listOf<GoldPriceItem>()

    fun setItems(list: List<GoldPriceItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TwoLineHolder(parent)

    override fun onBindViewHolder(holder: TwoLineHolder, position: Int) {
        val item = items[position]
        // Two spaces separate price and change; both are shown exactly as given, with no
        // formatting.
        holder.bind(item.name, "${item.price}  ${item.change}")
    }

    override fun getItemCount() = items.size
}
