/*
 * Wraps a non-null File as a Resource that returns the same object from get, always reports a size
 * of 1, and frees nothing on recycle.
 */
package unnamed;

import java.io.File;

public class FileResource implements Resource {
  public final Object file;

  public FileResource(File file) {
    Preconditions.checkNotNull(file, "Argument must not be null");
    this.file = file;
  }

  @Override
  public Class getResourceClass() {
    return file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
  }
}
