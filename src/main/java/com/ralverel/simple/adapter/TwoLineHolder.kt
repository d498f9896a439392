package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of the platform two-line list item (title above, detail below), shared by the simple list adapters. */
class TwoLineHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
) {
    val title: TextView = itemView.findViewById<TextView>(android.R.id.text1)!!
    val detail: TextView = itemView.findViewById<TextView>(android.R.id.text2)!!

    fun bind(title: CharSequence, detail: CharSequence) {
        this.title.text = title
        this.detail.text = detail
    }
}
