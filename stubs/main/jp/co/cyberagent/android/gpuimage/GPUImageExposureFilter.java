// Stand-in for GPUImage 1.x's exposure filter name (the 1.x package is not served beside 2.x): the served 2.x filter under its old name.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter {
    public GPUImageExposureFilter(float value) {
        super(value);
    }
}
