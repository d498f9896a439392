/*
 * A bottom navigation bar with four tabs and a center button, drawn on a filled outline whose top
 * edge dips into a curved notch in the middle. init inflates the child layout, sends clicks from
 * all five buttons to onClick, and builds parallel lists of buttons and titles in tab order.
 * onDraw works out the notch points from the screen width on each draw, then fills the path with a
 * shadow. Selection lives in currentPosition: setCurrentPage and setUnSelect swap each tab between
 * its selectIcon and normalIcon entry and change its title color and visibility. onClick calls
 * those, tells the listener, then moves the optional ViewPager.
 */
package com.garrodex.bottom.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar2 extends LinearLayout implements View.OnClickListener{

    /**
     * Points of the quadratic curves that form the center notch. init creates them at the origin,
     * and onDraw sets their real values from width before each path is built.
     */
    private PointF leftNotchStart;
    private PointF leftNotchControl;
    private PointF notchCenter;
    private PointF notchCenterStart;
    private PointF notchDipControl;
    private PointF notchCenterEnd;
    private PointF rightNotchStart;
    private PointF rightNotchControl;
    private PointF rightNotchEnd;

    /**
     * Points of the two rounded outer corners. They are fixed in init, and only the control
     * points' y changes later, through setRound.
     */
    private PointF outerLeftStart;
    private PointF outerRightStart;
    private PointF outerLeftControl;
    private PointF outerRightControl;
    private PointF outerLeftEnd;
    private PointF outerRightEnd;

    private Paint paint;
    private Path path;
    private ImageButton img1, img2, img3, img4;

    /**
     * selectIcon, normalIcon and titles are indexed by tab position 0 to 3. setCurrentPage and
     * setUnSelect read them directly at that index.
     */
    private int[] selectIcon = {R.drawable.nav_like_on, R.drawable.nav_web_on, R.drawable.nav_download_on, R.drawable.nav_me_on};
    private int[] normalIcon = {R.drawable.nav_like_off, R.drawable.nav_web_off, R.drawable.nav_download_off, R.drawable.nav_me_off};
    private String[] titles = {"收藏","网页","下载","我的"};


    /**
     * Parallel to listIv: index i in both lists is the same tab. Both are filled once in init.
     */
    private final List<TextView> listTv = new ArrayList<>();
    private final List<ImageButton> listIv = new ArrayList<>();
    /**
     * Screen width in pixels, read once in init rather than the view's measured width. Every
     * horizontal coordinate of the outline comes from it.
     */
    private float width;
    private onBottomNavClickListener listener;
    private ImageButton imgCenter;
    private int textColor = Color.parseColor("#5fce30");
    private int textNotSelectColor = Color.parseColor("#a4b0be");
    private TextView tv_first, tv_second, tv_third, tv_fourth;
    /**
     * Pixel y of the outer corner control points. A smaller value pulls the corners' control
     * points toward the top edge.
     */
    private int round = dip2px(30);
    private ViewPager viewPager;
    /**
     * Index of the selected tab. The value -1, set at the end of init, means no tab is selected.
     */
    private int currentPosition = 0;
    private int bgColor = Color.WHITE;
    private int shadowColor = Color.parseColor("#d4d5d9");
    private LinearLayout ll_1, ll_2, ll_3, ll_4;
    private boolean notSelectIsShowTitle = false;

    public BottomNavigationBar2(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setTextNotSelectColor(int textNotSelectColor) {
        this.textNotSelectColor = textNotSelectColor;
    }

    /**
     * The value is in pixels, not dp, while the default is 30dp converted. Both corner control
     * points change together, so the shape stays symmetric.
     */
    public void setRound(int round){
        this.round = round;
        outerLeftControl.y = round;
        outerRightControl.y = round;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
    }

    public BottomNavigationBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    /**
     * 设置背景
     */
    public void setNavBackgroundColor(int color){
        this.bgColor = color;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // The indexOf check recolors only the title of the selected tab. When currentPosition is
        // -1 it recolors none, and the other titles keep their color.
        for(TextView tv: listTv){
            if(listTv.indexOf(tv) == currentPosition) tv.setTextColor(this.textColor);
        }
        invalidate();
    }

    public void setIcon(int[] selectIcon, int[]normalIcon, String[] titles){
        this.selectIcon = selectIcon;
        this.normalIcon = normalIcon;
        this.titles = titles;

        // Only the first titles.length tabs are updated, and each one also reads selectIcon[i] or
        // normalIcon[i]. So both icon arrays need at least that many entries. Title visibility is
        // left as it was.
        int i = 0;
        for(TextView tv: listTv){
            if(i<titles.length) {
                tv.setText(titles[i]);

                ImageButton iv = listIv.get(i);
                if(currentPosition == i){
                    iv.setImageResource(selectIcon[i]);
                    tv.setTextColor(textColor);
                }else{
                    iv.setImageResource(normalIcon[i]);
                    tv.setTextColor(textNotSelectColor);
                }
            }
            i++;
        }
        invalidate();
    }

    public void setTitles(String[] titles){
        // Any array whose length is not exactly 4 is ignored, and the current titles stay.
        if(titles.length!=4){
            return;
        }
        this.titles = titles;
        tv_first.setText(titles[0]);
        tv_second.setText(titles[1]);
        tv_third.setText(titles[2]);
        tv_fourth.setText(titles[3]);
        invalidate();
    }

    public void setCenterIcon(int centerIcRes){
        if(imgCenter!=null){
            imgCenter.setImageResource(centerIcRes);
        }
    }

    public void setNotSelectIsShowTitle(boolean notSelectIsShowTitle) {
        this.notSelectIsShowTitle = notSelectIsShowTitle;
        // All four titles are set, the selected one included. Passing false therefore also hides
        // the selected tab's title until setCurrentPage shows it again.
        tv_first.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
        tv_fourth.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
        tv_second.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
        tv_third.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
        invalidate();
    }

    public void setNavItemVisibility(int position, boolean isShowItem){
        // Positions outside 0 to 3 change nothing except a redraw.
        switch (position) {
            case 0://第一个
                ll_1.setVisibility(isShowItem?VISIBLE:GONE);
                break;
            case 1://第二个
                ll_2.setVisibility(isShowItem?VISIBLE:GONE);
                break;
            case 2://第三个
                ll_3.setVisibility(isShowItem?VISIBLE:GONE);
                break;
            case 3://第四个
                ll_4.setVisibility(isShowItem?VISIBLE:GONE);
                break;
        }
        invalidate();
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);

        // Inflating with this as root attaches the layout's views as children, so findViewById can
        // find them below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar2, this);
        img1 = rootView.findViewById(R.id.first);
        img2 = rootView.findViewById(R.id.second);
        imgCenter = rootView.findViewById(R.id.centerIcon);
        img3 = rootView.findViewById(R.id.third);
        img4 = rootView.findViewById(R.id.fourth);

        ll_1 = findViewById(R.id.ll_first);
        ll_2 = findViewById(R.id.ll_second);
        ll_3 = findViewById(R.id.ll_third);
        ll_4 = findViewById(R.id.ll_fourth);

        // A LinearLayout skips onDraw by default. Without this line the outline would never be
        // painted.
        setWillNotDraw(false);

        width = getResources().getDisplayMetrics().widthPixels;

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);

        listIv.add(img1);
        listIv.add(img2);
        listIv.add(img3);
        listIv.add(img4);

        imgCenter.setOnClickListener(this);

        tv_first = findViewById(R.id.tv_first);
        tv_second= findViewById(R.id.tv_second);
        tv_third= findViewById(R.id.tv_third);
        tv_fourth= findViewById(R.id.tv_fourth);

        // These colors are overwritten by setCurrentPage(-1) at the end of init, which grays every
        // title.
        tv_first.setTextColor(textColor);
        tv_second.setTextColor(textColor);
        tv_third.setTextColor(textColor);
        tv_fourth.setTextColor(textColor);

        listTv.add(tv_first);
        listTv.add(tv_second);
        listTv.add(tv_third);
        listTv.add(tv_fourth);

        leftNotchStart = new PointF(0, 0);
        leftNotchControl = new PointF(0, 0);
        notchCenter = new PointF(0, 0);
        notchCenterStart = new PointF(0, 0);//起始点
        notchCenterEnd = new PointF(0, 0);//结束点
        notchDipControl = new PointF(0, 0);//控制点
        rightNotchStart = new PointF(0, 0);//起始点
        rightNotchControl = new PointF(0, 0);//控制点
        rightNotchEnd = new PointF(0, 0);//结束点

        outerLeftStart = new PointF(0, dip2px(55));//起始点
        outerLeftControl = new PointF(0, round);//控制点
        outerLeftEnd = new PointF(dip2px(35), dip2px(30));//结束点

        // Mirrors outerLeftEnd horizontally: its x is the screen width minus the left corner's end
        // x.
        outerRightStart = new PointF(width - outerLeftEnd.x, dip2px(30));//起始点
        outerRightControl = new PointF(width, round);//控制点
        outerRightEnd = new PointF(width, outerLeftStart.y);//结束点
        // setUnSelect runs first for the initial currentPosition 0, then the -1 branch unselects
        // all four tabs. The bar therefore starts with normal icons, gray titles, and titles
        // hidden, since notSelectIsShowTitle is still false.
        setCurrentPage(-1);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // notchCenterX equals notchCenter.x. Both shoulder control points are placed 60 raw pixels (not
        // dp) inside it.
        int notchCenterX = (int) (width/2.4);

        // Example with width 1080: leftNotchStart.x is 300, notchCenter.x is 450, the dip control
        // is 540, notchCenterEnd.x is 630 and rightNotchEnd.x is 780. Every point pairs with one
        // mirrored around 540.
        leftNotchStart.x = (int) (width / 3.6);
        leftNotchStart.y = dip2px(30);

        leftNotchControl.x = notchCenterX - 60;
        leftNotchControl.y = dip2px(30);

        notchCenter.x = (int) (width / 2.4);
        notchCenter.y = dip2px(55);

        notchCenterStart.x = notchCenter.x;//起始点
        notchCenterStart.y = notchCenter.y;

        notchDipControl.x = width / 2;
        // The top edge lies at 30dp. The curve falls to 55dp at notchCenter, and this control
        // point at 86dp pulls the middle of the notch deeper.
        notchDipControl.y = dip2px(86);//控制点

        notchCenterEnd.x = width - notchCenter.x;
        notchCenterEnd.y = dip2px(55);

        rightNotchStart.x = notchCenterEnd.x;//起始点
        rightNotchStart.y = notchCenterEnd.y;

        rightNotchControl.x = width - notchCenterX + 60;
        rightNotchControl.y = leftNotchControl.y;//控制点

        rightNotchEnd.x = width - leftNotchStart.x;
        rightNotchEnd.y = dip2px(30);

        paint.setColor(bgColor);
        // The shadow blurs 30px and is offset 20px downward. It is drawn with the filled outline.
        paint.setShadowLayer(30, 0, 20, shadowColor);

        //设置轮廓
        // The outline is built afresh on every draw.
        path.reset();
        // The outline starts at 60dp on the left edge and moves up to 55dp. It then curves around
        // the corner to the 30dp top edge, runs through the notch and the right corner, and closes
        // along the bottom at 100dp.
        path.moveTo(0, dip2px(60));
        //第一个二阶贝塞尔,最左边的圆角
        path.lineTo(outerLeftStart.x,
                outerLeftStart.y);
        path.quadTo(outerLeftControl.x,
                outerLeftControl.y,
                outerLeftEnd.x,
                outerLeftEnd.y);
        //凹陷部分
        //准备画轮廓
        path.lineTo(leftNotchStart.x,
                leftNotchStart.y);
        path.quadTo(leftNotchControl.x,
                leftNotchControl.y,
                notchCenter.x,
                notchCenter.y);
        //第二个波浪，画凹陷
        path.quadTo(notchDipControl.x,
                notchDipControl.y,
                notchCenterEnd.x,
                notchCenterEnd.y);
        //第二个凸陷部分（右边部分）
        path.quadTo(rightNotchControl.x,
                rightNotchControl.y,
                rightNotchEnd.x,
                rightNotchEnd.y);

        path.lineTo(outerRightStart.x,
                outerRightStart.y);
        path.quadTo(outerRightControl.x,
                outerRightControl.y,
                outerRightEnd.x,
                outerRightEnd.y);
        path.lineTo(width, dip2px(100));
        path.lineTo(0, dip2px(100));
        //闭合
        path.close();
        //根据轮廓画出path
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel. Example: 30dp at density 3 gives 90.5, which becomes 90.
     */
    private int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @SuppressWarnings("unused")
    private int pxToDp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Every title is grayed first. The clicked branch then recolors only the newly selected
        // one; the center icon keeps the current one.
        tv_first.setTextColor(textNotSelectColor);
        tv_second.setTextColor(textNotSelectColor);
        tv_third.setTextColor(textNotSelectColor);
        tv_fourth.setTextColor(textNotSelectColor);

        if(v.getId()==R.id.first){
            // The old tab is unselected before the listener runs. During onIconClick,
            // currentPosition still holds the previous index, and the new index arrives only as
            // the argument.
            setUnSelect(currentPosition);
            if(listener!=null){
                listener.onIconClick(v.getId(), 0);
            }
            setCurrentPage(0);
        }else if(v.getId()==R.id.second){
            setUnSelect(currentPosition);
            if(listener!=null){
                listener.onIconClick(v.getId(), 1);
            }
            setCurrentPage(1);
        }else if(v.getId()==R.id.third){
            setUnSelect(currentPosition);
            if(listener!=null){
                listener.onIconClick(v.getId(), 2);
            }
            setCurrentPage(2);
        }else if(v.getId()==R.id.fourth){
            setUnSelect(currentPosition);
            if(listener!=null){
                listener.onIconClick(v.getId(), 3);
            }
            setCurrentPage(3);
        }else if(v.getId()==R.id.centerIcon){
            if(listener!=null){
                listener.onCenterIconClick();
            }
            // Puts back the current selection, since all titles were grayed above. If nothing is
            // selected (-1), this again unselects all four tabs.
            setCurrentPage(currentPosition);
        }

        // Runs after the branches above, so the pager follows the new currentPosition with a
        // smooth scroll.
        if(viewPager!=null){
            viewPager.setCurrentItem(currentPosition, true);
        }

    }

    /**
     * Does not call the listener or the ViewPager, so it can be used to match the bar to a page
     * changed elsewhere. Values other than 0 to 3 and -1 only unselect the old tab and store the
     * value.
     */
    public void setCurrentPage(int position) {
        setUnSelect(currentPosition);
        this.currentPosition = position;
        if (position == 0) {
            img1.setImageResource(selectIcon[position]);
            tv_first.setVisibility(VISIBLE);
            tv_first.setTextColor(textColor);
        } else if (position == 1) {
            img2.setImageResource(selectIcon[position]);
            tv_second.setVisibility(VISIBLE);
            tv_second.setTextColor(textColor);
        } else if (position == 2) {
            img3.setImageResource(selectIcon[position]);
            tv_third.setVisibility(VISIBLE);
            tv_third.setTextColor(textColor);
        } else if (position == 3) {
            img4.setImageResource(selectIcon[position]);
            tv_fourth.setVisibility(VISIBLE);
            tv_fourth.setTextColor(textColor);
        }else if(position==-1){
            setUnSelect(0);
            setUnSelect(1);
            setUnSelect(2);
            setUnSelect(3);
        }
    }

    /**
     * Grays all four titles on every call. The icon and title visibility change only for the given
     * position, and any other value, such as -1, only grays the titles.
     */
    private void setUnSelect(int lastPosition){
        tv_first.setTextColor(textNotSelectColor);
        tv_second.setTextColor(textNotSelectColor);
        tv_third.setTextColor(textNotSelectColor);
        tv_fourth.setTextColor(textNotSelectColor);
        switch (lastPosition){
            case 0:
                img1.setImageResource(normalIcon[lastPosition]);
                tv_first.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
                break;
            case 1:
                img2.setImageResource(normalIcon[lastPosition]);
                tv_second.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
                break;
            case 2:
                img3.setImageResource(normalIcon[lastPosition]);
                tv_third.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
                break;
            case 3:
                img4.setImageResource(normalIcon[lastPosition]);
                tv_fourth.setVisibility(notSelectIsShowTitle?VISIBLE:GONE);
                break;
        }

    }

    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }


    /**
     * onIconClick receives the clicked button's view id and its tab index from 0 to 3.
     * onCenterIconClick takes no arguments.
     */
    public interface onBottomNavClickListener{
        void onIconClick(int id, int position);

        void onCenterIconClick();
    }


}
