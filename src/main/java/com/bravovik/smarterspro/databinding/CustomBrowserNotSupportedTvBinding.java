/*
 * Binds the custom_browser_not_supported_tv layout, which has a ConstraintLayout root with two
 * LinearLayout children, btn_ok and container_info, and two TextView children, container_top and
 * tv_ok. inflate creates the tree and hands it to bind. bind requires all four children and passes
 * them with the root to the private constructor; otherwise it throws an exception that names the
 * first missing id.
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

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class CustomBrowserNotSupportedTvBinding {

    @NonNull
    public final LinearLayout btnOk;

    @NonNull
    public final LinearLayout containerInfo;

    @NonNull
    public final TextView containerTop;

    /**
     * Private; reached only through getRoot, which returns the view originally passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public static CustomBrowserNotSupportedTvBinding bind(@NonNull View view) {
        // Lookups run btn_ok, container_info, container_top, tv_ok; if container_info is absent,
        // id stays R.id.container_info and the two later lookups are skipped.
        int id = R.id.btn_ok;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.container_info;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.container_top;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_ok;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The root is cast only once every child is found, so a root of another
                        // type fails here with ClassCastException.
                        return new CustomBrowserNotSupportedTvBinding((ConstraintLayout) view, linearLayout, linearLayout2, textView, textView2);
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException(StringDecryptor.decrypt("ScKit-66a8b1828fddfbd94e0b6b3812caac0cd872c21f7235759f4d71fd8870bc79c3", "ScKit-366d01e0d72c0d25").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomBrowserNotSupportedTvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CustomBrowserNotSupportedTvBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.btnOk = linearLayout;
        this.containerInfo = linearLayout2;
        this.containerTop = textView;
        this.tvOk = textView2;
    }

    @NonNull
    public static CustomBrowserNotSupportedTvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so viewGroup must be non-null
        // when attachToParent is true; when it is false, the view is returned without a parent.
        View viewInflate = layoutInflater.inflate(R.layout.custom_browser_not_supported_tv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
