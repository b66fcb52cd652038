/*
 * Binds the custom_dialog_layout_devices_list layout. Its ConstraintLayout root must contain seven
 * children: three LinearLayouts (btn_activate, btn_close, container_btn), the container_top
 * TextView, the rv_devices RecyclerView, and two more TextViews (tv_activate and tv_close). bind
 * looks up these children in that order, and the first one absent ends the search with an
 * exception naming it. When all seven are found, they go with the root to the private constructor,
 * which sets each final field exactly once. Both inflate overloads end by calling bind on the
 * newly inflated tree.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class CustomDialogLayoutDevicesListBinding {

    @NonNull
    public final LinearLayout btnActivate;

    @NonNull
    public final LinearLayout btnClose;

    @NonNull
    public final LinearLayout containerBtn;

    @NonNull
    public final TextView containerTop;

    @NonNull
    public final RecyclerView rvDevices;

    /**
     * Private; getRoot returns it, and it is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvActivate;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public static CustomDialogLayoutDevicesListBinding bind(@NonNull View view) {
        // id is updated before each of the seven lookups; if, say, rv_devices is missing, the
        // first four lookups succeed, id holds R.id.rv_devices at the throw, and tv_activate and
        // tv_close are never looked up.
        int id = R.id.btn_activate;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.btn_close;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.container_btn;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout3 != null) {
                    id = R.id.container_top;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.rv_devices;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.tv_activate;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tv_close;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    // The root is cast only after every child is found, so a root
                                    // that is not a ConstraintLayout fails here with
                                    // ClassCastException rather than the NullPointerException
                                    // below.
                                    return new CustomDialogLayoutDevicesListBinding((ConstraintLayout) view, linearLayout, linearLayout2, linearLayout3, textView, recyclerView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException(StringDecryptor.decrypt("ScKit-2ec0d1974c098df33f7ea9f1cc7cb9794158e850de5b02ae9fcbc36a43a1ea48", "ScKit-0bbf5a2ee108b279").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomDialogLayoutDevicesListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is supplied, so no parent layout parameters are generated for the root, and
        // the returned view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CustomDialogLayoutDevicesListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.btnActivate = linearLayout;
        this.btnClose = linearLayout2;
        this.containerBtn = linearLayout3;
        this.containerTop = textView;
        this.rvDevices = recyclerView;
        this.tvActivate = textView2;
        this.tvClose = textView3;
    }

    @NonNull
    public static CustomDialogLayoutDevicesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching lets the inflater choose layout parameters
        // for that parent; addView then attaches the view, so viewGroup must be non-null whenever
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.custom_dialog_layout_devices_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
