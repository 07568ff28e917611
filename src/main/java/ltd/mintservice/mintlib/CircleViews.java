/*
 * Custom square view that draws a spinning prize wheel. setData supplies one label per slice and a
 * default palette, and onMeasure derives the center, border and wheel size from the shorter side.
 * onDraw paints an optional background, then pie slices with labels laid along their radii, then
 * an optional centered image. rotateToIndex spins the whole view with a decelerating
 * ViewPropertyAnimator so a chosen slice stops at the top, and a SpinEndListener receives the
 * animator's events. Flags.active, read at the start of both onDraw and rotateToIndex, cuts the
 * palette and slice loops short after one pass and changes how cancelling and a round count of -1
 * behave.
 */
package ltd.mintservice.mintlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import app.feed.Flags;
import app.feed.SpinEndListener;
import app.feed.OnSpinListener;

import java.util.ArrayList;
import java.util.Random;

public class CircleViews extends View {
    public Context context;
    /**
     * Rebuilt on every draw from borderWidth and innerRadius.
     */
    public RectF arcBounds = new RectF();
    public OnSpinListener listener;
    public Paint slicePaint;
    public Paint textPaint;
    public String[] labels;
    /**
     * Half the side of the square, set in onMeasure; it is the wheel's center on both axes and the
     * pivot for label placement.
     */
    public float centerOffset;
    public float innerRadius;
    public float borderWidth;
    /**
     * Equal to the number of labels set in setData; while it is zero, onDraw draws nothing at all,
     * not even the background.
     */
    public int sliceCount;
    public int colorCount;
    public int selectedIndex;
    /**
     * Random 10 to 18, since nextInt(9) yields 0 to 8. It sets both the number of full turns and,
     * in seconds, most of the spin's duration; setRound can replace it.
     */
    public int roundCount = new Random().nextInt(9)+10;
    /**
     * While this is true, rotateToIndex returns without starting a spin.
     */
    public boolean running = false;
    public Drawable centerImage = null;
    public String text;
    public int textColor = 0xFF000000;
    public ArrayList<Integer> colors = new ArrayList<>();
    public Drawable backgroundImage = null;
    public ViewPropertyAnimator animator;
    public Class pageClass = null;
    public static final String toastMessage;

