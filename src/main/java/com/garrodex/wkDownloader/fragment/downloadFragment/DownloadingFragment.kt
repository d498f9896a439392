/*
 * Shows the download tasks that are not finished, lets the user select several of them to start,
 * pause or delete, and keeps the list in step with DownloadTaskManager. onCreateView inflates the
 * layout and calls initView. initView wires the RecyclerView to a DownloadAdapter, fills it from
 * the database, registers the select-mode action buttons and subscribes a task listener, which
 * onDestroyView unsubscribes. Manager callbacks then change the adapter directly, and onUpDate
 * replaces the whole list. The back key first leaves select mode before falling through to the
 * base fragment.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.garrodex.magertdownload.app.BaseApp
import com.garrodex.magertdownload.dao.DownloadTaskDao
import com.garrodex.magertdownload.entity.DownloadTask
import com.garrodex.magertdownload.service.DownloadStateUpDateListener
import com.garrodex.magertdownload.service.DownloadTaskManager
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.adapter.DownloadAdapter
import com.garrodex.wkDownloader.fragment.BaseFragment
import com.garrodex.wkDownloader.fragment.callback.OnSelectIsShowListener
import com.garrodex.wkDownloader.widget.TouchRecyclerView

class DownloadingFragment : BaseFragment() {

    /**
     * Filled in onCreate from the arguments bundle that newInstance builds.
     */
    private var param1: String? = null
    private var param2: String? = null

    private var root: View? = null
    private var recyclerView:TouchRecyclerView?=null
    private var llNoData:ViewGroup?=null
    private var adapter:DownloadAdapter?=null
    /** This view's task listener, removed again when the view is destroyed. */
    private var downloadListener:DownloadStateUpDateListener?=null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_downloading, container, false)
        initView()
        return root
    }

    /**
     * Requests a layout pass, then posts a full adapter refresh to the main looper half a second
     * later, so the refresh runs on the UI thread whichever thread calls this.
     */
    fun upDateList(){
        view?.requestLayout()
        Handler(Looper.getMainLooper()).postDelayed({
            adapter?.notifyDataSetChanged()
        },500)
    }

    /**
     * Reads every stored task ordered by Time descending, so the newest comes first, and rebuilds
     * the adapter from the ones whose status is not STATUS_FINISH. For example, three stored tasks
     * with one finished leave two rows and hide the placeholder.
     */
    fun loadDataBase(){
        val downloadTaskDao = BaseApp.getDaoSession()?.downloadTaskDao
        val downloadTasks = downloadTaskDao?.queryBuilder()?.orderDesc(DownloadTaskDao.Properties.Time)?.list()
        adapter?.clear()
        downloadTasks?.forEach {
            // status 2 means finished; those are not shown here
            if(it.status!=DownloadTask.STATUS_FINISH){
                adapter?.add(it)
            }
        }
        // If the adapter has not been created yet, this comparison is false and the placeholder is
        // hidden.
        if(adapter?.count==0){
            llNoData?.visibility = View.VISIBLE
        }else{
            llNoData?.visibility = View.GONE
        }
    }

    /**
     * Returns false until initView has created the adapter.
     */
    fun isSelecting(): Boolean {
        if(adapter==null) return false
        return adapter!!.isSelecting()
    }

    /**
     * Back consumes the key only when it cancels an active selection; otherwise the base fragment
     * handles it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            if(adapter!=null)
                if (adapter!!.isSelecting()) {
                    adapter?.cancelSelectAction()
                    return true
                }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Registers the listener through DownloadAdapter itself rather than through this fragment's
     * adapter instance.
     */
    fun addOnSelectLister(onSelectIsShowListener: OnSelectIsShowListener){
        DownloadAdapter.addOnSelectLister(onSelectIsShowListener)
    }

    /**
     * Each action gets the selected positions, maps them to tasks through adapter.list and hands
     * them to the manager, and an empty selection does nothing. Start and pause leave select mode
     * at once, while delete leaves it only after an option is picked in the popup.
     */
    private fun addSelectAction() {
        adapter?.addSelectActionItem(
            R.drawable.ic_start_download,
            "开始"
        ) { view, ints ->
            if (ints.isEmpty()) {
                return@addSelectActionItem
            }
            val downloadTasks = ArrayList<DownloadTask>()
            ints.forEach {
                // Positions index the adapter's current list, so they must be resolved before
                // anything changes that list.
                downloadTasks.add(adapter!!.list[it])
            }
            DownloadTaskManager.startTasks(downloadTasks)
            adapter?.cancelSelectAction()
        }

        adapter?.addSelectActionItem(
            R.drawable.ic_pause_download,
            "暂停"
        ) { view, ints ->
            if (ints.isEmpty()) {
                return@addSelectActionItem
            }
            val downloadTasks = ArrayList<DownloadTask>()
            ints.forEach {
                downloadTasks.add(adapter!!.list[it])
            }
            DownloadTaskManager.pauseTasks(downloadTasks)
            adapter?.cancelSelectAction()
        }

        adapter?.addSelectActionItem(
            R.drawable.ic_delete_task,
            "删除"
        ) { view, ints ->
            if (ints.isEmpty()) {
                return@addSelectActionItem
            }
            val downloadTasks = ArrayList<DownloadTask>()
            ints.forEach {
                downloadTasks.add(adapter!!.list[it])
            }
            deleteTask(downloadTasks)
        }
    }

    private fun initView() {

        llNoData = root?.findViewById(R.id.llNoData)
        recyclerView = root?.findViewById(R.id.recyclerView)

        val linearManager:LinearLayoutManager = LinearLayoutManager(requireActivity())
        linearManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearManager

        adapter = DownloadAdapter(requireActivity())
        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)
        // Gives the adapter the RecyclerView, whose isDispatchTouchEvent flag onUpDate checks
        // below.
        adapter?.setTouchRecyclerView(recyclerView)

        // Must run after the adapter exists, because every adapter call here is a safe call that
        // silently does nothing on null.
        loadDataBase()
        addSelectAction() //添加事件
        // The instance is kept in downloadListener so onDestroyView can remove this same object,
        // and the manager stops calling into a destroyed view.
        DownloadTaskManager.addDownloadListener(object : DownloadStateUpDateListener {
            override fun onRemoveTask(downloadTask: DownloadTask) {
                adapter?.remove(downloadTask)
            }

            override fun onAddTask(downloadTask: DownloadTask) {
                // Inserts at the top, which matches the newest-first order of loadDataBase.
                adapter?.add(0,downloadTask)
                Log.d(TAG,  " onAddTask")
            }

            override fun onDownloadFinish(downloadTask: DownloadTask) {
                // activity is null once the fragment is detached, and requireActivity would throw
                // then.
                if(activity==null)return
                requireActivity().runOnUiThread {
                    adapter?.remove(downloadTask)
                }
            }

            override fun onUpDate(downloadTasks: MutableList<DownloadTask>) {
                if(activity==null)return
                requireActivity().runOnUiThread{
                    // While a touch is being dispatched or a selection is active, this update is
                    // dropped, not queued, so rows do not shift under the user's finger or the
                    // selected positions.
                    if(recyclerView?.isDispatchTouchEvent == true) return@runOnUiThread
                    if(adapter?.isSelecting() == true) return@runOnUiThread
                    adapter?.clear()
                    // Takes the incoming list as it is, without the finished-status filter that
                    // loadDataBase applies.
                    adapter?.addAll(downloadTasks)
                    if(adapter?.count==0){
                        llNoData?.visibility = View.VISIBLE
                    }else{
                        llNoData?.visibility = View.GONE
                    }
                }
            }
        }.also { downloadListener = it })
        upDateList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribes the listener stored in initView.
        DownloadTaskManager.removeDownloadListener(downloadListener)
    }

    /**
     * Offers two choices in a bottom list: position 0 deletes only the task records, and position
     * 1 also deletes the downloaded files. After either choice the list is refreshed, select mode
     * ends and a toast is shown.
     */
    private fun deleteTask(downTasks: ArrayList<DownloadTask>) {
        val builder = XPopup.Builder(context)
            .hasShadowBg(true)
        builder.asBottomList("请选择操作", arrayOf("删除下载记录","删除下载记录及文件"),
            { position, text ->
                when (position) {
                    0 -> {
                        DownloadTaskManager.deleteTasks(downTasks,false)
                    }
                    1 -> {
                        DownloadTaskManager.deleteTasks(downTasks,true)
                    }
                }
                adapter?.notifyDataSetChanged()
                adapter?.cancelSelectAction()
                Toast2("删除成功")
            }
        ).show()
    }

    companion object {
        private const val TAG: String = "DownloadingFragment"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DownloadingFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DownloadingFragment().apply {
                // This bundle is read back by onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
