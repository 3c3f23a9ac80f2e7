/*
 * Shows the hospitals from UserInfo.hospitalInfo in a RecyclerView and reports the choice to a
 * HospitalCallback. A row tap goes through chooseHospital, which stores that hospital's collection
 * people in UserInfo.peopleInfo before calling back with true. The back button calls back with
 * false. setCallback must run before any click or chooseHospital call, because hosCallback is
 * lateinit. The fragment owns the data list and the adapter reads that same list, so refilling it
 * and notifying is enough to update the rows.
 */
package com.fensavel.medicalwaste.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.fensavel.medicalwaste.common.ActivityReqCode
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.databinding.FragmentChooseBinding
import com.fensavel.medicalwaste.ui.activity.ScanActivity
import com.fensavel.medicalwaste.ui.adapter.HospitalPeopleAdapter

import org.json.JSONObject

class HospitalFragment : Fragment(){
    private lateinit var bindingHospital: FragmentChooseBinding
    private lateinit var hosCallback:HospitalCallback
    private lateinit var adapter:HospitalPeopleAdapter
    private val data = ArrayList<JSONObject>()
    interface HospitalCallback{
        fun hospitalCallback(chooseHospital:Boolean,position: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHospital = FragmentChooseBinding.inflate(layoutInflater)
        return bindingHospital.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingHospital.tvTitle.text="医院选择"
        bindingHospital.btnScan.text="扫一扫医院二维码或者直接选择医院"
        // context!! throws if the fragment is not attached. Mode 1 is passed to the shared
        // adapter.
        adapter = HospitalPeopleAdapter(context!!,data,1)
        bindingHospital.rcvChoose.layoutManager = LinearLayoutManager(context)
        bindingHospital.rcvChoose.setOnItemClickListener {
            view, i -> chooseHospital(i)
        }
        bindingHospital.rcvChoose.adapter = adapter
        bindingHospital.btnTurnBack.setOnClickListener {
            // A position of -1 marks that no hospital was picked.
            hosCallback.hospitalCallback(false,-1)
        }
        bindingHospital.btnScan.setOnClickListener {
            // Started from the activity, so the result with request code HOSPITAL reaches the
            // activity's onActivityResult, not this fragment's.
            activity?.startActivityForResult(Intent(context, ScanActivity::class.java), ActivityReqCode.HOSPITAL)
        }
        // This runs after the adapter is assigned, because setDataAndNotify notifies it.
        initData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData(){
        setDataAndNotify()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setDataAndNotify(){
        // Clearing before the refill keeps repeated calls from duplicating rows.
        data.clear()
        for (i in 0  until  UserInfo.hospitalInfo.length()){
            data.add(UserInfo.hospitalInfo.getJSONObject(i))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Picks hospital i, as a tap on its row does; a scanned hospital id comes here too.
     */
    fun chooseHospital(i: Int) {
        // The row index is offset by two into baseInfo, so row 0 reads baseInfo element 2's
        // "collectionPeople" array.
        UserInfo.peopleInfo = UserInfo.baseInfo.getJSONObject(i + 2).getJSONArray("collectionPeople")
        hosCallback.hospitalCallback(true,i)
    }

    fun setCallback(callback:HospitalCallback){
        this.hosCallback = callback
    }
}
