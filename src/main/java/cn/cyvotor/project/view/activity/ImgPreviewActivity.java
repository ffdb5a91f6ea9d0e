/*
 * Shows a swipeable set of image paths with a "position/total" counter. The list comes from
 * ApiConstants only when the "From" extra is "News"; otherwise the pager is empty. The counter is
 * set once after the start page is chosen, and the page listener keeps it current after that.
 */
package cn.cyvotor.project.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.constants.ApiConstants;
import cn.cyvotor.project.view.adapter.ImgPreviewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager. From "News" it shows the list stored by ApiConstants.setImgPath,
 * starting at extra "index". Tapping an image or back closes it with anim a3. No presenter.
 */
public class ImgPreviewActivity extends BaseMvpActivity {
    @BindView(R.id.img_preview_vp)
    ViewPager imgPreviewVp;
    @BindView(R.id.img_index_tv)
    TextView imgIndexTv;
    private List<String> imgs;

    @Override
    protected void initViewsAndEvents() {
        setTransparentStatusBarWhiteIcon();
        // Any other or missing "From" value gives no list, so the next line substitutes an empty
        // one and the adapter and counter never see null.
        imgs = "News".equals(getIntent().getStringExtra("From")) ? ApiConstants.getImgPath() : null;
        if (imgs == null) imgs = new ArrayList<>();
        int index = getIntent().getIntExtra("index", 0);
        imgPreviewVp.setAdapter(new ImgPreviewPagerAdapter(imgs, this));
        imgPreviewVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third of five pages reads "3/5".
                imgIndexTv.setText((position + 1) + "/" + imgs.size());
            }
        });
        // An out-of-range index is ignored and the pager stays on page 0. That covers a negative
        // index, one past the end, and any index on an empty list.
        if (index >= 0 && index < imgs.size()) imgPreviewVp.setCurrentItem(index, false);
        // The listener does not fire when the pager stays on page 0, so this sets the starting
        // text. An empty list shows no counter instead of "1/0".
        imgIndexTv.setText(imgs.isEmpty() ? "" : (imgPreviewVp.getCurrentItem() + 1) + "/" + imgs.size());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.a3);
    }
}
