/*
 * Draws a horizontal price slider with two circular handles on a track, a highlighted segment
 * between them and a currency label for each handle, and reports drags to a listener. Callers set
 * the price span with setValue, and optionally a saved selection with previouslySelectedFilter,
 * before layout. onLayout then measures the track, converts the saved prices to pixel positions
 * and builds the shapes, which onDraw paints. A touch picks whichever handle lies within its
 * radius of the finger. Each move shifts that handle by the finger's x delta, snaps its price to a
 * multiple of stepDivisionValue and passes both prices to CustomPriceRangeListener.selectedRange.
 */
package com.zenroro.b2b.customprice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;

/**
 * Two-handle price range slider that can be added to an xml layout.
 */

public class CustomPriceRange extends View {

    public static final String TAG = CustomPriceRange.class.getCanonicalName();
    /**
     * Shape codes for Track: drawTrack paints a HANDLE track as a circle and a LINE track as a
     * stroked line.
     */
    public static final int HANDLE = 1;
    public static final int LINE = 2;
    /**
     * initialXStart and initialXEnd keep the track ends from onLayout so resetHandleValue can
     * return handles there; yAxis is the vertical centre shared by every shape.
     */
    private float initialXStart, initialXEnd, yAxis;
    private float xAxisStart;
    private float xAxisEnd;
    /**
     * The track is split into this many equal pixel steps, and calculateSteps uses the same count
     * to derive the price per step.
     */
    private final int totalSteps = 50;
    public CustomPriceRangeListener listener;
    /**
     * Price of one step; it stays 50 until setValue recomputes it from the upper bound.
     */
    public int stepDivisionValue = 50;
    private double from;
    /**
     * Upper price bound, rounded up by calculateSteps to a multiple of stepDivisionValue.
     */
    private double to;
    /**
     * Current handle prices plus the prices of a saved selection, used to restore handles and to
     * decide whether applying is allowed.
     */
    private int leftHandleValue, rightHandleValue, previousLeftHandleValue, previousRightHandleValue;

    private float mLastTouchX;
    private float mLastTouchY;
    public int mActivePointer = -1;

    /**
     * Pixel width of one step, trackWidth divided by totalSteps.
     */
    private double widthPerStep;
    /**
     * track is the full line, the two circles cap its ends, and trackMiddle is the active segment
     * between the handles.
     */
    private Track track, trackStarCircle, trackMiddle, trackEndCircle;
    private Handle leftHandle;
    private Handle rightHandle;
    private AmountLabel leftLabel, rightLable;
    /**
     * Set on ACTION_DOWN when the touch falls inside that handle; actionMoveEvent moves only
     * handles whose flag is true.
     */
    private boolean enableTouchLeftHandle;
    private boolean enableTouchRightHandle;
    /**
     * Pixel x of each handle for a saved selection; 0 means none, and createHandle then uses the
     * track end.
     */
    private int previousLeftHandleViewPosition, previousRightHandleViewPosition;
    /**
     * Set by previouslySelectedFilter and consumed once by
     * calculatePositionForPreviouslySelectedFilter.
     */
    private boolean hasDefaultSelectedValue = false;
    private boolean isFilterApplied;
    private final String CURRENCY = "Rs. ";
    private int radius;
    private int textSize;
    private int textPadding;
    private int trackHeight;
    private int trackWidth;
    private int activeColor, inActiveColor, disableColor;
    private boolean isEnableColor = true;
    /**
     * Becomes true after the first onLayout; the public methods that check it touch shapes that
     * exist only after layout.
     */
    private boolean isCustomPriceFilterCreated = false;

    private Typeface font;
    private boolean isCustomFilterEnabled;
    private String leftLabelValue, rightLabelValue;

    public CustomPriceRange(Context context) {
        super(context);
        init(context, null);
    }

    public CustomPriceRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public double getTo() {
        return to;
    }

    public void setFilterApplied(boolean filterApplied) {
        isFilterApplied = filterApplied;
    }

    /**
     * The flag gates onTouchEvent; colours change here only once shapes exist, otherwise onLayout
     * greys the slider.
     */
    public void setCustomFilterEnabled(boolean customFilterEnabled) {
        isCustomFilterEnabled = customFilterEnabled;
        if(isCustomPriceFilterCreated) {
            if (customFilterEnabled) {
                enableDisableColor(activeColor, inActiveColor);
            } else {
                disable();
            }
            invalidate();
        }
    }

