/*
 * Full-screen playback of the video whose URI string arrives in the "videoFull" extra, with a
 * MediaController anchored to the VideoView. Playback starts once the player reports it is
 * prepared, and the activity finishes itself when the video completes.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import unnamed.ActivityHost;

public class MainVideoPlayer extends ActivityHost {
    public MediaController mediaController;
    public VideoView videoView;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The overlay action bar feature is requested before super.onCreate and setContentView,
        // since window features must be set before any content is added.
        getDelegate().requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_video_player);
        context = this;
        videoView = findViewById(R.id.play_video);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoFull")));
        mediaController = new MediaController(context);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        // Starting in onPrepared rather than right after setVideoURI waits until the media has
        // loaded.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                    }
                });
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
    }

}
