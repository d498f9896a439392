/*
 * Wraps the XPopup builder so each confirm dialog, text or number input dialog and image preview
 * takes one call. Every method builds a popup, sets up an XPopup.Builder with destroy-on-dismiss
 * and calls show() right away, so nothing is kept between calls. The dialog methods attach a
 * DemoXPopupListener that only logs lifecycle events, while the preview methods attach no
 * callback. Results reach the caller only through the listeners it passes in.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.Log
import android.widget.ImageView
import com.ai.agent.widget.CustomImageViewPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.SmartGlideImageLoader

object XPopupUtilsKt {
      /**
       * Dark-themed confirm popup whose message is hint; onConfirmListener is handed straight to
       * asConfirm.
       */
      fun showHintDialog(context:Context?, title: String?, hint: String?, onConfirmListener: OnConfirmListener?){
          XPopup.Builder(context)
              .hasStatusBarShadow(false)
              .isDestroyOnDismiss(true)
              .autoOpenSoftInput(true) //是否自动打开输入法
              .isDarkTheme(true)
              .borderRadius(20f)
              .setPopupCallback(DemoXPopupListener())
              .autoFocusEditText(true) //是否让弹窗内的EditText自动获取焦点
              .moveUpToKeyboard(true) //是否移动到软键盘上面
              .asConfirm(title, hint, onConfirmListener)
              .show()

    }
     /**
      * Light-themed input popup with no prefilled text: null goes in for both the content and the
      * input value, and hint becomes the field's hint.
      */
     fun showTextInputDialog(context:Context?, title: String?, hint: String?, onInputConfirmListener: OnInputConfirmListener?){
         XPopup.Builder(context)
             .hasStatusBarShadow(false)
             .isDestroyOnDismiss(true)
             .autoOpenSoftInput(true) //是否自动打开输入法
             .isDarkTheme(false)
             .borderRadius(20f)
             .setPopupCallback(DemoXPopupListener())
             .autoFocusEditText(true) //是否让弹窗内的EditText自动获取焦点
             .moveUpToKeyboard(true) //是否移动到软键盘上面
             .asInputConfirm(title, null, null,hint,
                 onInputConfirmListener)
             .show()

    }

    /**
     * Prefills the field with inputContent. A call that leaves out inputContent matches the
     * four-parameter overload instead, since Kotlin prefers the candidate needing no default
     * arguments, so this one is reached only when inputContent is given.
     */
    fun showTextInputDialog(context:Context?, title: String?, inputContent: String = "", hint: String?, onInputConfirmListener: OnInputConfirmListener?){
        XPopup.Builder(context)
            .hasStatusBarShadow(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true) //是否自动打开输入法
            .isDarkTheme(false)
            .borderRadius(20f)
            .setPopupCallback(DemoXPopupListener())
            .autoFocusEditText(true) //是否让弹窗内的EditText自动获取焦点
            .moveUpToKeyboard(true) //是否移动到软键盘上面
            .asInputConfirm(title, null, inputContent, hint,
                onInputConfirmListener)
            .show()
    }

    //专门用于填写数字的
    fun showNumBerInputDialog(context:Context, title: String?, inputContent2:String?,hint: String?, onInputConfirmListener: OnInputConfirmListener?){

        // Local subclass so the prefill, selection and numeric input type can be set in onCreate,
        // where editText is used; it captures inputContent2 and onInputConfirmListener from the
        // enclosing call.
        class NumInputConfirmPopupView(context: Context, implLayoutId: Int) :
            InputConfirmPopupView(context, implLayoutId) {

            override fun onCreate() {
                super.onCreate()
                // Runs after super.onCreate() so the base setup comes first and these settings are
                // applied on top of it.
                inputContent = inputContent2
                editText.setText(inputContent2)
                // Selecting all lets the first keystroke replace the prefilled number instead of
                // appending to it.
                editText.selectAll()
                // TYPE_CLASS_NUMBER without the signed or decimal flags asks for a plain digit
                // keyboard, so input such as "-5" or "2.5" is not offered.
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                // The confirm listener is attached here and the second listener is left null.
                setListener(onInputConfirmListener, null)
            }
        }

        val customPopupView = NumInputConfirmPopupView(context, 0)
        // Title and hint are set on the instance before the builder gets it, while inputContent2
        // is applied later in onCreate.
        customPopupView.setTitleContent(title,null,hint)
        XPopup.Builder(context)
            .hasStatusBarShadow(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true) //是否移动到软键盘上面
            .isDarkTheme(false)
            .setPopupCallback(DemoXPopupListener())
            .autoFocusEditText(true) //是否让弹窗内的EditText自动获取焦点
            .asCustom(customPopupView)
            .show()
    }

    fun showPicPreview(context:Context?,srcView:ImageView?,url:Any?,bgColor:Int){
        // context must not be null: !! throws NullPointerException before anything is shown.
        val popupView = ImageViewerPopupView(context!!).apply {
            setSingleSrcView(srcView,url)
            setXPopupImageLoader(SmartGlideImageLoader())
            setBgColor(bgColor)
        }
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(popupView).show()
    }
    fun showPicPreview(context:Context?,srcView:ImageView?,urls:List<Any>?,position:Int,bgColor:Int){
        val popupView = ImageViewerPopupView(context!!).apply {
            // urls is set before setSrcView so position indexes into it; for example position 2
            // opens the third image, with srcView as the view tied to that index.
            setImageUrls(urls)
            setSrcView(srcView, position)
            setXPopupImageLoader(SmartGlideImageLoader())
            setBgColor(bgColor)
        }
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(popupView).show()
    }
    fun showPicPreview(context:Context,srcView:ImageView?,urls:List<Any>,position:Int = 0,bgColor:Int = Color.BLACK,isShowSaveButton:Boolean = false){
        // Uses CustomImageViewPopupView with defaults of position 0, a black background and no
        // save button.
        val popupView = CustomImageViewPopupView(context).apply {
            setImageUrls(urls)
            setSrcView(srcView, position)
            this.isShowSaveButton(isShowSaveButton)
            setXPopupImageLoader(SmartGlideImageLoader())
            setBgColor(bgColor)
        }
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(popupView).show()
    }
    fun showPicPreview(context:Context,srcView:ImageView?,url:Any,bgColor:Int = Color.BLACK,isShowSaveButton:Boolean = false){
        val popupView = ImageViewerPopupView(context).apply {
            setSingleSrcView(srcView,url)
            this.isShowSaveButton(isShowSaveButton)
            setXPopupImageLoader(SmartGlideImageLoader())
            setBgColor(bgColor)
        }
        // Unlike the other preview overloads, this one also sets a dark theme and a black,
        // non-light navigation bar.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .isDarkTheme(true)
            .isLightNavigationBar(false)
            .navigationBarColor(Color.BLACK)
            .asCustom(popupView)
            .show()
    }
    /**
     * Callback for the dialog methods that writes each lifecycle event to Logcat at error level
     * under the tag "tag".
     */
    class DemoXPopupListener: SimpleCallback() {
        override fun onCreated(pv: BasePopupView) {
            Log.e("tag", "onCreated")
        }

        override fun onShow(popupView: BasePopupView) {
            Log.e("tag", "onShow")
        }

        override fun onDismiss(popupView: BasePopupView) {
            Log.e("tag", "onDismiss")
        }

        override fun beforeDismiss(popupView: BasePopupView) {
            Log.e("tag", "beforeDismiss")
        }

        /**
         * Always returns false, whatever the log message says; that value is what XPopup receives
         * for the back key.
         */
        override fun onBackPressed(popupView: BasePopupView): Boolean {
            Log.e("tag", "拦截的返回按键，按返回键XPopup不会关闭了")
            return false
        }

        override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {
            // super runs first, then the reported keyboard height is logged.
            super.onKeyBoardStateChanged(popupView, height)
            Log.e("tag", "onKeyBoardStateChanged height: $height")
        }
    }
}
