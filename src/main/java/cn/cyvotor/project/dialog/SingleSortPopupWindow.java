/*
 * Drops down a one- or two-level channel picker below a given screen offset and reports the chosen
 * channel id, tagged with the caller's clickIndex, through onSelectListener. The constructor
 * inflates the layout, builds the first-level list from optimizationInfo and then sizes the
 * window. Whether a second level exists is decided once, from the children of first-level item 0.
 * Selection lives in the isSelect flags of the passed OptimizationInfo objects, which this class
 * rewrites on clicks and on dismissal.
 */
package cn.cyvotor.project.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.adapter.DoubleSortAdapter;
import cn.cyvotor.project.view.adapter.SingleSortAdapter;
import cn.cyvotor.project.view.info.OptimizationInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SingleSortPopupWindow extends PopupWindow {
    private View mPopView;
    private RecyclerView singleRecyclerView;
    private RecyclerView doubleRecycleView;
    private SingleSortAdapter singleSortAdapter;
    private DoubleSortAdapter doubleSortAdapter;
    private onSelectListener listener;
    private int top;
    private Context mContext;
    private OptimizationInfo optimizationInfo;
    private int clickIndex;
    /**
     * Index of the committed first-level item; onDismiss restores the first-level isSelect flags
     * from it.
     */
    private int selectOneIndex=0;
    /**
     * Set once in initSingleRecycleView from item 0 only; when true, first-level taps just switch
     * the second list.
     */
    private boolean isHaveSecend=true;
    public SingleSortPopupWindow(Context context, OptimizationInfo optimizationInfo, int top, int clickIndex) {
        super(context);
        this.mContext = context;
        this.top = top;
        this.clickIndex=clickIndex;
        this.optimizationInfo=optimizationInfo;
        init(context);
        setPopupWindow();
    }


    private void init(Context mContext) {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.dialog_service_optimization, null);
        View out_view = mPopView.findViewById(R.id.out_view);
        singleRecyclerView = mPopView.findViewById(R.id.one_all_recycleView);
        doubleRecycleView = mPopView.findViewById(R.id.two_all_recycleView);
        //点击消失
        out_view.setOnClickListener(v -> SingleSortPopupWindow.this.dismiss());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        singleRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        doubleRecycleView.setLayoutManager(linearLayoutManager1);

        // Requires getSon_channel_list() to hold at least one item, since initSingleRecycleView
        // reads get(0).
        initSingleRecycleView(mContext);
    }

    /**初始化一级菜单*/
    private void initSingleRecycleView(Context context) {
        //判断是否二级菜单有数据
        if(null!=optimizationInfo.getSon_channel_list().get(0).getSon_channel_list()
                &&optimizationInfo.getSon_channel_list().get(0).getSon_channel_list().size()>0){
            //有二级菜单
            isHaveSecend =true;
            doubleRecycleView.setVisibility(View.VISIBLE);
            //默认选中中某一个item
            selectOneIndex=0;
            // Leaves selectOneIndex at the last item whose isSelect is true, e.g. flags [false,
            // true, false] give 1.
            for (int i=0;i<optimizationInfo.getSon_channel_list().size();i++){
                if(optimizationInfo.getSon_channel_list().get(i).isSelect()){
                    selectOneIndex=i;
                }
            }
            //如果都没选择默认第一个为选中
            if(selectOneIndex==0){
                // Reached when nothing is selected or item 0 already is, so item 0 ends up
                // selected; all flags false thus mark item 0.
                optimizationInfo.getSon_channel_list().get(0).setSelect(true);
            }
            //初始化二级菜单数据
            initDoubleRecycleView(selectOneIndex);
        }else{

            doubleRecycleView.setVisibility(View.GONE);
            isHaveSecend =false;
        }
        singleSortAdapter = new SingleSortAdapter(optimizationInfo.getSon_channel_list());

        singleRecyclerView.setAdapter(singleSortAdapter);
        singleSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OptimizationInfo.SonChannelListBeanX sonChannelListBeanX = (OptimizationInfo.SonChannelListBeanX) adapter.getData().get(position);
                //设置当前item为选中状态
                for (int i=0;i<adapter.getData().size();i++){
                    OptimizationInfo.SonChannelListBeanX sonChannelListBeanX1 = (OptimizationInfo.SonChannelListBeanX) adapter.getData().get(i);
                    if(position==i){
                        sonChannelListBeanX1.setSelect(true);
                    }else{
                        sonChannelListBeanX1.setSelect(false);
                    }
                }

                // A full refresh redraws every row, since the loop above may have cleared the flag
                // on any of them.
                singleSortAdapter.notifyDataSetChanged();
                // With a second level, a first-level tap only previews that item's children.
                // selectOneIndex stays unchanged and the window stays open, so onDismiss can
                // revert the highlight.
                if(isHaveSecend){
                    //如果有二级菜单
                    //刷新二级菜单
                    initDoubleRecycleView(position);
                }else{
                    //没有二级菜单
                    //选中某一个一级
                    selectOneIndex=position;
                    if(listener!=null){
                        // Passes the first-level channel id. The dismiss that follows triggers
                        // onDismiss, which calls the listener a second time with id 0.
                        listener.OnListener(sonChannelListBeanX.getChannel_id(),clickIndex);
                    }
                    //没有二级菜单就直接关
                    SingleSortPopupWindow.this.dismiss();
                }

            }
        });
        //滚动到选中的一级菜单
        for(int i=0;i<optimizationInfo.getSon_channel_list().size();i++){
            OptimizationInfo.SonChannelListBeanX sonChannelListBeanX = optimizationInfo.getSon_channel_list().get(i);
            if(sonChannelListBeanX.isSelect()){
                // Scrolls to each selected row in turn, so the last selected one is where the list
                // ends up.
                singleRecyclerView.scrollToPosition(i);
            }
        }
    }

    /**初始化二级菜单*/
    private void initDoubleRecycleView(int index) {
        // A new adapter replaces the previous one on every call. index must be a valid first-level
        // position, and its child list must be non-null because the scroll loop below calls size()
        // on it.
        doubleSortAdapter = new DoubleSortAdapter(optimizationInfo.getSon_channel_list().get(index).getSon_channel_list());
        doubleRecycleView.setAdapter(doubleSortAdapter);
        doubleSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            OptimizationInfo.SonChannelListBeanX.SonChannelListBean sonChannelListBean = (OptimizationInfo.SonChannelListBeanX.SonChannelListBean) adapter.getData().get(position);
            // Without a listener the tap only closes the window and no flags change.
            if (listener != null) {
                //设置当前二级item为选中状态
                for(int i=0;i<optimizationInfo.getSon_channel_list().size();i++){
                    if(index==i){
                        //遍历把一级菜单当前为点击的设置选中
                        optimizationInfo.getSon_channel_list().get(i).setSelect(true);
                    }else{
                        //其余菜单设置为非选中
                        optimizationInfo.getSon_channel_list().get(i).setSelect(false);
                        //遍历该一级菜单下边二级的子菜单非选中
                        for(int j=0;j<optimizationInfo.getSon_channel_list().get(i).getSon_channel_list().size();j++){
                            // Clears the children of every other first-level item too, so at most
                            // one child across the whole tree stays selected; this calls size() on
                            // each of their child lists.
                            optimizationInfo.getSon_channel_list().get(i).getSon_channel_list().get(j).setSelect(false);
                        }
                    }
                }

                // Marks only the tapped child of the committed item, e.g. position 2 in a
                // four-child list leaves flags [false, false, true, false].
                for(int i=0;i<optimizationInfo.getSon_channel_list().get(index).getSon_channel_list().size();i++){
                    if(i==position){
                        //遍历二级菜单当前选中item
                        optimizationInfo.getSon_channel_list().get(index).getSon_channel_list().get(i).setSelect(true);
                    }else{
                        //其余的设置为非选中
                        optimizationInfo.getSon_channel_list().get(index).getSon_channel_list().get(i).setSelect(false);
                    }

                }
                //选中某一个一级
                selectOneIndex=index;
                // Reports the second-level channel id; the dismiss below then triggers onDismiss
                // and a second call with id 0.
                listener.OnListener(sonChannelListBean.getChannel_id(), clickIndex);
            }
            //关闭弹窗
            SingleSortPopupWindow.this.dismiss();
        });
        //滚动到选中的二级菜单
        for(int i=0;i<optimizationInfo.getSon_channel_list().get(index).getSon_channel_list().size();i++){
            OptimizationInfo.SonChannelListBeanX.SonChannelListBean sonChannelListBean = optimizationInfo.getSon_channel_list().get(index).getSon_channel_list().get(i);
            if(sonChannelListBean.isSelect()){
                doubleRecycleView.scrollToPosition(i);
            }
        }
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills from top down to the bottom of the screen, e.g. screen height 1920 with top 400
        // gives 1520 px.
        this.setHeight(CommonUtils.getScreenHeight(mContext) - top);
        // Left unfocusable, so the popup does not take input focus and key events such as back go
        // to the window beneath.
        this.setFocusable(false);
        ////点击其他区域消失
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       ////点击外部区域关闭
        this.setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from a pick, out_view or an outside touch. It
                // rewrites the first-level flags from selectOneIndex so a previewed item loses its
                // highlight, e.g. committed 1 and previewed 3, then closed by an outside touch,
                // selects item 1 again. Second-level flags are left as they are.
                if (listener != null) {
                    //把选中某一个一级菜单时被点赋值给全部的一级菜单
                    for(int index=0;index<optimizationInfo.getSon_channel_list().size();index++){
                        if(index==selectOneIndex){
                            //遍历把一级菜单当前为点击的设置选中
                            optimizationInfo.getSon_channel_list().get(index).setSelect(true);
                        }else{
                            //其余菜单设置为非选中
                            optimizationInfo.getSon_channel_list().get(index).setSelect(false);
                        }
                    }
                    // Id 0 is sent on every dismissal with a listener set, after any real id a
                    // click handler has already sent.
                    listener.OnListener(0, clickIndex);
                }
            }
        });
    }

    public void setSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public interface onSelectListener {
        void OnListener(int id, int clickIndex);
    }

}