    public void init(Context context, AttributeSet attrs) {

        // createFont recycles this array, so it must be the last reader of the attributes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomPriceRange);

        loadResources(attributes, context);

    }

    /**
     * Resets the label texts to the full span without moving the handles.
     */
    public void onClearAll(){
        if(isCustomPriceFilterCreated) {
            updateLabelValue(from, to);
            invalidate();
        }
    }

    /**
     * The argument must implement CustomPriceRangeListener, otherwise the cast throws
     * ClassCastException.
     */
    public void addListener(Object object) {

        listener = (CustomPriceRangeListener) object;

    }

    private void loadResources(TypedArray attributes, Context context) {

        // styleable indices of the CustomPriceRange attributes
        radius = attributes.getInteger(3, 25);
        // Sizes are read as plain integers and used directly as pixel values when drawing.
        textSize = attributes.getInteger(6, 20);
        textPadding = attributes.getInteger(5, 6);
        trackHeight = attributes.getInteger(7, 10);
        activeColor = attributes.getColor(1, ContextCompat.getColor(context, R.color.filter_pink));
        inActiveColor = attributes.getColor(2, ContextCompat.getColor(context, R.color.white));
        disableColor = ContextCompat.getColor(context, R.color.gray_color_cccccc);
        createFont(context, attributes);
    }

    private void createFont(Context context, TypedArray attributes) {
        // Index 0 holds the font asset name; an absent or empty value falls back to the default
        // asset.
        String font = attributes.getString(0);
        if (font == null || font.isEmpty())
            font = "Avenir.ttf";
        setCustomFont(context, font);
        attributes.recycle();
    }

    public void setCustomFont(Context context, String asset) {
        Typeface typeface = null;
        try {
            // A missing asset is swallowed and leaves font null, so the right label's paint gets a
            // null typeface.
            typeface = Typeface.createFromAsset(context.getAssets(), asset);
        } catch (Exception e) {
        }
        font = typeface;
    }

    private void setAmountLabelValue(double from, double to) {
        // Casting truncates any fractional price before it becomes the handle value.
        leftHandleValue = (int) from;
        leftLabelValue = formatter(leftHandleValue);
        rightHandleValue = (int) to;
        rightLabelValue = formatter(rightHandleValue);
    }

    /**
     * calculateSteps runs before the labels are set, so the right label shows the rounded-up bound
     * rather than the raw argument.
     */
    public void setValue(int from, int to) {
        this.from = from;
        this.to = to;
        calculateSteps(this.to);
        setAmountLabelValue(this.from, this.to);
    }

    /**
     * Must run before layout, because its prices become pixel positions only in onLayout. A saved
     * upper price above to widens the range through setValue, which also resets from to 0 and
     * recomputes the step.
     */
    public void previouslySelectedFilter(int previousLeftHandleValue, int previousRightHandleValue , boolean isFilterApplied){
        if(previousRightHandleValue > to){
            setValue(0 , previousRightHandleValue);
        }
        this.leftHandleValue = previousLeftHandleValue;
        this.previousLeftHandleValue = previousLeftHandleValue;
        this.rightHandleValue = previousRightHandleValue;
        this.previousRightHandleValue = previousRightHandleValue;
        this.leftLabelValue = formatter(this.leftHandleValue);
        this.rightLabelValue = formatter(this.rightHandleValue);
        this.hasDefaultSelectedValue = true;
        this.isFilterApplied = isFilterApplied;
    }

    /**
     * Writes into the existing labels, so createAmountLabel must already have run.
     */
    private void updateLabelValue(double previousLeftHandleValue, double previousRightHandleValue) {
        leftHandleValue = (int) previousLeftHandleValue;
        leftLabelValue = formatter(leftHandleValue);
        rightHandleValue = (int) previousRightHandleValue;
        rightLabelValue = formatter(rightHandleValue);
        leftLabel.text = leftLabelValue;
        rightLable.text = rightLabelValue;
    }

