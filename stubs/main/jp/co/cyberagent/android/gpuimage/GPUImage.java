// Stand-in for GPUImage's GL renderer (needs a GPU): applies a plain CPU colour transform for grayscale, invert and filter groups, else returns a copy; the members GPUImageView calls draw nothing.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import java.io.File;
import java.io.InputStream;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private final Context context;
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
        this.context = context;
    }

    // The members GPUImageView calls: it keeps working as a view; nothing is drawn on its surface.
    public void setGLSurfaceView(GLSurfaceView view) {
    }

    public void setBackgroundColor(float red, float green, float blue) {
    }

    public void setScaleType(ScaleType scaleType) {
    }

    public void setRotation(Rotation rotation) {
    }

    public void setUpCamera(Camera camera) {
    }

    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
    }

    public void updatePreviewFrame(byte[] data, int width, int height) {
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public void deleteImage() {
        image = null;
    }

    public void setImage(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            image = null;
        }
    }

    public void setImage(File file) {
        image = BitmapFactory.decodeFile(file.getPath());
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setGLTextureView(GLTextureView view) {
    }

    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(image);
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        apply(filter, out);
        return out;
    }

    private static void apply(GPUImageFilter filter, Bitmap out) {
        if (filter instanceof GPUImageFilterGroup) {
            for (GPUImageFilter f : ((GPUImageFilterGroup) filter).getFilters()) apply(f, out);
            return;
        }
        boolean gray = filter instanceof GPUImageGrayscaleFilter;
        boolean invert = filter instanceof GPUImageColorInvertFilter;
        if (!gray && !invert) return;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = Color.alpha(c), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (gray) {
                int l = Math.round(0.2125f * r + 0.7154f * g + 0.0721f * b);
                px[i] = Color.argb(a, l, l, l);
            } else {
                px[i] = Color.argb(a, 255 - r, 255 - g, 255 - b);
            }
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
    }
}
