// Stand-in for GPUImage's GL view (needs a GPU; its capture reads the GL frame natively): an image view showing the photo with its filter applied through GPUImage, and capture() answers that frame.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private final GPUImage gpuImage;
    private Bitmap image;
    private Bitmap frame;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        gpuImage.setImage(bitmap);
        render();
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
        render();
    }

    private void render() {
        if (image == null) return;
        frame = gpuImage.getBitmapWithFilterApplied();
        setImageBitmap(frame);
    }

    /** The shown frame: the photo with the current filter. */
    public Bitmap capture() throws InterruptedException {
        return frame;
    }
}
