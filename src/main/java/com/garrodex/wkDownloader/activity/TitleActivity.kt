package com.garrodex.wkDownloader.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A screen whose own code this repository does not hold: it shows its title (its manifest label). */
open class TitleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = title
            textSize = 20f
            gravity = Gravity.CENTER
        })
    }
}
