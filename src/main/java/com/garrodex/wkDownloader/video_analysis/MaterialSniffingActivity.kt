/*
 * Hosts MaterialSniffingFragment in R.id.fragmen, adding it only on first creation since after
 * recreation the fragment manager restores the existing one.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle

import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityMaterialSniffingBinding

class MaterialSniffingActivity : BaseActivity<ActivityMaterialSniffingBinding>() {

    override fun initActivity(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmen, MaterialSniffingFragment()).commit()
        }
    }
}
