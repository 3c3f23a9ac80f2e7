/*
 * A signature pad: touch gestures build a Path, which is stroked into an offscreen white RGB_565
 * bitmap, and that bitmap is both what appears on screen and what gets saved. The bitmap and its
 * canvas are first created in onMeasure, so onDraw and resetCanvas need a measure pass to have
 * run. saveImg returns an empty string until then.
 */
package com.fensavel.medicalwaste.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class SignView extends View {

    private Path path;//保存路径
    private Paint paint;

    /**
     * Backing bitmap that holds the white background plus the strokes, and is the image written by
     * saveImg.
     */
    private Bitmap mbitmap;
    private Canvas mcanvas;
    private int width;
    private int height;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mbitmap, 0, 0, null);
        // The path is stroked into the backing bitmap after that bitmap has been drawn to the
        // screen, so the newest segment shows up on the following draw.
        mcanvas.drawPath(path, paint);//将路径绘制在canvas上
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Each measure pass replaces the bitmap with a blank white one of the measured size.
        // Earlier strokes come back because the kept path is redrawn into it by onDraw.
        mbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mcanvas = new Canvas(mbitmap);
        mcanvas.drawColor(Color.WHITE); //设置背景

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // DOWN starts a new subpath so separate strokes are not joined, and MOVE extends it. Any
        // other action, such as UP, only triggers a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving its MOVE events.
        return true;
    }

    private void reset() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK);//设置画笔颜色
        paint.setAntiAlias(true);//无锯齿
        paint.setDither(true);//设置防抖动
        paint.setStyle(Paint.Style.STROKE);//设置样式
        paint.setStrokeJoin(Paint.Join.ROUND);//设置圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5);//设置粗细

    }


    public void resetCanvas() {
        // A fresh Path discards all previous strokes. The fresh Paint is the one switched to CLEAR
        // and back below.
        reset();

        //1.使用paint设置成清除模式 2.以该模式绘制canvas上
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR
        ));
        mcanvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC
        ));


        // The cleared bitmap is then replaced by a new white one of the last measured size,
        // leaving an empty pad.
        mbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mcanvas = new Canvas(mbitmap);

        mcanvas.drawColor(Color.WHITE); //设置背景

        invalidate();

    }

    /**
     * 保存图片
     */

    public String saveImg(String dir,String fileName) {

        try {

            if (mbitmap != null) {
                // The target is <external storage>/wsdf_driver/<dir>/<fileName>.png. This local
                // path hides the stroke field of the same name.
                String path = Environment.getExternalStorageDirectory()
                        + "/wsdf_driver/"+dir+"/";
                File saveFile = new File(path, fileName+".png");   //保存的图片名
                File parentFile = saveFile.getParentFile();


                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                saveFile.createNewFile();

                // Try-with-resources closes the stream even if compress throws. Any failure
                // returns an empty string, as a missing bitmap does.
                try (FileOutputStream saveImgOut = new FileOutputStream(saveFile)) {
                    // compress - 压缩的意思
                    mbitmap.compress(Bitmap.CompressFormat.PNG, 100, saveImgOut);
                }

                return saveFile.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }


}
