package emoji;

import java.util.HashMap;

/** One code point step of the emoji trie; data is set on the node where an item's sequence ends. */
public class TrieNode {
    public HashMap<Integer, TrieNode> children;
    public GlyphMetadata data;

    public TrieNode(int capacity) {
        this.children = new HashMap<>(capacity);
    }

    /** Adds the item's code points start..end below this node. */
    public void put(GlyphMetadata item, int start, int end) {
        int codepoint = item.codepointAt(start);
        TrieNode node = children.get(codepoint);
        if (node == null) {
            node = new TrieNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(item, start + 1, end);
        } else {
            node.data = item;
        }
    }
}
