/*
 * Builds the screen for creating or editing a habit and stores all habits as one JSON array string
 * in SharedPreferences. The launching intent's habit id picks the mode: a positive id loads that
 * habit into the form, while no id starts a new one. Dialogs and unit buttons write into the
 * selected icon, frequency and unit fields. saveHabit reads those fields and the form inputs,
 * checks them, then rewrites the whole stored list and closes the screen.
 */
package com.ralverel.simple.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.R
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityAddHabitBinding
import com.ralverel.simple.entity.Habit
import com.ralverel.simple.utils.GsonUtils
import android.content.SharedPreferences

/**
 * 添加/编辑习惯活动
 */
class AddHabitActivity : BaseActivity<ActivityAddHabitBinding>() {

    /**
     * Assigned in initData. loadHabitForEdit and saveHabit both read through it, so initData must
     * run before either of them.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Read from the "HABIT_ID" extra. A missing extra gives 0, which keeps the screen in add mode.
     */
    private var editHabitId: Long = 0
    private var isEditMode = false

    // 选中的图标
    private var selectedIcon = "📌"
    // 选中的频率
    private var selectedFrequency = "每天"
    // 选中的单位
    private var selectedUnit = "次"

    /**
     * Every habit lives in one preferences file under a single key, as a serialized array, so each
     * save rewrites the full list.
     */
    companion object {
        const val PREFS_NAME = "habit_checkin"
        const val KEY_HABITS = "habits"

        // 预设图标列表
        private val ICON_LIST = listOf("📌", "📚", "💪", "🏃", "📖", "🎵", "🎨", "✍️", "🧘", "🍎",
            "💧", "😴", "📝", "🎯", "🔥", "⭐", "🌟", "💡", "🌈", "🌱")

        // 预设频率列表
        private val FREQUENCY_LIST = listOf("每天", "每周", "每月", "工作日", "周末")
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏（uiMode 为 33 时视为深色模式）
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        // These run before the edit check so that values loaded from storage overwrite the
        // defaults. They also make sure the goal switch listener already exists when
        // loadHabitForEdit sets the switch.
        initViews()
        initData()
        setupListeners()

        // 检查是否是编辑模式
        editHabitId = intent.getLongExtra("HABIT_ID", 0)
        // Only a positive id enables edit mode. For example, an intent without the extra yields 0
        // and the form stays blank.
        if (editHabitId > 0) {
            isEditMode = true
            loadHabitForEdit()
        }
    }

    private fun initViews() {
        // 设置工具栏
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 默认选中"分钟"单位
        selectedUnit = "分钟"
        updateUnitButtons()

        // 显示默认图标
        binding.ivIconSelector.text = selectedIcon
    }

    private fun initData() {
        // 初始化 SharedPreferences
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
    }

    private fun setupListeners() {
        // 图标选择
        binding.iconCard.setOnClickListener {
            showIconSelectorDialog()
        }

        // 频率选择
        binding.tvFrequency.setOnClickListener {
            showFrequencySelectorDialog()
        }

        // 是否有目标开关
        binding.switchHasGoal.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.cardDailyAmount.visibility = visibility
            binding.cardUnit.visibility = visibility
            binding.view1.visibility = visibility
            binding.view2.visibility = visibility
        }

        // 单位选择
        binding.tvUnitTimes.setOnClickListener {
            selectedUnit = "次"
            updateUnitButtons()
            binding.tilCustomUnit.visibility = View.GONE
        }

        binding.tvUnitMinutes.setOnClickListener {
            selectedUnit = "分钟"
            updateUnitButtons()
            binding.tilCustomUnit.visibility = View.GONE
        }

        binding.tvUnitMl.setOnClickListener {
            selectedUnit = "毫升"
            updateUnitButtons()
            binding.tilCustomUnit.visibility = View.GONE
        }

        binding.tvUnitKm.setOnClickListener {
            selectedUnit = "公里"
            updateUnitButtons()
            binding.tilCustomUnit.visibility = View.GONE
        }

        binding.tvUnitCustom.setOnClickListener {
            selectedUnit = "自定义"
            updateUnitButtons()
            binding.tilCustomUnit.visibility = View.VISIBLE
        }

