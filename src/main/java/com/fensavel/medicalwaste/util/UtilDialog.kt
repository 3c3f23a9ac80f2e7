package com.fensavel.medicalwaste.util

import androidx.appcompat.app.AlertDialog

object UtilDialog {

    /**
     * Shows the dialog with the navigation bar kept hidden and its window sized width x height
     * (pixels or a LayoutParams constant such as WRAP_CONTENT).
     */
    fun showDialogFullScreen(dialog: AlertDialog, width: Int, height: Int, cancelable: Boolean) {
        showDialogFullScreenNoActionSize(dialog, cancelable)
        // Set after show, so the dialog's own window setup does not override it.
        dialog.window?.setLayout(width, height)
    }

    /**
     * Shows the dialog with the navigation bar kept hidden, leaving its window at its own size.
     */
    fun showDialogFullScreenNoActionSize(dialog: AlertDialog, cancelable: Boolean) {
        dialog.setCancelable(cancelable)
        dialog.show()
        hideNavigation(dialog)
    }
}
