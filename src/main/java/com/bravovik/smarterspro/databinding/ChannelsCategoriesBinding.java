/*
 * Binds the channels_categories layout, whose ConstraintLayout root has seven required children:
 * two TextViews, three Guidelines, a RecyclerView and a plain View. bind checks the children in a
 * fixed order and stops at the first one missing, and id tracks the current lookup so the thrown
 * message can name it. Only when all seven are present does it call the private constructor. The
 * constructor stores each reference once in a final field and passes the root as both rootView and
 * rootContainer.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class ChannelsCategoriesBinding {

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final RecyclerView mainRecyclerView;

    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Refers to the same object as rootContainer; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSeeAll;

    /**
     * Typed as plain View, so a view of any class with id v_bottom_shadow satisfies the lookup
     * without a cast.
     */
    @NonNull
    public final View vBottomShadow;

    @NonNull
    public static ChannelsCategoriesBinding bind(@NonNull View view) {
        // Lookups run category_name, guideline_end, guideline_start, guideline_top,
        // mainRecyclerView, tv_see_all, then v_bottom_shadow; if mainRecyclerView is absent, id
        // still holds R.id.mainRecyclerView at the throw and the two later ids are never checked.
        int id = R.id.category_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.guideline_end;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = R.id.guideline_start;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline2 != null) {
                    id = R.id.guideline_top;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline3 != null) {
                        id = R.id.mainRecyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            // The root cast sits between lookups, after the recycler view is
                            // found, so a root that is not a ConstraintLayout passes the first
                            // five checks and then fails here with ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            id = R.id.tv_see_all;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.v_bottom_shadow;
                                View bottomShadow = ViewBindings.findChildViewById(view, id);
                                if (bottomShadow != null) {
                                    // constraintLayout is passed twice, once for rootView and once
                                    // for rootContainer.
                                    return new ChannelsCategoriesBinding(constraintLayout, textView, guideline, guideline2, guideline3, recyclerView, constraintLayout, textView2, bottomShadow);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException(StringDecryptor.decrypt("ScKit-8cf262e5e9f3952e24a074d030660493003331094332d7bc7d32d3afa9cba7bf", "ScKit-dd8366a2f83e96a7").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ChannelsCategoriesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is supplied, so the inflater builds no parent layout parameters for the root,
        // and the view is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ChannelsCategoriesBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.categoryName = textView;
        this.guidelineEnd = guideline;
        this.guidelineStart = guideline2;
        this.guidelineTop = guideline3;
        this.mainRecyclerView = recyclerView;
        this.rootContainer = constraintLayout2;
        this.tvSeeAll = textView2;
        this.vBottomShadow = view;
    }

    @NonNull
    public static ChannelsCategoriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attach false gives the root layout parameters suited to
        // that parent; attaching is done by addView, which needs viewGroup to be non-null when
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.channels_categories, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
