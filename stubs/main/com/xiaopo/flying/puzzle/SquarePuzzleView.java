// Stand-in for the xiaopo Puzzle library (not served): a square view that lays out and draws the pieces.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each piece centre-cropped into its area of the layout, inset by the padding and (when
 * lines show) by half the line size, with round corners; the line colour shows between and around
 * the areas. A tap selects a piece, which rotate and flip then turn.
 */
public class SquarePuzzleView extends View {
  private static class Piece {
    final Bitmap bitmap;
    float degrees;
    boolean flipH, flipV;

    Piece(Bitmap bitmap) { this.bitmap = bitmap; }
  }

  private PuzzleLayout layout;
  private final List<Piece> pieces = new ArrayList<>();
  private int handling = -1;
  private boolean touchEnable = true;
  private boolean needDrawLine;
  private boolean needDrawOuterLine;
  private int lineSize = 4;
  private int lineColor = Color.BLACK;
  private int selectedLineColor = Color.BLACK;
  private float piecePadding;
  private float pieceRadian;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  public SquarePuzzleView(Context context) { this(context, null); }

  public SquarePuzzleView(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setPuzzleLayout(PuzzleLayout layout) { this.layout = layout; invalidate(); }
  public void setTouchEnable(boolean enable) { touchEnable = enable; }
  public boolean isNeedDrawLine() { return needDrawLine; }
  public void setNeedDrawLine(boolean need) { needDrawLine = need; invalidate(); }
  public void setNeedDrawOuterLine(boolean need) { needDrawOuterLine = need; invalidate(); }
  public int getLineSize() { return lineSize; }
  public void setLineSize(int size) { lineSize = size; invalidate(); }
  public void setLineColor(int color) { lineColor = color; invalidate(); }
  public void setSelectedLineColor(int color) { selectedLineColor = color; invalidate(); }
  /**
   * This is ignored, since the stub draws no handle bars. In the library, this colours the handle
   * bars on a selected piece's edges, which drag the lines between areas.
   */
  public void setHandleBarColor(int color) {}
  /**
   * This is ignored, since nothing animates in this stub. The library animates its pieces over
   * this duration.
   */
  public void setAnimateDuration(int duration) {}
  public void setPiecePadding(float padding) { piecePadding = padding; invalidate(); }
  public float getPieceRadian() { return pieceRadian; }
  public void setPieceRadian(float radian) { pieceRadian = radian; invalidate(); }

  public void addPieces(List<Bitmap> bitmaps) {
    for (Bitmap b : bitmaps) pieces.add(new Piece(b));
    invalidate();
  }

  public void clearHandling() { handling = -1; invalidate(); }

  private Piece handlingPiece() {
    return handling >= 0 && handling < pieces.size() ? pieces.get(handling) : null;
  }

  public void rotate(float degrees) {
    Piece p = handlingPiece();
    if (p != null) { p.degrees = (p.degrees + degrees) % 360; invalidate(); }
  }

  public void flipHorizontally() {
    Piece p = handlingPiece();
    if (p != null) { p.flipH = !p.flipH; invalidate(); }
  }

  public void flipVertically() {
    Piece p = handlingPiece();
    if (p != null) { p.flipV = !p.flipV; invalidate(); }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
    if (side <= 0) side = Math.max(getMeasuredWidth(), getMeasuredHeight());
    setMeasuredDimension(side, side);
  }

  /** The area [i] in view pixels, inset by half the padding and half the line. */
  private RectF areaRect(int i) {
    RectF unit = layout.getAreas().get(i);
    float inset = piecePadding / 2 + (needDrawLine ? lineSize / 2f : 0f);
    int w = getWidth(), h = getHeight();
    return new RectF(unit.left * w + inset, unit.top * h + inset, unit.right * w - inset, unit.bottom * h - inset);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (layout == null) return;
    if (needDrawLine) canvas.drawColor(lineColor);
    for (int i = 0; i < layout.getAreas().size(); i++) {
      RectF area = areaRect(i);
      Path clip = new Path();
      clip.addRoundRect(area, pieceRadian, pieceRadian, Path.Direction.CW);
      canvas.save();
      canvas.clipPath(clip);
      if (i < pieces.size()) {
        canvas.drawBitmap(pieces.get(i).bitmap, pieceMatrix(pieces.get(i), area), paint);
      } else {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(area, paint);
      }
      canvas.restore();
      if (i == handling) {
        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(selectedLineColor);
        frame.setStrokeWidth(4f);
        canvas.drawPath(clip, frame);
      }
    }
    if (needDrawOuterLine && needDrawLine) {
      Paint outer = new Paint();
      outer.setStyle(Paint.Style.STROKE);
      outer.setColor(lineColor);
      outer.setStrokeWidth(lineSize);
      canvas.drawRect(0, 0, getWidth(), getHeight(), outer);
    }
  }

  /** Centre-crop of the (turned, flipped) piece into [area]. */
  private Matrix pieceMatrix(Piece piece, RectF area) {
    Bitmap b = piece.bitmap;
    boolean turned = ((int) (piece.degrees / 90)) % 2 != 0;
    int w = turned ? b.getHeight() : b.getWidth();
    int h = turned ? b.getWidth() : b.getHeight();
    float scale = Math.max(area.width() / w, area.height() / h);
    Matrix m = new Matrix();
    m.postTranslate(-b.getWidth() / 2f, -b.getHeight() / 2f);
    m.postScale(piece.flipH ? -1f : 1f, piece.flipV ? -1f : 1f);
    m.postRotate(piece.degrees);
    m.postScale(scale, scale);
    m.postTranslate(area.centerX(), area.centerY());
    return m;
  }

  /**
   * Only ACTION_UP is used, to select the piece under the finger. The stub cannot drag, zoom or
   * swap pieces or move the lines between areas, all of which the library's view allows.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (layout == null || !touchEnable) return false;
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      handling = -1;
      for (int i = 0; i < layout.getAreas().size(); i++) {
        if (areaRect(i).contains(event.getX(), event.getY())) handling = i;
      }
      invalidate();
    }
    return true;
  }
}
