/*
 * Holds the result of one OCR pass: the full text, a flat segment list, per-group results, the
 * engine backend and a manga-OCR flag. allSegments flattens the groups into GroupedSegments tagged
 * with their group index and group text. flattenSegments turns those into TextBlocks, and lines
 * joins each group's lines. equals, hashCode and toString each hold a debug-boxes slot that is
 * always null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OcrResult {
   public final String fullText;
   public final List segments;
   public final List<OcrGroup> groups;
   public final EngineBackend engineBackend;
   public final boolean mangaOcrUsed;

   /**
    * debugBoxes is accepted but not stored, which is why the value methods use null in its place.
    */
   public OcrResult(String fullText, List segments, List groups, DebugBoxes debugBoxes, EngineBackend engineBackend, boolean mangaOcrUsed) {
      this.fullText = fullText;
      this.segments = segments;
      this.groups = groups;
      this.engineBackend = engineBackend;
      this.mangaOcrUsed = mangaOcrUsed;
   }

   /**
    * Bit 1 of mask keeps source.fullText and bit 2 keeps source.segments; groups always comes from
    * the argument, and the engine and manga flag always come from the source. With mask 3 and new
    * groups g, the copy keeps the source's text and segments but uses g.
    */
   public static OcrResult copy(OcrResult source, String fullText, List segments, List groups, int mask) {
      String newFullText = (mask & 1) != 0 ? source.fullText : fullText;
      List newSegments = (mask & 2) != 0 ? source.segments : segments;
      EngineBackend engineBackend = source.engineBackend;
      boolean mangaOcrUsed = source.mangaOcrUsed;
      return new OcrResult(newFullText, newSegments, groups, null, engineBackend, mangaOcrUsed);
   }

   public final List<OcrGroup> getGroups() {
      return this.groups;
   }

   /** fullText, under the name the furigana crop reads. */
   public final String getText() {
      return this.fullText;
   }

   /**
    * The segments of allSegments as the blocks of a frozen scene, which the word picker
    * (RectTransformer) maps into view space: text, bounds, group index, language and orientation.
    */
   public final ArrayList flattenSegments() {
      // Each block keeps text, bounds, group index and language, gets an empty list, an
      // orientation from the vertical flag and three zero floats. Character bounds, confidence and
      // angle are dropped.
      ArrayList blocks = new ArrayList<>();
      for (Object item : allSegments()) {
         GroupedSegment segment = (GroupedSegment) item;
         blocks.add(new TextBlock(segment.text, segment.bounds, segment.groupIndex, segment.language, new ArrayList<>(),
               segment.vertical ? Orientation.VERTICAL : Orientation.HORIZONTAL, 0.0F, 0.0F, 0.0F));
      }
      return blocks;
   }

   // Flattens the segments of all groups, tagging each with its group's index.
   public final ArrayList allSegments() {
      ArrayList list = new ArrayList<>();
      Iterator iterator = groups.iterator();
      // The index counts every group, including groups with no segments, so a segment's groupIndex
      // always equals its group's position in groups.
      int groupIndex = 0;
      while (iterator.hasNext()) {
         Object item = iterator.next();
         int nextIndex = groupIndex + 1;
         // Only reachable after the int counter wraps past Integer.MAX_VALUE.
         if (groupIndex < 0) {
            CollectionsHelper.throwIndexOverflow();
            throw null;
         }
         OcrGroup group = (OcrGroup) item;
         Iterable groupSegments = group.segments;
         ArrayList mapped = new ArrayList<>(IterableHelper.collectionSizeOrDefault(groupSegments, 10));
         for (OcrSegment segment : (Iterable<OcrSegment>) groupSegments) {
            mapped.add(new GroupedSegment(segment.text, segment.bounds, groupIndex, group.text, segment.charBounds,
                  segment.confidence, segment.angle, segment.vertical, segment.language));
         }
         MutableCollectionsHelper.addAll(list, mapped);
         groupIndex = nextIndex;
      }
      return list;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OcrResult)) {
         return false;
      }
      OcrResult result = (OcrResult) other;
      if (!Equality.areEqual(fullText, result.fullText)) {
         return false;
      }
      if (!Equality.areEqual(segments, result.segments)) {
         return false;
      }
      if (!Equality.areEqual(groups, result.groups)) {
         return false;
      }
      if (!Equality.areEqual(null, null)) {
         return false;
      }
      if (!Equality.areEqual(engineBackend, result.engineBackend)) {
         return false;
      }
      return mangaOcrUsed == result.mangaOcrUsed;
   }

   @Override
   public final int hashCode() {
      // fullText.hashCode() is called directly, so a null fullText throws NullPointerException
      // here. The added 0 is the debug-boxes slot.
      int result = (CommonHelpers.hashAdd(CommonHelpers.hashAdd(fullText.hashCode() * 31, 31, segments), 31, groups) + 0) * 31;
      EngineBackend engineBackend = this.engineBackend;
      // A null engineBackend adds 0, so results that differ only in having no engine still hash
      // the same way.
      int withBackend = (result + (engineBackend != null ? engineBackend.hashCode() : 0)) * 31;
      return Boolean.hashCode(mangaOcrUsed) + withBackend;
   }

   @Override
   public final String toString() {
      return "OcrResult(fullText=" + fullText + ", segments=" + segments + ", groups=" + groups + ", debugBoxes=" + null
            + ", engineBackend=" + engineBackend + ", mangaOcrUsed=" + mangaOcrUsed + ")";
   }

   /** Every group, blank ones included, as the camera session counts them. */
   public final List<OcrGroup> allGroups() {
      return this.groups;
   }

   /** The lines of all groups, in group order. */
   public final List<LineBox> lines() {
      // Lines are appended group by group, keeping each group's own line order.
      ArrayList<LineBox> list = new ArrayList<>();
      for (OcrGroup group : this.groups) {
         list.addAll(group.lines);
      }
      return list;
   }

   /** The engine that read the result, under the name the overlay reads it by. */
   public final EngineBackend getEngine() {
      return this.engineBackend;
   }
}
