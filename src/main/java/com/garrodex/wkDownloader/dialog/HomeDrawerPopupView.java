/*
 * A side drawer that lists the tool modules, shows how much external storage is used and links to
 * the about and privacy pages. onCreate binds the inflated layout, fills the storage bar and
 * label, and builds a list adapter over MODULES. A tap on row i closes the drawer and starts the
 * activity class in MODULES[i]. showDialog wraps this view in an XPopup and shows it.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.AppInfoActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.DocumentToolActivity;
import com.garrodex.wkDownloader.activity.ElseToolActivity;
import com.garrodex.wkDownloader.activity.EverydayToolActivity;
import com.garrodex.wkDownloader.activity.ImgToolActivity;
import com.garrodex.wkDownloader.activity.ResourceExtractionToolActivity;
import com.garrodex.wkDownloader.activity.SystemOperationToolActivity;
import com.garrodex.wkDownloader.databinding.NewYearPopupHomeDrawerBinding;
import com.garrodex.wkDownloader.utils.TextUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.Arrays;

/**
 * The drawer of the Home and Download tabs (layout new_year_popup_home_drawer): the tool modules,
 * the storage in use, and the about and privacy links.
 */
public class HomeDrawerPopupView extends DrawerPopupView {

    /**
     * Each row is title, subtitle and the activity class to start. Rows are used by index, so the
     * adapter position and the MODULES row always match.
     */
    private static final Object[][] MODULES = {
            {"日常工具", "生活中常用的小工具", EverydayToolActivity.class},
            {"图片相关", "图片处理与制作", ImgToolActivity.class},
            {"文档相关", "文档转换与查询", DocumentToolActivity.class},
            {"系统工具", "手机系统设置工具", SystemOperationToolActivity.class},
            {"资源提取", "提取各类网络资源", ResourceExtractionToolActivity.class},
            {"其他功能", "更多实用功能", ElseToolActivity.class},
    };

    private final FragmentActivity activity;

    public HomeDrawerPopupView(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.new_year_popup_home_drawer;
    }

    /**
     * isDestroyOnDismiss makes XPopup tear the popup down when it closes, so each showing needs a
     * new HomeDrawerPopupView.
     */
    public void showDialog() {
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(this).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        NewYearPopupHomeDrawerBinding binding = NewYearPopupHomeDrawerBinding.bind(getPopupImplView());

        // Used bytes are total minus available. For example, 64 GB total with 16 GB available
        // gives 48 GB used and a progress of 48·100/64 = 75.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long total = stat.getTotalBytes();
        long used = total - stat.getAvailableBytes();
        // Multiplying before dividing keeps whole-percent precision in long arithmetic. The total
        // == 0 check avoids a division by zero.
        binding.progressBar.setProgress(total == 0 ? 0 : (int) (used * 100 / total));
        binding.tvStoreStatus.setText("已用 " + TextUtil.covertSize(activity, used) + " / 共 " + TextUtil.covertSize(activity, total));

        BaseQuickAdapter<Object[], BaseViewHolder> adapter = new BaseQuickAdapter<Object[], BaseViewHolder>(R.layout.new_year_item_drawer, Arrays.asList(MODULES)) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Object[] item) {
                holder.setText(R.id.tvTitle, (String) item[0]);
                holder.setText(R.id.tvSubTitle, (String) item[1]);
            }
        };
        // The drawer is dismissed first, then column 2 of the tapped row is cast to a Class and
        // started.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            activity.startActivity(new Intent(activity, (Class<?>) MODULES[position][2]));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        binding.tvGy.setOnClickListener(v -> activity.startActivity(new Intent(activity, AppInfoActivity.class)));
        // The privacy page opens in BrowserActivity rather than in this drawer.
        binding.tvYs.setOnClickListener(v -> BrowserActivity.openUrl(activity, "http://docs.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"));
    }
}
