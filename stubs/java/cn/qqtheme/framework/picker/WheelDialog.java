// Stand-in for AndroidPicker's wheel-picker base: bottom dialog with cancel/title/submit bar over NumberPicker wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelDialog {
    protected final Activity activity;
    private final float density;
    private String titleText = "";
    private int titleColor = 0xff333333, submitColor = 0xff0288ce, cancelColor = 0xff0288ce, pressedColor = 0;
    private int textColor = 0xff333333, dividerColor = 0xffe0e0e0, textSize = 16, padX = 15, padY = 10;
    private boolean dividerVisible = true, cycleDisable = true;
    private Dialog dialog;

    protected WheelDialog(Activity activity) {
        this.activity = activity;
        density = activity.getResources().getDisplayMetrics().density;
    }

    public void setTitleText(String text) { titleText = text; }
    public void setTitleTextColor(int color) { titleColor = color; }
    public void setSubmitTextColor(int color) { submitColor = color; }
    public void setCancelTextColor(int color) { cancelColor = color; }
    /** Colour of the cancel/submit text while pressed. */
    public void setPressedTextColor(int color) { pressedColor = color; }
    public void setTextColor(int color) { textColor = color; }
    public void setTextSize(int sp) { textSize = sp; }
    /**
     * In this stub the colour paints only the line under the button bar; the wheels' selection
     * dividers keep NumberPicker's theme colour, unlike AndroidPicker, where it colours the wheel
     * dividers.
     */
    public void setDividerColor(int color) { dividerColor = color; }
    public void setDividerVisible(boolean visible) { dividerVisible = visible; }
    /** false lets the wheels wrap from the last entry back to the first. */
    public void setCycleDisable(boolean disable) { cycleDisable = disable; }
    /** Padding around the wheels in dp. */
    public void setContentPadding(int leftRight, int topBottom) { padX = leftRight; padY = topBottom; }

    /** Adds the wheels to the given row. */
    protected abstract void makeWheels(LinearLayout row);

    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout row, List<String> values, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text colour, text size and divider height reach the wheels only on API 29 and up, where
        // NumberPicker gained those setters; below that the stub leaves NumberPicker's themed
        // look, while AndroidPicker's own wheels take these settings on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
            wheel.setSelectionDividerHeight(dividerVisible ? Math.max(1, (int) density) : 0);
        }
        setValues(wheel, values, selected);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected void setValues(NumberPicker wheel, List<String> values, int selected) {
        List<String> shown = values == null || values.isEmpty() ? java.util.Collections.singletonList("") : values;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.size() - 1);
        wheel.setDisplayedValues(shown.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(selected, shown.size() - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        view.setTextColor(pressedColor == 0 ? ColorStateList.valueOf(color) : new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color}));
        return view;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", cancelColor), submit = button("确定", submitColor);
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextColor(titleColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        if (dividerVisible) {
            View line = new View(activity);
            line.setBackgroundColor(dividerColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        }
        LinearLayout row = new LinearLayout(activity);
        row.setPadding((int) (padX * density), (int) (padY * density), (int) (padX * density), (int) (padY * density));
        makeWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
