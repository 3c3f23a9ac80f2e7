/*
 * Shows one name per JSONObject in dataList. The tag given at construction picks which key is
 * read: 1 reads "departName" and 2 reads "realname". Any other tag writes nothing into the row.
 */
package com.fensavel.medicalwaste.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.medicalwaste.R

import java.util.ArrayList

import org.json.JSONObject

class HospitalPeopleAdapter(
    var context: Context,
    var dataList: ArrayList<JSONObject>,
    var tag: Int
) :
    RecyclerView.Adapter<HospitalPeopleAdapter.HospitalPeopleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HospitalPeopleViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_hospital_people, parent, false)
        return HospitalPeopleViewHolder(view)
    }

    override fun onBindViewHolder(holder: HospitalPeopleViewHolder, position: Int) {
        // A missing key makes getString throw. The exception is caught and logged, and the row
        // keeps whatever text its reused view already had.
        try {
            when (tag) {
                1 -> {
                    holder.mName.text = dataList[position].getString("departName")
                }
                2 -> {
                    holder.mName.text = dataList[position].getString("realname")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holds only the name TextView, which is looked up once when the holder is created.
     */
    class HospitalPeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mName: TextView

        init {
            mName = itemView.findViewById(R.id.tv_list_hospital_name)
        }
    }
}
