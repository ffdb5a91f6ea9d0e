// Stand-in for PictureSelector's gallery screen: picks the image or video files of the folder named by system property stub.gallery.dir (sorted by name, up to maxSelectNum), crops and compresses images, returns them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PictureSelectorActivity extends Activity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int type = in.getIntExtra("chooseMode", PictureConfig.TYPE_IMAGE);
        boolean single = in.getIntExtra("mode", PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        int max = single ? 1 : in.getIntExtra("max", 9);
        ArrayList<LocalMedia> result = new ArrayList<>();
        ArrayList<String> have = new ArrayList<>();
        ArrayList<LocalMedia> selected = (ArrayList<LocalMedia>) in.getSerializableExtra("selected");
        if (!single && selected != null) {
            for (LocalMedia m : selected) {
                if (result.size() < max) { result.add(m); have.add(m.getPath()); }
            }
        }
        String dir = System.getProperty("stub.gallery.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String mime = PictureMimeType.ofFileName(f.getName());
                // Audio never passes this filter, since ofFileName gives no audio type, so an
                // audio choose mode always ends canceled here, while the library lists the
                // device's audio.
                if (result.size() >= max || !f.isFile() || mime == null || have.contains(f.getPath())
                        || PictureMimeType.getMimeType(mime) != type || tooLong(f, in.getIntExtra("videoMaxSecond", 0))) continue;
                LocalMedia m = new LocalMedia();
                m.setPath(f.getPath());
                m.setMimeType(mime);
                m.setChooseModel(type);
                if (type == PictureConfig.TYPE_IMAGE) edit(m, in);
                result.add(m);
            }
        }
        if (result.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private static boolean tooLong(File f, int maxSeconds) {
        if (maxSeconds <= 0 || !PictureMimeType.ofFileName(f.getName()).startsWith("video")) return false;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(f.getPath());
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null && Long.parseLong(ms) > maxSeconds * 1000L;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try { r.release(); } catch (IOException | RuntimeException ignored) { }
        }
    }

    /** Crops to the aspect ratio when asked, then compresses to JPEG unless smaller than minimumCompressSize. */
    private void edit(LocalMedia m, Intent in) {
        String source = m.getPath();
        String key = new File(source).getName().replaceAll("\\.[^.]*$", "") + "_" + Integer.toHexString(source.hashCode()) + ".jpg";
        if (in.getBooleanExtra("crop", false)) {
            Bitmap b = BitmapFactory.decodeFile(source);
            if (b != null) {
                int ax = in.getIntExtra("aspectX", 0), ay = in.getIntExtra("aspectY", 0);
                int w = b.getWidth(), h = b.getHeight();
                if (ax > 0 && ay > 0) {
                    // The crop is always the largest centred region of that ratio, with no crop
                    // screen for the user as in the library: a 400x300 image at 1:1 gives w = 300
                    // * 1 / 1 = 300, taken from x = (400 - 300) / 2 = 50.
                    if (w * ay > h * ax) w = h * ax / ay; else h = w * ay / ax;
                }
                Bitmap c = Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
                File out = write(c, "picture_crop", key, in.getIntExtra("cutQuality", 90));
                if (out != null) { m.setCutPath(out.getPath()); m.setCut(true); source = out.getPath(); }
            }
        }
        if (in.getBooleanExtra("compress", false)) {
            File out = null;
            if (new File(source).length() >= in.getIntExtra("minKb", 100) * 1024L) {
                Bitmap b = BitmapFactory.decodeFile(source);
                if (b != null) out = write(b, "picture_compress", key, in.getIntExtra("quality", 80));
            }
            m.setCompressPath(out != null ? out.getPath() : source);
            m.setCompressed(true);
        }
    }

    private File write(Bitmap b, String folder, String name, int quality) {
        File dir = new File(getCacheDir(), folder);
        File out = new File(dir, name);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        try (FileOutputStream os = new FileOutputStream(out)) {
            return b.compress(Bitmap.CompressFormat.JPEG, quality, os) ? out : null;
        } catch (IOException e) {
            return null;
        }
    }
}
