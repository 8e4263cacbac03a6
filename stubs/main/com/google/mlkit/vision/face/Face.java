// Stand-in for ML Kit face detection (not served; needs its native model): a found face with its contours.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

public class Face {
    private final Rect boundingBox;
    private final SparseArray<FaceContour> contours;

    public Face(Rect boundingBox, SparseArray<FaceContour> contours) {
        this.boundingBox = boundingBox;
        this.contours = contours;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public FaceContour getContour(int contourType) {
        return contours.get(contourType);
    }
}
