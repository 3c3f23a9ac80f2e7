package com.fensavel.medicalwaste.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.os.Build

/**
 * Sets up the shared foreground-dispatch members for the given activity, so that tags found while
 * it is in front come back to it through onNewIntent.
 */
class NfcUtils(activity: Activity) {

    init {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        // The system fills the tag extras into this intent, so it must be mutable from API 31 on.
        mPendingIntent = PendingIntent.getActivity(
            activity, 0,
            Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        mIntentFilter = arrayOf(
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply { addDataType("*/*") },
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        )
        mTechList = arrayOf(arrayOf(Ndef::class.java.name), arrayOf(NfcA::class.java.name))
    }

    companion object {
        var mNfcAdapter: NfcAdapter? = null
        var mPendingIntent: PendingIntent? = null
        var mIntentFilter: Array<IntentFilter>? = null
        var mTechList: Array<Array<String>>? = null

        fun isSupportNfc(context: Context): Boolean {
            return NfcAdapter.getDefaultAdapter(context) != null
        }

        /**
         * The tag's id as upper-case hex, two digits a byte, or "" when the intent carries no tag.
         */
        fun readNFCId(intent: Intent): String {
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return ""
            return tag.id.joinToString("") { String.format("%02X", it) }
        }

        /**
         * The NDEF messages of the intent, or null when it carries none.
         */
        fun getNdefMsg(intent: Intent): Array<NdefMessage>? {
            val rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES) ?: return null
            return Array(rawMsgs.size) { rawMsgs[it] as NdefMessage }
        }
    }
}
