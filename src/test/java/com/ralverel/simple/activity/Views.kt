package com.ralverel.simple.activity

import android.view.View

/** The view with the id (Robolectric's platform types are nullable). */
internal fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

internal fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
