/*
 * Shows the countdown days of one category as a list, filtered and sorted from the full list that
 * the host activity hands in through updateData. Data given before the view exists is only stored
 * and shown once onViewCreated calls updateUI, which filters by category, sorts and switches
 * between the list and the empty-state layout. Edit and delete taps are passed to the host, which
 * must be a CountdownDayActivity because both click handlers cast to it; edits are started from
 * that activity so it receives the result.
 */
package com.ralverel.simple.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralverel.simple.activity.AddEditCountdownDayActivity
import com.ralverel.simple.activity.CountdownDayActivity
import com.ralverel.simple.adapter.CountdownDayAdapter
import com.ralverel.simple.databinding.FragmentCountdownDayBinding
import com.ralverel.simple.entity.CountdownDay

/**
 * 倒数日分类列表的Fragment
 */
class CountdownDayFragment : Fragment() {
    private var _binding: FragmentCountdownDayBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, so only view-bound code
     * may read it.
     */
    private val binding get() = _binding!!
    
    private var adapter: CountdownDayAdapter? = null
    /**
     * The value "全部" turns filtering off; any other value must equal an entry's type exactly to
     * keep that entry.
     */
    private var category: String = "全部"
    /**
     * The unfiltered list as last passed to updateData; it outlives the view, so a recreated view
     * shows it again.
     */
    private var allCountdownDays: List<CountdownDay> = emptyList()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument falls back to showing every category.
            category = it.getString(ARG_CATEGORY, "全部")
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCountdownDayBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initRecyclerView()
        updateUI()
    }
    
    private fun initRecyclerView() {
        adapter = CountdownDayAdapter(
            requireContext(),
            emptyList(),
            {
                // 编辑
                val countdownDayActivity = requireActivity() as CountdownDayActivity
                // This is the index in the unfiltered list, not the position in the sorted,
                // filtered list on screen; indexOf returns -1 if no element equals the tapped one.
                val index = allCountdownDays.indexOf(it)
                val intent = Intent(requireContext(), AddEditCountdownDayActivity::class.java).apply {
                    putExtra(CountdownDayActivity.EXTRA_COUNTDOWN_DAY, it)
                    putExtra(CountdownDayActivity.EXTRA_POSITION, index)
                }
                // The request is started on the activity, so the result goes to the activity's
                // onActivityResult and not to this fragment.
                countdownDayActivity.startActivityForResult(intent, CountdownDayActivity.REQUEST_ADD_EDIT)
            },
            {
                // 删除
                val countdownDayActivity = requireActivity() as CountdownDayActivity
                countdownDayActivity.showDeleteDialog(it)
            }
        )
        
        binding.rvCountdownDays.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountdownDays.adapter = adapter
    }
    
    /**
     * 更新数据
     */
    fun updateData(data: List<CountdownDay>) {
        // Stored before updateUI, so a call made while there is no view is not lost.
        allCountdownDays = data
        updateUI()
    }
    
    /**
     * 更新UI显示
     */
    private fun updateUI() {
        // The adapter is null until initRecyclerView runs and again after onDestroyView, so calls
        // made while there is no view only store the data.
        if (adapter == null) return
        
        // 根据分类筛选数据
        val filteredData = if (category == "全部") {
            allCountdownDays
        } else {
            allCountdownDays.filter { it.type == category }
        }
        
        // 排序
        val sortedData = filteredData.sortedWith(
            compareBy<CountdownDay> { it.isExpired }
                .thenBy { it.remainingDays }
        )
        
        // The comparator puts isExpired false before true and then sorts by ascending
        // remainingDays; for example, remaining 3, expired, remaining 1 becomes 1, 3, expired.
        adapter?.updateData(sortedData)
        
        // 显示空状态
        if (sortedData.isEmpty()) {
            // The empty state depends on the filtered list, so it shows when this category has no
            // entries even if other categories do.
            binding.rvCountdownDays.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.rvCountdownDays.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // With the adapter cleared, updateUI returns early until initRecyclerView runs for a new
        // view.
        adapter = null
    }
    
    companion object {
        private const val ARG_CATEGORY = "category"
        
        /**
         * 创建Fragment实例
         */
        fun newInstance(category: String): CountdownDayFragment {
            // The category goes into the arguments so that onCreate reads it back when the
            // framework recreates the fragment.
            return CountdownDayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY, category)
                }
            }
        }
    }
}
