/*
 * Draws a battery icon: a stroked rounded outline, a small filled tip on the right, and a filled
 * bar whose length follows a 0 to 100 power level. onMeasure caches the measured size in width and
 * height, which onDraw reads through drawFrame and then drawPower. setPower stores the level and
 * invalidates, so the next onDraw redraws the bar from the new value.
 */
package com.fensavel.medicalwaste.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomBatteryView :View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    private val framePadding: Float =1F
    private var power = 0
    private var width = 0F
    private var height = 0F
    private val blackColor = Color.parseColor("#000000")

    private val framePaint: Paint =  Paint().apply {
        isAntiAlias = true
        strokeWidth = 2.5F
        style = Paint.Style.STROKE
        color = blackColor
    }
    private val fillPaint: Paint =  Paint().apply {
        isAntiAlias = true
        strokeWidth = 2.5F
        style = Paint.Style.FILL
        color = blackColor
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {

    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are cached whatever the measure mode is, and every rectangle in the draw
        // helpers is computed from these two values.
        width =  MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            drawFrame(canvas)
            drawPower(canvas)
        }
    }

    /**
     * 绘制外框
     */
    private fun drawFrame(canvas: Canvas){
        // Example: width 100 and height 40 give an outline from (1,1) to (96,39) and a tip from x
        // 96 to 102, y 13.3 to 26.7.
        val frameRect = RectF(framePadding,framePadding,width - framePadding * 4, height - framePadding)
        val headRect = RectF(width - framePadding * 4, height/3, width + framePadding * 2, height/3*2)
        // The outline uses the stroke paint and the tip uses the fill paint, both black.
        canvas.drawRoundRect(frameRect,4F,4F,framePaint)
        canvas.drawRoundRect(headRect,1F,1F,fillPaint)
    }

    /**
     * 绘制电量
     */
    private fun drawPower(canvas: Canvas){
        // Example: power 50 gives ratio 0.5, so with width 100 the bar's right edge is (100 - 8) *
        // 0.5 = 46.
        val ratio = power / 100F
        val powerRect = RectF(framePadding + 4, framePadding + 4,(width - framePadding * 8)  * ratio, height - framePadding * 5)
        canvas.drawRect(powerRect,fillPaint)
    }

    /**
     * Only negative numbers are rejected and leave the old level. A redraw is requested either
     * way.
     */
    fun setPower(num: Int){
        if (num >= 0){
            power = num
        }
        invalidate()
    }
}
