/*
 * Wraps an okio FileSystem and passes each operation straight through, with three exceptions: sink
 * first creates missing parents, list and listOrNull sort a copy of the delegate's result, and
 * toString names the delegate.
 */
package dalladex

import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink

/**
 * A [FileSystem] implementation that delegates all calls to [file system][delegate].
 *
 * Before opening a [sink], any missing parent directories are created. Directory listings are
 * returned sorted.
 */
class ForwardingFileSystem(val delegate: FileSystem) : FileSystem() {

  override fun sink(file: Path, mustCreate: Boolean): Sink {
    // Walks up from the immediate parent, stops at the first ancestor that exists, and reverses
    // the list so each directory is created after its parent. Writing a/b/c/f with only a present
    // gives [a/b/c, a/b], which is reversed to [a/b, a/b/c].
    file.parent?.let { parent ->
      val absentDirs = generateSequence(parent) { it.parent }
        .takeWhile { !exists(it) }
        .toMutableList()
        .also { it.reverse() }
      for (absentDir in absentDirs) {
        delegate.createDirectory(absentDir)
      }
    }
    return delegate.sink(file, mustCreate)
  }

  override fun atomicMove(source: Path, target: Path) = delegate.atomicMove(
    source = source,
    target = target
  )

  override fun createDirectory(dir: Path, mustCreate: Boolean) = delegate.createDirectory(
    dir = dir,
    mustCreate = mustCreate
  )

  override fun delete(path: Path, mustExist: Boolean) = delegate.delete(
    path = path,
    mustExist = mustExist
  )

  override fun list(dir: Path) = delegate.list(dir).toMutableList().apply {
    sort()
  }

  override fun metadataOrNull(path: Path): FileMetadata? {
    val metadata = delegate.metadataOrNull(path) ?: return null
    // Metadata without a symlink target is returned unchanged; otherwise a copy with the same
    // target is returned.
    val symlinkTarget = metadata.symlinkTarget ?: return metadata
    return metadata.copy(symlinkTarget = symlinkTarget)
  }

  override fun openReadOnly(file: Path) = delegate.openReadOnly(file)

  override fun appendingSink(file: Path, mustExist: Boolean) = delegate.appendingSink(
    file = file,
    mustExist = mustExist
  )

  override fun source(file: Path) = delegate.source(file)

  override fun canonicalize(path: Path) = delegate.canonicalize(path)

  override fun listOrNull(dir: Path) = delegate.listOrNull(dir)?.toMutableList()?.apply {
    sort()
  }

  override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean) =
    delegate.openReadWrite(file, mustCreate, mustExist)

  override fun createSymlink(source: Path, target: Path) = delegate.createSymlink(source, target)

  fun describe() = "${this::class.simpleName}($delegate)"

  override fun toString() = describe()
}
