package unnamed;

import java.util.ArrayList;

/**
 * Encodes a sorted range of keys into an int-array trie.
 *
 * Each node is written as [n, matchValue, ...]. A positive n starts a branch
 * with n distinct next bytes: the bytes follow, then one entry per byte. A
 * negative n starts a run of -n bytes shared by all keys, followed by one
 * entry. An entry is either a value or the negated int position of a child
 * node. matchValue is -1 when no key ends at the node.
 */
public abstract class TrieEncoder {

    /**
     * Encodes keys[start, end), all at least [level] bytes long, from byte
     * [level] on; child nodes are appended after this node.
     */
    public static void encodeBranch(
        long headerPosition,
        OutputBuffer sb /* out-param */,
        int level,
        ArrayList keys,
        int start,
        int end,
        ArrayList values

    ) {
        // An empty range is rejected, because every node encodes at least one key.
        if (start >= end) {
            OperationHelper.failRequirement("Failed requirement.");
            return;
        }

        // Every key must reach this level, otherwise getByte(level) below would read past it.
        for (int i = start; i < end; i++) {
            if (((KeyBytes) keys.get(i)).size() < level) {
                OperationHelper.failRequirement("Failed requirement.");
                return;
            }
        }

        KeyBytes firstKey = (KeyBytes) keys.get(start);
        KeyBytes lastKey = (KeyBytes) keys.get(end - 1);

        int matchValue;

        // In sorted order only the first key can end exactly at level, so only it is checked.
        if (level == firstKey.size()) {
            // The first key ends here; its value is the node's match value.
            matchValue = ((Number) values.get(start)).intValue();
            start += 1;
            firstKey = (KeyBytes) keys.get(start);
        } else {
            matchValue = -1;
        }

        // Because the range is sorted, comparing the first and last keys is enough.
        if (firstKey.getByte(level) != lastKey.getByte(level)) {
            // Keys differ at this level; not linear.
            int subBranchCount = 1;

            // Count sub-branches.
            for (int i = start + 1; i < end; i++) {
                if (((KeyBytes) keys.get(i - 1)).getByte(level) != ((KeyBytes) keys.get(i)).getByte(level)) {
                    subBranchCount++;
                }
            }

            // Absolute int position where children begin: headerPosition + ints already written +
            // 2 header ints + count bytes + count entries. For example, 10 + 0 + 2 + 3*2 = 18.
            long saveNcc = sb.size / 4L + headerPosition + 2L + subBranchCount * 2;

            sb.writeInt(subBranchCount);
            sb.writeInt(matchValue);

            // Write out array of all branch options.
            for (int i = start; i < end; i++) {
                byte charKey = ((KeyBytes) keys.get(i)).getByte(level);
                if (i == start || charKey != ((KeyBytes) keys.get(i - 1)).getByte(level)) {
                    sb.writeInt(charKey & 0xff);
                }
            }

            OutputBuffer childrenSb = new OutputBuffer();

            int j = start;
            while (j < end) {
                byte savedKey = ((KeyBytes) keys.get(j)).getByte(level);

                int k;
                int ibeg = j;

                for (k = j + 1; k < end; k++) {
                    if (savedKey != ((KeyBytes) keys.get(k)).getByte(level)) break;
                }

                // A single key that ends right after this byte stores its value inline and gets no
                // child node.
                if (ibeg + 1 == k && level + 1 == ((KeyBytes) keys.get(j)).size()) {
                    sb.writeInt(((Number) values.get(j)).intValue());
                    j = k;
                } else {
                    // The child position is negated so it can be told apart from a value; children
                    // follow in write order.
                    sb.writeInt((int) (saveNcc + childrenSb.size / 4L) * -1);
                    encodeBranch(saveNcc, childrenSb, level + 1, keys, j, k, values);
                    j = k;
                }
            }

            // Children come after the full entry array, which is why saveNcc counts all the
            // entries first.
            sb.writeAll(childrenSb);
        } else {
            // All keys share the byte at this level; find the end of the
            // common prefix.
            int minKeyLen = Math.min(firstKey.size(), lastKey.size());
            int offset = 0;
            for (int i = level; i < minKeyLen; i++) {
                if (firstKey.getByte(i) != lastKey.getByte(i)) break;
                offset++;
            }

            // Children start after 2 header ints, offset bytes and one entry; offset 3 puts them
            // at headerPosition + sb.size/4 + 6.
            long saveNcc = sb.size / 4L + headerPosition + 2L + offset + 1L;

            sb.writeInt(-offset);
            sb.writeInt(matchValue);

            for (int i = level; i < level + offset; i++) {
                sb.writeInt(firstKey.getByte(i) & 0xff);
            }

            if (start + 1 == end) {
                // A lone key must end exactly where the run ends, because no child is written for
                // it.
                if (level + offset != ((KeyBytes) keys.get(start)).size()) {
                    OperationHelper.failCheck("Check failed.");
                    return;
                }
                // No children.
                sb.writeInt(((Number) values.get(start)).intValue());
            } else {
                OutputBuffer childrenSb = new OutputBuffer();
                // childrenSb is still empty here, so the child node starts exactly at saveNcc.
                sb.writeInt((int) (saveNcc + childrenSb.size / 4L) * -1);
                encodeBranch(saveNcc, childrenSb, level + offset, keys, start, end, values);
                sb.writeAll(childrenSb);
            }
        }
    }
}
