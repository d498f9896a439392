/*
 * Displays movie quote items in a RecyclerView through ListAdapter, which diffs each submitted
 * list against the current one using DIFF_CALLBACK. Each view holder fills in the title, quote,
 * actors, directors, tags and poster, and passes a tap on its row to the lambda given at
 * construction.
 */
package com.ralverel.simple.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralverel.simple.databinding.ItemMovieQuoteBinding

class MovieQuotesAdapter(
    private val onItemClick: (MovieQuoteItem) -> Unit
) : ListAdapter<MovieQuoteItem, MovieQuotesAdapter.MovieQuoteViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MovieQuoteItem>() {
            // Two items count as the same row when both title and zhWord match, so the same film
            // with a different quote is a separate row.
            override fun areItemsTheSame(oldItem: MovieQuoteItem, newItem: MovieQuoteItem): Boolean {
                return oldItem.title == newItem.title && oldItem.zhWord == newItem.zhWord
            }

            // Data-class equality compares every field, including allZhWord, so a change to any of
            // them rebinds the row.
            override fun areContentsTheSame(oldItem: MovieQuoteItem, newItem: MovieQuoteItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieQuoteViewHolder {
        val binding = ItemMovieQuoteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MovieQuoteViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: MovieQuoteViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class MovieQuoteViewHolder(
        private val binding: ItemMovieQuoteBinding,
        private val onItemClick: (MovieQuoteItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view on each call because holders are reused; the Glide load into ivPoster
         * shows the gallery icon while loading and the report icon on failure, and the click
         * listener is replaced so it captures the current item.
         */
        fun bind(item: MovieQuoteItem) {
            binding.apply {
                tvTitle.text = item.title
                tvQuote.text = "「${item.zhWord}」"
                tvActors.text = "演员: ${item.actors}"
                tvDirectors.text = "导演: ${item.directors}"
                tvTags.text = "类型: ${item.tags}"

                // 加载图片 - 直接使用本地图片URL
                Glide.with(root.context)
                    .load(item.localImg) // 直接加载本地图片URL
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .error(android.R.drawable.ic_menu_report_image)
                    .into(ivPoster)

                // 点击事件
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
