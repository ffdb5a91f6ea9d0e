/*
 * Builds a settings-style row with a left icon and title, an optional right-hand text and a
 * trailing arrow, configured from XML attributes when the view is constructed. initView reads the
 * styleable values, inflates the row layout into this FrameLayout and applies the values to the
 * four child views. It also sets the title's left margin depending on whether an icon was given.
 * The public setters change single parts afterwards. The arrowVisibility field holds the current
 * arrow state.
 */
package cn.cyvotor.project.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvotor.project.R;

public class WhtArrowRowView extends FrameLayout {
    //左边的标题
    private TextView leftTitleValue;
    //右边的标题
    private TextView rightTextValue;
    //左边的图标
    private ImageView leftImg;
    //右边箭头
    private ImageView arrowImg;
    //右边箭头的状态（显示或隐藏）
    private boolean arrowVisibility;

    /**
     * This is the only constructor, so every instance reads its attributes and builds its children
     * here before any setter can be called.
     */
    public WhtArrowRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    /**
     * 初始化数据
     * @param attrs
     * @param context
     */
    private void initView(AttributeSet attrs, Context context) {

        // Attributes are read by raw index into the WhtArrowRowView styleable array, so each index
        // must match that array's order: 0 is the arrow flag, 1 the icon, 2 to 4 the title color,
        // size and text, and 5 to 7 the same for the right text.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WhtArrowRowView, 0, 0);
        //左边标题
        String title = typedArray.getString(4);
        //左边标题颜色
        int titlecolor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.txt_color3));
        //左边标题设置字体的渲染大小
        float titleSize = typedArray.getInteger(3, 16);
        //右边文本
        String subTitile = typedArray.getString(7);
        //右边文本颜色
        int subtitlecolor = typedArray.getColor(5, ContextCompat.getColor(context, R.color.txt_color6));
        //右边文本设置字体的渲染大小
        float subtitle_sie = typedArray.getInteger(6, 14);
        //左边图标对象
        Drawable imageDrawable = typedArray.getDrawable(1);
        //界面上的箭头的可见和隐藏
        arrowVisibility = typedArray.getBoolean(0, true);
        // The TypedArray is returned to the pool here and must not be read after this line.
        typedArray.recycle();
        //加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's children directly to this view, so the
        // lookups below search this view's own children.
        View view = inflater.inflate(R.layout.custormview_arrow_row, this);

        //左边标题文本
        leftTitleValue = (TextView) view.findViewById(R.id.title_txtv);
        //右边标题文本
        rightTextValue = (TextView) view.findViewById(R.id.sub_title_txtv);
        //左边标题图标
        leftImg = (ImageView) view.findViewById(R.id.image_imgv);
        //右边图标箭头
        arrowImg = (ImageView) view.findViewById(R.id.arrow_imgv);
        // The title is sized to wrap its width and fill the row's height. Only its left margin
        // changes, depending on whether an icon exists.
        RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if(imageDrawable !=null ){
           // With an icon, the margin is the sum of three dimensions, truncated to an int. For
           // example, 10.5 + 5.0 + 25.0 px gives a margin of 40 px.
           float  subtitle_marginLeft= context.getResources().getDimension(R.dimen.qb_px_10) + getResources().getDimension(R.dimen.qb_px_5)+getResources().getDimension(R.dimen.qb_px_25);
            itemParams.setMargins(Float.valueOf(subtitle_marginLeft).intValue(), 0, 0, 0);
            leftImg.setBackground(imageDrawable);
        }else{
            itemParams.setMargins(Float.valueOf(context.getResources().getDimension(R.dimen.qb_px_10)).intValue(), 0, 0, 0);
        }


        // INVISIBLE keeps the arrow's space, so hiding it does not shift the right text.
        if (arrowVisibility) {
            arrowImg.setVisibility(View.VISIBLE);
        } else {
            arrowImg.setVisibility(View.INVISIBLE);
        }

        leftTitleValue.setLayoutParams(itemParams);
        leftTitleValue.setText(title);
        leftTitleValue.setTextColor(titlecolor);
        leftTitleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);

        // Empty, null or the literal "null" removes the right text from the layout with GONE.
        if (isEmpty(subTitile)) {
            rightTextValue.setVisibility(GONE);
        }else{
            rightTextValue.setVisibility(VISIBLE);
            rightTextValue.setText(subTitile);
        }
        rightTextValue.setTextColor(subtitlecolor);
        rightTextValue.setTextSize(subtitle_sie);
        rightTextValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, subtitle_sie);

    }

    /**
     * 设置左边标题的图标
     * @param imgRes
     */
    public void setLeftImg(Drawable imgRes) {
        // A null drawable is ignored, so the current icon stays.
        if(imgRes==null){
            return;
        }
        leftImg.setBackground(imgRes);
    }

    /**
     * 设置左边标题文本
     * @param leftText
     */
    public void setLeftText(String leftText) {
        if (leftTitleValue == null || leftText == null) {
            return;
        }
        leftTitleValue.setText(leftText);
    }
    /**
     * 设置右边标题文本
     * @param rightString
     */
    public void setRightText(String rightString) {
        // Empty or "null" input is ignored rather than hiding the text, so the previous text and
        // visibility remain.
        if (!isEmpty(rightString)&&rightTextValue!=null) {
            rightTextValue.setVisibility(VISIBLE);
            rightTextValue.setText(rightString);
        }
    }
    /**
     * 设置右边标题文本的颜色
     * @param colorRes color
     */
    public void setRightTextColor(int colorRes) {
        if (rightTextValue == null) {
            return;
        }
        // colorRes is a color resource id resolved through ContextCompat, not a color value. The
        // text is also made visible even if it is empty.
        rightTextValue.setVisibility(VISIBLE);
        rightTextValue.setTextColor(ContextCompat.getColor(getContext(),colorRes));
    }
    /**
     * 获取右边标题文本
     * @return 右边标题文本
     */
    public String getRightText() {
        // Returns an empty string instead of null when the text view is absent.
        if (rightTextValue == null) {
            return "";
        }
        return rightTextValue.getText().toString();
    }

    /**
     * 设置右边箭头的可见和隐藏
     * @param arrowVisibility
     */
    public void setArrowVisibility(boolean arrowVisibility) {
        // Stores the state and applies the same VISIBLE/INVISIBLE mapping used at construction.
        this.arrowVisibility = arrowVisibility;
        if (this.arrowVisibility) {
            arrowImg.setVisibility(View.VISIBLE);
        } else {
            arrowImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The check is exact: a string of spaces counts as not empty, while "NULL" or "Null" count as
     * empty.
     */
    public boolean isEmpty(String content) {
        if (content == null) {
            return true;
        }
        if (content.equals("")) {
            return true;
        }
        if ("null".equalsIgnoreCase(content)) {
            return true;
        }
        return false;
    }

}
