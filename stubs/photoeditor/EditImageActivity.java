// Stand-in for the Ananas photo editor's EditImageActivity (com.github.iamutkarshtiwari:Ananas, JitPack only,
// not served). No editing tools: it writes the source image unchanged to the output path and returns
// RESULT_OK with the extra "output_path", or RESULT_CANCELED when the copy fails.
package photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EditImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra(EditImageIntentBuilder.SOURCE_PATH);
        String output = getIntent().getStringExtra(EditImageIntentBuilder.OUTPUT_PATH);
        try {
            if (source == null || output == null) throw new IOException("source or output path missing");
            if (!new File(source).getCanonicalPath().equals(new File(output).getCanonicalPath()))
                Files.copy(new File(source).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            setResult(RESULT_OK, new Intent().putExtra(EditImageIntentBuilder.OUTPUT_PATH, output));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
