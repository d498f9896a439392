/*
 * Shows the download manager screen. It registers for Aria download events, loads every known task
 * into a list and hands that list to DownAdapter. The package-private handlers receive task
 * callbacks through the listener proxy and pass each task's entity to the adapter: setProgress for
 * running ticks, updateState for every other change. The menu clears all tasks, and the static
 * download method queues a new task from anywhere and confirms it with a Snackbar.
 */
package com.ralverel.simple.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.DownAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityDownloadToolBinding;
import com.ralverel.simple.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DownloadActivity extends BaseActivity<ActivityDownloadToolBinding> {

  private List<AbsEntity> mData = new ArrayList<>();
  private DownAdapter mAdapter;

  @Override
  protected void initActivity(Bundle savedInstanceState) {
    ImmersionBar.with(this)
    .transparentBar()
    .titleBar(binding.toolbar)
    .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
    .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
    .init();
    setSupportActionBar(binding.toolbar);
    binding.toolbar.setTitle("下载管理");
    binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

    Utils.setBottomViewPadding(binding.rv, 10);

    // Registration routes Aria task events into the handlers below; without it the rows would
    // never update.
    Aria.download(context).register();

    binding.rv.setItemViewCacheSize(9999);
    List<AbsEntity> list = Aria.download(this).getTotalTaskList();
    // A null or empty result leaves mData empty, and the adapter then shows no rows.
    if ((!(list == null) && !(list.isEmpty()))) {
      mData.addAll(list);
    }

    // The reversal has to happen before the adapter is built, because DownAdapter indexes rows by
    // their position in the list it receives.
    Collections.reverse(mData);

    mAdapter = new DownAdapter(mData);
    binding.rv.setLayoutManager(new LinearLayoutManager(context));
    binding.rv.setAdapter(mAdapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuItem item = menu.add(0, 0, 0, "清空任务列表");
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 0) {
      // Aria's tasks are removed first, then the local list is cleared and the whole view redrawn.
      Aria.download(this).removeAllTask(false);
      mData.clear();
      Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Only this handler guards against a null task or entity; the others call getEntity directly.
   */
  void taskFail(DownloadTask task) {
    if (task == null || task.getEntity() == null) {
      return;
    }
    mAdapter.updateState(task.getEntity());
  }

  void onPre(DownloadTask task)
  {
    mAdapter.updateState(task.getEntity());
  }

  void onWait(DownloadTask task)
  {
    mAdapter.updateState(task.getEntity());
  }

  void taskStart(DownloadTask task) {
    mAdapter.updateState(task.getEntity());
  }

  /**
   * Progress ticks go through setProgress, which looks the row up by the entity's own key rather
   * than by url or group hash.
   */
  void taskRunning(DownloadTask task) {
    mAdapter.setProgress(task.getEntity());
  }

  void taskStop(DownloadTask task) {
    mAdapter.updateState(task.getEntity());
  }

  /**
   * A cancelled entity makes updateState drop its row and reindex the rest.
   */
  void taskCancel(DownloadTask task) {
    mAdapter.updateState(task.getEntity());
    Aria.download(this).getAllNotCompleteTask();
  }

  void taskResume(DownloadTask task) {
    mAdapter.updateState(task.getEntity());
  }

  void taskComplete(DownloadTask task) {
    mAdapter.updateState(task.getEntity());
  }

  /**
   * extendField becomes the task's extend field. DownAdapter reads it back with getStr() to choose the
   * row icon: "音频", "视频" or "apk", or otherwise an image source for Glide.
   */
  public static void download(Context c,View v,String url, String path ,String extendField) {
      // Rows are added only when initActivity reads the task list, so the adapter drops updates
      // for a url it has not indexed.
      Aria.download(c)
      .load(url)
      .ignoreCheckPermissions()
      .ignoreFilePathOccupy()
      .setExtendField(extendField)
      .setFilePath(path)
      .create();
    Snackbar.make(v, "已添加到下载列表", Snackbar.LENGTH_LONG)
      .setAnchorView(v)
      .setAction("前往", new View.OnClickListener() {
        public void onClick(View view) {
        }
      }).show();
  }
}
