/*
 * Wraps the activity_setting layout: a root LinearLayout holding a device-number field, two sets
 * of domain, IP and port text fields, radio buttons and radio groups, a back image and three text
 * views. inflate creates the tree and passes its root to bind. bind looks up every required child
 * by id in a fixed order and builds the binding only when all are found. The first absent id ends
 * the lookup and is reported in a NullPointerException. All fields are final and assigned once, so
 * each binding keeps pointing at the views of a single inflated tree.
 */
package com.fensavel.medicalwaste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.medicalwaste.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, this is non-null once bind has returned, because bind throws instead of
   * passing a missing view on.
   */
  @NonNull
  public final EditText edtSettingDeviceNum;

  /**
   * First set of connection inputs: domain, IP and port fields. The second set below has the same
   * shape.
   */
  @NonNull
  public final EditText edtSettingFirstInputDomain;

  @NonNull
  public final EditText edtSettingFirstInputIp;

  @NonNull
  public final EditText edtSettingFirstInputPort;

  /**
   * Second set of domain, IP and port inputs, looked up in the same order as the first set.
   */
  @NonNull
  public final EditText edtSettingSecondInputDomain;

  @NonNull
  public final EditText edtSettingSecondInputIp;

  @NonNull
  public final EditText edtSettingSecondInputPort;

  @NonNull
  public final ImageView ivFactorySettingBack;

  /**
   * The radio buttons are held apart from the RadioGroup fields below. bind checks only that each
   * button id is present, not how the buttons are nested.
   */
  @NonNull
  public final RadioButton rbBarCode;

  @NonNull
  public final RadioButton rbFirstDataDomain;

  @NonNull
  public final RadioButton rbFirstDataIp;

  @NonNull
  public final RadioButton rbPhoneOne;

  @NonNull
  public final RadioButton rbPhoneTwo;

  @NonNull
  public final RadioButton rbQrCode;

  @NonNull
  public final RadioButton rbSecondDataDomain;

  @NonNull
  public final RadioButton rbSecondDataIp;

  /**
   * The binding stores views only, so any current selection lives in these groups and is read from
   * them when it is needed.
   */
  @NonNull
  public final RadioGroup rgBarcode;

  @NonNull
  public final RadioGroup rgFirstData;

  @NonNull
  public final RadioGroup rgPhoneType;

  @NonNull
  public final RadioGroup rgSecondData;

  /**
   * Three text views, the last children bind looks up.
   */
  @NonNull
  public final TextView tvSettingClearData;

  @NonNull
  public final TextView tvSettingGetCardNumber;

  @NonNull
  public final TextView tvSettingSave;

  /**
   * Takes the root and the 23 children in field order. Being private, it is reached only through
   * bind, which has already confirmed that none is null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSettingDeviceNum, @NonNull EditText edtSettingFirstInputDomain,
      @NonNull EditText edtSettingFirstInputIp, @NonNull EditText edtSettingFirstInputPort,
      @NonNull EditText edtSettingSecondInputDomain, @NonNull EditText edtSettingSecondInputIp,
      @NonNull EditText edtSettingSecondInputPort, @NonNull ImageView ivFactorySettingBack,
      @NonNull RadioButton rbBarCode, @NonNull RadioButton rbFirstDataDomain,
      @NonNull RadioButton rbFirstDataIp, @NonNull RadioButton rbPhoneOne,
      @NonNull RadioButton rbPhoneTwo, @NonNull RadioButton rbQrCode,
      @NonNull RadioButton rbSecondDataDomain, @NonNull RadioButton rbSecondDataIp,
      @NonNull RadioGroup rgBarcode, @NonNull RadioGroup rgFirstData,
      @NonNull RadioGroup rgPhoneType, @NonNull RadioGroup rgSecondData,
      @NonNull TextView tvSettingClearData, @NonNull TextView tvSettingGetCardNumber,
      @NonNull TextView tvSettingSave) {
    this.rootView = rootView;
    this.edtSettingDeviceNum = edtSettingDeviceNum;
    this.edtSettingFirstInputDomain = edtSettingFirstInputDomain;
    this.edtSettingFirstInputIp = edtSettingFirstInputIp;
    this.edtSettingFirstInputPort = edtSettingFirstInputPort;
    this.edtSettingSecondInputDomain = edtSettingSecondInputDomain;
    this.edtSettingSecondInputIp = edtSettingSecondInputIp;
    this.edtSettingSecondInputPort = edtSettingSecondInputPort;
    this.ivFactorySettingBack = ivFactorySettingBack;
    this.rbBarCode = rbBarCode;
    this.rbFirstDataDomain = rbFirstDataDomain;
    this.rbFirstDataIp = rbFirstDataIp;
    this.rbPhoneOne = rbPhoneOne;
    this.rbPhoneTwo = rbPhoneTwo;
    this.rbQrCode = rbQrCode;
    this.rbSecondDataDomain = rbSecondDataDomain;
    this.rbSecondDataIp = rbSecondDataIp;
    this.rgBarcode = rgBarcode;
    this.rgFirstData = rgFirstData;
    this.rgPhoneType = rgPhoneType;
    this.rgSecondData = rgSecondData;
    this.tvSettingClearData = tvSettingClearData;
    this.tvSettingGetCardNumber = tvSettingGetCardNumber;
    this.tvSettingSave = tvSettingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach, so the caller receives a root that is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root that bind expects. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    // id is updated before each lookup so that, after a break, it holds exactly the id that
    // failed. For example, if the first six inputs resolve but edt_setting_second_input_port is
    // absent, the seventh lookup breaks and the message names that id.
    missingId: {
      // Lookups follow field order: the seven text inputs, the back image, the eight radio
      // buttons, the four radio groups, then the three text views.
      id = R.id.edt_setting_device_num;
      EditText edtSettingDeviceNum = rootView.findViewById(id);
      if (edtSettingDeviceNum == null) {
        break missingId;
      }

      id = R.id.edt_setting_first_input_domain;
      EditText edtSettingFirstInputDomain = rootView.findViewById(id);
      if (edtSettingFirstInputDomain == null) {
        break missingId;
      }

      id = R.id.edt_setting_first_input_ip;
      EditText edtSettingFirstInputIp = rootView.findViewById(id);
      if (edtSettingFirstInputIp == null) {
        break missingId;
      }

      id = R.id.edt_setting_first_input_port;
      EditText edtSettingFirstInputPort = rootView.findViewById(id);
      if (edtSettingFirstInputPort == null) {
        break missingId;
      }

      id = R.id.edt_setting_second_input_domain;
      EditText edtSettingSecondInputDomain = rootView.findViewById(id);
      if (edtSettingSecondInputDomain == null) {
        break missingId;
      }

      id = R.id.edt_setting_second_input_ip;
      EditText edtSettingSecondInputIp = rootView.findViewById(id);
      if (edtSettingSecondInputIp == null) {
        break missingId;
      }

      id = R.id.edt_setting_second_input_port;
      EditText edtSettingSecondInputPort = rootView.findViewById(id);
      if (edtSettingSecondInputPort == null) {
        break missingId;
      }

      id = R.id.iv_factory_setting_back;
      ImageView ivFactorySettingBack = rootView.findViewById(id);
      if (ivFactorySettingBack == null) {
        break missingId;
      }

      // Radio buttons are checked in alphabetical order of their fields, before any radio group is
      // looked up.
      id = R.id.rb_bar_code;
      RadioButton rbBarCode = rootView.findViewById(id);
      if (rbBarCode == null) {
        break missingId;
      }

      id = R.id.rb_first_data_domain;
      RadioButton rbFirstDataDomain = rootView.findViewById(id);
      if (rbFirstDataDomain == null) {
        break missingId;
      }

      id = R.id.rb_first_data_ip;
      RadioButton rbFirstDataIp = rootView.findViewById(id);
      if (rbFirstDataIp == null) {
        break missingId;
      }

      id = R.id.rb_phone_one;
      RadioButton rbPhoneOne = rootView.findViewById(id);
      if (rbPhoneOne == null) {
        break missingId;
      }

      id = R.id.rb_phone_two;
      RadioButton rbPhoneTwo = rootView.findViewById(id);
      if (rbPhoneTwo == null) {
        break missingId;
      }

      id = R.id.rb_qr_code;
      RadioButton rbQrCode = rootView.findViewById(id);
      if (rbQrCode == null) {
        break missingId;
      }

      id = R.id.rb_second_data_domain;
      RadioButton rbSecondDataDomain = rootView.findViewById(id);
      if (rbSecondDataDomain == null) {
        break missingId;
      }

      id = R.id.rb_second_data_ip;
      RadioButton rbSecondDataIp = rootView.findViewById(id);
      if (rbSecondDataIp == null) {
        break missingId;
      }

      // Radio groups are required too, so a layout lacking one fails here even if every button was
      // found.
      id = R.id.rg_barcode;
      RadioGroup rgBarcode = rootView.findViewById(id);
      if (rgBarcode == null) {
        break missingId;
      }

      id = R.id.rg_first_data;
      RadioGroup rgFirstData = rootView.findViewById(id);
      if (rgFirstData == null) {
        break missingId;
      }

      id = R.id.rg_phone_type;
      RadioGroup rgPhoneType = rootView.findViewById(id);
      if (rgPhoneType == null) {
        break missingId;
      }

      id = R.id.rg_second_data;
      RadioGroup rgSecondData = rootView.findViewById(id);
      if (rgSecondData == null) {
        break missingId;
      }

      // The text views come last, so a missing one is reported only after all 20 earlier views
      // have resolved.
      id = R.id.tv_setting_clear_data;
      TextView tvSettingClearData = rootView.findViewById(id);
      if (tvSettingClearData == null) {
        break missingId;
      }

      id = R.id.tv_setting_get_card_number;
      TextView tvSettingGetCardNumber = rootView.findViewById(id);
      if (tvSettingGetCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_setting_save;
      TextView tvSettingSave = rootView.findViewById(id);
      if (tvSettingSave == null) {
        break missingId;
      }

      // All 23 lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new ActivitySettingBinding((LinearLayout) rootView, edtSettingDeviceNum,
          edtSettingFirstInputDomain, edtSettingFirstInputIp, edtSettingFirstInputPort,
          edtSettingSecondInputDomain, edtSettingSecondInputIp, edtSettingSecondInputPort,
          ivFactorySettingBack, rbBarCode, rbFirstDataDomain, rbFirstDataIp, rbPhoneOne, rbPhoneTwo,
          rbQrCode, rbSecondDataDomain, rbSecondDataIp, rgBarcode, rgFirstData, rgPhoneType,
          rgSecondData, tvSettingClearData, tvSettingGetCardNumber, tvSettingSave);
    }
    // Reached only by a break. getResourceName turns the failing id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
