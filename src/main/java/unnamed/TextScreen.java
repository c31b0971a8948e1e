/*
 * Shows one file's text. A load keyed on the path reads the file into state, and the bar offers
 * Edit once text exists and Save once it has changed. ScreenContentRenderer variant 1 draws
 * whichever of error, too large, text or editor applies. Saving writes the current text back as
 * UTF-8 on the IO dispatcher and clears the edited flag.
 */
package unnamed;

import biz.priradex.android.filemanager.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * A text file, read only or in the editor (ScreenContentRenderer variant 1); loaded off the main thread, saved back
 * when edited.
 */
public final class TextScreen {
    /** Larger files are not shown. */
    static final long MAX_SIZE = 1024 * 1024;

    public static void show(Composer c, MainContent nav, String path) {
        File file = new File(path);
        MutableStateValue error = Ui.state(c, Boolean.FALSE);
        MutableStateValue tooLarge = Ui.state(c, Boolean.FALSE);
        MutableStateValue text = Ui.state(c, null);
        MutableStateValue editing = Ui.state(c, Boolean.FALSE);
        MutableStateValue edited = Ui.state(c, Boolean.FALSE);
        Ui.load(c, path, () -> {
            try {
                // Files over 1,048,576 bytes are never read; only tooLarge is set and text stays
                // null.
                if (file.length() > MAX_SIZE) tooLarge.setValue(Boolean.TRUE);
                else text.setValue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // A read failure leaves text null, so no Edit button appears.
                error.setValue(Boolean.TRUE);
            }
        });
        Ui.bar(c, () -> {
            Ui.slot(c, 18, nav::back);
            Ui.text(c, file.getName());
            // Edit appears only after text has loaded and goes away once editing starts.
            if (text.getValue() != null && !Boolean.TRUE.equals(editing.getValue())) {
                Ui.button(c, Ui.str(c, R.string.edit), () -> editing.setValue(Boolean.TRUE));
            }
            if (Boolean.TRUE.equals(edited.getValue())) {
                Ui.button(c, Ui.str(c, R.string.save), () -> BuildersKt.launch(c.effectScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, k) -> {
                    try {
                        Files.write(file.toPath(), ((String) text.getValue()).getBytes(StandardCharsets.UTF_8));
                        // Cleared only after a successful write, so the Save button stays after a
                        // failure.
                        edited.setValue(Boolean.FALSE);
                        ErrorToaster.show(c.context.getString(R.string.saved));
                    } catch (IOException e) {
                        ErrorToaster.show(ErrorMessages.describe(c.context, e));
                    }
                    return kotlin.Unit.INSTANCE;
                }));
            }
        });
        new ScreenContentRenderer(error, tooLarge, text, editing, edited, (byte) 1).invoke(new PaddingSet(0f, 0f, 0f, 0f), c, 0);
    }
}
