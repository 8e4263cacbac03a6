// Stand-in for GPUImage 1.x's sharpen filter name (the 1.x package is not served beside 2.x): the served 2.x filter under its old name.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter {
    public GPUImageSharpenFilter(float value) {
        super(value);
    }
}
