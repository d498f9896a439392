/*
 * Holds the download tasks shown as rows, plus a selection kept as row positions. A long press
 * calls startSelect, which adds the action bar to the activity's content view, pads the list above
 * it and tells every registered OnSelectIsShowListener; cancelSelectAction undoes each of these
 * steps. setTouchRecyclerView must be called before the first long press, because both steps pad
 * that list. Inserting at a position and removing shift the stored positions so they stay on the
 * same rows.
 */
package com.garrodex.wkDownloader.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.fragment.callback.OnSelectIsShowListener;
import com.garrodex.wkDownloader.widget.TouchRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Download rows. A long press starts selection mode: rows toggle on tap and an action bar with the
 * added action items shows at the bottom of the activity until the selection is cancelled.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    /**
     * Indexed by task.getStatus(), so statuses run from 0 to 4; any other value throws when its
     * row binds.
     */
    private static final String[] STATUS = {"等待中", "下载中", "已完成", "已暂停", "下载失败"};
    /**
     * Static, so listeners registered once are told about selection on every adapter instance.
     */
    private static final List<OnSelectIsShowListener> onSelectListeners = new ArrayList<>();

    public interface OnSelectActionListener {
        void onAction(View view, List<Integer> positions);
    }

    private final Activity activity;
    private final List<DownloadTask> list = new ArrayList<>();
    /**
     * Holds adapter positions, not tasks, which is why list changes must adjust it.
     */
    private final List<Integer> selected = new ArrayList<>();
    private boolean selecting;
    private LinearLayout actionBar;
    private TouchRecyclerView recyclerView;

    public DownloadAdapter(Activity activity) {
        this.activity = activity;
        // Built once: addSelectActionItem fills it and startSelect attaches it.
        actionBar = new LinearLayout(activity);
        actionBar.setBackgroundColor(Color.WHITE);
        // Converts 8dp of elevation to pixels; on a density-3 screen that is 24.
        actionBar.setElevation(8 * activity.getResources().getDisplayMetrics().density);
    }

    public static void addOnSelectLister(OnSelectIsShowListener listener) {
        onSelectListeners.add(listener);
    }

    public void setTouchRecyclerView(TouchRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Adds an item to the selection's action bar; it is handed the selected positions. */
    public void addSelectActionItem(@DrawableRes int icon, String title, OnSelectActionListener listener) {
        TextView item = new TextView(activity);
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        // Hands the listener a copy taken at click time, so later toggles do not change the
        // positions it was given.
        item.setOnClickListener(v -> listener.onAction(v, new ArrayList<>(selected)));
        // Zero width with weight 1 shares the bar's width equally among the items.
        actionBar.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public boolean isSelecting() {
        return selecting;
    }

    public void cancelSelectAction() {
        if (!selecting) return;
        selecting = false;
        selected.clear();
        ((ViewGroup) actionBar.getParent()).removeView(actionBar);
        // Padding goes back to zero on every side, not to any earlier value.
        recyclerView.setPadding(0, 0, 0, 0);
        notifyDataSetChanged();
        for (OnSelectIsShowListener l : onSelectListeners) l.onSelectIsShow(false);
    }

    private void startSelect(int position) {
        selecting = true;
        selected.add(position);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The bar sits over the list at the bottom of the activity's content frame.
        content.addView(actionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Measuring with unspecified specs gives the bar's height before layout. The list is
        // padded by that height with clipToPadding off, so the last rows can scroll above the bar
        // while still drawing behind it.
        actionBar.measure(0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 0, 0, actionBar.getMeasuredHeight());
        notifyDataSetChanged();
        for (OnSelectIsShowListener l : onSelectListeners) l.onSelectIsShow(true);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void add(DownloadTask task) {
        list.add(task);
        // Appending after every row needs no selection shift.
        notifyItemInserted(list.size() - 1);
    }

    public void add(int position, DownloadTask task) {
        list.add(position, task);
        // A selection follows its rows down past the new one.
        for (int i = 0; i < selected.size(); i++) if (selected.get(i) >= position) selected.set(i, selected.get(i) + 1);
        notifyItemInserted(position);
    }

    public void addAll(Collection<DownloadTask> tasks) {
        list.addAll(tasks);
        notifyDataSetChanged();
    }

    /**
     * With rows 1 and 4 selected, removing row 2 leaves rows 1 and 3 selected; a task not in the
     * list is ignored.
     */
    public void remove(DownloadTask task) {
        int position = list.indexOf(task);
        if (position < 0) return;
        list.remove(position);
        // The removed row leaves the selection, and the rows below it keep theirs.
        selected.remove((Integer) position);
        for (int i = 0; i < selected.size(); i++) if (selected.get(i) > position) selected.set(i, selected.get(i) - 1);
        notifyItemRemoved(position);
    }

    public int getCount() {
        return list.size();
    }

    /**
     * Returns the live list, not a copy; changing it directly skips the adapter's notifications.
     */
    public List<DownloadTask> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_download_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadTask task = list.get(position);
        holder.tvName.setText(task.getFileName());
        holder.tvStatus.setText(STATUS[task.getStatus()]);
        holder.tvSize.setText(Formatter.formatFileSize(activity, task.getDownloadSize()) + "/"
                + Formatter.formatFileSize(activity, task.getFileSize()));
        // Computes percent done, multiplying before dividing in long arithmetic: 30 MB of 120 MB
        // gives 25. A size of zero or less shows 0 instead of dividing by zero.
        holder.progressBar.setProgress(task.getFileSize() <= 0 ? 0 : (int) (task.getDownloadSize() * 100 / task.getFileSize()));
        holder.cbSelect.setVisibility(selecting ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(selected.contains(position));
        holder.itemView.setOnClickListener(v -> {
            if (!selecting) return;
            // Reads the position at click time, since inserts and removals may have moved the row
            // after it was bound.
            int p = holder.getAdapterPosition();
            // The Integer cast makes remove drop the value p rather than the element at index p.
            // When p was not selected it is added, so each tap toggles the row.
            if (!selected.remove((Integer) p)) selected.add(p);
            notifyItemChanged(p);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // During selection a long press does nothing, and returning true keeps it from also
            // counting as a click.
            if (!selecting) startSelect(holder.getAdapterPosition());
            return true;
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvStatus, tvSize;
        final ProgressBar progressBar;
        final CheckBox cbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvSize = itemView.findViewById(R.id.tvSize);
            progressBar = itemView.findViewById(R.id.progressBar);
            cbSelect = itemView.findViewById(R.id.cbSelect);
        }
    }
}
