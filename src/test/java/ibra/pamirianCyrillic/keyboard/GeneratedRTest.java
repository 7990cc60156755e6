/*
 * Fails when aapt's R.java differs from the committed one, which keeps the ids the keyboard uses
 * equal to the built resources.
 */
package ibra.pamirianCyrillic.keyboard;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

/** aapt's R for res/ (written by the build under target/aapt) must be the committed R, ids and order alike. */
public class GeneratedRTest {
    @Test
    public void aaptWritesTheCommittedR() throws Exception {
        String generated = Files.readString(Path.of("target/aapt/R.java"));
        String committed = Files.readString(Path.of("src/main/java/ibra/pamirianCyrillic/keyboard/R.java"));
        // Text before the first "package " in the generated file is cut off before comparing.
        assertEquals(committed, generated.substring(generated.indexOf("package ")));
    }
}
