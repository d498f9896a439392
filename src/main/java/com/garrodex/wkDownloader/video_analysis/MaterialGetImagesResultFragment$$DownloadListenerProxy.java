package com.garrodex.wkDownloader.video_analysis;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Hands Aria's download-complete event to MaterialGetImagesResultFragment, which registers with
 * Aria under its own class name.
 */
public final class MaterialGetImagesResultFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private MaterialGetImagesResultFragment obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (MaterialGetImagesResultFragment) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    this.obj.taskComplete(task);
  }
}
