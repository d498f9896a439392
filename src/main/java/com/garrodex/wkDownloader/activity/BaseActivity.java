/*
 * Supplies the lifecycle setup and helper methods that the app's screens inherit. Its onCreate
 * must run before a subclass calls setContentView, because that is where the stored theme is
 * chosen and the shared element transitions are installed on the window. Subclasses then call
 * initToolbar or titleBar to place the title bar under the status bar, and use the single reusable
 * loading popup and the toast helpers for feedback. They can also start other screens with a
 * callback instead of overriding onActivityResult: callbacks live in a per-activity map keyed by a
 * random request code and are removed once they fire.
 */
package com.garrodex.wkDownloader.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.widget.MMToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Base for every screen: applies the saved theme, forces portrait, registers the activity in
 * ActivityList until it is destroyed and sets up the container-transform shared element
 * transitions before the subclass sets its layout.
 */
public abstract class BaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Filled by initToolbar; stays null when the layout has no view with id toolbar or initToolbar
     * is never called.
     */
    protected MaterialToolbar toolbar;

    private static final String TAG = "BaseActivity";

    /**
     * Set to this at the very start of onCreate so subclass lambdas and callbacks can use it as
     * their Context.
     */
    protected Context context;

    /**
     * 将要存入到栈中的Activity
     **/
    public static List<Activity> ActivityList = new ArrayList<>();

    /**
     * Keeps the most recent custom toast so the next Toast2 call can cancel it before showing a
     * new one.
     */
    private MMToast mmToast;
    /**
     * Static, so it is shared by every activity; holds the uptime in milliseconds of the last
     * click that isDoubleClick accepted.
     */
    public static long lastClickTime = 0;
    public static final long CLICK_INTERVAL_TIME = 300L;
    /**
     * Kept per activity; a click on a view other than this one is always treated as a fresh click.
     */
    public View lastOnClickView;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else so that code run from loadTheme onward can already rely on
        // it.
        context = this;
        // setTheme has to come before super.onCreate so the window and every view inflated later
        // resolve their attributes from the chosen theme.
        loadTheme();//加载主题，每个Activity都要加载一次
        hideSupportActionBar();//去掉Activity的ActionBar
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed in onDestroy, so the static list holds each
        // activity that has been created and not yet destroyed.
        ActivityList.add(this);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only applies when the theme provides an action bar; the up item it shows is handled
            // in onOptionsItemSelected, which finishes the screen.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // One callback serves both exit and enter; with the transparent window background
        // disabled, the window keeps its own background drawn during the transition.
        MaterialContainerTransformSharedElementCallback callback = new MaterialContainerTransformSharedElementCallback();
        callback.setTransparentWindowBackgroundEnabled(false);
        setExitSharedElementCallback(callback);
        // Naming the content view "transition" lets a launching screen pair its shared element
        // with this screen's whole content area.
        findViewById(android.R.id.content).setTransitionName("transition");
        setEnterSharedElementCallback(callback);
        // Enter and return each get their own transform instance, both targeting the content view.
        getWindow().setSharedElementEnterTransition(buildContainerTransform(this));
        getWindow().setSharedElementReturnTransition(buildContainerTransform(this));
    }

    /**
     * Builds a 400 ms container transform restricted to the content view that fades the incoming
     * content in with fast-out-slow-in easing. The container color comes from the theme's
     * colorBackground, falling back to the md_theme_background color resource when the attribute
     * cannot be resolved. It is static so any Context can build the same transition.
     */
    public static MaterialContainerTransform buildContainerTransform(Context context) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setAllContainerColors(MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)));
        transform.addTarget(android.R.id.content);
        transform.setDuration(400L);
        transform.setFadeMode(MaterialContainerTransform.FADE_MODE_IN);
        transform.setInterpolator(new FastOutSlowInInterpolator());
        return transform;
    }

    /**
     * Maps the stored value n (0 to 11) to style def_AppTheme(n+1); for example a stored 3 selects
     * def_AppTheme4. A missing setting reads as 0, and any value outside 0 to 11 matches no case,
     * leaving the manifest theme in place.
     */
    private void loadTheme() {
        int now = SettingUtils.getIntSetting("主题颜色类型", 0);
        switch (now) {
            case 0:
                setTheme(R.style.def_AppTheme1);
                break;
            case 1:
                setTheme(R.style.def_AppTheme2);
                break;
            case 2:
                setTheme(R.style.def_AppTheme3);
                break;
            case 3:
                setTheme(R.style.def_AppTheme4);
                break;
            case 4:
                setTheme(R.style.def_AppTheme5);
                break;
            case 5:
                setTheme(R.style.def_AppTheme6);
                break;
            case 6:
                setTheme(R.style.def_AppTheme7);
                break;
            case 7:
                setTheme(R.style.def_AppTheme8);
                break;
            case 8:
                setTheme(R.style.def_AppTheme9);
                break;
            case 9:
                setTheme(R.style.def_AppTheme10);
                break;
            case 10:
                setTheme(R.style.def_AppTheme11);
                break;
            case 11:
                setTheme(R.style.def_AppTheme12);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Looks up R.id.toolbar and does nothing if it is absent. The navigation icon finishes the
     * screen, menu item clicks go to this activity's onMenuItemClick, and the toolbar is then
     * handed to titleBar.
     */
    protected void initToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> finish());
            toolbar.setOnMenuItemClickListener(this);
            toolbar.setTitle(title);
            titleBar(toolbar);
        }
    }

    /**
     * 沉浸式通知栏
     * 非黑暗模式下状态栏文字为深色
     *
     * @param view 标题栏布局（要填充顶部状态栏）
     */
    protected void titleBar(View view) {
        // dark means dark status bar text; it is chosen when the system is in light mode, so the
        // text stays readable against a light bar.
        boolean dark = false;
        if (!DarkThemeUtil.systemIsInDarkMode(this)) {
            //如果不是黑暗模式，那么需要设置状态栏文字为深色
            dark = true;
        }
        // Hands the view to ImmersionBar as the title bar so it fills the area under the status
        // bar, and sets the navigation bar to main_bg_color.
        ImmersionBar.with(this)
                .statusBarDarkFont(dark)
                .titleBar(view)
                .navigationBarColor(R.color.main_bg_color)
                .init();
    }

    /**
     * 沉浸式通知栏
     * 此样式下状态栏文字为白色
     *
     * @param view 标题栏布局（要填充顶部状态栏）
     */
    protected void titleBar2(View view) {
        // Same as titleBar except that the status bar text is always light, whatever the system
        // mode.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(view)
                .navigationBarColor(R.color.main_bg_color)
                .init();
    }

    /**
     * hide SupportActionBar
     */
    protected void hideSupportActionBar() {
        // Called from onCreate before super.onCreate; when there is no action bar the call does
        // nothing.
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).hide();
        }
    }

    /**
     * show SupportActionBar
     */
    protected void showSupportActionBar() {
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the destroyed instance keeps the static list from holding finished screens.
        ActivityList.remove(this);
    }


    /**
     * Example with a 300 ms interval: a click on view A at 1000 records A and returns false. A
     * second click on A at 1200 gives 200 < 300 and returns true. A third at 1350 gives 350 ≥ 300,
     * so it returns false and records 1350.
     */
    public boolean isDoubleClick(View currActionView) {
        if (lastOnClickView != currActionView) {
            lastOnClickView = currActionView;
            lastClickTime = SystemClock.uptimeMillis();
            return false;
        }
        long time = SystemClock.uptimeMillis();
        // A rejected click does not update lastClickTime, so the interval is always measured from
        // the last accepted click.
        if (time - lastClickTime < CLICK_INTERVAL_TIME) {
            Log.d("btn listener:", "btn is doubleClicked!");
            return true;
        }
        lastClickTime = time;
        Log.d("btn listener:", "btn is clicked!");
        return false;
    }

    /**
     * Created on the first showLoadingDialog and reused afterwards; the other loading methods do
     * nothing while it is still null.
     */
    LoadingPopupView loadingPopupView = null;

    /**
     * Changes the title only if the popup has already been created; it does not show it.
     */
    public void setLoadingDialogMsg(String msg) {
        if (loadingPopupView != null) {
            loadingPopupView.setTitle(msg);
        }
    }

    public void showLoadingDialog(String msg) {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.setTitle(msg);
        loadingPopupView.show();
    }

    /**
     * Returns false until showLoadingDialog has been called at least once.
     */
    public boolean isShowDialog() {
        if (loadingPopupView == null) {
            return false;
        } else {
            return loadingPopupView.isShown();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
    }

    /**
     * Posts the dismissal to the main looper after the given milliseconds, so it can be called
     * from any thread. Nothing is scheduled if the popup has not been created yet.
     */
    public void dismissLoadingDialog(long millis) {
        if (loadingPopupView != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingPopupView.dismiss();
                }
            }, millis);
        }
    }

    /**
     * 获取导航栏高度
     */
    public int getNavigationHigh() {
        int result = 0;
        // Looks up the platform dimension navigation_bar_height by name and returns its size in
        // pixels.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Returns the status bar height in pixels. Below Android 10 it reads the resource id by
     * reflection from the internal dimen class; any exception is printed and 0 is returned. From
     * Android 10 on, it looks the dimension up by name.
     */
    public int getStateBarHigh() {
        int result = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int resourceId;
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                resourceId = Integer.parseInt(field.get(obj).toString());
                result = getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean isNavigationBarShow() {
        // 小米手机是否开启了全面屏手势开关
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            // On devices reporting that manufacturer, a nonzero force_fsg_nav_bar global setting
            // means gesture navigation is on, so false is returned without measuring.
            boolean gestureTurnOn = Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0;
            if (gestureTurnOn) {
                return false;
            }
        }

        int navBarHeight = 0;
        boolean result = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // The real screen height minus the usable height minus the status bar is taken as the bar
        // height. For example, 2400 − 2232 − 72 = 96 > 0, so a navigation bar counts as shown.
        navBarHeight = realHeight - usableHeight - getStateBarHigh();
        if (navBarHeight > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Lays the content out behind the status bar. When no navigation bar is detected, it also lays
     * content out behind the navigation area and makes that area transparent. isNavigationBarShow
     * is evaluated twice.
     */
    public void openImmerseStatus() {
        // 防止遮挡
        Window window = getWindow();
        if (isNavigationBarShow()) {
            // 说明有底部导航栏
            // 需要进行处理
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else {
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            );
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
        // This flag is what lets the window colors set with setNavigationBarColor and
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isNavigationBarShow() == false) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置 状态栏里面的图标和文字 颜色 反色
     *
     * @param isColorBlack true设置为黑色，false设置为白色
     */
    public void setStatusBarTextImgColor(boolean isColorBlack) {
        // Each branch sets the whole visibility value, so any layout flags set earlier, for
        // example by openImmerseStatus, are replaced.
        if (isColorBlack) {
            // 图标和文字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 给状态栏着色
     * 着色后隐藏底下可能会显示的状态栏阴影
     * 底下可能会显示的状态栏，即在部分角落可能会出现的状态栏分界线
     */
    static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Colors the status bar with a solid color, then turns off fitsSystemWindows on the first
        // child of the content view and requests insets again. The child step is skipped when the
        // content view is still empty.
        Window window = activity.getWindow();
        // 需要关闭此行，否则和透明状态栏冲突
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 以下两行设置为沉浸式
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        ViewGroup contentView = window.findViewById(android.R.id.content);
        View rootChildView = contentView.getChildAt(0);
        if (rootChildView != null) {
            ViewCompat.setFitsSystemWindows(rootChildView, false);
            ViewCompat.requestApplyInsets(rootChildView);
        }
    }

    /**
     * Each call cancels the toast currently held and builds a new success-styled one, passing the
     * given duration to create, so toasts replace rather than queue.
     */
    protected void Toast2(String text, int duration_length) {
        if (mmToast == null) {
            mmToast = new MMToast.Builder(this)
                    .setMessage(text)
                    .setSuccess(true)//根据自己的需要是否设置
                    .create(duration_length);
        } else {
            mmToast.cancel();

            mmToast = new MMToast.Builder(this)
                    .setMessage(text)
                    .setSuccess(true)
                    .create(duration_length);

        }

        mmToast.show();
    }

    /**
     * Same replace-then-show sequence as the two-argument form, but built with create2 and no
     * duration argument.
     */
    public void Toast2(String text) {
        if (mmToast == null) {
            mmToast = new MMToast.Builder(this)
                    .setMessage(text)
                    .setSuccess(true)//根据自己的需要是否设置
                    .create2();
        } else {
            mmToast.cancel();

            mmToast = new MMToast.Builder(this)
                    .setMessage(text)
                    .setSuccess(true)
                    .create2();

        }

        mmToast.show();
    }

    /**
     * Shows a long Snackbar on the given view whose action label repeats the text and has no click
     * listener.
     */
    public void Toast3(View view, String text) {
        Snackbar.make(
                view,
                text,
                Snackbar.LENGTH_LONG
        ).setAction(
                text,
                null
        ).show();
    }

    /**
     * CharSequence variant with the same behavior, for styled text.
     */
    public void Toast3(View view, CharSequence text) {
        Snackbar.make(
                view,
                text,
                Snackbar.LENGTH_LONG
        ).setAction(
                text,
                null
        ).show();
    }

    // 封装好 Toast
    public void Toast(String text) {
        // Plain system toast of short duration.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The up arrow in the action bar finishes the screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Pass-through that every callback-based overload below ends in.
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * {@link OnActivityCallback}
     *
     * @param clazz    要跳转的界面
     * @param callback 跳转到界面成功后回调的监听
     */
    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        // Builds an explicit Intent for the class and joins the same chain as the other overloads,
        // with no options.
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    /**
     * {@link OnActivityCallback}
     *
     * @param intent   启动Activity参数
     * @param callback 跳转到界面成功后回调的监听
     */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    /**
     * {@link OnActivityCallback}
     *
     * @param intent   启动Activity参数
     * @param options  启动Activity配置
     * @param callback 跳转到界面成功后回调的监听
     */
    public void startActivityForResult(Intent intent, Bundle options, OnActivityCallback callback) {
        // 将监听对象存放到集合中
        if (mActivityCallbacks == null) {
            // Created lazily with room for one entry and grown by SparseArray as more requests are
            // pending.
            mActivityCallbacks = new SparseArray<>(1);
        }

        // requestCode 请求码
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    /**
     * 请求码集合
     */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching callback gets the result, is removed so it fires only once, and super is
        // skipped. Codes with no callback go to super, so other result handling still runs.
        if (mActivityCallbacks != null) {
            OnActivityCallback callback = mActivityCallbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
                // 执行过就删除
                mActivityCallbacks.remove(requestCode);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * startActivityForResult 回调监听
     */
    public interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode  结果码
         * @param data        数据
         */
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * @return 获取整个APP最顶部的那个内容View
     */
    public ViewGroup getContentView() {
        // Returns the framework container that holds the layout passed to setContentView.
        return findViewById(android.R.id.content);
    }

}
