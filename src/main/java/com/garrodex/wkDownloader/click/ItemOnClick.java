/*
 * Routes a tapped feature label to the screen or action behind it. ItemOnClick.item first reports
 * a usage event for the label. It then tests the label against a long run of independent string
 * checks, some exact and some substring. A match starts an activity, opens a page in the in-app
 * browser, shows an input or choice dialog, or fetches text over HTTP and shows it in
 * Utils.CopyDialog. The checks are separate ifs, not an else-if chain, so every matching branch
 * runs; only the music-agreement and login branches return early. The fetch and wallpaper branches
 * open the shared Utils.loadDialog with Utils.LoadingDialog before their async work and dismiss it
 * on both the success and failure paths they handle.
 */
package com.garrodex.wkDownloader.click;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.ai.agent.activity.AiAgentHomeActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.simple.activity.AccountRecordsActivity;
import com.ralverel.simple.activity.AlmanacActivity;
import com.ralverel.simple.activity.AppManagerActivity;
import com.ralverel.simple.activity.AppSearchActivity;
import com.ralverel.simple.activity.AvatarActivity;
import com.ralverel.simple.activity.AvatarMakeActivity;
import com.ralverel.simple.activity.AvatarOneActivity;
import com.ralverel.simple.activity.Base64Activity;
import com.ralverel.simple.activity.BatteryStatusActivity;
import com.ralverel.simple.activity.BingWallpaperActivity;
import com.ralverel.simple.activity.BloodTypeActivity;
import com.ralverel.simple.activity.BmiCalculatorActivity;
import com.ralverel.simple.activity.BoxOfficeRankingsActivity;
import com.ralverel.simple.activity.BrainsActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.ralverel.simple.activity.CallSimulationActivity;
import com.ralverel.simple.activity.CameraWallActivity;
import com.ralverel.simple.activity.CanvasBoardActivity;
import com.ralverel.simple.activity.CheckNameActivity;
import com.ralverel.simple.activity.CollegeActivity;
import com.ralverel.simple.activity.ColorRecognitionActivity;
import com.ralverel.simple.activity.CompassActivity;
import com.ralverel.simple.activity.ConstellationActivity;
import com.ralverel.simple.activity.CookbookActivity;
import com.ralverel.simple.activity.CountdownDayActivity;
import com.ralverel.simple.activity.CountdownTimerActivity;
import com.ralverel.simple.activity.DailyQuoteActivity;
import com.ralverel.simple.activity.DailyQuoteActivityV2;
import com.ralverel.simple.activity.DayReadActivity;
import com.ralverel.simple.activity.DecibelActivity;
import com.ralverel.simple.activity.DiskSearchActivity;
import com.ralverel.simple.activity.DrawActivity;
import com.ralverel.simple.activity.ExchangeRateActivity;
import com.ralverel.simple.activity.ExtractAudioActivity;
import com.ralverel.simple.activity.EyeProtectionActivity;
import com.ralverel.simple.activity.FontSizeActivity;
import com.ralverel.simple.activity.FuelCalculatorActivity;
import com.ralverel.simple.activity.GarbageSortingActivity;
import com.ralverel.simple.activity.GeneratorContainerActivity;
import com.ralverel.simple.activity.GirlfriendScoreActivity;
import com.ralverel.simple.activity.HabitCheckInActivity;
import com.ralverel.simple.activity.HeartRateActivity;
import com.ralverel.simple.activity.HiddenCameraDetectorActivity;
import com.ralverel.simple.activity.HistoryActivity;
import com.ralverel.simple.activity.HotSearchActivity;
import com.ralverel.simple.activity.IdiomDictionaryActivity;
import com.ralverel.simple.activity.IpAddressActivity;
import com.ralverel.simple.activity.KittenActivity;
import com.ralverel.simple.activity.LanzouActivity;
import com.ralverel.simple.activity.LanzouUrlActivity;
import com.ralverel.simple.activity.LedActivity;
import com.ralverel.simple.activity.LengthActivity;
import com.ralverel.simple.activity.LevelActivity;
import com.ralverel.simple.activity.LoveTalkActivityV2;
import com.ralverel.simple.activity.LuckyWheelActivity;
import com.ralverel.simple.activity.MenstrualRecordActivity;
import com.ralverel.simple.activity.MetalDetectorActivity;
import com.ralverel.simple.activity.MiniEnglishActivity;
import com.ralverel.simple.activity.MoreGeneralActivity;
import com.ralverel.simple.activity.MorseActivity;
import com.ralverel.simple.activity.MovieQuotesActivity;
import com.ralverel.simple.activity.NameXyActivity;
import com.ralverel.simple.activity.NewsActivity;
import com.ralverel.simple.activity.OilPriceActivity;
import com.ralverel.simple.activity.PhoneHomeActivity;
import com.ralverel.simple.activity.PianoActivity;
import com.ralverel.simple.activity.Picture2GifActivity;
import com.ralverel.simple.activity.PictureBingActivity;
import com.ralverel.simple.activity.PictureBlurActivity;
import com.ralverel.simple.activity.PictureClarityActivity;
import com.ralverel.simple.activity.PictureColorActivity;
import com.ralverel.simple.activity.PictureColorMakeActivity;
import com.ralverel.simple.activity.PictureCompressActivity;
import com.ralverel.simple.activity.PictureGreyActivity;
import com.ralverel.simple.activity.PictureHideActivity;
import com.ralverel.simple.activity.PictureNineActivity;
import com.ralverel.simple.activity.PictureRoundActivity;
import com.ralverel.simple.activity.PictureSketchActivity;
import com.ralverel.simple.activity.PictureTextActivity;
import com.ralverel.simple.activity.PictureUrlActivity;
import com.ralverel.simple.activity.PictureWaterActivity;
import com.ralverel.simple.activity.PlacardActivity;
import com.ralverel.simple.activity.PostalCodeActivity;
import com.ralverel.simple.activity.ProtractorActivity;
import com.ralverel.simple.activity.RandomActivity;
import com.ralverel.simple.activity.RandomVoiceActivity;
import com.ralverel.simple.activity.Rc4Activity;
import com.ralverel.simple.activity.RelationActivity;
import com.ralverel.simple.activity.RulerActivity;
import com.ralverel.simple.activity.RumorRefutationActivity;
import com.ralverel.simple.activity.RuozhibaActivity;
import com.ralverel.simple.activity.ScoreboardActivity;
import com.ralverel.simple.activity.ScreenActivity;
import com.ralverel.simple.activity.ScumbagQuoteActivity;
import com.ralverel.simple.activity.SearchPictureActivity;
import com.ralverel.simple.activity.ShortVideoTestActivity;
import com.ralverel.simple.activity.SingActivity;
import com.ralverel.simple.activity.SniffActivity;
import com.ralverel.simple.activity.SpecialSymbolActivity;
import com.ralverel.simple.activity.StockActivity;
import com.ralverel.simple.activity.StockQuotationActivity;
import com.ralverel.simple.activity.StopwatchActivity;
import com.ralverel.simple.activity.TechNewsActivity;
import com.ralverel.simple.activity.TemperatureMapActivity;
import com.ralverel.simple.activity.TextReplaceActivity;
import com.ralverel.simple.activity.TimeScreenActivity;
import com.ralverel.simple.activity.TodaysGoldPriceActivity;
import com.ralverel.simple.activity.TodoActivity;
import com.ralverel.simple.activity.TrademarkRegistrationActivity;
import com.ralverel.simple.activity.TranslationActivity;
import com.ralverel.simple.activity.UnionLottoActivity;
import com.ralverel.simple.activity.VideoToTextActivity;
import com.ralverel.simple.activity.VideoVolumeBoosterActivity;
import com.ralverel.simple.activity.VideoWallpaperOneActivity;
import com.ralverel.simple.activity.VolumeActivity;
import com.ralverel.simple.activity.WallpaperOneActivity;
import com.ralverel.simple.activity.WallpaperSearchActivity;
import com.ralverel.simple.activity.WeatherRankingActivity;
import com.ralverel.simple.activity.WebCodeActivity;
import com.ralverel.simple.activity.WechatSimulationActivity;
import com.ralverel.simple.activity.WoodenFishActivity;
import com.ralverel.simple.activity.WordBoardActivity;
import com.ralverel.simple.activity.WorkValueCalculatorActivity;
import com.ralverel.simple.databinding.DialogEditBinding;
import com.ralverel.simple.utils.DeviceInfoUtils;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;
import com.garrodex.wkDownloader.EventReportHelper;
import com.garrodex.wkDownloader.SearchWeb.SearchWebActivity;
import com.garrodex.wkDownloader.VideoParsing.AddUrlPopupActivity;
import com.garrodex.wkDownloader.activity.BelleImgActivity;
import com.garrodex.wkDownloader.activity.DocumentToolActivity;
import com.garrodex.wkDownloader.activity.ElseToolActivity;
import com.garrodex.wkDownloader.activity.EverydayAppActivity;
import com.garrodex.wkDownloader.activity.EverydayToolActivity;
import com.garrodex.wkDownloader.activity.IconSearchActivity;
import com.garrodex.wkDownloader.activity.ImgToolActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.activity.MjflxActivity;
import com.garrodex.wkDownloader.activity.PinchFaceActivity;
import com.garrodex.wkDownloader.activity.PochaccoRandomsActivity;
import com.garrodex.wkDownloader.activity.PomodoroFocusActivity;
import com.garrodex.wkDownloader.activity.PowerActivity;
import com.garrodex.wkDownloader.activity.RandomBeautiesActivity;
import com.garrodex.wkDownloader.activity.ResourceExtractionToolActivity;
import com.garrodex.wkDownloader.activity.SearchAppletActivity;
import com.garrodex.wkDownloader.activity.SgameActivity;
import com.garrodex.wkDownloader.activity.SgameInfoActivity;
import com.garrodex.wkDownloader.activity.StickerSearchActivity;
import com.garrodex.wkDownloader.activity.SystemOperationToolActivity;
import com.garrodex.wkDownloader.activity.WeixinActivity;
import com.garrodex.wkDownloader.aiPhotos.RequestCameraPermissionUtlis;
import com.garrodex.wkDownloader.ai_doc.activity.NoteDetailActivity;
import com.garrodex.wkDownloader.ai_file.AIFileEntranceActivity;
import com.garrodex.wkDownloader.aitool.activity.AiImageErasuresActivity;
import com.garrodex.wkDownloader.aitool.activity.AiImageMagnifyActivity;
import com.garrodex.wkDownloader.aitool.activity.AiImageMattingActivity;
import com.garrodex.wkDownloader.aitool.activity.AiImageMattingV2Activity;
import com.garrodex.wkDownloader.audio.AudioCompressActivityV2;
import com.garrodex.wkDownloader.audio.AudioDivisionActivity;
import com.garrodex.wkDownloader.audio.AudioFormatTransitionActivityV2;
import com.garrodex.wkDownloader.audio.AudioPinJieActivity;
import com.garrodex.wkDownloader.audio.AudioQuTouWeiActivity;
import com.garrodex.wkDownloader.audio.AudioVolumeAdjustmentActivity;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.FunctionUseAgreementDialog;
import com.garrodex.wkDownloader.dialog.browser.BrowserDialog;
import com.garrodex.wkDownloader.id_Photo.IdPhotoActivity;
import com.garrodex.wkDownloader.objectRecognition.DetectActivity;
import com.garrodex.wkDownloader.searchDisk.SearchDiskActivityV2;
import com.garrodex.wkDownloader.searchGathe.LanzyGatheActivity;
import com.garrodex.wkDownloader.searchImg.activity.SearchImgActivity;
import com.garrodex.wkDownloader.searchLanzy.activity.SearchLanzyActivity;
import com.garrodex.wkDownloader.searchMusic.MusicSearchActivity;
import com.garrodex.wkDownloader.searchPPT.SearchPPTActivity;
import com.garrodex.wkDownloader.searchSoftware.SearchSeActivityV2;
import com.garrodex.wkDownloader.tool.activity.AIAuspiciousWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIConstellationWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIDivinationsWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIDreamWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIHandWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIMarriageWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINamingWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINumerologyWebActivity;
import com.garrodex.wkDownloader.tool.activity.AITarotCardWebActivity;
import com.garrodex.wkDownloader.tool.activity.NewMessageActivity;
import com.garrodex.wkDownloader.tool.activity.WhiteNoiseActivity;
import com.garrodex.wkDownloader.vip.activity.LoginActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

