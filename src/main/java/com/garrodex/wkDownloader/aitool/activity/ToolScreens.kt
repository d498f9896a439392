// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.garrodex.wkDownloader.aitool.activity

import android.content.Context
import android.content.Intent
import com.garrodex.wkDownloader.activity.TitleActivity

class AiImageErasuresActivity : TitleActivity()

class AiImageMagnifyActivity : TitleActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, AiImageMagnifyActivity::class.java))
    }
}

class AiImageMattingActivity : TitleActivity()

class AiImageMattingV2Activity : TitleActivity()
