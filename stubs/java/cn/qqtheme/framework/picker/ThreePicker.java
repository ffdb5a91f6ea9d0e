// Stand-in for AndroidPicker's ThreePicker: three independent string wheels, reporting the chosen indexes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class ThreePicker extends WheelDialog {
    public interface OnPickListener {
        void onPicked(int firstIndex, int secondIndex, int thirdIndex);
    }

    private final List<String> first, second, third;
    private int firstIndex, secondIndex, thirdIndex;
    private NumberPicker firstWheel, secondWheel, thirdWheel;
    private OnPickListener listener;

    public ThreePicker(Activity activity, List<String> first, List<String> second, List<String> third) {
        super(activity);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        firstWheel = addWheel(row, first, firstIndex);
        secondWheel = addWheel(row, second, secondIndex);
        thirdWheel = addWheel(row, third, thirdIndex);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onPicked(firstWheel.getValue(), secondWheel.getValue(), thirdWheel.getValue());
    }
}
