/*
 * The scratch card's surface: draws the scratch drawable as a cover that the finger wipes away.
 * Each stroke is kept in paths and cleared from the cover with the reveal size as its width; a
 * 10x10 grid of cells tells how much is uncovered (scratchedPercent), reported after each move.
 * The draw thread repaints while strokes arrive and ends once the surface is not scratchable.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScratchView extends View {

    private static final int GRID = 10;

    /** Repaints the surface when new strokes have arrived, until running is cleared. */
    public class DrawThread extends Thread {
        public volatile boolean running = true;

        @Override
        public void run() {
            while (running) {
                if (dirty) {
                    dirty = false;
                    postInvalidate();
                }
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public DrawThread drawThread = new DrawThread();
    /** Cleared by the screen for a new card; the next touch then starts the grid afresh. */
    public boolean scratchStarted;
    public List<Path> paths = new ArrayList<>();
    public float scratchedPercent;
    private final boolean[] uncovered = new boolean[GRID * GRID];
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile boolean dirty;
    private boolean scratchable;
    private int revealSize = 50;
    private float lastX, lastY;
    private Drawable scratchDrawable;
    private ScratchCallback callback;

    public ScratchView(Context context) {
        super(context);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setRevealSize(int size) {
        revealSize = size;
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        invalidate();
    }

    public void setOnScratchCallback(ScratchCallback callback) {
        this.callback = callback;
    }

    public void setScratchable(boolean scratchable) {
        this.scratchable = scratchable;
        drawThread.running = scratchable;
        if (scratchable) startDrawThread();
    }

    /** Starts a new draw thread when the current one is marked to run but has ended (or never began). */
    public void startDrawThread() {
        if (drawThread.running && !drawThread.isAlive()) {
            drawThread = new DrawThread();
            drawThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        drawThread.running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scratchDrawable == null) return;
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        scratchDrawable.draw(canvas);
        clearPaint.setStrokeWidth(revealSize);
        for (Path path : paths) canvas.drawPath(path, clearPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchable) return false;
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || paths.isEmpty()) {
            if (!scratchStarted) {
                scratchStarted = true;
                Arrays.fill(uncovered, false);
            }
            Path path = new Path();
            path.moveTo(x, y);
            paths.add(path);
            lastX = x;
            lastY = y;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            paths.get(paths.size() - 1).lineTo(x, y);
            uncover(lastX, lastY, x, y);
            lastX = x;
            lastY = y;
            dirty = true;
            if (callback != null) callback.onScratch(scratchedPercent >= 100);
        }
        return true;
    }

    /** Marks the cells whose centre the stroke from (x0, y0) to (x1, y1) reaches, and recounts. */
    private void uncover(float x0, float y0, float x1, float y1) {
        float cellW = Math.max(1, getWidth()) / (float) GRID, cellH = Math.max(1, getHeight()) / (float) GRID;
        float radius = revealSize / 2f;
        int steps = (int) (Math.hypot(x1 - x0, y1 - y0) / Math.max(1, radius / 2)) + 1;
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps, py = y0 + (y1 - y0) * s / steps;
            for (int i = 0; i < uncovered.length; i++) {
                if (Math.hypot((i % GRID + 0.5f) * cellW - px, (i / GRID + 0.5f) * cellH - py) <= radius) {
                    uncovered[i] = true;
                }
            }
        }
        int count = 0;
        for (boolean cell : uncovered) if (cell) count++;
        scratchedPercent = count * 100f / uncovered.length;
    }
}
