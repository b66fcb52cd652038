package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Stand-in for the Cast framework's expanded controller screen (see
 * {@link com.google.android.gms.cast.framework.CastContext}): it shows the stream that the
 * session's receiver holds, and closes when no session is connected, as the library's screen does.
 */
public class ExpandedControllerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastSession session = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
        MediaInfo mediaInfo = session == null || !session.isConnected() ? null : session.getRemoteMediaClient().getMediaInfo();
        if (mediaInfo == null) {
            finish();
            return;
        }
        TextView contentId = new TextView(this);
        contentId.setText(mediaInfo.getContentId());
        setContentView(contentId);
    }
}
