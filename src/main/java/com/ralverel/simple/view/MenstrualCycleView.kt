/*
 * Draws the cycle as a ring. setDayTypes stores one DayType per day plus today's index and then
 * invalidates. onDraw splits the circle into equal arcs, one per day, running clockwise from the
 * top, and puts a white dot on today's arc.
 */
package com.ralverel.simple.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** The cycle as a ring: one segment a day coloured by its type, with a dot on today. */
class MenstrualCycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class DayType(val color: Int) {
        SAFE(Color.parseColor("#4CAF50")),
        MENSTRUAL(Color.parseColor("#E91E63")),
        OVULATION(Color.parseColor("#2196F3"))
    }

    private var days: List<DayType> = emptyList()
    private var todayIndex = 0
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val oval = RectF()

    fun setDayTypes(days: List<DayType>, todayIndex: Int) {
        this.days = days
        this.todayIndex = todayIndex
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty list draws nothing.
        if (days.isEmpty()) return
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val stroke = size / 10
        // Half a stroke is taken from each side so the thick arc stays inside the square.
        val radius = (size - stroke) / 2
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        ringPaint.strokeWidth = stroke
        // With 28 days each arc spans about 12.86 degrees.
        val sweep = 360f / days.size
        days.forEachIndexed { i, type ->
            ringPaint.color = type.color
            // Each arc is drawn one degree short, which leaves a visible gap between days.
            canvas.drawArc(oval, -90 + i * sweep, sweep - 1, false, ringPaint)
        }
        // Half a sweep is added so the dot sits in the middle of today's arc.
        val angle = Math.toRadians((-90 + (todayIndex + 0.5) * sweep).toDouble())
        canvas.drawCircle(cx + radius * cos(angle).toFloat(), cy + radius * sin(angle).toFloat(), stroke / 3, dotPaint)
    }
}
