/*
 * Each test gets a fresh service, bound editor and keyboard view from start, then presses keys by
 * name through KeyboardExample.press on whichever keyboard is showing. It then checks both the
 * editor's text and the name of the showing keyboard. Icon keys are named by code, so "-1" is
 * shift and "-5" is delete.
 */
package ibra.pamirianCyrillic.keyboard;

import static ibra.pamirianCyrillic.keyboard.KeyboardExample.showing;
import static org.junit.Assert.assertEquals;

import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Keys pressed through the service's own listener, on the keyboard it shows, into a bound editor. */
@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    private SoftKeyboard service;
    private EditText editor;
    private KeyboardView view;

    @Before
    public void start() {
        service = Robolectric.setupService(SoftKeyboard.class);
        editor = KeyboardExample.bind(service);
        view = service.onCreateInputView().findViewById(R.id.keyboard);
    }

    private void press(String... names) {
        for (String name : names) {
            KeyboardExample.press(service, view, name);
        }
    }

    @Test
    public void lettersAndTextReachTheEditor() {
        assertEquals("qwerty", showing(view));
        press("п", "ӯ");
        // The two characters are appended after the letters typed by keys.
        service.onText("ҷа");
        assertEquals("пӯҷа", editor.getText().toString());
    }

    @Test
    public void shiftGivesCapitalsAndBack() {
        press("-1", "Ғ");
        assertEquals("qwerty_shift", showing(view));
        press("-1", "ғ");
        assertEquals("qwerty", showing(view));
        assertEquals("Ғғ", editor.getText().toString());
    }

    @Test
    public void modeChangeGivesSymbolsAndBackToLetters() {
        press("?123", "7");
        assertEquals("symbols", showing(view));
        // Shift on symbols shows symbols_shift, the keyboard that has "§".
        press("-1", "§");
        assertEquals("symbols_shift", showing(view));
        press("-1");
        assertEquals("symbols", showing(view));
        // Shift returns to symbols, and its "АБВ" key then acts as mode change back to qwerty.
        press("-1", "АБВ");
        assertEquals("qwerty", showing(view));
        assertEquals("7§", editor.getText().toString());
    }

    @Test
    public void spaceEnterAndDelete() {
        // Delete on an empty editor leaves it empty.
        press("-5");
        assertEquals("", editor.getText().toString());
        // Trace: "а", then space, then Enter gives a newline, "б" is added, and delete removes it,
        // leaving "а \n".
        press("а", "32", "10", "б", "-5");
        assertEquals("а \n", editor.getText().toString());
    }
}
