package com.ralverel.simple.model

import com.google.gson.annotations.SerializedName

/** One film of the box-office ranking: its rank, name, total box office and release date. */
data class BoxOfficeMovie(
    val rank: Int,
    @SerializedName("movie_name") val movieName: String,
    @SerializedName("box_office") val boxOffice: String,
    @SerializedName("release_date") val releaseDate: String
)
