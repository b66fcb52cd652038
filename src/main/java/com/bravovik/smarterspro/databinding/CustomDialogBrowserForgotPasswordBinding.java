/*
 * Binds the custom_dialog_browser_forgot_password layout. Its root is a ConstraintLayout whose
 * required children are the btn_ok and container_info LinearLayouts and the container_top and
 * tv_ok TextViews, the same ids and types that CustomBrowserNotSupportedTvBinding binds. The
 * inflate overloads build the tree and call bind, which resolves the children in order and then
 * calls the private constructor, which sets each final field once.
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

public final class CustomDialogBrowserForgotPasswordBinding {

    @NonNull
    public final LinearLayout btnOk;

    @NonNull
    public final LinearLayout containerInfo;

    @NonNull
    public final TextView containerTop;

    /**
     * Exposed through getRoot; it holds the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public static CustomDialogBrowserForgotPasswordBinding bind(@NonNull View view) {
        // Each lookup overwrites id first, so the message thrown below carries the first absent
        // id; e.g. with only tv_ok missing, three lookups succeed and the message ends with
        // tv_ok's resource name.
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
                        // The cast of view to ConstraintLayout is reached only after the four
                        // lookups succeed, so a root of another class fails here with
                        // ClassCastException.
                        return new CustomDialogBrowserForgotPasswordBinding((ConstraintLayout) view, linearLayout, linearLayout2, textView, textView2);
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException(StringDecryptor.decrypt("ScKit-9708a1e6ee7aa7f8a7cd0afcbf905704ae55ab3f3a4d9e3070a824ad04c22177", "ScKit-247440c2fd1dcdb2").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomDialogBrowserForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CustomDialogBrowserForgotPasswordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.btnOk = linearLayout;
        this.containerInfo = linearLayout2;
        this.containerTop = textView;
        this.tvOk = textView2;
    }

    @NonNull
    public static CustomDialogBrowserForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given so the inflater can build layout parameters for it, but attaching is
        // left to addView below, which requires a non-null viewGroup whenever attachToParent is
        // true.
        View viewInflate = layoutInflater.inflate(R.layout.custom_dialog_browser_forgot_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
