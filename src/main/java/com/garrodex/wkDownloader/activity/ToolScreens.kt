// Screens that ItemOnClick opens and whose own code this repository does not hold: each shows its title (its manifest label).
package com.garrodex.wkDownloader.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.click.ItemOnClick
import com.garrodex.wkDownloader.databinding.ActivityDocumentToolBinding
import com.garrodex.wkDownloader.tool.model.ToolsDataProvider

class ElseToolActivity : ToolCategoryActivity("其它")

class EverydayToolActivity : ToolCategoryActivity("日常")

class CollectActivity : TitleActivity()

class IconSearchActivity : TitleActivity()

class ImgToolActivity : ToolCategoryActivity("图片")

class LookBelleActivity : TitleActivity()

class MjflxActivity : TitleActivity()

class PinchFaceActivity : TitleActivity()

class PomodoroFocusActivity : TitleActivity()

class PowerActivity : TitleActivity()

class RandomBeautiesActivity : TitleActivity()

class ResourceExtractionToolActivity : TitleActivity()

class SearchAppletActivity : TitleActivity()

class StickerSearchActivity : TitleActivity()

class SystemOperationToolActivity : ToolCategoryActivity("系统")

class WeixinActivity : TitleActivity()

class DocumentToolActivity : ToolCategoryActivity("文字")

/**
 * One category of the tools catalogue (ToolsDataProvider) on its tool-list layout (activity_document_tool.xml): a tap
 * opens the tool through ItemOnClick, the title bar starts the tool search, the back arrow closes.
 */
open class ToolCategoryActivity(private val category: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDocumentToolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(R.id.title).text = title
        binding.fanhui.setOnClickListener { finish() }
        binding.toolbar.setOnClickListener { SearchToolActivity.start(this) }
        val names = ToolsDataProvider.getAllTools().first { it.title == category }.tools.map { it.name }
        binding.rv1.layoutManager = GridLayoutManager(this, 2)
        binding.rv1.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_button4, names.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.name, item)
            }
        }.apply { setOnItemClickListener { _, view, position -> ItemOnClick.item(this@ToolCategoryActivity, names[position], view) } }
    }
}
