package com.ralverel.simple.utils

import android.app.DatePickerDialog
import android.widget.Button
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateButtonUtils {
    /** The button shows label and the day of date; a tap picks another day into date. */
    fun bind(button: Button, date: Calendar, label: String) {
        val show = { button.text = label + SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date.time) }
        show()
        button.setOnClickListener {
            DatePickerDialog(button.context, { _, y, m, d -> date.set(y, m, d); show() },
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show()
        }
    }
}
