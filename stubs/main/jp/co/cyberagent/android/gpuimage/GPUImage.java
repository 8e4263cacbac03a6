// Stand-in for GPUImage's GL renderer (needs a GPU): applies a plain CPU colour transform for grayscale, invert, the two-input blend modes and filter groups, else returns a copy; the members GPUImageView calls draw nothing.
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
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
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

    /**
     * This stub runs the task at once on the calling thread, unlike GPUImage, which queues it to
     * run on its GL thread before the next frame is drawn.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public void deleteImage() {
        image = null;
    }

    /**
     * This stub decodes at once on the calling thread, and any failure leaves no image; GPUImage
     * loads a Uri in a background task instead.
     */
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

    /**
     * This stub only stores the filter, unlike GPUImage, which also hands it to its renderer and
     * requests a new frame.
     */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setGLTextureView(GLTextureView view) {
    }

    /**
     * This stub does nothing here, unlike GPUImage, which asks its GL surface or texture view to
     * draw the next frame.
     */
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
        if (filter instanceof GPUImageTwoInputFilter && ((GPUImageTwoInputFilter) filter).getBitmap() != null) {
            blend(filter.getClass().getSimpleName(), ((GPUImageTwoInputFilter) filter).getBitmap(), out);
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

    /** The blend modes on 0..1 channels: the photo (base) under the second picture (top). */
    private static void blend(String mode, Bitmap second, Bitmap out) {
        int w = out.getWidth(), h = out.getHeight();
        Bitmap top = Bitmap.createScaledBitmap(second, w, h, true);
        int[] px = new int[w * h], tp = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        top.getPixels(tp, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], t = tp[i];
            float ta = Color.alpha(t) / 255f;
            int[] rgb = new int[3];
            for (int k = 0; k < 3; k++) {
                int shift = 16 - 8 * k;
                float a = ((c >> shift) & 0xFF) / 255f, b = ((t >> shift) & 0xFF) / 255f, r;
                switch (mode) {
                    case "GPUImageAlphaBlendFilter": r = a + (b - a) * 0.5f * ta; break;
                    case "GPUImageLightenBlendFilter": r = Math.max(a, b); break;
                    case "GPUImageScreenBlendFilter": r = 1 - (1 - a) * (1 - b); break;
                    case "GPUImageColorDodgeBlendFilter": r = b >= 1 ? 1 : Math.min(1, a / (1 - b)); break;
                    case "GPUImageLinearBurnBlendFilter": r = Math.max(0, a + b - 1); break;
                    case "GPUImageDarkenBlendFilter": r = Math.min(a, b); break;
                    case "GPUImageMultiplyBlendFilter": r = a * b; break;
                    case "GPUImageOverlayBlendFilter": r = a < 0.5f ? 2 * a * b : 1 - 2 * (1 - a) * (1 - b); break;
                    case "GPUImageHardLightBlendFilter": r = b < 0.5f ? 2 * a * b : 1 - 2 * (1 - a) * (1 - b); break;
                    case "GPUImageExclusionBlendFilter": r = a + b - 2 * a * b; break;
                    case "GPUImageDifferenceBlendFilter": r = Math.abs(a - b); break;
                    case "GPUImageDivideBlendFilter": r = b <= 0 ? 1 : Math.min(1, a / b); break;
                    default: r = b; break;
                }
                if (!mode.equals("GPUImageAlphaBlendFilter")) r = a + (r - a) * ta;
                rgb[k] = Math.round(r * 255);
            }
            px[i] = Color.argb(Color.alpha(c), rgb[0], rgb[1], rgb[2]);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
    }
}
