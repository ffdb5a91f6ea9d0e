/*
 * Shows the media picked for a complaint as a grid. Items whose defaultPosition is TYPE_CAMERA or
 * TYPE_PICTURE are add-photo and add-video tiles, and all others are picked media shown as
 * thumbnails. Add tiles call OnAddPicVideoClickListener. Thumbnails report delete and preview taps
 * through OnItemClickListener, and that listener does the actual removal. The photo tile shows the
 * image count against selectImgMax, recounted by getPhotoNum each time the tile binds.
 */
package cn.cyvotor.project.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class ComplaintImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Marker values compared with LocalMedia.getDefaultPosition to tell add tiles from picked
     * media.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private Context context;
    protected ComplaintImageAdapter.OnItemClickListener mItemClickListener;

    /**
     * 多选
     */
    private int selectMax = 9;
    /**
     * Upper bound shown after the slash on the photo tile; this adapter displays it but does not
     * enforce it.
     */
    private int selectImgMax = 9;
    private OnAddPicVideoClickListener mOnAddPicVideoClickListener;
    /**
     * 是否显示删除按钮
     */
    private boolean isShow = true;
    /**
     * Image count shown on the photo tile: set from getPhotoNum when the tile binds and lowered by
     * one when an image is deleted.
     */
    private int selectPhotoNum = 0;


    /**
     * Keeps isShow at true, so delete buttons show, and connects the add tiles to the given
     * listener.
     */
    public ComplaintImageAdapter(@Nullable List<LocalMedia> data, OnAddPicVideoClickListener mOnAddPicVideoClickListener) {
        super(R.layout.gv_filter_image, data);
        this.mOnAddPicVideoClickListener = mOnAddPicVideoClickListener;
    }

    /**
     * Sets only delete-button visibility; the add-tile listener stays null with this constructor.
     */
    public ComplaintImageAdapter(@Nullable List<LocalMedia> data, boolean isShow) {
        super(R.layout.gv_filter_image, data);
        this.isShow = isShow;
    }

    public int getSelectImgMax() {
        return selectImgMax;
    }

    public void setSelectImgMax(int selectImgMax) {
        this.selectImgMax = selectImgMax;
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // The photo tile hides the thumbnail parts and shows the count, for example "3/9" with
        // three images picked under the default max.
        if (item.getDefaultPosition() == TYPE_CAMERA) {
            selectPhotoNum = getPhotoNum();
            helper.setGone(R.id.ll_del, false)
                    .setGone(R.id.play_iv, false)
                    .setGone(R.id.fiv, false)
                    .setGone(R.id.default_rl, true)
                    .setGone(R.id.tv_duration, false)
                    .setText(R.id.select_number_tv, selectPhotoNum + "/" + selectImgMax)
                    .setImageResource(R.id.upload_iv, R.drawable.icon_upload_photo);
            helper.getView(R.id.default_rl).setOnClickListener(v -> mOnAddPicVideoClickListener.onAddPicClick());
        } else if (item.getDefaultPosition() == TYPE_PICTURE) {
            helper.setGone(R.id.ll_del, false)
                    .setGone(R.id.play_iv, false)
                    .setGone(R.id.fiv, false)
                    .setGone(R.id.default_rl, true)
                    .setText(R.id.select_number_tv, "添加视频")
                    .setImageResource(R.id.upload_iv, R.drawable.icon_upload_video);
            helper.getView(R.id.default_rl).setOnClickListener(v -> mOnAddPicVideoClickListener.onAddVideoClick());
        } else {
            if (isShow) {
                helper.setGone(R.id.ll_del,true);
                // Delete acts only when an item click listener is set and the item is not already
                // being removed. For an image it lowers the local count first, then passes the
                // holder's current position to the listener, which does the removal.
                helper.getView(R.id.ll_del).setOnClickListener(v -> {
                    if (mItemClickListener != null && helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        LogUtils.d("onItemDelClick===" + item.getMimeType());
                        if (PictureMimeType.isPictureType(item.getMimeType()) == 1) {
                            selectPhotoNum--;
                            helper.setText(R.id.select_number_tv, selectPhotoNum + "/9");
                        }
                        mItemClickListener.onItemDelClick(helper.getLayoutPosition(), v);
                    }
                });
            } else {
                helper.setGone(R.id.ll_del,false);
            }
            helper.setGone(R.id.default_rl, false)
                    .setGone(R.id.default_rl, false)
                    .setGone(R.id.fiv, true);
            int chooseModel = item.getChooseModel();
            String path = "";
            // Picks the display path: crop-only items use the cut path, and any compressed item
            // uses the compress path whether or not it was cut. Anything else uses the original
            // path.
            if (item.isCut() && !item.isCompressed()) {
                // 裁剪过
                path = item.getCutPath();
            } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = item.getCompressPath();
            } else {
                // 原图
                path = item.getPath();
            }
            // 图片
            if (item.isCompressed()) {
                // Logs the compressed file size in KB by integer division, so a file under 1024
                // bytes logs 0k.
                Log.i("compress image result:", new File(item.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", item.getCompressPath());
            }

            Log.i("原图地址::", item.getPath());
            PictureMimeType.isPictureType(item.getMimeType());
            if (item.isCut()) {
                Log.i("裁剪地址::", item.getCutPath());
            }
            // The play icon appears only when the MIME type maps to video.
            helper.setGone(R.id.play_iv, PictureMimeType.getMimeType(item.getMimeType()) == PictureMimeType.ofVideo());

            // Audio items get a fixed placeholder image instead of a load. Everything else loads
            // the chosen path centre-cropped, with a placeholder while loading and disk caching of
            // both source and result (DiskCacheStrategy.ALL).
            if (chooseModel == PictureMimeType.ofAudio()) {
                helper.setImageResource(R.id.fiv, R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(path)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.fiv));
            }
            // The preview click is attached only when a listener was set before this row bound,
            // while the delete handler checks the field at click time.
            if (mItemClickListener != null) {
                helper.itemView.setOnClickListener(v -> {
                    mItemClickListener.onItemClick(helper.getLayoutPosition(), v);

                });
            }
        }
    }

    /**
     * Replaces any earlier listener. Rows bound before the call only get preview clicks after they
     * bind again.
     */
    public void setOnItemClickListener(ComplaintImageAdapter.OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * 获取已选数量
     */
    private int getPhotoNum() {
        int selectPhotoNum = 0;
        for (LocalMedia media : getData()
        ) {
            if (media.getDefaultPosition() != TYPE_CAMERA && media.getDefaultPosition() != TYPE_PICTURE) {
                if (PictureMimeType.isPictureType(media.getMimeType()) == 1) {
                    selectPhotoNum++;
                }
            }
        }
        return selectPhotoNum;
    }

    /**
     * Both callbacks get the holder's layout position in the full data list, with add tiles
     * counted if they come before the media.
     */
    public interface OnItemClickListener {
        /**
         * onItemDelClick 删除方法
         *
         * @param position item position
         * @param v
         */
        void onItemDelClick(int position, View v);

        /**
         * onItemClick 查看大图
         *
         * @param position item position
         * @param v
         */
        void onItemClick(int position, View v);
    }

    /**
     * Callbacks for the two add tiles: the photo tile calls onAddPicClick and the video tile calls
     * onAddVideoClick.
     */
    public interface OnAddPicVideoClickListener {
        /**
         * onAddPicClick
         */
        void onAddPicClick();

        /**
         * 添加视频
         */
        void onAddVideoClick();
    }
}
