/*
 * Sorts OCR groups into text-block candidates against known text boxes, whose rects in
 * syncedBounds are compared with group rects mapped through layout. groupTextIntoBlocks takes
 * groups in order: a group not marked relocated whose text and height fit an unused box reuses it
 * as a merged candidate; any other group is tested against every unused box, and if none match it
 * is folded into an earlier reused candidate or becomes a new one. RectChange records in
 * edgeChanges mark groups relocated or stale, and new records of both kinds come back in the
 * ClassificationResult.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class TextLayoutUtils {
	// Grows the seed set with every box that neighbours an already matched box, until nothing more is added.
	public static final Set expandOverlapClosure(Set seedBoxIndices, List textBoxes, List syncedBounds, boolean rtl) {
		// With an empty seed set the loop is skipped and the result of copySet is returned as is.
		Set matchedBoxes = CollectionUtils.copySet(seedBoxIndices);
		if (!matchedBoxes.isEmpty()) {
			boolean expanded;
			do {
				expanded = false;
				int boxCount = textBoxes.size();
				for (int boxIndex = 0; boxIndex < boxCount; ++boxIndex) {
					if (matchedBoxes.contains(boxIndex)) {
						continue;
					}
					// Rects are read by position, so textBoxes and syncedBounds must line up index
					// for index; boxes without a rect never join.
					if (boxIndex >= syncedBounds.size()) {
						continue;
					}
					// matchedBoxes is re-read for every candidate box, so a box added earlier in a
					// pass can already pull in later ones; a pass repeats only after adding a box,
					// so at most boxCount + 1 passes run.
					for (Number seed : (Set<Number>) CollectionUtils.snapshotSet(matchedBoxes)) {
						int index = seed.intValue();
						if (index >= syncedBounds.size()) {
							continue;
						}
						// The anchor's orientation, not the candidate's, drives the neighbour
						// test.
						Orientation seedOrientation = ((TextBox) textBoxes.get(index)).orientation;
						Set punctuationChars = LayoutAnalyzer.openingPunctuation;
						if (LayoutAnalyzer.areNeighbors((Rect) syncedBounds.get(index), (Rect) syncedBounds.get(boxIndex), seedOrientation, 0, 0, rtl, 1784)) {
							matchedBoxes.add(boxIndex);
							expanded = true;
							break;
						}
					}
				}
			} while (expanded);
		}
		return matchedBoxes;
	}

	/**
	 * Text reuse does not check syncedBounds, so a box without a rect can still be reused by text,
	 * though the neighbour scan ignores it.
	 */
	public static final ClassificationResult groupTextIntoBlocks(OcrResult ocr, List textBoxes, ArrayList syncedBounds, LayoutHelper layout, boolean rtl, ArrayList edgeChanges) {
		Set matchedBoxes = new LinkedHashSet();
		Set usedBoxIds = new LinkedHashSet();
		ArrayList localCandidates = new ArrayList();
		ArrayList boundsReplacements = new ArrayList();
		ArrayList staleGroupReplacements = new ArrayList();
		// Holds localCandidates positions of candidates created by box reuse; only these are
		// offered later to host unmatched groups.
		LinkedHashSet matchedCandidateIndices = new LinkedHashSet();
		Iterator groupIterator = ocr.groups.iterator();
		int relocatedGroups = 0;
		int staleGroups = 0;
		int groupIndex = 0;
		outerLoop:
		while (groupIterator.hasNext()) {
			OcrGroup group = (OcrGroup) groupIterator.next();
			String groupText = group.text;
			Rect groupBounds = group.bounds;
			Rect groupDrawBounds = group.drawBounds;
			List lines = group.lines;
			int groupHeight = groupBounds.height();
			int nextGroupIndex = groupIndex + 1;
			boolean relocated;
			findRelocation:
			{
				if (!edgeChanges.isEmpty()) {
					int j = 0;
					int n = edgeChanges.size();
					while (j < n) {
						RectChange change = (RectChange) edgeChanges.get(j++);
						// A RELOCATION record with similar text and a rect within 12 px per edge
						// of the group marks it relocated, which skips box reuse.
						if (change.kind == EdgeChangeReason.RELOCATION &&
							!FuriganaAnnotator.INSTANCE.isDissimilar(groupText, change.text) &&
							TextLayoutUtils.isNearlySameRect(change.rect, groupBounds)) {
							relocated = true;
							break findRelocation;
						}
					}
				}
				relocated = false;
			}
			if (relocated) {
				++relocatedGroups;
			}
			if (!relocated) {
				// Try to reuse a known box with the same text and a similar height.
				Iterator boxIterator = textBoxes.iterator();
				int boxIndex = 0;
				while (boxIterator.hasNext()) {
					int nextIndex = boxIndex + 1;
					TextBox box = (TextBox) boxIterator.next();
					String rawText = box.sourceText;
					Rect boxBounds = box.bounds;
					if (!usedBoxIds.contains(boxIndex) && rawText.length() > 0 &&
						!FuriganaAnnotator.INSTANCE.isDissimilar(groupText, rawText)) {
						int boxHeight = boxBounds.height();
						int maxHeight = Math.max(groupHeight, boxHeight);
						// Heights must differ by less than half the larger: 20 and 30 give 10 < 15
						// and match, 20 and 41 give 21 > 20.5 and do not; a zero larger height
						// never matches.
						if (maxHeight > 0 && Math.abs(groupHeight - boxHeight) < maxHeight * 0.5) {
							// Only the first fitting box is taken, and marking it used hides it
							// from later groups and from the neighbour scan.
							usedBoxIds.add(boxIndex);

							int lineCount = lines.size();
							Orientation groupOrientation = group.orientation;
							Alignment2 groupAlignment = group.alignment;
							boolean sameBounds = TextLayoutUtils.isNearlySameRect(boxBounds, groupBounds);
							if (!sameBounds) {
								// A box that moved more than 12 px on some edge gets a RELOCATION
								// record in the form the relocation check reads from edgeChanges.
								boundsReplacements.add(new RectChange(rawText, new Rect(boxBounds), EdgeChangeReason.RELOCATION));
							}

							// Recorded before the add, so it equals the new candidate's position.
							matchedCandidateIndices.add(localCandidates.size());
							localCandidates.add(
								new Candidate3(groupText, groupBounds, lineCount, groupOrientation, groupAlignment, true, group.angleDeg, group.orientedWidth, group.orientedHeight,
									sameBounds
										? RectMerger.merge(boxBounds, box.drawBounds, groupBounds, groupDrawBounds)
										: groupDrawBounds, groupIndex)
							);

							// Advanced here because continue skips the increment at the loop's
							// end; a reused group never reaches the neighbour scan or the fold
							// below.
							groupIndex = nextGroupIndex;
							continue outerLoop;
						}
					}

					boxIndex = nextIndex;
				}
			}

			Rect orientedGroupBounds = layout.mapRect(groupBounds);
			Orientation groupOrientation = group.orientation;
			int lineCount = lines.size();
			Rect unwrappedBounds;
			// The stale check and stale records use this union of line rects, falling back to the
			// group bounds when there are no lines.
			if (lines.isEmpty()) {
				unwrappedBounds = groupBounds;
			} else {
				Rect wrappedLineBounds = new Rect(((LineBox) lines.get(0)).bounds);
				for (int lineIndex = 1, count = lines.size(); lineIndex < count; lineIndex++) {
					wrappedLineBounds.union(((LineBox) lines.get(lineIndex)).bounds);
				}

				unwrappedBounds = wrappedLineBounds;
			}

			boolean isStale;
			findStale:
			{
				if (!edgeChanges.isEmpty()) {
					int j = 0;
					int m = edgeChanges.size();
					while (j < m) {
						RectChange change = (RectChange) edgeChanges.get(j++);
						if (change.kind == EdgeChangeReason.STALE &&
							!FuriganaAnnotator.INSTANCE.isDissimilar(groupText, change.text) &&
							TextLayoutUtils.isNearlySameRect(change.rect, unwrappedBounds)) {
							isStale = true;
							break findStale;
						}
					}
				}
				isStale = false;
			}
			staleGroups = isStale ? staleGroups + 1 : staleGroups;

			boolean needsStaleRecord = false;
			boolean matchedAnyBox = false;
			int boxCount = textBoxes.size();
			for (int ocrIndex = 0; ocrIndex < boxCount; ocrIndex++) {
				// Boxes matched by earlier groups are not marked used, so one box can match
				// several groups.
				if (ocrIndex >= syncedBounds.size() || usedBoxIds.contains(ocrIndex)) {
					continue;
				}

				Rect orientedBoxBounds = (Rect) syncedBounds.get(ocrIndex);
				TextBox box = (TextBox) textBoxes.get(ocrIndex);
				int boxLineCount = box.lineCount;
				boolean sameOrientation = box.orientation == groupOrientation;
				// Line counts reach the neighbour test only when orientations agree and the group
				// has more lines than the box; otherwise each side counts as one line.
				boolean allowWiderBoxScan = sameOrientation && lineCount > boxLineCount;
				int neighborBoxLines = allowWiderBoxScan ? boxLineCount : 1;
				int neighborGroupLines = allowWiderBoxScan ? lineCount : 1;

				Set punctuationChars = LayoutAnalyzer.openingPunctuation;
				boolean overlaps = LayoutAnalyzer.overlapsEnough(orientedBoxBounds, orientedGroupBounds);
				boolean currentGroupMatchedBox;
				// A stale group matches on overlap alone and skips the two fallback tests below.
				if (isStale) {
					currentGroupMatchedBox = overlaps;
				} else {
					currentGroupMatchedBox = LayoutAnalyzer.areNeighbors(orientedBoxBounds, orientedGroupBounds, groupOrientation, neighborBoxLines, neighborGroupLines, rtl, 1560);
				}
				OverlapMode overlapMode = OverlapMode.CROSS_FRAME_SAME_REGION;
				Orientation orientation = Orientation.HORIZONTAL;

				// A single-line group that continues the last line of a multi-line box.
				boolean continuesLastLine = false;
				if (!isStale && !currentGroupMatchedBox && sameOrientation && groupOrientation == orientation &&
					boxLineCount > 1 && lineCount == 1 && boxLineCount >= 2) {
					// Example: a box from 0 to 90 with 3 lines gives lineHeight 30, so the group
					// centre must fall in 60..90 and its start may sit 0 to 44 px past the box's
					// end edge.
					int lineHeight = orientedBoxBounds.height() / boxLineCount;
					if (lineHeight > 0 && orientedGroupBounds.height() > 0) {
						int boxBottom = orientedBoxBounds.bottom;
						int groupCenterY = (orientedGroupBounds.top + orientedGroupBounds.bottom) / 2;
						if (groupCenterY >= boxBottom - lineHeight && groupCenterY <= boxBottom) {
							int gap;
							if (rtl) {
								gap = orientedBoxBounds.left - orientedGroupBounds.right;
							} else {
								gap = orientedGroupBounds.left - orientedBoxBounds.right;
							}
							if (gap >= 0 && gap < (int) (lineHeight * 1.5F)) {
								int minHeight = Math.min(lineHeight, orientedGroupBounds.height());
								// Heights pass when (larger - smaller) / smaller is within the
								// CROSS_FRAME_SAME_REGION threshold; 30 and 33 give 0.1.
								continuesLastLine = (double) (Math.max(lineHeight, orientedGroupBounds.height()) - minHeight) / minHeight <=
									LayoutAnalyzer.overlapThreshold(overlapMode, false);
							}
						}
					}
				}

				// A single-line group placed right below a multi-line box.
				boolean currentGroupCanBeMerged = false;
				if (!isStale && !currentGroupMatchedBox && !continuesLastLine && sameOrientation && groupOrientation == orientation &&
					boxLineCount > 1 && lineCount == 1 && boxLineCount >= 2) {
					int lineHeight = orientedBoxBounds.height() / boxLineCount;
					if (lineHeight > 0 && orientedGroupBounds.height() > 0) {
						// Holds the vertical gap from box bottom to group top; it must be
						// non-negative and below 0.9 of the larger height, so under 27 px for 30
						// and 28.
						int boxHeightPx = orientedGroupBounds.top - orientedBoxBounds.bottom;
						if (boxHeightPx >= 0 && LayoutAnalyzer.sizeBlockReason(orientedBoxBounds, orientedGroupBounds, orientation) == null) {
							float colHeight = Math.max(lineHeight, orientedGroupBounds.height());
							if (boxHeightPx < (int) (0.9F * colHeight)) {
								// Start edges (right edges when rtl) or centres must lie within
								// half that height, 15 px for a 30 px column.
								int colNearTolerance = (int) (colHeight * 0.5F);
								int boxEdge = rtl ? orientedBoxBounds.right : orientedBoxBounds.left;
								int groupEdge = rtl ? orientedGroupBounds.right : orientedGroupBounds.left;
								boolean colLeftNear = Math.abs(boxEdge - groupEdge) <= colNearTolerance;
								boolean colCenterNear = Math.abs(orientedBoxBounds.centerX() - orientedGroupBounds.centerX()) <= colNearTolerance;
								if (colLeftNear || colCenterNear) {
									int minColHeight = Math.min(lineHeight, orientedGroupBounds.height());
									currentGroupCanBeMerged = (double) (Math.max(lineHeight, orientedGroupBounds.height()) - minColHeight) / minColHeight <=
										LayoutAnalyzer.overlapThreshold(overlapMode, false);
								}
							}
						}
					}
				}

				boolean matchesCurrentGroup = currentGroupMatchedBox || continuesLastLine || currentGroupCanBeMerged;
				// A match by any test other than plain overlap asks for a STALE record in the form
				// the stale check reads from edgeChanges.
				if (matchesCurrentGroup && !overlaps) {
					needsStaleRecord = true;
				}
				SettingsHolder.instance();
				if (matchesCurrentGroup) {
					matchedBoxes.add(ocrIndex);
					matchedAnyBox = true;
				}
			}

			if (needsStaleRecord) {
				staleGroupReplacements.add(new RectChange(groupText, new Rect(unwrappedBounds), EdgeChangeReason.STALE));
			}

			// The first reused candidate in creation order with the same orientation, zero
			// rotation on both sides and a neighbouring rect hosts the group; failing that it
			// becomes its own candidate.
			if (!matchedAnyBox) {
				Alignment2 boxAlignment = group.alignment;
				Iterator iterator = matchedCandidateIndices.iterator();
				Object nextCandidate;
				boolean orientationMatches;
				do {
					if (!iterator.hasNext()) {
						nextCandidate = null;
						break;
					}
					nextCandidate = iterator.next();
					Candidate3 candidate = (Candidate3) localCandidates.get(((Number) nextCandidate).intValue());
					if (candidate.orientation != groupOrientation || candidate.angleDeg != 0.0F || group.angleDeg != 0.0F) {
						orientationMatches = false;
					} else {
						Rect candidateBounds = layout.mapRect(candidate.bounds);
						Set punctuationChars = LayoutAnalyzer.openingPunctuation;
						orientationMatches = LayoutAnalyzer.areNeighbors(candidateBounds, orientedGroupBounds, candidate.orientation, candidate.lineCount, lineCount, rtl, 1592);
					}
				} while (!orientationMatches);

				// A search that ran out leaves null here, which becomes -1.
				Integer matchedCandidateIndex = (Integer) nextCandidate;
				int candidateIndex;
				if (matchedCandidateIndex != null) {
					candidateIndex = matchedCandidateIndex;
				} else {
					candidateIndex = -1;
				}

				if (candidateIndex >= 0) {
					Candidate3 candidate = (Candidate3) localCandidates.get(candidateIndex);
					Orientation candidateOrientation = candidate.orientation;
					int candidateLines = candidate.lineCount;
					Rect accumulateBoxBounds = candidate.bounds;

					Orientation vertical = Orientation.VERTICAL;
					String lineJoiner = candidateOrientation == vertical ? "\n" : " ";
					if (candidate.alignment != boxAlignment) {
						boxAlignment = Alignment2.LEFT;
					}
					// Blocks side by side add up their lines; blocks that overlap keep the larger count.
					int mergedLineCount;
					if (candidateOrientation == vertical) {
						int left = accumulateBoxBounds.left;
						int right = accumulateBoxBounds.right;
						int candidateCenter = (left + right) / 2;
						int groupLeft = groupBounds.left;
						int groupRight = groupBounds.right;
						int groupCenter = (groupLeft + groupRight) / 2;
						// Example: candidate x 0..40 (centre 20) and group x 50..70 (centre 60)
						// are apart, so 2 and 1 lines give 3; a group at 10..50 has centre 30
						// inside, giving max(2, 1) = 2.
						if ((groupCenter > right || left > groupCenter) && (candidateCenter > groupRight || groupLeft > candidateCenter)) {
							mergedLineCount = candidateLines + lineCount;
						} else {
							mergedLineCount = Math.max(candidateLines, lineCount);
						}
					} else {
						int top = accumulateBoxBounds.top;
						int bottom = accumulateBoxBounds.bottom;
						int candidateCenter = (top + bottom) / 2;
						int groupTop = groupBounds.top;
						int groupBottom = groupBounds.bottom;
						int groupCenter = (groupTop + groupBottom) / 2;
						if ((groupCenter > bottom || top > groupCenter) && (candidateCenter > groupBottom || groupTop > candidateCenter)) {
							mergedLineCount = candidateLines + lineCount;
						} else {
							mergedLineCount = Math.max(candidateLines, lineCount);
						}
					}

					String combinedText = candidate.text + lineJoiner + groupText;
					Rect unionBounds = new Rect(
						Math.min(accumulateBoxBounds.left, groupBounds.left),
						Math.min(accumulateBoxBounds.top, groupBounds.top),
						Math.max(accumulateBoxBounds.right, groupBounds.right),
						Math.max(accumulateBoxBounds.bottom, groupBounds.bottom)
					);

					Rect accumulatedDrawBounds = new Rect(candidate.drawBounds);
					accumulatedDrawBounds.union(groupDrawBounds);
					Orientation orientation1 = candidate.orientation;
					boolean mergeOverlappingBoxes = candidate.merged;
					// The slot keeps its merged flag but loses angle, oriented sizes and group
					// index; it stays in matchedCandidateIndices, so later groups can keep growing
					// it.
					localCandidates.set(candidateIndex, new Candidate3(combinedText, unionBounds, mergedLineCount, orientation1, boxAlignment,
						mergeOverlappingBoxes, 0.0F, 0.0F, 0.0F, accumulatedDrawBounds, (Integer) null, 448));
				} else {
					localCandidates.add(
						new Candidate3(groupText, groupBounds, lineCount, groupOrientation, boxAlignment, false, group.angleDeg, group.orientedWidth,
							group.orientedHeight, group.drawBounds, groupIndex, 32)
					);
				}
			}

			groupIndex = nextGroupIndex;
		}

		// usedBoxIds holds boxes reused by text and matchedBoxes those found by the neighbour
		// scan; the counters count groups hitting relocation or stale records.
		return new ClassificationResult(usedBoxIds, matchedBoxes, localCandidates, boundsReplacements, relocatedGroups, staleGroupReplacements, staleGroups);
	}

	// Keeps merged candidates and those that lie more than 32 px away from every given region.
	public static final List filterOutsideRegions(List candidates, ArrayList inbounds, LayoutHelper layout) {
		// With no regions or no candidates the same list object comes back; otherwise a new list
		// keeps input order.
		if (!inbounds.isEmpty() && !candidates.isEmpty()) {
			ArrayList<Object> result = new ArrayList<>();
			Iterator iterator = candidates.iterator();
			candidateLoop:
			while (iterator.hasNext()) {
				Object kept = iterator.next();
				Candidate3 candidate = (Candidate3) kept;
				if (!candidate.merged) {
					// Candidate bounds are mapped through layout first, so regions must be in that
					// mapped space.
					Rect orientedRect = layout.mapRect(candidate.bounds);
					for (int i = 0, n = inbounds.size(); i < n; i++) {
						// Each region is copied before growing, leaving inbounds unchanged;
						// Rect.intersects needs real overlap, so a candidate with left 232 beside
						// region 100..200, grown to 68..232, is kept.
						Rect inbound = new Rect((Rect) inbounds.get(i));
						inbound.inset(-32, -32);
						if (Rect.intersects(inbound, orientedRect)) {
							continue candidateLoop;
						}
					}
				}
				result.add(kept);
			}
			return result;
		}
		return candidates;
	}

	/**
	 * Each edge may differ by at most 12 px inclusive: (0,0,100,50) and (12,-12,88,62) pass, while
	 * a 13 px shift on any edge fails.
	 */
	public static final boolean isNearlySameRect(Rect first, Rect second) {
		if (Math.abs(first.left - second.left) <= 12 && Math.abs(first.top - second.top) <= 12 && Math.abs(first.right - second.right) <= 12 && Math.abs(first.bottom - second.bottom) <= 12) {
			return true;
		} else {
			return false;
		}
	}
}
