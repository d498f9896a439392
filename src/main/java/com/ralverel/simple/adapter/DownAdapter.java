/*
 * Binds Aria download entities to list rows and keeps them current as task events arrive. The
 * constructor indexes each entity's key (url for a single file, group hash for a group) to its
 * row, and updateState and setProgress use that index to replace and redraw one row. When a row is
 * removed, whether by cancellation or from the long-press dialog, the index is rebuilt.
 * handleProgress draws a row: the button label from the state, the percentage, the icon from the
 * extend string, and the name, date and size. The button's BtClickListener then starts, resumes,
 * stops or opens the task, following the same state groups.
 */
package com.ralverel.simple.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.simple.R;
import com.ralverel.simple.base.BaseAdapter;
import com.ralverel.simple.databinding.ItemDownToolBinding;
import com.ralverel.simple.utils.AppUtil;
import com.ralverel.simple.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownAdapter extends BaseAdapter<AbsEntity> {
  /**
   * Maps a row key to its index. Keys come from getKey, so a duplicate key keeps only the later
   * index. For example, two rows with url u at indexes 0 and 1 leave {u:1}, and updates for either
   * one land on row 1.
   */
  private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

  public DownAdapter(List<AbsEntity> data){
    // The raw cast requires callers to pass an ArrayList; any other List type throws
    // ClassCastException.
    super((ArrayList)data);
    int index = 0;
    for (AbsEntity entity : data) {
      mPositions.put(getKey(entity), index++);
    }
  }

  @Override
  public int getItemViewType(int index, AbsEntity bean) {
    return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemDownToolBinding.class;
  }

  @Override
  public void onBindView(ViewBinding holder, final AbsEntity entity, final int position, final int viewType, final ArrayList<AbsEntity> _data) {
    handleProgress(holder, entity);
  }

  /**
   * Entities that are neither type share the key "", so all of them collide on one index entry.
   */
  private String getKey(AbsEntity task) {
    if (task instanceof DownloadEntity) {
      return ((DownloadEntity) task).getUrl();
    } else if (task instanceof DownloadGroupEntity) {
      return ((DownloadGroupEntity) task).getGroupHash();
    }
    return "";
  }

  /**
   * synchronized, like setProgress and indexItem, so event updates do not interleave on the index.
   */
  public synchronized void updateState(AbsEntity task) {
    // The task was cancelled, so drop it and rebuild the position index
    if (task.getState() == IEntity.STATE_CANCEL) {
      // Removing a row shifts every later row down by one, so the whole index is rebuilt. For
      // example, with rows A0, B1 and C2, removing B makes C index 1.
      data.remove(task);
      mPositions.clear();
      int index = 0;
      for (AbsEntity entity : data) {
        mPositions.put(getKey(entity), index++);
      }
      notifyDataSetChanged();
    } else {
      // Any other state replaces the entity at its indexed row and redraws only that row; an
      // unknown key returns -1 and changes nothing.
      int index = indexItem(getKey(task));
      // The bound check stops set() from throwing should the index ever outlast the list.
      if (index == -1 || index >= data.size()) {
        return;
      }
      data.set(index, task);
      notifyItemChanged(index);
    }

  }

  public synchronized void setProgress(AbsEntity task) {
    // Looks up by task.getKey() rather than getKey(task), so the row is found only when that key
    // equals the url or group hash stored in the index.
    int index = indexItem(task.getKey());
    if (index == -1 || index >= data.size()) {
      return;
    }
    data.set(index, task);
    // Passes the entity as a payload to the change notification.
    notifyItemChanged(index, task);
  }

  /**
   * Scans the keys linearly and returns the stored index of the first equal key, or -1 when none
   * matches, including a null key.
   */
  private synchronized int indexItem(String key) {
    for (String k : mPositions.keySet()) {
      if (k.equals(key)) {
        return mPositions.get(k);
      }
    }
    return -1;
  }

  private void handleProgress(ViewBinding binding, final AbsEntity entity) {
    ItemDownToolBinding holder = (ItemDownToolBinding)binding;
    String msg = "";
    // Button label by task state
    switch (entity.getState()) {
      case IEntity.STATE_WAIT:
        msg = "等待中";
        break;
      case IEntity.STATE_OTHER:
      case IEntity.STATE_FAIL:
        msg = "开始";
        break;
      case IEntity.STATE_STOP:
        msg = "恢复";
        break;
      case IEntity.STATE_PRE:
      case IEntity.STATE_POST_PRE:
      case IEntity.STATE_RUNNING:
        msg = "暂停";
        break;
      case IEntity.STATE_COMPLETE:
        holder.progressBar.setProgress(100);
        // A completed task hides its progress bar, and the path is scanned so media apps can see
        // the new file. The context must be an Activity because of the cast.
        holder.progressBar.setVisibility(View.INVISIBLE);
        String path = isSimpleDownload(entity) ? ((DownloadEntity)entity).getFilePath() : ((DownloadGroupEntity)entity).getDirPath();
        MediaScannerConnection.scanFile((Activity)context, new String[] {path}, null, new MediaScannerConnection.OnScanCompletedListener()
          {
            @Override
            public void onScanCompleted(String path, Uri uri)
            {
              Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
              scanIntent.setData(uri);
              context.sendBroadcast(scanIntent);
            }
          });
        // The label "打开" also serves further down as the marker for the completed-row layout.
        msg = "打开";
        break;
      // Unlisted states, such as cancel, leave the label empty, and the row shows the in-progress
      // size text.
      default:
        break;
    }

    final long size = entity.getFileSize();
    final long progress = entity.getCurrentProgress();
    // The percentage is computed in long arithmetic and is 0 when the size is 0, which avoids
    // dividing by zero. For example, progress 500 of size 2000 gives 500*100/2000 = 25.
    int percent = size == 0 ? 0 : (int)(progress * 100 / size);

    holder.button.setText(msg);
    holder.progressBar.setProgress(percent);
    // A null getStr() throws here and is caught, so the image view keeps whatever it showed
    // before.
    try {
      if (entity.getStr().equals("音频")) {
        holder.imageview1.setPadding(Utils.dp2px(context,14), Utils.dp2px(context,14), Utils.dp2px(context,14), Utils.dp2px(context,14));
        holder.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_theme_background)));
        Glide.with(context)
          .load(R.drawable.twotone_music_video_24)
          .into(holder.imageview1);
      } else if (entity.getStr().equals("视频")) {
        holder.imageview1.setPadding(Utils.dp2px(context,14), Utils.dp2px(context,14), Utils.dp2px(context,14), Utils.dp2px(context,14));
        holder.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_theme_background)));
        Glide.with(context)
          .load(R.drawable.twotone_ondemand_video_24)
          .into(holder.imageview1);
      } else if (entity.getStr().equals("apk")) {
        holder.imageview1.setPadding(Utils.dp2px(context,14), Utils.dp2px(context,14), Utils.dp2px(context,14), Utils.dp2px(context,14));
        holder.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_theme_background)));
        Glide.with(context)
          .load(R.drawable.ic_baseline_android_24)
          .into(holder.imageview1);
      } else {
        // A URL-style source resets the padding and tint, because a recycled row may still carry
        // them from a built-in icon.
        holder.imageview1.setPadding(Utils.dp2px(context,0), Utils.dp2px(context,0), Utils.dp2px(context,0), Utils.dp2px(context,0));
        holder.imageview1.setImageTintList(null);
          Glide.with(context).load(entity.getStr()).into(holder.imageview1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A fresh listener on each bind ties the button to the entity most recently bound to this row.
    BtClickListener clickListener = new BtClickListener(entity);

    holder.button.setOnClickListener(clickListener);

    String text = isSimpleDownload(entity) ? ((DownloadEntity)entity).getFileName() : ((DownloadGroupEntity)entity).getAlias();
    holder.name.setText(text);
    Date date = new Date(entity.getCompleteTime());
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    holder.speed.setText(simpleDateFormat.format(date));
    // Completed rows show the total size and the completion date; other rows show current/total
    // size and hide the date.
    if(msg.equals("打开")) {
      holder.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
      holder.speed.setVisibility(View.VISIBLE);
    } else {
    holder.fileSize.setText(covertCurrentSize(progress) + "/" + CommonUtil.formatFileSize(size));
    holder.speed.setVisibility(View.INVISIBLE);
    }

    holder.cardview.setOnLongClickListener(new View.OnLongClickListener(){

        @Override
        public boolean onLongClick(View v)
        {
          // The buttons get null listeners here and real ones in onShow. getButton returns null
          // before the dialog is shown, and handling them there means the dialog closes only
          // through deleteDialog.dismiss().
          final AlertDialog deleteDialog = new MaterialAlertDialogBuilder(context)
          .setPositiveButton("仅删除任务", null)
          .setNegativeButton("删除任务与文件", null)
          .create();
          deleteDialog.setTitle("温馨提示");
          deleteDialog.setMessage("确定要删除该任务吗？");
          deleteDialog.setOnShowListener(new DialogInterface.OnShowListener() {
              @Override 
              public void onShow(DialogInterface dialog) {

                deleteDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      deleteDialog.dismiss();
                      // This is the same removal and reindex as the cancel branch of updateState,
                      // done here from the dialog.
                      data.remove(entity);
                      mPositions.clear(); for (int i = 0; i < data.size(); i++) mPositions.put(getKey(data.get(i)), i);
                      notifyDataSetChanged();
                      // The row leaves the list, and mPositions is rebuilt, before Aria cancels the task.
                      cancel(entity, false);
                    }
                  });
                deleteDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      deleteDialog.dismiss();
                      data.remove(entity);
                      mPositions.clear(); for (int i = 0; i < data.size(); i++) mPositions.put(getKey(data.get(i)), i);
                      notifyDataSetChanged();
                      // true asks Aria to cancel the task and remove its file as well, unlike the
                      // positive button's false.
                      cancel(entity, true);
                    }
                  });
              }
            });
          deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          deleteDialog.show();
          // Returning false reports the long press as not consumed.
          return false;
        }
      });
  }

  private String covertCurrentSize(long currentSize) {
    // A negative current size shows as "0", and any other value is formatted. For example, -1
    // gives "0".
    return currentSize < 0 ? "0" : CommonUtil.formatFileSize(currentSize);
  }

  private boolean isSimpleDownload(AbsEntity entity) {
    return entity instanceof DownloadEntity;
  }

  // Task types: 3 = FTP, 4 = FTP directory, 1 / 7 = single file, 2 = group
  private void cancel(AbsEntity entity, boolean removeFile) {
    // An entity that fails AppUtil's check is not cancelled, although the dialog has already
    // removed its row.
    if (!AppUtil.chekEntityValid(entity)) {
      return;
    }

    // Each branch loads the task by id with the loader for its type; types outside these branches
    // do nothing.
    int type = entity.getTaskType();
    if (type == ITaskWrapper.D_FTP) {
      Aria.download(context)
        .loadFtp(entity.getId())
        .ignoreCheckPermissions()
        .cancel(removeFile);
    } else if (type == ITaskWrapper.D_FTP_DIR) {
      Aria.download(context)
        .loadFtpDir(entity.getId())
        .ignoreCheckPermissions()
        .cancel(removeFile);
    } else if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
      Aria.download(context)
        .load(entity.getId())
        .ignoreCheckPermissions()
        .cancel(removeFile);
    } else if (type == ITaskWrapper.DG_HTTP) {
      Aria.download(context)
        .loadGroup(entity.getId())
        .ignoreCheckPermissions()
        .cancel(removeFile);
    }
  }

  /**
   * Unlike cancel and stop, resume has no validity check, and it uses the same type-to-loader
   * dispatch.
   */
  private void resume(AbsEntity entity) {
    int type = entity.getTaskType();
    if (type == ITaskWrapper.D_FTP) {
      Aria.download(context)
        .loadFtp(entity.getId())
        .ignoreCheckPermissions()
        .resume(true);
    } else if (type == ITaskWrapper.D_FTP_DIR) {
      Aria.download(context)
        .loadFtpDir(entity.getId())
        .ignoreCheckPermissions()
        .resume(true);
    } else if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
      Aria.download(context)
        .load(entity.getId())
        .ignoreCheckPermissions()
        .resume(true);
    } else if (type == ITaskWrapper.DG_HTTP) {
      Aria.download(context)
        .loadGroup(entity.getId())
        .ignoreCheckPermissions()
        .resume(true);
    }
  }

  /**
   * Rebuilds a task from its source rather than its id: the key for single files and FTP, and the
   * url list for groups.
   */
  private void start(AbsEntity entity) {
    int type = entity.getTaskType();
    if (type == ITaskWrapper.D_FTP) {
      Aria.download(context)
        .loadFtp(entity.getKey())
        .ignoreCheckPermissions()
        .create();
    } else if (type == ITaskWrapper.D_FTP_DIR) {
    } else if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
      Aria.download(context)
        .load(entity.getKey())
        .ignoreCheckPermissions()
        .create();
    } else if (type == ITaskWrapper.DG_HTTP) {
      Aria.download(context)
        .loadGroup(((DownloadGroupEntity)entity).getUrls())
        .ignoreCheckPermissions()
        .create();
    }
  }

  /**
   * Types outside the branches below, including FTP directories, are not stopped.
   */
  private void stop(AbsEntity entity) {
    if (!AppUtil.chekEntityValid(entity)) {
      return;
    }

    int type = entity.getTaskType();
    if (type == ITaskWrapper.D_FTP) {
      Aria.download(context)
        .loadFtp(entity.getId())
        .ignoreCheckPermissions()
        .stop();
    } else if (type == ITaskWrapper.D_FTP_DIR) {
    } else if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
      Aria.download(context)
        .load(entity.getId())
        .ignoreCheckPermissions()
        .stop();
    } else if (type == ITaskWrapper.DG_HTTP) {
      Aria.download(context)
        .loadGroup(entity.getId())
        .ignoreCheckPermissions()
        .stop();
    }
  }

  private class BtClickListener implements View.OnClickListener {
    private final AbsEntity entity;

    BtClickListener(AbsEntity entity) {
      this.entity = entity;
    }

    @Override 
    public void onClick(View v) {
      int state = entity.getState();
      // These states match the "等待中", "开始" and "恢复" labels. An id below zero goes through start,
      // and any other id resumes the existing task.
      if (state == IEntity.STATE_WAIT || state == IEntity.STATE_OTHER || state == IEntity.STATE_FAIL || state == IEntity.STATE_STOP) {
        if (entity.getId() < 0) {
          start(entity);
        } else {
          resume(entity);
        }
      } else if (state == IEntity.STATE_RUNNING || state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE) {
        stop(entity);
      } else if (state == IEntity.STATE_COMPLETE) {
        // This uses the same path choice as the media scan in handleProgress: the file path for a
        // single file, the directory for a group.
        String path = isSimpleDownload(entity) ? ((DownloadEntity)entity).getFilePath() : ((DownloadGroupEntity)entity).getDirPath();
        Utils.openFileNew(context, path);
      }
    }
  }
}
