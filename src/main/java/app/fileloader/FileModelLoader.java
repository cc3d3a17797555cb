package app.fileloader;

import c3.v_2;

import java.io.File;

import z2.f_2;
import z2.g_2;

/**
 * Hands the given file back unchanged, wrapped as a resource.
 */
public class FileModelLoader implements g_2<File, File> {

  @Override
  public v_2<File> decode(File model, int width, int height, f_2 options) {
    return new FileDataFetcher(model);
  }

  /**
   * Always accepts, whatever the file or options, so this loader never declines a model.
   */
  @Override
  public boolean handles(File model, f_2 options) {
    return true;
  }

}
