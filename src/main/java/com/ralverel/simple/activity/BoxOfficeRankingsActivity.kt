/*
 * Shows the movies fetched by BoxOfficeService in a RecyclerView, with a progress bar while
 * loading and an error text on failure or an empty list. initActivity attaches the adapter first
 * and then starts a single fetch. The fetch callback is wrapped in runOnUiThread before it touches
 * any view. Tapping a row opens a web search for that movie's name in BrowserActivity.
 */
package com.ralverel.simple.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.BoxOfficeAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityBoxOfficeRankingsBinding
import com.ralverel.simple.model.BoxOfficeMovie
import com.ralverel.simple.network.BoxOfficeService

class BoxOfficeRankingsActivity : BaseActivity<ActivityBoxOfficeRankingsBinding>() {
    /**
     * The adapter is created with the activity and attached in setupRecyclerView before
     * loadBoxOfficeData can hand it data.
     */
    private val boxOfficeService = BoxOfficeService()
    private val boxOfficeAdapter = BoxOfficeAdapter()
    override fun initActivity(savedInstanceState: Bundle?) {
        initImmersionBar()
        setupRecyclerView()
        loadBoxOfficeData()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupRecyclerView() {
        binding.rvMovies.apply {
            layoutManager = LinearLayoutManager(this@BoxOfficeRankingsActivity)
            adapter = boxOfficeAdapter
        }
        boxOfficeAdapter.setOnItemClickListener(object : BoxOfficeAdapter.OnItemClickListener {
            override fun onItemClick(movie: BoxOfficeMovie, position: Int) {
                // Uri.encode percent-encodes the movie name so that spaces and Chinese characters
                // form a valid query parameter.
                com.garrodex.wkDownloader.activity.BrowserActivity.openUrl(this@BoxOfficeRankingsActivity, "https://www.bing.com/search?q=${Uri.encode(movie.movieName)}")
            }
        })
    }

    /**
     * The error text is hidden before loading starts, so a message from an earlier attempt does
     * not stay visible during a new load.
     */
    private fun loadBoxOfficeData() {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE

        boxOfficeService.fetchBoxOfficeData { result ->
            runOnUiThread {
                // The progress bar is hidden for both outcomes before the result is unpacked; a
                // failure with a null message shows a fixed fallback text instead.
                binding.progressBar.visibility = View.GONE
                result
                    .onSuccess { movies -> displayMovies(movies) }
                    .onFailure { error -> showError(error.message ?: "Unknown error") }
            }
        }
    }

    /**
     * A successful but empty list is treated like an error, so the adapter is not updated and
     * keeps whatever rows it already held.
     */
    private fun displayMovies(movies: List<BoxOfficeMovie>) {
        if (movies.isEmpty()) {
            showError("No movies found")
        } else {
            boxOfficeAdapter.updateMovies(movies)
        }
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }
}
