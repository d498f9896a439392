package com.ralverel.simple.entity

/**
 * One menstrual cycle. startDate is the midnight the period began; each window's end is the last
 * millisecond of its last day, so a day counts as inside whatever its time of day.
 */
data class MenstrualRecord(
    val startDate: Long = 0,
    val duration: Int = 5,
    val cycleLength: Int = 28,
    val ovulationStartDate: Long = 0,
    val ovulationEndDate: Long = 0,
    val safePeriodStartDate: Long = 0,
    val safePeriodEndDate: Long = 0
) {
    /** Where today falls in the cycle, e.g. "月经期第 2 天" or "安全期，距下次月经还有 9 天". */
    fun getCurrentStatus(): String {
        val index = Math.floorMod(Math.floorDiv(System.currentTimeMillis() - startDate, DAY), cycleLength.toLong()).toInt()
        val ovulationFirst = ((ovulationStartDate - startDate) / DAY).toInt()
        val ovulationLast = ((ovulationEndDate - startDate) / DAY).toInt()
        return when {
            index < duration -> "月经期第 ${index + 1} 天"
            index in ovulationFirst..ovulationLast -> "排卵期，距下次月经还有 ${cycleLength - index} 天"
            else -> "安全期，距下次月经还有 ${cycleLength - index} 天"
        }
    }

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L

        /** The record of a period starting at the midnight startDate; ovulation is 14 days before the next one, ±5/+4 days. */
        fun create(startDate: Long, duration: Int, cycleLength: Int): MenstrualRecord {
            val ovulationDay = cycleLength - 14
            return MenstrualRecord(
                startDate, duration, cycleLength,
                startDate + (ovulationDay - 5) * DAY, startDate + (ovulationDay + 5) * DAY - 1,
                startDate + duration * DAY, startDate + cycleLength * DAY - 1
            )
        }
    }
}
