/*
 * A bare View subclass with no drawing or behaviour of its own.
 */
package com.fensavel.medicalwaste.ui.custom

import android.content.Context
import android.view.View

class PainterSignView( context: Context?) : View(context)
