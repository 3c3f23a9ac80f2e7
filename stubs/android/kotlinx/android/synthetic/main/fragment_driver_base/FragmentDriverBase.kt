// Stands in for the Kotlin Android Extensions accessors of layout fragment_driver_base (the plugin
// is not used here): the view rcv_driver_base of a fragment's inflated layout.
package kotlinx.android.synthetic.main.fragment_driver_base

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.fensavel.medicalwaste.R

val Fragment.rcv_driver_base: RecyclerView
    get() = view!!.findViewById(R.id.rcv_driver_base)
