// Stand-in for ML Kit face detection (not served; needs its native model): the options the callers set.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int classificationMode, landmarkMode, contourMode, performanceMode;
    final float minFaceSize;
    final boolean tracking;

    private FaceDetectorOptions(Builder b) {
        classificationMode = b.classificationMode;
        landmarkMode = b.landmarkMode;
        contourMode = b.contourMode;
        performanceMode = b.performanceMode;
        minFaceSize = b.minFaceSize;
        tracking = b.tracking;
    }

    public static class Builder {
        private int classificationMode = CLASSIFICATION_MODE_NONE, landmarkMode = LANDMARK_MODE_NONE,
                contourMode = CONTOUR_MODE_NONE, performanceMode = PERFORMANCE_MODE_FAST;
        private float minFaceSize = 0.1f;
        private boolean tracking;

        public Builder setClassificationMode(int mode) { classificationMode = mode; return this; }
        public Builder setLandmarkMode(int mode) { landmarkMode = mode; return this; }
        public Builder setContourMode(int mode) { contourMode = mode; return this; }
        public Builder setPerformanceMode(int mode) { performanceMode = mode; return this; }
        public Builder setMinFaceSize(float size) { minFaceSize = size; return this; }
        public Builder enableTracking() { tracking = true; return this; }
        public FaceDetectorOptions build() { return new FaceDetectorOptions(this); }
    }
}
