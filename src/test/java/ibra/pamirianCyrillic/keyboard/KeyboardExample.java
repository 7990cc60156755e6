/*
 * Drives the service under Robolectric with no device. bind gives the service an editor
 * connection. run then hands each -Dkeys name to press, which finds the matching key on whatever
 * keyboard is showing and calls onKey as the view would. Finally it prints the editor's text and,
 * through showing, the name of the showing keyboard. bind must come before any key that types,
 * because onKey drops text when no connection is bound. The other tests reuse these helpers.
 */
package ibra.pamirianCyrillic.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the host's part for the keyboard and presses the keys given in -Dkeys, each on the
 * keyboard showing at that moment, by its label or, for a key that shows an icon, by its code.
 * Run it with: mvn -q test -Dtest=KeyboardExample -Dkeys="-1 П -1 а м и р ?123 1 -5"
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardExample {
    /** The editor, bound to the service as Android binds the focused text field. */
    static EditText bind(SoftKeyboard service) {
        // The window is given focus so the editor's requestFocus can take effect.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText editor = new EditText(activity);
        activity.setContentView(editor);
        editor.requestFocus();
        EditorInfo info = new EditorInfo();
        InputMethod method = service.onCreateInputMethodInterface();
        // Starting input with the editor's own connection makes getCurrentInputConnection in the
        // service return it.
        method.startInput(editor.onCreateInputConnection(info), info);
        return editor;
    }

    /** Presses the key of the showing keyboard whose label, or else whose code, is the given name. */
    static void press(SoftKeyboard service, KeyboardView view, String name) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Labelled keys match by label text, and icon keys (null label) match by their first
            // code in decimal, so shift is "-1", delete "-5", space "32" and Enter "10". The first
            // match wins.
            if (key.label != null ? name.equals(key.label.toString()) : name.equals(String.valueOf(key.codes[0]))) {
                service.onKey(key.codes[0], key.codes);
                // Runs pending main-looper tasks, so the editor is updated before the next press
                // or check.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new IllegalArgumentException("no key " + name + " on the keyboard showing");
    }

    /**
     * Gives one entry per key in key order; a null label becomes "null", so icon keys still hold
     * their place.
     */
    static List<String> labels(Keyboard keyboard) {
        List<String> labels = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            labels.add(String.valueOf(key.label));
        }
        return labels;
    }

    /** The name of the keyboard the view shows. */
    static String showing(KeyboardView view) {
        for (int xml : new int[] {R.xml.qwerty, R.xml.qwerty_shift, R.xml.symbols, R.xml.symbols_shift}) {
            // The service's Keyboard objects are not the ones built here, so the keyboards are
            // told apart by equal label lists. The first XML that matches is named.
            if (labels(new Keyboard(view.getContext(), xml)).equals(labels(view.getKeyboard()))) {
                return view.getResources().getResourceEntryName(xml);
            }
        }
        return "none";
    }

    @Test
    public void run() {
        SoftKeyboard service = Robolectric.setupService(SoftKeyboard.class);
        EditText editor = bind(service);
        KeyboardView view = service.onCreateInputView().findViewById(R.id.keyboard);
        // An unset property splits to one empty name, which the check below skips.
        for (String name : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!name.isEmpty()) {
                press(service, view, name);
            }
        }
        System.out.println("text: " + editor.getText());
        System.out.println("keyboard: " + showing(view));
    }
}
