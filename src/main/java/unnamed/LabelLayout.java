/*
 * Lays out translated labels over a source image drawn into a destination area of dstWidth by
 * dstHeight. layoutLabels maps each box into destination coordinates and pads non-furigana boxes
 * by a margin. It then trims overlapping padded rects in three passes: unrotated horizontal
 * labels, clusters of angled labels in a shared rotated frame, and unrotated vertical labels. Next
 * it picks a LabelMode per label and widens growing labels into free space. When an
 * AutoSizeContext is given, it moves labels whose text is too big into free bands and searches for
 * a font size that fits. Every pass mutates the shared rects list in place, so each pass sees the
 * edges left by the ones before it.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Holds only static helpers; layoutLabels is the entry point and the other three supply its
 * scaling and rotation math.
 */
public abstract class LabelLayout {

   /**
    * Takes a box center relative to the attach point, expresses it in the frame rotated by the
    * given angle and returns a rect of the given size centered there:
    *   x = dx * cos + dy * sin
    *   y = -dx * sin + dy * cos
    */
   public static final RectF makeRotatedRect(
         RotatedBox[] boxes, float attachX, float cosA, float attachY,
         float sinA, int idx, float cw, float ch) {
      RotatedBox box = boxes[idx];
      float cx = box.centerX - attachX;
      float cy = box.centerY - attachY;
      // Example: a cluster angle of 90 degrees (cos 0, sin 1) and a center 10 to the right of the
      // attach point give wx = 0 and wy = -10; the rotation at the end of each cluster pass maps
      // this back to the original point.
      float wx = cx * cosA + cy * sinA;
      float wy = -cx * sinA + cy * cosA;
      return new RectF(wx - cw / 2f, wy - ch / 2f, wx + cw / 2f, wy + ch / 2f);
   }

   // Axis-aligned bounds of a rotated box.
   public static RectF getBoundingRect(RotatedBox box) {
      double rad = Math.toRadians(box.angle);
      float absSin = (float) Math.abs(Math.sin(rad));
      float absCos = (float) Math.abs(Math.cos(rad));
      float w = box.width;
      float h = box.height;
      // Half-extents of the rotated box's axis-aligned hull; a 100 by 20 box at 90 degrees gives
      // rw = 10 and rh = 50, so the bounds are 20 wide and 100 tall.
      float rw = (w * absCos + h * absSin) / 2f;
      float rh = (w * absSin + h * absCos) / 2f;
      float cx = box.centerX;
      float cy = box.centerY;
      return new RectF(cx - rw, cy - rh, cx + rw, cy + rh);
   }

   /**
    * Offsets are added before scaling, so they are in source units: left 10, xOffset 5, xScale 2
    * gives 30.
    */
   public static RectF scaleRect(Rect bounds, int xOffset, int yOffset, float xScale, float yScale) {
      return new RectF(
            (bounds.left + xOffset) * xScale,
            (bounds.top + yOffset) * yScale,
            (bounds.right + xOffset) * xScale,
            (bounds.bottom + yOffset) * yScale);
   }

