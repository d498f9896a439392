/*
 * Runs link-parsing and download requests and turns their callbacks into UI actions. Each of the
 * three parse entry points shows a loading dialog and hands the link, run through
 * VideoPlatformChecker.getShortUrl, to a new RequestNetwork.requestVideoParse call. With it goes
 * an anonymous ParseImpl whose isSuccess flag lets only the first accepted success callback act,
 * and lets onEnd report failure when none did. shortVideoParse opens an image or video screen and
 * reports to an optional ParseResultListener; girlShortVideoParse hands the chosen stream URL to a
 * GirlShortVideoParsing callback and posts VideoRandombeautiesEvent; shortVideoParseHome mostly
 * logs. qmkg fetches a play URL over GET and saves it with SystemDownloadTool.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.lxj.xpopup.XPopup;
import com.belnofen.security.util.UiKit;
import com.umeng.analytics.MobclickAgent;
import com.garrodex.wkDownloader.EventReportHelper;
import com.garrodex.wkDownloader.callback.GirlShortVideoParsing;
import com.garrodex.wkDownloader.event.VideoRandombeautiesEvent;
import com.ralverel.simple.utils.SystemDownloadTool;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.video_analysis.VideoPlatformChecker;
import com.garrodex.wkDownloader.vip.utils.FancyToastUtils;

import java.net.URLEncoder;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class ActionManager {
    /**
     * Lazily created shared instance, volatile so the double-checked locking in getInstance cannot
     * hand out a partly constructed object. The class has no other fields, so the instance carries
     * no state between calls.
     */
    private static volatile ActionManager sInstance;

    /**
     * The unsynchronized null test skips the lock once the instance exists, and the second test
     * inside the lock stops two racing threads from each creating one.
     */
    public static ActionManager getInstance() {
        if (sInstance == null) {
            synchronized (ActionManager.class) {
                if (sInstance == null) {
                    sInstance = new ActionManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * 短视频解析
     */
    public void shortVideoParse(Context context, String source, String tagUrl) {
        // Runs the same parse flow with no listener; every listener call in the full overload is
        // null-guarded.
        shortVideoParse(context, source, tagUrl, null);
    }
    
    /**
     * 短视频解析（带结果监听）
     */
    public void shortVideoParse(Context context, String source, String tagUrl, ParseResultListener listener) {
        // The cast runs before the try block, so context must be an AppCompatActivity; any other
        // Context throws a ClassCastException out of this method before the loading dialog is
        // shown.
        EventReportHelper.submit((AppCompatActivity) context, "域方_短视频解析", "", "", null);
        MobclickAgent.onEvent(context, "video_pare");

        try {
            Utils.loadingDialog(context);
            // String.valueOf turns a null tagUrl into the text "null" instead of throwing. The
            // trailing false and null differ from shortVideoParseHome, which passes true and a
            // videoId.
            new RequestNetwork().requestVideoParse(VideoPlatformChecker.INSTANCE.getShortUrl(String.valueOf(tagUrl)), new ParseImpl() {

                // Set by the first success callback that gets past its guards; later success
                // callbacks return early, and onEnd reads it to decide whether to report failure.
                private boolean isSuccess = false;

                @Override
                public void onStart(int source) {
                    super.onStart(source);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // Failure is reported only when no success callback claimed the request,
                    // including when the five-argument parseSuccess returned early on a null url
                    // or cover; the toast and listener call are posted through UiKit.post.
                    if (!isSuccess) {
                        Utils.dismissLoadingDialog();
                        UiKit.post(() -> {
                            FancyToastUtils.showError(context, "解析失败");
                            if (listener != null) {
                                listener.onParseFailed();
                            }
                        });
                    }
                }

                @Override
                public void parseSuccess(String source, String[] image, String name) {
                    if (isSuccess) return;
                    isSuccess = true;
                    // The dialog is dismissed directly here, while the image screen and the
                    // listener call are queued through UiKit.post.
                    Utils.dismissLoadingDialog();

                    UiKit.post(() -> {

                        ImagesActivity.startSelf(context, name, image);
                        if (listener != null) {
                            listener.onParseSuccess();
                        }
                    });
                    super.parseSuccess(source, image, name);
                }

                @Override
                public void parseSuccess(String source, String url, String cover, String name, String json) {
                    if (isSuccess) return;

                    // A missing url or cover leaves isSuccess false, so this result is ignored and
                    // a later onEnd reports failure.
                    if (url == null || cover == null) return;
                    isSuccess = true;

                    // Here the dismissal runs inside the posted block, and the listener hears of
                    // success before the quality picker appears, so success counts whether or not
                    // the user then picks a quality.
                    UiKit.post(() -> {
                        Utils.dismissLoadingDialog();
                        if (listener != null) {
                            listener.onParseSuccess();
                        }

                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            String[] qualities = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each label is the entry's quality number, then P, then an audio
                                // note chosen by separate: {quality: 720, separate: 1} gives
                                // 720P(无音频), and any other separate value gives 720P(有音频). A
                                // missing key throws into the outer catch.
                                qualities[i] = jsonArray.getJSONObject(i).getInt("quality") + "P(" + (jsonArray.getJSONObject(i).getInt("separate") == 1 ? "无音频" : "有音频") + ")";
                            }

                            //选择画质弹窗
                            new XPopup.Builder(context)
                                    .asBottomList("请选择画质", qualities, (position, text) -> {
                                        try {
                                            // position indexes the same array the labels were
                                            // built from, so the picked row maps to that entry's
                                            // video URL; if that entry has no video string, the
                                            // plain url is opened instead.
                                            VideoActivity.startSelf(context, cover, jsonArray.getJSONObject(position).getString("video"), name);
                                        } catch (Exception e) {
                                            VideoActivity.startSelf(context, cover, url, name);
                                        }
                                    })
                                    .show();

                        } catch (Exception e) {
                            // When json cannot be read as an array of such objects, no picker is
                            // shown and the plain url opens at once.
                            VideoActivity.startSelf(context, cover, url, name);
                        }
                    });
                    super.parseSuccess(source, url, cover, name, json);
                }

                @Override
                public void parseHome(String source, String name, String[] urls, String[] covers, String[] textCovers, String[] netUrls) {
                    if (isSuccess) return;
                    // A home-style result only claims the request, closes the dialog and notifies
                    // the listener; its data goes on to ParseImpl.parseHome unchanged.
                    isSuccess = true;

                    Utils.dismissLoadingDialog();
                    if (listener != null) {
                        listener.onParseSuccess();
                    }
                    super.parseHome(source, name, urls, covers, textCovers, netUrls);
                }
            }, false, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while starting the request land here. The method's source
            // parameter is used only in this message, because each callback's own source parameter
            // shadows it.
            FancyToastUtils.showError(context, source + "解析失败，失败原因：" + e);
            if (listener != null) {
                listener.onParseFailed();
            }
        }
    }

    /**
     * 短视频解析
     */
    public void girlShortVideoParse(Context context, String source, String tagUrl, GirlShortVideoParsing callback) {
        // Unlike shortVideoParse, this method makes no EventReportHelper call, takes no listener
        // and does not cast context.
        MobclickAgent.onEvent(context, "video_pare");

        try {
            Utils.loadingDialog(context);
            new RequestNetwork().requestVideoParse(VideoPlatformChecker.INSTANCE.getShortUrl(String.valueOf(tagUrl)), new ParseImpl() {

                private boolean isSuccess = false;
                private boolean isFinish = false;

                @Override
                public void onStart(int source) {
                    super.onStart(source);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // callback.call with an empty string and false, plus a
                    // VideoRandombeautiesEvent, go out on every onEnd, success or not; only the
                    // failure toast below depends on isSuccess.
                    callback.call("", false);
                    EventBus.getDefault().post(new VideoRandombeautiesEvent());
                    if (!isSuccess) {
                        Utils.dismissLoadingDialog();
                        UiKit.post(() -> FancyToastUtils.showError(context, "播放失败,请重试!!"));
                    }
                }

                @Override
                public void parseSuccess(String source, String[] image, String name) {
                    if (isSuccess) return;
                    isSuccess = true;
                    Utils.dismissLoadingDialog();

                    UiKit.post(() -> {
                    });
                    super.parseSuccess(source, image, name);
                }

                @Override
                public void parseSuccess(String source, String url, String cover, String name, String json) {
                    if (isSuccess) return;

                    if (url == null || cover == null) return;
                    isSuccess = true;

                    // Same quality picker as shortVideoParse, but the chosen stream URL goes to
                    // callback.call with true instead of opening VideoActivity, and each path
                    // posts a VideoRandombeautiesEvent after it.
                    UiKit.post(() -> {
                        Utils.dismissLoadingDialog();


                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            String[] qualities = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                qualities[i] = jsonArray.getJSONObject(i).getInt("quality") + "P(" + (jsonArray.getJSONObject(i).getInt("separate") == 1 ? "无音频" : "有音频") + ")";
                            }

                            //选择画质弹窗
                            new XPopup.Builder(context)
                                    .asBottomList("请选择画质", qualities, (position, text) -> {
                                        try {
                                            callback.call(jsonArray.getJSONObject(position).getString("video"), true);
                                            EventBus.getDefault().post(new VideoRandombeautiesEvent());

                                        } catch (Exception e) {
                                            // If the chosen entry has no "video" string, the plain
                                            // url is handed over instead.
                                            callback.call(url, true);
                                            EventBus.getDefault().post(new VideoRandombeautiesEvent());

                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                            // When json cannot be read as a quality list, the picker is skipped
                            // and the plain url is handed over.
                            callback.call(url, true);
                            EventBus.getDefault().post(new VideoRandombeautiesEvent());

                        }
                    });
                    super.parseSuccess(source, url, cover, name, json);
                }

                @Override
                public void parseHome(String source, String name, String[] urls, String[] covers, String[] textCovers, String[] netUrls) {
                    // Only claims the request and closes the dialog; callback is not called from
                    // this path.
                    if (isSuccess) return;
                    isSuccess = true;

                    Utils.dismissLoadingDialog();
                    super.parseHome(source, name, urls, covers, textCovers, netUrls);
                }
            }, false, null);
        } catch (Exception e) {
            e.printStackTrace();
            FancyToastUtils.showError(context, source + "解析失败，失败原因：" + e);
        }
    }

    /**
     * 短视频解析
     */
    public void shortVideoParseHome(Context context, String source, String tagUrl, String videoId) {
        // Passes true and videoId to requestVideoParse. Only parseHome sets isSuccess here, so
        // only a home-style result counts as success and keeps onEnd from showing the failure
        // toast.
        try {
            Utils.loadingDialog(context);
            new RequestNetwork().requestVideoParse(VideoPlatformChecker.INSTANCE.getShortUrl(String.valueOf(tagUrl)), new ParseImpl() {
                private boolean isSuccess = false;

                @Override
                public void onStart(int source) {
                    super.onStart(source);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d("ActionManager", "ActionManager  onEnd");
                    if (!isSuccess) {
                        Utils.dismissLoadingDialog();
                        UiKit.post(() -> {
                            FancyToastUtils.showError(context, "解析失败");
                        });
                    }
                }

                @Override
                public void parseSuccess(String source, String[] image, String name) {
                    // This callback and the other non-home ones only forward to ParseImpl and log;
                    // they change neither isSuccess nor the dialog.
                    super.parseSuccess(source, image, name);
                    Log.d("ActionManager", "ActionManager  parseSuccess");
                }

                @Override
                public void parseError(String code, String msg) {
                    super.parseError(code, msg);
                    Log.d("ActionManager", "ActionManager  parseError");
                    System.out.println(code + " error " + msg);
                }

                @Override
                public void parseSuccess(String source, String url, String cover, String name, String json) {
                    super.parseSuccess(source, url, cover, name, json);
                    Log.d("ActionManager", "ActionManager  parseSuccess");
                }

                @Override
                public void parseHome(String source, String name, String[] urls, String[] covers, String[] textCovers, String[] netUrls) {
                    if (isSuccess) return;
                    System.out.println(source + " success " + name);
                    isSuccess = true;
                    Utils.dismissLoadingDialog();
                    // urls[0] is read for the log, so this callback expects at least one URL.
                    Log.d("ActionManager", "ActionManager  parseHome--->" + urls[0]);
                    super.parseHome(source, name, urls, covers, textCovers, netUrls);
                }
            }, true, videoId);
        } catch (Exception e) {
            e.printStackTrace();
            FancyToastUtils.showError(context, source + "解析失败，失败原因：" + e);
        }
    }

    /**
     * 全民K歌下载
     */
    public void qmkg(Context context, String url) {
        // Fires an analytics event, then requests the play URL, with the link URL-encoded as UTF-8
        // into the query string.
        MobclickAgent.onEvent(context, "qmkg");

        try {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.show();
            RequestNetwork requestNetwork = new RequestNetwork();
            requestNetwork.startRequestNetwork("GET", "https://apis.jxcxin.cn/api/kge?url=" + URLEncoder.encode(url, "UTF-8"), "", new RequestNetwork.RequestListener() {
                @Override
                public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                    // The dialog is dismissed first on both the response path and the error path.
                    dialog.dismiss();
                    try {
                        Gson gson = new Gson();
                        // The reply is read as a generic map, and playurl must be a string; a
                        // reply that is not a JSON object, or a non-string playurl, ends in the
                        // catch below.
                        HashMap<String, Object> reply = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());

                        // The current time in milliseconds names the file, so each download gets a
                        // new name unless two start within the same millisecond.
                        String fileName = String.valueOf(System.currentTimeMillis());
                        SystemDownloadTool.downloadMp4Video(context, (String) reply.get("playurl"), fileName, savePath -> {
                            Toast.makeText(context, "视频:" + reply.get("playurl") + " 下载完成!", Toast.LENGTH_LONG).show();
                            // After saving, the path is passed to EasyPhotos.notifyMedia so
                            // gallery apps see the new file.
                            EasyPhotos.notifyMedia(context, savePath);

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        FancyToastUtils.showError(context, "全民K歌下载失败，失败原因：" + e);
                    }
                }

                @Override
                public void onErrorResponse(String tag, String message) {
                    dialog.dismiss();
                    FancyToastUtils.showError(context, "全民K歌下载失败，失败原因：" + message);

                }
            });
        } catch (Exception e) {
            // Reached when encoding the link or starting the request throws synchronously.
            e.printStackTrace();
            FancyToastUtils.showError(context, "全民K歌下载失败，失败原因：" + e);
        }
    }
}
