/*
 * Reads a marked optical answer form from live OpenCV camera frames and hands the decoded answers
 * to a listener. Each frame's gray image is blurred, adaptively thresholded, edge-detected and
 * dilated. Four near-square corner markers are then located, and the one that is white in the
 * threshold image sets the orientation. The threshold image is warped onto a grid sized by the
 * chosen Form, and each cell is sampled to decide whether it is marked. Marked cells are turned
 * into per-field option indexes and then letters and digits, and a result is reported only after
 * three frames in a row give the same answer list. initOpenCv must be called to start the camera;
 * onCameraViewStarted allocates the working mats that onCameraViewStopped releases.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

/**
 * Acts as the CvCameraViewListener2 of the embedded NewCameraView, so that view drives
 * onCameraViewStarted, onCameraFrame and onCameraViewStopped; frames are analysed only while
 * canProcess is true.
 */
public class OpticFormCameraView extends RelativeLayout implements CameraBridgeViewBase.CvCameraViewListener2, View.OnTouchListener {

    private static final int FRAME_WIDTH = 1200;
    private static final int FRAME_HEIGHT = 1600;
    /**
     * Both Canny thresholds are public and read on every frame at the Canny step, so a caller may
     * tune them while scanning.
     */
    public double CANNY_TRESHOLD1 = 30;
    public double CANNY_TRESHOLD2 = 250;
    private final int scanCaunt = 0;
    private Mat mRgba;
    private final boolean mAutofocusState = true;
    /**
     * Default for the view finder laser; the three-argument constructor may override it from XML
     * before initViews builds the view finder.
     */
    private boolean mIsLaserEnabled = true;
    /**
     * Answer id lists from the last two frames that reached the reading stage, compared by
     * verilerinKontrolu to require three equal reads in a row.
     */
    private ArrayList<Integer> previousAnswerIds = new ArrayList<>();
    private ArrayList<Integer> answerIdsBeforePrevious = new ArrayList<>();

    /**
     * Colours and sizes are read from resources at field initialisation, so they are already set
     * when any constructor runs and can be overridden by styled attributes before
     * createViewFinderView applies them.
     */
    private int mLaserColor = getResources().getColor(R.color.viewfinder_laser);
    private int mBorderColor = getResources().getColor(R.color.viewfinder_border);
    private int mMaskColor = getResources().getColor(R.color.viewfinder_mask);
    private int mBorderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
    private int mBorderLength = getResources().getInteger(R.integer.viewfinder_border_length);
    private Context context;
    /**
     * Chosen in initViews: the 20-question layout unless opticFormSize is 40.
     */
    private Form form;
    private Map<Integer, List<Integer>> fieldResultMap;
    private Mat mCany;
    public ArrayList<MatOfPoint> contours;
    private Mat mGray;
    private OpticFormCameraAction opticFormCameraActionListener;
    private Rect mFrameRect;
    private String qrResult;
    private Mat kernelDilate;
    /**
     * Once this turns false, onCameraFrame returns the raw frame without analysis; nothing in this
     * class sets it back to true.
     */
    private boolean canProcess = true;
    private int sameResultCount;
    /**
     * Cycles through 0 to 49 via getFrameNumber.
     */
    private int frameCounter;

    /**
     * Decides what happens when a confirmed read has a multi-marked student number digit: teachers
     * get an error and the activity closes, others get the result and scanning stops.
     */
    private boolean isTeacher = false;
    private Mat mTreshold;
    /**
     * Set by verilerinKontrolu on every full read; true only when the current answer list matches
     * the previous two.
     */
    private boolean verilerinTekrarliligi;
    /**
     * targetL holds the destination corners of the perspective warp, rebuilt for every frame where
     * four markers are found.
     */
    public List<Point> targetL, targetR;
    public NewCameraView mOpenCvCameraView;
    /**
     * Warped threshold image of the form, replaced on each four-marker read and released in
     * onCameraViewStopped if one was made.
     */
    private Mat perspective;
    private int showMode;
    /**
     * Only the value 40 selects the 40-question layout; the other constructors leave it at 0, so
     * they always use the 20-question form.
     */
    private int opticFormSize;

