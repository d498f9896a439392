/*
 * Hosts MaterialGetFragment below a toolbar whose title comes from the launching intent. start
 * builds that intent. initActivity styles the system bars, shows the title and adds the fragment
 * once, after the root view has been laid out.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityMaterialGetBinding

class MaterialGetActivity : BaseActivity<ActivityMaterialGetBinding>() {
    private var title = ""
    override fun initActivity(savedInstanceState: Bundle?) {
        // The bar icons are dark unless uiMode equals exactly night-yes combined with the normal
        // UI type. For example, night mode combined with another UI type still gets dark icons.
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .navigationBarDarkIcon(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .init()

        // A missing extra becomes an empty title rather than null, so the title can be passed
        // straight to the toolbar and the fragment.
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        binding.toolbar.title = title

        // 使用 post 延迟加载 Fragment，确保在窗口准备好后再加载
        if (savedInstanceState == null) {
            val fragment = MaterialGetFragment.newInstance(title)
            // 使用 post 延迟到主线程消息队列，确保窗口已准备好
            binding.root.post {
                // The posted block can run after the activity has started finishing, so the
                // transaction is committed only while the activity is still alive.
                if (!isFinishing && !isDestroyed) {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .commit()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"

        /**
         * The title travels as the "title" extra that initActivity reads back.
         */
        fun start(context: Context, title: String = "") {
            val intent = Intent(context, MaterialGetActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }
    }
}