/**
 * Keeps no state of its own. Its single static method is the whole entry point, so callers use it
 * without creating an instance.
 */
public class ItemOnClick {

    /**
     * Dispatches one tapped label. context must be an AppCompatActivity, because the first
     * statement casts it to one, and a ClassCastException there stops the call before any branch
     * runs. The wallpaper branch also casts it to Activity to post toasts. setting must be
     * non-null: the concatenation in the report accepts null, but the first equals call would then
     * throw. Some labels are matched with equals and must be typed exactly; most use contains and
     * match anywhere inside a longer label. view is passed in but no branch here reads it.
     */
    public static void item(Context context, String setting, View view) {
        // Reporting comes before every check, so a tap is logged even when no branch matches, when
        // a network branch is skipped because a VPN is up, or when a later branch returns early.
        // The event name is the fixed prefix joined to the raw label; for the label "指南针" the
        // event is "功能使用_指南针".
        EventReportHelper.submit((AppCompatActivity) context, "功能使用_" + setting, "", "", null);

        // The ten video-category branches all start the same activity with the same four extras:
        // "title" for the screen heading, "title1" for a second line, "url" for the list to fetch,
        // and "isMatch" set to true. Only the two titles and the category value in the url query
        // differ. They use equals, so a label with extra characters reaches none of them, and
        // "美女视频" further down goes to a different screen.
        if (setting.equals("美女Pro")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机美女Pro");
            it.putExtra("title1", "随机播放一个美女Pro");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=suiji&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("美女极品钰足")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "美女极品钰足");
            it.putExtra("title1", "随机播放一个美女极品钰足");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=jipinyuzu&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("美女学姐系列")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "美女学姐系列");
            it.putExtra("title1", "随机播放一个美女学姐系列");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=xuejiexilie&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("美女卡哇伊")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机美女卡哇伊");
            it.putExtra("title1", "随机播放一个美女卡哇伊");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=kawayi&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("美女甜妹")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机美女甜妹");
            it.putExtra("title1", "随机播放一个美女甜妹");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=tianmeixilie&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("美女嫩嫩")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机美女嫩嫩");
            it.putExtra("title1", "随机播放一个美女嫩嫩");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=nennenxilie&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("美女完美身材")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机美女完美身材");
            it.putExtra("title1", "随机播放一个美女完美身材");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=wanmeishencai&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("美女慢摇")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机美女慢摇");
            it.putExtra("title1", "随机播放一个美女慢摇");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=manyaoxilie&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        // This branch and the COS branch below follow the same four-extra pattern, even though
        // their labels lack the shared prefix the eight above use.
        if (setting.equals("清纯系列")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机清纯系列");
            it.putExtra("title1", "随机播放一个清纯系列");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=qingchunxilie&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }
        if (setting.equals("COS系列")) {
            Intent it = new Intent(context, PochaccoRandomsActivity.class);
            it.putExtra("title", "随机COS系列");
            it.putExtra("title1", "随机播放一个COS系列");
            it.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=cosxilie&count=10");
            it.putExtra("isMatch", true);
            context.startActivity(it);
        }

