/*
 * Binds one K-line row per StockData into the stock item layout, each field prefixed with its
 * Chinese label. updateData keeps the given list by reference and redraws all rows.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.databinding.ItemStockBinding
import com.ralverel.simple.model.StockData

/** K-line rows of a stock, one day each. */
class StockAdapter(private var data: List<StockData> = emptyList()) : RecyclerView.Adapter<StockAdapter.Holder>() {

    class Holder(val binding: ItemStockBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateData(list: List<StockData>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemStockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = data[position]
        holder.binding.apply {
            // Each missing value shows as "--". In the percent fields the % sign stays, so a
            // missing amplitude reads "振幅：--%".
            tvDate.text = row.time ?: "--"
            tvOpen.text = "开：${row.opening ?: "--"}"
            tvClose.text = "收：${row.closing ?: "--"}"
            tvHigh.text = "高：${row.highest ?: "--"}"
            tvLow.text = "低：${row.lowest ?: "--"}"
            tvVolume.text = "量：${row.tradingVolume ?: "--"}"
            tvAmount.text = "额：${row.turnover ?: "--"}"
            tvAmplitude.text = "振幅：${row.amplitude ?: "--"}%"
            // The change percent is read from the inordeAmount field and has no label, only the %
            // sign.
            tvChangePercent.text = "${row.inordeAmount ?: "--"}%"
            tvTurnoverRate.text = "换手：${row.turnoverRate ?: "--"}%"
        }
    }

    override fun getItemCount() = data.size
}
