/*
 * Shows one menstrual cycle as a strip of typed days, with today's position and a status line, and
 * opens the settings screen from a button. Callers push data through updateUI, which may run
 * before the view exists; the record is then stored and replayed in onViewCreated. buildDayTypes
 * turns the record's timestamps into day indices within a cycle clamped to 21 to 60 days.
 */
package com.ralverel.simple.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralverel.simple.activity.MenstrualSettingsActivity
import com.ralverel.simple.databinding.FragmentMenstrualCycleBinding
import com.ralverel.simple.entity.MenstrualRecord
import com.ralverel.simple.view.MenstrualCycleView

class MenstrualCycleFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentMenstrualCycleBinding? = null
    private val binding get() = _binding!!

    private lateinit var viewCycle: MenstrualCycleView
    private lateinit var tvDayIndex: TextView
    private lateinit var tvCurrentStatus: TextView
    /**
     * Last record received, kept so a call made before the view exists is not lost.
     */
    private var menstrualRecord: MenstrualRecord? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenstrualCycleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        binding.btnPeriodFinished.setOnClickListener {
            startActivity(Intent(requireContext(), MenstrualSettingsActivity::class.java))
        }
        // Replays a record that arrived before the view was created.
        menstrualRecord?.let { updateUI(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained.
        _binding = null
    }

    private fun initViews() {
        viewCycle = binding.viewCycle
        tvDayIndex = binding.tvDayIndex
        tvCurrentStatus = binding.tvCurrentStatus
    }

    /**
     * 根据经期记录更新UI
     * @param record 经期记录，为 null 时隐藏视图
     */
    fun updateUI(record: MenstrualRecord?) {
        // 确保在 binding 初始化后再操作
        if (_binding == null) {
            menstrualRecord = record
            return
        }
        
        this.menstrualRecord = record
        if (record == null) {
            // A null record hides the whole fragment content.
            binding.root.visibility = View.GONE
            return
        }
        
        binding.root.visibility = View.VISIBLE
        tvCurrentStatus.text = record.getCurrentStatus()
        val (days, today) = buildDayTypes(record)
        viewCycle.setDayTypes(days, today)
        // todayIndex is zero-based, so index 0 is shown as day 1.
        tvDayIndex.text = "第 ${today + 1} 天"
    }

    private fun buildDayTypes(record: MenstrualRecord): Pair<List<MenstrualCycleView.DayType>, Int> {
        // A stored length of 14 becomes 21 and 90 becomes 60.
        val cycleLength = record.cycleLength.coerceIn(21, 60)
        // Duration 5 gives last index 4, so days 0 to 4 are menstrual; duration 0 gives -1 and
        // marks none.
        val menstrualDays = (record.duration - 1).coerceAtMost(cycleLength - 1)
        val ovulationStartDay = ((record.ovulationStartDate - record.startDate) / MenstrualRecord.DAY).toInt()
            .coerceIn(0, cycleLength - 1)
        val ovulationEndDay = ((record.ovulationEndDate - record.startDate) / MenstrualRecord.DAY).toInt()
            .coerceIn(ovulationStartDay, cycleLength - 1)
        val days = MutableList(cycleLength) { MenstrualCycleView.DayType.SAFE }
        for (i in 0..menstrualDays) days[i] = MenstrualCycleView.DayType.MENSTRUAL
        // Runs after the menstrual loop, so overlapping days end up as OVULATION.
        for (i in ovulationStartDay..ovulationEndDay) days[i] = MenstrualCycleView.DayType.OVULATION
        val now = System.currentTimeMillis()
        val todayOffset = (((now - record.startDate) / MenstrualRecord.DAY).toInt())
        // With cycleLength 28, offset 30 gives 2 and offset -3 gives 25; offset -28 gives 28,
        // which wraps to 0.
        val todayIndex = if (todayOffset >= 0) (todayOffset % cycleLength) else ((todayOffset % cycleLength) + cycleLength).let { if (it == cycleLength) 0 else it }
        return days to todayIndex
    }

    companion object {
        fun newInstance() = MenstrualCycleFragment()
    }
}