   public static ArrayList<LabelResult> layoutLabels(final ArrayList<TextBox> boxes, final int srcOffsetX, final int srcOffsetY, final int srcWidth, final int srcHeight, final int dstWidth, final int dstHeight, final float textScale, final boolean rotate, final boolean mixed, final boolean multiline, AutoSizeContext autosize) {
      // Float division, so a zero srcWidth or srcHeight yields an infinite or NaN scale instead of
      // throwing; callers must pass positive source sizes.
      final float scaleX = (float) dstWidth / srcWidth;
      final float scaleY = (float) dstHeight / srcHeight;
      // Padding added around each non-furigana label and around autosize obstacles; it is 6
      // destination pixels at textScale 1.
      final float margin = 6.0f * textScale;

      // Draw bounds for each box (with margin for no-overlap constraint)
      final ArrayList<RectF> rects = new ArrayList(CollectionSizes.collectionSizeOrDefault(boxes, 10));
      // rects holds the padded draw rects. All later passes and the returned results index them by
      // box position.
      for (final TextBox o : boxes) {
         RectF dr = scaleRect(o.drawBounds, srcOffsetX, srcOffsetY, scaleX, scaleY);
         if (o.isFurigana) {
            // furigana keeps exact drawBounds (no margin, not clamped)
            RectF r = dr;
            rects.add(new RectF(r.left, r.top, r.right, r.bottom));
         } else {
            RectF r = dr;
            // Only the padded edges are clamped to the destination: left 3 with margin 6 becomes
            // 0, not -3.
            float left = r.left - margin;
            if (left < 0f) left = 0f;
            float top = r.top - margin;
            if (top < 0f) top = 0f;
            float right = r.right + margin;
            if (right > dstWidth) right = dstWidth;
            float bottom = r.bottom + margin;
            if (bottom > dstHeight) bottom = dstHeight;
            rects.add(new RectF(left, top, right, bottom));
         }
      }

      // Inner rects (without margin) for conflict resolution
      final ArrayList<RectF> innerRects = new ArrayList(CollectionSizes.collectionSizeOrDefault(boxes, 10));
      // innerRects keep the unpadded, unclamped bounds; the conflict passes never shrink a padded
      // rect past these.
      for (final TextBox o : boxes) {
         innerRects.add(scaleRect(o.drawBounds, srcOffsetX, srcOffsetY, scaleX, scaleY));
      }

      // Tilted rects for angled text
      final RotatedBox[] tiltedRects = new RotatedBox[boxes.size()];
      for (int i = 0; i < boxes.size(); i++) {
         TextBox o = boxes.get(i);
         // Only angled, non-furigana boxes get a RotatedBox; every other entry stays null, and
         // later code uses null to mean unrotated.
         if (!o.isFurigana && o.angleDeg != 0f) {
            RectF ir = (RectF) innerRects.get(i);
            float tiltedCX = ir.centerX();
            float tiltedCY = ir.centerY();
            // The oriented size is scaled and padded by the margin on each side, so this box
            // already includes its padding.
            float w = o.orientedWidth * scaleX + 2 * margin;
            float h = o.orientedHeight * scaleY + 2 * margin;
            tiltedRects[i] = new RotatedBox(tiltedCX, tiltedCY, w, h, o.angleDeg);
         }
      }

      for (int i = 0; i < boxes.size(); i++) {
         RotatedBox rt = tiltedRects[i];
         if (rt != null) {
            // For angled labels the padded axis-aligned rect is replaced by the hull of the tilted
            // box, which is not clamped to the destination.
            rects.get(i).set(getBoundingRect(rt));
         }
      }

      // --- Horizontal conflict resolution (non-angled) ---

      ArrayList<Integer> horizontalCandidates = new ArrayList<>();
      for (int i = 0; i < boxes.size(); i++) {
         TextBox o = boxes.get(i);
         // Horizontal pass candidates are non-furigana, unrotated and not VERTICAL; angled and
         // vertical labels are handled by their own passes.
         if (!o.isFurigana && o.angleDeg == 0f && o.orientation != Orientation.VERTICAL) {
            horizontalCandidates.add(i);
         }
      }
      // Pairs are visited in this sorted order, and a rect trimmed by one pair is what later pairs
      // test against, so the order shapes the result.
      List<Integer> horizontalSorted = CollectionUtils.sortedWith(horizontalCandidates, new RectComparator(rects, 9));

      for (int hi = 0; hi < horizontalSorted.size(); hi++) {
         for (int hj = hi + 1; hj < horizontalSorted.size(); hj++) {
            int idxA = horizontalSorted.get(hi);
            int idxB = horizontalSorted.get(hj);
            RectF a = rects.get(idxA);
            RectF b = rects.get(idxB);
            // Skips pairs whose padded rects do not overlap, judged by a's bottom against b's top
            // and by their horizontal edges.
            if (a.bottom <= b.top || a.left >= b.right || a.right <= b.left) continue;

            RectF ia = innerRects.get(idxA);
            RectF ib = innerRects.get(idxB);
            boolean verticallyApart = (ia.bottom <= ib.top) || (ib.bottom <= ia.top);
            // -1 when ia ends strictly left of ib, 0 when they touch, 1 otherwise;
            // horizontallyApart is true when either inner rect lies wholly beside the other.
            int horizontalOrder = (ia.right < ib.left) ? -1 : ((ia.right == ib.left) ? 0 : 1);
            boolean horizontallyApart = horizontalOrder <= 0 || ib.right <= ia.left;
            // If the texts are stacked, or they overlap horizontally, the pair is split by a
            // horizontal line; only side-by-side texts are split by a vertical line.
            if (verticallyApart || !horizontallyApart) {
               // The cut is midway between a's padded bottom and b's padded top, clamped so
               // neither rect grows or loses any of its text. Example: a.bottom 110, ia.bottom
               // 104, b.top 100, ib.top 106 gives mid 105, so a.bottom and b.top both become 105.
               float midY = (a.bottom + b.top) / 2f;
               float aMidY = midY;
               if (aMidY < ia.bottom) aMidY = ia.bottom;
               if (aMidY > a.bottom) aMidY = a.bottom;
               a.bottom = aMidY;
               float bMidY = midY;
               if (bMidY > ib.top) bMidY = ib.top;
               if (bMidY < b.top) bMidY = b.top;
               b.top = bMidY;
               continue;
            }

            // Touching inner rects (order 0) count as a on the left.
            boolean aIsLeft = horizontalOrder <= 0;
            RectF left = aIsLeft ? a : b;
            RectF right = aIsLeft ? b : a;
            RectF leftInner = aIsLeft ? ia : ib;
            RectF rightInner = aIsLeft ? ib : ia;
            // Same clamping idea sideways: left inner right 50, right inner left 60 gives midX 55;
            // a padded left.right of 56 becomes 55 and a padded right.left of 44 becomes 55.
            float midX = (leftInner.right + rightInner.left) / 2f;
            float leftNewRight = midX < leftInner.right ? leftInner.right : midX;
            if (leftNewRight > left.right) leftNewRight = left.right;
            left.right = leftNewRight;
            float rightNewLeft = midX > rightInner.left ? rightInner.left : midX;
            if (rightNewLeft < right.left) rightNewLeft = right.left;
            right.left = rightNewLeft;
         }
      }

      // --- Angled label conflict resolution (per cluster) ---

      final ArrayList<Integer> angledIndices = new ArrayList<>();
      for (int i = 0; i < boxes.size(); i++) {
         if (tiltedRects[i] != null) {
            angledIndices.add(i);
         }
      }
      // Clustering only matters when at least two labels are angled.
      if (angledIndices.size() >= 2) {
         List<Float> angles = new ArrayList<Float>(CollectionSizes.collectionSizeOrDefault(angledIndices, 10));
         for (Integer k : angledIndices) angles.add(boxes.get(k).angleDeg);
         List<Float> widths = new ArrayList<Float>(CollectionSizes.collectionSizeOrDefault(angledIndices, 10));
         for (Integer k : angledIndices) widths.add(tiltedRects[k].width);
         List<Float> heights = new ArrayList<Float>(CollectionSizes.collectionSizeOrDefault(angledIndices, 10));
         for (Integer k : angledIndices) heights.add(tiltedRects[k].height);
         for (Group cluster : (List<Group>) RectGeometry.clusterRotations(angles, widths, heights, 3.0f)) {
            if (cluster.items.size() < 2) continue;
            List<Integer> members = new ArrayList<Integer>(CollectionSizes.collectionSizeOrDefault(cluster.items, 10));
            for (Object item : cluster.items) {
               members.add(angledIndices.get(((Number) item).intValue()));
            }
            final float clusterAngle = cluster.angle;
            double clusterRad = Math.toRadians(clusterAngle);
            final float cosA = (float) Math.cos(clusterRad);
            final float sinA = (float) Math.sin(clusterRad);
            // The attach point is the mean center of the cluster members; all cluster rects are
            // placed relative to it.
            final float attachX = (float) CollectionUtils.average(members.stream().map(idx -> tiltedRects[idx].centerX).collect(Collectors.toCollection(ArrayList::new)));
            final float attachY = (float) CollectionUtils.average(members.stream().map(idx -> tiltedRects[idx].centerY).collect(Collectors.toCollection(ArrayList::new)));
            // Padded boxes expressed in the cluster's frame at full padded size; these are the
            // rects the split below trims.
            List<RectF> clusterRects = members.stream()
                  .map(idx -> makeRotatedRect(tiltedRects, attachX, cosA, attachY, sinA, idx, tiltedRects[idx].width, tiltedRects[idx].height))
                  .collect(Collectors.toCollection(ArrayList::new));
            // Unpadded boxes, with a floor of 1 pixel per side, turned by the gap between the
            // label's own angle and the cluster angle, giving the text's axis-aligned extent in
            // the cluster frame. Example: 40 by 10 at a 2 degree gap gives about 40.3 by 11.4.
            List<RectF> rectilinearRects = members.stream().map(idx -> {
               float rw = Math.max(tiltedRects[idx].width - 2 * margin, 1f);
               float rh = Math.max(tiltedRects[idx].height - 2 * margin, 1f);
               float relAngle = Math.abs(boxes.get(idx).angleDeg - clusterAngle);
               double relRad = Math.toRadians(relAngle);
               float relCos = (float) Math.cos(relRad);
               float relSin = (float) Math.sin(relRad);
               float fw = rw * relCos + rh * relSin;
               float fh = rw * relSin + rh * relCos;
               return makeRotatedRect(tiltedRects, attachX, cosA, attachY, sinA, idx, fw, fh);
            }).collect(Collectors.toCollection(ArrayList::new));
            // Sorts positions 0 to n-1 within members, not box indices, so clusterRects and
            // rectilinearRects are indexed by these.
            List<Integer> clusterSorted = CollectionUtils.sortedWith(ListSupport.indices(members), new RectComparator(clusterRects, 7));
            for (int ci = 0; ci < clusterSorted.size(); ci++) {
               for (int cj = ci + 1; cj < clusterSorted.size(); cj++) {
                  int cIdxA = clusterSorted.get(ci);
                  int cIdxB = clusterSorted.get(cj);
                  RectF ca = clusterRects.get(cIdxA);
                  RectF cb = clusterRects.get(cIdxB);
                  // Same overlap test, split choice and clamping as the horizontal pass, now in
                  // the cluster frame with rectilinearRects as the floors.
                  if (ca.bottom <= cb.top || ca.left >= cb.right || ca.right <= cb.left) continue;

                  RectF cia = rectilinearRects.get(cIdxA);
                  RectF cib = rectilinearRects.get(cIdxB);
                  boolean cVerticallyApart = (cia.bottom <= cib.top) || (cib.bottom <= cia.top);
                  int cHorizontalOrder = (cia.right < cib.left) ? -1 : ((cia.right == cib.left) ? 0 : 1);
                  boolean cHorizontallyApart = cHorizontalOrder <= 0 || cib.right <= cia.left;
                  if (cVerticallyApart || !cHorizontallyApart) {
                     float cMidY = (ca.bottom + cb.top) / 2f;
                     float aMidY = cMidY;
                     if (aMidY < cia.bottom) aMidY = cia.bottom;
                     if (aMidY > ca.bottom) aMidY = ca.bottom;
                     ca.bottom = aMidY;
                     float bMidY = cMidY;
                     if (bMidY > cib.top) bMidY = cib.top;
                     if (bMidY < cb.top) bMidY = cb.top;
                     cb.top = bMidY;
                     continue;
                  }

                  boolean cAIsLeft = cHorizontalOrder <= 0;
                  RectF cLeft = cAIsLeft ? ca : cb;
                  RectF cRight = cAIsLeft ? cb : ca;
                  RectF cLeftInner = cAIsLeft ? cia : cib;
                  RectF cRightInner = cAIsLeft ? cib : cia;
                  float cMidX = (cLeftInner.right + cRightInner.left) / 2f;
                  float cLeftNewRight = cMidX < cLeftInner.right ? cLeftInner.right : cMidX;
                  if (cLeftNewRight > cLeft.right) cLeftNewRight = cLeft.right;
                  cLeft.right = cLeftNewRight;
                  float cRightNewLeft = cMidX > cRightInner.left ? cRightInner.left : cMidX;
                  if (cRightNewLeft < cRight.left) cRightNewLeft = cRight.left;
                  cRight.left = cRightNewLeft;
               }
            }
            // Writes each trimmed cluster rect back as a RotatedBox at the cluster angle,
            // replacing the label's own angle and size.
            for (int k = 0; k < members.size(); k++) {
               int idx = members.get(k);
               RectF clusterRect = clusterRects.get(k);
               float centerX = clusterRect.centerX();
               float centerY = clusterRect.centerY();
               // Rotates the center back to world space, the inverse of makeRotatedRect: the (0,
               // -10) example at 90 degrees returns to attachX + 10, attachY.
               float worldX = attachX + centerX * cosA - centerY * sinA;
               float worldY = centerY * cosA + (centerX * sinA + attachY);
               tiltedRects[idx] = new RotatedBox(
                     worldX,
                     worldY,
                     clusterRect.width(),
                     clusterRect.height(),
                     clusterAngle
               );
               // Keeps rects in step with the new tilted box, as its axis-aligned hull.
               rects.get(idx).set(getBoundingRect(tiltedRects[idx]));
            }
         }
      }

      // --- Vertical conflict resolution (horizontal neighbor strip split) ---

      ArrayList<Integer> verticalCandidates = new ArrayList<>();
      for (int i = 0; i < boxes.size(); i++) {
         TextBox o = boxes.get(i);
         // Vertical pass candidates are non-furigana, unrotated VERTICAL labels.
         if (!o.isFurigana && o.angleDeg == 0f && o.orientation == Orientation.VERTICAL) {
            verticalCandidates.add(i);
         }
      }
      List<Integer> verticalSorted = CollectionUtils.sortedWith(verticalCandidates, new RectComparator(rects, 10));
      for (int vi = 0; vi < verticalSorted.size(); vi++) {
         for (int vj = vi + 1; vj < verticalSorted.size(); vj++) {
            RectF va = rects.get(verticalSorted.get(vi));
            RectF vb = rects.get(verticalSorted.get(vj));
            // Skips pairs unless va's left edge is left of vb's right edge and their vertical
            // spans overlap.
            if (va.left >= vb.right || va.top >= vb.bottom || va.bottom <= vb.top) continue;
            // Both rects are cut at the midpoint, with vb keeping the left part and va the right
            // part; unlike the horizontal pass the cut is not clamped to the inner rects. Example:
            // va.left 100, vb.right 120 sets both edges to 110.
            float cut = (va.left + vb.right) / 2f;
            vb.right = cut;
            va.left = cut;
         }
      }

      // --- Determine mode for each label ---

      ArrayList<LabelMode> modes = IntStream.range(0, boxes.size()).mapToObj(i -> {
         TextBox o = boxes.get(i);
         RectF rect = rects.get(i);
         // The checks run in order and the first match wins: furigana, then angled, then
         // non-vertical text.
         if (o.isFurigana) return LabelMode.LEGACY_HORIZONTAL;
         if (o.angleDeg != 0f) return LabelMode.SOURCE_ANGLE;
         if (o.orientation != Orientation.VERTICAL) return LabelMode.LEGACY_HORIZONTAL;

         // Vertical original text
         if (!rotate) return LabelMode.STACK_UPRIGHT;
         // With rotation allowed, a vertical label wide enough for its text after the passes is
         // drawn horizontally in place.
         if (rect.width() >= o.minWidthPx) return LabelMode.HORIZONTAL_IN_PLACE;

         // Too narrow — keep the upright stack if every character fits, else grow or rotate
         String text = o.translatedText;
         // In mixed mode a narrow label can still stay upright, but only when no character blocks
         // stacking and the text is not empty.
         if (mixed && text.length() != 0) {
            boolean stackable = true;
            for (int c = 0; c < text.length(); c++) {
               if (TextMeasure.blocksStacking(text.charAt(c))) {
                  stackable = false;
                  break;
               }
            }
            if (stackable) {
               // Line breaks are removed before splitting; CRLF is replaced first so no stray CR
               // is left from such pairs.
               String joined = StringOps.replace(StringOps.replace(text, "\r\n", "\n"), "\n", "");
               List clusters;
               if (joined.length() == 0) {
                  clusters = EmptyValues.LIST;
               } else {
                  // Split into user-perceived characters
                  BreakIterator characterInstance = BreakIterator.getCharacterInstance();
                  characterInstance.setText(joined);
                  ArrayList<String> parts = new ArrayList<>();
                  int first = characterInstance.first();
                  // Each substring between two boundaries is one user-perceived character, so a
                  // base letter and its combining marks stay together.
                  for (int next = characterInstance.next(); next != BreakIterator.DONE; next = characterInstance.next()) {
                     parts.add(joined.substring(first, next));
                     first = next;
                  }
                  clusters = parts;
               }
               if (!clusters.isEmpty()) {
                  FontFitResult fit = PlatformBridge.computeTextLayout(
                        clusters.size(), rect.width(), rect.height(),
                        3.0f * textScale, 11.0f * textScale, 200.0f * textScale);
                  // Upright stacking is kept only when the fit reports status 1 and at least one
                  // line per character.
                  if (fit.status == 1 && fit.lineCount >= clusters.size()) {
                     return LabelMode.STACK_UPRIGHT;
                  }
               }
            }
         }
         // Otherwise multiline text grows sideways and single-line text is rotated.
         return multiline ? LabelMode.GROW_HORIZONTAL : LabelMode.ROTATE;
      }).collect(Collectors.toCollection(ArrayList::new));

      // --- Growing labels widen sideways into free space ---

      ArrayList<Integer> growCandidates = new ArrayList<>();
      for (int i = 0; i < boxes.size(); i++) {
         if (!boxes.get(i).isFurigana && modes.get(i) == LabelMode.GROW_HORIZONTAL) {
            growCandidates.add(i);
         }
      }
      // Labels are widened one at a time in sorted order; a widened rect then blocks later labels.
      for (Integer growIdx : (List<Integer>) CollectionUtils.sortedWith(growCandidates, new RectComparator(rects, 8))) {
         int idx = growIdx;
         RectF rect = rects.get(idx);
         // The target width is capped at half the destination width; labels already at least that
         // wide are left as they are.
         float target = Math.min(boxes.get(idx).minWidthPx, 0.5f * dstWidth);
         float desiredInc = target - rect.width();
         if (desiredInc <= 0f) continue;
         float leftBlock = 0f;
         float rightBlock = dstWidth;
         // Only non-furigana rects that share some vertical span count. Any rect that overlaps
         // this one horizontally pins both sides to the current edges, so the label cannot grow.
         for (int j = 0; j < boxes.size(); j++) {
            if (j == idx || boxes.get(j).isFurigana) continue;
            RectF other = rects.get(j);
            if (other.bottom <= rect.top || other.top >= rect.bottom) continue;
            if (other.right <= rect.left) {
               leftBlock = Math.max(leftBlock, other.right);
            } else if (other.left >= rect.right) {
               rightBlock = Math.min(rightBlock, other.left);
            } else {
               leftBlock = Math.max(leftBlock, rect.left);
               rightBlock = Math.min(rightBlock, rect.right);
            }
         }
         float leftCap = rect.left - leftBlock;
         if (leftCap < 0f) leftCap = 0f;
         float rightCap = rightBlock - rect.right;
         if (rightCap < 0f) rightCap = 0f;
         float allowedWidth = rect.width() + leftCap + rightCap;
         float minWidth = 0.7f * target;
         // If the free width is below 70 percent of the target, the label switches to ROTATE and
         // its rect is left unchanged.
         if (allowedWidth < minWidth) {
            modes.set(idx, LabelMode.ROTATE);
         } else {
            // Right growth is capped at half the need and the left side takes the rest, then right
            // takes what left could not. Example: need 40, rightCap 10, leftCap 50 gives 30 left
            // and 10 right; with rightCap 30 and leftCap 5 it gives 5 left and 30 right.
            float expandLeft = Math.min(desiredInc - Math.min(desiredInc / 2f, rightCap), leftCap);
            float expandRight = Math.min(desiredInc - expandLeft, rightCap);
            rect.left = rect.left - expandLeft;
            rect.right = rect.right + expandRight;
         }
      }

      // Labels whose text does not fit at the largest size are moved into free space,
      // and the largest size that fits there is binary-searched.

      List<RectIntPair> candidateBands = null;
      if (autosize != null) {
         final AutoSizeContext layoutContext = autosize;
         // The clip area is the destination, narrowed to the context's clip rect when one is
         // given; if the two do not intersect, the whole destination is kept.
         final RectF clipRect = new RectF(0.0f, 0.0f, dstWidth, dstHeight);
         final Rect obstacleBounds = layoutContext.obstacles.clip;
         RectF cl = clipRect;
         if (obstacleBounds != null) {
            RectF clipped = scaleRect(obstacleBounds, srcOffsetX, srcOffsetY, scaleX, scaleY);
            if (!clipped.intersect(cl)) {
               clipped = null;
            }
            if (clipped != null) {
               cl = clipped;
            }
         }
         final Iterable<Rect> srcRects = layoutContext.obstacles.rects;
         final ArrayList<RectF> scaledRects = new ArrayList(CollectionSizes.collectionSizeOrDefault(srcRects, 10));
         for (final Rect r : srcRects) {
            RectF sr = scaleRect(r, srcOffsetX, srcOffsetY, scaleX, scaleY);
            // A negative inset grows each obstacle outward by the margin, matching the label
            // padding.
            sr.inset(-margin, -margin);
            scaledRects.add(sr);
         }
         final RectF clipRf = cl;
         final int fontMax = layoutContext.maxSize;
         final int fontMin = layoutContext.minSize;
         final ArrayList<RectIntPair> sizes = new ArrayList(boxes.size());
         // Each label starts with a pair of nulls; labels skipped below, or that find no fitting
         // size, keep it.
         for (int i2 = 0; i2 < boxes.size(); i2++) sizes.add(new RectIntPair(null, null));
         for (int k = 0; k < boxes.size(); k++) {
            final TextBox o = boxes.get(k);
            final LabelMode mode = modes.get(k);
            // Only unrotated, non-furigana labels with text and a mode other than SOURCE_ANGLE are
            // sized.
            if (!o.isFurigana && o.angleDeg == 0f && mode != LabelMode.SOURCE_ANGLE && o.translatedText.length() != 0) {
               RectF rf = rects.get(k);
               final RectF target = new RectF(rf);
               final AutoSizeLayout layout = new AutoSizeLayout(o, mode, target, layoutContext.bounds);
               FitSize initialFit = layout.measureAt(fontMax, (int) layout.availableSize);
               // A label moves only when measuring at the maximum size gives no result or its main
               // size exceeds the other available dimension.
               if (initialFit == null || layout.getMainSize(initialFit) > (int) layout.availableOther) {
                  final ArrayList<RectF> obstacles = new ArrayList();
                  // Obstacles come from every other label's current rect, including any already
                  // moved, plus the padded obstacle rects.
                  for (int oi = 0; oi < rects.size(); oi++) {
                     if (oi != k) HunyuanMtModelEngine.subtractRect(target, obstacles, rects.get(oi));
                  }
                  for (final RectF r : scaledRects) {
                     HunyuanMtModelEngine.subtractRect(target, obstacles, r);
                  }
                  // The field is the union of the clip area and the target, so the target always
                  // lies inside it.
                  float fl = Math.min(clipRf.left, target.left);
                  float ft = Math.min(clipRf.top, target.top);
                  float fr = Math.max(clipRf.right, target.right);
                  float fb = Math.max(clipRf.bottom, target.bottom);
                  RectF field = new RectF(fl, ft, fr, fb);
                  // Candidate top edges are obstacle bottoms at or above the target's top and
                  // below the field's top, plus the field's top itself.
                  List<Float> obstacleBottoms = CollectionUtils.toList(CollectionUtils.distinct(CollectionUtils.plusElement(obstacles.stream().map(r -> r.bottom).filter(v -> v <= target.top && v > field.top).collect(Collectors.toCollection(ArrayList::new)), field.top)));
                  obstacleBottoms = CollectionUtils.sortedWith(obstacleBottoms, EdgeOrders.UPPER_EDGES);
                  // Candidate bottom edges are the mirror case: obstacle tops at or below the
                  // target's bottom, plus the field's bottom.
                  List<Float> obstacleTops = CollectionUtils.toList(CollectionUtils.distinct(CollectionUtils.plusElement(obstacles.stream().map(r -> r.top).filter(v -> v >= target.bottom && v < field.bottom).collect(Collectors.toCollection(ArrayList::new)), field.bottom)));
                  obstacleTops = CollectionUtils.sorted(obstacleTops);
                  final List<RectF> sortedObstacles = CollectionUtils.sortedWith(obstacles, new IndexKeySelector(5));
                  LinkedHashMap cache = new LinkedHashMap();
                  // Each top edge starts with fresh edge and flag objects, so narrowing done for
                  // one top edge does not carry over to the next.
                  for (Object topEdge : CollectionUtils.plus(ListSupport.listOf(target.top), obstacleBottoms)) {
                     float bt = ((Number) topEdge).floatValue();
                     if (bt > target.top) continue;
                     RangeRef currentField = new RangeRef();
                     EdgeValue fieldLeft = new EdgeValue();
                     fieldLeft.value = field.left;
                     EdgeValue fieldRight = new EdgeValue();
                     fieldRight.value = field.right;
                     SerializableFlag foundObstacle = new SerializableFlag(0);

                     // Check the band from this top edge down to the target's bottom first.
                     HunyuanMtModelEngine.collectBlockingRects(currentField, sortedObstacles, bt, target, foundObstacle, fieldLeft, fieldRight, target.bottom);
                     // Once a blocking obstacle is reported for the band down to the target's
                     // bottom, no remaining top edges are tried.
                     if (foundObstacle.value) break;

                     for (Object bottomEdge : CollectionUtils.plus(ListSupport.listOf(target.bottom), obstacleTops)) {
                        float bb = ((Number) bottomEdge).floatValue();
                        // Within one top edge, bottom edges are tried in ascending order, and an
                        // obstacle stops further extension downward.
                        if (bb < target.bottom) continue;
                        HunyuanMtModelEngine.collectBlockingRects(currentField, sortedObstacles, bt, target, foundObstacle, fieldLeft, fieldRight, bb);
                        if (foundObstacle.value) break;

                        // Bands with the same horizontal extent share one entry.
                        EdgePair key = new EdgePair(fieldLeft.value, fieldRight.value);
                        RectF entry = (RectF) cache.get(key);
                        if (entry == null) {
                           entry = new RectF(fieldLeft.value, bt, fieldRight.value, bb);
                           cache.put(key, entry);
                        }
                        // Grow the entry to cover this band.
                        entry.top = Math.min(entry.top, bt);
                        entry.bottom = Math.max(entry.bottom, bb);
                     }
                  }
                  List<RectF> candidates = CollectionUtils.toList(cache.values());
                  final MultiComparator candidateOrder = new MultiComparator(10, layout);
                  candidates = CollectionUtils.sortedWith(candidates, new CandidateFilter(5, candidateOrder, layout));
                  // Candidates are ordered first, so findBestRect at the maximum size chooses
                  // among them in that order.
                  RectF bestCandidate = layout.findBestRect(fontMax, candidates);
                  int bestSize;
                  if (bestCandidate == null) {
                     // Top size doesn't fit any candidate rect — binary-search for the largest that does.
                     bestSize = -1;
                     // Searches sizes strictly between fontMin and fontMax, assuming that if a
                     // size fits, every smaller one does too. Example: min 8, max 20 tests 14,
                     // then 17 if 14 fits. The unsigned shift keeps the midpoint non-negative even
                     // if lo + hi overflows.
                     int lo = fontMin + 1;
                     int hi = fontMax - 1;
                     while (lo <= hi) {
                        int mid = (lo + hi) >>> 1;
                        boolean fitsAtMid = layout.findFittingSize(mid, candidates) != null
                              || layout.findFittingRect(mid, candidates) != null;
                        if (fitsAtMid) {
                           bestSize = mid;
                           lo = mid + 1;
                        } else {
                           hi = mid - 1;
                        }
                     }
                     // When no size in range fits, the label keeps its rect and its pair of nulls.
                     if (bestSize < 0) continue;
                     bestCandidate = layout.findBestRect(bestSize, candidates);
                     if (bestCandidate == null) continue;
                  } else {
                     // fontMax itself fits — use it.
                     bestSize = fontMax;
                  }
                  // A moved label's rect is updated in place, so later labels treat its new
                  // position as an obstacle; its pair records the original target and the chosen
                  // size.
                  if (!bestCandidate.equals(target)) {
                     rects.get(k).set(bestCandidate);
                     sizes.set(k, new RectIntPair(target, bestSize));
                  } else {
                     sizes.set(k, new RectIntPair(null, bestSize));
                  }
               } else {
                  // Text already fits at the maximum size without moving.
                  sizes.set(k, new RectIntPair(null, fontMax));
               }
            }
         }
         candidateBands = sizes;
      }

      // --- Build results ---

      ArrayList<LabelResult> results = new ArrayList<>(boxes.size());
      // Results line up with boxes by index. The tilted box is null for unrotated labels, and the
      // band fields are null without autosize or for labels never sized.
      for (int i = 0; i < boxes.size(); i++) {
         RectIntPair band = candidateBands != null ? candidateBands.get(i) : null;
         results.add(new LabelResult(
               rects.get(i),
               modes.get(i),
               tiltedRects[i],
               band != null ? band.bounds : null,
               band != null ? band.index : null));
      }
      return results;
   }


}