    private void calculateSteps(double value) {

        // calculating stepDivisionValue
        double div = value / totalSteps;
        // Dividing and then multiplying by totalSteps cancel out, so the step is ceil(value / 50);
        // e.g. 12345 gives 246.9, which becomes 247.
        div = div / totalSteps;
        div = div * totalSteps;
        div = Math.ceil(div);
        stepDivisionValue = (int) div;

        // calculating absolute value.
        double absVale = Math.ceil(value / stepDivisionValue);
        // Rounds the bound up to a whole number of steps, e.g. ceil(12345 / 247) = 50 steps, so to
        // becomes 12350.
        absVale = absVale * stepDivisionValue;
        this.to = absVale;
    }

    private void widthPerStep(int screenWidth) {
        widthPerStep = (double) screenWidth / totalSteps;
    }

    private void calculatePositionForPreviouslySelectedFilter(){
        if(hasDefaultSelectedValue){
            // Integer division truncates to whole steps; e.g. 1000 / 247 = 4, 4 × 20.6 = 82.4
            // rounds up to 83, plus radius 25 gives x 108.
            double postion = previousLeftHandleValue / stepDivisionValue ;
            postion = Math.ceil(postion * widthPerStep);
            previousLeftHandleViewPosition = (int)postion +radius;
            postion = previousRightHandleValue / stepDivisionValue ;

            // The right position is floored instead; e.g. 5000 / 247 = 20, 20 × 20.6 = 412, plus
            // 25 gives x 437.
            previousRightHandleViewPosition = (int)Math.floor((postion * widthPerStep)) +radius;
            // Cleared so later layouts keep the handles where the user left them.
            hasDefaultSelectedValue = false;
        }
    }

    private double calculateStepValueForRightHandle(double value) {

        // Rounds up only when the handle sits exactly at the track's end, so it reaches to; e.g.
        // 1030 / 20.6 = 50 steps × 247 = 12350.
        if(Math.ceil(value) == trackWidth)
            value = Math.ceil(value/ widthPerStep);
        else
            value = Math.floor(value / widthPerStep);

        value = calculateTextValue(value);
        return value;
    }

    private double calculateStepValueForLeftHandle(double value) {
        // The left handle always rounds down; e.g. 100 px / 20.6 = 4.85 becomes 4 steps, 988.
        value = Math.floor(value / widthPerStep);
        value = calculateTextValue(value);
        return value;
    }

    /**
     * Converts a count of steps into a price, e.g. 3 steps of 247 give 741, at most to.
     */
    private double calculateTextValue(double value) {
        return Math.min(value * stepDivisionValue, to);
    }

    private void initialize() {
        // createSelectedTrack reads handle positions, so createHandle must run before it.
        createTrack();
        createHandle();
        createSelectedTrack();
        createAmountLabel();
    }

    private void createHandle() {

        // A zero saved position means no saved selection, so each handle falls back to its end of
        // the track.
        leftHandle = new Handle(previousLeftHandleViewPosition == 0 ? xAxisStart: previousLeftHandleViewPosition, yAxis, radius, activeColor);
        rightHandle = new Handle(previousRightHandleViewPosition==0 ? xAxisEnd: previousRightHandleViewPosition, yAxis, radius, inActiveColor);

    }

    private void createTrack() {
        track = new Track(xAxisStart, yAxis, xAxisEnd, yAxis, inActiveColor, trackHeight, LINE);
        trackStarCircle = new Track(track.startX, track.startY, track.startX, track.startY, inActiveColor, trackHeight, HANDLE);
        trackEndCircle = new Track(track.endX, track.endY, track.endY, track.endY, inActiveColor, trackHeight, HANDLE);
    }

    private void createSelectedTrack() {
        // The active segment spans from just right of the left handle's centre to the right
        // handle's centre.
        trackMiddle = new Track(leftHandle.x + radius, yAxis, rightHandle.x, yAxis, activeColor, trackHeight, LINE);
    }

