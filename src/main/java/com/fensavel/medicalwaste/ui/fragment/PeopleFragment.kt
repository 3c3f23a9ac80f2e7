/*
 * Shows the people listed in UserInfo.peopleInfo and reports which one was picked to a callback
 * that the host supplies. The rows are copied into the list when the view is created. They are
 * copied again whenever a sticky AdapterEvent with refresh set arrives through EventBus, which
 * this fragment listens to from onCreate until onDestroy. A row tap reports its position, the back
 * button reports -1, and the scan button starts ScanActivity from the host activity. setCallback
 * has to run before any of these, since pepCallback is lateinit.
 */
package com.fensavel.medicalwaste.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensavel.medicalwaste.bean.AdapterEvent
import com.fensavel.medicalwaste.common.ActivityReqCode
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.databinding.FragmentChooseBinding
import com.fensavel.medicalwaste.ui.activity.ScanActivity
import com.fensavel.medicalwaste.ui.adapter.HospitalPeopleAdapter
import com.yanzhenjie.recyclerview.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PeopleFragment : Fragment() {
    private lateinit var bindingPeople: FragmentChooseBinding
    /**
     * Set only through setCallback. A tap, back press or choosePerson before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pepCallback: PeopleCallback

    interface PeopleCallback {
        fun peopleCallback(position: Int)
    }

    /**
     * Refilled in place by setDataAndNotify, and this same list object is the one passed to the
     * adapter.
     */
    private var data = ArrayList<JSONObject>()
    private lateinit var adapter: HospitalPeopleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if a subscriber registers twice, so the check guards against a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater and no parent, so the root is not attached
        // here.
        bindingPeople = FragmentChooseBinding.inflate(layoutInflater)
        return bindingPeople.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingPeople.tvTitle.text = "交接人选择"
        bindingPeople.btnScan.text = "扫一扫人员二维码或者直接选择人员"
        // The adapter must exist before initData runs, because setDataAndNotify calls
        // notifyDataSetChanged on it.
        adapter = HospitalPeopleAdapter(context!!, data, 2)
        bindingPeople.rcvChoose.layoutManager = LinearLayoutManager(context)
        bindingPeople.rcvChoose.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, adapterPosition: Int) {
                // The adapter position goes out unchanged as the person index.
                pepCallback.peopleCallback(adapterPosition)
            }
        })
        bindingPeople.rcvChoose.adapter = adapter
        bindingPeople.btnTurnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // -1 stands for going back without choosing anyone.
                pepCallback.peopleCallback(-1)
            }
        })
        bindingPeople.btnScan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Started from the activity with request code PEOPLE, so the scan result reaches
                // the activity's onActivityResult, not this fragment.
                activity?.startActivityForResult(
                    Intent(context, ScanActivity::class.java),
                    ActivityReqCode.PEOPLE
                )
            }
        })
        initData()
    }

    private fun initData() {
        setDataAndNotify()
    }

    private fun setDataAndNotify() {
        // The list is cleared and then all peopleInfo entries are copied in order, so row i
        // matches peopleInfo[i]. With three entries, the rows are 0..2 and a tap on the last row
        // reports 2.
        data.clear()
        for (i in 0 until UserInfo.peopleInfo.length()) {
            data.add(UserInfo.peopleInfo.getJSONObject(i))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Sticky, so the last posted AdapterEvent is delivered on registration. MAIN keeps adapter
     * updates on the UI thread. Only refresh == true reloads; before the view exists there is no
     * adapter yet, and onViewCreated loads the rows itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceivedMessage(event: AdapterEvent) {
        if (event.refresh && ::adapter.isInitialized)
            setDataAndNotify()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the fragment stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Picks person i, as a tap on its row does; a scanned name comes here too.
     */
    fun choosePerson(i: Int) {
        pepCallback.peopleCallback(i)
    }

    /**
     * Must be called before the user can interact with the list or the buttons.
     */
    fun setCallback(callback: PeopleCallback) {
        this.pepCallback = callback
    }
}
