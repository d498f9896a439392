/*
 * Shows one parsed result held in the shared static sEntity. start() stores the entity and
 * launches the activity, initActivity reads it to set the toolbar title and pick a result fragment
 * by type, and onDestroy clears it. Because the field is static, a second start() before the first
 * screen is created overwrites the entity.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityMaterialGetResultBinding
import com.garrodex.wkDownloader.ext.startActivityByCls

class MaterialGetResultActivity : BaseActivity<ActivityMaterialGetResultBinding>() {
    override fun initActivity(savedInstanceState: Bundle?) {
        // Light mode holds unless uiMode equals exactly night-yes combined with the normal UI
        // type, so night mode with any other type bits still counts as light.
        val isLightMode = resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(isLightMode)
            .navigationBarDarkIcon(isLightMode)
            .init()
        // With no stored entity, only the bars are set up and no fragment is added.
        val entity = sEntity ?: return
        binding.toolbar.title = entity.title
        // The fragment commit waits in the view's message queue, and the activity may finish
        // before it runs, hence the check below.
        binding.root.post {
            if (isFinishing || isDestroyed) return@post
            // The else branch matches TYPE_IMAGES, so TYPE_DOU_YIN_USER_HOME and unknown types
            // also get the images fragment.
            when (entity.type) {
                TYPE_VIDEO -> supportFragmentManager.beginTransaction().replace(R.id.main, MaterialGetResultFragment(entity)).commit()
                TYPE_IMAGES -> supportFragmentManager.beginTransaction().replace(R.id.main, MaterialGetImagesResultFragment(entity)).commit()
                else -> supportFragmentManager.beginTransaction().replace(R.id.main, MaterialGetImagesResultFragment(entity)).commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sEntity = null
    }

    companion object {
        var sEntity: ParserRecordEntity? = null

        fun start(context: Context, entity: ParserRecordEntity) {
            context.startActivityByCls(MaterialGetResultActivity::class.java)
            // The entity is assigned after the launch call, and initActivity reads it only once
            // the new activity is created.
            sEntity = entity
        }
    }
}
