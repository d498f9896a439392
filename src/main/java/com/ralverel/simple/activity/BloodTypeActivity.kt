/*
 * Lets the user pick both parents' blood types from two chip groups and sends them as query
 * parameters in a GET request through OkHttp. It then shows the possible and impossible child
 * types that the service returns. queryBloodType checks both selections, maps chip ids to type
 * letters with getBloodTypeFromChipId, and enqueues the call. OkHttp runs the callback on a
 * background thread, so every view change is posted back with runOnUiThread. The progress bar is
 * shown before the request and hidden on every outcome, and the result card stays hidden until
 * updateUI fills it after a successful parse.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.ralverel.simple.R
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityBloodTypeBinding
import com.ralverel.simple.model.BloodTypeResponse
import com.ralverel.simple.utils.Utils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BloodTypeActivity : BaseActivity<ActivityBloodTypeBinding>() {

    private val apiUrl = "https://api.pearktrue.cn/api/bloodtype/"
    /**
     * One client and one Gson instance are reused for every query made while this activity lives.
     */
    private val okHttpClient = OkHttpClient()
    private val gson = Gson()

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        binding.toolbar.title = "血型遗传规律"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        Utils.setBottomViewPadding(binding.linear, 10)

        // 查询按钮点击事件
        binding.btnQuery.setOnClickListener {
            queryBloodType()
        }

    }

    /**
     * Returns early with a toast, before touching any view or the network, if either chip group
     * has no selection; the father is checked first, so with both empty only the father prompt
     * appears.
     */
    private fun queryBloodType() {
        val fatherChipId = binding.chipGroupFather.checkedChipId
        if (fatherChipId == View.NO_ID) {
            ToastUtils.show("请选择父亲血型")
            return
        }
        val father = getBloodTypeFromChipId(fatherChipId)

        val motherChipId = binding.chipGroupMother.checkedChipId
        if (motherChipId == View.NO_ID) {
            ToastUtils.show("请选择母亲血型")
            return
        }
        val mother = getBloodTypeFromChipId(motherChipId)

        // 显示加载状态
        binding.progressBar.visibility = View.VISIBLE
        // Hiding the card here keeps a previous answer from showing next to the loading indicator
        // for the new query.
        binding.cardResult.visibility = View.GONE

        // With father A and mother O this appends ?father=A&mother=O to apiUrl.
        val url = "$apiUrl?father=$father&mother=$mother"

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                    ToastUtils.show("查询失败：${e.message}")
                }
            }

            // Results go one of four ways. An HTTP 2xx with a non-null body and a parsed code of
            // 200 fills the card. A 2xx with any other code, or a null parse result, shows the
            // service's msg or a fallback. A non-2xx status or a missing body shows the generic
            // server error. Any exception from reading or parsing goes to the catch.
            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is read fully here on the callback thread, so the UI thread only
                    // receives the already parsed object.
                    val responseBody = response.body?.string()
                    if (responseBody != null && response.isSuccessful) {
                        val bloodTypeResponse = gson.fromJson(responseBody, BloodTypeResponse::class.java)
                        runOnUiThread {
                            if (bloodTypeResponse != null && bloodTypeResponse.code == 200) {
                                updateUI(bloodTypeResponse)
                            } else {
                                ToastUtils.show("查询失败：${bloodTypeResponse?.msg ?: "未知错误"}")
                            }
                            binding.progressBar.visibility = View.GONE
                        }
                    } else {
                        runOnUiThread {
                            ToastUtils.show("查询失败：服务器返回错误")
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        ToastUtils.show("解析数据失败：${e.message}")
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Each letter matches either the father's or the mother's chip id, so one function serves both
     * groups; an id outside these eight yields an empty string, which is then sent as an empty
     * parameter.
     */
    private fun getBloodTypeFromChipId(chipId: Int): String {
        return when {
            chipId == R.id.chipFatherA || chipId == R.id.chipMotherA -> "A"
            chipId == R.id.chipFatherB || chipId == R.id.chipMotherB -> "B"
            chipId == R.id.chipFatherAB || chipId == R.id.chipMotherAB -> "AB"
            chipId == R.id.chipFatherO || chipId == R.id.chipMotherO -> "O"
            else -> ""
        }
    }

    /**
     * Copies the four text fields of data into the card and only then makes it visible.
     */
    private fun updateUI(response: BloodTypeResponse) {
        val data = response.data
        binding.tvFatherResult.text = data.father
        binding.tvMotherResult.text = data.mother
        binding.tvPossible.text = data.possible
        binding.tvImpossible.text = data.impossible
        binding.cardResult.visibility = View.VISIBLE
        Toast.makeText(this, "查询成功", Toast.LENGTH_SHORT).show()
    }
}
