/*
 * Binds a list of image URLs to grid cells. Each cell loads its image with Glide, opens a
 * full-screen preview of the whole list on tap, and reports its download button to an optional
 * OnItemClickListener. The list is stored by reference and not changed here, so positions captured
 * at bind time match it as long as the caller leaves it unchanged.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lxj.xpopup.XPopup;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.video_analysis.PhotoPreviewPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片集适配器
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {

    private Context context;
    private List<String> imageUrls;
    private OnItemClickListener listener;

    /**
     * Listener for cell actions. If it is left unset, download taps do nothing.
     */
    public interface OnItemClickListener {
        void onImageClick(int position, String imageUrl);
        void onDownloadClick(int position, String imageUrl);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ImagesAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        // A null list is replaced by an empty one, so counting and binding never deal with null.
        this.imageUrls = imageUrls != null ? imageUrls : new ArrayList<>();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The placeholder shows while loading and the error drawable shows if the URL fails.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk for reuse.
        String imageUrl = imageUrls.get(position);

        // 使用Glide加载图片
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_image)
                .error(R.drawable.ic_img_null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.imageView);

        // 点击查看大图 (使用 XPopup)
        holder.imageView.setOnClickListener(v -> {
            // position is the value at bind time, so the preview opens on the image bound to this
            // cell.
            showImagePreview(v, position);
        });

        // 设置下载按钮点击监听
        holder.btnDownload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick(position, imageUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView btnDownload;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            btnDownload = itemView.findViewById(R.id.btnDownload);
        }
    }

    /**
     * 显示图片预览 (XPopup)
     */
    private void showImagePreview(View view, int position) {
        // The preview gets the full URL list plus the tapped ImageView and its index, and shows a
        // save button.
        PhotoPreviewPopup previewPopup = new PhotoPreviewPopup(context)
                .setImageUrls(imageUrls)
                .setSrcView((ImageView) view, null, position)
                .isShowSaveButton(true);
        previewPopup.setBgColor(Color.BLACK);

        // The popup is destroyed when dismissed, and a touch outside it does not dismiss it.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .asCustom(previewPopup)
                .show();
    }
}
