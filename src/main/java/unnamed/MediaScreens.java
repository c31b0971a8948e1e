/*
 * Builds three screens for one file path, all drawn through the same Composer and MainContent. The
 * player reads the saved mode, starts playback, then shows previous, next and a mode button that
 * cycles the mode and stores it. The image view decodes the bitmap in a load block and offers
 * back, share, details and delete. The database view runs a background read and shows a spinner,
 * an error panel or the list of names.
 */
package unnamed;

import android.graphics.BitmapFactory;

import biz.priradex.android.filemanager.R;
import biz.priradex.android.filemanager.playback.PlaybackService;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The player, the image viewer and the database view.
 */
public final class MediaScreens {
    /**
     * Cached once so the mode button can index the enum by ordinal without a fresh values() copy
     * on each tap.
     */
    private static final PlaybackMode[] MODES = PlaybackMode.values();

    /** Plays the file with its folder as the playlist; the mode is kept in the settings store. */
    public static void player(Composer c, MainContent nav, String path) {
        PlaybackController player = nav.container.player;
        SettingsStore settings = nav.container.settings;
        // Starts null and is only set inside the load block, so the controls stay hidden until the
        // saved mode is read and playback has started.
        MutableStateValue mode = Ui.state(c, null);
        // The block gets path as its key. It restores the stored mode into the controller before
        // play, so the controller already carries it when playback starts. An absent setting falls
        // back to OFF.
        Ui.load(c, path, () -> {
            String saved = settings.get(Keys.MODE);
            player.mode = saved != null ? PlaybackMode.valueOf(saved) : PlaybackMode.OFF;
            mode.setValue(player.mode);
            player.play(new File(path));
        });
        // The track the service reports wins over the opened path. With nothing playing, the
        // heading shows the opened file's name.
        Object playing = PlaybackService.nowPlaying.getValue();
        Ui.backBar(c, nav, 18, -1);
        Ui.heading(c, new File(playing != null ? (String) playing : path).getName());
        if (mode.getValue() == null) return;
        Ui.row(c, Ui.FILL_WIDTH, () -> {
            Ui.slot(c, 14, () -> {
                // Previous and next do nothing while no session is connected.
                if (player.session != null) player.session.previous();
            });
            Ui.slot(c, 15, () -> {
                if (player.session != null) player.session.next();
            });
            PlaybackMode current = (PlaybackMode) mode.getValue();
            Ui.button(c, current.name(), () -> {
                // Cycles in declaration order and wraps: OFF (0) becomes (0+1)%4 = 1, REPEAT_ONE,
                // and SHUFFLE (3) becomes 4%4 = 0, OFF.
                PlaybackMode next = MODES[(current.ordinal() + 1) % MODES.length];
                // The controller, the visible state and any live session all get the new mode, so
                // they stay in agreement.
                player.mode = next;
                mode.setValue(next);
                if (player.session != null) player.session.setMode(next);
                // The new mode goes to settings.edit through CoroutineWorker stage 20 on the IO
                // dispatcher, keeping the write off the main thread.
                BuildersKt.launch(c.effectScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, k) -> settings.edit(new CoroutineWorker(next, null, (byte) 20), (Continuation) k));
            });
        });
    }

    /** An image, with back, share, details and delete. */
    public static void image(Composer c, MainContent nav, String path) {
        // Wraps the path as a FileEntry, so share and the entry menu can act on it.
        FileEntry entry = new FileWrapper(new File(path));
        MutableStateValue bitmap = Ui.state(c, null);
        MutableStateValue panel = Ui.state(c, null);
        // BitmapFactory.decodeFile returns null when the file can't be decoded; the state then
        // stays null, and Images.show receives null.
        Ui.load(c, path, () -> bitmap.setValue(BitmapFactory.decodeFile(path)));
        Ui.row(c, Ui.FILL_WIDTH.then(new Modifier.Background(0xFF212121L << 32)), () -> {
            Ui.slot(c, 9, nav::back);
            Ui.slot(c, 10, () -> ShareProvider.share(nav.activity, entry, Ui.str(c, R.string.share_chooser)));
            Ui.slot(c, 11, () -> panel.setValue("details"));
            Ui.slot(c, 12, () -> {
                // Queues a non-permanent delete of this one path and leaves the screen at once,
                // without waiting for the request to finish.
                nav.container.getOperationHandler().enqueue(new DeleteRequest(Collections.singletonList(path), false));
                nav.back();
            });
        });
        // Setting panel to "details" opens the entry menu in that mode. The menu receives the
        // panel state itself, plus a fresh false flag.
        BrowserScreen.entryMenu(c, nav, (String) panel.getValue(), panel, Ui.state(c, Boolean.FALSE), entry);
        Images.show((android.graphics.Bitmap) bitmap.getValue(), 0xFF212121L << 32, 360f, entry.getName(), c);
    }

    /** The tables and views of a SQLite file, read through CoroutineWorker stage 21 off the main thread. */
    public static void database(Composer c, MainContent nav, String path) {
        // Unit.INSTANCE marks still loading. It is kept apart from null, which is shown as a load
        // error, and from a DatabaseSnapshot on success.
        MutableStateValue snapshot = Ui.state(c, Unit.INSTANCE);
        // path is the effect's key, so another file reruns the stage 21 read on the IO dispatcher.
        Effects.launched(c, path, Dispatchers.getIO(), (scope, k) -> {
            snapshot.setValue(new CoroutineWorker(path, c.context, null, (byte) 21).invoke(scope, k));
            return Unit.INSTANCE;
        });
        Ui.backBar(c, nav, 18, -1);
        Ui.heading(c, new File(path).getName());
        Object value = snapshot.getValue();
        if (value == Unit.INSTANCE) {
            ProgressIndicators.show(null, 0L, 0f, 0L, 0, 0f, c, 0, 63);
        } else if (value == null) {
            MessagePanel.show(ErrorIcon.get(), Ui.str(c, R.string.error_load_title), null, null, null, null, c, 0, 60);
        } else {
            Ui.scroll(c, () -> {
                // One plain text item per name the snapshot holds, inside a scroll.
                for (String name : (List<String>) ((DatabaseSnapshot) value).names) Ui.item(c, null, null, () -> Ui.text(c, name));
            });
        }
    }
}
