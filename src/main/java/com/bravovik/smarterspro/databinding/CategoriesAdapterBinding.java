/*
 * Binds the categories_adapter layout, which has a ConstraintLayout root and one required child,
 * tv_categories_name. inflate builds the tree and calls bind. bind finds the text view and passes
 * the root twice, plus the text view, to the private constructor; it throws if the child is
 * absent.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class CategoriesAdapterBinding {

    @NonNull
    public final ConstraintLayout clCategoriesAdapter;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCategoriesName;

    @NonNull
    public static CategoriesAdapterBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before the child is searched for.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.tv_categories_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root is passed both as rootView and as clCategoriesAdapter, so getRoot() and
            // clCategoriesAdapter are the same object.
            return new CategoriesAdapterBinding(constraintLayout, constraintLayout, textView);
        }
        // id holds the view that could not be found
        throw new NullPointerException(StringDecryptor.decrypt("ScKit-2de3354832383f5e56e4eec1ab3652417b58e19d5f8b5e15d10e05394cb27bb3", "ScKit-bde111b61268b751").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CategoriesAdapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CategoriesAdapterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.clCategoriesAdapter = constraintLayout2;
        this.tvCategoriesName = textView;
    }

    @NonNull
    public static CategoriesAdapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only so the inflater can create matching layout parameters; addView is
        // called on it when attachToParent is true, so it must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.categories_adapter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
