/*
 * Draws a month grid for one menstrual record, colouring each day as period, ovulation or safe
 * period and enlarging today's number. A record arrives through updateUI; without a view it is
 * only stored and then applied in onViewCreated, and a null record hides the whole layout. The
 * previous and next buttons move currentCalendar by one month and call updateCalendar, which sets
 * the title and builds a new CalendarAdapter. The adapter always lays out 42 cells, with leading
 * blanks for the weekday on which the month starts.
 */
package com.ralverel.simple.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralverel.simple.R
import com.ralverel.simple.databinding.FragmentMenstrualCalendarBinding
import com.ralverel.simple.entity.MenstrualRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 月经日历Fragment
 * 用于展示月经日历
 */
class MenstrualCalendarFragment : Fragment() {
    
    private var _binding: FragmentMenstrualCalendarBinding? = null
    private val binding get() = _binding!!
    
    /**
     * These are set from the binding in initViews, which must run before setupListeners reads
     * them.
     */
    private lateinit var btnPreviousMonth: View
    private lateinit var btnNextMonth: View
    private lateinit var tvCurrentMonth: TextView
    private lateinit var gvCalendar: GridView
    
    /**
     * The month on display; it is kept across view recreation and starts at the current date.
     */
    private var currentCalendar: Calendar = Calendar.getInstance()
    private var menstrualRecord: MenstrualRecord? = null
    private var calendarAdapter: CalendarAdapter? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenstrualCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initViews()
        setupListeners()
        // Applies a record that was given before the view existed.
        menstrualRecord?.let { updateUI(it) }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    private fun initViews() {
        btnPreviousMonth = binding.btnPreviousMonth
        btnNextMonth = binding.btnNextMonth
        tvCurrentMonth = binding.tvCurrentMonth
        gvCalendar = binding.gvCalendar
    }
    
    private fun setupListeners() {
        // 上个月按钮
        btnPreviousMonth.setOnClickListener {
            // Calendar.add carries into the year and clamps the day, so January 31 minus one month
            // is December 31 of the year before, and plus one month is the end of February.
            currentCalendar.add(Calendar.MONTH, -1)
            updateCalendar()
        }
        
        // 下个月按钮
        btnNextMonth.setOnClickListener {
            currentCalendar.add(Calendar.MONTH, 1)
            updateCalendar()
        }
    }
    
    /**
     * 更新UI
     */
    fun updateUI(record: MenstrualRecord?) {
        if (_binding == null) {
            // 视图不可用时只保存数据
            menstrualRecord = record
            return
        }
        
        menstrualRecord = record
        
        if (menstrualRecord == null) {
            // 隐藏日历
            binding.root.visibility = View.GONE
        } else {
            // 显示日历
            binding.root.visibility = View.VISIBLE
            updateCalendar()
        }
    }
    
    /**
     * 更新日历
     */
    private fun updateCalendar() {
        if (_binding == null) return
        
        val dateFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
        tvCurrentMonth.text = dateFormat.format(currentCalendar.time)
        
        if (menstrualRecord != null) {
            // The adapter holds the same currentCalendar object, not a copy, but fixes its offsets
            // when built, so a new one is needed after every month change.
            calendarAdapter = CalendarAdapter(requireContext(), currentCalendar, menstrualRecord!!)
            gvCalendar.adapter = calendarAdapter
        } else {
            gvCalendar.adapter = null
        }
    }
    
    /**
     * 日历适配器
     */
    inner class CalendarAdapter(
        private val context: Context,
        private val calendar: Calendar,
        private val record: MenstrualRecord
    ) : android.widget.BaseAdapter() {
        
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("d", Locale.getDefault())
        private val monthFormat: SimpleDateFormat = SimpleDateFormat("M", Locale.getDefault())
        private val yearFormat: SimpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        
        private val firstDayOfMonth: Calendar
        private val lastDayOfMonth: Calendar
        private val firstDayOfWeek: Int
        private val daysInMonth: Int
        private val totalDays: Int
        
        init {
            firstDayOfMonth = Calendar.getInstance().apply {
                set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                set(Calendar.DATE, 1)
            }
            lastDayOfMonth = Calendar.getInstance().apply {
                set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
            }
            
            // Calendar.SUNDAY is 1, so this gives 0 to 6 blank leading cells; a month starting on
            // a Wednesday (4) gets 3 blanks.
            firstDayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1 // 0: 周日, 1: 周一, ...
            // Between 28 and 31 for the shown month.
            daysInMonth = calendar.getActualMaximum(Calendar.DATE)
            totalDays = firstDayOfWeek + daysInMonth
        }
        
        // 固定6行7列
        override fun getCount(): Int = 42
        override fun getItem(position: Int): Any = position
        override fun getItemId(position: Int): Long = position.toLong()
        
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val viewHolder: ViewHolder
            
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(
                    R.layout.item_calendar_day_v2,
                    parent,
                    false
                )
                viewHolder = ViewHolder()
                viewHolder.tvDay = view.findViewById(R.id.tv_day)!!
                viewHolder.viewIndicator = view.findViewById(R.id.view_indicator)!!
                view.tag = viewHolder
            } else {
                // A recycled cell keeps old content, so both branches below reset the text and the
                // indicator.
                viewHolder = convertView.tag as ViewHolder
                view = convertView
            }
            
