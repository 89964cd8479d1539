/*
 * Plays a video named by the intent extras "title" and "rawId" in a NiceVideoPlayer with a
 * TxVideoPlayerController and shows a banner. init sets up playback and starts it at once. A back
 * press first leaves full screen. onDestroy releases the player held by NiceVideoPlayerManager
 * before the base teardown.
 */
package widget.little.zujian.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only leaves full screen and the activity stays open. Otherwise
        // normal back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        setupPlayer();
    }

    private void setupPlayer() {

        String title = getIntent().getStringExtra("title");
        // rawId is handed to setUp as the video address with no headers; either extra is null if
        // the caller leaves it out.
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // The right-hand button carries a back icon and finishes the activity directly, skipping
        // the full-screen check in doOnBackPressed.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClicked);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);

        videoPlayer.start();
        showBanners(bannerView);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing through the manager before super.onDestroy stops whichever player it holds as
        // current.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }
}
