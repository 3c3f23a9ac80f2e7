/*
 * Draws up to four signal bars of rising height along the bottom edge. setNum sets how many bars
 * are filled. When fewer than four are filled, all four are first drawn as outlines and the filled
 * ones are painted over them. onMeasure caches the size that drawSignal uses for the bar tops.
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

class CustomSignalView: View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    private var width = 0F
    private var height = 0F
    private val barWidth = 6F
    /**
     * This defaults to 4, so a fresh view shows all bars filled and draws no outlines.
     */
    private var barNum = 4
    private val blackColor = Color.parseColor("#333333")


    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeWidth = 1F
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
        width =  MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            drawSignal(canvas)
        }
    }

    /**
     * 绘制信号
     */
    private fun drawSignal(canvas: Canvas){
        if (barNum < 4){
            for (i in 1..4){
                // Bar i spans x from 12(i-1) to 12i-6 and rises 5+5i from the bottom. For example,
                // bar 1 covers x 0 to 6 and is 10 tall, while bar 4 covers x 36 to 42 and is 25
                // tall.
                val rect = RectF(barWidth * 2 * (i-1), height - (5 + i * 5), 2 * i * barWidth - barWidth,height)
                // One Paint serves both passes, so its style must be reset before each drawing.
                paint.style = Paint.Style.STROKE
                canvas.drawRoundRect(rect,3F,3F,paint)
            }
        }
        for (i in 1..barNum){
            val rect = RectF(barWidth * 2 * (i-1), height - (5 + i * 5), 2 * i * barWidth - barWidth,height)
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rect,3F,3F,paint)
        }
    }

    /**
     * Numbers outside 1..4 are ignored and keep the previous count, but a redraw is still
     * requested.
     */
    fun setNum(num: Int){
        if (num in 1..4){
            barNum = num
        }
        invalidate()
    }

}
