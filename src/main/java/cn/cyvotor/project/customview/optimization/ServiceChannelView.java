/*
 * Shows title views supplied by a ServiceChannelAdapter inside a FrameLayout and rebuilds whenever
 * that adapter reports a data change. setAdapter moves the shared DataSetObserver from the old
 * adapter to the new one, then starts a rebuild: it asks the new adapter to notify its observers,
 * or calls initView directly when the adapter is null. Each rebuild removes every child view, then
 * walks the adapter's titles, adds up their widths and logs the total.
 */
package cn.cyvotor.project.customview.optimization;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.cyvotor.project.utils.LogUtils;

import java.util.ArrayList;

public class ServiceChannelView extends FrameLayout {
    //用于监听内容变换
    private DataSetObserver mObserver=new DataSetObserver() {
        @Override
        public void onChanged() {
            initView();
        }

        @Override
        public void onInvalidated() {

        }
    };
    private boolean mAdjustMode;
    private ServiceChannelAdapter serviceOptimizationAdapter;
    private LinearLayout mTitleContainer;
    private HorizontalScrollView mScrollView;


    public ServiceChannelView(@NonNull Context context) {
        super(context);
    }

    public ServiceChannelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceChannelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ServiceChannelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAdapter(ServiceChannelAdapter serviceOptimizationAdapter) {
        LogUtils.d("setAdapter======111");
        // Passing the adapter already set returns early, so the observer is never registered twice
        // on the same adapter.
        if (this.serviceOptimizationAdapter==serviceOptimizationAdapter){
            return;
        }
        //1、判断是否有旧的Adapter 兼容回收
        if (this.serviceOptimizationAdapter!=null){
            // The old adapter is unregistered before the field is overwritten; otherwise it would
            // keep triggering rebuilds of this view.
            this.serviceOptimizationAdapter.unregisterDataSetObserver(mObserver);
        }
        //2、绑定新的Adapter
        this.serviceOptimizationAdapter = serviceOptimizationAdapter;
        //3、判断Adapter 是否存在
        if (this.serviceOptimizationAdapter!=null){
            this.serviceOptimizationAdapter.registerDataSetObserver(mObserver);
            // Registration comes first so that the observer just added is among those this
            // notification reaches.
            this.serviceOptimizationAdapter.notifyDataSetChanged();
        }else {
            initView();
        }
        LogUtils.d("setAdapter======3333");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Clearing first means a null adapter leaves the view empty.
        removeAllViews();
        initTitlesView();
    }

    private void initTitlesView() {
        new ArrayList<>();
        int widthAll=0;
        //没有Adapter时不计算标题宽度
        if (serviceOptimizationAdapter==null){
            LogUtils.d("widthAll==="+widthAll);
            return;
        }
        // getTitleView is called once per index with this view's context; for three titles 100,
        // 120 and 80 wide, widthAll ends at 300.
        for (int i = 0; i < serviceOptimizationAdapter.getCount(); i++) {
            widthAll+=serviceOptimizationAdapter.getTitleView(getContext(),i).getWidth();
        }
        LogUtils.d("widthAll==="+widthAll);
    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