    /**
     * opticFormSize is assigned before initViews because initViews picks the form from it.
     */
    public OpticFormCameraView(Context context,int sutunBuyuklugu) {
        super(context);
        this.opticFormSize = sutunBuyuklugu;
        initViews(context);
    }

    public OpticFormCameraView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    /**
     * Styled attributes are read before initViews so that createViewFinderView sees the overridden
     * colours and sizes; recycle runs in finally even if a read throws.
     */
    public OpticFormCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BarcodeScannerView, 0, 0);
        try {
            setShouldScaleToFill(a.getBoolean(R.styleable.BarcodeScannerView_shouldScaleToFill, true));
            mIsLaserEnabled = a.getBoolean(R.styleable.BarcodeScannerView_laserEnabled, mIsLaserEnabled);
            mLaserColor = a.getColor(R.styleable.BarcodeScannerView_laserColor, mLaserColor);
            mBorderColor = a.getColor(R.styleable.BarcodeScannerView_borderColor, mBorderColor);
            mMaskColor = a.getColor(R.styleable.BarcodeScannerView_maskColor, mMaskColor);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.BarcodeScannerView_borderWidth, mBorderWidth);
            mBorderLength = a.getDimensionPixelSize(R.styleable.BarcodeScannerView_borderLength, mBorderLength);
        } finally {
            a.recycle();
        }
        initViews(context);
    }

    public void setListener(final OpticFormCameraAction opticFormCameraActionListener) {
        this.opticFormCameraActionListener = opticFormCameraActionListener;
    }
    public void setShouldScaleToFill(boolean shouldScaleToFill) {
    }
    /**
     * Inflates the layout, builds the view finder, picks the form and wires this object as the
     * camera listener; the camera itself is enabled later, from initOpenCv.
     */
    private void initViews(Context context) {
        isTeacher = AppPrefManager.isUserTeacher();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_optic_form_camera_view, this, true);
        IViewFinder viewFinderView = createViewFinderView(getContext());

        form = createFromFor20();

        // For example a size of 40 replaces the Form(11, 11, 18) grid with Form(21, 21, 18), which
        // has twice as many answer rows.
        if(opticFormSize == 40)
        {
           form = createFromFor40();
        }


        mOpenCvCameraView = (NewCameraView) findViewById(R.id.camera_preview);
        mOpenCvCameraView.setVisibility(VISIBLE);
        mOpenCvCameraView.setCameraViewListener(this);

        mOpenCvCameraView.setCameraIndex(99);
        // The view finder is added as a child view, so it must be an android View or construction
        // fails with IllegalArgumentException.
        if (viewFinderView instanceof View) {
            addView((View) viewFinderView);
        } else {
            throw new IllegalArgumentException("IViewFinder object returned by " +
                    "'createViewFinderView()' should be instance of android.view.View");
        }
    }

    /**
     * If the bundled native library loads, the callback gets SUCCESS at once on this thread;
     * otherwise the async loader is asked for the given version and calls back later, and until
     * SUCCESS arrives the camera stays disabled.
     */
    public void initOpenCv( Context context) {
        BaseLoaderCallback mLoaderCallback = getLoaderCallback(context);

        if (!OpenCVLoader.initDebug()) {
            Log.d("OpticFormCameraView", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("4.5.3", context, mLoaderCallback);
        } else {
            Log.d("OpticFormCameraView", "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    private BaseLoaderCallback getLoaderCallback( Context context) {
        return new BaseLoaderCallback(context) {
            @Override
            public void onManagerConnected(int status) {
                switch (status) {
                    // On success the touch listener is attached, the camera is enabled and the
                    // listener, if set, is told through onLoadOpenCv, so setListener should be
                    // called before initOpenCv to receive it.
                    case LoaderCallbackInterface.SUCCESS: {
                        Log.i("TAG", "OpenCV loaded successfully");
                        mOpenCvCameraView.setOnTouchListener(onTouchListener);
                        mOpenCvCameraView.enableView();
                        if (opticFormCameraActionListener != null) {
                            opticFormCameraActionListener.onLoadOpenCv();
                        }
                    }
                    break;
                    default: {
                        // Any other status is handed to BaseLoaderCallback's own handling.
                        super.onManagerConnected(status);
                    }
                    break;
                }
            }
        };
    }

    /**
     * The disable call is posted to the main looper, so it runs on the main thread whichever
     * thread calls this.
     */
    public void disableView() {

        new Handler(Looper.getMainLooper()).post(new Runnable() { //UI thread
            @Override
            public void run() {
                if (mOpenCvCameraView != null) {
                    mOpenCvCameraView.disableView();
                }
            }
        });


    }

    /**
     * Unlike disableView, this runs on the caller's thread.
     */
    public void enableView() {
        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.enableView();
        }
    }

    /**
     * Returning false leaves touches unconsumed so they reach other handlers.
     */
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };



    /**
     * Mats are allocated as height rows by width columns; the 3x3 cross kernel later thickens
     * Canny edges so marker outlines close into single contours.
     */
    public void onCameraViewStarted(int width, int height) {
        new Mat(height, width, CvType.CV_8UC4);
        mRgba = new Mat(height, width, CvType.CV_8UC4);
        mGray = new Mat(height, width, CvType.CV_8UC1);
        mCany = new Mat  (height,width, CvType.CV_8UC1);
        mTreshold = new Mat  (height,width, CvType.CV_8UC1);
        kernelDilate = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(3,3));
    }

    /**
     * perspective is null until the first frame with four markers, hence the check.
     */
    public void onCameraViewStopped() {
        mRgba.release();
        mGray.release();
        mCany.release();
        mTreshold.release();
        kernelDilate.release();
        if (perspective != null)
            perspective.release();
    }

    /**
     * Applies the colour and size fields to a square view finder with an offset of -100.
     */
    protected IViewFinder createViewFinderView(Context context) {
        IViewFinder viewFinder = new ViewFinderView(context);
        viewFinder.setBorderColor(mBorderColor);
        viewFinder.setLaserColor(mLaserColor);
        viewFinder.setLaserEnabled(mIsLaserEnabled);
        viewFinder.setBorderStrokeWidth(mBorderWidth);
        viewFinder.setBorderLineLength(mBorderLength);
        viewFinder.setMaskColor(mMaskColor);
        ViewFinderView vfvParameter =  viewFinder instanceof ViewFinderView ? ((ViewFinderView)viewFinder) : null;
        vfvParameter.setSquareViewFinder(true);
        vfvParameter.setViewFinderOffset(-100);
        return viewFinder;
    }

    /**
     * Runs once per camera frame and returns the mat to display; markers and the start corner are
     * drawn onto the colour frame as it is analysed.
     */
    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        try {

            // Both mats come from the current frame, so the returned colour image is always the
            // latest frame.
            mGray = inputFrame.gray();
            mRgba = inputFrame.rgba();
            if (!canProcess)
                return getView();
            int i;


            if (qrResult != null && !qrResult.isEmpty())
            {
                getFrameNumber();
            }

            // A 7x7 box blur smooths sensor noise before thresholding.
            Imgproc.blur(mGray, mGray, new Size(new Point(7, 7)));



            // Gaussian adaptive threshold with a 115-pixel block and constant 11: a pixel becomes
            // 255 only if it is brighter than its local weighted mean minus 11, so ink and markers
            // become 0 and paper 255.
            Imgproc.adaptiveThreshold(mGray, mTreshold, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 115, 11);
            

            // Edges are taken from the binary image rather than the gray one, then dilated to join
            // broken outlines.
            Imgproc.Canny(mTreshold, mCany, CANNY_TRESHOLD1, CANNY_TRESHOLD2, 3, false);
            Imgproc.dilate(mCany, mCany, kernelDilate);
            
            contours = new ArrayList<MatOfPoint>();
            Mat hierarchy = new Mat();
            // RETR_EXTERNAL keeps only outermost contours, so shapes nested inside a marker do not
            // add candidates.
            Imgproc.findContours(mCany, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

            // Removes contours whose area is outside 300 to 1500 pixels; the index only advances
            // when nothing was removed. An area of 250 is dropped, 800 kept.
            for (i= 0; i< contours.size(); ) {
                double area = Imgproc.contourArea(contours.get(i));
                if (area < 300 || area > 1500)
                    contours.remove(i);
                else
                    i++;
            }

            // Kontürleri boyutlarına göre sıralayın
            Collections.sort(contours, (lhs, rhs) -> Double.compare(lhs.size().area(), rhs.size().area()));

            // Counts square markers accepted so far in this frame; processing ends when the fourth
            // is found, so pointsArray never needs more than four slots.
            int foundIndex = 0;
            Point[] pointsArray = new Point[4];
            for (i = 0; i < contours.size(); i++) {
                Mat countour = contours.get(i);
                MatOfPoint _countour = new MatOfPoint(countour);
                MatOfPoint2f countour2f;
                MatOfPoint2f approx2f;
                countour2f = new MatOfPoint2f(_countour.toArray());
                approx2f = new MatOfPoint2f();

                // Polygon tolerance is 4% of the perimeter, so a contour with perimeter 120 is
                // simplified with an epsilon of 4.8 pixels.
                Imgproc.approxPolyDP(countour2f, approx2f, Imgproc.arcLength(countour2f, true) * 0.04, true);
                int vtc = approx2f.toArray().length;
                Rect r = Imgproc.boundingRect(approx2f);
                // Width over height of the bounding box; a 30 by 32 box gives 0.9375.
                float aspectRatio = r.width / (float) r.height;
                MatOfPoint contour2 = new MatOfPoint(contours.get(i).toArray());
                double area2 = Imgproc.contourArea(contour2);
                double rectArea = r.area();
                // Contour area over bounding box area: an upright filled square gives about 1,
                // while a square rotated 45 degrees gives about 0.5 and is rejected.
                double compactness = area2 / rectArea;

                // A marker needs exactly four vertices and both ratios within 15% of 1.
                if (vtc == 4 && (aspectRatio >= 0.85 && aspectRatio <= 1.15) && (compactness >= 0.85 && compactness <= 1.15)) {
                    // Square-shaped contour

                    Imgproc.rectangle(mRgba, r, new Scalar(0, 255, 0, 255));
                    Point[] vertices = approx2f.toArray();
                    double centerX = 0;
                    double centerY = 0;
                    for (int j = 0; j < 4; j++) {
                        centerX += vertices[j].x;
                        centerY += vertices[j].y;
                    }
                    // The marker centre is the mean of its four approximated vertices.
                    Point centerPoint = new Point(centerX / 4, centerY / 4);
                    pointsArray[foundIndex] = centerPoint;
                    foundIndex++;

                    // The four markers used are the first four squares in ascending contour size
                    // order.
                    if (foundIndex == 4) {
                        MatOfPoint2f pointsMat = new MatOfPoint2f(pointsArray);
                        Point[] pp = orderPointsClockwise(pointsMat);

                        // Exactly one marker must be white in the threshold image; it marks the start corner
                        int indexGSP = -1;
                        for (int j = 0; j < 4; j++) {

                            // Samples the threshold image at each marker centre; exactly one must
                            // be white. A second white one ends the frame at once, and none breaks
                            // out of the loop so the frame is returned unread.
                            if (mTreshold.get((int)pp[j].y, (int)pp[j].x)[0] == 255) {
                                Imgproc.circle(mRgba, pp[j], 10, new Scalar(255, 0, 0, 255), -1);
                                if (indexGSP != -1)
                                    return getView();
                                indexGSP = j;
                            }

                        }
                        if (indexGSP == -1)
                            break;

                        // Rotates the order so the white marker comes first; with indexGSP 2 the
                        // new order is old 2, 3, 0, 1.
                        Point[] cv2 = pp.clone();
                        for (int j = 0; j < 4; j++)
                            pp[j] = cv2[(j + indexGSP) % 4];

                        Imgproc.circle(mRgba, pp[0], 10, new Scalar(255, 0, 0, 255), -1);

                        // pp[0] maps to the far corner (scrWidth, scrHeight). For the 20-question
                        // form that is (209, 132), from 18*11+11 and 11*11+11.
                        targetL = new ArrayList<>();
                        targetL.add(new Point(form.scrWidth, form.scrHeight));
                        targetL.add(new Point(form.scrWidth, 0));
                        targetL.add(new Point(0, 0));
                        targetL.add(new Point(0,  form.scrHeight));
                        Mat destination = Converters.vector_Point2f_to_Mat(targetL);
                        Mat p2 = Imgproc.getPerspectiveTransform(new MatOfPoint2f(pp), destination);
                        perspective = new Mat();
                        // The threshold image is warped, not the colour one, so each cell can be
                        // read as 0 or 255.
                        Imgproc.warpPerspective(mTreshold, perspective, p2, new Size(form.scrWidth, form.scrHeight));

                        int rowCount = form.rowCount;
                        int columnCount = form.columnCount;
                        int [][] readResult = new int[rowCount][columnCount];
                        for (int rw = 0; rw < form.rowCount; rw++){
                            for (int cl = 0;cl < form.columnCount; cl++){

                                // Sample offset is a quarter cell by integer division: 11/4 gives
                                // 2, 21/4 gives 5.
                                int pareSize = form.cellSize/4;

                                // Cell centres start one cell in, so with cellSize 11 column 0 is
                                // read at x 11 and column 17 at x 198, inside the 209-wide image.
                                int x = form.cellSize * (cl+1); // sütun
                                int y = form.cellSize * (rw +1); // satır

                                int counter = 0;
                                if (perspective.get(y, x)[0] == 0)
                                    counter ++;//Center
                                else
                                    counter --;

                                if (perspective.get(y-pareSize, x)[0] == 0)
                                    counter ++;//Top center
                                else
                                    counter --;

                                if (perspective.get(y, x + pareSize)[0] == 0)
                                    counter ++;// right center
                                else
                                    counter --;

                                if (perspective.get(y + pareSize, x)[0] == 0)
                                    counter ++;// bottom center
                                else
                                    counter --;

                                if (perspective.get(y, x - pareSize)[0] == 0)
                                    counter ++;//Left center
                                else
                                    counter --;
                                // Each of the five samples adds 1 if dark and subtracts 1 if
                                // light, so a cell counts as marked only when at least four are
                                // dark: 4 dark gives 3, 3 dark gives 1.
                                readResult[rw][cl] = counter > 1 ? 1 : 0;
                            }
                        }
                        // Field ids 1, 2 and 3 come from the form layouts and are looked up below.
                        Map<Integer, List<Integer>> stringListMap = calculateFieldResultMap(form, readResult);
                        StringBuilder studentNumber = new StringBuilder();
                        ArrayList<String> column1 = new ArrayList<>();
                        ArrayList<String> column2 = new ArrayList<>();
                        ArrayList<Integer> answerIdList = new ArrayList<>();
                        OptikResult optikResult = new OptikResult();
                        // Collection forEach needs API 24, so below that the result fields stay
                        // null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Field 1 becomes the digit string; fields 2 and 3 become letter
                            // lists, and their raw ids go into answerIdList in column order.
                            stringListMap.get(1).forEach(p -> {studentNumber.append(OptikResult.optionNumberMap.get(p));});
                            stringListMap.get(2).forEach(p -> {column1.add(OptikResult.optionMap.get(p));answerIdList.add(p);});
                            stringListMap.get(3).forEach(p -> {column2.add(OptikResult.optionMap.get(p));answerIdList.add(p);});

                            optikResult.studentNumber = studentNumber.toString();
                            optikResult.column1 = column1;
                            optikResult.column2 = column2;
                            optikResult.answerIdList = answerIdList;
                        }


                        // Must run before the flag is tested, since it sets verilerinTekrarliligi
                        // for this read.
                        verilerinKontrolu(optikResult);
                        if(verilerinTekrarliligi)
                        {
                            // For teachers a clean result is sent while scanning continues; an X,
                            // meaning a digit column with several marks, stops processing, shows
                            // an error and closes the activity.
                            if (isTeacher)
                            {
                                if (!optikResult.studentNumber.contains("X"))
                                {
                                    opticFormCameraActionListener.result(optikResult);
                                }
                                else{
                                    canProcess = false;
                                    String message = "Öğrenci numarasında aynı sütunda birden fazla işaretleme olamaz.";

                                    ToastManager.show(message, ToastType.ERROR);
                                    opticFormCameraActionListener.closeActivity();



                                }
                            }
                            else
                            {
                                // Non-teachers stop processing after the first confirmed result.
                                canProcess = false;
                                opticFormCameraActionListener.result(optikResult);

                            }
                        }

                        // Any frame that got this far returns here, whether or not the read was
                        // confirmed.
                        return getView();
                    }
                }





            }
        }catch (Exception ex)
        {
            // A frame that cannot be processed is shown unchanged
        }
        return getView();

    }

    /**
     * Lists are compared with equals, so order matters. Reads A, A, A confirm on the third and
     * clear the history, so the next confirmation needs three fresh matching reads; A, B, A never
     * confirms.
     */
    private void verilerinKontrolu(OptikResult optikResult) {
        ArrayList<Integer> generate;
        generate = optikResult.answerIdList;
        verilerinTekrarliligi = false;
        if (generate.equals(previousAnswerIds) && previousAnswerIds.equals(answerIdsBeforePrevious)){
            verilerinTekrarliligi = true;
            previousAnswerIds = new ArrayList<>();
            answerIdsBeforePrevious = new ArrayList<>();
        }else{
            answerIdsBeforePrevious = previousAnswerIds;
            previousAnswerIds = generate;
        }


    }

    /**
     * Wraps to 0 after 49: 49 becomes 50, then 50 % 50 gives 0.
     */
    private int getFrameNumber() {
        frameCounter++;
        frameCounter = frameCounter % 50;
        return frameCounter;
    }


    /**
     * Returns the latest colour frame with any markers drawn on it.
     */
    private  Mat getView()
    {
        return mRgba;
    }
    /**
     * Sorting by x+y gives top-left first and bottom-right last; sorting by y-x gives top-right
     * first and bottom-left last. For (0,0), (10,0), (0,10), (10,10) this returns (10,0), (0,0),
     * (0,10), (10,10).
     */
    Point[] orderPointsClockwise(MatOfPoint2f screenCnt2f) {
        // Convert the MatOfPoint2f to a list of Points
        System.out.println(screenCnt2f.dump());
        List<Point> approxList = screenCnt2f.toList();

        // Sort points based on sum (lowest sum: top-left, highest sum: bottom-right)
        Collections.sort(approxList, new Comparator<Point>() {
            @Override
            public int compare(Point a, Point b) {
                return Double.compare(a.x + a.y, b.x + b.y);  // calculate sum of x and y
            }
        });

        // Lowest sum: top-left, Highest sum: bottom-right
        Point topLeft = approxList.get(0);
        Point bottomRight = approxList.get(3);

        // Sort points based on difference (lowest difference: top-right, highest difference: bottom-left)
        Collections.sort(approxList, new Comparator<Point>() {
            @Override
            public int compare(Point a, Point b) {
                return Double.compare(a.y - a.x, b.y - b.x);  // calculate difference of y and x
            }
        });

        // Now sorted based on difference: first element is top-right, last is bottom-left

        Point topRight = approxList.get(0);
        Point bottomLeft = approxList.get(3);
        // The order is top-right, top-left, bottom-left, bottom-right, which the rotation and
        // targetL corner order in onCameraFrame rely on.
        Point[] sortedPoints = new Point[] { topRight, topLeft, bottomLeft, bottomRight };

        // Convert the array back to a MatOfPoint2f
        MatOfPoint2f sortedMat = new MatOfPoint2f(sortedPoints);
        return sortedPoints;
    }

    /**
     * Same field positions as the 20-question layout but with cellSize 15, student field 1 laid
     * out horizontally from row 5.
     */
    private Form createExampleFrom()
    {
        Form form = new Form(15, 15, 18);
        List<FormField> fieldList = new ArrayList<>();
        fieldList.add(new FormField(1, 5, 0, 10, 6, FormField.Aspect.HORIZONTAL));
        fieldList.add(new FormField(2, 5, 7, 5, 10, FormField.Aspect.HORIZONTAL));
        fieldList.add(new FormField(3, 5, 13, 5, 10, FormField.Aspect.HORIZONTAL));
        form.fieldList = fieldList;
        return form;
    }
    /**
     * Field 1 is vertical: 6 digit columns at grid columns 0 to 5, each with 10 options in rows 1
     * to 10. Fields 2 and 3 are 10 horizontal rows with 5 options from columns 7 and 13.
     */
    private Form createFromFor20()
    {
        Form form = new Form(11, 11, 18);
        List<FormField> fieldList = new ArrayList<>();
        fieldList.add(new FormField(1, 1, 0, 10, 6, FormField.Aspect.VERTICAL));
        fieldList.add(new FormField(2, 1, 7, 5, 10, FormField.Aspect.HORIZONTAL));
        fieldList.add(new FormField(3, 1, 13, 5, 10, FormField.Aspect.HORIZONTAL));
        form.fieldList = fieldList;
        return form;
    }
    /**
     * Same as the 20-question layout but with 21 rows, 20 answer rows per column and cellSize 21,
     * giving a 399 by 462 warp.
     */
    private Form createFromFor40()
    {
        Form form = new Form(21, 21, 18);
        List<FormField> fieldList = new ArrayList<>();
        fieldList.add(new FormField(1, 1, 0, 10, 6, FormField.Aspect.VERTICAL));
        fieldList.add(new FormField(2, 1, 7, 5, 20, FormField.Aspect.HORIZONTAL));
        fieldList.add(new FormField(3, 1, 13, 5, 20, FormField.Aspect.HORIZONTAL));
        form.fieldList = fieldList;
        return form;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * For each field element, scans its options in the grid; the element's value is -1 if none is
     * marked, the option index if one is, or -2 as soon as a second mark is found.
     */
    private Map<Integer, List<Integer>> calculateFieldResultMap(Form form, int [][] result)
    {
        Map<Integer, List<Integer>> retVal = new HashMap<Integer, List<Integer>>();

        for (FormField formField:
                form.fieldList) {
            List<Integer> stringList = new ArrayList<>();
            for (int i = 0; i < formField.elementCount; i++) {
                int markedIndex = -1;
                for (int k = 0; k < formField.optionCount; k++) {

                    int r,c;
                    // HORIZONTAL lays an element along a row with options across columns; VERTICAL
                    // swaps them, so for field 1 each digit is a column.
                    if (formField.aspect == FormField.Aspect.HORIZONTAL) {
                        r = formField.startRow + i;
                        c = formField.startCloumn + k;
                    } else {
                        r = formField.startRow + k;
                        c = formField.startCloumn + i;
                    }
                    // The field must fit inside the result grid, or this index throws and the
                    // frame falls to the catch in onCameraFrame.
                    if (result[r][c] == 1) {
                        if (markedIndex != -1)
                        {
                            markedIndex = -2;
                            break;
                        }
                        markedIndex = k;
                    }
                }
                stringList.add(markedIndex);
            }
            retVal.put(formField.id, stringList);
        }
        return retVal;
    }
    public static String qrKodOku(Mat src) {
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Describes one block of the grid by its starting cell, options per element and element count;
     * values are grid cells, not pixels.
     */
    public static class FormField implements Serializable
    {
        public int id;
        public int startRow;
        public int startCloumn;
        public int optionCount;
        public int elementCount;
        public Aspect aspect;
        public int [] elementResult;
        public FormField(int id, int startRow, int startCloumn, int optionCount, int elementCount, Aspect aspect)
        {
            this.id = id;
            this.startRow = startRow;
            this.startCloumn = startCloumn;
            this.optionCount = optionCount;
            this.elementCount = elementCount;
            this.aspect = aspect;
            elementResult = new int [elementCount];
        }
        public enum Aspect
        {
            HORIZONTAL,
            VERTICAL
        }
    }
    /**
     * cellSize is pixels per grid cell in the warped image; one extra cell leaves a full-cell
     * margin around the sampled centres, which lie from cellSize to count*cellSize.
     */
    public class Form
    {
        private final int cellSize;
        private final int rowCount;
        private final int columnCount;
        private final int scrWidth;
        private final int scrHeight;
        private List<FormField> fieldList;

        public Form(int cellSize, int rowCount, int columnCount)
        {
            this.cellSize = cellSize;
            this.rowCount = rowCount;
            this.columnCount = columnCount;
            scrWidth = (columnCount) * cellSize + cellSize;
            scrHeight = (rowCount) * cellSize + cellSize;

        }
    }


    /**
     * Parcelable so a confirmed read can be passed between components; answerIdList keeps the raw
     * ids behind column1 and column2.
     */
    public static class OptikResult implements Parcelable {
        public String studentNumber;
        public ArrayList<String> column1;
        public ArrayList<String> column2;
        public ArrayList<Integer> answerIdList;
        public String getStudentNumber()
        {
            return prepareStudentNumber(studentNumber);

        }

        /**
         * Recursively strips trailing dots: "123.." becomes "123" and "." becomes "", while an
         * inner dot as in "1.2" is kept.
         */
        private String prepareStudentNumber(String stdNo) {
            if (stdNo.equals("."))
                return "";
            if (stdNo.length() == 0)
                return stdNo;
            int startIndex = stdNo.length() - 1;
            int finishIndex = stdNo.length();
            if (stdNo.substring(startIndex, finishIndex).equals("."))
            {
                return  prepareStudentNumber(stdNo.substring(0, stdNo.length()-1));
            }
            return stdNo;
        }

        /**
         * -2 (several marks) and -1 (no mark) match the values from calculateFieldResultMap; 0 to
         * 4 map to A to E.
         */
        static Map<Integer, String> optionMap = new HashMap<Integer, String>() {
            {
                put(-2, "X");
                put(-1, ".");
                put(0, "A");
                put(1, "B");
                put(2, "C");
                put(3, "D");
                put(4, "E");
            }
        };

        static Map<Integer, String> bookTypeMap = new HashMap<Integer, String>() {
            {
                put(-2, "X");
                put(-1, ".");
                put(0, "A");
                put(1, "B");
            }
        };


        /**
         * The tenth option, index 9, maps to "0", so digits run 1 to 9 then 0 down each column.
         */
        static Map<Integer, String> optionNumberMap = new HashMap<Integer, String>() {
            {
                put(-2, "X");
                put(-1, ".");
                put(0, "1");
                put(1, "2");
                put(2, "3");
                put(3, "4");
                put(4, "5");
                put(5, "6");
                put(6, "7");
                put(7, "8");
                put(8, "9");
                put(9, "0");
            }
        };
        public OptikResult() {

        }

        /**
         * Fields are read in exactly the order writeToParcel writes them.
         */
        protected OptikResult(Parcel in) {
            column1 = in.createStringArrayList();
            column2 =  in.createStringArrayList();
            answerIdList =  (ArrayList<Integer>) in.readSerializable();
            studentNumber =  in.readString();
        }

        public static final Creator<OptikResult> CREATOR = new Creator<OptikResult>() {
            @Override
            public OptikResult createFromParcel(Parcel in) {
                return new OptikResult(in);
            }

            @Override
            public OptikResult[] newArray(int size) {
                return new OptikResult[size];
            }
        };

        /**
         * column1 then column2, the same order as answerIdList.
         */
        public ArrayList<String> getAllQuestion()
        {
            ArrayList<String> allQuestion = new ArrayList<>();
            allQuestion.addAll(column1);
            allQuestion.addAll(column2);
            return allQuestion;

        }


        /**
         * Any value other than A to E, including "X" and ".", gives an empty string.
         */
        public String getAnswerValue(String question)
        {
            switch (question)
            {
                case "A" : return "0";
                case "B" : return "1";
                case "C" : return "2";
                case "D" : return "3";
                case "E" : return "4";
                default: return "";
            }

        }
        /**
         * Any value other than A to E gives -1, so "X" also maps to -1 rather than -2.
         */
        public Integer getAnswerIdValue(String question)
        {
            switch (question)
            {
                case "A" : return 0;
                case "B" : return 1;
                case "C" : return 2;
                case "D" : return 3;
                case "E" : return 4;
                default: return -1;
            }

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must stay in step with the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(column1);
            dest.writeStringList(column2);
            dest.writeSerializable( answerIdList);
            dest.writeString(studentNumber);
        }
    }

    /**
     * result(OptikResult) receives each confirmed read, closeActivity is called on the teacher
     * multi-mark error, and onLoadOpenCv is called once the camera is enabled.
     */
    public  interface OpticFormCameraAction {
       public  void result (OptikResult resultMap);
       public  void result (String result);
       public void closeActivity();
        public void onLoadOpenCv();
    }

}
