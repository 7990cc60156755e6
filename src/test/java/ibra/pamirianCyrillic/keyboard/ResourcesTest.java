/*
 * Checks, under Robolectric, that ids from R resolve to the expected string, color, dimension and
 * drawables, and that each keyboard XML parses with the keys it should have.
 */
package ibra.pamirianCyrillic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<String> labels(int xml) {
        return KeyboardExample.labels(new Keyboard(context, xml));
    }

    @Test
    public void resourcesResolveThroughR() {
        Resources res = context.getResources();
        // Each lookup goes through an id from R, so a stale R fails here or returns a different
        // value.
        assertEquals("Go", res.getString(R.string.label_keyboard_key_go));
        assertEquals(0xFF000000, res.getColor(R.color.candidate_normal, null));
        assertTrue(res.getDimension(R.dimen.key_height) > 0);
        assertNotNull(res.getDrawable(R.drawable.e632, null));
        assertNotNull(res.getDrawable(R.drawable.icon, null));

        // The letter keyboard must hold the extra letters alongside the basic ones, and the
        // shifted keyboard must hold their capitals.
        assertTrue(labels(R.xml.qwerty).containsAll(List.of("й", "ф", "я", "ё", "ғ", "ӣ", "қ", "ӯ", "ҳ", "ҷ")));
        assertTrue(labels(R.xml.qwerty_shift).containsAll(List.of("Й", "Ф", "Я", "Ё", "Ғ", "Ӣ", "Қ", "Ӯ", "Ҳ", "Ҷ")));
        assertTrue(labels(R.xml.symbols).containsAll(List.of("1", "0", "?", "@", "\"")));
        assertFalse(labels(R.xml.symbols_shift).isEmpty());
        // emoji_e4 must parse as a keyboard with no keys at all.
        assertTrue(new Keyboard(context, R.xml.emoji_e4).getKeys().isEmpty());
    }
}
