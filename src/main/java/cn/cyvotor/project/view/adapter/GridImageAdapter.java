/*
 * Feeds a grid of LocalMedia entries from the picture picker into a RecyclerView. Every position
 * inflates the same gv_filter_image cell, and what the cell shows is chosen at bind time. Entries
 * whose default position is 1 or 2 become add-photo or add-video tiles, and their taps go to
 * OnAddPicVideoClickListener. All other entries show a Glide thumbnail and an optional delete
 * button, and forward taps and deletes to OnItemClickListener by adapter position. The adapter
 * never removes entries itself, so the caller edits the list it passed to setList and notifies the
 * adapter.
 */
package cn.cyvotor.project.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 1 拍照 2 选择图片
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private OnAddPicVideoClickListener mOnAddPicVideoClickListener;
    private int selectMax = 9;
    /**
     * Denominator of the add-photo tile's counter; with the default of 9, three pictures read 3/9.
     */
    private int selectImgMax = 9;

    /**
     * 删除按钮的显示隐藏
     */
    private boolean isShow = true;
    protected OnItemClickListener mItemClickListener;
    private Context context;
    /**
     * Picture count last computed by getPhotoNum when an add-photo tile was bound. The delete
     * handler lowers it by one for each deleted picture.
     */
    private int selectPhotoNum = 0;

    /**
     * Only this constructor sets the listener that the add-photo and add-video tiles call on tap.
     */
    public GridImageAdapter(Context context, OnAddPicVideoClickListener mOnAddPicVideoClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicVideoClickListener = mOnAddPicVideoClickListener;
    }


    public GridImageAdapter(Context context, boolean isShow) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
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

    /**
     * Stores the caller's list reference without copying it or notifying the view, so the caller's
     * later edits show up after its next notify call.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // At most nine cells are shown, whatever the list holds. With ten entries, index 9 is
        // never bound, even if it is a placeholder tile.
        if (list.size() > 9) {
            return 9;
        }
        return this.list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and every cell uses one layout. The bind step switches between tile
        // and thumbnail by changing visibility.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder viewHolder, int position) {

        // A placeholder tile hides the thumbnail, delete button and badges and shows default_rl,
        // because the cell may be reused from a thumbnail position.
        if (list.get(position).getDefaultPosition() == 1) {//添加图片
            viewHolder.ll_del.setVisibility(View.GONE);
            viewHolder.play_iv.setVisibility(View.GONE);
            viewHolder.tv_duration.setVisibility(View.GONE);
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.default_rl.setVisibility(View.VISIBLE);
            // The counter is recomputed from the whole list on each bind; three pictures, one
            // video and this tile give 3/9 with the default maximum.
            selectPhotoNum = getPhotoNum();
            viewHolder.select_number_tv.setText(selectPhotoNum + "/" + selectImgMax);
            viewHolder.upload_iv.setImageResource(R.drawable.icon_upload_photo);

            viewHolder.default_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicVideoClickListener.onAddPicClick();
                }
            });
        } else if (list.get(position).getDefaultPosition() == 2) {//添加视频
            // The add-video tile shows a fixed label instead of a counter and routes taps to
            // onAddVideoClick.
            viewHolder.ll_del.setVisibility(View.GONE);
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.play_iv.setVisibility(View.GONE);
            viewHolder.default_rl.setVisibility(View.VISIBLE);
            viewHolder.upload_iv.setImageResource(R.drawable.icon_upload_video);
            viewHolder.select_number_tv.setText("添加视频");
            viewHolder.default_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicVideoClickListener.onAddVideoClick();
                }
            });
        } else {//图片
            if (isShow) {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
                viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time through getAdapterPosition, not
                        // captured at bind. Earlier removals shift items, so a captured value
                        // could point at the wrong entry. A second tap on an item already being
                        // removed finds no position and does nothing.
                        if (mItemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            LogUtils.d("onItemDelClick===" + list.get(viewHolder.getAdapterPosition()).getMimeType());
                            // Only picture entries lower the counter, judged by the same image
                            // test that getPhotoNum uses.
                            if (PictureMimeType.isPictureType(list.get(viewHolder.getAdapterPosition()).getMimeType()) == 1) {
                                selectPhotoNum--;
                                viewHolder.select_number_tv.setText(selectPhotoNum + "/8");
                            }
                            int adapterPosition = viewHolder.getAdapterPosition();
                            // The entry stays in the list; removing it and notifying the view are
                            // up to onItemDelClick.
                            mItemClickListener.onItemDelClick(adapterPosition, v);

                        }
                    }
                });
            } else {
                // Hiding the button here stops a reused cell from keeping the delete button shown
                // for an earlier bind.
                viewHolder.ll_del.setVisibility(View.GONE);
            }
            viewHolder.default_rl.setVisibility(View.GONE);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            LocalMedia media = list.get(position);
            int chooseModel = media.getChooseModel();
            String path = "";
            // Compression wins over cropping. A cropped but uncompressed image loads getCutPath,
            // any compressed image loads getCompressPath, and an untouched image loads getPath.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Logs the compressed file size in whole kilobytes; 204800 bytes prints 200k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            PictureMimeType.isPictureType(media.getMimeType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            // The play badge is shown only when the mime type maps to video. It is hidden
            // otherwise, so reused cells lose it.
            if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo()) {
                viewHolder.play_iv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.play_iv.setVisibility(View.GONE);
            }

            // Audio entries are recognized by the choose model rather than the mime type. They get
            // a fixed placeholder and skip the Glide load.
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {

                // Glide center-crops the chosen path into the cell and shows a placeholder until
                // it loads. DiskCacheStrategy.ALL caches both the source and the resized data on
                // disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The handler is attached only if a listener was already set when this cell was
                // bound. setOnItemClickListener therefore has to be called before the list is
                // shown.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at tap time, so an item moved by earlier removals
                        // reports its current index.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemDelClick(int position, View v);
    }

    /**
     * Holds the cell's subviews, which are looked up once when the cell is inflated and reused on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView play_iv;
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration, select_number_tv;
        RelativeLayout default_rl;
        ImageView upload_iv;

        public ViewHolder(View view) {
            super(view);
            play_iv = view.findViewById(R.id.play_iv);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
            default_rl = view.findViewById(R.id.default_rl);
            upload_iv = view.findViewById(R.id.upload_iv);
            select_number_tv = view.findViewById(R.id.select_number_tv);
        }
    }

    /**
     * Counts picture entries only; two photos, a video and the add-photo tile give 2. Placeholder
     * entries are excluded by default position before the mime check.
     */
    private int getPhotoNum() {
        int photoNum = 0;
        for (LocalMedia media : list) {
            // 添加图片、添加视频两项不计入
            if (media.getDefaultPosition() != 1 && media.getDefaultPosition() != 2
                    && PictureMimeType.isPictureType(media.getMimeType()) == 1) {
                photoNum++;
            }
        }

        return photoNum;
    }

    public interface OnAddPicVideoClickListener {
        void onAddPicClick();

        void onAddVideoClick();
    }
}
