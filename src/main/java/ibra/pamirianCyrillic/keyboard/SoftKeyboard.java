/*
 * Builds four keyboards from XML, shows the letter one first, and has the view report every key
 * press back to onKey, which either swaps the showing keyboard or writes into the bound editor's
 * input connection. onKey reads the showing keyboard from the view, so onCreateInputView must have
 * run first. Shift and mode change work even with no editor bound, while typed keys are then
 * dropped. The other listener callbacks do nothing.
 */
package ibra.pamirianCyrillic.keyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

/** The input method: shows the keyboards of res/xml and types their keys into the bound editor. */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * The showing keyboard lives in this view, not in a field; onKey compares it by reference with
     * the four keyboards below.
     */
    private KeyboardView inputView;
    private Keyboard qwerty;
    private Keyboard qwertyShift;
    private Keyboard symbols;
    private Keyboard symbolsShift;

    @Override
    public View onCreateInputView() {
        // All four are built anew on each call, so onKey's reference checks only match keyboards
        // from the latest call.
        qwerty = new Keyboard(this, R.xml.qwerty);
        qwertyShift = new Keyboard(this, R.xml.qwerty_shift);
        symbols = new Keyboard(this, R.xml.symbols);
        symbolsShift = new Keyboard(this, R.xml.symbols_shift);
        View layout = getLayoutInflater().inflate(R.layout.input, null);
        inputView = layout.findViewById(R.id.keyboard);
        inputView.setOnKeyboardActionListener(this);
        inputView.setKeyboard(qwerty);
        return layout;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Keyboard current = inputView.getKeyboard();
        InputConnection ic = getCurrentInputConnection();
        // Shift toggles qwerty with qwertyShift and symbols with symbolsShift; symbolsShift falls
        // through to the last branch and gives symbols.
        if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            inputView.setKeyboard(current == qwerty ? qwertyShift : current == qwertyShift ? qwerty
                    : current == symbols ? symbolsShift : symbols);
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            // Either letter keyboard goes to symbols and either symbols keyboard goes to qwerty,
            // so the shift state is dropped.
            inputView.setKeyboard(current == qwerty || current == qwertyShift ? symbols : qwerty);
        } else if (ic == null) {
            return;
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Removes one character before the cursor and none after.
            ic.deleteSurroundingText(1, 0);
        } else if (primaryCode == '\n') {
            // Enter is sent as a key down and up, so the editor handles it as a key press rather
            // than as committed text.
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
        } else {
            // Any other code is cast to one char, and the cursor is placed after it.
            ic.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            // Commits a whole string at once, whatever its length.
            ic.commitText(text, 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
