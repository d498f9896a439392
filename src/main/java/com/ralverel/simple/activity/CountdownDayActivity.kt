/*
 * Keeps a list of countdown days in SharedPreferences as one JSON string and shows it in a
 * ViewPager2 with one CountdownDayFragment tab per category, linked to a TabLayout. The in-memory
 * list loaded at start is the working copy. Each change made here, whether a result from the
 * add/edit screen or a confirmed delete, is written back by saveData and then pushed to the
 * fragments by updateUI.
 */
package com.ralverel.simple.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityCountdownDayBinding
import com.ralverel.simple.entity.CountdownDay
import com.ralverel.simple.fragment.CountdownDayFragment
import com.ralverel.simple.utils.GsonUtils

class CountdownDayActivity : BaseActivity<ActivityCountdownDayBinding>() {

    companion object {
        private const val PREFS_NAME = "countdown_day"
        private const val KEY_COUNTDOWN_DAYS = "countdown_days"
        const val EXTRA_POSITION = "position"
        const val EXTRA_COUNTDOWN_DAY = "countdown_day"
        const val REQUEST_ADD_EDIT = 1001
    }

    /**
     * Every fragment is given this whole list through updateUI, not a per-category subset.
     */
    private val countdownDays = mutableListOf<CountdownDay>()
    private lateinit var sharedPreferences: SharedPreferences
    private var currentCategory = "全部"
    /**
     * Tab order follows this array, and the adapter builds one fragment per entry, so adding an
     * entry adds a tab.
     */
    private val categories = arrayOf("全部", "家庭", "爱情", "友情")
    
    // ViewPager2适配器
    private lateinit var viewPagerAdapter: CountdownDayViewPagerAdapter

    override fun initActivity(savedInstanceState: Bundle?) {


        ImmersionBar.with(this@CountdownDayActivity)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(this@CountdownDayActivity.resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(this@CountdownDayActivity.resources.configuration.uiMode != 33)
            .init()


        // Must be set before loadData, which reads from it.
        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        initViews()
        loadData()
        // Runs after loadData and before updateUI, because updateUI reads the lateinit
        // viewPagerAdapter, which would throw if the adapter were not yet created.
        initViewPagerAndTabs()
        updateUI()
    }

    private fun initViews() {
        // 设置toolbar
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // 设置FAB点击事件
        binding.fabAdd.setOnClickListener {
            val intent = Intent(this, AddEditCountdownDayActivity::class.java)
            // The new item comes back through onActivityResult, matched by REQUEST_ADD_EDIT.
            startActivityForResult(intent, REQUEST_ADD_EDIT)
        }
    }

    private fun initViewPagerAndTabs() {
        // 初始化ViewPager2适配器
        viewPagerAdapter = CountdownDayViewPagerAdapter(this, categories)
        binding.viewPager.adapter = viewPagerAdapter

        // 设置TabLayout与ViewPager2联动
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = categories[position]
        }.attach()

        // 初始选中第一个Tab
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        currentCategory = categories[0]
    }

    private fun loadData() {
        val jsonStr = sharedPreferences.getString(KEY_COUNTDOWN_DAYS, "")
        if (jsonStr.isNullOrEmpty()) return

        try {
            // Gson returns null for a JSON null, which the let below skips. Malformed JSON throws
            // and is swallowed, so in both cases the list keeps its previous contents.
            val countdownDayArray = GsonUtils.gson.fromJson(jsonStr, Array<CountdownDay>::class.java)
            countdownDayArray?.let { array ->
                countdownDays.clear()
                countdownDays.addAll(array)
            }
        } catch (e: Exception) {
            // 解析错误，忽略
        }
    }

    private fun saveData() {
        val jsonStr = GsonUtils.toJson(countdownDays)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit()
            .putString(KEY_COUNTDOWN_DAYS, jsonStr)
            .apply()
    }

    private fun updateUI() {
        // 更新所有Fragment的数据
        viewPagerAdapter.updateData(countdownDays)
    }

    fun showDeleteDialog(countdownDay: CountdownDay) {
        MaterialAlertDialogBuilder(this)
            .setTitle("删除倒数纪念日")
            .setMessage("确定要删除「${countdownDay.title}」吗？")
            .setPositiveButton("删除") { _, _ ->
                val index = countdownDays.indexOf(countdownDay)
                if (index >= 0) {
                    countdownDays.removeAt(index)
                    saveData()
                    updateUI()
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    // ViewPager2适配器
    inner class CountdownDayViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val categories: Array<String>
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Built eagerly in init in the same order as categories, so position n maps to
         * categories[n]; createFragment hands out these instances rather than new ones.
         */
        private val fragments = mutableListOf<CountdownDayFragment>()

        init {
            // 初始化所有Fragment
            categories.forEach { category ->
                val fragment = CountdownDayFragment.newInstance(category)
                fragments.add(fragment)
            }
        }

        override fun getItemCount(): Int = categories.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun updateData(data: List<CountdownDay>) {
            // 更新所有Fragment的数据
            (fragments + supportFragmentManager.fragments.filterIsInstance<CountdownDayFragment>()).forEach { fragment ->
                fragment.updateData(data)
            }
        }
    }

    // 处理从AddEditCountdownDayActivity返回的结果
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD_EDIT && resultCode == RESULT_OK && data != null) {
            val newCountdownDay = data.getParcelableExtra<CountdownDay>(EXTRA_COUNTDOWN_DAY)
            // A missing extra gives -1, which falls into the append branch.
            val position = data.getIntExtra(EXTRA_POSITION, -1)

            newCountdownDay?.let { countdownDay ->
                if (position >= 0 && position < countdownDays.size) {
                    countdownDays[position] = countdownDay
                } else {
                    countdownDays.add(countdownDay)
                }
                saveData()
                updateUI()
            }
        }
    }
}
