/*
 * Lists the finished download tasks, newest first, and lets a selection be deleted. onCreateView
 * loads the STATUS_FINISH rows from the database into the adapter. It also registers a listener
 * with DownloadTaskManager that adds newly finished tasks at the top and drops removed ones.
 * onDestroyView unregisters that listener. showNoData shows the placeholder whenever the adapter
 * is empty.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrodex.magertdownload.app.BaseApp
import com.garrodex.magertdownload.dao.DownloadTaskDao
import com.garrodex.magertdownload.entity.DownloadTask
import com.garrodex.magertdownload.service.DownloadStateUpDateListener
import com.garrodex.magertdownload.service.DownloadTaskManager
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.adapter.DownloadAdapter
import com.garrodex.wkDownloader.databinding.FragmentDownloadFinishBinding
import com.garrodex.wkDownloader.fragment.BaseFragment
import com.lxj.xpopup.XPopup

/**
 * Page 3 of the download tab: the finished tasks, newest first; a selection can be deleted.
 */
class DownloadFinishFragment : BaseFragment() {
    private var binding: FragmentDownloadFinishBinding? = null
    private var adapter: DownloadAdapter? = null
    /** This view's task listener, removed again when the view is destroyed. */
    private var downloadListener: DownloadStateUpDateListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDownloadFinishBinding.inflate(inflater, container, false)
        this.binding = binding
        val adapter = DownloadAdapter(requireActivity())
        this.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        adapter.setTouchRecyclerView(binding.recyclerView)
        // The selected positions are mapped to tasks before the popup opens, so the list of tasks
        // is fixed at selection time.
        adapter.addSelectActionItem(R.drawable.ic_delete_task, "删除") { _, ints ->
            if (ints.isEmpty()) return@addSelectActionItem
            val tasks = ints.map { adapter.list[it] }
            XPopup.Builder(context).hasShadowBg(true)
                .asBottomList("请选择操作", arrayOf("删除下载记录", "删除下载记录及文件")) { position, _ ->
                    DownloadTaskManager.deleteTasks(tasks, position == 1)
                    adapter.cancelSelectAction()
                    Toast2("删除成功")
                }.show()
        }
        loadDataBase()
        // onDownloadFinish posts to the UI thread and is skipped when the fragment has no
        // activity. onRemoveTask changes the adapter on whatever thread calls it.
        DownloadTaskManager.addDownloadListener(object : DownloadStateUpDateListener {
            override fun onRemoveTask(downloadTask: DownloadTask) {
                adapter.remove(downloadTask)
                showNoData()
            }

            override fun onAddTask(downloadTask: DownloadTask) {}

            override fun onDownloadFinish(downloadTask: DownloadTask) {
                activity?.runOnUiThread {
                    // Inserting at index 0 keeps the list ordered newest first, matching
                    // loadDataBase.
                    adapter.add(0, downloadTask)
                    showNoData()
                }
            }

            override fun onUpDate(downloadTasks: MutableList<DownloadTask>) {}
        }.also { downloadListener = it })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops the manager from updating an adapter whose view is gone.
        DownloadTaskManager.removeDownloadListener(downloadListener)
    }

    fun loadDataBase() {
        // If the DAO session is null, tasks is null: the adapter is still cleared and the empty
        // placeholder shows.
        val tasks = BaseApp.getDaoSession()?.downloadTaskDao?.queryBuilder()
            ?.where(DownloadTaskDao.Properties.Status.eq(DownloadTask.STATUS_FINISH))
            ?.orderDesc(DownloadTaskDao.Properties.Time)?.list()
        adapter?.clear()
        tasks?.let { adapter?.addAll(it) }
        showNoData()
    }

    private fun showNoData() {
        // With no adapter, null == 0 is false, so the placeholder stays hidden.
        binding?.llNoData?.root?.visibility = if (adapter?.count == 0) View.VISIBLE else View.GONE
    }

    fun isSelecting(): Boolean = adapter?.isSelecting() == true

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first leaves selection mode and consumes the key. Otherwise the key goes to
        // BaseFragment, which does not consume it.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSelecting()) {
            adapter?.cancelSelectAction()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
