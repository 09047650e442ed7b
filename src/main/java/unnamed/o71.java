package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.store.Directory;

/**
 * Utility class for IO related functionality.
 */
public abstract class o71 {

    /**
     * Always 0.
     */
    public static final int a;

    static {
        a = 0;
        StandardCharsets.UTF_8.name();
    }

    /** Closes all given {@link Closeable}s and rethrows the first failure, with later ones suppressed. */
    public static void a(Closeable... objects) {
        // Every closeable is attempted even after one fails; null entries are skipped.
        Throwable closeAndAddSuppressedException = null;
        for (Closeable obj : Arrays.asList(objects)) {
            if (obj != null) {
                try {
                    obj.close();
                } catch (Throwable t) {
                    if (closeAndAddSuppressedException == null) {
                        closeAndAddSuppressedException = t;
                    } else {
                        closeAndAddSuppressedException.addSuppressed(t);
                    }
                }
            }
        }
        if (closeAndAddSuppressedException != null) {
            // i always throws, so the throw below is never reached; a checked IOException leaves
            // here undeclared.
            i(closeAndAddSuppressedException);
            throw null;
        }
    }

    /**
     * Closes all given {@link Closeable}s, suppressing all thrown exceptions
     * except {@link VirtualMachineError}s, which are rethrown.
     */
    public static void c(Closeable... objects) {
        b(Arrays.asList(objects));
    }

    /**
     * Non-VirtualMachineError failures are only attached as suppressed to a VirtualMachineError;
     * without one they are dropped silently.
     */
    public static void b(List<? extends Closeable> list) {
        VirtualMachineError firstVirtualMachineError = null;
        Throwable closeAndAddSuppressedException = null;
        for (Closeable obj : list) {
            if (obj != null) {
                try {
                    obj.close();
                } catch (VirtualMachineError vme) {
                    if (firstVirtualMachineError == null) {
                        firstVirtualMachineError = vme;
                    } else {
                        firstVirtualMachineError.addSuppressed(vme);
                    }
                } catch (Throwable t) {
                    if (closeAndAddSuppressedException == null) {
                        closeAndAddSuppressedException = t;
                    } else {
                        closeAndAddSuppressedException.addSuppressed(t);
                    }
                }
            }
        }

        if (firstVirtualMachineError != null) {
            if (closeAndAddSuppressedException != null) {
                // Other failures ride along as suppressed on the first VirtualMachineError.
                firstVirtualMachineError.addSuppressed(closeAndAddSuppressedException);
            }
            throw firstVirtualMachineError;
        }
    }

    /**
     * Deletes all given files from the directory and rethrows the first failure.
     * Null names are skipped.
     */
    public static void d(Directory dir, AbstractCollection<String> fileNames) {
        Throwable closeAndAddSuppressedException = null;
        // Every name is attempted even after a failure; the first Throwable is thrown through i.
        for (String name : fileNames) {
            if (name != null) {
                try {
                    dir.deleteFile(name);
                } catch (Throwable t) {
                    if (closeAndAddSuppressedException == null) {
                        closeAndAddSuppressedException = t;
                    } else {
                        closeAndAddSuppressedException.addSuppressed(t);
                    }
                }
            }
        }
        if (closeAndAddSuppressedException != null) {
            i(closeAndAddSuppressedException);
            throw null;
        }
    }

    /**
     * Deletes all given files, ignoring anything thrown.
     */
    public static void e(Directory dir, Collection<String> fileNames) {
        // Unlike d, names are not null-checked, and whatever deleteFile throws for any name is
        // swallowed.
        for (String name : fileNames) {
            try {
                dir.deleteFile(name);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Forces the given file or directory to the storage device. For a directory,
     * an IOException from syncing is ignored.
     */
    public static void f(Path fileToSync, boolean isDir) throws IOException {
        if (isDir && o70.b) {
            // with this flag set a directory is only checked for existence, not synced
            if (!Files.exists(fileToSync)) throw new NoSuchFileException(fileToSync.toString());
            return;
        }

        // A directory is opened READ because it cannot be opened for writing; WRITE without CREATE
        // makes a missing file fail instead of creating it.
        try (FileChannel file = FileChannel.open(fileToSync, isDir ? StandardOpenOption.READ : StandardOpenOption.WRITE)) {
            try {
                // true also forces file metadata, not only content.
                file.force(true);
            } catch (IOException e) {
                if (!isDir) {
                    throw e;
                }
                // ignore exception if it is a directory
            }
        }
    }

    public static BufferedReader g(InputStream stream, Charset cs) {
        // REPORT makes malformed or unmappable bytes throw a CharacterCodingException on read
        // instead of turning into replacement characters.
        final CharsetDecoder decoder = cs.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        return new BufferedReader(new InputStreamReader(stream, decoder));
    }

    /**
     * Opens a UTF-8 reader for the given resource of the class.
     *
     * @param clazz   {@link Class} used to resolve the given resource name (e.g. {@code clazz.getResourceAsStream(name)})
     * @param resource the resource name to load
     * @return the reader for the resource
     */
    public static BufferedReader h(Class<?> clazz, String resource) {
        final Charset charset = StandardCharsets.UTF_8;
        InputStream stream = null;
        final BufferedReader reader;
        boolean success = false;
        try {
            // If creating the reader fails, stream is still set and gets closed in finally; once
            // the reader exists, it owns the stream.
            stream = clazz.getResourceAsStream(resource);
            reader = g(stream, charset);
            // only disable auto-close of stream, if we are sure, that we create a successful BufferedReader
            stream = null;
            success = true;
        } finally {
            if (!success) {
                a(stream);
            }
        }
        return reader;
    }

    /**
     * The cast is unchecked and erased, so any Throwable, checked ones included, is thrown without
     * being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Deletes one or more files or directories (and everything underneath it).
     *
     * @throws IOException if any of the given files (or their sub-hierarchy files in case
     *   of directories) cannot be removed.
     */
    public static void j(Path... locations) throws IOException {
        // Insertion order keeps the report in the order of the attempts.
        final LinkedHashMap<Path, Throwable> unremoved = new LinkedHashMap<>();
        for (Path location : locations) {
            // Null and nonexistent locations are skipped rather than reported.
            if (location == null) continue;
            if (!Files.exists(location)) {
                continue;
            }

            try {
                // The visitor is expected to record failures in unremoved rather than throw, so an
                // IOException from the walk is treated as impossible.
                Files.walkFileTree(location, new n71(unremoved));
            } catch (IOException impossible) {
                throw new AssertionError("visitor threw exception", impossible);
            }
        }
        if (!unremoved.isEmpty()) {
            StringBuilder b = new StringBuilder("Could not remove the following files (in the order of attempts):\n");
            for (Map.Entry<Path, Throwable> kv : unremoved.entrySet()) {
                b.append("   ")
                 .append(kv.getKey().toAbsolutePath())
                 .append(": ")
                 .append(kv.getValue())
                 .append("\n");
            }
            // One IOException listing every path that could not be removed, thrown only after all
            // locations were tried.
            throw new IOException(b.toString());
        }
    }

    /**
     * Always throws: IOExceptions, RuntimeExceptions and Errors as they are,
     * anything else wrapped in a RuntimeException.
     */
    public static void i(Throwable t) {
        if (t instanceof IOException) {
            // An IOException leaves here unwrapped even though it is checked.
            o71.<RuntimeException>rethrowUnchecked(t);
        }
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
