/*
 * Binds the activity_parental_control layout, whose FrameLayout root holds a ScrollView, a back
 * image, two LinearLayouts and three groups of rows. Each group has four rows, and each row is a
 * ConstraintLayout plus one EditText and one plain View. The groups differ only in their id
 * suffixes: none, _new and _confirm. inflate builds the tree and calls bind, which looks up all 40
 * child views in field order. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;

public final class ActivityParentalControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView svParentalControl;

  @NonNull
  public final ImageView ivBack;

  /**
   * This LinearLayout is looked up separately from the rows. bind does not check that the rows sit
   * inside it, only that each id exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout containerPincode;

  /**
   * First row of the unsuffixed group. Its container, EditText and View all carry the digit 1 in
   * their ids, and the same pattern repeats for 2 to 4.
   */
  @NonNull
  public final ConstraintLayout clContainer1;

  /**
   * The EditText is exposed as-is. bind sets no input type, length limit or listener, so all of
   * that comes from the layout or from callers.
   */
  @NonNull
  public final EditText et1;

  /**
   * Plain View paired with et1. bind treats it like any other required view and gives it no
   * behaviour.
   */
  @NonNull
  public final View vField1;

  @NonNull
  public final ConstraintLayout clContainer2;

  @NonNull
  public final EditText et2;

  @NonNull
  public final View vField2;

  @NonNull
  public final ConstraintLayout clContainer3;

  @NonNull
  public final EditText et3;

  @NonNull
  public final View vField3;

  @NonNull
  public final ConstraintLayout clContainer4;

  @NonNull
  public final EditText et4;

  @NonNull
  public final View vField4;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout row containers, so the view with this id
   * must be a LinearLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContainerNewConfirmPincode;

  /**
   * Start of the New group. Its ids add the _new suffix, such as et1_new, and map to camel-case
   * fields such as et1New.
   */
  @NonNull
  public final ConstraintLayout clContainer1New;

  @NonNull
  public final EditText et1New;

  @NonNull
  public final View vField1New;

  @NonNull
  public final ConstraintLayout clContainer2New;

  @NonNull
  public final EditText et2New;

  @NonNull
  public final View vField2New;

  @NonNull
  public final ConstraintLayout clContainer3New;

  @NonNull
  public final EditText et3New;

  @NonNull
  public final View vField3New;

  @NonNull
  public final ConstraintLayout clContainer4New;

  @NonNull
  public final EditText et4New;

  @NonNull
  public final View vField4New;

  /**
   * Start of the Confirm group. Its ids use the _confirm suffix, such as et1_confirm, which
   * becomes the field et1Confirm.
   */
  @NonNull
  public final ConstraintLayout clContainer1Confirm;

  @NonNull
  public final EditText et1Confirm;

  @NonNull
  public final View vField1Confirm;

  @NonNull
  public final ConstraintLayout clContainer2Confirm;

  @NonNull
  public final EditText et2Confirm;

  @NonNull
  public final View vField2Confirm;

  @NonNull
  public final ConstraintLayout clContainer3Confirm;

  @NonNull
  public final EditText et3Confirm;

  @NonNull
  public final View vField3Confirm;

  @NonNull
  public final ConstraintLayout clContainer4Confirm;

  @NonNull
  public final EditText et4Confirm;

  @NonNull
  public final View vField4Confirm;

  /**
   * Takes the 40 views in the same order that bind passes them. Many arguments share a type, so
   * swapping two of the same type would still compile; the order here and in bind must stay in
   * step.
   */
  private ActivityParentalControlBinding(@NonNull FrameLayout rootView, @NonNull ScrollView svParentalControl, @NonNull ImageView ivBack, @NonNull LinearLayout containerPincode, @NonNull ConstraintLayout clContainer1, @NonNull EditText et1, @NonNull View vField1, @NonNull ConstraintLayout clContainer2, @NonNull EditText et2, @NonNull View vField2, @NonNull ConstraintLayout clContainer3, @NonNull EditText et3, @NonNull View vField3, @NonNull ConstraintLayout clContainer4, @NonNull EditText et4, @NonNull View vField4, @NonNull LinearLayout clContainerNewConfirmPincode, @NonNull ConstraintLayout clContainer1New, @NonNull EditText et1New, @NonNull View vField1New, @NonNull ConstraintLayout clContainer2New, @NonNull EditText et2New, @NonNull View vField2New, @NonNull ConstraintLayout clContainer3New, @NonNull EditText et3New, @NonNull View vField3New, @NonNull ConstraintLayout clContainer4New, @NonNull EditText et4New, @NonNull View vField4New, @NonNull ConstraintLayout clContainer1Confirm, @NonNull EditText et1Confirm, @NonNull View vField1Confirm, @NonNull ConstraintLayout clContainer2Confirm, @NonNull EditText et2Confirm, @NonNull View vField2Confirm, @NonNull ConstraintLayout clContainer3Confirm, @NonNull EditText et3Confirm, @NonNull View vField3Confirm, @NonNull ConstraintLayout clContainer4Confirm, @NonNull EditText et4Confirm, @NonNull View vField4Confirm) {
    this.rootView = rootView;
    this.svParentalControl = svParentalControl;
    this.ivBack = ivBack;
    this.containerPincode = containerPincode;
    this.clContainer1 = clContainer1;
    this.et1 = et1;
    this.vField1 = vField1;
    this.clContainer2 = clContainer2;
    this.et2 = et2;
    this.vField2 = vField2;
    this.clContainer3 = clContainer3;
    this.et3 = et3;
    this.vField3 = vField3;
    this.clContainer4 = clContainer4;
    this.et4 = et4;
    this.vField4 = vField4;
    this.clContainerNewConfirmPincode = clContainerNewConfirmPincode;
    this.clContainer1New = clContainer1New;
    this.et1New = et1New;
    this.vField1New = vField1New;
    this.clContainer2New = clContainer2New;
    this.et2New = et2New;
    this.vField2New = vField2New;
    this.clContainer3New = clContainer3New;
    this.et3New = et3New;
    this.vField3New = vField3New;
    this.clContainer4New = clContainer4New;
    this.et4New = et4New;
    this.vField4New = vField4New;
    this.clContainer1Confirm = clContainer1Confirm;
    this.et1Confirm = et1Confirm;
    this.vField1Confirm = vField1Confirm;
    this.clContainer2Confirm = clContainer2Confirm;
    this.et2Confirm = et2Confirm;
    this.vField2Confirm = vField2Confirm;
    this.clContainer3Confirm = clContainer3Confirm;
    this.et3Confirm = et3Confirm;
    this.vField3Confirm = vField3Confirm;
    this.clContainer4Confirm = clContainer4Confirm;
    this.et4Confirm = et4Confirm;
    this.vField4Confirm = vField4Confirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the view is attached by hand below, and only when asked.
    View root = inflater.inflate(R.layout.activity_parental_control, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParentalControlBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and the return inside is
    // reached only when all 40 lookups succeed.
    missingId: {
      // Lookups run in field order: the shared views first, then the unsuffixed, New and Confirm
      // groups.
      id = R.id.sv_parental_control;
      ScrollView svParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (svParentalControl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.container_pincode;
      LinearLayout containerPincode = ViewBindings.findChildViewById(rootView, id);
      if (containerPincode == null) {
        break missingId;
      }

      id = R.id.cl_container1;
      ConstraintLayout clContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer1 == null) {
        break missingId;
      }

      // Lookup is by id alone, so et1 should be unique under the root; if two views shared it,
      // only one of them would be returned.
      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.v_field1;
      View vField1 = ViewBindings.findChildViewById(rootView, id);
      if (vField1 == null) {
        break missingId;
      }

      id = R.id.cl_container2;
      ConstraintLayout clContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer2 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.v_field2;
      View vField2 = ViewBindings.findChildViewById(rootView, id);
      if (vField2 == null) {
        break missingId;
      }

      id = R.id.cl_container3;
      ConstraintLayout clContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer3 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.v_field3;
      View vField3 = ViewBindings.findChildViewById(rootView, id);
      if (vField3 == null) {
        break missingId;
      }

      id = R.id.cl_container4;
      ConstraintLayout clContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer4 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.v_field4;
      View vField4 = ViewBindings.findChildViewById(rootView, id);
      if (vField4 == null) {
        break missingId;
      }

      // This LinearLayout is checked between the unsuffixed and New groups. If both it and et1_new
      // were missing, only cl_container_new_confirm_pincode would be reported.
      id = R.id.cl_container_new_confirm_pincode;
      LinearLayout clContainerNewConfirmPincode = ViewBindings.findChildViewById(rootView, id);
      if (clContainerNewConfirmPincode == null) {
        break missingId;
      }

      // First lookup of the New group. Its twelve checks follow the same container, EditText, View
      // order as the first group.
      id = R.id.cl_container1_new;
      ConstraintLayout clContainer1New = ViewBindings.findChildViewById(rootView, id);
      if (clContainer1New == null) {
        break missingId;
      }

      id = R.id.et1_new;
      EditText et1New = ViewBindings.findChildViewById(rootView, id);
      if (et1New == null) {
        break missingId;
      }

      id = R.id.v_field1_new;
      View vField1New = ViewBindings.findChildViewById(rootView, id);
      if (vField1New == null) {
        break missingId;
      }

      id = R.id.cl_container2_new;
      ConstraintLayout clContainer2New = ViewBindings.findChildViewById(rootView, id);
      if (clContainer2New == null) {
        break missingId;
      }

      id = R.id.et2_new;
      EditText et2New = ViewBindings.findChildViewById(rootView, id);
      if (et2New == null) {
        break missingId;
      }

      id = R.id.v_field2_new;
      View vField2New = ViewBindings.findChildViewById(rootView, id);
      if (vField2New == null) {
        break missingId;
      }

      id = R.id.cl_container3_new;
      ConstraintLayout clContainer3New = ViewBindings.findChildViewById(rootView, id);
      if (clContainer3New == null) {
        break missingId;
      }

      id = R.id.et3_new;
      EditText et3New = ViewBindings.findChildViewById(rootView, id);
      if (et3New == null) {
        break missingId;
      }

      id = R.id.v_field3_new;
      View vField3New = ViewBindings.findChildViewById(rootView, id);
      if (vField3New == null) {
        break missingId;
      }

      id = R.id.cl_container4_new;
      ConstraintLayout clContainer4New = ViewBindings.findChildViewById(rootView, id);
      if (clContainer4New == null) {
        break missingId;
      }

      id = R.id.et4_new;
      EditText et4New = ViewBindings.findChildViewById(rootView, id);
      if (et4New == null) {
        break missingId;
      }

      id = R.id.v_field4_new;
      View vField4New = ViewBindings.findChildViewById(rootView, id);
      if (vField4New == null) {
        break missingId;
      }

      // First lookup of the Confirm group. It is the last group, so its views are checked only
      // after every earlier id was found.
      id = R.id.cl_container1_confirm;
      ConstraintLayout clContainer1Confirm = ViewBindings.findChildViewById(rootView, id);
      if (clContainer1Confirm == null) {
        break missingId;
      }

      id = R.id.et1_confirm;
      EditText et1Confirm = ViewBindings.findChildViewById(rootView, id);
      if (et1Confirm == null) {
        break missingId;
      }

      id = R.id.v_field1_confirm;
      View vField1Confirm = ViewBindings.findChildViewById(rootView, id);
      if (vField1Confirm == null) {
        break missingId;
      }

      id = R.id.cl_container2_confirm;
      ConstraintLayout clContainer2Confirm = ViewBindings.findChildViewById(rootView, id);
      if (clContainer2Confirm == null) {
        break missingId;
      }

      id = R.id.et2_confirm;
      EditText et2Confirm = ViewBindings.findChildViewById(rootView, id);
      if (et2Confirm == null) {
        break missingId;
      }

      id = R.id.v_field2_confirm;
      View vField2Confirm = ViewBindings.findChildViewById(rootView, id);
      if (vField2Confirm == null) {
        break missingId;
      }

      id = R.id.cl_container3_confirm;
      ConstraintLayout clContainer3Confirm = ViewBindings.findChildViewById(rootView, id);
      if (clContainer3Confirm == null) {
        break missingId;
      }

      id = R.id.et3_confirm;
      EditText et3Confirm = ViewBindings.findChildViewById(rootView, id);
      if (et3Confirm == null) {
        break missingId;
      }

      id = R.id.v_field3_confirm;
      View vField3Confirm = ViewBindings.findChildViewById(rootView, id);
      if (vField3Confirm == null) {
        break missingId;
      }

      id = R.id.cl_container4_confirm;
      ConstraintLayout clContainer4Confirm = ViewBindings.findChildViewById(rootView, id);
      if (clContainer4Confirm == null) {
        break missingId;
      }

      id = R.id.et4_confirm;
      EditText et4Confirm = ViewBindings.findChildViewById(rootView, id);
      if (et4Confirm == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.v_field4_confirm;
      View vField4Confirm = ViewBindings.findChildViewById(rootView, id);
      if (vField4Confirm == null) {
        break missingId;
      }

      // Arguments follow the field order exactly. The cast requires the layout's root to be a
      // FrameLayout, or it throws ClassCastException.
      return new ActivityParentalControlBinding((FrameLayout) rootView, svParentalControl, ivBack, containerPincode, clContainer1, et1, vField1, clContainer2, et2, vField2, clContainer3, et3, vField3, clContainer4, et4, vField4, clContainerNewConfirmPincode, clContainer1New, et1New, vField1New, clContainer2New, et2New, vField2New, clContainer3New, et3New, vField3New, clContainer4New, et4New, vField4New, clContainer1Confirm, et1Confirm, vField1Confirm, clContainer2Confirm, et2Confirm, vField2Confirm, clContainer3Confirm, et3Confirm, vField3Confirm, clContainer4Confirm, et4Confirm, vField4Confirm);
    }
    // Turns the id into its full resource name. For example, if et3_confirm is the first missing
    // view, the name is com.bravovik.smarterspro:id/et3_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a caller that
    // wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