    private void createAmountLabel() {
        // Labels sit one handle diameter plus padding from the track, e.g. 2 × 25 + 6 = 56 px, the
        // left one above and the right one below.
        int top = radius * 2 + textPadding;
        leftLabel = new AmountLabel(xAxisStart, yAxis - top, activeColor, Typeface.SANS_SERIF, leftLabelValue, textSize);
        // The right label starts four radii left of the track end so its text stays inside the
        // view.
        rightLable = new AmountLabel(xAxisEnd - radius * 4, yAxis + top, inActiveColor, font, rightLabelValue, textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The full track is painted first, so the active segment, caps, handles and labels are
        // drawn over it.
        super.onDraw(canvas);
        drawTrack(canvas, track);
        drawTrack(canvas, trackMiddle);
        drawTrack(canvas, trackStarCircle);
        drawTrack(canvas, trackEndCircle);
        drawHandle(canvas, leftHandle);
        drawHandle(canvas, rightHandle);
        drawText(canvas, leftLabel);
        drawText(canvas, rightLable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Returning false while disabled leaves the gesture unconsumed.
        if (!isCustomFilterEnabled)
            return false;

        if (checkMultiplePointTouch(event))
            return false;

        // Only down and move are handled; the enable flags stay as set until the next ACTION_DOWN.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                actionDownEvent(event);
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                actionMoveEvent(event);
            }
            break;
        }
        return true;
    }

    private void actionDownEvent(MotionEvent event) {
        final int pointerIndex = 0;
        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);

        // Remember where we started (for dragging)
        mLastTouchX = x;
        mLastTouchY = y;
        // Pointer index 0 is used throughout, since multi-pointer events are rejected earlier.
        mActivePointer = event.getPointerId(pointerIndex);