        // 日常工具
        if (setting.contains("刻度尺")) {
            // From here most checks use contains, so a label holding the key anywhere inside it
            // matches. A label that holds two keys starts two screens, one after the other,
            // because nothing returns between the checks.
            context.startActivity(new Intent(context, RulerActivity.class));
        }
        if (setting.contains("指南针")) {
            context.startActivity(new Intent(context, CompassActivity.class));
        }
        if (setting.contains("水平仪")) {
            context.startActivity(new Intent(context, LevelActivity.class));
        }
        if (setting.contains("量角器")) {
            context.startActivity(new Intent(context, ProtractorActivity.class));
        }
        if (setting.contains("分贝仪")) {
            context.startActivity(new Intent(context, DecibelActivity.class));
        }
        if (setting.contains("简易画板")) {
            context.startActivity(new Intent(context, DrawActivity.class));
        }
        if (setting.contains("每日早报")) {
            context.startActivity(new Intent(context, NewsActivity.class));
        }
        if (setting.contains("历史上的今天")) {
            context.startActivity(new Intent(context, HistoryActivity.class));
        }
        if (setting.contains("跑马灯字幕")) {
            context.startActivity(new Intent(context, LedActivity.class));
        }
        if (setting.contains("打字板")) {
            context.startActivity(new Intent(context, WordBoardActivity.class));
        }
        if (setting.contains("在线翻译")) {
            context.startActivity(new Intent(context, TranslationActivity.class));
        }
        if (setting.contains("每日一文")) {
            context.startActivity(new Intent(context, DayReadActivity.class));
        }
        if (setting.contains("热搜榜单")) {
            context.startActivity(new Intent(context, HotSearchActivity.class));
        }
        if (setting.contains("新闻资讯")) {
            context.startActivity(new Intent(context, NewMessageActivity.class));
        }
        if (setting.contains("蓝奏云软件库")) {
            context.startActivity(new Intent(context, LanzouActivity.class));
        }
        if (setting.contains("软件管理")) {
            context.startActivity(new Intent(context, AppManagerActivity.class));
        }
        if (setting.contains("系统字体大小")) {
            context.startActivity(new Intent(context, FontSizeActivity.class));
        }
        if (setting.contains("设备信息")) {
            // Opens no screen. The device details are gathered on the spot and shown as text in
            // the copy dialog.
            Utils.CopyDialog(context, "设备信息", DeviceInfoUtils.getDeviceAllInfo(context));
        }
        if (setting.contains("系统界面调节")) {
            // Starts a system component by explicit package and class name. If the device lacks
            // that component or refuses to start it, startActivity throws, and the catch only
            // prints the stack trace, so the user sees nothing and the checks below still run.
            try {
                Intent intent = new Intent();
                ComponentName cn = new ComponentName("com.android.systemui", "com.android.systemui.DemoMode");
                intent.setComponent(cn);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (setting.contains("提取手机壁纸")) {
            // Row 0 (home screen) and row 1 (lock screen) map directly to the i == 0 and i == 1
            // cases in the positive-button handler, so the order of these two entries must stay in
            // step with those tests.
            CharSequence[] wallpaperChoices = new CharSequence[2];
            wallpaperChoices[0] = "提取桌面壁纸";
            wallpaperChoices[1] = "提取锁屏壁纸";
            // getCheckedItemPosition returns -1 when no row is checked, and then the tap does
            // nothing. Row 0 is preselected by setSingleChoiceItems, so in normal use i is 0 or 1.
            // The single-choice list gets a null listener, so choosing a row only moves the check
            // mark, and the work starts on the positive button.
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton("提取", (dialog, which) -> {
                int i = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (i != -1) {
                    // The loading dialog opens on the main thread before the worker starts. It
                    // stays up until one of the dismiss calls in the worker or in the scan
                    // callback closes it.
                    Utils.LoadingDialog(context);
                    if (i == 0) {

                        // Reading the wallpaper bitmap and writing a PNG are file and bitmap work,
                        // so they run on a new thread. Each Toast is posted with runOnUiThread,
                        // because it is shown from code that is not on the main thread.
                        new Thread(() -> {
                            // 在子线程中读取并保存壁纸
                            try {
                                // The image is saved under "/" + app name + "/图片/" with a fixed
                                // file name, so each home-screen extraction writes the same name.
                                // The code treats a null return from SaveImage as "not saved" and
                                // a non-null one as the saved path.
                                String s = Utils.SaveImage(context, Utils.getHomeWallpaper(context), "/" + context.getString(com.garrodex.wkDownloader.R.string.app_name) + "/图片/", "桌面壁纸.png");
                                if (s != null) {
                                    // Asks the media scanner to index the new file. Its callback
                                    // receives the content uri, which is broadcast again with
                                    // ACTION_MEDIA_SCANNER_SCAN_FILE. The loading dialog is closed
                                    // and the success toast shown only inside this callback, after
                                    // the scan finishes.
                                    MediaScannerConnection.scanFile(context, new String[]{s}, null,
                                            (path, uri) -> {
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                intent.setData(uri);
                                                context.sendBroadcast(intent);
                                                // dismiss is called straight from the scan callback,
                                                // while the toast beside it is posted to the main
                                                // thread. The toast text passes the saved path
                                                // through Utils.JieQu with the external storage
                                                // directory and an empty string before showing it.
                                                Utils.loadDialog.dismiss();
                                                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "已保存到：" + Utils.JieQu(context, s, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show());
                                            });
                                } else {
                                    // When nothing was saved, the loading dialog closes and no
                                    // message is shown.
                                    Utils.loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                // Any exception from reading, saving or scanning ends here. The
                                // dialog is closed and "保存失败" is shown on the main thread, so the
                                // dialog never stays open after a failure.
                                e.printStackTrace();
                                Utils.loadDialog.dismiss();
                                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
                            }
                        }).start();
                    }
                    if (i == 1) {
                        // The lock-screen case matches the home-screen one, with one extra step:
                        // it checks the bitmap for null before saving and reports "提取失败" in that
                        // case.
                        new Thread(() -> {
                            try {
                                Bitmap bitmap = Utils.getLockWallpaper(context);
                                // The return leaves only this worker's Runnable. The dismiss and
                                // toast for the null case run together in one posted block on the
                                // main thread.
                                if (bitmap == null) {
                                    ((Activity) context).runOnUiThread(() -> {
                                        Utils.loadDialog.dismiss();
                                        Toast.makeText(context, "提取失败", Toast.LENGTH_SHORT).show();
                                    });
                                    return;
                                }
                                // Uses its own fixed file name in the same folder, so home and
                                // lock images do not overwrite each other. Repeating the same
                                // extraction reuses the name.
                                String s = Utils.SaveImage(context, bitmap, "/" + context.getString(com.garrodex.wkDownloader.R.string.app_name) + "/图片/", "锁屏壁纸.png");
                                if (s != null) {
                                    MediaScannerConnection.scanFile(context, new String[]{s}, null,
                                            (path, uri) -> {
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                intent.setData(uri);
                                                context.sendBroadcast(intent);
                                                Utils.loadDialog.dismiss();
                                                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "已保存到：" + Utils.JieQu(context, s, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show());
                                            });
                                } else {
                                    Utils.loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.loadDialog.dismiss();
                                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
                            }
                        }).start();
                    }
                }
            }).setNegativeButton("取消", null)
                    .setSingleChoiceItems(wallpaperChoices, 0, null).create();
            // Title and show are applied to the already-built dialog. The choice list and buttons
            // were fixed by the builder above.
            alertDialog.setTitle("提取壁纸");
            alertDialog.show();
        }
        if (setting.contains("屏幕坏点检测")) {
            context.startActivity(new Intent(context, ScreenActivity.class));
        }
        if (setting.contains("透明桌面")) {
            context.startActivity(new Intent(context, CameraWallActivity.class));
        }
        if (setting.contains("壁纸大全")) {
            context.startActivity(new Intent(context, WallpaperOneActivity.class));
        }
        if (setting.equals("头像大全")) {
            context.startActivity(new Intent(context, AvatarOneActivity.class));
        }
        if (setting.contains("头像大全2")) {
            context.startActivity(new Intent(context, AvatarActivity.class));
        }
        if (setting.contains("图片转链接")) {
            context.startActivity(new Intent(context, PictureUrlActivity.class));
        }
        if (setting.contains("图片取色")) {
            context.startActivity(new Intent(context, PictureColorActivity.class));
        }
        if (setting.contains("隐藏图制作")) {
            context.startActivity(new Intent(context, PictureHideActivity.class));
        }
        if (setting.contains("纯色图制作")) {
            context.startActivity(new Intent(context, PictureColorMakeActivity.class));
        }
        if (setting.contains("以图搜图")) {
            context.startActivity(new Intent(context, SearchPictureActivity.class));
        }
        if (setting.contains("九宫格切图")) {
            context.startActivity(new Intent(context, PictureNineActivity.class));
        }
        if (setting.contains("图片加水印")) {
            context.startActivity(new Intent(context, PictureWaterActivity.class));
        }
        if (setting.contains("图片转素描")) {
            context.startActivity(new Intent(context, PictureSketchActivity.class));
        }
        if (setting.contains("图片黑白化")) {
            context.startActivity(new Intent(context, PictureGreyActivity.class));
        }
        if (setting.contains("图片文字化")) {
            context.startActivity(new Intent(context, PictureTextActivity.class));
        }
        if (setting.contains("Bing每日一图")) {
            context.startActivity(new Intent(context, PictureBingActivity.class));
        }
        if (setting.contains("小人举牌生成")) {
            context.startActivity(new Intent(context, PlacardActivity.class));
        }
        if (setting.contains("图片清晰度提升")) {
            context.startActivity(new Intent(context, PictureClarityActivity.class));
        }
        if (setting.contains("头像加壳")) {
            context.startActivity(new Intent(context, AvatarMakeActivity.class));
        }
        if (setting.contains("图片压缩")) {
            context.startActivity(new Intent(context, PictureCompressActivity.class));
        }
        if (setting.contains("软件搜索")) {
            context.startActivity(new Intent(context, AppSearchActivity.class));
        }
        if (setting.contains("网盘搜索")) {
            context.startActivity(new Intent(context, DiskSearchActivity.class));
        }
        if (setting.contains("壁纸搜索")) {
            context.startActivity(new Intent(context, WallpaperSearchActivity.class));
        }
        if (setting.contains("小霸王游戏")) {
            BrowserActivity.openUrl(context, "https://www.yikm.net/");
        }
        if (setting.contains("资源嗅探")) {
            // Builds a one-field input dialog from DialogEditBinding. The three QQ dialogs further
            // down repeat the same construction with a different hint, message, input type and
            // target.
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // Both buttons get a null listener here because their real handlers are installed in
            // the show listener below. That keeps the dialog open when the entry is empty.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null).create();
            dialog.setTitle("资源嗅探");
            dialog.setMessage("嗅探网页中的图片、视频、音频等资源文件");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入网站链接");
            // Each keystroke clears the error state, so the "输入不能为空" message disappears as soon as
            // the user starts typing again. The before and after callbacks are required by the
            // interface and do nothing.
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });
            // getButton returns the buttons only after the dialog is shown, so the handlers are
            // attached in the show listener. Replacing the button's own click listener bypasses
            // AlertDialog's automatic dismiss. An empty field therefore shows an error and keeps
            // the dialog open, and only valid input or cancel closes it.
            dialog.setOnShowListener(dialogInterface -> {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positive.setOnClickListener(v -> {
                    // TextUtils.isEmpty is true for null or zero length only. A lone space counts
                    // as input and is passed on as the url unchanged; no format or scheme check is
                    // made here.
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError("输入不能为空");
                        binding.textInputLayout.setErrorEnabled(true);
                    } else {
                        dialog.dismiss();
                        // String.valueOf of the Editable yields its current text, which goes to
                        // the next screen as the "url" extra after the dialog is dismissed.
                        context.startActivity(new Intent(context, SniffActivity.class).putExtra("url", String.valueOf(binding.textInputEditText.getText())));
                    }
                });
                negative.setOnClickListener(v -> dialog.dismiss());
            });
            dialog.show();
        }
        if (setting.contains("快手作品解析")) {
            context.startActivity(new Intent(context, ShortVideoTestActivity.class));
        }
        if (setting.contains("动态壁纸下载")) {
            context.startActivity(new Intent(context, VideoWallpaperOneActivity.class));
        }
        if (setting.contains("每日一言")) {
            context.startActivity(new Intent(context, DailyQuoteActivity.class));
        }
        if (setting.contains("视频图集解析")) {
            // Opens the link-entry popup with the label text passed as its second argument. The
            // "短视频解析" branch further down calls the same popup with its own label.
            AddUrlPopupActivity.start(context, "视频图集解析");
        }
        if (setting.contains("视频提取音频")) {
            context.startActivity(new Intent(context, ExtractAudioActivity.class));
        }
        if (setting.contains("蓝奏云直链提取")) {
            context.startActivity(new Intent(context, LanzouUrlActivity.class));
        }
        if (setting.contains("网页获源")) {
            context.startActivity(new Intent(context, WebCodeActivity.class));
        }
        // Each text-fetch branch adds a VPN test to its condition. With a VPN connected, the whole
        // branch is skipped: no loading dialog, no request and no message. The usage event has
        // already been sent.
        if (setting.contains("舔狗日记") && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            // The request sends the device's default WebView user agent as a header. The
            // "我在人间凑数的日子" and "神回复" requests below send none.
            OkHttpUtils
                    .get()
                    .url("https://cloud.qqshabi.cn/api/tiangou/api.php")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request closes the loading dialog and shows nothing else.
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            // The response body is shown raw, with no parsing, so whatever text or
                            // JSON the server returns appears as is.
                            Utils.CopyDialog(context, "舔狗日记", response);
                        }
                    });
        }
        if (setting.contains("随机笑话①") && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://api.vvhan.com/api/joke")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            Utils.CopyDialog(context, "随机笑话①", response);
                        }
                    });
        }
        if (setting.contains("我在人间凑数的日子") && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://v2.api-m.com/api/renjian")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                Map<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // Gson fills an Object map, and String.valueOf turns a missing key
                                // into the text "null". A body of {"data":"abc"} shows abc,
                                // {"code":1} shows null, and a number {"data":5} shows 5.0,
                                // because Gson reads JSON numbers into an Object map as Double.
                                Utils.CopyDialog(context, "我在人间凑数的日子", String.valueOf(map.get("data")));
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // A body that is not a JSON object, or an empty one, is logged and
                                // nothing is shown.
                                e.printStackTrace();
                            }
                        }
                    });
        }
        if (setting.contains("神回复") && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://v.api.aa1.cn/api/api-wenan-shenhuifu/index.php?aa1=text")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                            // Unlike the other fetch branches, a failure here is shown to the
                            // user: the exception's toString, usually its class name and message,
                            // appears in a copy dialog with an empty title.
                            Utils.CopyDialog(context, "", e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            // fromHtml turns real tags into line breaks. The replace then handles
                            // only a literal "<br>" left in the text, such as one that arrived
                            // escaped as "&lt;br&gt;". Each such break becomes a blank line.
                            Utils.CopyDialog(context, "神回复", String.valueOf(HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT)).replace("<br>", "\n\n"));
                        }
                    });
        }

        if (setting.contains("文本替换")) {
            context.startActivity(new Intent(context, TextReplaceActivity.class));
        }
        if (setting.contains("迷你英文")) {
            context.startActivity(new Intent(context, MiniEnglishActivity.class));
        }
        if (setting.contains("摩斯电码")) {
            context.startActivity(new Intent(context, MorseActivity.class));
        }
        if (setting.contains("RC4加解密")) {
            context.startActivity(new Intent(context, Rc4Activity.class));
        }
        if (setting.contains("Base64加解密")) {
            context.startActivity(new Intent(context, Base64Activity.class));
        }
        if (setting.contains("疯狂星期四") && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://api.shadiao.pro/kfc")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            // The loading dialog was closed just above. Whatever happens during
                            // parsing, the user is not left with a spinner.
                            try {
                                // 先解析到Map（处理嵌套的data字段）
                                Map<String, Object> resultMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // 将data中的内容再解析为Map
                                Map<String, Object> dataMap = new Gson().fromJson(
                                        new Gson().toJson(resultMap.get("data")),
                                        new TypeToken<HashMap<String, Object>>() {
                                        }.getType()
                                );
                                // 提取text字段
                                Utils.CopyDialog(context, "疯狂星期四", String.valueOf(dataMap.get("text")));
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // A JSON syntax error, or an empty body or missing "data" that
                                // leaves a map null, is logged, and because the loading dialog is
                                // already closed, nothing is shown to the user.
                                e.printStackTrace();
                            }
                        }
                    });
        }
        if (setting.contains("脑筋急转弯")) {
            context.startActivity(new Intent(context, BrainsActivity.class));
        }
        if (setting.contains("长度单位换算")) {
            context.startActivity(new Intent(context, LengthActivity.class));
        }
        if (setting.contains("体积单位换算")) {
            context.startActivity(new Intent(context, VolumeActivity.class));
        }
        if (setting.equals("QQ临时会话")) {
            // Numeric input for the account id. The id is pasted unencoded into the scheme URI
            // when confirmed.
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null).create();
            dialog.setTitle("QQ临时会话");
            dialog.setMessage("此功能仅适用于已开启临时会话权限的QQ");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ帐号");
            // TYPE_CLASS_NUMBER asks for a digit keyboard. The only check before use is the empty
            // test in the positive handler.
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });
            dialog.setOnShowListener(dialogInterface -> {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positive.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError("请输入QQ帐号");
                        binding.textInputLayout.setErrorEnabled(true);
                    } else {
                        dialog.dismiss();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + binding.textInputEditText.getText() + "&version=1")));
                    }
                });
                negative.setOnClickListener(v -> dialog.dismiss());
            });
            dialog.show();
        }
        if (setting.equals("QQ单项好友管理")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0=")));
        }
        if (setting.equals("搜索隐藏QQ")) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null).create();
            dialog.setTitle("搜索隐藏QQ");
            dialog.setMessage("查找那些存在但无法搜索到的QQ号");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ帐号");
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });
            dialog.setOnShowListener(dialogInterface -> {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positive.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError("请输入QQ帐号");
                        binding.textInputLayout.setErrorEnabled(true);
                    } else {
                        dialog.dismiss();
                        // Same dialog as the one above. The entered number goes into the uin
                        // value, and card_type=person asks for a personal card.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + binding.textInputEditText.getText() + "&card_type=person&source=qrcode")));
                    }
                });
                negative.setOnClickListener(v -> dialog.dismiss());
            });
            dialog.show();
        }
        if (setting.equals("搜索隐藏Q群")) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null).create();
            dialog.setTitle("搜索隐藏Q群");
            dialog.setMessage("查找那些存在但无法搜索到的QQ群");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ群号码");
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });
            dialog.setOnShowListener(dialogInterface -> {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positive.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError("请输入QQ帐号");
                        binding.textInputLayout.setErrorEnabled(true);
                    } else {
                        dialog.dismiss();
                        // Identical flow to the personal search. Only card_type=group differs in
                        // the URI, and the hint and message mention a group number.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + binding.textInputEditText.getText() + "&card_type=group&source=qrcode")));
                    }
                });
                negative.setOnClickListener(v -> dialog.dismiss());
            });
            dialog.show();
        }
        if (setting.contains("亲戚称呼计算")) {
            context.startActivity(new Intent(context, RelationActivity.class));
        }
        if (setting.contains("电子琴")) {
            context.startActivity(new Intent(context, PianoActivity.class));
        }
        if (setting.contains("做决定")) {
            context.startActivity(new Intent(context, LuckyWheelActivity.class));
        }
        if (setting.contains("随机数生成")) {
            context.startActivity(new Intent(context, RandomActivity.class));
        }
        if (setting.contains("APK.1安装器")) {
            // Shows only fixed usage text in a copy dialog. Nothing is launched.
            Utils.CopyDialog(context, "温馨提示", "解决QQ/微信无法打开APK的问题\n\n使用方法：用其它应用打开>选择Apk.1安装器>安装");
        }

        if (setting.contains("找磁力")) {
            // Two different Utils classes are in use, so the fully qualified name selects the one
            // in this app's own utils package. This tip dialog always appears for the label; it
            // passes a download url from AppConfig and a package name.
            com.garrodex.wkDownloader.utils.Utils.TipsDialog(context, "温馨提示", "由于风控原因,暂时下架搜磁力功能,如需要搜磁力请下载搜磁器!敬请见谅~~", AppConfig.soMagneticUrl, "com.somagnet");
        }
        if (setting.contains("找音乐")) {
            // AppConfig.isOpenMusic decides between the in-app search and a tip dialog pointing to
            // a separate download, shown through the same TipsDialog helper as the magnet branch.
            if (AppConfig.isOpenMusic) {
                if (!FunctionUseAgreementDialog.INSTANCE.isAgreeMusic()) {
                    // Both callbacks only return null, the Unit value Java hands back to a Kotlin
                    // function type, so accepting the agreement opens nothing by itself. The
                    // search screen opens on the next tap, once isAgreeMusic() reports true.
                    FunctionUseAgreementDialog.INSTANCE.showMusicAgreement(context, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                    // Returning here skips every later check in item for this tap, not just the
                    // music search.
                    return;
                }
                context.startActivity(new Intent(context, MusicSearchActivity.class));

            } else {
                com.garrodex.wkDownloader.utils.Utils.TipsDialog(context, "温馨提示", "由于风控原因,暂时下架找音乐功能,如需要找音乐请下载音乐搜索器!敬请见谅~~", AppConfig.soMusicUrl, "com.ralverel.musicsearch");
            }

        }
        setting.contains("找影视");
        if (setting.contains("找网站")) {
            context.startActivity(new Intent(context, SearchWebActivity.class));
        }

        if (setting.contains("找网盘")) {
            context.startActivity(new Intent(context, SearchDiskActivityV2.class));
        }
        if (setting.contains("找软件")) {
            context.startActivity(new Intent(context, SearchSeActivityV2.class));
        }
        if (setting.contains("找蓝奏云")) {
            context.startActivity(new Intent(context, SearchLanzyActivity.class));
        }
        if (setting.contains("找壁纸")) {
            // Fully qualified because another WallpaperOneActivity is imported for the "壁纸大全"
            // branch above. This one belongs to the app's own search package.
            context.startActivity(new Intent(context, com.garrodex.wkDownloader.SearchWallpaper.news.WallpaperOneActivity.class));
        }
        if (setting.contains("找图片")) {
            context.startActivity(new Intent(context, SearchImgActivity.class));
        }
        if (setting.contains("美女看看")) {
            context.startActivity(new Intent(context, LookBelleActivity.class));
        }
        if (setting.contains("美女视频")) {
            context.startActivity(new Intent(context, RandomBeautiesActivity.class));
        }
        if (setting.contains("美女图库")) {
            context.startActivity(new Intent(context, BelleImgActivity.class));
        }
        if (setting.contains("恋爱话术")) {
            context.startActivity(new Intent(context, LoveTalkActivityV2.class));
        }
        if (setting.contains("微应用")) {
            context.startActivity(new Intent(context, SearchAppletActivity.class));
        }
        if (setting.contains("蓝奏云集合")) {
            context.startActivity(new Intent(context, LanzyGatheActivity.class));
        }

        if (setting.contains("生成PPT")) {
            // This branch and "生成脑图" below start the same activity with no extras, so that screen
            // cannot tell which of the two labels was tapped.
            context.startActivity(new Intent(context, NoteDetailActivity.class));
        }

        if (setting.contains("番茄专注")) {
            context.startActivity(new Intent(context, PomodoroFocusActivity.class));
        }

        if (setting.contains("简单记账")) {
            context.startActivity(new Intent(context, AccountRecordsActivity.class));
        }
        if (setting.contains("功德木鱼")) {
            context.startActivity(new Intent(context, WoodenFishActivity.class));
        }
        if (setting.contains("时间屏幕")) {
            context.startActivity(new Intent(context, TimeScreenActivity.class));
        }
        if (setting.contains("智能体")) {
            // 检测是否登录
            if (!UserHelper.isLogin()) {
                LoginActivity.start(context);
                return;
            }
            AiAgentHomeActivity.Companion.start(context);
        }
// 点击生成脑图
        if (setting.contains("生成脑图")) {
            context.startActivity(new Intent(context, NoteDetailActivity.class));
        }

        if (setting.contains("拍照解题")) {
            // No activity is started here directly. What happens next, such as a permission
            // prompt, is left to the companion helper, which receives only the context.
            RequestCameraPermissionUtlis.Companion.requestCameraPermission(context);
        }

        if (setting.contains("微信公众号")) {
            context.startActivity(new Intent(context, WeixinActivity.class));
        }
        if (setting.contains("每日应用")) {
            context.startActivity(new Intent(context, EverydayAppActivity.class));
        }

        if (setting.contains("短视频解析")) {
            AddUrlPopupActivity.start(context, "短视频解析");

        }
        if (setting.contains("找网名")) {
            // These three open addresses kept in AppConfig in the in-app browser, so changing a
            // target only needs the config value.
            BrowserActivity.openUrl(context, AppConfig.找网名_url);
        }
        if (setting.contains("找文档")) {
            BrowserActivity.openUrl(context, AppConfig.找文档_url);
        }
        if (setting.contains("找作文")) {
            BrowserActivity.openUrl(context, AppConfig.找作文_url);
        }
        if (setting.contains("找PPT")) {
            context.startActivity(new Intent(context, SearchPPTActivity.class));
        }
        if (setting.contains("资源提取")) {
            context.startActivity(new Intent(context, ResourceExtractionToolActivity.class));
        }
        if (setting.contains("磁力浏览器")) {
            // Opened through BrowserDialog.showDialog, not BrowserActivity.openUrl like the
            // neighbouring web branches.
            BrowserDialog.showDialog(context, "http://www.8yy.app/zydashi/api/home.html");
        }
        if (setting.contains("王者战力查询")) {
            context.startActivity(new Intent(context, PowerActivity.class));
        }
        if (setting.contains("王者荣耀图集")) {
            context.startActivity(new Intent(context, SgameActivity.class));
        }
        if (setting.contains("王者故事站")) {
            BrowserActivity.openUrl(context, AppConfig.王者故事_url);
        }
        if (setting.contains("王者一图识英雄")) {
            context.startActivity(new Intent(context, SgameInfoActivity.class));
        }
        if (setting.contains("和平精英捏脸")) {
            context.startActivity(new Intent(context, PinchFaceActivity.class));
        }

        if (setting.contains("表情包大全")) {
            context.startActivity(new Intent(context, StickerSearchActivity.class));
        }
        if (setting.contains("GIF表情包")) {
            BrowserActivity.openUrl(context, AppConfig.GIF_url);
        }
        if (setting.contains("Emoji表情包")) {
            BrowserActivity.openUrl(context, AppConfig.emojixd_url);
        }
        if (setting.contains("买家福利秀")) {
            context.startActivity(new Intent(context, MjflxActivity.class));
        }
        if (setting.contains("图标库搜索")) {
            context.startActivity(new Intent(context, IconSearchActivity.class));
        }
        if (setting.contains("AI抠图")) {
            // "AI智能抠图2.0" does not contain "AI抠图" as one run of characters, since "智能" sits
            // between the two parts. That label therefore opens only the V2 screen below, not
            // both.
            context.startActivity(new Intent(context, AiImageMattingActivity.class));
        }
        if (setting.contains("AI智能抠图2.0")) {
            context.startActivity(new Intent(context, AiImageMattingV2Activity.class));
        }
        if (setting.contains("擦除水印")) {
            context.startActivity(new Intent(context, AiImageErasuresActivity.class));
        }

        if (setting.contains("图像无损放大")) {
            // Started through the activity's own static start helper, not a raw Intent, so any
            // extras it needs are set inside that helper.
            AiImageMagnifyActivity.start(context);
        }
        if (setting.contains("日常工具")) {
            // These five labels open category screens that list further tools, not a single tool.
            context.startActivity(new Intent(context, EverydayToolActivity.class));
        }
        if (setting.contains("系统工具")) {
            context.startActivity(new Intent(context, SystemOperationToolActivity.class));
        }
        if (setting.contains("图片相关")) {
            context.startActivity(new Intent(context, ImgToolActivity.class));
        }
        if (setting.contains("文档相关")) {
            context.startActivity(new Intent(context, DocumentToolActivity.class));
        }
        if (setting.contains("其他功能")) {
            context.startActivity(new Intent(context, ElseToolActivity.class));
        }
        if (setting.contains("白噪音")) {
            context.startActivity(new Intent(context, WhiteNoiseActivity.class));
        }
        if (setting.contains("音频压缩")) {
            // The audio tools each open one screen with no extras. The label-to-screen pairing is
            // fixed here, so a renamed label must be updated in this method to keep its screen.
            context.startActivity(new Intent(context, AudioCompressActivityV2.class));
        }
        if (setting.contains("人声分离")) {
            context.startActivity(new Intent(context, AudioDivisionActivity.class));
        }
        if (setting.contains("音频格式转换")) {
            context.startActivity(new Intent(context, AudioFormatTransitionActivityV2.class));

        }
        if (setting.contains("音频剪辑")) {
            context.startActivity(new Intent(context, AudioVolumeAdjustmentActivity.class));
        }
        if (setting.contains("音频批量去头尾")) {
            context.startActivity(new Intent(context, AudioQuTouWeiActivity.class));
        }
        if (setting.contains("音频拼接")) {
            context.startActivity(new Intent(context, AudioPinJieActivity.class));
        }
        if (setting.contains("文档转换")) {
            context.startActivity(new Intent(context, AIFileEntranceActivity.class));
        }
        if (setting.contains("姻缘测试")) {
            // These fortune and interpretation screens are plain launches with no extras and no
            // login check, unlike the agent branch.
            context.startActivity(new Intent(context, AIMarriageWebActivity.class));
        }
        if (setting.contains("新生儿命名系统")) {
            context.startActivity(new Intent(context, AINamingWebActivity.class));
        }
        if (setting.contains("八字命理分析")) {
            context.startActivity(new Intent(context, AINumerologyWebActivity.class));
        }
        if (setting.contains("择吉日助手")) {
            context.startActivity(new Intent(context, AIAuspiciousWebActivity.class));
        }
        if (setting.contains("星座预测")) {
            context.startActivity(new Intent(context, AIConstellationWebActivity.class));
        }
        if (setting.contains("每日卜卦")) {
            context.startActivity(new Intent(context, AIDivinationsWebActivity.class));
        }
        if (setting.contains("智能手相分析")) {
            context.startActivity(new Intent(context, AIHandWebActivity.class));
        }
        if (setting.contains("梦境解读")) {
            context.startActivity(new Intent(context, AIDreamWebActivity.class));
        }
        if (setting.contains("塔罗牌抽取与解读")) {
            context.startActivity(new Intent(context, AITarotCardWebActivity.class));
        }
        if (setting.contains("万物识别")) {
            context.startActivity(new Intent(context, DetectActivity.class));
        }
        if (setting.equals("证件照")) {
            // From here a run of labels uses equals, so each must match the list entry exactly,
            // with no extra characters.
            context.startActivity(new Intent(context, IdPhotoActivity.class));
        }
        if (setting.equals("电影票房排行榜")) {
            context.startActivity(new Intent(context, BoxOfficeRankingsActivity.class));
        }
        if (setting.equals("今日黄金价格")) {
            context.startActivity(new Intent(context, TodaysGoldPriceActivity.class));
        }
        if (setting.equals("邮政查询")) {
            context.startActivity(new Intent(context, PostalCodeActivity.class));
        }
        if (setting.equals("成语字典")) {
            context.startActivity(new Intent(context, IdiomDictionaryActivity.class));
        }
        if (setting.equals("全球IP查询")) {
            context.startActivity(new Intent(context, IpAddressActivity.class));
        }
        if (setting.equals("彩票开奖")) {
            context.startActivity(new Intent(context, UnionLottoActivity.class));
        }
        if (setting.equals("垃圾分类")) {
            context.startActivity(new Intent(context, GarbageSortingActivity.class));
        }
        if (setting.equals("电影台词搜索")) {
            context.startActivity(new Intent(context, MovieQuotesActivity.class));
        }
        if (setting.equals("商标查询")) {
            context.startActivity(new Intent(context, TrademarkRegistrationActivity.class));
        }
        if (setting.equals("归属地查询")) {
            context.startActivity(new Intent(context, PhoneHomeActivity.class));
        }
        if (setting.equals("重名查询")) {
            context.startActivity(new Intent(context, CheckNameActivity.class));
        }
        if (setting.equals("节日倒数")) {
            context.startActivity(new Intent(context, MoreGeneralActivity.class));
        }
        if (setting.equals("股票行情")) {
            // equals keeps the longer label "股票行情查询" out of this branch. With contains, that label
            // would open this screen and then StockActivity further down.
            context.startActivity(new Intent(context, StockQuotationActivity.class));
        }
        if (setting.equals("全国气温图")) {
            context.startActivity(new Intent(context, TemperatureMapActivity.class));
        }
        if (setting.equals("万年历")) {
            context.startActivity(new Intent(context, AlmanacActivity.class));
        }
        if (setting.equals("优惠券领取")) {
            BrowserActivity.openUrl(context, "https://your-promo-code.jutuike.cn/#/?code=YOUR_PROMO_CODE");
        }
        if (setting.equals("习惯打卡")) {
            context.startActivity(new Intent(context, HabitCheckInActivity.class));
        }
        if (setting.equals("电池状态")) {
            context.startActivity(new Intent(context, BatteryStatusActivity.class));
        }
        if (setting.equals("辟谣前线")) {
            context.startActivity(new Intent(context, RumorRefutationActivity.class));
        }
        if (setting.equals("必应壁纸")) {
            context.startActivity(new Intent(context, BingWallpaperActivity.class));
        }
        if (setting.equals("渣男语录")) {
            context.startActivity(new Intent(context, ScumbagQuoteActivity.class));
        }
        if (setting.equals("每日英语")) {
            context.startActivity(new Intent(context, DailyQuoteActivityV2.class));
        }
        if (setting.equals("记分牌")) {
            context.startActivity(new Intent(context, ScoreboardActivity.class));
        }
        if (setting.equals("全国油价查询")) {
            context.startActivity(new Intent(context, OilPriceActivity.class));
        }
        if (setting.equals("天气排行")) {
            context.startActivity(new Intent(context, WeatherRankingActivity.class));
        }
        if (setting.equals("一个都不能死")) {
            BrowserActivity.openUrl(context, "file:///android_asset/yigedoubunengsi/index.html");
        }
        if (setting.equals("2048")) {
            BrowserActivity.openUrl(context, "file:///android_asset/2048/index.html");
        }
        if (setting.equals("见缝插针")) {
            BrowserActivity.openUrl(context, "file:///android_asset/jianfengchazhen/index.html");
        }
        if (setting.equals("黑白棋")) {
            BrowserActivity.openUrl(context, "file:///android_asset/heibaiqi/index.html");
        }
        if (setting.equals("切积木")) {
            BrowserActivity.openUrl(context, "file:///android_asset/qiejimu/index.html");
        }
        if (setting.equals("魔方")) {
            BrowserActivity.openUrl(context, "file:///android_asset/mofang/index.html");
        }
        if (setting.equals("扑克牌配对")) {
            BrowserActivity.openUrl(context, "file:///android_asset/pukepaipeidui/index.html");
        }
        if (setting.equals("色彩敏感度测试")) {
            BrowserActivity.openUrl(context, "file:///android_asset/se/index.html");
        }

        if (setting.contains("文字画板")) {
            context.startActivity(new Intent(context, CanvasBoardActivity.class));
        }
        if (setting.contains("星座运势")) {
            context.startActivity(new Intent(context, ConstellationActivity.class));
        }
        if (setting.contains("来电模拟")) {
            context.startActivity(new Intent(context, CallSimulationActivity.class));
        }
        if (setting.contains("颜色识别测试")) {
            context.startActivity(new Intent(context, ColorRecognitionActivity.class));
        }
        if (setting.contains("视频提取文字")) {
            context.startActivity(new Intent(context, VideoToTextActivity.class));
        }
        if (setting.contains("工作性价比")) {
            context.startActivity(new Intent(context, WorkValueCalculatorActivity.class));
        }
        if (setting.contains("女朋友评分计算器")) {
            context.startActivity(new Intent(context, GirlfriendScoreActivity.class));
        }
        if (setting.contains("圆角图片制作")) {
            context.startActivity(new Intent(context, PictureRoundActivity.class));
        }
        if (setting.contains("图片模糊处理")) {
            context.startActivity(new Intent(context, PictureBlurActivity.class));
        }
        if (setting.contains("图片合成GIF")) {
            context.startActivity(new Intent(context, Picture2GifActivity.class));
        }
        if (setting.contains("汇率转换")) {
            context.startActivity(new Intent(context, ExchangeRateActivity.class));
        }
        if (setting.contains("油耗计算")) {
            context.startActivity(new Intent(context, FuelCalculatorActivity.class));
        }
        if(setting.contains("BMI计算")){
            context.startActivity(new Intent(context, BmiCalculatorActivity.class));
        }
        if(setting.contains("金属探测仪")){
            context.startActivity(new Intent(context, MetalDetectorActivity.class));
        }
        if(setting.contains("护眼模式")){
            context.startActivity(new Intent(context, EyeProtectionActivity.class));
        }
        if(setting.contains("偷拍检测")){
            context.startActivity(new Intent(context, HiddenCameraDetectorActivity.class));
        }
        if(setting.contains("秒表")){
            context.startActivity(new Intent(context, StopwatchActivity.class));
        }
        if(setting.contains("倒计时")){
            context.startActivity(new Intent(context, CountdownTimerActivity.class));
        }
        if(setting.contains("经期记录")){
            context.startActivity(new Intent(context, MenstrualRecordActivity.class));
        }
        if(setting.contains("待办事项")){
            context.startActivity(new Intent(context, TodoActivity.class));
        }
        if(setting.contains("纪念日")){
            context.startActivity(new Intent(context, CountdownDayActivity.class));
        }
        if(setting.contains("心率检测")){
            context.startActivity(new Intent(context, HeartRateActivity.class));
        }
        if(setting.contains("小猫补光灯")){
            context.startActivity(new Intent(context, KittenActivity.class));
        }
        if (setting.contains("二维码解码器")) {
            BrowserActivity.openUrl(context, "https://cli.im/deqr");
        }
        if (setting.contains("生成二维码")) {
            BrowserActivity.openUrl(context, "https://qr.ma/");
        }
        if (setting.equals("人生重开模拟器")) {
            BrowserActivity.openUrl(context, "https://emoji6.com/web/lifeRestart/index.html");
        }
        if (setting.equals("实时头像")) {
            // These four use the app's own Utils.openUrl, not BrowserActivity.openUrl, to open
            // their pages.
            com.garrodex.wkDownloader.utils.Utils.openUrl(context, "https://emoji6.com/web/live_avatar/index.html");
        }
        if (setting.equals("emoji模版")) {
            com.garrodex.wkDownloader.utils.Utils.openUrl(context, "https://emoji6.com/web/bqbTemplate/index.html");
        }
        if (setting.equals("emoji大全")) {
            com.garrodex.wkDownloader.utils.Utils.openUrl(context, "https://emoji6.com/web/emojiall/index.html");
        }
        if (setting.equals("多彩头像")) {
            com.garrodex.wkDownloader.utils.Utils.openUrl(context, "https://emoji6.com/web/dicebear/index.html");
        }
        if (setting.contains("特殊符号")) {
            context.startActivity(new Intent(context, SpecialSymbolActivity.class));
        }
        if (setting.contains("随机点歌 · 唱鸭")) {
            // The key includes the spaced middle dot, so a label must contain that exact character
            // sequence to match.
            context.startActivity(new Intent(context, SingActivity.class));
        }
        if (setting.contains("随机弱智吧问答")) {
            context.startActivity(new Intent(context, RuozhibaActivity.class));
        }
        if (setting.contains("在线证书生成器")) {
            context.startActivity(new Intent(context, GeneratorContainerActivity.class));
        }
        if(setting.contains("姓氏谐音梗网名")){
            context.startActivity(new Intent(context, NameXyActivity.class));
        }
        if(setting.contains("御姐怼人语音")){
            context.startActivity(new Intent(context, RandomVoiceActivity.class));
        }
        if(setting.contains("微信信息模拟")){
            context.startActivity(new Intent(context, WechatSimulationActivity.class));
        }
        if(setting.contains("视频提高音量")){
            context.startActivity(new Intent(context, VideoVolumeBoosterActivity.class));
        }
        if(setting.contains("实时科技资讯")){
            context.startActivity(new Intent(context, TechNewsActivity.class));
        }
        if(setting.contains("血型遗传规律")){
            context.startActivity(new Intent(context, BloodTypeActivity.class));
        }
        if(setting.contains("全国高校查询")){
            context.startActivity(new Intent(context, CollegeActivity.class));
        }
        if(setting.contains("菜谱查询")){
            context.startActivity(new Intent(context, CookbookActivity.class));
        }
        if(setting.contains("股票行情查询")){
            // This contains check is what handles "股票行情查询". Because the earlier "股票行情" check uses
            // equals, only this screen opens for the longer label.
            context.startActivity(new Intent(context, StockActivity.class));
        }




        // The key ends in an ASCII question mark, so a label written with the full-width "？" does
        // not match and no request is sent.
        if (setting.contains("今天吃什么?")  && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://api.pearktrue.cn/api/today/food.php")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                            // This branch, unlike most fetch branches, tells the user about a
                            // network failure, with a toast carrying the exception message.
                            Toast.makeText(context, "获取失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                // 使用Gson解析JSON
                                Gson gson = new Gson();
                                // An empty body makes Gson return null, so dataMap.get throws.
                                // Malformed JSON throws JsonSyntaxException. The broad catch below
                                // turns both into a "解析失败" toast.
                                Map<String, Object> dataMap = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());

                                // 提取food字段的值
                                Object food = dataMap.get("food");

                                // 拼接显示内容
                                String message = "今天推荐你吃：" + food + "\n\n还在纠结吃什么吗？就吃这个吧！";

                                // 显示对话框
                                Utils.CopyDialog(context, "今天吃什么", message);

                            } catch (Exception e) {
                                // The loading dialog was already closed before parsing, so a parse
                                // failure leaves only this toast. For {"food":"面条"} the copy
                                // dialog reads "今天推荐你吃：面条" followed by a blank line and the
                                // prompt; a missing "food" key prints null in its place.
                                Toast.makeText(context, "解析失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


        }

        if (setting.contains("搞笑段子")  && !Utils.isVPNConnected(context)) {
            // The last three fetch branches share one pattern: the same user agent header and VPN
            // test, a silent failure that only closes the dialog, and the raw body shown in a copy
            // dialog titled with the label.
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://api.pearktrue.cn/api/random/duanzi")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            // No parsing, so any JSON wrapper the server sends is shown as literal
                            // text in the dialog.
                            Utils.CopyDialog(context, "搞笑段子", response);
                        }
                    });
        }

        if (setting.contains("彩虹屁")  && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://api.pearktrue.cn/api/caihongpi/")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            Utils.CopyDialog(context, "彩虹屁", response);
                        }
                    });
        }

        if (setting.contains("奇葩对话")  && !Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("https://api.pearktrue.cn/api/jdyl/qpdh.php")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            Utils.CopyDialog(context, "奇葩对话", response);
                        }
                    });
        }

    }

}
