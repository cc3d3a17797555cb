// Stand-in for the Ananas photo editor's ImageEditorIntentBuilder (com.github.iamutkarshtiwari:Ananas,
// JitPack only, not served): builds the Intent that starts EditImageActivity for a result.
package photoeditor;

import android.content.Context;
import android.content.Intent;

public class EditImageIntentBuilder {
    static final String SOURCE_PATH = "source_path";
    static final String OUTPUT_PATH = "output_path";

    private final Intent mIntent;

    public EditImageIntentBuilder(Context context, String sourcePath, String outputPath) {
        mIntent = new Intent(context, EditImageActivity.class);
        mIntent.putExtra(SOURCE_PATH, sourcePath);
        mIntent.putExtra(OUTPUT_PATH, outputPath);
    }

    public EditImageIntentBuilder withFilterFeature() { return feature("filter"); }

    public EditImageIntentBuilder withRotateFeature() { return feature("rotate"); }

    public EditImageIntentBuilder withCropFeature() { return feature("crop"); }

    public EditImageIntentBuilder withBrightnessFeature() { return feature("brightness"); }

    public EditImageIntentBuilder withOutputPath(String outputPath) {
        mIntent.putExtra(OUTPUT_PATH, outputPath);
        return this;
    }

    public EditImageIntentBuilder forcePortrait(boolean portrait) {
        mIntent.putExtra("force_portrait", portrait);
        return this;
    }

    public EditImageIntentBuilder setSupportActionBarVisibility(boolean visible) {
        mIntent.putExtra("support_action_bar_visibility", visible);
        return this;
    }

    public Intent build() { return mIntent; }

    /**
     * The flag is stored, but this stub's EditImageActivity reads only the two paths, so no tool
     * appears, unlike Ananas, where each flag turns that tool on.
     */
    private EditImageIntentBuilder feature(String name) {
        mIntent.putExtra(name + "_feature", true);
        return this;
    }
}
