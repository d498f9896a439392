/*
 * Displays picture entries in a scrolling list, each row showing a Glide-loaded thumbnail and a
 * caption from a DataBase item. setData replaces the whole list and refreshes every row.
 * appendData adds to the end and announces only the new range, so later pages can be added without
 * rebinding existing rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.searchImg.DataBase
import com.garrodex.wkDownloader.utils.TextUtil

// 图片排行榜
class PictureRankingAdapter : RecyclerView.Adapter<PictureRankingAdapter.PictureViewHolder>() {
    private val imageList = mutableListOf<DataBase>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        // 使用布局文件创建 ViewHolder
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image2, parent, false)
        return PictureViewHolder(view)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {

        // 绑定数据到 ViewHolder
        val data = imageList[position]
        // A thumbnail and caption are shown only when TextUtil.searchText, searching from index 0,
        // does not return -1 for the fixed URL prefix in thumbUrl; other entries get an empty row.
        if (TextUtil.searchText(data.thumbUrl,"http://c-ssl.duitang.com/", 0) != -1){
            // 加载图片到 ImageView 中
            Glide.with(holder.itemView.context)
                .load(data.thumbUrl)
                .placeholder(com.belnofen.theme.R.drawable.ic_logo)
                .into(holder.imageView)

            holder.textView.text = data.info
        } else {
            // 复用的行不保留上一项的图片和文字
            Glide.with(holder.itemView.context).clear(holder.imageView)
            holder.textView.text = ""
        }
    }

    override fun getItemCount(): Int {
        // 返回数据集合的大小
        return imageList.size
    }
    fun setData(newData: List<DataBase>) {
        imageList.clear()
        imageList.addAll(newData)
        // Every existing row is rebound, since RecyclerView is not told which items changed.
        notifyDataSetChanged()
    }
    fun appendData(newData: List<DataBase>) {
        val previousDataSize = imageList.size
        imageList.addAll(newData)
        // With 20 items and 10 new ones, rows 20 through 29 are reported as inserted.
        notifyItemRangeInserted(previousDataSize, newData.size)
    }

    class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 持有布局中的 ImageView
        val imageView: AppCompatImageView = itemView.findViewById(R.id.imageView)
        val textView: TextView = itemView.findViewById(com.garrodex.appupdate.R.id.textView)
    }
}