        // 保存按钮
        binding.btnSave.setOnClickListener {
            saveHabit()
        }
    }

    /**
     * Clears all five buttons, then highlights the one matching selectedUnit. A stored unit
     * outside the five known values leaves every button unhighlighted.
     */
    private fun updateUnitButtons() {
        // 重置所有按钮状态
        val buttons = listOf<TextView>(
            binding.tvUnitTimes, binding.tvUnitMinutes, binding.tvUnitMl,
            binding.tvUnitKm, binding.tvUnitCustom
        )
        buttons.forEach {
            it.isSelected = false
            it.setTextColor(getColor(R.color.black))
        }

        // 设置选中按钮
        val selectedButton = when (selectedUnit) {
            "次" -> binding.tvUnitTimes
            "分钟" -> binding.tvUnitMinutes
            "毫升" -> binding.tvUnitMl
            "公里" -> binding.tvUnitKm
            "自定义" -> binding.tvUnitCustom
            else -> null
        }
        selectedButton?.let {
            it.isSelected = true
            it.setTextColor(getColor(R.color.white))
        }
    }

    private fun showIconSelectorDialog() {
        // 显示图标选择器
        val items = ICON_LIST.toTypedArray()
        // The index passed back by the dialog refers to the same array, so items[which] is the
        // tapped entry.
        AlertDialog.Builder(this)
            .setTitle("选择图标")
            .setItems(items) { _, which ->
                selectedIcon = items[which]
                binding.ivIconSelector.text = selectedIcon
            }
            .show()
    }

    private fun showFrequencySelectorDialog() {
        val items = FREQUENCY_LIST.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle("选择频率")
            .setItems(items) { _, which ->
                selectedFrequency = items[which]
                binding.tvFrequency.text = selectedFrequency
            }
            .show()
    }

    private fun loadHabitForEdit() {
        val json = sharedPreferences.getString(KEY_HABITS, "[]")
        // Bad JSON or a null parse result gives an empty list. The lookup then finds nothing and
        // the form keeps its defaults.
        val habits = try {
            GsonUtils.gson.fromJson(json, Array<Habit>::class.java)
                ?.toList() ?: emptyList()
        } catch (_: Exception) { emptyList() }

        val habit = habits.find { it.id == editHabitId }
        habit?.let {
            binding.etHabitName.setText(it.name)
            selectedIcon = it.icon
            binding.ivIconSelector.text = it.icon
            selectedFrequency = it.frequency
            binding.tvFrequency.text = it.frequency

            binding.switchHasGoal.isChecked = it.hasGoal
            // The amount and unit are restored only when the habit has a goal. Otherwise the unit
            // stays at the minutes default.
            if (it.hasGoal) {
                binding.etDailyAmount.setText(it.dailyAmount.toString())
                selectedUnit = it.unit

                // 设置自定义单位
                if (it.unit == "自定义") {
                    binding.etCustomUnit.setText(it.customUnit)
                    binding.tilCustomUnit.visibility = View.VISIBLE
                }
                // Runs after selectedUnit is assigned, so the highlighted button matches the
                // loaded unit.
                updateUnitButtons()
            }

            binding.etMotivation.setText(it.motivation)

            // 更新标题
            binding.toolbar.title = "编辑习惯"
            binding.btnSave.text = "更新"
        }
    }

    /**
     * Every validation failure returns before anything is written, so bad input shows a toast and
     * leaves the stored list and the screen unchanged.
     */
    private fun saveHabit() {
        val name = binding.etHabitName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入习惯名称", Toast.LENGTH_SHORT).show()
            return
        }

        // The list is read again here rather than reused from loading, so the save starts from
        // whatever is stored at this moment.
        val json = sharedPreferences.getString(KEY_HABITS, "[]")
        val habits = try {
            (GsonUtils.gson.fromJson(json, Array<Habit>::class.java)
                ?.toMutableList() ?: mutableListOf())
        } catch (_: Exception) { mutableListOf() }

        val habit: Habit
        if (isEditMode) {
            habit = habits.find { it.id == editHabitId } ?: Habit()
        } else {
            // A new habit takes the current time in milliseconds as its id.
            habit = Habit(System.currentTimeMillis())
        }

        habit.name = name
        habit.icon = selectedIcon
        habit.frequency = selectedFrequency
        habit.hasGoal = binding.switchHasGoal.isChecked
        // The unit is saved even when the goal switch is off.
        habit.unit = selectedUnit

        if (habit.hasGoal) {
            val dailyAmount = binding.etDailyAmount.text.toString().trim()
            if (TextUtils.isEmpty(dailyAmount)) {
                Toast.makeText(this, "请输入每日计划完成量", Toast.LENGTH_SHORT).show()
                return
            }

            try {
                // The amount must parse as a double. For example, "1.5" gives 1.5, while "abc"
                // throws, shows a toast and stops the save.
                habit.dailyAmount = dailyAmount.toDouble()
            } catch (_: Exception) {
                Toast.makeText(this, "请输入有效的数字", Toast.LENGTH_SHORT).show()
                return
            }

            if (selectedUnit == "自定义") {
                val customUnit = binding.etCustomUnit.text.toString().trim()
                if (TextUtils.isEmpty(customUnit)) {
                    Toast.makeText(this, "请输入自定义单位", Toast.LENGTH_SHORT).show()
                    return
                }
                habit.customUnit = customUnit
            }
        } else {
            // Without a goal, the amount is reset to 0.0 and the custom unit is cleared, so no old
            // goal values remain.
            habit.dailyAmount = 0.0
            habit.customUnit = ""
        }

        habit.motivation = binding.etMotivation.text.toString().trim()
        habit.updateTime = System.currentTimeMillis()

        // 如果是新习惯，添加到列表
        if (!isEditMode) {
            habit.createTime = System.currentTimeMillis()
            habits.add(habit)
        }

        // 保存到 SharedPreferences
        val updatedJson = GsonUtils.toJson(habits)
        // apply() commits the rewritten list asynchronously. finish() then runs without waiting
        // for the write to reach disk.
        sharedPreferences.edit().putString(KEY_HABITS, updatedJson).apply()

        Toast.makeText(this, if (isEditMode) "更新成功" else "保存成功", Toast.LENGTH_SHORT).show()
        finish()
    }
}
