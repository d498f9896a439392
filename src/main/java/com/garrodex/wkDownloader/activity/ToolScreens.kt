// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.garrodex.wkDownloader.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrodex.wkDownloader.databinding.ActivityDocumentToolBinding

class ElseToolActivity : TitleActivity()

class EverydayToolActivity : TitleActivity()

class CollectActivity : TitleActivity()

class IconSearchActivity : TitleActivity()

class ImgToolActivity : TitleActivity()

class LookBelleActivity : TitleActivity()

class MjflxActivity : TitleActivity()

class PinchFaceActivity : TitleActivity()

class PomodoroFocusActivity : TitleActivity()

class PowerActivity : TitleActivity()

class RandomBeautiesActivity : TitleActivity()

class ResourceExtractionToolActivity : TitleActivity()

class SearchAppletActivity : TitleActivity()

class StickerSearchActivity : TitleActivity()

class SystemOperationToolActivity : TitleActivity()

class WeixinActivity : TitleActivity()

/** 文档相关: its first-commit layout, closed by its back arrow. */
class DocumentToolActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDocumentToolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fanhui.setOnClickListener { finish() }
    }
}