            // With 3 leading blanks, positions 0 to 2 give days of 0 or less and stay blank,
            // position 3 is day 1, and in a 30-day month positions 33 to 41 are blank.
            val day = position - firstDayOfWeek + 1
            
            if (day < 1 || day > daysInMonth) {
                // 空白日期
                viewHolder.tvDay.text = ""
                // Colour 0 is fully transparent ARGB, which clears any indicator left from reuse.
                viewHolder.viewIndicator.setBackgroundColor(0)
            } else {
                // 有效日期
                viewHolder.tvDay.text = day.toString()
                
                // 当天的时间戳
                val dayCalendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, this@CalendarAdapter.calendar.get(Calendar.YEAR))
                    set(Calendar.MONTH, this@CalendarAdapter.calendar.get(Calendar.MONTH))
                    set(Calendar.DATE, day)
                    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }
                // The cell covers its whole day, from its midnight up to the next, so a range
                // counts when it touches any part of the day, whatever the time of day now or of
                // the record's bounds.
                val currentDate = dayCalendar.timeInMillis
                // A clone is used so that dayCalendar stays at midnight for the today check; add
                // moves past the month's end correctly.
                val nextDate = (dayCalendar.clone() as Calendar).apply { add(Calendar.DATE, 1) }.timeInMillis
                
                // 判断是否在月经期内
                val periodStart = record.startDate
                // duration is in days. For example, 5 days adds 5 × 86,400,000 = 432,000,000 ms,
                // less one, so the end is the last millisecond of the last day.
                val periodEnd = record.startDate + (record.duration * MenstrualRecord.DAY) - 1
                // Like periodEnd, these ends are treated as inclusive by the comparisons below.
                val ovulationStart = record.ovulationStartDate
                val ovulationEnd = record.ovulationEndDate
                val safeStart = record.safePeriodStartDate
                val safeEnd = record.safePeriodEndDate
                
                // The day [currentDate, nextDate) overlaps a range [start, end] when nextDate >
                // start and currentDate <= end; for example, a period starting at 15:00 still
                // marks that day. Because the checks run in order, period wins over ovulation and
                // ovulation over safe period where ranges overlap.
                if (nextDate > periodStart && currentDate <= periodEnd) {
                    // 月经期
                    viewHolder.viewIndicator.setBackgroundColor(context.getColor(R.color.pink_500))
                } else if (nextDate > ovulationStart && currentDate <= ovulationEnd) {
                    // 排卵期
                    viewHolder.viewIndicator.setBackgroundColor(context.getColor(R.color.blue_500))
                } else if (nextDate > safeStart && currentDate <= safeEnd) {
                    // 安全期
                    viewHolder.viewIndicator.setBackgroundColor(context.getColor(R.color.green_500))
                } else {
                    viewHolder.viewIndicator.setBackgroundColor(0)
                }
                
                // 判断是否是今天
                val today = Calendar.getInstance()
                // Year, month and date fields are compared, so the time of day does not matter.
                val isToday = dayCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    dayCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    dayCalendar.get(Calendar.DATE) == today.get(Calendar.DATE)
                
                if (isToday) {
                    viewHolder.tvDay.setTextColor(context.getColor(R.color.purple_500))
                    // TextView.setTextSize(float) takes scaled pixels, so 16 versus 14 sp follows
                    // the user's font scale.
                    viewHolder.tvDay.textSize = 16f
                } else {
                    viewHolder.tvDay.setTextColor(context.getColor(R.color.textColor_deep))
                    viewHolder.tvDay.textSize = 14f
                }
            }
            
            return view
        }
        
        inner class ViewHolder {
            lateinit var tvDay: TextView
            lateinit var viewIndicator: View
        }
    }
    
    companion object {
        /**
         * 创建Fragment实例
         */
        fun newInstance(): MenstrualCalendarFragment {
            // Takes no arguments; the record is delivered later through updateUI.
            return MenstrualCalendarFragment()
        }
    }
}
