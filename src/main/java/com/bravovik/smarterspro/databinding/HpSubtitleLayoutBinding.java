/*
 * Holds typed references to the views of the hp_subtitle_layout resource. Its root is a
 * NestedScrollView containing audio, video and subtitle radio groups, their empty-track labels and
 * the subtitle font-size views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child id in a fixed order and only then calls the private constructor. If a required child is
 * absent, bind throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class HpSubtitleLayoutBinding {
  /**
   * Returned by getRoot; bind also stores this same object in rlSubtitleLayout.
   */
  private final NestedScrollView rootView;

  public final RadioGroup audioRadioGroup;

  public final FrameLayout flSubFontSize;

  public final LinearLayout onDemand;

  public final LinearLayout onDemandVideo;

  /**
   * Not found by id: bind assigns the root view itself here, so it always refers to the same view
   * as getRoot.
   */
  public final NestedScrollView rlSubtitleLayout;

  public final RadioGroup subtitleRadioGroup;

  public final TextView tvNoAudioTrack;

  public final TextView tvNoSubtitleTrack;

  public final TextView tvNoVideoTrack;

  public final TextView tvSubFontSize;

  public final TextView tvSubtitleFontSize;

  public final RadioGroup videoRadioGroup;

  private HpSubtitleLayoutBinding(NestedScrollView rootView,
      RadioGroup audioRadioGroup, FrameLayout flSubFontSize,
      LinearLayout onDemand, LinearLayout onDemandVideo,
      NestedScrollView rlSubtitleLayout, RadioGroup subtitleRadioGroup,
      TextView tvNoAudioTrack, TextView tvNoSubtitleTrack,
      TextView tvNoVideoTrack, TextView tvSubFontSize,
      TextView tvSubtitleFontSize, RadioGroup videoRadioGroup) {
    this.rootView = rootView;
    this.audioRadioGroup = audioRadioGroup;
    this.flSubFontSize = flSubFontSize;
    this.onDemand = onDemand;
    this.onDemandVideo = onDemandVideo;
    this.rlSubtitleLayout = rlSubtitleLayout;
    this.subtitleRadioGroup = subtitleRadioGroup;
    this.tvNoAudioTrack = tvNoAudioTrack;
    this.tvNoSubtitleTrack = tvNoSubtitleTrack;
    this.tvNoVideoTrack = tvNoVideoTrack;
    this.tvSubFontSize = tvSubFontSize;
    this.tvSubtitleFontSize = tvSubtitleFontSize;
    this.videoRadioGroup = videoRadioGroup;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static HpSubtitleLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static HpSubtitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root rather than the
    // parent; attaching happens next, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hp_subtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HpSubtitleLayoutBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by resource name.
    int id;
    // Each null check breaks to the throw after this labelled block; the only normal exit is the
    // return inside it.
    missingId: {
      id = R.id.audio_radio_group;
      RadioGroup audioRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (audioRadioGroup == null) {
        break missingId;
      }

      id = R.id.fl_sub_font_size;
      FrameLayout flSubFontSize = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSubFontSize == null) {
        break missingId;
      }

      id = R.id.on_demand;
      LinearLayout onDemand = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (onDemand == null) {
        break missingId;
      }

      id = R.id.on_demand_video;
      LinearLayout onDemandVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (onDemandVideo == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a NestedScrollView throws
      // ClassCastException here, after the first four children were found.
      NestedScrollView rlSubtitleLayout = (NestedScrollView) rootView;

      id = R.id.subtitle_radio_group;
      RadioGroup subtitleRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (subtitleRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_no_audio_track;
      TextView tvNoAudioTrack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioTrack == null) {
        break missingId;
      }

      id = R.id.tv_no_subtitle_track;
      TextView tvNoSubtitleTrack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubtitleTrack == null) {
        break missingId;
      }

      id = R.id.tv_no_video_track;
      TextView tvNoVideoTrack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideoTrack == null) {
        break missingId;
      }

      id = R.id.tv_sub_font_size;
      TextView tvSubFontSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubFontSize == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_font_size;
      TextView tvSubtitleFontSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleFontSize == null) {
        break missingId;
      }

      id = R.id.video_radio_group;
      RadioGroup videoRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (videoRadioGroup == null) {
        break missingId;
      }

      // All twelve public fields are non-null at this point.
      return new HpSubtitleLayoutBinding((NestedScrollView) rootView, audioRadioGroup, flSubFontSize,
          onDemand, onDemandVideo, rlSubtitleLayout, subtitleRadioGroup, tvNoAudioTrack,
          tvNoSubtitleTrack, tvNoVideoTrack, tvSubFontSize, tvSubtitleFontSize, videoRadioGroup);
    }
    // id still holds the lookup that failed; for instance, if only video_radio_group is absent,
    // every earlier check passes, id is R.id.video_radio_group, and its full resource name is
    // appended to the StringDecryptor.decrypt message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-a09b1e17c4b94dc41cd312478d32abc5cbf57c6332535639170f7d440a3573d4", "ScKit-af59b646814201f5").concat(missingId));
  }
}
