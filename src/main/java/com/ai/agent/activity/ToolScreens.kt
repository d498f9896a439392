// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.ai.agent.activity

import android.content.Context
import android.content.Intent
import com.garrodex.wkDownloader.activity.TitleActivity

class AiAgentHomeActivity : TitleActivity() {
    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, AiAgentHomeActivity::class.java))
    }
}
