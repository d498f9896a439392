package com.ralverel.simple.entity

/** A habit, stored as JSON in the list under prefs "habit_checkin" / "habits". */
data class Habit(
    var id: Long = 0,
    var name: String = "",
    var icon: String = "📌",
    var frequency: String = "每天",
    var hasGoal: Boolean = false,
    var dailyAmount: Double = 0.0,
    var unit: String = "",
    var customUnit: String = "",
    var motivation: String = "",
    var createTime: Long = 0,
    var updateTime: Long = 0
)