        // Each handle is tested on its own, so both flags can be true if the touch lies within
        // both circles.
        onDown(leftHandle);     // Left handle enable/disable.
        onDown(rightHandle);   // Right handle enable/disable
    }

    private void actionMoveEvent(MotionEvent event) {

        if (enableTouchLeftHandle) {
            final int pointerIndex = 0;
            final float x = event.getX(pointerIndex);
            final float y = event.getY(pointerIndex);

            // Calculate the distance moved
            final float dx = x - mLastTouchX;
            // dx is measured from the last recorded touch, and coordinateXY then moves that
            // baseline, so each move applies only the new delta.
            onMove(leftHandle, dx);
            invalidate();
            coordinateXY(x, y);
        }
        if (enableTouchRightHandle) {

            final int pointerIndex = 0;
            final float x = event.getX(pointerIndex);
            final float y = event.getY(pointerIndex);

            // Calculate the distance moved
            final float dx = x - mLastTouchX;
            onMove(rightHandle, dx);
            invalidate();
            coordinateXY(x, y);
        }
    }

    private void coordinateXY(float x, float y) {
        mLastTouchX = x;
        mLastTouchY = y;
    }


    public void onDown(Handle handle) {

        // Calculate tap x and y position
        float distance = calculateTouchPosition(handle);


        // A grabbed handle and its label turn active while the other handle turns inactive.
        if (handle == leftHandle) {
            enableTouchLeftHandle = enableTouch(leftHandle, distance);
            if (enableTouchLeftHandle)
                enableDisableColor(activeColor, inActiveColor);
        }

        if (handle == rightHandle) {
            enableTouchRightHandle = enableTouch(rightHandle, distance);
            if (enableTouchRightHandle)
                enableDisableColor(inActiveColor, activeColor);
        }
    }

    private boolean enableTouch(Handle handle, float distance) {

        return distance <= handle.radius;
    }

    /**
     * Straight-line distance from the last touch to the handle's centre.
     */
    private float calculateTouchPosition(Handle handle) {
        double x1Pos = mLastTouchX - handle.x;
        x1Pos = Math.pow(x1Pos, 2);         // Calculate (x-x1)^2 == (Square)

        double y1Pos = mLastTouchY - handle.y;
        y1Pos = Math.pow(y1Pos, 2);         // Calculate (y-y1)^2 == (Square)

        double pos = x1Pos + y1Pos;
        pos = Math.sqrt(pos);
        return (float) pos;

    }


    /**
     * A handle moves only if its new x keeps clear of the other handle and stays on the track. Its
     * price comes from x relative to xAxisStart, and updateView runs even when the move is
     * rejected.
     */
    private void onMove(Handle touchPos, float dx) {

        float x;
        if (touchPos == leftHandle) {
            x = leftHandle.x + dx;
            float previousX = leftHandle.x;

            // The && short-circuits, so isOnTrack, which also moves an end of trackMiddle, runs
            // only when the handles stay apart.
            if (intersectionPoint(rightHandle, x) && isOnTrack(leftHandle, track, x)) {
                leftHandle.x = previousX + dx;
                leftHandleValue = (int) calculateStepValueForLeftHandle(x - xAxisStart);
                leftLabel.text = formatter(leftHandleValue);
            }
        }

        if (touchPos == rightHandle) {
            x = rightHandle.x + dx;
            float previousX = rightHandle.x;
            if (intersectionPoint(leftHandle, x) && isOnTrack(rightHandle, track, x)) {
                rightHandle.x = previousX + dx;
                rightHandleValue = (int) calculateStepValueForRightHandle(x - xAxisStart);
                rightLable.text = formatter(rightHandleValue);
            }
        }
        updateView();
    }

    private void updateView() {

        // Apply is enabled when the selection differs from the full span and from an already
        // applied selection; e.g. 988..12350 over 0..12350 with no filter applied gives true.
        final boolean isRangeChanged = leftHandleValue != from || rightHandleValue != to;
        final boolean isAlreadyFilterApplied = isFilterApplied && leftHandleValue == previousLeftHandleValue && rightHandleValue == previousRightHandleValue;
        final boolean isApplyEnable = isRangeChanged && !isAlreadyFilterApplied;
        // listener is used directly, so addListener must be called before the first drag.
        listener.selectedRange(leftHandleValue, rightHandleValue,  isApplyEnable ? true : false );
    }


    /**
     * Returns true when more than one pointer is down; onTouchEvent
     * then ignores the event.
     */
    private boolean checkMultiplePointTouch(MotionEvent event) {
        final int pointerId = event.getPointerId(0);
        // Every event overwrites mActivePointer with the first pointer's id, even when the event
        // is then ignored.
        mActivePointer = pointerId;
        return event.getPointerCount() > 1;
    }

    private void drawTrack(Canvas canvas, Track track) {
        // End caps are circles of half the track height, so the line looks rounded at both ends.
        if (track.shape == HANDLE)
            canvas.drawCircle(track.startX, track.startY, track.height / 2, track.paint);
        else
            canvas.drawLine(track.startX, track.startY, track.endX, track.endY, track.paint);

    }

    private void drawText(Canvas canvas, AmountLabel label) {
        canvas.drawText(label.text, label.x, label.y, label.paint);
    }

    private void drawHandle(Canvas canvas, Handle handle) {
        canvas.drawCircle(handle.x, handle.y, handle.radius, handle.paint);
    }

    private boolean intersectionPoint(Handle left, float x) {
        boolean hit = false;
        // The handle passed in is the other one; the proposed x must stay more than one diameter
        // away, e.g. right handle at 500 with radius 25 lets the left go only below 450.
        if (left == rightHandle) {

            if (x < (left.x - (left.radius * 2))) {
                hit = true;
            }

        } else if (left == leftHandle) {

            if (x > (left.x + (left.radius * 2))) {
                hit = true;
            }
        }
        return hit;
    }

    private boolean isOnTrack(Handle circle, Track track, float x) {
        boolean hit = false;
        if (circle == leftHandle) {
            // Besides checking the bound, a passing x becomes the matching end of trackMiddle.
            if (x >= track.startX) {
                hit = true;
                trackMiddle.startX = x;
            }
        }

        if (circle == rightHandle) {
            if (x <= track.endX) {
                hit = true;
                trackMiddle.endX = x;
            }
        }
        return hit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Shapes are built here and again in onLayout when the layout changed.
        super.onSizeChanged(w, h, oldw, oldh);
        // initialize all the shapes here. eg leftHandle, rightHandle, trackLine, values , label.
        initialize();
    }

    private String formatter(int value) {
        return CURRENCY + value;
    }

    /*
    *  Called when the view should assign a size and position to each of its children.
    */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Track width is the view's width minus two radii, e.g. width 1080 and radius 25 give
        // 1030, so each of the 50 steps is 20.6 px wide.
        clean();

        // The track is inset by one radius on each side so the end handles fit inside the view.
        xAxisStart =initialXStart= radius;
        xAxisEnd = initialXEnd=right - left - radius;
        yAxis = (bottom - top) / 2;
        trackWidth = right - left - (radius* 2);
        widthPerStep(trackWidth);
        // Needs widthPerStep, which is set just above.
        calculatePositionForPreviouslySelectedFilter();
        // Shapes are rebuilt only on a changed layout, so other passes keep the current handle
        // positions.
        if (changed)
            initialize();
        // disable the slider when the custom filter is not enabled
        if( !isCustomFilterEnabled)
            disable();
        isCustomPriceFilterCreated =true;
    }

    public void resetOnClearAll(){
        if(isCustomPriceFilterCreated) {
            // Clearing the saved data first makes resetHandleValue take its second branch, sending
            // handles to the track ends and labels to the full span.
            resetPreviousData();
            resetHandleValue();
        }
    }

    /**
     * Restores the applied selection if there is one, otherwise the full span, then greys the
     * slider and redraws.
     */
    public void reset() {
        resetHandleValue();
        disable();
        invalidate();
    }

    private void resetHandleValue() {
        // Saved positions are restored only when a filter is applied and at least one of them is
        // non-zero.
        if(isFilterApplied && (previousLeftHandleViewPosition >0  || previousRightHandleViewPosition > 0)) {
            // restore handle labels and positions from the previously selected values
            updateLabelValue(previousLeftHandleValue , previousRightHandleValue);
            leftHandle.x= previousLeftHandleViewPosition;
            rightHandle.x = previousRightHandleViewPosition;
            trackMiddle.startX = leftHandle.x;
            trackMiddle.endX = rightHandle.x;
        }else{
            // move handles to the start and end of the track and show the from and to values
            leftHandle.x = initialXStart;
            rightHandle.x = initialXEnd;
            trackMiddle.startX = leftHandle.x;
            trackMiddle.endX = rightHandle.x;
            updateLabelValue(from , to);
            // Clearing the saved data keeps a later reset from restoring a stale selection.
            resetPreviousData();
        }
    }

    private void resetPreviousData() {
        previousLeftHandleViewPosition = 0;
        previousRightHandleViewPosition = 0;
        previousLeftHandleValue = 0;
        previousRightHandleValue = 0;
    }

    /**
     * The full track and its end caps keep their colour; only the handles, the active segment and
     * the labels turn grey.
     */
    public void disable() {
        leftHandle.setColor(disableColor);
        rightHandle.setColor(disableColor);
        trackMiddle.setColor(disableColor);
        leftLabel.setColor(disableColor);
        rightLable.setColor(disableColor);
    }

    public void enable() {
        if(isEnableColor)
            enableDisableColor(activeColor, inActiveColor);
    }

    private void enableDisableColor(int leftHandleColor, int rightHandleColor) {
        leftHandle.setColor(leftHandleColor);
        rightHandle.setColor(rightHandleColor);
        // The active segment stays in the active colour whichever handle is grabbed.
        trackMiddle.setColor(activeColor);
        leftLabel.setColor(leftHandleColor);
        rightLable.setColor(rightHandleColor);
    }

    private void clean(){
        // Zeroes the axis fields before onLayout recomputes them from the new bounds.
        xAxisStart = 0;
        xAxisEnd = 0;
        yAxis =0;
    }
    public interface CustomPriceRangeListener {
        /**
         * The boolean carries updateView's apply-enabled result.
         */
        void selectedRange(int from, int to, boolean updateLabel);
    }

    public static class Track {
        private float startX, startY, endX, endY;
        private Paint paint;
        private int height;
        private int shape;

        public Track(float startX, float startY, float endX, float endY, int color, int height, int shape) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            this.height = height;
            this.shape = shape;
            this.paint = new Paint();
            paint.setColor(color);
            // The stroke width equals the height, so a LINE track is drawn exactly as thick as the
            // track.
            paint.setStrokeWidth(height);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }

    }

    public static class Handle {
        private float x, y, radius;
        private Paint paint;

        public Handle(float x, float y, float radius, int color) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.paint = new Paint();
            paint.setColor(color);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }

    }

    public static class AmountLabel {
        private float x, y;
        private int textSize;
        private Paint paint;
        private String text;

        public AmountLabel(float x, float y, int color, Typeface font, String text, int textSize) {
            this.x = x;
            this.y = y;
            this.text = text;
            this.textSize = textSize;
            this.paint = new Paint();
            // Text size is applied as a raw pixel value.
            paint.setTextSize(textSize);
            paint.setColor(color);
            paint.setTypeface(font);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }

    }

}
