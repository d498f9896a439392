/*
 * Keeps its own copy of the box-office list and binds each film into a shared two-line row: rank
 * and name above, gross and release date below. updateMovies replaces the whole copy and redraws
 * every row. Taps are forwarded to the listener if one is set.
 */
package com.ralverel.simple.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.model.BoxOfficeMovie

/** Box-office ranking rows; a tap hands the film to the listener. */
class BoxOfficeAdapter : RecyclerView.Adapter<TwoLineHolder>() {

    interface OnItemClickListener {
        fun onItemClick(movie: BoxOfficeMovie, position: Int)
    }

    private val movies = mutableListOf<BoxOfficeMovie>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun updateMovies(list: List<BoxOfficeMovie>) {
        movies.clear()
        // The items are copied, so later changes to the caller's list don't reach the adapter.
        movies.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TwoLineHolder(parent)

    override fun onBindViewHolder(holder: TwoLineHolder, position: Int) {
        val movie = movies[position]
        holder.bind("${movie.rank}. ${movie.movieName}", "票房：${movie.boxOffice}  上映：${movie.releaseDate}")
        // bindingAdapterPosition is read at tap time, so it reflects moves since binding; it is
        // NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(movie, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = movies.size
}
