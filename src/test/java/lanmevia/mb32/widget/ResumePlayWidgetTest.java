package lanmevia.mb32.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.WidgetAction;

/** The home-screen widget: placed with nothing played it shows its hint; the player's song broadcast fills it in. */
@RunWith(RobolectricTestRunner.class)
public class ResumePlayWidgetTest {
    @Test
    public void thePlayersSongBroadcastShowsTheSongAndPlayOpensTheLauncherToResume() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = home.createWidget(ResumePlayWidget.class, R.layout.widget_resume_play);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = home.getViewFor(widgetId);
        assertEquals(app.getString(R.string.widget_hint_empty), ((TextView) widget.findViewById(R.id.tv_playlist_maintext)).getText().toString());

        // what the player service sends when a song starts (saveRecentlyPlayed), delivered as the system does
        new ResumePlayWidget().onReceive(app, new Intent(app, ResumePlayWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra("appWidgetIds", new int[]{widgetId}).putExtra("songName", "Night Drive")
                .putExtra("songThumbnail", "").putExtra("playlistName", "Road Trip"));
        shadowOf(Looper.getMainLooper()).idle();

        widget = home.getViewFor(widgetId);
        assertEquals("Night Drive", ((TextView) widget.findViewById(R.id.tv_playlist_maintext)).getText().toString());
        assertEquals("Road Trip", ((TextView) widget.findViewById(R.id.tv_playlist_subtext)).getText().toString());
        assertEquals(R.drawable.ic_widget_play, shadowOf(((ImageView) widget.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());
        assertTrue(widget.findViewById(R.id.btn_play).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MixerBox.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("widgetTrigger", false));
        assertEquals(WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal(), started.getIntExtra("widgetAction", -1));

        // while the song plays, the button shows the pause image (the player service's play-state broadcast)
        new ResumePlayWidget().onReceive(app, new Intent(app, ResumePlayWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra("appWidgetIds", new int[]{widgetId}).putExtra("isPlaying", true));
        shadowOf(Looper.getMainLooper()).idle();
        widget = home.getViewFor(widgetId);
        assertEquals(R.drawable.ic_widget_pause, shadowOf(((ImageView) widget.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());
    }
}
