/*
 * Displays a list of AdapterData rows in which at most one row is expanded to show its detail and
 * delete buttons. The expanded row is tracked by opened, where -1 means none. Tapping a row's info
 * area runs DriverViewHolder.onClick, which toggles that row and refreshes only the rows affected.
 * selectIndex does the same toggle from outside but redraws the whole list. Taps on either button
 * go to the one registered callback with the position and the tapped view, so the receiver tells
 * detail from delete by the view.
 */
package com.fensavel.medicalwaste.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.bean.AdapterData

import java.util.ArrayList

class DriverAdapter(var context: Context, var list: ArrayList<AdapterData>) :
    RecyclerView.Adapter<DriverAdapter.DriverViewHolder>() {
    /**
     * Adapter position of the expanded row; -1 when every row is collapsed.
     */
    private var opened = -1
    /**
     * Optional; while it is null, button taps are ignored.
     */
    private var callback: DriverAdapterCallback? = null

    fun setCallback(callback: DriverAdapterCallback) {
        this.callback = callback
    }

    interface DriverAdapterCallback {
        fun onItemClick(position: Int, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_driver_main, parent, false)
        return DriverViewHolder(view)
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        holder.bindView(position, list)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Toggles like a row tap. With opened=2, selectIndex(2) collapses all rows and selectIndex(5)
     * expands row 5 instead.
     */
    fun selectIndex(position: Int) {
        opened = if (opened == position) {
            -1
        } else {
            position
        }
        notifyDataSetChanged()
    }

    inner class DriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val infoLayout: ConstraintLayout =
            itemView.findViewById(R.id.layout_list_driver_info)
        private val hospital: TextView = itemView.findViewById(R.id.tv_list_driver_main_hospital)
        private val type: TextView = itemView.findViewById(R.id.tv_list_driver_main_type)
        private val time: TextView = itemView.findViewById(R.id.tv_list_driver_main_time)
        private val weight: TextView = itemView.findViewById(R.id.tv_list_driver_main_weight)
        private val opLayout: ConstraintLayout = itemView.findViewById(R.id.layout_list_driver_main)
        private val btnDetail: Button = itemView.findViewById(R.id.btn_list_item_driver_detail)
        private val btnDelete: Button = itemView.findViewById(R.id.btn_list_item_driver_delete)

        /**
         * Listeners are attached once per holder. adapterPosition is read at click time, so a
         * recycled holder reports its current row.
         */
        init {
            infoLayout.setOnClickListener(this)
            btnDetail.setOnClickListener {
                if (callback != null)
                    callback?.onItemClick(adapterPosition, it)
            }
            btnDelete.setOnClickListener {
                if (callback != null)
                    callback?.onItemClick(adapterPosition, it)
            }
        }

        fun bindView(pos: Int, list: ArrayList<AdapterData>) {
            try {
                // Visibility is set on every bind because holders are reused for other rows.
                if (pos == opened) {
                    opLayout.visibility = View.VISIBLE
                } else {
                    opLayout.visibility = View.GONE
                }
                // Colors are reset on every bind for the same reason.
                hospital.setTextColor(Color.BLACK)
                type.setTextColor(Color.BLACK)
                time.setTextColor(Color.BLACK)
                weight.setTextColor(Color.BLACK)
                // Types 0 to 2 share one layout and type 3 has its own. Other values match no
                // branch and leave the texts unchanged.
                when (list[pos].type) {
                    0, 1, 2 -> {
                        hospital.text = "医院：${list[pos].departName}"
                        type.visibility = View.VISIBLE
                        type.text = "类型：${list[pos].typeName}"
                        time.text = "时间：${list[pos].inputCarTime}"
                        weight.text = "重量：${list[pos].weight}KG"
                    }

                    3 -> {
                        hospital.text = "医院：${list[pos].departName}"
                        type.visibility = View.GONE
                        // Status 1, 2 and 3 each get their own label. Every other value, 0
                        // included, falls to the else label.
                        type.text = "状态：${
                            when (list[pos].status) {
                                1 -> {
                                    "已装车"
                                }
                                2 -> {
                                    "已卸车"
                                }
                                3 -> {
                                    "已销毁"
                                }
                                else -> {
                                    "未装车"
                                }
                            }
                        }"
                        time.text = "数量：${list[pos].inputCarTime}"
                        weight.text = "重量：${list[pos].weight}KG"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * With opened=1, a tap on row 4 sets opened=4 and refreshes rows 1 and 4. A tap on row 4
         * again sets opened=-1 and refreshes row 4 only.
         */
        override fun onClick(v: View?) {
            if (opened == adapterPosition) {
                opened = -1
                notifyItemChanged(adapterPosition)
            } else {
                val lastOpened = opened
                opened = adapterPosition
                notifyItemChanged(lastOpened)
                notifyItemChanged(opened)
            }
        }
    }
}
