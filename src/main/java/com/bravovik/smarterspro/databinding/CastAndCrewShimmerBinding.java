/*
 * Holds typed references to the views of the cast_and_crew_shimmer layout. The inflate overloads
 * build the view tree from that layout and pass it to bind. bind looks up the four required
 * children by id in a fixed order and fails on the first one that is absent. When all four are
 * found, the private constructor stores them and the root in final fields that are never
 * reassigned, so getRoot returns the same view that bind received.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class CastAndCrewShimmerBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivPlaylistIcon;

    /**
     * Kept private and exposed only through getRoot; it holds the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rlOuter;

    @NonNull
    public final TextView tvCastName;

    @NonNull
    public static CastAndCrewShimmerBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that it names the missing view on failure; e.g.
        // if cardView is found but iv_playlist_icon is not, the exception text ends with the
        // resource name of iv_playlist_icon.
        int id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.iv_playlist_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.rl_outer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R.id.tv_cast_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type fails here with ClassCastException instead of the
                        // NullPointerException below.
                        return new CastAndCrewShimmerBinding((ConstraintLayout) view, cardView, imageView, constraintLayout, textView);
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException(StringDecryptor.decrypt("ScKit-1a38a2a0a43d7f3b809d3dbf04b692559e95ab7afb19317312f15f3c89b7b32c", "ScKit-7bc4ce6f11644629").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CastAndCrewShimmerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CastAndCrewShimmerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.cardView = cardView;
        this.ivPlaylistIcon = imageView;
        this.rlOuter = constraintLayout2;
        this.tvCastName = textView;
    }

    @NonNull
    public static CastAndCrewShimmerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given with attach false so the inflater can build matching layout
        // parameters; attaching is done separately by addView, so viewGroup must be non-null when
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.cast_and_crew_shimmer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
