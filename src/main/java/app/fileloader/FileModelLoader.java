/*
 * Glide decoder that passes a File model straight through, wrapping it in a FileResource without
 * reading it or using the requested size or options.
 */
package app.fileloader;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * Hands the given file back unchanged, wrapped as a resource.
 */
public class FileModelLoader implements ResourceDecoder<File, File> {

  @Override
  public Resource<File> decode(File model, int width, int height, Options options) {
    return new FileResource(model);
  }

  @Override
  public boolean handles(File model, Options options) {
    // Accepts every file.
    return true;
  }

}
