/*
 * Walks a file tree lazily as an iterator, using a stack of walk nodes whose top yields the next
 * file. The constructor seeds the stack with a node for the root: a directory node ordered by the
 * configured walk direction, or a single-file node for a regular file. If the path is neither, the
 * walk finishes at once. computeNext keeps asking the top node for a file, pops exhausted nodes
 * and pushes a node for each subdirectory it meets, until it has a file to emit.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;
import kotlin.collections.AbstractIterator;
import kotlin.io.FileWalkDirection;

public final class FileTreeIterator extends AbstractIterator {
    public final ArrayDeque stack;
    public final MultiIterable config;

    public FileTreeIterator(MultiIterable multiIterable) {
        this.config = multiIterable;
        this.stack = new ArrayDeque();
        File file = (File) multiIterable.source;
        if (file.isDirectory()) {
            this.stack.push(newNode(file));
        } else if (file.isFile()) {
            this.stack.push(new SingleFileWalkNode(Objects.requireNonNull(file)));
        } else {
            done();
        }
    }

    @Override
    public final void computeNext() {
        File rootDir;
        while (true) {
            FileSource topNode = (FileSource) this.stack.peek();
            if (topNode == null) {
                rootDir = null;
                break;
            }
            rootDir = topNode.getFile();
            if (rootDir == null) {
                this.stack.pop();
            } else if (rootDir.equals(topNode.file) || !rootDir.isDirectory() || this.stack.size() >= Integer.MAX_VALUE) {
                break;
            } else {
                this.stack.push(newNode(rootDir));
            }
        }
        if (rootDir != null) {
            setNext(rootDir);
            return;
        }
        done();
    }

    public final WalkNode newNode(File file) {
        // Ordinal 0 is TOP_DOWN and 1 is BOTTOM_UP; any other value reaches the assertion.
        int ordinal = ((FileWalkDirection) this.config.options).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new BottomUpWalkNode(Objects.requireNonNull(file));
            }
            FailureUtils.throwAssertionError();
            return null;
        }
        return new TopDownWalkNode(Objects.requireNonNull(file));
    }
}
