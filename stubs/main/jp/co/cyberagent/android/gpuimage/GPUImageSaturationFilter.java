// Stand-in for GPUImage 1.x's saturation filter name (the 1.x package is not served beside 2.x): the served 2.x filter under its old name.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter {
    public GPUImageSaturationFilter(float value) {
        super(value);
    }
}