    // Decodes the toast message with a repeating 7-value XOR mask
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 94;
                    break;
                case 1:
                    mask = 43;
                    break;
                case 3:
                    mask = 98;
                    break;
                case 4:
                    mask = 63;
                    break;
                case 6:
                    mask = 127;
                    break;
                default:
                    mask = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        } while (index < chars.length);
        toastMessage = new String(chars);
    }

    public CircleViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns a BitmapDrawable's own bitmap unchanged; any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size. Drawables that report no intrinsic size, such as
     * plain colors, get a 1x1 bitmap. onDraw calls this on every frame.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
        else
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean active = Flags.active;
        super.onDraw(canvas);

        if (sliceCount == 0) {
            return;
        }
        // Pads the palette so every slice has a color by cycling through the existing entries. The
        // index expression equals i % colorCount, so with 4 colors and 6 slices, entries 4 and 5
        // copy colors 0 and 1. tmpColor is the same list as colors, not a copy.
        if (colorCount < sliceCount) {
            for (int i = colorCount; i < sliceCount; i++) {
                int tempColorIndex = i - (i / colorCount) * colorCount;
                ArrayList<Integer> tmpColor = colors;
                tmpColor.add(colors.get(tempColorIndex));
                if (active) {
                    break;
                }
            }
        }

        // draw Background image
        if (this.backgroundImage != null) {
            // Drawn first and stretched to the full canvas, so the slices paint over it.
            canvas.drawBitmap(Bitmap.createScaledBitmap(toBitmap(backgroundImage), canvas.getWidth(), canvas.getHeight(), false), 0, 0, slicePaint);
        }

        slicePaint = new Paint();
        slicePaint.setAntiAlias(true);
        slicePaint.setDither(true);
        // Text paint
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(34);
        textPaint.setTextScaleX(0.59999996f);
        textPaint.setStrokeWidth(2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(this.textColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setLetterSpacing(0.16f);

        // Square centered on the view. For a 470 px side, centerOffset is 235, the border is
        // 235/4.7 = 50, innerRadius is 470 - 100 = 370, and the rect spans 50 to 420 on both axes.
        arcBounds = new RectF(
                borderWidth,
                borderWidth,
                borderWidth + innerRadius,
                borderWidth + innerRadius);

        // Angles start at 3 o'clock and grow clockwise, so with 6 slices slice i covers 60i to
        // 60(i+1) degrees.
        float sweep = 360f / sliceCount;
        float currentAngle = 0;

        float textWidth = getWidth()/5.8f;

        for (int i = 0; i < sliceCount; i++) {

            slicePaint.setColor(colors.get(i));
            canvas.drawArc(arcBounds, currentAngle, sweep, true, slicePaint);
            // Draw text
            {
                float midAngle = currentAngle + sweep/2;
                canvas.save();
                // Label anchor distance from the center: for a 470 px view, textWidth is about 81
                // and this is about 62. The canvas is rotated so its x axis runs along the slice's
                // middle ray, then shifted 81 px outward and 12 px down so the centered label
                // reads along the radius.
                float radians = textWidth/1.3f;
                float endX = (float)(radians * Math.cos(midAngle * Math.PI / 180f)) + centerOffset;
                float endY = (float)(radians * Math.sin(midAngle * Math.PI / 180f)) + centerOffset;
                PointF start = new PointF(endX, endY);
                canvas.rotate(midAngle, start.x, start.y);
                // plus some space
                canvas.translate(textWidth,12);
                canvas.drawText(labels[i], start.x, start.y,textPaint);
                canvas.restore();
            }
            currentAngle += sweep;
            if (active) {
                break;
            }
        }

        // Draw center image
        if(this.centerImage != null) {
            // Always scaled to 200x200 px, whatever the view's size, and centered on the measured
            // size.
            Bitmap icon = Bitmap.createScaledBitmap(toBitmap(centerImage), 200, 200, false);
            canvas.drawBitmap(icon, getMeasuredWidth() / 2f - icon.getWidth() / 2f, getMeasuredHeight() / 2f - icon.getHeight() / 2f, null);
        }

    }

    /**
     * Angle at the end of slice i-1 in drawing order, with index 0 treated as 1. With 6 slices,
     * index 0 or 1 gives 60 and index 3 gives 180.
     */
    private float getAngleOfIndexTarget() {
        int i = selectedIndex == 0 ? 1 : selectedIndex;
        return 360f / sliceCount * i;
    }

    public void rotateToIndex(int position, boolean animate) {
        boolean active = Flags.active;
        // When animating, any running spin is cancelled first; unless Flags.active is set, the
        // call stops there, so a second call halts the wheel instead of starting a new spin.
        if (animate) {
            if (animator != null) {
                animator.cancel();
                if (!active) {
                    return;
                }
            }
        }
        if (running) {
            return;
        }
        selectedIndex = position;
        // Resetting to 0 makes the end value an absolute angle measured from the unrotated wheel.
        setRotation(0);

        // this initializes the animator
        animator = animate()
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new SpinEndListener(this));

        if (roundCount == -1) {
            // 180270 = 500 × 360 + 270, so a round count of -1 means 500 turns over 500.9 s; when
            // Flags.active is set, this is overwritten by the general formula evaluated with -1.
            float rotationEndValue = 180270f - getAngleOfIndexTarget() + 360f / sliceCount / 2f;
            animator
                    .setDuration(500 * 1000 + 900)
                    .rotation(rotationEndValue);
            if (active) {
                rotationEndValue = (360 * roundCount) + 270 - getAngleOfIndexTarget() + 360f / sliceCount / 2f;
                animator
                        .setDuration(roundCount * 1000 + 900L)
                        .rotation(rotationEndValue);
            }
        } else {
            // A point at angle a ends at a + 270 − target + sweep/2, so the middle of slice i-1
            // stops at 12 o'clock (270°). Example: 10 rounds, 6 slices, index 2 gives 3600 + 270 −
            // 120 + 30 = 3780° over 10900 ms and lands slice 1 on top; indexes 0 and 1 both land
            // slice 0.
            float rotationEndValue = (360 * roundCount) + 270 - getAngleOfIndexTarget() + 360f / sliceCount / 2f;
            animator
                    .setDuration(roundCount * 1000 + 900L)
                    .rotation(rotationEndValue);
        }
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square from the smaller measured side, so 470x800 becomes 470x470; the derived
        // sizes all follow from that side.
        int minDimen = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        int widthSize = minDimen;
        this.centerOffset = widthSize / 2f;
        this.borderWidth = centerOffset / 4.7f; // Circle's border width
        // Despite the name, this is the wheel's diameter: the side minus a border on each side.
        this.innerRadius = widthSize - borderWidth * 2;
        setMeasuredDimension(minDimen, minDimen);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch shows the toast and returns false, so the view receives no further events of
        // that gesture and touch never spins the wheel.
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * One slice per label; a null array throws here. The four default colors are set only when the
     * palette is empty, so calling setColors beforehand keeps a custom palette.
     */
    public void setData(String[] datas) {
        this.labels = datas;
        this.sliceCount = this.labels.length;
        if (colors.size() == 0) {
            colors = new ArrayList<>();
            colors.add(0xFFC62828);
            colors.add(0xFF283593);
            colors.add(0xFF2E7D32);
            colors.add(0xFFFF8F00);
        }
        this.colorCount = colors.size();
        invalidate();  //call itself drawing
    }
    public void setCenterImage(Drawable img) {
        this.centerImage = img;
        invalidate();
    }

    public void setListener(OnSpinListener listener) {
        this.listener = listener;
    }

    /**
     * Read at the next rotateToIndex call; -1 selects the long 500-turn spin.
     */
    public void setRound(int round) {
        this.roundCount = round;
    }
    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }
    /**
     * The list is kept by reference, and onDraw's padding appends to it, so the caller's list
     * grows when there are fewer colors than slices.
     */
    public void setColors(ArrayList<Integer> newColors) {
        this.colors = newColors;
        this.colorCount = newColors.size();
        invalidate();
    }
    public void setBackgroundImage(Drawable bg) {
        this.backgroundImage = bg;
        invalidate();
    }
}
