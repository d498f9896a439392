/*
 * Builds a two-tab pager: position 0 is the sniffing page, any other position is the how-to page,
 * and the tab labels come from PAGES in that same order. The title argument chooses the starting
 * tab. Create the fragment through newInstance, because requireArguments throws when no arguments
 * bundle is set.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrodex.wkDownloader.R

/**
 * 素材提取: the sniffing page and the how-to page as tabs; the title names the tab shown first.
 */
class MaterialGetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_material_get, container, false)
        val pager = root.findViewById<ViewPager2>(R.id.viewPager)
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = PAGES.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) MaterialSniffingFragment() else MaterialGetCourseFragment()
        }
        TabLayoutMediator(root.findViewById<TabLayout>(R.id.tabLayout), pager) { tab, position ->
            tab.text = PAGES[position]
        }.attach()
        // A title missing from PAGES gives indexOf -1, which maxOf turns into 0. So "使用教程" opens
        // tab 1 and any other title opens the sniffing tab; false skips the scroll animation.
        pager.setCurrentItem(maxOf(0, PAGES.indexOf(requireArguments().getString(ARG_TITLE))), false)
        return root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private val PAGES = listOf("素材嗅探", "使用教程")

        fun newInstance(title: String): Fragment = MaterialGetFragment().apply {
            arguments = Bundle().apply { putString(ARG_TITLE, title) }
        }
    }
}
