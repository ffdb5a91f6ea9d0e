/*
 * Shows the details of one complaint. The static show method starts this screen with the complaint
 * id in the "data" extra. initViewsAndEvents reads that id back and asks the presenter for the
 * record, and the presenter replies through getData. getData fills in the description, submit
 * time, state and reply, and builds the image grid from the comma-separated picture list.
 * photoData holds the grid items and is shared with the grid's click listener, which opens a
 * full-screen preview at the tapped position.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ComplaintDetailContract;
import cn.cyvotor.project.presenter.ComplaintDetailPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.FullyGridLayoutManager;
import cn.cyvotor.project.utils.GlideEngine;
import cn.cyvotor.project.view.adapter.GridImageAdapter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailActivity extends BaseMvpActivity<ComplaintDetailContract.View, ComplaintDetailPresenter> implements ComplaintDetailContract.View {

    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.received_iv)
    ImageView receivedIv;
    @BindView(R.id.processed_iv)
    ImageView processedIv;
    @BindView(R.id.return_iv)
    ImageView returnIv;
    @BindView(R.id.over_iv)
    ImageView overIv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.img_recycleview)
    RecyclerView imgRecycleview;
    @BindView(R.id.submit_date_tv)
    TextView submitDateTv;
    @BindView(R.id.costom_txt)
    TextView costomTxt;
    @BindView(R.id.reply_tv)
    TextView replyTv;
    @BindView(R.id.replay_date_tv)
    TextView replayDateTv;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.reply_rl)
    RelativeLayout replyRl;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.line_one_iv)
    ImageView lineOneIv;
    @BindView(R.id.line_two_iv)
    ImageView lineTwoIv;
    @BindView(R.id.line_three_iv)
    ImageView lineThreeIv;
    @BindView(R.id.state_order_tv)
    TextView stateOrderTv;
    /**
     * Id taken from the launching intent's "data" extra; it is the only input the presenter gets
     * for loading this screen.
     */
    private String complaint_uid;
    private ComplaintListInfo complaintListInfo;
    /**
     * Grid items, rebuilt on every initPhotoVideo call. The same list is handed to the adapter, so
     * an adapter position indexes directly into it when an item is tapped.
     */
    private List<LocalMedia> photoData;

    public static void show(Context context, String complaint_uid) {
        // When CommonUtils.isEmpty reports the id empty, nothing is started, so this screen is
        // never opened through show without an id.
        if (CommonUtils.isEmpty(complaint_uid))
            return;
        Intent intent = new Intent(context, ComplaintDetailActivity.class);
        // The key "data" must match the one read in initViewsAndEvents, or the presenter would
        // receive no id.
        intent.putExtra("data", complaint_uid);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("我的投诉");
        complaint_uid = getIntent().getStringExtra("data");
        // The request's result comes back through getData, not as a return value.
        mPresenter.getData(complaint_uid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_detail;
    }

    @Override
    public void errorType(int type) {
    }

    @Override
    public ComplaintDetailPresenter initPresenter() {
        return new ComplaintDetailPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getData(BaseGenericResult<ComplaintListInfo> result) {
        // The rest of this method reads complaintListInfo without a check, so the presenter must
        // deliver a result that carries data.
        complaintListInfo = result.getData();
        initPhotoVideo(complaintListInfo);
        descTv.setText(complaintListInfo.getProblem_description());
        submitDateTv.setText("提交时间：" + complaintListInfo.getSubmit_time());
        imgRecycleview.setFocusableInTouchMode(false);
        stateOrderTv.setText(result.getData().getDic_complaint_state());
        // The reply block is filled only when response_content is non-empty. For a complaint with
        // no reply yet, replyRl is hidden, so neither the reply text nor the reply time shows.
        if (!CommonUtils.isEmpty(complaintListInfo.getResponse_content())) {
            replyTv.setText(complaintListInfo.getResponse_content());
            replayDateTv.setText("回复时间：" + complaintListInfo.getResponse_time());
        } else {
            replyRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    //初始化图片视频列表
    private void initPhotoVideo(ComplaintListInfo info) {
        // A fresh list each time means a second load replaces the images rather than appending to
        // them.
        photoData = new ArrayList<>();
        imgRecycleview.setNestedScrollingEnabled(false);
        if (!CommonUtils.isEmpty(info.getPicture_set())) {
            String[] videoUrls = info.getPicture_set().split(",");
            for (int i = 0; i < videoUrls.length; i++) {
                if (!videoUrls[i].equals("") && videoUrls[i].startsWith("http")) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(videoUrls[i]);
                    photoData.add(localMedia);
                }
            }
            // The grid lays the images out in three columns.
            FullyGridLayoutManager layoutManager =
                    new FullyGridLayoutManager(this, 3, 1, false);
            imgRecycleview.setLayoutManager(layoutManager);
            final GridImageAdapter adapter = new GridImageAdapter(this, false);
            imgRecycleview.setAdapter(adapter);
            adapter.setList(photoData);
            adapter.setSelectMax(9);
            adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (photoData.size() > 0) {
                        LocalMedia media = photoData.get(position);
                        int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                        // Only media whose type PictureMimeType maps to 1 opens the preview; a tap
                        // on any other item does nothing. Each item here is built with only a path
                        // set.
                        if (mediaType == 1) {
                            // 预览图片
                            PictureSelector.create(ComplaintDetailActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, photoData);
                        }
                    }
                }

                @Override
                public void onItemDelClick(int position, View v) {
                }
            });
        } else {
            // With no picture list at all, the grid is hidden and no adapter or layout manager is
            // attached to it.
            imgRecycleview.setVisibility(View.GONE);
        }
    }

}
